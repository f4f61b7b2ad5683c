package io.trtc.tuikit.atomicx.albumpicker;

import annotation.Nullable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Album picker event listener
 */
public interface AlbumPickerListener {

    /**
     * Called when media selection is confirmed
     *
     * @param mediaList Selected media list
     * @param caption Caption text (if enabled)
     */
    void onPickConfirm(
            @NotNull List<AlbumMedia> mediaList,
            @Nullable String caption
    );

    /**
     * Called during media processing (downloading/compressing)
     *
     * @param media Current processing media
     * @param progress Progress value
     * @param isVideo True if processing video, false for image
     */
    void onMediaProcessing(
            @NotNull AlbumMedia media,
            float progress,
            boolean isVideo
    );

    /**
     * Called when all media processing completed
     */
    void onMediaProcessed();

    /**
     * Called when picker is cancelled
     */
    void onCancel();
}
