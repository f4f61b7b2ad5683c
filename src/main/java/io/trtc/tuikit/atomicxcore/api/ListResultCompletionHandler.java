/*
 * Generic callback for a paged result: onSuccess passes a non-null list of T or its subtypes and a
 * non-null cursor string, and onFailure passes a code and description.
 */
package io.trtc.tuikit.atomicxcore.api;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListResultCompletionHandler<T> {
    void onSuccess(@NotNull List<? extends T> list, @NotNull String cursor);

    void onFailure(int code, @NotNull String desc);
}
