/*
 * Displays one system message from the extras MessageActivity sends, showing only the date part of
 * its time, and then tells the server through ReadNewsysMsgAction that the message was read. The
 * screen makes no other request and keeps no state beyond the three strings.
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
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.until.ToastUntil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 消息信息
 *
 */
public class MessageInfoActivity extends BaseActivity {

	@Bind(R.id.iv_back)
	ImageView iv_back;
	@Bind(R.id.tv_content)
	TextView tv_content;
	@Bind(R.id.tv_date)
	TextView tv_date;

	String sys_msg_id,sys_msg_content,msg_time;
	private SubscriberOnNextListener getResultOnNext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messageinfo);
		ButterKnife.bind(this);
		init();
		sys_msg_id=getIntent().getStringExtra("sys_msg_id");
		loghxd.e(sys_msg_id);
		sys_msg_content =getIntent().getStringExtra("sys_msg_content");
		msg_time =getIntent().getStringExtra("msg_time");
		// msg_time must match the first pattern; the second keeps only year, month and day,
		// dropping the clock time.
		SimpleDateFormat s=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat s2=new SimpleDateFormat("yyyy-MM-dd");
		try {
			String t=s2.format(s.parse(msg_time));
			tv_date.setText(t);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		tv_content.setText(sys_msg_content);
		// The read call goes out on every opening, including for messages already read; a failure
		// is only shown as a toast.
		ReadNewsysMsgAction();
		App.getInstance().addActivity(this);
	}


	@Override
	protected void onInitData() {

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
		}
	}

	@Override
	protected void onResload() {

	}

	//系统通知消息已读
	public void ReadNewsysMsgAction() {
		getResultOnNext = new SubscriberOnNextListener<ResponseNull>() {
			@Override
			public void onNext(ResponseNull result) {

			}

			@Override
			public void onError(int code, String msg) {
				ToastUntil.showToast(MessageInfoActivity.this, msg);
			}

			@Override
			public void onCompleted() {

			}
		};

		retrofitUtil.ReadNewsysMsgAction(new ProgressSubscriber(getResultOnNext, this, true), sys_msg_id);
	}
}
