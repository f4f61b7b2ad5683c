/*
 * Builds a fixed-height dark top bar for the media preview screen, with a back icon on the start
 * side and an "edit" text button on the end side. Both clicks are forwarded to the supplied
 * Listener. While the view is attached, a coroutine collects the store's current preview media and
 * shows the edit button only for non-null, non-video items. Attaching starts that collector and
 * detaching cancels it, so each attach runs exactly one.
 */
package io.trtc.tuikit.atomicx.albumpicker.view.likewhatsapp

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreLanguage
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.atomicx.albumpicker.R
import io.trtc.tuikit.atomicx.albumpicker.util.AlbumPickerUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Header view for preview screen with back button and edit button
 * 预览页顶部栏，包含返回按钮和编辑按钮
 */
class WhatsAppPreviewHeaderView(
    context: Context,
    private val store: AlbumPickerStore,
    private val listener: Listener
) : FrameLayout(context) {

    companion object {
        /**
         * Both sizes are in dp and are converted to pixels with AlbumPickerUtil.dpToPx in init.
         */
        private const val HEADER_HEIGHT_DP = 44
        private const val BACK_ICON_SIZE_DP = 24
    }

    private val theme = AlbumPickerCoreTheme.getInstance(context)

    /**
     * Set in onAttachedToWindow and cancelled and cleared in onDetachedFromWindow, so a re-attach
     * starts a fresh collector.
     */
    private var mediaObserverJob: Job? = null
    /**
     * Assigned once in init; afterwards only its visibility changes, driven by the media
     * collector.
     */
    internal val editButton: TextView

    interface Listener {
        fun onDismiss()
        /**
         * The empty default lets implementers override only onDismiss.
         */
        fun onEditClick() {}
    }

    init {
        val headerHeight = AlbumPickerUtil.dpToPx(context, HEADER_HEIGHT_DP)
        val padding16 = resources.getDimensionPixelSize(R.dimen.spacing_16)
        val headerBackgroundColor = theme.darkBackground
        val headerTextColor = theme.darkTextColor

        // Full width, fixed height, pinned to the top of a FrameLayout parent.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            headerHeight
        ).apply {
            gravity = Gravity.TOP
        }
        setPadding(padding16, 0, padding16, 0)
        setBackgroundColor(headerBackgroundColor)

        val backIconSize = AlbumPickerUtil.dpToPx(context, BACK_ICON_SIZE_DP)
        val backButton = ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_back)
            setColorFilter(headerTextColor)
            layoutParams = LayoutParams(backIconSize, backIconSize).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            setOnClickListener { listener.onDismiss() }
        }
        addView(backButton)

        editButton = TextView(context).apply {
            text = AlbumPickerCoreLanguage.getString(context, R.string.album_picker_edit)
            textSize = theme.bigFontSize
            setTextColor(headerTextColor)
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            setOnClickListener { listener.onEditClick() }
        }
        addView(editButton)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner no collector starts, and the edit button keeps its initial
        // visible state.
        val lifecycleOwner = ViewTreeLifecycleOwner.get(this) ?: return
        mediaObserverJob = lifecycleOwner.lifecycleScope.launch {
            store.state.currentPreviewMedia.collect { media ->
                editButton.visibility = if (media == null || media.type == AlbumPickerMediaType.VIDEO) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // lifecycleScope can outlive this view, so without this cancel the collector would keep
        // updating a detached view.
        mediaObserverJob?.cancel()
        mediaObserverJob = null
    }
}
