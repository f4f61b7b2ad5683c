/*
 * Carries everything needed to publish one live-class notification while its avatar is fetched off
 * the calling thread. handleLiveUpdate starts it on a new Thread. run logs the URL and thread
 * name, then asks PushImageLoader to load the image with an AvatarDownloadCallback, which reads
 * these fields back and publishes.
 */
package com.gardenor.login.service.push;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.login.bean.NotiBean;

@NBSInstrumented
class AvatarDownloadTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    AvatarDownloadTask(String avatarUrl, Context context, String customContent, NotiBean bean, String taskId, String messageId, PushIntentService.LiveNotificationToken token, String liveState, long liveStartTime, long liveEndTime) {
        this.avatarUrl = avatarUrl;
        this.context = context;
        this.customContent = customContent;
        this.bean = bean;
        this.taskId = taskId;
        this.messageId = messageId;
        this.token = token;
        this.liveState = liveState;
        this.liveStartTime = liveStartTime;
        this.liveEndTime = liveEndTime;
    }

    final String avatarUrl;

    final Context context;

    final String customContent;

    final NotiBean bean;

    final String taskId;

    final String messageId;

    /**
     * Compared by identity in publishLiveNotification; if a newer or ended live message replaced
     * it, this task's result is discarded.
     */
    final PushIntentService.LiveNotificationToken token;

    final String liveState;

    final long liveStartTime;

    final long liveEndTime;

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        LevelLogger.logError(PushIntentService.TAG, "LiveUpdate 头像开始下载 url=" + avatarUrl + "，线程=" + Thread.currentThread().getName());
        PushImageLoader.load(avatarUrl, new AvatarDownloadCallback(this));
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
