// Stand-in for com.zhy.http.okhttp.callback.Callback (okhttputils, not served): gets a call's outcome; the reply is
// parsed on OkHttp's thread, then onResponse, onError and inProgress run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * Upload progress: progress from 0 to 1 of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * Turns a successful reply into T; runs on OkHttp's thread. A throw goes to onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
