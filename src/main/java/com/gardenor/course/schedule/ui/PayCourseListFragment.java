/*
 * Builds the paid-course home screen as a vertical stack of cards inside a pull-to-refresh scroll
 * view, fed by LiveData from PayCourseViewModelKt. initParam registers with EventBus and attaches
 * the observers, and initView binds the views and hooks up refresh and scrolling. loadData and
 * every pull call queryData, which asks the view model to refresh; when its callback reports
 * success, it adds the footer, tries the new-user guide and then the AI tip. Each observer removes
 * or reuses its own card views in mCardRoot, except the banner observer, which clears every card.
 * Card views are cached in fields and reused across refreshes, and some display state lives in
 * SpUtil and GlobalParams.
 */
package com.gardenor.course.schedule.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.Refreshable;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.kotlinext.ToastKt;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.ZenbeZaModule;
import com.gardenor.course.bean.CTSmallClassHomeBean;
import com.gardenor.course.bean.CTSmallClassHomeModule;
import com.gardenor.course.bean.ChildishTalkModule;
import com.gardenor.course.bean.CourseRecommendedBean;
import com.gardenor.course.bean.DiligentAwardModule;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.bean.HistoryTaskModule;
import com.gardenor.course.bean.LearningSituation;
import com.gardenor.course.bean.ModuleBase;
import com.gardenor.course.bean.NotifyModule;
import com.gardenor.course.bean.PayCourseClassRes;
import com.gardenor.course.bean.PayCourseModuleBean;
import com.gardenor.course.bean.PayCoursePlanBook;
import com.gardenor.course.bean.PayStudyCenterModule;
import com.gardenor.course.bean.RecPicBookRes;
import com.gardenor.course.bean.ScheduleModule;
import com.gardenor.course.diligentaward.view.HomeItemDiligentAwardView;
import com.gardenor.course.planning.view.HomeItemCreatePlanView;
import com.gardenor.course.planning.view.HomeItemLearningPlanView;
import com.gardenor.course.schedule.guideview.AiClassGuide;
import com.gardenor.course.schedule.guideview.PayCourseUserGuide;
import com.gardenor.course.schedule.view.CourseNavigationView;
import com.gardenor.course.schedule.viewmodel.PayCourseViewModelKt;
import com.gardenor.course.teacher.TeacherInfoRecommendedBean;
import com.gardenor.course.view.ZenbeZaView;
import com.gardenor.course.view.AfterClassRecommendedView;
import com.gardenor.course.view.CTSmallClassHomeView;
import com.gardenor.course.view.ChildishTalkIntroView;
import com.gardenor.course.view.ChildishTalkQuestView;
import com.gardenor.course.view.CommonRecommendView;
import com.gardenor.course.view.CourseHistoryTaskView;
import com.gardenor.course.view.CourseModuleView;
import com.gardenor.course.view.CourseRecommendedView;
import com.gardenor.course.view.RecommendPicBookView;
import com.gardenor.course.view.SwiperLayout;
import com.gardenor.course.view.SyncCourseRecommendView;
import com.gardenor.course.view.TeacherRecommendedView;
import com.gardenor.course.view.TitleLayout;
import com.gardenor.course.view.PlanBookHelper;
import com.gardenor.hybird.widget.webview.WebViewSetting;

import app.recommend.StartDoneCallback;
import app.navigation.StudyCenterRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import showflag.ShowFlag;
import studyplan.StudyPlanInfo;
import studyplan.StudySchedule;

