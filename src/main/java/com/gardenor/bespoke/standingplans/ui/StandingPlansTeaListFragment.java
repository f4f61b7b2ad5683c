/*
 * Displays the user's fixed-teacher plans in a pull-to-refresh list fed by
 * StandingPlanViewModel.fixedTeacherList. An empty list switches to an empty view with a contact
 * button, and a null result shows an error page. The initial load, retry, pull-to-refresh and a
 * FixPlanEvent with cmd 4096 all call loadFixedTeacherList, and the one observer handles the
 * result of each. Tapping a row's change action opens a StandingPlanOptionPopup; the choice there
 * launches ChangeTeacherActivity or ChangePlanTimeActivity with the row serialized to JSON under
 * KEY_FIXED_TEA. When the page becomes visible and rows are present, a guide bubble is shown once,
 * and a shared-preferences flag records that it was shown.
 */
package com.gardenor.bespoke.standingplans.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.standingplans.adatper.StandingPlansTeaListAdapter;
import com.gardenor.bespoke.standingplans.bean.FixPlanEvent;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;
import com.gardenor.bespoke.standingplans.viewmodel.StandingPlanViewModel;

import com.gardenor.bespoke.databinding.StandingPlansTeaListBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 固定老师列表
 */
@NBSInstrumented
public class StandingPlansTeaListFragment extends AbsLifecycleFragment implements StandingPlansTeaListAdapter.OnChangePlanListener {

    public static final String TAG = "StandingPlansTeaListFragment";

    public static final String SP_NAME = "standing_plans"; // sp文件名字
    public static final String KEY_PLAN_START_DATE = "KEY_PLAN_START_DATE"; // 开课日期
    public static final String KEY_FIXED_TEA = "key_fixed_tea"; // 固定老师信息
    public static final String KEY_UNFIXED_ID = "key_unfixed_id"; // 未固定老师列表id
    public static final String SP_KEY_SHOW_GUIDE = "showGuide"; // 是否已弹出过固定老师列表的引导图

    private StandingPlanViewModel mViewModel;
    private StandingPlansTeaListBinding mViewBinding;
    private StandingPlansTeaListAdapter mQuickAdapter;
    /**
     * Set to true when a non-empty list arrives and back to false when an empty one arrives.
     * showGuidePop checks it so the guide never points at an empty list.
     */
    private boolean mHasData = false; // 是否有 老师列表 数据

    private ClickThrottle mDelayAction = new ClickThrottle();

