/*
 * Shows one level of a competition catalog tree and lets the user pick a group. A node can arrive
 * as JSON in the "data" extra, and then its children are shown directly; otherwise the whole list
 * for the test type is requested from CompetitionViewModel and delivered through its LiveData
 * observers. Selections come back from the adapter through onUpdateTarget. A leaf opens the paper
 * page, and a node with children opens this catalog page again for that node. Click and page-view
 * analytics are sent for each selection.
 */
package com.gardenor.competition.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.bean.event.CommonEvent
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.competition.R
import com.gardenor.competition.bean.CompetitionCatalogBean
import com.gardenor.competition.bean.CompetitionCatalogListBean
import com.gardenor.competition.bean.CompetitionPaperBean
import com.gardenor.competition.core.CompetitionConstants.ParamKeys
import com.gardenor.competition.viewmodel.CompetitionViewModel
import com.gardenor.course.planning.adapter.CompetitionCatalogAdapter
import com.gardenor.competition.databinding.CompetitionCatalogBinding
import app.competition.CompetitionUpdateListener
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/recitation/RecitationCatalogAct")
class CompetitionCatalogAct : AbsLifecycleActivity(), CompetitionUpdateListener {
    private lateinit var viewBinding: CompetitionCatalogBinding
    private lateinit var mAdapter: CompetitionCatalogAdapter
    /**
     * Test-type code, which falls back to ParamKeys.cnReadExerciseType when the extra is absent.
     * It is passed to the list request, to child catalog pages and to the paper page, and it is
     * checked by the close event.
     */
    private var mLangTestCode: String? = null

    /**
     * Node received through "data"; while it is non-null, loadData shows its children without any
     * request.
     */
    private var mCompetitionCatalogBean: CompetitionCatalogBean? = null
    /**
     * Last list delivered by the view model and the only source of langTestId for analytics; on
     * pages opened with a node it stays null, so langTestId is sent as null.
     */
    private var mCompetitionCatalogListBean: CompetitionCatalogListBean? = null
    private var mViewModel: CompetitionViewModel? = null
    /**
     * Last node picked in the adapter; openCompetitionPaperActivity reads its catalogId, so
     * pressing tv_start before any pick passes a null id.
     */
    private var mCurCompetitionCatalogBean: CompetitionCatalogBean? = null

    override fun getLayoutId(): Int = R.layout.activity_competition_catalog

    override fun initParam(intent: Bundle?) {
        if (intent == null) {
            return
        }
        val containData = intent.getString("data")
        if (!TextUtils.isEmpty(containData)) {
            mCompetitionCatalogBean = JsonHelper.parseBean(containData, CompetitionCatalogBean::class.java)
        }
        mLangTestCode = intent.getString("type", ParamKeys.cnReadExerciseType)

        // Observers are attached here so they are in place before loadData can call
        // loadCatalogList.
        mViewModel = createStateful(CompetitionViewModel::class.java)
        mViewModel?.catalogList?.observe(this) { listBean ->
            if (listBean != null) {
                mCompetitionCatalogListBean = listBean
                updateGroupName(listBean.topGroupNameKey)
                fillData(listBean.catalogNodes)
            } else {
                hidePageLoading()
                showPageError(
                    R.drawable.icon_empty_content,
                    getRString(
                        if (NetworkUtils.isNetworkAvailable(this@CompetitionCatalogAct)) "net_error_data_again"
                        else "basiclib_asr_no_data_yet"
                    )
                )
            }
        }
        mViewModel?.catalogError?.observe(this) { errorMsg ->
            hidePageLoading()
            // A non-null message from the view model is shown as is; otherwise the same
            // connectivity-based fallback text is used.
            val msg = errorMsg ?: getRString(
                if (NetworkUtils.isNetworkAvailable(this@CompetitionCatalogAct)) "net_error_data_again"
                else "basiclib_asr_no_data_yet"
            )
            showPageError(R.drawable.icon_empty_content, msg)
        }
    }

    override fun initView(contentView: View) {
        showTitle(true)
        initTitle(getRString("competition_level_selection_title"))
        showBottomLine(false)

        // 使用 ViewBinding 绑定视图
        viewBinding = CompetitionCatalogBinding.bind(contentView)
    }

