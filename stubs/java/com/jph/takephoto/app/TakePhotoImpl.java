// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhotoImpl (library not served): starts the camera
// (ACTION_IMAGE_CAPTURE writing to a file in the activity's cache dir, EXTRA_OUTPUT) or a gallery pick (ACTION_PICK of
// image/*) for a result; on the result it reads the picture (the capture file, else the returned uri or thumbnail),
// crops it centred to the CropOptions' output size (or aspect), writes it as JPEG to the caller's uri, compresses it
// when a CompressConfig is set (longest side to maxPixel, then JPEG quality down until the file fits maxSize) into the
// activity's cache dir, and calls takeSuccess with the original (cropped) and compressed paths; takeCancel when the
// pick was cancelled, takeFail on errors. Everything runs on the calling (main) thread.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    public static final int REQUEST_CODE_CAPTURE = 1001;
    public static final int REQUEST_CODE_GALLERY = 1002;

    private static final String KEY_OUT_URI = "com.jph.takephoto.outUri";
    private static final String KEY_CROP = "com.jph.takephoto.crop";
    private static final String KEY_COMPRESS = "com.jph.takephoto.compress";
    private static final String KEY_CAPTURE_FILE = "com.jph.takephoto.captureFile";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private File captureFile;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP);
        CompressConfig saved = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS);
        if (saved != null) {
            compressConfig = saved;
        }
        String capture = savedInstanceState.getString(KEY_CAPTURE_FILE);
        captureFile = capture != null ? new File(capture) : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
        outState.putSerializable(KEY_CROP, cropOptions);
        outState.putSerializable(KEY_COMPRESS, compressConfig);
        outState.putString(KEY_CAPTURE_FILE, captureFile != null ? captureFile.getAbsolutePath() : null);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The stub ignores showCompressDialog; TakePhoto's own implementation shows a progress
        // dialog while it compresses when this flag is true.
        compressConfig = config;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File dir = new File(cacheDir(), "takephoto");
        if (!dir.exists() && !dir.mkdirs()) {
            listener.takeFail(TResult.of((TImage) null), "cannot make " + dir);
            return;
        }
        captureFile = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        start(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        captureFile = null;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_CODE_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of((TImage) null), "no app to handle " + intent.getAction());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_CAPTURE && requestCode != REQUEST_CODE_GALLERY) {
            return;
        }
        File rawCapture = requestCode == REQUEST_CODE_CAPTURE ? captureFile : null;
        captureFile = null;
        if (resultCode != Activity.RESULT_OK) {
            deleteQuietly(rawCapture);
            listener.takeCancel();
            return;
        }
        if (outPutUri == null) {
            deleteQuietly(rawCapture);
            listener.takeFail(TResult.of((TImage) null), "no pick is waiting for this result");
            return;
        }
        Bitmap picked;
        try {
            picked = readPicked(rawCapture, data);
        } catch (IOException e) {
            picked = null;
        }
        deleteQuietly(rawCapture);
        if (picked == null) {
            listener.takeFail(TResult.of((TImage) null), "the picture could not be read");
            return;
        }
        // TakePhoto's own implementation hands the picture to a crop screen, the system one or its
        // own when withOwnCrop is set, where the user picks the region. This stub shows no screen
        // and always takes the centred region.
        Bitmap cropped = crop(picked, cropOptions);
        File original;
        try {
            original = writeOriginal(cropped);
        } catch (IOException e) {
            listener.takeFail(TResult.of((TImage) null), "the picture could not be written: " + e.getMessage());
            return;
        }
        TImage image = TImage.of(original.getAbsolutePath());
        if (compressConfig != null) {
            try {
                File compressed = compress(cropped, compressConfig, original.getName());
                image.setCompressPath(compressed.getAbsolutePath());
                if (!compressConfig.isEnableReserveRaw()) {
                    deleteQuietly(original);
                }
            } catch (IOException e) {
                listener.takeFail(TResult.of(image), "the picture could not be compressed: " + e.getMessage());
                return;
            }
        }
        listener.takeSuccess(TResult.of(image));
    }

    /** The capture file when the camera wrote it, else the returned uri, else the returned thumbnail. */
    private Bitmap readPicked(File rawCapture, Intent data) throws IOException {
        if (rawCapture != null && rawCapture.isFile() && rawCapture.length() > 0) {
            return decode(Uri.fromFile(rawCapture));
        }
        if (data != null && data.getData() != null) {
            return decode(data.getData());
        }
        if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        return null;
    }

    /** Decodes the picture, halving it while it stays at least as large as the crop or compression needs. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = open(uri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        in = open(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private int sampleSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return 1;
        }
        int sample = 1;
        if (cropOptions != null && cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            while (width / (sample * 2) >= cropOptions.getOutputX() && height / (sample * 2) >= cropOptions.getOutputY()) {
                sample *= 2;
            }
        } else if (compressConfig != null && compressConfig.getMaxPixel() > 0) {
            while (Math.max(width, height) / (sample * 2) >= compressConfig.getMaxPixel()) {
                sample *= 2;
            }
        }
        return sample;
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /** Centre crop to the output size; with only an aspect, to that aspect at the picture's own size; else as is. */
    static Bitmap crop(Bitmap src, CropOptions options) {
        if (options == null) {
            return src;
        }
        int outX = options.getOutputX();
        int outY = options.getOutputY();
        double ratio;
        if (outX > 0 && outY > 0) {
            ratio = outX / (double) outY;
        } else if (options.getAspectX() > 0 && options.getAspectY() > 0) {
            ratio = options.getAspectX() / (double) options.getAspectY();
        } else {
            return src;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = (int) Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = (int) Math.round(h * ratio);
        }
        cw = Math.max(1, Math.min(w, cw));
        ch = Math.max(1, Math.min(h, ch));
        Bitmap region = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (outX > 0 && outY > 0 && (cw != outX || ch != outY)) {
            region = Bitmap.createScaledBitmap(region, outX, outY, true);
        }
        return region;
    }

    /** Writes the cropped picture to the caller's uri (a file there, or through the content resolver). */
    private File writeOriginal(Bitmap bitmap) throws IOException {
        File target;
        OutputStream out;
        if ("file".equals(outPutUri.getScheme())) {
            target = new File(outPutUri.getPath());
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot make " + parent);
            }
            out = new FileOutputStream(target);
        } else {
            File dir = new File(cacheDir(), "takephoto");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            target = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(target);
        }
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG encoding failed");
            }
        } finally {
            out.close();
        }
        if (!"file".equals(outPutUri.getScheme())) {
            OutputStream copy = activity.getContentResolver().openOutputStream(outPutUri);
            if (copy != null) {
                InputStream in = new FileInputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        copy.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                    copy.close();
                }
            }
        }
        return target;
    }

    /** Longest side down to maxPixel, then JPEG quality down in steps of 5 until the bytes fit maxSize. */
    private File compress(Bitmap bitmap, CompressConfig config, String originalName) throws IOException {
        Bitmap scaled = bitmap;
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (config.getMaxPixel() > 0 && longest > config.getMaxPixel()) {
            double scale = config.getMaxPixel() / (double) longest;
            scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, (int) Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, (int) Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (config.getMaxSize() > 0 && bytes.size() > config.getMaxSize() && quality > 5) {
            quality -= 5;
            bytes.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = new File(activity.getCacheDir(), "takephoto/compress");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        int dot = originalName.lastIndexOf('.');
        String base = dot > 0 ? originalName.substring(0, dot) : originalName;
        File target = new File(dir, base + "_compressed.jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return target;
    }

    private File cacheDir() {
        File external = activity.getExternalCacheDir();
        return external != null ? external : activity.getCacheDir();
    }

    private static void deleteQuietly(File file) {
        if (file != null && file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }
}
