/*
 * Runs the registration screen. The user picks an avatar from the gallery with cropping through
 * TakePhoto, and the image is uploaded at once; its returned URL is kept in the App singleton. A
 * tap on tv_verfi requests an SMS code and, once the request completes, starts a 60-second resend
 * countdown. The area is picked in AreaInfoActivity, and its names and ids come back through App
 * fields that onStart displays. Registration checks only that the phone and code are filled, then
 * sends all fields. On success it stores the auth value and opens MainActivity. The App avatar and
 * selection fields are cleared on success and in onDestroy. The area list fetched at data
 * initialisation is cached in ACache.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.area.AreaInfoActivity;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.cache.ACache;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.httpuntil.Constant;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseAvata;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseNull;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseRegister;
import com.torrozo.kaixin.until.StringUtils;
import com.torrozo.kaixin.until.ToastUntil;
import com.torrozo.kaixin.upload.HttpMultipartPost;
import com.torrozo.kaixin.widget.CircleImageView;
import com.xw.repo.XEditText;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.bt_zhuce)
    Button bt_zhuce;

    @Bind(R.id.et_phone)
    XEditText et_phone;

    @Bind(R.id.et_idcadrd)
    XEditText et_idcadrd;
    @Bind(R.id.et_verify)
    XEditText et_verify;

    @Bind(R.id.tv_area)
    TextView tv_area;

    @Bind(R.id.tv_verfi)
    TextView tv_verfi;

    @Bind(R.id.ll_touxiang)
    LinearLayout ll_touxiang;

    @Bind(R.id.iv_head)
    CircleImageView iv_head;

    @Bind(R.id.et_name)
    XEditText et_name;
    /**
     * Each request builds a new listener and stores it in its field, replacing the previous one.
     */
    private SubscriberOnNextListener getResultOnNext;
    private SubscriberOnNextListener getResultOnUpload;
    private SubscriberOnNextListener getResultOnNextVerfi;
    private SubscriberOnNextListener getResultOnNextArea;
    HttpMultipartPost post;

    private ACache mCache = null;
    String resulturl = null;

    /**
     * The countdown runs 60,000 ms with a tick every 1,000 ms. During it the resend label shows
     * the remaining seconds and is not clickable.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_verfi != null) {
                // Integer division drops the fraction: 42,700 ms remaining shows as 42.
                tv_verfi.setText("重发短信" + "(" + millisUntilFinished / 1000 + ")");
                if (tv_verfi != null) {
                    tv_verfi.setClickable(false);
                }
            }
        }

        @Override
        public void onFinish() {
            if (tv_verfi != null) {
                // Ticks only turn clickability off. onFinish turns it back on and also sets
                // enabled, restoring the label's normal state.
                tv_verfi.setEnabled(true);
                tv_verfi.setText("重发短信");
                tv_verfi.setClickable(true);
            }
        }

    };

    @Override
    protected void onInitData() {
        // The area list is requested once when data is initialised. It is cached for use outside
        // this class and not read back here.
        GetAreaInfoAction();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The area shows only when all three names are non-empty. Because onStart runs again on
        // return from AreaInfoActivity, a new selection appears then. The names are joined without
        // separators.
        if(!StringUtils.isEmpty(App.getInstance().getPrivincename())&&!StringUtils.isEmpty(App.getInstance().getCityname())&&!StringUtils.isEmpty(App.getInstance().getCountyname())){
            tv_area.setText(App.getInstance().getPrivincename()+App.getInstance().getCityname()+App.getInstance().getCountyname());
        }
    }

    @Override
    protected void onResload() {

    }

    @Override
    protected void setMyViewClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks on a destroyed screen. Clearing the App fields keeps a
        // later registration from reusing this avatar or selection.
        timer.cancel();
        App.getInstance().setUpdataPath(null);
        App.getInstance().setSelectPathTemp(null);
        App.getInstance().setSelectPath(null);
    }

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    public void takeSuccess(TResult result) {
        // With a non-null path, the local file is shown in iv_head at once and uploaded in
        // parallel. The upload callback later stores the server URL.
        if (result.getImage().getOriginalPath() != null) {
            loghxd.e(result.getImage().getOriginalPath());
            iv_head.setImageURI(Uri.parse("file://" + result.getImage().getOriginalPath()));
            uploadAvatar2(result.getImage().getOriginalPath());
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
        // WAIT means a permission request is pending. The param is saved so
        // onRequestPermissionsResult can resume the same TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets the bundle first so its saved state, such as a pending image Uri, is
        // restored along with the activity.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        mCache = ACache.get(this);
        // Views are bound after setContentView, so the layout exists when the ViewBinder looks
        // them up.
        ButterKnife.bind(this);
        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery and crop results must reach TakePhoto, which turns them into takeSuccess,
        // takeFail or takeCancel calls.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The invokeParam saved by invoke is handed back so a granted permission continues the
        // original pick.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Crops output a fixed 1000×1000 image. withOwnCrop set to true selects TakePhoto's built-in
     * cropper.
     */
    private CropOptions getCropOptions() {
        int height = 1000;
        int width = 1000;

        boolean withOwnCrop = true;

        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setOutputX(width).setOutputY(height);

        builder.setWithOwnCrop(withOwnCrop);
        return builder.create();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // The instance is created lazily once. It is wrapped by TakePhotoInvocationHandler so its
        // calls pass through invoke for permission checks.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @OnClick({R.id.tv_verfi, R.id.tv_area, R.id.bt_zhuce, R.id.ll_touxiang})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_verfi:
                // trim() never returns null, so only an empty trimmed phone number blocks the code
                // request.
                if (et_phone.getText().toString().trim() == null || et_phone.getText().toString().trim().length() == 0) {
                    ToastUntil.showToast(this, "请先输入手机号");
                } else {
                    GetRegister_V_code_Action();
                }
                break;
            case R.id.ll_touxiang:
                // Each pick gets a new file under /temp on external storage, named by the current
                // milliseconds. The parent folder is created if absent.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // takePhoto is used directly here. That works because onCreate already created it
                // through getTakePhoto.
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                break;
            case R.id.tv_area:
                intent.setClass(this, AreaInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_zhuce:
                // The phone is checked before the code, and one toast names the first empty field.
                // Name, ID, area and avatar are not checked here.
                if (et_phone.getText().toString().trim() == null || et_phone.getText().toString().trim().length() == 0) {
                    ToastUntil.showToast(RegistActivity.this, "请先输入手机号");
                } else {
                    if (et_verify.getText().toString().trim() == null || et_verify.getText().toString().trim().length() == 0) {
                        ToastUntil.showToast(RegistActivity.this, "请先输入验证码");
                    } else {
                        UserRegisterAction();
                    }
                }
                break;

        }
    }

    /**
     * The avatar URL is whatever uploadAvatar2 last stored in App. It is null if no upload has
     * finished yet.
     */
    public void UserRegisterAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponseRegister>() {
            @Override
            public void onNext(ResponseRegister result) {
                if (result != null) {
                    // A null result leaves the stored auth value unchanged, but onCompleted still
                    // navigates to MainActivity.
                    App.getInstance().setAut(result.getAut());
                }
            }
            @Override
            public void onCompleted() {
                // On success the countdown is stopped, the shared avatar and selection fields are
                // cleared, and the screen is replaced by MainActivity.
                timer.cancel();
                App.getInstance().setUpdataPath(null);
                App.getInstance().setSelectPathTemp(null);
                App.getInstance().setSelectPath(null);
                Intent intent = new Intent();
                intent.setClass(RegistActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(RegistActivity.this, message);
            }
        };
        // Sends the uploaded avatar, the ID, the name and the picked area. Argument order must
        // match APIFactory.UserRegisterAction.
        retrofitUtil.UserRegisterAction(new ProgressSubscriber<ResponseRegister>(getResultOnNext, this, true),
                App.getInstance().getUpdataPath(), et_phone.getText().toString().trim(), et_verify.getText().toString().trim(),
                et_idcadrd.getText().toString().trim(), et_name.getText().toString().trim(),
                App.getInstance().getPrivinceid(), App.getInstance().getCityid(), App.getInstance().getCountyid());
    }

    public void uploadAvatar2(String path) {
        getResultOnUpload = new SubscriberOnNextListener<ResponseAvata>() {
            @Override
            public void onNext(ResponseAvata result) {
                //上传头像返回路径
                if (result != null) {
                    loghxd.e("uploadAvatar2    " + result.getFullurl());
                    // This URL is what UserRegisterAction later sends. A failed upload leaves the
                    // previous value in place.
                    App.getInstance().setUpdataPath(result.getFullurl());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(RegistActivity.this, message);
            }
        };

        retrofitUtil.uploadAvatar2(new ProgressSubscriber<ResponseAvata>(getResultOnUpload, this, true), path);
    }

    public void GetAreaInfoAction() {
        getResultOnNextArea = new SubscriberOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody result) {
                if (result != null) {
                    try {
                        // result.string() consumes the body, so it can be read only once. Read
                        // errors land in the IOException branch.
                        JSONObject jsonObject = new JSONObject(result.string());
                        int ret = jsonObject.getInt("ret");
                        // Only a ret equal to Constant.SUCCESS caches pld.area under
                        // "AreaResponseObject". Otherwise nothing is written.
                        if (ret == Constant.SUCCESS) {
                            mCache.put("AreaResponseObject", jsonObject.getJSONObject("pld").getJSONArray("area"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            // Area fetch errors are ignored silently, so no area list is cached.
            @Override
            public void onError(int code, String message) {
            }
        };

        retrofitUtil.GetAreaInfoAction(new ProgressSubscriber<ResponseBody>(getResultOnNextArea, this, true));
    }

    public void GetRegister_V_code_Action() {
        getResultOnNextVerfi = new SubscriberOnNextListener<ResponseNull>() {
            @Override
            public void onNext(ResponseNull result) {
            }

            @Override
            public void onCompleted() {
                // The countdown starts only after the server accepts the request. On error the
                // label stays clickable for a retry.
                timer.start();
            }

            @Override
            public void onError(int code, String message) {
                ToastUntil.showToast(RegistActivity.this, message);
            }
        };
        retrofitUtil.GetRegister_V_code_Action(new ProgressSubscriber<ResponseNull>(getResultOnNextVerfi, this, true),
                et_phone.getText().toString().trim());

    }
}
