/*
 * Runs the schedule screen: a tab strip over a swipeable pager whose pages are built from tab info
 * that BespokeViewModel loads. initParam reads the launch flags and starts observing the view
 * model. loadData or onRetry starts a load, and each result goes through onTabInfo to fillData,
 * which builds the page list, the adapter, the page-change listener and the first selected page.
 * Resume refresh, back handling and event-driven tab switching all read the shared page list mTabs
 * and the index mCurrentPosition. A switch request that arrives before the pages exist is kept in
 * pendingPageId and applied at the end of fillData.
 */
package com.gardenor.bespoke.frag

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.ui.BaseFragment
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.widget.BaseTalkTopBar
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.bean.SubIndexChangeEvent
import com.gardenor.bespoke.calendar.CalendarFragment
import com.gardenor.bespoke.calendar.ClassHistoryFragment
import com.gardenor.basiclib.view.rtlviewpager.RtlViewPager
import com.gardenor.bespoke.standingplans.ui.StandingPlansTeaListFragment
import com.gardenor.bespoke.viewmodel.BespokeViewModel
import com.gardenor.hybird.util.WebUrlUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 课表页
 */
class TabCalendarFragment : AbsLifecycleFragment() {

    @BindView(R2.id.slide_tab)
    lateinit var mSlideTab: TabLayout

    @BindView(R2.id.vp)
    lateinit var mViewPager: RtlViewPager

    @BindView(R2.id.widget_BaseTopToolbar)
    lateinit var mBaseTopBar: BaseTalkTopBar

    /**
     * 各页签对应的Fragment
     */
    private var mTabs: MutableList<BaseFragment>? = null

    /**
     * 当前页面位置
     */
    private var mCurrentPosition = 0

    /**
     * 过滤条件
     */
    private var mFiltering: QueryTeacherParams? = null

    /**
     * tab广告，按类型存储
     */
    private var mAds: MutableMap<String, BespokeTabInfoBean.AdInfo> = HashMap()

    private var mFirstLoad = true

    /** 每次重建页签时递增，使页面id不与旧页面重复 */
    private var mPageGeneration = 0

