/*
 * Reports metadata as a string-to-string HashMap on success, otherwise an error code and
 * description.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface MetaDataCompletionHandler {
    void onSuccess(@NotNull HashMap<String, String> metaData);

    void onFailure(int code, @NotNull String desc);
}
