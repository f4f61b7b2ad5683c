/*
 * Feeds a RecyclerView with lesson cards built from ScheduleCourBean entries. It holds the
 * caller's mutable list and an OnClassHistoryListener. getItemViewType picks a bilingual or
 * default layout variant, which onCreateViewHolder applies once per holder. ViewHolder.bind then
 * fills each card: teacher, tags, after-class stats, time, unit path, corner badge, title and one
 * action button. updateActionButton and its helpers store the button's meaning as an integer tag
 * under R.id.tag_secend. The click handler reads that tag back to choose between the evaluate
 * callback, the big-class page and the other detail pages. replaceData swaps the whole list, while
 * updateData appends only beans not already present.
 */
package com.gardenor.bespoke.calendar.group

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean
import com.gardenor.basiclib.bean.LessonMemoBean
import com.gardenor.basiclib.bean.OpenClassBean
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.DateFormatFactory
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.kotlinext.ColorParser
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.ServerApiUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.bespoke.R
import com.gardenor.coursedetail.util.CourseNavigator
import com.umeng.analytics.MobclickAgent

import app.api.ApiResponse
import network.callback.ParsedCallback

import java.text.DateFormat
import java.text.FieldPosition
import java.util.Calendar
import java.util.Date

/**
 * 已完课的课程适配器
 */
