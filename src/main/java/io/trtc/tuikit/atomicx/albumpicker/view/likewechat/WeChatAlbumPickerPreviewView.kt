/*
 * Preview layer of the LIKE_WECHAT page: a pager with a header and a bottom bar, placed by
 * AlbumPickerPreviewViewCommon, plus an image editor laid over them on demand. show and hide start
 * and stop the header's observation of the store and toggle visibility, and hide also reports
 * onDismiss. Edit uses the current item's edited bitmap or else loads the full image, fades the
 * editor in, and writes the result into the store when editing completes.
 */
package io.trtc.tuikit.atomicx.albumpicker.view.likewechat

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.albumpickercore.api.ImageEditListener
import io.trtc.tuikit.albumpickercore.api.ImageEditView
import io.trtc.tuikit.atomicx.albumpicker.view.common.AlbumPickerPreviewViewCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 仿 WeChat 的媒体预览 View
 * 在 Media 页面内部的预览层，独立管理预览状态
 */
class WeChatAlbumPickerPreviewView @JvmOverloads constructor(
    context: Context,
    private val store: AlbumPickerStore
) : FrameLayout(context) {

    /**
     * This view calls onClickSend without a message, so the main view confirms with a null
     * caption; onDismiss does nothing unless overridden.
     */
    interface Listener {
        fun onClickSend(message: String? = null)
        fun onDismiss() {}
    }

    var listener: Listener? = null

    // 编辑相关
    private var imageEditView: ImageEditView? = null

    // 共享预览逻辑（Header + 底部栏）
    private val headerView = WeChatPreviewHeaderView(context, store) { hide() }
    private val bottomBar = WeChatBottomBarView(context, store, isPreview = true).apply {
        setListener(object : WeChatBottomBarView.Listener {
            override fun onClickSend() {
                // 没有选中项或所有项都已标记删除时禁止发送
                val items = store.state.selectedMedias.value
                if (items.all { it.isPendingRemoval }) return
                // Sending leaves the preview open; the listener set by the main view confirms the
                // selection.
                this@WeChatAlbumPickerPreviewView.listener?.onClickSend()
            }

            override fun onEditClick() {
                showImageEditView()
            }
        })
    }

    // 公共预览逻辑
    private val common = AlbumPickerPreviewViewCommon(
        host = this,
        store = store,
        topBarOverlay = headerView,
        bottomOverlay = bottomBar
    )

    init {
        setBackgroundColor(AlbumPickerCoreTheme.getInstance(context).darkBackground)
    }

    /**
     * isEnterPreview is true when opened from the selection and false from a grid tap; the header
     * receives it before it starts observing.
     */
    fun show(isEnterPreview: Boolean = false) {
        headerView.setPreviewFromSelection(isEnterPreview)
        headerView.startObserving()
        common.show()
    }

    fun hide() {
        headerView.stopObserving()
        common.hide()
        // Reported on every hide, including the header's close action passed at construction.
        listener?.onDismiss()
    }

    // ============================================
    // 编辑功能
    // ============================================

    private fun showImageEditView() {
        val currentMedia = store.state.currentPreviewMedia.value ?: return

        // An item already edited reopens with its edited bitmap, so a new edit builds on the last
        // result.
        val editedBitmap = currentMedia.editedBitmap
        if (editedBitmap != null) {
            presentEditView(editedBitmap, currentMedia)
            return
        }

        // 异步加载原图
        val activity = context as? LifecycleOwner ?: return
        activity.lifecycleScope.launch {
            val bitmap = loadFullBitmap(currentMedia)
            if (bitmap != null) {
                presentEditView(bitmap, currentMedia)
            }
        }
    }

    private suspend fun loadFullBitmap(media: AlbumMediaModel): Bitmap? {
        // The blocking Glide get() runs on the IO dispatcher; any failure yields null, and then
        // the editor is not shown.
        return withContext(Dispatchers.IO) {
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(media.uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .submit()
                    .get()
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun presentEditView(bitmap: Bitmap, media: AlbumMediaModel) {
        // Removes any editor left from an earlier call so only one stays attached.
        imageEditView?.let { it.animate().cancel(); removeView(it) }
        imageEditView = null

        val editView = ImageEditView(context, bitmap, object : ImageEditListener {
            override fun onEditCompleted(editedBitmap: Bitmap) {
                store.updateEditedBitmap(media, editedBitmap)
                dismissEditView()
            }

            override fun onEditCancelled() {
                dismissEditView()
            }
        }).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            alpha = 0f
        }

        addView(editView)
        editView.animate().alpha(1f).setDuration(200).start()
        imageEditView = editView
        // Header and bottom bar hide while editing so they do not cover the editor.
        common.onEnterEditMode()
    }

    fun dismissEditView() {
        dismissEditViewWithAnimation()
    }

    private fun dismissEditViewWithAnimation() {
        val editView = imageEditView ?: return
        common.onExitEditMode()
        editView.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                removeView(editView)
            }
            .start()
        // Cleared at once rather than at the animation's end, so isEditViewVisible turns false and
        // a second dismiss returns early while the view is still fading out.
        imageEditView = null
    }

    fun dispatchEditViewBack(): Boolean {
        // true only when an editor is open and it consumed the back press.
        return imageEditView?.onBackPressed() == true
    }

    fun isEditViewVisible(): Boolean = imageEditView != null
}
