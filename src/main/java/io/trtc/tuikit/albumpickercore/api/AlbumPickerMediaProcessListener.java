package io.trtc.tuikit.albumpickercore.api;

/**
 * Media processing progress listener
 */
public interface AlbumPickerMediaProcessListener {
    /**
     * Called during media processing
     *
     * @param media AlbumMediaModel being processed
     * @param progress Progress value
     * @param isVideo True if the media is a video
     */
    void onMediaProcessing(AlbumMediaModel media, float progress, boolean isVideo);

    /**
     * Called when all media processing is completed
     */
    void onMediaProcessed();
}
