// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhoto (library not served): take a picture with the camera or
// pick one from the gallery, crop it, optionally compress it, and report to a TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Starts the camera; the cropped picture is written to outPutUri. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Starts a gallery pick; the cropped picture is written to outPutUri. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Compress each picture with this config (null: no compression). */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
