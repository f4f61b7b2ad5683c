/*
 * Draws a draggable fast-scroll thumb on the right edge of a RecyclerView, with a date bubble
 * beside it while it is dragged. The view slides in and out through translationX: the companion
 * functions show it, hide it through hideRunnable, and place the thumb from the recycler's scroll
 * offset. Scroll events arrive through a ScrollHideListener registered on the recycler. A drag
 * maps the finger position to a grid row and scrolls there. The bubble shows the DateProvider date
 * of the first visible item, refreshed at most every 100 ms.
 */
package scroller

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.albumpickercore.R
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreTheme
import io.trtc.tuikit.albumpickercore.api.DateProvider
import album.picker.grid.AnimationResetListener
import album.picker.grid.ScrollHideListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Converts a dp value to pixels.
private fun Context.px(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

internal class AutoHideScrollView(
    context: Context,
    private val recyclerView: RecyclerView,
    private val dateProvider: DateProvider
) : View(context) {

    companion object {
        /**
         * Never hides mid-drag; slides right by hiddenTranslation over 300 ms, and
         * AnimationResetListener handles the end.
         */
        private fun hideScroller(scroller: AutoHideScrollView) {
            if (!scroller.dragging) {
                scroller.animate().cancel()
                scroller.animate()
                    .setListener(null)
                    .translationX(scroller.hiddenTranslation)
                    .setDuration(300)
                    .setListener(AnimationResetListener(scroller))
                    .start()
            }
        }

        internal fun showScroller(scroller: AutoHideScrollView) {
            // Animates only when hidden or partly off-screen, so repeated scroll events don't
            // restart the 100 ms slide. Clearing the listener stops a hide animation's end
            // listener from firing when this show ends.
            if (!scroller.visible || scroller.translationX != 0f) {
                scroller.visible = true
                scroller.animate().cancel()
                scroller.animate()
                    .setListener(null)
                    .translationX(0f)
                    .setDuration(100)
                    .start()
            }
        }

        internal fun updateThumbPosition(scroller: AutoHideScrollView) {
            val range = scroller.recyclerView.computeVerticalScrollRange()
            val extent = scroller.recyclerView.computeVerticalScrollExtent()
            val offset = scroller.recyclerView.computeVerticalScrollOffset()
            // Content fits on screen, so the thumb is hidden at once, without animation.
            if (range <= extent) {
                scroller.visible = false
                scroller.translationX = scroller.hiddenTranslation
                return
            }
            // Example: range 5000, extent 1000, offset 2000 gives progress 0.5; with height 800
            // and thumbHeight 100, trackRange is 700 and thumbPosition 350.
            val trackRange = (scroller.height - scroller.thumbHeight).coerceAtLeast(0f)
            val progress = offset.toFloat() / (range - extent)
            scroller.thumbPosition = (progress * trackRange).coerceIn(0f, trackRange)
            scroller.invalidate()
        }
    }

    // The drawable's intrinsic size sets the thumb size; a null drawable would throw here.
    private val thumbDrawable = ContextCompat.getDrawable(context, R.drawable.album_picker_ic_scroll_thumb)!!
    private val thumbWidth = thumbDrawable.intrinsicWidth.toFloat()
    private val thumbHeight = thumbDrawable.intrinsicHeight.toFloat()
    // A 48 dp wide touch strip at the right edge, also used as vertical slop around the thumb.
    private val touchWidth = context.px(48f).toInt()
    // The thumb's left edge sits 0.7 thumb widths from the right edge, so shifting by one full
    // thumb width moves it wholly past the view's right edge.
    private val hiddenTranslation = thumbWidth

    private val thumbShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        setShadowLayer(
            context.px(6f).toInt().toFloat(),
            context.px(0f).toInt().toFloat(),
            context.px(2f).toInt().toFloat(),
            ContextCompat.getColor(context, R.color.album_picker_shadow_color)
        )
    }

    // Sizes are truncated to whole pixels before use.
    private val dateBubbleHeight = context.px(36f).toInt().toFloat()
    private val dateBubblePaddingH = context.px(12f).toInt().toFloat()
    // Half the height gives the bubble pill-shaped ends.
    private val dateBubbleRadius = dateBubbleHeight / 2

    private val dateBubbleMargin = context.px(24f).toInt().toFloat()
    private val bubbleBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val theme = AlbumPickerCoreTheme.getInstance(context)
        color = theme.backgroundColor
        setShadowLayer(
            context.px(6f).toInt().toFloat(),
            context.px(0f).toInt().toFloat(),
            context.px(2f).toInt().toFloat(),
            ContextCompat.getColor(context, R.color.album_picker_shadow_color)
        )
    }

    private val dateTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val theme = AlbumPickerCoreTheme.getInstance(context)
        color = theme.textColor
        // The theme font size is treated as dp and truncated to whole pixels.
        textSize = context.px(theme.normalFontSize.toInt().toFloat()).toInt().toFloat()
        textAlign = Paint.Align.CENTER
    }

    private val bubbleRect = RectF()
    internal var dragging = false
    private var visible = false
    private var showingDateBubble = false
    private var thumbPosition = 0f
    private var dateText: String = ""
    // One formatter and one Date are reused for every refresh instead of being allocated per move
    // event.
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    private val date = Date()

    // Throttle timestamp and last formatted date value in seconds; -1 means none, so the next
    // value always reformats.
    private var lastDateUpdateMs = 0L
    private var lastDateValue = -1L
    // Scroll range and extent captured at drag start; scrollToTouchY scrolls the list only if the
    // range exceeded the extent then.
    private var scrollRangeAtStart = 0
    private var scrollExtentAtStart = 0
    private var scrollerEnabled = true
    // Nothing else in this class reads the flag besides this getter.
    internal val autoHideEnabled: Boolean get() = scrollerEnabled
    // Reset when the hide animation ends (AnimationResetListener).
    internal var isFadingOut = false
    internal var isFadeScheduled = false

    // Kept as one instance so removeCallbacks can cancel it on drag start, drag end and detach.
    internal val hideRunnable = Runnable {
        hideScroller(this)
    }

    private val scrollListener = ScrollHideListener(this)

    init {
        // Software layer so the shadow layers on the oval and round-rect paints are drawn;
        // hardware acceleration drew shadow layers only on text before API 28.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Starts hidden past the right edge.
        translationX = hiddenTranslation
        recyclerView.addOnScrollListener(scrollListener)
    }

    // Registers the scroll listener again after a detach; removing first avoids a duplicate entry.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    // Unregistering and dropping the pending hide prevent callbacks into a detached view.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView.removeOnScrollListener(scrollListener)
        removeCallbacks(hideRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!visible) {
            return
        }

        // thumbPosition is the thumb's top, kept within 0 to height minus thumbHeight.
        val thumbCenterY = thumbPosition + thumbHeight / 2
        val thumbLeft = width - thumbWidth * 0.7f

        val left = thumbLeft.toInt()
        val top = (thumbCenterY - thumbHeight / 2).toInt()
        val centerX = left + thumbWidth / 2
        val centerY = top + thumbHeight / 2

        // A shadow oval with the same bounds is drawn under the drawable, so the thumb casts a
        // shadow.
        canvas.drawOval(
            centerX - thumbWidth / 2,
            centerY - thumbHeight / 2,
            centerX + thumbWidth / 2,
            centerY + thumbHeight / 2,
            thumbShadowPaint
        )

        thumbDrawable.setBounds(
            left,
            top,
            left + thumbWidth.toInt(),
            top + thumbHeight.toInt()
        )
        thumbDrawable.draw(canvas)

        if (showingDateBubble && dateText.isNotEmpty()) {
            val textWidth = dateTextPaint.measureText(dateText)
            val bubbleWidth = dateBubblePaddingH * 2 + textWidth
            // The bubble sits left of the thumb, with a dateBubbleMargin gap, and is vertically
            // centred on the thumb.
            val bubbleLeft = thumbLeft - dateBubbleMargin - bubbleWidth
            val bubbleRight = thumbLeft - dateBubbleMargin
            val bubbleTop = thumbCenterY - dateBubbleHeight / 2
            val bubbleBottom = thumbCenterY + dateBubbleHeight / 2

            bubbleRect.set(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom)
            canvas.drawRoundRect(
                bubbleRect,
                dateBubbleRadius,
                dateBubbleRadius,
                bubbleBackgroundPaint
            )

            // Baseline that centres the glyphs: ascent -30 and descent 8 put the baseline 11 px
            // below thumbCenterY.
            val textY = thumbCenterY - (dateTextPaint.ascent() + dateTextPaint.descent()) / 2
            canvas.drawText(dateText, bubbleRect.centerX(), textY, dateTextPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                // A hidden thumb takes no touches, so they fall through to views below.
                if (!visible) {
                    return false
                }
                val right = width
                val left = right - touchWidth
                // Hit area: the rightmost touchWidth pixels, and the thumb's span extended by half
                // touchWidth above and below.
                val top = thumbPosition - touchWidth / 2f
                val bottom = thumbPosition + thumbHeight + touchWidth / 2f

                if (x >= left && y >= top && y <= bottom) {
                    dragging = true
                    showingDateBubble = true
                    removeCallbacks(hideRunnable)
                    // Captured once, so the scroll math during the drag uses fixed values.
                    scrollRangeAtStart = recyclerView.computeVerticalScrollRange()
                    scrollExtentAtStart = recyclerView.computeVerticalScrollExtent()
                    scrollToTouchY(event.y)
                    // Keeps parents from intercepting the drag as their own scroll.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    scrollToTouchY(event.y)
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) {
                    return false
                }
                dragging = false
                showingDateBubble = false
                // Forces the next drag to reformat the date even when the value is unchanged.
                lastDateValue = -1L
                invalidate()
                removeCallbacks(hideRunnable)
                // The thumb hides 2 s after release unless hideRunnable is removed first.
                postDelayed(hideRunnable, 2000)
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun scrollToTouchY(y: Float) {
        val trackTop = 0f
        val trackBottom = (height - thumbHeight).coerceAtLeast(0f)
        // The thumb is centred on the finger and clamped to the track.
        val desiredTop = (y - thumbHeight / 2).coerceIn(trackTop, trackBottom)
        thumbPosition = desiredTop
        // 0 at the top and 1 at the bottom; a track of zero length gives 0.
        val percentage = if (trackBottom > 0f) (desiredTop / trackBottom) else 0f

        if (scrollRangeAtStart > scrollExtentAtStart) {
            // Only a GridLayoutManager is scrolled; with other layout managers the thumb moves but
            // the list does not.
            val gridManager = recyclerView.layoutManager as? GridLayoutManager
            if (gridManager != null) {
                val totalItems = recyclerView.adapter?.itemCount ?: 0

                if (totalItems > 0) {
                    val spanCount = gridManager.spanCount
                    // Example: 10 items with spanCount 4 give totalRows 3 and maxRowIndex 2;
                    // percentage 0.6 gives 1.2, so targetRow 1, targetPosition 4 and fractional
                    // 0.2.
                    val totalRows = ((totalItems + spanCount - 1) / spanCount)
                    val maxRowIndex = totalRows - 1
                    val targetRow = (percentage * maxRowIndex).toInt().coerceIn(0, maxRowIndex)
                    val targetPosition = (targetRow * spanCount).coerceIn(0, totalItems - 1)
                    val fractional = (percentage * maxRowIndex) - targetRow

                    // Row height is taken from the first laid-out child, falling back to a square cell estimate.
                    var measuredRowHeight: Int? = null
                    val childCount = gridManager.childCount
                    // Stops at the first non-null child; the height includes margins and item
                    // decorations.
                    for (i in 0 until childCount) {
                        val child = gridManager.getChildAt(i) ?: continue
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        measuredRowHeight = child.height +
                            params.topMargin +
                            params.bottomMargin +
                            gridManager.getTopDecorationHeight(child) +
                            gridManager.getBottomDecorationHeight(child)
                        break
                    }

                    val rowHeight = measuredRowHeight ?: run {
                        val span = gridManager.spanCount
                        // With no children, assumes square cells of width/span, or 100 px if span
                        // is 0.
                        if (span > 0) recyclerView.width / span else 100
                    }

                    // The negative offset lifts the target row's top above the list top by the
                    // fractional part of a row: 0.2 of a 200 px row gives -40.
                    val offset = (-(fractional * rowHeight)).toInt()
                    gridManager.scrollToPositionWithOffset(targetPosition, offset)
                }
            }
        }

        val now = System.currentTimeMillis()
        // Date lookups run at most once per 100 ms.
        if (now - lastDateUpdateMs >= 100) {
            lastDateUpdateMs = now

            val gridManager = recyclerView.layoutManager as? GridLayoutManager
            if (gridManager != null) {
                val firstVisibleItem = gridManager.findFirstVisibleItemPosition()
                if (firstVisibleItem != RecyclerView.NO_POSITION) {
                    val dateValue = dateProvider.getDateForPosition(firstVisibleItem)
                    // Values of zero or less are ignored, leaving the previous text; the value is
                    // read as seconds, hence the multiplication by 1000.
                    if (dateValue > 0 && dateValue != lastDateValue) {
                        lastDateValue = dateValue
                        date.time = dateValue * 1000
                        val newDateText = dateFormat.format(date)
                        dateText = newDateText
                    }
                }
            }
        }
        // Redraws for the new thumb position even when the date was not refreshed.
        invalidate()
    }

    internal fun setScrollerEnabled(enabled: Boolean) {
        scrollerEnabled = enabled
    }
}
