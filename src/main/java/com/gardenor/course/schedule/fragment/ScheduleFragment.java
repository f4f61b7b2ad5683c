/*
 * Shows a paged list of scheduled courses with pull-to-refresh and load-more. Pull-to-refresh
 * resets mCurrentPage to 1 and load-more increments it; each then asks the CourseListViewModel
 * passed in through setViewModel for that page. One LiveData observer receives each result,
 * replaces or extends mData, updates the adapter and decides whether more pages remain.
 * setViewModel must run before initParam, since initParam returns without observing while mClvm is
 * null. onResume, onHiddenChanged and onRetry all go through doLoadData, which calls autoRefresh
 * only while the fragment is shown and its views are bound.
 */
package com.gardenor.course.schedule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.CourseListBean;
import com.gardenor.course.schedule.adapter.ScheduleListAdapter;
import com.gardenor.course.schedule.ui.EmptyStateView;
import com.gardenor.course.schedule.viewmodel.CourseListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约课
 */
public class ScheduleFragment extends BaseFragment {

    @BindView(R2.id.ptr_rv_layout)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R2.id.rv_course_list)
    ListViewFinal mRecycler;
    private ScheduleListAdapter mAdapter;
    private CourseListViewModel mClvm;
    /**
     * The page last requested; it starts at 1 and is stepped back when a later page comes back
     * empty.
     */
    private int mCurrentPage = 1;
    /**
     * Rows from all loaded pages; the same list object is handed to the adapter on every update.
     */
    private final List<ScheduleCourListBean.ScheduleCourBean> mData = new ArrayList<>();
    /**
     * Optional; every use of it is null-checked.
     */
    EmptyStateView listListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    public void initParam(@NonNull Bundle bundle) {
        if (mClvm == null) {
            return;
        }
        // Removing earlier observers first means a repeated initParam cannot register a second
        // callback that would add each page twice.
        mClvm.courseListLiveData.removeObservers(this);
        mClvm.courseListLiveData.observe(this, new Observer<CourseListBean>() {
            @Override
            public void onChanged(@NonNull CourseListBean bean) {
                // Whatever the result, the list layout is shown again and both the refresh and
                // load-more spinners are stopped before the data is checked.
                mPtrLayout.setVisibility(View.VISIBLE);
                mPtrLayout.refreshComplete();
                mRecycler.finishLoadMore();
                if (listListener != null) {
                    listListener.showContent();
                }
                // An empty result changes the screen only on page 1. On later pages it steps the
                // page counter back and turns load-more off, leaving the list as it was.
                if (bean == null || CollectionUtils.isEmpty(bean.list)) {
                    if (mCurrentPage == 1) {
                        mPtrLayout.setVisibility(View.GONE);
                        if (listListener != null) {
                            listListener.showEmpty();
                        }
                        // On page 1 the message depends on network state: the empty-content image
                        // when a network is available, the no-internet image when it is not.
                        if (NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext())) {
                            showPageError(R.drawable.icon_empty_content, ResourceUtil.getLocalizedString("schedule_soontab_null"));
                        } else {
                            showPageEmpty(R.drawable.icon_no_internet, ResourceUtil.getLocalizedString("net_error_check_setting"));
                        }
                    } else {
                        mCurrentPage--;
                        mRecycler.setHasLoadMore(false);
                    }
                    return;
                }
                // A page-1 result replaces the list, so a refresh drops earlier pages; later pages
                // are appended.
                if (mCurrentPage == 1) {
                    mData.clear();
                }
                mData.addAll(bean.list);
                mAdapter.setData(mData);
                // E.g. with totalPage 3, load-more stays on after page 2 and turns off after page
                // 3.
                mRecycler.setHasLoadMore(mCurrentPage < bean.totalPage);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView(@NonNull View contentView) {
        ButterKnife.bind(this, contentView);
        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mClvm != null) {
                    mCurrentPage = 1;
                    mClvm.loadCourseList(mCurrentPage);
                }
            }
        });
        mAdapter = new ScheduleListAdapter(getActivity());
        // Load-more starts enabled; the observer then sets it from totalPage after each result.
        mRecycler.setHasLoadMore(true);
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (mClvm != null) {
                    mCurrentPage++;
                    mClvm.loadCourseList(mCurrentPage);
                }
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        // Fetches only while nothing is held; with data already present it just shows the content
        // state and keeps mCurrentPage as it is.
        if (mClvm != null && mData.isEmpty()) {
            mClvm.loadCourseList(mCurrentPage);
        } else {
            if (listListener != null) {
                listListener.showContent();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        doLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        doLoadData();
    }

    @Override
    public void onRetry() {
        doLoadData();
    }

    private void doLoadData() {
        // mPtrLayout is null before the views are bound and after unbinding, so lifecycle calls
        // made then are dropped.
        if (mPtrLayout == null || isHidden()) {
            return;
        }
        mPtrLayout.autoRefresh();
    }

    public void setViewModel(CourseListViewModel vm) {
        mClvm = vm;
    }

    public void registerListener(EmptyStateView emptyStateView) {
        this.listListener = emptyStateView;

    }
}
