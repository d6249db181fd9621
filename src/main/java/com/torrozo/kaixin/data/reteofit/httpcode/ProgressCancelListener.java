/*
 * Single callback, onCancelProgress, taking no arguments and returning nothing.
 */
package com.torrozo.kaixin.data.reteofit.httpcode;

public interface ProgressCancelListener {
    void onCancelProgress();
}
