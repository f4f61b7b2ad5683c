/*
 * Shows a paged, pull-to-refresh list of pending lessons. initParam creates and observes the view
 * model, initView wires the refresh and load-more listeners, and loadData requests page 1 behind a
 * page loading indicator. Each response from the view model's LiveData ends the loading
 * indicators, creates the adapter once or refreshes it, and enables load-more while the current
 * page is below the total page count. The remaining overrides wrap lifecycle, touch and key events
 * with instrumentation calls around the superclass call.
 */
package com.gardenor.course.schedule.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout
import com.gardenor.course.R
import com.gardenor.course.R2
import com.gardenor.course.bean.CourseListBean
import com.gardenor.course.schedule.adapter.ScheduleListAdapter
import com.gardenor.course.schedule.viewmodel.MoreLessonsViewModel

/**
 * @Description 待排课列表
 */
@Route(path = "/schedule/MoreLessons")
class MoreLessonsActivity : AbsLifecycleActivity() {

    @BindView(R2.id.ptr_layout)
    lateinit var mPtrLayout: PtrClassicFrameLayout

    @BindView(R2.id.my_listview)
    lateinit var mListView: ListViewFinal

    private var mViewModel: MoreLessonsViewModel? = null
    private var mAdapter: ScheduleListAdapter? = null

    /**
     * One-based page number shared by the initial load, pull-to-refresh and load-more; the
     * observer compares it with totalPage.
     */
    private var mCurrentPage = 1

    override fun getLayoutId() = R.layout.activity_more_lessons

    override fun initParam(bundle: Bundle?) {
        mViewModel = createStateful(MoreLessonsViewModel::class.java)
        // Each emission ends both the pull-to-refresh and the load-more states, because either one
        // may have triggered the request.
        mViewModel?.getCourseListData()?.observe(this, Observer<CourseListBean> {
            hidePageLoading()
            mPtrLayout.refreshComplete()
            mListView.onLoadMoreComplete()
            if (mAdapter == null) {
                // The adapter is built only from the first emission's list; later emissions call
                // notifyDataSetChanged and do not hand the adapter a new list.
                mAdapter = ScheduleListAdapter(this, it.mListDatas)
                mListView.adapter = mAdapter
            } else {
                mAdapter?.notifyDataSetChanged()
            }
            // For example, page 2 with totalPage 3 keeps load-more enabled, while page 3 with
            // totalPage 3 disables it.
            mListView.setHasLoadMore(mCurrentPage < it.totalPage)
        })
    }

    override fun initView(contentView: View) {
        initTitle(getRString("course_more_lesson_pending"))
        ButterKnife.bind(this)
        mPtrLayout.setOnRefreshListener(object : OnPtrRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Refresh goes back to page 1 so that later load-more requests count up from the
                // first page again.
                mCurrentPage = 1
                mViewModel?.loadCourseList(mCurrentPage)
            }
        })
        mListView.setOnLoadMoreListener {
            // Advances the page before requesting it, so the observer's totalPage check sees the
            // page just loaded.
            mCurrentPage++
            mViewModel?.loadCourseList(mCurrentPage)
        }
    }

    override fun loadData() {
        showPageLoading()
        mViewModel?.loadCourseList(mCurrentPage)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // The begin and end calls bracket super.onCreate so the timed span covers the base class
        // setup; the other lifecycle overrides follow the same pattern.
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
