/*
 * A submit tap trims the typed text and toasts a prompt when nothing is left. Otherwise it sends
 * the text through retrofitUtil inside a ProgressSubscriber. On completion a success toast shows
 * and the screen finishes. On error the server's message is toasted and the screen stays open with
 * the text still in place, so the user can send again. The back arrow just finishes.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.until.ToastUntil;

/**
 * 意见建议: sends the typed opinion to the server and closes once it is accepted.
 */
public class YijianJianyiActivity extends BaseActivity {

    ImageView iv_back;
    EditText et_content;
    Button bt_tijiao;

    /**
     * Replaced on every submission, so it always holds the listener of the latest request.
     */
    private SubscriberOnNextListener getResultOnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijianjianyi);
        iv_back = findViewById(R.id.iv_back);
        et_content = findViewById(R.id.et_content);
        bt_tijiao = findViewById(R.id.bt_tijiao);
        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResload() {

    }

    @Override
    protected void setMyViewClick() {
        iv_back.setOnClickListener(this);
        bt_tijiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_tijiao:
                // After trimming, input made only of spaces, such as "   ", has length 0 and gets
                // only the prompt toast, never a request.
                String opinion = et_content.getText().toString().trim();
                if (opinion.length() == 0) {
                    ToastUntil.showToast(this, "请输入您的意见或建议");
                } else {
                    UserOpinionAction(opinion);
                }
                break;
        }
    }

    //400002 提交意见建议
    public void UserOpinionAction(String opinion) {
        getResultOnNext = new SubscriberOnNextListener<ResponseNull>() {
            // The reply carries nothing to read, so success is handled in onCompleted instead.
            @Override
            public void onNext(ResponseNull result) {

            }

            @Override
            public void onCompleted() {
                ToastUntil.showToast(YijianJianyiActivity.this, "提交成功");
                // Finishing only here means the screen never closes before the server has accepted
                // the text.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // The screen is not finished, so et_content keeps the opinion for another try.
                ToastUntil.showToast(YijianJianyiActivity.this, msg);
            }
        };
        // Sent as a user of this app ("user"), from an Android device (t_type 1, as
        // PushChannelIdFromUser sends it).
        retrofitUtil.UserOpinionAction(new ProgressSubscriber<ResponseNull>(getResultOnNext, this, true), "user", opinion, 1);
    }
}
