/*
 * Runs a picker where the user chooses an age, then possibly a learning purpose, then an English
 * level, and submits the three choices. The view model loads an option bean, and fillData keeps
 * its step titles, option lists and rule map before showing step 1. Each grid tap is posted
 * through a weak main-thread handler with a 100 ms delay, and dealHandlerMessage records the
 * choice and moves to the next step. The rule map turns a chosen option's key into a key of the
 * option map, which gives the next step's list; when the age leads to no first key, the purpose
 * step is skipped. A non-null submit result stores the ext flag, opens the bean's jump URL and
 * finishes the activity.
 */
package com.gardenor.bespoke.ui.testcourse

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.common.utils.UserPrefs
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ImageLoader2
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.bespoke.R
import com.gardenor.bespoke.adapter.ExperienceOptionAdapter
import com.gardenor.bespoke.bean.ExperienceCourseOptionBean
import com.gardenor.bespoke.bean.ExperienceOptionItemBean
import com.gardenor.bespoke.viewmodel.ExperienceViewModel
import com.gardenor.bespoke.databinding.ReceiveExperienceCourseBinding
import app.statusbar.StatusBarUtil
import java.lang.ref.WeakReference

@NBSInstrumented
@Route(path = "/bespoke/ReceiveExperienceCourse")
class ReceiveExperienceCourseActivity : AbsLifecycleActivity(), AdapterView.OnItemClickListener {
    private lateinit var viewBinding: ReceiveExperienceCourseBinding
    private var mViewModel: ExperienceViewModel? = null
    /**
     * Holds one of STEP_1 to STEP_3; it decides which selection a tap fills and where the back
     * icon goes.
     */
    private var currStep = STEP_1
    /**
     * The list the grid shows; refreshOptionData clears and refills it, so a tapped position
     * indexes into it.
     */
    private var optionBeanList = ArrayList<ExperienceOptionItemBean>()
    private var mMap: HashMap<String, ExperienceCourseOptionBean>? = null
    /**
     * Three empty placeholders keep the reads of indexes 0, 1 and 2 in fillData and the showStep
     * methods in range until loaded data replaces them.
     */
    private var optionTitleList = arrayListOf("", "", "")
    private var optionDesList = arrayListOf("", "", "")
    private lateinit var mAdapter: ExperienceOptionAdapter
    /**
     * optionMap holds option lists by rule result; ruleMap maps an option's key to a key of
     * optionMap.
     */
    private var optionMap: MutableMap<String, ArrayList<ExperienceOptionItemBean>>? = null
    private var ruleMap: MutableMap<String, String>? = null
    private var mOptionBean: ExperienceCourseOptionBean? = null
    private var ageOption: ExperienceOptionItemBean? = null
    private var targetOption: ExperienceOptionItemBean? = null
    private var levelOption: ExperienceOptionItemBean? = null
    /**
     * True when the chosen age has a purpose step; it sets the step numbering, the key step 3
     * looks up and the target of the back icon.
     */
    private var hasTargetOption = true

