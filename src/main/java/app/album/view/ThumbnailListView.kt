package app.album.view

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.albumpicker.PreviewEventListener
import app.albumpicker.SelectedMediaAdapter
import io.trtc.tuikit.albumpickercore.api.SelectedMediaItem

/**
 * Horizontal strip of the selected items under the preview; the highlighted one is the previewed
 * item. Items can be removed from it unless hideDeleteHint is set.
 */
class ThumbnailListView(
    context: Context,
    hideDeleteHint: Boolean,
    internal val itemCallback: PreviewEventListener?
) : FrameLayout(context) {

    /** Whether the items carry a delete overlay. */
    val enabled: Boolean = !hideDeleteHint

    val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    val selectedMediaAdapter = SelectedMediaAdapter(this)

    init {
        recyclerView.adapter = selectedMediaAdapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setItems(items: List<SelectedMediaItem>, highlightId: String) {
        selectedMediaAdapter.items = items
        selectedMediaAdapter.label = highlightId
        selectedMediaAdapter.notifyDataSetChanged()
        visibility = if (items.isEmpty()) GONE else VISIBLE
    }

    fun scrollToHighlight(mediaId: String) {
        val index = selectedMediaAdapter.items.indexOfFirst { it.media.id == mediaId }
        if (index >= 0) recyclerView.scrollToPosition(index)
    }

    fun setBottomMargin(margin: Int) {
        val params = layoutParams as? MarginLayoutParams ?: return
        params.bottomMargin = margin
        layoutParams = params
    }
}
