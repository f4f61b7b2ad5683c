/*
 * Reports a room lookup: a RoomInfo on success, otherwise an error code and description.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import org.jetbrains.annotations.NotNull;

public interface GetRoomInfoCompletionHandler {
    void onSuccess(@NotNull RoomInfo roomInfo);

    void onFailure(int code, @NotNull String desc);
}
