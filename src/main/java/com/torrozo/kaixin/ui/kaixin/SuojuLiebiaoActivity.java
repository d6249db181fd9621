/*
 * Shows the server's lock list page in a WebView and turns a tap on a lock into the native detail
 * screen. A link with a lockset_id query parameter starts SuojuInfoActivity with that id, and
 * other http links load in the same WebView. The back image and the hardware back key both go
 * through finishPG. finishPG steps back through the WebView history before it closes the screen.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.RetrofitHttpUtil;

public class SuojuLiebiaoActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.wv_suoju)
    WebView wv_suoju;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suojuliebiao);
        ButterKnife.bind(this);
        init();
        WebSettings settings = wv_suoju.getSettings();
        // JavaScript is enabled, and the wide viewport and overview mode fit the page to the
        // screen width.
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm
                .NARROW_COLUMNS);

        wv_suoju.loadUrl(RetrofitHttpUtil.BASE_URL_OFFICAL + "/wechat/Locks_list.html");
        // Returning true tells the WebView that the app handled the URL itself. Returning false
        // lets the WebView load the URL as it normally would.
        wv_suoju.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        boolean flag = false;
                        // a lock's link carries its lockset_id: its detail screen opens
                        Uri uri = Uri.parse(url);
                        // Opaque URIs such as mailto: have no query to read, so they go straight
                        // on to the scheme check.
                        String lockset_id = uri.isHierarchical() ? uri.getQueryParameter("lockset_id") : null;
                        if (lockset_id != null) {
                            startActivity(new Intent(SuojuLiebiaoActivity.this, SuojuInfoActivity.class)
                                    .putExtra("lockset_id", lockset_id));
                            return true;
                        }
                        // http(s) links stay inside this WebView
                        if (!(!url.startsWith("http") &
                                !url.startsWith("https"))) {
                            // This is reached for any URL that begins with "http", which also
                            // covers "https". Any other scheme falls through with flag still
                            // false.
                            flag = true;
                            // Loading the URL here and returning true keeps the page inside
                            // wv_suoju instead of handing it to another app.
                            view.loadUrl(url);
                        }
                        return flag;
                    }
                });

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

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishPG();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back key is consumed every time, so it never reaches the default handling that
        // closes the activity; finishPG decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            flag = true;
            finishPG();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Example: after two http links have been followed from the list, two back presses return to
     * the list page and a third finishes the activity.
     */
    public void finishPG() {
        if (wv_suoju.canGoBack())
            wv_suoju.goBack();
        else
            finish();
    }
}
