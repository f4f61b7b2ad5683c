/*
 * Lets the user pick a replacement teacher for one fixed weekly plan slot, held in mFixedTeacher.
 * initParam restores that slot from a JSON string in the bundle, and initView wires the list
 * adapter, listeners and LiveData observers. loadData then requests page 1 through
 * StandingPlanViewModel. The bookClassInfo observer fills or extends the paged list, and a filter
 * screen returns new QueryTeacherParams that reload page 1. Tapping replace copies the chosen
 * teacher into mFixedTeacher and asks for start dates, whose observer opens
 * SelectStartDateActivity. A FixPlanEvent with cmd 4096 closes the screen.
 */
package com.gardenor.bespoke.standingplans.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.BespokeTeaItemBean;
import com.gardenor.bespoke.bean.BookClassInfoBean;
import com.gardenor.bespoke.bean.QueryTeacherParams;
import com.gardenor.bespoke.standingplans.adatper.ChangeTeacherAdapter;
import com.gardenor.bespoke.standingplans.adatper.StandingPlansTeaListAdapter;
import com.gardenor.bespoke.standingplans.bean.FixPlanEvent;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;
import com.gardenor.bespoke.standingplans.bean.PlanStartDateListBean;
import com.gardenor.bespoke.standingplans.view.PlanLoadMoreView;
import com.gardenor.bespoke.standingplans.viewmodel.StandingPlanViewModel;
import com.gardenor.bespoke.ui.BespokeFilterActivity;

import com.gardenor.bespoke.databinding.ChangeTeacherBinding;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 固定计划-更换老师
 */
