/*
 * Lets the user build and send an order, with photos of the lock taken, cropped, compressed and
 * each one uploaded as soon as it is taken. Photos live in three structures: list holds local
 * paths for the thumbnail strip and the full-screen pager, listUpload holds the server URLs, and
 * uploaded maps each path to its URL so deleting a photo can drop its URL too. The launching
 * intent supplies a locksmith id, coordinates and a place name; with a locksmith id, that
 * locksmith's details are loaded into a panel, and leaving returns to that locksmith's page. The
 * map view and the photo library are driven from the activity's lifecycle and permission
 * callbacks. Sending takes taps on a popup panel and, when it completes, the temp photo folder is
 * cleared and the waiting screen opens.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseAvata;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseLockList;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseOrder;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithInfo;
import com.torrozo.kaixin.ui.kaixin.pop.PopIsLock;
import com.torrozo.kaixin.ui.kaixin.pop.PopType;
import com.torrozo.kaixin.until.CommonUtility;
import com.torrozo.kaixin.until.ToastUntil;
import com.torrozo.kaixin.until.glideUtil.GlideImgManager;
import com.torrozo.kaixin.upload.HttpMultipartPost;
import com.torrozo.kaixin.widget.CircleImageView;
import com.torrozo.kaixin.widget.RatingBar;
import com.xw.repo.XEditText;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FabudingdanActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.bt_hujiaokaisuo)
    Button bt_hujiaokaisuo;
    @Bind(R.id.iv_head)
    CircleImageView iv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.rating_bar)
    RatingBar rating_bar;
    @Bind(R.id.tv_year)
    TextView tv_year;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_total_score)
    TextView tv_total_score;
    @Bind(R.id.tv_distance)
    TextView tv_distance;
    @Bind(R.id.tv_place_name)
    TextView tv_place_name;
    @Bind(R.id.tv_isfansuo)
    TextView tv_isfansuo;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_suojuxiangqing)
    TextView tv_suojuxiangqing;
    @Bind(R.id.tv_jiage)
    TextView tv_jiage;
    @Bind(R.id.et_place)
    XEditText et_place;
    @Bind(R.id.et_remark)
    XEditText et_remark;
    @Bind(R.id.rv_photo)
    RecyclerView rv_photo;
    @Bind(R.id.iv_add)
    ImageView iv_add;
    @Bind(R.id.ll_master)
    LinearLayout ll_master;
    @Bind(R.id.popup_anima)
    LinearLayout popup_anima;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_des)
    TextView tv_des;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.tv_add_pic)
    TextView tv_add_pic;
    @Bind(R.id.tv_cancell)
    TextView tv_cancell;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.rl_vp)
    RelativeLayout rl_vp;
    @Bind(R.id.tv_vp)
    TextView tv_vp;
    /**
     * The empty string means no locksmith was chosen. onInitData, onClick and the order request
     * all branch on this value or send it.
     */
    private String locksmith_id = "";
    List<String> list = new ArrayList<>();//存储大图地址
    List<String> listTemp = new ArrayList<>();//裁切之后的路径
    List<String> listUpload = new ArrayList<>();//上传后的图片地址
    /**
     * The uploaded URL of each captured image path, so a deleted photo's URL can leave listUpload.
     */
    Map<String, String> uploaded = new HashMap<>();
    String resulturl = null;
    Integer sex = null;
    HttpMultipartPost post;
    /**
     * Each request method replaces its listener field on every call. Each subscriber keeps the
     * listener it was built with, so an earlier request still reports to its own listener.
     */
    private SubscriberOnNextListener getResultOnNext;//请求结果
    private SubscriberOnNextListener getResultOnNextType;//锁具类型
    private SubscriberOnNextListener getResultOnNextFabu;//发布订单
    private SubscriberOnNextListener getResultOnUpload;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    List<LatLng> polylines = new ArrayList<>();
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private MyLocationData locData;
    private float mCurrentAccuracy;
    private String place_name;
    BaiduMap mBaiduMap;
    Polyline mPolyline;
    ReverseGeoCodeResult reverseGeoCodeResult;
    boolean isFirstLoc = true;// 是否首次定位
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    @Bind(R.id.bmapView)
    MapView mMapView;
    Bundle mysavedInstanceState = null;
    private static final double DISTANCE = 0.00002;
    private static final int TIME_INTERVAL = 80;
    Marker mMoveMarker;
    Handler mHandler;
    /**
     * Called by the photo library once a capture has been cropped and compressed. listTemp is
     * cleared first and gets only this one path, so list grows by exactly one per success. The
     * photo is shown at once and uploaded in the background, and the send button only becomes
     * usable after an upload answers.
     */
    @Override
    public void takeSuccess(TResult result) {
        listTemp.clear();
        // A result whose compress path is empty is ignored, so nothing is shown or uploaded.
        if (result != null && !TextUtils.isEmpty(result.getImage().getCompressPath())) {
            listTemp.add(result.getImage().getCompressPath());
            tv_add_pic.setVisibility(View.GONE);
            loghxd.e(result.getImage().getCompressPath());
            list.addAll(listTemp);
            // The add button hides at five photos; a deletion shows it again.
            if (list.size() == 5) {
                iv_add.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // uploadAvatar2 records the returned URL under this same path, which the delete button
            // later uses as its key.
            uploadAvatar2(result.getImage().getCompressPath());//上传图片
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The photo library is created and handed the saved state before super.onCreate, and
        // onSaveInstanceState saves it first in the matching way.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        //如果locksmith_id为空
        if (getIntent().getStringExtra("locksmith_id") != null) {
            locksmith_id = getIntent().getStringExtra("locksmith_id");
        } else {
            locksmith_id = "";
        }
        //传过来的当前位置坐标
        mCurrentLat = getIntent().getDoubleExtra("mCurrentLat", 0.0);
        mCurrentLon = getIntent().getDoubleExtra("mCurrentLon", 0.0);
        place_name = getIntent().getStringExtra("place_name");
        // Seeds the App-wide chosen place with the passed name; onStart shows whatever that value
        // holds.
        App.getInstance().setchoose_place(place_name);
        setContentView(R.layout.activity_fabudingdan);
        ButterKnife.bind(this);
        mysavedInstanceState = savedInstanceState;
        // initmyMap has to follow ButterKnife.bind because it uses mMapView. initMap runs after it
        // and reads the map that initmyMap created.
        initmyMap(savedInstanceState);//地图初始化 并申请定位权限
        init();
        App.getInstance().addActivity(this);
        initMap();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for a 1000 by 1000 pixel crop made with the library's own crop tool.
     */
    private CropOptions getCropOptions() {
        int height = 1000;  // 输出高度
        int width = 1000;   // 输出宽度
        boolean withOwnCrop = true; // 是否使用自带裁切工具
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withOwnCrop);
        return builder.create();
    }

    /**
     * 设置压缩参数
     */
    private void setCompress() {
        int maxSize = 102400;//最大文件大小
        int width = 800;//压缩的宽
        int height = 800;//压缩的高度
        boolean showProgressBar = true;  //是否显示压缩进度条
        boolean enableRawFile = true; // 是否保留原图
        CompressConfig config;
        // maxSize 102400 is 100 × 1024. setMaxPixel takes the larger side, so with 800 and 800 the
        // limit is 800. enableReserveRaw keeps the uncompressed capture next to the compressed
        // copy.
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * Creates the library once, wrapped by its invocation handler so that permission checks go
     * through invoke. The compression settings are reapplied on every call. onClick uses the
     * takePhoto field directly and relies on onCreate having created it.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        setCompress();
        return takePhoto;
    }

    @Override
    protected void onInitData() {
        // Without a locksmith id, the locksmith panel is hidden and no info request is made.
        if (locksmith_id == null || locksmith_id.length() == 0) {
            ll_master.setVisibility(View.GONE);
        } else {
            GetlocksmithinfoAction();//开锁师傅信息
        }
        ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The strip and the pager both read list, so after any change to list both adapters must
        // be notified.
        adapter = new AdapterPhoto(R.layout.item_recycle_photo, list);
        rv_photo.setLayoutManager(ll);
        rv_photo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pager is refreshed before it is shown so that a photo added since the last
                // view has a page. It then jumps to the tapped thumbnail's index.
                pagerAdapter.notifyDataSetChanged();
                rl_vp.setVisibility(View.VISIBLE);
                mPager.setCurrentItem(position);
            }
        });
        initVp();

    }

    LinearLayoutManager ll;
    AdapterPhoto adapter;

    public void initVp() {
        // The gap between pages is 15 dp converted to pixels: at density 2.0 that is 30 px.
        int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);
        mPager.setPageMargin(pageMargin);
        pagerAdapter = new MpagerAdapter();
        mPager.setAdapter(pagerAdapter);
    }

    MpagerAdapter pagerAdapter = null;

    @Override
    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_cancell, R.id.tv_type, R.id.tv_place_name, R.id.tv_isfansuo, R.id.tv_suojuxiangqing, R.id.bt_hujiaokaisuo, R.id.tv_sure, R.id.tv_vp})
    public void onClick(View v) {
        // All ten clickable views come here. The intent is only used by the branches that start
        // another screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Back and cancel do the same thing. With a chosen locksmith, that locksmith's page is
            // opened with the id and coordinates, and in both cases this screen closes.
            case R.id.iv_back:
                //如果选了开锁师傅 返回开锁师傅详情页
                if (locksmith_id == null || locksmith_id.length() == 0) {
                } else {
                    intent.putExtra("locksmith_id", locksmith_id);
                    intent.putExtra("mCurrentLon", mCurrentLon);
                    intent.putExtra("mCurrentLat", mCurrentLat);
                    intent.setClass(this, MasterInfoActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tv_cancell:
                //如果选了开锁师傅 返回开锁师傅详情页
                if (locksmith_id == null || locksmith_id.length() == 0) {
                } else {
                    intent.putExtra("locksmith_id", locksmith_id);
                    intent.putExtra("mCurrentLon", mCurrentLon);
                    intent.putExtra("mCurrentLat", mCurrentLat);
                    intent.setClass(this, MasterInfoActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.iv_add:
                //拍照并裁切
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());//拍照
                break;
            case R.id.tv_type:
                //选择锁具的类型
                Getlockset_info_listAction();//获取锁具类型 然后展示
                break;
            case R.id.tv_place_name:
                //进入搜索页面 搜索地址
                intent = new Intent(this, MyPOIsearchActivity.class);
                intent.putExtra("tv_place_name", tv_place_name.getText().toString().trim());
                intent.putExtra("mCurrentLon", mCurrentLon);
                intent.putExtra("mCurrentLat", mCurrentLat);
                startActivity(intent);
                break;
            case R.id.tv_isfansuo:
                //选择是否反锁
                new PopIsLock(this, tv_isfansuo, tv_jiage).showPopupWindow(R.id.tv_isfansuo);
                break;
            case R.id.tv_suojuxiangqing:
                intent = new Intent(this, SuojuLiebiaoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sure:
            /**
             * 确认发单
             * */
                switch (tv_sure.getText().toString()) {
                    case "确认":
                        AddOrderAction();//直接发布订单
                        break;
                    case "知道了":
                        tv_title.setText("温馨提示");
                        tv_sure.setText("确认");
                        iv_pic.setImageResource(R.mipmap.wxts);
                        tv_des.setText("为保护您的合法权利，\n请拒绝现金交易！");
                        break;
                    default:
                        break;
                }
                popup_anima.setVisibility(View.GONE);
                break;
            case R.id.bt_hujiaokaisuo:
                // The check is on listUpload, not list, so at least one upload must have answered
                // before the panel opens. A photo that is still uploading does not count.
                if (listUpload == null || listUpload.size() == 0) {
                    ToastUntil.showToast(this, "请先拍锁的照片");
                    return;
                } else {
                    popup_anima.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_vp:
                //删除vp的某一张图片
                // Its uploaded URL goes too, so the order is sent without it. The add button shows
                // again below five photos.
                listUpload.remove(uploaded.get(list.remove(mPager.getCurrentItem())));
                iv_add.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                rl_vp.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends one file. On success, it appends the returned full URL to listUpload and maps the
     * local path to it. A failure only shows a toast, so that photo stays in list without a URL.
     */
    public void uploadAvatar2(String path) {
        getResultOnUpload = new SubscriberOnNextListener<ResponseAvata>() {
            @Override
            public void onNext(ResponseAvata result) {
                if (result != null) {
                    loghxd.e("uploadAvatar2    " + result.getFullurl());
                    listUpload.add(result.getFullurl());
                    uploaded.put(path, result.getFullurl());
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(FabudingdanActivity.this, message);
            }
        };
        retrofitUtil.uploadAvatar2(new ProgressSubscriber(getResultOnUpload, this, true), path);
    }

    /**
     * Loads the lock types and shows them in a popup anchored on tv_type, handing it the lock and
     * price labels too. Nothing is shown when the result is null.
     */
    public void Getlockset_info_listAction() {
        getResultOnNextType = new SubscriberOnNextListener<ResponseLockList>() {
            @Override
            public void onNext(ResponseLockList result) {
                if (result != null) {
                    new PopType(FabudingdanActivity.this, tv_type, tv_isfansuo, tv_jiage, result.getLockset_list()).showPopupWindow(R.id.tv_type);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(FabudingdanActivity.this, message);
            }
        };
        retrofitUtil.Getlockset_info_listAction(new ProgressSubscriber(getResultOnNextType, this, true));
    }

    static LocationClientOption option = new LocationClientOption(); // 创建接口参数对象

    /**
     * Requests the locksmith's details with the id and the current coordinates, passing longitude
     * before latitude, and fills the panel from the answer.
     */
    public void GetlocksmithinfoAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponselocksmithInfo>() {
            @Override
            public void onNext(ResponselocksmithInfo result) {
                if (result != null) {
                    //处理数据信息
                    Glide.with(FabudingdanActivity.this).load(result.getHead()).error(R.mipmap.morenhead).into(iv_head);
                    tv_name.setText(result.getName());//姓名
                    tv_year.setText(result.getUnlockyears() + "年");//年限
                    tv_number.setText(result.getOrdercount() + "单");//开锁单数
                    // The score is formatted to one decimal, and the same string feeds the rating
                    // bar so the number and the stars agree: 4.76 gives "4.8".
                    DecimalFormat myformat = new DecimalFormat("0.0");
                    String str = myformat.format(result.getScore().floatValue());
                    tv_total_score.setText(str);//评分
                    rating_bar.setStar(Float.valueOf(str));
                    // Under 1000, the distance is shown as returned, followed by m. Otherwise its
                    // whole-number part is divided by 1000 and shown with two decimals: 1500 gives
                    // "1.50km".
                    if (result.getDistance().intValue() < 1000) {
                        tv_distance.setText(result.getDistance() + "m");//距离
                    } else if (result.getDistance().intValue() >= 1000) {
                        //保留2位小数！
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                        String distanceKm = df.format(result.getDistance().intValue() / 1000f);//返回的是String类型的
                        tv_distance.setText(distanceKm + "km");//距离
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(FabudingdanActivity.this, message);
            }
        };
        retrofitUtil.GetlocksmithinfoAction(new ProgressSubscriber(getResultOnNext, this, true), locksmith_id, String.valueOf(mCurrentLon), String.valueOf(mCurrentLat));
    }

    /**
     * Sends the order with the place label, the trimmed detail address and remark, the
     * coordinates, the static lockset_id and is_lock, the uploaded URLs as a JSON array, and the
     * locksmith id, which is empty when none was chosen.
     */
    public void AddOrderAction() {
        getResultOnNextFabu = new SubscriberOnNextListener<ResponseOrder>() {
            // There is one intent per request: onNext puts the order id into it, and onCompleted
            // starts the waiting screen with it.
            Intent intent = new Intent();

            @Override
            public void onNext(ResponseOrder result) {
                if (result != null) {
                    intent.putExtra("order_id", result.getOrder_id());
                    App.getInstance().setOrderID(result.getOrder_id());
                }
            }

            @Override
            public void onCompleted() {
                //清空临时文件夹
                CommonUtility.deleteDir(Environment.getExternalStorageDirectory() + File.separator + "/temp/");
                intent.setClass(FabudingdanActivity.this, DengdaiJiedanActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(FabudingdanActivity.this, message);
            }
        };
        retrofitUtil.AddOrderAction(new ProgressSubscriber(getResultOnNextFabu, this, true),
                tv_place_name.getText().toString(), et_place.getText().toString().trim(),
                String.valueOf(mCurrentLon), String.valueOf(mCurrentLat),
                lockset_id, is_lock, et_remark.getText().toString().trim(),
                gson.toJson(listUpload), locksmith_id);
    }

    /********
     * 地图设置区域
     *******************/
    //是否反锁 是否拆锁
    public static String lockset_id = "";
    /**
     * These fields are static, so they are shared by every instance and reachable from other
     * classes. lockset_id and is_lock are read when the order is sent.
     */
    public static Float lock_price = 0f;
    public static Float price = 0f;
    public static Integer is_lock = 0;

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * On each fix, updates the coordinates, the accuracy and the map's location data. Only the
         * first fix recenters the map at zoom 18 (guarded by isFirstLoc). Only the first fix that
         * carries a street name replaces tv_place_name (guarded by isfirst).
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) return;
            //取得当前的定位数据信息
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccuracy = location.getRadius();
            //取得当前方向信息
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            //并显示在地图上
            mBaiduMap.setMyLocationData(locData);
            //如果是第一次启动定位
            if (isFirstLoc) {
                //则设置为false 表示已经定位过了
                isFirstLoc = false;
                //然后以当前定位的位置作为地图的中心
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            //地区名称
            if (location.getStreet() != null && location.getStreet().length() != 0 && isfirst) {
                place_name = location.getStreet();//街道名称
                tv_place_name.setText(place_name);
                isfirst = false;
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Kept apart from isFirstLoc because a fix may arrive without a street; the label is set from
     * the first fix that has one.
     */
    boolean isfirst = true;

    /**
     * The map view gets its onCreate call here, before initMap reads its map. Location permission
     * is requested when either coarse or fine is missing, and both are always asked for under
     * request code 0.
     */
    private void initmyMap(Bundle savedInstanceState) {
        mMapView.onCreate(this, savedInstanceState);
        /*************动态申请定位权限******************/
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_COARSE_LOCATION_REQUEST_CODE);
        }
    }

    private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 0;

    /***
     * 初始化地图
     */
    private void initMap() {
        // Turns on the location layer with a custom icon at the coordinates from the intent,
        // centers the map there at zoom 18, and shows the passed place name.
        mBaiduMap = mMapView.getMap();
        //不显示地图缩放控件（按钮控制栏）
        mMapView.showZoomControls(false);
        mHandler = new Handler(Looper.getMainLooper());
        //支持定位  第一种模式：普通定位
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationEnabled(true);
        //定位图标
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei);
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        locData = new MyLocationData.Builder().direction(mCurrentDirection).latitude(mCurrentLat).longitude(mCurrentLon).build();
        mBaiduMap.setMyLocationData(locData);
        LatLng ll = new LatLng(mCurrentLat, mCurrentLon);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        tv_place_name.setText(place_name);
    }

    /**
     * 选择权限允许或拒绝的接口回调函数
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, decides whether the denial toast appears.
        if (requestCode == ACCESS_COARSE_LOCATION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
            }
        }
        // Every result also goes to the photo library, which resumes the call kept by invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the photo library's state first, then the activity's, then the map's.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);//保存地图状态
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is driven through the activity's resume and pause here.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Runs on every return to this screen, so a place stored in App since the last visit replaces
     * the label. A null or empty value leaves the label as it is.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //显示选择的地址
        if (App.getInstance().getchoose_place() != null && App.getInstance().getchoose_place().length() != 0) {
            tv_place_name.setText(App.getInstance().getchoose_place());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears two App-wide photo paths, switches off the location layer, destroys the map view
        // and nulls it so the location listener drops later fixes, and then clears the map.
        super.onDestroy();
        App.getInstance().setSelectPathTemp(null);
        App.getInstance().setUpdataPath(null);
        if (mBaiduMap != null) {
            //关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        //销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        // Unbound last, since unbinding nulls mMapView.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onResload() {

    }

    @Override
    protected void setMyViewClick() {

    }


    /**
     * Full-screen pages over the same list the thumbnail strip uses.
     */
    public class MpagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows list, which takeSuccess and the delete button change.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Each page is a new PhotoView with zoom gestures turned off, scaled to fit; tapping
            // it closes the overlay.
            PhotoView view = new PhotoView(FabudingdanActivity.this);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_vp.setVisibility(View.GONE);
                }
            });
            view.disenable();//禁用图片手势缩放
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideImgManager.glideLoader(FabudingdanActivity.this, list.get(position), view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is made anew after a change, so a deleted photo's page is not shown again.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
