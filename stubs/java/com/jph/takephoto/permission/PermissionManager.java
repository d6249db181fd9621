// Stand-in for TakePhoto's com.jph.takephoto.permission.PermissionManager (library not served): a pick (onPick... call)
// needs the camera and storage permissions; when one is missing it asks for them and the call waits for the answer.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    /**
     * The library also has separate results for a denial of only the camera or only storage. Here
     * any denial is DENIED.
     */
    public enum TPermissionType {
        GRANTED,
        DENIED,
        WAIT,
        NOT_NEED
    }

    /** Request code of the permission request made here. */
    public static final int REQUEST_CODE_PERMISSIONS = 2000;

    private static final String[] NEEDED = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionManager() {
    }

    /** NOT_NEED for calls that pick nothing; GRANTED when held; else asks for the missing ones and answers WAIT. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        if (method == null || !method.getName().startsWith("onPick")) {
            return TPermissionType.NOT_NEED;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return TPermissionType.GRANTED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<String>();
        for (String permission : NEEDED) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        activity.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE_PERMISSIONS);
        return TPermissionType.WAIT;
    }

    /** NOT_NEED for another request's answer; GRANTED when all were granted, else DENIED. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /** GRANTED: the waiting call goes on. DENIED: takeFail. Otherwise nothing. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        // Unlike the library, no toast tells the user about a denial or failure; only the listener
        // hears of it.
        if (type == TPermissionType.GRANTED) {
            if (invokeParam == null) {
                return;
            }
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (IllegalAccessException e) {
                listener.takeFail(TResult.of((TImage) null), e.toString());
            } catch (InvocationTargetException e) {
                listener.takeFail(TResult.of((TImage) null), String.valueOf(e.getCause()));
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(TResult.of((TImage) null), "camera or storage permission denied");
        }
    }
}
