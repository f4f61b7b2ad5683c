/*
 * Holds the picker's state and config with the application context. It creates its media loader
 * and config holder lazily from itself on first access.
 */
package app.media

import android.content.Context
import androidx.lifecycle.ViewModel
import app.album.loader.CreateMediaLoader
import app.album.loader.LoaderLambda
import io.trtc.tuikit.albumpickercore.api.AlbumPickerState
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStoreConfig

class AlbumPickerViewModel(context: Context) : ViewModel() {
    var loaded = false
    val pickerState = AlbumPickerState()
    var storeConfig = AlbumPickerStoreConfig()
    val applicationContext: Context = context.applicationContext

    internal val lazyStore = lazy(CreateMediaLoader(this))
    internal val lazyConfig = lazy(LoaderLambda(this))
}
