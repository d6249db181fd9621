/*
 * Logs a user in with a phone number and an SMS verification code. A tap on the send-code label
 * checks that a phone was entered and requests a code; on success it starts a 60-second countdown
 * that keeps the label unclickable. A tap on login checks both inputs and submits them. On success
 * it stores the returned aut value in App, cancels the countdown and moves to MainActivity. The
 * register link opens YonghuxieyiActivity instead, and the shared timer is started, cancelled and
 * reset across these callbacks and onDestroy.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseRegister;
import com.torrozo.kaixin.until.ToastUntil;
import com.xw.repo.XEditText;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    XEditText et_phone;
    @Bind(R.id.et_verify)
    XEditText et_verify;
    @Bind(R.id.tv_verfi)
    TextView tv_verfi;
    private SubscriberOnNextListener getResultOnNext;
    private SubscriberOnNextListener getResultOnNextVerfi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.transparentBar();
        ButterKnife.bind(this);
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

    }

    @Override
    @OnClick({ R.id.tv_verfi, R.id.bt_denglu, R.id.tv_regist})
    public void onClick(View v) {
        // Only the register case uses this intent; the login case starts its next screen from the
        // network callback.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_verfi:
                // Only a phone that is empty after trimming blocks the request; the text is not
                // checked further before it is sent.
                if (et_phone.getText().toString().trim() == null || et_phone.getText().toString().trim().length() == 0) {
                    ToastUntil.showToast(this, "请先输入手机号");
                }else {
                    GetLogin_V_code_Action();
                }
                break;
            case R.id.bt_denglu:
                if (et_phone.getText().toString().trim() == null || et_phone.getText().toString().trim().length() == 0) {
                    ToastUntil.showToast(this, "请先输入手机号");
                } else
                if (et_verify.getText().toString().trim() == null || et_verify.getText().toString().trim().length() == 0) {
                    ToastUntil.showToast(this, "请先输入验证码");
                } else {
                    UserLoginAction();
                }

                break;
            case R.id.tv_regist:
                intent.setClass(this, YonghuxieyiActivity.class);
                startActivity(intent);
                // Finishing here takes the login screen off the back stack when the register flow
                // starts.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tv_verfi after the activity is gone.
        timer.cancel();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    public void GetLogin_V_code_Action() {
        getResultOnNextVerfi = new SubscriberOnNextListener<ResponseNull>() {
            @Override
            public void onNext(ResponseNull result) {

            }

            @Override
            public void onCompleted() {
                // The countdown starts only when the code request completes; on error no countdown
                // runs.
                timer.start();
            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(LoginActivity.this, message);
            }
        };
        retrofitUtil.GetLogin_V_code_Action(new ProgressSubscriber(getResultOnNextVerfi, this, true), et_phone.getText().toString().trim());
    }

    public void UserLoginAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponseRegister>() {
            @Override
            public void onNext(ResponseRegister result) {
                if (result != null){
                    // A null result leaves the stored aut unchanged, but onCompleted still goes on
                    // to MainActivity.
                    App.getInstance().setAut(result.getAut());
                }
            }

            @Override
            public void onCompleted() {
                // Stops the countdown before leaving; this screen finishes next, so the label is
                // not restored.
                timer.cancel();
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(LoginActivity.this, message);
            }
        };
        retrofitUtil.UserLoginAction(new ProgressSubscriber(getResultOnNext, this, true), et_phone.getText().toString().trim(), et_verify.getText().toString().trim());
    }

    /**
     * Runs for 60,000 ms with a tick every 1,000 ms. Each tick shows the whole seconds left by
     * integer division, so 59,400 ms left shows 59.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_verfi != null) {
                tv_verfi.setText("重发短信(" + millisUntilFinished / 1000 + ")");
                if (tv_verfi != null) {
                    tv_verfi.setClickable(false);
                }
            }
        }

        @Override
        public void onFinish() {
            if (tv_verfi != null) {
                // Re-enables the label once the minute is up, so a new code can be requested.
                tv_verfi.setEnabled(true);
                tv_verfi.setText("重发短信");
                tv_verfi.setClickable(true);

            }
        }
    };
}
