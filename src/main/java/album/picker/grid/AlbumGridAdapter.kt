/*
 * Feeds a RecyclerView grid of album media, optionally with a camera tile at position 0, so when
 * hasCamera is true each media row sits one position after its index in mediaList.
 * onCreateViewHolder builds each tile in code and tags its child views, and MediaViewHolder later
 * finds them by those tags, so the two must agree. Binding reads mediaList, selectedItems,
 * selectMode and mediaLoader from this adapter. Thumbnails load through mediaLoader, whose
 * coroutine scope is cancelled on detach and replaced on the next attach. Partial rebinds use the
 * payload strings "edited" and "selection".
 */
package album.picker.grid

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.media.AlbumThumbnailLoader

import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.DimensionUtils
import io.trtc.tuikit.albumpickercore.api.GridAdapterListener
import io.trtc.tuikit.albumpickercore.api.SelectedMediaItem

import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

@NBSInstrumented
internal class AlbumGridAdapter(
    val hasCamera: Boolean,
    val selectMode: Boolean,
    val listener: GridAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Media rows read this list by adapter position, less one when hasCamera is true, so it has to
     * match the item count the grid last saw.
     */
    var mediaList: List<AlbumMediaModel> = emptyList()
    /**
     * Order matters: a media item's badge number is its position in this list plus one, and
     * holders look items up here by media id.
     */
    var selectedItems: List<SelectedMediaItem> = emptyList()
    /**
     * Every media holder uses this one loader for thumbnails; while it is null, loads are skipped
     * and the image keeps whatever it showed.
     */
    var mediaLoader: AlbumThumbnailLoader? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Created from the RecyclerView's context on attach when none exists or the previous
        // loader's scope was cancelled. A loader assigned earlier is otherwise kept.
        if (mediaLoader == null || mediaLoader?.scope?.isActive == false) {
            mediaLoader = AlbumThumbnailLoader(recyclerView.context)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling the scope's context stops pending thumbnail jobs. The loader object stays
        // assigned, so onAttachedToRecyclerView sees an inactive scope and builds a new loader.
        mediaLoader?.scope?.coroutineContext?.cancel()
    }

    /**
     * Cancels the holder's pending load and resets the placeholder, so a recycled tile does not
     * keep showing the previous item's thumbnail.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MediaViewHolder) {
            holder.loadJob?.cancel()
            holder.loadJob = null
            holder.image.setImageResource(R.drawable.album_picker_ic_image_placeholder)
        }
    }

    /**
     * One extra row for the camera tile; with an empty mediaList and hasCamera the grid still
     * shows that single tile.
     */
    override fun getItemCount(): Int = if (hasCamera) mediaList.size + 1 else mediaList.size
    /**
     * View type 0 is the camera tile and 1 is any media item; onCreateViewHolder branches on the
     * same values.
     */
    override fun getItemViewType(position: Int): Int = if (hasCamera && position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Both tile types get the same square size, taken from the parent's width when the holder
        // is created.
        val itemSize = calculateItemSize(parent)

        return if (viewType == 0) {
            // Create camera holder
            val frameLayout = FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
                setBackgroundColor(AlbumPickerCoreTheme.getInstance(context).backgroundColorSecondary)
            }
            
            val sizeIcon = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 32).toInt()
            val iconView = ImageView(context).apply {
                setImageResource(R.drawable.album_picker_ic_camera)
                setColorFilter(AlbumPickerCoreTheme.getInstance(context).textColor)
                layoutParams = FrameLayout.LayoutParams(sizeIcon, sizeIcon).apply {
                    gravity = Gravity.CENTER
                }
            }
            frameLayout.addView(iconView)
            
            CameraViewHolder(this, frameLayout)
        } else {
            // Create media holder
            val frameLayout = FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
                setBackgroundColor(AlbumPickerCoreTheme.getInstance(context).backgroundColorSecondary)
            }

            // Children are added in drawing order: image, scrim, duration, edited mark, overlay,
            // indicator, touch area. Later views draw above earlier ones, so the selection overlay
            // also tints the duration and the edited mark.
            val imageView = ImageView(context).apply {
                // MediaViewHolder finds each child by tags like this one, so a tag renamed here
                // must be renamed there too.
                tag = "image"
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            frameLayout.addView(imageView)

            // Gradient for duration
            val itemSizeFloat = itemSize.toFloat()
            val startColor = ContextCompat.getColor(context, R.color.album_picker_scrim_start)
            val endColor = ContextCompat.getColor(context, R.color.album_picker_scrim_end)
            val shapeDrawable = PaintDrawable().apply {
                shape = RectShape()
                shaderFactory = LinearGradientFactory(startColor, endColor)
            }
            val scrimView = View(context).apply {
                tag = "duration_scrim"
                background = shapeDrawable
                visibility = View.GONE
                // The scrim covers the bottom quarter of the tile, e.g. 89 px tall for a 356 px
                // tile; it starts hidden, and bind shows it only for videos.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    (itemSizeFloat * 0.25F).toInt()
                ).apply { gravity = Gravity.BOTTOM }
            }
            frameLayout.addView(scrimView)

            val paddingDuration = context.resources.getDimensionPixelSize(R.dimen.spacing_4)
            val durationTextView = TextView(context).apply {
                tag = "duration"
                setTextColor(Color.WHITE)
                textSize = AlbumPickerCoreTheme.getInstance(context).smallFontSize
                typeface = Typeface.DEFAULT_BOLD
                visibility = View.GONE
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.START
                    setMargins(paddingDuration, 0, 0, paddingDuration)
                }
            }
            frameLayout.addView(durationTextView)

            // Edited mark
            val sizeEditedMark = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 14).toInt()
            val paddingEditedMark = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 2).toInt()
            val editedMarkView = ImageView(context).apply {
                tag = "edited_mark"
                setImageResource(R.drawable.album_picker_ic_edited_mark)
                // Made visible by loadThumbnail only when an edited bitmap is found for the item.
                visibility = View.GONE
                layoutParams = FrameLayout.LayoutParams(sizeEditedMark, sizeEditedMark).apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    setMargins(0, 0, paddingEditedMark, paddingEditedMark)
                }
            }
            frameLayout.addView(editedMarkView)

            // Overlay
            val overlayView = View(context).apply {
                tag = "overlay"
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // Starts clear; updateSelection paints it with the selected tint or sets it back
                // to transparent.
                setBackgroundColor(Color.TRANSPARENT)
            }
            frameLayout.addView(overlayView)

            // Selection indicator
            val sizeIndicator = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 24).toInt()
            val paddingIndicator = context.resources.getDimensionPixelSize(R.dimen.spacing_2)
            
            val selectIndexTextView = TextView(context).apply {
                tag = "select_index"
                setTextColor(Color.WHITE)
                textSize = AlbumPickerCoreTheme.getInstance(context).normalFontSize
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            
            val selectIndicatorFrame = FrameLayout(context).apply {
                tag = "select_indicator"
                layoutParams = FrameLayout.LayoutParams(sizeIndicator, sizeIndicator).apply {
                    gravity = Gravity.TOP or Gravity.END
                    setMargins(0, paddingIndicator, paddingIndicator, 0)
                }
                addView(selectIndexTextView)
            }
            frameLayout.addView(selectIndicatorFrame)

            // Select touch area (larger touch target)
            val selectTouchView = View(context).apply {
                tag = "select_touch_area"
                val touchSize = (itemSizeFloat * 0.4F).toInt()
                layoutParams = FrameLayout.LayoutParams(
                    touchSize, touchSize
                ).apply { gravity = Gravity.TOP or Gravity.END }
            }
            frameLayout.addView(selectTouchView)

            MediaViewHolder(this, frameLayout)
        }
    }

    /**
     * Spreads the parent's width, minus the gaps between columns, evenly over the spans, and
     * assumes 3 columns without a GridLayoutManager. With width 1080, spacing 6 and 3 spans, (1080
     * - 6 * 2) / 3 = 356 px; integer division drops any remainder.
     */
    private fun calculateItemSize(parent: ViewGroup): Int {
        val spanCount = (parent as? RecyclerView)?.layoutManager?.let {
            (it as? GridLayoutManager)?.spanCount
        } ?: 3
        
        val spacing = parent.context.resources.getDimensionPixelSize(R.dimen.spacing_2)
        return (parent.width - spacing * (spanCount - 1)) / spanCount
    }

    /**
     * For media rows, an empty payload list falls through to the full bind. Otherwise only the
     * thumbnail and edited mark ("edited") or the badge and overlay ("selection") are refreshed,
     * and a merged payload list can carry both. Camera holders always take the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is MediaViewHolder) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
                return
            }
            // Uses the same position-to-index mapping as the full bind: with hasCamera, position 1
            // reads mediaList[0].
            val index = if (hasCamera) position - 1 else position
            val media = mediaList[index]
            if (payloads.contains("edited")) {
                holder.loadThumbnail(media)
            }
            if (payloads.contains("selection")) {
                holder.updateSelection(media)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraViewHolder) {
            // Camera tiles carry no data, so binding only attaches the click listener.
            holder.bindClickListener()
        } else if (holder is MediaViewHolder) {
            val index = if (hasCamera) position - 1 else position
            holder.bind(mediaList[index])
        }
    }
}
