/*
 * Shows nearby locksmiths as round head-picture markers on a Baidu map and as a pull-to-refresh
 * list, and opens the detail, order, message, profile and new-order screens. A position reaches
 * mCurrentLat and mCurrentLon in three ways: from the first location fix, from the map centre
 * after a move ends, or from a reverse geocode of that centre. Each of these leads to
 * GetlocksmithlistAction. The request's callbacks move the answer from listtemp into list, rebuild
 * or notify the adapter and redraw one marker per entry. As a result, list, index, count and
 * isloadmore are state shared by refresh, load-more, map moves and those callbacks. Starting the
 * screen also checks for an app update, sends the push registration id and then updates the
 * unread-message dot.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNewsCount;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseUpdate;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithList;
import com.torrozo.kaixin.until.ImageControl;
import com.torrozo.kaixin.until.ToastUntil;
import com.torrozo.kaixin.until.UpdateManager;
import com.torrozo.kaixin.widget.CircleImageView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map-status, location and geocoder listener. All three are registered in initMap,
 * which runs only once location permission is granted.
 */
public class MainActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, BDLocationListener, OnGetGeoCoderResultListener {
    /**
     * Used for the single permission request, which asks for coarse and fine location together.
     * onRequestPermissionsResult matches on this code.
     */
    private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 0;

    @Bind(R.id.tv_ditu)
    TextView tv_ditu;
    @Bind(R.id.tv_liebiao)
    TextView tv_liebiao;
    @Bind(R.id.tv_didian)
    TextView tv_didian;
    @Bind(R.id.tv_yijiankaixin)
    TextView tv_yijiankaixin;
    @Bind(R.id.tv_dingdan)
    TextView tv_dingdan;
    @Bind(R.id.tv_my)
    TextView tv_my;
    @Bind(R.id.iv_message)
    ImageView iv_message;
    @Bind(R.id.iv_refresh)
    ImageView iv_refresh;
    @Bind(R.id.iv_dingdan)
    ImageView iv_dingdan;
    @Bind(R.id.iv_my)
    ImageView iv_my;
    @Bind(R.id.Bottom_ll_dingdan)
    LinearLayout Bottom_ll_dingdan;
    @Bind(R.id.Bottom_ll_my)
    LinearLayout Bottom_ll_my;
    @Bind(R.id.fl_refresh_tab)
    FrameLayout fl_refresh_tab;
    @Bind(R.id.rv_master)
    RecyclerView rv_master;
    @Bind(R.id.springView)
    SpringView springView;

    /**
     * Entries shown by both the adapter and the markers. setAdapter hands this same list object to
     * AdapterMaster, and both marker clicks and item clicks read an entry back from it by
     * position.
     */
    public List<ResponselocksmithInfo> list = new ArrayList<ResponselocksmithInfo>();
    /**
     * Counts the marker drawings. A head picture that arrives after a newer drawing has started
     * adds no marker, so each locksmith is marked once.
     */
    int markerRound = 0;
    /**
     * Holds the latest answer between onNext and onCompleted. onCompleted appends it to list, and
     * onError empties it.
     */
    public List<ResponselocksmithInfo> listtemp = new ArrayList<ResponselocksmithInfo>();
    AdapterMaster adapter;
    LinearLayoutManager ll;
    CircleImageView imageView;

    /**
     * Paging window sent with each list request. Refresh and map moves reset it to 0 and 10.
     * Load-more moves index to the old count and adds 10 to count, so two load-mores after a
     * refresh send 10,20 and then 20,30.
     */
    int index = 0;
    int count = 10;
    /**
     * Decides what an answer does. True appends the answer to list and notifies the adapter; false
     * clears list and builds a new adapter.
     */
    boolean isloadmore = false;
    /**
     * Stays true until the first list answer or error arrives. While it is true, every location
     * fix with a non-zero position sends another list request.
     */
    boolean isfirst=true;

    @Bind(R.id.id_tv_point)
    ImageView id_tv_point;
    @Bind(R.id.iv_dingwei)
    ImageView iv_dingwei;
    @Bind(R.id.iv_ditu)
    ImageView iv_ditu;
    @Bind(R.id.iv_liebiao)
    ImageView iv_liebiao;
    @Bind(R.id.bmapView)
    MapView mMapView;
    BaiduMap mBaiduMap;

