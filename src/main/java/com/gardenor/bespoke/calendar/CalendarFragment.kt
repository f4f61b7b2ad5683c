/*
 * Shows a course schedule page: a calendar whose selected day drives a timetable list, course-cost
 * summary cards, and a first-run guide over the booking button. Calendar callbacks update the
 * year/month header, the back-to-today icon and the shared mYear/currentMonth pair. Month changes,
 * pull-to-refresh and resume call reloadData, which picks a date range and hands it to getData.
 * getData requests recommended teachers and calendar data concurrently in the view lifecycle
 * scope, then renderCalendarData fills the adapter, reselects a day and redraws the calendar
 * marks. List actions route to change-teacher, change-time or a cancel flow whose loading dialog
 * is padded toward a two-second minimum and whose pending work is cleared in onDestroyView.
 */
package com.gardenor.bespoke.calendar

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.dialog.TalkAlertNewDialog
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.bean.ScheduleCourListBean
import com.gardenor.basiclib.bean.UserSampleRep
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.DateFormatFactory
import com.gardenor.basiclib.common.utils.DateTimeUtils2
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.ServerApiUtils
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.bespoke.R
import com.gardenor.bespoke.calendar.group.TimetableAdapter
import com.gardenor.bespoke.calendar.view.Calendar
import com.gardenor.bespoke.calendar.view.CalendarLayout
import com.gardenor.bespoke.calendar.view.CalendarUtils
import com.gardenor.bespoke.calendar.view.CalendarView
import com.gardenor.bespoke.repo.CourseChangeRepository
import com.gardenor.bespoke.ui.PlanBookBespokeActivity
import com.gardenor.bespoke.util.TextOrFallback
import com.gardenor.course.bean.CourseCalendarListBean
import com.gardenor.course.bean.CourseCostBean
import com.gardenor.course.bean.CourseCostDetailBean
import com.gardenor.course.dao.UserInfoDao
import com.gardenor.course.homepage.model.TeacherRecommendItem
import com.gardenor.course.schedule.viewmodel.CourseScheduleViewModel
import com.gardenor.coursedetail.bean.CancelCourseBean
import com.gardenor.coursedetail.repo.CourseDetailRepository
import com.umeng.analytics.MobclickAgent

import com.gardenor.bespoke.databinding.ActivityIndexBinding
import com.gardenor.bespoke.databinding.ItemCourseCostBinding

import java.util.Date

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONException

/**
 * Implements the calendar's listener interfaces itself, so initView registers `this` for select,
 * year, month and view changes. The long-click and out-of-range callbacks are implemented with
 * empty bodies.
 */
