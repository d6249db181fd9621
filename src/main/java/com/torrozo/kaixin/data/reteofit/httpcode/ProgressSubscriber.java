package com.torrozo.kaixin.data.reteofit.httpcode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torrozo.kaixin.data.reteofit.httpuntil.APIException;
import com.torrozo.kaixin.data.reteofit.httpuntil.Constant;
import com.torrozo.kaixin.until.MyLogger;

import java.io.IOException;

import rx.Subscriber;

/**
 * Hands one request's results to its SubscriberOnNextListener. With the flag set, a progress
 * dialog shows while the request runs; cancelling the dialog unsubscribes, which cancels the
 * request. Errors reach the listener as (code, message): the server's ret and msg for an
 * APIException, Constant.NETERROR when the server can't be reached, Constant.UNKONWERROR
 * otherwise.
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private static final String NET_MESSAGE = "网络不给力，请重试";

    private final SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private final Context context;
    private final boolean showProgress;
    private ProgressDialog progressDialog;
    private final MyLogger loghxd = MyLogger.hxdLog();

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, boolean showProgress) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    public void onStart() {
        // onStart runs on the subscribing thread before the request goes out. toSubscribe
        // subscribes on its caller's thread, so a caller asking for the dialog must be on the main
        // thread.
        if (showProgress) {
            showProgressDialog();
        }
    }

    @Override
    public void onNext(T t) {
        // With no listener, results are dropped.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCompleted() {
        // The dialog is closed before the listener runs, so it is gone even if the listener
        // throws.
        dismissProgressDialog();
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        int code;
        String msg;
        if (e instanceof APIException) {
            code = ((APIException) e).getCode();
            msg = e.getMessage();
        } else if (e instanceof IOException) {
            // ConnectException, SocketTimeoutException, UnknownHostException and the rest of the
            // transport failures: the server was not reached.
            code = Constant.NETERROR;
            msg = NET_MESSAGE;
        } else {
            code = Constant.UNKONWERROR;
            // Only this branch guarantees a non-null message; an APIException passes on whatever
            // msg the server sent.
            msg = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        loghxd.e(code + " " + e);
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError(code, msg);
        }
    }

    /**
     * Dropping the subscription stops delivery and cancels the HTTP call.
     */
    @Override
    public void onCancelProgress() {
        if (!isUnsubscribed()) {
            // After this, the listener receives neither onCompleted nor onError.
            unsubscribe();
        }
    }

    private void showProgressDialog() {
        // Only a live activity can hold a dialog window.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            // Back cancels the dialog and the request; a stray touch outside it does not.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
        }
        // Shown at most once, however often this is reached.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The reference is dropped, so a finished subscriber no longer holds the dialog or its
        // activity.
        progressDialog = null;
    }
}
