/*
 * Shows a small-class schedule as one or two week pages in a pager, and keeps the shared
 * classroom-jump controller pointed at this screen. loadData asks the view model for the schedule,
 * and each non-null result goes through fillData. fillData rebuilds the page fragments, builds the
 * title and optional more-menu once, and hands the chosen lesson of the current week to the
 * controller. The controller is bound in initParam and on every resume, and its receiver is
 * registered in onCreate and unregistered in onDestroy. The data is fetched again on a resume that
 * follows a pause and on an event-bus message whose what is 1.
 */
package com.gardenor.harmony

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.util.ReceiverUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.harmony.bean.ChinaTeacherSmallClassBean
import com.gardenor.harmony.bean.CourseDetail
import com.gardenor.harmony.util.JumpClassRoomController
import com.gardenor.harmony.viewmodel.ChinaTeacherSmallClassViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gardenor.harmony.databinding.ChinaTeacherSmallClassListBinding

@NBSInstrumented
@Route(path = "/harmony/ChinaSmallClassList")
class ChinaTeacherSmallClassListActivity : AbsLifecycleActivity() {
    companion object {
        const val TAG = "ChinaTeacherSmallClassListActivity"
    }

    /**
     * Holds the most recent schedule passed to fillData, which replaces it on every reload.
     */
    private var mChinaTeacherSmallClassBean = ChinaTeacherSmallClassBean()
    private var mPosition = JumpClassRoomController.STATUS_DEFAULT
    /**
     * Set in onPause and read in onResume, so the first resume after creation does not fetch
     * again, while every later resume does.
     */
    private var isPause = false

    lateinit var viewBinding: ChinaTeacherSmallClassListBinding
    lateinit var viewmodel: ChinaTeacherSmallClassViewModel
    /**
     * Shared by the adapter's getItem, getCount and getItemId, so it must be filled before
     * notifyDataSetChanged is called at the end of fillData.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf()

    private var mPopWindow: PopupWindow? = null
    lateinit var viewPager: ViewPager
    /**
     * Guards initTitleAndRightView so the title and more-menu are built only from the first
     * schedule received, and later reloads leave them as they are.
     */
    private var hasLoadTitle = false
    override fun initParam(bundle: Bundle?) {
        // Points the controller at this activity and drops any course detail it kept from an
        // earlier screen before any schedule arrives.
        JumpClassRoomController.getInstance()?.bindActivity(this)?.clearCourseDetail()
    }

    override fun getLayoutId(): Int = com.gardenor.harmony.R.layout.activity_china_tercher_small_class_list

    override fun initView(contentView: View) {
        viewBinding = ChinaTeacherSmallClassListBinding.bind(contentView)
        viewPager = viewBinding.viewPager
        ResourceUtil.setLocalizedText(viewBinding.recentTab, "harmony_xml_recent_course")
    }

    override fun loadData() {
        viewmodel = createStateful(ChinaTeacherSmallClassViewModel::class.java)
        // A null schedule is logged and ignored, so the current pages stay on screen.
        viewmodel.smallClassData.observe(this) { chinaTeacherSmallClassData: ChinaTeacherSmallClassBean? ->
            if (chinaTeacherSmallClassData == null) {
                LevelLogger.logError(TAG, "chinaTeacherSmallClassData == null")
                return@observe
            }
            fillData(chinaTeacherSmallClassData)
        }
        viewmodel.requestSmallClass()
    }

    override fun needEventBus(): Boolean = true

