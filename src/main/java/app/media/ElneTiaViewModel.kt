package app.media

import android.content.Context
import androidx.lifecycle.ViewModel
import app.album.loader.CreateMediaLoader
import app.album.loader.LoaderLambda
import io.trtc.tuikit.albumpickercore.api.ElneTiaState
import io.trtc.tuikit.albumpickercore.api.ElneTiaStoreConfig

class ElneTiaViewModel(context: Context) : ViewModel() {
    var loaded = false
    val pickerState = ElneTiaState()
    var storeConfig = ElneTiaStoreConfig()
    /**
     * The application context is kept so this ViewModel, which outlives activities, holds no
     * activity reference.
     */
    val applicationContext: Context = context.applicationContext

    internal val lazyStore = lazy(CreateMediaLoader(this))
    internal val lazyConfig = lazy(LoaderLambda(this))
}
