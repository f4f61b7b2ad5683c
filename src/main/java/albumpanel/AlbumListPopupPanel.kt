/*
 * Builds a popup album list inside a host FrameLayout: a full-size mask holds a tappable backdrop
 * and a rounded clip layout, and the clip layout holds the RecyclerView, which slides down from
 * above its own top edge. attachTo must run first, because show, hide and alignToAnchor return
 * early while those views are null. show and hide share the isVisible and isAnimating flags, so a
 * call made while an animation runs is ignored until onAnimationFinished or cancelAnimations
 * clears isAnimating. The panel's bounds are presetRect when given; otherwise they run from the
 * anchor's bottom edge to the container's bottom edge.
 */
package albumpanel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import popup.HideEndCallback
import popup.MaskView
import popup.ShowEndCallback

import io.trtc.tuikit.albumpickercore.api.AlbumListView
import io.trtc.tuikit.albumpickercore.api.AlbumModel
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore
import io.trtc.tuikit.albumpickercore.api.DimensionUtils

class AlbumListPopupPanel(
    private val context: Context,
    private val store: AlbumPickerStore,
    private val presetRect: Rect?,
    private val listener: VisibilityListener
) {

    private var clipLayout: FrameLayout? = null
    private var albumRecycler: RecyclerView? = null
    private var contentContainer: FrameLayout? = null
    private var anchorView: AlbumListView? = null
    /**
     * Set at the start of show or hide, so during an animation it already reports the state being
     * moved to.
     */
    private var isVisible = false
    private var isAnimating = false
    /**
     * Null until attachTo runs.
     */
    var adapter: AlbumAdapter? = null
        private set
    private var slideAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null
    private var maskView: MaskView? = null
    private var backdrop: View? = null

    fun attachTo(container: FrameLayout) {
        contentContainer = container

        maskView = MaskView(this, context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Zero alpha keeps the mask unseen until show sets it to 1.
            visibility = View.VISIBLE
            alpha = 0f
        }

        backdrop = createBackdrop()

        val theme = AlbumPickerCoreTheme.getInstance(context)
        // Converts the theme's dip radius to pixels and truncates it to a whole pixel.
        val radius = DimensionUtils.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, theme.bigRadius).toInt().toFloat()
        clipLayout = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            clipChildren = true
            clipToPadding = true
            outlineProvider = RoundOutlineProvider(radius)
            // Clipping to the rounded outline hides the part of the list that is translated above
            // the panel's top, so the slide looks like it comes out from under the anchor.
            clipToOutline = true
        }

        albumRecycler = createRecyclerView()
        adapter = AlbumAdapter(AlbumClickHandlerProxy(this))
        albumRecycler?.adapter = adapter
        clipLayout?.addView(albumRecycler)

        // Adding the backdrop before the clip layout makes the list draw above it, while taps
        // outside the list reach the backdrop.
        maskView?.addView(backdrop)
        maskView?.addView(clipLayout)
        container.addView(maskView)
    }

    fun bindAnchor(anchor: AlbumListView) {
        anchorView = anchor
        // Posting waits for the anchor's layout pass, since its screen location and height are
        // zero before it is measured.
        anchor.post { alignToAnchor(anchor) }
    }

    fun show() {
        val mask = maskView ?: return
        val clip = clipLayout ?: return
        val listView = albumRecycler ?: return
        val backgroundView = backdrop ?: return

        // A second show during a visible or animating state is dropped instead of restarting the
        // animation.
        if (isVisible || isAnimating) return

        isVisible = true
        isAnimating = true
        listener.onVisibilityChanged(true)

        // Example: rect top 320 and bottom 1600 give panelHeight 1280, so the list starts at
        // translationY -1280, fully clipped, and slides down to 0.
        val rect = getAlbumListRect()
        val panelHeight = rect.height()
        applyBounds(backgroundView, rect)
        applyBounds(clip, rect)
        backgroundView.alpha = 0f

        // The cast relies on the FrameLayout params set in createRecyclerView.
        val lp = listView.layoutParams as FrameLayout.LayoutParams
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT
        listView.layoutParams = lp
        listView.translationY = -panelHeight.toFloat()
        mask.alpha = 1f

        animateTranslationY(listView, -panelHeight.toFloat(), 0f, ShowEndCallback(this))
        animateAlpha(backgroundView, 0f, 1f)
    }

    fun hide() {
        val mask = maskView ?: return
        val clip = clipLayout ?: return
        val listView = albumRecycler ?: return
        val backgroundView = backdrop ?: return

        if (!isVisible || isAnimating) return

        isVisible = false
        isAnimating = true
        listener.onVisibilityChanged(false)
        // Uses the clip layout's laid-out height rather than recomputing the rect, so the list
        // leaves by the same distance it is currently shown at.
        animateTranslationY(listView, 0f, -clip.height.toFloat(), HideEndCallback(mask, listView, this))
        // Starting from the current alpha keeps the fade continuous.
        animateAlpha(backgroundView, backgroundView.alpha, 0f)
    }

    fun isVisible(): Boolean = isVisible

    /** A show or hide animation has ended. */
    fun onAnimationFinished() {
        isAnimating = false
    }

    /** A tapped album becomes the picker's current album and the panel closes. */
    fun onAlbumClick(album: AlbumModel) {
        store.switchToAlbum(album)
        hide()
    }

    fun cancelAnimations() {
        slideAnimator?.cancel()
        slideAnimator = null
        fadeAnimator?.cancel()
        fadeAnimator = null
        // Clearing the flag lets the next show or hide run even though no end callback arrived.
        isAnimating = false
    }

    private fun animateAlpha(target: View, from: Float, to: Float) {
        // Only one fade runs at a time; a new one replaces the old so two animators never write
        // alpha together.
        fadeAnimator?.cancel()
        fadeAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration = 300
            addUpdateListener { target.alpha = it.animatedValue as Float }
        }
        fadeAnimator?.start()
    }

    private fun createRecyclerView(): RecyclerView =
        RecyclerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(AlbumPickerCoreTheme.getInstance(context).backgroundColor)
            isNestedScrollingEnabled = false
            clipToPadding = false
            setOnTouchListener { v, _ ->
                v.parent?.requestDisallowInterceptTouchEvent(true)
                false
            }
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Bottom padding equal to the system-bar inset lets the last album scroll clear of
                // the navigation bar, and clipToPadding false keeps items drawn under it.
                view.setPadding(0, 0, 0, systemBars.bottom)
                insets
            }
        }

    private fun createBackdrop(): View =
        View(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            setOnClickListener { onBackdropClicked() }
        }

    private fun onBackdropClicked() {
        hide()
    }

    private fun alignToAnchor(anchor: View) {
        val clip = clipLayout ?: return
        val bg = backdrop ?: return
        val rect = getAlbumListRect(anchor)
        applyBounds(bg, rect)
        applyBounds(clip, rect)
    }

    private fun getAlbumListRect(anchor: View? = anchorView): Rect {
        // A preset rect overrides any anchor.
        presetRect?.let { return it }
        val container = contentContainer ?: run {
            Log.w("AlbumListPopupPanel", "getAlbumListRect: contentContainer is null")
            // An empty rect gives zero height, so show would slide the list by zero.
            return Rect()
        }
        val top = anchor?.let {
            val anchorLocation = IntArray(2)
            val rootLocation = IntArray(2)
            it.getLocationOnScreen(anchorLocation)
            container.getLocationOnScreen(rootLocation)
            // Example: anchor at screen y 300 with height 100 and container at screen y 80 gives
            // top 320 in container coordinates.
            anchorLocation[1] + it.height - rootLocation[1]
        } ?: 0

        return Rect(
            0, top,
            container.width,
            container.height
        )
    }

    /**
     * Margins place the view; this works only for children of a FrameLayout.
     */
    private fun applyBounds(target: View, rect: Rect) {
        val lp = target.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = rect.left
        lp.topMargin = rect.top
        lp.width = rect.width()
        lp.height = rect.height()
        target.requestLayout()
    }

    private fun animateTranslationY(
        target: View,
        from: Float,
        to: Float,
        onEnd: () -> Unit
    ) {
        // Replacing the slide animator means an interrupted slide never fires its own end callback
        // alongside the new one.
        slideAnimator?.cancel()
        slideAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration = 300
            addUpdateListener { target.translationY = it.animatedValue as Float }
            addListener(AnimationEndListener(onEnd))
        }
        slideAnimator?.start()
    }
}
