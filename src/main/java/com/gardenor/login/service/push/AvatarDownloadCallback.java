/*
 * Receives the result of a live-class avatar download started by AvatarDownloadTask and hands
 * every value the task captured to PushIntentService.publishWithAvatar. Success passes the loaded
 * bitmap. Failure logs the URL and error and still publishes, with a null bitmap, so the default
 * avatar is shown.
 */
package com.gardenor.login.service.push;

import android.graphics.Bitmap;

import com.gardenor.basiclib.common.utils.LevelLogger;

class AvatarDownloadCallback implements ImageLoadCallback {
    AvatarDownloadCallback(AvatarDownloadTask task) {
        this.task = task;
    }

    final AvatarDownloadTask task;

    @Override
    public void onSuccess(Bitmap resource) {
        LevelLogger.logError(PushIntentService.TAG, "LiveUpdate 头像下载成功，尺寸=" + resource.getWidth() + "x" + resource.getHeight());
        PushIntentService.publishWithAvatar(task.context, task.customContent, task.bean, task.taskId, task.messageId, task.token, task.liveState, task.liveStartTime, task.liveEndTime, resource);
    }

    @Override
    public void onFailure(Exception e) {
        LevelLogger.logError(PushIntentService.TAG, "LiveUpdate 头像下载失败 url=" + task.avatarUrl + "、错误=" + e);

        PushIntentService.publishWithAvatar(task.context, task.customContent, task.bean, task.taskId, task.messageId, task.token, task.liveState, task.liveStartTime, task.liveEndTime, null);
    }
}
