/*
 * Shows the study-plan management screen. loadData reads the plan from the server and mirrors its
 * reminder flag onto a switch, and each toggle of that switch is sent back through updatePlan. Two
 * rows fetch router config before they act: the instruction row loads dialog content and shows it
 * as a full-width window, and the stop row loads a reason list and passes it, with weekNum from
 * the last plan query, to CloseReasonDialog. When that dialog confirms, the page posts a
 * TabBespokeSwitchOne event and finishes. The lifecycle overrides only wrap the base calls with
 * instrumentation hooks.
 */
package com.gardenor.bespoke.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import ch.ielse.view.SwitchView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.NoticeUseBean
import com.gardenor.bespoke.bean.ReasonBean
import com.gardenor.bespoke.bean.TabBespokeSwitchOne
import com.gardenor.bespoke.view.CloseReasonDialog
import com.gardenor.bespoke.view.NoticeUseDialog

import network.callback.ParsedCallback
import network.callback.StringCallback
import app.api.ApiResponse

import org.greenrobot.eventbus.EventBus

/**
 * 学习计划管理页
 */
class PlanBookManagerActivity : AbsLifecycleActivity() {
    /**
     * Reminder switch whose opened state is written by both the loadData and updatePlan callbacks;
     * being lateinit, any access before initView binds it throws.
     */
    lateinit var mSwitchWarn: SwitchView
    private lateinit var mPlanInstruction: RelativeLayout
    private lateinit var mBespokeSet: RelativeLayout
    private lateinit var mStopPlan: TextView
    /**
     * Created on the first successful instruction request and then reused, so later taps show the
     * same dialog built from the first response's data.
     */
    private var mNoticeOfUseView: Dialog? = null

    /**
     * Week count from the last plan query. It stays 0 until loadData succeeds, and that value is
     * what CloseReasonDialog receives.
     */
    private var weekNum = 0

    private lateinit var mTvTips: TextView
    private lateinit var mTvSetMethod: TextView
    private lateinit var mTvRemind: TextView

    override fun initParam(bundle: Bundle?) {}
    /**
     * Reports each touch to the gesture instrumentation, then dispatches it normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_plan_book_manager
    }


    /**
     * Binds the views and fills their labels from localized strings looked up by key. The settings
     * row opens a web page by route rather than a local screen.
     */
    override fun initView(contentView: View) {
        initTitle(ResourceUtil.getLocalizedString("learning_plan_manage_plan"))
        mSwitchWarn = contentView.findViewById(R.id.switch_warn)
        mPlanInstruction = contentView.findViewById(R.id.plan_instruction)
        mBespokeSet = contentView.findViewById(R.id.bespoke_set)
        mStopPlan = contentView.findViewById(R.id.stop_plan)

        mTvTips = contentView.findViewById(R.id.tv_plan_tips)
        mTvSetMethod = contentView.findViewById(R.id.tv_set_method)
        mTvRemind = contentView.findViewById(R.id.tv_remind)

        mStopPlan.text = ResourceUtil.getLocalizedString("learning_plan_close_plan")
        mTvTips.text = ResourceUtil.getLocalizedString("learning_plan_set_remind_tip")
        mTvSetMethod.text = ResourceUtil.getLocalizedString("learning_plan_set_appointment_style")
        mTvRemind.text = ResourceUtil.getLocalizedString("learning_plan_set_remind")

        ResourceUtil.setText(contentView.findViewById(R.id.tv_instruction), "xml_instructions")

        mPlanInstruction.setOnClickListener { instructionDialog() }
        mBespokeSet.setOnClickListener {
            PageRouterUtil.openWebPage(
                this,
                GlobalParams.buildTag,
                "/hybird/OpenH5"
            )
        }
        mStopPlan.setOnClickListener { getCloseReason() }
        // Both directions send the new flag to the server through updatePlan.
        mSwitchWarn.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                updatePlan(true)
            }

