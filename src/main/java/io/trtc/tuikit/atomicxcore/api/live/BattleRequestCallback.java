/*
 * Reports a battle request: BattleInfo with a string-to-integer result map, or an error code and
 * message.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface BattleRequestCallback {
    void onSuccess(@NotNull BattleInfo battleInfo, @NotNull Map<String, Integer> roomResultMap);

    void onError(int errorCode, @NotNull String message);
}
