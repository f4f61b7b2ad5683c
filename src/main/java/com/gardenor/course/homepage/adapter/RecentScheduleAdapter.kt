/*
 * Renders upcoming-course cards from CourseScheduleBean items in a differ-backed list, with a
 * per-card countdown to each course's start. A full bind fills the card's texts, images, colors
 * and click handlers, then hands the item to the holder. The holder uses startTimestamp minus
 * serviceTime to decide whether to listen to the CountDownManager found for NewHomePageFragment.
 * Each tick writes a new serviceTime into the holder's item and redraws only the status text. The
 * diff callback returns a time-only payload when only serviceTime changed, so those updates skip a
 * full rebind, and attach and detach start and stop listening.
 */
package com.gardenor.course.homepage.adapter

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.kotlinext.parseColorOrDefault
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.CountDownManager
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.course.R
import com.gardenor.course.homepage.model.RecentScheduleItem
import com.gardenor.course.homepage.model.RecentScheduleItem.CourseScheduleBean
import com.gardenor.course.homepage.ui.NewHomePageFragment
import com.gardenor.course.databinding.RecentScheduleCourseCardBinding
import app.ui.util.playLottieOnce
import app.ui.util.setHapticClickListener
import java.util.Locale

/**
 * 近期课程卡片适配器
 * 
 * 使用BaseQuickAdapter来处理近期课程数据的展示
 */