    override fun loadData() {
        // A new adapter is built on every loadData call, including retry and onNewIntent, so the
        // old list is replaced rather than merged.
        mAdapter = CompetitionCatalogAdapter(this)
        viewBinding.listView.adapter = mAdapter
        if (mCompetitionCatalogBean == null) {
            showPageLoading()
            mViewModel?.loadCatalogList(mLangTestCode!!)
        } else {
            // If the passed node has null children, nothing is filled and no loading indicator is
            // shown.
            mCompetitionCatalogBean?.children?.let { children ->
                updateGroupName(mCompetitionCatalogBean?.groupNameKey)
                fillData(children)
            }
        }
    }

    private fun fillData(bean: ArrayList<CompetitionCatalogBean>?) {
        hidePageLoading()
        // Both a null list and an empty list end in the default error page.
        if (bean == null || bean.size == 0) {
            showPageErrorDefault()
            return
        }
        // The activity is passed as the CompetitionUpdateListener, which is how adapter clicks
        // reach onUpdateTarget.
        mAdapter.setData(bean, this@CompetitionCatalogAct)
    }

    override fun onRetry() {
        super.onRetry()
        // With a node present, retry redraws its children; without one, it requests the list
        // again.
        loadData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_left -> finish()
            R.id.tv_start -> openCompetitionPaperActivity()
        }
        super.onClick(v)
    }

    override fun onUpdatePaper(bean: CompetitionPaperBean?) {
        TODO("Not yet implemented")
    }

    /**
     * A node whose children are null or empty is a leaf and opens the paper page with a page-view
     * event; any other node is serialized and opened in a new catalog page with the same type. For
     * example, a group with 3 children opens a page listing those 3.
     */
    override fun onUpdateTarget(map: HashMap<String?, CompetitionCatalogBean?>, bean: CompetitionCatalogBean) {
        mCurCompetitionCatalogBean = bean
        dataCollectCK(bean.catalogId)
        if (bean.children == null || bean.children!!.size == 0) {
            openCompetitionPaperActivity()
            dataCollectPG(mCurCompetitionCatalogBean?.catalogId)
        } else {
            PageRouterUtil.openCompetitionCatalogActivity(this, JsonHelper.toJsonString(bean), mLangTestCode)
        }
    }

    private fun openCompetitionPaperActivity() {
        PageRouterUtil.openCompetitionPaperActivity(
            this, mCurCompetitionCatalogBean?.catalogId, mLangTestCode
        )
    }

    override fun needEventBus(): Boolean = true

    /**
     * 通用事件处理方法，通过EventBus在主线程接收。
     *
     * @param event 通用事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonEvent?) {
        event?.apply {
            when (cmd) {
                // 收到关闭页面事件，且当前测评类型匹配时关闭页面
                10010 -> {
                    // The page closes only when the current type matches, so catalog pages for
                    // other types stay open.
                    if (ParamKeys.isCnReadMatch(mLangTestCode)) {
                        finish()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 更新分组名称
     */
    private fun updateGroupName(groupName: String?) {
        if (groupName.isNullOrEmpty()) {
            return
        }
        // The group name is a resource key looked up with getRString, not display text.
        viewBinding.descText.text = getRString(groupName)
        viewBinding.descText.visibility = if (TextUtils.isEmpty(groupName)) View.GONE else View.VISIBLE
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        // This reads the extra from the Intent instead of a Bundle and does not read "type" again,
        // so the earlier mLangTestCode is kept; without "data" the page is not reloaded.
        val containData = intent.getStringExtra("data")
        if (!TextUtils.isEmpty(containData)) {
            mCompetitionCatalogBean = JsonHelper.parseBean(containData, CompetitionCatalogBean::class.java)
            loadData()
        }
    }

    /**
     * 选择分组点击打点
     */
    private fun dataCollectCK(catalogId: String?) {
        val obj = JSONObject().apply {
            // The click payload holds the list's langTestId and the chosen catalogId.
            put(ParamKeys.langTestIdKey, mCompetitionCatalogListBean?.langTestId)
            put(ParamKeys.catalogIdKey, catalogId)
        }
        DataCollect.onClickEvent(applicationContext, "CK_PTHCP_SELECT_GROUP", obj.toJSONString())
    }

    /**
     * 选择分组页面曝光打点
     */
    private fun dataCollectPG(catalogId: String?) {
        val obj = JSONObject().apply {
            put(ParamKeys.langTestIdKey, mCompetitionCatalogListBean?.langTestId)
            put(ParamKeys.catalogIdKey, catalogId)
        }
        // This is sent only for leaf selections, right after the paper page is opened.
        DataCollect.onPvEvent(applicationContext, "PG_PTHCP_SELECT_GROUP", obj.toJSONString())
    }
}
