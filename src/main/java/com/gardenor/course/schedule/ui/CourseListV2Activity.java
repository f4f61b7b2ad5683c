/*
 * Shows the paged course list through CourseListViewModel. initParam observes courseListLiveData,
 * and initView wires pull-to-refresh and load-more to loadCourseList with mCurrentPage. loadData
 * requests the current page behind the page-loading state. Each result either replaces the rows
 * (page 1) or extends mData, then hands the list to the adapter. The right title button opens the
 * history page, and every resume after the first auto-refreshes the list.
 */
package com.gardenor.course.schedule.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.CourseListBean;
import com.gardenor.course.schedule.adapter.ExpCourseListAdapter;
import com.gardenor.course.schedule.viewmodel.CourseListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表Activity（课程列表）
 */
@Route(path = "/schedule/CourseListV2")
@NBSInstrumented
public class CourseListV2Activity extends AbsLifecycleActivity {


	/**
	 * Filled by CourseListV2Activity_ViewBinding; null until ButterKnife.bind runs in initView.
	 */
	@BindView(R2.id.ptr_rv_layout)
	PtrClassicFrameLayout mPtrLayout;

	@BindView(R2.id.rv_course_list)
	ListViewFinal mRecycler;

	/**
	 * One-based page cursor shared by refresh, load-more, loadData and the observer, which reads
	 * it to tell page 1 from later pages.
	 */
	private int mCurrentPage = 1;
	private ExpCourseListAdapter mAdapter;
	private CourseListViewModel mClvm;
	/**
	 * Final, so the adapter gets the same list instance on every update; page 1 only clears its
	 * contents.
	 */
	private final List<ScheduleCourListBean.ScheduleCourBean> mData = new ArrayList<>();
	/**
	 * True from initParam until the first onResume, so only later resumes trigger an auto-refresh.
	 */
	private boolean mIsFirst;

	@Override
	public void initParam(@NonNull Bundle extras) {
		mClvm = createStateful(CourseListViewModel.class);
		mClvm.courseListLiveData.observe(this, new Observer<CourseListBean>() {
			@Override
			public void onChanged(@NonNull CourseListBean courseListBean) {
				// Ends both the pull and the load-more indicators and the page loader, whichever
				// one started the request.
				mPtrLayout.refreshComplete();
				mRecycler.finishLoadMore();
				hidePageLoading();
				// A null or empty result shows the empty page only for page 1. On later pages the
				// data is left unchanged and the page steps back, so the next load-more asks for it
				// again.
				if (courseListBean == null || CollectionUtils.isEmpty(courseListBean.list)) {
					if (mCurrentPage == 1) {
						showPageEmptyContent(ResUtils.getLocalizedString("tab_square_empty"));
					} else {
						mCurrentPage--;
					}
				} else {
					if (mCurrentPage == 1) {
						mData.clear();
					}
					mData.addAll(courseListBean.list);
					mAdapter.setData2(mData);
					// Load-more turns off once the cursor reaches totalPage, for example page 2 of
					// 2. It is left as it was when a page comes back empty.
					mRecycler.setHasLoadMore(mCurrentPage >= courseListBean.totalPage ? false : true);
					mAdapter.notifyDataSetChanged();
				}
			}
		});
		mIsFirst = true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_list_course_v2;
	}

	@Override
	public void initView(@NonNull View rootView) {
		initTitle(R.drawable.ic_back_black, getRString("course_list_title"), getRString("tab_course_class_history"));
		// Bottom list padding of 24 dp on large screens and 16 dp otherwise, converted to pixels.
		int bottomPadding = DensityUtil.dipToPx(DensityUtil.isLargeScreen(this) ? 24.0F : 16.0F);
		// Binding must come before the listeners below, because it is what fills mPtrLayout and
		// mRecycler.
		ButterKnife.bind(this, rootView);
		mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				mCurrentPage = 1;
				mClvm.loadCourseList(mCurrentPage);
			}
		});
		mAdapter = new ExpCourseListAdapter(this);
		mRecycler.setHasLoadMore(true);
		mRecycler.setPaddingRelative(0, 0, 0, bottomPadding);
		mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// Advanced before the request; an empty result makes the observer step it back.
				mCurrentPage++;
				mClvm.loadCourseList(mCurrentPage);
			}
		});
		mRecycler.setAdapter(mAdapter);
	}

	@Override
	public void onClickRight() {
		PageRouterUtil.openCourseHistoryV2(this);
	}

	@Override
	public void loadData() {
		showPageLoading();
		// Requests whatever page the cursor holds, which is 1 unless an earlier load moved it.
		mClvm.loadCourseList(mCurrentPage);
	}

	@Override
	public void onRetry() {
		super.onRetry();
		// Retry reloads through the same path, showing the page loader again.
		loadData();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		// Later resumes refresh from page 1 through the pull header. The null check skips this if
		// the views were never bound.
		if (!mIsFirst && mPtrLayout != null) {
			mPtrLayout.autoRefresh();
		}
		if (mIsFirst) {
			mIsFirst = false;
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public boolean needEventBus() {
		// This page takes no event-bus events, unlike the history page.
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}




	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}




	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this);
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}


	@Override
	public void onStart() {
		NBSAppInstrumentation.activityStartBeginIns(this);
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}


	@Override
	public void onStop() {
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
	}


}
