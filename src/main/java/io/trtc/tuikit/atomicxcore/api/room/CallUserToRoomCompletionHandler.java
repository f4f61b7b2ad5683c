/*
 * Reports a room call request: a map from string keys to RoomCallResult values, or an error code
 * and description.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface CallUserToRoomCompletionHandler {
    void onSuccess(@NotNull Map<String, ? extends RoomCallResult> roomCallResultMap);

    void onFailure(int code, @NotNull String desc);
}
