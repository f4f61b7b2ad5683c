/*
 * Drives a course-schedule screen that switches between a month grid and a week time grid, marks
 * days that have lessons, shows lesson-usage cards and lists the courses at the chosen date and
 * time. Requests go out through CourseScheduleViewModel from loadData, from mode and month changes
 * and from selections, and each result comes back to a LiveData observer registered in initView,
 * which renders it and hides the loader. Selection state lives in selectedDate, selectedTime,
 * currentCalendar and currentMode, and it is copied into the view model before every course-list
 * request. initView must run before loadData or onResume, because it binds the views and registers
 * the observers; mFirstLoad separates the first resume from later ones.
 */
package com.gardenor.course.schedule.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ConfigurationCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.fastjson.JSONObject
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.bespoke.MyVerticalScrollView
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView
import com.gardenor.basiclib.baseui.ui.BaseFragment
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.bean.ScheduleCourListBean
import com.gardenor.basiclib.common.utils.AppContext
import com.gardenor.basiclib.common.utils.DateUtils
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.common.utils.TimeZoneUtils
import com.gardenor.basiclib.common.utils.log.LogUtil
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.view.BaseButtonView
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.basiclib.widget.loadingviewfinal.DefaultLoadMoreView
import com.gardenor.course.R2
import com.gardenor.course.bean.CalendarLessonBean
import com.gardenor.course.schedule.adapter.ScheduleListAdapter
import com.gardenor.course.schedule.calendarview.Calendar
import com.gardenor.course.schedule.calendarview.CalendarLayout
import com.gardenor.course.schedule.calendarview.CalendarView
import com.gardenor.course.schedule.calendarview.DatePickerView
import com.gardenor.course.schedule.calendarview.ListViewForScrollView
import com.gardenor.course.schedule.calendarview.TimePickerView
import com.gardenor.course.schedule.calendarview.WeekBar
import com.gardenor.course.schedule.ui.ScheduleListListener
import com.gardenor.course.schedule.viewmodel.CourseScheduleViewModel
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import com.gardenor.course.R as AppResources

/**
 * 日历排课页面 -- 日历展示页
 */