    /**
     * 处理点击逻辑
     */
    private fun dealHandlerMessage(message: Message) {
        // obj carries the grid position boxed as an Int by onItemClick.
        if (message.what == MSG_NEST_STEP) {
            val selectId = message.obj as Int
            // Positions past the current list are dropped, since the list can be refilled before
            // the delayed message arrives.
            if (selectId >= optionBeanList.size) {
                return
            }
            when (currStep) {
                STEP_1 -> {
                    ageOption = optionBeanList[selectId]
                    // Example: age key "a" maps through ruleMap to "r"; if optionMap["r"] starts
                    // with a non-empty key, step 2 follows, otherwise targetOption is cleared so
                    // the submit sends no purpose and step 3 looks up by the age key.
                    var rKey = ruleMap?.get(ageOption?.key)
                    val list = optionMap?.get(rKey)
                    val nextLevelOneId = list?.get(0)?.key
                    if (!TextUtils.isEmpty(nextLevelOneId)) {
                        hasTargetOption = true
                        showStep2()
                    } else {
                        hasTargetOption = false
                        targetOption = null
                        showStep3()
                    }

                    ageOption?.apply {
                        AppLog.info("年龄 >>>> $text")
                        val map = HashMap<String, String>()
                        map["Age"] = text
                        DataCollect.onClickEvent(applicationContext, "CK_HWAPPFT_SelectAge", map)
                    }
                }

                STEP_2 -> {
                    targetOption = optionBeanList[selectId]
                    targetOption?.apply {
                        AppLog.info("学习目的 >>>> $text")
                        val map = HashMap<String, String>()
                        map["Reason"] = text
                        DataCollect.onClickEvent(applicationContext, "CK_HWAPPFT_LearnPurpose", map)
                    }
                    showStep3()
                }

                STEP_3 -> {
                    levelOption = optionBeanList[selectId]
                    // The next button stays disabled after showStep3 until a level is tapped.
                    viewBinding.nextStepButton.isEnabled = true
                    levelOption?.apply {
                        AppLog.info("英语水平 >>>> $text")
                        val map = HashMap<String, String>()
                        map["Level"] = text
                        DataCollect.onClickEvent(applicationContext, "CK_HWAPPFT_EnglishLevel", map)
                    }
                }
            }
        }
    }

    /**
     * 填充数据
     */
    private fun fillData(option: ExperienceCourseOptionBean?) {
        // Called from the observer with each loaded value; null leaves the error page, from which
        // onRetry reloads.
        hidePageLoading()
        if (option == null) {
            showPageErrorDefault()
            return
        }
        mOptionBean = option
        // Both lists are replaced only when title, stepInfoList and stepDescList are all non-null;
        // otherwise the placeholders remain.
        option.title?.let {
            it.stepInfoList?.apply {
                it.stepDescList?.let { list ->
                    optionTitleList = this
                    optionDesList = list
                }
            }
        }

        optionMap = option.option
        ruleMap = option.rule

        // GlobalParams.isLocked picks the ipadPic image over pic; the drawable is shown as
        // placeholder.
        val picUrl = if (GlobalParams.isLocked) option.ipadPic else option.pic
        ImageLoader2.loadImageWithPlaceholder(applicationContext, picUrl, viewBinding.topBackground, R.drawable.bg_receive_experience_course)
        viewBinding.ageText.text = optionTitleList[0]
        viewBinding.targetText.text = optionTitleList[1]
        viewBinding.levelText.text = optionTitleList[2]
        viewBinding.optionTitleText.text = "1.${optionDesList[0]}"
        // Fills the grid with startAge; refreshOptionData does nothing while optionMap is null.
        refreshOptionData(STEP_1)
    }

