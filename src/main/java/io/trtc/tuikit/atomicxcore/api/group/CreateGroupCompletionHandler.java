/*
 * Reports group creation: a group ID string on success, otherwise an error code and description.
 */
package io.trtc.tuikit.atomicxcore.api.group;

import org.jetbrains.annotations.NotNull;

public interface CreateGroupCompletionHandler {
    void onSuccess(@NotNull String groupID);

    void onFailure(int code, @NotNull String desc);
}
