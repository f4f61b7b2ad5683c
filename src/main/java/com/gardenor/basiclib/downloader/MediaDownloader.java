/*
 * Downloads a video or image URL for an activity and copies the result into a public media folder.
 * download drops throttled clicks and checks media permission, via a dialog if needed;
 * startDownload validates the URL and moves the work onto a lazily started worker thread. There a
 * finished local copy larger than 10 bytes is copied straight out; otherwise restartDownload drops
 * the old task, points the shared config at StoragePaths.getDownloadDir and queues a fresh task
 * whose events reach TaskListener. Outcomes arrive as toasts plus DownloadCallback calls, and
 * release quits the worker and restores the default save path.
 */
package com.gardenor.basiclib.downloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.util.StoragePaths;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import permission.PermissionRequester;

/**
 * 视频或图片下载
 *
 */
public class MediaDownloader extends BaseLifecycle {
    // 下载状态
    public static final int STATE_START   = 1;
    /**
     * These values fill the "type" field of the progress JSON: 1 at start, 2 with each progress
     * update, 3 with 100 on success, 4 with 0 on failure.
     */
    public static final int STATE_DOWNLOADING   = 2;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_FAIL    = 4;
    public static final int STATE_WAIT    = 0;

    /**
     * Progress is scaled to 0..MAX_PROGRESS, and success always reports this full value.
     */
    public static final int MAX_PROGRESS = 100;
    private ClickThrottle         clickGuard = new ClickThrottle(); // 防止重复点击
    /**
     * May be null; every use is guarded.
     */
    private DownloadCallback       callback;
    /**
     * Only the constructor assigns it, so it stays null when the constructor gets null; download
     * then fails at once and checkActivity releases after each outcome.
     */
    private FragmentActivity activity;


