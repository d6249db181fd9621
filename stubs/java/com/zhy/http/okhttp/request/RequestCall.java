// Stand-in for com.zhy.http.okhttp.request.RequestCall (okhttputils, not served): sends one built request through
// OkHttp and delivers the outcome to a Callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {

    private final String url;
    private final Object tag;
    private final RequestBody body;
    private final boolean countProgress;
    /**
     * Fixed at 0 in this stub. In the library the id comes from the builder's id(), which defaults
     * to 0.
     */
    private final int id = 0;

    /**
     * Made by the builders; countProgress wraps the body so its upload is reported to inProgress.
     */
    public RequestCall(String url, Object tag, RequestBody body, boolean countProgress) {
        this.url = url;
        this.tag = tag;
        this.body = body;
        this.countProgress = countProgress;
    }

    /**
     * Sends the request without waiting. A reply other than 2xx, a failed call or a cancelled one
     * reaches onError; otherwise parseNetworkResponse's result reaches onResponse.
     */
    public <T> void execute(final Callback<T> callback) {
        // Unlike the library, no onBefore or onAfter is called around the request. This class also
        // has no synchronous execute(), no cancel() and no per-call timeout.
        final Handler main = new Handler(Looper.getMainLooper());
        RequestBody requestBody = body;
        if (countProgress && callback != null) {
            requestBody = new CountingRequestBody(body, new CountingRequestBody.Listener() {
                @Override
                public void onRequestProgress(final long bytesWritten, final long contentLength) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(contentLength <= 0 ? 0f : bytesWritten * 1.0f / contentLength,
                                    contentLength, id);
                        }
                    });
                }
            });
        }
        Request request = new Request.Builder().url(url).tag(tag).post(requestBody).build();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(main, call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailure(main, call, new IOException("Canceled!"), callback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailure(main, call, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(main, call, e, callback);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailure(Handler main, final Call call, final Exception e, final Callback<?> callback) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