    override fun getLayoutId(): Int = R.layout.activity_receive_experience_course

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentFullscreen(window)
        super.onCreate(savedInstanceState)
    }

    override fun initParam(intent: Bundle?) {
        // With the ext flag already set, the page opens the reportText web page and finishes
        // before any view model or observer is created.
        if (UserPrefs.hasExtFlag()) {
            PageRouterUtil.openWebPage(applicationContext, GlobalParams.reportText, "")
            finish()
            return
        }
        mViewModel = createStateful(ExperienceViewModel::class.java)
        mViewModel?.experienceCourseOptions?.observe(this) { fillData(it) }
        // Any non-null result writes "y" under "ext" in the "UserInfo" prefs, then opens the
        // jumpUrl of the loaded bean.
        mViewModel?.experienceResult?.observe(this) { subResult ->
            subResult?.let {
                // 更新ext标识
                SpUtil.putString("UserInfo", "ext", "y")
                PageRouterUtil.openWebPage(applicationContext, mOptionBean?.jumpUrl, "")
                finish()
            }
        }
    }

    override fun initView(view: View) {
        DataCollect.onPvEvent(applicationContext, "PG_HWAPPFT_FrontPage")
        showTitle(false)
        viewBinding = ReceiveExperienceCourseBinding.bind(view)
        viewBinding.titleText.text = ResourceUtil.getLocalizedString("experience_title")
        viewBinding.rightText.text = ResourceUtil.getLocalizedString("experience_no_receive")
        viewBinding.nextStepButton.text = ResourceUtil.getLocalizedString("experience_select_time")
        viewBinding.ageText.isSelected = true
        viewBinding.step1Text.isSelected = true
        // One grid serves all three steps; the showStep methods change its columns and refill its
        // adapter.
        viewBinding.ageGrid.onItemClickListener = this
        listOf(viewBinding.leftIcon, viewBinding.rightText, viewBinding.step1Layout, viewBinding.step2Layout, viewBinding.nextStepButton)
            .forEach { it.setOnClickListener(this) }
        mAdapter = ExperienceOptionAdapter(this)
        viewBinding.ageGrid.adapter = mAdapter
    }

    override fun loadData() {
        showPageLoading()
        mViewModel?.loadExperienceCourseOptions()
    }

    /**
     * Holds the activity weakly so queued delayed messages don't keep it alive; if it has been
     * collected the message is ignored.
     */
    class WeakHandler(activity: ReceiveExperienceCourseActivity) : Handler(Looper.getMainLooper()) {
        private val mRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = mRef.get()
            activity?.dealHandlerMessage(msg)
        }
    }

    /**
     * Lazy, so the handler is built on the first grid tap.
     */
    private val weakHandler: WeakHandler by lazy { WeakHandler(this) }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_left -> onBackLastStep(currStep)

            R.id.tv_right -> {
                DataCollect.onClickEvent(applicationContext, "CK_HWAPPFT_Skip")
                finish()
            }

            // Step headers only move backward: step 1 is reachable from step 2 or 3, and step 2
            // only from step 3.
            R.id.ll_step1 -> {
                if (viewBinding.step2Text.isSelected) {
                    showStep1()
                } else if (viewBinding.step3Text.isSelected) {
                    showStep1()
                }
            }

            R.id.ll_step2 -> {
                if (viewBinding.step3Text.isSelected) {
                    showStep2()
                }
            }

            R.id.btn_next_step -> updateExtInfo()
        }
        // The base class still receives every click after the cases above.
        super.onClick(v)
    }

    /**
     * 返回上一步
     */
    private fun onBackLastStep(origin: Int) {
        if (currStep == STEP_2) {
            showStep1()
        } else if (currStep == STEP_3) {
            if (hasTargetOption) {
                showStep2()
            } else {
                showStep1()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The tapped item is highlighted at once, while the step change waits 100 ms on the
        // handler.
        mAdapter.selectItem(position)
        val message = Message.obtain()
        message.what = MSG_NEST_STEP
        message.obj = position
        weakHandler.sendMessageDelayed(message, 100)
    }

    private fun refreshOptionData(stepType: Int) {
        // Before options load there is nothing to show.
        optionMap ?: return
        optionBeanList.clear()
        when (stepType) {
            STEP_1 -> {
                optionBeanList.addAll(mOptionBean!!.startAge)
            }

            STEP_2 -> {
                var rKey = ruleMap?.get(ageOption?.key)
                val ol = optionMap?.get(rKey)
                ol ?: return
                optionBeanList.addAll(ol)
            }

            STEP_3 -> {
                // Step 3's list is keyed by the purpose when that step exists, else by the age,
                // e.g. purpose key "p" maps through ruleMap to "q" and optionMap["q"] fills the
                // grid.
                var prevOptionId = ageOption?.key
                if (hasTargetOption) {
                    prevOptionId = targetOption?.key
                }
                val rKey = ruleMap?.get(prevOptionId)
                val list = optionMap?.get(rKey)
                list?.let { optionBeanList.addAll(it) }
            }
        }
        // The adapter is given the refilled list for every step that reaches here.
        mAdapter.updateOptions(optionBeanList)
    }

    /**
     * Clears every step-2 and step-3 highlight, hides the back, skip and next controls, restores
     * the three-step layout and uses four columns; earlier selections stay until new taps
     * overwrite them.
     */
    private fun showStep1() {
        viewBinding.leftIcon.visibility = View.GONE
        viewBinding.rightText.visibility = View.GONE
        viewBinding.step2Text.isSelected = false
        viewBinding.step3Text.isSelected = false
        viewBinding.targetText.isSelected = false
        viewBinding.levelText.isSelected = false
        viewBinding.dashLine1.isSelected = false
        viewBinding.dashLine2.isSelected = false
        viewBinding.nextStepButton.visibility = View.GONE

        viewBinding.step2Layout.visibility = View.VISIBLE
        viewBinding.step3Text.text = "3"
        viewBinding.dashLineCenter.visibility = View.GONE
        viewBinding.dashLine1.visibility = View.VISIBLE
        viewBinding.dashLine2.visibility = View.VISIBLE
        viewBinding.optionTitleText.text = "1.${optionDesList[0]}"
        currStep = STEP_1
        viewBinding.ageGrid.numColumns = NUM_COLUMNS_4
        refreshOptionData(currStep)
    }

    /**
     * Re-highlights the first dash line and step 2, clears step-3 state and switches to one
     * column.
     */
    private fun showStep2() {
        viewBinding.step3Text.text = "3"
        viewBinding.step3Text.isSelected = false
        viewBinding.nextStepButton.visibility = View.GONE
        viewBinding.levelText.isSelected = false

        viewBinding.step2Layout.visibility = View.VISIBLE
        viewBinding.dashLine1.visibility = View.VISIBLE
        viewBinding.dashLine2.visibility = View.VISIBLE
        viewBinding.dashLineCenter.visibility = View.GONE

        viewBinding.dashLine1.isSelected = true
        viewBinding.optionTitleText.text = "2.${optionDesList[1]}"
        viewBinding.dashLine2.isSelected = false
        viewBinding.step2Text.isSelected = true
        viewBinding.targetText.isSelected = true

        viewBinding.leftIcon.visibility = View.VISIBLE
        viewBinding.rightText.visibility = View.VISIBLE
        viewBinding.ageGrid.numColumns = NUM_COLUMNS_1
        currStep = STEP_2
        refreshOptionData(currStep)
    }

    /**
     * Without a purpose step, step 3 is relabelled "2", the step 2 header and both side dash lines
     * are hidden and the centre line is shown instead.
     */
    private fun showStep3() {
        if (hasTargetOption) {
            viewBinding.dashLine2.isSelected = true
            viewBinding.optionTitleText.text = "3.${optionDesList[2]}"
        } else {
            viewBinding.step3Text.text = "2"
            viewBinding.step2Layout.visibility = View.GONE
            viewBinding.dashLine1.visibility = View.GONE
            viewBinding.dashLine2.visibility = View.GONE
            viewBinding.dashLineCenter.visibility = View.VISIBLE
            viewBinding.dashLineCenter.isSelected = true
            viewBinding.optionTitleText.text = "2.${optionDesList[2]}"
        }

        viewBinding.leftIcon.visibility = View.VISIBLE
        viewBinding.rightText.visibility = View.VISIBLE

        // The next button appears but stays disabled until dealHandlerMessage records a level.
        viewBinding.nextStepButton.visibility = View.VISIBLE
        viewBinding.nextStepButton.isEnabled = false
        viewBinding.step3Text.isSelected = true
        viewBinding.levelText.isSelected = true
        currStep = STEP_3
        viewBinding.ageGrid.numColumns = NUM_COLUMNS_1
        refreshOptionData(currStep)
    }

    /**
     * 更新用户信息extflag
     */
    private fun updateExtInfo() {
        DataCollect.onClickEvent(applicationContext, "CK_HWAPPFT_NextChosetime")
        mViewModel?.submitExperienceOptions(ageOption, targetOption, levelOption)
    }

    /**
     * Reloads the options the same way as loadData; fillData hides the loading page again.
     */
    override fun onRetry() {
        super.onRetry()
        showPageLoading()
        mViewModel?.loadExperienceCourseOptions()
    }

    companion object {
        /**
         * Steps and the message code share one base, giving 10001 to 10003 for the steps and 10004
         * for the message.
         */
        private const val MSG_BASE = 10000
        private const val NUM_COLUMNS_4 = 4
        private const val NUM_COLUMNS_1 = 1
        const val STEP_1 = MSG_BASE + 1
        const val STEP_2 = MSG_BASE + 2
        const val STEP_3 = MSG_BASE + 3
        const val MSG_NEST_STEP = MSG_BASE + 4
    }
}
