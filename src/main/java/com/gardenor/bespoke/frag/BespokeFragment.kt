/*
 * Shows a paged list of teachers fetched through BespokeViewModel and, in change-teacher mode,
 * lets the user pick a replacement teacher for an existing lesson. Chained setters such as
 * setHint, setDefaultTime and setChangeTeacherEntry fill the shared mQueryParams and header fields
 * before the lifecycle runs. initParam then registers the observers, initView wires the list,
 * pull-to-refresh, load-more and the top check view, and loadData sends the first query. Every
 * query path calls lockCourseTime right before querying, so change-teacher mode keeps type, date
 * and time pinned to the lesson whatever a filter or reset wrote. A chosen teacher goes through a
 * confirm dialog, submitChangeTea and AsyncActionViewModel, and finishChangeTeaLoading keeps the
 * blocking loading visible for a minimum time.
 */
package com.gardenor.bespoke.frag

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.dialog.TalkAlertNewDialog
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.CollectionUtils
import com.gardenor.basiclib.common.utils.DateFormatFactory
import com.gardenor.basiclib.common.utils.DateTimeUtils2
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.adapter.BookTeaAdapter
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import com.gardenor.bespoke.bean.BespokeTeaItemBean
import com.gardenor.bespoke.bean.BookClassInfoBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.calendar.CourseChangeEntry
import com.gardenor.bespoke.ui.BespokeFilterActivity
import com.gardenor.bespoke.ui.BespokeTimeActivity
import com.gardenor.bespoke.util.TextOrFallback
import com.gardenor.bespoke.view.BespokeCheckView
import com.gardenor.bespoke.view.BespokeEmptyView
import com.gardenor.bespoke.viewmodel.AsyncActionViewModel
import com.gardenor.bespoke.viewmodel.BespokeViewModel
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 约课页 Fragment：根据 `mQueryParams` 的 type 区分 ph / ea / na 老师列表，并支持「换老师」模式。
 */
@NBSInstrumented
class BespokeFragment : AbsLifecycleFragment() {

    /**
     * 保证换老师 loading 至少展示 CHANGE_TEACHER_LOADING_DURATION，接口提前返回时先等剩余时间再隐藏，
     * 避免 loading 闪烁。
     */
    private fun finishChangeTeaLoading(action: Runnable) {
        // Remaining display time, clamped at zero. Example: loading started at 10000 ms and the
        // answer arrives at 10600 ms, so the delay is 2000 - 600 = 1400 ms. An answer after 2500
        // ms gives a negative value, which becomes 0 and runs at once.
        val delay = max(
            0L,
            CHANGE_TEACHER_LOADING_DURATION - (SystemClock.elapsedRealtime() - mChangeTeaLoadingStart)
        )
        AppLog.info(
            TAG,
            "[finishChangeTeaLoading] \u63a5\u53e3\u5df2\u8fd4\u56de\uff0cloading \u8fd8\u9700\u5c55\u793a ${delay}ms"
        )
        // With no view there is nothing to post on, so only the loading is closed and the action
        // is dropped; on success this means no toast and no finish.
        val root = view
        if (root == null) {
            PromptManager.closeProgressDialog()
            return
        }
        // The runnable first clears the stored handle and anchor so onDestroyView does not try to
        // remove a callback that already ran. It then closes the loading before the lifecycle
        // guards, so the dialog is gone even when the action is skipped.
        val runnable = Runnable {
            mChangeTeaLoadingRunnable = null
            mChangeTeaLoadingAnchor = null
            PromptManager.closeProgressDialog()
            if (!isAdded || view == null) return@Runnable
            if (activity == null || activity!!.isFinishing) return@Runnable
            if (activity!!.isDestroyed) return@Runnable
            action.run()
        }
        // The anchor view is stored alongside the runnable because removeCallbacks in
        // onDestroyView must be called on the same view the runnable was posted to.
        mChangeTeaLoadingAnchor = root
        mChangeTeaLoadingRunnable = runnable
        root.postDelayed(runnable, delay)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bespoke_layout
    }

    /**
     * Only supportH5Level is read, and it is sent to the filter screen as "h5_label", or 0 when
     * this is null.
     */
    private var mH5Info: BespokeTabInfoBean.H5Info? = null
    /**
     * Cleared after the first non-empty result page; until then the "resume" event in onGuideEvent
     * is ignored. A page-1 result with an empty teacher list returns early and leaves this true.
     */
    private var mFirstLoad = true

    // 是否为付费学员（顶部筛选栏可见）
    private var mHasPaid = false
    /**
     * Outside change-teacher mode the filter button is visible only when this equals 1.
     */
    private var mEnableFilter = 0

    /**
     * Header texts read by showTipsHeader: with both tips and jump URL a clickable header is
     * added, and with tips alone a plain one.
     */
    private var mHeaderTips: String? = null
    private var mHeadBtnDesc: String? = null
    private var mHeaderJumpUrl: String? = null
    /**
     * Assigned in initView, so it is null before the view exists and every use is null-safe.
     */
    private var mAdapter: BookTeaAdapter? = null

    @BindView(R2.id.lv_list)
    internal lateinit var mListView: ListViewFinal

    @BindView(R2.id.ptr_layout)
    internal lateinit var mPtrLayout: PtrClassicFrameLayout