    /**
     * Holds the option popup for the most recently tapped row; changeStandingPlans replaces it on
     * every tap.
     */
    private StandingPlanOptionPopup mOptionPop = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_standing_plans_tea_list;
    }

    @Override
    public void initParam(Bundle arguments) {
    }

    @Override
    public void initView(View rootView) {
        // The binding and the ViewModel are created before setListener and setDataObserve, because
        // both of them use these fields.
        mViewBinding = StandingPlansTeaListBinding.bind(rootView);
        mViewModel = createStateful(StandingPlanViewModel.class);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts without data; rows arrive later through setNewData in the observer.
        mQuickAdapter = new StandingPlansTeaListAdapter(null);
        mQuickAdapter.setListener(this);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable mDividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.divider_12dp_f7f7f7, null);
        // The divider is added only when the drawable resolves; otherwise the list has no item
        // decoration.
        if (mDividerDrawable != null) {
            divider.setDrawable(mDividerDrawable);
            mViewBinding.rvTeaList.addItemDecoration(divider);
        }

        // Taps on the empty view's contact button are handled by this fragment's onClick.
        mViewBinding.emptyView.llBtnContact.setOnClickListener(this);

        mViewBinding.rvTeaList.setLayoutManager(manager);
        mViewBinding.rvTeaList.setAdapter(mQuickAdapter);

        setListener();
        setDataObserve();
    }

    @Override
    public void loadData() {
        if (mViewModel != null) {
            // The observer on fixedTeacherList hides this loading indicator when the result
            // arrives.
            showPageLoading();
            mViewModel.loadFixedTeacherList();
        }
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (mViewModel != null) {
            showPageLoading();
            mViewModel.loadFixedTeacherList();
        }
    }

    private void setDataObserve() {
        if (mViewModel == null) {
            return;
        }

        // 监听 固定老师列表 信息 数据
        mViewModel.fixedTeacherList.observe(this, entity -> {
            // Every result, whether a list, an empty list or null, ends both the page loading and
            // any pull-to-refresh in progress, whichever one started the request.
            hidePageLoading();
            mViewBinding.ptrRvLayout.refreshComplete();
            // A null entity is treated as a failed load and shows the retry error page; mHasData
            // keeps its previous value.
            if (entity == null) {
                showPageError(R.drawable.icon_no_internet, getRString("net_error_click_again"));
                return;
            }
            // A non-empty list hides the empty view and replaces the adapter contents.
            if (!entity.fixedTeaList.isEmpty()) {
                mViewBinding.emptyView.root.setVisibility(View.GONE);
                mHasData = true;
                mQuickAdapter.setNewData(entity.fixedTeaList);
            } else {
                mHasData = false;
                // The adapter still receives the empty list, so rows from an earlier load are
                // cleared before the empty view appears.
                mQuickAdapter.setNewData(entity.fixedTeaList);
                mViewBinding.emptyView.root.setVisibility(View.VISIBLE);
                mViewBinding.emptyView.tvTips.setText(ResourceUtil.getLocalizedString("tips_no_fix_plan"));
                mViewBinding.emptyView.btnContact.setText(ResourceUtil.getLocalizedString("button_connect_ss"));
                // The arrow icon on the contact button points left for Arabic and right for other
                // languages.
                mViewBinding.emptyView.ivEmpty.setImageResource(GlobalParams.isArabic()
                        ? R.drawable.icon_btn_arrow_left
                        : R.drawable.icon_btn_arrow_right);
            }
        });
    }

    /**
     * 处理 下拉刷新 操作
     */
    private void setListener() {
        mViewBinding.ptrRvLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mViewModel != null) {
                    // Unlike loadData, no page loading is shown here; the observer's
                    // refreshComplete ends the pull gesture.
                    mViewModel.loadFixedTeacherList();
                }
            }
        });
    }

    /**
     * 打开更换老师activity
     */
    private void jumpChangeTeacher(FixedTeacherListBean.FixedTeacherBean entity) {
        Intent intent = new Intent(getContext(), ChangeTeacherActivity.class);
        // The whole bean is passed as one JSON string extra, so the target screen reads the row
        // back from KEY_FIXED_TEA.
        intent.putExtra(KEY_FIXED_TEA, JsonHelper.toJsonString(entity));
        startActivity(intent);
    }

    /**
     * 打开更换时间activity
     */
    private void jumpChangeTeacherTime(FixedTeacherListBean.FixedTeacherBean entity) {
        Intent intent = new Intent(getContext(), ChangePlanTimeActivity.class);
        intent.putExtra(KEY_FIXED_TEA, JsonHelper.toJsonString(entity));
        startActivity(intent);
    }

    @Override
    public void changeStandingPlans(View view, final FixedTeacherListBean.FixedTeacherBean bean) {
        // The popup's listener captures the bean passed when the popup is built. Each tap
        // builds a new popup for its own row.
        mOptionPop = null;
        if (mOptionPop == null) {
            mOptionPop = new StandingPlanOptionPopup(getActivity(), new StandingPlanOptionPopup.OptionSelectListener() {
                @Override
                public void onOptionSelected(int actionId) {
                    // Any action other than ACTION_CHANGE_TEACHER opens the time screen, including
                    // ACTION_CHANGE_TIME and the -1 the popup sends for an unknown id.
                    if (actionId == StandingPlanOptionPopup.ACTION_CHANGE_TEACHER) {
                        jumpChangeTeacher(bean);
                        DataCollect.onClickEvent(getContext(), "CK_FSP_LIST_TEACHER", Pair.create("plan_id", bean.uniqId), Pair.create("tea_id", bean.teaId));
                    } else {
                        jumpChangeTeacherTime(bean);
                        DataCollect.onClickEvent(getContext(), "CK_FSP_LIST_TIME", Pair.create("plan_id", bean.uniqId), Pair.create("plan_time", bean.week + bean.time));
                    }
                    mOptionPop = null;
                }
            });
        }
        // Because the popup is new, its lastClickTime is 0, so the 600ms throttle in show does not
        // block this call.
        mOptionPop.show(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planBindSuccess(FixPlanEvent event) {
        // Only events whose cmd equals 4096 reload the list, and other FixPlanEvent commands are
        // ignored here. The reload shows no page loading; the observer updates the rows in place.
        if (event.cmd == 4096) {
            AppLog.info("", "固定计划添加成功，刷新数据>>>>>");
            // 添加成功后刷新数据
            if (mViewModel != null) {
                mViewModel.loadFixedTeacherList();
            }
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.ll_btn_contact) {
            AppLog.info(TAG, "联系顾问url >>>>>> " + GlobalParams.sessionId);
            // GlobalParams.sessionId is passed to PageRouterUtil.openWebPage only when it is
            // non-empty; otherwise the tap only writes the log line.
            if (!TextUtils.isEmpty(GlobalParams.sessionId)) {
                PageRouterUtil.openWebPage(getContext(), GlobalParams.sessionId, null);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, a page-view event is sent and the guide check runs
        // 300ms later.
        if (isVisibleToUser) {
            DataCollect.onPvEvent(getActivity(), "PG_FSP_LIST");
            // The guide check reads mHasData when the delay ends. If the list has not arrived by
            // then, the guide is skipped until the page becomes visible again.
            new Handler().postDelayed(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    showGuidePop();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }, 300);
        }
    }

    /**
     * 显示引导图
     */
    private void showGuidePop() {
        boolean showGuide = SpUtil.getBoolean(SP_NAME, SP_KEY_SHOW_GUIDE);
        AppLog.info(TAG, "固定计划是否显示过引导图 >>>> " + showGuide);
        // The guide appears only if it has not been shown before and the list has rows. The flag
        // is written straight after showing, so later visits skip the guide even if the bubble was
        // closed without tapping its button.
        if (!showGuide && mHasData) {
            StandingPlanGuidePopup guidePopup = new StandingPlanGuidePopup(getActivity());
            guidePopup.show(mViewBinding.ivTemp);
            SpUtil.put(SP_NAME, SP_KEY_SHOW_GUIDE, Boolean.TRUE);
        }
    }
}
