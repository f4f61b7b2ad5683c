/*
 * Shows a weekly study plan: a header with the overall goal and four week tabs, a list of the
 * selected week's courses, an optional bonus banner, and tip dialogs. A load starts from
 * pull-to-refresh through getStudyPlanCourses, which asks the view model after a one-second delay.
 * The studyPlan observer then stores the bean and rebuilds the header, tabs, banner and list. Tab
 * clicks go through switchTab, which may claim a reward, and refreshData copies that week's
 * courses into the list shared with the adapter. Visible time is measured between resume or unhide
 * and pause or hide, and logged as a page event.
 */
package com.gardenor.bespoke.frag;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.callback.ParsedCallback;
import network.callback.StringCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.HttpRequest;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.adapter.StudyPlanAdapter;
import com.gardenor.bespoke.bean.NoticeUseBean;
import com.gardenor.bespoke.bean.StudyPlanBean;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;
import com.gardenor.bespoke.ui.PlanBookManagerActivity;
import com.gardenor.bespoke.ui.guide.StudyPlanGuide;
import com.gardenor.bespoke.view.NoticeUseDialog;
import com.gardenor.bespoke.viewmodel.StudyPlanViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiResponse;

@NBSInstrumented
public class StudyPlanFragment extends AbsLifecycleFragment {


