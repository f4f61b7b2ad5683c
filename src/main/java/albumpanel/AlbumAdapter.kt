/*
 * Builds each album row in code (cover, name, check mark) and binds it from albums, showing the
 * mark where the album name equals selectedAlbumName. Callers assign albums and selectedAlbumName
 * directly and the adapter does not notify itself, so a change shows only after the caller
 * refreshes the list. A row tap passes its album to onAlbumClick, and covers load through one
 * shared thumbnail loader.
 */
package albumpanel

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.AlbumThumbnailLoader
import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.AlbumModel
import io.trtc.tuikit.albumpickercore.api.DimensionUtils
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreLanguage
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme

/** Rows of the album list panel: cover, name and item count; the selected album is marked. */
class AlbumAdapter(private val onAlbumClick: (AlbumModel) -> Unit) : RecyclerView.Adapter<AlbumAdapter.Holder>() {

    var albums: List<AlbumModel> = emptyList()
    var selectedAlbumName: String = ""
    /**
     * Made from the first parent's context when the first row is created, then reused for every
     * row.
     */
    private var loader: AlbumThumbnailLoader? = null

    class Holder(val row: LinearLayout, val cover: ImageView, val name: TextView, val mark: ImageView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val theme = AlbumPickerCoreTheme.getInstance(context)
        /**
         * A square cover 56 dp on each side, in pixels.
         */
        val size = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 56).toInt()
        val pad = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
        if (loader == null) loader = AlbumThumbnailLoader(context)
        val cover = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams(size, size)
        }
        val name = TextView(context).apply {
            setTextColor(theme.textColor)
            textSize = theme.normalFontSize
            setPadding(pad, 0, pad, 0)
            // Zero width with weight 1 makes the name fill the space between the cover and the
            // mark.
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
        val mark = ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_check)
            setColorFilter(theme.currentPrimaryColor)
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Vertical padding is half the side padding; 16 px on the sides gives 8 px above and
            // below.
            setPadding(pad, pad / 2, pad, pad / 2)
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(cover)
            addView(name)
            addView(mark)
        }
        return Holder(row, cover, name, mark)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val album = albums[position]
        val context = holder.row.context
        // The three built-in album names become localized strings; any other name is shown
        // unchanged.
        val title = when (album.name) {
            "all Photos" -> AlbumPickerCoreLanguage.getString(context, R.string.album_picker_all_photos)
            "all Videos" -> AlbumPickerCoreLanguage.getString(context, R.string.album_picker_all_videos)
            "all Photos and Videos" -> AlbumPickerCoreLanguage.getString(context, R.string.album_picker_all_media)
            else -> album.name
        }
        // For example an album of 12 items reads "Camera (12)".
        holder.name.text = "$title (${album.mediaModels.size})"
        // INVISIBLE keeps the mark's space, so names line up across rows.
        holder.mark.visibility = if (album.name == selectedAlbumName) android.view.View.VISIBLE else android.view.View.INVISIBLE
        // Without a cover, the first media item is used; an empty album shows the placeholder.
        val cover = album.coverModel ?: album.mediaModels.firstOrNull()
        if (cover != null) {
            loader?.bindThumbnail(holder.cover, cover.id, cover.uri, cover.type, R.drawable.album_picker_ic_image_placeholder)
        } else {
            holder.cover.setImageResource(R.drawable.album_picker_ic_image_placeholder)
        }
        // Set again on every bind, so a recycled row reports its current album.
        holder.row.setOnClickListener { onAlbumClick(album) }
    }

    override fun getItemCount(): Int = albums.size
}
