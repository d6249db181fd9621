package com.torrozo.kaixin.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.torrozo.kaixin.data.reteofit.retrofituntil.APIFactory;
import com.torrozo.kaixin.until.MyLogger;

/**
 * Base of the app's screens: the shared logger, network client and Gson, the status-bar helper
 * field, opening screens, the installed version, and the init() order the screens follow.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    /**
     * These are per-instance fields, so every screen gets its own Gson and the shared logger and
     * client.
     */
    protected MyLogger loghxd = MyLogger.hxdLog();
    protected APIFactory retrofitUtil = APIFactory.getInstance();
    protected Gson gson = new Gson();
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs onInitData, onResload and setMyViewClick, in that order.
     */
    protected void init() {
        // Subclasses call init themselves, after setContentView and their findViewById calls.
        // onInitData comes first so views and adapters exist when onResload fills them; clicks are
        // wired last.
        onInitData();
        onResload();
        setMyViewClick();
    }

    protected abstract void onInitData();

    protected abstract void onResload();

    protected abstract void setMyViewClick();

    @Override
    public abstract void onClick(View v);

    /**
     * String events; screens that register on the event bus override this.
     */
    public void onEventMainThread(String s) {
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // Without a bundle the screen starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The installed versionName, "" if the package can't be read.
     */
    public String getVersionname(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The installed versionCode, 0 if the package can't be read.
     */
    public int getVersioncode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask for the basic package fields only, which include versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup for the app's own package is mapped to null, which the callers turn into
            // "" or 0.
            return null;
        }
    }
}
