/*
 * Builds the WhatsApp-style picker as a vertical column: a header bar, a weighted content area
 * with the media grid under the shared permission overlay, and a bottom bar that stays hidden
 * while the selection is empty. Permission handling, selection failures, previewing and confirming
 * all go through one AlbumPickerMainViewCommon. setup must run before the view is attached,
 * because onAttachedToWindow writes to bottomBar and countText, which only setup initialises.
 * While attached, a coroutine keeps the bottom bar in step with the store's selected media, and
 * detaching cancels it.
 */
package io.trtc.tuikit.atomicx.albumpicker.view.likewhatsapp

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.trtc.tuikit.albumpickercore.api.AlbumListView
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaGridConfig
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaGridView
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.albumpickercore.api.MediaSelectionResult
import io.trtc.tuikit.atomicx.albumpicker.AlbumPickerConfig
import io.trtc.tuikit.atomicx.albumpicker.AlbumPickerListener
import io.trtc.tuikit.atomicx.albumpicker.R
import io.trtc.tuikit.atomicx.albumpicker.util.AlbumPickerUtil
import io.trtc.tuikit.atomicx.albumpicker.view.common.AlbumPickerMainViewCommon
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * WhatsApp-style picker page: close and the album switcher on top, the media grid where a tap
 * selects, and, once something is picked, a bar with the count and a send button that opens the
 * caption preview. Send in the preview confirms the selection with the caption.
 */
class WhatsAppAlbumPickerMainView(
    context: Context,
    private val store: AlbumPickerStore,
    private val previewView: WhatsAppAlbumPickerPreviewView,
    private val config: AlbumPickerConfig,
    private val listener: AlbumPickerListener?
) : LinearLayout(context) {

    /**
     * Created with this view as host before setup runs; setup then adds its overlay, wires its
     * callbacks and finally calls start.
     */
    private val common = AlbumPickerMainViewCommon(this, store, listener)
    /**
     * Kept so that a re-attach cancels the earlier collector instead of leaving two running.
     */
    private var selectionJob: Job? = null
    private lateinit var bottomBar: View
    private lateinit var countText: TextView

    fun setup() {
        orientation = VERTICAL
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val theme = AlbumPickerCoreTheme.getInstance(context)
        val barHeight = AlbumPickerUtil.dpToPx(context, BAR_HEIGHT_DP)
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_16)

        val header = FrameLayout(context).apply {
            setPadding(padding, 0, padding, 0)
            addView(ImageView(context).apply {
                setImageResource(R.drawable.album_picker_ic_close)
                setColorFilter(theme.textColor)
                setOnClickListener { listener?.onCancel() }
            }, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
            addView(AlbumListView(context, store))
        }
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, barHeight))

        // The grid shows three items per row and takes the two flags as its remaining config
        // values. This view does nothing on a media or camera click, and only a rejected selection
        // reaches it, through common.
        val grid = AlbumPickerMediaGridView(context, store, AlbumPickerMediaGridConfig(ITEMS_PER_ROW, false, true), object : AlbumPickerMediaGridView.Listener {
            override fun onMediaClick(media: AlbumMediaModel) {}

            override fun onCameraClick() {}

            override fun onSelectionFailed(result: MediaSelectionResult) {
                common.showSelectionFailed(result)
            }
        })
        val content = FrameLayout(context).apply {
            addView(grid, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(common.permissionOverlay)
        }
        // A height of 0 with weight 1 lets the content fill whatever space the two fixed-height
        // bars leave.
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))

        countText = TextView(context).apply {
            setTextColor(theme.textColor)
            textSize = theme.normalFontSize
        }
        bottomBar = FrameLayout(context).apply {
            setPadding(padding, 0, padding, 0)
            setBackgroundColor(theme.backgroundColorSecondary)
            addView(countText, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
            addView(ImageView(context).apply {
                setImageResource(R.drawable.album_picker_ic_send)
                // The caption preview opens only when common.previewSelection returns true.
                setOnClickListener { if (common.previewSelection()) previewView.show() }
            }, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
            // Hidden until the collector in onAttachedToWindow sees at least one selected item.
            visibility = View.GONE
        }
        addView(bottomBar, LayoutParams(LayoutParams.MATCH_PARENT, barHeight))

        // Send in the preview confirms the selection with the caption, and dismissing the preview
        // hands over to common.dropPendingRemoval.
        previewView.listener = object : WhatsAppAlbumPickerPreviewView.Listener {
            override fun onClickSend(caption: String?) {
                common.confirm(caption)
            }

            override fun onDismiss() {
                common.dropPendingRemoval()
            }
        }
        // Called last, once the overlay and both listeners are in place.
        common.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner in the view tree, no collector starts and the bar keeps its
        // current state.
        val owner = findViewTreeLifecycleOwner() ?: return
        selectionJob?.cancel()
        // The bar shows while something is selected, with the count.
        selectionJob = owner.lifecycleScope.launch {
            store.state.selectedMedias.collect { selected ->
                bottomBar.visibility = if (selected.isEmpty()) View.GONE else View.VISIBLE
                // For example, three selected items show "3". An empty list sets "0" but hides the
                // bar.
                countText.text = selected.size.toString()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        selectionJob?.cancel()
        selectionJob = null
    }

    /**
     * Only focus gains are forwarded to common; losing focus is ignored.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) common.onWindowFocusGained()
    }

    /**
     * The bar height is in dp and is converted to pixels in setup; the other value is the number
     * of grid columns.
     */
    private companion object {
        const val BAR_HEIGHT_DP = 56
        const val ITEMS_PER_ROW = 3
    }
}