            override fun toggleToOff(view: SwitchView) {
                updatePlan(false)
            }
        })
    }

    // 加载 关闭页面的理由列表
    private fun getCloseReason() {
        // The reason list is router config selected by the id query parameter, requested with the
        // student id and app key.
        val url = ApiConfig.baseUrl + "pagerouter/v1/router/config?id=340024976046292992"
        val params = hashMapOf<String, String>()
        params["stu_id"] = GlobalParams.lastMessage
        params["appkey"] = GlobalParams.appType
        HttpClientManager.newRequest(url)
            .params(params)
            .execute(object : ParsedCallback<ApiResponse<ReasonBean>>() {
                override fun onSuccessBiz(t: ApiResponse<ReasonBean>) {
                    // The dialog gets the reasons from t.data.list and the cached weekNum, which
                    // is still 0 if the plan query has not returned yet.
                    CloseReasonDialog.show(
                        this@PlanBookManagerActivity,
                        (t.data.list),
                        weekNum,
                        object : CloseReasonDialog.CloseCallback {
                            // The event is posted before finish(), so listeners hear about the
                            // closed plan while this page is closing.
                            override fun close() {
                                // 发出广播
                                EventBus.getDefault().post(TabBespokeSwitchOne())
                                finish()
                            }
                        })
                }

                // Failures show nothing, so the stop tap has no visible effect.
                override fun onErrorBiz(errorNo: Int, errorMsg: String?) {
                }
            })
    }

    private fun instructionDialog() {
        // 请求参数指导弹窗的数据
        val url = ApiConfig.baseUrl + "pagerouter/v1/router/config?id=340027524035641344"
        val params = hashMapOf<String, String>()
        params["appkey"] = GlobalParams.appType
        params["stu_id"] = GlobalParams.lastMessage
        HttpClientManager.newRequest(url)
            .params(params)
            .execute(object : ParsedCallback<ApiResponse<NoticeUseBean>>() {
                override fun onSuccessBiz(t: ApiResponse<NoticeUseBean>) {
                    // Only the first response builds the dialog; later responses are not applied
                    // to it.
                    if (mNoticeOfUseView == null) {
                        mNoticeOfUseView =
                            NoticeUseDialog.create2(this@PlanBookManagerActivity, t.data)
                    }
                    // The window is restyled after show() with a transparent background and 38dp
                    // side and 21dp top and bottom padding. It is then sized MATCH_PARENT wide and
                    // WRAP_CONTENT high, so the dialog spans the screen minus that padding.
                    mNoticeOfUseView!!.apply {
                        show()
                        window!!.decorView.background = ColorDrawable(Color.TRANSPARENT)
                        window!!.decorView.setPaddingRelative(
                            ScreenUtils.dipToPx(38f),
                            ScreenUtils.dipToPx(21f),
                            ScreenUtils.dipToPx(38f),
                            ScreenUtils.dipToPx(21f)
                        )
                        val wl: WindowManager.LayoutParams = window!!.attributes
                        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
                        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Assigning the attributes back is what applies the new size to the
                        // window.
                        window!!.attributes = wl
                    }
                }

                override fun onErrorBiz(errorNo: Int, msg: String) {}
            })
    }


    /**
     * Expects a JSON body with a res object. If unreached_warn is "1" the switch turns on, and any
     * other value, or null, turns it off. A missing week_num gives 0 through getIntValue.
     */
    override fun loadData() {
        val params = hashMapOf<String, String>()
        params["stu_id"] = GlobalParams.lastMessage
        params["appkey"] = GlobalParams.appType
        HttpClientManager.newRequest(ApiConfig.baseUrl + "userprofile/v1/student/learning_plan/query_plan")
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccessBiz(t: String) {
                    val res = (JSON.parse(t) as JSONObject).getJSONObject("res")
                    val value = res.getString("unreached_warn")
                    weekNum = res.getIntValue("week_num")
                    mSwitchWarn.isOpened = TextUtils.equals(value, "1")
                }

                override fun onErrorBiz(errorNo: Int, errorMsg: String?) {}
            })
    }

    /**
     * Sends unreached_warn as "1" or "0". This request is built with newParamRequest, while the
     * page's other requests use newRequest.
     */
    private fun updatePlan(warn: Boolean) {
        val url =
            ApiConfig.baseUrl + "userprofile/v1/student/learning_plan/update_plan"
        val params = hashMapOf<String, String>()
        params["stu_id"] = GlobalParams.lastMessage
        params["appkey"] = GlobalParams.appType
        params["unreached_warn"] = if (warn) "1" else "0"
        HttpClientManager.newParamRequest(url)
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccessBiz(t: String?) {
                    // The toast key follows the sent flag, for example warn=true shows
                    // learning_plan_warning_open.
                    PromptManager.showToast(
                        ResourceUtil.getLocalizedString(
                            if (warn) "learning_plan_warning_open" else "learning_plan_warning_close"
                        )
                    )
                    // Sets the switch to the value the server accepted.
                    mSwitchWarn.isOpened = warn
                }

                override fun onErrorBiz(errorNo: Int, errorMsg: String?) {}
            })
    }

    /**
     * Back first closes a showing instruction dialog and keeps the page open. Only when no dialog
     * is showing does the normal back handling run.
     */
    public override fun onBackPressed() {
        if (mNoticeOfUseView?.isShowing == true) {
            mNoticeOfUseView?.dismiss();
            return;
        }
        super.onBackPressed()
    }

    /**
     * From here on, each override brackets the base call with begin and end instrumentation hooks
     * and adds no page logic.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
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
