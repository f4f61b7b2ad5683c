/*
 * Makes sure a resource's background mp3 and silent mp4 are present locally and match the expected
 * MD5 hashes before handing their paths to a callback. start() resets state, registers LiveData
 * observers on a ChildSongViewModel, and runs checkMp3. checkMp3 then runs checkMp4 either
 * directly, when the cached file is good, or from onMp3Downloaded. A file is reused only if the
 * hash stored in the "child_song_record" preferences equals the expected one and the file exists.
 * Otherwise the file is deleted and downloaded, and the download is re-hashed before its hash is
 * stored. The order is always mp3 then mp4.
 */
package com.gardenor.purchase.util.downandupload;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ChildSongUtil;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.purchase.ui.PBAndCSRecordActivity;
import com.gardenor.purchase.viewmodel.ChildSongViewModel;

import java.io.File;

/**
 * 下载并校验 mp3、mp4 文件的桥梁
 */
public class UnitReViewBridge {

    private Context context;
    private ChildSongViewModel viewModel;

    /**
     * Package-private and possibly null; every call site null-checks it.
     */
    BridgeCallback callback;

    /**
     * Set to true only when the local file passed its check without a download. start() clears
     * them, so each start() call begins afresh.
     */
    private boolean mp4Uploaded = false;
    private boolean mp3Uploaded = false;

    /**
     * The context must be a PBAndCSRecordActivity, because start() casts it to use it as the
     * LiveData lifecycle owner.
     */
    public UnitReViewBridge(Context context) {
        this.context = context;
    }

    /**
     * 检查mp3是否不一样，是否可用
     */
    private void onMp3Downloaded(String mp3Md5, String sessionId, String resourceId, String mp4Md5, Uri uri) {
        LevelLogger.logFileOnly("UnitReViewBridge", "mp3 uri = " + uri);
        // A null uri means the download produced no file, so it falls through to onFailed.
        if (uri != null) {
            // 校验md5是否相等
            File file = new File(uri.getPath());
            // The hash is taken over the downloaded file itself, not the stored value, so a
            // corrupt download fails here. TextUtils.equals treats two nulls as equal.
            String fileMd5 = Md5Util.fileMd5(file);
            if (TextUtils.equals(mp3Md5, fileMd5)) {
                // 保存到 sp
                ChildSongUtil.saveSpMd5("child_song_record", "mp3_file_md5", mp3Md5);

                // 检查 mp4是否可用
                checkMp4(sessionId, resourceId, mp4Md5);
                // Returning skips onFailed. Readiness is now decided by checkMp4.
                return;
            }
        }

        if (callback != null) {
            callback.onFailed();
        }
    }

    /**
     * 检查mp4是否可用
     */
    private void onMp4Downloaded(String mp4Md5, String resourceId, Uri uri) {
        LevelLogger.logFileOnly("UnitReViewBridge", "mp4 uri = " + uri);
        if (uri != null) {
            // 校验md5是否相等
            File file = new File(uri.getPath());
            String fileMd5 = Md5Util.fileMd5(file);
            if (TextUtils.equals(mp4Md5, fileMd5)) {
                // 保存到 sp
                ChildSongUtil.saveSpMd5("child_song_record", "mp4_file_md5", mp4Md5);

                // 回调成功
                String mp3Path = ChildSongUtil.getBgMp3File(resourceId).getAbsolutePath();
                // Both paths are rebuilt from resourceId through ChildSongUtil rather than taken
                // from the uri.
                String mp4Path = ChildSongUtil.getSilentMp4File(resourceId).getAbsolutePath();
                if (callback != null) callback.onReady(mp3Path, mp4Path);
                return;
            }
        }
        if (callback != null) callback.onFailed();
    }

    /**
     * 是否需要上传文件，当前总是返回 false
     */
    public boolean isUploadRequired(String md5, String bizId, String sessionId) {
        return false;
    }

    public void checkMp3(String bizId, String sessionId, String resourceId, String mp3Md5, String mp4Md5) {
        // 检查mp3是否存在
        File bgMp3File = ChildSongUtil.getBgMp3File(resourceId);
        // Reaching the else branch means the stored hash already equals mp3Md5, so the download
        // there is decided by whether the file exists.
        if (isMp3Changed(mp3Md5)) {
            deleteFile(bgMp3File);
            // 下载mp3  保存本地， 对比md5，对比是否存在，ok
            viewModel.downloadMp3(bizId, sessionId, resourceId);
        } else {
            // md5相等，看有没有download mp3
            String spMp3Md5 = ChildSongUtil.getSpString("child_song_record", "mp3_file_md5");
            boolean isEqualMd5 = TextUtils.equals(mp3Md5, spMp3Md5);
            boolean isFileExists = fileExists(bgMp3File);
            if (!isFileExists || !isEqualMd5) {
                // md5变化，或者不存在 ，需下载 mp3
                deleteFile(bgMp3File);
                // 下载mp3  保存本地， 对比md5，对比是否存在，ok
                viewModel.downloadMp3(bizId, sessionId, resourceId);
            } else {
                // mp3可用，再走 mp4流程
                mp3Uploaded = true;
                // Setting the flag first tells checkMp4 that start() will report readiness once
                // checkMp3 returns.
                checkMp4(sessionId, resourceId, mp4Md5);
            }
        }
    }