    /**
     * Each call builds a new adapter over a cleared fragmentList, fills the list and then notifies
     * the adapter, so a reload replaces every page rather than adding to the old ones.
     */
    private fun fillData(chinaTeacherSmallClassData: ChinaTeacherSmallClassBean) {
        fragmentList.clear()
        mChinaTeacherSmallClassBean = chinaTeacherSmallClassData
        val adapter = object : FragmentPagerAdapter(this@ChinaTeacherSmallClassListActivity.supportFragmentManager) {
            // Only two titles exist, and getPageTitle returns an empty string for any position
            // past them.
            var titles = listOf(
                ResourceUtil.getLocalizedString("study_plan_detail_learning_this_week"),
                ResourceUtil.getLocalizedString("harmony_next_week")
            )

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

            // FragmentPagerAdapter finds an existing fragment by a tag built from this id. With
            // the default position-based id, a reload would reuse the old fragment at that
            // position and never call getItem, so the identity hash gives each new instance its
            // own tag.
            override fun getItemId(position: Int): Long {
                return System.identityHashCode(fragmentList[position]).toLong()
            }

            override fun getPageTitle(position: Int): CharSequence {
                if(position >= titles.size){
                    return ""
                }
                return titles[position]
            }

            override fun notifyDataSetChanged() {
                super.notifyDataSetChanged()
            }
        }
        // The pager only detaches the pages it showed; they are removed so reloads do not keep them.
        val oldPages = supportFragmentManager.fragments.filterIsInstance<ChinaTeacherSmallClassFragment>()
        viewPager.setAdapter(adapter)
        // commitNow runs the removal at once, and the allowing-state-loss form keeps it from
        // throwing when this runs after state has been saved.
        supportFragmentManager.beginTransaction().apply { oldPages.forEach { remove(it) } }.commitNowAllowingStateLoss()
        initTitleAndRightView(chinaTeacherSmallClassData)
        // Only the current week is passed to the controller, always with the default status, even
        // when a next-week page is also shown.
        setHarmonyClassInfo(
            chinaTeacherSmallClassData.currentWeek,
            JumpClassRoomController.STATUS_DEFAULT
        )

        JumpClassRoomController.getInstance()
            ?.setDisableTips(chinaTeacherSmallClassData.aiReadingDisableTips)
        // Type 1 gives two pages, this week and next week, with the tab strip bound to the pager
        // and tab 0 selected. Any other type gives a single current-week page, with the
        // recent-course label shown instead of the tabs.
        if (chinaTeacherSmallClassData.type == 1) {
            viewBinding.tabLayout.visibility = View.VISIBLE
            viewBinding.lineView.visibility = View.VISIBLE

            val nowFragment =
                ChinaTeacherSmallClassFragment.newInstance(chinaTeacherSmallClassData.currentWeek)
            val nextFragment =
                ChinaTeacherSmallClassFragment.newInstance(chinaTeacherSmallClassData.nextWeek)
            fragmentList.add(nowFragment)
            fragmentList.add(nextFragment)
            viewBinding.tabLayout.setTabSpaceEqual(true)
            viewBinding.tabLayout.setViewPager(viewPager)
            viewBinding.tabLayout.setCurrentTab(0, true)

        } else {
            viewBinding.recentTab.visibility = View.VISIBLE
            val nowFragment =
                ChinaTeacherSmallClassFragment.newInstance(chinaTeacherSmallClassData.currentWeek)
            fragmentList.add(nowFragment)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * The receiver is registered for the action "unity.enter.class" and comes from the controller
     * singleton, so it is the same object that onDestroy unregisters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        val filter = IntentFilter("unity.enter.class")
        ReceiverUtil.registerReceiverCompat(
            this,
            JumpClassRoomController.getInstance()?.unityEnterReceiver,
            filter
        )
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The popup is dismissed before super.onDestroy, so it does not outlive its window.
     */
    override fun onDestroy() {
        dismissPopupWindow()
        super.onDestroy()
        unregisterReceiver(JumpClassRoomController.getInstance()?.unityEnterReceiver)
    }

    /**
     * Runs on the main thread, which fillData needs, because it touches views and the fragment
     * manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(msg: Message) {
        Log.i("onGetMessage", "msg.what=" + msg.what)
        if (msg.what == 1) {
            //刷新接口
            loadData()
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Binding again on each resume keeps the singleton controller pointed at this activity
        // after another screen has bound it.
        JumpClassRoomController.getInstance()?.bindActivity(this)

        if (isPause) {
            loadData()
            isPause = false
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * A null schedule or lesson list clears the controller's course detail for this type.
     * Otherwise the lesson is chosen as the inline comment below describes. For example, with
     * lessons (30, status 3), (10, status 0), (30, status 1), the third lesson is picked. If no
     * lesson has course type 30, null is passed.
     */
    fun setHarmonyClassInfo(schedule: ChinaTeacherSmallClassBean.AWeekCourse?, type: Int) {
        var harmonyClassInfo: CourseDetail? = null
        val courseDetail = schedule?.lessonList ?: run {
            JumpClassRoomController.getInstance()?.setCourseDetail(null, type)
            return
        }
        // First course-type-30 lesson with appointStatus below 2, otherwise the last course-type-30 lesson
        for (item in courseDetail) if (item.courseType == 30) {
            if (item.appointStatus < 2) {
                harmonyClassInfo = item
                break
            }
            // No break here, so when every type-30 lesson has status 2 or more, the last one wins.
            harmonyClassInfo = item
        }
        JumpClassRoomController.getInstance()?.setCourseDetail(harmonyClassInfo, type)
    }

    /**
     * If the menu list is null or empty, mPopWindow stays null, so the click handler tries to
     * build it again on each tap and shows nothing.
     */
    private fun initMorePopupWindow(chinaTeacherSmallClassBean: ChinaTeacherSmallClassBean) {
        val menuItemBeans = chinaTeacherSmallClassBean.moreMenu?.menus
        if (menuItemBeans != null && menuItemBeans.isNotEmpty()) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.popuwindow_more_menu, null)
            val ivArrow = view!!.findViewById<ImageView>(R.id.iv_arrow_top)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

            val adapter = MenuItemAdapter(this@ChinaTeacherSmallClassListActivity, menuItemBeans)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
            // Every tap closes the popup first. Only menu items of type 1 whose value is "10001"
            // or "10002" open HarmonyMoreListActivity, with that value passed as an Int.
            adapter.setClickListener { _: Int, data: Any ->
                dismissPopupWindow()
                if (data is ChinaTeacherSmallClassBean.MenuItem) {
                    if (data.type == 1) {
                        if (data.value == "10001" || data.value == "10002") {
                            HarmonyMoreListActivity.start(
                                this,
                                data.value.toInt()
                            )
                        }
                    }
                }
            }
            // Swaps the top arrow drawable to grey on press and back to white on release or
            // cancel.
            adapter.setTouchListener { action: Int ->
                if (action == MotionEvent.ACTION_DOWN) {
                    ivArrow.setImageDrawable(resources.getDrawable(R.drawable.icon_arrow_grey))
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    ivArrow.setImageDrawable(resources.getDrawable(R.drawable.icon_arrow_white))
                }
            }
            // With focusable set to true and outside touch enabled, a tap outside the popup closes
            // it.
            mPopWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            mPopWindow?.run {
                setContentView(view)
                isOutsideTouchable = true
            }
        }
    }

