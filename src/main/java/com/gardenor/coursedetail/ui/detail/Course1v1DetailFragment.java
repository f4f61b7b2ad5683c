/*
 * Shows the main detail screen for a one-to-one lesson. It reads the appointment and lesson
 * parameters from the arguments and asks CourseDetailViewModel for the detail. The detail observer
 * then picks a child detail fragment (cocos or regular) and handles evaluation state, the share
 * card, PDF caching and a CDN probe. Classroom, web-bridge and task events from EventBus schedule
 * delayed reloads through submit. Flags such as mRefreshAssignTea and mRefreshDetailInClass make
 * the next arriving detail enter the classroom. Entry goes through enterClass, which may first
 * show a call hang-up dialog or a screen-record permission dialog whose result continues with
 * doEnterClass.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.CDNSpeedTest;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.H5Cdn;
import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.appstub.voip.manager.CallOverlayManger;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.baseclass.ui.pdf.PdfPresenter;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.bean.TaskStatusReportResultBean;
import com.gardenor.basiclib.bean.event.ExpTaskDoneEvent;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.util.KeyboardHeightFixer;
import com.gardenor.basiclib.util.LocationHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.GetBeansAnimationView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.CardListBean;
import com.gardenor.coursedetail.bean.CommentDetailBean;
import com.gardenor.coursedetail.bean.ElfInfoBean;
import com.gardenor.coursedetail.ui.referral.ReferralDialogManager;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.DebugH5Config;
import com.gardenor.coursedetail.view.BabyShareCardView;
import com.gardenor.coursedetail.view.EnterClassAnimView;
import com.gardenor.coursedetail.view.EvaluationDialog;
import com.gardenor.coursedetail.view.EvaluationResultFragment;
import com.gardenor.coursedetail.view.ScreenRecordPermissionDialog;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;
import com.gardenor.coursedetail.viewmodel.CourseStarViewModel;
import com.gardenor.coursedetail.viewmodel.ReferralViewModel;
import com.gardenor.coursedetail.service.VirtualBackgroundSupportUseCase;
import com.gardenor.hybird.TalkWebView;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.utils.JsonHelper;
import app.constants.LessonType;
import app.course.callback.CourseDetailView;
import app.api.ApiResponse;
import bridge.message.CourseRefreshEvent;
import bridge.message.JsBridgeEvent;
import network.callback.ParsedCallback;
import network.callback.StringCallback;
import listener.OnBackPressedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 1v1课程主详情页
 */

@NBSInstrumented
public class Course1v1DetailFragment extends AbsLifecycleFragment implements View.OnClickListener, OnBackPressedListener {

    /**
     * Default delay, in milliseconds, that most event handlers pass to submit before the detail is
     * reloaded.
     */
    private static final long DELAY_MILLIS = 1000;
    /**
     * Set by initLocation, which also starts locating and writes each non-null fix into
     * GlobalParams.
     */
    private LocationHelper mLocationUtils;

    public static final String TAG = Course1v1DetailFragment.class.getSimpleName();

    public static final String COURSE_STATUS_CANCEL = "cancel";  //取消的状态码
    /**
     * Message code that LoadDataHandler maps to loadData; onPause removes pending ones so that
     * this handler cannot reload while the fragment is paused.
     */
    public static final int MSG_LOADDATA = 1;
    /**
     * Seconds findFastestCDN waits for each CDN probe result; a probe that takes longer is logged
     * and skipped.
     */
    private static final int TIMEOUT = 2;

    /**
     * Area for the child detail fragment. initView places it above tag_secend, handleBabyShare
     * replaces its params with a bottom margin, and submit posts its delayed reloads on this view.
     */
    @BindView(R2.id.layout_container)
    View mLayoutContainer;
    @BindView(R2.id.layout_share_card)
    BabyShareCardView mLayoutShareCard;
    @BindView(R2.id.iv_elf_system)
    ImageView mIvElfSystem;

    /**
     * Latest detail delivered by the view model. It is null until the first successful load, which
     * is why several readers fall back to mAppointId or an empty string.
     */
    private Course1v1DetailBean mCourseBean;
    private TalkAlertDialog mDialogBuilder;
    /**
     * Child fragment last passed to putFragment; permission and activity results are forwarded to
     * it, and event 2017 is ignored unless it implements CourseDetailView.
     */
    private BaseFragment mCurrentFrag;
    /**
     * The children are created once and reused across reloads, so putFragment can update an
     * already added instance in place instead of recreating it.
     */
    private final NewCourseDetailFragment mNewCourseDetailFragment = new NewCourseDetailFragment();
    private final PrevCourseDetailFragment mPreCourseDetailFragment = new PrevCourseDetailFragment();
    private final CocosCourseDetailFragment mCocosCourseDetailFragment = new CocosCourseDetailFragment();

    /**
     * Filled from the task status report and consumed once by task event 10012, which clears it
     * afterwards.
     */
    private String mPreVideoBizUrl; // 完成预习视频任务后要跳转的地址
    private EvaluationResultFragment evaluatedDialog;
    private EvaluationDialog evaluationDialog;
    private TalkWebView mEvaluateDialog;
    /**
     * Makes requestWonderfulDialogIfAvailable fetch the wonderful dialog data at most once per
     * fragment instance, even though the detail is reloaded many times.
     */
    private boolean mWonderfulDialogRequested;
    private ReferralViewModel mReferralViewModel;

    // 如果此项为true，则在加载数据后处理结课评价状态
    private boolean mShowEvaluate = false;
    // 如果此项为true，则由于转接的请求主详情是异步的，因此主详情返回数据后自动跳转到教室
    private boolean mRefreshAssignTea = false;
    // 如果此项为true，则刷新主详情进入教室，由于刷新主详情也是异步的，返回数据后自动跳转教室
    private boolean mRefreshDetailInClass = false;
    private boolean isFromLoadData = false;//标记是加载网络获取数据回来的接口调用主详情
    private boolean isStudyFinish = false;//标记学习是否完成
    /**
     * Copied into ClassInfoItem.autoOpenCamera on entry; events 2012 and 10001 reset it to true,
     * while 2017 may set it from the event payload.
     */
    private boolean mAutoOpenCamera = true;
    /**
     * Runs on the main looper; a MSG_LOADDATA message posted to it calls loadData.
     */
    public Handler mHandler = new LoadDataHandler(this, Looper.getMainLooper());
    private CourseDetailViewModel mCdVm;

