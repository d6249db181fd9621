/*
 * Shows and tracks one locksmith order, identified by the order_id intent extra, on a screen with
 * a Baidu map. GetOrderinfoAction fetches the order in onInitData, on every onStart and on the
 * '推送' event; its response stores head, phonenum and locksmith_id, loads the scene pictures, and
 * shows, hides and relabels views by order state. While the state is 1 or 2, a Timer task posts
 * '锁匠' every 30 s, and onEventMainThread turns that event, like a tap on iv_refresh, into
 * GetlocksmithLocationinfoAction, which redraws the locksmith's avatar marker. Separately,
 * LocationClient feeds the user's own position to onReceiveLocation once location permission is
 * held. onClick chooses between CancelOrderAction, ToushuActivity and the PopZhifu, PopPingjia and
 * PopYijia popups by the current text of tv_cancell and bt_zhifu, so a state render must come
 * first for those labels to mean anything.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseOrderInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithInfo;
import com.torrozo.kaixin.until.ImageControl;
import com.torrozo.kaixin.until.ToastUntil;
import com.torrozo.kaixin.widget.CircleImageView;
import com.torrozo.kaixin.widget.RatingBar;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BDLocationListener so the activity itself receives the fixes of the LocationClient
 * set up in initMap.
 */
public class DengdaiJiedanActivity extends BaseActivity implements BDLocationListener {
    @Bind(R.id.ll_wait)
    LinearLayout ll_wait;
    @Bind(R.id.ll_state)
    LinearLayout ll_state;
    @Bind(R.id.ll_call)
    LinearLayout ll_call;
    @Bind(R.id.ll_bt)
    LinearLayout ll_bt;
    @Bind(R.id.ll_again_price)
    LinearLayout ll_again_price;

