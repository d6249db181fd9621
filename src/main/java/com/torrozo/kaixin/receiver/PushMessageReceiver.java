package com.torrozo.kaixin.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.ui.kaixin.DengdaiJiedanActivity;
import com.torrozo.kaixin.ui.kaixin.PopReceviveMessage;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands a pushed order message on: the order screen, when in front, reloads its order; otherwise
 * the message is shown over the current activity, where "sure" opens the order.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than a received custom message returns at once.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        if (DengdaiJiedanActivity.isForeground) {
            // The posted string is only a signal to reload; the message text is not passed on.
            EventBus.getDefault().post("推送");
            return;
        }
        Activity activity = App.getInstance().currentActivity();
        // With no current activity the message is dropped.
        if (activity != null) {
            PopReceviveMessage pop = new PopReceviveMessage(activity);
            ((TextView) pop.findViewById(R.id.tv_message)).setText(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            pop.showPopupWindow();
        }
    }
}
