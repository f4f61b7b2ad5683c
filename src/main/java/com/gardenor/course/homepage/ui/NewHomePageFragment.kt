/*
 * Shows the course home page as one RecyclerView list built from two independent requests:
 * course-card items (a recommend or plain list, chosen by a fragment argument) and other-module
 * items that also carry a floating-icon model. Each LiveData observer stores its half and calls
 * updateMergedList, which waits until both halves are non-null and then shows the error, empty or
 * merged-and-sorted list state, reports load time once, notifies the callback and shows the
 * floating icon. Scrolling, resume and each list update call checkVisibleItems, which compares
 * fully visible items with the cached set and rebinds only the newly visible ones. initView must
 * run before loadData and the lifecycle callbacks, because the binding, view model and adapter are
 * lateinit fields assigned there.
 */
package com.gardenor.course.homepage.ui

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.course.databinding.EmptyLayoutBinding
import com.gardenor.course.databinding.FragmentNewHomePageBinding
import com.gardenor.course.databinding.RecycleViewErrorLayoutBinding
import app.recommend.StartDoneCallback
import app.ui.util.ViewVisibilityUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.course.interfaces.Refreshable
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.CountDownManager
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.course.R
import com.gardenor.course.homepage.model.HomePageData
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.model.PreClassGuideItem
import com.gardenor.course.homepage.model.RecentScheduleItem
import com.gardenor.course.homepage.preload.CocosHomePreloader
import com.gardenor.course.homepage.viewmodel.HomePageViewModel
import com.gardenor.course.homepage.adapter.HomePageAdapter
import showflag.ShowFlag
import annotations.ApiMarker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * As a Refreshable, only onStartRefresh does work: it shows the swipe spinner and reloads both
 * halves, while onStopRefresh and refresh are empty.
 */
@NBSInstrumented
class NewHomePageFragment : AbsLifecycleFragment(), Refreshable {

    /**
     * Assigned in initView; the EventBus handlers check isInitialized because an event can arrive
     * before initView has run.
     */
    private lateinit var mViewBinding: FragmentNewHomePageBinding
    private lateinit var mViewModel: HomePageViewModel
    private lateinit var mHomePageAdapter: HomePageAdapter

    /**
     * Inflated lazily with rvHomePage as parent but not attached, so one view is built on first
     * use and reused as the adapter's state view; tapping it shows the loading state and requests
     * both halves again.
     */
    private val emptyViewBinding: EmptyLayoutBinding by lazy {
        EmptyLayoutBinding.inflate(layoutInflater, mViewBinding.rvHomePage, false).also { binding ->
            // 设置空布局提示文案
            binding.tvEmptyMsg.text = ResourceUtil.getLocalizedString("basiclib_asr_no_data_yet")
            // 为空布局设置点击事件，支持重新请求数据
            binding.root.setOnClickListener {
                showPageLoading()
                refreshData()
            }
        }
    }

    private val errorViewBinding: RecycleViewErrorLayoutBinding by lazy {
        RecycleViewErrorLayoutBinding.inflate(layoutInflater, mViewBinding.rvHomePage, false).also { binding ->
            // 设置错误布局提示文案
            binding.tvErrorMsg.text = ResourceUtil.getLocalizedString("net_error_data_again")
            // 为错误布局设置点击事件，支持重新请求数据
            binding.root.setOnClickListener {
                showPageLoading()
                refreshData()
            }
        }
    }

    /**
     * Comes from the detail result and is cleared by refreshData, so an outdated icon is never
     * reused after a reload.
     */
    private var mFloatIconModel: HomePageData.FloatIconModel? = null
    // 课程安排卡片数据
    private var courseCardData: List<HomePageItem>? = null
    // 其他模块数据
    private var otherModuleData: List<HomePageItem>? = null
    // 课程安排卡片是否加载失败
    private var courseCardLoadError = false
    // 其他模块是否加载失败
    private var otherModuleLoadError = false
    /**
     * Fired from updateMergedList on every merge where both halves are present and not both
     * failed, including empty results.
     */
    private var mCallback: StartDoneCallback? = null

