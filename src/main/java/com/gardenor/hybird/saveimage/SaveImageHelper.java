/*
 * Saves or shares an image that a web page points to, given either as a URL fetched with the HTTP
 * client or Glide, or as comma-separated base64 text such as a data URL. Public entry points set
 * imageUrl and then pick a target file. Saves go to a timestamped JPEG under DCIM once the storage
 * permission is held or granted through a dialog; shares go to a fixed share file that is
 * overwritten. saveFromUrl or copyFileToGallery writes into that target on one lazily started
 * worker thread, and each outcome reaches the listener on the UI thread. imageUrl, imageFile and
 * imageUri hold only the latest operation's state, so each new call replaces them.
 */
package com.gardenor.hybird.saveimage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.IoUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.HttpRequest;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.StoragePaths;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import network.callback.BitmapCallback;
import okhttp3.Call;
import okhttp3.Response;
import permission.PermissionRequester;

/**
 * 保存图片文件的工具类
 */
public class SaveImageHelper extends BaseLifecycle {

    private FragmentActivity activity;
    private WebView webView;
    /**
     * imageFile and imageUri name the current write target and are set only by createDcimFile or
     * prepareShareFile; saveFromUrl fails early while imageUri is still null.
     */
    private File imageFile;
    private Uri imageUri;
    private String imageUrl;
    private SaveImageListener listener;
    // 线程信息
    private HandlerThread workerThread;
    /**
     * Created together with workerThread in runOnWorker and cleared of pending tasks in onDestroy.
     */
    private Handler workerHandler;

    public SaveImageHelper(FragmentActivity activity, WebView webView, @Nullable SaveImageListener listener) {
        super(activity);
        // The long-press binding and every dialog use these two, so a null one throws here instead
        // of failing later.
        if (webView == null || activity == null) {
            throw new IllegalArgumentException(ResourceUtil.getLocalizedString("hybird_parameter_error"));
        }
        this.activity = activity;
        this.webView = webView;
        this.listener = listener;
    }

    /**
     * 保存图片
     */
    public void saveImage(String url) {
        // Rejects empty input and text that is neither a URL nor at least two comma-separated
        // parts, before any permission dialog appears.
        if (!isValidImageSource(url)) {
            reportError(ResourceUtil.getLocalizedString("hybird_save_pic_error_tpis1"));
            return;
        }

        this.imageUrl = url;
        // true means the image is downloaded as soon as the DCIM file exists.
        saveImageFile(true);
    }

    /**
     * 分享图片
     */
    public void shareImageChecked(String url) {

        if (!isValidImageSource(url)) {
            reportError(ResourceUtil.getLocalizedString("hybird_save_pic_error_tpis1"));
            return;
        }

        // 先显示加载框，再保存文件
        PromptManager.showProgressDialog(activity);
        // Sharing writes into the fixed share file with no storage-permission check and no
        // media-scan broadcast. The progress dialog shown above is closed by writeBitmap on
        // success or by reportError on failure.
        this.imageUrl = url;

        // 保存分享路径
        prepareShareFile();

        // 取图片
        saveFromUrl(false);
    }

