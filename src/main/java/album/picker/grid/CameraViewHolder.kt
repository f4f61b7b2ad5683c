/*
 * Holds the camera tile and, when bound, sends its taps to the adapter listener's onCameraClick.
 */
package album.picker.grid

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

internal class CameraViewHolder(
    private val adapter: AlbumGridAdapter,
    itemView: FrameLayout
) : RecyclerView.ViewHolder(itemView) {
    
    fun bindClickListener() {
        itemView.setOnClickListener { adapter.listener.onCameraClick() }
    }
}
