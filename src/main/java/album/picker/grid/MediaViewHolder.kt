/*
 * Binds one media tile: the thumbnail or an edited bitmap, a duration badge for videos, and the
 * selection overlay with its numbered indicator. Its views are found by the tags the adapter sets
 * when building the tile. All the state it reads (selectedItems, selectMode, mediaLoader and
 * listener) lives on the adapter. bind runs the full refresh, while loadThumbnail and
 * updateSelection are also called alone for partial rebinds, and loadJob tracks the one thumbnail
 * load in flight so it can be cancelled on rebind or recycle.
 */
package album.picker.grid

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.view.formatDuration

import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType
import io.trtc.tuikit.albumpickercore.api.DimensionUtils

import kotlinx.coroutines.Job

internal class MediaViewHolder(
    private val adapter: AlbumGridAdapter,
    itemView: FrameLayout
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each tag must match one set in onCreateViewHolder; a missing tag puts null into a non-null
     * property and fails when the holder is constructed.
     */
    val image: ImageView = itemView.findViewWithTag("image")
    val overlay: View = itemView.findViewWithTag("overlay")
    val selectIndicator: FrameLayout = itemView.findViewWithTag("select_indicator")
    val selectIndex: TextView = itemView.findViewWithTag("select_index")
    val selectTouchArea: View = itemView.findViewWithTag("select_touch_area")
    val duration: TextView = itemView.findViewWithTag("duration")
    val durationScrim: View = itemView.findViewWithTag("duration_scrim")
    val editedMark: ImageView = itemView.findViewWithTag("edited_mark")

    var loadJob: Job? = null

    fun loadThumbnail(model: AlbumMediaModel) {
        // Cancelling first keeps an older, slower load from overwriting this item's image.
        loadJob?.cancel()
        loadJob = null
        val selectedItem = adapter.selectedItems.find { it.media.id == model.id }
        // An edited bitmap on the selected copy of the item wins over one on the model passed in,
        // so edits still show when only selectedItems carries them.
        val cachedBitmap = selectedItem?.media?.editedBitmap ?: model.editedBitmap

        if (cachedBitmap != null) {
            image.setImageBitmap(cachedBitmap)
            editedMark.visibility = View.VISIBLE
        } else {
            editedMark.visibility = View.GONE
            // With no loader, loadJob stays null and the image is left as it was.
            loadJob = adapter.mediaLoader?.bindThumbnail(
                image, model.id, model.uri, model.type,
                R.drawable.album_picker_ic_image_placeholder
            )
        }
    }

    fun bind(model: AlbumMediaModel) {
        loadThumbnail(model)

        if (model.type == AlbumPickerMediaType.VIDEO) {
            duration.visibility = View.VISIBLE
            duration.text = formatDuration(model.duration)
            durationScrim.visibility = View.VISIBLE
        } else {
            duration.visibility = View.GONE
            durationScrim.visibility = View.GONE
        }

        updateSelection(model)

        // In select mode a tap anywhere on the tile selects; otherwise the tile opens the item and
        // only the top-end touch area selects.
        if (adapter.selectMode) {
            itemView.setOnClickListener { adapter.listener.onSelectClick(model) }
            selectTouchArea.setOnClickListener { adapter.listener.onSelectClick(model) }
        } else {
            itemView.setOnClickListener { adapter.listener.onImageClick(model) }
            selectTouchArea.setOnClickListener { adapter.listener.onSelectClick(model) }
        }
    }

    fun updateSelection(mediaModel: AlbumMediaModel) {
        // The badge number is one-based: the third entry in selectedItems shows 3, and an
        // unselected item gives -1 + 1 = 0.
        val selectIndexValue = adapter.selectedItems.indexOfFirst { it.media.id == mediaModel.id } + 1
        val context = itemView.context
        val sizeIndicator = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 24).toInt()

        if (selectIndexValue > 0) {
            overlay.setBackgroundColor(ContextCompat.getColor(context, R.color.album_picker_overlay_selected))
            selectIndex.text = selectIndexValue.toString()

            val bgDrawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(AlbumPickerCoreTheme.getInstance(context).currentPrimaryColor)
                setSize(sizeIndicator, sizeIndicator)
            }
            selectIndicator.background = bgDrawable
            selectIndicator.visibility = View.VISIBLE
        } else {
            overlay.setBackgroundColor(Color.TRANSPARENT)
            selectIndex.text = ""
            // Unselected tiles show an empty ring with a 1.5 dp white stroke only outside select
            // mode; in select mode the indicator stays hidden until the item is picked.
            if (!adapter.selectMode) {
                val emptyBg = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ContextCompat.getColor(context, R.color.album_picker_indicator_unselected_fill))
                    setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5F, context.resources.displayMetrics).toInt(), Color.WHITE)
                    setSize(sizeIndicator, sizeIndicator)
                }
                selectIndicator.background = emptyBg
                selectIndicator.visibility = View.VISIBLE
            } else {
                selectIndicator.visibility = View.GONE
            }
        }
    }
}
