package com.torrozo.kaixin.data.reteofit.httpcode;

import com.google.gson.Gson;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.data.reteofit.httpuntil.APIException;
import com.torrozo.kaixin.data.reteofit.httpuntil.Constant;
import com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean.BaseResult;
import com.torrozo.kaixin.data.reteofit.retrofituntil.APIService;
import com.torrozo.kaixin.server.Router;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Retrofit on Router.BURL (scalars, then Gson, and the RxJava 1 adapter) over one OkHttp client.
 * Requests are built when made, sent asynchronously by OkHttp and deliver on the main thread.
 */
public class RetrofitHttpUtil {

    /**
     * Router.BURL without its trailing slash, for building page addresses by appending "/path".
     */
    public static final String BASE_URL_OFFICAL = stripSlash(Router.BURL);

    /**
     * Connect, read and write each get 20 s on their own, not 20 s in total.
     */
    private static final int TIMEOUT_SECONDS = 20;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of HTTP cache on disk.
     */
    private static final long CACHE_BYTES = 10 * 1024 * 1024;

    public APIService apiService;
    public Gson mGson = new Gson();

    /**
     * volatile because the interceptor reads this flag on OkHttp's threads while any thread may
     * set it.
     */
    private volatile boolean useCache = true;

    public RetrofitHttpUtil() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // FORCE_NETWORK only stops cached answers from being read; network answers
                        // may still be written to the cache.
                        if (!useCache) {
                            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
                        }
                        return chain.proceed(request);
                    }
                });
        App app = App.getInstance();
        // Before App.onCreate there is no instance, and the client is then built without a disk
        // cache.
        if (app != null) {
            client.cache(new Cache(new File(app.getCacheDir(), "http"), CACHE_BYTES));
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL_OFFICAL + "/")
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createAsync())
                .build();
        apiService = retrofit.create(APIService.class);
    }

    /**
     * false: every following request goes to the server, never to the HTTP cache.
     */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Builds the request at once, on the calling thread (the action methods share one envelope that
     * the next call refills), and sends it on OkHttp's threads; the subscriber hears the results
     * on the main thread.
     */
    public <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // Cancelling the call on unsubscribe runs on an io thread, not on the caller's.
        observable.unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Unwraps the envelope {ret, msg, cod, pld} to pld; a non-zero ret becomes
     * APIException(ret, msg).
     */
    public static class HttpResultFunc<T> implements Func1<BaseResult<T>, T> {
        @Override
        public T call(BaseResult<T> result) {
            if (result.ret != Constant.SUCCESS) {
                throw new APIException(result.ret, result.msg);
            }
            // pld may be null on success; RxJava 1 passes that null on to onNext.
            return result.pld;
        }
    }

    private static String stripSlash(String url) {
        String s = url;
        // All trailing slashes go, not only one: "a//" becomes "a".
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
