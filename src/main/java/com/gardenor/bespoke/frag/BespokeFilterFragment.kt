/*
 * A filter panel that lets the user narrow a teacher query by material, sex, course goal, teacher
 * labels and personalization activities, then hands the edited query back to its host activity.
 * initParam reads a QueryTeacherParams and an H5 flag from the bundle, creates the view model and
 * subscribes to its two lists; loadData then asks for both lists, and each emission rebuilds its
 * rows of chips through buildItem, preselecting chips from the current query. Chip clicks update
 * the selection fields, and the confirm button writes them into the query and returns it with
 * RESULT_OK. initParam has to run before loadData, because the view model only exists once
 * initParam has created it.
 */
package com.gardenor.bespoke.frag

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.CollectionUtils
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.widget.MyTextView
import com.gardenor.basiclib.widget.SequentialLayout
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.bean.ItemBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.viewmodel.BespokeViewModel
import com.umeng.analytics.MobclickAgent

/**
 * 筛选  Fragment
 */
@NBSInstrumented
class BespokeFilterFragment : AbsLifecycleFragment() {

    /**
     * Each SequentialLayout is one row of chips, and each TextView below is that row's heading;
     * ButterKnife binds all of them in initView.
     */
    @BindView(R2.id.sl_filter_goods)
    lateinit var mSlFilterGoods: SequentialLayout

    @BindView(R2.id.sl_filter_labels)
    lateinit var mSlFilterLabels: SequentialLayout

    @BindView(R2.id.sl_filter_material)
    lateinit var mSlFilterMaterial: SequentialLayout

    @BindView(R2.id.sl_filter_sex)
    lateinit var mSlFilterSex: SequentialLayout

    @BindView(R2.id.sl_personalization)
    lateinit var mSlPersonalization: SequentialLayout

    @BindView(R2.id.tv_filter_good)
    lateinit var mTvFilterGood: TextView

    @BindView(R2.id.tv_filter_labels)
    lateinit var mTvFilterLabels: TextView

    @BindView(R2.id.tv_filter_material)
    lateinit var mTvFilterMaterial: TextView

    @BindView(R2.id.tv_filter_sex)
    lateinit var mTvFilterSex: TextView

    @BindView(R2.id.tv_personalization)
    lateinit var mTvPersonalization: TextView

    @BindView(R2.id.btn_filter_ok)
    lateinit var mBtnFilterOk: Button

    @BindView(R2.id.tv_reset)
    lateinit var mTvReset: TextView


    /**
     * This bar receives bottom inset handling in initView.
     */
    @BindView(R2.id.layout_bottom_button)
    lateinit var mLayoutBottomButtonLayout: View


    /**
     * The same horizontal and vertical gap is passed to setSpacing on every chip row.
     */
    private val marginLR = ScreenUtils.dipToPx(10f)

    private val marginTB = ScreenUtils.dipToPx(10f)

    /**
     * 上次选中的View
     */
    private var mLastSex: TextView? = null

    /**
     * The chip currently selected in the single-choice course row; on confirm its tag_secend key
     * becomes goodClass.
     */
    private var mLastGood: TextView? = null

    /**
     * 全部的View
     */
    private var mDefaultSex: TextView? = null

    /**
     * The chip whose key is "all" in the course row; reset selects it again.
     */
    private var mDefaultGood: TextView? = null

    /**
     * 个性化
     */
    private val mPersonalizationArr = ArrayList<String>()

    /**
     * Kept in step with mPersonalizationArr, one view per key, so reset can clear the highlight on
     * every chosen personalization chip.
     */
    private val mPersonalizationTvArr = ArrayList<TextView>()


    /**
     * 教师标签
     */
    private val mTeaLabelArr = ArrayList<String>(3)

    /**
     * Kept in step with mTeaLabelArr; the capacity of 3 matches the limit that the click handler
     * enforces for teacher labels.
     */
    private val mTeaLabelTvArr = ArrayList<TextView>(3)

    /**
     * The query object read from the bundle; chip clicks, reset and confirm edit it in place, and
     * it is sent back as the result.
     */
    private var mParam: QueryTeacherParams? = null

