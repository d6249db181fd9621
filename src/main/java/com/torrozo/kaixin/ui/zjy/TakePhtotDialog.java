package com.torrozo.kaixin.ui.zjy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torrozo.kaixin.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom dialog for the head picture. Each choice posts a plain String on the default EventBus,
 * which BJGRXXActivity's onMessageEvent(String) reads: "拍照" picks from the gallery, "视频" takes
 * a picture with the camera, "取消" only closes the dialog.
 */
public class TakePhtotDialog extends Dialog implements View.OnClickListener {

    public TakePhtotDialog(Context context) {
        super(context, R.style.dialogNull);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_take_photo);
        Window window = getWindow();
        if (window != null) {
            // Docked at the bottom, as wide as the screen and as tall as its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Only these three views react; the layout needs all three ids.
        findViewById(R.id.tv_xiangce).setOnClickListener(this);
        findViewById(R.id.tv_paizhao).setOnClickListener(this);
        findViewById(R.id.tv_quxiao).setOnClickListener(this);
    }

    /**
     * The dialog never closes itself: whoever receives these strings must dismiss it, for 取消 as
     * well. Every String subscriber on the default bus gets them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xiangce://从相册选择
                EventBus.getDefault().post("拍照");
                break;
            case R.id.tv_paizhao://拍照
                EventBus.getDefault().post("视频");
                break;
            case R.id.tv_quxiao://取消
                EventBus.getDefault().post("取消");
                break;
        }
    }
}