@NBSInstrumented
public class PayCourseListFragment extends AbsLifecycleFragment implements Refreshable {
    /**
     * Pull-to-refresh container. A pull runs queryData through the listener set in initView, and
     * refreshComplete is called from the view-model callback in queryData.
     */
    @BindView(R2.id.mPtrLayout)
    PtrClassicFrameLayout mPtrLayout;
    /**
     * Top bar. It collapses when the list is scrolled to the top and expands past the touch slop,
     * and it also shows the learning entrance, magic entrance, elf info and message red dot.
     */
    @BindView(R2.id.title_layout)
    TitleLayout mTitleLayout;
    /**
     * 关闭引导的按钮
     */
    @BindView(R2.id.btn_study_center_download_close)
    Button mBtnStudyCenterDownloadClose;
    @BindView(R2.id.course_list_bar)
    BaseTalkTopBar courseListBaseTopBar;
    /**
     * Study-center download banner. createStudyCenterBanner shows or hides it and sets its image
     * and click handlers.
     */
    @BindView(R2.id.mRLStudyCenterDownload)
    RelativeLayout mRLStudyCenterDownload;
    @BindView(R2.id.mIVStudyCenterDownload)
    ImageView mIVStudyCenterDownload;
    /**
     * Scrolled back to the top when the new-user guide is skipped, and handed to the guide so it
     * can scroll to its target.
     */
    @BindView(R2.id.mScrollView)
    NestedScrollView mScrollView;
    /**
     * Vertical container holding every card. The banner observer empties it completely, so cards
     * from other observers vanish until their data is delivered again.
     */
    @BindView(R2.id.mCardRoot)
    LinearLayout mCardRoot;
    //首页ai指定弹窗引导
    private AiClassGuide mAiGuide;

    /**
     * Created in initParam; every data stream, the refresh call and the exam-URL lookup go through
     * it.
     */
    private PayCourseViewModelKt mPayCourseVM;

    /**
     * Created once, on the first type 3 module, and attached only when that module has schedules.
     */
    private AfterClassRecommendedView mAfterClassView;
    // 上课模块
    private CourseModuleView mBeforeClassView;
    /**
     * Card for type 7 modules. It uses the same view class as mLearnTask but is bound with code 7.
     */
    private CourseHistoryTaskView mHistoryView;
    //学习任务
    private CourseHistoryTaskView mLearnTask;

    // 课程推荐模块
    private CourseRecommendedView mCourseRecommendedView;
    // 教师推荐模块
    private TeacherRecommendedView mTeacherRecommendedView;


    //滚动通知
    private SwiperLayout mSwiperLayout;

    /**
     * Created on the first type 12 module even when its award list is empty, but attached only
     * when the list has entries.
     */
    private HomeItemDiligentAwardView mDiligentItemView;
    /**
     * Shown when the first plan of a type 13 module has status 1; mItemCreatePlanView covers
     * status 0.
     */
    private HomeItemLearningPlanView mLearningPlanView;
    // 创建计划
    private HomeItemCreatePlanView mItemCreatePlanView;

    /**
     * Unlike the other cards, a new instance is built for every type 10 module rather than reused.
     */
    private CTSmallClassHomeView mCTSmallClassHomeView;

    /**
     * 首页新用户引导
     */
    private PayCourseUserGuide mNewUserGuide;

    /**
     * Footer inflated once in initView and moved into mCardRoot after each successful refresh.
     */
    private View mBottomView;
    /**
     * Set to false by type 3 modules and true by types 7 and 8, so the last matching module in the
     * list wins. It reaches PayCourseUserGuide only when that guide is first constructed.
     */
    private boolean mIsTest = false;
    //ai外教页面
    private ZenbeZaView mZenbeZaView;

    /**
     * Rebuilt on each shown plan-book result. Its close callback removes whatever view this field
     * holds at that moment.
     */
    private View mPlanBookView;

    /**
     * Views added by the previous handleCommonRecommend call, kept so the next call can detach
     * them before adding fresh ones.
     */
    private List<View> mCartoonRecommendedViews;

    /**
     * Notified after every refresh finishes, whether or not it succeeded.
     */
    private StartDoneCallback mCallback;

    /**
     * Floating icon filled from the banner's top float window. createElfWindow hides it when there
     * is none.
     */
    @BindView(R2.id.iv_elf_system)
    ImageView mIvElfSystem;

    private ChildishTalkQuestView mChildishTalkQuestView;

    private ChildishTalkIntroView mChildishTalkIntroView;

