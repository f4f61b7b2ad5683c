package io.trtc.tuikit.atomicx.albumpicker.view.common

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import io.trtc.tuikit.albumpickercore.api.AlbumPickerPreviewPagerView
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.atomicx.albumpicker.view.likewechat.WeChatBottomBarView

/**
 * Preview logic shared by the preview views: shows and hides the host with its pager and its top
 * and bottom overlays, and hides the overlays while the image editor is open.
 */
class AlbumPickerPreviewViewCommon(
    private val host: FrameLayout,
    private val store: AlbumPickerStore,
    private val topBarOverlay: View,
    private val bottomOverlay: View
) {
    /** The pager of the previewed items, under the overlays. */
    private val pager = AlbumPickerPreviewPagerView(host.context, store)

    init {
        host.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        pager.setThumbnailListBottomMargin(OVERLAY_HEIGHT_PX)
        host.addView(topBarOverlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, OVERLAY_HEIGHT_PX, Gravity.TOP))
        host.addView(bottomOverlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, OVERLAY_HEIGHT_PX, Gravity.BOTTOM))
    }

    fun show() {
        (bottomOverlay as? WeChatBottomBarView)?.refresh()
        host.visibility = View.VISIBLE
    }

    fun hide() {
        host.visibility = View.GONE
    }

    fun onEnterEditMode() {
        topBarOverlay.visibility = View.GONE
        bottomOverlay.visibility = View.GONE
    }

    fun onExitEditMode() {
        topBarOverlay.visibility = View.VISIBLE
        bottomOverlay.visibility = View.VISIBLE
    }

    private companion object {
        const val OVERLAY_HEIGHT_PX = 150
    }
}