    /**
     * Icon for the my-location layer, loaded from R.mipmap.touming in initMap.
     */
    BitmapDescriptor mCurrentMarker;
    ArrayList<BitmapDescriptor> listbd = new ArrayList<BitmapDescriptor>();
    Marker mMoveMarker = null;
    LocationClient mLocClient;
    Handler mHandler;
    Polyline mPolyline = null;
    List<LatLng> polylines = new ArrayList<LatLng>();


    private MyLocationConfiguration.LocationMode mCurrentMode;
    private float mCurrentAccuracy;
    private MyLocationData locData;

    private String city;
    private Double lastX = 0.0;
    private LatLng locationLatLng;
    /**
     * Position sent with list requests and passed on to the detail and new-order screens. A value
     * of 0.0 in either field means no position has been taken yet; onReceiveLocation checks for
     * this before requesting.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Street name from the last successful reverse geocode. It stays empty until a geocode
     * succeeds.
     */
    private String place_name = "";

    private GeoCoder geoCoder;
    ReverseGeoCodeResult reverseGeoCodeResult;
    /**
     * True until the first location fix has centred the map. The refresh button sets it back to
     * true, so the next fix recentres the map and takes its position again.
     */
    boolean isFirstLoc = true;
    private UpdateManager mUpdateManager;
    private SubscriberOnNextListener getResultOnNext;
    private SubscriberOnNextListener getResultOnNextmessagenum;
    private SubscriberOnNextListener getResultOnNextChannelID;
    private SubscriberOnNextListener getResultOnNextupdateInfo;


    Bundle mysavedInstanceState = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mysavedInstanceState = savedInstanceState;
        // The map has to be set up before init(), because onInitData registers a marker listener
        // on mBaiduMap.
        initmyMap(savedInstanceState);
        init();
        App.getInstance().addActivity(this);

