/*
 * Shows the guide screen offered before login. On setup it shrinks the character image to 65%,
 * posts a grow-back animation 200 ms later, fills the two buttons with localized text and logs a
 * page view. Each button logs a click event and then either opens a web page whose url is
 * GlobalParams.pendingTitle or opens the login screen. The page finishes itself whenever a
 * LoginSucEvent is delivered to onLoginSuc. onDestroy removes the pending runnable, so the
 * animation never starts after the page is gone.
 */
package com.gardenor.login

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.login.bean.LoginSucEvent
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.util.language.LocalManageUtil
import com.gardenor.login.databinding.GuideBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 引导页：On Screen Guide
 */
@Route(path = "/login/GuideActivity")
class GuideActivity : AbsLifecycleActivity() {
    private var mViewBinding: GuideBinding? = null
    /**
     * Kept in a field so onDestroy can pass the same instance to removeCallbacks.
     */
    private var characterAnimRunnable: Runnable? = null


    override fun needEventBus(): Boolean {
        return true
    }

    override fun initParam(bundle: Bundle?) {
        // 空实现，无需提前初始化参数
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initView(contentView: View) {
        showTitle(false)
        showBottomLine(false)
        mViewBinding = GuideBinding.bind(contentView)
        // Both buttons report to this activity's onClick, which dispatches by view id.
        mViewBinding?.tvGetStarted?.setOnClickListener(this)
        mViewBinding?.tvHaveAccount?.setOnClickListener(this)

        mViewBinding?.ivCharacter?.let { characterIv ->
            // 设置初始缩放
            characterIv.scaleX = 0.65f
            // This starting scale matches the animator's start value of 0.65, so the image does
            // not jump when the animation begins.
            characterIv.scaleY = 0.65f
            // Stored before posting, so a page closed within the 200 ms delay can still cancel it.
            characterAnimRunnable = Runnable {
                playCharacterEnterAnim(characterIv)
            }
            // 延迟执行
            characterIv.postDelayed(characterAnimRunnable, 200)
        }
        mViewBinding?.tvGetStarted?.text = ResUtils.getLocalizedString("unlogin_get_start")
        mViewBinding?.tvHaveAccount?.text = ResUtils.getLocalizedString("unlogin_has_account")

        // PV 事件：进入引导页
        DataCollect.onPvEvent(
            this,
            "pg_app_startpage",
            Pair("langcode", LocalManageUtil.getCurrentLanguageApi())
        )
    }

    /**
     * 人物图放大动画
     */
    private fun playCharacterEnterAnim(characterIv: View) {
        // Both axes animate from 0.65 to 1.0 in one animator, so they stay in step over the 500 ms
        // decelerating run.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.65f, 1.0f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.65f, 1.0f)

        ObjectAnimator.ofPropertyValuesHolder(characterIv, scaleX, scaleY).apply {
            duration = 500 // 动画时长
            interpolator = DecelerateInterpolator() // 减速插值器
            start()
        }
    }


    override fun loadData() {}

    override fun onClick(view: View?) {
        super.onClick(view)
        // A null view gives a null id, which matches no branch, so nothing is logged or opened.
        when (view?.id) {
            R.id.tv_get_started -> {
                // 埋点,pv点击事件：点击开始按钮
                DataCollect.onPvEvent(
                    this,
                    "ck_startpage_option_click",
                    Pair("value", "start")
                )

                val h5Params = H5Params().apply {
                    // The page url comes from GlobalParams.pendingTitle, and the page title is
                    // left empty.
                    url = GlobalParams.pendingTitle
                    title = ""
                }
                PageRouterUtil.openWebPage(this, h5Params)
            }

            R.id.tv_have_account -> {
                // 埋点,pv点击事件：点击已有账户登录按钮
                DataCollect.onPvEvent(
                    this,
                    "ck_startpage_option_click",
                    Pair("value", "login")
                )

                PageRouterUtil.openLoginCodeOrAccountActivity(this, "")
            }
        }
    }

    /**
     * [event] 收到登录成功消息直接关闭本页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuc(event: LoginSucEvent?) {
        // ThreadMode.MAIN delivers the event on the main thread, and its contents are ignored, so
        // a null event also closes the page.
        this.finish()
    }

    /**
     * 销毁时清除延迟动画
     */
    override fun onDestroy() {
        super.onDestroy()
        // If the runnable has already run, removeCallbacks finds nothing to remove; clearing the
        // field afterwards drops the reference.
        mViewBinding?.ivCharacter?.removeCallbacks(characterAnimRunnable)
        characterAnimRunnable = null
    }
}