    /**
     * These fields are bound by ButterKnife in initView and are null before it runs.
     */
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recyclerView)
    RecyclerViewFinal mRecyclerView;

    @BindView(R2.id.ptr_layout)
    PtrClassicFrameLayout mPtrLayout;

    /**
     * Inflated at most once, by initBottomBanner; the inflated view is kept in mBanner.
     */
    @BindView(R2.id.banner_bottom_bonus)
    ViewStub mBannerBottomBonus;

    @BindView(R2.id.btn_appoint_course)
    Button mBtnAppointCourse;

    private TextView mTvPlanGoal;
    private TextView mTvPlanGoalTitle;
    private View mFirstTab;
    private View mSecondTab;
    private View mThirdTab;
    private View mFourthTab;
    private TextView mTvCurrentWeekGoal;
    private ImageView mIvSettings;
    private RelativeLayout mRlCurrentWeekLayout;
    /**
     * Inflated once and added to the RecyclerView as a header; its child views are looked up again
     * on every initHeaderView call.
     */
    View mHeaderView;
    View mBanner;
    /**
     * The four tab views, in order 0 to 3, matched by index to weeksCourseList entries 0 to 3;
     * rebuilt on every initHeaderView call.
     */
    private List<View> mTabs;

    StudyPlanAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so refreshData clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    List<StudyPlanBean.BaseCourseBean> mCurrentData = new ArrayList<>();

    /**
     * -1 means no tab has been selected yet; switchTab then skips unchecking a previous tab, and
     * the observer skips refreshData.
     */
    int mCurrentTab = -1;

    StudyPlanViewModel viewModel;

    StudyPlanBean mPlanDataBean;

    private ImageView mIvCourseList;

    private Dialog mNoticeOfUseView;
    private StudyPlanGuide mStudyPlanGuide;

    /**
     * True while the fragment is not hidden; onResume and onPause use it so page events are logged
     * only for the visible fragment.
     */
    private boolean isShow = true;

    private Intent mAppointedCourseIntent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_plan;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {

        // The observer registered below is the only place that receives new plan data and redraws
        // the page from it.
        viewModel = createStateful(StudyPlanViewModel.class);

        viewModel.studyPlan.observe(this, studyPlanBean -> {
            // Runs before the null check so the refresh indicator stops and the list scrolls to
            // the top even when no data arrived.
            mPtrLayout.refreshComplete();
            mRecyclerView.scrollToPosition(0);

            if(studyPlanBean==null){
                return;
            }

            mPlanDataBean = studyPlanBean;

            // awardType 1 logs a "week done" event carrying the weekNum of the first tab's week.
            if(mPlanDataBean.awardType==1) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("week", mPlanDataBean.weeksCourseList.get(0).weekNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_WEEKDONE", jsonObject);
            }
            // Cleared before initTab, whose first step calls switchTab(0); a stale index from the
            // previous load could otherwise claim a reward automatically on every reload.
            mBonusShowedTab = -1;
            // Refills the list for the tab that was already selected. initTab then moves the
            // selection to tab 0, so after every load the first week is shown.
            if(mCurrentTab != -1) {
                refreshData();
            }

            createDialog();
            initHeaderView();
            initTab();
            initBottomBanner();

            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Reads tipArray indexes 1 and 2, so the array needs at least three entries. Index 1 opens the
     * new-period dialog, whose confirm goes on to the index 2 dialog itself. Index 2 alone opens
     * the unachieved dialog directly.
     */
    private void createDialog() {
        boolean[] tipsArray;
            tipsArray = mPlanDataBean.tipArray;
            if(tipsArray[1]){
                openNewPeriodDialog();
            }else if(tipsArray[2]){
                unAchievedDialog();
            }
    }

    /**
     * Sets up the adapter with the shared list and adds the header and footer once, before any
     * data exists. Later loads reuse these views.
     */
    @Override
    public void initView(@Nullable View mRoot) {
        ButterKnife.bind(this, mRoot);
        mBtnAppointCourse.setOnClickListener(this);

        mTvTitle.setText(ResourceUtil.getString("tab_course_appoint_class"));

        mAdapter = new StudyPlanAdapter(getContext(), mCurrentData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        initHeaderView();
        initFooterView();

        // A pull starts getStudyPlanCourses; the observer calls refreshComplete when the data
        // arrives.
        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getStudyPlanCourses();
            }
        });

    }


    private void initFooterView() {
        View mFooterView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_study_plan_bottom_logo, mRecyclerView, false);
        mRecyclerView.addFooterView(mFooterView);
    }

    /**
     * Called once from initView and again on every load. The header is inflated only the first
     * time, but lookups, click listeners and the mTabs list are redone each call.
     */
    private void initHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(getContext())
                    .inflate(R.layout.header_view_study_plan, mRecyclerView, false);
            mRecyclerView.addHeaderView(mHeaderView);
        }
        mTvPlanGoal = mHeaderView.findViewById(R.id.plan_goal);
        mRlCurrentWeekLayout = mHeaderView.findViewById(R.id.rl_current_week_goal);
        mTvCurrentWeekGoal = mHeaderView.findViewById(R.id.tv_current_week_goal);
        mIvSettings = mHeaderView.findViewById(R.id.iv_settings);
        mTvPlanGoalTitle = mHeaderView.findViewById(R.id.plan_goal_title);
        mTvPlanGoalTitle.setText(ResourceUtil.getString("learning_plan_target"));
        mIvSettings.setOnClickListener(this);
        mIvCourseList = mHeaderView.findViewById(R.id.iv_course_list);
        mIvCourseList.setOnClickListener(this);
        mFirstTab = mHeaderView.findViewById(R.id.first_tab);
        mFirstTab.setOnClickListener(this);

        mSecondTab = mHeaderView.findViewById(R.id.second_tab);
        mSecondTab.setOnClickListener(this);

        mThirdTab = mHeaderView.findViewById(R.id.third_tab);
        mThirdTab.setOnClickListener(this);

        mFourthTab = mHeaderView.findViewById(R.id.fourth_tab);
        mFourthTab.setOnClickListener(this);

        mTabs = new ArrayList<>();
        mTabs.add(mFirstTab);
        mTabs.add(mSecondTab);
        mTabs.add(mThirdTab);
        mTabs.add(mFourthTab);

        // Before the first load only the view setup above runs, and the goal text is left as the
        // layout defines it.
        if(mPlanDataBean==null){
            return;
        }

        // For example, reachedWeeks 2 and periodWeeks 4 give "2/4" followed by the localized week
        // word.
        mTvPlanGoal.setText(mPlanDataBean.reachedWeeks + "/" + mPlanDataBean.periodWeeks + ResourceUtil.getString("learning_plan_week"));
    }

    /**
     * Needs weeksCourseList to hold at least four entries, one per tab. The first tab is labelled
     * "this week"; the others show their week number, with digits formatted by DateTimeUtils2 when
     * the app is in Arabic.
     */
    private void initTab() {
        switchTab(0);
        int size = mTabs.size();
        boolean isFirst = true;
        for (int i = 0; i < size; i++) {
            View tab = mTabs.get(i);
            StudyPlanBean.WeekPlanCourseBean weeksCourse = mPlanDataBean.weeksCourseList.get(i);
            String weekStr ="" + weeksCourse.weekNum;
            if(GlobalParams.isArabic()){
                weekStr = DateTimeUtils2.formatDigit(weeksCourse.weekNum);
            }
            String text = ResourceUtil.formatString("learning_plan_week_index",weekStr);
            if (isFirst) {
                isFirst = false;
                text = ResourceUtil.getString("learning_plan_this_week");
            }
            ((TextView) tab.findViewById(R.id.tv_tab_week)).setText(text);

            // The tab whose week equals awardWeek (when awardType is 1) gets the bonus image, and
            // its index is stored so a later click on it calls getReward. Other tabs show a bonus
            // icon when iconType is 1 and a plain week icon otherwise.
            if(mPlanDataBean.awardType == 1 && mPlanDataBean.awardWeek == mPlanDataBean.weeksCourseList.get(i).weekNum){
                try {
                    ((ImageView) tab.findViewById(R.id.iv_tab_icon)).setImageResource(R.drawable.study_plan_bonus);
                    mBonusShowedTab = i;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                int resId = weeksCourse.iconType == 1 ?
                        R.drawable.icon_study_plan_bonus : R.drawable.icon_study_plan_tab_week;
                ((ImageView) tab.findViewById(R.id.iv_tab_icon)).setImageDrawable(getResources().getDrawable(resId));

            }
        }
    }

    /**
     * The banner is shown only when awardType is 1 and awardWeek is earlier than the first tab's
     * week. For example, with a first weekNum of 5, an awardWeek of 3 shows it. An awardWeek of 5
     * returns early and is left to the matching tab icon in initTab.
     */
    private void initBottomBanner() {
        if(mBannerBottomBonus!=null && mPlanDataBean.awardType == 1){
            if(mPlanDataBean.awardWeek >= mPlanDataBean.weeksCourseList.get(0).weekNum){
                return;
            }
            // A ViewStub can be inflated only once, so later calls reuse the view stored in
            // mBanner.
            if(mBanner==null) {
                mBanner = mBannerBottomBonus.inflate();
            }
            mBanner.setVisibility(View.VISIBLE);
            // The button is made non-clickable so taps on it reach the banner's own listener,
            // which claims the reward.
            mBanner.findViewById(R.id.banner_btn_get).setClickable(false);
            ResourceUtil.setViewText(mBanner.findViewById(R.id.banner_btn_get), "beapoke_xml_click_claim");
            ResourceUtil.setViewFormatText(mBanner.findViewById(R.id.banner_text_hint), "beapoke_xml_study_plan_bonus_unclaimed_cards", "1");
            mBanner.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                getReward();
                NBSActionInstrumentation.onClickEventExit();
            });
        }else if(mBanner != null){
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Guards against a call made before initHeaderView has filled all four tabs. The bonus check
     * comes before the same-tab check, so tapping an already selected bonus tab still claims the
     * reward.
     */
    private void switchTab(int tabIndex) {
        if (mTabs == null || mTabs.size() < 4) {
            return;
        }

        if(mBonusShowedTab==tabIndex){
            getReward();
        }

        if (mCurrentTab == tabIndex) {
            return;
        }
        // On the first selection there is no previous tab to uncheck, so only the new tab's
        // background is set.
        if (mCurrentTab == -1) {
            mTabs.get(tabIndex).setBackground(getResources().getDrawable(R.drawable.bg_study_plan_tab_checked));
            mCurrentTab = tabIndex;
            refreshData();
            return;
        }

        //把之前选中的置为未选中状态
        mTabs.get(mCurrentTab).setBackground(getResources().getDrawable(R.drawable.bg_study_plan_tab_unchecked));
        mTabs.get(tabIndex).setBackground(getResources().getDrawable(R.drawable.bg_study_plan_tab_checked));

        mCurrentTab = tabIndex;

        refreshData();
    }

    /**
     * Needs mCurrentTab to be a valid index, which both callers ensure. The adapter is notified
     * right after the shared list is refilled.
     */
    private void refreshData() {
        if(mPlanDataBean==null){
            return;
        }
        mCurrentData.clear();
        mCurrentData.addAll(mPlanDataBean.weeksCourseList.get(mCurrentTab).currentCourses);

        mAdapter.notifyDataSetChanged();

        // The weekly progress row appears only on the current-week tab. For example, 3 of 3
        // lessons shows the "done" text, while 2 of 3 shows the target text followed by "2/3".
        if (mCurrentTab == 0) {
            String goalStr = "";
            if(mPlanDataBean.reachedLessons == mPlanDataBean.weekGoals ){//周目标达成
                goalStr = ResourceUtil.getString("learning_plan_this_week_done");
            }else {
                goalStr = ResourceUtil.getString("learning_plan_this_week_target") + " " + mPlanDataBean.reachedLessons + "/" + mPlanDataBean.weekGoals;
            }
            mTvCurrentWeekGoal.setText(goalStr);
            mRlCurrentWeekLayout.setVisibility(View.VISIBLE);
        } else {
            mRlCurrentWeekLayout.setVisibility(View.GONE);
        }
    }



    @Override
    public void loadData() {

    }

    /**
     * Index of the tab carrying the bonus image, or -1 when none does; set in initTab and read by
     * switchTab.
     */
    private int mBonusShowedTab = -1;

    /**
     * pos must be within weeksCourseList. A toast appears only when awardType is 2 and that week's
     * iconType is 1.
     */
    private void checkNeedShowToast(int pos){

        if(mPlanDataBean==null || mPlanDataBean.weeksCourseList==null){
            return;
        }

        StudyPlanBean.WeekPlanCourseBean weekPlanCourse = mPlanDataBean.weeksCourseList.get(pos);
        if(weekPlanCourse==null){
            return;
       }
        if(mPlanDataBean.awardType == 2 && weekPlanCourse.iconType==1){//未完成
            PromptManager.showToast(ResourceUtil.getString("learning_plan_unfinish"));
        }
    }

    /**
     * Posts the student id, the first tab's start date and the app key. Result code 10000 or 1
     * reloads the plan and shows the received dialog; any other code shows a retry toast.
     * Transport errors are ignored.
     */
    private void getReward() {
        String url = ApiConfig.baseUrl + "userprofile/v1/student/learning_plan/receive_award";
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", GlobalParams.lastMessage);
        params.put("start_date", mPlanDataBean.weeksCourseList.get(0).startDate);
        params.put("appkey", GlobalParams.appType);

        HttpClientManager.post(url).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccessBiz(String res) {
                        try {
                            JSONObject json = new JSONObject(res);
                            int code = json.optInt("code");
                            if (code == 10000 || code == 1) {
                                getStudyPlanCourses();
                                receiveRewardDialog();
                            } else {
                                PromptManager.showToast(ResourceUtil.getString("net_error_again"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorBiz(int errCode, String msg) {

                    }
                });
    }

    /**
     * Logs an achievement event with the first tab's week, then shows a confirm-only dialog with
     * no callback.
     */
    private void receiveRewardDialog() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("week", mPlanDataBean.weeksCourseList.get(0).weekNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_ACHIEVED",jsonObject);
        PageRouterUtil.getCourseService().showPlanBookDialog(getContext(),
                ResourceUtil.getString("learning_plan_dialog_title_receive"),
                ResourceUtil.getString("learning_plan_dialog_receive_content"),
                ResourceUtil.getString("common_dialog_confirm_btn"),
                "",null);
    }

    /**
     * Each tab click runs the unfinished-week toast check before switching, so the toast appears
     * even when the tab is already selected.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_settings) {
            gotoPlanBookSetting();
        } else if (id == R.id.iv_course_list) {
            PageRouterUtil.openCourseList(mCtx);
        } else if (id == R.id.btn_appoint_course) {
            //一对一计划页一对一课预约入口
            DataCollect.onClickEvent(mCtx,"CK_STUDYPLAN_ONEONONE_ENTRANCE");
            gotoAppointCourse();
        } else if (id == R.id.iv_course_list) {
            PageRouterUtil.openCourseList(mCtx);
        } else if (id == R.id.first_tab) {
            checkNeedShowToast(0);
            switchTab(0);
        } else if (id == R.id.second_tab) {
            checkNeedShowToast(1);
            switchTab(1);
        } else if (id == R.id.third_tab) {
            checkNeedShowToast(2);
            switchTab(2);
        } else if (id == R.id.fourth_tab) {
            checkNeedShowToast(3);
            switchTab(3);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns if initParam has not created the view model yet. The load runs one second later on
     * the main thread, and its result arrives through the studyPlan observer.
     */
    public void getStudyPlanCourses() {
        if (viewModel == null) {
            return;
        }

        mDelayHandler.postDelayed(() -> {
            viewModel.loadStudyPlan();
        }, 1000);

    }

    /**
     * Static, so one handler on the main looper is shared by every instance of this fragment.
     */
    private static Handler mDelayHandler = new Handler(Looper.getMainLooper());

    /**
     * Fetches the usage-notice content and builds the dialog only the first time; later calls show
     * the same dialog again.
     */
    private void instructionDialog(){//使用说明
        String url = ApiConfig.baseUrl + "pagerouter/v1/router/config?id=340027524035641344";
        HashMap<String, String> params = new HashMap<>();
        params.put("appkey",GlobalParams.appType);
        params.put("stu_id",GlobalParams.lastMessage);

        HttpRequest request = HttpClientManager.get(url).params(params);
        request.execute(new ParsedCallback<ApiResponse<NoticeUseBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<NoticeUseBean> response) {
                if(mNoticeOfUseView==null){
                    mNoticeOfUseView = NoticeUseDialog.create2(getContext(), response.data);
                }
                mNoticeOfUseView.show();
                // The window is styled after show(): a transparent background, 38 dp side and 21
                // dp top/bottom padding, full width and content height.
                Window window = mNoticeOfUseView.getWindow();
                window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(ScreenUtils.dipToPx(38.0F), ScreenUtils.dipToPx(21.0F), ScreenUtils.dipToPx(38.0F), ScreenUtils.dipToPx(21.0F));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                // Closing the notice opens the study plan guide over the host activity.
                mNoticeOfUseView.setOnDismissListener(dialog -> {
                    mStudyPlanGuide = new StudyPlanGuide(mCtx);
                    mStudyPlanGuide.show(getActivity());
                });
            }

            @Override
            public void onErrorBiz(int errCode, String msg) {

            }
        });
    }

    /**
     * Unhiding refreshes the page, logs a page view and restarts the timer. Hiding logs the time
     * since mShowTime in whole seconds; for example, 95,400 ms is logged as 95.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isShow = !hidden;
        //tab切换造成的显示
        if(mPtrLayout!=null && !hidden) {
            mPtrLayout.autoRefresh();
            DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_HOMEPAGE");
            mShowTime = System.currentTimeMillis();
        }
        if(hidden) {
            long totalTime = System.currentTimeMillis() - mShowTime;
            long stayTime = totalTime / 1000;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("time", stayTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_HOMEPAGE_STAYTIME", jsonObject);
        }
    }

    /**
     * Logs stay time only while visible, so a hidden fragment that is paused does not report a
     * second, overlapping interval.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(isShow){
            long totalTime = System.currentTimeMillis() - mShowTime;
            long stayTime = totalTime / 1000;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("time", stayTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_HOMEPAGE_STAYTIME",jsonObject);
        }
    }

    /**
     * Start of the current visible interval, set in onResume and when the fragment is unhidden.
     */
    private long mShowTime;
    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden does nothing here; onHiddenChanged handles it when the fragment is
        // shown again.
        if(isShow){
            mShowTime = System.currentTimeMillis();
            DataCollect.onPvEvent(mCtx,"PG_STUDYPLAN_HOMEPAGE");
            mPtrLayout.autoRefresh();
        }
    }

    /**
     * Lets the host reach the usage-notice dialog; it is null until instructionDialog first
     * succeeds.
     */
    public Dialog getmNoticeOfUseView(){
        return mNoticeOfUseView;
    }

    private void gotoPlanBookSetting() {
        startActivity(new Intent(mCtx, PlanBookManagerActivity.class));
    }

    /**
     * The intent is created once and reused for later launches.
     */
    private void gotoAppointCourse() {
        if(mAppointedCourseIntent == null) {
            mAppointedCourseIntent = new Intent(mCtx, PlanBookBespokeActivity.class);
        }
        startActivity(mAppointedCourseIntent);
    }


    /**
     * Confirming reports tips type 1. If tipArray index 2 is also set, the unachieved dialog then
     * follows, so the two tips appear one after the other.
     */
    private void openNewPeriodDialog() {
        PageRouterUtil.getCourseService().showPlanBookDialog(getContext(),
                ResourceUtil.getString("learning_plan_dialog_title_excellent"),
                ResourceUtil.getString("learning_plan_dialog_content_excellent"), ResourceUtil.getString("common_dialog_confirm_btn"), "",
                new ICourseService.IPlanBookCallBack() {

                    @Override
                    public void confirm() {
                        updateDialogStatus(1);
                        if (mPlanDataBean.tipArray[2]) {
                            unAchievedDialog();
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * True only while the usage-notice dialog exists and is on screen.
     */
    public boolean isShown() {
        return mNoticeOfUseView!=null && mNoticeOfUseView.isShowing();
    }

    //未达成周目标
    private void unAchievedDialog() {
        // Confirming reports tips type 2 to the server.
        PageRouterUtil.getCourseService().showPlanBookDialog(getContext(),
                ResourceUtil.getString("common_title_reminder"), ResourceUtil.getString("learning_plan_dialog_regret_content"),
                ResourceUtil.getString("common_dialog_confirm_btn"), "", new ICourseService.IPlanBookCallBack() {

                    @Override
                    public void confirm() {
                        updateDialogStatus(2);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Sent with a null callback, so the result is not read; tips_type is 1 after the new-period
     * dialog and 2 after the unachieved one, keyed by the first tab's start date.
     */
    private void updateDialogStatus(int statusId) {
        String url = ApiConfig.baseUrl + "userprofile/v1/student/learning_plan/update_week_tips_status";
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", GlobalParams.lastMessage);
        params.put("start_date", mPlanDataBean.weeksCourseList.get(0).startDate);
        params.put("tips_type", statusId + "");
        params.put("appkey", GlobalParams.appType);

        HttpClientManager.post(url).params(params)
                .execute(null);

    }



}
