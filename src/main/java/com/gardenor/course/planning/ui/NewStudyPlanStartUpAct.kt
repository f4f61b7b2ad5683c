/*
 * Shows a start-up screen for the new study plan with a title, a hint and an asset animation, then
 * moves on after a fixed delay. initParam queues message 0 for three seconds later, and the
 * handler answers it by opening the study-plan target page and finishing this one. onDestroy
 * clears the queue, so leaving early cancels the jump.
 */
package com.gardenor.course.planning.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.gardenor.course.databinding.ActivityNewStudyPlanStarupBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.util.LottieAnimHelper
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.course.R
import app.statusbar.StatusBarUtil

@Route(path = "/planning/NewStudyPlanStartUpAct")
class NewStudyPlanStartUpAct : AbsLifecycleActivity() {
    private lateinit var viewBinding: ActivityNewStudyPlanStarupBinding
    private val mHandler: Handler = StartUpHandler()

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, and as an
     * inner class it keeps a reference to the activity.
     */
    private inner class StartUpHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> openNewStudyPlanTarget()
                else -> {}
            }
        }
    }

    internal fun openNewStudyPlanTarget() {
        PageRouterUtil.openNewStudyPlanTargetActivity(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of anything the base class does with the window.
        StatusBarUtil.setTranslucentFullscreen(window)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Without this, a pending message 0 would still open the target page after this screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutId() = R.layout.activity_new_study_plan_starup

    override fun initParam(extras: Bundle?) {
        // The delay is 3000 milliseconds, and message 0 is the only what value the handler acts
        // on.
        mHandler.sendEmptyMessageDelayed(0, 3000)
    }

    override fun loadData() {

    }

    override fun initView(view: View) {
        showTitle(false)
        viewBinding = ActivityNewStudyPlanStarupBinding.bind(view)
        ResUtils.setText(viewBinding.tvTitle, "study_plan_startup_title")
        ResUtils.setText(viewBinding.tvHint, "study_plan_startup_hint")
        LottieAnimHelper.playAssetAnim(
            this,
            "new_study_plan/data.json",
            viewBinding.lottieViewNewStudyPlan,
            true
        )
    }
}
