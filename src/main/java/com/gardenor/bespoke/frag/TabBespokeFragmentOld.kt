/*
 * Hosts a row of teacher-booking pages in a pager, building the pages from tab data delivered by
 * BespokeViewModel. initParam reads the launch bundle and, outside change-teacher mode, observes
 * the view model's tab info. loadData then requests that data, and each delivery runs fillData.
 * fillData maps tab ids to child fragments, installs a fresh pager adapter and page listener, and
 * attaches custom tab views. In change-teacher mode the view model is never created, and one
 * BespokeFragment page is built locally instead. mTabs, mCurrentPosition and mFiltering are shared
 * by the adapter, the page listener, the public jump method and the resume refresh.
 */
package com.gardenor.bespoke.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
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
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.view.rtlviewpager.RtlViewPager
import com.gardenor.basiclib.widget.BaseTalkTopBar
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import com.gardenor.bespoke.bean.BespokeTabInfoBean.TabInfo
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.bean.TabBespokeSwitchOne
import com.gardenor.bespoke.calendar.CourseChangeEntry
import com.gardenor.bespoke.standingplans.ui.StandingPlansTeaListFragment
import com.gardenor.bespoke.viewmodel.BespokeViewModel
import com.gardenor.hybird.util.WebUrlUtils
import com.umeng.analytics.MobclickAgent
import com.gardenor.bespoke.databinding.TabViewItemBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabBespokeFragmentOld : AbsLifecycleFragment() {
    lateinit var mItemStudyPlanTaskBinding: TabViewItemBinding
    @BindView(R2.id.base_top_bar)
    lateinit var mBaseTopBar : BaseTalkTopBar
    @BindView(R2.id.slide_tab)
    lateinit var mSlideTab: TabLayout
    @BindView(R2.id.vp_data)
    lateinit var mViewPager: RtlViewPager
    @BindView(R2.id.rl_banban_wechat_layout)
    lateinit var mRLBanBanWeChat: RelativeLayout
    @BindView(R2.id.iv_banban_wechat)
    lateinit var mIVBanBanWeChat: ImageView

    @BindView(R2.id.btn_banban_wechat_close)
    lateinit var mBtnBanBanWeChatClose: Button
    /**
     * Launch style from the STYLE argument. PLAN_BOOK_STYLE makes the observer insert a studyPlan
     * tab and drop the auto tab.
     */
    private var style = 0

    /**
     * True when launched with FROM set. It removes the top bar's status bar spacer and drops the
     * auto tab, but does not insert studyPlan.
     */
    private var fromPlanBook = false

    /**
     * Pages in adapter order. fillData replaces this list on every tab delivery, and
     * findPageIndex, currentTab and doRefresh index into it.
     */
    private var mTabs: MutableList<BaseFragment>? = null
    /**
     * Filter waiting to be applied to the ea page. It is set by jumpToEuroFragmentWithFiltering
     * and cleared after any page selection.
     */
    private var mFiltering: QueryTeacherParams? = null
    /**
     * Written by both onPageScrolled and onPageSelected, so during a drag it follows the left page
     * of the scroll, not only the selected page.
     */
    private var mCurrentPosition = 0
    /**
     * Lets doRefresh skip the retry on the first onResume and only reset the teacher-mode flag.
     */
    private var mFirstLoad = true
    /**
     * Set by the sticky TabBespokeSwitchOne event. It makes the next fillData open page 0 instead
     * of the ph page, then it is reset.
     */
    private var mStopPlanFlag = false

    /** 每次重建页签时递增，使页面id不与旧页面重复 */
    private var mPageGeneration = 0

    /** 当前注册的页面切换监听 */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Forwarded to BespokeFragment pages through setDefaultTime. It is empty when the bundle has
     * no value.
     */
    var date = ""
    var time = ""

    /**
     * 换老师模式入口参数，仅在 CHANGE_TEACHER_MODE 为 true 时从参数中读取
     */
    private var mChangeTeacherEntry: CourseChangeEntry? = null

    /** 是否处于换老师模式：mChangeTeacherEntry 非空且 isChangeTeacher=true 时认为处于换老师模式 */
    private val isChangeTeacherMode: Boolean
        get() = mChangeTeacherEntry?.isChangeTeacher == true

    /**
     * Stays null in change-teacher mode, so the calls on it in loadData and onRetry do nothing.
     */
    private var mBpVm: BespokeViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_bespoke_title
    }

    override fun needEventBus(): Boolean {
        return true
    }

    /**
     * Because mBaseTopBar is a lateinit field, it must already be bound when fromPlanBook is true.
     * The guide dialog at the end opens only outside change-teacher mode, since that mode returns
     * early.
     */
    override fun initParam(bundle: Bundle?) {
        if (bundle != null) {
            style = bundle.getInt(STYLE)
            fromPlanBook = bundle.getBoolean(FROM, false)
            date = bundle.getString("date", "")
            time = bundle.getString("time", "")
            if (fromPlanBook) {
                mBaseTopBar.removeStatusBarSpacer()
            }
            if (bundle.getBoolean(CHANGE_TEACHER_MODE, false)) {
                // A missing or differently typed value leaves mChangeTeacherEntry null.
                // isChangeTeacherMode then stays false and normal tab loading runs.
                mChangeTeacherEntry = bundle.getSerializable(CHANGE_TEACHER_ENTRY) as? CourseChangeEntry
                AppLog.info(TAG, "[TabBespokeFragmentOld-initParam] 换老师模式, entry=$mChangeTeacherEntry")
            }
        }
        // 换老师模式下不请求 tab 下发接口，也不注册 tab 数据监听
        if (isChangeTeacherMode) {
            AppLog.info(TAG, "[TabBespokeFragmentOld-initParam] 换老师模式, 不显示优选/全球/收藏这一行，也不请求 tab 下发接口")
            return
        }
        mBpVm = createStateful(BespokeViewModel::class.java)
        if (mBpVm != null) {
            // If the tabInfo LiveData is null, no observer is attached and no tabs are ever built.
            // Otherwise the observer is tied to this fragment's lifecycle.
            mBpVm!!.tabInfo?.observe(this, Observer<BespokeTabInfoBean?> { tab ->
                if (tab == null) {
                    showPageErrorDefault()
                    return@Observer
                }
                if (style == PLAN_BOOK_STYLE || fromPlanBook) {
                    // 这两种入口不展示自动约课 tab
                    clearAutoService(tab)
                }
                fillData(tab)
            })
        }
        PageRouterUtil.getCourseService().openTMKWeChatGuideDialog(activity)
    }

    /**
     * Changes the delivered bean in place. Example with PLAN_BOOK_STYLE and tabs [ph, auto,
     * collect]: inserting studyPlan gives [studyPlan, ph, auto, collect], then removing auto at
     * index 2 leaves [studyPlan, ph, collect]. With only fromPlanBook set, the result is [ph,
     * collect].
     */
    private fun clearAutoService(tabInfoBean: BespokeTabInfoBean) {
        if (style == PLAN_BOOK_STYLE) {
            tabInfoBean.mTabList?.add(
                0,
                BespokeTabInfoBean.TabInfo(
                    ResourceUtil.getLocalizedString("tab_course_appoint_class"),
                    "studyPlan",
                    GlobalParams.appVersion,
                    false,
                    2,
                    ""
                )
            )
        }
        // Only the first tab with id auto is removed. A null list is left untouched, and a list
        // without auto comes back unchanged.
        tabInfoBean.mTabList?.let { tabList ->
            var autoIndex = -1
            for (i in tabList.indices) {
                val tabInfo = tabList[i]
                if ("auto" == tabInfo.tabId) {
                    autoIndex = i
                    break
                }
            }
            if (autoIndex == -1) {
                return
            }
            tabList.removeAt(autoIndex)
        }
    }

    override fun initView(view: View?) {
        if (view == null) {
            return
        }
        ButterKnife.bind(this, view)
    }

    override fun loadData() {
        // 换老师模式：无需请求 tab 下发接口，直接本地构建单个约课老师列表页
        if (isChangeTeacherMode) {
            AppLog.info(TAG, "[TabBespokeFragmentOld-loadData] 换老师模式：直接构建单个约课老师列表页")
            buildChangeTeacherPage()
            return
        }
        mBpVm?.loadTabInfo()
    }

    /**
     * 换老师模式：隐藏顶部 tab 行，只用一个按 teacherType 构建的 BespokeFragment 作为页面
     */
    private fun buildChangeTeacherPage() {
        // Without an entry nothing is built, and the pager gets no adapter.
        val entry = mChangeTeacherEntry ?: return
        // 不渲染上方 tab 行（优选/全球/收藏）
        mSlideTab.visibility = View.GONE
        mBaseTopBar.removeStatusBarSpacer()

        // fragId 复用 teacherType
        val pageFragment = BespokeFragment()
            .setHint(entry.teacherType, "", "", "")
            .setChangeTeacherEntry(entry)
            .setEnableFilter(1)
        pageFragment.fragId = entry.teacherType

        val fragments = arrayListOf<BaseFragment>(pageFragment)
        // Setting mTabs lets currentTab and doRefresh work on this single page. No page listener
        // or setupWithViewPager is installed here, so mCurrentPosition stays 0.
        mTabs = fragments
        mViewPager.setOffscreenPageLimit(1)
        // TabFragmentAdapter keeps the default item ids, which are the positions.
        mViewPager.adapter = TabFragmentAdapter(fragments, childFragmentManager)
        AppLog.info(TAG, "[TabBespokeFragmentOld-buildChangeTeacherPage] type=${entry.teacherType} tabId=${entry.teacherType}")
    }

    /**
     * Re-requests tab info. The resulting delivery reruns fillData and rebuilds every page.
     */
    override fun onRetry() {
        super.onRetry()
        mBpVm?.loadTabInfo()
    }

    private fun fillData(tabInfoBean: BespokeTabInfoBean?) {
        // The bean is asserted non-null. The observer calls this only after its own null check.
        var tabList: List<TabInfo?>? = tabInfoBean!!.mTabList
        if ((tabList?.size ?: 0) <= 0) {
            showPageErrorDefault()
            return
        }
        //如果有随堂互动 则隐藏老的上课计划
        if (tabList?.any { it?.tabId == "studyPlan" } == true) {
            // For example, [ph, fixedPlan, studyPlan] becomes [ph, studyPlan].
            tabList = tabList?.filter { it?.tabId != "fixedPlan" }
        }
        val tabSize = tabList?.size ?: 0
        // Keeping every page offscreen means no page is destroyed while swiping between them.
        mViewPager.setOffscreenPageLimit(tabSize)
        mTabs = mutableListOf()
        // titles is indexed like tabList, and the TabLayout reads it through getPageTitle.
        val titles = arrayOfNulls<CharSequence?>(tabSize)
        for (index in 0 until tabSize) {
            val tabInfo = tabList?.get(index)
            if (tabInfo != null) {
                titles[index] = tabInfo.title
                val tabFragment = createPage(tabInfoBean, tabInfo)
                if (tabFragment != null) {
                    tabFragment.fragId = tabInfo.tabId
                    mTabs?.add(tabFragment)
                    if ("auto" == tabInfo.tabId || "studyPlan" == tabInfo.tabId) {
                        // When there are more than three tabs and one of them is auto or
                        // studyPlan, the tab row gets 13 px padding on each side. Otherwise its
                        // padding is left as it is.
                        if (tabSize > 3) {
                            mSlideTab.setPaddingRelative(13, 13, 13, 13)
                        }
                    }
                }
            }
        }
        // Each rebuild gets a new generation, so getItemId never repeats an id from an earlier
        // adapter.
        mPageGeneration++
        val generation = mPageGeneration
        val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return mTabs?.size ?: 0
            }

            override fun getItemId(position: Int): Long {
                // FragmentPagerAdapter tags each added fragment by its item id, and it reattaches
                // an existing fragment with a matching tag instead of calling getItem. Putting the
                // generation in the high 32 bits and the position in the low 32 bits keeps tags
                // distinct. For example, generation 2 and position 1 give 8589934593. This way the
                // newly built fragments are shown rather than the ones from an earlier delivery.
                return (generation.toLong() shl 32) or position.toLong()
            }

            override fun getItem(i: Int): Fragment {
                if (mTabs != null) {
                    val baseFragment = mTabs!![i]
                    if (baseFragment != null) {
                        return baseFragment
                    }
                }
                // Returns an empty fragment when mTabs is unset.
                return Fragment()
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles.get(position)
            }
        }
        mViewPager.adapter = adapter
        // Removes the previous listener first. Without this, each rebuild would add one more
        // listener, and all of them would react to page changes.
        mPageChangeListener?.let { mViewPager.removeOnPageChangeListener(it) }
        mPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mCurrentPosition = position
            }

            override fun onPageSelected(position: Int) {
                if (mTabs == null) {
                    return
                }
                val baseFragment = mTabs!![position]
                if (baseFragment != null) {
                    mCurrentPosition = position
                    when (baseFragment.fragId) {
                        "ea" -> {
                            // Applies a filter left by jumpToEuroFragmentWithFiltering once the ea
                            // page is selected. The cast relies on the ea page being a
                            // BespokeFragment, which the else branch of createPage produces.
                            if (mFiltering != null) {
                                (mTabs?.get(position) as BespokeFragment).loadWithNewFilter(mFiltering)
                            }
                            MobclickAgent.onEvent(activity, "EuropeUnitedStatesTeacher")
                        }

                        "auto" ->
                            DataCollect.onClickEvent(context, "CK_AP_AUTORESERVATION")
                    }

                    // Cleared on every selection, so a filter the ea page did not use is dropped.
                    mFiltering = null
                    if (position != 0) {
                        // This string event is posted for every page except the first.
                        EventBus.getDefault().post("hand_ani_dis")
                    }
                }
            }
        }
        mViewPager.addOnPageChangeListener(mPageChangeListener!!)
        // Must run after the adapter is set. It rebuilds the tab row from the adapter's count and
        // titles, and createTabView then decorates those tabs through getTabAt.
        mSlideTab.setupWithViewPager(mViewPager)
        var defaultIndex: Int
        if (mStopPlanFlag) {
            defaultIndex = 0
            mStopPlanFlag = false
        } else {
            // When there is no ph page this returns -1, and ViewPager clamps that to page 0.
            defaultIndex = findPageIndex("ph")
        }

        mViewPager.setCurrentItem(defaultIndex, false)

        handShowDot(tabList)
    }

    /**
     * Index i in tabList matches tab i in the TabLayout, because setupWithViewPager made one tab
     * per adapter page in the same order. The new marker appears only on an auto tab flagged
     * isNew. Every other tab gets the plain custom view.
     */
    private fun handShowDot(tabList: List<TabInfo?>?) {
        val size = tabList?.size ?: 0
        for (i in 0 until size) {
            val t = tabList?.get(i)
            t?.let {
                if (it.isNew && "auto" == t.tabId) {
                    createTabView(i, t, true)
                } else {
                    createTabView(i, t, false)
                }
            }
        }
    }

    /**
     * Maps a tabId to a page. ph gets the parent link and H5 info. fixedPlan and collect get their
     * own list fragments. studyPlan and auto get a web view of tabInfo.url. Any other id gets a
     * BespokeFragment without parent or H5 info. Building an auto page also records a page-view
     * event.
     */
    private fun createPage(tabInfoBean: BespokeTabInfoBean?, tabInfo: TabInfo): BaseFragment? {
        return when (tabInfo.tabId) {
            "ph" -> BespokeFragment().setHint(
                tabInfo.type,
                tabInfo.tips,
                tabInfo.showName,
                tabInfo.target
            )
                .setParentFragment(this)
                .setH5Info(tabInfoBean!!.mH5Info)
                .setDefaultTime(
                    date, time
                )
                .setEnableFilter(tabInfo.enableFilter)
            "fixedPlan" -> StandingPlansTeaListFragment()
            "collect" -> CollectTeacherFragment().setHint(tabInfo.tips, tabInfo.showName, tabInfo.target)
            "studyPlan" -> {
                // h5 地址接入
                val h5Params = H5Params().apply {
                    this.url = tabInfo.url
                }
                WebUrlUtils.newWebViewFragment(h5Params)
            }

            "auto" -> {
                DataCollect.onPvEvent(context, "PG_AP_AUTORESERVATION")

                // h5 地址接入
                val h5Params = H5Params().apply {
                    this.url = tabInfo.url
                }
                WebUrlUtils.newWebViewFragment(h5Params)
            }

            else -> BespokeFragment().setHint(
                tabInfo.type,
                tabInfo.tips,
                tabInfo.showName,
                tabInfo.target
            )
                .setDefaultTime(date, time)
                .setEnableFilter(tabInfo.enableFilter)
        }
    }

    /**
     * 根据 tabId 查找对应页面的下标，找不到返回 -1
     */
    private fun findPageIndex(tabId: String): Int {
        // Returns the first match. When mTabs is null the loop does not run, and the result is -1.
        val index = mTabs?.size ?: 0
        for (i in 0 until index) {
            val fragmentTag = mTabs?.get(i)?.fragId
            if (fragmentTag == tabId) {
                return i
            }
        }
        return -1
    }

    private fun createTabView(index: Int, tabInfo: TabInfo, isNew: Boolean) {
        val inflater = LayoutInflater.from(context)
        // Each call replaces this binding, so after the tab loop it holds the view of the last tab
        // created. updateTabView recolors the title of the tab it is given.
        mItemStudyPlanTaskBinding = TabViewItemBinding.inflate(inflater, null, false)
        mItemStudyPlanTaskBinding.tvTitle.text = tabInfo.title
        val tabAt = mSlideTab.getTabAt(index)
        if (tabAt != null) {
            tabAt.setCustomView(mItemStudyPlanTaskBinding.root)
        }
        mItemStudyPlanTaskBinding.tvNew.visibility = if (isNew) View.VISIBLE else View.GONE
        try {
            // Each call registers another TabSwitchListener on the tab row, and every one of them
            // recolors the selected and unselected tabs.
            mSlideTab.addOnTabSelectedListener(TabSwitchListener())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createDotView(index: Int, tabInfo: TabInfo) {
        mItemStudyPlanTaskBinding = TabViewItemBinding.inflate(LayoutInflater.from(context), null, false)
        mItemStudyPlanTaskBinding.tvTitle.text = tabInfo.title
        val tabAt = mSlideTab.getTabAt(index)
        if (tabAt != null) {
            tabAt.setCustomView(mItemStudyPlanTaskBinding.root)
        }
        try {
            mSlideTab.addOnTabSelectedListener(TabSwitchListener())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        doRefresh()
    }

    /**
     * On the first resume it only clears GlobalParams.isTeacherMode. On later resumes, if that
     * flag is set and the network is connected, it clears the flag and retries the page at
     * mCurrentPosition, provided that page is resumed. With no connection the flag stays set, so
     * the retry waits for a later resume. The resume event is posted every time.
     */
    private fun doRefresh() {
        if (mFirstLoad) {
            GlobalParams.isTeacherMode = false
            mFirstLoad = false
        } else {
            if (GlobalParams.isTeacherMode && NetworkUtils.isNetworkConnected(activity)) {
                GlobalParams.isTeacherMode = false
                mTabs?.let {
                    var fragment = it.get(mCurrentPosition)
                    if (fragment != null && fragment.isResumed) {
                        fragment.onRetry()
                    }
                }
            }
        }
        EventBus.getDefault().post("resume")
    }

    /**
     * Looks up mTabs by mCurrentPosition, which may be following a drag that is still in progress.
     */
    val currentTab: BaseFragment?
        get() = mTabs?.get(mCurrentPosition)

    //外部调用 跳转到欧美页面 同时对筛选条件进行赋值
    fun jumpToEuroFragmentWithFiltering(filter: QueryTeacherParams) {
        // Does nothing when there is no ea page.
        val index = findPageIndex("ea")
        if (index < 0) {
            return
        }
        mFiltering = filter
        // When the pager is already on this page, setCurrentItem would not trigger onPageSelected.
        // So the filter is applied and cleared right here.
        if (mViewPager.currentItem == index) {
            (mTabs?.get(index) as BespokeFragment).loadWithNewFilter(mFiltering)
            mFiltering = null
            return
        }
        // mFiltering is set before this call so that onPageSelected can pick it up.
        mViewPager.setCurrentItem(index)
    }

    /**
     * Being sticky, it still receives an event posted before registration. It only affects the
     * next fillData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSwitchOneEvent(event: TabBespokeSwitchOne) {
        mStopPlanFlag = true
    }

    /**
     * Colors the selected tab's title dark and the unselected tab's title grey.
     */
    inner class TabSwitchListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            updateTabView(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            updateTabView(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    fun updateTabView(tab: TabLayout.Tab?, enable: Boolean) {
        if (tab != null && tab.getCustomView() != null) {
            // Binds the tab's own custom view instead of using mItemStudyPlanTaskBinding, so the
            // tab that was passed in is the one recolored.
            TabViewItemBinding.bind(tab.getCustomView()!!).tvTitle.setTextColor(resources.getColor(if (enable) R.color.color_1E1E1E else R.color.color_999999))
        }
    }

    /**
     * Fixed-list adapter, used only by buildChangeTeacherPage.
     */
    class TabFragmentAdapter(private val list: ArrayList<BaseFragment>, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(i: Int): Fragment {
            return list[i]
        }

        override fun getCount(): Int {
            return list.size
        }
    }

    companion object {
        private const val TAG = "51Talk_TabBespokeFragmentOld"
        const val STYLE: String = "style"
        const val FROM: String = "from_plan_book"
        const val AUTO_SERVICE_STYLE: Int = 0
        /**
         * Style value that makes clearAutoService insert the studyPlan tab.
         */
        const val PLAN_BOOK_STYLE: Int = 2

        /**
         * 换老师模式开关参数：为 true 时不显示顶部 tab 行，整页直接进入约课老师列表
         */
        const val CHANGE_TEACHER_MODE: String = "change_teacher_mode"

        /**
         * 换老师入口参数（仅在 CHANGE_TEACHER_MODE=true 时使用）
         * 类型：com.gardenor.bespoke.calendar.CourseChangeEntry
         */
        const val CHANGE_TEACHER_ENTRY: String = "change_teacher_entry"
    }
}