    @BindView(R2.id.bespoke_check_view)
    internal lateinit var mBespokeCheckView: BespokeCheckView

    @BindView(R2.id.bespoke_empty_view)
    internal lateinit var mEmptyView: BespokeEmptyView

    @BindView(R2.id.change_teacher_list_tip)
    internal lateinit var mChangeTeacherListTip: TextView

    private var mParentFrag: Fragment? = null
    /**
     * Sent as isFromUser on the next pull-to-refresh and then set to true. loadData sets it to
     * true and a "resume" event sets it back to false, so only the first refresh after a resume
     * reports false.
     */
    private var mHasAutoSearch = false
    /**
     * A single mutable query object that every path edits in place (page, type, date, time,
     * filters). It is also handed to the filter screen and copied back from it.
     */
    private val mQueryParams = QueryTeacherParams()

    private lateinit var mBpVm: BespokeViewModel

    /**
     * Backing list shared with the adapter by reference. It is cleared on page 1 and appended on
     * later pages, followed by notifyDataSetChanged.
     */
    private val mData: ArrayList<BespokeTeaItemBean> = ArrayList()

    /** 当前页面承接的「换老师」入口；非换老师模式下为 null */
    private var mChangeTeacherEntry: CourseChangeEntry? = null

    /** 点击「选择」后二次确认的弹窗句柄，页面销毁时使用 */
    private var mChangeTeacherDialog: TalkAlertNewDialog? = null

    /** 提交中标记，防止重复提交 */
    private var mChangeTeaSubmitting = false

    /** 用于 loading 延迟隐藏的 runnable，页面销毁时要清理 */
    private var mChangeTeaLoadingRunnable: Runnable? = null
    private var mChangeTeaLoadingAnchor: View? = null

    /** 提交时刻的 SystemClock.elapsedRealtime()，用于换老师 loading 计算实际展示时长 */
    private var mChangeTeaLoadingStart: Long = 0L

    /**
     * Scoped to this fragment through ViewModelProvider(this), so a pending submit result survives
     * configuration changes.
     */
    private lateinit var changeViewModel: AsyncActionViewModel

    override fun initParam(bundle: Bundle?) {
        // 换老师模式下先锁定课程的日期和时间。
        lockCourseTime()

        // 监听换老师的提交结果，分别处理成功和失败。
        changeViewModel = ViewModelProvider(this).get(AsyncActionViewModel::class.java)
        // Re-syncs the submitting flag from the ViewModel, so a recreated fragment still blocks a
        // second submit while one is in flight.
        mChangeTeaSubmitting = changeViewModel.isSending
        // Results outside change-teacher mode are ignored. A null result or one with succeeded
        // false takes the failure path with a fallback toast.
        changeViewModel.result.observe(
            this,
            object : Observer<AsyncActionViewModel.Result?> {
                override fun onChanged(result: AsyncActionViewModel.Result?) {
                    if (!isChangeTeacherMode) return
                    if (result != null && result.succeeded) {
                        // On success the submitting flag is cleared only after the minimum loading
                        // time, so a quick second tap during the loading is still refused.
                        finishChangeTeaLoading(Runnable {
                            mChangeTeaSubmitting = false
                            PromptManager.showToast(ResourceUtil.getString("course_action_change_teacher_success"))
                            // The host activity is finished after a successful change unless it is
                            // already finishing or destroyed.
                            var act = activity
                            if (act != null) {
                                if (act.isFinishing || act.isDestroyed) {
                                    act = null
                                }
                                act?.finish()
                            }
                        })
                    } else {
                        handleChangeTeaFail(result?.message)
                    }
                }
            })

        mBpVm = createStateful(BespokeViewModel::class.java)
        // Handles every teacher query result, whether it is the first load, a refresh, a load-more
        // or a filter change. The pull and load-more indicators are always stopped first.
        mBpVm.bookClassInfo.observe(
            this,
            Observer<BookClassInfoBean?> { bookClassInfo ->
                hidePageLoading()
                mPtrLayout.refreshComplete()
                mListView.onLoadMoreComplete()
                // A null result on a later page undoes the page increment made by load-more so
                // that the next attempt asks for the same page. Example: page 3 fails and becomes
                // 2 again, and the footer shows the failure UI. On page 1 only the indicators
                // stop.
                if (bookClassInfo == null) {
                    if (mQueryParams.page > 1) {
                        mQueryParams.page = mQueryParams.page - 1
                        mListView.showFailUI()
                    }
                    return@Observer
                }
                // Updates the global pay state and the visibility of the top check view from the
                // server's free flag.
                initBespokeCheck(bookClassInfo.isFree == true)
                initBespokeCheck(bookClassInfo.isFree == true)

                // 解锁的时候就设置一下
                if (mHasPaid && !isChangeTeacherMode) {
                    if (context != null) {
                        mBespokeCheckView.setDateTime(context!!, bookClassInfo.showOpenTime)
                    }
                }

                // 第一页：老师列表为空时展示空页面
                if (mQueryParams.page == 1) {
                    // Page 1 replaces the list. An empty teacher list shows the empty view and
                    // returns before the adapter fields, paging, analytics and mFirstLoad are
                    // touched.
                    mData.clear()
                    if (CollectionUtils.isEmpty(bookClassInfo.teacherList)) {
                        mEmptyView.setVisibility(View.VISIBLE)
                        mListView.setVisibility(View.GONE)
                        // A course-zero response shows its own tips; any other empty response
                        // shows remindMsg.
                        val tips =
                            if (bookClassInfo.isCourseZero) bookClassInfo.courseZeroTips else bookClassInfo.remindMsg
                        handleEmptyState(bookClassInfo.code, tips)
                        return@Observer
                    } else {
                        mEmptyView.setVisibility(View.GONE)
                        mListView.setVisibility(View.VISIBLE)
                    }
                }

                // 设置老师列表
                mAdapter?.let { adapter ->
                    adapter.slotDate = mQueryParams.date
                    adapter.teaCode = mQueryParams.time
                    adapter.tipsFlag = bookClassInfo.layerSwitch
                    adapter.tipsMessage = bookClassInfo.layerText
                    adapter.remainingSeconds = bookClassInfo.defaultTime
                    adapter.serverTime = bookClassInfo.serviceTime
                    adapter.localTimeBase = bookClassInfo.localTime
                }

                // Example: totalPageNum 3 with page 2 allows another load-more, and page 3 does
                // not.
                val hasMore = bookClassInfo.totalPageNum > mQueryParams.page
                mListView.setHasLoadMore(hasMore)
                val teachers = bookClassInfo.teacherList
                if (!CollectionUtils.isEmpty(teachers)) {
                    mData.addAll(teachers!!)
                    mAdapter?.notifyDataSetChanged()
                }
                // Page-view events go out only for the "ph" and "ea" types; "na" logs its page
                // view in onResume instead.
                if (TextUtils.equals("ph", mQueryParams.type)) {
                    DataCollect.onPvEvent(
                        activity,
                        "PG_reserve_PH_Teacher", Pair.create("reqsig", bookClassInfo.reqSig),
                        Pair.create("t", "sea.000003")
                    )
                } else if (TextUtils.equals("ea", mQueryParams.type)) {
                    DataCollect.onPvEvent(
                        activity,
                        "PG_reserve_EU_Teacher", Pair.create("reqsig", bookClassInfo.reqSig),
                        Pair.create("t", "sea.000003")
                    )
                }
                mFirstLoad = false
                // The date-time guide is triggered only outside change-teacher mode, where the
                // time button can be clicked.
                if (!isChangeTeacherMode) {
                    handleGuide(activity?.window, mBespokeCheckView.tvDateTimeView)
                }
            })
    }

