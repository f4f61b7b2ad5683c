/*
 * Shows a list of competition papers, lets the user pick one, and opens the detail page for the
 * chosen paper. initParam reads the bundle and registers observers on the view model's paperList
 * and paperError. loadData then starts one of two requests, and the observers either fill the
 * adapter or show an error page. The adapter calls back into onUpdatePaper when a paper is picked,
 * which enables the start button. mCurBean and mCompetitionPaperListBean hold the current
 * selection and the last list, and the click-event logging reads both.
 */
package com.gardenor.competition.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.competition.CompetitionUpdateListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.bean.event.CommonEvent
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.competition.R
import com.gardenor.competition.bean.CompetitionCatalogBean
import com.gardenor.competition.bean.CompetitionPaperBean
import com.gardenor.competition.bean.CompetitionPaperListBean
import com.gardenor.competition.core.CompetitionConstants
import com.gardenor.competition.viewmodel.CompetitionViewModel
import com.gardenor.course.planning.adapter.CompetitionPaperAdapter
import com.gardenor.competition.databinding.CompetitionCatalogBinding
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * UI-挑战赛-试卷列表界面
 */
@NBSInstrumented
@Route(path = "/recitation/CompetitionPaperAct")
class CompetitionPaperAct : AbsLifecycleActivity(), CompetitionUpdateListener {

    private lateinit var viewBinding: CompetitionCatalogBinding
    private lateinit var mAdapter: CompetitionPaperAdapter
    private var mViewModel: CompetitionViewModel? = null
    /**
     * Defaults to cnReadExerciseType when the bundle has no "type". It decides which request
     * loadData makes and whether event 10010 closes the page.
     */
    private var mLangTestCode: String? = null
    private var mId: String? = null
    /**
     * Set only by onUpdatePaper; until then openCompetitionDetailActivity returns without acting.
     */
    private var mCurBean: CompetitionPaperBean? = null
    /**
     * Kept from the last non-null list so dataCollectCK can attach its langTestId; before that the
     * key is put with a null value.
     */
    private var mCompetitionPaperListBean: CompetitionPaperListBean? = null

    override fun getLayoutId(): Int = R.layout.activity_competition_catalog

    override fun initParam(bundle: Bundle?) {
        // Without a bundle, mViewModel stays null and no observers are registered, so later safe
        // calls on it do nothing.
        bundle ?: return
        mId = bundle.getString("data")
        mLangTestCode = bundle.getString(
            "type",
            CompetitionConstants.ParamKeys.cnReadExerciseType
        )

        mViewModel = createStateful(CompetitionViewModel::class.java)
        // A bean or list that is null counts as an error; the message is net_error_data_again when
        // the network is available, otherwise basiclib_asr_no_data_yet.
        mViewModel?.paperList?.observe(this) { paperListBean ->
            if (paperListBean?.paperList == null) {
                hidePageLoading()
                showPageError(
                    R.drawable.icon_empty_content,
                    getRString(if (NetworkUtils.isNetworkAvailable(this@CompetitionPaperAct)) "net_error_data_again" else "basiclib_asr_no_data_yet")
                )
            } else {
                mCompetitionPaperListBean = paperListBean
                // An empty but non-null list is turned into the default error page by fillData.
                fillData(paperListBean?.paperList)
            }
        }

        // Uses the emitted message when non-null, otherwise the same network-based fallback text.
        mViewModel?.paperError?.observe(this) {
            hidePageLoading()
            showPageError(
                R.drawable.icon_empty_content,
                it
                    ?: getRString(if (NetworkUtils.isNetworkAvailable(this@CompetitionPaperAct)) "net_error_data_again" else "basiclib_asr_no_data_yet")
            )
        }

    }

    override fun initView(contentView: View) {
        showTitle(true)
        initTitle(getRString("competition_exercise_selection_title"))
        showBottomLine(false)
        viewBinding = CompetitionCatalogBinding.bind(contentView)
        //试卷选择界面显示开始按钮，同样使用简单目录界面的，所以此处显示
        viewBinding.startLayout.visibility = View.VISIBLE
        //等到列表选择试卷之后才启用
        viewBinding.startLayout.isEnabled = false
        viewBinding.startText.isEnabled = false
        viewBinding.startLayout.setOnClickListener(null)
        ResourceUtil.setText(viewBinding.startText, "competition_selection_start_exercise") //开始练习
    }

    override fun loadData() {
        mAdapter = CompetitionPaperAdapter(this)
        viewBinding.listView.adapter = mAdapter
        // Example: with no "type" in the bundle, the paper list is loaded by mId; any other type
        // loads by the type code itself and ignores mId.
        if (CompetitionConstants.ParamKeys.cnReadExerciseType == mLangTestCode) {
            val id = mId
            if (id == null) {
                showPageErrorDefault()
                return
            }
            mViewModel?.loadPaperList(id)
        } else {
            val langTestCode = mLangTestCode
            if (langTestCode == null) {
                showPageErrorDefault()
                return
            }
            mViewModel?.loadPaperListByLangTest(langTestCode)
        }
        // Loading is shown after the request is started; both observers hide it again.
        showPageLoading()
    }

    private fun fillData(list: ArrayList<CompetitionPaperBean>?) {
        hidePageLoading()
        // Null and empty lists both show the default error page, and the adapter is left
        // unchanged.
        if (list == null || list.size == 0) {
            showPageErrorDefault()
            return
        }

        // Passing this as the listener routes paper selections back to onUpdatePaper.
        mAdapter.setData(list, this)
    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (v?.id == R.id.iv_left) {
            finish()
        } else if (v?.id == R.id.rl_start) { //开始练习
            openCompetitionDetailActivity()
        }
        // The base class handles every click after this class's own handling.
        super.onClick(v)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun openCompetitionDetailActivity() {
        mCurBean ?: return
        dataCollectCK("CK_PTHCP_START1", mCurBean?.paperId)
        PageRouterUtil.openCompetitionDetailActivity(
            this, mCurBean?.paperId,
            mLangTestCode
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonEvent?) {
        when (event?.cmd) {
            // Closes only when isCnReadMatch accepts the current type; other commands are ignored.
            10010 -> {
                if (CompetitionConstants.ParamKeys.isCnReadMatch(mLangTestCode)) {
                    finish()
                }
            }
        }
    }

    override fun onUpdateTarget(
        catalogMap: HashMap<String, CompetitionCatalogBean>?,
        targetCatalogBean: CompetitionCatalogBean?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Each selection replaces mCurBean and logs an event; enabling the button again is harmless
     * when it is already on.
     */
    override fun onUpdatePaper(paperBean: CompetitionPaperBean?) {
        //数据采集，选择试卷
        dataCollectCK("CK_PTHCP_SELECT_TEST", paperBean?.paperId)
        mCurBean = paperBean
        viewBinding.startLayout.isEnabled = true
        viewBinding.startText.isEnabled = true
        viewBinding.startLayout.setOnClickListener(this)
    }

    override fun onRetry() {
        // Re-running loadData also creates a new adapter and sets it on the list.
        super.onRetry()
        loadData()
    }

    private fun dataCollectCK(eventId: String, paperId: String?) {
        val json = JSONObject()
        json.put(CompetitionConstants.ParamKeys.langTestIdKey, mCompetitionPaperListBean?.langTestId)
        // The paper id key is left out when the id is null or empty, while langTestId is always
        // written.
        if (!TextUtils.isEmpty(paperId)) {
            json.put(CompetitionConstants.ParamKeys.paperIdKey, paperId)
        }
        DataCollect.onClickEvent(applicationContext, eventId, json.toJSONString())
    }

}
