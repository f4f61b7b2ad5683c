/*
 * Hosts a hybrid guide page routed at /bespoke/TMK and can add a right-hand text button that
 * closes the page and records a click event. The button text and back-arrow visibility come from
 * the H5Params extra under key_params. On a tap, the event's template id is
 * GlobalParams.trailCoursePageId when that is set; otherwise it is fetched from TeacherRepository
 * before dataCollect sends it. The remaining overrides only wrap the base calls with
 * instrumentation hooks.
 */
package com.gardenor.bespoke.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.course.bean.TMKWeChatBean
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.bespoke.repo.TeacherRepository
import com.gardenor.hybird.GuideACActivity

@NBSInstrumented
@Route(path = "/bespoke/TMK")
class TmkWeChatActivity : GuideACActivity() {

    /**
     * Used only for the fallback lookup of the page id when GlobalParams has none.
     */
    private val mTabCourseResp = TeacherRepository()
    override fun initData() {
        // The base setup runs first, and the extras are applied after it.
        super.initData()
        var isHiddenBack = false
        var rightTxt = ""

        // Without an intent, rightTxt stays empty and the right button stays hidden.
        if (intent != null) {
            val h5Params: H5Params = intent.getSerializableExtra("key_params") as H5Params
            rightTxt = h5Params.rightTxt
            if (h5Params.isHiddenBack) {
                mIvBack.visibility = View.GONE
            }
        }

        // An empty or null label means no right button and no listener.
        if (!TextUtils.isEmpty(rightTxt)) {
            //设置右上角按钮
            mTvRight.visibility = View.VISIBLE
            mTvRight.text = rightTxt
            //设置监听
            mTvRight.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                // finish() only requests closing, so the event code below still runs. dataCollect
                // uses applicationContext, which remains usable after this activity is gone.
                finish()
                if (!TextUtils.isEmpty(GlobalParams.trailCoursePageId)) {
                    dataCollect(GlobalParams.trailCoursePageId)
                } else {
                    // No cached id, so the config is fetched and the event is sent from the
                    // callback after the page has begun closing.
                    mTabCourseResp.getTmkWxConf(object : DataCallBack<TMKWeChatBean> {
                        override fun onSuc(bean: TMKWeChatBean) {
                            // The log gets placeholder text when the id is missing, while the
                            // event itself receives an empty template_id.
                            val trailCoursePageId =
                                bean.position?.trailCoursePageId ?: "trailCoursePageId is null"
                            LevelLogger.logError("TmkWeChatActivity: trailCoursePageId", trailCoursePageId)
                            dataCollect(bean.position?.trailCoursePageId ?: "")
                        }

                        // On failure no click event is sent.
                        override fun onError(e: String) {

                        }

                    })
                }
                // Closes the click measurement opened by onClickEventEnter at the top of this
                // listener.
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }


    /**
     * 数据采集
     */
    fun dataCollect(trailCoursePageId: String) {
        // Sends CK_register_back_out with the user id from GlobalParams.lastMessage and the given
        // page id as template_id; the capacity of 2 matches the two entries.
        val params = HashMap<String, String>(2)
        params["uid"] = GlobalParams.lastMessage
        params["template_id"] = trailCoursePageId
        DataCollect.onClickEvent(applicationContext, "CK_register_back_out", params)
    }

    /**
     * Reports each touch to the gesture instrumentation, then dispatches it normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * These lifecycle overrides bracket the base call with begin and end instrumentation hooks and
     * add no page logic.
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