    /**
     * Created on the first banner result and re-added after every banner result, since that
     * observer empties mCardRoot first.
     */
    private CourseNavigationView mNavigationView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_course_list;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mPayCourseVM = createStateful(PayCourseViewModelKt.class);
        // Clears every card before anything else. A null banner therefore leaves the list empty,
        // and otherwise the navigation view becomes the first card added.
        mPayCourseVM.getExpClassBanner().observe(this, bean -> {
            mCardRoot.removeAllViews();
            if (bean == null) {
                return;
            }
            LearningSituation situation = bean.learningSituation;
            if (situation != null) {
                // The learning entrance is enabled only when switcher is 1; jumpUrl is passed
                // along either way.
                mTitleLayout.setLearningEntrance(situation.switcher == 1, situation.jumpUrl);
            }
            mTitleLayout.setMagicBean(bean.mGameEntrance);
            if (mNavigationView == null) {
                mNavigationView = new CourseNavigationView(getActivity());
            }
            mNavigationView.setData(bean);
            ViewUtils.moveViewToGroup(mNavigationView, mCardRoot, null);
            createElfWindow(bean.homepageTopFloatWin);
        });
        mPayCourseVM.getPlanBook().observe(this, bean -> handlePlanBook(bean));
        mPayCourseVM.getPayCourseClass().observe(this, payCourseClassRes -> handleCourseData(payCourseClassRes));
        // A null modules result changes nothing. Otherwise the teacher, course and common
        // recommendation cards are placed in that order.
        mPayCourseVM.getModules().observe(this, modules -> {
            if (modules != null) {
                handleRecommendTeacher(modules.teacherBean);
                handleRecommendCourse(modules.courseBean);
                handleCommonRecommend(modules.list);
            }
        });
        mPayCourseVM.getRecPicBook().observe(this, resp -> handleRecPicBook(resp));
        // Loading before observing still works because LiveData hands its latest value to an
        // observer when it starts observing.
        mPayCourseVM.loadElfInfo();
        mPayCourseVM.getElfInfo().observe(this, value -> mTitleLayout.setElfInfo(value));
        // Uses the view lifecycle owner, so this call needs the fragment's view to exist when
        // initParam runs.
        mPayCourseVM.getLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                PromptManager.showProgressDialog(requireActivity());
            } else {
                PromptManager.closeProgressDialog();
            }
        });
        // Navigate opens its first component as a web page with an empty title, and ShowToast
        // shows its text. Any other event is ignored.
        mPayCourseVM.getNavigation().observe(getViewLifecycleOwner(), event -> {
            if (event instanceof PayCourseViewModelKt.UiEvent.Navigate) {
                PageRouterUtil.openWebPage(requireContext(), ((PayCourseViewModelKt.UiEvent.Navigate) event).component1(), "");
            } else if (event instanceof PayCourseViewModelKt.UiEvent.ShowToast) {
                ToastKt.showDefaultToast(((PayCourseViewModelKt.UiEvent.ShowToast) event).component1());
            }
        });
    }

    @Override
    public void initView(@Nullable View contentView) {
        Log.i("PayCourseListFragment", "local=" + getResources().getConfiguration().locale.toString());
        // Without a content view nothing is bound, so bound fields stay null; the EventBus
        // handlers check mTitleLayout for that reason.
        if (contentView == null) {
            return;
        }
        ButterKnife.bind(this, contentView);

        mPtrLayout.setPullToRefreshEnabled(true);
        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                queryData();
            }
        });
        // When the refresh header finishes resetting, the AI tip gets another chance to show.
        mPtrLayout.setmOnUIResetListener(() -> showAiAppointedGuide());

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 当滑动超过边界一定值的时候不应该立即全部展示
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (scrollY <= 0) {
                    mTitleLayout.collapse();
                } else if (scrollY >= touchSlop) {
                    mTitleLayout.expand();
                }
            }
        });

        if (mBottomView == null) {
            // Inflated with attachToRoot false so that queryData decides when it joins mCardRoot.
            mBottomView = LayoutInflater.from(getContext()).inflate(R.layout.v_pay_course_bottom, mCardRoot, false);
        }
    }

    @Override
    public void loadData() {
        // The page loading state set here is cleared either in handleCourseData or in the refresh
        // callback.
        showPageLoading();
        queryData();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Logs the locale of each configuration change; the view itself is not rebuilt here.
        Log.i("PayCourseListFragment", "newConfig=" + newConfig.locale.toString());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view event with the device density attached as a string.
        DataCollect.onPvEvent(getContext(), "PG_PAYHOME", Pair.create("physics_size", "" + AppDeviceInfo.density));
    }

    @Override
    public void onStartRefresh() {
        // Asks the refresh layout to start refreshing, so the refresh goes through the same
        // listener as a manual pull.
        mPtrLayout.autoRefresh();
    }

    @Override
    public void refresh() {

    }

    private void queryData() {
        // Starts every data load, both the first load and each pull. A SystemCalendarEvent is
        // posted before each fetch.
        LevelLogger.logFileOnly("queryData", "queryData");
        EventBus.getDefault().post(new SystemCalendarEvent(10003, null));
        // A guide left open would point at cards that the refresh removes and re-adds.
        if (mNewUserGuide != null) {
            mNewUserGuide.dismiss();
        }
        // b reports success. Loading is hidden, the refresh is completed and mCallback is notified
        // in every case. Only on success is the footer added, the guide tried, and the AI tip
        // tried when the refresh status equals 1. The lambda returns null because the view model
        // takes a function whose result is ignored.
        mPayCourseVM.refreshData((b) -> {
            if (b) ViewUtils.moveViewToGroup(mBottomView, mCardRoot, null);
            hidePageLoading();
            mPtrLayout.refreshComplete();
            if (mCallback != null) {
                mCallback.onDone();
            }
            if (b) showGuide();
            if (b && mPtrLayout.getRefreshStatus() == 1) {
                showAiAppointedGuide();
            }
            return null;
        });
    }

    @Override
    public void onStopRefresh() {

    }

    //引导
    private boolean isShowingNewUserGuide = false;

    /**
     * Builds the AI tip only when no refresh is running, no new-user guide is showing, the
     * gkid_home_tip flag is on, aiExtraBean exists with firstTipsRead equal to 0, and the
     * before-class card has been created. onPause dismisses it.
     */
    private void showAiAppointedGuide() {
        //防止重复显示
        if (mPtrLayout.isRefreshing()) {
            return;
        }
        //有新手引导优先于ai提示刷新
        if (isShowingNewUserGuide) {
            return;
        }
        //开关控制
        if (!GlobalParams.isFlagEnabled("gkid_home_tip")) return;

        if (ScheduleModule.aiExtraBean == null || ScheduleModule.aiExtraBean.firstTipsRead != 0 || mBeforeClassView == null) {
            return;
        }
        // Each call creates a fresh guide that replaces the previous reference.
        mAiGuide = new AiClassGuide(mCtx);
        mAiGuide.setAiExtraBean(ScheduleModule.aiExtraBean);

        mBeforeClassView.post(() -> {
            if (GlobalParams.lastError != 0) return;
        });
    }

    private void showGuide() {
        // Runs only for a live activity and when GlobalParams.lastError is 0. It returns early
        // when isGuideEnabled() is true.
        Activity act = getActivity();
        if (act == null || act.isFinishing()) return;
        if (GlobalParams.lastError != 0) return;
        if (PayCourseUserGuide.isGuideEnabled()) {
            return;
        }
        if (mNewUserGuide == null) {
            mNewUserGuide = new PayCourseUserGuide(act, mIsTest);
        }
        // The guide anchors to the before-class card, so it is skipped when that card was never
        // created or is not attached to a parent.
        if (mBeforeClassView == null || mBeforeClassView.getParent() == null) {
            return;
        }
        // Skipping scrolls back to the top and clears the flag, which lets the AI tip show right
        // after the guide.
        mNewUserGuide.setSkipCallback(() -> {
            mScrollView.scrollTo(0, 0);
            isShowingNewUserGuide = false;
            showAiAppointedGuide();
        });
        isShowingNewUserGuide = true;
        mNewUserGuide.show(act, mScrollView, mBeforeClassView);
    }

    private void handleCourseData(PayCourseClassRes bean) {
        // Only these six cards are removed up front, so a module missing from this response leaves
        // none of them on screen. The banner is hidden until a type 9 module shows it again.
        hidePageLoading();
        mCardRoot.removeView(mSwiperLayout);
        mCardRoot.removeView(mBeforeClassView);
        mCardRoot.removeView(mAfterClassView);
        mCardRoot.removeView(mLearnTask);
        mCardRoot.removeView(mHistoryView);
        mCardRoot.removeView(mZenbeZaView);
        createStudyCenterBanner(null);

        // Null data leaves the six cards removed and the banner hidden.
        if (bean == null || bean.modules == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }
        LinearLayout.LayoutParams params;
        int size = bean.modules.size();
        boolean hasDownloadBar = false;
        for (int i = 0; i < size; i++) {
            // Each card gets its own params object, because setting margins on a shared instance
            // would change every card that uses it.
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ModuleBase module = bean.modules.get(i);
            // Each case checks the module's class and skips it with continue on a mismatch. Types
            // without a case are ignored.
            switch (module.getType()) {
                case 1:
                    if (!(module instanceof NotifyModule)) {
                        continue;
                    }
                    if (mSwiperLayout == null) {
                        mSwiperLayout = new SwiperLayout(context);
                    }
                    // The notice card gets 16 dp top, start and end margins, converted to pixels.
                    int margin = ScreenUtils.dipToPx(16.0F);
                    params.topMargin = margin;
                    params.setMarginStart(margin);
                    params.setMarginEnd(margin);
                    NotifyModule mm = (NotifyModule) module;
                    mSwiperLayout.setNotifyModule(mm);
                    ViewUtils.moveViewToGroup(mSwiperLayout, mCardRoot, params);
                    break;
                case 2:
                    if (!(module instanceof ScheduleModule)) {
                        continue;
                    }
                    ScheduleModule scheduleModule = (ScheduleModule) module;
                    // Tags are set only when the view is first built. They hold the guide's string
                    // resources for the class page and the schedule table.
                    if (mBeforeClassView == null) {
                        mBeforeClassView = new CourseModuleView(context);
                        mBeforeClassView.getPageView().setTag(getResources().getString(R.string.new_user_guide_before_class));
                        mBeforeClassView.getMoreView().setTag(getResources().getString(R.string.new_user_guide_schedule_table));
                    }
                    mBeforeClassView.setScheduleModule(scheduleModule);
                    // The schedule is bound even when empty, but the card is attached only when
                    // the list has entries; showGuide later needs it attached.
                    if (scheduleModule.scheduleList != null && scheduleModule.scheduleList.size() != 0) {
                        ViewUtils.moveViewToGroup(mBeforeClassView, mCardRoot, params);
                    }
                    break;
                case 3:
                    if (!(module instanceof ScheduleModule)) {
                        continue;
                    }
                    // Tags are set on every update, unlike the before-class card, but only when
                    // schedules exist.
                    mIsTest = false;
                    ScheduleModule sm02 = (ScheduleModule) module;
                    if (mAfterClassView == null) {
                        mAfterClassView = new AfterClassRecommendedView(requireContext());
                        mAfterClassView.setActivity(getActivity());
                    }
                    if (sm02.scheduleList != null && sm02.scheduleList.size() != 0) {
                        ViewUtils.moveViewToGroup(mAfterClassView, mCardRoot, params);
                        mAfterClassView.updateSchedule(sm02);
                        mAfterClassView.getPageView().setTag(getString(R.string.new_user_guide_after_class_old));
                        mAfterClassView.getMoreView().setTag(getString(R.string.new_user_guide_course_history));
                    }
                    break;
                case 7:
                    if (!(module instanceof HistoryTaskModule)) {
                        continue;
                    }
                    // Types 7 and 8 share CourseHistoryTaskView and are told apart by the code
                    // passed to bindModule.
                    mIsTest = true;
                    HistoryTaskModule sm03 = (HistoryTaskModule) module;
                    if (mHistoryView == null) {
                        mHistoryView = new CourseHistoryTaskView(requireContext());
                    }
                    ViewUtils.moveViewToGroup(mHistoryView, mCardRoot, params);
                    mHistoryView.bindModule(7, sm03);
                    mHistoryView.setTag(getResources().getString(R.string.new_user_guide_after_class_new));
                    break;
                case 8:
                    if (!(module instanceof HistoryTaskModule)) {
                        continue;
                    }
                    mIsTest = true;
                    HistoryTaskModule sm04 = (HistoryTaskModule) module;
                    if (mLearnTask == null) {
                        mLearnTask = new CourseHistoryTaskView(requireContext());
                    }
                    ViewUtils.moveViewToGroup(mLearnTask, mCardRoot, params);
                    mLearnTask.bindModule(8, sm04);
                    mLearnTask.setTag(getResources().getString(R.string.new_user_guide_learn_task));
                    if (sm04.data != null) {
                        // The page-view event carries the to-do count only when task data is
                        // present.
                        DataCollect.onPvEvent(getContext(), "PG_HOME_LEARNING_TASK", Pair.create("jobs", "" + sm04.data.todoNum));
                    }
                    break;
                case 9:
                    if (!(module instanceof PayStudyCenterModule)) {
                        continue;
                    }
                    // hasDownloadBar is set only for a module that passes the type check.
                    hasDownloadBar = true;
                    createStudyCenterBanner((PayStudyCenterModule) module);
                    break;
                case 10:
                    if (module instanceof CTSmallClassHomeModule) {
                        CTSmallClassHomeModule ctSmallClassHomeModule = (CTSmallClassHomeModule) module;
                        if (CollectionUtils.isEmpty(ctSmallClassHomeModule.list) || ctSmallClassHomeModule.list.get(0) == null) {
                            continue;
                        }
                        CTSmallClassHomeBean bean3 = ctSmallClassHomeModule.list.get(0);
                        // The static mode is set before the view is constructed, from the first
                        // list entry's scheduleType. A null or empty list, or a null first entry,
                        // skips the card.
                        CTSmallClassHomeView.mode = bean3.scheduleType;
                        mCTSmallClassHomeView = new CTSmallClassHomeView(context);
                        mCTSmallClassHomeView.bindData(bean3, ctSmallClassHomeModule.scheduleName);
                        ViewUtils.moveViewToGroup(mCTSmallClassHomeView, mCardRoot, params);
                    }
                    break;
                case 11:
                    if (!(module instanceof ZenbeZaModule)) {
                        continue;
                    }
                    ZenbeZaModule sm05 = (ZenbeZaModule) module;
                    if (mZenbeZaView == null) {
                        mZenbeZaView = new ZenbeZaView(requireContext());
                    }
                    mZenbeZaView.bindModule(sm05);
                    ViewUtils.moveViewToGroup(mZenbeZaView, mCardRoot, params);
                    break;
                case 12:
                    if (!(module instanceof DiligentAwardModule)) {
                        continue;
                    }
                    DiligentAwardModule awardModule = (DiligentAwardModule) module;
                    if (mDiligentItemView == null) {
                        mDiligentItemView = new HomeItemDiligentAwardView(context);
                    }
                    // A null award list counts as size 0, so the module is skipped after the view
                    // exists but before it is bound or attached.
                    if ((awardModule.diligentBeanList != null ? awardModule.diligentBeanList.size() : 0) == 0) {
                        continue;
                    }
                    mDiligentItemView.bindData(getActivity(), 0, awardModule);
                    ViewUtils.moveViewToGroup(mDiligentItemView, mCardRoot, params);
                    break;
                case 13:
                    if (!(module instanceof StudySchedule)) {
                        continue;
                    }
                    StudySchedule schedule = (StudySchedule) module;
                    // Only the first plan matters. Status 1 shows the plan card and status 0 shows
                    // the create-plan card; any other status is only reported in the page-view
                    // event.
                    if (schedule.plans == null || schedule.plans.size() == 0) continue;
                    StudyPlanInfo info = schedule.plans.get(0);
                    if (info == null) continue;
                    DataCollect.onPvEvent(getContext(), "PG_NEWSTUDYPLAN_HOMEPAGE", Pair.create("status", "" + info.status));
                    if (info.status == 1) {
                        if (mLearningPlanView == null) {
                            mLearningPlanView = new HomeItemLearningPlanView(requireContext());
                        }
                        mLearningPlanView.bindData(getActivity(), schedule);
                        ViewUtils.moveViewToGroup(mLearningPlanView, mCardRoot, params);
                    } else if (info.status == 0) {
                        if (mItemCreatePlanView == null) {
                            mItemCreatePlanView = new HomeItemCreatePlanView(requireContext());
                        }
                        mItemCreatePlanView.bindData(getActivity(), schedule);
                        ViewUtils.moveViewToGroup(mItemCreatePlanView, mCardRoot, params);
                    }
                    break;
                case 14:
                    if (!(module instanceof ChildishTalkModule)) {
                        continue;
                    }
                    ChildishTalkModule bean14 = (ChildishTalkModule) module;
                    // Skipped when the talk list is null or empty. Tapping an item passes its id
                    // to fetchExamUrl.
                    if (bean14.childishTalkBeanList == null || bean14.childishTalkBeanList.isEmpty()) {
                        continue;
                    }
                    if (mChildishTalkQuestView == null) {
                        mChildishTalkQuestView = new ChildishTalkQuestView(requireContext());
                    }
                    mChildishTalkQuestView.setData(bean14, (cb) ->
                            mPayCourseVM.fetchExamUrl(cb.id));
                    ViewUtils.moveViewToGroup(mChildishTalkQuestView, mCardRoot, params);
                    break;
                case 15:
                    // No emptiness check is made here; any ChildishTalkModule of type 15 is shown.
                    if (!(module instanceof ChildishTalkModule)) {
                        continue;
                    }
                    if (mChildishTalkIntroView == null) {
                        mChildishTalkIntroView = new ChildishTalkIntroView(requireContext());
                    }
                    mChildishTalkIntroView.setData((ChildishTalkModule) module);
                    ViewUtils.moveViewToGroup(mChildishTalkIntroView, mCardRoot, params);
            }
        }
        // Without a type 9 module, the banner stays hidden.
        if (!hasDownloadBar) {
            createStudyCenterBanner(null);
        }
    }

    private void handlePlanBook(PayCoursePlanBook bean) {
        // Returning before the removal means a null or hidden result leaves any existing plan-book
        // card in place.
        if (bean == null || bean.getShowStatus() == 0) {
            return;
        }
        mCardRoot.removeView(mPlanBookView);
        // The close callback reads mPlanBookView when it runs, so it removes the card present at
        // that time.
        mPlanBookView = PlanBookHelper.createPlanBookView(bean, getContext(), () -> mCardRoot.removeView(mPlanBookView));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtils.dipToPx(16.0F);
        params.topMargin = margin;
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        ViewUtils.moveViewToGroup(mPlanBookView, mCardRoot, params);
    }

    private void handleRecPicBook(RecPicBookRes resp) {
        // A null response or picbookStatus 0 adds nothing.
        if (resp == null || resp.picbookStatus == 0) {
            return;
        }
        RecommendPicBookView picBookView = new RecommendPicBookView(getContext());
        picBookView.setData(resp);
        int index = -1;
        // Placed right after the teacher card, or after the learning-task card when no teacher
        // view was ever created. If the teacher card sits at child 4, the index becomes 5. An
        // unattached anchor yields -1, which is passed on unchanged.
        if (mTeacherRecommendedView != null) {
            index = mCardRoot.indexOfChild(mTeacherRecommendedView);
        } else if (mLearnTask != null) {
            index = mCardRoot.indexOfChild(mLearnTask);
        }
        index = index >= 0 ? index + 1 : index;
        ViewUtils.moveViewToGroupAt(picBookView, mCardRoot, null, index);
    }

    private void handleRecommendCourse(CourseRecommendedBean courseBean) {
        // Always placed in mCardRoot. Its visibility follows getVisibilityForBean, and the bean is
        // delivered only when that says VISIBLE.
        if (mCourseRecommendedView == null) {
            mCourseRecommendedView = new CourseRecommendedView(requireContext());
        }
        ViewUtils.moveViewToGroup(mCourseRecommendedView, mCardRoot, null);
        if (mCourseRecommendedView.getVisibilityForBean(courseBean) == View.VISIBLE) {
            mCourseRecommendedView.setVisibility(View.VISIBLE);
            mCourseRecommendedView.onRecommendedLoaded(courseBean);
        } else {
            mCourseRecommendedView.setVisibility(View.GONE);
        }
    }

    private void handleCommonRecommend(List<PayCourseModuleBean> newBean) {
        // Views from the previous call are detached by passing a null group, so cards from earlier
        // results do not pile up.
        if (mCartoonRecommendedViews != null) {
            for (View child : mCartoonRecommendedViews) {
                ViewUtils.moveViewToGroup(child, null, null);
            }
        }
        int size = newBean == null ? 0 : newBean.size();
        mCartoonRecommendedViews = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            PayCourseModuleBean bean = newBean.get(i);
            // Unsupported beans are skipped. A templateType of "23" builds a
            // SyncCourseRecommendView; anything else, including a value that does not parse and so
            // becomes 0, builds a CommonRecommendView.
            if (!bean.supportType()) continue;
            View view = null;
            if (ScoreUtils.parseIntOrDefault(bean.templateType, 0) == 23) {
                SyncCourseRecommendView mSyncView = new SyncCourseRecommendView(getContext());
                view = mSyncView;
                mSyncView.setData(bean);
            } else {
                CommonRecommendView commonView = new CommonRecommendView(requireContext());
                view = commonView;
                commonView.bindData(bean);
            }
            mCartoonRecommendedViews.add(view);
            ViewUtils.moveViewToGroup(view, mCardRoot, null);
        }
    }

    private void handleRecommendTeacher(TeacherInfoRecommendedBean teacherBean) {
        // The view is created once and rebound on every modules result, including a null
        // teacherBean.
        if (mTeacherRecommendedView == null) {
            mTeacherRecommendedView = new TeacherRecommendedView(requireContext());
        }
        ViewUtils.moveViewToGroup(mTeacherRecommendedView, mCardRoot, null);
        mTeacherRecommendedView.bindTeacherInfo(teacherBean);
    }

    private void createStudyCenterBanner(PayStudyCenterModule bean) {
        // The display counter is stored per GlobalParams.lastMessage value. The banner stays
        // hidden once the counter reaches 5, when there is no module, or after it was closed and
        // isCameraOn was set.
        int times = SpUtil.getInt("key_study_center_show_times" + GlobalParams.lastMessage);

        if (bean == null || GlobalParams.isCameraOn || times >= 5) {
            mRLStudyCenterDownload.setVisibility(View.GONE);
            return;
        }

        // Counts at most once while isMute stays true. If the stored count is 4, this display
        // writes 5, and later calls hide the banner.
        if (!GlobalParams.isMute) {
            SpUtil.putInt("key_study_center_show_times" + GlobalParams.lastMessage, times + 1);
            GlobalParams.isMute = true;
        }

        mRLStudyCenterDownload.setVisibility(View.VISIBLE);
        // Picks one of four images by screen size (large screens get the pad images) and by
        // UserPrefs.isBuy.
        if (ScreenUtils.isLargeScreen(getContext())) {
            if (UserPrefs.isBuy()) {
                mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_pad_buy);
            } else {
                mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_pad_free);
            }
        } else {
            if (UserPrefs.isBuy()) {
                mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_phone_buy);
            } else {
                mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_phone_free);
            }
        }

        // The close button keeps the banner hidden on later refreshes by setting isCameraOn.
        mBtnStudyCenterDownloadClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mRLStudyCenterDownload.setVisibility(View.GONE);
                StudyCenterRouter.reportDownloadClose();
                GlobalParams.isCameraOn = true;
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Listeners are reassigned on every call, so a tap uses the latest module. subType 1 opens
        // the study-center web route with url and subUrl, and any other value opens the download.
        mRLStudyCenterDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (bean.subType == 1) {
                    H5Params h5Params = new H5Params();
                    h5Params.routePath = "/schedule/StudyCenter";
                    h5Params.url = bean.url;
                    h5Params.guideDownloadUrl = bean.subUrl;
                    PageRouterUtil.openWebPage(getActivity(), h5Params);
                } else {
                    FileUriUtils.openStudyCenterDownload(getContext());
                }
                StudyCenterRouter.reportDownloadClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void createElfWindow(ExpClassBanner.HomePageTopFloatWin bean) {
        // A null window hides the icon. Otherwise its image loads with a placeholder and a tap
        // opens jumpUrl.
        if (bean != null) {
            mIvElfSystem.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(AppDeviceInfo.getAppContext(), bean.img, mIvElfSystem, R.drawable.gif_down_task);
            mIvElfSystem.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                try {
                    // The event name is the type upper-cased, for example "task" becomes
                    // "CK_TASK". A null type or a failing open is caught and printed.
                    DataCollect.onClickEvent(getContext(), "CK_" + bean.type.toUpperCase());
                    WebViewSetting.openUrl(mCtx, bean.jumpUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onClickEventExit();
            });
        } else {
            mIvElfSystem.setVisibility(View.GONE);
        }
    }

    /**
     * The callback receives onDone after every refresh finishes.
     */
    public void setCallback(StartDoneCallback callback) {
        mCallback = callback;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void innerMsgEvent(ShowFlag event) {
        if (mTitleLayout == null) return;
        mTitleLayout.setRedDotVisible(event.show);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (mTitleLayout == null) return;
        if (TextUtils.equals(event, "home_config_data")) {
            mTitleLayout.updateMessageVisibility();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The AI tip is dismissed when the fragment pauses, so it does not stay over another
        // screen.
        if (mAiGuide != null) {
            mAiGuide.dismiss();
        }
    }
}