    /**
     * 保存图片到本地
     */
    public void saveImageToLocal(String url) {
        // The url is not validated here; Glide reports a bad one through onLoadFailed.
        if (activity == null) {
            reportError(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
            return;
        }

        // 1 保存文件相关信息
        this.imageUrl = url;
        // granted is read before saveImageFile for a reason. Without permission, that call opens
        // the request dialog, and its grant path downloads the image through saveFromUrl, so Glide
        // must not run as well. With permission, saveImageFile(false) only creates the DCIM target
        // file.
        boolean granted = PermissionUtils.hasMediaStoragePermission();
        saveImageFile(false);
        if (!granted) {
            return;
        }

        // 2 取图片文件缓存
        Glide.with(activity)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    // Glide passes its cached download file, which is copied into imageFile on the
                    // worker thread; returning false lets Glide go on to notify the target as
                    // usual.
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        copyFileToGallery(resource.getAbsolutePath());
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                                boolean isFirstResource) {
                        AppLog.info("saveImgToLocal e=" + e.toString());
                        // This failure shows a toast directly and does not call the listener.
                        PromptManager.showToast(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
                        return false;
                    }
                })
                .preload();
    }

    /**
     * 下载并分享图片
     */
    public void shareImage(String url) {

        // Unlike shareImageChecked, only emptiness is checked, so text that is neither a URL nor
        // comma-separated fails later in saveFromUrl.
        if (activity == null || TextUtils.isEmpty(url)) {
            reportError(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
            return;
        }

        this.imageUrl = url;

        // 进入下载流程
        PromptManager.showProgressDialog(activity);

        prepareShareFile();

        saveFromUrl(false);
    }

    /**
     * 绑定图片长按
     */
    public void bindLongClickSave() {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView.HitTestResult result = webView.getHitTestResult();
                int type = result.getType();
                String extra = result.getExtra();
                // Editable text, phone, email, map and plain link hits return false so the
                // WebView's default long-press handling still runs.
                if (type == WebView.HitTestResult.EDIT_TEXT_TYPE ||
                        type == WebView.HitTestResult.PHONE_TYPE ||
                        type == WebView.HitTestResult.EMAIL_TYPE ||
                        type == WebView.HitTestResult.GEO_TYPE ||
                        type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    return false;
                }

                // 仅图片类型弹出保存对话框
                if (!(type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || type == WebView.HitTestResult.IMAGE_TYPE)) {
                    // Any other non-image hit type also falls through unconsumed.
                    return false;
                }

                new AlertDialog.Builder(activity)
                        .setTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                        .setMessage(ResourceUtil.getLocalizedString("hybird_save_pic") + "?")
                        .setPositiveButton(ResourceUtil.getLocalizedString("tab_account_desc_name_save"), //保存
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // extra was captured when the press happened and becomes
                                        // imageUrl only if the user taps save; an empty one closes
                                        // the dialog without saving or any callback.
                                        imageUrl = extra;
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            saveImageFile(true);
                                        }
                                    }
                                })
                        .setNegativeButton(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"),//取消
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                        .show();
                // Consuming the press stops the WebView's own long-press handling for image hits.
                return true;
            }
        });
    }

    /**
     * 外开调用
     */
    public boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.contains("http://") || url.contains("https://"));
    }

    /**
     * 提供给外界用
     */
    public void showPermissionSettingsDialog() { // 提示打开权限设置
        if (activity == null) {
            return;
        }

        String msg = ResourceUtil.getLocalizedString("sdcard_permission_hint_msg");
        // Both listener methods are empty, so neither button starts any work from this class.
        PermissionUtil.showPermissionDialog(new WeakReference<>(activity), msg, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
            }

            @Override
            public void btn2Onclick() {

            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////

    private void saveImageFile(boolean isHttpImg) {
        // For example, a call at millis 123456 gives wt51-123456.jpg, so saves in different
        // milliseconds get different names.
        String JPEG_SUFFIX = ".jpg";
        String stringBuilder = "wt51-" +
                System.currentTimeMillis() +
                JPEG_SUFFIX;

        // Without permission, nothing is downloaded here even when isHttpImg is true. A grant in
        // requestSdcardPermission then creates the file and downloads with the broadcast on.
        if (PermissionUtils.hasMediaStoragePermission()) { // 已经授权

            createDcimFile(stringBuilder);

            if (isHttpImg) {
                saveFromUrl(true);
            }
        } else { // 申请权限
            requestSdcardPermission(stringBuilder);
        }

        // onSaveStart is posted on every call, including when only the permission dialog is shown
        // and the save may never happen.
        reportSaveStarted();
    }

    /**
     * 保存图片到相册
     */
    private void copyFileToGallery(final String copyPath) {
        // imageFile must already have been set by createDcimFile; copyPath is Glide's cache file.
        if (activity == null || imageFile == null) {
            reportError(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
            return;
        }

        runOnWorker(new Runnable(){
            @Override
            public void run() {
                // The copy runs off the UI thread, and the broadcast asks the media scanner to
                // index the copied DCIM file through its file URI.
                boolean isSuccess = FileUtils2.copyFile(new File(copyPath), imageFile);
                if (isSuccess) {
                    // 图库更新
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                    reportSuccess();
                } else {
                    // 保存图片失败
                    reportError(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
                }
            }
        });

    }

    private void runOnWorker(Runnable runnable) {
        // The worker thread is started on first use and reused; tasks posted to it run one at a
        // time in order, so writes never overlap.
        if (workerThread == null) {
            workerThread = new HandlerThread("js-thread");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        workerHandler.post(runnable);
    }

    /**
     * 申请权限
     */
    private void requestSdcardPermission(final String fileName) {
        PermissionUtil.showPermissionDialogWithTitle(new WeakReference<>(activity),
                ResourceUtil.getLocalizedString("sdcard_permission_title"),
                ResourceUtil.getLocalizedString("sdcard_permission_pic_desc"),
                false, new PermissionUtil.PermissionDialogListener() { // 申请权限弹窗显示用户操作后回调
                    @Override
                    public void btn1Onclick() { //点击 申请权限

                        try {
                            String[] permissions = PermissionUtil.getMediaImagePermissions();

                            // 申请系统权限回调
                            PermissionRequester.request(activity, (permissionsList, isEachGranted) -> {
                                // Only the first entry of the result decides the outcome.
                                if (isEachGranted[0]) { // 允许存储权限

                                    // The DCIM file is created only after the grant. The image is
                                    // then fetched through saveFromUrl with the scan broadcast,
                                    // whichever public method started the save.
                                    createDcimFile(fileName); // 保存文件地址与uri

                                    saveFromUrl(true); // 请求下载图片并保存,然后通知更新

                                } else { // 不允许存储权限

                                    reportError(ResourceUtil.getLocalizedString("sdcard_permission_tips"));

                                    // 被拒绝打开设置界面弹框
                                    showPermissionSettingsDialog();
                                }
                            }, permissions);
                        } catch (Exception e) { // 异常处理
                            // A failure while requesting is treated the same as a denial.
                            AppLog.error("H5上传图片获取存储权限异常 >>>> " + e.getMessage());

                            reportError(ResourceUtil.getLocalizedString("sdcard_permission_tips"));

                            // 被拒绝打开设置界面弹框
                            showPermissionSettingsDialog();
                        }

                    }

                    @Override
                    public void btn2Onclick() { // 取消申请权限
                        reportError(ResourceUtil.getLocalizedString("sdcard_permission_tips"));

                        // 被拒绝打开设置界面弹框
                        showPermissionSettingsDialog();
                    }
                });
    }

    /**
     * 准备分享图片
     */
    private void prepareShareFile() {

        // The share file has a fixed name, so any earlier one is deleted first; a failed fetch
        // then leaves no previous image at that path to be shared.
        String shareDir = StoragePaths.getShareDir().getAbsolutePath();
        File folder = new File(shareDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        this.imageFile = new File(folder, "wt51-share.jpg");
        if (imageFile.exists()) {
            imageFile.delete();
        }
        this.imageUri = Uri.fromFile(imageFile);
    }

    /**
     * 创建本地地址文件夹
     */
    private void createDcimFile(String fileName) {
        // 设置存储目录
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Images go to DCIM/DemoApp, and imageUri is a file URI for this path that writeBitmap
        // opens through the content resolver.
        File appFile = new File(folder, "DemoApp");
        if (!appFile.exists()) {
            appFile.mkdirs();
        }
        this.imageFile = new File(appFile, fileName);
        this.imageUri = Uri.fromFile(imageFile);

    }

    /**
     * Runs on the worker thread. JPEG at quality 100 is always written, so a PNG source is stored
     * as JPEG under the .jpg name.
     */
    private void writeBitmap(Bitmap b, Uri outPutUri, boolean needBroadCast) {
        OutputStream os = null;

        try {
            os = activity.getContentResolver().openOutputStream(outPutUri);
            // A null stream from the resolver is reported as an error rather than thrown.
            if (os != null) {
                b.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                if (needBroadCast) {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outPutUri));
                }
                PromptManager.cancelDialog();
                reportSuccess();
            } else {
                reportError("saveUri error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError("bitmap写数据出错");
        } finally {
            // The stream is closed on every path, including after a failed compress.
            IoUtils.closeQuietly(os);
        }
    }

    /**
     * 网络地址或base64下载图片
     */
    private void saveFromUrl(final boolean needBroadCast) {
        // Both the source text and a target URI must be set first; callers set imageUri through
        // createDcimFile or prepareShareFile.
        if (TextUtils.isEmpty(this.imageUrl) || this.imageUri == null) { // 参数判断
            reportError(ResourceUtil.getLocalizedString("hybird_save_pic_error_tpis2"));
            return;
        }
        // The target is copied now so a later call that replaces imageUri cannot redirect this
        // write.
        final Uri targetUri = this.imageUri;

        // Anything URLUtil.isValidUrl accepts is fetched with the HTTP client; all other text is
        // treated as comma-separated base64.
        if (URLUtil.isValidUrl(this.imageUrl)) { // 网络地址
            // The tag is this instance, so onDestroy cancels only this helper's requests.
            HttpRequest request = HttpClientManager.newRequest(this.imageUrl).setTag(this);
            request.execute(new BitmapCallback() {
                @Override
                public void onSuccess(final Bitmap bitmap, Call call, Response response) {

                    // A null bitmap counts as a failed download.
                    if (bitmap == null) {
                        reportError(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
                        return;
                    }

                    runOnWorker(new Runnable() {
                        @Override
                        public void run() {
                            writeBitmap(bitmap, targetUri, needBroadCast);
                        }
                    });
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    reportError(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
                }
            });

        } else { // base64
            // For example, "data:image/png;base64,AAAA" splits into the header and the payload.
            // Only barray[1], the text between the first and second comma, is decoded.
            final String[] barray = this.imageUrl.split(",");
            if (barray.length < 2) {
                reportError("base64 " + ResourceUtil.getLocalizedString("hybird_data_error"));
                return;
            }

            runOnWorker(new Runnable() {
                @Override
                public void run() {
                    byte[] bt;
                    try {
                        // Malformed base64 throws IllegalArgumentException, which is reported as a
                        // data error; bytes that are not an image make decodeByteArray return
                        // null.
                        bt = Base64.decode(barray[1], Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        reportError("base64 " + ResourceUtil.getLocalizedString("hybird_data_error"));
                        return;
                    }
                    Bitmap b = NBSBitmapFactoryInstrumentation.decodeByteArray(bt, 0, bt.length);
                    if (b == null) {
                        reportError("base64 " + ResourceUtil.getLocalizedString("hybird_data_error") + " bitmap = null");
                        return;
                    }
                    writeBitmap(b, targetUri, needBroadCast);
                }
            });

        }

    }

    // 图片地址验证
    private boolean isValidImageSource(String source) {
        // For example, "a,b" passes as base64-shaped text, while "abc" and "abc," fail, because
        // split drops the trailing empty part and leaves one element.
        if (TextUtils.isEmpty(source)) {
            return false;
        }

        if (URLUtil.isValidUrl(source)) {
            return true;
        }

        // base64判断
        String[] barray = source.split(",");
        if (barray.length < 2) {
            return false;
        }
        return true;
    }

    // 错误提示
    private void reportError(final String msg) {
        // Callbacks are posted to the UI thread and dropped while the activity is finishing. Every
        // error also closes the progress dialog and reports status 0.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PromptManager.cancelDialog();
                    if (listener != null) {
                        listener.onError(0, msg);
                    }
                }
            });
        }
    }

    // 成功回调
    private void reportSuccess() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // imageUrl and imageUri are read when the runnable runs, so a newer
                        // operation started in between changes what is reported.
                        listener.onSaveSuccess(imageUrl, imageUri);
                    }
                }
            });
        }
    }

    private void reportSaveStarted() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSaveStart(imageUrl);
                    }
                }
            });
        }
    }

    /**
     * 生命周期结束时释放请求与线程
     */
    @Override
    public void onDestroy() {
        // 网络请求取消
        HttpClientManager.getShared().cancelByTag(this);
        // Pending worker tasks are removed and the looper is quit, which ends the worker thread's
        // loop.
        try {
            if (workerHandler != null) {
                workerHandler.removeCallbacksAndMessages(null);
                workerHandler.getLooper().quit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
