// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (library not served): pay() answers at once, in Alipay's
// result format, that the payment was not made: the user left it (6001), or 4000 when there is no order info.
// Only a test may set another answer, with setNextResult.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer the next pay() gives instead of the unpaid one (null to clear). */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    private static synchronized String takeNextResult() {
        String result = nextResult;
        nextResult = null;
        return result;
    }

    /** Blocks like the real call would, then answers "resultStatus={...};memo={...};result={...}". */
    public String pay(String orderInfo, boolean showLoading) {
        String set = takeNextResult();
        if (set != null) {
            return set;
        }
        if (orderInfo == null || orderInfo.trim().length() == 0) {
            return "resultStatus={4000};memo={订单支付失败};result={}";
        }
        // Unlike the Alipay SDK, no payment page opens; any order info ends as 6001.
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
