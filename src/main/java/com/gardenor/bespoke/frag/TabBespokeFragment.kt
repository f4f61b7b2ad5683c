/*
 * Hosts one of two child fragments in fl_tab_bespoke_container, chosen by a style that the server
 * returns. Each onResume quietly requests query_appoint_show_style. Code 10000 yields res.style;
 * any other code yields style 0. launchNewFrag then shows StudyPlanFragment for STYLE_PLAN and
 * TabBespokeFragmentOld for every other style, reusing an existing instance found by tag. It
 * records curStyle, which getCurrentFragment uses to forward activity results, hidden changes and
 * filter jumps to the child on screen.
 */
package com.gardenor.bespoke.frag

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import network.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.ui.BaseFragment
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.QueryTeacherParams

class TabBespokeFragment : AbsLifecycleFragment() {
    /**
     * Stays -1 until a launch succeeds, and while it does, getCurrentFragment returns null.
     */
    private var curStyle = -1

    var tabIndex = ""
    /**
     * Along with time, passed into the booking fragment on each launch of that style.
     */
    var date = ""
    var time = ""
    /**
     * When true, it is cleared through setBespokeParamsDefault after the booking fragment is
     * chosen.
     */
    var hasAssignTab = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_bespoke
    }

    override fun initParam(bundle: Bundle?) {

    }

    override fun initView(view: View?) {

    }

    override fun loadData() {
    }

    private fun getData() {
        getData(true)
    }

    private fun getData(showLoading: Boolean) {
        if (showLoading) {
            showPageLoading()
        }
        val url = ApiConfig.userCenterBaseUrl + "userprofile/v1/student/learning_plan/query_appoint_show_style"
        val hashMap = HashMap<String, String>()
        hashMap["stu_id"] = GlobalParams.lastMessage
        hashMap["appkey"] = GlobalParams.appType
        HttpClientManager.newRequest(url).params(hashMap).execute(object : StringCallback() {
            override fun onSuccessBiz(result: String) {
                hidePageLoading()
                val obj = JSON.parse(result)
                obj as JSONObject
                val code = obj.getIntValue("code")
                // A non-10000 code falls back to style 0, so the booking fragment is shown rather
                // than an error.
                if (code != 10000) {
                    launchNewFrag(0)
                } else {
                    val jResponse = obj.getJSONObject("res")
                    val style = jResponse.getIntValue("style")
                    launchNewFrag(style)
                }
            }

            override fun onErrorBiz(errorCode: Int, errorMsg: String?) {
                // Shows the default error page; onRetry then reloads with the page loader.
                showPageErrorDefault()
            }
        })
    }


    /**
     * 填充Fragment
     *
     * @param style 新界面的样式编号
     * (1:学习计划,
     * 其他:预约课程)
     */
    private fun launchNewFrag(style: Int) {
        // Stored before the transaction, so it changes even if the swap below throws.
        GlobalParams.selectPosition = style
        try {

            //检测是否已存在fragment,否则直接填充
            var fragmentOld = childFragmentManager.findFragmentByTag(fragTagOld)
            var fragmentPlan = childFragmentManager.findFragmentByTag(fragTag)

            if (style == STYLE_PLAN) {
                //学习计划
                if (fragmentPlan == null) {
                    fragmentPlan = StudyPlanFragment()
                }
                val tran = childFragmentManager.beginTransaction()
                // commitNow makes the child findable by tag at once; the state-loss variant lets
                // this run from a network callback after state has been saved.
                tran.replace(R.id.fl_tab_bespoke_container, fragmentPlan, fragTag).commitNowAllowingStateLoss()

            } else {
                //使用预约课程
                if (fragmentOld == null) {
                    val bundle = Bundle()
                    bundle.putInt("style", style)
                    bundle.putString("date", date)
                    bundle.putString("time", time)
                    fragmentOld = TabBespokeFragmentOld()
                    fragmentOld.arguments = bundle
                } else {
                    (fragmentOld as TabBespokeFragmentOld).date = date
                    fragmentOld.time = time
                    fragmentOld.onResume()
                }
                if (hasAssignTab) {
                    setBespokeParamsDefault()
                }
                val tran = childFragmentManager.beginTransaction()
                tran.replace(R.id.fl_tab_bespoke_container, fragmentOld, fragTagOld).commitNowAllowingStateLoss()
            }
            // Updated only when the transaction did not throw, so getCurrentFragment keeps
            // pointing at the last child that was shown.
            curStyle = style

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getCurrentFragment(): BaseFragment? {
        if (curStyle == -1) return null

        return if (curStyle == STYLE_PLAN) {
            val fragment = childFragmentManager.findFragmentByTag(fragTag)
            if (fragment is BaseFragment) fragment else null
        } else {
            val fragment = childFragmentManager.findFragmentByTag(fragTagOld)
            if (fragment is BaseFragment) fragment else null
        }
    }

    /**
     * 跳转到标签过滤
     */
    fun jumpToEuroFragmentWithFiltering(filter: QueryTeacherParams) {
        // Forwards the filter only while the booking fragment is current; with the study plan
        // shown it does nothing.
        if (getCurrentFragment() is TabBespokeFragmentOld) {
            (getCurrentFragment() as TabBespokeFragmentOld).jumpToEuroFragmentWithFiltering(filter)
        }
    }

    fun setBespokeParamsDefault(){
        hasAssignTab = false
        tabIndex=""
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        getCurrentFragment()?.onHiddenChanged(hidden)
    }

    /**
     * Refreshes the style on every resume without the page loader, which can swap the child each
     * time.
     */
    override fun onResume() {
        //覆盖此方法
        getData(false)
        super.onResume()
    }

    override fun onRetry() {
        super.onRetry()
        getData()
    }

    companion object {
        /**
         * These tags find the study-plan child (fragTag) and the booking child (fragTagOld);
         * STYLE_PLAN is the one style that selects the study plan.
         */
        const val fragTag = "planBook_tag"
        const val fragTagOld = "bespoke_tag"
        const val STYLE_PLAN: Int = 1
    }
}
