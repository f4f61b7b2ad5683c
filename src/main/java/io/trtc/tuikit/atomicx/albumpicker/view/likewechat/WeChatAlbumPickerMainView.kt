/*
 * Lays out the LIKE_WECHAT picker page as a vertical stack: a fixed-height header, then the grid
 * with the permission overlay above it filling the remaining height, then a fixed-height bottom
 * bar. Permission, previewing and confirming go through AlbumPickerMainViewCommon, which uses the
 * same store as the preview view. setup must be called once after construction; it also routes the
 * preview's send and dismiss into the same confirm and cleanup paths.
 */
package io.trtc.tuikit.atomicx.albumpicker.view.likewechat

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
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

/**
 * WeChat-style picker page: close and the album switcher on top, the media grid (a tap previews,
 * the mark selects), and preview/send below. Send, here or in the preview, confirms the selection.
 */
class WeChatAlbumPickerMainView(
    context: Context,
    private val store: AlbumPickerStore,
    private val previewView: WeChatAlbumPickerPreviewView,
    private val config: AlbumPickerConfig,
    private val listener: AlbumPickerListener?
) : LinearLayout(context) {

    private val common = AlbumPickerMainViewCommon(this, store, listener)

    fun setup() {
        orientation = VERTICAL
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Header and bottom bar share this height: 56 dp at density 2.0 is 112 px.
        val barHeight = AlbumPickerUtil.dpToPx(context, BAR_HEIGHT_DP)
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_16)

        val header = FrameLayout(context).apply {
            setPadding(padding, 0, padding, 0)
            addView(ImageView(context).apply {
                setImageResource(R.drawable.album_picker_ic_close)
                setColorFilter(AlbumPickerCoreTheme.getInstance(context).textColor)
                // Close only notifies the listener; this view does not hide or remove itself.
                setOnClickListener { listener?.onCancel() }
            }, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
            addView(AlbumListView(context, store))
        }
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, barHeight))

        // Four cells per row; a refused selection shows a toast naming the reason, and the camera
        // cell does nothing.
        val grid = AlbumPickerMediaGridView(context, store, AlbumPickerMediaGridConfig(ITEMS_PER_ROW), object : AlbumPickerMediaGridView.Listener {
            override fun onMediaClick(media: AlbumMediaModel) {
                common.previewAlbumFrom(media)
                // false tells the preview header it was opened from a grid tap rather than from
                // the selection.
                previewView.show(false)
            }

            override fun onCameraClick() {}

            override fun onSelectionFailed(result: MediaSelectionResult) {
                common.showSelectionFailed(result)
            }
        })
        val content = FrameLayout(context).apply {
            addView(grid, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // Added after the grid so it draws over it; start shows it only when the permission is
            // missing.
            addView(common.permissionOverlay)
        }
        // Height 0 with weight 1 gives the content whatever height the two bars leave.
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))

        val bottomBar = WeChatBottomBarView(context, store, isPreview = false).apply {
            setPadding(padding, 0, padding, 0)
            setListener(object : WeChatBottomBarView.Listener {
                override fun onClickSend() {
                    common.confirm(null)
                }

                override fun onEditClick() {}

                override fun onPreviewClick() {
                    // Nothing opens when the selection is empty.
                    if (common.previewSelection()) previewView.show(true)
                }
            })
        }
        addView(bottomBar, LayoutParams(LayoutParams.MATCH_PARENT, barHeight))

        previewView.listener = object : WeChatAlbumPickerPreviewView.Listener {
            override fun onClickSend(message: String?) {
                // The preview's caption is passed on; confirm drops pending removals itself,
                // because sending does not close the preview.
                common.confirm(message)
            }

            override fun onDismiss() {
                common.dropPendingRemoval()
            }
        }
        // Runs last, after the overlay is in the layout, so the overlay can be shown before the
        // albums load.
        common.start()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Focus returns when the system permission dialog closes, which is when a fresh grant gets
        // picked up.
        if (hasWindowFocus) common.onWindowFocusGained()
    }

    private companion object {
        const val BAR_HEIGHT_DP = 56
        const val ITEMS_PER_ROW = 4
    }
}
