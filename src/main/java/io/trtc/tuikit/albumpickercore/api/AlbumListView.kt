/*
 * A clickable header that shows the current album's name beside an arrow and opens or closes a
 * popup album list when tapped. When first attached, it places the popup panel into a container
 * and binds the panel to this view as its anchor. On every attach it collects the store's
 * current-album and all-albums flows in the context's lifecycle scope, feeding the label and the
 * panel's adapter. Detaching cancels the panel animations and both collections. The arrow turns
 * 180 degrees while the panel is visible.
 */
package io.trtc.tuikit.albumpickercore.api

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import albumpanel.AlbumListPopupPanel
import albumpanel.VisibilityListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.trtc.tuikit.albumpickercore.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlbumListView(private val context: Context, private val store: AlbumPickerStore, private val albumListRect: Rect? = null, private val popupContainer: FrameLayout? = null) : LinearLayout(context) {
    /**
     * Handles for the two flow collections, kept so stopObserving can cancel them before a restart
     * or on detach.
     */
    private var currentAlbumJob: Job? = null
    private var allAlbumsJob: Job? = null
    /**
     * Becomes true only after attachTo and bindAnchor have succeeded, so they run once while
     * observation restarts on each attach.
     */
    private var isPopupPanelSetup = false

    private val albumNameText: TextView
    private val albumArrowIcon: ImageView
    private val popupPanel: AlbumListPopupPanel

    init {
        albumNameText = createAlbumNameText()
        albumArrowIcon = createAlbumArrowIcon()
        popupPanel = AlbumListPopupPanel(context, store, albumListRect,
            object : VisibilityListener {
                override fun onVisibilityChanged(visible: Boolean) {
                    // The arrow points up while the panel is shown and returns to 0 degrees when
                    // it hides.
                    val rotation = if (visible) 180f else 0f
                    albumArrowIcon.animate().rotation(rotation).setDuration(ANIMATION_DURATION_MS).start()
                }
            })
        setupLayout()
    }

    private fun createAlbumNameText(): TextView {
        return TextView(context).apply {
            setTextColor(AlbumPickerCoreTheme.getInstance(context).textColor)
            setTextSize(AlbumPickerCoreTheme.getInstance(context).bigFontSize)
            setTypeface(Typeface.DEFAULT_BOLD)
            maxLines = 1
            // One line, at most 10 ems and an end ellipsis keep a long album name from widening
            // the header.
            maxEms = ALBUM_NAME_MAX_EMS
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun createAlbumArrowIcon(): ImageView {
        return ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_arrow_down)
            setColorFilter(AlbumPickerCoreTheme.getInstance(context).textColor)
            // Converts 24dp to pixels, for example 72px at a display density of 3.0.
            val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ARROW_ICON_SIZE_DP.toFloat(), context.resources.displayMetrics).toInt()
            val margin = context.resources.getDimensionPixelSize(R.dimen.spacing_4)
            layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply { marginStart = margin }
        }
    }

    private fun findPickerContainer(): FrameLayout? {
        // Prefer container view if provided
        return popupContainer ?: this@AlbumListView.getRootView().findViewById<FrameLayout>(android.R.id.content)
    }



    private fun setupLayout() {
        this.orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        setOnClickListener {
            if (popupPanel.isVisible()) {
                popupPanel.hide()
            } else {
                popupPanel.show()
            }
        }

        addView(albumNameText)
        addView(albumArrowIcon)
    }

    private fun startObserving() {
        // Observation only runs when the context is a LifecycleOwner; otherwise the label and
        // adapter never update. Stopping first prevents duplicate collectors after a reattach.
        val lifecycleOwner = context as? LifecycleOwner ?: return
        stopObserving()

        currentAlbumJob = lifecycleOwner.lifecycleScope.launch {
            store.state.currentAlbum.collect { value ->
                val key = value.name
                // Built-in album names are shown localized
                val displayName = when (key) {
                    "all Photos" -> {AlbumPickerCoreLanguage.getString(context, R.string.album_picker_all_photos)}
                    "all Videos" -> {AlbumPickerCoreLanguage.getString(context, R.string.album_picker_all_videos)}
                    "all Photos and Videos" -> {AlbumPickerCoreLanguage.getString(context, R.string.album_picker_all_media)}
                    else -> value.name
                }
                // Only these three exact names are localized; any other name, including
                // differently cased ones, is shown unchanged.
                albumNameText.text = displayName

                // The adapter gets the raw name, not the localized one. If the adapter is null,
                // the update is skipped until the next emission.
                popupPanel.adapter?.let { adapter ->
                    adapter.selectedAlbumName = value.name
                    adapter.notifyDataSetChanged()
                }
            }
        }

        allAlbumsJob = lifecycleOwner.lifecycleScope.launch {
            store.state.allAlbums.collect { value ->
                popupPanel.adapter?.let { adapter ->
                    adapter.albums = value
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun stopObserving() {
        currentAlbumJob?.cancel()
        allAlbumsJob?.cancel()
        currentAlbumJob = null
        allAlbumsJob = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isPopupPanelSetup) {
            val container = findPickerContainer()
            // Without a container it returns before observing, and the flag stays false, so the
            // next attach tries the setup again.
            if (container == null) {
                Log.e("AlbumListView", "onAttachedToWindow: picker container not found")
                return
            }
            popupPanel.attachTo(container)
            popupPanel.bindAnchor(this)
            isPopupPanelSetup = true
        }
        startObserving()
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels running panel animations before the view leaves the window, and stops both
        // collections.
        popupPanel.cancelAnimations()
        stopObserving()
    }

    /**
     * Hides a visible panel and reports true; returns false when the panel is already hidden, so
     * the caller can tell whether this call did anything.
     */
    fun tryDismissPopupPanel(): Boolean {
        return if (popupPanel.isVisible()) {
            popupPanel.hide()
            true
        } else {
            false
        }
    }

    companion object {
        private const val ANIMATION_DURATION_MS: Long = 300
        private const val ARROW_ICON_SIZE_DP = 24
        private const val ALBUM_NAME_MAX_EMS = 10
    }
}