    @Bind(R.id.tv_state_name)
    TextView tv_state_name;
    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.iv_head)
    CircleImageView iv_head;
    @Bind(R.id.iv_head_call)
    CircleImageView iv_head_call;


    @Bind(R.id.tv_name_call)
    TextView tv_name_call;
    @Bind(R.id.rating_bar)
    RatingBar rating_bar;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_renzheng)
    TextView tv_renzheng;
    @Bind(R.id.tv_phone)
    TextView tv_phone;

    @Bind(R.id.iv_call)
    ImageView iv_call;

    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.tv_place)
    TextView tv_place;
    @Bind(R.id.tv_baidu_place)
    TextView tv_baidu_place;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.is_lock)
    TextView is_lock;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_again_price)
    TextView tv_again_price;

    @Bind(R.id.tv_top_state_name)
    TextView tv_top_state_name;
    @Bind(R.id.tv_cancell)
    TextView tv_cancell;

    @Bind(R.id.tv_footer_state)
    TextView tv_footer_state;

    @Bind(R.id.bt_zhifu)
    Button bt_zhifu;
    @Bind(R.id.bt_quxiao)
    Button bt_quxiao;

    @Bind(R.id.rv_photo)
    RecyclerView rv_photo;

    @Bind(R.id.banner)
    MZBannerView banner;
    @Bind(R.id.iv_refresh)
    ImageView iv_refresh;
    @Bind(R.id.bmapView)
    MapView mMapView;

    /**
     * Rebuilt over list on every order response, replacing the adapter shown before.
     */
    AdapterPhotodengdai adapter;
    /**
     * Horizontal layout manager made once in onInitData. Each order response sets it on rv_photo
     * again.
     */
    LinearLayoutManager ll;


    /**
     * Picture URLs parsed from the order's scene_pictures. The banner pages and the photo adapter
     * both read this one list, so a thumbnail's position equals its banner page index.
     */
    List<String> list = new ArrayList<>();

    /**
     * Runs poll on the timer's own background thread. The task only posts an EventBus string, and
     * the MAIN thread mode of onEventMainThread moves the request back to the UI thread.
     */
    Timer timer = new Timer();
    /**
     * The repeating task now on timer; the next order response cancels it.
     */
    TimerTask poll;

    /**
     * Copied from the latest order response: head for the map marker, phonenum for iv_call,
     * locksmith_id for the position request and PopPingjia. Each is null until the first response
     * is handled.
     */
    String head, phonenum, order_id, locksmith_id;
    /**
     * Callbacks are built anew on each request and kept in these fields. Each is wrapped in a
     * ProgressSubscriber and handed to retrofitUtil.
     */
    private SubscriberOnNextListener getResultOnNext;
    private SubscriberOnNextListener getResultOnNextMaster;
    private SubscriberOnNextListener getResultOnNextcancel;

    BaiduMap mBaiduMap;
    /**
     * Request code passed to requestPermissions in initmyMap and matched in
     * onRequestPermissionsResult.
     */
    private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 0;
    private static final double DISTANCE = 0.000020;
    private static final int TIME_INTERVAL = 80;
    /**
     * Static, so one value covers every instance: true from onResume until onPause.
     */
    public static boolean isForeground = false;
    Handler mHandler;
    /**
     * Lets onReceiveLocation centre the camera on the first fix only. Later fixes move the
     * location dot but leave the camera where the user panned it.
     */
    boolean isFirstLoc = true;


    private double mCurrentLat = 0.0;
    Marker mMoveMarker;
    Polyline mPolyline;
    List<LatLng> polylines = new ArrayList<LatLng>();
    private float mCurrentAccuracy;
    LocationClient mLocClient;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    private double mCurrentLon = 0.0;
    /**
     * Never assigned after its declaration in this class, so every location fix is built with
     * direction 0.
     */
    private int mCurrentDirection = 0;
    private Double lastX = 0.0;
    private MyLocationData locData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so string events can reach this screen from the start.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dengdaijiedan);
        // Read before any request is made. Every retrofitUtil call in this class sends order_id or
        // a value taken from the order response.
        order_id = getIntent().getStringExtra("order_id");
        // Binding must come before initmyMap, which calls mMapView.onCreate on the bound field.
        ButterKnife.bind(this);
        mysavedInstanceState = savedInstanceState;
        initmyMap(savedInstanceState);
        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onInitData() {
        // ll is created just after this request is made. The response handler sets ll on rv_photo,
        // so ll must exist before any response is handled.
        GetOrderinfoAction();
        ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    @Override
    protected void onResload() {

    }

    @Override
    protected void setMyViewClick() {

    }

    @OnClick({R.id.iv_back, R.id.tv_cancell, R.id.iv_refresh, R.id.iv_call, R.id.bt_quxiao, R.id.bt_zhifu})
    @Override
    public void onClick(View v) {
        // Shared by the six views the binder wires up. iv_back, iv_refresh and iv_call act at
        // once, while tv_cancell and bt_zhifu pick their action from their current label, which
        // the state switch in GetOrderinfoAction sets.
        switch (v.getId()) {
            case R.id.iv_back:
                // Cancels the timer before finishing, so no pending poll posts '锁匠' while the
                // screen closes.
                timer.cancel();
                finish();
                break;
            case R.id.tv_cancell: {
                // Only the exact label '取消' cancels the order. Any other text, such as the '投诉'
                // set in states 4 and 5, opens ToushuActivity with the same order_id.
                if (tv_cancell.getText().toString().equals("取消")) {
                    CancelOrderAction();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("order_id", order_id);
                    intent.setClass(DengdaiJiedanActivity.this, ToushuActivity.class);
                    startActivity(intent);
                }
            }

            break;
            case R.id.iv_refresh:
                // Goes through the same EventBus path as the timer task, so a manual refresh and a
                // scheduled poll run the same request.
                EventBus.getDefault().post("锁匠");
                break;
            case R.id.iv_call: {
                // ACTION_CALL starts the call with no dialer confirmation and needs the CALL_PHONE
                // permission at run time. phonenum comes from the last order response.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenum));
                startActivity(intent);
            }
            break;
            case R.id.bt_quxiao:
                // State -3 makes bt_quxiao visible; states 3 and 4 hide it. PopquxiaoYijia gets
                // only the order_id.
                PopquxiaoYijia popquxiaoYijia = new PopquxiaoYijia(DengdaiJiedanActivity.this, order_id);
                popquxiaoYijia.showPopupWindow();
                break;
            case R.id.bt_zhifu:
                // Label to action: '支付' (state 3) shows PopZhifu, '评价' (state 4) shows PopPingjia,
                // '确定' (state -3) shows PopYijia. Any other label does nothing.
                if (bt_zhifu.getText().toString().equals("支付")) {
                    PopZhifu pop = new PopZhifu(DengdaiJiedanActivity.this, order_id);
                    pop.showPopupWindow(R.id.ll_beizhu);
                } else if (bt_zhifu.getText().toString().equals("评价")) {
                    PopPingjia pop = new PopPingjia(DengdaiJiedanActivity.this, order_id, locksmith_id);
                    pop.showPopupWindow(R.id.bmapView);
                } else if (bt_zhifu.getText().toString().equals("确定")) {
                    PopYijia popYijia = new PopYijia(DengdaiJiedanActivity.this, order_id);
                    popYijia.showPopupWindow();
                }
                break;
        }
    }


    //取消订单( ):
    public void CancelOrderAction() {
        // The response body is ignored. Success is read from onCompleted, which closes the screen,
        // while onError only toasts the server's message and leaves the screen open.
        getResultOnNextcancel = new SubscriberOnNextListener<ResponseNull>() {
            @Override
            public void onNext(ResponseNull result) {

            }

            @Override
            public void onCompleted() {
                finish();
            }

            @Override
            public void onError(int code, String information) {
                ToastUntil.showToast(DengdaiJiedanActivity.this, information);
            }
        };
        // The third argument is true for every request this class makes.
        retrofitUtil.CancelOrderAction(new ProgressSubscriber<>(getResultOnNextcancel, this, true), order_id);
    }

    //锁匠位置实时查询( ):
    public void GetlocksmithLocationinfoAction() {
        // Each successful response replaces the locksmith's marker. The timer calls this every
        // 30 s.
        getResultOnNextMaster = new SubscriberOnNextListener<ResponselocksmithInfo>() {
            @Override
            public void onNext(ResponselocksmithInfo result) {
                if (result != null) {
                    // The marker waits for the avatar at head to load as a bitmap. A new request
                    // can start before an earlier avatar finishes, and each finished load redraws
                    // the marker.
                    Glide.with(DengdaiJiedanActivity.this).load(head)
                            .asBitmap()
                            .centerCrop()
                            .error(R.mipmap.morenhead)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    try {
                                        // The avatar is scaled to 120 by 120 pixels, then clipped
                                        // to an oval, before it becomes the marker icon. The icon
                                        // and the position are both built before clear runs, so if
                                        // either throws, the catch below keeps the previous marker
                                        // on the map.
                                        BitmapDescriptor bd = BitmapDescriptorFactory
                                                .fromBitmap(ImageControl.getOvalBitmap(ImageControl.resizeBitmap(resource, 120, 120)));
                                        // 构建MarkerOption，用于在地图上添加Marker
                                        LatLng llA = new LatLng(Double.valueOf(result.getLatitude()), Double.valueOf(result.getLongitude()));
                                        MarkerOptions markerOptions = new MarkerOptions().position(llA)
                                                .icon(bd).zIndex(9).draggable(true);
                                        // clear removes every overlay on the map, so one locksmith
                                        // marker is left after each update, at the newest
                                        // position.
                                        mBaiduMap.clear();
                                        mBaiduMap.addOverlay(markerOptions);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(int code, String information) {

            }
        };
        // Sent with locksmith_id from the last order response.
        retrofitUtil.GetlocksmithLocationinfoAction(new ProgressSubscriber<>(getResultOnNextMaster, this, true), locksmith_id);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // mMapView is set to null in onDestroy, so fixes that arrive during teardown stop here.
        if (bdLocation == null || mMapView == null) {
            return;
        }
        // The latest fix is kept in fields; the radius is the accuracy that BDLocation reports for
        // it.
        mCurrentLat = bdLocation.getLatitude();
        mCurrentLon = bdLocation.getLongitude();

        mCurrentAccuracy = bdLocation.getRadius();

        // Feeds the location layer enabled in initMap. The dot is drawn with the mode and icon
        // configured there.
        locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(mCurrentDirection).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // Example: the first fix animates the camera to that point at zoom 18 and clears
        // isFirstLoc, so every later fix skips this block.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

    //获取订单基本信息( ):
    public void GetOrderinfoAction() {
        // One handler renders every state. It runs again on each '推送' event and each onStart with
        // the same views, so each render starts from what the previous one left.
        getResultOnNext = new SubscriberOnNextListener<ResponseOrderInfo>() {
            @Override
            public void onNext(ResponseOrderInfo result) {
                if (result != null) {
                    // Stored for the marker request, iv_call and PopPingjia.
                    head = result.getLocksmith_info().getLocksmith_head();
                    phonenum = result.getLocksmith_info().getPhonenum();
                    locksmith_id = result.getLocksmith_info().getLocksmith_id();

                    // Cleared, then refilled in place. If scene_pictures is not a JSON array of
                    // strings, the exception is swallowed and the list stays empty, so the banner
                    // and photo row show no items. Example: '["a","b"]' gives two entries, banner
                    // pages 0 and 1.
                    list.clear();
                    try {
                        list.addAll(gson.fromJson(result.getScene_pictures(), new TypeToken<List<String>>() {
                        }.getType()));
                    } catch (Exception e) {
                    }
                    // The banner hides its page indicator, and its pages are built from the same
                    // list the adapter shows.
                    banner.setIndicatorVisible(false);
                    banner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });

                    adapter = new AdapterPhotodengdai(R.layout.item_recycle_photo, list);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            banner.setVisibility(View.VISIBLE);
                            banner.getViewPager().setCurrentItem(position);
                        }
                    });
                    // The layout manager and a new adapter are set on every response, replacing
                    // what was there before.
                    rv_photo.setLayoutManager(ll);
                    rv_photo.setAdapter(adapter);


                    tv_account.setText(result.getOrder_num());
                    tv_place.setText(result.getAddress());
                    tv_type.setText(result.getLockset_name());
                    tv_remark.setText(result.getRemark());
                    // The pattern '0.0' keeps one decimal digit, rounding half-even: a score of
                    // 4.25 gives '4.2', and 4.36 gives '4.4'. The same rounded text feeds tv_score
                    // and, parsed back to a float, rating_bar.
                    DecimalFormat myformat = new DecimalFormat("0.0");
                    String str = myformat.format(result.getLocksmith_info().getLocksmith_score());

                    // No default branch: an unlisted state leaves every view as the last render
                    // set it, yet the polling block below still runs. A case also leaves alone any
                    // view it does not set, so visibilities from an earlier state carry over.
                    switch (result.getOrder_state()) {
                        // State 0 keeps the waiting layout. It fills iv_head and tv_name rather
                        // than iv_head_call and the ll_call panel, and changes no panel visibility
                        // except ll_again_price.
                        case 0:
                            Glide.with(DengdaiJiedanActivity.this).load(result.getLocksmith_info().getLocksmith_head()).error(R.mipmap.morenhead).into(iv_head);
                            tv_name.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_state_name.setText("待接单");
                            tv_top_state_name.setText("待接单");
                            // '¥' is put in front of the raw price text. ll_again_price with the
                            // negotiated price is made visible in every listed state.
                            tv_price.setText("¥" + result.getPrice());
                            tv_again_price.setText("¥" + result.getNegotiated_prices());
                            ll_again_price.setVisibility(View.VISIBLE);
                            break;
                        // State -3 is the only state that shows bt_quxiao and labels bt_zhifu
                        // '确定', so onClick then opens PopquxiaoYijia or PopYijia.
                        case -3:
                            Glide.with(DengdaiJiedanActivity.this).load(result.getLocksmith_info().getLocksmith_head()).error(R.mipmap.morenhead).into(iv_head_call);
                            tv_name.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_state_name.setText("待确认议价");
                            tv_top_state_name.setText("待确认议价");
                            ll_wait.setVisibility(View.GONE);
                            ll_call.setVisibility(View.VISIBLE);
                            ll_state.setVisibility(View.GONE);
                            tv_cancell.setVisibility(View.VISIBLE);
                            ll_bt.setVisibility(View.VISIBLE);
                            bt_quxiao.setVisibility(View.VISIBLE);
                            bt_zhifu.setText("确定");
                            tv_name_call.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_score.setText(str);
                            rating_bar.setStar(Float.valueOf(str));
                            // An is_auth of 1 shows '已认证'. Any other value, 0 included, shows
                            // '未认证'.
                            if (result.getLocksmith_info().getIs_auth() == 1) {
                                tv_renzheng.setText("已认证");
                            } else {
                                tv_renzheng.setText("未认证");
                            }
                            tv_phone.setText(result.getLocksmith_info().getPhonenum());
                            // In state -3 the footer text is set, but the next line hides the
                            // view.
                            tv_footer_state.setText("等待开锁...");
                            tv_footer_state.setVisibility(View.GONE);
                            tv_price.setText("¥" + result.getPrice());
                            // tv_price turns gray in states -3, -2, -1, 2, 4 and 5. States 0, 1
                            // and 3 do not set its colour, so it keeps whatever colour it already
                            // had.
                            tv_price.setTextColor(Color.GRAY);
                            tv_again_price.setText("¥" + result.getNegotiated_prices());
                            ll_again_price.setVisibility(View.VISIBLE);
                            break;
                        // State -2 hides tv_cancell and the ll_bt button row, so apart from the
                        // call and back buttons no action is left.
                        case -2:
                            Glide.with(DengdaiJiedanActivity.this).load(result.getLocksmith_info().getLocksmith_head()).error(R.mipmap.morenhead).into(iv_head_call);
                            tv_name.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_state_name.setText("订单取消");
                            tv_top_state_name.setText("订单取消");
                            ll_wait.setVisibility(View.GONE);
                            ll_call.setVisibility(View.VISIBLE);
                            ll_state.setVisibility(View.GONE);
                            tv_cancell.setVisibility(View.GONE);
                            tv_name_call.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_score.setText(str);
                            rating_bar.setStar(Float.valueOf(str));
                            if (result.getLocksmith_info().getIs_auth() == 1) {
                                tv_renzheng.setText("已认证");
                            } else {
                                tv_renzheng.setText("未认证");
                            }
                            tv_phone.setText(result.getLocksmith_info().getPhonenum());
                            tv_footer_state.setText("等待开锁...");
                            tv_price.setText("¥" + result.getPrice());
                            tv_price.setTextColor(Color.GRAY);
                            tv_again_price.setText("¥" + result.getNegotiated_prices());
                            ll_again_price.setVisibility(View.VISIBLE);
                            ll_bt.setVisibility(View.GONE);
                            break;
                        // State -1 hides tv_cancell but does not set ll_bt, so that row keeps the
                        // visibility it had before.
                        case -1:
                            Glide.with(DengdaiJiedanActivity.this).load(result.getLocksmith_info().getLocksmith_head()).error(R.mipmap.morenhead).into(iv_head_call);
                            tv_name.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_state_name.setText("订单拒绝");
                            tv_top_state_name.setText("订单拒绝");
                            ll_wait.setVisibility(View.GONE);
                            ll_call.setVisibility(View.VISIBLE);
                            ll_state.setVisibility(View.GONE);
                            tv_cancell.setVisibility(View.GONE);
                            tv_name_call.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_score.setText(str);
                            rating_bar.setStar(Float.valueOf(str));
                            if (result.getLocksmith_info().getIs_auth() == 1) {
                                tv_renzheng.setText("已认证");
                            } else {
                                tv_renzheng.setText("未认证");
                            }
                            tv_phone.setText(result.getLocksmith_info().getPhonenum());
                            tv_footer_state.setText("等待开锁...");
                            tv_price.setText("¥" + result.getPrice());
                            tv_price.setTextColor(Color.GRAY);
                            tv_again_price.setText("¥" + result.getNegotiated_prices());
                            ll_again_price.setVisibility(View.VISIBLE);
                            break;
                        // State 2 is one of the two polled states. ll_state and the footer are
                        // shown, and the button row is hidden.
                        case 2:
                            Glide.with(DengdaiJiedanActivity.this).load(result.getLocksmith_info().getLocksmith_head()).error(R.mipmap.morenhead).into(iv_head_call);
                            tv_name.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_state_name.setText("待开锁");
                            tv_top_state_name.setText("待开锁");
                            tv_footer_state.setText("等待开锁...");
                            ll_wait.setVisibility(View.GONE);
                            ll_call.setVisibility(View.VISIBLE);
                            ll_state.setVisibility(View.VISIBLE);
                            tv_name_call.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_score.setText(str);
                            rating_bar.setStar(Float.valueOf(str));
                            ll_bt.setVisibility(View.GONE);
                            if (result.getLocksmith_info().getIs_auth() == 1) {
                                tv_renzheng.setText("已认证");
                            } else {
                                tv_renzheng.setText("未认证");
                            }
                            tv_phone.setText(result.getLocksmith_info().getPhonenum());
                            tv_price.setText("¥" + result.getPrice());
                            tv_price.setTextColor(Color.GRAY);
                            tv_again_price.setText("¥" + result.getNegotiated_prices());
                            ll_again_price.setVisibility(View.VISIBLE);
                            tv_footer_state.setVisibility(View.VISIBLE);
                            break;
                        // State 1, also polled, shows ll_state with the footer '等待验证...', and
                        // leaves ll_bt and tv_cancell as they were.
                        case 1:
                            Glide.with(DengdaiJiedanActivity.this).load(result.getLocksmith_info().getLocksmith_head()).error(R.mipmap.morenhead).into(iv_head_call);
                            tv_name.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_state_name.setText("待验证");
                            tv_top_state_name.setText("待验证");
                            ll_wait.setVisibility(View.GONE);
                            ll_call.setVisibility(View.VISIBLE);
                            ll_state.setVisibility(View.VISIBLE);
                            tv_name_call.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_score.setText(str);
                            rating_bar.setStar(Float.valueOf(str));
                            if (result.getLocksmith_info().getIs_auth() == 1) {
                                tv_renzheng.setText("已认证");
                            } else {
                                tv_renzheng.setText("未认证");
                            }
                            tv_phone.setText(result.getLocksmith_info().getPhonenum());
                            tv_footer_state.setText("等待验证...");
                            tv_price.setText("¥" + result.getPrice());
                            tv_again_price.setText("¥" + result.getNegotiated_prices());
                            ll_again_price.setVisibility(View.VISIBLE);
                            break;
                        // State 5 relabels tv_cancell '投诉', so onClick opens ToushuActivity, and
                        // hides bt_zhifu.
                        case 5:
                            Glide.with(DengdaiJiedanActivity.this).load(result.getLocksmith_info().getLocksmith_head()).error(R.mipmap.morenhead).into(iv_head_call);
                            tv_name.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_state_name.setText("订单完结");
                            tv_top_state_name.setText("订单完结");
                            tv_cancell.setText("投诉");
                            tv_cancell.setVisibility(View.VISIBLE);
                            bt_zhifu.setVisibility(View.GONE);
                            ll_wait.setVisibility(View.GONE);
                            ll_call.setVisibility(View.VISIBLE);
                            ll_state.setVisibility(View.GONE);
                            tv_name_call.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_score.setText(str);
                            rating_bar.setStar(Float.valueOf(str));
                            if (result.getLocksmith_info().getIs_auth() == 1) {
                                tv_renzheng.setText("已认证");
                            } else {
                                tv_renzheng.setText("未认证");
                            }
                            tv_phone.setText(result.getLocksmith_info().getPhonenum());
                            tv_price.setText("¥" + result.getPrice());
                            tv_price.setTextColor(Color.GRAY);
                            tv_again_price.setText("¥" + result.getNegotiated_prices());
                            ll_again_price.setVisibility(View.VISIBLE);
                            break;
                        // State 4 shows the button row with bt_zhifu labelled '评价' and bt_quxiao
                        // hidden, and relabels tv_cancell '投诉'.
                        case 4:
                            Glide.with(DengdaiJiedanActivity.this).load(result.getLocksmith_info().getLocksmith_head()).error(R.mipmap.morenhead).into(iv_head_call);
                            tv_name.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_state_name.setText("待评价");
                            tv_top_state_name.setText("待评价");
                            ll_wait.setVisibility(View.GONE);
                            ll_call.setVisibility(View.VISIBLE);
                            ll_state.setVisibility(View.GONE);
                            ll_bt.setVisibility(View.VISIBLE);
                            bt_quxiao.setVisibility(View.GONE);
                            bt_zhifu.setText("评价");
                            tv_cancell.setText("投诉");
                            tv_cancell.setVisibility(View.VISIBLE);
                            tv_name_call.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_score.setText(str);
                            rating_bar.setStar(Float.valueOf(str));
                            if (result.getLocksmith_info().getIs_auth() == 1) {
                                tv_renzheng.setText("已认证");
                            } else {
                                tv_renzheng.setText("未认证");
                            }
                            tv_phone.setText(result.getLocksmith_info().getPhonenum());
                            tv_price.setText("¥" + result.getPrice());
                            tv_price.setTextColor(Color.GRAY);
                            tv_again_price.setText("¥" + result.getNegotiated_prices());
                            ll_again_price.setVisibility(View.VISIBLE);
                            break;
                        // State 3 shows bt_zhifu labelled '支付' and makes tv_cancell visible
                        // without setting its text, so that click follows whatever label
                        // tv_cancell already had.
                        case 3:
                            Glide.with(DengdaiJiedanActivity.this).load(result.getLocksmith_info().getLocksmith_head()).error(R.mipmap.morenhead).into(iv_head_call);
                            tv_name.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_state_name.setText("待支付");
                            tv_top_state_name.setText("待支付");
                            ll_wait.setVisibility(View.GONE);
                            ll_call.setVisibility(View.VISIBLE);
                            ll_state.setVisibility(View.GONE);
                            ll_bt.setVisibility(View.VISIBLE);
                            tv_cancell.setVisibility(View.VISIBLE);
                            bt_zhifu.setText("支付");
                            tv_name_call.setText(result.getLocksmith_info().getLocksmith_name());
                            tv_score.setText(str);
                            bt_quxiao.setVisibility(View.GONE);
                            rating_bar.setStar(Float.valueOf(str));
                            if (result.getLocksmith_info().getIs_auth() == 1) {
                                tv_renzheng.setText("已认证");
                            } else {
                                tv_renzheng.setText("未认证");
                            }
                            tv_price.setText("¥" + result.getPrice().toString());
                            tv_again_price.setText("¥" + result.getNegotiated_prices());
                            ll_again_price.setVisibility(View.VISIBLE);
                            tv_phone.setText(result.getLocksmith_info().getPhonenum());
                            break;
                    }

                    // Polls the locksmith position only while the locksmith is on the way (state
                    // 2) or verifying (state 1). The first poll is after 1 s, then every 30 s.
                    // Each response replaces the polling task of the one before.
                    if (poll != null) {
                        poll.cancel();
                    }
                    // Example: a '推送' that moves the order from state 2 to 3 cancels the old poll
                    // and schedules none, so marker updates stop and iv_refresh is hidden.
                    if (result.getOrder_state() == 1 || result.getOrder_state() == 2) {
                        // The refresh button shows only while the locksmith is coming.
                        iv_refresh.setVisibility(View.VISIBLE);
                        // The task runs on the timer thread and only posts an event; it never
                        // touches a view itself.
                        timer.schedule(poll = new TimerTask() {
                                           @Override
                                           public void run() {
                                               EventBus.getDefault().post("锁匠");
                                           }
                                       }
                                , 1000
                                , 30 * 1000);
                    } else {
                        iv_refresh.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(int code, String information) {
                // Errors only toast. The views keep what the last successful response set.
                ToastUntil.showToast(DengdaiJiedanActivity.this, information);
            }
        };
        retrofitUtil.GetOrderinfoAction(new ProgressSubscriber<>(getResultOnNext, this, true), order_id);
    }

    /**
     * Its parameter type is String, so every String posted on the default bus arrives here. The
     * MAIN mode runs it on the UI thread whatever thread posted, which lets the timer task start
     * requests that later update views.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String s) {
        loghxd.e(s);
        // '锁匠' refreshes only the locksmith marker. '推送' re-renders the whole order and
        // reschedules polling. Other strings are only logged.
        if (s.equals("锁匠")) {
            GetlocksmithLocationinfoAction();
        } else if (s.equals("推送")) {
            GetOrderinfoAction();
        }
    }





    private void initmyMap(Bundle savedInstanceState) {
        // The saved state is passed to the map view whether or not location permission is held.
        mMapView.onCreate(this, savedInstanceState);

        // Both coarse and fine location must already be granted to set up the map at once.
        // Otherwise initMap waits for onRequestPermissionsResult, and mBaiduMap and mLocClient
        // stay null until then.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            //已经获得权限
            initMap();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    ACCESS_COARSE_LOCATION_REQUEST_CODE);
            //弹出权限申请对话框
        }
    }

    private void initMap() {
        // mBaiduMap is assigned only here; every method that draws on the map reads it.
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        float zoomLevel = 18f;
        //设置地图的放大比例
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(zoomLevel)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        mHandler = new Handler(Looper.getMainLooper());

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_dingwei);
        // true turns on direction for the location dot, and mCurrentMarker replaces the default
        // dot icon.
        mBaiduMap
                .setMyLocationConfigeration(new MyLocationConfiguration(

                        mCurrentMode, true, mCurrentMarker));
        // Fixes from this client go to this activity's onReceiveLocation.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //设置定位模式，高精度（网络定位，GPS定位），低功耗（网路定位），仅设备（GPS定位）
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setAddrType("all");
        //返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔时间为1000ms
        option.setScanSpan(1000);
        //返回的定位结果包含地址信息
        option.setIsNeedAddress(true);
        //返回的定位结果包含位置描述
        option.setIsNeedLocationDescribe(true);
        //返回的定位结果包含周边POI列表
        option.setIsNeedLocationPoiList(true);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);

        mLocClient.setLocOption(option);
        //开始定位
        mLocClient.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, the coarse permission since it is listed first in the
        // request: [GRANTED, DENIED] still calls initMap, while an empty array shows the toast and
        // leaves the map without its location layer.
        if (requestCode == ACCESS_COARSE_LOCATION_REQUEST_CODE) {
            //如果权限被打开
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //开启地图
                initMap();
            } else {
                Toast.makeText(this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's state into the bundle that onCreate later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-fetches the order on every start. onStop has put a fresh timer in place, so the
        // response can schedule a new poll on it.
        GetOrderinfoAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        //重新启动时启动地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        //在暂停时暂停地图
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling the timer discards poll along with any other scheduled task, so no positions
        // are requested while the screen is stopped.
        timer.cancel();
        //已取消的Timer无法再调度，onStart重新获取订单时使用新的Timer
        timer = new Timer();

    }

    Bundle mysavedInstanceState = null;

    @Override
    protected void onDestroy() {
        // Views are unbound last, after the map view that was bound with them is destroyed.
        super.onDestroy();
        // After this no posted string reaches the screen, so neither a poll nor a '推送' can start a
        // request during teardown.
        EventBus.getDefault().unregister(this);
        timer.cancel();
        //停止定位
        if (mLocClient != null) {
            // The null checks cover a run where permission was never granted, so initMap never
            // created the client or fetched the map.
            mLocClient.stop();
        }
        if (!(mBaiduMap == null)) {
            //关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (!(mMapView == null)) {
            // Nulling mMapView makes any late onReceiveLocation return at its first check.
            mMapView.onDestroy();
            mMapView = null;
        }
        if (!(mBaiduMap == null)) {
            mBaiduMap.clear();
        }
        ButterKnife.unbind(this);
    }

    /**
     * An inner class, so it can reach banner and the activity for Glide. Each instance builds one
     * banner page, bound to one URL from list.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            // Tapping a page hides the whole banner, leaving the photo row in view.
            mImageView = view.findViewById(R.id.banner_image);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    banner.setVisibility(View.GONE);
                }
            });
            return view;
        }

        /**
         * Loads the page's URL into the image view made in createView. A failed load shows
         * morenhead.
         */
        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Glide.with(DengdaiJiedanActivity.this).load(data).error(R.mipmap.morenhead).into(mImageView);
        }
    }
}
