/*
 * Builds each selected-media cell in code as a fixed-size square FrameLayout. The cell stacks a
 * rounded, center-cropped image, a bottom-start duration label, a bottom-end edited mark and a
 * tinted overlay. A trash overlay is added on top when the host's enabled flag is set. Sizes,
 * corner radius and font size are read again from host.context and the theme every time a view is
 * created. The views go to a MediaViewHolder, and binding hands that holder the entry of items at
 * the bound position.
 */
package app.albumpicker

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.album.view.ThumbnailListView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.SelectedMediaItem
import io.trtc.tuikit.albumpickercore.api.DimensionUtils

@NBSInstrumented
class SelectedMediaAdapter(
    val host: ThumbnailListView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain var: assigning a new list does not notify the adapter, so the caller must trigger a
     * refresh itself.
     */
    var items: List<SelectedMediaItem> = emptyList()
    var label: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The 50 dip size, as converted by DimensionUtils, is truncated to whole pixels and used
        // for both width and height.
        val itemSizePx = DimensionUtils.applyDimension(host.context, "context", TypedValue.COMPLEX_UNIT_DIP, 50).toInt()
        val marginPx = host.context.resources.getDimensionPixelSize(R.dimen.spacing_4)
        // Radius is truncated to whole pixels before being used as a float
        val cornerRadiusPx = DimensionUtils.applyDimension(
            host.context,
            "context",
            TypedValue.COMPLEX_UNIT_DIP,
            AlbumPickerCoreTheme.getInstance(host.context).smallRadius
        ).toInt().toFloat()

        // Margins on both sides mean two neighbouring cells sit 2 × marginPx apart.
        val container = FrameLayout(host.context).apply {
            layoutParams = RecyclerView.LayoutParams(itemSizePx, itemSizePx).apply {
                marginEnd = marginPx
                marginStart = marginPx
            }
        }

        val imageView = ImageView(host.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The outline clip rounds the image's own corners, so the picture itself appears with
            // rounded corners.
            outlineProvider = OverlayRoundOutlineProvider(cornerRadiusPx)
            clipToOutline = true
        }

        val labelMargin = host.context.resources.getDimensionPixelSize(R.dimen.spacing_2)
        val durationText = TextView(host.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.START
                setMargins(labelMargin, 0, 0, labelMargin)
            }
            setTextColor(Color.WHITE)
            // The text size comes from the theme singleton; the label starts GONE, and nothing in
            // this file makes it visible.
            textSize = AlbumPickerCoreTheme.getInstance(context).smallFontSize
            visibility = View.GONE
        }

        val overlayView = View(host.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Tinted cover for the cell; like the label and the edited mark it starts GONE here.
            setBackgroundColor(ContextCompat.getColor(context, R.color.album_picker_overlay_selected))
            visibility = View.GONE
        }

        // Edited mark is 14 dip square, inset 2 dip from the bottom and end edges, both truncated
        // to whole pixels.
        val editedMarkSize = DimensionUtils.applyDimension(host.context, "context", TypedValue.COMPLEX_UNIT_DIP, 14).toInt()
        val editedMarkEnd = DimensionUtils.applyDimension(host.context, "context", TypedValue.COMPLEX_UNIT_DIP, 2).toInt()
        val editedMarkView = ImageView(host.context).apply {
            setImageResource(R.drawable.album_picker_ic_edited_mark)
            layoutParams = FrameLayout.LayoutParams(editedMarkSize, editedMarkSize).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                setMargins(0, 0, editedMarkEnd, editedMarkEnd)
            }
            visibility = View.GONE
        }

        // FrameLayout draws later children on top, so this order puts the overlay above the image,
        // label and mark.
        container.addView(imageView)
        container.addView(durationText)
        container.addView(editedMarkView)
        container.addView(overlayView)

        // The delete overlay is only added when the host allows removing items
        val deleteOverlayView = if (host.enabled) {
            // Only built when host.enabled is true; otherwise null is passed to the holder in its
            // place.
            val deleteIconSize = DimensionUtils.applyDimension(host.context, "context", TypedValue.COMPLEX_UNIT_DIP, 30).toInt()
            val deleteOverlay = FrameLayout(host.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(ContextCompat.getColor(context, R.color.album_picker_overlay_selected))
                // Uses the same radius as the image so the tinted trash layer covers it exactly
                // without square corners showing.
                outlineProvider = OverlayRoundOutlineProvider(cornerRadiusPx)
                clipToOutline = true
            }
            val deleteIcon = ImageView(deleteOverlay.context).apply {
                setImageResource(R.drawable.album_picker_ic_trash)
                layoutParams = FrameLayout.LayoutParams(deleteIconSize, deleteIconSize).apply {
                    gravity = Gravity.CENTER
                }
            }
            deleteOverlay.addView(deleteIcon)
            // Added last, so it sits above every other child, including the selection overlay.
            container.addView(deleteOverlay)
            deleteOverlay
        } else {
            null
        }

        // Every holder this adapter creates is a MediaViewHolder, which makes the cast in
        // onBindViewHolder hold.
        return MediaViewHolder(
            this,
            container,
            imageView,
            durationText,
            overlayView,
            editedMarkView,
            deleteOverlayView
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tags the holder with its position for the instrumentation agent before the real bind.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        (holder as MediaViewHolder).bind(items[position])
    }
}
