/*
 * Shows one complaint record. onCreate reads the complaint id from the launching intent, sets and
 * binds the layout, then asks the server for that complaint. The listener built in
 * getComplaininfoAction fills the bound views from the response, or shows a toast with the message
 * on error. The request is sent only after ButterKnife.bind, because onNext writes straight into
 * the bound fields. The back arrow finishes the activity.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.os.Bundle;
import android.view.View;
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
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseComplainInfo;
import com.torrozo.kaixin.until.ToastUntil;
import com.torrozo.kaixin.widget.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 人为投诉详情页/我的投诉/投诉建议详情页
 */

public class ToushuxiangqingActivity extends BaseActivity {

    private SubscriberOnNextListener getResultOnNext;//网络回调结果

    /**
     * Taken from the "complain_id" extra in onCreate and passed unchanged as the request
     * parameter. It is null when the launching intent has no such extra.
     */
    String complain_id;

    @Bind(R.id.tv_date)
    TextView tv_date;

    @Bind(R.id.tv_place)
    TextView tv_place;

    @Bind(R.id.tv_price)
    TextView tv_price;

    @Bind(R.id.tv_lock_name)
    TextView tv_lock_name;

    @Bind(R.id.tv_state)
    TextView tv_state;

    @Bind(R.id.tv_date_toushu)
    TextView tv_date_toushu;

    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.tv_date_reply)
    TextView tv_date_reply;

    @Bind(R.id.tv_reply)
    TextView tv_reply;

    @Bind(R.id.iv_head)
    CircleImageView iv_head;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        complain_id=getIntent().getStringExtra("complain_id");
        setContentView(R.layout.activity_toushuxiangqing);
        // Must follow setContentView. The binder looks the ids up in the content view and throws
        // if a required view is missing.
        ButterKnife.bind(this);
        init();
        getComplaininfoAction();
        App.getInstance().addActivity(this);

    }

    @Override
    protected void setMyViewClick() {

    }

    /**
     * 建议详情
     */
    public void getComplaininfoAction() {
        // Kept in a field and wrapped in a ProgressSubscriber below, which is how onNext and
        // onError here get called. A null result leaves every view as laid out.
        getResultOnNext = new SubscriberOnNextListener<ResponseComplainInfo>() {
            @Override
            public void onNext(ResponseComplainInfo result) {
                if (result != null) {
                    // The locksmith's head image is loaded by Glide from the value the server
                    // returns, with the request tied to this activity.
                    Glide.with(ToushuxiangqingActivity.this).load(result.getLocksmith_head()).into(iv_head);
                    // tv_place is filled with the order number.
                    tv_place.setText(result.getOrder_num());
                    tv_price.setText("¥"+result.getNegotiated_prices());
                    tv_lock_name.setText(result.getLockset_name());
                    // The server sends full timestamps. Each one is parsed with sdfin and
                    // re-printed with sdfout, so a value shaped yyyy-MM-dd HH:mm:ss keeps only its
                    // yyyy-MM-dd part.
                    SimpleDateFormat sdfin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat sdfout= new SimpleDateFormat("yyyy-MM-dd");
                    // Each date has its own try block. A value that does not match the input
                    // pattern leaves only that one view unchanged, while the other fields still
                    // fill in.
                    try {
                        String date = sdfout.format(sdfin.parse(result.getOrder_time()));
                        tv_date.setText(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The state arrives as a string and is turned into a number. 0 shows as
                    // pending, 1 as handled, and any other number leaves tv_state as it was.
                    switch (Integer.valueOf(result.getComplain_state())){
                        case 0:
                            tv_state.setText("待处理");
                            break;
                        case 1:
                            tv_state.setText("已处理");
                            break;
                    }
                    try {
                        String date = sdfout.format(sdfin.parse(result.getComplain_time()));
                        tv_date_toushu.setText(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        String date = sdfout.format(sdfin.parse(result.getHandle_time()));
                        tv_date_reply.setText(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tv_content.setText(result.getContent());
                    tv_reply.setText(result.getReply());

                }

            }

            // The message passed in is shown as is in a toast. The fields keep their layout text.
            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(ToushuxiangqingActivity.this, message);
            }

            @Override
            public void onCompleted() {

            }
        };
        retrofitUtil.getComplaininfoAction(new ProgressSubscriber(getResultOnNext, this, true), complain_id);

    }

    /**
     * The binder attaches this handler to iv_back only. The switch still checks the id, so other
     * ids fall through and do nothing.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                ToushuxiangqingActivity.this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResload() {

    }
}
