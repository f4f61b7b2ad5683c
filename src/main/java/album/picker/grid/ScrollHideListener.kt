/*
 * Shows the auto-hiding scroller while the list scrolls and re-arms its delayed hide. Both
 * callbacks do nothing when auto-hide is off or scrollView reports dragging.
 */
package album.picker.grid

import androidx.recyclerview.widget.RecyclerView

import scroller.AutoHideScrollView

internal class ScrollHideListener(private val scrollView: AutoHideScrollView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!scrollView.autoHideEnabled) return
        if (scrollView.dragging) return
        // Only the start of a finger drag counts here; settling and idle states are left to
        // onScrolled.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AutoHideScrollView.showScroller(scrollView)
            AutoHideScrollView.updateThumbPosition(scrollView)
            // Hide the scroll bar again two seconds after the last scroll
            scrollView.removeCallbacks(scrollView.hideRunnable)
            scrollView.postDelayed(scrollView.hideRunnable, 2000L)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!scrollView.autoHideEnabled) return
        if (scrollView.dragging) return
        AutoHideScrollView.showScroller(scrollView)
        // Horizontal-only movement still shows the scroller but neither moves the thumb nor
        // restarts the hide timer.
        if (dy != 0) {
            AutoHideScrollView.updateThumbPosition(scrollView)
            // Removing before posting keeps a single pending hide.
            scrollView.removeCallbacks(scrollView.hideRunnable)
            scrollView.postDelayed(scrollView.hideRunnable, 2000L)
        }
    }
}