    /**
     * Overlay added to the decor view on event 2017 and removed when the next detail arrives,
     * whether that load succeeded or not.
     */
    private EnterClassAnimView mEnterAnimView = null;
    private CourseStarViewModel mGashaponModel;

    @BindView(R2.id.iv_beans)
    GetBeansAnimationView mGetBeansAnimation;
    private String mAppointId;
    private String mPetUrl;
    /**
     * Argument defaults when a key is absent: course type -1, lesson type 1 (the only value for
     * which updateVirtualBackgroundSupport queries) and vc 0.
     */
    private int mCourseType;
    private int mLessonType;
    private int mIsVc;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_1v1_detail;
    }

    /**
     * Reads the arguments and wires every view-model observer. With no arguments the host activity
     * is finished and nothing is registered, so a later loadData shows the loader and then returns
     * on the null view model.
     */
    @Override
    public void initParam(@Nullable Bundle bundle) {
        if (bundle == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        mShowEvaluate = bundle.getBoolean("key_show_evaluate", false);
        mAppointId = bundle.getString("key_appoint_id");
        mCourseType = bundle.getInt("key_course_type", -1);
        mLessonType = bundle.getInt("key_lesson_type", 1);
        mIsVc = bundle.getInt("key_vc");

        // Created only here, so every later use of mCdVm depends on initParam having received
        // arguments.
        mCdVm = createStateful(CourseDetailViewModel.class);
        mReferralViewModel = createStateful(ReferralViewModel.class);
        // The wonderful dialog data goes straight to ReferralDialogManager; the request itself is
        // made later from requestWonderfulDialogIfAvailable.
        mReferralViewModel.getWonderfulDialog().observe(this, ReferralDialogManager::setWonderfulDialogInfo);
        mGashaponModel = createStateful(CourseStarViewModel.class);

        updateVirtualBackgroundSupport();

        //课程详情数据变化监听
        mCdVm.course1v1Detail.observe(this, bean -> {
            // Every delivery, success or not, first clears the page loader, the progress dialog
            // and the entry animation, so a failed reload never leaves them on screen.
            hidePageLoading();
            PromptManager.closeProgressDialog();
            if (mEnterAnimView != null) {
                mEnterAnimView.removeFromDecorView();
            }
            // A null detail means the load failed. The error page is shown, and the refresh flags
            // stay set until the next successful delivery.
            if (bean == null) {
                showPageErrorDefault();
                return;
            }
            bean.requestTime = System.currentTimeMillis();
            mCourseBean = bean;

            // A cancelled lesson shows a toast and closes the activity after 800 ms, skipping all
            // further processing of this detail.
            if (TextUtils.equals(mCourseBean.status, COURSE_STATUS_CANCEL)) {
                PromptManager.showToast(getActivity(), ResourceUtil.getLocalizedString("course_detail_coursecancel"));
                // The runnable checks getActivity again because the fragment may be detached by
                // the time the 800 ms pass; the instrumentation calls around it do not change its
                // logic.
                new Handler().postDelayed(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, 800);
                return;
            }
            // mCourseBean is already assigned at this point, so every helper below and any later
            // findCdnSuccess work on the same object.
            requestWonderfulDialogIfAvailable(mCourseBean);
            cachePDF(mCourseBean);
            AppLog.info(TAG, "初始 controller=" + mCourseBean.controller + ", h5Source=" + mCourseBean.courseH5Source);
            // isH5不为2时，异步查找最快的CDN
            if (mCourseBean.isH5  != 2) {
                // findFastestCDNAsync returns at once. The fastest CDN is copied into mCourseBean
                // later on the main thread by findCdnSuccess, after the steps below have already
                // run with the detail's own controller.
                findFastestCDNAsync(mCourseBean.H5Cdn);
            }
            AppLog.info(TAG, "切换CDN后 controller>>>> " + mCourseBean.controller);
            //根据课程类别进行接口隔离
            handleShowFrag(mCourseBean);
            handleCourseEvaluate(mCourseBean);
            handleBabyShare(mCourseBean);

            // Only the first delivery after loadData updates isStudyFinish; reloads started by
            // submit or onRetry leave it unchanged.
            checkShowGetBeansAnim(mCourseBean);

            // Passes the blitz flag, upgrade info and download URL to the class service's support
            // check for this device.
            PageRouterUtil.getClassService().checkSupport(getActivity(), mCourseBean.blitz == 1, mCourseBean.upgradeInfo, mCourseBean.apkDownLoadUrl);

            // Set by event 2017 and consumed once here, so a later plain reload does not enter the
            // classroom again.
            if (mRefreshAssignTea) {
                mRefreshAssignTea = false;
                // cocos课程由CocosCourseDetailFragment自动进入教室，这里不处理
                if (mCourseBean.isH5 == 2 && mCourseBean.textBookExtData != null
                    && mCourseBean.textBookExtData.isCocosClass()) {
                    AppLog.info(TAG, "----> mRefreshAssignTea 切换教材事件自动进入教室");
                } else {
                    AppLog.info(TAG, "----> mRefreshAssignTea 自动进入教室");
                    enterClass(mCourseBean);
                }
            }

            if (mRefreshDetailInClass) {
                mRefreshDetailInClass = false;
                // Entry is allowed only when the start is at most one hour ahead of the detail's
                // server time. For example, a start 1,800,000 ms after serviceTime enters, while 0
                // or less (already started) and anything over 3,600,000 show the not-started
                // toast. Both timestamps come from the detail, so the device clock plays no part.
                long detailClassTimeInterval = mCourseBean.startTimestamp - mCourseBean.serviceTime;
                if (detailClassTimeInterval > 3600000L || detailClassTimeInterval <= 0) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_no_start"));
                } else {
                    enterClass(mCourseBean);
                }
            }
        });
        mCdVm.cardList.observe(this, new Observer<CardListBean>() {
            @Override
            public void onChanged(CardListBean cardListBean) {
                // Status "1" opens the card course page for this appointment; any other status
                // shows the failure toast.
                if (TextUtils.equals("1", cardListBean.status)) {
                    // Falls back to the id from the arguments when no detail has loaded yet.
                    String appointId = mCourseBean == null ? mAppointId : mCourseBean.appointId;
                    PageRouterUtil.openCardCourseActivity(getActivity(), appointId, 2);
                } else {
                    PromptManager.showToast(getRString("attend_card_fail"));
                }
            }
        });
        mCdVm.elfInfo.observe(this, new Observer<ElfInfoBean>() {
            @Override
            public void onChanged(ElfInfoBean elfInfoBean) {
                // When the elf system is present, its URL is kept for onClick and the icon is
                // loaded with a placeholder; otherwise the entry icon is hidden.
                if (elfInfoBean.hasElfSystem) {
                    mPetUrl = elfInfoBean.elfSystemUrl;
                    mIvElfSystem.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImageWithPlaceholder(AppDeviceInfo.getAppContext(), elfInfoBean.elfSystemImageUrl, mIvElfSystem, R.drawable.gif_down_task);
                }else {
                    mIvElfSystem.setVisibility(View.GONE);
                }
            }
        });
        mCdVm.star.observe(this, new Observer<StarBean>() {
            @Override
            public void onChanged(StarBean starBean) {
                // The bean animation plays only for a positive star count; a null value, zero or a
                // negative count changes nothing, so the view keeps its previous visibility.
                if (starBean != null && starBean.starNum > 0) {
                    mGetBeansAnimation.setVisibility(View.VISIBLE);
                    mGetBeansAnimation.setBeanNumber(starBean.starNum);
                    mGetBeansAnimation.playLottieAnimation();
                }
            }
        });
        mCdVm.taskStatusReport.observe(this, new Observer<TaskStatusReportResultBean>() {
            @Override
            public void onChanged(TaskStatusReportResultBean reportResultBean) {
                if (reportResultBean == null) {
                    return;
                }
                // 预习视频任务，处理biz_url字段
                mPreVideoBizUrl = reportResultBean.bizUrl;
            }
        });
        // Result of the ScreenRecordPermissionDialog shown by enterClass. The choice is logged and
        // reported to the view model as 2 for allow or 1 for deny. The classroom is entered either
        // way, using the current mCourseBean.
        getChildFragmentManager().setFragmentResultListener("req_record_permission", this, (requestKey, resultBundle) -> {
            boolean isAllow = resultBundle.getBoolean("key_is_allow");
            DataCollect.onClickEvent(getContext(), isAllow ? "CK_CLASS_TIPS_RECORD_OK" : "CK_CLASS_TIPS_RECORD_NO");
            // 是否需要上传录屏权限
            mCdVm.acknowledgeCocosDownload(isAllow ? 2 : 1);
            doEnterClass(mCourseBean);
        });
    }

    /**
     * Creates the location helper and starts locating at once; each non-null location overwrites
     * the global latitude and longitude.
     */
    private void initLocation() {
        mLocationUtils = new LocationHelper(getActivity(), location -> {
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                GlobalParams.latitude = latitude;
                GlobalParams.longitude = longitude;
                AppLog.info(TAG, "locationUtils latitude=" + latitude + ",longitude=" + longitude);
            }
        });
        mLocationUtils.startLocating();
    }

    /**
     * Forwards every permission result to the current child fragment first. Request code 10098
     * with the first permission granted restarts locating on mLocationUtils, which initLocation
     * must already have created.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mCurrentFrag != null) {
            mCurrentFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == 10098 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationUtils.startLocating();
        }
    }

    /**
     * Binds the views and hands this fragment to each reusable child through setPatentFrag before
     * any child is shown.
     */
    @Override
    public void initView(@Nullable View view) {
        if (view == null) {
            return;
        }
        ButterKnife.bind(this, view);
        // Keeps the container above the tag_secend view; handleBabyShare later replaces these
        // params entirely when the share card is shown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutContainer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tag_secend);
        mLayoutContainer.setLayoutParams(layoutParams);
        mNewCourseDetailFragment.setPatentFrag(this);
        mPreCourseDetailFragment.setPatentFrag(this);
        mCocosCourseDetailFragment.setPatentFrag(this);
    }

    /**
     * Full load used at start and by CourseRefreshEvent and MSG_LOADDATA. Unlike submit, it calls
     * loadCourse1v1DetailWithLimit with the course type, and it marks isFromLoadData so the next
     * delivery records the finish state.
     */
    @Override
    public void loadData() {
        showPageLoading();
        // The loader is shown before this check, so without arguments it appears but no request is
        // made.
        if (mCdVm == null) return;
        isFromLoadData = true;
        mCdVm.loadCourse1v1DetailWithLimit(mAppointId, "n", mLessonType, mIsVc, mCourseType);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Returns true only after dismissing an evaluation web view that exists and is attached, so
     * onBackPressed can consume the back press instead of finishing.
     */
    private boolean closeEvaluateDialog() {
        if (mEvaluateDialog != null && mEvaluateDialog.isAttached()) {
            mEvaluateDialog.dismiss();
            return true;
        }
        return false;
    }
    
    /**
     * Results are relayed to the active child fragment, so a child that started an activity
     * receives its result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCurrentFrag != null) {
            mCurrentFrag.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back closes, in this order: the regular child's update dialog (through that child's own
     * onBackPressed), else the evaluation web view, else the activity.
     */
    @Override
    public void onBackPressed() {
        if (mNewCourseDetailFragment.updateDialogIsShown()) {
            mNewCourseDetailFragment.onBackPressed();
        } else {
            if (!closeEvaluateDialog()) {
                if (getActivity() != null)
                    getActivity().finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassInfoEvent(TalkClassEvent infoEvent) {
        // Classroom events schedule a reload after DELAY_MILLIS with different side effects. 2018
        // and 2012 flag end-of-class evaluation, and 2012 also resets mAutoOpenCamera. 2031 only
        // adds a progress dialog. 2017 re-enters the classroom when the reload arrives. Other
        // codes are ignored.
        if (infoEvent.cmd == 2018) {
            // 结束上课，结课鉴定
            mShowEvaluate = true;
            showPageLoading();
            submit(DELAY_MILLIS);
        } else if (infoEvent.cmd == 2012) {
            mAutoOpenCamera = true;
            mShowEvaluate = true;
            showPageLoading();
            submit(DELAY_MILLIS);
        } else if (infoEvent.cmd == 2031) {
            PromptManager.showProgressDialog(getActivity());
            submit(DELAY_MILLIS);
        } else if (infoEvent.cmd == 2017) {
            //收到转教师邀请事件，刷新主详情进入教室
            if (!(mCurrentFrag instanceof CourseDetailView)) return;
            // The optional payload decides whether the camera opens on entry; it is cast to a
            // Boolean.
            if (infoEvent.data != null) {
                mAutoOpenCamera = (boolean) infoEvent.data;
            }
            mRefreshAssignTea = true;
            // The entry animation view is created once and reused; the detail observer removes it
            // when the reload returns.
            if (mEnterAnimView == null) {
                mEnterAnimView = new EnterClassAnimView(getContext());
            }
            mEnterAnimView.addToDecorView();
            submit(DELAY_MILLIS);
        }
    }

    /**
     * Handles only the elf icon, which opens the web games page in orientation 0 using mPetUrl
     * from the elf info; other views go to the base class. The instrumentation enter and exit
     * calls bracket both paths.
     */
    @Override
    @OnClick(R2.id.iv_elf_system)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (view.getId() == R.id.iv_elf_system) {
            H5Params params = new H5Params();
            params.url = mPetUrl;
            params.orientation = 0;
            params.routePath = "/coursedetail/WebGames";
            PageRouterUtil.openWebGamesPage(getContext(), params);
            DataCollect.onClickEvent(getContext(), "CK_PETGAME_ENTER");
        } else {
            super.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 课程信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseDetailEvent(JsBridgeEvent jsBridgeEvent) {
        // Web-bridge events: 10001, 10002 and 10008 reload after 1000, 300 and 1000 ms, and only
        // 10001 shows the loader and resets mAutoOpenCamera. 1005 opens the card page, and 10007
        // logs the preview-video click and reports lesson action 6.
        if (jsBridgeEvent.type == 10001) {
            // 刷新课程
            mAutoOpenCamera = true;
            showPageLoading();
            submit(DELAY_MILLIS);
        } else if (jsBridgeEvent.type == 10002) {
            // 刷新课程
            submit(300);
        } else if (jsBridgeEvent.type == 1005) {
            // 跳转会员卡落地页
            String appointId = mCourseBean == null ? mAppointId : mCourseBean.appointId;
            PageRouterUtil.openCardCourseActivity(getActivity(), appointId, 2);
        } else if (jsBridgeEvent.type == 10007) {
            // 预习视频点击埋点，并上报课程任务
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "CK_CLASS_PREVIEW_VIDEO",
                    new Pair<>("appointment_id", mAppointId), new Pair<>("identity", GlobalParams.payState));
            // Uses an empty course id when no detail has loaded yet.
            mCdVm.submitLessonAction(mAppointId, mCourseBean == null ? "" : mCourseBean.courseId, 6);
        } else if (jsBridgeEvent.type == 10008) {
            // 刷新课程
            submit(DELAY_MILLIS);
        }
    }

    /**
     * Cancels every request tagged with this class, such as the evaluation queries in
     * openExpEvaluateDialog, then dismisses the evaluation web view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpClientManager.getShared().cancelByTag(getClass());
        if (mEvaluateDialog != null) {
            mEvaluateDialog.dismiss();
        }
    }

    /**
     * Pauses the evaluation web view and drops queued MSG_LOADDATA messages. Runnables already
     * posted by submit on the container are not removed by this.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mEvaluateDialog != null) {
            mEvaluateDialog.pauseWebView();
        }
        mHandler.removeMessages(MSG_LOADDATA);
    }

    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCourseDetails(CourseRefreshEvent event) {
        //如果更新弹窗存在那么就要刷新一下时间
        if (mNewCourseDetailFragment.updateDialogIsShown()) {
            mNewCourseDetailFragment.getUpdateTimeView().refresh();
        }
        // Goes through loadData, so the loader is shown and isFromLoadData is set for the next
        // delivery.
        loadData();
    }

    /**
     * Resumes the web view that onPause paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mEvaluateDialog != null) {
            mEvaluateDialog.resumeWebView();
        }
    }

    /**
     * Repeats the initial request without setting isFromLoadData, so a retry after an error does
     * not update isStudyFinish.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showPageLoading();
        mCdVm.loadCourse1v1DetailWithLimit(mAppointId, "n", mLessonType, mIsVc, mCourseType);
    }

    /**
     * 打开课程评价
     */
    void openEvaluateDialog(Course1v1DetailBean courseDetailInfo) {
        // Buy mode opens evaluationUrl directly in a web view; otherwise the trial-lesson flow
        // queries the server before choosing a dialog.
        if (GlobalParams.isBuyMode()) {
            openPaidEvaluateDialog(courseDetailInfo);
        } else {
            openExpEvaluateDialog(courseDetailInfo);
        }
    }

    /**
     * 付费课
     */
    private void openPaidEvaluateDialog(Course1v1DetailBean courseDetailInfo) {
        // The same TalkWebView is reused across calls and reloaded with the URL each time, so
        // onPause, onResume and onDestroy act on whichever evaluation page was last shown.
        H5Params p = new H5Params();
        p.url = courseDetailInfo.evaluationUrl;
        if (mEvaluateDialog == null) {
            mEvaluateDialog = new TalkWebView(getActivity());
        }
        mEvaluateDialog.load(p);
        mEvaluateDialog.showAsPage();
        KeyboardHeightFixer.assistLayout(mEvaluateDialog);
    }

    /**
     * 试听课
     */
    private void openExpEvaluateDialog(final Course1v1DetailBean courseDetailInfo) {
        // 被评价状态 all 0:未评价  1:已评价  2:已查看
        if (courseDetailInfo.canEvaluate() == 2) {
            // Status 2 fetches the stored comment detail for this appointment and shows it in
            // EvaluationResultFragment.
            String url = ApiConfig.baseUrl + "evaluate/stu_experience_comment/query_comment_detail";
            Map<String, String> params = new HashMap<>();
            params.put("appkey", GlobalParams.appType);
            params.put("appoint_id", courseDetailInfo.appointId);//预约id
            params.put("course_type", String.valueOf(courseDetailInfo.course_type));//课程类型
            HttpClientManager.newRequest(url).params(params).tag(getClass()).execute(new ParsedCallback<ApiResponse<CommentDetailBean>>() {
                @Override
                public void onSuccessBiz(ApiResponse<CommentDetailBean> data) {
                    // Code 10006 falls back to the paid web evaluation page instead of the result
                    // dialog. Other unsuccessful responses and network errors are dropped without
                    // feedback.
                    if (data.code == 10006) {
                        openPaidEvaluateDialog(courseDetailInfo);
                        return;
                    }
                    if (!data.isSuccess()) return;
                    evaluatedDialog = new EvaluationResultFragment();
                    evaluatedDialog.setComment(data.data);
                    evaluatedDialog.show(getChildFragmentManager(), "evaluated_tag");
                }

                @Override
                public void onErrorBiz(int code, String errorMsg) {

                }
            });

        } else {
            // Statuses 0 and 1 ask for the comment mode for this user id and then open
            // EvaluationDialog.
            String url = ApiConfig.baseUrl + "evaluate/stu_experience_comment/query_comment_mode";
            Map<String, String> params = new HashMap<>();
            params.put("appkey", GlobalParams.appType);
            params.put("user_id", GlobalParams.lastMessage);
            HttpClientManager.newRequest(url).params(params).tag(getClass()).execute(new StringCallback() {

                @Override
                public void onSuccessBiz(String data) {
                    // A missing body or missing res object stops without a dialog. Assignment "A"
                    // selects entry mode 0, and any other value, including null, selects 1.
                    JSONObject obj = JSON.parseObject(data);
                    if (obj == null) return;
                    JSONObject resObj = obj.getJSONObject("res");
                    if (resObj == null) return;
                    String assignment = resObj.getString("assignment");
                    evaluationDialog = new EvaluationDialog();
                    evaluationDialog.setEntryInfo("A".equals(assignment) ? 0 : 1, courseDetailInfo);
                    // DialogFragment.show can throw once the fragment state is saved, so a failure
                    // is caught and only printed.
                    try {
                        evaluationDialog.show(getChildFragmentManager(), "evaluation_tag");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onErrorBiz(int code, String msg) {

                }
            });
        }
    }

    /**
     * Posts a reload through loadCourse1v1DetailDefault, which, unlike loadData, omits the course
     * type and leaves isFromLoadData untouched. Each call posts a separate runnable, so two quick
     * events cause two requests.
     */
    private void submit(long delayMillis) {
        mLayoutContainer.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                mCdVm.loadCourse1v1DetailDefault(mAppointId, "n", mLessonType, mIsVc);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, delayMillis);
    }

    /**
     * Sets isStudyFinish from isFinish (1 gives true, any other value false), but only for the
     * delivery that follows loadData, and then clears the marker.
     */
    private void checkShowGetBeansAnim(Course1v1DetailBean courseDetailInfo) {
        if (courseDetailInfo == null) {
            return;
        }
        if (isFromLoadData) {
            isFromLoadData = false;
            isStudyFinish = courseDetailInfo.isFinish == 1;
        }
    }

    /**
     * The appointment id is always set on the card. babyShare 1 shows the card and adjusts the
     * layout after its first layout pass; any other value hides the card but leaves earlier layout
     * changes in place.
     */
    private void handleBabyShare(Course1v1DetailBean courseDetailInfo) {
        mLayoutShareCard.setAppointId(courseDetailInfo.appointId);
        if (courseDetailInfo.babyShare == 1) {
            mLayoutShareCard.setVisibility(View.VISIBLE);
            // 等分享卡片布局完成后，再调整布局属性
            mLayoutShareCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once, so the adjustment runs only on the first layout after this
                    // call; a later reload with babyShare 1 adds a fresh listener.
                    mLayoutShareCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The card height is known only after layout, which is why this waits for
                    // onGlobalLayout; a 200 px card gives the container a 200 px bottom margin.
                    lp.bottomMargin = mLayoutShareCard.getCardHeight();
                    mLayoutContainer.setLayoutParams(lp);
                    // 调整小精灵入口位置
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvElfSystem.getLayoutParams();
                    layoutParams.width = ScreenUtils.dipToPx(75);
                    layoutParams.height = ScreenUtils.dipToPx(69);
                    layoutParams.setMarginEnd(ScreenUtils.dipToPx(12));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // At density 2, a 48 px card icon gives the elf icon 48 + 24 = 72 px of bottom
                    // margin.
                    layoutParams.bottomMargin = mLayoutShareCard.getIconHeight() + ScreenUtils.dipToPx(12);
                    mIvElfSystem.setLayoutParams(layoutParams);
                }
            });
        } else {
            mLayoutShareCard.setVisibility(View.GONE);
        }
        
    }

    /**
     * 处理当前的fragment，Fragment需要更新信息
     */
    private void handleShowFrag(Course1v1DetailBean courseDetailInfo) {
        // Re-chooses on every delivery: the cocos child when textBookExtData marks a cocos class,
        // else the regular child, so a lesson that changes kind swaps children. Lesson type 1 also
        // requests the elf info.
        if (courseDetailInfo == null) {
            return;
        }
        AbsLifecycleFragment targetFragment;
        // cocos课程使用CocosCourseDetailFragment，其他使用NewCourseDetailFragment
        if (courseDetailInfo.textBookExtData != null && courseDetailInfo.textBookExtData.isCocosClass()) {
            targetFragment = mCocosCourseDetailFragment;
        } else {
            targetFragment = mNewCourseDetailFragment;
        }
        if (courseDetailInfo.lessonType == 1) {
            mCdVm.loadElfInfo();
        }
        putFragment(targetFragment, courseDetailInfo);
    }

    private void putFragment(BaseFragment targetFrag, Course1v1DetailBean courseDetailInfo) {
        // An added child gets the new bean through updateCourseInfo, which requires it to
        // implement CourseDetailView. A new child receives the bean as the serialized "data"
        // argument and replaces whatever is in the container, tagged with its class name.
        mCurrentFrag = targetFrag;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // mRefreshAssignTea is still set here because the observer clears it only after
        // handleShowFrag. For a cocos class, the cocos child is told to enter the classroom
        // itself, and the observer then skips its own enterClass.
        if (mRefreshAssignTea && courseDetailInfo.textBookExtData != null && courseDetailInfo.textBookExtData.isCocosClass()
            && mCocosCourseDetailFragment != null) {
            AppLog.info(TAG, "切换教材事件，设置autoEnterClass标志");
            mCocosCourseDetailFragment.autoEnterClass();
        }
        if (targetFrag.isAdded()) {
            AppLog.info(TAG, "已经存在的Fragment");
            CourseDetailView tempFrag = (CourseDetailView) targetFrag;
            tempFrag.updateCourseInfo(courseDetailInfo);
        } else {
            AppLog.info(TAG, "新创建Fragment");
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", courseDetailInfo);
            targetFrag.setArguments(bundle);
            transaction.replace(R.id.fl_course_detail_container, targetFrag, targetFrag.getClass().getSimpleName());
        }
        // Lets the swap happen even if the detail arrives after the state was saved; such a change
        // is not kept across a state restore.
        transaction.commitAllowingStateLoss();
    }

    private void handleCourseEvaluate(Course1v1DetailBean courseDetailInfo) {
        // Status 1 with mShowEvaluate set records once that the evaluation was shown and clears
        // mShowEvaluate. Status 2 posts event 10003 only when an evaluation web view already
        // exists.
        int recommendStatus = courseDetailInfo.canEvaluate();
        // Keyed per user and course, for example user "u1" and course "c9" give
        // "hasShownEvaluateu1c9".
        boolean hasExit = SpUtil.getBoolean("hasShownEvaluate" + GlobalParams.lastMessage + courseDetailInfo.courseId);
        // 已评价且需要处理结课评价时，在sp里记录已展示，只处理一次
        if (recommendStatus == 1 && mShowEvaluate && !hasExit) {
            mShowEvaluate = false;
            SpUtil.put("hasShownEvaluate" + GlobalParams.lastMessage + courseDetailInfo.courseId, true);
        } else if (recommendStatus == 2) {
            if (mEvaluateDialog == null) {
                return;
            }
            EventBus.getDefault().post(new JsBridgeEvent(10003, mAppointId, courseDetailInfo.lessonType));
        }
    }

    /**
     * Reloads after 100 ms under a progress dialog; the detail observer then enters the classroom
     * if the start is within the next hour.
     */
    public void refreshDetailData() {
        mRefreshDetailInClass = true;
        PromptManager.showProgressDialog(getActivity());
        submit(100);
    }

    /**
     * Task events: 10011 requests the report that fills mPreVideoBizUrl, and 10012 consumes that
     * URL once. 10013 and 10016 reload, and 10013 also opens its URL. 10014 opens the star reward
     * page, and 10015 opens the review or the exercises.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExpTaskDone(ExpTaskDoneEvent taskDoneEvent) {
        // 1v1预习课任务
        if (taskDoneEvent.cmd == 10011) {
            // The report arrives later in the taskStatusReport observer, so 10012 does nothing if
            // it comes before a non-empty URL has been stored.
            mCdVm.loadTaskStatusReport(mCourseBean == null ? "" : mCourseBean.courseId);

            // 预习视频播放结束
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_CLASS_PREVIEW_VIDEO_END",
                    new Pair<>("appointment_id", mAppointId),
                    new Pair<>("video_id", mCourseBean == null || mCourseBean.previewVideo == null ? "" : mCourseBean.previewVideo.mVideoUrl),
                    new Pair<>("identity", GlobalParams.payState));
        } else if (taskDoneEvent.cmd == 10012) {
            // 1v1预习课视频观看任务完成
            AppLog.info(TAG, "收到完成预习视频任务，跳转到加经验页面,mBizUrl >>>>" + mPreVideoBizUrl);
            if (TextUtils.isEmpty(mPreVideoBizUrl)) return;
            // 刷新课程
            submit(100);
            jumpTaskSettle(mPreVideoBizUrl);
            // 置空
            mPreVideoBizUrl = "";
        } else if (taskDoneEvent.cmd == 10013) {
            //AI课任务完成，跳转biz_url
            String bizUrl = (String) taskDoneEvent.data;
            AppLog.info(TAG, "收到完成AI课任务，跳转到加经验页面, mBizUrl >>>>" + bizUrl);
            // 刷新课程
            submit(100);
            jumpTaskSettle(bizUrl);
        } else if (taskDoneEvent.cmd == 10014) {
            // 1v1课程任务完成，集星页面
            String bizUrl = (String) taskDoneEvent.data;
            if (TextUtils.isEmpty(bizUrl)) return;
            AppLog.info(TAG, "完成1V1课任务，有biz_url，跳转至扭蛋页 >>>>");
            // 10014 and 10015 read mCourseBean directly, so they require a detail to have loaded.
            PageRouterUtil.openStarRewardActivity(mCourseBean.appointId, bizUrl);
        } else if (taskDoneEvent.cmd == 10015) {
            // 1v1课程点击课后作业任务, 跳转课堂回顾页面
            if (mCourseBean.work.isOld == 1) {
                // isOld 1 opens the course review screen; otherwise the exercises page gets the
                // homework id, package URL and the preview and work statuses.
                DataCollect.onPvEvent(getContext(), "PG_Course_Review");
                CourseNavigator.openCourseReview(getActivity(), mCourseBean);
            } else {
                CourseNavigator.openExercisesWithPreview(getActivity(), mCourseBean.appointId,
                        mCourseBean.courseId, 2, mCourseBean.work.homeWorkId,
                        mCourseBean.work.packageUrl, mCourseBean.preview.status, mCourseBean.work.status);
            }
        } else if (taskDoneEvent.cmd == 10016) {
            // 刷新课程
            submit(100);
        }
    }

    /**
     * 跳转做任务
     */
    private void jumpTaskSettle(String eventUrl) {
        // Opens the settlement URL full screen with back disabled and the task-settlement flag
        // set; empty or null URLs are ignored.
        if (TextUtils.isEmpty(eventUrl)) {
            return;
        }
        H5Params settlePagePrompt = new H5Params();
        settlePagePrompt.fullScreenDisableBack = true;
        settlePagePrompt.fromTaskSettlement = true;
        settlePagePrompt.url = eventUrl;
        PageRouterUtil.openWebPage(getContext(), settlePagePrompt);
    }

    /**
     * During a hot update, the hang-up dialog is shown instead. If a screen-record prompt is
     * required, the dialog is shown and its result listener in initParam continues with
     * doEnterClass. Otherwise entry happens now.
     */
    void enterClass(Course1v1DetailBean bean) {
        if (bean == null) {
            return;
        }
        if (GlobalParams.isHotUpdate) {
            showVoipCallDialog(bean);
            return;
        }
        //录屏权限处理
        if (UserInfoHolder.getInstance().isPopRecordAuthModal()) {
            //查询录屏权限弹窗是否已展示
            Fragment dialogFragment = getChildFragmentManager().findFragmentByTag("ScreenRecordPermissionDialog");
            // A dialog already present under this tag means a prompt is pending, so no second one
            // is added and entry waits for its result.
            if (dialogFragment == null) {
                try {
                    ScreenRecordPermissionDialog
                            .Companion
                            .newInstance()
                            .show(getChildFragmentManager(), "ScreenRecordPermissionDialog");
                    DataCollect.onPvEvent(getContext(), "PG_CLASS_TIPS_RECORD");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        doEnterClass(bean);
    }

    private void doEnterClass(Course1v1DetailBean bean) {
        // Records the material value as the isDeviceSupportH5Class strategy before handing the
        // class info to the class service; the hang-up dialog's confirm button runs the same two
        // steps.
        if (bean == null) {
            return;
        }
        ClassInfoItem info = createClassInfoItem(bean);
        StrategyConfig.getInstance().putStrategy("isDeviceSupportH5Class", String.valueOf(bean.material));
        PageRouterUtil.getClassService().enterClass(info, getContext());
    }

    @NotNull
    protected ClassInfoItem createClassInfoItem(Course1v1DetailBean bean) {
        ClassInfoItem info = new ClassInfoItem();
        // lessonType为10或11时，使用详情返回的course_style
        if (bean.lessonType == 10 || bean.lessonType == 11) {
            info.classTypeId = bean.courseStyle;
        } else {
            info.classTypeId = LessonType.LessonTypeMapper.toLessonType(bean.lessonType);
        }
        info.teaPic = bean.teachPic;
        info.appointId = bean.appointId;
        info.courseId = bean.courseId;
        info.roomId = bean.appointId;
        info.teaName = bean.teachName;
        info.courseName = bean.courseName;
        info.bbsIsVideo = bean.bbsIsVideo == 1;
        info.courseTimeStart = bean.startTime;
        info.endTime = bean.endTime;
        info.pdfUrl = bean.courseUrl;
        info.lessonType = bean.lessonType;
        info.courseType = bean.course_type;
        info.teacherId = bean.teaId;
        info.newClassRoom = bean.newClassRoom;
        info.pdfs = bean.getPdfUrls();
        info.isVcRoom = bean.isVC;
        info.material = bean.material;
        info.isH5 = bean.isH5;
        info.isAIRoom = bean.isAIRoom == 1;
        info.newYouthClassRoom = bean.isNewClassRoom;
        // Taken from this fragment, not the bean, so the events that set mAutoOpenCamera affect
        // the next entry.
        info.autoOpenCamera = mAutoOpenCamera;
        info.endTimestamp = bean.endTimestamp;

        // vad参数
        info.vadSwitch = bean.vadSwitch;
        info.vadSeek = bean.vadSeek;
        info.vadRefLength = bean.vadRefLength;
        info.textBookExtData = bean.textBookExtData;

        // cocos调试
        if (DebugConfig.isDebugOpen) {
            // Runs before serialization, so any change it makes to the bean ends up in
            // classAllInfo.
            DebugH5Config.applyDebugH5Config(bean);
        }

        info.classAllInfo = JsonHelper.toJsonString(bean);
        return info;
    }

    private void showVoipCallDialog(Course1v1DetailBean courseInfo) {
        // Replaces any previous dialog, and touches outside do not close it. Confirm ends the
        // current call, releases the call overlay and enters the class directly without the
        // screen-record prompt; cancel only closes the dialog.
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = new TalkAlertDialog(getContext(), R.style.dialog_untran);

        mDialogBuilder.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
            .withTitleColor("#020202")
            .withMessage(ResourceUtil.getLocalizedString("voip_confirm_hangup"))
            .withMessageColor("#000000")
            .withEffect(Effectstype.FadeIn)
            .isCancelableOnTouchOutside(false)
            .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
            .withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))
            .setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (mDialogBuilder != null) {
                        mDialogBuilder.dismiss();
                        mDialogBuilder = null;
                    }
                    PromptManager.showToast(getActivity(), ResourceUtil.getLocalizedString("voip_state_end"));
                    DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_ENTER");
                    // The call is ended before the null check, so it ends even when there is no
                    // course to enter.
                    RCCallPlusClient.getInstance().hangup();
                    CallOverlayManger.getInstance().release();
                    if (courseInfo == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    ClassInfoItem info = createClassInfoItem(courseInfo);
                    StrategyConfig.getInstance().putStrategy("isDeviceSupportH5Class", String.valueOf(courseInfo.material));
                    PageRouterUtil.getClassService().enterClass(info, getContext());
                    NBSActionInstrumentation.onClickEventExit();
                }
            })
            .setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    DataCollect.onClickEvent(v.getContext(), "CK_APP_CALLPOPUP_CANCEL");
                    if (mDialogBuilder != null) {
                        mDialogBuilder.dismiss();
                        mDialogBuilder = null;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        mDialogBuilder.show();
    }

    /**
     * 1v1课程且后台开关打开时，请求虚拟背景支持情况
     */
    private void updateVirtualBackgroundSupport() {
        // Queries only for lesson type 1. A switched-off backend forces the global state to
        // UNSUPPORTED, and an empty user id skips the query.
        if (mLessonType != 1) {
            AppLog.info(TAG, "虚拟背景支持查询跳过，当前非 1v1 课程");
            return;
        }

        if (!UserInfoHolder.getInstance().isBackendSwitchOn()) {
            GlobalParams.virtualBackgroundSupport = GlobalParams.VirtualBackgroundSupportState.UNSUPPORTED;
            AppLog.info(TAG, "虚拟背景支持查询跳过，backend_switch 为0");
            return;
        }

        // Only an UNKNOWN state leads to a query; a stored result from this or an earlier screen
        // is kept, because it lives in GlobalParams.
        if (GlobalParams.virtualBackgroundSupport != GlobalParams.VirtualBackgroundSupportState.UNKNOWN) {
            AppLog.info(TAG, "虚拟背景支持查询跳过，之前已有查询结果，结果为 "
                + GlobalParams.virtualBackgroundSupport.name());
            return;
        }
        if (TextUtils.isEmpty(GlobalParams.lastMessage)) {
            AppLog.info(TAG, "虚拟背景支持查询跳过，user_id 为空");
            return;
        }

        mVirtualBackgroundSupportUseCase.queryVirtualBackgroundSupport();
    }

    /**
     * Field initializers run at construction, so this exists before initParam calls
     * updateVirtualBackgroundSupport, even though it is declared lower down.
     */
    private final VirtualBackgroundSupportUseCase mVirtualBackgroundSupportUseCase = new VirtualBackgroundSupportUseCase();

    private void cachePDF(final Course1v1DetailBean courseDetailInfo) {
        // Preloads PDFs only for non-H5 lessons (isH5 0) that are not finished.
        if (courseDetailInfo.isH5 == 0 && courseDetailInfo.isFinish == 0) {
            new PdfPresenter(getContext()).loadPdf(getContext(), courseDetailInfo.courseUrl, courseDetailInfo.getPdfUrls());
        }
    }

    /**
     * Probes every CDN on a five-thread pool and keeps the lowest latency; a probe that fails or
     * exceeds TIMEOUT is skipped. Returns null for null or empty input or when every probe fails.
     * Latencies 120, timeout and 80 select the third CDN; ties keep the earlier one because the
     * comparison is strict.
     */
    public H5Cdn findFastestCDN(List<H5Cdn> cdns) throws Exception {
        if (cdns == null || cdns.isEmpty()) {
            return null;
        }

        H5Cdn fastestCDN = null;
        long minLatency = Long.MAX_VALUE;
        ExecutorService executor = Executors.newFixedThreadPool(5);
        List<Future<Long>> futures = new ArrayList<>();

        for (H5Cdn cdn : cdns) {
            futures.add(executor.submit(new CDNSpeedTest(cdn)));
        }

        // Index i pairs each future with the CDN it measured, relying on futures being added in
        // list order.
        for (int i = 0; i < futures.size(); i++) {
            try {
                Future<Long> future = futures.get(i);
                H5Cdn cdn = cdns.get(i);
                long latency = future.get(TIMEOUT, TimeUnit.SECONDS); // 使用超时机制

                if (latency < minLatency) {
                    minLatency = latency;
                    fastestCDN = cdn;
                }
                AppLog.info(TAG, cdns.get(i).controller + " 获取最快CDN 耗时 >>>> " + latency);
            } catch (Exception e) {
                // 处理超时或其他异常
                AppLog.info(TAG, " cdn节点超时 >>>> ");
            }
        }

        // Lets running probes finish but accepts no new tasks.
        executor.shutdown();
        return fastestCDN;
    }

    public void findFastestCDNAsync(List<H5Cdn> controllerList) {
        // Each call makes a new single-thread executor, runs the probe there, posts the result to
        // the main thread and shuts the executor down in finally. Exceptions are only logged and
        // leave the course bean unchanged.
        ExecutorService networkExecutor = Executors.newSingleThreadExecutor();
        Handler uiHandler = new Handler(Looper.getMainLooper());

        networkExecutor.execute(() -> {
            try {
                H5Cdn fastCdn = findFastestCDN(controllerList);
                uiHandler.post(() -> {
                    // 在主线程中更新课程的CDN
                    findCdnSuccess(fastCdn);
                });
            } catch (Exception e) {
                AppLog.info(TAG, "获取最快CDN时出现异常 >>>> " + e.getMessage());
            } finally {
                networkExecutor.shutdown();
            }
        });
    }

    /**
     * Overwrites the H5 source and controller of whatever mCourseBean holds when the post runs; a
     * null result keeps the detail's own values.
     */
    private void findCdnSuccess(H5Cdn fastCdn) {
        if (fastCdn != null) {
            mCourseBean.courseH5Source = fastCdn.courseH5Source;
            mCourseBean.controller = fastCdn.controller;
            AppLog.info(TAG, " 获取到最快的CDN是 >>>> " + mCourseBean.courseH5Source);
        }
    }

    /**
     * Requests the data only when the detail lists a "wonderful" menu with isShow 1 and status 1.
     * A null menu list or empty appointment id skips without setting the flag, so a later detail
     * can still trigger the request.
     */
    private void requestWonderfulDialogIfAvailable(Course1v1DetailBean detailBean) {
        if (mWonderfulDialogRequested || detailBean == null
                || TextUtils.isEmpty(detailBean.appointId) || detailBean.menus == null) {
            return;
        }
        for (RecordItem menu : detailBean.menus) {
            if (menu != null && TextUtils.equals("wonderful", menu.type)
                    && menu.isShow == 1 && menu.status == 1) {
                mWonderfulDialogRequested = true;
                mReferralViewModel.getWonderfulDialog(detailBean.appointId, mIsVc);
                return;
            }
        }
    }
}
