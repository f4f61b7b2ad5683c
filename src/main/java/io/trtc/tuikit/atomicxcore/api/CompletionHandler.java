/*
 * Callback for an operation with no result: either onSuccess, or onFailure with an int code and a
 * non-null description.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

public interface CompletionHandler {
    void onSuccess();

    void onFailure(int code, @NotNull String desc);
}
