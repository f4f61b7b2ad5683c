/*
 * Reports a group lookup: a GroupInfo list on success, otherwise an error code and message.
 */
package io.trtc.tuikit.atomicxcore.api.group;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GroupInfoCompletionHandler {
    void onSuccess(@NotNull List<GroupInfo> groupInfos);

    void onFailure(int code, @NotNull String message);
}
