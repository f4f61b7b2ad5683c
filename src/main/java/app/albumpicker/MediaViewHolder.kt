/*
 * Binds one selected media item into a thumbnail cell: it loads the picture, shows a duration for
 * videos, and marks the edited, selected and pending-removal states. bind loads the content and
 * wires clicks to the item callback on the adapter's host, then calls updateSelection.
 * updateSelection can also be called alone to refresh only the border, delete button and overlay.
 * An item counts as selected when its media id equals the adapter's label.
 */
package app.albumpicker

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.view.formatDuration

import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType
import io.trtc.tuikit.albumpickercore.api.SelectedMediaItem
import io.trtc.tuikit.albumpickercore.api.DimensionUtils

import kotlin.math.ceil

/**
 * 已选媒体缩略图的ViewHolder
 */
internal class MediaViewHolder(
    private val host: SelectedMediaAdapter,    // 适配器引用
    itemView: FrameLayout,                     // 项目视图
    private val imageView: ImageView,          // 缩略图显示
    private val durationText: TextView,        // 时长显示
    private val overlay: View,
    private val editedMark: ImageView,
    private val deleteButton: FrameLayout?     // 删除按钮（可为空）
) : RecyclerView.ViewHolder(itemView) {

    /**
     * 绑定选中媒体数据到视图
     */
    fun bind(item: SelectedMediaItem) {
        // 优先使用编辑后的 bitmap，否则按原始 uri 加载缩略图
        val editedBitmap = item.media.editedBitmap
        // When an edited bitmap exists, any Glide request on the view is cleared first, so a late
        // URI load started for this recycled holder cannot overwrite the bitmap.
        if (editedBitmap != null) {
            Glide.with(host.host.context).clear(imageView)
            imageView.setImageBitmap(editedBitmap)
        } else {
            // The thumbnail is decoded at 200x200 and center-cropped to fill the square cell.
            Glide.with(host.host.context)
                .load(item.media.uri)
                .override(200, 200)
                .centerCrop()
                .into(imageView)
        }

        // 处理视频显示
        if (item.media.type == AlbumPickerMediaType.VIDEO) {
            durationText.visibility = View.VISIBLE
            durationText.text = formatDuration(item.media.duration)
        } else {
            // GONE is set explicitly so a recycled holder that last showed a video does not keep
            // its duration text.
            durationText.visibility = View.GONE
        }

        // 更新编辑标记和选中状态
        editedMark.visibility = if (item.media.editedBitmap != null) View.VISIBLE else View.GONE
        updateSelection(item)

        // 设置点击事件
        val thumbnailList = host.host
        // Listeners are set again on every bind, so they capture the current item instead of the
        // one a recycled holder showed before; the callback is read at click time, so a null
        // callback makes the click do nothing.
        itemView.setOnClickListener {
            thumbnailList.itemCallback?.onThumbnailClick(item.media)
        }

        deleteButton?.setOnClickListener {
            thumbnailList.itemCallback?.onDeleteClick(item.media)
        }
    }

    /**
     * 更新选中状态
     */
    fun updateSelection(item: SelectedMediaItem) {
        val isSelected = item.media.id == host.label
        // 1.5dp is rounded up to whole pixels; on a density of 3.0 this is 4.5 rounded to 5 px.
        // The same value serves as padding and stroke width, so the border is drawn in the padding
        // and does not cover the image.
        val strokePx = ceil(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1.5f,
                host.host.context.resources.displayMetrics
            )
        ).toInt()
        // 边框圆角半径取主题的 smallRadius
        val radiusPx = DimensionUtils.applyDimension(
            host.host.context,
            "context",
            TypedValue.COMPLEX_UNIT_DIP,
            AlbumPickerCoreTheme.getInstance(host.host.context).smallRadius,
        ).toInt().toFloat()
        if (isSelected) {
            // 选中状态：添加边框效果
            itemView.setPadding(strokePx, strokePx, strokePx, strokePx)
            itemView.background = GradientDrawable().apply {
                setStroke(strokePx, Color.WHITE)
                cornerRadius = radiusPx
            }
        } else {
            // 未选中状态：移除边框效果
            itemView.setPadding(0, 0, 0, 0)
            // Both padding and background are reset, because a recycled holder may still carry the
            // border of a previously selected item.
            itemView.background = null
        }

        // 设置删除按钮状态
        deleteButton?.let {
            (it.layoutParams as? FrameLayout.LayoutParams)?.setMargins(0, 0, 0, 0)
            // Margins are zeroed only when the params are FrameLayout params, and requestLayout
            // applies the change; the delete button shows only on the selected item.
            it.requestLayout()
            it.visibility = if (isSelected) View.VISIBLE else View.GONE
        }

        // The overlay follows isPendingRemoval alone, independent of whether the item is selected.
        overlay.visibility = if (item.isPendingRemoval) View.VISIBLE else View.GONE
    }
}
