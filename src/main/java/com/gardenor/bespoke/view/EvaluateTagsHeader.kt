/*
 * Builds a header view that shows a title above a row of tag labels. The three constructors chain
 * down to the last one, which inflates the layout and binds the tag container and the title.
 * setHeaderData then fills the container with one padded, styled text view per tag.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.basiclib.widget.SequentialLayout
import com.gardenor.bespoke.R
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity

/**
 * 老师评价tips
 */
class EvaluateTagsHeader : LinearLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // This must run before setHeaderData, because the two lateinit fields are only assigned
        // inside initViews.
        initViews()
    }

    lateinit var mTagsView: SequentialLayout
    lateinit var mTvBestTitle: TextView
    private fun initViews() {
        inflate(context, R.layout.view_evaluate_header, this)
        mTagsView = findViewById(R.id.teacher_tags_grade)
        mTvBestTitle = findViewById(R.id.tv_best_evalute_title)

        // The title is looked up through ResUtils by a string key rather than set from a resource
        // id.
        ResUtils.setText(mTvBestTitle,"bigclass_xml_selected_student_evaluation")
    }

    /**
     * 添加tips
     */
    private fun addTags(tags: List<String?>?) {
        if (tags != null && tags.isNotEmpty()) {
            // Each tag gets 8dp left and right padding and 5dp top and bottom padding, and the
            // container spaces tags 8dp apart both ways.
            val tagsPadding = ScreenUtils.dipToPx(5f)
            val marginSize = ScreenUtils.dipToPx(8f)
            mTagsView.setSpacing(marginSize, marginSize)
            val size = tags.size
            for (i in 0 until size) {
                val tv = BaseTextView(context)
                tv.setPadding(marginSize, tagsPadding, marginSize, tagsPadding)
                // The tag's index is passed in so its look can depend on its position. Tags are
                // appended, so a second call adds to those already shown.
                TeacherDetailActivity.createMutiColorTv(tv, i)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                tv.text = tags[i]
                mTagsView.addView(tv)
            }
        } else {
            // A null or empty list hides the whole header, title included.
            visibility = GONE
        }
    }

    /**
     * 设置头部数据
     */
    fun setHeaderData(tags: List<String?>?) {
        addTags(tags)
    }
}