    /**
     * Passed to loadFilterList when the filter lists are requested.
     */
    private var mSupportH5 = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_bespoke_filter_label
    }

    /**
     * With no bundle this returns before the view model is created, so mBpvm stays null and
     * loadData requests nothing.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState ?: return
        mParam = bundle.getSerializable("bespoke_filter_data") as QueryTeacherParams
        mSupportH5 = bundle.getInt("h5_label")

        // The observers below must be attached here, before loadData starts the requests they wait
        // for.
        mBpvm = createStateful(BespokeViewModel::class.java)
        mBpvm?.filterList?.observe(this) {
            // Only this observer hides the loading page, so the filter list alone decides when
            // loading ends; a null result shows the error page instead.
            hidePageLoading()
            if (it == null) {
                showPageErrorDefault()
                return@observe
            }

            // Rows and label selections are cleared first so that a repeated emission, for example
            // after onRetry, does not append a second set of chips.
            mSlFilterMaterial.removeAllViews()
            mSlFilterSex.removeAllViews()
            mSlFilterGoods.removeAllViews()
            mSlFilterLabels.removeAllViews()
            mTeaLabelArr.clear()
            mTeaLabelTvArr.clear()

            // Material chips are type 3 and start selected only from the query's flags, e.g.
            // isLevelK == 1 selects the chip keyed "levelK".
            val supportMaterialList = it.supportMaterialList
            if (CollectionUtils.isEmpty(supportMaterialList)) {
                mTvFilterMaterial.setVisibility(View.GONE)
                mSlFilterMaterial.setVisibility(View.GONE)
            } else {
                mSlFilterMaterial.setSpacing(marginLR, marginTB)
                supportMaterialList?.forEach { item ->
                    val child = buildItem(3, item)
                    if (mParam?.isLevelK == 1 && TextUtils.equals(item.key, "levelK")) {
                        child.isSelected = true
                    }
                    if (mParam?.supportH5Teacher == 1 && TextUtils.equals(item.key, "h5")) {
                        child.isSelected = true
                    }
                    mSlFilterMaterial.addView(child)
                }
            }

            // A null sex in the query counts as "all", so that chip starts selected and becomes
            // mLastSex; tag_third stores the text sent to analytics on confirm.
            mSlFilterSex.setSpacing(marginLR, marginTB)
            val sexList = it.sexList
            sexList?.forEach { item ->
                val child = buildItem(0, item)
                if (TextUtils.equals(item.key, mParam?.sex ?: "all")) {
                    child.isSelected = true
                    mLastSex = child
                }
                if (TextUtils.equals(item.key, "all")) {
                    mDefaultSex = child
                    child.setTag(R.id.tag_third, ResourceUtil.getLocalizedString("bespoke_filter_sex_unlimited"))
                } else {
                    child.setTag(R.id.tag_third, item.value)
                }
                mSlFilterSex.addView(child)
            }

            // Same scheme as the sex row: the "all" chip is remembered for reset, and the chip
            // matching goodClass (or "all") starts selected.
            val goodAtList = it.goodAtList
            mSlFilterGoods.setSpacing(marginLR, marginTB)
            goodAtList?.forEach { item ->
                val child = buildItem(1, item)
                if (TextUtils.equals(item.key, "all")) {
                    mDefaultGood = child
                    child.setTag(R.id.tag_third, ResourceUtil.getLocalizedString("bespoke_filter_course_type_unlimited"))
                } else {
                    child.setTag(R.id.tag_third, item.value)
                }

                if (TextUtils.equals(item.key, mParam?.goodClass ?: "all")) {
                    child.isSelected = true
                    mLastGood = child
                }
                mSlFilterGoods.addView(child)
            }

            // Labels are stored as one comma-joined string, e.g. "a,b" splits to ["a","b"]; every
            // teacher label whose key is in that list starts selected and is recorded in both
            // label lists.
            val listLabel = mParam?.labels?.split(",")
            val teaLabel = it.teaLabel
            if (CollectionUtils.isEmpty(teaLabel)) {
                mTvFilterLabels.setVisibility(View.GONE)
                mSlFilterLabels.setVisibility(View.GONE)
            } else {
                mTvFilterLabels.setVisibility(View.VISIBLE)
                mSlFilterLabels.setVisibility(View.VISIBLE)
                mSlFilterLabels.setSpacing(marginLR, marginTB)
                teaLabel?.forEach { item ->
                    val child = buildItem(2, item)
                    if (listLabel?.contains(item.key) == true) {
                        child.isSelected = true
                        mTeaLabelArr.add(item.key ?: "")
                        mTeaLabelTvArr.add(child)
                    }
                    mSlFilterLabels.addView(child)
                }
            }

        }
        // A null activity list is ignored here rather than shown as an error page.
        mBpvm?.activityTypeList?.observe(this) { activityTypeListBean ->
            activityTypeListBean ?: return@observe

            mSlPersonalization.removeAllViews()
            mPersonalizationArr.clear()
            mPersonalizationTvArr.clear()

            val chips = activityTypeListBean.personalizationList

            val listPinner: ArrayList<ItemBean> = arrayListOf<ItemBean>()
            val listLabelActs = mParam?.personalizationActs?.split(",")
            if (CollectionUtils.isEmpty(chips)) {
                mTvPersonalization.setVisibility(View.GONE)
                mSlPersonalization.setVisibility(View.GONE)
            } else {
                mTvPersonalization.setVisibility(View.VISIBLE)
                mSlPersonalization.setVisibility(View.VISIBLE)
                mSlPersonalization.setSpacing(marginLR, marginTB)

                // Each personalization entry becomes an ItemBean keyed by activityCode and
                // labelled with activityName, so buildItem can render it like any other chip.
                chips?.forEach { s ->
                    val bean = ItemBean()
                    bean?.key = s?.activityCode
                    bean?.value = s?.activityName
                    listPinner.add(bean)
                }

                listPinner.forEach { item ->
                    val child = buildItem(4, item)
                    // A chip starts selected when its code appears in the comma-split
                    // personalizationActs of the query.
                    if (listLabelActs?.contains(item.key) == true) {
                        child.isSelected = true
                        mPersonalizationArr.add(item.key?:"")
                        mPersonalizationTvArr.add(child)
                    }
                    mSlPersonalization.addView(child)
                }
            }
        }


    }

    /**
     * Views must be bound before the heading text and any later code touch the bound fields.
     */
    override fun initView(view: View?) {
        if (view != null) {
            ButterKnife.bind(this, view)

            //标签增加灰色提示语
            val labels = ResourceUtil.getLocalizedString("tch_detail_type_characteristic")
            val text = ResourceUtil.getLocalizedString("tch_detail_type_select_tag")
            // The content reads "label(hint)"; both spans run from labels.length to the end, so
            // only the parenthesized hint is recolored and scaled to 0.75 of the size.
            val content = "${labels}(${text})"
            val ss = SpannableString(content)
            try {
                ss.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), labels.length, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(RelativeSizeSpan(0.75f), labels.length, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mTvFilterLabels.setText(ss)
        }
        // Every heading and button gets its text from localized string keys rather than layout
        // text.
        ResourceUtil.setText(mTvReset, "tab_select_reset")
        ResourceUtil.setText(mBtnFilterOk, "common_dialog_confirm_btn")
        ResourceUtil.setText(mTvFilterSex, "tch_detail_type_sex")
        ResourceUtil.setText(mTvFilterGood, "tch_detail_tch_files_course")
        ResourceUtil.setText(mTvFilterMaterial, "tch_detail_type_material")
        ResourceUtil.setText(mTvPersonalization,"beapoke_xml_individualization")

        EdgeToEdgeUtil.applyBottomInsetListener(mLayoutBottomButtonLayout)
    }

    /**
     * Both lists are requested together; the loading page shown here is hidden by the filterList
     * observer.
     */
    override fun loadData() {
        showPageLoading()
        mBpvm?.loadFilterList(mSupportH5)
        mBpvm?.loadActivityTypes()
    }

    /**
     * Null until initParam creates it, so every use goes through a safe call.
     */
    private var mBpvm: BespokeViewModel? = null


    /**
     * Creates one selectable chip; type chooses the click behavior (0 sex, 1 course, 2 teacher
     * label, 3 material, 4 personalization), and the item key is stored on the view for the
     * handlers to read.
     */
    private fun buildItem(type: Int, mItemBean: ItemBean): MyTextView {
        val textView = MyTextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        textView.text = mItemBean.value
        textView.id = R.id.tv_tag_id
        textView.setUseDrawableSize(true)
        // When GlobalParams.isArabic() is true, a different selection drawable goes into a
        // different slot of setCornerDrawables.
        if (GlobalParams.isArabic()) {
            textView.setCornerDrawables(0, 0, R.drawable.icon_selected_radius_left, 0)
        } else {
            textView.setCornerDrawables(0, 0, 0, R.drawable.bespoke_icon_selected)
        }

        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.tea_filter_bg_new)
        textView.setTextColor(-0xe1e1e2)
        // tag_first holds the row type and tag_secend the item key; onClick later reads tag_secend
        // and tag_third from the selected chips.
        textView.setTag(R.id.tag_first, type) //1 是类型 2属于 哪个tag
        textView.setTag(R.id.tag_secend, mItemBean.key)
        val verticallyPadding = ScreenUtils.dipToPx(11f)
        val padding = ScreenUtils.dipToPx(27f)
        val minWidth = ScreenUtils.dipToPx(67f)
        textView.setPadding(padding, verticallyPadding, padding, verticallyPadding)
        textView.setMinWidth(minWidth)
        textView.setOnClickListener { v: View ->
            val type = v.getTag(R.id.tag_first) as Int
            val item = v.getTag(R.id.tag_secend) as String
            when (type) {
                // Single choice: the previous chip is deselected and its text color reset before
                // the clicked one is selected; clicking the current chip deselects and then
                // reselects it, so it stays selected.
                0 ->                             //性别
                    if (mLastSex != null) {
                        (mLastSex as TextView).isSelected = false
                        mLastSex?.setTextColor(-0xe1e1e2)
                        mLastSex = v.also {
                            it.isSelected = true
                        } as TextView
                    } else {
                        (v as TextView).isSelected = true
                        mLastSex = v
                    }
                1 -> if (mLastGood != null) {
                    (mLastGood as TextView).isSelected = false
                    mLastGood?.setTextColor(-0xe1e1e2)
                    mLastGood = v.also {
                        it.isSelected = true
                    } as TextView
                } else {
                    (v as TextView).isSelected = true
                    mLastGood = v
                }
                // Teacher labels allow at most three. Below three a click toggles the label; at
                // three, only removal works. E.g. with a, b and c chosen, tapping d shows a toast,
                // while tapping b leaves a and c.
                2 -> {
                    val text = v as TextView
                    if (mTeaLabelArr.size < 3) {
                        if (mTeaLabelArr.contains(item)) {
                            mTeaLabelArr.remove(item)
                            mTeaLabelTvArr.remove(text)
                            text.isSelected = false
                        } else {
                            mTeaLabelArr.add(item)
                            mTeaLabelTvArr.add(text)
                            text.isSelected = true
                        }
                    } else {
                        if (mTeaLabelArr.contains(item)) {
                            mTeaLabelTvArr.remove(text)
                            mTeaLabelArr.remove(item)
                            text.isSelected = false
                        } else {
                            PromptManager.showToast(getRString("tab_subscribe_max_tag_tips"))
                        }
                    }
                }
                // Material chips toggle freely and write the query flags at once, not on confirm;
                // only the keys "h5" and "levelK" change mParam, and any other key changes just
                // the highlight.
                3 -> {
                    v.isSelected = !v.isSelected
                    //处理 H5 标签
                    //点击选择或取消选择H5 材料
                    if (TextUtils.equals(item, "h5")) {
                        if (v.isSelected) {
                            mParam?.supportH5Teacher = 1
                        } else {
                            mParam?.supportH5Teacher = 0
                        }
                    } else if (TextUtils.equals(item, "levelK")){
                        //处理K材料
                        if (v.isSelected) {
                            mParam?.isLevelK = 1
                        } else {
                            mParam?.isLevelK = 0
                        }
                    }
                }
                // Personalization chips toggle with no limit, keeping the key list and the view
                // list in step.
                4 ->{
                    val text = v as TextView

                    if (mPersonalizationArr != null) {
                        if (mPersonalizationArr.contains(item)) {
                            mPersonalizationArr.remove(item)
                            mPersonalizationTvArr.remove(text)
                            text.isSelected = false
                        } else {
                            mPersonalizationArr.add(item)
                            mPersonalizationTvArr.add(text)
                            text.isSelected = true
                        }
                    }

                }

            }
        }
        return textView
    }

    @OnClick(R2.id.tv_reset, R2.id.btn_filter_ok)
    override fun onClick(v: View?) {
        // Reset changes the chips and the query but does not close the screen; the cleared query
        // is returned only if the user then confirms.
        when (v?.id) {
            R.id.tv_reset -> {
                mPersonalizationArr.clear()
                mPersonalizationTvArr.forEach {
                    it.isSelected = false
                }
                mPersonalizationTvArr.clear()

                //重置材料按钮状态
                val childCount = mSlFilterMaterial.childCount
                for (index in 0..childCount - 1) {
                    val childAt = mSlFilterMaterial.getChildAt(index)
                    childAt?.isSelected = false
                }

                mParam?.isLevelK = 0
                mParam?.supportH5Teacher = 0

                //重置性别
                mLastSex?.let {
                    it.isSelected = false

                    if (mDefaultSex != null) {
                        mDefaultSex!!.isSelected = true
                    }
                    mLastSex = mDefaultSex
                }
                //重置课程目标
                mLastGood?.let {
                    it.isSelected = false

                    if (mDefaultGood != null) {
                        mDefaultGood!!.isSelected = true
                    }
                    mLastGood = mDefaultGood
                }
                //重置老师风格
                mTeaLabelTvArr.forEach {
                    it.isSelected = false
                }
                mTeaLabelTvArr.clear()
                mTeaLabelArr?.clear()

                // The query fields are set back to their no-filter values: empty label and
                // activity strings, "all" for sex and goodClass, and needDiffColor false.
                mParam?.let {
                    it.labels = ""
                    it.personalizationActs = ""
                    it.sex = "all"
                    it.goodClass = "all"
                    it.needDiffColor = false

                    it.supportH5Teacher = 0
                }



            }

            R.id.btn_filter_ok -> {
                // Sends an analytics event through MobclickAgent each time confirm is pressed.
                MobclickAgent.onEvent(context, "Screening")

                mParam?.let {  param->
                    var strPin = StringBuilder()
                    mPersonalizationArr.forEachIndexed { index, str ->
                        if (strPin.isEmpty()) {
                            strPin.append(str)
                        } else {
                            strPin.append(",").append(str)
                        }
                    }
                    param.personalizationActs = strPin.toString()
                    // sex and goodClass come from the tag_secend keys of the currently selected
                    // chips.
                    param.sex = mLastSex?.getTag(R.id.tag_secend) as String
                    param.goodClass = mLastGood?.getTag(R.id.tag_secend) as String

                    // The analytics values are the display texts stored in tag_third, with the
                    // localized "unlimited" text for the "all" chips.
                    MobclickAgent.onEvent(context, "Filter", mLastSex?.getTag(R.id.tag_third) as String)
                    MobclickAgent.onEvent(context, "Filter", mLastGood?.getTag(R.id.tag_third) as String)



                    var sb = StringBuilder()
                    mTeaLabelArr.forEachIndexed { index, str ->
                        if (sb.isEmpty()) {
                            sb.append(str)
                        } else {
                            sb.append(",").append(str)
                        }
                    }
                    param.labels = sb.toString()

                    // Called only after labels, sex, goodClass and personalizationActs have all
                    // been written.
                    param.checkNeedDiffColor()

                }

                // The result uses the same "bespoke_filter_data" key that initParam reads; when
                // the fragment has no activity, no result is set and nothing finishes.
                val result = Intent()
                result.putExtra("bespoke_filter_data", mParam)
                val activity = activity
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
            }
        }
    }

    /**
     * After the superclass handles the retry, both lists are requested again, and their observers
     * clear and rebuild the chip rows.
     */
    override fun onRetry() {
        super.onRetry()
        loadData()
    }
}