@NBSInstrumented
class CalendarFragment : AbsLifecycleFragment(), CalendarView.OnCalendarSelectListener,
    CalendarView.OnCalendarLongClickListener, CalendarView.OnViewChangeListener, CalendarView.OnYearChangeListener,
    CalendarView.OnMonthChangeListener, View.OnClickListener {

    /**
     * Lazy, so each repository is created on first use; this one serves only cancelReserved in
     * cancelCourse.
     */
    private val courseDetailRepository by lazy { CourseDetailRepository() }
    /**
     * Serves getTeacherGroup for the change-teacher flow, and its cancel() is called from
     * onDestroyView.
     */
    private val courseChangeRepository by lazy { CourseChangeRepository() }
    /** 取消弹窗实例，onDestroyView 时若仍在展示则 dismiss */
    private var cancelCourseDialog: TalkAlertNewDialog? = null
    /** loading 期间挂载关闭任务的 view，onDestroyView 时移除该任务 */
    private var cancelLoadingAnchor: View? = null
    /**
     * Delayed task posted by finishCancelLoading. It is kept together with cancelLoadingAnchor so
     * onDestroyView can remove it from the same view, and the task clears both references when it
     * runs.
     */
    private var cancelLoadingRunnable: Runnable? = null
    /** 标记一次取消流程尚未结束（请求未返回 / loading 未关闭），防止重复提交 */
    private var cancelSubmitting: Boolean = false
    /** loading 起始时间（elapsedRealtime），用于按剩余时间展示，保证总时长>=2s */
    private var cancelLoadingStart: Long = 0L

    /**
     * Guard order matters: an empty appointId returns before any tracking or state change, and the
     * cancelSubmitting check drops a second confirm while a request or its padded loading is still
     * pending. The flag is set before the loading dialog and the request. It is cleared only by
     * onError, by the runnable or the null-view branch in finishCancelLoading, or by
     * onDestroyView.
     */
    private fun cancelCourse(course: ScheduleCourListBean.ScheduleCourBean) {
        val appointId = course.appointId
        if (TextUtils.isEmpty(appointId)) {
            AppLog.warn(TAG, "[CalendarFragment-cancelCourse] appointId 为空，取消请求不发出")
            return
        }
        if (cancelSubmitting) {
            AppLog.info(TAG, "[CalendarFragment-cancelCourse] 上一次取消流程还未结束，忽略本次点击")
            return
        }
        // The submit event is recorded only after both guards pass, so ignored taps are not
        // counted.
        trackCourseAction("CK_CANCELCOURSE_SUBMIT", course)
        cancelSubmitting = true
        AppLog.info(TAG, "[CalendarFragment-cancelCourse] 发起取消课程请求, appointId=$appointId")
        startCancelLoading()
        // Success goes through finishCancelLoading, which keeps the loading dialog up for the rest
        // of the minimum duration. Failure closes the dialog at once.
        courseDetailRepository.cancelReserved(appointId, object : DataCallBack<CancelCourseBean> {
            override fun onSuc(data: CancelCourseBean?) {
                // 跟随 loading 结束：按 remindMsg 展示，为空时使用默认成功提示
                val remindMsg = data?.remindMsg
                // A null or "" remindMsg falls back to the localized course_action_cancel_success
                // string; any other value is shown as returned.
                val display = if (remindMsg.isNullOrEmpty()) {
                    ResourceUtil.getString("course_action_cancel_success")
                } else {
                    remindMsg
                }
                AppLog.info(TAG, "[CalendarFragment-cancelCourse] 取消成功, remindMsg=${remindMsg}, 展示=${display}")
                finishCancelLoading(display)
            }

            override fun onError(message: String?) {
                // On failure the flag is cleared and the dialog closed with no minimum display
                // time, so the user can retry straight away.
                cancelSubmitting = false
                PromptManager.closeProgressDialog()
                AppLog.warn(TAG, "[CalendarFragment-cancelCourse] 取消失败, message=${message}")
                showCancelFailToast(message)
            }
        })
    }

    private fun showCancelFailToast(message: String?) {
        PromptManager.showToast(
            TextOrFallback.textOrFallback(message, "course_action_cancel_fail_tip")
        )
    }

    companion object {
        private const val TAG = "CalendarFragment"
        /** 取消流程中 loading 的最短展示时长 */
        private const val CANCEL_LOADING_DURATION = 2_000L
    }

    /**
     * Constructed directly as a field rather than obtained from a provider. It supplies
     * courseCostLiveData, loadCourseCost and loadRecommendTeachers.
     */
    private var calendarViewModel = CourseScheduleViewModel()
    /**
     * Created on the first renderCalendarData after a view exists, and set back to null in
     * onDestroyView so the next view gets a fresh adapter.
     */
    var adapter: TimetableAdapter? = null
    var mTextMonthDay: TextView? = null
    var tvTypeOther: TextView? = null
    var mRelativeTool: RelativeLayout? = null
    var imgOpenCalendar: ImageView? = null
    var imgCloseCalendar: ImageView? = null
    var mCalendarView: CalendarView? = null
    var mTextBespoke: TextView? = null
    var mRecyclerView: RecyclerView? = null
    var mBackToToday: ImageView? = null
    var mCalendarLayout: CalendarLayout? = null
    /**
     * Filled once by the coroutine in initView. Its adviser URL is opened from the empty-state tip
     * shown to free users.
     */
    var userInfoSampleDao: UserSampleRep? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Cached recommendation returned by getTagTeachersOrNull without a request while
     * scheduleTeacherRecommendLoaded is true and no refresh is forced.
     */
    @JvmField
    internal var scheduleTeacherRecommendItem: TeacherRecommendItem? = null

    @JvmField
    internal var scheduleTeacherRecommendLoaded: Boolean = false

    /**
     * mYear and currentMonth together hold the month shown in the header, with the month 1-based.
     * They are written by clicked selections, onYearChange and onMonthChange, and read by
     * reloadData and the refresh listener. initView overwrites both initial values.
     */
    private var mYear = 0
    var currentMonth = 11
    /**
     * While true, each course-cost emission schedules a one-shot ScrollOnPreDrawRunnable on the
     * cost container.
     */
    var firstScroll = true
    var firstLoad = false

    private lateinit var binding: ActivityIndexBinding

    private var breathingAnimator: Animator? = null

    /**
     * Holds the first formatted start date (yyyy-MM-dd) that getData sees; later calls leave it
     * unchanged.
     */
    var firstLoadDate = ""

    /**
     * Preference key that stopBreathingAnimation sets to true once the guide is dismissed, so
     * showGuideIfNeed hides the guide on later views.
     */
    private val spKeyScheduleClassGuideShown: String = "sp_schedule_class_guide_shown"

    /**
     * The pivot is set inside post so it uses the measured width and height rather than the zero
     * size a view has before layout, which keeps the breathing scale centred. The animator is kept
     * so stopBreathingAnimation can cancel it.
     */
    private fun startBreathingAnimation() {
        val target = binding.tvBespoke
        target.post {
            target.pivotX = target.width / 2f
            target.pivotY = target.height / 2f
        }

        val set = AnimatorInflater.loadAnimator(target.context, R.animator.breathing_effect)
        set.setTarget(target)
        breathingAnimator = set
        set.start()
    }

    /**
     * Acts only while the guide is visible, so taps after it is hidden do nothing. It cancels the
     * loop, shrinks the button to 0.95 over 100 ms, then restores scale 1, hides both overlay
     * views and stores the shown flag. The flag is written only in that end action.
     */
    private fun stopBreathingAnimation() {
        if (binding.scheduleClassGuide.visibility == View.VISIBLE) {
            breathingAnimator?.cancel()
            val textView = binding.tvBespoke
            textView.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    textView.scaleX = 1f
                    textView.scaleY = 1f
                    binding.touchView.visibility = View.GONE
                    binding.scheduleClassGuide.visibility = View.GONE
                    SpUtil.put(spKeyScheduleClassGuideShown, true)
                }.start()
        }
    }

    /**
     * The stored flag decides the guide's visibility. When it is unset, the touch overlay is shown
     * and wired so its first tap runs stopBreathingAnimation.
     */
    private fun showGuideIfNeed() {
        val itemShown = SpUtil.getBoolean(spKeyScheduleClassGuideShown)
        if (itemShown) {
            binding.touchView.visibility = View.GONE
            binding.scheduleClassGuide.visibility = View.GONE
        } else {
            binding.touchView.visibility = View.VISIBLE
            binding.scheduleClassGuide.text = ResourceUtil.getString("schedule_class_guide_msg")
            startBreathingAnimation()
            binding.scheduleClassGuide.visibility = View.VISIBLE
            binding.touchView.setOnClickListener { stopBreathingAnimation() }
        }
    }

    /**
     * Binds the views, registers listeners, seeds mYear/currentMonth from the calendar's current
     * month, selects today as a click, and starts the user-info load and the course-cost
     * observation. A null rootView returns before binding, so none of this setup happens.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initView(rootView: View?) {
        if (null == rootView) {
            return
        }
        binding = ActivityIndexBinding.bind(rootView)

        showGuideIfNeed()

        mTextMonthDay = rootView.findViewById(R.id.tv_month_day)
        tvTypeOther = rootView.findViewById(R.id.tv_type_course_other)
        mRelativeTool = rootView.findViewById(R.id.rl_tool)
        mCalendarView = rootView.findViewById(R.id.calendarView)

        mTextBespoke = rootView.findViewById(R.id.tv_bespoke)
        mCalendarLayout = rootView.findViewById(R.id.calendarLayout)
        mBackToToday = rootView.findViewById(R.id.iv_back_to_today)
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)

        mTextBespoke?.setOnClickListener(this)
        imgOpenCalendar?.setOnClickListener(this)
        imgCloseCalendar?.setOnClickListener(this)
        mBackToToday?.setOnClickListener(this)
        mCalendarView?.setOnCalendarSelectListener(this)
        mCalendarView?.setOnYearChangeListener(this)
        mCalendarView?.setOnMonthChangeListener(this)
        mCalendarView?.setOnViewChangeListener(this)
        // Pull-to-refresh reloads course cost and the timetable. isRefresh is true only when the
        // selected day is available and inside the shown year/month; renderCalendarData then
        // replaces all courses instead of a date range. If todayCalendar is null, only the
        // course-cost request goes out.
        swipeRefreshLayout?.setOnRefreshListener {
            this@CalendarFragment.getCourseList()
            val today = mCalendarView?.todayCalendar
            if (today == null) {
                return@setOnRefreshListener
            }
            val selectDay = mCalendarView?.selectedCalendar
            if (selectDay?.isAvailable == true && selectDay?.year == mYear && selectDay?.month == currentMonth) {
                reloadData(false, isRefresh = true)
            } else {
                reloadData(false, isRefresh = false)
            }
        }
        // The literals after ?: apply only when mCalendarView is null.
        mYear = mCalendarView?.curYear ?: 2024
        mTextMonthDay?.text = getYearMonthString(mCalendarView?.curYear, mCalendarView?.curMonth)
        currentMonth = mCalendarView?.curMonth ?: 2024
        val today = mCalendarView?.todayCalendar
        if (today != null) {
            // At this point adapter is normally still null, so this call only sets the header,
            // scrolls to today and hides the back-to-today icon.
            onCalendarSelect(today, true)
        }

        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        // Runs on the main dispatcher and only while userInfoSampleDao is unset. A JSONException
        // leaves an empty UserSampleRep, so the free-user tip later opens an empty adviser URL.
        lifecycleScope.launch(Dispatchers.Main) {
            if (userInfoSampleDao == null) {
                try {
                    userInfoSampleDao = UserInfoDao.fetchUserInfoSample(GlobalParams.lastMessage)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    userInfoSampleDao = UserSampleRep()
                }
            }
        }
        mTextBespoke?.text = getRString("lesson_calendar_go_reserve")
        tvTypeOther?.text = getRString("calendar_course_type_other")
        // Each emission clears and rebuilds the container. A null or empty list hides it. Type
        // titles appear only when there is more than one entry: "pth" entries get the CN
        // background with text colour -0x1 (opaque white as an ARGB int), and all others get the
        // EN background.
        calendarViewModel.courseCostLiveData?.observe(viewLifecycleOwner,
            FunctionObserver<CourseCostBean> { courseCostBean ->
                val courseCostContainer = binding.courseCostContainer
                courseCostContainer.removeAllViews()
                if (courseCostBean == null || null == courseCostBean.list || courseCostBean.list.isEmpty()) {
                    courseCostContainer.visibility = View.GONE
                    return@FunctionObserver
                }
                courseCostContainer.visibility = View.VISIBLE

                // -1 marks "not parsed yet", so the hex colour is parsed at most once per emission
                // and reused for every later non-"pth" item.
                var fallbackEnglishTitleColor = -1
                val costList: List<CourseCostDetailBean> = courseCostBean.list
                for (courseCostDetailBean in costList) {
                    val itemBinding = ItemCourseCostBinding.inflate(
                        layoutInflater, courseCostContainer, false
                    )
                    if (courseCostBean.list.size > 1) {
                        itemBinding.courseCostTitle.visibility = View.VISIBLE
                        if ("pth" == courseCostDetailBean.type) {
                            itemBinding.courseCostTitle.setBackgroundResource(R.drawable.calendar_course_cost_title_cn_bg)
                            itemBinding.courseCostTitle.text =
                                ResourceUtil.getString("chinese_title")
                            itemBinding.courseCostTitle.setTextColor(-0x1)
                        } else {
                            itemBinding.courseCostTitle.setBackgroundResource(R.drawable.calendar_course_cost_title_en_bg)
                            itemBinding.courseCostTitle.text =
                                ResourceUtil.getString("english_title")
                            if (fallbackEnglishTitleColor == -1) {
                                fallbackEnglishTitleColor = Color.parseColor("#56433F")
                            }
                            itemBinding.courseCostTitle.setTextColor(fallbackEnglishTitleColor)
                        }
                    }
                    itemBinding.courseCostFinishedTitle.text = courseCostDetailBean.classTitle
                    itemBinding.courseCostFinishedValue.text = courseCostDetailBean.classUnit
                    itemBinding.courseCostTimesTitle.text = courseCostDetailBean.pointTitle
                    itemBinding.courseCostTimesValue.text = courseCostDetailBean.pointUnit
                    courseCostContainer.addView(itemBinding.getRoot())
                }

                // OneShotPreDrawListener runs the scroll once, after the newly added items are
                // laid out and before they are drawn, then removes itself.
                if (firstScroll) {
                    OneShotPreDrawListener.add(
                        courseCostContainer,
                        ScrollOnPreDrawRunnable(
                            view = courseCostContainer,
                            binding = binding,
                            fragment = this@CalendarFragment
                        )
                    )
                }
            })

        // Keeps mainContentWrapper at least as tall as the scroll view. Zero heights, unchanged
        // heights and a minimum that already matches are skipped, which avoids setting the same
        // value again. Example: the scroll view grows from 1600 to 1800 px, so the wrapper's
        // minimumHeight becomes 1800.
        binding.nestedScrollView.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            val viewHeight = bottom - top
            val oldViewHeight = oldBottom - oldTop
            if (viewHeight > 0 && viewHeight != oldViewHeight && binding.mainContentWrapper.minimumHeight != viewHeight) {
                binding.mainContentWrapper.minimumHeight = viewHeight
            }
        }
    }

    override fun needEventBus(): Boolean {
        return false
    }

    override fun onBackPress(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_index
    }

    /**
     * Loading is driven by onResume through onRetry rather than here.
     */
    override fun loadData() {}

    override fun onCalendarOutOfRange(calendar: Calendar?) {}

    override fun initParam(arguments: Bundle?) {}

    @SuppressLint("SetTextI18n")
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        AppLog.info("CalendarFragment -> 课表>我的课程>日历: ${if (isClick) "通过点击触发日期更改(" else "触发日期更改("}$calendar)")
        if (isClick) {
            mTextMonthDay?.text = getYearMonthString(calendar.year, calendar.month)
            mYear = calendar.year
            currentMonth = calendar.month

            mCalendarView?.scrollToCalendar(calendar.year, calendar.month, calendar.day, true, false)
            val isToday: Boolean = (mCalendarView?.todayCalendar?.compareTo(calendar) ?: 0) == 0
            if (isToday) {
                mBackToToday?.visibility = View.GONE
            } else {
                mBackToToday?.visibility = View.VISIBLE
            }
        }
        adapter?.setDayWithTip(calendar, buildEmptyState(calendar))
        showData()
    }

    /**
     * Free users always get the consultant tip, whose click opens the adviser page and records
     * CK_COURSE_TEACHER_ADD. Other users get a text-only tip: a positive
     * todayCalendar.compareTo(day), meaning today is ordered after the day, picks
     * empty_course_no_lessons_today. Example: today 05-10 and selected 05-08 gives "today";
     * selected 05-12 gives empty_course_no_lessons_yet.
     */
    private fun buildEmptyState(calendar: Calendar): TimetableAdapter.TipItem {
        if (TextUtils.equals(GlobalParams.payState, "free")) {
            return TimetableAdapter.TipItem(
                getRString("empty_course_add_consultant"),
                getRString("empty_course_contact_consultant"),
                true
            ) {
                val wp = H5Params()
                wp.addShareParamOnEntry = true
                wp.url = userInfoSampleDao?.adviser ?: ""
                PageRouterUtil.openWebPage(activity, wp)
                DataCollect.onClickEvent(context, "CK_COURSE_TEACHER_ADD")
            }
        }
        val cmp = mCalendarView?.todayCalendar?.compareTo(calendar)
        val tip = if ((cmp ?: 0) > 0) {
            getRString("empty_course_no_lessons_today")
        } else if (calendar.isAvailable) {
            val cmpToday = mCalendarView?.todayCalendar?.compareTo(calendar)
            if ((cmpToday ?: 0) > 0) {
                getRString("empty_course_no_lessons_today")
            } else {
                getRString("empty_course_no_lessons_yet")
            }
        } else {
            getRString("empty_course_no_lessons_yet")
        }
        return TimetableAdapter.TipItem(tip, "", false, null)
    }

    override fun onCalendarLongClick(calendar: Calendar) {}

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {}

    /**
     * Back-to-today scrolls the calendar and reselects today as a click, which also hides the
     * icon. The booking button opens the /bespoke/Plan route and records CK_SINGLE_TIME.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_back_to_today) {
            AppLog.info("CalendarFragment -> 课表>我的课程>年月文字旁返回今天图标: 点击了返回今天")
            mCalendarView?.scrollToCurrent()
            mCalendarView?.todayCalendar?.let { onCalendarSelect(it, true) }
        } else if (v.id == R.id.tv_bespoke) {
            AppLog.info("CalendarFragment -> 课表>我的课程>去约课按键: 点击了去约课")
            ARouter.getInstance().build("/bespoke/Plan").navigation(activity)
            DataCollect.onClickEvent(context, "CK_SINGLE_TIME")
        }
    }

    /**
     * Only the year changes; the header keeps currentMonth and no data is reloaded.
     */
    override fun onYearChange(year: Int) {
        AppLog.info("CalendarFragment -> 课表>我的课程>日历: 年份改变(${mYear} -> $year)")
        mYear = year
        mTextMonthDay?.text = getYearMonthString(year, currentMonth)
    }

    /**
     * Updates the header and the shared month. Back-to-today is hidden only when the new month is
     * the calendar's current month and the selected day number equals today's day number. The
     * timetable is reloaded only when the new month is not later than the current month.
     */
    override fun onMonthChange(year: Int, month: Int) {
        AppLog.info("CalendarFragment -> 课表>我的课程>日历: 月份改变(${currentMonth} -> ${month})")
        mTextMonthDay?.text = getYearMonthString(year, month)
        currentMonth = month
        mYear = year
        val isSelectedToday =
            mCalendarView?.curMonth == month && mCalendarView?.curYear == year && mCalendarView?.selectedCalendar?.day == mCalendarView?.todayCalendar?.day
        if (isSelectedToday) {
            mBackToToday?.visibility = View.GONE
        } else {
            mBackToToday?.visibility = View.VISIBLE
        }

        // java.util.Calendar months are 0-based, hence month - 1. Only year and month are compared
        // afterwards, so the day values do not change the outcome.
        val currCalendar = java.util.Calendar.getInstance().apply {
            set(year, month - 1, 1)
        }
        val todayCalendar = java.util.Calendar.getInstance().apply {
            set(mCalendarView?.curYear ?: 2024, (mCalendarView?.curMonth ?: 12) - 1, mCalendarView?.curDay ?: 15)
        }
        // Example with current month 2024-05: swiping to 2024-07 makes compareMonths true and
        // skips the reload; 2024-05 or 2024-04 makes it false and reloads.
        if (!compareMonths(currCalendar, todayCalendar)) {
            reloadData(false)
        }
    }

    /**
     * Returns true only when calendar1's month is strictly after calendar2's. Years decide first,
     * then months. Example: 2025-01 vs 2024-12 gives true (year wins); 2024-03 vs 2024-03 gives
     * false.
     */
    private fun compareMonths(calendar1: java.util.Calendar, calendar2: java.util.Calendar): Boolean {
        val year1 = calendar1.get(java.util.Calendar.YEAR)
        val year2 = calendar2.get(java.util.Calendar.YEAR)
        return if (year1 == year2) {
            calendar1.get(java.util.Calendar.MONTH) > calendar2.get(java.util.Calendar.MONTH)
        } else {
            year1 > year2
        }
    }

    /**
     * Refreshes whichever pager is now showing and keeps the CalendarLayout expanded state in line
     * with the month view.
     */
    override fun onViewChange(isMonthView: Boolean) {
        if (isMonthView) {
            mCalendarView?.monthViewPager?.refreshView()
        } else {
            mCalendarView?.weekViewPager?.refreshView()
        }
        mCalendarLayout?.setExpanded(isMonthView)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(activity)
    }

    /**
     * onRetry runs on every resume, so course cost and the timetable reload whenever the page
     * comes back, for example after the change-teacher or change-time pages.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(activity)
        onRetry()
    }

    /**
     * Tears down in an order that leaves nothing pointing at the old view. The pending loading
     * task is removed before its references are dropped, cancelSubmitting is reset so the next
     * view can cancel again, and the dialog and progress are closed. Repository requests are
     * cancelled, and the adapter is detached so renderCalendarData builds a new one for the new
     * RecyclerView.
     */
    override fun onDestroyView() {
        // 移除尚未执行的 loading 结束任务，避免页面销毁后仍刷新
        cancelLoadingRunnable?.let { cancelLoadingAnchor?.removeCallbacks(it) }
        cancelLoadingRunnable = null
        cancelLoadingAnchor = null
        cancelSubmitting = false
        cancelCourseDialog?.takeIf { it.isShowing }?.dismiss()
        cancelCourseDialog = null
        PromptManager.closeProgressDialog()
        courseChangeRepository.cancel()
        adapter?.setActionListener(null)
        adapter = null
        super.onDestroyView()
    }

    /**
     * isUpdate true makes renderCalendarData reselect today as a click, moving the header back to
     * the current month.
     */
    override fun onRetry() {
        super.onRetry()
        getCourseList()
        reloadData(isUpdate = true)
    }

    /**
     * Refreshes the calendar's selection and marks before reloadData computes a range and requests
     * data.
     */
    fun updateDate() {
        mCalendarView?.let {
            it.refreshSelected()
            it.refreshScheme()
        }
    }

    override fun getFragId(): String {
        return "tab_calendar"
    }

    /**
     * Returns null when either part is missing. Example: (2024, 5) sets 2024-04-01 in 0-based
     * terms and formats "2024/05"; clear() first resets the time fields.
     */
    private fun getYearMonthString(year: Int?, month: Int?): String? {
        if (year == null || month == null) {
            return null
        }
        val cal = java.util.Calendar.getInstance()
        cal.clear()
        cal.set(year, month - 1, 1)
        return DateFormatFactory.getFormat("yyyy/MM").format(cal.time)
    }

    private fun showData() {
        mRecyclerView?.visibility = View.VISIBLE
    }

    /**
     * The same page-view event is sent from setUserVisibleHint, onHiddenChanged and onStart, each
     * independently. user_type is "1" for the "free" pay state and "2" for any other.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            val map = HashMap<String, String>(1)
            map["user_type"] = if (TextUtils.equals(GlobalParams.payState, "free")) "1" else "2"
            DataCollect.onPvEvent(context, "PG_COURSE_SCHEDULE_ENTER", map)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val map = HashMap<String, String>(1)
            map["user_type"] = if (TextUtils.equals(GlobalParams.payState, "free")) "1" else "2"
            DataCollect.onPvEvent(context, "PG_COURSE_SCHEDULE_ENTER", map)
        }
    }

    override fun onStart() {
        super.onStart()
        val map = HashMap<String, String>(1)
        map["user_type"] = if (TextUtils.equals(GlobalParams.payState, "free")) "1" else "2"
        DataCollect.onPvEvent(context, "PG_COURSE_SCHEDULE_ENTER", map)
    }

    /**
     * isSkip holds when the shown month is in today's year and not before today's month. In that
     * case the range starts at the first entry CalendarUtils returns for curYear/curMonth, not
     * mYear/currentMonth, and ends 16 days after today. Otherwise it spans the first to last
     * entries returned for the shown month. Any exception inside ends the call silently.
     */
    fun reloadData(isUpdate: Boolean, isRefresh: Boolean = false) {
        updateDate()
        val cal: List<Calendar?>?

        val today = mCalendarView?.todayCalendar
        val isSkip = (today?.month ?: 1) <= currentMonth &&
                today != null && today.year == mYear

        if (isSkip) {
            cal = CalendarUtils.getCalendarList(
                mCalendarView?.curYear ?: 2024,
                mCalendarView?.curMonth ?: 11,
                mCalendarView?.config?.getDefaultCalendar(),
                1,
                false)
            try {
                // Example: today 2024-05-10 gives 2024-05-26 as the end, passed unpadded as
                // "2024-5-26".
                val endDate = CalendarUtils.addDays(today, 16)
                if (cal?.isNotEmpty() == true) {
                    // Dates are built unpadded ("year-month-day"), which matches the "yyyy-M-d"
                    // pattern getData parses.
                    this@CalendarFragment.getData(startDate = "${cal.first()?.year}-${cal.first()?.month}-${cal.first()?.day}", endDate = "${endDate.year}-${endDate.month}-${endDate.day}", isUpdate = isUpdate, isRefresh = isRefresh)
                }
            } catch (e: Exception) {
                return
            }
        } else {
            cal = CalendarUtils.getCalendarList(mYear, currentMonth, mCalendarView?.config?.getDefaultCalendar(), 1, false)
            try {
                if (cal?.isNotEmpty() == true ) {
                    this@CalendarFragment.getData(startDate = "${cal.first()?.year}-${cal.first()?.month}-${cal.first()?.day}", endDate = "${cal.last()?.year}-${cal.last()?.month}-${cal.last()?.day}", isUpdate = isUpdate, isRefresh = isRefresh)
                }
            } catch (e: Exception) {
                return
            }
        }
    }

    /**
     * Always requests cost for the calendar's current month as an unpadded "year-month", e.g.
     * "2024-5", whatever month is shown. Nothing is sent while the calendar view is null.
     */
    fun getCourseList() {
        if (mCalendarView != null) {
            val year = mCalendarView?.curYear ?: 2023
            val month = mCalendarView?.curMonth ?: 11

            calendarViewModel.loadCourseCost(context, "${year}-${month}")
        }
    }

    /**
     * Parses the loose "yyyy-M-d" inputs and reformats them, e.g. "2024-5-1" becomes "2024-05-01".
     * Both requests then start in the view lifecycle scope, so they end with the view. The teacher
     * result is awaited first but may be null; a null calendar body only stops the refresh
     * spinner. Exceptions thrown before the launch, including from viewLifecycleOwner when no view
     * exists, are caught and logged.
     */
    fun getData(startDate: String, endDate: String, isUpdate: Boolean, isRefresh: Boolean = false) {
        try {
            val inputDateFormat = DateFormatFactory.getFormat("yyyy-M-d")
            var parsedStartDate = inputDateFormat.parse(startDate) ?: let {
                AppLog.error("CalendarFragment -> getData: 转换 startDate 错误")
                return
            }
            var parsedEndDate = inputDateFormat.parse(endDate) ?: let {
                AppLog.error("CalendarFragment -> getData: 转换 endDate 错误")
                return
            }
            val outputDateFormat = DateFormatFactory.getFormat("yyyy-MM-dd")
            val formattedStartDate = outputDateFormat.format(parsedStartDate)
            val formattedEndDate = outputDateFormat.format(parsedEndDate)
            if (firstLoadDate.isEmpty()) {
                firstLoadDate = formattedStartDate
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // 推荐老师与课表数据并行请求
                val teacherDeferred = async { getTagTeachersOrNull(isRefresh) }
                val calendarDeferred = async { getCourseCalendarDataOrNull(formattedStartDate, formattedEndDate) }
                val teacherRecommendItem = teacherDeferred.await()
                val body = calendarDeferred.await() ?: run {
                    swipeRefreshLayout?.setRefreshing(false)
                    return@launch
                }
                renderCalendarData(body, teacherRecommendItem, parsedStartDate, parsedEndDate, isUpdate, isRefresh)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.error("CalendarFragment -> getData: 获取日期失败\n${Log.getStackTraceString(e)}")
        }
    }

    /** 已加载且不强制刷新时直接返回缓存的推荐老师，否则重新请求 */
    internal suspend fun getTagTeachersOrNull(forceRefresh: Boolean): TeacherRecommendItem? {
        if (scheduleTeacherRecommendLoaded && !forceRefresh) {
            return scheduleTeacherRecommendItem
        }
        return suspendCancellableCoroutine { continuation ->
            calendarViewModel.loadRecommendTeachers(TeacherRecommendCallback(continuation, this@CalendarFragment))
        }
    }

    /** 拉取指定日期区间内的课表数据 */
    internal suspend fun getCourseCalendarDataOrNull(startDate: String, endDate: String): CourseCalendarListBean? {
        // Sends start_date and end_date as yyyy-MM-dd. CourseCalendarCallback resumes the
        // continuation, and a null result makes getData stop after clearing the spinner.
        return suspendCancellableCoroutine { continuation ->
            val params = HashMap<String, String>()
            params["start_date"] = startDate
            params["end_date"] = endDate

            val callback = CourseCalendarCallback(continuation, this)
            ServerApiUtils.getJson("/Index/scheduleCalendarV2List", params, callback)
        }
    }

    /**
     * Builds a calendar day carrying its mark colour, the end value and exactly one scheme of the
     * given type; setScheme adds further schemes for the same day.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, end: String, schemeType: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.end = end
        val scheme = Calendar.Scheme()
        scheme.type = schemeType
        calendar.addScheme(scheme)
        return calendar
    }

    /**
     * Ends the spinner, creates the adapter once per view, and routes list actions through a
     * fast-click throttle. Each action asserts course is non-null, and unknown actions are
     * ignored. A refresh replaces every course; otherwise only courses between the start date and
     * the end of the end date are replaced, so data outside that window stays.
     */
    private fun renderCalendarData(
        body: CourseCalendarListBean,
        teacherRecommendItem: TeacherRecommendItem?,
        parsedStartDate: Date,
        parsedEndDate: Date,
        isUpdate: Boolean,
        isRefresh: Boolean
    ) {
        // 页面已销毁则不触碰 UI
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        swipeRefreshLayout?.setRefreshing(false)
        if (adapter == null) {
            adapter = TimetableAdapter(activity, mCalendarView?.todayCalendar).apply {
                setActionListener { action, course ->
                    if (ClickThrottle.isFastClick()) return@setActionListener
                    when (action) {
                        "change_teacher" -> {
                            trackCourseAction("CK_CHANGETEACHER_COURSELIST", course!!)
                            openChangeSingleCourseTeacher(course)
                        }
                        "change_time" -> {
                            trackCourseAction("CK_CHANGETIME_COURSELIST", course!!)
                            openChangeSingleCourseTime(course)
                        }
                        "cancel" -> {
                            trackCourseAction("CK_CANCELCOURSE_COURSELIST", course!!)
                            showCancelCourseDialog(course)
                        }
                    }
                }
            }
            mRecyclerView?.adapter = adapter
        }
        adapter?.setTeacherRecommend(teacherRecommendItem)

        if (isRefresh) {
            // 刷新：用接口返回的 list 整体替换 adapter 数据
            adapter?.setCourses(body.list)
        } else {
            // Extends the end date to 23:59:59.999 local time, so courses on the last day fall
            // inside the replaced window. Example: end 2024-05-26 covers everything up to
            // 2024-05-26 23:59:59.999.
            val rangeEnd = java.util.Calendar.getInstance().apply {
                time = parsedEndDate
                set(java.util.Calendar.HOUR_OF_DAY, 23)
                set(java.util.Calendar.MINUTE, 59)
                set(java.util.Calendar.SECOND, 59)
                set(java.util.Calendar.MILLISECOND, 999)
            }.timeInMillis
            adapter?.replaceCoursesInRange(body.list, parsedStartDate.time, rangeEnd)
        }

        // An update reselects today as a click (header back to today's month); otherwise the
        // selected day, or today if none, is reselected without a click.
        val target = if (isUpdate) {
            mCalendarView?.todayCalendar
        } else {
            mCalendarView?.selectedCalendar ?: mCalendarView?.todayCalendar
        }
        target?.let { onCalendarSelect(it, isUpdate) }

        // Marks are rebuilt only when the body carries calendarItemBeans; setScheme clears all
        // existing marks before setting the new ones.
        body.calendarItemBeans?.let { setScheme(it, isUpdate) }
    }

    /**
     * Expects each date as "year-month-day" and reads the parts by position. A day with no course
     * types gets one type-0 mark. Otherwise each type adds a mark, with type 1 using one colour
     * and every other type another. Entries whose toString matches an existing key are merged by
     * adding a scheme to the first calendar, so the first colour stays.
     */
    private fun setScheme(calendarItemBeans: List<CourseCalendarListBean.CalendarItemBean>, isUpdate: Boolean) {
        val map = HashMap<String, Calendar>()
        for (item in calendarItemBeans) {
            val dateStr = item.date
            val date = dateStr.split("-")
            val day = date[2].toInt()
            val month = date[1].toInt()
            val year = date[0].toInt()
            if (item.courseTypeList.isEmpty()) {
                val calendar = getSchemeCalendar(year, month, day, 0xFF40DB25.toInt(), item.isEnd, 0)
                map[calendar.toString()] = calendar
            } else {
                for (type in item.courseTypeList) {
                    val color = if (type != null && type == 1) {
                        0xFFFF480C.toInt()
                    } else {
                        0xFF0063D7.toInt()
                    }
                    val calendar = getSchemeCalendar(year, month, day, color, item.isEnd, type!!)
                    if (map[calendar.toString()] != null) {
                        val scheme = Calendar.Scheme()
                        scheme.type = type
                        map[calendar.toString()]?.addScheme(scheme)
                    } else {
                        map[calendar.toString()] = calendar
                    }
                }
            }
        }
        mCalendarView?.clearSchemeDate()
        mCalendarView?.setSchemeDate(map)
    }

    /** 先查询原老师类型，成功后进入换老师页 */
    private fun openChangeSingleCourseTeacher(course: ScheduleCourListBean.ScheduleCourBean) {
        val act = activity
        if (act == null || act.isFinishing) {
            return
        }
        val teaID = course.teaID
        AppLog.info(TAG, "[CalendarFragment-openChangeSingleCourseTeacher] 先获取原老师类型, tid=$teaID")
        PromptManager.showProgressDialog(act)
        courseChangeRepository.getTeacherGroup(teaID!!, object : DataCallBack<String> {
            override fun onSuc(data: String?) {
                PromptManager.closeProgressDialog()
                if (TextUtils.isEmpty(data)) {
                    AppLog.warn(TAG, "[CalendarFragment-openChangeSingleCourseTeacher] 老师类型为空，不进入老师列表页")
                    PromptManager.showToast(ResourceUtil.getString("common_data_load_fail_try_again"))
                    return
                }
                val currentActivity = activity
                if (isAdded && view != null && currentActivity != null
                    && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    AppLog.info(TAG, "[CalendarFragment-openChangeSingleCourseTeacher] 原老师类型=${data}，进入老师列表页")
                    startChangeTeacherPage(course, data!!, currentActivity)
                    return
                }
                AppLog.warn(TAG, "[CalendarFragment-openChangeSingleCourseTeacher] 页面已销毁，忽略老师类型回调")
            }

            override fun onError(message: String?) {
                PromptManager.closeProgressDialog()
                AppLog.warn(TAG, "[CalendarFragment-openChangeSingleCourseTeacher] 获取老师类型失败，仅 toast 不跳转：$message")
                PromptManager.showToast(TextOrFallback.textOrFallback(message, "common_data_load_fail_try_again"))
            }
        })
    }

    /**
     * Navigates straight to the teacher-detail route with a change-time entry built from the
     * appointment, teacher and start time. A missing context or a finishing or destroyed activity
     * only logs.
     */
    private fun openChangeSingleCourseTime(course: ScheduleCourListBean.ScheduleCourBean) {
        val act = activity
        val ctx = context
        if (ctx != null && act != null && !act.isFinishing && !act.isDestroyed) {
            AppLog.info(TAG, "[CalendarFragment-openChangeSingleCourseTime] 进入换时间页, appointId=${course.appointId} , teaID=${course.teaID}")
            val entry = CourseChangeEntry.changeSingleCourseTime(course.appointId, course.teaID, course.startTimestamp)
            ARouter.getInstance().build("/teacher/TeacherDetail")
                .withString("coll_tea_id", course.teaID)
                .withSerializable("key_course_change_entry", entry)
                .navigation(ctx)
            return
        }
        AppLog.warn(TAG, "[CalendarFragment-openChangeSingleCourseTime] 页面已销毁，忽略跳转, appointId=${course.appointId}")
    }

    /**
     * The group string from getTeacherGroup is passed as changeType, and the activity is started
     * with change_teacher_mode set to true.
     */
    private fun startChangeTeacherPage(course: ScheduleCourListBean.ScheduleCourBean, changeType: String, hostActivity: Activity) {
        val entry = CourseChangeEntry.changeSingleCourseTeacher(
            course.appointId,
            course.teaID,
            course.startTimestamp,
            changeType,
            course.teaName,
            course.teaPic
        )
        val intent = Intent(hostActivity, PlanBookBespokeActivity::class.java).apply {
            putExtra("change_teacher_mode", true)
            putExtra("key_course_change_entry", entry)
        }
        hostActivity.startActivity(intent)
    }

    /**
     * Attaches the appointment id, teacher id and GlobalParams.lastMessage to the click event.
     */
    private fun trackCourseAction(eventId: String, course: ScheduleCourListBean.ScheduleCourBean) {
        DataCollect.onClickEvent(
            context, eventId,
            Pair.create("appoint_id", course.appointId),
            Pair.create("TeacherID", course.teaID),
            Pair.create("userID", GlobalParams.lastMessage)
        )
    }

    /** 取消课程确认弹窗：按钮「暂不取消」/「确定」，确定后发起取消 */
    private fun showCancelCourseDialog(course: ScheduleCourListBean.ScheduleCourBean) {
        // Both guards return before any view is inflated, so nothing is shown for a detached or
        // dying page.
        val ctx = context ?: run {
            AppLog.warn(TAG, "[showCancelCourseDialog] context 为空，忽略取消弹窗")
            return
        }
        val act = activity
        if (act == null || act.isFinishing || act.isDestroyed) {
            AppLog.warn(TAG, "[showCancelCourseDialog] 页面已销毁，忽略取消弹窗")
            return
        }
        AppLog.info(TAG, "[showCancelCourseDialog] 弹出取消确认弹窗, appointId=${course.appointId}")
        val customView = layoutInflater.inflate(R.layout.dialog_course_cancel_content, null)
        customView.findViewById<TextView>(R.id.tv_course_cancel_time)
            ?.text = formatChangeTime(course.startTimestamp)
        customView.findViewById<TextView>(R.id.tv_course_cancel_name)
            ?.text = courseDisplayName(course)
        // Button 1 confirms and button 2 keeps the course. The dialog cannot be dismissed by
        // touching outside, so one of the two buttons closes it.
        val dialog = TalkAlertNewDialog(ctx, R.style.dialog_untran)
            .withTitle(ResourceUtil.getString("course_action_cancel_title"))
            .setCustomView(customView, ctx)
            .withButton1Text(ResourceUtil.getString("course_action_confirm"))
            .withButton2Text(ResourceUtil.getString("course_action_not_cancel"))
            .isCancelableOnTouchOutside(false)
        dialog.setButton2Click {
            AppLog.info(TAG, "[showCancelCourseDialog] 取消弹窗点击「暂不取消」, appointId=${course.appointId}")
            dialog.dismiss()
        }
        // The dialog is dismissed before cancelCourse runs, so the loading dialog from the cancel
        // flow is the only one left on screen.
        dialog.setButton1Click {
            AppLog.info(TAG, "[showCancelCourseDialog] 取消弹窗点击「确定」, appointId=${course.appointId}")
            dialog.dismiss()
            cancelCourse(course)
        }
        // Stored before show so onDestroyView can dismiss it; the field is not cleared on dismiss,
        // which is why onDestroyView checks isShowing.
        cancelCourseDialog = dialog
        try {
            dialog.show()
        } catch (e: Exception) {
            // 展示失败时仅记录日志
            AppLog.warn(TAG, "[showCancelCourseDialog] 取消弹窗展示失败：$e")
        }
    }

    /** 弹窗中的课程名：仅非空字段，用 \n 分隔 */
    private fun courseDisplayName(course: ScheduleCourListBean.ScheduleCourBean): String {
        // Example: top "Level 2", unit null, lesson "Lesson 3" gives "Level 2\nLesson 3". If every
        // field is empty, the result is "".
        return listOf(course.courseNameTop, course.courseNameUnit, course.courseNameLesson)
            .filter { !it.isNullOrEmpty() }
            .joinToString("\n")
    }

    /** 弹窗中的课程时间行：MM/d 周x HH:mm */
    private fun formatChangeTime(timestamp: Long): String {
        // Joins date, weekday and time with single spaces; the date pattern is "MM/d", so the
        // month is padded and the day is not.
        return DateFormatFactory.getFormat("MM/d").format(java.util.Date(timestamp)) +
                " " + DateTimeUtils2.weekdayNameOf(timestamp, false) +
                " " + DateFormatFactory.getFormat("HH:mm").format(java.util.Date(timestamp))
    }

    /** 展示通用 loading 并记录开始时间 */
    private fun startCancelLoading() {
        val act = activity ?: return
        if (act.isFinishing) return
        // Start time is recorded only when the dialog is shown. If this returns early,
        // cancelLoadingStart keeps its previous value; from its initial 0 the elapsed time exceeds
        // the minimum, so the remaining wait works out to 0.
        cancelLoadingStart = SystemClock.elapsedRealtime()
        PromptManager.showProgressDialog(act)
        AppLog.info(TAG, "[CalendarFragment-cancelCourse] 请求开始，展示通用 loading")
    }

    /** 接口返回后：按 loading 已展示时长补齐到 CANCEL_LOADING_DURATION（2s），再刷新课表并展示提示 */
    private fun finishCancelLoading(displayMsg: String) {
        // The current view is used as the anchor, so the delayed task lives on the view that
        // onDestroyView removes it from.
        val anchor = view
        if (anchor == null) {
            // view 已不存在：直接结束 loading、刷新+提示
            AppLog.warn(TAG, "[CalendarFragment-cancelCourse] view 为空，直接刷新与提示")
            cancelSubmitting = false
            PromptManager.closeProgressDialog()
            reloadData(false, true)
            PromptManager.showToast(displayMsg)
            return
        }
        // Example: a reply after 600 ms leaves 1400 ms of loading. A reply after 3000 ms is
        // clamped to 0, so the task runs on the next main-loop pass.
        val elapsed = SystemClock.elapsedRealtime() - cancelLoadingStart
        val remaining = (CANCEL_LOADING_DURATION - elapsed).coerceAtLeast(0L)
        AppLog.info(TAG, "[CalendarFragment-cancelCourse] 接口已返回，loading 还需展示 ${remaining}ms ，之后刷新课表并提示")
        // References and the flag are cleared and the dialog closed before the page check, so
        // loading never stays open even when the page is gone. On a live page the course cost and
        // the whole timetable are reloaded, with isRefresh true for a full replace, and then the
        // message is shown.
        val runnable = Runnable {
            cancelLoadingRunnable = null
            cancelLoadingAnchor = null
            cancelSubmitting = false
            PromptManager.closeProgressDialog()
            // 倒计时期间页面可能被销毁，isAdded / activity 终止性都要检查，避免 UI 操作崩溃
            if (!isAdded || activity == null || activity?.isFinishing == true) {
                AppLog.warn(TAG, "[CalendarFragment-cancelCourse] 页面已销毁，仅关闭 loading，不再刷新与提示")
                return@Runnable
            }
            AppLog.info(TAG, "[CalendarFragment-cancelCourse] loading 结束，触发课表强制刷新")
            getCourseList()
            reloadData(false, true)
            PromptManager.showToast(displayMsg)
        }
        // Saved before posting so onDestroyView can remove this exact task from this exact view.
        cancelLoadingAnchor = anchor
        cancelLoadingRunnable = runnable
        anchor.postDelayed(runnable, remaining)
    }

}
