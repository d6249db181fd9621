/*
 * Shows the system message list with pull-to-refresh and load-more, fetching pages through
 * GetNewsysMsgListAction. index and count form the request window: the first load and every
 * refresh send 0 and 10, and each load-more moves index to the old count and adds 10 to count. A
 * page lands in listtemp in onNext; onCompleted then replaces list on a refresh or appends to it
 * on load-more, while onError rolls the window back. Tapping a message marks it read locally and
 * opens MessageInfoActivity.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNewsysMsgInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNewsysMsgList;
import com.torrozo.kaixin.until.ToastUntil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 *
 */
public class MessageActivity extends BaseActivity {

	@Bind(R.id.iv_back)
	ImageView iv_back;
	@Bind(R.id.rv_message)
	RecyclerView rv_message;
	@Bind(R.id.springView)
	SpringView springView;
	List<ResponseNewsysMsgInfo> list = new ArrayList<>();
	List<ResponseNewsysMsgInfo> listtemp = new ArrayList<>();
	AdapterMessage adapter;
	LinearLayoutManager ll;
	int index = 0;
	int count = 10;
	/**
	 * Tells the response callbacks whether to append to list or replace it, and whether a failure
	 * must roll the window back.
	 */
	boolean isloadmore = false;
	private SubscriberOnNextListener getResultOnNext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		ButterKnife.bind(this);
		init();
		GetNewsysMsgListAction();
		App.getInstance().addActivity(this);
	}

	@Override
	protected void onInitData() {
		springView.setType(SpringView.Type.FOLLOW);
		ll = new LinearLayoutManager(this);
		springView.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				// Both gestures wait one second before resetting or advancing the window and
				// sending the request.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						index = 0;
						count = 10;
						isloadmore = false;
						// The shown messages stay until the first page arrives and replaces them.
						GetNewsysMsgListAction();
					}
				}, 1000);
			}

			@Override
			public void onLoadmore() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// From 0 and 10 this gives 10 and 20, then 20 and 30 on the next
						// load-more.
						index = count;
						count = count + 10;
						isloadmore = true;
						GetNewsysMsgListAction();
					}
				}, 1000);
			}
		});
		springView.setHeader(new DefaultHeader(this));
		springView.setFooter(new DefaultFooter(this));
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
		}
	}

	//系统通知消息列表
	public void GetNewsysMsgListAction() {
		getResultOnNext = new SubscriberOnNextListener<ResponseNewsysMsgList>() {
			@Override
			public void onNext(ResponseNewsysMsgList result) {
				// Clearing first means a null result leaves listtemp empty, so onCompleted appends
				// nothing.
				listtemp.clear();
				if (result != null) {
					listtemp = result.getSys_msg_list();
				}
			}

			@Override
			public void onError(int code, String msg) {
				if (isloadmore) {
					// The failed page is asked again on the next load-more.
					count = index;
					// For example a failed window of 10 and 20 returns to 0 and 10.
					index = count - 10;
				}
				listtemp.clear();
				// The refresh or load animation is stopped on failure too, not only in
				// onCompleted.
				springView.onFinishFreshAndLoad();
				list.addAll(listtemp);
				if (isloadmore) {
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				} else {
					// After a failed refresh list still holds the earlier messages, and setAdapter
					// shows them again.
					setAdapter();
				}
				ToastUntil.showToast(MessageActivity.this, msg);
			}

			@Override
			public void onCompleted() {
				springView.onFinishFreshAndLoad();
				if (!isloadmore) {
					// Clearing must come before addAll here, or the refreshed page would be wiped
					// along with the old one.
					list.clear();
				}
				list.addAll(listtemp);
				if (isloadmore) {
					if (adapter != null) {
						// With no adapter yet, appended items stay in list unseen until the next
						// setAdapter.
						adapter.notifyDataSetChanged();
					}
				} else {
					setAdapter();
				}
			}
		};

		retrofitUtil.GetNewsysMsgListAction(new ProgressSubscriber(getResultOnNext, this, true), index, count);
	}

	/**
	 * Each call builds a new adapter over the same list and reuses the one layout manager ll.
	 */
	private void setAdapter() {
		adapter = new AdapterMessage(R.layout.item_rycle_message, list);
		rv_message.setLayoutManager(ll);
		rv_message.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
				// is_read is set only locally before the detail screen opens; MessageInfoActivity
				// reports the read to the server.
				list.get(position).setIs_read(1);
				adapter.notifyDataSetChanged();
				Intent intent = new Intent();
				// These three extra keys are the ones MessageInfoActivity reads back in onCreate.
				intent.putExtra("sys_msg_id", list.get(position).getSys_msg_id());
				loghxd.e(list.get(position).getSys_msg_id());
				intent.putExtra("sys_msg_content", list.get(position).getSys_msg_content());
				intent.putExtra("msg_time", list.get(position).getMsg_time());
				intent.setClass(MessageActivity.this, MessageInfoActivity.class);
				startActivity(intent);
			}
		});
	}


}