@NBSInstrumented
class RecentScheduleAdapter : BaseDifferAdapter<CourseScheduleBean, RecentScheduleAdapter.CourseCardViewHolder>(
    RecentScheduleAdapter.CourseScheduleDiffCallback()
) {

    /**
     * Fallbacks used when the bean's lesson-type color or background color string cannot be
     * parsed.
     */
    private val defaultLessonTextColor = Color.parseColor("#0063F2")
    private val defaultBgColor = Color.parseColor("#FFF5A1")
    /**
     * Animation source replayed on each card's button Lottie view on full binds and on both
     * payload binds; while it is null, no animation is started.
     */
    var currentSchedule: RecentScheduleItem? = null

    companion object {
        /**
         * Payload keys checked in the payload bind: the diff callback produces only the time key,
         * while the reset key replays the button animation alone.
         */
        const val PAYLOAD_TIME_UPDATE = "payload_time_update"
        const val PAYLOAD_ANIME_RESET = "payload_anime_reset"
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CourseCardViewHolder {
        val itemView = LayoutInflater.from(parent.getContext())
            .inflate(
                R.layout.item_recent_schedule_course_card, parent, false)
        return CourseCardViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CourseCardViewHolder, position: Int, item: CourseScheduleBean?) {
        if (item == null) {
            return
        }

        // Hands the item to the holder first, which adds or drops its countdown listener and draws
        // the status text; bindCard then fills the remaining views.
        holder.bind2(item)
        // 绑定数据到视图
        bindCard(holder, item)
    }

    override fun onBindViewHolder(
        holder: CourseCardViewHolder,
        position: Int,
        item: CourseScheduleBean?,
        payloads: List<Any>
    ) {
        // A time-only change refreshes the holder's item and countdown and replays the animation,
        // then returns so texts, images and listeners are not rebound; when both keys are present,
        // the time branch wins.
        if (payloads.contains(PAYLOAD_TIME_UPDATE)) {
            item?.let {
                holder.updateItem(it)
            }
            holder.bindLottie(currentSchedule)
            return
        } else if (payloads.contains(PAYLOAD_ANIME_RESET)) {
            holder.bindLottie(currentSchedule)
            return
        }
        // Any other payload, or none, falls through to the base implementation.
        super.onBindViewHolder(holder, position, item, payloads)
    }

    private fun bindCard(holder: CourseCardViewHolder, item: CourseScheduleBean?) {
        if (item == null) {
            return
        }

        val context = holder.binding
        // 基础信息绑定
        context.tvCourseDate.text = item.showOpeDate

        context.tvCourseTime.text =  item.showOpenTime
        ImageLoader2.loadImageFromViewWithError(item.icon, context.ivCourseIcon, R.drawable.ic_home_card_default)
        context.tvCourseName.text =  item.courseNameCn
        context.tvCourseUnit.text = item.courseNameDesc

        // 老师信息绑定
        if (item.teacherName.orEmpty().isEmpty()) {
            // An empty or null teacherName hides both name and avatar; the views are made visible
            // again explicitly because a recycled card may still be hidden.
            context.tvCourseTeacherName.visibility = View.GONE
            context.ivCourseTeacherAvatar.visibility = View.GONE
        } else {
            context.tvCourseTeacherName.visibility = View.VISIBLE
            context.ivCourseTeacherAvatar.visibility = View.VISIBLE
            context.tvCourseTeacherName.text = item.teacherName
            ImageLoader2.loadImageFromViewWithError(item.teacherPic, context.ivCourseTeacherAvatar, R.drawable.ic_teacher_default)
        }

        // 课程类型绑定
        if (item.lessonTypeText.orEmpty().isEmpty()) {
            // The lesson-type badge follows the same hide/show rule, and one parsed color drives
            // both its text and its stroke.
            context.cvLessonType.visibility = View.GONE
        } else {
            context.cvLessonType.visibility = View.VISIBLE
            context.tvLessonTypeText.text = item.lessonTypeText
            val textColor = parseColorOrDefault(item.lessonTypeTextColor, defaultLessonTextColor)
            context.tvLessonTypeText.setTextColor(textColor)
            context.cvLessonType.setStrokeColor(textColor)
        }

        // 按钮文本绑定
        context.tvCourseBtnText.text = item.buttonName

        val bgColor = parseColorOrDefault(item.bgColor, defaultBgColor)
        context.root.setCardBackgroundColor(bgColor)

        // The teacher area gets a listener only for a non-empty teacherID; otherwise it is cleared
        // so a recycled card cannot open the previous teacher.
        if (item.teacherID.isNotEmpty()) {
            context.llCourseTeacherProfileClickArea.setOnClickListener { onTeacherClick(item) }
        } else {
            context.llCourseTeacherProfileClickArea.setOnClickListener(null)
        }

        context.root.setHapticClickListener {
            onBookedButtonClick(item, context)
        }

        currentSchedule?.let {
            context.lottieCourseBtn.playLottieOnce(it)
        }

    }

    private fun onTeacherClick(item: CourseScheduleBean) {
        PageRouterUtil.openTeacherDetail(item.teacherID)
    }

    // 上报点击事件后按课程类型跳转
    private fun onBookedButtonClick(item: CourseScheduleBean, binding: RecentScheduleCourseCardBinding) {
        // Reports the click with the user's paid or free status before any navigation.
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(), "CK_HOME_BOOKED_BTN_CLICK",
            Pair.create("user_status", if (GlobalParams.isPaidUser()) "pay" else "free")
        )
        val pageContext = binding.root.context
        // Lesson types 1 and 11 open the course detail using the appointment id, and type 6 starts
        // the open class using the item id; any other type only reports the click.
        when (item.lessonType) {
            1, 11 -> PageRouterUtil.openCourseDetail(
                pageContext, item.appointId, item.lessonType, item.isVc, false, item.courseType
            )
            6 -> PageRouterUtil.getCourseService().startOpenClass(pageContext, item.id)
        }
    }

    /**
     * A reattached holder re-checks the countdown window so a card still inside it resumes
     * listening.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CourseCardViewHolder) {
            holder.updateCountDown()
        }
    }

    /**
     * Detached cards stop listening so off-screen holders do not react to ticks.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CourseCardViewHolder) {
            holder.stopCountDown()
        }
    }

    /**
     * 课程卡片ViewHolder，开课前12小时内注册倒计时监听并刷新状态文本
     */
    class CourseCardViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding: RecentScheduleCourseCardBinding = RecentScheduleCourseCardBinding.bind(itemView)

        /**
         * Item whose serviceTime the tick listener overwrites; while it is null, updateCountDown
         * only stops listening.
         */
        private var currentItem: CourseScheduleBean? = null
        /**
         * Keeps the listener from being added or removed twice.
         */
        private var isCountingDown = false

        fun bind2(item: CourseScheduleBean) {
            currentItem = item
            updateCountDown()
        }

        fun bindLottie(schedule: RecentScheduleItem?) {
            if (schedule == null) return
            binding.lottieCourseBtn.playLottieOnce(schedule)
        }

        fun updateCountDown() {
            val item = currentItem ?: run {
                stopCountDown()
                return
            }
            
            // Values are treated as seconds. Example: startTimestamp 50000 and serviceTime 10000
            // give 40000 s, which is 11 h and inside the window; 43200 s gives 12 h and falls
            // outside, as does any value at or below zero.
            val remainingSeconds = item.startTimestamp - item.serviceTime
            val remainingHours = remainingSeconds / 3600
            val validTimer = remainingSeconds > 0 && remainingHours < 12

            if (validTimer) {
                if (!isCountingDown) {
                    CountDownManager.findInstance(NewHomePageFragment::class.java)?.addListener(countDownListener)
                    isCountingDown = true
                }
            } else {
                stopCountDown()
            }
            updateStatusText()
        }

        fun stopCountDown() {
            if (isCountingDown) {
                CountDownManager.findInstance(NewHomePageFragment::class.java)?.removeListener(countDownListener)
                isCountingDown = false
            }
        }

        /**
         * Each tick stores the tick value as the item's new serviceTime, so the remaining time is
         * recomputed from the manager's time.
         */
        private val countDownListener = object : CountDownManager.TickListener {
            override fun onTick2(duration: Long) {
                currentItem?.serviceTime = duration
                updateStatusText()
            }
        }

        fun updateItem(item: CourseScheduleBean) {
            currentItem = item
            updateCountDown()
        }

        fun updateStatusText() {
            val item = currentItem ?: return
            val remainingSeconds = item.startTimestamp - item.serviceTime
            val hour = remainingSeconds / 3600


            // At or past the start time, the live animation replaces the text and listening ends.
            if (remainingSeconds <= 0) {
                binding.tvCourseStatusText.visibility = View.GONE
                binding.lottieCourseStatusLive.visibility = View.VISIBLE
                stopCountDown()
            } else {
                binding.tvCourseStatusText.visibility = View.VISIBLE
                binding.lottieCourseStatusLive.visibility = View.GONE

                // Example: 100000 s is 27 h and shows the days string with 1; 50000 s is 13 h and
                // shows the hours string with 13; 3725 s shows 01:02:05.
                if (hour >= 24) {
                    binding.tvCourseStatusText.text = ResourceUtil.formatStringUs("course_status_days_remaining", hour/24)
                } else if (hour >= 12) {
                    binding.tvCourseStatusText.text = ResourceUtil.formatStringUs("course_status_hours_soon", hour)
                } else {
                    binding.tvCourseStatusText.text =
                            String.format(
                                Locale.US,
                                "%02d:%02d:%02d",
                                hour,
                                (remainingSeconds % 3600) / 60,
                                remainingSeconds % 60
                            )
                }
            }
        }
    }

    class CourseScheduleDiffCallback : DiffUtil.ItemCallback<CourseScheduleBean>() {
        override fun areItemsTheSame(
            oldItem: CourseScheduleBean,
            newItem: CourseScheduleBean
        ): Boolean {
            // Every pair of items is treated as the same entry.
            return true
        }

        override fun areContentsTheSame(
            oldItem: CourseScheduleBean,
            newItem: CourseScheduleBean
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: CourseScheduleBean,
            newItem: CourseScheduleBean
        ): Any? {
            // 当且仅当时间字段不同，而其他所有字段都相同时，才返回时间更新的Payload。
            val isTimeChanged = oldItem.serviceTime != newItem.serviceTime
            // Copying the old item with the new serviceTime and comparing it to the new item
            // checks that every other field in the bean's equality matches. Example: old
            // serviceTime 100 and new 105 with nothing else changed gives the time payload, while
            // a changed name as well gives null.
            val areOthersTheSame = oldItem.copy(serviceTime = newItem.serviceTime) == newItem

            return if (isTimeChanged && areOthersTheSame) {
                PAYLOAD_TIME_UPDATE
            } else {
                // 返回null会让Adapter执行完全的onBindViewHolder
                null
            }
        }
    }
}
