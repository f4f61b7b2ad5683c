/*
 * Shows past award lists page by page in a load-more list. init requests page 1 through the view
 * model, and each load-more raises mCurrentPage before asking for that page. Every result that
 * arrives on pageData stops the loading animation, ends the load-more state and goes to fillData.
 * fillData chooses between an error hint, an empty hint and appending rows. It clears the adapter
 * first whenever the current page is the first one, which is also how refresh replaces old rows.
 * The lifecycle and input overrides only wrap the base calls with NBS instrumentation hooks.
 */
package com.gardenor.course.diligentaward.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import androidx.lifecycle.ViewModelProvider;

import com.gardenor.course.databinding.DiligentAwardHistoryBinding;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.bean.diligentaward.DiligentAwardListBean;
import com.gardenor.course.diligentaward.adapter.DiligentAwardAdapter;
import com.gardenor.course.diligentaward.viewmodel.DiligentAwardViewModel;

public class DiligentStudyAwardHistoryActivity extends AbsBaseActivity {
    private DiligentAwardHistoryBinding mViewBinding;

    private DiligentAwardViewModel mViewModel;
    public DiligentAwardAdapter mAdapter;

    /**
     * Pages are counted from 1; mCurrentPage holds the page most recently requested, not the last
     * one received.
     */
    private final int FIRST_PAGE = 1;
    private int mCurrentPage = FIRST_PAGE;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 封装数据
     */
    private void fillData(DiligentAwardListBean bean) {
        if (bean == null) {
            initTitle(getRString("diligent_study_award_history"));
            // A null bean is treated as a failed load: the title falls back to the string
            // resource, and the hint is shown with its last flag true, where the empty-list case
            // passes false.
            showErrorHint(ResourceUtil.getLocalizedString("net_error_data_again"), R.drawable.icon_no_internet, true);
            return;
        } else {
            initTitle(TextUtils.isEmpty(bean.title) ? getRString("diligent_study_award_history") : bean.title);
        }

        if (bean.list == null || bean.list.isEmpty()) {
            // Only an empty first page shows the empty hint; an empty later page just stops
            // further loading and keeps the rows already shown.
            if (mCurrentPage == FIRST_PAGE) {
                showErrorHint(bean.defaultEmptyTip, R.drawable.icon_empty_box, false);
            }
            mViewBinding.history.setHasLoadMore(false);
            return;
        }

        if (mCurrentPage == FIRST_PAGE) {
            // setData appends, so page 1, whether from the first load or a refresh, clears the old
            // rows first.
            mAdapter.setData(null);
        }
        mAdapter.setData(bean.list);
        // Load-more stays on while pages remain: with totalPage 3, receiving page 2 gives 2 < 3
        // and keeps it on, and page 3 gives 3 < 3 and turns it off.
        mViewBinding.history.setHasLoadMore(mCurrentPage < bean.totalPage);
    }

    private void initHeadView() {
        // The header is a blank spacer 1 px wide and 16 dp tall that sits above the first row.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(1, ScreenUtils.dipToPx(16.0F));
        View mHeadView = new View(this);
        mHeadView.setLayoutParams(layoutParams);
        mViewBinding.history.addHeaderView(mHeadView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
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

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // mViewBinding is read by init, initHeadView and fillData, so it has to be assigned here
        // before any of them run.
        mViewBinding = DiligentAwardHistoryBinding.inflate(getLayoutInflater());
        setContentView(initLayout(mViewBinding.getRoot()));
    }

    @Override
    public void init() {
        super.init();
        // The header is added before setAdapter, the order older ListView versions require for
        // header views.
        initHeadView();

        DataCollect.onPvEvent(this, "PG_QXJ_HISTORYPAGE");

        // Type 2 makes the adapter draw its rows in the history style.
        mAdapter = new DiligentAwardAdapter(this, 2);
        mViewBinding.history.setAdapter(mAdapter);

        mViewModel = new ViewModelProvider(this).get(DiligentAwardViewModel.class);

        startLoadingAnim();
        mViewModel.loadPage(mCurrentPage);
        mViewBinding.history.setOnLoadMoreListener(() -> {
            ++mCurrentPage;
            mViewModel.loadPage(mCurrentPage);
        });

        mViewModel.pageData.observe(this, diligentAwardListBean -> {
            stopLoadingAnim(); // 数据一到，就先关闭动画
            mViewBinding.history.onLoadMoreComplete();
            fillData(diligentAwardListBean);
        });
    }

    @Override
    protected void refresh() {
        startLoadingAnim();
        mCurrentPage = FIRST_PAGE;
        mViewModel.loadPage(mCurrentPage);
    }
}
