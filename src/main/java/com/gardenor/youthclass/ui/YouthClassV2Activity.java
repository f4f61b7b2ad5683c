/*
 * Runs a live class screen that pairs an H5 courseware area with a teacher video tile and a
 * student video tile, a title bar and a bottom bar. Class data comes either from the launch Bundle
 * or from observers on mCrvm and is turned into a CourseBean. That bean drives handleEnterClass,
 * which builds a BigClassConf, binds it to mCC and starts the class, and initH5Fragment, which
 * loads the courseware fragment. EventBus SDK events attach or clear video views and report voice
 * levels on the main thread, while title bar, bottom bar and tile callbacks forward user actions
 * to mCC. onDestroy releases the presenter, mCC and the sound player, then calls mCrvm.enterRoom
 * with "aout".
 */
package com.gardenor.youthclass.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.BottomBarCallback;
import callback.VideoCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.baseclass.dialog.ClassFeedbackDialog;
import com.gardenor.baseclass.dialog.UploadIssueH5Dialog;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;
import com.gardenor.youthclass.presenter.YouthClassPresenter;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.youthclass.view.YouthBottomBarView;
import com.gardenor.youthclass.view.YouthClassMsgView;
import com.gardenor.youthclass.view.YouthStarAnimView;
import com.umeng.analytics.MobclickAgent;

import app.constants.LessonType;

import com.gardenor.cocosclass.iview.IYouthClassView;

import screen.ScreenMetrics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IYouthClassView for the presenter and View.OnClickListener for the snack view. It
 * also implements the message callback for mUIHandler, whose handleMsg ignores messages, so that
 * handler only carries postDelayed work.
 */
