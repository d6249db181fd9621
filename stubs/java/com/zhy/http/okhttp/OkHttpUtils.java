// Stand-in for com.zhy.http.okhttp.OkHttpUtils (okhttputils, not served): starts the POST builders whose calls
// go out through one shared OkHttp client.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * A POST whose body is one string of the given media type.
     */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * A multipart form POST carrying files.
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