    /**
     * Created by the first postToWorker call; the file check, the copy and the restart run on this
     * thread instead of the caller's.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;

    public MediaDownloader(FragmentActivity activity, @Nullable DownloadCallback listener) {
        // The superclass is built even for a null activity; the early return then also leaves
        // callback unset.
        super(activity);
        if (activity == null) {
            return;
        }
        this.activity = activity;
        callback = listener;
    }
    /**
     * Keys of the progress JSON built by sendProgress.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_PROGRESS = "progress";
    public static final String KEY_URL = "url";

    /**
     * 释放资源
     */
    private void release() {
        try {
            if (workerHandler != null) {
                // Pending runnables are dropped before the looper quits, so queued work from
                // startDownload does not run.
                workerHandler.removeCallbacksAndMessages(null);
                workerHandler.getLooper().quit();
            }
            // The save path is set back to getConfig's default, undoing the public download
            // directory restartDownload put on the shared config.
            DownloaderConfig config = DownloadManager.getInstance().getConfig();
            config.savePath = AppDeviceInfo.getAppContext().getFilesDir().getAbsolutePath() + File.separator + GlobalParams.lastMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteFile(File file) {
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 发送下载进度
     */
    private void sendProgress(int state, int progress, String url) {
        try {
            // Example: sendProgress(2, 35, u) delivers {"type":2,"progress":35,"url":u}; without a
            // callback nothing is sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_TYPE, state);
            jsonObject.put(KEY_PROGRESS, progress);
            jsonObject.put(KEY_URL, url);
            if (callback != null) {
                callback.onProgress(jsonObject);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Created once by restartDownload and reused, so DownloadManager's duplicate check registers
     * it only once per instance.
     */
    public TaskListener listener;

    private void restartDownload(File file, String name, String url) {
        DownloaderConfig config = DownloadManager.getInstance().getConfig();
        // The old task must go first: addFileTask reuses a task stored for the URL, so the new
        // save path and name would not apply to it.
        DownloadManager.getInstance().remove(url);
        File downloadDir = StoragePaths.getDownloadDir();
        if(!downloadDir.exists()){
            downloadDir.mkdirs();
        }
        // Any local copy at the expected path is deleted, including one rejected by the size check
        // in startDownload.
        deleteFile(file);
        // addFileTask reads config.savePath when it builds the task, so this must be set before
        // that call.
        config.savePath = downloadDir.toString();
        if (listener == null) {
            listener = new TaskListener();
        }
        DownloadManager.getInstance().addListener(listener);
        // addFileTask returns false without a config or when the name does not have exactly one
        // dot; the failure is then reported with no entity, so the url in the JSON is "".
        if (!DownloadManager.getInstance().addFileTask(url, name, "")) {
            onTaskFailed(null);
        }
    }
    private void postToWorker(Runnable action) {
        if (workerThread == null) {
            // Built once; later calls reuse the same handler.
            workerThread = new HandlerThread("js-thread");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        workerHandler.post(action);
    }

    /**
     * Turns DownloadManager events into progress JSON and the final copy step; it overrides four
     * events and takes the rest from EmptyDownloadListener. Events are not filtered by URL, so
     * every task DownloadManager reports reaches these handlers.
     */
    public class TaskListener extends DownloadEntity.EmptyDownloadListener{

        /**
         * 下载进度回调
         */
        @Override
        public void onDownloading(DownloadEntity entity) {
            if (entity == null) {
                // A null entity counts as a failure instead of being skipped.
                onTaskFailed(entity);
                return;
            }
            float downloaded = entity.downloadedSize;
            float total = entity.totalSize;
            // Example: 3,500,000 of 10,000,000 bytes gives 35. With totalLength 0 the progress
            // stays 0.
            int progress = total > 0 ? (int) (downloaded / total * MAX_PROGRESS) : 0;
            sendProgress(STATE_DOWNLOADING, progress, entity.url);
        }

        /**
         * 错误回调
         */
        @Override
        public void onError(DownloadEntity entity) {
            AppLog.info("RealDownloader onError" + JsonHelper.toJsonString(entity));
            onTaskFailed(entity);
        }
        /**
         * 下载完成回调
         */
        @Override
        public void onFinish(DownloadEntity entity, File path) {
            AppLog.info("RealDownloader onFinish" + JsonHelper.toJsonString(entity));
            if (path == null) {
                onTaskFailed(entity);
                return;
            }
                // The copy target is a new uptime-prefixed file in a public media folder;
                // getDownloadDir may return null, which moveFile rejects.
                File newFile = getDownloadDir(path.getName());
                boolean flag = moveFile(path, newFile);
                if(!flag){
                    // When the copy fails, the downloaded file is deleted before the failure path
                    // runs.
                    deleteFile(path);
                    onTaskFailed(entity);
                    return;
                }
                // Success reports the task URL, not the path of the copy.
                onTaskSucceeded(getTaskName(entity),newFile);
        }

        /**
         * 开始下载回调
         */
        @Override
        public void onStart(DownloadEntity entity) {
            AppLog.info("PushBottomView RealDownloader onStart");
            onTaskStarted(entity);

        }
    }

    /**
     * Returns FileUtils2.copyFile's result; a null source or target, or a failed copy, shows the
     * failure message and returns false.
     */
    private boolean moveFile(File from, File to) {
        if (from == null) {
            showError(ResUtils.getLocalizedString("download_file_fail"));
            return false;
        }
        if (to == null) {
            showError(ResUtils.getLocalizedString("download_file_fail"));
            return false;
        }
        boolean fileCopyed = FileUtils2.copyFile(from, to);
        if (!fileCopyed) {
            showError(ResUtils.getLocalizedString("download_file_fail"));
            return false;
        }
        return true;
    }

    /**
     * 申请SD卡的读写权限
     */
    private void requestSdcardPermission(final String videoUrl) {
        // An explanation dialog comes before the system request for the permissions
        // PermissionUtil.getMediaImagePermissions lists.
        final String[] permission = PermissionUtil.getMediaImagePermissions();
        PermissionUtil.showPermissionDialogWithTitle(new WeakReference<>(
                        activity ), ResUtils.getLocalizedString("sdcard_permission_title"),
                ResUtils.getLocalizedString("sdcard_permission_file_desc"), false,
                new PermissionUtil.PermissionDialogListener() {
                    @Override
                    public void btn1Onclick() {
                        PermissionRequester.request(activity, (permission1, granted) -> {
                            // Only the first grant result decides: granted starts the download,
                            // denied opens the dialog from showSdcardHint.
                            boolean write = granted[0];
                            if (write) {
                                startDownload(videoUrl);
                            } else {
                                showSdcardHint();
                            }
                        }, permission);
                    }

                    @Override
                    public void btn2Onclick() {
                        // Declining the explanation dialog reports a plain download failure.
                        showError(ResUtils.getLocalizedString("download_file_fail"));
                    }
                });
    }
    /**
     * Activity 为空时释放资源
     */
    private void checkActivity() {
        if (activity != null) return;
        release();
    }

    private File getDownloadDir(String value){
        // Tries DCIM, then Movies, then Pictures, moving on while a folder is missing; Pictures is
        // used even if absent, and mkdirs then creates it.
        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if(publicDir == null || !publicDir.exists()){
            publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        }
        if(publicDir == null || !publicDir.exists()){
            publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        if(publicDir == null){
            return null;
        }
        // Example: value "clip.mp4" at uptime 85231 gives <publicDir>/85231_clip.mp4, so repeated
        // downloads of one name get distinct targets.
        long id = SystemClock.uptimeMillis();
        File newValue = new File(publicDir,id+"_"+value);
        publicDir.mkdirs();
        return newValue;
    }

    /**
     * The entity URL, or "" for null, used as the url field of the progress JSON.
     */
    private String getTaskName(DownloadEntity entity){
        if(entity != null){
            return entity.url;
        }
        return "";
    }
    /**
     * 下载失败
     */
    private void onTaskFailed(DownloadEntity entity) {
        // Deletes the file StoragePaths.getDownloadFile gives for this name, so startDownload
        // cannot reuse it and downloads again.
        if(entity != null){
            String fileName = entity.fileName;
            if(!TextUtils.isEmpty(fileName)){
                File downloadFile = StoragePaths.getDownloadFile(fileName);
                if(downloadFile.exists()){
                    downloadFile.delete();
                }
            }
        }
        showError(ResUtils.getLocalizedString("download_file_fail"));
        // The failure JSON carries progress 0 and the entity URL, or "" when no entity is known.
        sendProgress(STATE_FAIL, 0,getTaskName(entity));
        checkActivity();
    }

    /**
     * 下载成功
     */
    private void onTaskSucceeded(String fileUrl, File file) {
        sendProgress(STATE_SUCCESS, MAX_PROGRESS, fileUrl);
        // The file URI only feeds the media-scanner broadcast so the copy appears in galleries;
        // onSuccess itself receives "" and a null Uri.
        Uri uri = Uri.fromFile(file);
        if(activity != null){
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
        }
        showSuccess();
        checkActivity();
    }

    /**
     * 任务开始下载
     */
    private void onTaskStarted(DownloadEntity entity) {
        sendProgress(STATE_START, 0,getTaskName(entity));
    }

    /**
     * Toast提示
     */
    private void showError(final String msg) {
        // The toast always shows; the callback is posted to the UI thread and skipped once the
        // activity is finishing, since failures also arise on the worker thread.
        PromptManager.showToast(msg);

        if(activity != null && !activity.isFinishing()){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(callback != null){
                        callback.onError(0,msg);
                    }
                }
            });

        }
    }

    /**
     * Toast提示
     */
    private void showSuccess() {
        PromptManager.showToast(ResUtils.getLocalizedString("download_file_success"));
        if(activity != null && !activity.isFinishing()){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if(callback != null){
                        callback.onSuccess("",null);
                    }
                }
            });

        }
    }

    private void showPermissionDenied() {
        if(activity != null && !activity.isFinishing()){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if(callback != null){
                        callback.onMessage("");
                    }
                }
            });

        }
    }


    /**
     * A null activity fails at once and calls ClickThrottle blocks are dropped; with media
     * permission the download starts directly, otherwise the permission dialogs run first.
     */
    public void download(String videoUrl) {
        if (activity == null) {
            showError(ResUtils.getLocalizedString("download_file_fail"));
            return;
        }

        if (clickGuard.isBlocked()) return;
        boolean hasFile = PermissionUtils.hasMediaStoragePermission();
        if (hasFile) {
            startDownload(videoUrl);
        } else {
            requestSdcardPermission(videoUrl);
        }

    }

    /**
     * 告诉用户无法访问SD卡目录
     */
    public void showSdcardHint() {
        if (activity == null) {
            return;
        }
        String msg = ResUtils.getLocalizedString("sdcard_permission_hint_msg");
        PermissionUtil.showPermissionDialog(new WeakReference<Activity>( activity ), msg, false,
                new PermissionUtil.PermissionDialogListener() {
                    @Override
                    public void btn1Onclick() {
                    }

                    @Override
                    public void btn2Onclick() {
                        // The second button reports a failure; the first does nothing.
                        showError(ResUtils.getLocalizedString("download_file_fail"));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The owner's destroy stops the worker thread and restores the save path.
        release();
    }


    private void startDownload(final String videoUrl) {
        try {
            // These checks run on the caller's thread; each rejection shows the failure message
            // without sending progress JSON.
            if(TextUtils.isEmpty(videoUrl)){
                showError(ResUtils.getLocalizedString("download_file_fail"));
                return;
            }
            Uri uri = Uri.parse(videoUrl);
            if (uri == null) {
                showError(ResUtils.getLocalizedString("download_file_fail"));
                return;
            }
            String filePath = uri.getPath();
            if (TextUtils.isEmpty(filePath)) {
                showError(ResUtils.getLocalizedString("download_file_fail"));
                return;
            }
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    // This derived name is both the StoragePaths lookup key and the file name
                    // given to addFileTask.
                    String fileName = UrlUtils.getFileName(videoUrl);
                    if (TextUtils.isEmpty(fileName)) {
                        showError(ResUtils.getLocalizedString("download_file_fail"));
                        return;
                    }
                    DownloadEntity entity = DownloadManager.getInstance().getTask(videoUrl);
                    File downfile = StoragePaths.getDownloadFile(fileName);
                    // 已有下载完成的本地文件时直接复制，否则重新下载
                    if (DebugConfig.isDebugOpen || entity == null || entity.state != DownloadEntity.DownloadState.STATE_FINISH || downfile == null || !downfile.exists() || downfile.length() <= 10) {
                        restartDownload(downfile, fileName, videoUrl);
                    } else {
                        // This branch reports start with url "" because no entity is passed.
                        onTaskStarted(null);
                        File newFile = getDownloadDir(downfile.getName());
                        boolean flag = moveFile(downfile, newFile);
                        if (!flag) {
                            // A failed copy falls back to a fresh download after moveFile has
                            // already shown its message.
                            restartDownload(downfile, fileName, videoUrl);
                        }else {
                            onTaskSucceeded(videoUrl, newFile);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from validation or posting are only printed; the caller gets no callback.
            e.printStackTrace();
        }
    }


}
