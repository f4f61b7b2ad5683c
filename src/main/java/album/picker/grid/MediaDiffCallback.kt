/*
 * Tells DiffUtil how two media lists differ when the grid also shows offset fixed leading rows,
 * such as the camera tile. Both sizes include those rows. A position inside them matches only the
 * same position, while media rows match when their ids are equal and count as unchanged only when
 * the models compare equal with ==.
 */
package album.picker.grid

import androidx.recyclerview.widget.DiffUtil

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel

internal class MediaDiffCallback(
    private val oldList: List<AlbumMediaModel>,
    private val newList: List<AlbumMediaModel>,
    private val offset: Int
) : DiffUtil.Callback() {
    override fun getOldListSize() = offset + oldList.size
    override fun getNewListSize() = offset + newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition < offset || newItemPosition < offset) return oldItemPosition == newItemPosition
        return oldList[oldItemPosition - offset].id == newList[newItemPosition - offset].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition < offset || newItemPosition < offset) return oldItemPosition == newItemPosition
        return oldList[oldItemPosition - offset] == newList[newItemPosition - offset]
    }
}