        // The update check can open LoginActivity and finish this screen when no update is offered
        // and no token is stored.
        updateInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so the unread-message dot is refreshed each
        // time the screen comes back to the front.
        PushChannelIdFromUser();

    }


    @Override
    protected void onInitData() {
         loghxd.e(  "JPushInterface chenenalid  "+ JPushInterface.getRegistrationID(this));

        springView.setType(SpringView.Type.FOLLOW);
        ll = new LinearLayoutManager(this);


        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Both pull actions wait 1000 ms on a Handler tied to the calling thread's looper
                // before they change the paging state and send the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        index = 0;
                        count = 10;
                        isloadmore = false;
                        // list and the markers stay as they are until the answer replaces both.
                        GetlocksmithlistAction();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves the window forward by 10. With index 0 and count 10, the request
                        // sends index 10 and count 20, and the answer is appended to list.
                        index = count;
                        count = count+10;
                        isloadmore = true;
                        GetlocksmithlistAction();

                    }
                }, 1000);


            }
        });
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));


        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {
                //获得marker中的数据


                Intent intent=new Intent();
                // The marker's "index" extra is its position in list, set when the marker was
                // added. Every change of list draws the markers anew.
                intent.putExtra("locksmith_id", list.get(marker.getExtraInfo().getInt("index")).getId());
                // These are the same extras as a list item click, so MasterInfoActivity receives
                // the locksmith id together with the current position and street name.
                intent.putExtra("mCurrentLon", mCurrentLon);
                intent.putExtra("mCurrentLat", mCurrentLat);
                intent.putExtra("place_name", place_name);
                intent.setClass(MainActivity.this, MasterInfoActivity.class);
                startActivity(intent);

                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
    }

    @Override
    protected void onResload() {



    }

    @Override
    protected void setMyViewClick() {

    }

    @OnClick({R.id.iv_refresh, R.id.tv_ditu, R.id.tv_liebiao,  R.id.iv_message, R.id.Bottom_ll_dingdan, R.id.Bottom_ll_my,R.id.tv_yijiankaixin})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // One handler serves all seven bound clicks and tells them apart by view id.
        switch (v.getId()) {
            case R.id.iv_refresh:
                // Only arms the next location fix to recentre the map; no request is sent from
                // here.
                isFirstLoc=true;
                break;

            case R.id.tv_ditu:

                // Map tab: highlights its title and underline and shows the map, the centre pin
                // and the refresh button.
                tv_ditu.setTextColor(getResources().getColor(R.color.top_select));
                tv_liebiao.setTextColor(getResources().getColor(R.color.top_select_no));
                iv_liebiao.setVisibility(View.INVISIBLE);
                iv_ditu.setVisibility(View.VISIBLE);
                mMapView.setVisibility(View.VISIBLE);
                iv_dingwei.setVisibility(View.VISIBLE);
                fl_refresh_tab.setVisibility(View.VISIBLE);


                break;
            case R.id.tv_liebiao:

                // List tab: the map and its controls are set to GONE rather than INVISIBLE, so
                // they give up their layout space to the list.
                tv_ditu.setTextColor(getResources().getColor(R.color.top_select_no));
                tv_liebiao.setTextColor(getResources().getColor(R.color.top_select));
                iv_liebiao.setVisibility(View.VISIBLE);
                iv_ditu.setVisibility(View.INVISIBLE);
                mMapView.setVisibility(View.GONE);
                iv_dingwei.setVisibility(View.GONE);

                fl_refresh_tab.setVisibility(View.GONE);


                break;

            case R.id.iv_message:

                intent.setClass(this, MessageActivity.class);
                startActivity(intent);

                break;

            case R.id.Bottom_ll_dingdan:

                intent.setClass(this, DingdanLieBiaoActivity.class);
                startActivity(intent);

                break;
            case R.id.Bottom_ll_my:
                intent.setClass(this, PersonInfoActivity.class);
                startActivity(intent);

                break;

            case R.id.tv_yijiankaixin:
                // Passes the current position and street name on to the new-order screen through
                // openActivity.
                Bundle b = new Bundle();
                b.putDouble("mCurrentLon", mCurrentLon);
                b.putDouble("mCurrentLat", mCurrentLat);
                b.putString("place_name", place_name);
                openActivity(FabudingdanActivity.class, b);
                break;
        }


    }
    /**
     * 接口，网络请求获取
     */
    public void PushChannelIdFromUser() {
        // The unread-message count is fetched next whether sending the id succeeds or fails. Only
        // a failure shows a toast.
        getResultOnNextChannelID = new SubscriberOnNextListener<ResponseNull>() {
            @Override
            public void onNext(ResponseNull result) {
            }

            @Override
            public void onCompleted() {
                GetNewsysMsgCountAction();

            }

            @Override
            public void onError(int code, String message) {
                GetNewsysMsgCountAction();
                ToastUntil.showToast(MainActivity.this,message);

            }
        };
        // Sends the push registration id for this device.
        retrofitUtil.PushChannelIdFromUser(new ProgressSubscriber<>(getResultOnNextChannelID, this, true),
               JPushInterface.getRegistrationID(this));


    }


    /**
     * 接口，获取未读消息数量
     */
    public void GetNewsysMsgCountAction() {

        getResultOnNextmessagenum = new SubscriberOnNextListener<ResponseNewsCount>() {
            @Override
            public void onNext(ResponseNewsCount result) {
                if (result != null) {

                    // A count above zero shows the dot; zero or less hides it.
                    if (result.getCount()>0) {
                        id_tv_point.setVisibility(View.VISIBLE);
                    } else {
                        id_tv_point.setVisibility(View.GONE);
                    }


                }
            }


            @Override
            public void onCompleted() {



            }

            @Override
            public void onError(int code, String message) {
                // Only this exact error message hides the dot. Any other error leaves the dot as
                // it was.
                if (message.equals("当前用户无未读消息")) {
                    id_tv_point.setVisibility(View.GONE);
                }

            }
        };
        retrofitUtil.GetNewsysMsgCountAction(new ProgressSubscriber<>(getResultOnNextmessagenum, this, true));
    }



    /**
     * 接口，网络请求获取
     */
    public void GetlocksmithlistAction() {


        // A new listener is built on every call and stored in a shared field. An answer that is
        // not a load-more replaces list, so overlapping requests leave each locksmith listed once.
        getResultOnNext = new SubscriberOnNextListener<ResponselocksmithList>() {
            @Override
            public void onNext(ResponselocksmithList result) {
                // listtemp is emptied first, so a null answer leaves nothing to append. Otherwise
                // listtemp now refers to the answer's own list.
                listtemp.clear();
                    if (result!=null) {
                      listtemp=result.getLocksmithlist();
                    }
                isfirst=false;

            }

            @Override
            public void onCompleted() {

                // Stops the header or footer animation of whichever pull started this request.
                springView.onFinishFreshAndLoad();
                if (!isloadmore) {
                    list.clear();
                }
                list.addAll(listtemp);
                if (isloadmore) {
                    if (adapter!=null) {
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // Each non-load-more answer gets a fresh adapter over list.
                    setAdapter();
                }


                // The markers are drawn anew for every entry in list, replacing the earlier ones.
                mBaiduMap.clear();
                final int round = ++markerRound;
                for (int i=0;i<list.size();i++){
                    final int indexmap=i;
                    // Each entry's head picture is loaded as a centre-cropped bitmap. Its marker
                    // is added only when the picture arrives, so markers appear one at a time and
                    // in any order.
                    Glide.with(MainActivity.this)
                            .load(list.get(i).getHead())
                            .asBitmap()
                            .centerCrop()
                            .error(R.mipmap.morenhead)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    // A failed load falls back to the R.mipmap.morenhead error
                                    // drawable, so that entry still gets a marker.
                                    onResourceReady(((BitmapDrawable) errorDrawable).getBitmap(), null);
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Example: one answer draws round n and a later answer draws
                                    // round n+1. A picture from round n that arrives after that
                                    // returns here.
                                    if (round != markerRound) {
                                        return;
                                    }
                                    try {
                                        loghxd.e(indexmap);
                                        // Shrinks the picture to 120 by 120 and cuts an oval from
                                        // it before it becomes the marker icon.
                                        BitmapDescriptor bd = BitmapDescriptorFactory.
                                                fromBitmap(ImageControl.getOvalBitmap(ImageControl.resizeBitmap(resource, 120, 120)));
                                        // Latitude and longitude arrive as text. A value that is
                                        // not a number throws here, is caught below, and that
                                        // entry gets no marker.
                                        LatLng llA = new LatLng(Double.valueOf(list.get(indexmap).getLatitude()), Double.valueOf(list.get(indexmap).getLongitude()));
                                        Bundle b=new Bundle();
                                        b.putInt("index", indexmap);
                                        // indexmap goes into the marker's extra info so the marker
                                        // click can find the entry. Every marker is given zIndex 9
                                        // and is draggable.
                                        MarkerOptions markerOptions = new MarkerOptions().position(llA).icon(bd).zIndex(9).draggable(true).extraInfo(b);
                                        mBaiduMap.addOverlay(markerOptions);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            });

                }


            }

            @Override
            public void onError(int code, String message) {
                // The pull animation is stopped and isfirst is cleared here too, so a failing
                // first request is not repeated on every location fix.
                springView.onFinishFreshAndLoad();
                isfirst=false;
                listtemp.clear();
                // listtemp was just emptied, so this adds nothing. list keeps its current entries,
                // and on a non-load-more request a new adapter is built over them.
                list.addAll(listtemp);
                if (isloadmore) {
                    if (adapter!=null) {
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    setAdapter();
                }

                // Markers are redrawn from whatever list still holds, the same way as after a
                // success.
                mBaiduMap.clear();
                final int round = ++markerRound;
                for (int i=0;i<list.size();i++){
                    final int indexmap=i;
                    Glide.with(MainActivity.this)
                            .load(list.get(i).getHead())
                            .asBitmap()
                            .centerCrop()
                            .error(R.mipmap.morenhead)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    onResourceReady(((BitmapDrawable) errorDrawable).getBitmap(), null);
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    if (round != markerRound) {
                                        return;
                                    }
                                    try {

                                        BitmapDescriptor bd = BitmapDescriptorFactory.
                                                fromBitmap(ImageControl.getOvalBitmap(ImageControl.resizeBitmap(resource, 120, 120)));
                                        LatLng llA = new LatLng(Double.valueOf(list.get(indexmap).getLatitude()), Double.valueOf(list.get(indexmap).getLongitude()));
                                        Bundle b=new Bundle();
                                        b.putInt("index", indexmap);
                                        MarkerOptions markerOptions = new MarkerOptions().position(llA).icon(bd).zIndex(9).draggable(true).extraInfo(b);
                                        mBaiduMap.addOverlay(markerOptions);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            });

                }
                // The error message is shown, and the unread count is refreshed as it is after the
                // channel-id call.
                ToastUntil.showToast(MainActivity.this,message);
                GetNewsysMsgCountAction();


            }
        };
        // Sends the paging window and the current position, longitude first, all as text.
        retrofitUtil.GetlocksmithlistAction(new ProgressSubscriber<>(getResultOnNext, this, true),
                index, count, String.valueOf(mCurrentLon), String.valueOf(mCurrentLat));

    }





    private void setAdapter() {
        // Each call builds a new adapter bound to list. That is why load-more only notifies the
        // existing adapter instead of calling this.
        adapter = new AdapterMaster(R.layout.item_recycle_master, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                mIntent.setClass(MainActivity.this, MasterInfoActivity.class);
                // position is used directly as an index into list.
                mIntent.putExtra("locksmith_id", list.get(position).getId());
                mIntent.putExtra("mCurrentLon", mCurrentLon);
                mIntent.putExtra("mCurrentLat", mCurrentLat);
                mIntent.putExtra("place_name", place_name);
                startActivity(mIntent);
            }
        });
        rv_master.setLayoutManager(ll);
        rv_master.setAdapter(adapter);

    }



    /**
     * 地图状态改变相关接口
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {


        // Each finished map move makes the new centre the search position. The markers are
        // removed, the my-location data is set to the centre, and the list is requested again from
        // the first page.
        mBaiduMap.clear();
        LatLng cenpt = mapStatus.target;
        locData = new MyLocationData.Builder()
                .latitude(cenpt.latitude)
                .longitude(cenpt.longitude)
                .build();
        mCurrentLat = cenpt.latitude;
        mCurrentLon = cenpt.longitude;
        mBaiduMap.setMyLocationData(locData);
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(cenpt);
        // The reverse geocode result triggers another list request, so a map move usually causes
        // two list requests; the later answer replaces the earlier one's list.
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        index = 0;
        count = 10;
        isloadmore = false;
        // list is emptied before the request, so it stays empty until the answer arrives.
        list.clear();
        GetlocksmithlistAction();




    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish().
        finish();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        reverseGeoCodeResult = result;
        // A failed search has no location, so only a found address moves the centre.
        if (reverseGeoCodeResult != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            mCurrentLat = result.getLocation().latitude;
            mCurrentLon = result.getLocation().longitude;
            // The street becomes place_name, which is passed to the detail and new-order screens,
            // and the full address fills tv_didian.
            place_name = result.getAddressDetail().street;
            tv_didian.setText(result.getAddress());
            // Resets to the first page and requests again using the location from the geocode
            // result rather than the raw map centre.
            index = 0;
            count = 10;
            isloadmore = false;
            mBaiduMap.clear();
            list.clear();
            GetlocksmithlistAction();

        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // map view 销毁后不在处理新接收的位置



        if (location == null || mMapView == null)
            return;

        // Only the first fix after start, or after the refresh button, moves the map. Later fixes,
        // one per second, reach only the isfirst check below.
        if (isFirstLoc) {
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            mCurrentAccuracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centres the map on the fix at zoom 18, with animation.
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            city = location.getCity();
            tv_didian.setText(location.getStreet());


        }
        // Before the first list answer, every fix with a known position sends a request. With
        // fixes each second, several requests can go out before one answers.
        if (isfirst){
            if (mCurrentLon!=0.0&&mCurrentLat!=0.0){
                GetlocksmithlistAction();
            }

        }

    }




    /**
     * 判断权限的意思并初始化地图
     */
    private void initmyMap(Bundle savedInstanceState) {
        // MapView.onCreate runs before getMap, and both happen whatever the permission state. This
        // way mBaiduMap is set before onInitData adds its marker listener.
        mMapView.onCreate(this,savedInstanceState);
        mBaiduMap = mMapView.getMap();

        // Location starts at once only when both permissions are already granted. Otherwise both
        // are requested, and initMap waits for the answer.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initMap();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    ACCESS_COARSE_LOCATION_REQUEST_CODE);
        }

    }

    /**
     * 初始化我需要的东西
     */
    private void initMap() {
        // Fetches the map again, because initMap also runs from onRequestPermissionsResult.
        mBaiduMap = mMapView.getMap();

        //地图相关
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(18.0f)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        mHandler = new Handler(Looper.getMainLooper());
        mMapView.showZoomControls(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Turns on the my-location layer that setMyLocationData feeds in onReceiveLocation and
        // onMapStatusChangeFinish.
        mBaiduMap.setMyLocationEnabled(true);



        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.touming);
        // Uses NORMAL mode with direction shown and the icon from R.mipmap.touming.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker));
        //地图相关


        //定位相关
        mLocClient = new LocationClient(this);

        // Fixes are delivered to this activity's onReceiveLocation.
        mLocClient.registerLocationListener(this);


        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setAddrType("all");
        // bd09ll coordinates are the map's own system, so fixes are placed on the map without
        // conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 1000 ms gives a repeated fix every second rather than a single fix.
        option.setScanSpan(1000); // 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
        // Address output is turned on because onReceiveLocation reads the city and street from
        // each fix.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        mLocClient.setLocOption(option);

        mLocClient.start();

        //逆地编码相关
        geoCoder = GeoCoder.newInstance();
        // Reverse geocode results come back to onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);

        // 设置地图状态监听器
        mBaiduMap.setOnMapStatusChangeListener(this);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACCESS_COARSE_LOCATION_REQUEST_CODE:
                // Only the first result, for coarse location, is checked. A refusal leaves the
                // screen without a location client, geocoder or map-status listener.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initMap();
                } else {
                    Toast.makeText(this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view receives each activity lifecycle call forwarded to it: state saving here,
        // resume and pause below, and destroy in onDestroy.
        mMapView.onSaveInstanceState(outState);
    }

    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    protected void onStop() {

        super.onStop();

    }

    protected void onDestroy() {

        super.onDestroy();

        // Each object is null-checked because initMap may never have run if permission was
        // refused. Locating stops before the map view is destroyed.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }

        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        // Unbinding last: it nulls mMapView, which the map's own destroy above still needed.
        ButterKnife.unbind(this);
    }



    /**
     * 接口，网络请求获取
     */
    public void updateInfo() {

        getResultOnNextupdateInfo = new SubscriberOnNextListener<ResponseUpdate>() {
            @Override
            public void onNext(ResponseUpdate result) {
                if (result != null) {
                    // The update and force flags are compared with the text "true"; any other
                    // value, including null, counts as false.
                    if (TextUtils.equals(result.getUpdate(),"true")) {
                        // The new version given to UpdateManager is the installed version code
                        // plus one, as text; for example, version code 12 gives "13".
                        mUpdateManager=new UpdateManager(MainActivity.this,result.getDownload(), String.valueOf(getVersioncode(MainActivity.this)+1));
                        // A forced update records isForce as 1 and shows showNoticeDialog2.
                        // Otherwise isForce is 0 and checkUpdateInfo runs.
                        if (TextUtils.equals(result.getForce(),"true")) {
                            App.getInstance().setisForce(1);
                            mUpdateManager.showNoticeDialog2();
                        }else{
                            App.getInstance().setisForce(0);
                            mUpdateManager.checkUpdateInfo();
                        }

                    } else {

                        // The token is checked only when no update is offered. A missing or empty
                        // token sends the user to LoginActivity and closes this screen.
                        if (App.getInstance().getAut() == null || App.getInstance().getAut().length() == 0) {
                            Intent intent = new Intent();
                            intent.setClass(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                }
            }

            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(MainActivity.this, message);
                // On error, as in onNext, login is opened only when no token is stored.
                if (App.getInstance().getAut() == null || App.getInstance().getAut().length() == 0) {

                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        };
        // Sends the installed version name, the platform text "android", an empty string and "1".
        retrofitUtil.updateInfo(new ProgressSubscriber<>(getResultOnNextupdateInfo, this, true), getVersionname(this), "android", "", "1");
    }
}
