package io.trtc.tuikit.atomicx.elnetia

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.trtc.tuikit.albumpickercore.api.ElneTiaCoreLanguage
import io.trtc.tuikit.albumpickercore.api.ElneTiaCoreLanguage.Language
import io.trtc.tuikit.albumpickercore.api.ElneTiaCoreTheme
import io.trtc.tuikit.albumpickercore.api.ElneTiaStore
import io.trtc.tuikit.albumpickercore.api.ElneTiaStoreConfig
import io.trtc.tuikit.atomicx.elnetia.view.likewechat.WeChatElneTiaMainView
import io.trtc.tuikit.atomicx.elnetia.view.likewechat.WeChatElneTiaPreviewView
import io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp.WhatsAppElneTiaMainView
import io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp.WhatsAppElneTiaPreviewView

class ElneTiaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var isInitialized = false
    fun initialize(
        config: ElneTiaConfig, theme: ElneTiaTheme, listener: ElneTiaListener?
    ) {
        // Only the first call takes effect; later calls return here, even with a different config,
        // theme or listener.
        if (isInitialized) {
            return
        }
        isInitialized = true
        Log.i("ElneTia", "ElneTia version: 1.0.0.9")

        // This is a process-wide setting applied before any view is built. A null language falls
        // back to SYSTEM.
        ElneTiaCoreLanguage.shared.current = config.language ?: Language.SYSTEM

        // The theme must be set before the views are built and before it is read back for the
        // background colour below.
        ElneTiaCoreTheme.getInstance(context).initialize(
            context,
            theme.currentPrimaryColor,
            theme.backgroundColor,
            theme.backgroundColorSecondary,
            theme.textColor,
            theme.textColorSecondary,
            theme.smallRadius,
            theme.normalRadius,
            theme.bigRadius,
            theme.bigFontSize,
            theme.normalFontSize,
            theme.smallFontSize,
            theme.confirmButtonIcon
        )

        val store = ElneTiaStore(context)
        // A null maxSelectionCount means a limit of 9.
        store.config = ElneTiaStoreConfig(
            config.maxSelectionCount ?: 9,
            config.maxVideoDurationInSeconds,
            config.maxOutputFileSizeInMB,
            config.compressQuality
        )

        val previewView: FrameLayout
        val mainView: LinearLayout
        // The main view receives its matching preview so it can show it.
        when (config.style) {
            ElneTiaStyle.LIKE_WHATSAPP -> {
                val waPreview = WhatsAppElneTiaPreviewView(context, store)
                previewView = waPreview
                val waMain = WhatsAppElneTiaMainView(context, store, waPreview, config, listener)
                mainView = waMain
                waMain.setup()
            }

            ElneTiaStyle.LIKE_WECHAT -> {
                val wxPreview = WeChatElneTiaPreviewView(context, store)
                previewView = wxPreview
                val wxMain = WeChatElneTiaMainView(context, store, wxPreview, config, listener)
                mainView = wxMain
                wxMain.setup()
            }
        }

        setBackgroundColor(ElneTiaCoreTheme.getInstance(context).backgroundColor)
        addView(mainView)
        // The preview is added after the main view so it draws on top. It fills the picker and
        // stays hidden until shown.
        previewView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        previewView.visibility = GONE
        addView(previewView)
    }
}
