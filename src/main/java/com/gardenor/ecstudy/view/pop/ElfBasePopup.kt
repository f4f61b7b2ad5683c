/*
 * Builds an anchored popup for one island item. A subclass supplies the layout, looks up its views
 * and fills them, while this base inflates the layout once, wraps it in a full-width focusable
 * window and places it just below an anchor view. Both measureHeight and show create the window
 * lazily and then rebind the item, so one inflated view is reused for every item. Any dismissal,
 * whether from an outside touch or from dismiss(), reports onConfirm to the current listener.
 */
package com.gardenor.ecstudy.view.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.kotlinext.ScreenSizeKt.getScreenWidth
import com.gardenor.ecstudy.bean.ElfIslandBean

abstract class ElfBasePopup(
    protected val context: Context
) {
    /**
     * Null until the first measureHeight or show call; later calls reuse this window and its view.
     */
    private var popupWindow: PopupWindow? = null
    private var listener: PopActionListener? = null
    /**
     * Gap in pixels between the anchor's bottom edge and the popup, also added by measureHeight;
     * at density 3 it is 24 px.
     */
    private val gapPx = DensityUtils.dpToPx(context, 8f)

    protected abstract fun getLayoutRes(): Int
    protected open fun onViewCreated(popupView: View) {}
    protected open fun bindData(elfIslandBean: ElfIslandBean) {}

    fun setListener(listener: PopActionListener) {
        this.listener = listener
    }

    protected fun getListener(): PopActionListener? = listener

    private fun ensurePopupCreated() {
        // The order matters: subclasses look up their views in onViewCreated, and
        // bindDismissListener needs both those views and the window before it can attach its
        // listeners.
        if (popupWindow == null) {
            val view = LayoutInflater.from(context).inflate(getLayoutRes(), null)
            onViewCreated(view)
            createPopupWindow(view)
            bindDismissListener()
        }
    }

    private fun createPopupWindow(view: View) {
        val p = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A non-null background together with outside touch lets a tap outside the window dismiss
        // it.
        p.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        p.isOutsideTouchable = true
        p.isFocusable = true
        popupWindow = p
    }

    protected open fun bindDismissListener() {
        popupWindow?.setOnDismissListener {
            listener?.onConfirm()
        }
    }

    // Binds the data, measures the content at a fixed width and returns its height plus the gap below the anchor.
    fun measureHeight(elfIslandBean: ElfIslandBean): Int {
        ensurePopupCreated()
        bindData(elfIslandBean)
        popupWindow?.let {
            val w = View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.EXACTLY)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            it.contentView.measure(w, h)
            return it.contentView.measuredHeight + gapPx
        }
        // Reached only if the window was not created.
        return -1
    }

    fun show(anchorView: View, elfIslandBean: ElfIslandBean) {
        ensurePopupCreated()
        bindData(elfIslandBean)
        showAtAnchor(anchorView, elfIslandBean)
    }

    private fun showAtAnchor(anchorView: View, elfIslandBean: ElfIslandBean) {
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)
        val x = loc[0]
        // For example, an anchor with its top at 500 px, a height of 100 px and a 24 px gap gives
        // y = 624.
        val y = loc[1] + anchorView.height + gapPx
        // A failure while showing or animating is logged here and not thrown to the caller.
        try {
            popupWindow?.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
            // Grows from nothing to full size around the top centre of the content, so the popup
            // appears to unfold downward from the anchor.
            val scale = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            scale.duration = 200
            scale.interpolator = OvershootInterpolator(1f)

            val animationSet = AnimationSet(false)
            animationSet.addAnimation(scale)
            popupWindow?.contentView?.startAnimation(animationSet)
        } catch (e: Exception) {
            LevelLogger.logError("BaseElfPop", "showAtLocation: ${e.message}")
        }
    }

    fun dismiss() {
        // Does nothing when the window was never created or is already hidden.
        if (popupWindow?.isShowing != true) return
        popupWindow?.dismiss()
    }

    /**
     * Has the same effect as setListener but is reachable only from subclasses; passing null
     * clears the listener.
     */
    protected fun assignListener(listener: PopActionListener?) {
        this.listener = listener
    }
}
