/*
 * Feeds a full-screen preview list in which each AlbumMediaModel becomes either an image page or a
 * video page, chosen by its media type. Image pages show the edited bitmap or load the URI through
 * Glide, with a 512x512 request displayed first. Video pages reset their player and show a cover
 * frame until playback. activeVideoViews holds the video views that are currently bound: they are
 * added on bind and removed on recycle, so other code can reach the players of live pages.
 * Recycling releases the player or clears the Glide request.
 */
package app.albumpicker

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.album.view.ImagePreviewView
import app.album.view.VideoPreviewView

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType

internal class PreviewAdapter(
    var items: List<AlbumMediaModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A LinkedHashSet keeps bind order and ignores duplicates, so binding the same view again does
     * not add it twice.
     */
    val activeVideoViews = LinkedHashSet<VideoPreviewView>()

    override fun getItemCount(): Int = items.size

    /**
     * The view type is the enum ordinal; onCreateViewHolder tests only for VIDEO, so every other
     * type gets an image page.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ImageViewHolder -> {
                val imageView = holder.itemView as ImagePreviewView
                val editedBitmap = item.editedBitmap
                if (editedBitmap != null) {
                    Glide.with(imageView.context).clear(imageView)
                    imageView.setImageBitmap(editedBitmap)
                } else {
                    // A full-size fitCenter load with a 512x512 thumbnail request shown until the
                    // full image arrives. The RESOURCE strategy caches the decoded, transformed
                    // result on disk.
                    Glide.with(imageView.context)
                        .load(item.uri)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .thumbnail(
                            Glide.with(imageView.context)
                                .load(item.uri)
                                .override(512, 512)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE),
                        )
                        .into(imageView)
                }
            }

            is VideoViewHolder -> {
                activeVideoViews.add(holder.itemView as VideoPreviewView)
                val videoView = holder.videoView
                val uri = item.uri
                // 重置播放状态并显示封面
                videoView.releasePlayer()
                // The holder may come from another video, so the old player is released and both
                // flags cleared before the new URI takes effect.
                videoView.videoUri = uri
                videoView.isPrepared = false
                videoView.isPlaying = false
                videoView.coverView.visibility = View.VISIBLE
                videoView.playIcon.visibility = View.VISIBLE
                // A frame of the video URI becomes the cover, using the same full-size plus
                // 512x512 thumbnail scheme as images.
                Glide.with(videoView.context)
                    .load(uri)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .thumbnail(
                        Glide.with(videoView.context)
                            .load(uri)
                            .override(512, 512)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE),
                    )
                    .into(videoView.coverView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AlbumPickerMediaType.VIDEO.ordinal) {
            // Pages match the parent in both directions so each one fills the list.
            val videoView = VideoPreviewView(parent.context).also {
                it.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }
            VideoViewHolder(videoView)
        } else {
            val imageView = ImagePreviewView(parent.context).also {
                it.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }
            ImageViewHolder(imageView)
        }
    }

    /**
     * Removing the view keeps activeVideoViews limited to bound pages, and the player is released
     * so a page that scrolls away stops holding it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is VideoViewHolder) {
            holder.videoView.releasePlayer()
            activeVideoViews.remove(holder.itemView as VideoPreviewView)
        } else if (holder is ImageViewHolder) {
            // Cancels any in-flight or displayed Glide request for a recycled image page.
            Glide.with(holder.itemView.context).clear(holder.itemView)
        }
    }
}
