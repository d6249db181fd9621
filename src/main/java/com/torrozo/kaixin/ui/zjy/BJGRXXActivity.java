/*
 * Runs a screen for editing the user's profile: name, ID number, region and avatar. onCreate binds
 * the views, registers with EventBus and builds the photo dialog, and onResload loads the current
 * profile into the views and into the region ids and head URL kept as fields. Events then change
 * those fields: a String event starts a gallery pick or a capture with crop, a successful pick is
 * uploaded and its URL stored, and three region events set the province, city and district. tv_bc
 * checks the ID number and sends all stored values, and a success reply closes the screen.
 */
package com.torrozo.kaixin.ui.zjy;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.httpuntil.Constant;
import com.torrozo.kaixin.server.CommonCallback;
import com.torrozo.kaixin.server.Router;
import com.torrozo.kaixin.server.bean.EditUserInfoAction;
import com.torrozo.kaixin.server.bean.GetUserInfoAction;
import com.torrozo.kaixin.server.bean.TakePhotoBean;
import com.torrozo.kaixin.server.req.EditUserInfoActionSend;
import com.torrozo.kaixin.server.req.GetUserInfoActionSend;
import com.torrozo.kaixin.ui.zjy.city.GetAreaInfoTEXT;
import com.torrozo.kaixin.ui.zjy.city.ShengActivity;
import com.torrozo.kaixin.until.glideUtil.GlideImgManager;
import com.torrozo.kaixin.widget.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BJGRXXActivity extends BaseActivity {

    private SubscriberOnNextListener getResultOnNextinfo;

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.iv_tx)
    CircleImageView iv_tx;
    @Bind(R.id.iv_name)
    EditText iv_name;
    @Bind(R.id.iv_are)
    TextView iv_are;
    @Bind(R.id.iv_phone)
    TextView iv_phone;
    @Bind(R.id.iv_sfz)
    EditText iv_sfz;
    TakePhtotDialog takePhtotDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bjgrxx);
        // Registering here lets the region and photo events reach this screen; onDestroy
        // unregisters so the bus lets go of it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        takePhtotDialog = new TakePhtotDialog(this);//手机头像的dialog
        toolbar_title.setText("编辑个人信息");
        init();
    }

    @OnClick(R.id.iv_bac)
    void iv_bac() {
        finish();
    }

    @OnClick(R.id.iv_tx)
    void iv_tx() {//弹出dialog选择图片头像
        takePhtotDialog.show();
    }

    @OnClick(R.id.iv_are)
    void iv_are() {//选择地址
        openActivity(ShengActivity.class);
    }

    @OnClick(R.id.tv_bc)
    void tv_bc() {//判断是否符合要求
        String nameStr = iv_name.getText().toString();//姓名
        String sfz = iv_sfz.getText().toString();//身份证
        // Saving only goes ahead when the ID number is well formed.
        if (isLegalId(sfz)) {

            // The region ids and head URL come from the last profile load or later events; until
            // one sets them the ids stay 0 and fileUrl stays null.
            EditUserInfoAction(new EditUserInfoActionSend.PrmBean()//保存编辑信息
                    .setCity(tv_shiid).setCounty(tv_quid)
                    .setProvince(tv_shengid).setHead(fileUrl)
                    .setIdcard(sfz).setUser_name(nameStr));

        } else {
            showToast("请输入正确的身份证号");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResload() {
        GetUserInfoAction();//个人信息
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        takePhtotDialog.dismiss();//关闭头像选择的dialog
        // A file name built from the current time gives each crop output its own file, and the
        // parent folder is created the first time it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // The labels are matched as literal strings, so the posted text must equal one exactly;
        // any other value only closes the dialog.
        switch (event) {
            case "拍照":
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                break;
            case "视频":
                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                break;
            case "取消":
                break;
        }
    }

    private CropOptions getCropOptions() {
        // Equal aspect and output values of 100 request a square crop of 100 by 100.
        int height = 100;
        int width = 100;
        boolean withOwnCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withOwnCrop);
        return builder.create();
    }

    /**
     * Region ids sent on save; they stay 0 until a profile load or a region event sets them.
     */
    int tv_shengid = 0;
    int tv_shiid = 0;
    int tv_quid = 0;
    String fileUrl;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetAreaInfoTEXT.PldBean.AreaBeanX.ProvinceBean event) {

        // The province and city events only store an id and a name; the shown address is rebuilt
        // only when the district event arrives.
        tv_shengid = event.getAid();
        shengStr = event.getAname();
    }

    /**
     * Starting empty keeps the joined address free of a literal "null".
     */
    String shengStr = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean.CityBean event) {

        tv_shiid = event.getAid();
        shiStr = event.getAname();
    }

    String shiStr = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean.AreaBean event) {
        tv_quid = event.getAid();
        quStr = event.getAname();
        // Names are joined with no separator, so A, B and C show as ABC, and a level whose event
        // did not arrive again keeps its earlier name.
        iv_are.setText(shengStr + shiStr + quStr);
    }

    String quStr = "";

    @Override
    public void takeCancel() {
        super.takeCancel();
        showToast("takeCancel");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        showToast("takeFail");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showToast("takeSuccess");
        // Only the first image of the result is uploaded, read from its original path.
        File file = new File(result.getImages().get(0).getOriginalPath());
        // The file is posted as a multipart field named photos, and the avatar on screen changes
        // only when the reply comes back.
        OkHttpUtils.post()
                .addFile("photos", file.getName(), file)
                .url(Router.URLuploadPIC)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("上传失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {//上传图片路径
                        TakePhotoBean takePhotoBean = new Gson().fromJson(response, TakePhotoBean.class);
                        // A save tapped before this reply arrives still sends the previous
                        // fileUrl, since tv_bc reads the field at tap time.
                        fileUrl = takePhotoBean.getFullurl();//图片路径拿到
                        GlideImgManager.glideLoader(BJGRXXActivity.this, fileUrl, iv_tx);//加载头像
                    }
                });
    }




    public void EditUserInfoAction(EditUserInfoActionSend.PrmBean prmBean) {//保存编辑修改信息
        Router.Common(new Gson().toJson(new EditUserInfoActionSend().setPrm(prmBean)), this).execute(
                new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        EditUserInfoAction response = new Gson().fromJson(bean, EditUserInfoAction.class);
                        // Only Constant.SUCCESS closes the screen; any other ret shows the
                        // server's message and keeps the edits on screen.
                        if (response.getRet() == Constant.SUCCESS) {
                            showToast("保存成功");
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    public void GetUserInfoAction() {//获取我的信息
        Router.Common(new Gson().toJson(new GetUserInfoActionSend().setPrm(new GetUserInfoActionSend.PrmBean())),
                this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {
                // Unlike the save reply, this reply is applied without checking ret.
                GetUserInfoAction response = new Gson().fromJson(bean, GetUserInfoAction.class);

                iv_name.setText(response.getPld().getUser_name());//1姓名
                iv_sfz.setText(response.getPld().getId_number());//2身份证
                iv_phone.setText(response.getPld().getPhone_num());//3手机号
                iv_are.setText(response.getPld().getAddress());//4地址
                // Storing the head and ids here means a save with no new picks sends the current
                // values back.
                fileUrl = response.getPld().getHead();//5图像头像
                tv_shengid = response.getPld().getProvince();//6地址省
                tv_shiid = response.getPld().getCity();//7地址市
                tv_quid = response.getPld().getCounty();//8地址区
                // If the image cannot be loaded, the morenhead image is shown.
                Glide.with(BJGRXXActivity.this).load(fileUrl).error(R.mipmap.morenhead).into(iv_tx);//9头像照片
            }
        });
    }

    /**
     * Accepts 15 digits, or 17 digits followed by a digit or X; upper-casing first lets a trailing
     * lowercase x pass, while a 16-digit string fails.
     */
    public static boolean isLegalId(String id) {
        return id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)");
    }//判断身份证号是否符合规则
}
