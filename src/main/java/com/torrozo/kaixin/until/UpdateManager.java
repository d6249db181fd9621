/*
 * Both dialogs lead to download(force), where force marks the update that cannot be refused.
 * download resolves the address and shows a progress dialog. It then runs the blocking request on
 * a thread named apk-download, where save streams the body to a file and posts percentages back.
 * The outcome is posted to the main thread, which closes the dialog, does nothing if the call was
 * cancelled, and otherwise installs the file or calls failed. In the forced case, failed shows the
 * forced dialog again, so the user loops between retries until a download succeeds.
 */
package com.torrozo.kaixin.until;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.torrozo.kaixin.server.Router;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Offers a newer build: checkUpdateInfo() lets the user update now or later, showNoticeDialog2()
 * only now. Updating downloads the package on a background thread behind a progress dialog into
 * the app's own files folder, then hands it to the package installer.
 */
public class UpdateManager {

    /**
     * The MIME type the view intent needs for the package installer to take the file.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context mContext;
    private final String downloadUrl;
    private final String version;
    /**
     * The download thread posts progress and results here, because dialogs may only be touched on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    private ProgressDialog progressDialog;
    /**
     * The newest download's call; the progress dialog's cancel listener cancels whatever this
     * holds.
     */
    private Call call;

    public UpdateManager(Context context, String downloadUrl, String version) {
        this.mContext = context;
        this.downloadUrl = downloadUrl;
        this.version = version;
    }

    /**
     * The optional update: now, or later (which just closes the dialog).
     */
    public void checkUpdateInfo() {
        new AlertDialog.Builder(mContext)
                .setTitle("版本更新")
                .setMessage("发现新版本，是否现在更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Not forced: the progress dialog can be cancelled, and a failure only
                        // toasts.
                        download(false);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The forced update: the only way out of the dialog is updating.
     */
    public void showNoticeDialog2() {
        new AlertDialog.Builder(mContext)
                .setTitle("版本更新")
                .setMessage("发现新版本，请更新后使用")
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        download(true);
                    }
                })
                .show();
    }

    private void download(final boolean force) {
        final File apk = apkFile();
        final Request request;
        try {
            // An address that can't be parsed or resolved against Router.BURL throws here, or
            // inside resolve. That counts as a failure before any progress dialog appears.
            request = new Request.Builder().url(resolve(downloadUrl)).build();
        } catch (RuntimeException e) {
            failed(force);
            return;
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        // Back press can stop only the optional download; a touch outside never closes the dialog.
        progressDialog.setCancelable(!force);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (call != null) {
                    // Cancelling makes the blocking execute or body read fail on the thread; the
                    // isCanceled check below then skips both install and failure handling.
                    call.cancel();
                }
            }
        });
        progressDialog.show();
        // Kept in a final local so the thread and its result check this download's call, even if
        // call is later replaced.
        final Call current = client.newCall(request);
        call = current;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    // execute blocks this thread; any IOException, including one caused by
                    // cancelling, ends as not ok.
                    ok = save(current.execute(), apk);
                } catch (IOException e) {
                    ok = false;
                }
                final boolean done = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A cancelled download ends quietly, with no toast and no forced retry
                        // dialog.
                        if (current.isCanceled()) {
                            return;
                        }
                        if (done) {
                            install(apk);
                        } else {
                            failed(force);
                        }
                    }
                });
            }
        }, "apk-download").start();
    }

    /**
     * Writes the body to file, updating the dialog's percentage; false unless the whole body was
     * written from a successful reply.
     */
    private boolean save(Response response, File file) throws IOException {
        try {
            ResponseBody body = response.body();
            // A non-2xx reply or missing body returns false before any file is opened; the outer
            // finally still closes the response.
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            // contentLength is -1 when the server sends no length; the percentage is then never
            // posted and the bar stays at 0.
            long total = body.contentLength();
            long read = 0;
            byte[] buf = new byte[8192];
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    read += n;
                    if (total > 0) {
                        // Worked in long, so read*100 can't overflow on large files: read 500000
                        // of total 2000000 gives 50000000/2000000 = 25.
                        final int percent = (int) (read * 100 / total);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    progressDialog.setProgress(percent);
                                }
                            }
                        });
                    }
                }
            } finally {
                out.close();
            }
            return true;
        } finally {
            response.close();
        }
    }

    private void failed(boolean force) {
        ToastUntil.showToast(mContext, "下载失败，请重试");
        if (force) {
            // A forced update that fails shows the forced dialog again, so retrying is the only
            // way on.
            showNoticeDialog2();
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private File apkFile() {
        // The app's own external downloads folder, or the internal cache when external storage
        // gives no folder. For version "2.1" the file is kaixin_2.1.apk, and an earlier file of
        // that name is overwritten.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = mContext.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "kaixin_" + version + ".apk");
    }

    /**
     * A relative download address is taken against the server's base address.
     */
    private static String resolve(String url) {
        // parse returns null for text without an http or https scheme, so a relative path like
        // "apk/app.apk" falls through and is resolved against Router.BURL.
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute.toString();
        }
        return HttpUrl.get(Router.BURL).resolve(url).toString();
    }
}