    // 记录数据开始加载的时间（毫秒时间戳）
    private var mDataLoadStartTime: Long = 0
    // 是否已经上报过加载时长，避免重复上报
    private var mHasTrackedLoadTime = false
    // 存储当前可见的 item
    private val mVisibleItems = mutableSetOf<HomePageItem>()

    companion object {
        // When true, course cards come from loadRecommendItems; when false or missing, from
        // loadItems.
        private const val ARG_SHOW_PAYING_LAYOUT = "arg_show_paying_layout"

        /**
         * 创建新的 HomePageFragment 实例的工厂方法
         */
        @JvmStatic
        @ApiMarker
        fun newInstance(showPayingLayout: Boolean): NewHomePageFragment {
            return NewHomePageFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_PAYING_LAYOUT, showPayingLayout)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_home_page

    override fun initParam(args: Bundle?) {

    }

    /**
     * Returns early on a null view, which leaves every lateinit field unassigned.
     */
    override fun initView(contentView: View?) {
        if (contentView == null) {
            AppLog.error("初始化失败，initView 方法中 contentView 为 null ::::  ")
            return
        }

        // 初始化 ViewBinding
        mViewBinding = FragmentNewHomePageBinding.bind(contentView)
        // 通过 AbsLifecycleFragment 提供的 createStateful 方法创建 ViewModel
        mViewModel = createStateful(HomePageViewModel::class.java)

        // 宿主 Activity 实现了回调时，把通知权限提示容器交给它
        (activity as? HomeNotificationPermissionListener)?.onHomeNotificationPermissionTipContainerReady(
            mViewBinding.notificationPermissionTipContainer
        )

        // 初始化 RecyclerView
        setupRecyclerView()
        // 初始化 SwipeRefreshLayout
        setupSwipeRefreshLayout()

        // 初始化并启动 CountDownManager 的生命周期监听器
        // CountDownManager 是单例，需要绑定到 viewLifecycleOwner 以正确管理生命周期
        CountDownManager.getInstance(NewHomePageFragment::class.java, viewLifecycleOwner)

        // onPvEvent埋点
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_PAYHOME")
        // Runs after binding because it changes padding on a bound view.
        setupRootLayoutPadding()
    }

    /**
     * Unlike refreshData, this does not clear the stored halves, and it registers the observers
     * with this fragment as owner after starting the requests.
     */
    override fun loadData() {

        // 初始化页面时显示加载中状态
        showPageLoading()
        // 重置错误状态
        courseCardLoadError = false
        otherModuleLoadError = false
        // 记录数据加载开始时间
        mDataLoadStartTime = System.currentTimeMillis()
        mHasTrackedLoadTime = false
        if (arguments?.getBoolean(ARG_SHOW_PAYING_LAYOUT, false) == true) {
            mViewModel.loadRecommendItems()
        } else {
            mViewModel.loadItems()
        }
        // The detail request runs in both modes, so the merge always needs a detail result.
        mViewModel.loadHomePageData()

        setupObservers()
    }

    /**
     * 设置根布局的内边距，用于处理 EdgeToEdge 显示
     */
    private fun setupRootLayoutPadding() {
        // 获取状态栏高度
        val statusBarHeight = EdgeToEdgeUtil.getStatusBarHeight(activity)

        // Sets the top padding to the status bar height instead of adding to it, so calling this
        // again does not stack padding; the other sides keep their current values.
        mViewBinding.clHomePageRoot.run {
            // 设置顶部内边距为状态栏高度
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
    }

    /**
     * 设置 SwipeRefreshLayout 的刷新监听器
     */
    private fun setupSwipeRefreshLayout() {
        mViewBinding.swipeRefreshLayout.run {
            setOnRefreshListener {
                refreshData()
            }
        }
    }

    /**
     * Clears both halves to null so updateMergedList waits for a fresh pair instead of merging a
     * new half with an old one; it does not show the loading view itself, and the tap handlers
     * call showPageLoading first.
     */
    private fun refreshData() {
        // 重置状态
        courseCardData = null
        otherModuleData = null
        mFloatIconModel = null
        courseCardLoadError = false
        otherModuleLoadError = false
        // 重置可见item缓存
        mVisibleItems.clear()
        // 记录数据开始加载的时间（毫秒时间戳）
        mDataLoadStartTime = System.currentTimeMillis()
        // 重置已上报标记
        mHasTrackedLoadTime = false

        // 发起请求
        if (arguments?.getBoolean(ARG_SHOW_PAYING_LAYOUT, false) == true) {
            mViewModel.loadRecommendItems()
        } else {
            mViewModel.loadItems()
        }
        mViewModel.loadHomePageData()
    }

    /**
     * 停止下拉刷新动画
     */
    private fun stopRefreshing() {
        // Only turns off the spinner when it is running, so this can be called after every merge
        // outcome.
        if (mViewBinding.swipeRefreshLayout.isRefreshing) {
            mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupObservers() {
        // Both course-card observers write the same fields, so whichever mode is active fills the
        // course half; the preloader receives the course items on each delivery.
        mViewModel.recommendResult.observe(this) { result ->
            courseCardData = result.data
            courseCardLoadError = result.isError
            updateMergedList()
            CocosHomePreloader.preloadFromHomeItems(result.data)
        }

        mViewModel.listResult.observe(this) { result ->
            courseCardData = result.data
            courseCardLoadError = result.isError
            updateMergedList()
            CocosHomePreloader.preloadFromHomeItems(result.data)
        }

        // One detail result supplies both the other-module list and the floating icon.
        mViewModel.detailResult.observe(this) { result ->
            otherModuleData = result.data.list
            mFloatIconModel = result.data.floatIcon
            otherModuleLoadError = result.isError
            updateMergedList()
        }
    }

    /**
     * 更新合并列表：两个请求都返回后，将数据合并到同一个列表中
     * 支持部分数据加载失败的场景
     */
    private fun updateMergedList() {
        // 两个请求都返回后才更新列表
        if (courseCardData == null || otherModuleData == null) {
            // Example: the course list arrives first, otherModuleData is still null, so this
            // returns; the later detail result triggers the actual merge.
            return
        }

        // 如果两个请求都失败，显示错误页面
        if (courseCardLoadError && otherModuleLoadError) {
            // When both halves fail, the list is cleared and the error view shown; load time is
            // not reported and the callback is not fired.
            hidePageLoading()
            stopRefreshing()
            mHomePageAdapter.submitList(emptyList())
            mHomePageAdapter.stateView = getErrorView()
            return
        }

        // 合并数据
        val mergedList = mutableListOf<HomePageItem>().apply {
            // 添加课程安排卡片数据
            courseCardData?.let { addAll(it) }
            // 添加其他模块数据
            otherModuleData?.let { addAll(it) }
        }

        // Reported even when exactly one half failed, since both fields are non-null at this
        // point.
        trackDataLoadTimeIfNeeded()
        mCallback?.onDone()
        // 如果合并后的数据为空且没有错误，显示空布局
        if (mergedList.isEmpty() && !courseCardLoadError && !otherModuleLoadError) {
            hidePageLoading()
            stopRefreshing()
            mHomePageAdapter.submitList(emptyList())
            mHomePageAdapter.stateView = getEmptyDataView()
            return
        }

        // 满足条件时检测首个课程卡片数据
        detectCountDown(mergedList)
        // 触发系统日历事件
        EventBus.getDefault().post(SystemCalendarEvent(10003, null))

        // 排序
        if(mergedList.size > 1){
            mergedList.sortWith(SchedulePositionComparator())
        }
        // 更新列表数据，传递合并后的数据
        mHomePageAdapter.submitList(mergedList)
        // 清空状态布局
        mHomePageAdapter.stateView = null
        // 隐藏加载状态
        hidePageLoading()
        // 停止下拉刷新
        stopRefreshing()

        // 检查初始可见item
        mViewBinding.rvHomePage.post {
            checkVisibleItems()
        }

        // Runs after every successful merge, so the icon follows the latest detail result.
        showFloat()
    }

    private fun showFloat(){
        // Returns without touching views when the fragment has no context or its Activity is
        // finishing or destroyed.
        val ctx = context ?: return
        if (ctx is Activity && (ctx.isDestroyed || ctx.isFinishing)) {
            // 若activity已经被销毁，则直接返回，不执行后续操作
            return
        }
        // The icon shows only when both the jump URL and the image URL are non-empty, otherwise it
        // is hidden; the click handler keeps the URL read here, and the page-view event is sent
        // every time it is shown.
        val floatJumpUrl = mFloatIconModel?.floatJumpUrl ?: ""
        if (!TextUtils.isEmpty(floatJumpUrl) && !TextUtils.isEmpty(mFloatIconModel?.floatIcon)) {
            mViewBinding.clServiceFloatingWindow.visibility = View.VISIBLE
            mViewBinding.tvFloatTitle.text = mFloatIconModel?.floatTitle
            ImageLoader2.loadImage(ctx, mFloatIconModel?.floatIcon, mViewBinding.ivServicePhoto)
            mViewBinding.clServiceFloatingWindow.setOnClickListener {
                PageRouterUtil.openWebPage(ctx, floatJumpUrl, "/purchase/DalteNixRecord")
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_HOME_DIBULIANXI")
            }
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_DIBULIANX")
            return
        }
        mViewBinding.clServiceFloatingWindow.visibility = View.GONE
    }

    /**
     * 检测课程卡片数据，确定当前课程并开始倒计时。
     */
    private fun detectCountDown(listOut: MutableList<HomePageItem>) {
        // Stops at the first item with viewType 1, even if that item is not a RecentScheduleItem
        // or its list is empty; in those cases no base time is set.
        for (item in listOut) {
            // 找到第一个 viewType 为 1 的卡片
            if (item.viewType == 1) {
                if (item is RecentScheduleItem) {
                    if (item.list.isNotEmpty()) {
                        // Looks up the instance created in initView for this class; if none is
                        // found, the safe call makes this a no-op.
                        CountDownManager.findInstance(
                            NewHomePageFragment::class.java
                        )?.setBaseTime(item.list[0].serviceTime)
                    }
                }
                break
            }
        }
    }

    override fun needEventBus(): Boolean {
        return true
    }

    /**
     * Handles plain String events; only "home_config_data" reloads the title layout, and any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(pageName: String?) {
        // 避免代码触发时该属性还未初始化
        if (!::mViewBinding.isInitialized) {
            return
        }

        // 首页配置数据更新时刷新
        if (TextUtils.equals(pageName, "home_config_data")) {
            mViewBinding.layoutTitle.reload()
        }

    }

    /**
     * Because the subscription is sticky, the last posted ShowFlag is delivered on registration,
     * which may happen before the binding exists; such a delivery is skipped by the guard.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun innerMsgEvent(showFlag: ShowFlag) {
        // 避免代码触发时该属性还未初始化
        if (!::mViewBinding.isInitialized) {
            return
        }
        mViewBinding.layoutTitle.setShowFlag(showFlag.show)
    }

    /**
     * 页面恢复时主动刷新课前指引卡片
     */
    private fun refreshPreClassGuideItem() {
        // Rebinds only the first PreClassGuideItem in the adapter; nothing happens when the list
        // has none.
        val index = mHomePageAdapter.items
            .indexOfFirst { it is PreClassGuideItem }
        if (index != -1) {
            mHomePageAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Visibility is checked again on resume, so items that were visible before the pause are
     * compared against the current layout.
     */
    override fun onResume() {
        super.onResume()

        refreshPreClassGuideItem()
        checkVisibleItems()

        //恢复时候需要处理的事情。
        mHomePageAdapter.releaseBanner()
    }

    override fun onDestroyView() {
        if (::mHomePageAdapter.isInitialized) {
            mHomePageAdapter.playBannerAnimation()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mHomePageAdapter.stopBannerAnimation()
    }

    /**
     * 初始化 RecyclerView。
     */
    private fun setupRecyclerView() {
         val linearLayoutManager = LinearLayoutManager(context)
        mViewBinding.rvHomePage.run {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)

            // 创建适配器
            mHomePageAdapter = HomePageAdapter()
            adapter = mHomePageAdapter

            // 添加分割线
            addItemDecoration(PageItemDecoration())
            // 添加Banner背景分隔线
            addItemDecoration(BannerItemDecoration())
            // 开启所有item出现动画
            mHomePageAdapter.animationEnable = true
            // 只有首次加载出现动画
            mHomePageAdapter.isAnimationFirstOnly = true
            
            // 添加滚动监听
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkVisibleItems()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    checkVisibleItems()
                }
            })
        }
    }

    private fun getEmptyDataView(): View = emptyViewBinding.root

    private fun getErrorView(): View = errorViewBinding.root

    /**
     * 两部分数据都返回后，上报首次数据加载时长
     */
    private fun trackDataLoadTimeIfNeeded() {
        // 如果任一数据未返回，或者已经上报过，或者开始时间无效，直接返回
        if (courseCardData == null || otherModuleData == null || mHasTrackedLoadTime || mDataLoadStartTime <= 0) {
            return
        }

        // 计算加载时长（毫秒）
        val loadTimeMs = System.currentTimeMillis() - mDataLoadStartTime
        // 埋点上报：PG_HOME_LOAD_TIME，参数为 value 加载时间（毫秒）
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_LOAD_TIME", Pair.create("value", loadTimeMs.toString()))
        // 标记已上报，避免重复上报
        mHasTrackedLoadTime = true
    }

    /**
     * Sets the spinner directly because this refresh does not come from a swipe gesture.
     */
    override fun onStartRefresh() {
        mViewBinding.swipeRefreshLayout.isRefreshing = true
        refreshData()
    }

    override fun onStopRefresh() {

    }

    override fun refresh() {

    }

     fun setCallback(callback: StartDoneCallback?) {
         this.mCallback = callback
     }

    /**
     * 检查item是否完全可见
     * @param view 要检查的视图
     * @return 如果item完全可见返回true，否则返回false
     */
    private fun isItemFullyVisible(view: View): Boolean {
        // Allocates a new Rect on every call, and checkVisibleItems calls this once per visible
        // position.
        return ViewVisibilityUtil.isFullyVisible(view, Rect())
    }

    /**
     * 检查并更新可见item
     */
    private fun checkVisibleItems() {
        // Returns if the layout manager is not a LinearLayoutManager; an empty list gives
        // NO_POSITION and also returns.
        val layoutManager = mViewBinding.rvHomePage.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return
        
        val newVisibleItems = mutableSetOf<HomePageItem>()
        
        // Partly visible rows are skipped; for example, if positions 0 to 3 are on screen and 3 is
        // cut off, the new set holds 0 to 2, and with a cached set of 1 and 2 only position 0 is
        // rebound.
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val view = layoutManager.findViewByPosition(position)
            if (view != null && isItemFullyVisible(view)) {
                val item = mHomePageAdapter.items.getOrNull(position)
                if (item != null) {
                    newVisibleItems.add(item)
                }
            }
        }
        
        // 找出新增的可见item
        val addedItems = newVisibleItems.minus(mVisibleItems)

        // 记录新增的可见item
        addedItems.forEach { item ->
            val position = mHomePageAdapter.items.indexOf(item)
            if (position >= 0) {
                mHomePageAdapter.bindItemAt(position)
            }
        }
        
        // 更新缓存的可见items
        mVisibleItems.clear()
        mVisibleItems.addAll(newVisibleItems)
    }


    /**
     * 按 schedulePosition 升序排序
     */
    private class SchedulePositionComparator : Comparator<HomePageItem> {
        /**
         * Orders by schedulePosition ascending through compareValues; it is used only when the
         * merged list has more than one item.
         */
        override fun compare(a: HomePageItem, b: HomePageItem): Int {
            return compareValues(a.schedulePosition, b.schedulePosition)
        }
    }
}
