package com.torrozo.kaixin.until;

import android.util.Log;

import com.torrozo.kaixin.data.reteofit.httpuntil.BuildConfig;

/**
 * The app's logger: e(...) writes through android.util.Log while httpuntil.BuildConfig.DEBUG is
 * on, tagged with the caller's class, method and line.
 */
public class MyLogger {

    private static final String TAG = "hxd";
    private static final MyLogger HXD = new MyLogger();

    public static MyLogger hxdLog() {
        return HXD;
    }

    public void e(Object msg) {
        // DEBUG is compared with null first because it is a Boolean object here and unboxing null
        // would throw.
        if (BuildConfig.DEBUG != null && BuildConfig.DEBUG) {
            Log.e(TAG, caller() + String.valueOf(msg));
        }
    }

    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // [0] is caller(), [1] is e(), [2] is whoever logged.
        if (trace.length > 2) {
            StackTraceElement st = trace[2];
            String cls = st.getClassName();
            // Simple class name only; a nested or anonymous class keeps its $ part.
            return "[" + cls.substring(cls.lastIndexOf('.') + 1) + "." + st.getMethodName() + ":" + st.getLineNumber() + "] ";
        }
        return "";
    }
}
