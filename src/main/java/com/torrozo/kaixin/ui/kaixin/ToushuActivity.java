/*
 * Lets the user submit a written complaint about the order whose order_id came in the starting
 * intent. Tapping the submit button sends the trimmed text and the id through retrofitUtil. The
 * screen closes when the request reports completion, and a toast shows any error.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.until.ToastUntil;
import com.xw.repo.XEditText;

public class ToushuActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.et_content)
    XEditText et_content;
    @Bind(R.id.bt_toushu)
    Button bt_toushu;
    String order_id;
    private SubscriberOnNextListener getResultOnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read before the layout is set. It stays null if the intent has no "order_id"
        // extra.
        order_id = getIntent().getStringExtra("order_id");
        setContentView(R.layout.activity_toushu);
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

    @OnClick({R.id.iv_back, R.id.bt_toushu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_toushu:
                // The text is read at the moment of the tap, so edits made up to that tap are what
                // get sent.
                ComplainOrderAction();
                break;
            default:
                break;
        }
    }

    public void ComplainOrderAction() {
        // The reply carries no data, so onNext does nothing and the screen acts only on completion
        // or error.
        getResultOnNext = new SubscriberOnNextListener<ResponseNull>() {
            @Override
            public void onNext(ResponseNull result) {


            }

            @Override
            public void onCompleted() {
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // onError itself does not close the form; it only shows the message.
                ToastUntil.showToast(ToushuActivity.this, message);
            }

        };
        // trim removes leading and trailing whitespace, so "  late  " is sent as "late".
        retrofitUtil.ComplainOrderAction(new ProgressSubscriber<>(getResultOnNext, this, true), order_id, et_content.getText().toString().trim());

    }
}
