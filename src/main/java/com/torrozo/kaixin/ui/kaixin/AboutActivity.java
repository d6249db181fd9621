/*
 * Shows the installed app version and the about text that the server returns. onCreate binds the
 * three views and then calls init() of BaseActivity. The overrides onInitData, onResload and
 * setMyViewClick are BaseActivity's hooks: onInitData fills the version text and starts the
 * request, and setMyViewClick makes this activity the back button's listener.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.GetSystemInfoResponsePayload;
import com.torrozo.kaixin.until.ToastUntil;

/**
 * 关于我们: the installed version and the about text from the system info.
 */
public class AboutActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_version;
    TextView tv_about;

    private SubscriberOnNextListener getResultOnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        iv_back = findViewById(R.id.iv_back);
        tv_version = findViewById(R.id.tv_version);
        tv_about = findViewById(R.id.tv_about);
        // The views are assigned first because the hooks read iv_back, tv_version and tv_about, so
        // the fields must be set before any hook runs.
        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onInitData() {
        // The text comes from BaseActivity's getVersionname with a fixed prefix, so a version name
        // of 1.2 shows as 版本号：V1.2.
        tv_version.setText("版本号：V" + getVersionname(this));
        GetSystemInfoAction();
    }

    @Override
    protected void onResload() {

    }

    @Override
    protected void setMyViewClick() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is handled, and a click on any other view does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //10005 获取系统信息
    public void GetSystemInfoAction() {
        // The listener is built again each time this method is called and then stored in the
        // field.
        getResultOnNext = new SubscriberOnNextListener<GetSystemInfoResponsePayload>() {
            @Override
            public void onNext(GetSystemInfoResponsePayload result) {
                // A null payload leaves tv_about unchanged instead of throwing.
                if (result != null) {
                    tv_about.setText(result.getAbout());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(int code, String msg) {
                // On failure, the only effect is a toast with the message that was passed in, and
                // the about text stays as it was.
                ToastUntil.showToast(AboutActivity.this, msg);
            }
        };
        // The listener is wrapped in a ProgressSubscriber with this activity as its context, and
        // retrofitUtil sends the request, after which the listener's onNext, onCompleted or
        // onError is called.
        retrofitUtil.GetSystemInfoAction(new ProgressSubscriber<GetSystemInfoResponsePayload>(getResultOnNext, this, true));
    }
}