    public void checkMp4(String sessionId, String resourceId, String mp4Md5) {
        File silentMp4File = ChildSongUtil.getSilentMp4File(resourceId);
        if (isMp4Changed(mp4Md5)) {
            deleteFile(silentMp4File);
            // md5 变化, 需下载
            viewModel.downloadMp4(sessionId, resourceId);
        } else {
            String spMp4Md5 = ChildSongUtil.getSpString("child_song_record", "mp4_file_md5");
            boolean isEqualMd5 = TextUtils.equals(mp4Md5, spMp4Md5);
            boolean isFileExists = fileExists(silentMp4File);

            if (!isFileExists || !isEqualMd5) {
                // md5变化，或者不存在 ，需下载 mp4
                deleteFile(silentMp4File);
                // 下载mp4  保存本地， 对比md5，对比是否存在，ok
                viewModel.downloadMp4(sessionId, resourceId);
            } else {
                mp4Uploaded = true;
                // If the mp4 needs a download instead, onMp4Downloaded reports ready.
                if (!mp3Uploaded) {
                    // mp3 来自下载，start() 不会再回调，这里回调 ready
                    String mp3Path = ChildSongUtil.getBgMp3File(resourceId).getAbsolutePath();
                    String mp4Path = silentMp4File.getAbsolutePath();
                    if (callback != null) callback.onReady(mp3Path, mp4Path);
                }
            }
        }
    }

    public void deleteFile(File f) {
        if (f.exists()) {
            // The result of delete() is ignored; a later download is expected to overwrite the
            // file.
            f.delete();
        }
    }

    public void start(String bizId, String sessionId, String resourceId, String mp3Md5, String mp4Md5) {
        // The factory's create() builds a fresh ViewModel on each start(), not one shared through
        // the activity's store. Both flags are cleared so an earlier run cannot satisfy the check
        // below.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance((Application) AppDeviceInfo.getAppContext()).create(ChildSongViewModel.class);
        mp3Uploaded = false;
        mp4Uploaded = false;

        // 监听下载的事件
        viewModel.mp3Uri.observe((PBAndCSRecordActivity) context, uri -> onMp3Downloaded(mp3Md5, sessionId, resourceId, mp4Md5, uri));
        // The observers are registered before checkMp3 can trigger a download, so that download's
        // result reaches these handlers.
        viewModel.mp4Uri.observe((PBAndCSRecordActivity) context, uri -> onMp4Downloaded(mp4Md5, resourceId, uri));

        checkMp3(bizId, sessionId, resourceId, mp3Md5, mp4Md5);

        // Both flags are true only when both cached files passed synchronously. For example, with
        // the mp3 cached and the mp4 cached, ready is reported here. With the mp3 cached and the
        // mp4 downloaded, only mp3Uploaded is true, and onMp4Downloaded reports ready instead.
        if (mp4Uploaded && mp3Uploaded) {
            // 回调 ready
            String mp3Path = ChildSongUtil.getBgMp3File(resourceId).getAbsolutePath();
            String mp4Path = ChildSongUtil.getSilentMp4File(resourceId).getAbsolutePath();
            if (callback != null) callback.onReady(mp3Path, mp4Path);
        }
    }

    /**
     * 对比音乐，是否变化
     */
    public boolean isMp3Changed( String md5) {
        String spMd5 = ChildSongUtil.getSpString("child_song_record", "mp3_file_md5");
        // With nothing stored yet, spMd5 is null, so any non-null expected hash counts as changed
        // and forces a download.
        return !TextUtils.equals(md5, spMd5);
    }

    public boolean isMp4Changed( String md5) {
        String spMd5 = ChildSongUtil.getSpString("child_song_record", "mp4_file_md5");
        return !TextUtils.equals(md5, spMd5);
    }

    public boolean fileExists(File f) {
        return f.exists() ? true : false;
    }


    public void setCallback(BridgeCallback callback) {
        this.callback = callback;
    }

    /**
     * onReady receives absolute paths for the resource's background mp3 and silent mp4. onFailed
     * carries no reason, whether the uri was null or the hash did not match.
     */
    public interface BridgeCallback {
        // 准备完成
        void onReady(String mp3Path, String mp4Path);

        void onFailed();
    }
}