    // 初始化标题和右边view
    private fun initTitleAndRightView(chinaTeacherSmallClassBean: ChinaTeacherSmallClassBean) {
        // The click listener captures this first schedule, so the popup is always built from the
        // first load's menu, even after later reloads.
        if (!hasLoadTitle) {
            hasLoadTitle = true
            // 标题
            initTitle(chinaTeacherSmallClassBean.title)
            // 右边view
            val moreMenuBean = chinaTeacherSmallClassBean.moreMenu
            if (moreMenuBean != null) {
                // The right-hand text view is added only when show is 1. Otherwise the title bar
                // has no more-menu entry.
                if (moreMenuBean.show == 1) {
                    val endView = BaseTextView(this@ChinaTeacherSmallClassListActivity)
                    endView.gravity = Gravity.CENTER
                    endView.text = moreMenuBean.title
                    endView.setTextColor(Color.parseColor("#1E1E1E"))
                    mTitlebar.setRightView(endView)
                    val rightView = mTitlebar.getRightView()
                    rightView?.setOnClickListener { clickedView ->
                        NBSActionInstrumentation.onClickEventEnter(clickedView)
                        // The popup is built lazily on the first tap, and later taps toggle
                        // between showing and dismissing it.
                        if (null == mPopWindow) {
                            initMorePopupWindow(chinaTeacherSmallClassBean)
                        }
                        if (mPopWindow != null) {
                            if (mPopWindow!!.isShowing) {
                                dismissPopupWindow()
                            } else {
                                showPopupWindow()
                            }
                        }
                        NBSActionInstrumentation.onClickEventExit()
                    }
                }
            }
        }
    }

    /**
     * Both helpers check for null and for the current showing state, so they are no-ops when there
     * is no popup or it is already in the requested state.
     */
    private fun dismissPopupWindow() {
        if (mPopWindow != null && mPopWindow!!.isShowing) {
            mPopWindow!!.dismiss()
        }
    }

    private fun showPopupWindow() {
        if (mPopWindow != null && !mPopWindow!!.isShowing) {
            //设置显示的位置（targetView下的x,y位置）
            mPopWindow!!.showAsDropDown(mTitlebar.getRightView())
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // The result is forwarded to the controller after the base handling, so any permission
        // request the controller starts can be finished there.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        JumpClassRoomController.getInstance()
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
