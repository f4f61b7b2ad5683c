package io.trtc.tuikit.albumpickercore.api;

import android.graphics.Bitmap;

/**
 * Image edit/crop completion listener for album picker
 * <p>
 * Listener interface for receiving image editing results.
 * This interface handles both successful edit completion and user cancellation.
 */
public interface ImageEditListener {
    /**
     * Called when the user completes image editing/cropping
     *
     * @param editedBitmap The edited/cropped bitmap
     */
    void onEditCompleted(Bitmap editedBitmap);

    /**
     * Called when the user cancels the image editing operation
     */
    void onEditCancelled();
}
