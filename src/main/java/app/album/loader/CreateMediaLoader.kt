/*
 * Builds a new MediaQueryHelper bound to the view model's application context each time it is
 * invoked.
 */
package app.album.loader

import app.media.AlbumPickerViewModel
import app.media.MediaQueryHelper

internal class CreateMediaLoader(private val store: AlbumPickerViewModel) : () -> MediaQueryHelper {
    override fun invoke(): MediaQueryHelper {
        return MediaQueryHelper(store.applicationContext)
    }
}
