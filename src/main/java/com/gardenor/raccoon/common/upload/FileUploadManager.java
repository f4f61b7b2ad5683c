/*
 * Starts an audio upload batch. It first starts a 60-second countdown that reports through the
 * callback, then fetches temporary OSS credentials, and on success hands the work to OssUploader
 * on a new thread. Credential errors, an empty endpoint and exceptions thrown while starting the
 * upload all end in OssUploader.notifyFailure, which also stops the countdown. Because OssUploader
 * is a shared singleton, starting a new batch replaces the previous batch's tasks and handler, and
 * cancel releases whatever batch is current.
 */
package com.gardenor.raccoon.common.upload;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gardenor.raccoon.common.aliyunupload.AliyunInfoRepository;
import com.gardenor.raccoon.common.logsdk.aliyun.oss.AliyunInfoBean;
import com.gardenor.raccoon.common.mvvm.callback.ResultCallback;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.HashMap;
import java.util.List;

import textutils.TextHelper;

/**
 * 文件上传管理器
 */
public class FileUploadManager {
    private static final String TAG = "FileUploadManager";
    /**
     * Lazily created singleton. The volatile field and the second null check inside the lock keep
     * two threads from each building an instance.
     */
    public static volatile FileUploadManager instance;
    private AliyunInfoRepository aliyunTokenManager = new AliyunInfoRepository();

    public static FileUploadManager getInstance() {
        if (instance == null) {
            synchronized (FileUploadManager.class) {
                if (instance == null) {
                    instance = new FileUploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建倒计时定时器
     */
    private CountDownTimer createCountDownTimer(UploadCallback callback) {
        // Counts down UploadConstants.COUNTDOWN_MS in TICK_INTERVAL_MS steps, so one-second ticks
        // over 60 seconds. onFinish only reports 0 and does not stop the upload, which ends only
        // through notifySuccess, notifyFailure or cancel.
        return new CountDownTimer(UploadConstants.COUNTDOWN_MS, UploadConstants.TICK_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    callback.onTick3(this, millisUntilFinished, TextHelper.getLocalizedText("common_pb_countdown_running"));
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onTick3(this, 0L, TextHelper.getLocalizedText("common_pb_countdown_end"));
                }
            }
        };
    }

    /**
     * 上传回调接口
     */
    public interface UploadCallback {
        void onProgress(long currentSize, long totalSize);

        void onTick3(CountDownTimer timer, long disTime, String text);

        void onSuccess(HashMap<String, String> resultMap);

        void onFailure();
    }

    /**
     * 执行文件上传
     *
     * @param context  上下文
     * @param type     文件类型（如音频文件）
     * @param files    文件路径列表
     * @param callback 上传回调
     */
    private void startUpload(Context context, int type, List<String> files, UploadCallback callback) {
        // The countdown starts before credentials are requested, so it also covers the credential
        // fetch. Every failure path below receives this timer so it can be cancelled.
        CountDownTimer timerCount = createCountDownTimer(callback);
        timerCount.start();

        aliyunTokenManager.fetchAliyunInfo(new ResultCallback<AliyunInfoBean>() {
            @Override
            public void onSuc(AliyunInfoBean stValue) {
                RaccoonLog.warnTagged(TAG, "oss git token " + stValue.mEndpoint);
                // Without an endpoint no OSS client can be built, so the batch fails at once.
                if (TextUtils.isEmpty(stValue.mEndpoint)) {
                    OssUploader.getInstance().notifyFailure(timerCount, callback);
                    return;
                }
                // Upload setup runs off the credential callback's thread; per-file results come
                // back to the main looper through UploadHandler.
                new Thread(() -> runUpload(context, stValue, type, files, callback, timerCount)).start();
            }

            @Override
            public void onError(String msg) {
                OssUploader.getInstance().notifyFailure(timerCount, callback);
            }
        });
    }

    private static void runUpload(
            Context context,
            AliyunInfoBean aliyunInfoBean,
            int fileType,
            List<String> files,
            UploadCallback callback,
            CountDownTimer timer
    ) {
        // Exceptions are logged here, and the batch ends as a failure on the main looper, which
        // also stops the countdown.
        try {
            OssUploader.getInstance().startUpload(context, aliyunInfoBean, fileType, files, callback, timer);
        } catch (Exception e) {
            RaccoonLog.warnTagged(TAG, "some exception occurs when call aliyun post file:" + e);
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(
                    () -> OssUploader.getInstance().notifyFailure(timer, callback));
        }
    }

    /**
     * 上传文件
     *
     * @param context  上下文
     * @param files    文件列表
     * @param callback 上传回调
     */
    public void upload(Context context, List<String> files, UploadCallback callback) {
        // Every public upload is typed as audio, which is what selects the bucket and key prefix
        // in OssUploader.buildPutRequest.
        startUpload(context, UploadConstants.TYPE_AUDIO, files, callback);
    }

    /**
     * 取消上传
     */
    public boolean cancel() {
        // Pending credential requests are cancelled first. release then drops queued result
        // messages and cancels running tasks and the countdown. The result is always true.
        if (aliyunTokenManager != null) {
            aliyunTokenManager.cancelRequests();
        }
        OssUploader.getInstance().release();
        return true;
    }
}
