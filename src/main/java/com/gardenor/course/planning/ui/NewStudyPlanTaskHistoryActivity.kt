/*
 * Shows a plan's task completion history as two ViewPager pages, week and month, under a tab
 * strip. loadData creates a StudyPlanViewModel and observes two LiveData streams. The history
 * stream rebuilds the whole pager through fillData. The task stream triggers a refetch of history
 * each time it emits a non-null value. The first fetch is started directly at the end of loadData,
 * and the event subscriber only logs.
 */
package com.gardenor.course.planning.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.course.R
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean
import com.gardenor.course.planning.viewmodel.StudyPlanViewModel
import com.gardenor.course.databinding.TaskHistoryBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 任务完成历史->
 * 计划
 */
@Route(path = "/planning/NewStudyPlanTaskHistoryActivity")
class NewStudyPlanTaskHistoryActivity:AbsLifecycleActivity() {
    lateinit var viewBinding:TaskHistoryBinding
    lateinit var viewPager:ViewPager

    /**
     * Starts as an empty bean and is replaced on each fillData call.
     */
    private var mNewStudyPlanHistoryBean = NewStudyPlanHistoryBean()

    /**
     * Read live by the pager adapter's getCount and getItem, so fragments added after the adapter
     * is attached still show up once it is notified.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    lateinit var viewmodel: StudyPlanViewModel

    override fun initParam(bundle: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_study_plan_task_history
    }

    override fun initView(contentView: View) {
        viewBinding = TaskHistoryBinding.bind(contentView)
        viewPager = viewBinding.viewPager
        initTitle(R.drawable.ic_back_black,getRString("study_plan_target_history_title"),"")
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(),
            "PG_NEWSTUDYPLAN_HISTORY"
        )
    }

    override fun loadData() {
        viewmodel = createStateful(StudyPlanViewModel::class.java) as StudyPlanViewModel

        viewmodel.historyLiveData.observe(this) {
            // A null history is only logged, and the pager keeps whatever it last showed.
            if (it == null) {
                LevelLogger.logError(
                    TAG,
                    "NewStudyPlanHistoryBean == null"
                )
            } else {
                fillData(it)
            }
        }
        viewmodel.taskLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            // Each non-null task update leads to a new history fetch, and that result rebuilds the
            // pager through fillData.
            viewmodel.fetchHistory()
        }
        viewmodel.fetchHistory()
    }
    override fun needEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyPlanTaskEvent(event: NewStudyPlanHistoryBean.StudyPlanTaskBean) {
        if (event.cmd == 10001) {
            AppLog.info( "onStudyPlanTaskEvent >>> ")
        }
    }

    private fun fillData(mNewStudyPlanHistoryBean: NewStudyPlanHistoryBean) {
        // Every rebuild starts from an empty list and creates a new adapter and new fragments.
        fragmentList.clear()
        this.mNewStudyPlanHistoryBean = mNewStudyPlanHistoryBean

        val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            var titles: List<String> = mutableListOf(
                getRString("study_plan_target_history_week"),
                getRString("study_plan_target_history_month")
            )

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(i: Int): Fragment {
                return fragmentList[i]
            }

            override fun getItemId(position: Int): Long {
                // Derived from the fragment's hashCode, so fragments created in a later rebuild
                // get new ids; with position-based ids, FragmentPagerAdapter would reuse the
                // fragments it cached under those ids instead.
                return fragmentList[position].hashCode().toLong()
            }

            override fun getPageTitle(i: Int): CharSequence {
                // Only two titles exist, so any position from 2 upward gets an empty title.
                return if (titles.size <= i) "" else titles[i]
            }

            override fun notifyDataSetChanged() {
                super.notifyDataSetChanged()
            }
        }
        // Attached while fragmentList is still empty (count 0); the two fragments are added below.
        viewPager.adapter = adapter
        viewBinding.llTab.visibility = View.VISIBLE
        viewBinding.vLine.visibility = View.VISIBLE
        val weekFragment =
            NewStudyPlanTaskHistoryFragment.newInstance(
                mNewStudyPlanHistoryBean.weekHistoryList
            )
        val monthFragment =
            NewStudyPlanTaskHistoryFragment.newInstance(
                mNewStudyPlanHistoryBean.monthHistoryList
            )
        fragmentList.add(weekFragment)
        fragmentList.add(monthFragment)
        viewBinding.llTab.setTabSpaceEqual(true)
        // Bound after both fragments are in the list, when getCount already reports 2.
        viewBinding.llTab.setViewPager(viewPager)
        viewBinding.llTab.setCurrentTab(0, true)
        // Tells the ViewPager that its count changed from 0 to 2, so the week and month pages are
        // created.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val TAG = "NewStudyPlanTaskHistoryActivity"
    }
}
