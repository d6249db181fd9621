package com.torrozo.kaixin.ui.zjy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.torrozo.kaixin.until.MyLogger;

/**
 * Base of the profile-editing and area screens: init() runs onResload(), toasts, opening a screen
 * (brought back to the front if it is already open, closing the screens above it), and TakePhoto
 * wired to this activity's lifecycle and permission results.
 */
public abstract class BaseActivity extends Activity implements TakePhoto.TakeResultListener, InvokeListener {

    protected MyLogger loghxd = MyLogger.hxdLog();

    /**
     * Created on first use, which is onCreate before super, so it exists for every later callback.
     */
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the activity's own.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    protected void init() {
        onResload();
    }

    /**
     * Each screen's own setup, run by init().
     */
    protected abstract void onResload();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens cls; an instance already in the task comes to the front and the screens above it
     * close, so the area picks end on the profile screen that started them.
     */
    public void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes each TakePhoto call through invoke() first, which checks the
            // permissions that call needs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before the activity's own state, mirroring onCreate, where it restores first.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to TakePhoto first.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Completes the call that invoke() parked with WAIT, using the invokeParam saved there.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Kept only while waiting for the user's answer; any other type needs no resume.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * The take results only log here; screens that need the picture override them.
     */
    @Override
    public void takeSuccess(TResult result) {
        loghxd.e("takeSuccess");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        loghxd.e("takeFail " + msg);
    }

    @Override
    public void takeCancel() {
        loghxd.e("takeCancel");
    }
}