    /** 当前注册的页面切换监听 */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_bespoke_title_calendar
    }

    override fun initView(view: View?) {
        if (view == null) return
        // Binds the @BindView fields to views in the inflated layout; reading those lateinit
        // fields before this runs throws.
        ButterKnife.bind(this, view)
    }

    override fun initParam(bundle: Bundle?) {
        bundle?.let {
            // With no bundle, the defaults stay in place: style 0 and both flags false.
            style = it.getInt(STYLE)
            fromPlanBook = it.getBoolean(FROM,false)
            isCalendar = it.getBoolean(IS_CALENDAR,false)
            // When either flag is set, the top bar removes its status-bar spacer.
            if (fromPlanBook || isCalendar) mBaseTopBar.removeStatusBarSpacer()
        }

        mBpVm = createStateful(BespokeViewModel::class.java)
        // Observed with this fragment as lifecycle owner, so every new tab-info value rebuilds all
        // pages through onTabInfo.
        mBpVm?.tabInfo?.observe(this) {
            onTabInfo(it)
        }

        PageRouterUtil.getCourseService().openTMKWeChatGuideDialog(activity)
    }

    /** tab的信息加载下来之后 */
    private fun onTabInfo(bean: BespokeTabInfoBean?) {
        // A null result shows the default error page and leaves any existing pages unchanged.
        if (null == bean) {
            showPageErrorDefault()
            return
        }

        // 从计划书跳转过来的 需要屏蔽掉额 自动服务
        if (style == PLAN_BOOK_STYLE || fromPlanBook) clearAutoService(bean)

        fillData(bean)
    }

    /** 从TabInfo中去掉自动服务tab */
    private fun clearAutoService(bean: BespokeTabInfoBean) {
        // Removes only the first tab with id "auto", so at most one is dropped; a null or empty
        // list returns unchanged.
        var autoIndex = -1
        if((bean.mTabList?.size ?: 0)>0){
            for (i in 0 until bean.mTabList!!.size) {
                if (bean.mTabList!![i].tabId == "auto") {
                    autoIndex = i
                    break
                }
            }
        }

        if (autoIndex == -1) return

        bean.mTabList?.removeAt(autoIndex)
    }

    private fun fillData(bean: BespokeTabInfoBean) {
        /******* ad start *******/
        bean.adList?.let {
            // Ads are keyed by type, so a later ad of the same type overwrites an earlier one and
            // null entries are skipped; the map is not cleared between loads.
            for (i in it.indices) {
                it[i]?.let { ad ->
                    mAds[ad.type] = ad
                }
            }
        }
        /******* ad end *******/

        if ((bean.mTabList?.size?:0) <= 0) {
            // An empty or null tab list shows the error page even though the ads above were
            // already stored.
            showPageErrorDefault()
            return
        }

        // Only "fixedPlan" tabs become server-driven pages; every other tab id is dropped here.
        val tabFixedPlanList = bean.mTabList?.filter {
            it.tabId == "fixedPlan"
        }?.toList()

        /******* tab* start *******/
        val tabList = tabFixedPlanList
        // Two extra slots hold the two fixed pages added below. For example, one fixedPlan tab
        // gives three titles and pages: [StandingPlans, Calendar, History].
        val titles = arrayOfNulls<CharSequence>((tabList?.size?:0) + 2)

        mTabs = ArrayList((tabList?.size?:0) + 2)

        for (i in 0 until (tabList?.size?:0)) {
            val tab = tabList!![i]
            // 从我的课程跳转过来只显示固定计划其他的都不加载
            if (isCalendar && tab.tabId != "fixedPlan") continue

            titles[i] = tab.title
            // createPage returns null for unrecognized ids, and then no page is added for that
            // tab.
            val fragment = createPage(tab)
            if (null != fragment) {
                fragment.fragId = tab.tabId
                mTabs?.add(fragment)
            }
        }

        // 加载我的课程和已完成课程
        titles[mTabs?.size?:0] = getRString("schedule_my_courses")
        // The title index is the list size before the add, so each title lands at the same index
        // as its page.
        mTabs?.add(CalendarFragment())
        titles[mTabs?.size?:0] = getRString("complete_lesson_tab")
        mTabs?.add(ClassHistoryFragment())

        // Keeps every page alive off screen, so swiping never destroys and recreates them.
        mViewPager.offscreenPageLimit = mTabs?.size ?: 0

        // The counter is bumped on every rebuild and captured for this adapter only.
        mPageGeneration++
        val generation = mPageGeneration
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return mTabs?.size ?: 0
            }

            override fun getItemId(position: Int): Long {
                // Puts the generation in the high 32 bits and the position in the low bits;
                // generation 2, position 1 gives (2 shl 32) or 1 = 8589934593.
                // FragmentPagerAdapter tags fragments by item id, so a new generation makes the
                // child FragmentManager add the new fragments instead of reusing ones from an
                // earlier adapter.
                return (generation.toLong() shl 32) or position.toLong()
            }

            override fun getItem(i: Int): Fragment {
                // Falls back to an empty Fragment when the list is null.
                return mTabs?.get(i) ?: Fragment()
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }

        // Removes the previous listener first, so repeated rebuilds do not stack listeners on the
        // pager.
        mPageChangeListener?.let { mViewPager.removeOnPageChangeListener(it) }
        mPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                // While dragging, this tracks the leftmost visible page index.
                mCurrentPosition = i
            }

            override fun onPageSelected(position: Int) {
                // Each newly selected page is told to reload based on its fragId; ids not listed
                // here only update the position.
                val fragment: BaseFragment = mTabs?.get(position) ?: return
                mCurrentPosition = position
                when (fragment.fragId) {
                    "tab_calendar" -> {
                        AppLog.info("TabCalendarFragment -> 课表: 切换到我的课程")
                        (fragment as? CalendarFragment)?.apply {
                            getCourseList()
                            reloadData(true)
                        }
                    }
                    "tab_history_list" -> {
                        AppLog.info("TabCalendarFragment -> 课表: 切换到已完课")
                        (fragment as? ClassHistoryFragment)?.onSelected()
                    }
                    "fixedPlan" -> {
                        // 点击固定计划Tab
                        AppLog.info("TabCalendarFragment -> 课表: 切换到固定计划")
                        (fragment as? StandingPlansTeaListFragment)?.loadData()
                    }
                }
                // The filter is cleared on every page selection.
                mFiltering = null

                // 切换到非首个页签时发送事件
                if (position != 0) EventBus.getDefault().post("hand_ani_dis")
            }
        }
        mViewPager.addOnPageChangeListener(mPageChangeListener!!)

        mSlideTab.setupWithViewPager(mViewPager)
        /******* tab end *******/

        // 加载完成，设置初始位置
        val size = (mTabs?.size?:0)
        // Chooses the first page. With more than two pages, scheduleType -1 or any value not below
        // size selects size - 2, the my-courses page; otherwise scheduleType is used. For example,
        // size 3 with scheduleType -1 or 5 gives index 1. With only the two fixed pages, index 0
        // is used.
        if (size > 2) { //注意，下标ke能超出实际tab的个数
            when (GlobalParams.scheduleType) {
                -1 -> { // 默认倒数第二个页签
                    mViewPager.setCurrentItem(size - 2, false)
                }
                else -> {
                    if (GlobalParams.scheduleType < size) { //根据页签种类数设置
                        mViewPager.setCurrentItem(GlobalParams.scheduleType, false)
                    } else {
                        mViewPager.setCurrentItem(size - 2, false)
                    }
                }
            }
        } else {
            mViewPager.setCurrentItem(0, false)
        }

        // Runs after the adapter is set, so a switch request stored earlier can now find its page.
        consumePendingPage()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if(!hidden) {
            // When the fragment is shown again, the calendar or history page gets its visible hint
            // set to true.
            mTabs?.get(mCurrentPosition)?.let { fragment ->
                when (fragment.fragId) {
                    "tab_calendar" -> {
                        (fragment as? CalendarFragment)?.setUserVisibleHint(true)
                    }
                    "tab_history_list" -> {
                        (fragment as? ClassHistoryFragment)?.setUserVisibleHint(true)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun createPage(tab: BespokeTabInfoBean.TabInfo): BaseFragment? {
        var fragment: BaseFragment? = null
        when (tab.tabId) {
            "fixedPlan" -> { // 固定计划
                fragment = StandingPlansTeaListFragment()
            }
            "auto" -> { // 自动服务
                // An "auto" tab logs a page-view event, then becomes a web view page loaded from
                // the tab's url.
                DataCollect.onPvEvent(context, "PG_AP_AUTORESERVATION")
                val param = H5Params()
                param.url = tab.url
                fragment = WebUrlUtils.newWebViewFragment(param)
            }
        }
        return fragment
    }

    override fun needEventBus(): Boolean {
        return true
    }

    /** 待切换的页面id，页签未就绪时暂存 */
    private var pendingPageId: String? = null

    override fun onResume() {
        super.onResume()
        // Refreshes the current page on every resume.
        doRefresh()
    }

    private fun doRefresh() {
        // Only when the network is available and the current page is itself resumed does that page
        // retry.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            val fragment = mTabs?.get(mCurrentPosition)
            if (fragment != null && fragment.isResumed) {
                fragment.onRetry()
            }
        }
    }

    fun getCurrentTab(): BaseFragment? {
        return mTabs?.get(mCurrentPosition)
    }

    override fun onRetry() {
        super.onRetry()
        // Reloads tab info; the observer then rebuilds every page.
        mBpVm?.loadTabInfo()
    }

    override fun loadData() {
        mBpVm?.loadTabInfo()
    }

    override fun onBackPress(): Boolean {
        // Back presses go to the current page, and false is returned when no pages exist.
        val fragment = mTabs?.get(mCurrentPosition) ?: return false

        return fragment.onBackPress()
    }

    // 切换指定tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubIndexChangeEvent) {

        // cmd 1 targets the calendar page; any other value targets the history page.
        val target = if (event.cmd == 1) "tab_calendar" else "tab_history_list"
        switchToPage(target)
    }

    private fun switchToPage(pageId: String?) {
        // Before the pages or the pager exist, the target is stored and replayed by
        // consumePendingPage.
        if (mTabs.isNullOrEmpty() || !::mViewPager.isInitialized) {
            pendingPageId = pageId
            return
        }
        // If the target is already showing, the stored request is cleared and nothing moves.
        if (mTabs?.get(mCurrentPosition)?.fragId == pageId) {
            pendingPageId = null
            return
        }
        val index = findPageIndex(pageId)
        // An id with no matching page leaves pendingPageId set, so a later rebuild can still apply
        // it.
        if (index >= 0) {
            pendingPageId = null
            // The position is set before the animated scroll, so it is correct even before the
            // listener fires.
            mCurrentPosition = index
            mViewPager.setCurrentItem(index, true)
        }
    }

    private fun findPageIndex(pageId: String?): Int {
        for (i in 0 until (mTabs?.size ?: 0)) {
            // Returns the first page whose fragId matches, or -1 when none matches or the list is
            // null.
            if (mTabs?.get(i)?.fragId == pageId) return i
        }
        return -1
    }

    private fun consumePendingPage() {
        val pageId = pendingPageId ?: return
        switchToPage(pageId)
    }

    companion object {
        private const val TAG = "TabCalendarFragment"

        const val STYLE = "style"

        /** 首页 0  计划书 2*/
        const val PLAN_BOOK_STYLE = 2
        const val AUTO_SERVICE_STYLE = 0

        /** 表示是从计划书跳转过来的 */
        const val FROM = "from_plan_book_or_ct_small_class"

        const val IS_CALENDAR = "is_calendar"
    }

    private var fromPlanBook: Boolean = false
    private var isCalendar = false
    private var style: Int = 0

    private var mBpVm: BespokeViewModel? = null
    /**
     * The key is built once, when the fragment is constructed, from the prefix plus the
     * GlobalParams.lastMessage value at that time.
     */
    private val SP_BANBAN_WECHAT_CLOSE_TIMES =
        "sp_banban_wechat_close_times_" + GlobalParams.lastMessage

    @BindView(R2.id.rl_banban_wechat_guide_container)
    lateinit var mRLBanBanWeChat: RelativeLayout

    @BindView(R2.id.iv_banban_wechat_guide)
    lateinit var mIVBanBanWeChat: ImageView
    //班班微信引导视图

    @BindView(R2.id.btn_banban_wechat_guide_close)
    lateinit var mBtnBanBanWeChatClose: Button
    //引导关闭按钮

}
