/*
 * Acts as a factory function: each call builds a new AlbumMediaProcessor from the view model's
 * application context.
 */
package app.album.loader

import app.media.AlbumMediaProcessor
import app.media.AlbumPickerViewModel

internal class LoaderLambda(
    private val state: AlbumPickerViewModel,
) : () -> AlbumMediaProcessor {
    override fun invoke(): AlbumMediaProcessor {
        return AlbumMediaProcessor(state.applicationContext)
    }
}
