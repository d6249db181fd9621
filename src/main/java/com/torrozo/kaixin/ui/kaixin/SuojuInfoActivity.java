/*
 * Shows one lock set's name, prices, synopsis and HTML details, fetched from the server with the
 * lockset_id passed in the starting intent. onCreate stores the id and binds the views. onInitData
 * starts the request, and its listener fills the bound TextViews when the result arrives. The back
 * image closes the screen.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseLockInfo;
import com.torrozo.kaixin.until.ToastUntil;
import com.zzhoujay.richtext.RichText;

public class SuojuInfoActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_lock_price)
    TextView tv_lock_price;
    @Bind(R.id.tv_jianjie)
    TextView tv_jianjie;
    @Bind(R.id.tv_xiangqing)
    TextView tv_xiangqing;
    /**
     * This is the id sent with the detail request. getStringExtra replaces the empty default with
     * null when the intent carries no "lockset_id" extra.
     */
    String lockset_id = "";
    private SubscriberOnNextListener getResultOnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suojuinfo);
        lockset_id = getIntent().getStringExtra("lockset_id");
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onInitData() {
        Getlockset_infoAction();
    }

    @Override
    protected void onResload() {

    }

    @Override
    protected void setMyViewClick() {

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a listener and hands it to the shared retrofitUtil, wrapped in a ProgressSubscriber,
     * together with lockset_id. The outcome returns through onNext or onError.
     */
    public void Getlockset_infoAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponseLockInfo>() {
            @Override
            public void onNext(ResponseLockInfo result) {

                // A null result leaves the views as they were. Both prices get a yuan sign in
                // front, so a price of 99 appears as "¥99".
                if (result != null) {
                    tv_name.setText(result.getLockset_name());
                    tv_price.setText("¥" + result.getPrice());
                    tv_lock_price.setText("¥" + result.getLock_price());
                    tv_jianjie.setText(result.getLockset_synopsis());
                    // The details are HTML, so RichText renders them into tv_xiangqing rather than
                    // setText.
                    RichText.fromHtml(result.getLockset_details()).into(tv_xiangqing );
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(int code, String message) {
                // An error only shows the message, and the views keep their layout contents.
                ToastUntil.showToast(SuojuInfoActivity.this, message);
            }


        };
        retrofitUtil.Getlockset_infoAction(new ProgressSubscriber<>(getResultOnNext, this, true), lockset_id);

    }
}