    /**
     * 初始化选项卡，只有付费学员或换老师模式才显示
     */
    private fun initBespokeCheck(isFree: Boolean) {
        // Writes the shared global pay state, which initView and showTipsHeader read before or
        // without a fresh response.
        GlobalParams.payState = if (isFree) "free" else "buy"
        // 换老师模式下，即使是免费学员也需要显示顶部「选择时间」入口（展示当前课程日期时间、不可点击）。
        if (isFree && !isChangeTeacherMode) {
            mBespokeCheckView.visibility = View.GONE
            mHasPaid = false
            return
        } else {
            mBespokeCheckView.visibility = View.VISIBLE
        }

        mHasPaid = true
        // 换老师模式：关闭上方按钮的点击，强制用户锁定到当前课程所在时段
        mBespokeCheckView.setTimeSelectEnabled(!isChangeTeacherMode)
        if (isChangeTeacherMode) {
            val ctx = context
            if (ctx != null) {
                mBespokeCheckView.setDateTime(
                    ctx,
                    formatLessonDateTime(mChangeTeacherEntry!!.startTimestamp)
                )
            }
        }
        mBespokeCheckView.setCallback(object : BespokeCheckView.Callback2 {
            override fun onSelect(code: Int) {
                // Code 0 opens time selection and code 1 opens the filter screen; any other code
                // is ignored.
                when (code) {
                    0 -> {
                        // 换老师模式下：时间按钮禁用，课程时间锁定为当前课程所在时段，不允许再改时间。
                        if (isChangeTeacherMode) return
                        if (getActivity() == null) return
                        AppLog.info("\u70b9\u51fb\u9009\u62e9\u65f6\u95f4\uff0c \u6839\u636e\u65f6\u95f4\u8fdb\u884c\u7b5b\u9009\u8001\u5e08 :::: ")
                        val intent = Intent(getActivity(), BespokeTimeActivity::class.java)
                        timeActivityLauncher.launch(intent)
                        getActivity()?.overridePendingTransition(
                            R.anim.slide_in_from_bottom,
                            R.anim.slide_out_to_top
                        )
                    }
                    1 -> {
                        if (getActivity() == null) return
                        AppLog.info("\u70b9\u51fb\u7b5b\u9009\u8001\u5e08 ::::: ")
                        val intent = Intent(getActivity(), BespokeFilterActivity::class.java)
                        // The current query goes to the filter screen as an extra, and the filter
                        // launcher reads it back under the same key.
                        intent.putExtra("bespoke_filter_data", mQueryParams)
                        intent.putExtra(
                            "h5_label",
                            if (mH5Info != null) mH5Info!!.supportH5Level else 0
                        )
                        // The filter screen is told to hide its search in change-teacher mode.
                        intent.putExtra("hide_search", isChangeTeacherMode)
                        filterActivityLauncher.launch(intent)
                        getActivity()?.overridePendingTransition(
                            R.anim.slide_in_from_bottom,
                            R.anim.slide_out_to_top
                        )
                    }
                }
            }
        })
    }

