/*
 * Shows a paged, pull-to-refresh list of gift packages backed by CyveNixViewModel. initView binds
 * the layout and then builds the adapter, listeners and observers; the adapter is lateinit, so it
 * must exist before any click or result callback runs. loadData then requests the first page.
 * Refresh, load-more and retry all go through fetchData, and every result comes back through the
 * LiveData observer, which resets the loading indicators before rendering. Errors that happen
 * after data is already shown arrive separately as one-shot events and become toasts.
 */
package com.gardenor.account.cyvenix.main

import app.welrilio.CyveNixAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.gardenor.account.R
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.kotlinext.showDefaultToast
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.EdgeToEdgeUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.account.databinding.AccountCyveNixBinding
import event.UiEvent
import kotlinx.coroutines.launch
import app.viewer.LoadResult
import app.viewer.showCyveNixDetail

@Route(path = "/account/CyveNix")
class CyveNixActivity : AbsLifecycleActivity() {
    private lateinit var binding: AccountCyveNixBinding
    val viewModel: CyveNixViewModel by lazy {
        createStateful(CyveNixViewModel::class.java)
    }
    private lateinit var cyveNixAdapter: CyveNixAdapter

    companion object {
        const val EXTRA_TITLE = "title"
    }

    /**
     * With refresh true the view model restarts from page 1 and drops the items it has collected;
     * with false it requests the next page.
     */
    private fun fetchData(refresh: Boolean) {
        viewModel.fetchGiftPackages(refresh)
    }

    private fun setupListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchData(true)
        }
        binding.recyclerView.setOnLoadMoreListener {
            fetchData(false)
        }
        // The position is looked up in the adapter. A null item is only logged; otherwise the
        // detail screen opens and a click event carrying the item id is recorded.
        binding.recyclerView.setOnItemClickListener { _, position ->
            cyveNixAdapter.getItem(position)?.let { it ->
                showCyveNixDetail(it.title, it.id)
                AppLog.debug("CyveNixActivity -> 点击了礼包，名称=${it.title}, id=${it.id}")
                DataCollect.onClickEvent(
                    this,
                    "CK_ACCOUNT_GIFT_DETAIL",
                    mapOf("id" to it.id)
                )
            } ?: AppLog.error("CyveNixActivity -> 点击了礼包，但没成功取出对应项目，position=$position")
        }
    }

    private fun setupObserver() {
        // Each emission first clears the page loader, the load-more footer and the refresh
        // spinner, so a Loading result shows again the page loader it just hid.
        viewModel.result.observe(this) { result ->
            hidePageLoading()
            binding.recyclerView.onLoadMoreComplete()
            binding.swipeRefreshLayout.isRefreshing = false
            when (result) {
                is LoadResult.Loading -> showPageLoading()
                is LoadResult.Success -> {
                    val gifPackages = result.payload
                    // An empty list shows the empty-content page, but the list is still passed on
                    // to the adapter below.
                    if (gifPackages.list.isEmpty()) {
                        showPageEmptyContent(ResUtils.getRString("gift_package_list_empty"))
                    }

                    cyveNixAdapter.setData(gifPackages.list)
                    // Load-more stays enabled while the reported page is below the last page. For
                    // example, pageNo 2 with lastPageNo 3 allows another request, while 3 of 3
                    // does not.
                    binding.recyclerView.setHasLoadMore(gifPackages.pageNo < gifPackages.lastPageNo)
                }

                is LoadResult.Error -> showPageErrorDefault()
            }
        }
        // Events are collected only while the activity is at least STARTED. The collection is
        // cancelled on stop and restarted on start, and a SharedFlow with no replay drops events
        // emitted while nothing collects.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    if (event is UiEvent.ErrorEvent) {
                        val netErrorAgain = ResUtils.getRString("net_error_again")
                        showDefaultToast(netErrorAgain)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        cyveNixAdapter = CyveNixAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = cyveNixAdapter
    }

    /**
     * Touch events go to the gesture instrumentation before normal dispatch; the result returned
     * is the superclass's.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutId() = R.layout.activity_account_gift_package

    /**
     * The title is read only from the saved-state bundle, so on a first launch, where the bundle
     * is null, initTitle is not called here.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        DataCollect.onPvEvent(this, "PG_ACCOUNT_GIFT")
        savedInstanceState?.let {
            val title = it.getString(EXTRA_TITLE)
            initTitle(title)
        }
    }

    override fun initView(contentView: View) {
        binding = AccountCyveNixBinding.bind(contentView)
        setupRecyclerView()
        setupListeners()
        setupObserver()

        EdgeToEdgeUtil.applyBottomInsetListener(binding.swipeRefreshLayout)
    }

    override fun loadData() {
        fetchData(true)
    }

    /**
     * This and the lifecycle overrides below call the instrumentation begin hook before super and
     * the end hook after it, so the measured span covers the superclass work.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * If no rows are shown, the failure was on the first load, so retry refreshes from page 1.
     * Otherwise it requests the next page and keeps the existing items.
     */
    override fun onRetry() {
        val isInitFailed = cyveNixAdapter.itemCount == 0
        fetchData(isInitFailed)
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
