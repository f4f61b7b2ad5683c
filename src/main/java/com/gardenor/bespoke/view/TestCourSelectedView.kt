/*
 * A vertical layout with a tips banner above a stack of chosen items, where each item comes from a
 * PurposeListBean whose selected index picks the option shown. addSelectedItem appends a row and
 * hides the banner. Tapping a row removes that row and every row after it, notifies mListener with
 * the tapped bean, and shows the banner again once no rows remain. getSelectedParams reads the
 * beans back from the row tags to build a map from name to option id.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.PurposeListBean
import listener.ItemSelectListener

@NBSInstrumented
class TestCourSelectedView @JvmOverloads constructor(context: Context?, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {
    private var selectedContainer: LinearLayout? = null

    private var tipsView: TextView? = null

    var mListener: ItemSelectListener? = null

    /**
     * initLayout adds the tips view before the container, so the banner always sits above the
     * chosen rows.
     */
    init {
        orientation = LinearLayout.VERTICAL

        initLayout()
    }

    private fun initTipsView() {
        tipsView = BaseTextView(context)
        tipsView?.setBackgroundColor(Color.parseColor("#FFFBDE"))
        tipsView?.gravity = Gravity.START
        tipsView?.setTextColor(Color.parseColor("#FF9C29"))
        tipsView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tipsView?.setPaddingRelative(ScreenUtils.dipToPx(16f), ScreenUtils.dipToPx(10f), ScreenUtils.dipToPx(16f), ScreenUtils.dipToPx(10f))

        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(tipsView, layoutParams)
    }

    /**
     * The row is inflated against selectedContainer for layout params but not attached. Its bean
     * is stored as the tag so that getSelectedParams and removal can recover it later.
     */
    private fun createSelectedItemView(purpose: PurposeListBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_user_identify_choosed, selectedContainer, false)
        val title: TextView = view.findViewById(R.id.tv_choosed_title)
        val name: TextView = view.findViewById(R.id.tv_choosed_name)

        title.text = purpose.cate
        name.text = purpose.list[purpose.selected].text
        view.tag = purpose

        return view
    }

    private fun initLayout() {
        initTipsView()

        selectedContainer = LinearLayout(context)
        selectedContainer?.orientation = VERTICAL

        val params = LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(selectedContainer, params)
    }

    /**
     * The range runs from the tapped row's index to childCount, so later rows go too. For example,
     * with rows A, B, C, tapping B leaves only A, and only B is reported to the listener.
     */
    private fun removeSelectedItem(itemView: View, data: PurposeListBean) {
        if (selectedContainer != null) {
            val index = selectedContainer!!.indexOfChild(itemView)
            removeChildrenInRange(index, selectedContainer!!.childCount, selectedContainer)

            // 回调
            mListener?.onRemoveSelect(data)

            // 显示提示View
            if (selectedContainer!!.childCount == 0) {
                tipsView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The method collects the views before removing any, because removing by index in a loop would
     * shift later children down and skip them. It returns without change on a null parent or
     * out-of-range bounds, such as start -1 when the view is no longer a child.
     */
    private fun removeChildrenInRange(start: Int, end: Int, parent: ViewGroup?) {
        if (parent == null) {
            return
        }

        val childCount = parent.childCount
        if (start < 0 || end > childCount) {
            return
        }

        (start until end).map {
            parent.getChildAt(it)
        }.forEach {
            parent.removeView(it)
        }
    }

    fun addSelectedItem(purpose: PurposeListBean?) {
        // A negative selected index means no option is chosen, so no row is added.
        if (purpose == null || purpose.selected < 0) {
            return
        }

        val itemView = createSelectedItemView(purpose)
        selectedContainer?.addView(itemView)
        itemView.setOnClickListener {
            removeSelectedItem(itemView, purpose)
        }

        // 隐藏提示View
        tipsView?.visibility = View.GONE

        // 添加动画
        itemView.alpha = 0f
        // Each new row fades in from transparent over 50 ms.
        itemView.animate().alpha(1f).setDuration(50).start()
    }

    fun setTipsText(tips: String?) {
        if (tips != null) {
            tipsView?.text = tips
        }
    }

    /**
     * The keys are bean.name, so a later row with the same name overwrites an earlier one. Rows
     * whose tag is not a PurposeListBean are skipped.
     */
    fun getSelectedParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        selectedContainer?.let {
            (0 until it.childCount)
                    .map { index -> it.getChildAt(index).tag as? PurposeListBean}
                    .forEach { bean ->
                        if (bean != null) {
                            val keyValue = bean.list[bean.selected]
                            params[bean.name] = keyValue.id
                        }
                    }
        }

        return params
    }
}
