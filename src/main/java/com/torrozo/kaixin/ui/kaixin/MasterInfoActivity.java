/*
 * Shows one locksmith's profile, fetched from the server by locksmith_id, and offers two onward
 * screens. onCreate reads the id, the caller's coordinates and place_name from the intent and
 * binds the views; onStart then requests the profile, and the response listener writes ratings,
 * counts and texts into the views. onClick either passes the id, coordinates and place_name on to
 * FabudingdanActivity and closes this screen, or opens PinglunActivity with just the id.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithInfo;
import com.torrozo.kaixin.until.ToastUntil;
import com.torrozo.kaixin.widget.CircleImageView;
import com.torrozo.kaixin.widget.RatingBar;

import java.text.DecimalFormat;

/**
 * 师傅信息界面
 */
public class MasterInfoActivity extends BaseActivity{
	@Bind(R.id.rating_bar)
	RatingBar rating_bar;
	@Bind(R.id.spv_jisu)
	ProgressBar spv_jisu;
	@Bind(R.id.spv_sudu)
	ProgressBar spv_sudu;
	@Bind(R.id.spv_taidu)
	ProgressBar spv_taidu;
	@Bind(R.id.bt_yaoyuekaisuo)
	Button bt_yaoyuekaisuo;
	@Bind(R.id.iv_head)
	CircleImageView iv_head;
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.tv_zizhi)
	TextView tv_zizhi;
	@Bind(R.id.tv_year)
	TextView tv_year;
	@Bind(R.id.tv_number)
	TextView tv_number;
	@Bind(R.id.tv_total_score)
	TextView tv_total_score;
	@Bind(R.id.tv_dingdan_num)
	TextView tv_dingdan_num;
	@Bind(R.id.tv_institution)
	TextView tv_institution;

	@Bind(R.id.ll_pinlun)
	LinearLayout ll_pinlun;
	private SubscriberOnNextListener getResultOnNext;
	private String locksmith_id;
	private double mCurrentLat = 0.0;
	private double mCurrentLon = 0.0;
	private String place_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_masterinfo);
		locksmith_id = getIntent().getStringExtra("locksmith_id");
		// A missing extra yields 0, which is later sent to the server as the string "0.0".
		mCurrentLat = getIntent().getDoubleExtra("mCurrentLat", 0);
		mCurrentLon = getIntent().getDoubleExtra("mCurrentLon", 0);
		place_name = getIntent().getStringExtra("place_name");

		// Binding has to follow setContentView, because every lookup is required and would fail on
		// a view that is not yet inflated.
		ButterKnife.bind(this);
		init();
		App.getInstance().addActivity(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Requesting in onStart repeats the fetch each time the screen becomes visible again, for
		// example on return from PinglunActivity, which is opened without finishing this activity.
		GetlocksmithinfoAction();
	}


	@Override
	protected void onInitData() {

	}

	@Override
	protected void setMyViewClick() {

	}

	@OnClick({R.id.iv_back,R.id.ll_pinlun,R.id.bt_yaoyuekaisuo})
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.bt_yaoyuekaisuo://邀请开锁
				intent.putExtra("locksmith_id",locksmith_id);

				intent.putExtra("mCurrentLon",mCurrentLon);
				intent.putExtra("place_name",place_name);
				intent.putExtra("mCurrentLat",mCurrentLat);

				intent.setClass(this, FabudingdanActivity.class);
				startActivity(intent);
				// Finishing here means going back from FabudingdanActivity skips this profile
				// screen.
				finish();
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.ll_pinlun:
				intent.putExtra("locksmith_id",locksmith_id);
				intent.setClass(this, PinglunActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onResload() {

	}

	//获取开锁师傅信息
	public void  GetlocksmithinfoAction(){
		getResultOnNext = new SubscriberOnNextListener<ResponselocksmithInfo>() {
			@Override
			public void onNext(ResponselocksmithInfo result) {
				if (result!=null){
					rating_bar.setStar(result.getScore());
					// Sub-scores are scaled by 10 and truncated, not rounded: a technology score
					// of 4.75 gives progress 47.
					spv_jisu.setProgress((int) (result.getTechnology_score()*10));
					spv_sudu.setProgress((int) (result.getSpeed_score()*10));
					spv_taidu.setProgress((int) (result.getAttitude_score()*10));

					Glide.with(MasterInfoActivity.this).load(result.getHead()).error(R.mipmap.morenhead).into(iv_head);
					tv_name.setText(result.getName());
					tv_year.setText(result.getUnlockyears()+"年");
					tv_number.setText(result.getOrdercount()+"单");
					// Only an is_individual of 0 shows the institution; any other value blanks the
					// text and hides the view.
					tv_institution.setText(result.getIs_individual()==0?result.getInstitution():"");
					tv_institution.setVisibility(result.getIs_individual()==0?View.VISIBLE:View.GONE);
					// The pattern keeps one decimal with DecimalFormat's default half-even
					// rounding, so 4.25 becomes "4.2" and 5 becomes "5.0".
					DecimalFormat myformat=new DecimalFormat("0.0");
					String str=myformat.format(result.getScore().floatValue());
					tv_total_score.setText(str);
					tv_dingdan_num.setText(result.getOrdercount()+"评分");

					//是否认证
					if (result.getIs_auth()==0){
						tv_zizhi.setText("未认证");
					}else if (result.getIs_auth()==1){
						tv_zizhi.setText("已认证");
					}
				}
			}

			@Override
			public void onError(int code, String msg) {
				// A failed request only shows the message; the views keep their layout or earlier
				// values.
				ToastUntil.showToast(MasterInfoActivity.this,msg);
			}

			@Override
			public void onCompleted() {
			}
		};

		// Longitude is passed before latitude, each converted to a string.
		retrofitUtil.GetlocksmithinfoAction(new ProgressSubscriber(getResultOnNext,this,true),locksmith_id,String.valueOf(mCurrentLon),String.valueOf(mCurrentLat));
	}



}
