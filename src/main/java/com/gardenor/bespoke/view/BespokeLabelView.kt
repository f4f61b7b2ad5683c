/*
 * A filter panel with a scrolling content area inflated from v_bespoke_filter_label, placed above
 * a button bar inflated from v_bespoke_filter_btn that is pinned to the bottom. ButterKnife binds
 * the lateinit fields only after both layouts have been added. setData fills three
 * SequentialLayouts (sex, goods and labels) with tag views built by createTag. Each tag carries
 * its group index and item key as view tags. In the sex and goods groups, the entries whose key is
 * "all" start selected.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.widget.MyTextView
import com.gardenor.basiclib.widget.SequentialLayout
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.BespokeFilterListBean
import com.gardenor.bespoke.bean.ItemBean

@NBSInstrumented
class BespokeLabelView : RelativeLayout, View.OnClickListener {

    /**
     * The fields below are set only by ButterKnife.bind in initView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @BindView(9172)
    lateinit var mTvFilterGood: TextView

    @BindView(9174)
    lateinit var mTvFilterMaterial: TextView

    @BindView(9175)
    lateinit var mTvFilterSex: TextView

    @BindView(8659)
    lateinit var mSlFilterSex: SequentialLayout

    @BindView(8656)
    lateinit var mSlFilterGoods: SequentialLayout

    @BindView(9420)
    lateinit var mTvReset: TextView

    @BindView(9173)
    lateinit var mTvFilterLabels: TextView

    @BindView(8657)
    lateinit var mSlFilterLabels: SequentialLayout

    @BindView(6493)
    lateinit var mBtnFilterOk: Button

    /**
     * The same 10dp gap is passed to every SequentialLayout as both horizontal and vertical
     * spacing.
     */
    private val mHorizontalSpacing: Int = ScreenUtils.dipToPx(10f)
    private val mVerticalSpacing: Int = ScreenUtils.dipToPx(10f)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initView(context)
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        initView(context)
    }

    /**
     * item is the group index that setData passes: 0 for sex, 1 for goods and 2 for labels. Every
     * tag shares the id tv_tag_id, so a tag's group and key can be read back only from the
     * tag_first and tag_secend view tags. The padding is 27dp horizontal and 11dp vertical, with a
     * minimum width of 67dp.
     */
    private fun createTag(item: Int, bean: ItemBean): MyTextView {
        val textView = MyTextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.text = bean.value
        textView.id = R.id.tv_tag_id
        textView.setUseDrawableSize(true)
        textView.setCornerDrawables(0, 0, 0, R.drawable.bespoke_icon_selected)
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.tea_filter_bg_new)
        textView.setTextColor(-0xe1e1e2)
        textView.setTag(R.id.tag_first, item)
        textView.setTag(R.id.tag_secend, bean.key)
        val dipToPx = ScreenUtils.dipToPx(11f)
        val dipToPx2 = ScreenUtils.dipToPx(27f)
        val dipToPx3 = ScreenUtils.dipToPx(67f)
        textView.setPadding(dipToPx2, dipToPx, dipToPx2, dipToPx)
        textView.minWidth = dipToPx3
        textView.setOnClickListener { view ->
            onTagClick(view)
        }
        return textView
    }

    private fun onTagClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Both child layouts must be added before ButterKnife.bind, because binding looks up the
     * annotated ids in this view's hierarchy.
     */
    fun initView(context: Context) {
        val mFilterViewGroup = View.inflate(context, R.layout.v_bespoke_filter_label, null)
        val personalization = mFilterViewGroup.findViewById<TextView>(R.id.tv_personalization)
        ResUtils.setText(personalization, "beapoke_xml_individualization")

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(ALIGN_PARENT_TOP)
        // tag_first is assigned to the button bar only further down. RelativeLayout resolves rules
        // during layout, so the content area still ends up above the bar.
        layoutParams.addRule(ABOVE, R.id.tag_first)
        mFilterViewGroup.layoutParams = layoutParams
        addView(mFilterViewGroup)
        val mBtnViewGroup = View.inflate(context, R.layout.v_bespoke_filter_btn, null)
        mBtnViewGroup.id = R.id.tag_first
        val layoutParams2 = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        layoutParams2.addRule(ALIGN_PARENT_BOTTOM)
        mBtnViewGroup.layoutParams = layoutParams2
        addView(mBtnViewGroup)
        ButterKnife.bind(this)
        ResUtils.setText(mTvReset, "tab_select_reset")
        // 特色标签:名字
        val one = ResUtils.getLocalizedString("tch_detail_type_characteristic")
        val two = ResUtils.getLocalizedString("tch_detail_type_select_tag")
        // The heading is built as one + "(" + two + ")". The spans run from one.length to the end,
        // so only the bracketed part is gray and drawn at 75% size. For example, with one = "Tag",
        // "Tag(Pick)" is styled from index 3 to index 9.
        val listTeaFilter = (one + "(" + two + ")")
        val spannableString = SpannableString(listTeaFilter)
        // If setting a span throws, the heading keeps its plain, unstyled text.
        try {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")),
                one.length,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(0.75f),
                one.length,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mTvFilterLabels.text = spannableString
        ResUtils.setText(mTvFilterGood, "tch_detail_tch_files_course")
        ResUtils.setText(mTvFilterSex, "tch_detail_type_sex")
        ResUtils.setText(mTvFilterMaterial, "tch_detail_type_material")
    }

    /**
     * ButterKnife sends clicks from the two ids listed here into this method.
     */
    @OnClick(9420, 6493)
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        when (v?.id) {
            R.id.tv_reset -> {

            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Tags are appended to whatever each layout already holds. A null list leaves its group
     * untouched.
     */
    fun setData(beanList: BespokeFilterListBean) {
        mSlFilterSex.setSpacing(mHorizontalSpacing, mVerticalSpacing)
        beanList.sexList?.forEach {
            val createTag = createTag(0, it)
            // A tag starts selected only when its key is exactly "all"; the labels group has no
            // preselected tag.
            createTag.isSelected = TextUtils.equals(it.key, "all")
            mSlFilterSex.addView(createTag)
        }

        val goodList = beanList.goodAtList
        mSlFilterGoods.setSpacing(mHorizontalSpacing, mVerticalSpacing)
        goodList?.forEach {
            val createTag = createTag(1, it)
            createTag.isSelected = TextUtils.equals(it.key, "all")
            mSlFilterGoods.addView(createTag)
        }

        val labels = beanList.teaLabel
        mSlFilterLabels.setSpacing(mHorizontalSpacing, mVerticalSpacing)
        labels?.forEach {
            val createTag = createTag(2, it)
            mSlFilterLabels.addView(createTag)
        }

    }
}
