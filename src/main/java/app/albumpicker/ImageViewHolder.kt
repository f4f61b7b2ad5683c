/*
 * Wraps an image preview page so the preview adapter can tell image pages apart from video pages.
 */
package app.albumpicker

import androidx.recyclerview.widget.RecyclerView

import app.album.view.ImagePreviewView

internal class ImageViewHolder(itemView: ImagePreviewView) : RecyclerView.ViewHolder(itemView)
