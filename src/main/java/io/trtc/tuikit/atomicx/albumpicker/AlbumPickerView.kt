/*
 * Builds the whole picker inside one FrameLayout. initialize applies the language and the shared
 * theme, creates one AlbumPickerStore from the AlbumPickerConfig limits, then builds the main and
 * preview views of the chosen style around that store. The main view sits below the preview, which
 * starts hidden, and only the main view receives the listener.
 */
package io.trtc.tuikit.atomicx.albumpicker

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreLanguage
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreLanguage.Language
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStoreConfig
import io.trtc.tuikit.atomicx.albumpicker.view.likewechat.WeChatAlbumPickerMainView
import io.trtc.tuikit.atomicx.albumpicker.view.likewechat.WeChatAlbumPickerPreviewView
import io.trtc.tuikit.atomicx.albumpicker.view.likewhatsapp.WhatsAppAlbumPickerMainView
import io.trtc.tuikit.atomicx.albumpicker.view.likewhatsapp.WhatsAppAlbumPickerPreviewView

class AlbumPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Guards initialize so the store and child views are built once; later calls are ignored
     * whatever arguments they pass.
     */
    private var isInitialized = false
    fun initialize(
        config: AlbumPickerConfig, theme: AlbumPickerTheme, listener: AlbumPickerListener?
    ) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        Log.i("AlbumPicker", "AlbumPicker version: 1.0.0.9")

        AlbumPickerCoreLanguage.shared.current = config.language ?: Language.SYSTEM

        AlbumPickerCoreTheme.getInstance(context).initialize(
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

        val store = AlbumPickerStore(context)
        // A null maxSelectionCount falls back to 9; the other limits and the quality pass through
        // unchanged.
        store.config = AlbumPickerStoreConfig(
            config.maxSelectionCount ?: 9,
            config.maxVideoDurationInSeconds,
            config.maxOutputFileSizeInMB,
            config.compressQuality
        )

        // In both branches the preview is built first because the main view's constructor takes
        // it, and setup runs before either view is added here.
        val previewView: FrameLayout
        val mainView: LinearLayout
        when (config.style) {
            AlbumPickerStyle.LIKE_WHATSAPP -> {
                val waPreview = WhatsAppAlbumPickerPreviewView(context, store)
                previewView = waPreview
                val waMain = WhatsAppAlbumPickerMainView(context, store, waPreview, config, listener)
                mainView = waMain
                waMain.setup()
            }

            AlbumPickerStyle.LIKE_WECHAT -> {
                val wxPreview = WeChatAlbumPickerPreviewView(context, store)
                previewView = wxPreview
                val wxMain = WeChatAlbumPickerMainView(context, store, wxPreview, config, listener)
                mainView = wxMain
                wxMain.setup()
            }
        }

        // Read after the theme is initialized above, so a backgroundColor from AlbumPickerTheme
        // applies here.
        setBackgroundColor(AlbumPickerCoreTheme.getInstance(context).backgroundColor)
        addView(mainView)
        previewView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Added after the main view, the preview draws above it and covers the whole picker once
        // it is made visible.
        previewView.visibility = GONE
        addView(previewView)
    }
}