@NBSInstrumented
class CalendarFragment : BaseFragment(),
    CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener,
    CalendarView.OnTimeSelectListener,
    DatePickerView.ChosenCallback, View.OnClickListener, MyVerticalScrollView.ILayoutListener {

    val TAG: String = "CalendarFragment"

    @JvmField
    @BindView(R2.id.txt_timesCard)
    var txtTimesCard: BaseTextView? = null

    @JvmField
    @BindView(R2.id.englishFinished_title)
    var englishFinishedTitle: BaseTextView? = null

    @JvmField
    @BindView(R2.id.chineseFinished_title)
    var chineseFinishedTitle: BaseTextView? = null

    /**
     * In the arrays built by getTxtFinishes and its siblings, the english* views are slot 0 and
     * the chinese* views slot 1; the slot is chosen by list position, not by the entry's type.
     */
    @JvmField
    @BindView(R2.id.txt_englishFinished)
    var txtEnglishFinish: BaseTextView? = null

    @JvmField
    @BindView(R2.id.txt_chineseFinished)
    var txtChineseFinish: BaseTextView? = null

    @JvmField
    @BindView(R2.id.englishTimesCard_title)
    var englishTimesCardTitle: BaseTextView? = null

    @JvmField
    @BindView(R2.id.chineseTimesCard_title)
    var chineseTimesCardTitle: BaseTextView? = null

    @JvmField
    @BindView(R2.id.txt_englishTimesCard)
    var txtEnglishTimesCard: BaseTextView? = null

    @JvmField
    @BindView(R2.id.txt_chineseTimesCard)
    var txtChineseTimesCard: BaseTextView? = null

    @JvmField
    @BindView(R2.id.englishTitle)
    var englishTitle: BaseTextView? = null

    @JvmField
    @BindView(R2.id.chineseTitle)
    var chineseTitle: BaseTextView? = null

    @JvmField
    @BindView(R2.id.finished_title)
    var finishedTitle: BaseTextView? = null

    @JvmField
    @BindView(R2.id.timesCard_title)
    var timesCardTitle: BaseTextView? = null

    @JvmField
    @BindView(R2.id.txt_finished)
    var txtFinished: BaseTextView? = null

    /**
     * Month-grid calendar; this fragment is its month-change and select listener, and its
     * curYear/curMonth/curDay and indexCalendar supply the dates for the data requests.
     */
    @JvmField
    @BindView(R2.id.mCalendarView)
    var mCalendarView: CalendarView? = null

    /**
     * Week-mode date and slot grid; it reports taps back through onSelected, onDeselected and
     * onDateChosen, and receives lesson data via loadLessons in setWeekCalendarInfo.
     */
    @JvmField
    @BindView(R2.id.mDate)
    var mDateView: DatePickerView? = null

    @JvmField
    @BindView(R2.id.mTimeView)
    var mTimeView: TimePickerView? = null

    /**
     * mTimeView_time, mHScrollView_date and myHScrollView_head are tied together in initView by
     * ScrollSyncListener instances, each one constructed with the partner view.
     */
    @JvmField
    @BindView(R2.id.mTimeView_time)
    var mTimeView_time: MyHorizontalScrollView? = null

    @JvmField
    @BindView(R2.id.mTimeView_title)
    var mTimeView_timeTitle: TimePickerView? = null

    @JvmField
    @BindView(R2.id.mDateScroll_head)
    var myHScrollView_head: MyHorizontalScrollView? = null

    @JvmField
    @BindView(R2.id.mDateScroll_date)
    var mHScrollView_date: MyHorizontalScrollView? = null

    /**
     * Outer vertical scroller; its head height and hide height are set per mode, and it calls back
     * into changeLayoutState.
     */
    @JvmField
    @BindView(R2.id.mRootScroll)
    var mRootScroll: MyVerticalScrollView? = null

    @JvmField
    @BindView(R2.id.dateScroll)
    var dateScroll: NestedScrollView? = null

    @JvmField
    @BindView(R2.id.scrollChild)
    var scrollChild: ConstraintLayout? = null

    @JvmField
    @BindView(R2.id.mRightMonth)
    var mRightMonth: ImageView? = null

    @JvmField
    @BindView(R2.id.mLeftMonth)
    var mLeftMonth: ImageView? = null

    @JvmField
    @BindView(R2.id.mTextMonthDay)
    var mTextMonthDay: BaseTextView? = null

    @JvmField
    @BindView(R2.id.mTextCurrentDay)
    var mTextCurrentDay: BaseTextView? = null

    @JvmField
    @BindView(R2.id.mCalendarLayout)
    var mCalendarLayout: CalendarLayout? = null

    @JvmField
    @BindView(R2.id.buttonView)
    var buttonView: BaseButtonView? = null

    @JvmField
    @BindView(R2.id.mToWeekMode)
    var mToWeekMode: BaseTextView? = null

    @JvmField
    @BindView(R2.id.mToMonthMode)
    var mToMonthMode: BaseTextView? = null

    @JvmField
    @BindView(R2.id.mRecycler)
    var mRecycler: ListViewForScrollView? = null

    /**
     * In week mode at most one course card is placed here, built from the adapter, instead of
     * using the list view.
     */
    @JvmField
    @BindView(R2.id.mRecycler_week)
    var mWeekRecycler: FrameLayout? = null

    @JvmField
    @BindView(R2.id.mWeekTitle)
    var mWeekTitle: BaseTextView? = null

    @JvmField
    @BindView(R2.id.mCalendarWeekBar)
    var calendarWeekBar: WeekBar? = null

    @JvmField
    @BindView(R2.id.mWeekView)
    var mWeekView: ConstraintLayout? = null

    @JvmField
    @BindView(R2.id.mMonthView)
    var mMonthView: ConstraintLayout? = null

    @JvmField
    @BindView(R2.id.mRelativeTool)
    var mRelativeTool: RelativeLayout? = null

    @JvmField
    @BindView(R2.id.topArea)
    var topArea: LinearLayout? = null

    /**
     * Area shown instead of any course list whenever the selected day or slot yields no courses.
     */
    @JvmField
    @BindView(R2.id.mApArea)
    var mAppointArea: LinearLayout? = null

    /**
     * Month and week modes each have their own loader; startLoading and endLoading choose one from
     * currentMode.
     */
    @JvmField
    @BindView(R2.id.monthLoading)
    var monthLoading: DefaultLoadMoreView? = null

    @JvmField
    @BindView(R2.id.weekLoading)
    var weekLoading: DefaultLoadMoreView? = null

    @JvmField
    @BindView(R2.id.txt_weekOne2One)
    var txtWeekOneToOne: BaseTextView? = null

    @JvmField
    @BindView(R2.id.txt_weekOpenClass)
    var txtWeekOpenClass: BaseTextView? = null

    @JvmField
    @BindView(R2.id.txt_monthOne2One)
    var txtMonthOneToOne: BaseTextView? = null

    @JvmField
    @BindView(R2.id.txt_monthOpenClass)
    var txtMonthOpenClass: BaseTextView? = null

    @JvmField
    @BindView(R2.id.txt_no_course_hint)
    var txtAppointHint: BaseTextView? = null

    /**
     * Holds the two usage cards side by side; it and singleCard are switched so that only one of
     * them shows, depending on the size of the usage list.
     */
    @JvmField
    @BindView(R2.id.twoCard)
    var twoCard: HorizontalScrollView? = null


    @JvmField
    @BindView(R2.id.singleCard)
    var singleCard: LinearLayout? = null

    @JvmField
    @BindView(R2.id.twoCardScroll)
    var twoCardScroll: LinearLayout? = null

    @JvmField
    @BindView(R2.id.chineseCard)
    var chineseCard: ConstraintLayout? = null

    @JvmField
    @BindView(R2.id.englishCard)
    var englishCard: ConstraintLayout? = null

    /**
     * 当前选中的日历
     */
    private var currentCalendar: Calendar? = null

    /**
     * 当前显示的日历模式（月/周模式）
     */
    private val currentMode = MutableLiveData<CalendarMode>()

    /**
     * viewModel
     */
    private var calendarViewModel = CourseScheduleViewModel()

    /**
     * 预约列表adapter
     */
    private var mAdapter: ScheduleListAdapter? = null

    /**
     * 预约列表data
     */
    private val mData = arrayListOf<ScheduleCourListBean.ScheduleCourBean>()

    /**
     * 列表回调Listener
     */
    var listListener: ScheduleListListener? = null

    /**
     * 当前选择年
     */
    private var mYear: Int = 0

    /**
     * 年月日格式
     */
    private val yearFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        // All three formatters share the zone from TimeZoneUtils, so server strings and clock
        // times are read in the same zone; this one handles dates such as "2024-06-05".
        timeZone = TimeZoneUtils.getDefaultTimeZone()//设置时区
    }

    /**
     * 时分格式
     */
    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
        // Parsing "HH:mm" gives a date on the epoch day, so two parsed times compare purely by
        // time of day.
        timeZone = TimeZoneUtils.getDefaultTimeZone()//设置时区
    }

    /**
     * 年月日时分秒格式
     */
    private val wholeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
        // Parses courseTimeStart and the week-mode "date time:00" string, for example "2024-06-05
        // 10:00:00", so both sides of a comparison carry seconds.
        timeZone = TimeZoneUtils.getDefaultTimeZone()//设置时区
    }

    /**
     * 选中日期
     */
    private var selectedDate: String? = ""

    /**
     * 选中时间
     */
    private var selectedTime: String? = ""

    /**
     * 默认时间
     */
    private var defaultTime: String? = null

    /**
     * 月份缩写
     */
    private var shortMonths: Array<String> = arrayOf()

    /**
     * 按年月缓存的日历标记数据
     */
    private val schemeMap = LinkedHashMap<String, MutableMap<String, Calendar>>()

    override fun initParam(bundle: Bundle?) {

    }

    /**
     * Binds views, sets click handlers and registers the LiveData observers; the observers use
     * observe(this), so they follow the fragment's own lifecycle.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initView(contentView: View?) {
        // ButterKnife.bind fills the @BindView fields from contentView; the view accesses below
        // are null-safe, so a null contentView leaves the fields unbound without crashing here.
        contentView?.let { ButterKnife.bind(this, it) }
        // Labels come from ResUtils string keys, so this must run after binding.
        initLanguage()
        mTextCurrentDay?.setOnClickListener {
            // Each click handler is wrapped in instrumentation enter/exit calls; the real work
            // runs between them.
            NBSActionInstrumentation.onClickEventEnter(it)
            mCalendarView?.backToToday()
            // Reports the return-to-today click.
            DataCollect.onClickEvent(activity, "CK_SCHEDULE_CALENDAR_RETURNDAY")
            NBSActionInstrumentation.onClickEventExit()
        }

        //设置日历的变化监听
        mCalendarView?.setOnMonthChangeListener(this)
        mCalendarView?.setOnCalendarSelectListener(this)
        // Seeds the year from the calendar's current date, with 2023 as the fallback when the view
        // is missing.
        mYear = mCalendarView?.curYear ?: 2023
        // Builds an unpadded date such as "2024-6-5"; getSelectedDate later passes it through
        // DateUtils with "yyyy-MM-dd".
        selectedDate = "${mYear}-${mCalendarView?.curMonth}-${mCalendarView?.curDay}"
        // The first selected time is the current clock time as "HH:mm".
        selectedTime = getCurrentTime()

        // Making the content container focusable and requesting focus leaves the initial focus on
        // the container rather than on one of its children.
        scrollChild?.isFocusable = true
        scrollChild?.isFocusableInTouchMode = true
        scrollChild?.requestFocus()

        // Month abbreviations come from the first configured locale. The Java array has 13 entries
        // with an empty last one, so only indexes 0 to 11 are read, as month - 1.
        context?.resources?.configuration?.let { configuration ->
            shortMonths =
                DateFormatSymbols(ConfigurationCompat.getLocales(configuration)[0]).shortMonths
        }

        // In Arabic the two arrow drawables are exchanged, while the handlers below keep left =
        // previous month and right = next month.
        if (GlobalParams.isArabic()) {
            mLeftMonth?.setImageResource(AppResources.drawable.calendar_right_arrow)
            mRightMonth?.setImageResource(AppResources.drawable.calendar_left_arrow)
        }

        //设置月份
        mTextMonthDay?.text = shortMonths[(mCalendarView?.curMonth ?: 1) - 1]
        // Both titles show the same month; curMonth is 1-based, so month 6 reads shortMonths[5],
        // and the fallback 1 reads index 0.
        mWeekTitle?.text = shortMonths[(mCalendarView?.curMonth ?: 1) - 1]
        mLeftMonth?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            mCalendarView?.scrollToPreviousMonth()
            NBSActionInstrumentation.onClickEventExit()
        }
        mRightMonth?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            mCalendarView?.scrollToNextMonth()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Opens the booking page with the formatted selected date and time, then reports the same
        // values with the mode; a null mode is reported as "month".
        buttonView?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            PageRouterUtil.openBespokeWithDate(activity, getSelectedDate(), getSelectedTime())
            val jsonObject = JSONObject()
            jsonObject.put(
                "calendar_type",
                if (currentMode.value == WeekMode) "week" else "month"
            )
            jsonObject.put("calendar_date", getSelectedDate())
            jsonObject.put("calendar_time", getSelectedTime())
            DataCollect.onClickEvent(
                activity,
                "CK_SCHEDULE_CALENDAR_BOOKING",
                jsonObject.toString()
            )
            NBSActionInstrumentation.onClickEventExit()
        }

        //周模式
        mToWeekMode?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Setting the mode fires the currentMode observer below, which clears the result areas
            // and reloads data for the week.
            currentMode.value = WeekMode
            mMonthView?.visibility = View.GONE
            mWeekView?.visibility = View.VISIBLE
            // In week mode the outer scroller loses its side margins and gets a flat background,
            // and the cards take over the edge spacing: english card 16 dp start, chinese card a
            // 12 dp gap and 16 dp end, single card 16 dp on both sides.
            mRootScroll?.let { mRootScroll ->
                val layoutParam1 = mRootScroll.layoutParams as? ConstraintLayout.LayoutParams
                layoutParam1?.let {
                    it.marginStart = 0
                    it.marginEnd = 0
                }
                mRootScroll.layoutParams = layoutParam1
            }
            mRootScroll?.setBackgroundColor(
                resources.getColor(
                    AppResources.color.color_F4F4F4
                )
            )
            englishCard?.let {
                val layoutParam1 = it.layoutParams as? LinearLayout.LayoutParams
                layoutParam1?.let {
                    it.marginStart = DensityUtil.dipToPx(16f)
                    it.marginEnd = 0
                }
                it.layoutParams = layoutParam1
            }
            chineseCard?.let {
                val layoutParam1 = it.layoutParams as? LinearLayout.LayoutParams
                layoutParam1?.let {
                    it.marginStart = DensityUtil.dipToPx(12f)
                    it.marginEnd = DensityUtil.dipToPx(16f)
                }
                it.layoutParams = layoutParam1
            }
            singleCard?.let {
                val layoutParam1 = it.layoutParams as? LinearLayout.LayoutParams
                layoutParam1?.let {
                    it.marginStart = DensityUtil.dipToPx(16f)
                    it.marginEnd = DensityUtil.dipToPx(16f)
                }
                it.layoutParams = layoutParam1
            }
            val jsonObject = JSONObject()
            jsonObject.put("calendar_type", "week")
            DataCollect.onClickEvent(
                activity,
                "CK_SCHEDULE_CALENDAR_CHANGEVIEW",
                jsonObject.toString()
            )
            NBSActionInstrumentation.onClickEventExit()
        }

        //月模式
        mToMonthMode?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The mode change again triggers the observer's reload, and backToToday is called
            // before the month view is shown.
            currentMode.value = MonthMode

            mCalendarView?.backToToday()
            mMonthView?.visibility = View.VISIBLE
            mWeekView?.visibility = View.GONE
            // Month layout reverses the week margins: the scroller gets 16 dp on both sides and
            // the cards sit flush, keeping only the 12 dp gap before the chinese card.
            mRootScroll?.let { mRootScroll ->
                val layoutParam1 = mRootScroll.layoutParams as? ConstraintLayout.LayoutParams
                layoutParam1?.let {
                    it.marginStart = DensityUtil.dipToPx(16f)
                    it.marginEnd = DensityUtil.dipToPx(16f)
                }
                mRootScroll.layoutParams = layoutParam1
            }
            singleCard?.let {
                val layoutParam1 = it.layoutParams as? LinearLayout.LayoutParams
                layoutParam1?.let {
                    it.marginStart = 0
                    it.marginEnd = 0
                }
                it.layoutParams = layoutParam1
            }
            englishCard?.let {
                val layoutParam1 = it.layoutParams as? LinearLayout.LayoutParams
                layoutParam1?.let {
                    it.marginStart = 0
                    it.marginEnd = 0
                }
                it.layoutParams = layoutParam1
            }
            chineseCard?.let {
                val layoutParam1 = it.layoutParams as? LinearLayout.LayoutParams
                layoutParam1?.let {
                    it.marginStart = DensityUtil.dipToPx(12f)
                    it.marginEnd = 0
                }
                it.layoutParams = layoutParam1
            }
            // Month mode uses a drawable background instead of the flat week colour.
            mRootScroll?.setBackgroundResource(AppResources.drawable.transparent_round_shape)
            val jsonObject = JSONObject()
            jsonObject.put("calendar_type", "month")
            DataCollect.onClickEvent(
                activity,
                "CK_SCHEDULE_CALENDAR_CHANGEVIEW",
                jsonObject.toString()
            )
            NBSActionInstrumentation.onClickEventExit()
        }

        //切换当前模式，刷新预约列表
        currentMode.observe(this) {
            // Every mode change hides the result areas, passes the new mode to the view model and
            // reloads; endLoading reads the new mode here, so it hides that mode's loader.
            mAppointArea?.visibility = View.GONE
            mWeekRecycler?.visibility = View.GONE
            mRecycler?.visibility = View.GONE
            calendarViewModel.mode = currentMode.value
            endLoading()
            getScheduleDateList()
        }

        // Each horizontal scroller gets a ScrollSyncListener aimed at its partner: the time column
        // and the date grid point at each other, as do the date grid and the header, so the date
        // grid carries two listeners.
        mTimeView_time?.addScrollListener(ScrollSyncListener(mHScrollView_date))
        mHScrollView_date?.addScrollListener(ScrollSyncListener(mTimeView_time))
        mHScrollView_date?.addScrollListener(ScrollSyncListener(myHScrollView_head))
        myHScrollView_head?.addScrollListener(ScrollSyncListener(mHScrollView_date))
        // This fragment becomes the scroller's layout listener and receives changeLayoutState.
        mRootScroll?.setLayoutListener(this)
        // The date picker handles its own clicks, and its results come back through the
        // ChosenCallback methods of this fragment.
        mDateView?.setOnClickListener(mDateView)
        mDateView?.setOnChosenCallback(this)

        // The date grid's height comes from the screen width minus 210 dp; on a screen 1080 px
        // wide where 210 dp is 630 px, it gets 450 px.
        val params = mHScrollView_date?.layoutParams
        params?.let {
            it.height = (ScreenUtils.getScreenWidth(AppContext.getContext()) - DensityUtil.dipToPx(210f)).toInt()
        }

        // Item clicks report a preview event for courses with isEnd == 0 and a review event
        // otherwise, each with the mode, the selected date and time, and the appointId.
        mAdapter = ScheduleListAdapter(activity)
        mAdapter?.setItemClickListener {
            val jsonObject = JSONObject()
            jsonObject.put(
                "calendar_type",
                if (currentMode.value == WeekMode) "week" else "month"
            )
            jsonObject.put("calendar_date", getSelectedDate())
            jsonObject.put("calendar_time", getSelectedTime())
            jsonObject.put("course_id", it.appointId)
            if (it.isEnd == 0)
                DataCollect.onClickEvent(
                    activity,
                    "CK_SCHEDULE_CALENDAR_PREVIEW",
                    jsonObject.toString()
                )
            else
                DataCollect.onClickEvent(
                    activity,
                    "CK_SCHEDULE_CALENDAR_REVIEW",
                    jsonObject.toString()
                )
        }
        mRecycler?.adapter = mAdapter

        // Renders the usage cards. A null result or an empty list shows zero counts with fixed
        // titles, and the null case leaves card visibility unchanged; one entry fills the single
        // card; two or more switch to the two-card row.
        calendarViewModel.courseCostLiveData?.observe(this) {
            // The registered listener is told that data arrived before anything is rendered, even
            // when the result is null.
            listListener?.onDataLoaded()
            endLoading()
            if (it == null) {
                this.txtFinished?.text = ResUtils.formatString("course_cost_lesson_times", 0)
                txtTimesCard?.text = ResUtils.formatString("course_cost_card_times", 0)

                finishedTitle?.text = ResUtils.getString("calendar_finished_lesson")
                timesCardTitle?.text = ResUtils.getString("calendar_card_purchases")
            } else {
                val list = it.list
                if (list.isNullOrEmpty()) {
                    singleCard?.visibility = View.VISIBLE
                    twoCard?.visibility = View.GONE
                    this.txtFinished?.text =
                        ResUtils.formatString("course_cost_lesson_times", 0)
                    txtTimesCard?.text = ResUtils.formatString("course_cost_card_times", 0)

                    finishedTitle?.text = ResUtils.getString("calendar_finished_lesson")
                    timesCardTitle?.text = ResUtils.getString("calendar_card_purchases")
                } else {
                    if (it.list.size == 1) {
                        singleCard?.visibility = View.VISIBLE
                        twoCard?.visibility = View.GONE
                        val elem = it.list[0]
                        this.txtFinished?.text = elem.classUnit
                        txtTimesCard?.text = elem.pointUnit

                        finishedTitle?.text = elem.classTitle
                        timesCardTitle?.text = elem.pointTitle
                    } else {
                        singleCard?.visibility = View.GONE
                        twoCard?.visibility = View.VISIBLE

                        // On large screens each of the two cards gets a fixed width of 306.8 dp.
                        if (ScreenUtils.isLargeScreen(context)) { //适配pad 填充剩下宽度
                            englishCard?.let {
                                val layoutParam1 = it.layoutParams as? LinearLayout.LayoutParams
                                layoutParam1?.let {
                                    it.width = DensityUtil.dipToPx(306.8f)
                                }
                                it.layoutParams = layoutParam1
                            }
                            chineseCard?.let {
                                val layoutParam1 = it.layoutParams as? LinearLayout.LayoutParams
                                layoutParam1?.let {
                                    it.width = DensityUtil.dipToPx(306.8f)
                                }
                                it.layoutParams = layoutParam1
                            }
                        }

                        // Entries past index 1 are skipped because there are only two slots; type
                        // "pth" gets the "chinese_title" label and any other type gets
                        // "english_title", whichever slot it lands in.
                        it.list.forEachIndexed { index, courseCostDetailBean ->
                            if (index <= 1) {
                                if (courseCostDetailBean.type == "pth") {
                                    ResUtils.setText(getTxtTitle()[index], "chinese_title")
                                } else {
                                    ResUtils.setText(getTxtTitle()[index], "english_title")
                                }
                                getTxtFinishes()[index]?.text = courseCostDetailBean.classUnit
                                getTxtTimesCards()[index]?.text = courseCostDetailBean.pointUnit

                                getTxtFinishTitles()[index]?.text = courseCostDetailBean.classTitle
                                getTxtTimesCardTitles()[index]?.text =
                                    courseCostDetailBean.pointTitle
                            }
                        }
                    }
                }
            }
        }

        //请求排课列表
        calendarViewModel.courseListLiveData?.observe(this) { it ->
            endLoading()
            // Renders the course list. A null result only ends loading; an empty list shows the
            // booking area.
            it?.let {
                val list = it.list
                if (list.isNullOrEmpty()) {
                    LogUtil.d(TAG, "课程列表数据为空，显示去预约layout")
                    mAppointArea?.visibility = View.VISIBLE
                    mWeekRecycler?.visibility = View.GONE
                } else {
                    mData.clear()
                    mAppointArea?.visibility = View.GONE
                    // Month mode, or no mode yet, lists all of the day's courses, sorted by start
                    // time, in mRecycler.
                    if (currentMode.value == MonthMode || currentMode.value == null) {
                        mRecycler?.visibility = View.VISIBLE
                        mAdapter?.notifyDataSetChanged()
                        val sortList = sortDataListByTime(it.list)
                        mAdapter?.data = sortList
                        mData.addAll(sortList)
                        // The layout listener removes itself on its first call, then scrolls the
                        // outer scroller to the bottom once the list has been measured.
                        mRecycler?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                mRecycler?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                mRootScroll?.fullScroll(View.FOCUS_DOWN)
                            }
                        })
                    } else {
                        // Week mode shows one course for the selected slot. For slot "2024-06-05
                        // 10:00:00", a course starting exactly at 10:00:00 is taken first.
                        // Otherwise the earliest course strictly after 10:00 and strictly before
                        // 10:30 is taken, so 10:20 qualifies but 10:30 does not.
                        val selectDate = getSelectedDate() + " " + getSelectedTime() + ":00"
                        val selectDateCal = wholeFormatter.parse(selectDate)
                        // 判断是否有时间点与选中的时间完全一致
                        val firstCourse =
                            it.list.firstOrNull { course ->
                                val courseTime = wholeFormatter.parse(course.courseTimeStart)
                                courseTime != null && courseTime == selectDateCal
                            }
                        if (firstCourse != null) {
                            mData.add(firstCourse)
                        } else {
                            val sortList = sortDataListByTime(it.list)
                            sortList.find { coursItem ->
                                val courseTime = wholeFormatter.parse(coursItem.courseTimeStart)
                                !(selectDateCal == null || courseTime == null) && courseTime.after(
                                    selectDateCal
                                ) && java.util.Calendar.getInstance().apply {
                                    time = selectDateCal
                                    add(java.util.Calendar.MINUTE, 30) // 在选中时间的基础上加上30分钟
                                }.time.after(courseTime)
                            }?.let { it1 ->
                                mData.add(it1)
                            }
                        }
                        // When no course fits the slot, the booking area is shown even though the
                        // day has courses.
                        if (mData.isEmpty()) {
                            mAppointArea?.visibility = View.VISIBLE
                            mWeekRecycler?.visibility = View.GONE
                        } else {
                            // The card comes from the adapter's getView for position 0, with the
                            // week container as parent, and it replaces any earlier card.
                            mAdapter?.data = mData
                            mWeekRecycler?.removeAllViews()
                            mWeekRecycler?.addView(mAdapter?.getView(0, null, mWeekRecycler))
                            mWeekRecycler?.visibility = View.VISIBLE
                            mAppointArea?.visibility = View.GONE
                        }
                        // Scrolls to the bottom after the next layout so that the card or the
                        // booking area is reached.
                        scrollToBottom()
                    }
                    // Sends one page-view event per shown course: all of the day's courses in
                    // month mode, at most one in week mode. isEnd == 0 selects the class-info
                    // event, and any other value selects the review event.
                    mData.forEach { courseItem ->
                        val jsonObject = JSONObject()
                        jsonObject.put(
                            "calendar_type",
                            if (currentMode.value == WeekMode) "week" else "month"
                        )
                        jsonObject.put("calendar_date", getSelectedDate())
                        jsonObject.put("calendar_time", getSelectedTime())
                        jsonObject.put("course_id", courseItem.appointId)
                        if (courseItem.isEnd == 0)
                            DataCollect.onPvEvent(
                                activity,
                                "ST_SCHEDULE_CALENDAR_CLASSINFO",
                                jsonObject.toString()
                            )
                        else
                            DataCollect.onPvEvent(
                                activity,
                                "ST_SCHEDULE_CALENDAR_REVIEW",
                                jsonObject.toString()
                            )
                    }
                }
            }
        }

        //渲染日历选择小红点
        calendarViewModel.calendarLessonLiveData?.observe(this) { it ->
            endLoading()
            // Stores the default slot time for later selections; when it is null, onCalendarSelect
            // compares today's time against "00:00".
            this.defaultTime = it?.defaultTime
            // Month data becomes day marks. Each lesson date is parsed and split into year,
            // 1-based month and day, and it gets one of two colours: one for type 1, the other for
            // any other type.
            if (currentMode.value == MonthMode || currentMode.value == null) {
                //月数据，渲染日历选中标识
                val map = mutableMapOf<String, Calendar>()
                mCalendarView?.clearSchemeDate()
                it?.list?.let { it1 ->
                    it1.forEach { courseItem ->
                        val date = yearFormat.parse(courseItem.date)
                        date?.let {
                            val calendar = java.util.Calendar.getInstance()
                            calendar.time = it
                            val year = calendar.get(java.util.Calendar.YEAR)
                            val month = calendar.get(java.util.Calendar.MONTH) + 1
                            val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                            val schemeColor =
                                if (courseItem.type == 1) -47092 else -16751657
                            // Lessons on the same day share one map entry, keyed by the toString
                            // of a freshly built scheme calendar. When the key already exists,
                            // another Scheme of the lesson's type is added to that entry, so a day
                            // with two lessons holds one Calendar with two schemes.
                            if (map[getSchemeCalendar(
                                    year,
                                    month,
                                    day,
                                    schemeColor,
                                    courseItem.type
                                ).toString()] != null
                            ) {
                                val scheme = Calendar.Scheme()
                                scheme.type = courseItem.type
                                map[getSchemeCalendar(
                                    year,
                                    month,
                                    day,
                                    schemeColor,
                                    courseItem.type
                                ).toString()]?.addScheme(scheme)
                            } else {
                                map[getSchemeCalendar(
                                    year, month,
                                    day, schemeColor,
                                    courseItem.type
                                ).toString()] =
                                    getSchemeCalendar(year, month, day, schemeColor, courseItem.type)
                            }
                        }
                    }
                }
                // The map is cached under year and month joined as text, for example "2024" + "6"
                // = "20246", so onMonthChange can show the marks at once when that month comes
                // back.
                schemeMap[it?.year.toString() + it?.month.toString()] = map
                mCalendarView?.setSchemeDate(map)
                // The head height is 197 dp. The hide height is 147 dp plus the calendar's current
                // height, with 60 dp more on screens that are not large.
                mRootScroll?.setHeadHeight(DensityUtil.dipToPx(197f))
                var height = DensityUtil.dipToPx(147f) + (mCalendarView?.height ?: 0)
                if (!ScreenUtils.isLargeScreen(context)) {
                    height += DensityUtil.dipToPx(60f)
                }
                mRootScroll?.setLayoutHideHeight(height)
            } else {
                //周数据，渲染底部内容
                setWeekCalendarInfo(it)
            }

            // After the first resume, new marks re-run the selection of the current day with
            // isClick false. This bypasses the same-day check in onCalendarSelect, and it happens
            // only when that day lies in the month the calendar is showing.
            if (!mFirstLoad) {
                if (currentCalendar == null) {
                    LogUtil.d(TAG, "currentCalendar == null")
                }
                currentCalendar?.let { i ->
                    if (i.month == mCalendarView?.indexCalendar?.month) {
                        LogUtil.i(TAG, "currentCalendar?.month :::::${i.month}")
                        LogUtil.i(
                            TAG,
                            "mCalendarView?.indexCalendar?.month :::::${mCalendarView?.indexCalendar?.month}"
                        )
                        onCalendarSelect(currentCalendar, false)
                    }
                }
            }
        }

        // Reports a scroll event at most once per second, and only for horizontal moves of more
        // than 20 px between two callbacks; scrollTime holds the time of the last report.
        twoCard?.setOnScrollChangeListener { _: View, scrollX: Int, _: Int, oldScrollX: Int, _: Int ->
            if (abs(scrollX - oldScrollX) > 20 && System.currentTimeMillis() - scrollTime > 1000) {
                scrollTime = System.currentTimeMillis()
                DataCollect.onPvEvent(activity, "SC_SCHEDULE_CONSUME")
                Log.e("test", "SC_SCHEDULE_CONSUME")
            }
        }
    }

    override fun enable(add: Boolean): Boolean {
        return true
    }

    /**
     * 初始化语言
     */
    private fun initLanguage() {
        // Each label is set from a ResUtils string key rather than from the layout; the 1v1 and
        // open-class labels exist once for each mode.
        ResUtils.setText(buttonView, "trunk_appointment_now")
        ResUtils.setText(mTextCurrentDay, "calendar_back_to_today")
        ResUtils.setText(mToWeekMode, "learning_plan_week")
        ResUtils.setText(mToMonthMode, "account_month")
        ResUtils.setText(txtWeekOneToOne, "tab_course_type_1v1")
        ResUtils.setText(txtWeekOpenClass, "tab_course_type_openclass")
        ResUtils.setText(txtMonthOneToOne, "tab_course_type_1v1")
        ResUtils.setText(txtMonthOpenClass, "tab_course_type_openclass")
        ResUtils.setText(txtAppointHint, "today_not_appoint_lesson")
    }

    override fun getLayoutId(): Int {
        return AppResources.layout.fragment_colander
    }

    /**
     * 获取当前时间
     */
    private fun getCurrentTime(): String {
        // The Calendar's zone does not change the result, because the formatter applies its own
        // TimeZoneUtils zone when formatting the instant.
        val calendar = java.util.Calendar.getInstance(TimeZone.getDefault())
        val currentTime = calendar.time
        return timeFormatter.format(currentTime)
    }

    /**
     * 获取日历排课数据
     */
    private fun getScheduleDateList() {
        // Week mode requests around today, using curYear, curMonth and curDay; month mode requests
        // the month the calendar is showing, from day "01". For example, showing June 2024 in
        // month mode sends ("2024", "6", "01", false).
        val isWeekMode = currentMode.value == WeekMode
        val dayStr: Any? = if (isWeekMode) mCalendarView?.curDay else "01"
        val year: Int? =
            if (isWeekMode) mCalendarView?.curYear else mCalendarView?.indexCalendar?.year
        val month: Int? =
            if (isWeekMode) mCalendarView?.curMonth else mCalendarView?.indexCalendar?.month
        calendarViewModel.loadCalendarLessons(year.toString(), month.toString(), dayStr.toString(), isWeekMode)
    }

    /**
     * Called by the outer scroller with isShow. In week mode it shows or hides the head scroller;
     * in month mode or with no mode it does the same for the weekday bar.
     */
    override fun changeLayoutState(isShow: Boolean) {
        if (isShow) {
            if (currentMode.value == WeekMode) {
                myHScrollView_head?.visibility = View.VISIBLE
            } else {
                calendarWeekBar?.visibility = View.VISIBLE
            }
        } else {
            if (currentMode.value == WeekMode) {
                myHScrollView_head?.visibility = View.GONE
            } else {
                calendarWeekBar?.visibility = View.GONE
            }
        }
    }

    /**
     * 开始loading
     */
    private fun startLoading() {
        // A null mode counts as month, as in the rest of the fragment.
        if (currentMode.value == MonthMode || currentMode.value == null) {
            monthLoading?.visibility = View.VISIBLE
            monthLoading?.showLoading()
        } else {
            weekLoading?.visibility = View.VISIBLE
            weekLoading?.showLoading()
        }
    }

    /**
     * 结束loading
     */
    private fun endLoading() {
        // Mirrors startLoading; because the mode is read at call time, a call made after a mode
        // switch hides the new mode's loader.
        if (currentMode.value == MonthMode || currentMode.value == null) {
            monthLoading?.visibility = View.GONE
            monthLoading?.hideLoading()
        } else {
            weekLoading?.visibility = View.GONE
            weekLoading?.hideLoading()
        }
    }

    private fun getSchemeCalendar(
        year: Int, month: Int, day: Int,
        color: Int, type: Int
    ): Calendar {
        // Builds the mark for one day with an empty scheme text, the given colour and one Scheme
        // carrying the lesson type; the lesson observer adds further Schemes to it for more
        // lessons on that day.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = ""
        val scheme = Calendar.Scheme()
        scheme.type = type
        calendar.addScheme(scheme)
        return calendar
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    /**
     * Runs for a newly selected day, or always when isClick is false. It updates the month titles,
     * picks the date and time to select, passes them to the view model and loads the day's courses
     * only if the day carries lesson marks.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if (currentCalendar != calendar || !isClick) {
            currentCalendar = calendar
            //设置月份
            mTextMonthDay?.text = shortMonths[(calendar?.month ?: 1) - 1]
            // calendar.month is 1-based like curMonth, so month - 1 indexes the abbreviation
            // array.
            mWeekTitle?.text = shortMonths[(calendar?.month ?: 1) - 1]
            // Falls back to 2023 when no calendar is passed.
            mYear = calendar?.year ?: 2023
            mRecycler?.visibility = View.GONE
            // For today, if the clock is later than defaultTime, the selection moves to tomorrow
            // at "00:00"; otherwise it stays on today at defaultTime. With defaultTime "20:00", a
            // clock of 21:15 selects the next day and 08:00 keeps today. A parse failure leaves
            // the previous selection in place.
            if (calendar != null && calendar.isCurrentDay) {
                //如果现在的时间已经超过了此次，默认选择明天的0点0分，，否则
                //默认选中今天的时间段
                try {
                    val currentTimeCal = timeFormatter.parse(getCurrentTime())
                    val defTimeCal = timeFormatter.parse(defaultTime ?: "00:00")
                    if (currentTimeCal != null && currentTimeCal.after(defTimeCal)) {
                        // The date text is unpadded, for example "2024-6-30", which
                        // calculateNextDayTime turns into "2024-07-01".
                        selectedDate = calculateNextDayTime("$mYear-${calendar.month}-${calendar.day}")
                        selectedTime = "00:00"
                    } else {
                        selectedDate = "$mYear-${calendar.month}-${calendar.day}"
                        selectedTime = defaultTime
                    }
                } catch (ex: Exception) {
                }
            } else {
                //选中当天的默认时间
                selectedDate = "$mYear-${calendar?.month}-${calendar?.day}"
                // Other days select the default slot time, which is still null if no calendar data
                // has arrived yet.
                selectedTime = defaultTime
            }
            // The view model receives the formatted values before any request, so its state
            // matches what is shown.
            calendarViewModel.selectedDate = getSelectedDate()
            calendarViewModel.selectedTime = getSelectedTime()
            calendarViewModel.mode = currentMode.value
            val collection = calendar?.let {
                it.schemes
            }
            // A day without schemes has no lessons, so no request is sent and the booking area
            // shows straight away.
            if (collection.isNullOrEmpty()) {
                LogUtil.d(TAG, "当前calendar schemes 为空")
                mAppointArea?.visibility = View.VISIBLE
                endLoading()
            } else {
                LogUtil.d(TAG, "当前calendar有数据,加载课程列表")
                mAppointArea?.visibility = View.GONE
                startLoading()
                calendarViewModel.loadCourseList(
                    getSelectedDate().toString(),
                    getSelectedTime().toString(),
                    currentMode.value
                )
            }
            // Posting defers the scroll until after the current layout pass.
            mRootScroll?.post {
                mRootScroll?.fullScroll(View.FOCUS_DOWN)
            }
            // Reports the selected date on every accepted selection, including the reselection
            // made after new marks arrive.
            val jsonObject = JSONObject()
            jsonObject.put("calendar_date", getSelectedDate())
            DataCollect.onClickEvent(
                activity,
                "CK_SCHEDULE_CALENDAR_DATE",
                jsonObject.toString()
            )
        }
    }

    //------------------------------------ 周模式 start ------------------------------------

    /**
     * 设置周模式数据
     */
    private fun setWeekCalendarInfo(calendarLessonBean: CalendarLessonBean?) {
        // Both time columns are bound to the date grid before it loads lessons, and then all three
        // are laid out again.
        mTimeView?.bindDatePicker(mDateView)
        mTimeView_timeTitle?.bindDatePicker(mDateView)
        mDateView?.loadLessons(calendarLessonBean)
        mTimeView_timeTitle?.requestLayout()
        mTimeView?.requestLayout()
        mDateView?.requestLayout()
        mRootScroll?.setHeadHeight(DensityUtil.dipToPx(197.5f))
        // After the grid's first layout, this one-shot listener scrolls vertically to the grid's
        // defaultScrollY (0 when absent); in Arabic it also posts a scroll to the right edge of
        // the date row.
        mDateView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mDateView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                dateScroll?.scrollTo(0, mDateView?.defaultScrollY ?: 0)
                if (GlobalParams.isArabic()) {
                    // postDelayed with 0 still moves the scroll to a later message, after the
                    // current layout.
                    mHScrollView_date?.postDelayed({
                        mHScrollView_date?.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                    },0)
                }
            }
        })
    }

    //------------------------------------ 周模式 end ------------------------------------

    fun registerListener(listListener: ScheduleListListener) {
        // Stores the listener that the usage observer notifies when data arrives.
        this.listListener = listListener
    }

    /**
     * Called when the shown month changes. It sets the new month's abbreviation and applies cached
     * marks at once if that month was loaded before. It then always requests fresh marks for that
     * month from day "01".
     */
    override fun onMonthChange(year: Int, month: Int) {
        //设置月份
        mTextMonthDay?.text = shortMonths[month - 1]
        mWeekTitle?.text = shortMonths[month - 1]
        // 处理月份变化事件逻辑
        val map: MutableMap<String, Calendar>? = schemeMap[year.toString() + month.toString()]
        if (!map.isNullOrEmpty()) {
            mCalendarView?.setSchemeDate(map)
        }
        calendarViewModel.loadCalendarLessons(year.toString(), month.toString(), "01", false)
    }

    /**
     * In each of these helpers slot 0 is the english view and slot 1 the chinese view; the usage
     * observer indexes them by list position.
     */
    private fun getTxtFinishes(): Array<BaseTextView?> {
        return arrayOf(txtEnglishFinish, txtChineseFinish)
    }

    private fun getTxtTimesCards(): Array<BaseTextView?> {
        return arrayOf(txtEnglishTimesCard, txtChineseTimesCard)
    }

    private fun getTxtTitle(): Array<BaseTextView?> {
        return arrayOf(englishTitle, chineseTitle)
    }

    private fun getTxtFinishTitles(): Array<BaseTextView?> {
        return arrayOf(englishFinishedTitle, chineseFinishedTitle)
    }

    private fun getTxtTimesCardTitles(): Array<BaseTextView?> {
        return arrayOf(englishTimesCardTitle, chineseTimesCardTitle)
    }

    /**
     * 获取选中日期
     */
    private fun getSelectedDate(): String? {
        // Passes the stored, possibly unpadded date through DateUtils with "yyyy-MM-dd"; this
        // result is what goes to the view model, the booking page and the events.
        return DateUtils.formatDate(selectedDate, "yyyy-MM-dd")
    }

    /**
     * 获取选中时间
     */
    private fun getSelectedTime(): String? {
        // Passes the stored time through DateUtils with "HH:mm", for the same uses as the date.
        return DateUtils.formatDate(selectedTime, "HH:mm")
    }

    /**
     * 计算date最近的半点时间
     *
     * @param inputTime: 09:59
     * @param 09:45 -->> 10:00|| 09:22 -->> 09:30
     */
    private fun calculateNearestTime(inputTime: String, isNext: Boolean): String {
        val calendar = java.util.Calendar.getInstance()
        val inputTimeCalendar = timeFormatter.parse(inputTime)

        inputTimeCalendar?.let {
            calendar.time = inputTimeCalendar
        }

        if (isNext) {// 加上30分钟
            calendar.add(java.util.Calendar.MINUTE, 30)
        }

        val hour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
        val minute = calendar.get(java.util.Calendar.MINUTE)

        // 取下一个整点或半点
        if (minute >= 30) {
            calendar.set(java.util.Calendar.MINUTE, 0)
            calendar.add(java.util.Calendar.HOUR, 1)
        } else {
            calendar.set(java.util.Calendar.MINUTE, 30)
        }
        calendar.set(java.util.Calendar.SECOND, 0)
        return timeFormatter.format(calendar.time)
    }

    /**
     * Parses "yyyy-MM-dd" text and adds one day, rolling over months and years, so "2024-12-31"
     * gives "2025-01-01"; text that cannot be parsed throws from parse.
     */
    private fun calculateNextDayTime(inputDateTime: String): String {
        val calendar = java.util.Calendar.getInstance()
        val date = yearFormat.parse(inputDateTime)

        date?.let {
            calendar.time = date
        }

        calendar.add(java.util.Calendar.DATE, 1)
        return yearFormat.format(calendar.time)
    }

    /**
     * Week-mode slot tap. It stores the raw date and time and syncs the view model. It loads
     * courses only when classType is non-zero and a date is present, and it reports the slot event
     * with the raw values in every case.
     */
    override fun onSelected(date: String?, time: String?, classType: Int) {
        this.selectedDate = date
        this.selectedTime = time
        calendarViewModel.selectedDate = getSelectedDate()
        calendarViewModel.selectedTime = getSelectedTime()
        calendarViewModel.mode = currentMode.value
        if (classType != 0 && !date.isNullOrEmpty()) {
            mAppointArea?.visibility = View.GONE
            mWeekRecycler?.visibility = View.GONE
            startLoading()
            calendarViewModel.loadCourseList(
                getSelectedDate().toString(),
                getSelectedTime().toString(),
                currentMode.value
            )
            scrollToBottom()
        }
        val jsonObject = JSONObject()
        jsonObject.put("calendar_date", date)
        jsonObject.put("calendar_time", time)
        DataCollect.onClickEvent(
            activity,
            "CK_SCHEDULE_CALENDAR_SLOT",
            jsonObject.toString()
        )
    }

    /**
     * Clears the adapter and the shown courses. An exception from clearing is swallowed, so the
     * week card is still removed and hidden.
     */
    override fun onDeselected() {
        try {
            mAdapter?.data = arrayListOf()
            mData.clear()
        } catch (ex: Exception) {
        }
        mWeekRecycler?.removeAllViews()
        mWeekRecycler?.visibility = View.GONE
    }

    /**
     * When isCurDate is true it stops loading, shows the booking area and scrolls down after
     * relayout; when false it only hides that area.
     */
    override fun onDateChosen(isCurDate: Boolean) {
        mWeekRecycler?.visibility = View.GONE
        if (isCurDate) {
            endLoading()
            mAppointArea?.visibility = View.VISIBLE
            mRootScroll?.requestLayout()
            scrollToBottom()
        } else {
            mAppointArea?.visibility = View.GONE
        }
    }

    /**
     * 将课程数据按照 courseTimeStart 时间以及升序
     */
    private fun sortDataListByTime(dataList: List<ScheduleCourListBean.ScheduleCourBean>): List<ScheduleCourListBean.ScheduleCourBean> {
        // Returns a new list ordered by parsed courseTimeStart, earliest first, and leaves the
        // input unchanged. compareValues puts null dates first, and a time that cannot be parsed
        // throws from parse and stops the sort.
        return dataList.sortedWith(Comparator { o1, o2 ->
            val date1 = wholeFormatter.parse(o1.courseTimeStart)
            val date2 = wholeFormatter.parse(o2.courseTimeStart)
            return@Comparator compareValues(date1, date2)
        })
    }

    /**
     * Retry reruns the full load: usage plus the calendar data for the current mode.
     */
    override fun onRetry() {
        super.onRetry()
        loadData()
    }

    override fun onCalendarLongClick(calendar: Calendar?) {

    }

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {

    }

    override fun onYearChange(year: Int) {

    }

    /**
     * Reloads when the fragment is shown again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadData()
        }
    }

    /**
     * Defers the scroll to the end of the next layout pass and removes the listener first, so it
     * fires once.
     */
    private fun scrollToBottom() {
        mRootScroll?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mRootScroll?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                mRootScroll?.fullScroll(View.FOCUS_DOWN)
            }
        })
    }

    /**
     * Time of the last scroll report, used by the throttle in initView.
     */
    private var scrollTime = 0L

    /**
     * The first resume only calls backToToday, while later resumes reload everything. Either way
     * mFirstLoad is false afterwards, which also turns on the reselection in the calendar-data
     * observer.
     */
    override fun onResume() {
        super.onResume()
        if (!mFirstLoad) {
            loadData()
        } else {
            mCalendarView?.backToToday()
        }
        mFirstLoad = false
    }

    /**
     * Stays true until the first onResume has run.
     */
    var mFirstLoad = true

    /**
     * Shows the loader and hides all result areas. It then requests usage for "year-month", for
     * example "2024-6", followed by the calendar data for the current mode; 2023 and 11 are the
     * fallbacks used when the calendar view is missing.
     */
    override fun loadData() {
        startLoading()
        mAppointArea?.visibility = View.GONE
        mWeekRecycler?.visibility = View.GONE
        mRecycler?.visibility = View.GONE
        val year = mCalendarView?.curYear ?: 2023
        val month = mCalendarView?.curMonth ?: 11
        calendarViewModel.loadCourseCost(context, "$year-$month")
        //开始加载，获取日历底部数据
        getScheduleDateList()
    }
}
