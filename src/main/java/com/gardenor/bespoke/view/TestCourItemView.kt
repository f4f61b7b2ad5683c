/*
 * Shows one question as a large bold title above a single-column list of selectable options, and
 * swaps questions with a slide-and-fade animation. hideWithCallback is the only public method. It
 * slides the view up by its own height while fading out, hands the previous bean to the caller,
 * binds the new bean, then slides back to rest while fading in. Each option click clears the
 * previous selection, records the index on the bean, marks the option and notifies mListener.
 * setData resets the shared data, title, option list and selected-view fields on every swap.
 */
package com.gardenor.bespoke.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.FontManager
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.basiclib.widget.ColumnLayout
import com.gardenor.basiclib.widget.MyTextView
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.PurposeListBean
import listener.ItemSelectListener

@NBSInstrumented
class TestCourItemView : LinearLayout {
    
    constructor(context: Context?) : this(context, null)
    
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        // initColumns adds the title first, so the title sits above the option container.
        initColumns()
    }
    
    private var data: PurposeListBean? = null
    private var titleView: TextView? = null
    private var tagsContainer: ColumnLayout? = null
    private var selectedView: View? = null
    var mListener: ItemSelectListener? = null
    
    private fun initTitle() {
        titleView = BaseTextView(context).apply {
            setTextColor(Color.parseColor("#1e1e1e"))
        }
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        FontManager.INSTANCE.updateTypeface(titleView, Typeface.defaultFromStyle(Typeface.BOLD))
        titleView?.setMaxLines(1)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ScreenUtils.dipToPx(45f)
        addView(titleView, layoutParams)
    }
    
    private fun createItemView(bean: PurposeListBean.ItemBean?): MyTextView {
        val itemView: MyTextView =
            LayoutInflater.from(context).inflate(R.layout.activity_material_custom_item_view, tagsContainer,
                false) as MyTextView
        itemView.text = bean?.text
        itemView.tag = bean
        // The inflated item's params are replaced with plain MATCH_PARENT by WRAP_CONTENT params
        // before it is added.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return itemView
    }
    
    private fun initColumns() {
        initTitle()
        tagsContainer = ColumnLayout(context).apply {
            setSpacing(ScreenUtils.dipToPx(15f), ScreenUtils.dipToPx(15f))
        }
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ScreenUtils.dipToPx(10f)
        addView(tagsContainer, layoutParams)
    }
    
    private fun setData(bean: PurposeListBean?) {
        // This is cleared because the old option views are removed below, so the first click after
        // a swap has no earlier option to deselect.
        selectedView = null
        data = bean
        titleView?.text = bean?.title
        val textStyle = isTextStyle(bean)
        if (textStyle) {
            tagsContainer?.setNumColumn(1)
        } else {
            tagsContainer?.setNumColumn(1)
        }
        tagsContainer?.removeAllViews()
        // A null bean or a null list leaves the container empty, and a null bean also leaves the
        // title null.
        bean?.list?.forEachIndexed { index: Int, itemBean: PurposeListBean.ItemBean ->
            val itemView = createItemView(itemBean)
            tagsContainer?.addView(itemView)
            itemView.setOnClickListener { view: View ->
                NBSActionInstrumentation.onClickEventEnter(view)
                selectedView?.isSelected = false
                // The click writes the chosen index into the bean. For example, tapping the third
                // option sets selected to 2 before the listener receives the bean and 2.
                bean.selected = index
                itemView.isSelected = true
                selectedView = itemView
                mListener?.onSelectItem(bean, index)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
    
    private fun isTextStyle(bean: PurposeListBean?): Boolean {
        // This is true only when style is exactly "1". A null bean or null style gives false.
        return TextUtils.equals("1", bean?.style)
    }
    
    fun hideWithCallback(
        bean: PurposeListBean?,
        outEnd: (PurposeListBean?) -> Unit
    ) {
        // Order matters here. The outgoing bean is passed to outEnd before setData overwrites
        // data, and the new content is bound while the view is faded out.
        animateOut {
            outEnd.invoke(data)
            setData(bean)
            animateIn {
            }
        }
    }
    
    private fun animateIn(onEnd: () -> Unit) {
        // The block is posted to the view's message queue, so the animation starts after the
        // current call returns, and height is read when the block runs.
        post {
            // With a height of 200px and a resting translation of 0, animateOut moves the view to
            // -200. This call then brings it back to 0 at full alpha over 300ms, after a 50ms
            // delay.
            animate().translationY(0f)
                .setDuration(300).alpha(1f)
                .setListener(ShowEndListener(onEnd))
                .setStartDelay(50)
                .start()
        }
    }
    
    private fun animateOut(onEnd: () -> Unit) {
        post {
            // Each run sets its own listener, which replaces the one the view's shared
            // ViewPropertyAnimator kept from the previous animation.
            animate().translationYBy(-height.toFloat())
                .setDuration(300).alpha(0f)
                .setListener(HideEndListener(onEnd))
                .start()
        }
    }
    
    /**
     * This runs the supplied block when the show animation ends. HideEndListener below does the
     * same for the hide animation.
     */
    class ShowEndListener(val onEnd: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onEnd.invoke()
        }
    }
    
    class HideEndListener(val onEnd: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onEnd.invoke()
        }
    }
}