    /** 选择时间的结果回调 */
    private val timeActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                AppLog.info("\u9009\u62e9\u65f6\u95f4\u7684\u7ed3\u679c\u56de\u8c03 ::::: ")
                // The picked date and time are written into the query from the result intent, then
                // the list reloads. Only RESULT_OK is handled.
                mQueryParams.updateFilterDate(result.data)
                reGetTeacherList()
            }
        }
    private val filterActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                AppLog.info("\u7b5b\u9009\u8001\u5e08\u7684\u7ed3\u679c\u56de\u8c03 ::::: ")
                val resultData: QueryTeacherParams? =
                    if (result.data != null) result.data!!.getSerializableExtra("bespoke_filter_data") as? QueryTeacherParams else null
                if (resultData != null) {
                    // The returned filters are copied in, and then the lesson's type, date and
                    // time are re-locked so the filter screen cannot move a change-teacher query
                    // off the lesson slot.
                    mQueryParams.copy(resultData)
                    lockCourseTime()
                    if (mHasPaid) {
                        mBespokeCheckView.setFilterSelected(mQueryParams.needDiffColor)
                    }
                    reGetTeacherList()
                }
            }
        }

    /** 使用外部传入的筛选条件重新查询列表 */
    fun loadWithNewFilter(params: QueryTeacherParams?) {
        if (params == null) return
        showPageLoading()
        if (mHasPaid) {
            mBespokeCheckView.setFilterSelected(params.needDiffColor)
        }
        mQueryParams.reset()
        mQueryParams.copy(params)
        mQueryParams.isFromUser = true
        lockCourseTime()
        mBpVm.queryTeacher(mQueryParams)
    }

    override fun initView(rootView: View?) {
        // ButterKnife binding happens here, so the bound views must not be touched before
        // initView.
        if (rootView == null) return
        // 再次确认一次锁定的上课时间（initParam 里也会调用一次）。
        lockCourseTime()
        ButterKnife.bind(this, rootView)
        AppLog.info(
            TAG,
            "[BespokeFragment-initView] \u8fdb\u5165\u7ea6\u8bfe\u9875BespokeFragment\uff08\u4f18\u9009PH/\u6b27\u7f8eEA--\u5168\u7403/\u5317\u7f8eNA tab\uff09, type=${mQueryParams.type}"
        )
        if (isChangeTeacherMode) {
            mChangeTeacherListTip.setVisibility(View.VISIBLE)
        }

        // Uses the pay state stored by earlier responses until this page's first result calls
        // initBespokeCheck again.
        initBespokeCheck(TextUtils.equals("free", GlobalParams.payState))
        mPtrLayout.setOnRefreshListener(object : OnPtrRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Offline, the refresh is stopped at once with a toast and no request is sent.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    mPtrLayout.refreshComplete()
                    mListView.onLoadMoreComplete()
                    PromptManager.showToast(activity, getRString("net_error_again"))
                    return
                }
                // A refresh always restarts from page 1, and the observer clears mData because the
                // page is 1.
                mQueryParams.page = 1
                mQueryParams.isFromUser = mHasAutoSearch
                mHasAutoSearch = true
                lockCourseTime()
                mBpVm.queryTeacher(mQueryParams)
            }
        })
        // Select mode, where a card's select action opens the confirm dialog, is enabled only in
        // change-teacher mode.
        val bookTeaAdapter = BookTeaAdapter(getActivity(), mData)
        if (isChangeTeacherMode) {
            bookTeaAdapter.enableSelectMode(object : BookTeaAdapter.OnTeaSelectListener {
                override fun onSelect(bean: BespokeTeaItemBean) {
                    showChangeTeacherConfirmDialog(bean)
                }
            })
        }
        mAdapter = bookTeaAdapter
        mListView.setOnLoadMoreListener {
            // The page is incremented before the request; the observer decrements it again if the
            // result is null.
            mQueryParams.page = mQueryParams.page + 1
            mQueryParams.isFromUser = true
            lockCourseTime()
            mBpVm.queryTeacher(mQueryParams)
        }
        mListView.setAdapter(mAdapter)
        mListView.setOnItemClickListener { parent, view, position, id ->
            if (ClickThrottle.isFastClick()) return@setOnItemClickListener
            MobclickAgent.onEvent(getActivity(), "Toteacherdetailstype", "\u7ea6\u8bfe\u9875\u5934\u50cf")
            MobclickAgent.onEvent(getActivity(), "Aboutclasshead")
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                PromptManager.showNoNetWork(getContext())
                return@setOnItemClickListener
            }
            // Clicks are throttled, need a network connection and are ignored while the adapter is
            // empty.
            val adapter = mAdapter ?: return@setOnItemClickListener
            if (adapter.getCount() <= 0) return@setOnItemClickListener
            // List positions include header views. Example: with one tips header, position 1 maps
            // to item 0, and position 0 is the header and is rejected by the range check.
            val realPos = position - mListView.getHeaderViewsCount()
            val localAdapter = mAdapter ?: return@setOnItemClickListener
            if (realPos < 0 || realPos >= localAdapter.getCount()) return@setOnItemClickListener
            val item = localAdapter.getItem(realPos) as? BespokeTeaItemBean ?: return@setOnItemClickListener

            // 换老师选择模式下点击头像进入老师详情，并带上换老师入口数据。
            if (isChangeTeacherMode) {
                // In change-teacher mode the detail page gets the change entry as well, so the
                // change can continue from there.
                ARouter.getInstance()
                    .build("/teacher/TeacherDetail")
                    .withString("coll_tea_id", item.teaId)
                    .withSerializable("key_course_change_entry", mChangeTeacherEntry)
                    .navigation(context)
                return@setOnItemClickListener
            }

            // Types other than "ph" and "ea" open the detail page with an empty source and send no
            // click event.
            var pageFrom = ""
            if (TextUtils.equals("ph", item.type)) {
                DataCollect.onClickEvent(
                    activity, "CK_reserve_PH_Teacher",
                    Pair.create("reqsig", item.reqSig),
                    Pair.create("t", "sea.000003"),
                    Pair.create("tid", item.teaId)
                )
                pageFrom = "SEARCH"
            } else if (TextUtils.equals("ea", item.type)) {
                DataCollect.onClickEvent(
                    activity, "CK_reserve_EU_Teacher",
                    Pair.create("reqsig", item.reqSig),
                    Pair.create("t", "sea.000003"),
                    Pair.create("tid", item.teaId)
                )
                pageFrom = "EA"
            }
            PageRouterUtil.openTeacherDetail(item.teaId, 0, pageFrom)
        }
        mEmptyView.setReloadListener(object : BespokeEmptyView.ReloadListener {
            // Clears the filter highlight, resets the query and reloads from page 1.
            // lockCourseTime runs after reset so the lesson slot survives the reset.
            override fun onReload() {
                if (mHasPaid) {
                    mBespokeCheckView.setFilterSelected(false)
                }
                mQueryParams.reset()
                lockCourseTime()
                showPageLoading()
                mQueryParams.page = 1
                mQueryParams.isFromUser = true
                lockCourseTime()
                mBpVm.queryTeacher(mQueryParams)
            }
        })
        // INVISIBLE keeps the button's space in the layout. Change-teacher mode always shows the
        // filter button.
        val hideFilter = !isChangeTeacherMode && mEnableFilter != 1
        mBespokeCheckView.setFilterVisibility(if (hideFilter) View.INVISIBLE else View.VISIBLE)
        // The tips header is skipped in change-teacher mode, where a separate fixed tip view is
        // shown instead.
        if (!isChangeTeacherMode) {
            showTipsHeader()
        }
    }

    /**
     * First load marks the query as automatic, not user-driven, and arms mHasAutoSearch so that
     * later refreshes count as user-driven.
     */
    override fun loadData() {
        showPageLoading()
        mHasAutoSearch = true
        mQueryParams.isFromUser = false
        lockCourseTime()
        mBpVm.queryTeacher(mQueryParams)
    }

    /**
     * Clears the filters. With data already shown, it scrolls to the top and starts a refresh
     * through the pull-to-refresh layout; with an empty list, it shows the page loading and
     * queries directly.
     */
    override fun onRetry() {
        super.onRetry()
        if (mHasPaid) {
            mBespokeCheckView.setFilterSelected(false)
        }
        mQueryParams.reset()
        lockCourseTime()
        if ((mAdapter?.getCount() ?: 0) > 0) {
            // 有数据即目标为刷新，滚到第一个并刷新数据
            mListView.setSelection(0)
            mListView.smoothScrollToPosition(0)
            mPtrLayout.autoRefresh()
        } else {
            showPageLoading()
            mQueryParams.isFromUser = false
            lockCourseTime()
            mBpVm.queryTeacher(mQueryParams)
        }
    }

    /**
     * Public and callable from outside, so the direct query path checks that mBpVm was initialized
     * before using it. Before initialization, with an empty list, the call only re-locks the
     * lesson time.
     */
    fun reGetTeacherList() {
        lockCourseTime()
        if ((mAdapter?.getCount() ?: 0) > 0) {
            mListView.setSelection(0)
            mListView.smoothScrollToPosition(0)
            mPtrLayout.autoRefresh()
        } else if (::mBpVm.isInitialized) {
            showPageLoading()
            mQueryParams.isFromUser = false
            lockCourseTime()
            mBpVm.queryTeacher(mQueryParams)
        }
    }

    /**
     * Teardown order matters: the delayed loading callback is removed first, so it cannot run
     * against a destroyed view, then the dialog is dismissed, then any leftover loading is closed,
     * and only then the base class is called.
     */
    override fun onDestroyView() {
        // 清理 pending 的延迟隐藏 loading 消息，避免从 Handler 后回调到已销毁的 Fragment。
        mChangeTeaLoadingRunnable?.let { mChangeTeaLoadingAnchor?.removeCallbacks(it) }
        mChangeTeaLoadingRunnable = null
        mChangeTeaLoadingAnchor = null

        // 销毁弹窗，避免窗口泄漏；
        mChangeTeacherDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        mChangeTeacherDialog = null
        // 销毁时若仍处于提交态，关闭可能残留的 loading。
        if (mChangeTeaSubmitting) {
            PromptManager.closeProgressDialog()
        }
        mChangeTeaSubmitting = false

        super.onDestroyView()
    }

    /**
     * Enables the EventBus registration that delivers onGuideEvent.
     */
    override fun needEventBus(): Boolean = true

    /**
     * True only when an entry is set and that entry flags a teacher change, so every branch on
     * this also implies mChangeTeacherEntry is non-null.
     */
    private val isChangeTeacherMode: Boolean
        get() = mChangeTeacherEntry?.isChangeTeacher == true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(op: String) {
        if (TextUtils.isEmpty(op)) return
        if (TextUtils.equals(op, "resume")) {
            if (mFirstLoad) return
            mHasAutoSearch = false
            if (!isChangeTeacherMode) {
                handleGuide(activity?.window, mBespokeCheckView.tvDateTimeView)
            }
        }
    }

    private fun handleGuide(window: Window?, view: View?) {
        PageRouterUtil.getCourseService().handleGuide(window, view)
    }

    /**
     * Maps the response code to the empty-view image and reload button. Code 203 gets its own icon
     * and every other code uses the same default image. Only code 202 hides the reload button.
     */
    private fun handleEmptyState(code: Int, tips: String?) {
        // 202 时不展示重新加载按钮
        val reloadVisible = code != 202
        val imageRes = when (code) {
            202 -> R.drawable.nowordimg
            203 -> R.drawable.icon_empty_content
            204 -> R.drawable.nowordimg
            else -> R.drawable.nowordimg
        }
        mEmptyView.setReloadVisible(reloadVisible)
        mEmptyView.setEmptyContent(imageRes, tips)
    }

    /**
     * Page analytics are keyed by teacher type, so setHint must set the type before the fragment
     * resumes; other types log only the general resume.
     */
    override fun onResume() {
        super.onResume()
        when (mQueryParams.type) {
            "ph" -> {
                MobclickAgent.onPageStart("PhBespokeFragment")
                MobclickAgent.onEvent(getActivity(), "Aboutclasstab", "\u4f18\u9009\u5916\u6559")
            }
            "na" -> {
                MobclickAgent.onPageStart("NorthAmericaFragment")
                DataCollect.onPvEvent(getActivity(), "PG_reserve_NA_Teacher")
            }
            "ea" -> {
                MobclickAgent.onEvent(getActivity(), "Aboutclasstab", "\u6b27\u7f8e\u5916\u6559")
                MobclickAgent.onPageStart("EuropeAmericaFragment")
            }
        }
        MobclickAgent.onResume(getActivity())
    }

    override fun onPause() {
        super.onPause()
        when (mQueryParams.type) {
            "ph" -> MobclickAgent.onPageEnd("PhBespokeFragment")
            "na" -> MobclickAgent.onPageEnd("NorthAmericaFragment")
            "ea" -> MobclickAgent.onPageEnd("EuropeAmericaFragment")
        }
        MobclickAgent.onPause(getActivity())
    }

    /**
     * Free users and a detached fragment get no header. A header needs non-empty tips, and a jump
     * URL decides between the clickable and the plain layout.
     */
    private fun showTipsHeader() {
        if ("free" == GlobalParams.payState) {
            return
        }
        if (activity == null) {
            return
        }
        if (!TextUtils.isEmpty(mHeaderTips) && !TextUtils.isEmpty(mHeaderJumpUrl)) {
            tipsLinkHead()
        } else if (!TextUtils.isEmpty(mHeaderTips)) {
            tipsHead()
        }
    }

    private fun tipsHead() {
        if (TextUtils.isEmpty(mHeaderTips)) {
            return
        }
        if (activity == null) {
            return
        }
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val tips = inflater.inflate(R.layout.fragment_europe_tips, null) as TextView
        // The header count check adds at most one header, which also keeps the click position
        // mapping at one header or none.
        mListView.setTag(tips)
        tips.text = mHeaderTips
        if (mListView.getHeaderViewsCount() < 1) {
            mListView.addHeaderView(tips, null, false)
        }
    }

    private fun tipsLinkHead() {
        // The whole header row opens the jump URL. The button text is shown only when a
        // description exists and is otherwise kept invisible, so it still takes its space.
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val tipsView = inflater.inflate(R.layout.layout_head_tips, null)
        val tips = tipsView.findViewById<TextView>(R.id.tv_head_tips)
        val btn = tipsView.findViewById<TextView>(R.id.tv_head_btn)
        tipsView.setOnClickListener {
            PageRouterUtil.openWebPage(
                context,
                mHeaderJumpUrl, ""
            )
        }
        tips.text = mHeaderTips
        if (!TextUtils.isEmpty(mHeadBtnDesc)) {
            btn.visibility = View.VISIBLE
            btn.text = mHeadBtnDesc
        } else {
            btn.visibility = View.INVISIBLE
        }
        if (mListView.getHeaderViewsCount() < 1) {
            mListView.addHeaderView(tipsView, null, false)
        }
    }

    /**
     * Locale.US keeps ASCII digits in the "yyyy-MM-dd" string sent to the query. The timestamp is
     * formatted in the device's default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatLessonDate(timestampMillis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return format.format(Date(timestampMillis))
    }

    /**
     * Gives the start time as 24-hour "HH:mm" for the query's time field.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatLessonTime(timestampMillis: Long): String {
        val format = SimpleDateFormat("HH:mm", Locale.US)
        return format.format(Date(timestampMillis))
    }

    /**
     * All three parts come from the same timestamp; the weekday name comes from DateTimeUtils2.
     */
    private fun formatLessonDateTime(timestampMillis: Long): String {
        // 展示在「选择时间」按钮上，格式为“日期 周几 起始时间”，例如 `11/4 周二 13:00`。
        val datePart = DateFormatFactory.getFormat("MM/d").format(Date(timestampMillis))
        val weekText = DateTimeUtils2.weekdayNameOf(timestampMillis, false)
        val timePart = DateFormatFactory.getFormat("HH:mm").format(Date(timestampMillis))
        return "$datePart $weekText $timePart"
    }

    /**
     * 换老师模式下，把查询参数的老师类型、日期和时间锁定为当前课程。
     */
    private fun lockCourseTime() {
        val entry = mChangeTeacherEntry ?: return
        if (!entry.isChangeTeacher) return
        mQueryParams.type = entry.teacherType
        mQueryParams.date = formatLessonDate(entry.startTimestamp)
        mQueryParams.time = formatLessonTime(entry.startTimestamp)
    }

    /**
     * 设置换老师入口数据，并把 teacherType/date/time 锁定到目标课程。
     */
    fun setChangeTeacherEntry(entry: CourseChangeEntry): BespokeFragment {
        mChangeTeacherEntry = entry
        lockCourseTime()
        return this
    }

    /**
     * Chainable setter for the data whose supportH5Level goes to the filter screen.
     */
    fun setH5Info(h5Info: BespokeTabInfoBean.H5Info?): BespokeFragment {
        mH5Info = h5Info
        return this
    }

    fun setParentFragment(parentFragment: Fragment): BespokeFragment {
        mParentFrag = parentFragment
        return this
    }

    /**
     * Both strings must be non-empty and parse as "yyyy-MM-dd" and "HH:mm"; otherwise the query's
     * existing date and time are kept without any error.
     */
    fun setDefaultTime(date: String?, time: String?): BespokeFragment {
        if (date != null && date.isNotEmpty() && time != null && time.isNotEmpty()) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val timeFormat = SimpleDateFormat("HH:mm")
            try {
                dateFormat.parse(date)
                timeFormat.parse(time)
                mQueryParams.date = date
                mQueryParams.time = time
            } catch (e: Exception) {
                // ignore
            }
        }
        return this
    }

    /**
     * The type sets which teacher tab this fragment serves, and through it the analytics in
     * onResume and onPause; the other values feed the tips header.
     */
    fun setHint(
        type: String,
        tips: String?,
        btnDesc: String?,
        jumpUrl: String?
    ): BespokeFragment {
        mQueryParams.type = type
        mHeaderTips = tips
        mHeadBtnDesc = btnDesc
        mHeaderJumpUrl = jumpUrl
        return this
    }

    /**
     * Chainable setter; a value of 1 shows the filter button outside change-teacher mode.
     */
    fun setEnableFilter(enableFilter: Int): BespokeFragment {
        mEnableFilter = enableFilter
        return this
    }

    /**
     * 换老师二次确认弹窗：展示「更换前」老师和「更换后」老师，
     * 用户点击「确定」才发起后端调用，「取消」直接关闭。
     */
    private fun showChangeTeacherConfirmDialog(bean: BespokeTeaItemBean) {
        AppLog.info(TAG, "[showChangeTeacherConfirmDialog] \u70b9\u51fb\u8001\u5e08\u5361\u7247\u300c\u9009\u62e9\u300d, \u8001\u5e08=${bean.realName} , teaId=${bean.teaId}")
        val entry = mChangeTeacherEntry ?: return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) {
            AppLog.warn(TAG, "[showChangeTeacherConfirmDialog] \u9875\u9762\u5df2\u9500\u6bc1\uff0c\u5ffd\u7565\u6362\u8001\u5e08\u5f39\u7a97")
            return
        }
        if (mChangeTeaSubmitting) {
            AppLog.info(TAG, "[showChangeTeacherConfirmDialog] \u4e0a\u4e00\u6b21\u63d0\u4ea4\u8fd8\u672a\u7ed3\u675f\uff0c\u5ffd\u7565\u672c\u6b21\u70b9\u51fb")
            return
        }
        val existing = mChangeTeacherDialog
        if (existing != null && existing.isShowing) {
            AppLog.info(TAG, "[showChangeTeacherConfirmDialog] \u786e\u8ba4\u5f39\u7a97\u5df2\u5728\u5c55\u793a\uff0c\u5ffd\u7565\u672c\u6b21\u70b9\u51fb")
            return
        }

        // The card click is logged before the dialog opens, so it is counted even if the user then
        // cancels.
        DataCollect.onClickEvent(
            act, "CK_TEACHERCARD_BOOK",
            Pair.create("appoint_id", entry.appointId),
            Pair.create("oldTeacherId", entry.teacherId),
            Pair.create("newTeacherId", bean.teaId ?: ""),
            Pair.create("userID", GlobalParams.lastMessage)
        )

        val contentView = LayoutInflater.from(act)
            .inflate(R.layout.dialog_course_change_teacher_content, null)
        val leftAvatar = contentView.findViewById<WebImageView>(R.id.iv_change_teacher_before)
        val rightAvatar = contentView.findViewById<WebImageView>(R.id.iv_change_teacher_after)
        val leftName = contentView.findViewById<TextView>(R.id.tv_change_teacher_before)
        val rightName = contentView.findViewById<TextView>(R.id.tv_change_teacher_after)
        // The left side shows the lesson's current teacher from the entry and the right side the
        // picked teacher, with a default avatar for a missing picture.
        leftAvatar?.displayImage2(entry.teaPic, R.drawable.tea)
        leftName?.text = entry.teaName
        rightAvatar?.displayImage2(bean.pic ?: "", R.drawable.tea)
        rightName?.text = bean.realName ?: ""
        ResourceUtil.setText(contentView.findViewById(R.id.tv_course_change_before_label), "course_action_change_before")
        ResourceUtil.setText(contentView.findViewById(R.id.tv_course_change_after_label), "course_action_change_after")

        val dialog = TalkAlertNewDialog(act, R.style.dialog_untran)
            .withTitle(ResourceUtil.getString("course_action_change_teacher_title"))
            .setCustomView(contentView, act)
            .withButton1Text(ResourceUtil.getString("course_action_confirm"))
            .withButton1TextBold(1)
            .withButton2Text(ResourceUtil.getString("common_dialog_cancel_btn"))
            .isCancelableOnTouchOutside(false)
        dialog.setButton2Click(View.OnClickListener {
            AppLog.info(TAG, "[showChangeTeacherConfirmDialog] \u6362\u8001\u5e08\u5f39\u7a97\u70b9\u51fb\u300c\u53d6\u6d88\u300d, \u8001\u5e08=${bean.realName}")
            dialog.dismiss()
        })
        // Confirm closes the dialog and then submits, and the submit applies its own guards
        // against duplicates and empty ids.
        dialog.setButton1Click(View.OnClickListener {
            AppLog.info(TAG, "[showChangeTeacherConfirmDialog] \u6362\u8001\u5e08\u5f39\u7a97\u70b9\u51fb\u300c\u786e\u5b9a\u300d, \u8001\u5e08=${bean.realName} , teaId=${bean.teaId}")
            dialog.dismiss()
            submitChangeTea(bean)
        })
        // Stored before show so onDestroyView can dismiss it. A failure in show is only logged,
        // and the stored dialog then counts as not showing.
        mChangeTeacherDialog = dialog
        try {
            dialog.show()
        } catch (e: Exception) {
            AppLog.warn(TAG, "[showChangeTeacherConfirmDialog] \u6362\u8001\u5e08\u5f39\u7a97\u5c55\u793a\u5931\u8d25\uff1a$e")
        }
        AppLog.info(
            TAG,
            "[showChangeTeacherConfirmDialog] \u5f39\u51fa\u6362\u8001\u5e08\u786e\u8ba4\u5f39\u7a97\uff0c\u66f4\u6362\u524d=${entry.teaName} \u66f4\u6362\u540e=${bean.realName}"
        )
    }

    /**
     * 换老师失败统一收尾：关闭 loading、清除提交态、toast 文案兜底。
     */
    private fun handleChangeTeaFail(message: String?) {
        mChangeTeaSubmitting = false
        PromptManager.closeProgressDialog()
        PromptManager.showToast(TextOrFallback.textOrFallback(message, "course_action_change_teacher_fail_tip"))
    }

    /**
     * Nothing is sent without an appointment id and a teacher id. The submitting flag is set
     * before the request, and the result observer or failure path clears it.
     */
    private fun submitChangeTea(bean: BespokeTeaItemBean) {
        val entry = mChangeTeacherEntry ?: return
        if (mChangeTeaSubmitting) {
            return
        }
        if (entry.appointId.isEmpty() || bean.teaId.isNullOrEmpty()) {
            return
        }
        mChangeTeaSubmitting = true

        DataCollect.onClickEvent(
            activity, "CK_CHANGETEACHER_SUBMIT",
            Pair.create("appoint_id", entry.appointId),
            Pair.create("oldTeacherId", entry.teacherId),
            Pair.create("newTeacherId", bean.teaId),
            Pair.create("userID", GlobalParams.lastMessage)
        )

        // The loading start time is recorded before the request, so finishChangeTeaLoading
        // measures the full request duration.
        showChangeTeaLoading()
        changeViewModel.changeTeacher(entry.appointId, bean.teaId)
    }

    /** 换老师主动发起请求时展示遮挡 loading */
    private fun showChangeTeaLoading() {
        // Without an activity no loading is shown and the start time is not updated.
        val act = activity ?: return
        mChangeTeaLoadingStart = SystemClock.elapsedRealtime()
        PromptManager.showProgressDialog(act)
        AppLog.info(TAG, "[showChangeTeaLoading] \u8bf7\u6c42\u5f00\u59cb\uff0c\u5c55\u793a\u901a\u7528 loading")
    }

    companion object {
        const val TAG: String = "51Talk_BespokeFragment"

        /**
         * 换老师 loading 的最小展示时长，避免接口快速返回时闪一下就消失。
         * 单位：毫秒。
         */
        private const val CHANGE_TEACHER_LOADING_DURATION = 2000L
    }
}
