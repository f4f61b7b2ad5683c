/*
 * Uploads one local file to OSS under a key built from the user id, GlobalParams.lastMessage, the
 * biz id, today's date and the file name. The outcome is broadcast on the default EventBus rather
 * than returned. Success posts an OssEvent with code 51001 carrying the message, and failure posts
 * one with code 51002. Every task shares the same static callback.
 */
package com.gardenor.purchase.util.downandupload;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssEvent;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChildSongUploader
{
    private static final String TAG = "ChildSongUploadAliyun";
    /**
     * A single static method reference serves all tasks, so the handler must rely only on the task
     * and arguments it receives.
     */
    private static final OssUploadTask.UploadCallback UPLOAD_LISTENER = ChildSongUploader::onUploadFinished;

    private static void onUploadFinished(OssUploadTask task, boolean isSuccess, String message)
    {
        if (isSuccess) {
            File file = new File(task.localFilePath);
            EventBus.getDefault().post(new OssEvent(51001, message));
        } else {
            EventBus.getDefault().post(new OssEvent(51002));
        }
    }

    public static void uploadFile(String bizId, String filePath, String userId, OssCredentialBean ossCredentialBean) {
        // A null or empty path returns silently, and no OssEvent is posted for it.
        if (filePath == null || filePath.isEmpty()) {
            return;
        }

        File file = new File(filePath);
        // A missing file also returns without posting any event, so subscribers get no failure
        // notice in this case.
        if (!file.exists()) {
            return;
        }

        // objectKey=用户id/GlobalParams.lastMessage/bizId/日期/文件名
        String objectKey = String.format(
                Locale.CHINA,
                "%s/%s/%s/%s/%s",
                userId, GlobalParams.lastMessage, bizId, DateTimeUtils2.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"), file.getName()
        );

        // For example, userId "u1", bizId "b2" and file "a.mp3" give the key
        // "u1/<lastMessage>/b2/<yyyy-MM-dd>/a.mp3". The callback must be set before upload() so
        // the result reaches the handler.
        OssUploadTask task = new OssUploadTask();
        task.setCallback(UPLOAD_LISTENER);
        task.localFilePath = filePath;
        task.objectKey = objectKey;
        task.upload(ossCredentialBean);
    }
}