@NBSInstrumented
class ClassHistoryAdapter(private val items: MutableList<ScheduleCourBean>, private val listener: OnClassHistoryListener) : RecyclerView.Adapter<ClassHistoryAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "ClassHistoryAdapter"
        private const val VIEW_TYPE_DEFAULT = 0 // 默认布局
        /**
         * The condition that selects this type is repeated in the first branch of bindTitle, so
         * both places must change together or the English name view will be shown empty or left
         * unfilled.
         */
        private const val VIEW_TYPE_ALT = 1     // 中英文课程名的布局
    }

    /**
     * Text size, line limits and English-name visibility are set only here, per view type, and
     * never in bind. RecyclerView reuses a holder only for items of the same view type, so a
     * holder keeps the styling that matches its beans.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.class_history_item_layout, parent, false)
        val holder = ViewHolder(view, listener)
        // 根据 viewType 调整 UI
        if (viewType == VIEW_TYPE_ALT) {
            // 中英文课程名的布局，显示英文名
            holder.classNameText.textSize = 16f
            // minLines 0 with maxLines 2 lets the Chinese name take one or two lines. The default
            // branch's setLines(2) fixes the name at exactly two lines.
            holder.classNameText.minLines = 0
            holder.classNameText.maxLines = 2
            holder.classNameEnText.visibility = View.VISIBLE
        } else {
            // 默认布局
            holder.classNameText.textSize = 14f
            holder.classNameText.setLines(2)
            holder.classNameEnText.visibility = View.GONE
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row tag is set for the instrumentation library before bind replaces the holder's
        // content.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * lessonType 1 or 3 with both names non-empty gives VIEW_TYPE_ALT. Any other case gives
     * VIEW_TYPE_DEFAULT, for example lessonType 3 with an empty courseNameEn, or lessonType 2 even
     * with both names present.
     */
    override fun getItemViewType(position: Int): Int {
        // 根据课程类型返回不同的 viewType
        val item = items[position]
        // lessonType = 1 或 3 并且中英文课程名都不为空时，使用中英文布局
        return when {
            (item.lessonType == 1 || item.lessonType == 3) && !TextUtils.isEmpty(item.courseNameCn) && !TextUtils.isEmpty(item.courseNameEn) -> VIEW_TYPE_ALT
            else -> VIEW_TYPE_DEFAULT
        }
    }

    /**
     * 为外界提供更新Item的方法
     */
    @Synchronized
    fun replaceData(datas: List<ScheduleCourBean>) {
        // 1.清空旧数据
        // 2.添加所有新数据
        // 3.刷新界面
        items.clear()
        // items is the list passed to the constructor, so clearing and refilling it here also
        // changes the caller's list and the list getData returns. notifyDataSetChanged then
        // rebinds every row.
        items.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * 追加
     */
    @Synchronized
    fun updateData(datas: List<ScheduleCourBean>) {
        // start keeps the old size so that the inserted range begins right after the rows already
        // shown.
        val start = items.size
        // 1.逐个添加并排除重复项，防止出现重复数据
        for (bean in datas) {
            // contains relies on the bean's equals. Because items grows inside the loop, a bean
            // repeated within datas is added only once. Example: with 10 rows and 3 incoming beans
            // of which one is already present, 2 are appended and positions 10 to 11 are reported
            // as inserted. If nothing is new, the count is 0.
            if (!items.contains(bean)) {
                items.add(bean)
            }
        }
        // 2.刷新新增的部分
        notifyItemRangeInserted(start, items.size - start)
    }

    /**
     * Returns the adapter's live list, not a copy, so changes made through it bypass the notify
     * calls above.
     */
    fun getData() = items

    @NBSInstrumented
    class ViewHolder(itemView: View, private val listener: OnClassHistoryListener) : RecyclerView.ViewHolder(itemView) {

        val hourText: TextView = itemView.findViewById(R.id.tv_course_hour)  // 时间文本
        val absentText: TextView = itemView.findViewById(R.id.tv_course_absent)  // 请假文本
        val classNameText: TextView = itemView.findViewById(R.id.txtClassName)  // 课程中文名
        val classNameEnText: TextView = itemView.findViewById(R.id.txtClassNameEN)  // 课程英文名
        val typeText: TextView = itemView.findViewById(R.id.txtType)  // 课程类型文本
        val h5TagText: TextView = itemView.findViewById(R.id.txtH5Tag)  // H5标签文本
        val unitText: TextView = itemView.findViewById(R.id.txtUnit)  // 单元文本

        //  以下是 新样式布局 中的控件
        val imgAvatar: WebImageView = itemView.findViewById(R.id.imgAvatar) // 老师的头像
        val txtTeacherName: TextView = itemView.findViewById(R.id.txtTeacherName) // 老师的名字
        val txtOpenMouse: TextView = itemView.findViewById(R.id.txtOpenMouse) // 开口说的数量
        val txtOpenMouseTime: TextView = itemView.findViewById(R.id.txtOpenMouseTime) // 开口说的时间
        val txtStar: TextView = itemView.findViewById(R.id.txtStar) // 获得的星星数量
        val txtComment: TextView = itemView.findViewById(R.id.txtComment) // 评价按钮
        val newStyleGroup: Group = itemView.findViewById(R.id.newStyleGroup) // 新样式布局

        val txtOpenMouseTitle: TextView = itemView.findViewById(R.id.txtOpenMouseTitle) // 开口说的 title
        val txtOpenMouseTimeTitle: TextView = itemView.findViewById(R.id.txtOpenMouseTimeTitle) // 开口说时间的 title
        val txtStarTitle: TextView = itemView.findViewById(R.id.txtStarTitle) // 获得星星的 title

        /**
         * Shows appointTypeName as a badge and is hidden whenever that name is null or empty.
         */
        val tv_course_regular: TextView = itemView.findViewById(R.id.tv_course_regular)

        /**
         * Set on every bind so that handleSecondaryAction, which takes no bean parameter, acts on
         * the bean currently shown by this holder.
         */
        var bean: ScheduleCourBean? = null  // 存储课程

        // 颜色常量
        private val absentColor = Color.parseColor("#FF7171")

        // 课后数据的数值控件和标题控件
        val statsViews: Array<TextView> = arrayOf(txtOpenMouse, txtOpenMouseTime, txtStar)
        /**
         * Index i of statsViews pairs with titleViews[i]. bind fills both from the i-th
         * after-class entry, so the three stats views also set the minimum entry count bind
         * accepts.
         */
        val titleViews: Array<TextView> = arrayOf(txtOpenMouseTitle, txtOpenMouseTimeTitle, txtStarTitle)

        /**
         * Runs for each bind of a recycled holder. It overwrites text and visibility, and
         * re-creates both click listeners so that their closures refer to the newly bound bean.
         */
        fun bind(bean: ScheduleCourBean) {
            this.bean = bean

            // 老师头像
            if (TextUtils.isEmpty(bean.teaPic)) {
                // An empty teaPic shows the bundled drawable directly. Otherwise the same drawable
                // is passed to displayCircleImage together with the URL.
                imgAvatar.setImageResource(R.drawable.tea)
            } else {
                imgAvatar.displayCircleImage(bean.teaPic, R.drawable.tea)
            }
            // 老师名字
            txtTeacherName.text = bean.teaName

            // 课程标签
            if (29 == bean.lessonType) {
                // lessonType 29 takes its tag text from materialH5Tag and shows it only when
                // non-empty. Every other type shows h5Tag whenever supportH5 is 1, whatever h5Tag
                // holds.
                if (!TextUtils.isEmpty(bean.materialH5Tag)) {
                    h5TagText.visibility = View.VISIBLE
                    h5TagText.text = bean.materialH5Tag
                } else {
                    h5TagText.visibility = View.GONE
                }
            } else {
                if (bean.supportH5 == 1) {
                    h5TagText.visibility = View.VISIBLE
                    h5TagText.text = bean.h5Tag
                } else {
                    h5TagText.visibility = View.GONE
                }
            }

            // 默认隐藏 Group
            newStyleGroup.visibility = View.GONE

            // 课后数据
            bean.afterClassData?.let {
                // With fewer entries than statsViews (three), return@let skips this block
                // entirely, so none of the stats or title views are written in this bind.
                if (it.isEmpty() || it.size < statsViews.size) {
                    return@let
                }

                // Only the first three entries are used. For example, with five entries, entries
                // 0, 1 and 2 fill txtOpenMouse, txtOpenMouseTime and txtStar with their titles,
                // and the rest are ignored.
                it.take(statsViews.size).forEachIndexed { index, itemData ->
                    val num = itemData.num
                    val unitName = itemData.unitName
                    bindAfterClassItem(num, unitName, statsViews[index])
                    titleViews[index].text = itemData.name
                }
            }
            // The badge appears only for a non-null, non-empty appointTypeName and is hidden
            // otherwise, so a recycled row never keeps an old badge.
            if (bean.appointTypeName != null && bean.appointTypeName!!.isNotEmpty()) {
                tv_course_regular.visibility = View.VISIBLE
                tv_course_regular.text = bean.appointTypeName
            } else {
                tv_course_regular.visibility = View.GONE
            }

            // 教师详情点击
            imgAvatar.setOnClickListener { v ->
                NBSActionInstrumentation.onClickEventEnter(v)
                // Opens the teacher page by teaID of the bean bound when the listener was created.
                PageRouterUtil.openTeacherDetail(bean.teaID)
                NBSActionInstrumentation.onClickEventExit()
            }

            bindTime(bean) // 绑定时间
            bindCourseTop(bean) // 绑定课程单元
            bindCornerText(bean) // 绑定角标文本
            bindTitle(bean) // 绑定标题

            // The tag is read at click time, so the action follows whatever updateActionButton
            // last stored on txtComment for this bean.
            txtComment.setOnClickListener { v ->
                NBSActionInstrumentation.onClickEventEnter(v)
                // 点击“评价”或“课后复习”或“预习”按钮
                AppLog.info(TAG, "课表>已完课>课程列表>评价按键: 点击了评价/课后复习按键, ScheduleCourBean = $bean")
                // A missing or non-Int tag becomes 0, which handleSecondaryAction routes to
                // openCourseByType.
                val secId = v.getTag(R.id.tag_secend) as? Int ?: 0
                // Tag 3 is set only by the evaluate branch of updateCommentButton. It logs a Umeng
                // event and a DataCollect click whose state is "1" when commentEntry is "y" and
                // "2" otherwise, then hands the bean to listener.onEvaluate.
                if (secId == 3) {
                    MobclickAgent.onEvent(itemView.context, "Curriculum evaluation", "课程评价")
                    val values = arrayOf(
                        Pair("appointment_id", bean.appointId),
                        Pair("state", if (TextUtils.equals("y", bean.commentEntry)) "1" else "2")
                    )
                    DataCollect.onClickEvent(itemView.context, "CK_S_EVALUATIONG_HISTORY", *values)
                    listener.onEvaluate(bean, false)
                } else {
                    // 不是评价的处理
                    handleClick(bean.lessonType, bean, v)
                }
                NBSActionInstrumentation.onClickEventExit()
            }

            // 更新按钮状态
            updateActionButton(bean)
        }

        /**
         * 更新右下角按钮状态
         */
        private fun updateActionButton(bean: ScheduleCourBean) {
            // serviceTime comes from the bean rather than the device clock. diff and endDiff are
            // millisecond offsets of the lesson start and end from it.
            val now = bean.serviceTime
            val diff = bean.startTimestamp - now
            // Integer division truncates toward zero. A lesson starting 59,999 ms after
            // serviceTime gives minutes 0 and so takes the minutes <= 0 branch. 45 minutes ahead
            // gives diff 2,700,000 and minutes 45.
            val minutes = diff / 1000 / 60
            val endDiff = bean.endTimestamp - now
            // For lessons flagged as ended, types 26, 3, 10 and 1 go through updateCommentButton,
            // and the other listed types hide the button.
            if (bean.isEnd == 1) {
                when (bean.lessonType) {
                    26 -> {
                        // 大班课
                        updateCommentButton(bean)
                    }

                    2, 7, 6, 11, 5, 8, 23 -> {
                        // 小班，ur，开放课，多人，大班课等
                        txtComment.visibility = View.GONE
                    }

                    29 -> txtComment.visibility = View.GONE
                    3, 10 -> {
                        // 点评
                        updateCommentButton(bean)
                    }

                    1 -> updateCommentButton(bean)
                }
            } else {
                // 开课前一小时内显示进入教室
                if (diff <= 3600000L && minutes > 0) {
                    // This covers starts from one minute up to one hour ahead. Example: diff
                    // 2,700,000 ms shows "enter class" if canUserAppInClass is "1".
                    updateEnterButton(bean)
                } else if (minutes <= 0) {
                    // minutes <= 0 covers lessons that have started but are not flagged as ended,
                    // and lessons less than a minute away.
                    updateEnterButton(bean)
                } else if (endDiff <= 0 && Math.abs(endDiff) < 30 * 60 * 1000) {
                    if (bean.lessonType == 11) {
                        updateEnterButton(bean)
                    }
                } else {
                    // Reached for lessons starting more than an hour after serviceTime, where the
                    // button offers preview, entry or nothing depending on lessonType.
                    when (bean.lessonType) {
                        26 -> {
                            // For type 26, subClassType "3204" hides the button first. Otherwise
                            // isPreview "0" hides it, and any other value shows preview with tag
                            // 5.
                            if (TextUtils.equals(bean.subClassType, "3204")) {
                                // 该子类型课程不显示课程按钮
                                txtComment.visibility = View.GONE
                            } else {
                                // 这里多了一层判断是否需要预习
                                if (TextUtils.equals(bean.isPreview, "0")) {
                                    // 不需要预习
                                    txtComment.visibility = View.GONE
                                } else {
                                    // 需要预习
                                    txtComment.visibility = View.VISIBLE
                                    txtComment.text = ResUtils.getLocalizedString("tab_course_item_preview")
                                    txtComment.setTag(R.id.tag_secend, 5)
                                }
                            }
                        }

                        7 -> {
                            // UR课
                            // 预习
                            txtComment.visibility = View.VISIBLE
                            txtComment.text = ResUtils.getLocalizedString("tab_course_item_preview")
                            txtComment.setTag(R.id.tag_secend, 5)
                        }

                        5 -> {
                            // 预习
                            txtComment.visibility = View.VISIBLE
                            txtComment.text = ResUtils.getLocalizedString("tab_course_item_preview")
                            txtComment.setTag(R.id.tag_secend, 5)
                        }

                        2 -> {
                            // 小班课
                            // 预习
                            txtComment.visibility = View.VISIBLE
                            txtComment.text = ResUtils.getLocalizedString("tab_course_item_preview")
                            txtComment.setTag(R.id.tag_secend, 5)
                        }

                        // These types get tag 1, which handleSecondaryAction sends straight to
                        // openCourseDetail. Tag 5 goes through openCourseByType instead.
                        1, 3, 23, 10 -> {
                            // 预习
                            txtComment.visibility = View.VISIBLE
                            txtComment.text = ResUtils.getLocalizedString("tab_course_item_preview")
                            txtComment.setTag(R.id.tag_secend, 1)
                        }

                        29, 8, 11 -> txtComment.visibility = View.GONE
                        // Open classes (type 6) show "enter class" with tag 2 even more than an
                        // hour ahead, without the canUserAppInClass check that updateEnterButton
                        // makes.
                        6 -> {
                            // 开放课
                            // 进入教室
                            txtComment.visibility = View.VISIBLE
                            txtComment.text = ResUtils.getLocalizedString("course_detail_enter_class")
                            txtComment.setTag(R.id.tag_secend, 2)
                        }
                    }
                }
            }
            // This runs after every branch above. When blitz is 0 and upgradeInfo is non-empty,
            // its text and tag 6 replace whatever was set, for ended and upcoming lessons alike.
            if (bean.blitz == 0 && !TextUtils.isEmpty(bean.upgradeInfo)) { // 有升级信息时显示
                txtComment.visibility = View.VISIBLE
                txtComment.text = bean.upgradeInfo
                txtComment.setTag(R.id.tag_secend, 6)
            }
        }

        /**
         * 更新进入教室按钮
         */
        private fun updateEnterButton(bean: ScheduleCourBean) {
            // Entry is offered only when canUserAppInClass equals "1". The button then carries tag
            // 2, and any other value hides it.
            if (TextUtils.equals(bean.canUserAppInClass, "1")) {
                txtComment.visibility = View.VISIBLE
                txtComment.text = ResUtils.getLocalizedString("course_detail_enter_class")
                txtComment.setTag(R.id.tag_secend, 2)
            } else {
                txtComment.visibility = View.GONE
            }
        }

        /**
         * 更新底部的评价按钮
         */
        private fun updateCommentButton(bean: ScheduleCourBean) {
            // The checks run in order: type 26 with subClassType "3204" hides the button. Then a
            // free-point type 1 lesson still inside its post-end window offers entry. Then
            // evaluation, then review, else nothing.
            if (bean.lessonType == 26 && TextUtils.equals(bean.subClassType, "3204")) {
                // 该子类型课程不显示回顾按钮
                txtComment.visibility = View.GONE
            } else if (bean.lessonType == 1 && TextUtils.equals("free", bean.usePoint) && TextUtils.isEmpty(bean.absentText)
                && (bean.serviceTime - bean.endTimestamp) < bean.lessonEndTimeSplit) {
                // 未超过结课时间且未缺勤时显示进入教室按钮
                txtComment.visibility = View.VISIBLE
                // Example: lessonType 1, usePoint "free", empty absentText, and serviceTime -
                // endTimestamp = 600,000 ms against a lessonEndTimeSplit of 1,800,000 gives "enter
                // class" with tag 2. Unlike updateEnterButton, this path does not check
                // canUserAppInClass.
                txtComment.setTag(R.id.tag_secend, 2)
                txtComment.text = ResUtils.getLocalizedString("course_detail_enter_class")
            } else {
                // 有练习且未缺勤时，才显示复习入口
                val isHaveExercise = TextUtils.equals("1", bean.isHaveExercise)
                // commentEntry "y" wins over review. Review needs isHaveExercise "1" and an empty
                // absentText.
                if (TextUtils.equals("y", bean.commentEntry)) {
                    txtComment.visibility = View.VISIBLE
                    txtComment.setTag(R.id.tag_secend, 3)
                    txtComment.text = ResUtils.getLocalizedString("course_detail_evaluate")
                } else if (isHaveExercise && TextUtils.isEmpty(bean.absentText)) {
                    txtComment.visibility = View.VISIBLE
                    txtComment.text = ResUtils.getLocalizedString("tab_course_item_review")
                    txtComment.setTag(R.id.tag_secend, 4)
                } else {
                    // 其他情况不显示按钮
                    txtComment.visibility = View.GONE
                }
            }
        }

        /**
         * 绑定标题
         */
        private fun bindTitle(bean: ScheduleCourBean) {
            // 课程名称
            when {
                (bean.lessonType == 1 || bean.lessonType == 3) && !TextUtils.isEmpty(bean.courseNameCn) && !TextUtils.isEmpty(bean.courseNameEn) -> {
                    // This is the same condition as getItemViewType's VIEW_TYPE_ALT, so
                    // classNameEnText is filled only on holders where onCreateViewHolder made it
                    // visible.
                    classNameText.text = bean.courseNameCn
                    classNameEnText.text = bean.courseNameEn
                }

                // Types 2, 11, 5 and 7 use courseName, type 6 uses the open-class title, and all
                // others fall to courseNameLesson.
                bean.lessonType == 2 || bean.lessonType == 11 || bean.lessonType == 5 -> {
                    classNameText.text = bean.courseName
                }

                bean.lessonType == 6 -> {
                    // 开放课
                    val openClassBean = bean as OpenClassBean
                    classNameText.text = openClassBean.title
                }

                bean.lessonType == 7 -> {
                    // UR课
                    classNameText.text = bean.courseName
                }

                else -> {
                    // This also covers types 1 and 3 when either the Chinese or the English name
                    // is empty.
                    classNameText.text = bean.courseNameLesson
                }
            }

            // 课程类型
            typeText.text = bean.lessonTypeText
        }

        /**
         * 绑定角标文本
         */
        private fun bindCornerText(bean: ScheduleCourBean) {
            // 左上角的请假状态文本处理
            if (bean.courseCornerText.isNullOrEmpty()) {
                // 隐藏
                absentText.text = ""
                // The text is cleared as well as hidden, so a recycled badge carries no old label.
                absentText.visibility = View.GONE
            } else {
                absentText.visibility = View.VISIBLE
                absentText.text = bean.courseCornerText
                // Both colors come from the bean's strings through ColorParser, with white text
                // and absentColor for the background passed as the fallbacks.
                absentText.setTextColor(ColorParser.parseColor(bean.courseCornerTextColor, Color.WHITE))
                // backgroundTintList tints the badge's existing background drawable rather than
                // replacing it.
                absentText.backgroundTintList = ColorStateList.valueOf(
                    ColorParser.parseColor(bean.courseCornerTextBgColor, absentColor)
                )
            }
        }

        /**
         * 绑定课程单元
         */
        private fun bindCourseTop(bean: ScheduleCourBean) {
            // 单元
            if (!bean.isChineseKid && bean.lessonType != 11) {
                // Example: courseNameTop "Level 2" and courseNameUnit "Unit 3" give "Level 2>Unit
                // 3". If only one is present, it is shown alone without the separator. If both are
                // empty, the text is empty.
                val top = StringBuilder()
                if (!TextUtils.isEmpty(bean.courseNameTop)) {
                    top.append(bean.courseNameTop)
                }
                if (!TextUtils.isEmpty(bean.courseNameTop) && !TextUtils.isEmpty(bean.courseNameUnit)) {
                    top.append(">")
                }
                if (!TextUtils.isEmpty(bean.courseNameUnit)) {
                    top.append(bean.courseNameUnit)
                }
                unitText.text = top
            } else {
                // 不显示单元
                unitText.text = ""
            }
        }

        /**
         * 绑定时间
         */
        private fun bindTime(bean: ScheduleCourBean) {
            // 日期
            val datetime = Date(bean.startTimestamp)
            // The calendar is used only for the weekday and the AM/PM field. clear() resets every
            // field before setTime fills them from the start timestamp.
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.setTime(datetime)

            // The 24-hour flag chooses between the "H" and "h" hour patterns. Both branches place
            // the time first, then the date, then the weekday.
            if (GlobalParams.is24HourFormat) {
                val sdf = DateFormatFactory.create("H:mm M/dd")
                // During format, the FieldPosition receives the start and end offsets of the
                // minutes in the output. Because the pattern begins with the hour and colon,
                // endIndex marks the end of the whole time part. Example: 9:05 gives begin 2 and
                // end 4.
                val pos = FieldPosition(DateFormat.MINUTE_FIELD)
                val result = StringBuffer()
                sdf.format(datetime, result, pos)

                val day = calendar.get(Calendar.DAY_OF_WEEK)
                val dayName = weekdayName(day)
                if (dayName.isNotBlank()) {
                    // The weekday is appended after the date, for example "9:05 3/07" followed by
                    // a space and the localized name. A blank name adds nothing.
                    result.append(" $dayName")
                }
                val resultStr = result.toString()

                val startIndex = pos.beginIndex
                val endIndex = pos.endIndex
                // Spans are applied, and hourText set, only when the minute field was located in
                // the formatted text.
                if (startIndex >= 0 && endIndex > startIndex) {
                    // Size and bold cover offsets 0 to endIndex, the time only. The date and
                    // weekday keep the TextView's own style.
                    val spannable = SpannableString(resultStr)
                    // 时间 字号
                    spannable.setSpan(AbsoluteSizeSpan(24, true), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // 时间 加粗
                    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // 显示时间加粗
                    hourText.text = spannable
                }
            } else {
                val sdf = DateFormatFactory.create("h:mm M/dd")
                val pos = FieldPosition(DateFormat.MINUTE_FIELD)
                val result = StringBuffer()
                sdf.format(datetime, result, pos)

                // 时间后追加星期
                val day = calendar.get(Calendar.DAY_OF_WEEK)
                val dayName = weekdayName(day)
                if (dayName.isNotBlank()) {
                    result.append(" $dayName")
                }

                val startIndex = pos.beginIndex
                val endIndex = pos.endIndex
                if (startIndex >= 0 && endIndex > startIndex) {
                    // 上午下午
                    val ampmText = when (calendar.get(Calendar.AM_PM)) {
                        Calendar.AM -> ResUtils.getLocalizedString("time_display_morning")
                        Calendar.PM -> ResUtils.getLocalizedString("time_display_afternoon")
                        else -> ""
                    }
                    // The AM/PM text is inserted right after the minutes, before the date. The
                    // offsets of the time part before it do not move, so endIndex still marks the
                    // end of the time.
                    result.insert(endIndex, ampmText)
                    val resultStr = result.toString()
                    // The 24dp size span stops at endIndex, but the bold span runs on by
                    // ampmText.length. The AM/PM text is therefore bold at the normal size, and an
                    // empty ampmText makes both spans equal.
                    val spannable = SpannableString(resultStr)
                    // 时间 字号
                    spannable.setSpan(AbsoluteSizeSpan(24, true), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // 时间 加粗
                    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex + ampmText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // 显示时间加粗
                    hourText.text = spannable
                }
            }
        }

        /**
         * 绑定事件项
         */
        private fun bindAfterClassItem(number: String, unit: String, textView: TextView) {

            // Example: number "12" and unit "min" give "12min". The number spans cover offsets 0
            // to 2, and the unit spans cover 2 to 5.
            val displayText = number + unit  // 动态拼接的文本
            val spannable = SpannableString(displayText)

            // 数字部分样式
            val numberLength: Int = number.length
            // The number is bold, tinted and 28dp, while the unit that follows is normal weight,
            // grey and 14dp. An empty number makes the number spans zero-length.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, numberLength, 0)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#26B7FF")), 0, numberLength, 0)
            spannable.setSpan(AbsoluteSizeSpan(28, true), 0, numberLength, 0)

            // 文字部分样式
            val unitStartIndex: Int = numberLength
            spannable.setSpan(StyleSpan(Typeface.NORMAL), unitStartIndex, displayText.length, 0)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), unitStartIndex, displayText.length, 0)
            spannable.setSpan(AbsoluteSizeSpan(14, true), unitStartIndex, displayText.length, 0)

            textView.text = spannable
        }

        /**
         * 处理次要操作
         */
        private fun handleSecondaryAction(secondValue: Int) {
            // This uses the bean field stored by bind, not a value captured by the listener.
            bean ?: return
            // Tag 1 opens the course detail directly. Every other value, including 0 for a missing
            // tag, goes to openCourseByType, which chooses the page by lessonType.
            when (secondValue) {
                1 -> {
                    // 预习
                    openCourseDetail(bean, false)
                }

                2, 4 -> {
                    // 进教室 || 复习
                    openCourseByType(bean)
                }

                3 -> {
                    // 评价
                    openCourseByType(bean)
                }

                5 -> {
                    // 预习
                    openCourseByType(bean)
                }

                6 -> {
                    // 升级信息
                    openCourseByType(bean)
                }

                else -> {
                    openCourseByType(bean)
                }
            }
        }

        private fun handleClick(lessonType: Int, bean: ScheduleCourBean?, v: View) {
            // Types 23 and 26 ignore the tag and always open the big-class detail, so their
            // preview, entry and review buttons lead to the same page. Evaluation (tag 3) is
            // handled before this call.
            if (lessonType == 23 || lessonType == 26) {
                openBigCourse(bean)
            } else {
                handleSecondaryAction(v.getTag(R.id.tag_secend) as? Int ?: 0)
            }
        }

        /**
         * 根据课程类型打开详情
         */
        private fun openCourseByType(bean: ScheduleCourBean?) {
            bean ?: return
            // Each lessonType maps to one detail page, and a type not listed in this when opens
            // nothing.
            when (bean.lessonType) {
                1, 3 -> {
                    openCourseDetail(bean, false)
                }

                3, 29, 10 -> {
                    openCourseDetail(bean, false)
                }

                2 -> {
                    // 小班
                    PageRouterUtil.getCourseService().openSmallCourseDetail(itemView.context, bean.appointId, bean.lessonType, bean.courseID, bean.courState)
                }

                7 -> {
                    // UR
                    PageRouterUtil.getCourseService().openUrCourseDetail(itemView.context, bean.appointId, bean.lessonType, bean.courseID, bean.courState)
                }

                6 -> {
                    // 开放课
                    if (bean is OpenClassBean) {
                        PageRouterUtil.getCourseService().startOpenClass(itemView.context, bean.id)
                    }
                }

                23, 26 -> {
                    // 大班课
                    openBigCourse(bean)
                }

                5 -> {
                    PageRouterUtil.getCourseService().openFeatureCourseDetail(itemView.context, bean.appointId, bean.roomId)
                }

                8 -> {
                    // 多人课
                    PageRouterUtil.getCourseService().openMultiCourseDetail(itemView.context, bean.appointId, bean.lessonType)
                }

                11 -> {
                    openCourseDetail(bean, false)
                }
            }
        }

        /**
         * 打开大班课详情
         */
        private fun openBigCourse(bean: ScheduleCourBean?) {
            bean ?: return

            // Returns without opening anything when ClickThrottle.isFastClick() reports a repeated
            // tap.
            if (ClickThrottle.isFastClick()) {
                return
            }

            val appointId = bean.appointId
            val lessonType = bean.lessonType
            // isVC is passed as the China-English flag and courseType as the sub-type.
            val isChinaEnglish = bean.isVC
            val subType = bean.courseType

            PageRouterUtil.getCourseService().openBigCourseDetail(itemView.context, appointId, lessonType, isChinaEnglish, subType)
        }

        /**
         * 打开课程详情
         */
        private fun openCourseDetail(bean: ScheduleCourBean?, from: Boolean) {
            bean ?: return
            // Opens the detail page first, then records a PG_CLASS_DETAIL page view keyed by
            // appointid.
            PageRouterUtil.openCourseDetail(itemView.context, bean.appointId, bean.lessonType, bean.isVC, from)

            val values = HashMap<String, String>(2)
            values["appointid"] = bean.appointId
            // An Activity whose localClassName contains "Home" reports "from" as FIRSTPAGE, and
            // any other Activity reports HISTORY. A non-Activity context sends only appointid.
            if (itemView.context is Activity) {
                val context = itemView.context as Activity
                if (context.localClassName.contains("Home")) {
                    values["from"] = "FIRSTPAGE"
                } else {
                    values["from"] = "HISTORY"
                }
            }

            DataCollect.onPvEvent(itemView.context, "PG_CLASS_DETAIL", values)
        }


        /**
         * 替换星期几
         */
        private fun replaceWeekdays(originalTime: String): String {
            return originalTime.replace("星期一", "周一").replace("星期二", "周二").replace("星期三", "周三")
                .replace("星期四", "周四").replace("星期五", "周五").replace("星期六", "周六")
                .replace("星期日", "周日")
        }

        /**
         * 获取星期文本
         */
        private fun weekdayName(dayOfWeek: Int): String {
            // Maps Calendar's weekday constants to localized names. Any other value gives "",
            // which bindTime skips through isNotBlank.
            return when (dayOfWeek) {
                Calendar.MONDAY -> ResUtils.getLocalizedString("time_monday")
                Calendar.TUESDAY -> ResUtils.getLocalizedString("time_tuesday")
                Calendar.WEDNESDAY -> ResUtils.getLocalizedString("time_wednesday")
                Calendar.THURSDAY -> ResUtils.getLocalizedString("time_thursday")
                Calendar.FRIDAY -> ResUtils.getLocalizedString("time_friday")
                Calendar.SATURDAY -> ResUtils.getLocalizedString("time_saturday")
                Calendar.SUNDAY -> ResUtils.getLocalizedString("time_sunday")
                else -> ""
            }
        }

        private fun requestLessonMemo(bean: Course1v1DetailBean, context: Context) {
            val params = HashMap<String, String>()
            params["appoint_id"] = bean.originalId
            params["appkey"] = GlobalParams.appKey
            params["timestamp"] = System.currentTimeMillis().toString()
            ServerApiUtils.instance.getJsonFromBackupHost(
                "evaluate/front/lesson_memo/query_lesson_memo_link",
                params,
                object : ParsedCallback<ApiResponse<LessonMemoBean>>() {
                    override fun onSuccessBiz(response: ApiResponse<LessonMemoBean>) {
                        if (response.isSuccess) {
                            bean.evaReadStatus = 1
                            CourseNavigator.openLessonReportAlt(context, bean, response.data)
                        } else {
                            Toast.makeText(context, ResUtils.getLocalizedString("complete_no_report"), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onErrorBiz(code: Int, msg: String) {
                        CourseNavigator.openLessonReportAlt(context, bean, null)
                    }
                },
                "")
        }

        private fun toCourse1v1Detail(bean: ScheduleCourBean): Course1v1DetailBean {
            val detailBean = Course1v1DetailBean()
            detailBean.appointId = bean.appointId
            detailBean.originalId = bean.originalId
            detailBean.evaReadStatus = 0
            detailBean.lessonType = bean.lessonType
            detailBean.courseId = bean.courseID
            detailBean.courseName = bean.courseName
            detailBean.teaId = bean.teaID
            detailBean.teachPic = bean.teaPic
            detailBean.isSale = bean.isSale
            detailBean.appointType = 0
            detailBean.isVC = bean.isVC
            detailBean.isH5 = bean.supportH5
            detailBean.serviceTime = bean.serviceTime
            detailBean.roomId = bean.roomId
            detailBean.courseTopName = bean.courseNameTop
            detailBean.coursePicture = bean.pic
            detailBean.courseUrl = bean.courseUrl
            detailBean.teachName = bean.teaName
            detailBean.teachType = bean.teacherType
            detailBean.lessonId = bean.lessonId
            detailBean.startTime = bean.courseTimeStart
            detailBean.endTime = bean.courseTimeEnd
            detailBean.isEvaluate = bean.isEvaluate
            detailBean.usePoint = bean.usePoint
            detailBean.isPreview = bean.isPreview
            detailBean.absent = bean.absent
            detailBean.canUserAppInClass = bean.canUserAppInClass
            detailBean.consumeText = bean.consumeText
            detailBean.bbsIsVideo = if (bean.bbsIsVideo) 1 else 0
            detailBean.courseType = bean.courseType
            return detailBean
        }
    }

}
