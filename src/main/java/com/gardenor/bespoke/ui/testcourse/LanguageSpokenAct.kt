/*
 * Screen where the user picks one spoken-language tag before a test. initParam creates the view
 * model and observes its list, error and submit-result data; loadData attaches the adapter and
 * requests the list, which fillData then shows. The adapter's selection callback enables the
 * confirm button, and a click submits the chosen language. When the result arrives, or the title's
 * right button is pressed, the screen finishes and opens the test page.
 */
package com.gardenor.bespoke.ui.testcourse

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.LanguageSpokenListBean
import com.gardenor.bespoke.bean.LanguageSpokenListBean.LanguageSpokenBean
import com.gardenor.bespoke.viewmodel.LanguageSpokenViewModel
import com.gardenor.course.planning.adapter.LanguageSpokenAdapter
import com.gardenor.bespoke.databinding.LanguageSpokenBinding
import listener.OnTagSelectedListener

/**
 *  语言标签选择页
 */
@Route(path = "/bespoke/LanguageSpokenAct")
class LanguageSpokenAct : AbsLifecycleActivity(), OnTagSelectedListener {

    private lateinit var mAdapter: LanguageSpokenAdapter
    private lateinit var viewBinding: LanguageSpokenBinding
    private var mViewModel: LanguageSpokenViewModel? = null
    private var mLanguageSpokenListBean: LanguageSpokenListBean? = null
    /**
     * Last tag reported by the adapter; null until the first selection, which is also when the
     * confirm button becomes usable.
     */
    private var mCurBean: LanguageSpokenBean? = null
    /**
     * Uptime in milliseconds at page start, used to report whole seconds spent here with each
     * click event.
     */
    private var mTime: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_language_spoken
    }

    override fun initParam(savedInstanceState: Bundle?) {
        DataCollect.onPvEvent(this, "PG_TAGSELECTION")
        mTime = SystemClock.uptimeMillis()

        run {
            mViewModel = createStateful(LanguageSpokenViewModel::class.java)
            mViewModel?.let { viewModel ->
                viewModel.languageSpokenList.observe(this@LanguageSpokenAct, Observer {
                    it?.apply {
                        mLanguageSpokenListBean = this
                        fillData(this)
                    }
                })
                // With a null message the text is a resource key: "net_error_data_again" on a
                // network error, otherwise "basiclib_asr_no_data_yet".
                viewModel.errorMessage.observe(this@LanguageSpokenAct, Observer { msg ->
                    hidePageLoading()
                    DataCollect.onPvEvent(this@LanguageSpokenAct, "PG_TAGSELECTION_FAIL")
                    showPageError(R.drawable.icon_empty_content,
                            if (msg == null) getRString(
                                    if (NetworkUtils.isNetworkError(this@LanguageSpokenAct)) "net_error_data_again"
                                    else "basiclib_asr_no_data_yet"
                            ) else msg)
                })
                // languageResult is nullable, so this observer is skipped when it is null; any
                // emission closes the progress dialog opened in finishCurAct.
                viewModel.languageResult?.observe(this@LanguageSpokenAct, Observer {
                    PromptManager.closeProgressDialog()
                    finish()
                    openTestCustom()
                })
            }
        }
    }

    override fun initView(contentView: View) {
        showTitle(true)
        initTitle(0, getRString("competition_language_spoken_title"), R.drawable.ic_close_languagespoken)
        showBottomLine(false)

        viewBinding = LanguageSpokenBinding.bind(contentView)
        // The button has neither enabled state nor listener until onUpdateTarget runs.
        viewBinding.tvStart.isEnabled = false
        viewBinding.tvStart.setOnClickListener(null)
        ResUtils.setText(viewBinding.tvStart, "common_dialog_confirm_btn")
    }

    override fun loadData() {
        // A new adapter is built on every call, including each retry; viewBinding must already be
        // bound by initView.
        mAdapter = LanguageSpokenAdapter(this)
        viewBinding.listView.adapter = mAdapter
        mViewModel?.loadLanguageSpokenList()
        showPageLoading()
    }

    override fun onRetry() {
        super.onRetry()
        loadData()
    }

    private fun fillData(bean: LanguageSpokenListBean?) {
        hidePageLoading()
        // Reaching the else branch means language is non-null and non-empty, which the !! below
        // relies on.
        if (bean == null || bean.language == null ||
                bean.language?.size == 0) {
            showPageErrorDefault()
        } else {
            viewBinding.tvTitle.text = mLanguageSpokenListBean?.title
            viewBinding.tvSubtitle.text = mLanguageSpokenListBean?.subTitle
            mAdapter.updateData(bean.language!!, this)
        }
    }

    /**
     * Every selection overwrites mCurBean; the activity itself becomes the click listener, so
     * clicks arrive in onClick.
     */
    override fun onUpdateTarget(bean: LanguageSpokenBean?) {
        mCurBean = bean
        viewBinding.tvStart.isEnabled = true
        viewBinding.tvStart.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_start) {
            finishCurAct()
        }
        // The base handler still runs for every click, including tv_start.
        super.onClick(v)
    }

    private fun finishCurAct() {
        dataCollectCK("CK_TAGSELECTION_LANGUAGE", mCurBean?.language)
        PromptManager.showProgressDialog(this)
        // The language sent may be null if the selected bean carries none.
        mViewModel?.submitLanguage(mCurBean?.language)
    }

    override fun onClickRight() {
        super.onClickRight()
        dataCollectCK("CK_TAGSELECTION_CLOSED", null)
        finish()
        // Closing with the right title button still opens the test page, unlike the back key.
        openTestCustom()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back only logs the close event after the default handling and opens no page.
        dataCollectCK("CK_TAGSELECTION_CLOSED", null)
    }

    private fun dataCollectCK(event: String, language: String?) {
        var jsonObj = JSONObject()
        if (language != null) {
            jsonObj.put("language", language)
        }
        jsonObj.put("time", getCurTimeDiff())
        DataCollect.onClickEvent(applicationContext, event, jsonObj.toJSONString())
    }

    private fun getCurTimeDiff(): Long {
        try {
            // Integer division truncates: 65,500 ms elapsed gives 65 seconds.
            return (SystemClock.uptimeMillis() - mTime) / 1000
        } catch (e: Exception) {
            e.toString()
        }
        return 0
    }

    /** 打开测试 */
    private fun openTestCustom() {
        // The second argument is true only when GlobalParams.quality equals 1.
        PageRouterUtil.openTestCustom(this, GlobalParams.quality == 1, true)
    }

}
