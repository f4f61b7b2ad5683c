/*
 * Stacks a dark full-screen preview whose showing, hiding and edit-mode switching are handed to
 * AlbumPickerPreviewViewCommon, with the header as top overlay and the caption bar as bottom
 * overlay. The header's back action calls hide, which also tells the listener. Its edit action
 * opens an ImageEditView over the current preview media. A finished edit is stored on that media
 * through the store, and the editor is removed whether the edit finishes or is cancelled.
 * imageEditView tracks the single open editor, and isEditViewVisible reports it to the host.
 */
package io.trtc.tuikit.atomicx.albumpicker.view.likewhatsapp

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreLanguage
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.albumpickercore.api.ImageEditListener
import io.trtc.tuikit.albumpickercore.api.ImageEditView
import io.trtc.tuikit.atomicx.albumpicker.R
import io.trtc.tuikit.atomicx.albumpicker.view.common.AlbumPickerPreviewViewCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WhatsApp-style preview of the selection: back and edit on top, the pager, and a caption field
 * with send below. Send hands the caption (null when blank) to the listener.
 */
class WhatsAppAlbumPickerPreviewView(
    context: Context,
    private val store: AlbumPickerStore
) : FrameLayout(context) {

    /**
     * onDismiss defaults to doing nothing, so only onClickSend must be implemented.
     */
    interface Listener {
        fun onClickSend(caption: String?)
        fun onDismiss() {}
    }

    var listener: Listener? = null

    /**
     * Non-null exactly while an editor is added as a child.
     */
    private var imageEditView: ImageEditView? = null

    private val headerView = WhatsAppPreviewHeaderView(context, store, object : WhatsAppPreviewHeaderView.Listener {
        override fun onDismiss() {
            hide()
        }

        override fun onEditClick() {
            showImageEditView()
        }
    })

    private val captionInput = EditText(context).apply {
        hint = AlbumPickerCoreLanguage.getString(context, R.string.album_picker_add_caption)
        setTextColor(AlbumPickerCoreTheme.getInstance(context).darkTextColor)
        setHintTextColor(AlbumPickerCoreTheme.getInstance(context).darkTextColorSecondary)
        // Caps the field's height at three lines of text.
        maxLines = 3
    }

    private val bottomBar = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(AlbumPickerCoreTheme.getInstance(context).darkBackground)
        // Zero width with weight 1 gives the caption field all the width the send icon leaves.
        addView(captionInput, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_send)
            setOnClickListener { send() }
        })
    }

    /**
     * Built after headerView and bottomBar, which it takes as overlays, so these declarations must
     * keep this order.
     */
    private val common = AlbumPickerPreviewViewCommon(
        host = this,
        store = store,
        topBarOverlay = headerView,
        bottomOverlay = bottomBar
    )

    init {
        setBackgroundColor(AlbumPickerCoreTheme.getInstance(context).darkBackground)
    }

    private fun send() {
        // Nothing left to send once every item is unmarked.
        if (store.state.selectedMedias.value.all { it.isPendingRemoval }) return
        // Blank text becomes null, so a caption of only spaces sends no caption; non-blank text is
        // passed as typed, without trimming.
        listener?.onClickSend(captionInput.text?.toString()?.takeIf { it.isNotBlank() })
    }

    fun show() {
        common.show()
    }

    fun hide() {
        common.hide()
        // The listener hears of every hide, including the header's back action.
        listener?.onDismiss()
    }

    private fun showImageEditView() {
        val media = store.state.currentPreviewMedia.value ?: return
        // Edits build on an earlier edit of the same item.
        media.editedBitmap?.let { presentEditView(it, media); return }
        val owner = context as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            // Glide's submit().get() blocks, so the load runs on the IO dispatcher. Any exception
            // yields null, and then no editor opens.
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    Glide.with(context).asBitmap().load(media.uri).submit().get()
                } catch (e: Exception) {
                    null
                }
            }
            if (bitmap != null) presentEditView(bitmap, media)
        }
    }

    private fun presentEditView(bitmap: Bitmap, media: AlbumMediaModel) {
        // Removes a previous editor first so two never stack.
        imageEditView?.let { removeView(it) }
        val editView = ImageEditView(context, bitmap, object : ImageEditListener {
            override fun onEditCompleted(editedBitmap: Bitmap) {
                store.updateEditedBitmap(media, editedBitmap)
                dismissEditView()
            }

            override fun onEditCancelled() {
                dismissEditView()
            }
        })
        addView(editView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageEditView = editView
        // Tells common to switch into edit mode once the editor is in place.
        common.onEnterEditMode()
    }

    fun dismissEditView() {
        // Returns early when nothing is being edited, so repeated calls change nothing.
        val editView = imageEditView ?: return
        common.onExitEditMode()
        removeView(editView)
        imageEditView = null
    }

    fun isEditViewVisible(): Boolean = imageEditView != null
}
