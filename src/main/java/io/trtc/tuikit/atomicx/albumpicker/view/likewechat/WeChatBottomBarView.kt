/*
 * Lays out three text buttons in one FrameLayout row and routes their clicks to a single Listener
 * that the owner sets. The isPreview flag is fixed at construction and decides which button uses
 * the start edge: in preview the edit button sits there, otherwise the preview button does. Send
 * sits at the end edge in both modes. refresh reads the store's current preview media, so the
 * owner calls it whenever that item changes to keep the edit button in step.
 */
package io.trtc.tuikit.atomicx.albumpicker.view.likewechat

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.atomicx.albumpicker.R

/**
 * Bottom bar of the WeChat-style picker. In the preview it offers edit (photos only) and send; under
 * the grid, preview of the selection and send.
 */
class WeChatBottomBarView(
    context: Context,
    private val store: AlbumPickerStore,
    private val isPreview: Boolean
) : FrameLayout(context) {

    /**
     * Callbacks for the three buttons. onPreviewClick has an empty default, so owners in preview
     * mode, where the preview button is hidden, need not implement it.
     */
    interface Listener {
        fun onClickSend()
        fun onEditClick()
        fun onPreviewClick() {}
    }

    /**
     * Null until setListener is called; the safe calls make clicks before then do nothing.
     */
    private var listener: Listener? = null

    internal val editButton = TextView(context).apply {
        setText(R.string.album_picker_edit)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setOnClickListener { listener?.onEditClick() }
    }
    internal val previewButton = TextView(context).apply {
        setText(R.string.album_picker_preview)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setOnClickListener { listener?.onPreviewClick() }
    }
    internal val sendButton = TextView(context).apply {
        setText(R.string.album_picker_send)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setOnClickListener { listener?.onClickSend() }
    }

    /**
     * Edit and preview share the start slot, and the two visibility lines below keep only one of
     * them showing in each mode.
     */
    init {
        addView(editButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(previewButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        editButton.visibility = if (isPreview) View.VISIBLE else View.GONE
        previewButton.visibility = if (isPreview) View.GONE else View.VISIBLE
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Edit is offered for the previewed photo only. */
    fun refresh() {
        // A null media, as before any item is previewed, hides edit.
        val media = store.state.currentPreviewMedia.value
        editButton.visibility =
            if (isPreview && media != null && media.type != AlbumPickerMediaType.VIDEO) View.VISIBLE else View.GONE
    }
}