@NBSInstrumented
public final class YouthClassV2Activity extends BaseClassActivity implements WeakHandler.MessageCallback,
        IYouthClassView,
        View.OnClickListener {

    // ------------------------ 声明变量 --------------------------

    private final ClassRoomListener mCC = new RealClassMgr(this, this);
    /**
     * Created in initView and released in onDestroy, so playDing and playStarAnim must not run
     * before initView.
     */
    private SoundEffectPlayer mSoundPoolMgr;

    /**
     * Built lazily on the first openChatView and reused afterwards; dismissChatView checks it for
     * null before touching it.
     */
    private YouthClassMsgView mOpenClassMsgView;

    /**
     * Created and attached to mRootView once, by initStarAnimView on the first star animation.
     */
    private YouthStarAnimView mYouthStarAnimView;
    /**
     * Gates leaveClassRoomReenter: a re-entry request returns early while isBlocked reports true,
     * and initParam sets its interval.
     */
    private ClickThrottle mDelayAction = new ClickThrottle();

    /**
     * Carries the 1000 ms delayed entry after course details arrive and the 200 ms restart in
     * leaveClassRoomReenter.
     */
    private final WeakHandler mUIHandler = new WeakHandler(this);

    /**
     * Null until initParam's bundle path or the course1v1Detail observer parses it; ccChangeBook,
     * ccRestoreBook and the reload in restartClass dereference it without a check.
     */
    private CourseBean mClassInfoBean;  //上课信息

    /**
     * These flags track whether the last reported volume was over the threshold, so onSdkEvent
     * calls setVoiceLevel only when speaking starts or stops.
     */
    private boolean mTeaSpeaking = false;
    private boolean mStuSpeaking = false;

    /**
     * Holds the refresh dialog so showRefreshH5Dialog does not stack a second one;
     * handleCloseAndLog sets it back to null.
     */
    private TalkAlertDialog mDialogBuilder;

    /**
     * Created in initView; it keeps the star count read by the star animation listener and answers
     * isCCControllingRoom in onExitClass.
     */
    private YouthClassPresenter mClassPresenter;


    //CC助教中控老师信息
    private Course1v1DetailBean.CCControlRoom mCCControlRoomInfo;

    /**
     * Created once by setViewSize; its onUISizeReady callback sizes the H5 area, video column,
     * tiles, title bar and bottom bar.
     */
    private ScreenMetrics mUIHelper; //视频区域和H5区域由代码设置宽高

    /**
     * Both entry paths take this from the course details before handleEnterClass, which passes it
     * into BigClassConf.
     */
    private BeautifyParamBean mBeautifyParamBean; //美颜参数

    // ------------------- bindView 控件 ---------------------------
    @BindView(R2.id.root_view)
    ViewGroup mRootView;

    /**
     * Sized in code by onUISizeReady. It is also the container returned by getMaterialView and the
     * target of the h5-fragment transaction.
     */
    @BindView(R2.id.h5_area)
    ViewGroup mH5Area;

    /**
     * Gets its width from setViewSize. On API 35 and later, its window insets set mInsertBottom.
     */
    @BindView(R2.id.video_area)
    ViewGroup mVideoArea;

    @BindView(R2.id.bottom_bar)
    YouthBottomBarView mBottomBar;

    @BindView(R2.id.titlebar)
    YouthTitleBarView mTitleBar;

    /**
     * The teacher tile. onUISizeReady sets its height and top margin, and onSdkEvent swaps its
     * custom video view.
     */
    @BindView(R2.id.video_tea_area)
    YouthClassVideoView mVideoTeaArea;

    /**
     * The student tile. startWall and endWall detach and restore its content when the userId
     * matches GlobalParams.lastMessage.
     */
    @BindView(R2.id.video_stu_area)
    YouthClassVideoView mVideoStuArea;

    /**
     * Shows incoming chat text for 5000 ms; clicking it opens the chat view through onClick.
     */
    @BindView(R2.id.view_msg_snack)
    SnackView mSnackView;

    //动态调整视频高度
    private int mInsertBottom = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_class_v2;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    /**
     * A null bundle returns before the lifecycle observer and every LiveData observer are
     * registered, leaving the screen without class data. Otherwise there are two entry paths. A
     * launch with lesson type 1 and a parsable item enters at once from classAllInfo. Every later
     * course1v1Detail emission enters again after 1000 ms.
     */
    @Override
    public void initParam(@Nullable Bundle bundle) {
        if (null == bundle) {
            return;
        }
        //让各个Manager感知生命周期
        getLifecycle().addObserver(mCC);

        //把点击间隔时间设置为1.2秒
        mDelayAction.setInterval(1200);

        ((RealClassMgr) mCC).stuVideoLive.observe(this, value -> {
            // stuVideoLive is read through a cast to RealClassMgr, so mCC must stay that concrete
            // type. True shows the open-camera prompt and the audio-mode status; false shows
            // loading and resumes the class through mCC.
            if (value) {
                // 学生端未开启摄像头
                mVideoStuArea.setLoading(ResourceUtil.getLocalizedString("class_click_open_video"));
                mVideoTeaArea.setStatusText(R.drawable.icon_youth_no_teacher, getRString("class_mode_audio"));
                DataCollect.onClickEvent(YouthClassV2Activity.this, "ST_USERCAMERAOFF_SUCCESS");
            } else {
                mVideoStuArea.setLoading(ResourceUtil.getLocalizedString("common_loading"));
                mCC.onClassResumed();
            }
        });

        mCrvm.course1v1Detail.observe(this, (Course1v1DetailBean bean) -> {
            // Null details only toast and log, so any earlier mClassInfoBean stays in place.
            if (null == bean) {
                PromptManager.showToast(getRString("class_teaching_material_info_error"));
                AppLogger.logClass("获取教材失败");
                return;
            }
            AppLogger.logClass("教室信息：" + JsonHelper.toJsonString(bean));

            // roomId is copied from appointId before parsing, as the bundle path also does, so
            // CourseBean.parseData sees the same room id on both paths.
            bean.roomId = bean.appointId;
            mClassInfoBean = CourseBean.parseData(bean);
            mBeautifyParamBean = bean.mBeautifyBean;
            // The entry runs 1000 ms after the emission and is skipped if the activity is
            // finishing or destroyed by then. Here the H5 fragment is set up before
            // handleEnterClass, the reverse of the bundle path.
            mUIHandler.postDelayed(() -> {
                if (isFinishing() || isDestroyed()) return;
                initH5Fragment();
                GlobalParams.isSwitching = true;
                handleEnterClass(LessonType.LessonTypeMapper.toLessonType(mClassInfoBean.lessonType), mClassInfoBean);
            }, 1000L);
        });

        //实时获取星星数量
        mCrvm.star.observe(this, (StarBean bean) -> {
            // The presenter gets the new count before the title bar, so the star animation
            // listener, which reads getStarNum, sees the newest value.
            if (bean == null) return;
            AppLogger.logClass("进入教室获取的星星数 ： " + bean.toString());
            int currentNum = bean.currentNum;
            mClassPresenter.setStarNum(currentNum);

            mTitleBar.setTotalStar(bean.maxNum);
            mTitleBar.setCurrentStar(currentNum);
        });


        // The data extra is JSON for ClassInfoItem. If parsing gives null, the globals are left
        // unchanged and the lesson-type-1 entry below is skipped.
        String data = bundle.getString("data");
        ClassInfoItem item = JsonHelper.parseBean(data, ClassInfoItem.class);
        if (null != item) {
            // The globals are filled only while GlobalParams.versionCode is still empty, so a
            // later launch keeps the first values; the channel id is then rebuilt from them.
            if (TextUtils.isEmpty(GlobalParams.versionCode)) {
                GlobalParams.networkType = item.classTypeId;
                GlobalParams.versionCode = item.appointId;
                GlobalParams.gradeName = item.courseId;
                AppLogger.setChannelId(GlobalParams.packShortCode());
            }
        }

        // Example: a bundle without key_lesson_type yields 1 and takes the immediate-entry branch.
        // The raw 1 is mapped through LessonTypeMapper first, and handleEnterClass acts only when
        // the mapped value is 0.
        int lessonType = bundle.getInt("key_lesson_type", 1);
        int mlessonType = LessonType.LessonTypeMapper.toLessonType(lessonType);

        if (lessonType == 1 && item != null) {
            Course1v1DetailBean obj = JsonHelper.parseBean(item.classAllInfo, Course1v1DetailBean.class);
            // Unparsable classAllInfo returns here, which also skips the two log lines at the end.
            if (null == obj) return;
            mCCControlRoomInfo = obj.ccControlRoom;
            mBeautifyParamBean = obj.mBeautifyBean;
            obj.roomId = obj.appointId;
            mClassInfoBean = CourseBean.parseData(obj);
            // Here entry comes before initH5Fragment, so the fragment receives the mClassInfoBean
            // that was just parsed.
            handleEnterClass(mlessonType, mClassInfoBean);
            initH5Fragment();
        }

        AppLogger.logClass("教室类型 ::::: H5教室 - YouthClassV2Activity");
        AppLogger.logClass("classInfoItem = " + data);
    }

    /**
     * Binds views before anything touches them. setViewSize and the tile text below rely on the
     * bound fields, so ButterKnife.bind must stay first after super.
     */
    @Override
    public void initView(@Nullable View contentView) {
        super.initView(contentView);
        ButterKnife.bind(this);

        setViewSize();

        mSoundPoolMgr = new SoundEffectPlayer();
        mVideoTeaArea.setStatusText(R.drawable.icon_youth_no_teacher, getRString("class_tch_not_enter"));
        mVideoStuArea.setLoading(getRString("common_loading"));

        // The presenter is created, attached and started here, before the star observer or
        // onExitClass can use it.
        mClassPresenter = new YouthClassPresenter(this);
        mClassPresenter.attachView(this);
        mClassPresenter.onCreate();

        mTitleBar.setCallback(new BottomBarCallback() {
            @Override
            public void onAction(int code) {
                // Title bar codes: 3 acts like the back key; 9 opens feedback when the network is
                // available; 19 re-enters the class to reload the courseware.
                if (code == 3) {
                    onBackPressed();
                } else if (code == 9) {
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        // 网络不给力
                        PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("net_error_again"));
                        return;
                    }

                    // mSupportUrl is filled by the loginRoom observer in handleEnterClass. While
                    // it is empty, the native feedback dialog is shown instead of the H5 one.
                    if (TextUtils.isEmpty(mSupportUrl)) {
                        new ClassFeedbackDialog(YouthClassV2Activity.this).show();
                    } else {
                        new UploadIssueH5Dialog(YouthClassV2Activity.this, mSupportUrl).show();
                    }
                    MobclickAgent.onEvent(getApplicationContext(), "classfeedback", "入口点击量");
                    mCC.onNetworkError(2, 0, "");
                } else if (code == 19) {
                    AppLogger.logH5Doc("手动点击刷新H5教材>>>>>>");
                    leaveClassRoomReenter();
                }

            }
        });

        mBottomBar.setCallback(new BottomBarCallback() {
            @Override
            public void onAction(int code) {
                // Only code 10 is handled; other bottom bar codes are ignored.
                if (code == 10) {
                    openChatView();
                }
            }
        });

        mVideoStuArea.setCallback(new VideoCallback() {
            @Override
            public void clickVideoRotation() {
                super.clickVideoRotation();
                mCC.onNetworkRecovered();
            }

            @Override
            public void onClose() {
                super.onClose();
                // 学生端未开启摄像头
                mVideoStuArea.setLoading(ResourceUtil.getLocalizedString("class_click_open_video"));
                mCC.onClassEnd();
                mCC.onNetworkError(3, 0, "");
                clickCameraDataCollect("0");
            }

            // mCC.onHomeworkSubmitted is called only when mCC.isVideoAvailable; the resume, the
            // report with code 3 and value 1, and the camera log always run.
            @Override
            public void openCamera() {
                super.openCamera();
                if (mCC.isVideoAvailable()) {
                    mCC.onHomeworkSubmitted();
                    DataCollect.onClickEvent(YouthClassV2Activity.this, "CK_CAMERAON__USERFMANUAL");
                }
                mCC.onClassResumed();
                mCC.onNetworkError(3, 1, "");
                clickCameraDataCollect("1");
            }
        });
        // edge to edge
        EdgeToEdgeUtil.applySideInsetListener(this, mRootView);
        // Registered after binding because its listener writes mInsertBottom, which setViewSize's
        // callback reads.
        videoHeightApplyEdgeToEdgeBottom();
    }

    @Override
    @OnClick(R2.id.view_msg_snack)
    public void onClick(View v) {
        if (v.getId() == R.id.view_msg_snack) {
            openChatView();
        }
    }

    @Override
    public ViewGroup getMaterialView() {
        return mH5Area;
    }

    @Override
    public ClassRoomCallback getClassRoom() {
        return this;
    }

    /**
     * Shows a 10 s tip, then exits through restartClass(true) instead of reloading in place.
     */
    @Override
    public void refreshCourseInfo() {
        showToastTips(getRString("class_replace_teaching_material"), 10 * 1000, 1);
        restartClass(true);
    }

    /**
     * With needExit, the current audio flag is posted with event 2017 before onExitClass finishes
     * the activity. Without it, the class is released and details reload using the cached
     * versionCode. The reload reaches the course1v1Detail observer, which enters again after its
     * 1000 ms delay.
     */
    @Override
    public void restartClass(boolean needExit) {
        if (needExit) {
            EventBus.getDefault().post(new TalkClassEvent(2017, Boolean.valueOf(mCC.getClassState().isAudioEnabled())));
            onExitClass();
        } else {
            showToastTips(getRString("class_restart"), 10 * 1000, 1);
            mCC.releaseClass();
            mCrvm.loadCourse1v1Detail(GlobalParams.versionCode, mClassInfoBean.isVcClass);
        }
    }

    @Override
    public void showSpiritTip(String msg) {
    }

    @Override
    public void playDing() {
        mSoundPoolMgr.playDing();
    }

    /**
     * Empty messages are dropped, so the snack never shows blank text.
     */
    @Override
    public void newChatArrived(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        mSnackView.setText(msg);
        mSnackView.show(5000);
    }

    /**
     * Back first closes an attached chat view; only when none is shown does the base class handle
     * it.
     */
    @Override
    public void onBackPressed() {
        if (dismissChatView()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The anim view is created on demand and flies num stars toward the title bar progress view,
     * with the star sound. num is then sent for the current versionCode. The progress itself is
     * updated later by the anim listener.
     */
    @Override
    public void playStarAnim(int num) {
        initStarAnimView();
        mYouthStarAnimView.showStars(mTitleBar.getStarProgressView(), num, false);
        mSoundPoolMgr.playStar();
        mCrvm.sendToast(GlobalParams.versionCode, num);
    }

    /**
     * Only mapped lesson type 0 is handled beyond the base call. obj must then be a CourseBean, or
     * the cast throws.
     */
    @Override
    public void handleEnterClass(int lessonType, Object obj) {
        super.handleEnterClass(lessonType, obj);
        if (lessonType == 0) {
            CourseBean classInfoBean = (CourseBean) obj;

            boolean teaVideoEnabled = classInfoBean.isAllowShowVideo();
            long appointId = ScoreUtils.parseLongOrDefault(classInfoBean.appointId, 0L);
            ClassConf classConf = new BigClassConf.Builder()
                    .setAppointId(appointId)
                    .setClassTypeId(0L)
                    .setTeaVideoEnabled(teaVideoEnabled)
                    .setStuVideoEnabled(true)
                    .setTeacherId(String.valueOf(classInfoBean.teacherId))
                    .setCourseName(classInfoBean.courseName)
                    .setTeacherAvatar(classInfoBean.teaAvatar)
                    .setStuAvatar(classInfoBean.stuAvatar)
                    .setBeautyParam(mBeautifyParamBean)
                    .build();
            // The config is bound before the class state is set and before startClass, so mCC
            // starts with the new ids, avatars, video flags and beauty settings.
            mCC.bindClassConf(classConf);

            //更新课程状态
            mCC.getClassState().setVideoQuality(2);
            mCC.getClassState().setAudioEnabled(true);

            mVideoTeaArea.setName(classInfoBean.teaName);
            mVideoStuArea.setName(classInfoBean.stuName);

            // Enters the socket room with "ain" and the id from buildSocketClassId; onDestroy
            // sends the matching "aout".
            mCrvm.enterRoom(String.valueOf(classConf.buildSocketClassId()), "ain", classConf.getClassTypeId());

            // Each entry of type 0 attaches an observer that only copies supportUrl for the
            // feedback entry; a null login result leaves the old URL.
            mCrvm.loginRoom.observe(this, loginRoomBean -> {
                if (loginRoomBean == null) {
                    return;
                }
                mSupportUrl = loginRoomBean.supportUrl;
            });

            mCC.startClass();
        }

    }

    @Override
    public ClassRoomListener getClassMgr() {
        return mCC;
    }

    /**
     * Within this activity, mUIHandler only receives postDelayed runnables, so there are no
     * messages to handle.
     */
    @Override
    public void handleMsg(Message msg) {
        // do nothing
    }

    /**
     * On a network break, both tiles drop their custom video views. The teacher tile returns to
     * the not-entered text with a zero voice level, after mCC.onTeacherJoined is called.
     */
    @Override
    protected void onNetConnectBreak(long duration) {
        super.onNetConnectBreak(duration);
        mCC.onTeacherJoined();
        mVideoTeaArea.clearCustomView(null);
        mVideoTeaArea.setLoading(getRString("class_tch_not_enter"));
        mVideoTeaArea.setVoiceLevel(0);

        mVideoStuArea.clearCustomView(null);
    }

    /**
     * Each touch goes to the gesture instrumentation before normal dispatch; the result comes only
     * from the base class.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * These lifecycle overrides only bracket the base calls with instrumentation begin and end
     * markers; onStop records before calling super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Runs after the base destroy. It stops the presenter, releases the class, removes mCC from
     * the lifecycle, frees sounds and share resources, leaves the room with "aout" keyed by
     * packUserCode, and posts event 2018. It assumes initView created mClassPresenter and
     * mSoundPoolMgr.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mClassPresenter.onDestroy();
        mCC.releaseClass();
        getLifecycle().removeObserver(mCC);
        mSoundPoolMgr.release();
        ShareHelper.release2(this);
        mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "aout", 0L);
        EventBus.getDefault().post(new TalkClassEvent(2018));
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        // The end-control page event is logged only while the presenter reports a controlled room
        // and both beans are present; releaseClass then runs, and runs again in onDestroy.
        if (mClassPresenter.isCCControllingRoom()) {
            if (null != mClassInfoBean && null != mCCControlRoomInfo) {
                DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS", Pair.create("appoint_id", mClassInfoBean.appointId), Pair.create("admin_id", mCCControlRoomInfo.controllerId), Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
            }
        }

        mCC.releaseClass();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * CC助教进入中控教室
     */
    @Override
    public void ccStartControlRoom() {
        // 不用显示loading加载老师数据了，直接显示成中控老师信息即可
        mVideoTeaArea.setLoading("");
        // Without control-room info from the bundle path, the tile shows a localized consultant
        // label instead of a controller name.
        String teaName = mCCControlRoomInfo == null ? ResourceUtil.getLocalizedString("appstub_openclass_sales_consultant") : mCCControlRoomInfo.controllerName;
        mVideoTeaArea.setName(teaName);

        // The page event needs both beans; if either is missing, only the event is skipped.
        if (null != mClassInfoBean && null != mCCControlRoomInfo) {
            DataCollect.onPvEvent(this.getApplicationContext(), "PG_CLASS_START_CONTROL_CLASS", Pair.create("appoint_id", mClassInfoBean.appointId), Pair.create("admin_id", mCCControlRoomInfo.controllerId), Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }
        // Starting control reverts mClassInfoBean's course and refreshes the fragment, the same
        // step used when control stops.
        ccRestoreBook();
    }

    /**
     * CC助教退出中控教室
     */
    @Override
    public void ccStopControlRoom(boolean isToSubstitute) {
        // Leaving control resets the teacher tile to the not-entered status. The name is the class
        // teacher's name, or the fixed default when that name is empty or no class data exists.
        mVideoTeaArea.setStatusText(R.drawable.icon_youth_no_teacher, getRString("class_tch_not_enter"));
        String teaName = "Acme teacher";
        if (null != mClassInfoBean) {
            teaName = TextUtils.isEmpty(mClassInfoBean.teaName) ? teaName : mClassInfoBean.teaName;
        }
        mVideoTeaArea.setName(teaName);

        if (null != mClassInfoBean && null != mCCControlRoomInfo) {
            DataCollect.onPvEvent(this.getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS", Pair.create("appoint_id", mClassInfoBean.appointId), Pair.create("admin_id", mCCControlRoomInfo.controllerId), Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }
        ccRestoreBook();
    }

    // 换课件
    @Override
    public void ccChangeBook(String controllerId, String courseUrl, int changeType) {
        // mClassInfoBean must be non-null. The new source is applied to it and pushed to the H5
        // fragment, which refreshH5Fragment skips if none is attached.
        AppLogger.logClass("ccChangeBook: courseurl " + courseUrl + " controller " + controllerId + " count " + changeType);
        mClassInfoBean.changeCCSource(controllerId, courseUrl, changeType);
        refreshH5Fragment();
    }

    // 还原课件
    @Override
    public void ccRestoreBook() {
        mClassInfoBean.revertCourse();
        refreshH5Fragment();
    }

    @Override
    public void updateTeaInfo(SubstituteTeaInfoBean info) {
        if (info != null) {
            mVideoTeaArea.setName(info.teaNickName);
        }
    }

    /**
     * Ignores taskId and content; it only releases the class and leaves the activity open.
     */
    @Override
    public void handleLogOutClass(int taskId, Object content) {
        mCC.releaseClass();
    }

    /**
     * When the teacher leaves, mTeaSpeaking is reset, so the next volume over the threshold sets
     * the level again.
     */
    @Override
    public void onTeacherIn(final boolean in) {
        if (in) {
            mVideoTeaArea.setLoading(getRString("common_loading"));
        } else {
            mTeaSpeaking = false;
            mVideoTeaArea.setLoading(getRString("class_tch_not_enter"));
            mVideoTeaArea.setVoiceLevel(0);
        }
    }

    /**
     * Dispatches SDK events on the main thread by cmd. Each view case casts event.data, so a
     * payload of another type throws ClassCastException, and unknown cmd values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent event) {
        switch (event.cmd) {
            case 10009:
                View sView = (View) event.data;
                mVideoStuArea.clearCustomView(sView);
                break;
            case 1008:
                // setZOrderMediaOverlay raises this SurfaceView above ordinary SurfaceViews in the
                // same window before it is attached to the student tile.
                if (event.data instanceof SurfaceView) {
                    SurfaceView view = (SurfaceView) event.data;
                    view.setZOrderMediaOverlay(true);
                    mVideoStuArea.setCustomView(view);
                } else {
                    View stuView = (View) event.data;
                    mVideoStuArea.setCustomView(stuView);
                }
                break;
            case 10005:
                View teaView = (View) event.data;
                mVideoTeaArea.setCustomView(teaView);
                break;
            case 10006:
                View tView = (View) event.data;
                mVideoTeaArea.clearCustomView(tView);
                break;
            case 10004:
                // Example: speak 1 gives vol 10, at least 5, so a silent tile switches on with
                // level 10; speak 0 gives vol 0 and switches it off. While a tile is already
                // marked speaking, later loud values do not change its level.
                int speak = (int) event.data;
                int vol = speak * 10;
                // A userId equal to GlobalParams.lastMessage drives the student tile; any other id
                // drives the teacher tile.
                if (TextUtils.equals(GlobalParams.lastMessage, event.userId)) {
                    if (vol < 5) {
                        if (mStuSpeaking) {
                            mStuSpeaking = false;
                            mVideoStuArea.setVoiceLevel(0);
                        }
                    } else if (!mStuSpeaking) {
                        mStuSpeaking = true;
                        mVideoStuArea.setVoiceLevel(vol);
                    }
                } else if (vol < 5) {
                    // Teacher silence clears the voice level once the teacher stops speaking.
                    if (mTeaSpeaking) {
                        mTeaSpeaking = false;
                        mVideoTeaArea.setVoiceLevel(0);
                    }
                } else if (!mTeaSpeaking) {
                    mTeaSpeaking = true;
                    mVideoTeaArea.setVoiceLevel(vol);
                }
                break;
            case 30011:
                AppLogger.logClass("[YouthClassV2Activity]收到SVC重连教室的协议>>>>>>>>");
                // Without class data, these cases return instead of breaking, which ends the
                // handler the same way.
                if (null == mClassInfoBean) return;
                leaveClassRoomReenter();
                break;
            case 30010:
                AppLogger.logClass("[YouthClassV2Activity]收到H5加载失败的协议，弹窗提示>>>>>>>>");
                if (null == mClassInfoBean) return;
                showRefreshH5Dialog();
                break;
            case 20004:
                //实时获取星星数量
                if (null == mClassInfoBean) return;
                // Reloads stars for the current appointment; the result reaches the star observer
                // registered in initParam.
                mCrvm.loadStar(mClassInfoBean.appointId, GlobalParams.payState);
                break;
        }
    }

    /**
     * Returns the tile's content detached so the caller can show it elsewhere; endWall with the
     * same userId must restore it. The student branch reports code 9 with 1 here and with 0 in
     * endWall.
     */
    @Override
    public View startWall(String userId) {
        if (TextUtils.equals(userId, GlobalParams.lastMessage)) {
            mCC.onNetworkError(9, 1, "");
            return mVideoStuArea.detachContent();
        }
        return mVideoTeaArea.detachContent();
    }

    @Override
    public void endWall(String userId) {
        if (TextUtils.equals(userId, GlobalParams.lastMessage)) {
            mCC.onNetworkError(9, 0, "");
            mVideoStuArea.restoreContent();
        } else {
            mVideoTeaArea.restoreContent();
        }
    }

    /**
     * Always uses the teacher tile, whatever the userId; endLargeVideo restores it and reports
     * code 10 with 2.
     */
    @Override
    public View startLargeVideo(String userId) {
        mCC.onNetworkError(10, 1, "");
        return mVideoTeaArea.detachContent();
    }

    @Override
    public void endLargeVideo(String userId) {
        mCC.onNetworkError(10, 2, "");
        mVideoTeaArea.restoreContent();
    }

    @Override
    public void exitClass() {
        onExitClass();
    }

    /**
     * The view is built once with the mClassInfoBean current at the first open, then attached to
     * mRootView on every open and reported to mCC with code 6.
     */
    private void openChatView() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new YouthClassMsgView(this, true, mClassInfoBean);
        }
        mOpenClassMsgView.attachTo(mRootView);
        mCC.onNetworkError(6, 0, "");
    }

    private boolean dismissChatView() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isAttached()) {
            mOpenClassMsgView.slideOut();
            return true;
        }
        return false;
    }

    /**
     * 关闭弹框
     */
    private void handleCloseAndLog(String msg) {
        // Dismiss failures are swallowed. The finally block nulls mDialogBuilder and logs msg
        // whenever a dialog existed, so a later showRefreshH5Dialog can build a new one.
        if (null == mDialogBuilder) return;
        try {
            if (mDialogBuilder.isShowing()) {
                mDialogBuilder.dismiss();
            }
        } catch (Exception e) {
        } finally {
            mDialogBuilder = null;
            AppLogger.logClass(msg);
        }
    }

    /**
     * 初始化H5Fraggment
     */
    private void initH5Fragment() {
        // Reuses the tagged fragment when present, so repeated entry does not stack fragments. A
        // fragment whose state is already saved is left alone, because setArguments throws on such
        // a fragment.
        FragmentManager fm = getSupportFragmentManager();
        H5Fragment h5Fragment;
        Fragment fg = fm.findFragmentByTag("h5-fragment");
        if (fg != null) {
            h5Fragment = (H5Fragment) fg;
        } else {
            h5Fragment = new H5Fragment();
        }
        if (h5Fragment.isStateSaved()) return;
        h5Fragment.setH5ClassInfo(mClassInfoBean);
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_USE_ACP_VIDEO", true);
        h5Fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the delayed entry commit even when the activity has already
        // started saving state.
        fm.beginTransaction().replace(R.id.h5_area, h5Fragment, "h5-fragment").commitAllowingStateLoss();
    }

    private void refreshH5Fragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fg = fm.findFragmentByTag("h5-fragment");
        // Does nothing until initH5Fragment has added the tagged fragment.
        if (!(fg instanceof H5Fragment)) return;
        ((H5Fragment) fg).refreshH5ClassInfo(mClassInfoBean);
    }

    private void initStarAnimView() {
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            // After each animation, the title bar progress is set from the presenter's count,
            // which the star observer keeps current.
            mYouthStarAnimView.setStarAnimListener(() -> mTitleBar.setProgress(mClassPresenter.getStarNum()));
            mYouthStarAnimView.attachTo(mRootView);
        }
    }

    //退出再进教室
    private void leaveClassRoomReenter() {
        AppLogger.logClass("  >>[YouthClassV2Activity] leaveClassRoomReenter SVC重进教室");
        // Returns while mDelayAction is blocked, so requests from the title bar, event 30011 and
        // the refresh dialog do not pile up restarts.
        if (mDelayAction.isBlocked()) return;
        mCC.onClassPaused();
        // Puts 200 ms on the main looper between onClassPaused and startClass.
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass("  >>[YouthClassV2Activity] leaveClassRoomReenter, handleEnterClass");
                mCC.startClass();
            }
        }, 200);
    }

    //H5加载失败的刷新提示
    private void showRefreshH5Dialog() {
        AppLogger.logClass("  >>[YouthClassV2Activity]showRefreshH5Dialog，弹窗提示");

        // Skips the dialog when the activity is finishing or gone, and keeps a dialog already on
        // screen instead of stacking a second one.
        Activity activity = getActivity();
        if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (null != mDialogBuilder && mDialogBuilder.isShowing()) return;
        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                .withMessage(ResourceUtil.getLocalizedString("andr_refresh_h5_textbook_tips"))
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(true)
                .withButton1Text(ResourceUtil.getLocalizedString("h5_textbook_dialog_btn_refresh"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleCloseAndLog("[YouthClassV2Activity]TalkAlertDoubleBtnCloseImgDialog 点击“刷新”按钮，SVC重进教室leaveClassRoomReenter，同时刷新H5页");
                        leaveClassRoomReenter();
                        FragmentManager fm = getSupportFragmentManager();
                        if (fm != null) {
                            Fragment f = fm.findFragmentByTag("h5-fragment");
                            if (f instanceof H5Fragment) {
                                H5Fragment fragment = (H5Fragment) f;
                                // refreshWeb runs only on a fragment that is added, attached and
                                // resumed; otherwise only the class re-entry happens.
                                if (fragment.isAdded() && !fragment.isDetached() && fragment.isResumed()) {
                                    fragment.refreshWeb();
                                }
                            }
                        }
                        DataCollect.onPvEvent(YouthClassV2Activity.this.getApplicationContext(),"CK_CLASS_ERRO_TIPS_RE");
                    }
                });
        // The leave button is added only when its localized text is non-empty, so the dialog may
        // show with the refresh button alone.
        String quitTip = ResourceUtil.getLocalizedString("h5_textbook_dialog_btn_leave");
        if (!TextUtils.isEmpty(quitTip)) {
            mDialogBuilder.withButton2Text(quitTip)
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleCloseAndLog("[YouthClassV2Activity]TalkAlertDoubleBtnCloseImgDialog " +
                                    "退出教室");
                            DataCollect.onPvEvent(YouthClassV2Activity.this.getApplicationContext(),"CK_CLASS_ERRO_TIPS_QUIT");
                            Activity activity = getActivity();
                            if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            activity.finish();
                        }
                    });

        }
        mDialogBuilder.show();
    }

    private void showRefreshH5Dialogw() {
    }

    /**
     * Builds ScreenMetrics only once; later calls find mUIHelper set and return without change.
     */
    private void setViewSize() {
        if (mUIHelper == null) {
            mUIHelper = new ScreenMetrics(this) {
                @Override
                public void onUISizeReady() {
                    // 左右边距适配
                    int paddingHorizon = getRootHorizonalPadding();
                    // Side padding is applied only when it is positive, so a zero result keeps the
                    // layout's own padding.
                    if (paddingHorizon > 0)
                        mRootView.setPadding(paddingHorizon, 0, paddingHorizon, 0);

                    // The whole bottom inset comes off the H5 height and half of it off each video
                    // tile. Example: course height 900 with inset 48 gives 852, and video height
                    // 400 gives 376.
                    int h5Height = getCourseHeight() - mInsertBottom;
                    int videoHeight = getVideoHeight() - mInsertBottom / 2;
                    mH5Area.getLayoutParams().width = getCourseWidth();
                    mH5Area.getLayoutParams().height = h5Height;
                    mVideoArea.getLayoutParams().width = getVideoWidth();
                    ViewGroup.MarginLayoutParams mLp = (ViewGroup.MarginLayoutParams) mVideoTeaArea.getLayoutParams();
                    mLp.height = videoHeight;
                    mLp.topMargin = getVideoPaddingTop();
                    mVideoStuArea.getLayoutParams().height = videoHeight;
                    mTitleBar.getLayoutParams().height = getTitleBarHeight();
                    mBottomBar.getLayoutParams().height = getBottomBarHeight();
                    // One requestLayout after all params change applies the new sizes together.
                    mRootView.requestLayout();
                    AppLogger.logClass("h5 width " + mH5Area.getLayoutParams().width);
                    AppLogger.logClass("h5 height " + mH5Area.getLayoutParams().height);
                }
            };
        }
    }

    /**
     * 视频高度需要避开底部手机虚拟键区域
     */
    private void videoHeightApplyEdgeToEdgeBottom() {
        // VANILLA_ICE_CREAM is API 35. On earlier versions, mInsertBottom is never set and stays
        // 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            //设置底部视频高度区域的收缩
            ViewCompat.setOnApplyWindowInsetsListener(mVideoArea, (v, windowInsets) -> {
                // The bottom system-bar inset is stored for onUISizeReady. The insets are returned
                // unconsumed, so child views still receive them.
                mInsertBottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
                setViewSize();
                return windowInsets;
            });
        }
    }

}
