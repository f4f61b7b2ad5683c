/*
 * Holds a video preview page and exposes its view as VideoPreviewView, so callers need no cast.
 */
package app.albumpicker

import androidx.recyclerview.widget.RecyclerView

import app.album.view.VideoPreviewView

internal class VideoViewHolder(itemView: VideoPreviewView) : RecyclerView.ViewHolder(itemView) {

    internal val videoView: VideoPreviewView = itemView
}
