/*
 * Reports stopping a live session: the engine's LiveStatisticsData on success, otherwise an error
 * code and description.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import org.jetbrains.annotations.NotNull;

public interface StopLiveCompletionHandler {
    void onSuccess(@NotNull TUILiveListManager.LiveStatisticsData statisticsData);

    void onFailure(int code, @NotNull String desc);
}
