/*
 * Renders a teacher evaluation card in the home list. bindView fills the shared title, loads the
 * teacher avatar with a default fallback, sets the title and subtitle, then rebuilds the row of
 * evaluation options. Each option is inflated into evaluationOptions as an equal-width child.
 * Options with a jump URL get a click handler that records a click event, opens the URL as a web
 * page and then calls switchTabHistory on the home service. onItemShown records a page-view event
 * that carries GlobalParams.lastMessage as user_id, plus the item's teacher and lesson ids.
 */
package com.gardenor.course.homepage.binder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.course.databinding.TeacherEvaluationItemBinding as ItemTeacherEvaluationBinding
import com.gardenor.course.databinding.TeacherEvaluationOptionBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.kotlinext.dpToPx
import com.gardenor.basiclib.kotlinext.onClick
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.course.R
import com.gardenor.course.homepage.model.TeacherEvaluationItem

/**
 * 教师评价
 */
@NBSInstrumented
class TeacherEvaluationBinder : BaseBinder<TeacherEvaluationItem, ItemTeacherEvaluationBinding>({inflater,parent,attachToParent ->
    ItemTeacherEvaluationBinding.inflate(inflater,parent,attachToParent)
}) {
    override fun getLayoutId(): Int {
        return viewType
    }

    // getLayoutId returns this value, 17, as the view type for this card.
    private val viewType = 17
    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ItemTeacherEvaluationBinding,
        item: TeacherEvaluationItem
    ) {
        bindItemTitle(binding.titleItem, item)
        ImageLoader2.loadImageFromViewWithError(
            item.teaPic,
            binding.teacherAvatar,
            R.drawable.ic_teacher_default
        )
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
        bindOptions(binding, item)
    }

    override fun onItemShown(item: TeacherEvaluationItem, position: Int) {
        DataCollect.onPvEvent(
            AppDeviceInfo.getAppContext(),
            "PG_TEAEVALUATION_HOMEPAGE",
            mapOf(
                "user_id" to GlobalParams.lastMessage,
                "teacher_id" to item.teacherId,
                "lesson_id" to item.lessonId
            )
        )
    }

    /**
     * 绑定评价选项列表
     */
    private fun bindOptions(
        binding: ItemTeacherEvaluationBinding,
        item: TeacherEvaluationItem
    ) {
        val options = item.list
        binding.evaluationOptions.apply {
            // Old option views are removed first because the container is reused across binds;
            // without this, a rebound card would stack the options of its previous item on top of
            // the new ones.
            removeAllViews()
            visibility = if (options.isNotEmpty()) View.VISIBLE else View.GONE
            // An empty list hides the whole container and returns before any view is inflated.
            if (options.isEmpty()) return

            val inflater = LayoutInflater.from(context)
            val margin = 4.dpToPx() // 选项之间的间距

            options.forEachIndexed { index, option ->
                val optionBinding = TeacherEvaluationOptionBinding.inflate(
                    inflater, this, false
                )

                // 设置布局参数
                optionBinding.root.layoutParams = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1f
                ).apply {
                    // Each option has width 0 and weight 1, so the options split the row evenly.
                    // Only the second and later options get a 4dp start margin, so three options
                    // leave two 4dp gaps.
                    if (index > 0) marginStart = margin
                }

                // 绑定选项
                bindOption(optionBinding, item, option)
                addView(optionBinding.root)
            }
        }
    }

    /**
     * 绑定单个选项
     */
    private fun bindOption(
        optionBinding: TeacherEvaluationOptionBinding,
        item: TeacherEvaluationItem,
        option: TeacherEvaluationItem.EvaluationOption
    ) {
        // A blank pic shows the default icon directly instead of requesting an image.
        if (TextUtils.isEmpty(option.pic)) {
            optionBinding.ivOptionIcon.setImageResource(R.drawable.ic_home_card_default)
        } else {
            ImageLoader2.loadImageFromViewWithError(
                option.pic,
                optionBinding.ivOptionIcon,
                R.drawable.ic_home_card_default
            )
        }
        optionBinding.tvOptionText.text = option.text

        // Only options with a jump URL respond to clicks.
        if (TextUtils.isEmpty(option.jumpUrl)) {
            optionBinding.root.setOnClickListener(null)
        } else {
            optionBinding.root.onClick {
                AppLog.debug("TeacherEvaluationBinder -> 首页点击了教师评价选项: option = $option")
                DataCollect.onClickEvent(
                    AppDeviceInfo.getAppContext(),
                    "CK_TEAEVALUATION_HOMEPAGE",
                    mapOf(
                        "user_id" to GlobalParams.lastMessage,
                        "teacher_id" to item.teacherId,
                        "lesson_id" to item.lessonId
                    )
                )
                // it is the clicked view, so the web page opens from that view's context.
                openOption(it.context, option)
            }
        }
    }

    /**
     * 跳转到选项对应页面
     */
    private fun openOption(context: Context, option: TeacherEvaluationItem.EvaluationOption) {
        // The web page is opened first, and switchTabHistory is called on the home service after
        // it.
        PageRouterUtil.openWebPage(context, option.jumpUrl, null)
        PageRouterUtil.getHomeService().switchTabHistory()
    }
}
