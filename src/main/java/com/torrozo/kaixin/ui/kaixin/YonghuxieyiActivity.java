/*
 * Shows the user agreement from a bundled HTML page and lets the user agree or decline. onInitData
 * sets up the WebView and ties the agree button's enabled state to the checkbox. Agreeing opens
 * the registration screen and declining opens the login screen. Either way this screen then
 * finishes, so it does not stay on the back stack behind the next one.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.widget.ReboundScrollView;

/***
 * 用户协议
 */
public class YonghuxieyiActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Bind(R.id.wv_xieyi)
    WebView wv_xieyi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xieyi);
        ButterKnife.bind(this);
        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void setMyViewClick() {

    }

    /**
     * The target screen is chosen by the clicked button's id. finish follows startActivity, so
     * back from the next screen does not return here.
     */
    @OnClick({R.id.bt_quxiao, R.id.bt_sure})
    @Override
    public void onClick(View v) {
        // A new Intent is made for each click. For an id that matches neither case it is left
        // unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bt_quxiao://取消

                intent.setClass(YonghuxieyiActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.bt_sure://同意
                intent.setClass(YonghuxieyiActivity.this, RegistActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Bind(R.id.bt_sure)
    Button bt_sure;

    @Bind(R.id.bt_quxiao)
    Button bt_quxiao;

    @Bind(R.id.tv_xieyi)
    TextView tv_xieyi;


    @Bind(R.id.rb_check)
    CheckBox rb_check;

    @Bind(R.id.ll_footer)
    LinearLayout ll_footer;

    @Bind(R.id.scrollView)
    ReboundScrollView scrollView;

    @Override
    protected void onInitData() {
        // WebView setup has to happen before loadUrl, so the page is laid out with these settings.
        WebSettings webSettings = wv_xieyi.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        // Wide viewport is on but overview mode is off, so the page is not zoomed out to fit its
        // whole width at first.
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//适应内容大小
        //调用loadUrl方法为WebView加入链接
        wv_xieyi.loadUrl("file:///android_asset/xieyi.html");
        // The client is set right after loadUrl. Links are only followed later, from inside the
        // page, so it is already in place by then.
        wv_xieyi.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页链接在当前WebView中打开
                if (url.startsWith("http") | url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        // The checkbox alone decides whether agree can be pressed. The button's starting enabled
        // state comes from the layout, not from this code.
        rb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loghxd.e (isChecked);
                bt_sure.setEnabled(isChecked);
            }
        });
    }

    @Override
    protected void onResload() {

    }
}