public class ChangeTeacherActivity extends AbsLifecycleActivity implements
        ChangeTeacherAdapter.OnReplaceTeacherListener {

    public static final int FILTER_REQUEST_CODE = 0x1000;
    public static final int FIRST_PAGE = 1;

    /**
     * Set to the requested page by loadTeaList; after a successful, non-empty page it is advanced
     * to the next page to fetch, which is what load-more requests.
     */
    public int mCurrPage = FIRST_PAGE;
    /**
     * Total page count from the last non-null response; stays 0 until the first one arrives.
     */
    public int mTotalPageNum = 0;
    private QueryTeacherParams mQueryTeacherParams;

    private FixedTeacherListBean.FixedTeacherBean mFixedTeacher;

    private ChangeTeacherAdapter mQuickAdapter;
    private PlanLoadMoreView mLoadMoreView;
    private ChangeTeacherBinding mViewBinding;
    private StandingPlanViewModel mViewModel;

    /**
     * True when the applied filters report getNeedDiffColor(); drives the filter label styling and
     * hides the contact block in the empty layout.
     */
    private boolean mNeedColor;
    private String unFixId;

    public ChangeTeacherActivity() {
        mQueryTeacherParams = new QueryTeacherParams();
        mNeedColor = false;
    }

    /**
     * 改变筛选的字体颜色
     */
    private void changeFilterColor(boolean isChangeColor) {
        // Active filters get the highlight color and the "screened" icon; otherwise the default
        // color and the plain icon.
        mViewBinding.filterText.setTextColor(isChangeColor ? 0xFFFFA300 : 0xFF1E1E1E);
        mViewBinding.filterText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                isChangeColor ? R.drawable.icon_screened : R.drawable.icon_screen, 0, 0, 0);
    }

    /**
     * Takes the already-incremented page number. Example with 3 total pages: after page 1 it gets
     * 2 (2 ≤ 3, complete); after page 3 it gets 4 (4 > 3, so loadMoreEnd shows the no-more text).
     */
    private void loadMoreStatus(int requestCurrPage) {
        // 判断加载完成还是结束
        if (requestCurrPage > mTotalPageNum) {
            mQuickAdapter.loadMoreEnd();
        } else {
            mQuickAdapter.loadMoreComplete();
        }
    }

    /**
     * 请求列表
     */
    private void loadTeaList(int toPageNum) {
        // Recorded before the request so the observer can tell a first-page load (refresh, retry,
        // filter change) from a load-more.
        mCurrPage = toPageNum;
        // Uses mFixedTeacher.weekSlot, so mFixedTeacher must have been restored in initParam
        // before any load.
        mViewModel.loadBookClassInfo(mQueryTeacherParams, mFixedTeacher.weekSlot, toPageNum);
    }

    private void setDataObserve() {
        mViewModel.bookClassInfo.observe(this, bookClassInfoBean -> {
            hidePageLoading();
            // A null response means the request failed. On page 1 the whole list is replaced by
            // the empty layout. On later pages only the footer switches to its failed state, which
            // shows the click-to-reload text.
            if (null == bookClassInfoBean) {
                if (mCurrPage == FIRST_PAGE) {
                    showEmptyLayout(getRString("title_tips_no_teacher"));
                } else {
                    mQuickAdapter.loadMoreFail();
                }
                return;
            }

            mTotalPageNum = bookClassInfoBean.getTotalPageNum();
            List<BespokeTeaItemBean> list = bookClassInfoBean.getTeacherList();
            // Restores the list area in case an earlier empty state hid it.
            mViewBinding.teaEmptyLayout.setVisibility(View.INVISIBLE);
            mViewBinding.ptrLayout.setVisibility(View.VISIBLE);
            if (mCurrPage == FIRST_PAGE) {
                if (null == list || list.isEmpty()) {
                    // Clears rows left from a previous filter or refresh so the empty layout is
                    // not shown over stale data.
                    mQuickAdapter.setNewData(null);
                    showEmptyLayout(getRString("title_tips_no_teacher"));
                } else {
                    mQuickAdapter.setNewData(list);
                    mViewBinding.ptrLayout.refreshComplete();
                    // Pre-increment, so mCurrPage now points at the next page for the load-more
                    // listener.
                    loadMoreStatus(++mCurrPage);
                }
            } else {
                // An empty later page is treated as a failure, not as the end; the end is only
                // decided by comparing against mTotalPageNum.
                if (null == list || list.isEmpty()) {
                    mQuickAdapter.loadMoreFail();
                } else {
                    mQuickAdapter.addData(list);
                    loadMoreStatus(++mCurrPage);
                }
            }
        });

        mViewModel.planStartDate.observe(this, planStartDateListBean -> {
            // Closes the dialog opened in clickReplaceTeacher on every outcome, including null and
            // empty results.
            PromptManager.closeProgressDialog();

            if (planStartDateListBean == null) {
                PromptManager.showToast(ResourceUtil.getString("net_error_data_again"));
                return;
            }

            List<PlanStartDateListBean.StartDateBean> startDateList = planStartDateListBean.startDateList;
            if (null == startDateList || startDateList.isEmpty()) {
                PromptManager.showToast(ResourceUtil.getString("title_tips_no_time"));
                return;
            }

            Intent intent = new Intent(ChangeTeacherActivity.this, SelectStartDateActivity.class);
            // Sends the slot after updateTeaInfo, so it already carries the chosen teacher's id,
            // name, avatar and uniqId.
            intent.putExtra("key_fixed_tea", JsonHelper.toJsonString(mFixedTeacher));
            intent.putExtra("KEY_PLAN_START_DATE", JsonHelper.toJsonString(planStartDateListBean));
            startActivity(intent);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_teacher;
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // Reads only the savedInstanceState bundle; when it is null, mFixedTeacher stays unset and
        // the header block in initView is skipped.
        Bundle bundle = savedInstanceState;
        if (bundle != null) {
            String fixedTeacher = bundle.getString("key_fixed_tea");
            mFixedTeacher = JsonHelper.fromJson(fixedTeacher, FixedTeacherListBean.FixedTeacherBean.class);
        }
    }

    @Override
    public void initView(View contentView) {
        DataCollect.onPvEvent(this, "PG_FSP_TEACHER_LIST");

        initTitle(ResourceUtil.getString("fix_plan_edit_teacher"));

        mViewBinding = ChangeTeacherBinding.bind(contentView);
        mViewModel = createStateful(StandingPlanViewModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mQuickAdapter = new ChangeTeacherAdapter(null);
        mLoadMoreView = new PlanLoadMoreView();
        mLoadMoreView.setLoadingText(ResourceUtil.getString("common_loading"));
        mLoadMoreView.setLoadFailedText(ResourceUtil.getString("common_click_reload"));
        mLoadMoreView.setLoadEndText(ResourceUtil.getString("common_loading_no_more"));
        mQuickAdapter.setLoadMoreView(mLoadMoreView);
        mQuickAdapter.setReplaceListener(this);
        // Tapping a row overwrites mFixedTeacher with that teacher before opening the detail page,
        // so the detail page receives the updated slot JSON.
        mQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            BespokeTeaItemBean bespokeTeaItemBean = (BespokeTeaItemBean) adapter.getItem(position);
            if (bespokeTeaItemBean != null) {
                updateTeaInfo(bespokeTeaItemBean);
                PageRouterUtil.openReplaceTeacherDetail(bespokeTeaItemBean.getTeaId(), JsonHelper.toJsonString(mFixedTeacher));
            }
        });
        mViewBinding.changeTeaList.setLayoutManager(layoutManager);
        mViewBinding.changeTeaList.setAdapter(mQuickAdapter);

        setListener();
        setDataObserve();

        if (null != mFixedTeacher) {
            // mFixedTeacher.week is used directly as an index into weekKeys, so it must lie within
            // that array's bounds.
            String week = ResourceUtil.getString(StandingPlansTeaListAdapter.weekKeys[mFixedTeacher.week]);
            String time = mFixedTeacher.time;
            mViewBinding.standingPlansTimeText.setText(week + time);
            mViewBinding.filterText.setText(ResourceUtil.getString("tab_subscribe_select_btn"));

            // The top tip repeats the same week-plus-time text shown in the slot header.
            String tips = ResourceUtil.getString("tips_edit_fix_plan_top") + (week + time);
            mViewBinding.tipsContentText.setText(tips);
        }

        EdgeToEdgeUtil.applyBottomInsetListener(mViewBinding.changeTeaList);
    }

    private void setListener() {
        mViewBinding.filterText.setOnClickListener(this);
        mViewBinding.ptrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh always restarts from page 1, and the page-1 branch of the
                // observer then replaces the adapter data.
                loadTeaList(FIRST_PAGE);
            }
        });
        mQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No increment here: mCurrPage was already advanced when the previous page loaded.
                loadTeaList(mCurrPage);
            }
        }, mViewBinding.changeTeaList);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        loadTeaList(FIRST_PAGE);
    }

    @Override
    public void loadData() {
        showPageLoading();
        loadTeaList(FIRST_PAGE);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the filter request reloads; a cancelled filter screen leaves the
        // list and filters unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case FILTER_REQUEST_CODE:
                        try {
                            if (data != null) {
                                Serializable serializable = data.getSerializableExtra("bespoke_filter_data");
                                if (serializable instanceof QueryTeacherParams) {
                                    QueryTeacherParams queryTeacherParams = (QueryTeacherParams) serializable;
                                    // Copies into the existing instance, so the same object is
                                    // what the next filter launch in onClick sends.
                                    mQueryTeacherParams.copy(queryTeacherParams);
                                    mNeedColor = mQueryTeacherParams.getNeedDiffColor();
                                    changeFilterColor(mNeedColor);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Outside the try block, so the list reloads from page 1 even if the extra
                        // was missing or not a QueryTeacherParams.
                        showPageLoading();
                        loadTeaList(FIRST_PAGE);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void showEmptyLayout(String text) {
        mViewBinding.teaEmptyLayout.setVisibility(View.VISIBLE);
        mViewBinding.teaEmptyTipsText.setText(text);
        mViewBinding.ptrLayout.setVisibility(View.INVISIBLE);
        // The contact block appears only when no filters are active.
        mViewBinding.contactLayout.setVisibility(mNeedColor ? View.GONE : View.VISIBLE);
        mViewBinding.contactButton.setText(ResourceUtil.getString("button_connect_ss"));
        // Clicks from this layout arrive in onClick, where the contact branch is chosen by view
        // id.
        mViewBinding.contactLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_filter == v.getId()) {
            Intent intent = new Intent(ChangeTeacherActivity.this, BespokeFilterActivity.class);
            // Marks the shared params as a fixed-plan query before handing them to the filter
            // screen.
            mQueryTeacherParams.setFixPlan(true);
            intent.putExtra("bespoke_filter_data", mQueryTeacherParams);
            intent.putExtra("h5_label", GlobalParams.filterH5Label);
            startActivityForResult(intent, FILTER_REQUEST_CODE);
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
        } else if (R.id.ll_btn_contact == v.getId()) {
            // An empty service URL makes the contact tap do nothing.
            if (!TextUtils.isEmpty(GlobalParams.contactServiceUrl)) {
                PageRouterUtil.openWebPage(ChangeTeacherActivity.this, GlobalParams.contactServiceUrl, null);
            }
        }
    }

    /**
     * Mutates the shared slot object in place; both row taps and replace taps go through here, so
     * the last teacher touched wins.
     */
    private void updateTeaInfo(BespokeTeaItemBean bespokeTeaItemBean) {
        mFixedTeacher.teaId = bespokeTeaItemBean.getTeaId();
        mFixedTeacher.teacherGroup = bespokeTeaItemBean.getType();
        mFixedTeacher.teaAvatar = bespokeTeaItemBean.getPic();
        mFixedTeacher.teaName = bespokeTeaItemBean.getRealName();
        // Combines the teacher id with the slot's weekSlot; the result is the key sent to
        // loadPlanStartDates.
        mFixedTeacher.uniqId = bespokeTeaItemBean.getTeaId() + mFixedTeacher.weekSlot;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planBindSuccess(FixPlanEvent event) {
        // Events with any other cmd are ignored, and the screen stays open.
        if (event.cmd == 4096) {
            finish();
        }
    }

    @Override
    public void clickReplaceTeacher(View view, BespokeTeaItemBean bean) {
        DataCollect.onClickEvent(ChangeTeacherActivity.this, "CK_FSP_TEACHER_LIST_FIX");
        // Closed by the planStartDate observer when the start-date response arrives.
        PromptManager.showProgressDialog(this);
        updateTeaInfo(bean);
        // The response is delivered to the planStartDate observer, which either shows a toast or
        // opens SelectStartDateActivity.
        mViewModel.loadPlanStartDates(mFixedTeacher.uniqId, bean.getType());
    }
}
