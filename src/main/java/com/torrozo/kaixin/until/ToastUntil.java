/*
 * Shows a toast only for a non-null context and a non-null, non-empty message; anything else
 * returns before a Toast is built.
 */
package com.torrozo.kaixin.until;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts; empty messages are not shown.
 */
public class ToastUntil {

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
