/*
 * Shows the user's profile and a menu that opens orders, complaints, feedback, the user agreement,
 * the about page, profile editing, a call popup and an exit popup. Each time the screen starts, it
 * fetches the service phone number, shows it, then fetches user info to fill in the name, phone
 * and avatar. The two requests run in sequence because the user info call is made only from the
 * phone request's onCompleted. The update entry asks the server whether a newer version exists and
 * hands the download to UpdateManager, forced or optional as the response says. All three requests
 * report failures as a toast.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponsePhone;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseUpdate;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseUserInfo;
import com.torrozo.kaixin.ui.zjy.BJGRXXActivity;
import com.torrozo.kaixin.until.ToastUntil;
import com.torrozo.kaixin.until.UpdateManager;
import com.torrozo.kaixin.widget.CircleImageView;

public class PersonInfoActivity extends BaseActivity {

    @Bind(R.id.bt_call)
    Button bt_call;
    @Bind(R.id.rl_call)
    RelativeLayout rl_call;
    @Bind(R.id.iv_head)
    CircleImageView iv_head;//头像
    @Bind(R.id.tv_name)
    TextView tv_name;//昵称
    @Bind(R.id.tv_card)
    TextView tv_card;//手机号
    @Bind(R.id.ll_update)
    RelativeLayout ll_update;
    @Bind(R.id.ll_about)
    RelativeLayout ll_about;

    private UpdateManager mUpdateManager; //更新工具类

    private SubscriberOnNextListener getResultOnNext;
    private SubscriberOnNextListener getResultOnNextinfo;
    private SubscriberOnNextListener getResultOnNextupdateInfo;

    /**
     * Holds the last fetched service number; it stays null until a phone response with a body
     * arrives, and both bt_call and the call popup use it.
     */
    String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        ButterKnife.bind(this); //绑定到Activity

        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        // Runs on every return to the screen, not just creation, so changes made in the profile
        // editor show up when the user comes back.
        super.onStart();
        GetServicePhoneNumAction();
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

    @OnClick({R.id.rl_grzx, R.id.ll_dingdan, R.id.ll_tousu, R.id.ll_yijian, R.id.ll_update, R.id.ll_yhxy, R.id.rl_call, R.id.rl_exit, R.id.iv_back, R.id.ll_about})
    @Override
    public void onClick(View view) {
        // One Intent is reused by whichever branch runs; only the branches that navigate by class
        // set its target.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_grzx:
                openActivity(BJGRXXActivity.class);
                break;
            case R.id.ll_dingdan:
                intent.setClass(PersonInfoActivity.this, DingdanLieBiaoActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_tousu:
                intent.setClass(PersonInfoActivity.this, ToushuLieBiaoActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_yijian:
                intent.setClass(PersonInfoActivity.this, YijianJianyiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_update:
                updateInfo();
                break;

            case R.id.ll_yhxy:
                intent.setClass(PersonInfoActivity.this, YonghuxieyiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_about:
                intent.setClass(PersonInfoActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_call:
                // Passes the current value of phone, so the popup gets null if tapped before the
                // first phone response.
                Popcall popcall = new Popcall(this, phone);
                popcall.showPopupWindow();
                break;
            case R.id.rl_exit:
                Popexit popexit = new Popexit(this);
                popexit.showPopupWindow();
                break;
        }
    }

    public void GetServicePhoneNumAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponsePhone>() {
            @Override
            public void onNext(ResponsePhone bean) {
                if (null != bean) {
                    phone = bean.getPhonenum();
                }
            }

            // Shows the number and only then starts the user info request, chaining the two calls
            // instead of running them at once.
            @Override
            public void onCompleted() {
                bt_call.setText(phone);
                GetUserInfoAction();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUntil.showToast(PersonInfoActivity.this, msg);
            }
        };
        retrofitUtil.GetServicePhoneNumAction(new ProgressSubscriber<>(getResultOnNext, this, true));

    }

    public void GetUserInfoAction() {
        getResultOnNextinfo = new SubscriberOnNextListener<ResponseUserInfo>() {
            @Override
            public void onNext(ResponseUserInfo bean) {
                if (null != bean) {
                    tv_name.setText(bean.getUser_name());
                    tv_card.setText(bean.getPhone_num());
                    // Loads the avatar URL into the circular view, showing the default head image
                    // if loading fails.
                    Glide.with(PersonInfoActivity.this).load(bean.getHead()).error(R.mipmap.morenhead).into(iv_head);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(int code, String msg) {
                ToastUntil.showToast(PersonInfoActivity.this, msg);
            }
        };
        retrofitUtil.GetUserInfoAction(new ProgressSubscriber<>(getResultOnNextinfo, this, true));
    }


    public void updateInfo() {
        getResultOnNextupdateInfo = new SubscriberOnNextListener<ResponseUpdate>() {
            @Override
            public void onNext(ResponseUpdate bean) {
                if (null != bean) {
                    // TextUtils.equals accepts null, so a missing or any non-"true" update flag
                    // falls to the up-to-date toast.
                    if (TextUtils.equals(bean.getUpdate(), "true")) {
                        String url = bean.getDownload();
                        // The manager gets the current version code plus one as its version
                        // string; for example, a code of 7 becomes "8".
                        mUpdateManager = new UpdateManager(PersonInfoActivity.this, url, String.valueOf(getVersioncode(PersonInfoActivity.this) + 1));

                        // The force flag is kept in App as 1 or 0; only the exact string "true"
                        // chooses the forced dialog, and anything else, null included, takes the
                        // optional check.
                        if (TextUtils.equals(bean.getForce(), "true")) {
                            App.getInstance().setisForce(1);
                            mUpdateManager.showNoticeDialog2();
                        } else {
                            App.getInstance().setisForce(0);
                            mUpdateManager.checkUpdateInfo();
                        }

                    } else {
                        ToastUntil.showToast(PersonInfoActivity.this, "当前最新版本");
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(int code, String msg) {
                ToastUntil.showToast(PersonInfoActivity.this, msg);
            }
        };
        // Sends the current version name and the platform "android" with the update request,
        // wrapped in a progress subscriber like the other two calls.
        retrofitUtil.updateInfo(new ProgressSubscriber<>(getResultOnNextupdateInfo, this, true), getVersionname(this), "android", "", "1");

    }

}
