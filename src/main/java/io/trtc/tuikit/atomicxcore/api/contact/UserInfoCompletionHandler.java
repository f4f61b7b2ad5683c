/*
 * Reports a contact lookup: a ContactInfo list, or an error code with description.
 */
package io.trtc.tuikit.atomicxcore.api.contact;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UserInfoCompletionHandler {
    void onSuccess(@NotNull List<ContactInfo> contactInfos);

    void onFailure(int code, @NotNull String desc);
}
