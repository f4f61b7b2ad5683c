/*
 * Shows the current album's media in a grid of adapter items and keeps it in sync with the store.
 * When attached to a window, it collects two store flows. Album changes either swap the whole list
 * or apply a DiffUtil diff. Selection changes send targeted payload updates for only the affected
 * cells. Taps go to the listener, except select taps, which call store.toggleMediaSelection and
 * report any non-SUCCESS result. When the optional camera tile is shown, it takes adapter position
 * 0, so every media index is shifted by one wherever adapter positions are used.
 */
package io.trtc.tuikit.albumpickercore.api

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import album.picker.grid.AlbumGridAdapter
import album.picker.grid.MediaDiffCallback
import io.trtc.tuikit.albumpickercore.R
import scroller.AutoHideScrollView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AlbumPickerMediaGridView(
    context: Context,
    private val store: AlbumPickerStore,
    private val config: AlbumPickerMediaGridConfig = AlbumPickerMediaGridConfig(),
    private val listener: Listener? = null
) : FrameLayout(context) {

    /**
     * onSelectionFailed receives the exact non-SUCCESS result from the store, for example
     * MAX_SELECTION_COUNT_EXCEEDED.
     */
    interface Listener {
        fun onMediaClick(media: AlbumMediaModel)
        fun onCameraClick()
        fun onSelectionFailed(result: MediaSelectionResult)
    }

    /**
     * This is compared with each emitted album's name to tell an album switch (scroll to top, full
     * reload) from a content update of the same album (possible diff).
     */
    private var currentAlbumName: String = ""
    private var currentAlbumJob: Job? = null
    private var selectedMediasJob: Job? = null

    private val imageGridAdapter: AlbumGridAdapter = createImageGridAdapter()
    private val recyclerView: RecyclerView = createRecyclerView()

    init {
        recyclerView.adapter = imageGridAdapter
        addView(recyclerView)
    }

    /**
     * This is declared after recyclerView on purpose: initializers and init blocks run top to
     * bottom, and createFastScroller needs both recyclerView and imageGridAdapter to already
     * exist.
     */
    private val fastScroller: AutoHideScrollView = createFastScroller()

    init {
        addView(fastScroller)
    }

    private fun createFastScroller(): AutoHideScrollView {
        val dateProvider = object : DateProvider {
            override fun getDateForPosition(position: Int): Long {
                // The scroller works in adapter positions, so the camera tile is subtracted. With
                // a camera, position 5 maps to media index 4, and position 0 maps to -1, which
                // returns 0L.
                val adjustedPosition = if (imageGridAdapter.hasCamera) position - 1 else position
                if (adjustedPosition < 0 || adjustedPosition >= imageGridAdapter.mediaList.size) {
                    return 0L
                }
                val media = imageGridAdapter.mediaList[adjustedPosition]
                return media.dateModified
            }
        }
        return AutoHideScrollView(context, recyclerView, dateProvider).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }

    private fun createImageGridAdapter(): AlbumGridAdapter {
        return AlbumGridAdapter(
            config.showsCameraItem,
            config.tapToSelect,
            object : GridAdapterListener {
                override fun onCameraClick() {
                    listener?.onCameraClick()
                }

                override fun onImageClick(mediaModel: AlbumMediaModel) {
                    listener?.onMediaClick(mediaModel)
                }

                override fun onSelectClick(mediaModel: AlbumMediaModel) {
                    // Deselecting always succeeds in the store, so a failure can only come from
                    // adding a new selection.
                    val result = store.toggleMediaSelection(mediaModel)
                    if (result != MediaSelectionResult.SUCCESS) {
                        listener?.onSelectionFailed(result)
                    }
                }
            })
    }

    private fun createRecyclerView(): RecyclerView {
        val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_2)
        return RecyclerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            setBackgroundColor(AlbumPickerCoreTheme.getInstance(context).backgroundColor)
            layoutManager = GridLayoutManager(context, config.itemsPerRow)
            clipToPadding = false
            // With no animator, notifyItemChanged payload updates rebind in place and run no
            // change animation.
            itemAnimator = null
            isVerticalScrollBarEnabled = false
            setHasFixedSize(true)
            // Cache sizes scale with columns: with 3 per row, 12 off-screen views are cached and
            // up to 18 of view type 1 are pooled.
            setItemViewCacheSize(config.itemsPerRow * 4)
            recycledViewPool.setMaxRecycledViews(1, config.itemsPerRow * 6)
            addItemDecoration(GridSpacingDecoration(config.itemsPerRow, spacing))
        }
    }

    private fun startObserving() {
        // Without a view-tree lifecycle owner nothing is observed, and it is not tried again until
        // the next attach.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        // Cancelling first keeps repeated attaches from leaving duplicate collectors on the same
        // flows.
        stopObserving()
        currentAlbumJob = lifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished handler when a newer album arrives, so only the
            // latest list gets applied.
            store.state.currentAlbum.collectLatest { album ->
                val isSameAlbum = album.name == currentAlbumName
                if (isSameAlbum.not()) {
                    currentAlbumName = album.name
                    recyclerView.scrollToPosition(0)
                }

                // The fast scroller is enabled only for albums with at least 30 media.
                fastScroller.setScrollerEnabled(album.mediaModels.size >= MIN_MEDIA_COUNT_FOR_FAST_SCROLLER)

                val newList = album.mediaModels
                if (isSameAlbum) {
                    val oldSize = imageGridAdapter.mediaList.size
                    val newSize = newList.size

                    // Diff only when both lists are non-empty and their sizes differ by at most a factor of two
                    val useDiff = if (oldSize == 0 || newSize == 0) {
                        false
                    } else {
                        // Example: old 100 and new 150 gives 1.5, so the lists are diffed; old 100
                        // and new 250 gives 2.5, so a full reload is done instead.
                        val ratio = if (oldSize > newSize) oldSize.toFloat() / newSize else newSize.toFloat() / oldSize
                        ratio <= 2.0f
                    }

                    if (useDiff) {
                        val adapterOffset = if (imageGridAdapter.hasCamera) 1 else 0
                        // The offset lets the diff callback report adapter positions that account
                        // for the camera tile.
                        val diffCallback = MediaDiffCallback(imageGridAdapter.mediaList, newList, adapterOffset)
                        val diffResult = DiffUtil.calculateDiff(diffCallback)
                        // The list must be replaced before dispatching, so that rebinds at the
                        // notified positions read the new data.
                        imageGridAdapter.mediaList = newList
                        diffResult.dispatchUpdatesTo(imageGridAdapter)
                    } else {
                        imageGridAdapter.mediaList = newList
                        imageGridAdapter.notifyDataSetChanged()
                    }
                } else {
                    imageGridAdapter.mediaList = newList
                    imageGridAdapter.notifyDataSetChanged()
                }
            }
        }
        selectedMediasJob = lifecycleOwner.lifecycleScope.launch {
            store.state.selectedMedias.collectLatest { selectedMedias ->
                val beforeSelectedIds = imageGridAdapter.selectedItems.map { it.media.id }.toSet()
                val afterSelectedIds = selectedMedias.map { it.media.id }.toSet()
                // Edited bitmaps are compared by reference, so only a new bitmap object counts as
                // an edit, even if the pixels are equal.
                val oldEditedBitmapMap = imageGridAdapter.selectedItems.associate { it.media.id to it.media.editedBitmap }
                val newEditedBitmapMap = selectedMedias.associate { it.media.id to it.media.editedBitmap }
                // The adapter gets the new selection before any notify call, so rebinds read the
                // updated state.
                imageGridAdapter.selectedItems = selectedMedias
                // This is the symmetric difference of the two ID sets: items that were just
                // selected or just deselected.
                var changedIds = (beforeSelectedIds - afterSelectedIds) + (afterSelectedIds - beforeSelectedIds)
                val editedIds = newEditedBitmapMap.keys.filter { id -> oldEditedBitmapMap[id] !== newEditedBitmapMap[id] }.toSet()
                if (changedIds.isNotEmpty() || editedIds.isNotEmpty()) {
                    // After a deselection, all remaining selected items are refreshed as well
                    if ((beforeSelectedIds - afterSelectedIds).isNotEmpty()) {
                        // Example: before {a,b,c}, after {a,c}. changedIds starts as {b} and grows
                        // to {a,b,c}.
                        changedIds = changedIds + afterSelectedIds
                    }
                    val adapterOffset = if (imageGridAdapter.hasCamera) 1 else 0
                    // The whole media list is scanned, and only visible-list items are notified.
                    // Selected IDs that are not in this album are silently skipped.
                    imageGridAdapter.mediaList.forEachIndexed { index, media ->
                        val selectionChanged = changedIds.contains(media.id)
                        val editingChanged = editedIds.contains(media.id)
                        if (editingChanged) {
                            // The payload strings are passed to the adapter's bind call for a
                            // partial rebind, not a full one.
                            imageGridAdapter.notifyItemChanged(index + adapterOffset, "edited")
                        }
                        if (selectionChanged) {
                            imageGridAdapter.notifyItemChanged(index + adapterOffset, "selection")
                        }
                    }
                }
            }
        }
    }

    private fun stopObserving() {
        currentAlbumJob?.cancel()
        selectedMediasJob?.cancel()
        currentAlbumJob = null
        selectedMediasJob = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopObserving()
    }

    /**
     * Splits the spacing across each row so every column loses the same total width. Example with
     * spanCount 3 and spacing 9: column 0 gets left 0 and right 6, column 1 gets 3 and 3, column 2
     * gets 6 and 0. Each column loses 6, plus bottom 9.
     */
    class GridSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // The adapter position includes the camera tile, so with a camera the tile takes
            // column 0 and media start at column 1.
            val column = position % spanCount
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            outRect.bottom = spacing
        }
    }

    companion object {
        private const val MIN_MEDIA_COUNT_FOR_FAST_SCROLLER = 30
    }
}
