/*
 * Reports a member lookup: a GroupMember list on success, otherwise an error code and description.
 */
package io.trtc.tuikit.atomicxcore.api.group;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MembersInfoCompletionHandler {
    void onSuccess(@NotNull List<GroupMember> members);

    void onFailure(int code, @NotNull String desc);
}
