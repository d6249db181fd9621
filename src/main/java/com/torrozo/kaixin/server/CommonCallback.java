/*
 * Base OkHttpUtils callback that subclasses extend with their own onResponse handling.
 * parseNetworkResponse reads the whole body as text and returns it cast to T, so only String is a
 * safe T. A reply carrying the quoted token-expired text also clears the stored token. onError
 * reports failures through one reused Toast unless the call was cancelled.
 */
package com.torrozo.kaixin.server;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torrozo.kaixin.app.App;
import com.zhy.http.okhttp.callback.Callback;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class CommonCallback<T> extends Callback<T> {

    /**
     * Held for the callback's lifetime and used only by openActivityx.
     */
    private Context context;
    /**
     * One Toast per callback, so repeated messages replace the text instead of queuing new toasts.
     */
    protected Toast toast;

    public CommonCallback(Context context) {
        this.context = context;
    }

    /**
     * Empty hook that subclasses may override; calling it here does nothing.
     */
    protected void openActivity(Class<?> c) {}

    /**
     * Starting an activity needs an Activity context here; an application context without
     * FLAG_ACTIVITY_NEW_TASK makes startActivity throw.
     */
    protected void openActivityx(Class<?> c) {
        Intent intent = new Intent();
        intent.setClass(context, c);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // string() reads and closes the body, so it can be consumed only once per response.
        String result = response.body().string();
        // A reply holding this exact quoted text clears the stored token, but the body is still
        // returned, so the caller also gets the failed reply. This runs on OkHttp's thread, so
        // the toast is shown from the main thread.
        if (result.contains("\"Token已失效。\"")) {
            App.getInstance().setAut("");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showSharedToast("Token已失效。");
                }
            });
        }
        return (T) result;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Cancelled calls stay silent, so cancelling by tag shows no error to the user.
        if (!call.isCanceled()) {
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showSharedToast("网络不给力，请重试");
            } else {
                // toString() gives the class name plus message, e.g. "java.io.IOException:
                // closed".
                showSharedToast(e.toString());
            }
        }
    }

    /**
     * Skips null or empty text; the toast is built once from the application context with empty
     * text and then updated, and any exception is swallowed so a failed toast never breaks the
     * callback.
     */
    protected void showSharedToast(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                if (toast == null) {
                    toast = Toast.makeText(App.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
                toast.setText(msg);
                toast.show();
            }
        } catch (Exception e) {
        }
    }

}
