/*
 * Callbacks for a typed result, an error code with its message, and completion.
 */
package com.torrozo.kaixin.data.reteofit.httpcode;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(int code,String msg);
    void onCompleted();
}
