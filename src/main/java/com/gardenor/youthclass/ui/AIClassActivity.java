/*
 * Runs the screen for an AI-led class: it picks a layout from GptConstant and ClassSession flags,
 * loads course data from the launch bundle or the mCrvm view model, and enters the room through
 * mCC, a RealClassMgr. Course material is shown in an H5Fragment under the tag "h5-fragment", and
 * chatGPTViewModel drives the teacher side. Most runtime changes come in as EventBus events
 * (TalkClassEvent and AIClassEvent) handled on the main thread. These events switch the teacher
 * and student video areas, question cards, gem counters and show-time animations. State is shared
 * through static fields in GptConstant.INSTANCE, GlobalParams and ClassSession, which are read and
 * written across the callbacks below.
 */
package com.gardenor.youthclass.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.BottomBarCallback;
import callback.VideoCallback;
import event.EventMessage;
import app.constants.LessonType;
import session.ClassSession;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.cocosclass.iview.IYouthClassView;
import com.gardenor.appstub.app.bean.TalkEvent;
import screen.ScreenMetrics;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.AsrBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.dialog.ClassFeedbackDialog;
import com.gardenor.baseclass.dialog.UploadIssueH5Dialog;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.view.YouthClassAIVideoView;
import com.gardenor.basiclib.baseui.ui.PageLayout;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AIGC;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.GKidE2E;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.AnimationHelper;
import com.gardenor.basiclib.util.AudioFileUtils;
import com.gardenor.basiclib.util.FileUtils;
import com.gardenor.basiclib.util.GemCounter;
import com.gardenor.basiclib.util.GemManager;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.waveline.WaveLineView;
import com.gardenor.chatgpt.data.AIClassEvent;
import com.gardenor.chatgpt.data.showtime.ShowTimeBean;
import com.gardenor.chatgpt.util.AILog;
import com.gardenor.chatgpt.viewmodel.ChatGPTVMFactory;
import com.gardenor.chatgpt.viewmodel.ChatGPTViewModel;
import com.gardenor.chatgpt.util.AIAudioRecordUtil;
import com.gardenor.chatgpt.viewmodel.asr.deepgram.DeepGramWebSocketClient;
import com.gardenor.chatgpt.viewmodel.core.ShowTimeManager;
import com.gardenor.chatgpt.viewmodel.core.SpriteManager;
import com.gardenor.chatgpt.viewmodel.data.QuestionsBean;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;
import com.gardenor.youthclass.presenter.YouthClassPresenter;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.youthclass.view.AIClassAsrCardView;
import com.gardenor.youthclass.view.AIClassChoiceCardView;
import com.gardenor.youthclass.view.AIClassGemBoxView;
import com.gardenor.youthclass.view.AIClassGemTitleBar;
import com.gardenor.youthclass.view.AIClassMicHeartGifView;
import com.gardenor.youthclass.view.AIClassPicView;
import com.gardenor.youthclass.view.AIClassRandomAnimationView;
import com.gardenor.youthclass.view.AIClassRewardGifView;
import com.gardenor.youthclass.view.AIClassWordCardView;
import com.gardenor.youthclass.view.YouthStarAnimView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own class-room callback, since getClassRoom returns this, and as the presenter's
 * view and the click listener for show-time and hang-up buttons. WeakHandler messages reach
 * handleMsg, which is empty, so mUIHandler is used only for posted runnables.
 */
@NBSInstrumented
public class AIClassActivity extends BaseClassActivity implements WeakHandler.MessageCallback,
        IYouthClassView, View.OnClickListener {
    private static final String TAG = AIClassActivity.class.getSimpleName();
    /**
     * These three are static and are written from onUISizeReady, so every instance of the activity
     * sees the most recently computed values.
     */
    public static int mRootTitleHigh;
    public static int mRootHorizonalPadding;
    public static int mVideoAreaRightMargin;
    ImageView mIvHangupCall;
    SubsamplingScaleImageView mIvPaiPai;
    FrameLayout mStuContainer;
    FrameLayout mTeaContainer;
    WaveLineView mWaveLineView;
    /**
     * Prefix only: the stored key is this plus GlobalParams.versionCode. The flag is written true
     * on event 33 and read back in initView, so each versionCode keeps its own class-over state.
     */
    private static final String KEY_IS_CLASS_OVER = "ai_is_class_over";
    private AIClassWordCardView mAIClassWordCardView;
    private AIClassChoiceCardView mAIClassChoiceCardView;
    private AIClassPicView mAIClassPicView;
    private AIClassRewardGifView mAIClassRewardGifView;
    private AIClassMicHeartGifView mAIClassMicHeartGifView;
    private AIClassAsrCardView mAIClassAsrCardView;
    private AIClassRandomAnimationView mAIClassRandomAnimationView;
    private AIClassGemBoxView mAIClassGemBoxView;
    /**
     * RealClassMgr receives this twice, once as context and once as callback. Many calls below
     * cast mCC back to RealClassMgr for methods outside ClassRoomListener. It is added as a
     * lifecycle observer in initParam and removed in onDestroy.
     */
    protected final ClassRoomListener mCC = new RealClassMgr(this, this);
    private final WeakHandler mUIHandler = new WeakHandler(this);
    /**
     * Runs on the main looper. Messages 1 and 2 are queued in initPaiPaiXueUI, message 1 is
     * re-armed by a tap on mIvPaiPai, and message 3 is re-sent on a page change to page 0.
     */
    public Handler mHandler = new AIClassUiHandler(this, Looper.getMainLooper());
    protected ChatGPTViewModel chatGPTViewModel;
    /**
     * Holds the current question. Event 13 replaces it with parsed JSON and event 66 builds it
     * locally, and handleQuestion reads it right after each replacement.
     */
    protected QuestionsBean mQuestionsBean;
    @BindView(R2.id.txtOutput)
    TextView txtOutput;
    @BindView(R2.id.h5_area_card_view)
    ViewGroup mH5AreaCardView;
    @BindView(R2.id.h5_area_card)
    ViewGroup mH5AreaCard;
    @BindView(R2.id.root_view)
    ViewGroup mRootView;
    @BindView(R2.id.root_bub_view)
    ViewGroup mRootBubView;
    @BindView(R2.id.h5_area)
    ViewGroup mH5Area;
    @BindView(R2.id.tea_video_view_card)
    CardView mTeaVideoViewCard;
    @BindView(R2.id.stu_video_view_card)
    CardView mStuVideoViewCard;
    @BindView(R2.id.tea_video_view_area)
    YouthClassAIVideoView mVideoTeaArea;
    @BindView(R2.id.stu_video_view_area)
    YouthClassAIVideoView mVideoStuArea;
    @BindView(R2.id.fl_loading)
    FrameLayout mFlLoading;
    @BindView((R2.id.lottie_anim_view))
    LottieAnimationView mLottieAnimView;
    @BindView(R2.id.am_title_bar)
    AIClassGemTitleBar mAITitleBar;
    @BindView(R2.id.rl_card_id)
    ViewGroup mRlCardVG;
    @BindView(R2.id.video_area)
    ViewGroup mVideoArea;
    @BindView(R2.id.iv_showtime_clothing)
    ImageView mIvShowtimeClothing;
    @BindView(R2.id.lottie_sprite_enter)
    LottieAnimationView mLottieSpriteEnter;
    @BindView(R2.id.lottie_sprite_speak)
    LottieAnimationView mLottieSpriteSpeak;
    @BindView(R2.id.lottie_full_screen)
    LottieAnimationView mLottieFullScreen;
    @BindView(R2.id.lottie_full_light)
    LottieAnimationView mLottieFullLight;
    @BindView(R2.id.rl_video)
    RelativeLayout mRlVideo;
    @BindView(R2.id.rl_leading_page)
    RelativeLayout mRlLeadingPage;
    @BindView(R2.id.lottie_leading_page)
    LottieAnimationView mLottieLeadingPage;
    @BindView(R2.id.lottie_leading_page_speak)
    LottieAnimationView mLottieLeadingPageSpeak;
    @BindView(R2.id.lottie_leading_page_end)
    LottieAnimationView mLottieLeadingPageEnd;
    @BindView(R2.id.iv_full_screen_back)
    LottieAnimationView mLottieFullScreenBack;
    @BindView(R2.id.rl_show_time_title)
    RelativeLayout mRlShowTimeTitle;
    @BindView(R2.id.scroll_view_output)
    ScrollView mScrollViewOutPut;
    /**
     * Obtained from chatGPTViewModel in initChatGPTVM. Event 29 stages and motivational event 44
     * dereference it, so both need initView to have run.
     */
    private ShowTimeManager mShowTimeManager;
    @BindView(R2.id.tx_asr_state)
    TextView mTxAsrState;
    /**
     * Both surfaces are set only by event 21 when the GPT type is AIGC. Event 22 checks them for
     * null before changing the video state.
     */
    private SurfaceView mLocalSurfaceView;
    private SurfaceView mRemoteSurfaceView;
    protected YouthClassPresenter mClassPresenter;
    protected CourseBean mClassInfoBean;
    private int mClassTypeId;
    private BeautifyParamBean mBeautifyParamBean;
    private GemCounter mSoundPoolUtil;
    private Course1v1DetailBean.CCControlRoom mCCControlRoomInfo;
    private ScreenMetrics mUIHelper;
    private PageLayout mPageLayout;
    private static final int TYPE_CAPTURE_GRAPHICS = 0x03;

    private DeepGramWebSocketClient mDeepGramWebSocketClient;
    /**
     * Both speaking flags make onSdkEvent push a volume only when speech starts or stops, not on
     * every volume sample.
     */
    private boolean mTeaSpeaking = false;
    private boolean mStuSpeaking = false;
    /**
     * Log buffer for event 43: new text is prepended, so txtOutput shows the newest entry first.
     */
    private StringBuilder mLogSB = new StringBuilder();
    private YouthStarAnimView mYouthStarAnimView;
    /**
     * Mirrors the last value accepted by updateTalkUI. While it is true, further evaluate requests
     * are ignored.
     */
    private boolean isShowAsrUI = false;

    @Override
    public int getLayoutId() {
        // The PaiPaiXue layout wins over the tablet/phone choice, so a tablet in PaiPaiXue mode
        // still gets activity_ai_class_paipaixue.
        if (GptConstant.INSTANCE.isPaiPaiXue()) {
            return R.layout.activity_ai_class_paipaixue;
        }
        return ClassSession.isPad ? R.layout.activity_ai_class_tablet : R.layout.activity_ai_class;
    }

    @Override
    public ViewGroup getMaterialView() {
        // In E2ELM mode the whole root view is handed out as the material container; otherwise
        // only the video relative layout is.
        if (GptConstant.INSTANCE.isE2ELM()) {
            return mRootView;
        }
        return mRlVideo;
    }

    @Override
    public ClassRoomListener getClassMgr() {
        return mCC;
    }

    @Override
    public ClassRoomCallback getClassRoom() {
        return this;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    @Override
    public void playDing() {

    }

    @Override
    public void exitClass() {
        onExitClass();
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // With no bundle nothing below runs: no lifecycle registration for mCC, no LiveData
        // observers and no leading-page setup.
        if (bundle == null) {
            return;
        }
        getLifecycle().addObserver(mCC);
        // Only Blitz mode observes blitzState. true shows the tap-to-open prompt on the student
        // tile and an audio-mode label on the teacher tile; false shows loading and reopens the
        // camera.
        if (GptConstant.INSTANCE.isBlitz()) {
            ((RealClassMgr) mCC).blitzState.observe(this, isCloseCamera -> {
                if (isCloseCamera) {
                    mVideoStuArea.setLoading(ResUtils.getString("class_click_open_video"));
                    mVideoTeaArea.setLabel(R.drawable.icon_ai_no_teacher, getRString("class_mode_audio"));
                    DataCollect.onClickEvent(AIClassActivity.this, "ST_USERCAMERAOFF_SUCCESS");
                } else {
                    mVideoStuArea.setLoading(ResUtils.getString("common_loading"));
                    ((RealClassMgr) mCC).openCamera();
                }
            });
        }
        // 课程信息
        mCrvm.course1v1Detail.observe(AIClassActivity.this, bean -> {
            // Fires for every course1v1Detail emission, including reloads from refreshCourseInfo,
            // restartClass and TalkClassEvent 20004. A null bean only toasts and logs, so the
            // previous mClassInfoBean stays in place.
            if (bean == null) {
                PromptManager.showToast(getRString("class_teaching_material_info_error"));
                AppLogger.logClass("获取教材失败");
                return;
            }
            AppLogger.logClass("教室信息：" + JsonUtils.toJson(bean));
            bean.roomId = bean.appointId;
            mClassInfoBean = CourseBean.parseData(bean);
            mBeautifyParamBean = bean.mBeautifyBean;
            // Fragment creation and class entry wait 1000ms after course info arrives;
            // GlobalParams.isSwitching is set before handleEnterClass runs.
            mUIHandler.postDelayed(() -> {
                initH5Fragment();
                GlobalParams.isSwitching = true;
                handleEnterClass(LessonType.LessonTypeMapper.toLessonType(mClassInfoBean.lessonType), mClassInfoBean);
            }, 1000);
        });
        // The "data" extra is JSON for ClassInfoItem. A parse failure yields null, which both
        // later branches guard against.
        String classInfoItem = bundle.getString("data");
        ClassInfoItem classInfo = JsonUtils.parseObject(classInfoItem, ClassInfoItem.class);
        // GlobalParams is filled only when versionCode is still empty, so the first class info
        // seen wins. classTypeId, appointId and courseId land in networkType, versionCode and
        // gradeName, and versionCode later keys the class-over flag and course reloads.
        if (classInfo != null && TextUtils.isEmpty(GlobalParams.versionCode)) {
            GlobalParams.networkType = classInfo.classTypeId;
            GlobalParams.versionCode = classInfo.appointId;
            GlobalParams.gradeName = classInfo.courseId;
            AppLogger.setChannelId(GlobalParams.packShortCode());
        }
        // The lesson type defaults to 1 when the extra is missing. The mapped value is kept in
        // mClassTypeId and passed to handleEnterClass.
        final int lessonType = bundle.getInt("key_lesson_type", 1);
        final int classType = mClassTypeId = LessonType.LessonTypeMapper.toLessonType(lessonType);
        // 课程信息
        if (lessonType == 1 && classInfo != null) {
            final Course1v1DetailBean classInfo1V1Bean = JsonUtils.parseObject(classInfo.classAllInfo,
                    Course1v1DetailBean.class);
            if(classInfo1V1Bean == null){
                return;
            }
            mCCControlRoomInfo = classInfo1V1Bean.ccControlRoom;
            mBeautifyParamBean = classInfo1V1Bean.mBeautifyBean;
            classInfo1V1Bean.roomId = classInfo1V1Bean.appointId;
            final CourseBean courseBean = CourseBean.parseData(classInfo1V1Bean);
            GptConstant.INSTANCE.setH5PageCount(courseBean.h5PageCount);
            mClassInfoBean = courseBean;
            handleEnterClass(classType, mClassInfoBean);
            initH5Fragment();
        }

        // 获取商汤token
        mCrvm.shangTangToken.observe(AIClassActivity.this, tokenBean -> {
            AppLogger.logClass("AIGCViewModel 获取商汤Token成功=" + (tokenBean != null));
            if (tokenBean == null) {
                PromptManager.showToast(getRString("net_error_data_again"));
                AppLogger.logClass("获取商汤token失败");
                AILog.Log_i(TAG, "AIGCViewModel 获取商汤token失败");
                return;
            }
            GptConstant.INSTANCE.setMAIGCAccessToken(tokenBean.token);
            EventBus.getDefault().post(new AIClassEvent(50));
        });

        AppLogger.logClass("classInfoItem=" + classInfoItem);

        // Runs after the lesson type 1 branch, so mClassInfoBean is set only on that path. When it
        // is still null, initLeadingPage treats the page as already seen and does not show it.
        initLeadingPage();

        // The token request is made only for the AIGC GPT type; for other types the observer above
        // never receives data from this call.
        if (GptConstant.INSTANCE.getGPT_TYPE() instanceof AIGC) {
            mCrvm.loadShangTangToken();
        }
    }

    @Override
    public void initView(@Nullable View view) {
        // The audio folders are created before anything else so their paths are in GptConstant
        // before the view model is built.
        super.initView(view);
        createE2EAudioFileDir();
        // ClassSession.isE2E is set here only for GKidE2E and is cleared in onDestroy.
        if (GptConstant.INSTANCE.getGPT_TYPE() instanceof GKidE2E) {
            ClassSession.isE2E = true;
        }
        // ButterKnife.bind must come before setViewSize and every use of an @BindView field below;
        // those fields are null until then.
        ButterKnife.bind(this);
        setViewSize();

        mAIClassGemBoxView = new AIClassGemBoxView(this, ((RelativeLayout) mRootView));
        mAIClassGemBoxView.init(this, (RelativeLayout) mRootView, mH5Area);
        mAITitleBar.bindLayers(this, ((RelativeLayout) mRootView), mH5Area);

        // 默认显示老师不在教室
        mVideoTeaArea.setLabel(R.drawable.icon_ai_no_teacher, getRString("class_tch_not_enter"));
        mVideoStuArea.setLoading(getRString("common_loading"));

        // Starts in teacher mode: teacher frame and mic visible, student frame and mic hidden,
        // isShowAsrUI false.
        updateTalkUI(false);

        mClassPresenter = new YouthClassPresenter(this);
        mClassPresenter.attachView(this);

        // These three views are not bound by ButterKnife and are looked up only in PaiPaiXue mode,
        // so otherwise they stay null. That is why event 67 checks mWaveLineView for null.
        if (GptConstant.INSTANCE.isPaiPaiXue()) {
            mIvPaiPai = findViewById(R.id.mIvPaiPai);
            mIvHangupCall = findViewById(R.id.mIvHangupCall);
            mWaveLineView = findViewById(R.id.mWaveLineView);
        }

        // Action 3 behaves like back and 9 opens the issue dialog. Every other action goes to
        // clickTitleBar, which reacts only to 16, 17 and 18.
        mAITitleBar.setCallback(new BottomBarCallback() {
            @Override
            public void onAction(int action) {
                if (action == 3) {
                    onBackPressed();
                } else if (action == 9) {
                    uploadIssue();
                } else {
                    clickTitleBar(action);
                }
            }
        });

        // The student tile's callbacks differ by mode. In Blitz mode showing video reopens the
        // camera, and closing video stops talking through RealClassMgr.
        mVideoStuArea.setCallback(new VideoCallback() {
            @Override
            public void onVideoShow() {
                super.onVideoShow();
                if (GptConstant.INSTANCE.isBlitz()) {
                    reOpenCamera();
                } else {
                    mVideoStuArea.getAIFrameLayout().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVideoOpen() {
                super.onVideoOpen();
                mVideoStuArea.setLoading(ResUtils.getString("class_click_open_video"));
                if (GptConstant.INSTANCE.isBlitz()) {
                    // Reports code 3 with 0 here; reOpenCamera reports the same code with 1.
                    // Handling of these codes lies inside mCC.
                    mCC.onNetworkError(3, 0, "");
                    mVideoStuArea.getAIFrameLayout().setVisibility(View.INVISIBLE);
                } else {
                    mVideoStuArea.getAIFrameLayout().setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onVideoClose() {
                super.onVideoClose();
                if (GptConstant.INSTANCE.isBlitz()) {
                    ((RealClassMgr) mCC).stopTalk();
                }
            }
        });

        // This GemCounter is passed to the reward and heart GIF views and to show-time parts 6 and
        // 10, and it is released in onDestroy.
        mSoundPoolUtil = new GemCounter();

        // 课程是否结束的状态
        boolean isClassOver = SpUtil.getBoolean(KEY_IS_CLASS_OVER + GlobalParams.versionCode);
        if (GlobalParams.isPlayback) {
            isClassOver = false;
        }
        LogUtil.i(TAG, "isClassOver=" + isClassOver + ", GlobalParams.YY_APPOINTID=" + GlobalParams.versionCode);
        GptConstant.INSTANCE.setClassOver(isClassOver);

        // initVoice reads isClassOver, so it must follow setClassOver above. initChatGPTVM fills
        // mTeaContainer and mStuContainer, which the layout code in setViewSize dereferences.
        initVoice();
        initChatGPTVM();
        resetIvClothing();
        initTestUI();
        initPaiPaiXueUI();
        initUI();
    }

    /**
     * Builds a per-day folder and, inside it, a folder named by the full entry timestamp, each
     * with tea and stu subfolders. Every entry to the class therefore writes audio to a fresh pair
     * of directories, whose paths are stored in GptConstant.
     */
    private void createE2EAudioFileDir() {
        // 创建语音文件目录
        FileUtils.createDir(AudioFileUtils.getRootDir().getAbsolutePath());
        // 创建本次AI课程的语音文件目录
        final String audioPathPRefix = AudioFileUtils.getDateDir(DateUtils.format(System.currentTimeMillis(),
                "yyyy-MM-dd"));
        final File audioPath = AudioFileUtils.getFile(audioPathPRefix, DateUtils.format(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss"));
        final File teaRoot = AudioFileUtils.getSubDir(audioPath, "tea");
        final File stuRoot = AudioFileUtils.getSubFile(audioPath, "stu");
        LogUtil.i(TAG, "创建当次进入AI教室带有时间戳的语音文件目录 audioPath=" + audioPath.getAbsolutePath());
        GptConstant.INSTANCE.setTeaE2EAudioFileDir(teaRoot.getAbsolutePath());
        GptConstant.INSTANCE.setStuE2EAudioFileDir(stuRoot.getAbsolutePath());
        // The paths are published to GptConstant before these checks; mkdirs runs only when a
        // folder is missing.
        if (!teaRoot.exists()) {
            teaRoot.mkdirs();
        }
        if (!stuRoot.exists()) {
            stuRoot.mkdirs();
        }
    }

    /**
     * Test UI only: locks portrait, hides material, title bar and student video, and stretches the
     * teacher video to fill its area.
     */
    private void initTestUI() {
        if (!GptConstant.INSTANCE.isTestUI()) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mH5Area.setVisibility(View.GONE);
        mAITitleBar.setVisibility(View.GONE);
        mVideoStuArea.setVisibility(View.GONE);
        mStuVideoViewCard.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) mVideoArea.getLayoutParams());
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Dropping ALIGN_PARENT_END stops the video area from being pinned to the right edge once
        // it is match-parent.
        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
        mVideoTeaArea.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoTeaArea.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full mode replaces the layout params with new objects, which also drops every
        // RelativeLayout rule the video area had.
        if (GptConstant.INSTANCE.isTestUIFull()) {
            // 全屏显示老师
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mVideoArea.setLayoutParams(layoutParams1);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mVideoTeaArea.setLayoutParams(layoutParams2);
        }
        mRootView.requestLayout();
    }

    /**
     * The old UI uses the classroom background and enlarges both sprite views to 233 dp square.
     * One params object is shared by mLottieSpriteEnter and mLottieSpriteSpeak, so a later change
     * to one changes both.
     */
    private void initUI() {
        if (ClassSession.isNewUI()) {
            mRootView.setBackgroundResource(R.drawable.bg_rectangle_984e32);
        } else {
            mRootView.setBackgroundResource(R.drawable.h5_classroom_bg);
            ViewGroup.LayoutParams listLayouParams = mLottieSpriteEnter.getLayoutParams();
            listLayouParams.width = DensityUtils.dp2px(233);
            listLayouParams.height = DensityUtils.dp2px(233);
            mLottieSpriteEnter.setLayoutParams(listLayouParams);
            mLottieSpriteSpeak.setLayoutParams(listLayouParams);
        }
    }

    /**
     * PaiPaiXue only: portrait, with every panel hidden but the teacher side. Messages 1 and 2
     * fire on mHandler after 2500 ms and 3000 ms.
     */
    private void initPaiPaiXueUI() {
        if (!GptConstant.INSTANCE.isPaiPaiXue()) {
            return;
        }
        LogUtil.i(TAG, "PAIPAI_URL=" + GptConstant.INSTANCE.getPAIPAI_URL());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mH5Area.setVisibility(View.GONE);
        mAITitleBar.setVisibility(View.GONE);
        mVideoStuArea.setVisibility(View.GONE);
        mH5AreaCard.setVisibility(View.GONE);
        mStuVideoViewCard.setVisibility(View.GONE);
        mScrollViewOutPut.setVisibility(View.GONE);
        mRootView.requestLayout();

        mHandler.sendEmptyMessageDelayed(1, 2500);
        mHandler.sendEmptyMessageDelayed(2, 3000);
    }

    /**
     * The sprite Lottie views are bound every time, but the leading page shows only when the new
     * UI is on, mClassInfoBean is set, and the per-room SP flag is not yet written. A null bean or
     * the old UI makes isShowLeadingPage true, so nothing shows. updateLeadingPage writes the
     * flag, so a room shows the page at most once.
     */
    private void initLeadingPage() {
        SpriteManager.INSTANCE.init(this);
        SpriteManager.INSTANCE.bindSpriteLottieView(mLottieSpriteEnter);
        SpriteManager.INSTANCE.bindSpriteSpeakLottieView(mLottieSpriteSpeak);
        SpriteManager.INSTANCE.bindFullScreenLottieView(mLottieFullScreen);
        SpriteManager.INSTANCE.bindLeadingPageLottieView(mLottieLeadingPage);
        boolean isShowLeadingPage = mClassInfoBean == null
                || SpUtil.getBoolean("SP_SPRITE_SHOW_LEADING_PAGE" + mClassInfoBean.roomId);
        if (!ClassSession.isNewUI()) {
            isShowLeadingPage = true;
        }
        if (!isShowLeadingPage) {
            mRlLeadingPage.setVisibility(View.VISIBLE);
            GptConstant.INSTANCE.setShowLeadingPage(true);
            SpriteManager.INSTANCE.bindLottieView(mLottieLeadingPage);
            SpriteManager.INSTANCE.onEventTriggered("leading_page_start");
        }
    }

    /**
     * Connects the view model to both video tiles and the text output. Its action callback maps
     * type 1 to EventMessage 20015 and type 2 to a parsed MagicResponseBean in TalkClassEvent
     * 20013. Type 3 rebuilds the H5 controller URL as the report address plus changeConversation()
     * and refreshes the fragment, which needs mClassInfoBean to be loaded.
     */
    private void initChatGPTVM() {
        mTeaContainer = mVideoTeaArea.getAIFrameLayout();
        mStuContainer = mVideoStuArea.getAIFrameLayout();
        chatGPTViewModel = new ChatGPTVMFactory(this, this).create(ChatGPTViewModel.class);
        chatGPTViewModel.setContainer(mVideoTeaArea, mVideoStuArea, txtOutput);
        chatGPTViewModel.updateAction((type, content, userId) -> {
            if (type == 1) {
                EventBus.getDefault().post(new EventMessage(20015, userId, content));
            } else if (type == 2) {
                SockMagicResponse.MagicResponseBean bean = JSON.parseObject(content.toString(), SockMagicResponse.MagicResponseBean.class);
                EventBus.getDefault().post(new TalkClassEvent(20013, bean));
            } else if (type == 3) {
                final String reportAddress = GptConstant.INSTANCE.getReportAddress();
                mClassInfoBean.controller = reportAddress + chatGPTViewModel.changeConversation();
                refreshH5Fragment();
            }
            return null;
        });
        // The presenter gets the same view model instance, so both act on one conversation.
        mClassPresenter.chatViewModel = chatGPTViewModel;
        mShowTimeManager = chatGPTViewModel.getShowTimeManager(this);
        initRewardGifView();
        initRedHeartGifView();
    }

    /**
     * Reuses the fragment found by tag if one exists, so repeated calls from course reloads
     * replace it in place rather than stacking copies. When the fragment's state is already saved,
     * the method returns before setArguments, which throws in that state.
     */
    @SuppressLint("RestrictedApi")
    private void initH5Fragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag("h5-fragment");
        H5Fragment h5Fragment;
        if (f != null) {
            h5Fragment = (H5Fragment) f;
        } else {
            h5Fragment = new H5Fragment();
        }
        if (h5Fragment.isStateSaved()) {
            return;
        }
        h5Fragment.setH5ClassInfo(mClassInfoBean);
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_USE_ACP_VIDEO", true);
        h5Fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.h5_area, h5Fragment, "h5-fragment").commit();
    }

    @SuppressLint("RestrictedApi")
    protected void refreshH5Fragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag("h5-fragment");
        if (!(f instanceof H5Fragment)) {
            return;
        }
        H5Fragment h5Fragment = (H5Fragment) f;
        h5Fragment.refreshH5ClassInfo(mClassInfoBean);
    }

    /**
     * The student mic hint always plays. The teacher hint plays only when the class is not over;
     * otherwise the teacher tile goes straight to the leave state.
     */
    private void initVoice() {
        // 初始学生提示开麦
        mVideoStuArea.playStudentMic("lottie/ai_class_stu_sound.json", true);
        mVideoStuArea.setMicVisibility(View.INVISIBLE, 20);

        if (GptConstant.INSTANCE.isClassOver()) {
            classOver();
        } else {
            // 其次才是老师提示开麦
            mVideoTeaArea.playStudentMic("lottie/ai_class_tea_sound.json", false);
        }
    }

    /**
     * Runs at start-up when the stored flag says the class is over, and on event 33. It hides the
     * teacher mic, labels the teacher as gone and shows the same text as a tip.
     */
    private void classOver() {
        // 老师提示离开
        mVideoTeaArea.setMicVisibility(View.GONE, 13);
        mVideoTeaArea.setLabel(R.drawable.icon_ai_no_teacher, getRString("class_tch_leave"));
        mVideoTeaArea.setVideoState(1);
        ((RealClassMgr) mCC).showTip(getRString("class_tch_leave"));
    }

    /**
     * On tablets the clothing image is set to 210x231 dp with an 80 dp bottom margin. Its screen
     * location is read in a posted runnable so it is measured after layout, and show-time
     * animations use the stored location.
     */
    private void resetIvClothing() {
        if (ClassSession.isPad) {
            int showtimeClothingWidth = DensityUtils.dp2px(210);
            int showtimeClothingHeight = DensityUtils.dp2px(231);
            int showtimeClothingMarginBottom = DensityUtils.dp2px(80);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) mIvShowtimeClothing.getLayoutParams();
            params.width = showtimeClothingWidth;
            params.height = showtimeClothingHeight;
            params.bottomMargin = showtimeClothingMarginBottom;
            mIvShowtimeClothing.setLayoutParams(params);
            mIvShowtimeClothing.requestLayout();
        }
        mIvShowtimeClothing.post(new Runnable() {
            @Override
            public void run() {
                GptConstant.INSTANCE.setMIvShowtimeClothingLocation(AnimationHelper.getLocation(mIvShowtimeClothing));
            }
        });
    }

    /**
     * Resumes the camera only when RealClassMgr reports it off, then opens it in every case. It
     * reports code 3 with 1 and makes the student AI frame visible.
     */
    private void reOpenCamera() {
        if (((RealClassMgr) mCC).isCameraOff()) {
            ((RealClassMgr) mCC).resumeCamera();
            DataCollect.onClickEvent(this, "CK_CAMERAON__USERFMANUAL");
        }
        ((RealClassMgr) mCC).openCamera();
        mCC.onNetworkError(3, 1, "");
        mVideoStuArea.getAIFrameLayout().setVisibility(View.VISIBLE);
    }

    /**
     * The local surface fills the student tile, and video state 1 is set once it is attached.
     */
    private void setLocalSurfaceView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoStuArea.attachVideoView(mLocalSurfaceView, params);
        mVideoStuArea.setVideoState(1);
    }

    /**
     * The remote surface gets fixed 648x1152 pixel params before fitVideoToScreen adjusts it. Any
     * exception is only printed, leaving the teacher tile as it was.
     */
    private void setRemoteSurfaceView() {
        try {
            LogUtil.i("setRemoteSurfaceView", ", getMeasuredWidth=" + mVideoStuArea.getMeasuredWidth()
                    + ", getMeasuredHeight=" + mVideoStuArea.getMeasuredHeight()
                    + ", setViewSize mVideoArea.width=" + mVideoArea.getMeasuredWidth());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(648, 1152);
            mVideoTeaArea.attachVideoView(mRemoteSurfaceView, params);
            mVideoTeaArea.setVideoState(1);
            mVideoTeaArea.fitVideoToScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ASR card is created and attached to the root once; later calls only rebind it to the new
     * question.
     */
    protected void showAsrUI(final QuestionsBean mQuestionsBean) {
        if (mAIClassAsrCardView == null) {
            mAIClassAsrCardView = new AIClassAsrCardView(this);
            mAIClassAsrCardView.attachTo(mRootView);
        }
        mAIClassAsrCardView.bind(mQuestionsBean);
    }

    /**
     * true moves focus to the student and starts the view model's delay message, unless the class
     * is over or ASR UI is already showing. In those cases it returns without touching
     * isShowAsrUI. false always restores teacher focus and clears the flag. Example: true, true,
     * false switches once, skips the second call with no sendDelayMsg, then resets.
     */
    protected void updateTalkUI(boolean isEvaluate) {
        if (isEvaluate) {
            if (GptConstant.INSTANCE.isClassOver()) {
                return;
            }
            if (isShowAsrUI) {
                // 当已经显示ASR UI不在显示
                AILog.Log_i(TAG, "已经显示ASR UI，不在显示");
                return;
            }
            chatGPTViewModel.sendDelayMsg();
            mVideoTeaArea.setFrame(View.INVISIBLE);
            mVideoTeaArea.setMicVisibility(View.GONE, 14);
            mVideoStuArea.setFrame(View.VISIBLE);
            mVideoStuArea.setMicVisibility(View.VISIBLE, 21);
        } else {
            mVideoTeaArea.setFrame(View.VISIBLE);
            mVideoTeaArea.setMicVisibility(View.VISIBLE, 15);
            mVideoStuArea.setFrame(View.INVISIBLE);
            mVideoStuArea.setMicVisibility(View.INVISIBLE, 22);
        }

        isShowAsrUI = isEvaluate;
    }

    /**
     * Needs mClassInfoBean, since the SP key uses its roomId. Writing the flag keeps
     * initLeadingPage from showing the page again for that room. The 300 ms animation only scales
     * the view to zero and does not change its visibility.
     */
    protected void updateLeadingPage() {
        SpUtil.put("SP_SPRITE_SHOW_LEADING_PAGE" + mClassInfoBean.roomId, Boolean.TRUE);
        // 引导页缩小消失
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofPropertyValuesHolder(mRlLeadingPage,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0F), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0F)));
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    /**
     * Actions 16, 17 and 18 request a voice, choice or dialogue question from the view model. The
     * loading overlay stays until event 13 delivers the question and calls hidePageLoading.
     */
    protected void clickTitleBar(int action) {
        if (action == 16) {
            showPageLoading();
            chatGPTViewModel.sendQuestionsMsg("语音题");
        } else if (action == 17) {
            showPageLoading();
            chatGPTViewModel.sendQuestionsMsg("选择题");
        } else if (action == 18) {
            showPageLoading();
            chatGPTViewModel.sendQuestionsMsg("对话题");
        }
    }

    /**
     * 弹出题目相关对话框
     */
    public void handleQuestion() {
        // Types map as follows: 0 forwards asr_data to the web page as TalkEvent 20030, 1 shows
        // the choice card, 2 and 4 show the word card, and 5 shows the full picture. Any other
        // type is ignored.
        if (mQuestionsBean == null) {
            return;
        }
        final int type = mQuestionsBean.type;
        if (type == 0) {
            // 语音题目转发给网页
            try {
                // asr_data is serialised and then read back through a JsonUtils instance. A
                // failure is printed and nothing is posted.
                JsonUtils jsonUtils = new JsonUtils();
                jsonUtils.setJson(JsonUtils.toJson(mQuestionsBean.asr_data));
                EventBus.getDefault().post(new TalkEvent(20030, jsonUtils.getJson()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            showChoiceUI(mQuestionsBean);
        } else if (type == 2 || type == 4) {
            showWordUI(mQuestionsBean);
        } else if (type == 5) {
            showFullPic(mQuestionsBean);
        }
    }

    /**
     * Created once but attached and started on every call; mRootView stops it 2000 ms later.
     */
    private void showRandomAnimationView() {
        if (mAIClassRandomAnimationView == null) {
            mAIClassRandomAnimationView = new AIClassRandomAnimationView(this);
        }
        mAIClassRandomAnimationView.attachTo(mRootView);
        mAIClassRandomAnimationView.start();
        mRootView.postDelayed(() -> {
            mAIClassRandomAnimationView.stop();
        }, 2000);
    }

    /**
     * The parent is chosen only on first creation: the root in PaiPaiXue mode, otherwise the H5
     * card view. Later calls rebind the same view.
     */
    private void showWordUI(final QuestionsBean mQuestionsBean) {
        if (mAIClassWordCardView == null) {
            mAIClassWordCardView = new AIClassWordCardView(this);
            mAIClassWordCardView.attachTo(GptConstant.INSTANCE.isPaiPaiXue() ? mRootView : mH5AreaCardView);
        }
        mAIClassWordCardView.bind(mQuestionsBean);
    }

    private void dismissWordCard() {
        if (mAIClassWordCardView == null) {
            return;
        }
        mAIClassWordCardView.dismiss();
    }

    private void showChoiceUI(final QuestionsBean mQuestionsBean) {
        if (mAIClassChoiceCardView == null) {
            mAIClassChoiceCardView = new AIClassChoiceCardView(this);
            mAIClassChoiceCardView.attachTo(mRootView);
        }
        mAIClassChoiceCardView.bind(mQuestionsBean);
    }

    /**
     * Unlike the other cards, a fresh picture view is created each time, and the previous one is
     * dismissed first.
     */
    private void showFullPic(final QuestionsBean mQuestionsBean) {
        dismissFullPic();
        mAIClassPicView = new AIClassPicView(this);
        mAIClassPicView.attachTo(mH5AreaCardView);
        mAIClassPicView.bind(mQuestionsBean);
    }

    private void dismissFullPic() {
        if (mAIClassPicView == null) {
            return;
        }
        mAIClassPicView.dismiss();
    }

    /**
     * Reuses one reward view but attaches it and plays it with the shared GemCounter on every
     * call.
     */
    private void showRewardGifView() {
        if (mAIClassRewardGifView == null) {
            mAIClassRewardGifView = new AIClassRewardGifView(this);
        }
        mAIClassRewardGifView.attachTo(mRootView);
        mAIClassRewardGifView.play(mSoundPoolUtil);
    }

    private void dismissRewardGifView() {
        if (mAIClassRewardGifView == null) {
            return;
        }
        mAIClassRewardGifView.dismiss();
    }

    /**
     * Called from initChatGPTVM so the view exists early; showRewardGifView then only attaches and
     * plays it.
     */
    private void initRewardGifView() {
        if (mAIClassRewardGifView == null) {
            mAIClassRewardGifView = new AIClassRewardGifView(this);
        }
    }

    private void initRedHeartGifView() {
        if (mAIClassMicHeartGifView == null) {
            mAIClassMicHeartGifView = new AIClassMicHeartGifView(this);
        }
    }

    /**
     * The heart animation goes on the H5 card view, not the root, so it overlays the material
     * area.
     */
    private void showRedHeartGifView() {
        if (mAIClassMicHeartGifView == null) {
            mAIClassMicHeartGifView = new AIClassMicHeartGifView(this);
        }
        mAIClassMicHeartGifView.attachTo(mH5AreaCardView);
        mAIClassMicHeartGifView.play(mSoundPoolUtil);
    }

    private void dismissMicHeartGifView() {
        if (mAIClassMicHeartGifView == null) {
            return;
        }
        mAIClassMicHeartGifView.dismiss();
    }

    /**
     * Does nothing unless Deepgram ASR is enabled. Each enabled call, one per event 21, creates
     * and starts a new client and keeps the most recent one in the field, which onDestroy shuts
     * down.
     */
    protected void createDeepGramWebSocketClient() {
        if (!GptConstant.INSTANCE.isDeepgramAsr()) {
            return;
        }
        mDeepGramWebSocketClient = new DeepGramWebSocketClient();
        mDeepGramWebSocketClient.start();
    }

    /**
     * The base handling runs first. PaiPaiXue mode only opens the view model's WebSocket, which
     * needs chatGPTViewModel from initView. Any class type other than 0 stops there.
     */
    @Override
    public void handleEnterClass(int classType, Object classObj) {
        super.handleEnterClass(classType, classObj);
        if (GptConstant.INSTANCE.isPaiPaiXue()) {
            chatGPTViewModel.initWSClient();
            return;
        }
        if(classType != 0) {
            return;
        }
        final CourseBean courseBean = (CourseBean) classObj;
        boolean showVideo = courseBean.isAllowShowVideo();
        // An appointId that does not parse becomes 0.
        long appointId = ScoreUtils.parseLongOrDefault(courseBean.appointId, 0L);
        // The config carries appointId, teacher video permission, student video on, teacher and
        // student avatars and the beauty settings. mCC gets it before the video quality and audio
        // flags are set.
        final ClassConf classConf = new BigClassConf.Builder().setAppointId(appointId).setClassTypeId(0L)
                .setTeaVideoEnabled(showVideo)
                .setStuVideoEnabled(true)
                .setTeacherId(String.valueOf(courseBean.teacherId)).setCourseName(courseBean.courseName)
                .setTeacherAvatar(courseBean.teaAvatar)
                .setStuAvatar(courseBean.stuAvatar)
                .setBeautyParam(mBeautifyParamBean)
                .build();
        mCC.bindClassConf(classConf);
        mCC.getClassState().setVideoQuality(2);
        mCC.getClassState().setAudioEnabled(true);
        mVideoTeaArea.setName(courseBean.teaName);
        mVideoStuArea.setName(courseBean.stuName);

        //收集 访问classroom状态
        mCrvm.enterRoom(String.valueOf(classConf.buildSocketClassId()), "ain", classConf.getClassTypeId());
        // supportUrl from the login result decides which dialog uploadIssue opens; a null result
        // is ignored.
        mCrvm.loginRoom.observe(AIClassActivity.this, data -> {
            if (data == null) {
                return;
            }
            mSupportUrl = data.supportUrl;
        });
        // Blitz starts the class at once; other modes only set GlobalParams.isSwitching.
        if (GptConstant.INSTANCE.isBlitz()) {
            mCC.startClass();
        } else {
            GlobalParams.isSwitching = true;
        }
    }

    @Override
    public void handleLogOutClass(int classType, Object classObj) {
        mCC.releaseClass();
    }


    @Override
    public void handleMsg(Message msg) {
    }

    /**
     * 设置视频view大小
     */
    private void setViewSize() {
        if (mUIHelper == null) {
            mUIHelper = new ScreenMetrics(this) {
                @Override
                public void onUISizeReady() {
                    if (GptConstant.INSTANCE.isTestUI()) {
                        ClassSession.videoHeight = 720;
                        ClassSession.videoWidth = 1080;
                        final ViewGroup.LayoutParams layoutParams = mScrollViewOutPut.getLayoutParams();
                        layoutParams.height = DensityUtils.dp2px(0);
                        mScrollViewOutPut.setLayoutParams(layoutParams);
                        return;
                    }
                    if (GptConstant.INSTANCE.isPaiPaiXue()) {
                        ClassSession.videoHeight = ClassSession.videoWidth = DensityUtils.dp2px(120);
                        return;
                    }
                    mRootHorizonalPadding = getRootHorizonalPadding();
                    if (mRootHorizonalPadding > 0) {
                        mRootBubView.setPadding(mRootHorizonalPadding, 0, mRootHorizonalPadding, 0);
                    }

                    // 获取屏幕宽高
                    int width = DensityUtils.getScreenWidth(AIClassActivity.this);
                    int height = DensityUtils.getScreenHeight(AIClassActivity.this);
                    // The swap guarantees width is the longer side, for example 1080x2400 becomes
                    // width 2400 and height 1080.
                    if (width < height) {
                        int temp = width;
                        width = height;
                        height = temp;
                    }

                    RelativeLayout.LayoutParams h5Params = (RelativeLayout.LayoutParams) mH5AreaCard.getLayoutParams();
                    if (ClassSession.isPad) {
                        layoutTabletViews(width, height, h5Params);
                    } else {
                        layoutPhoneViews(width, height, h5Params);
                    }

                    mRootTitleHigh = ScreenMetrics.sTitleHeight;
                    mRootView.requestLayout();
                    mVideoStuArea.resetAiFrame();
                    mVideoTeaArea.resetAiFrame();
                    AppLogger.logClass("h5 width " + mH5Area.getLayoutParams().width);
                    AppLogger.logClass("h5 height " + mH5Area.getLayoutParams().height);
                }

                @NonNull
                private void layoutPhoneViews(int width, int height, RelativeLayout.LayoutParams h5Params) {
                    int stuWebViewH = (mVideoArea.getMeasuredHeight() - DensityUtils.dp2px(15)) / 2;
                    ClassSession.videoHeight = stuWebViewH;
                    // Division happens before multiplication. Example at 3x density: a video area
                    // 600 px tall gives (600-45)/2 = 277, and 277/3*4 = 92*4 = 368, not 369.
                    int stuWebViewW = stuWebViewH / 3 * 4;

                    int right = DensityUtils.dp2px(15);
                    int targetViewH = mH5AreaCard.getMeasuredHeight();

                    // 设置ppt卡片大小
                    RelativeLayout.LayoutParams stuContainerParams = (RelativeLayout.LayoutParams) mVideoArea.getLayoutParams();
                    // Example: a card 900 px tall gets width 900*16/9 = 1600.
                    int targetViewW = targetViewH * 16 / 9;
                    h5Params.width = targetViewW;
                    LogUtil.i("setViewSize", "屏幕宽=" + width + ", 屏幕高=" + height + ", 视频宽=" + stuWebViewW + ", " +
                            "视频区域高=" + stuWebViewH + " 教材宽=" + targetViewW + ", 教材高=" + targetViewH + ", h5EndMargin=" + right);
                    // 设置视频大小
                    int stuViewMarginWidth = (width - targetViewW - stuWebViewW - right) / 2;
                    stuContainerParams.width = stuWebViewW;

                    // 有PPT和视频左右平分剩余空间
                    h5Params.setMarginStart(stuViewMarginWidth);
                    stuContainerParams.setMarginEnd(stuViewMarginWidth);

                    mTeaContainer.getLayoutParams().height = getVideoHeight();
                    mStuContainer.getLayoutParams().height = getVideoHeight();

                    ClassSession.videoWidth = stuWebViewW;

                    mVideoAreaRightMargin = stuContainerParams.getMarginStart();

                    mH5AreaCard.setLayoutParams(h5Params);
                    mVideoArea.setLayoutParams(stuContainerParams);
                }

                // Tablets keep the title bar and both video cards at fixed dp sizes and fit the
                // material card at 16:9 into the remaining height.
                private void layoutTabletViews(int width, int height, RelativeLayout.LayoutParams h5Params) {
                    RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) mAITitleBar.getLayoutParams();

                    int classVideoWidth = DensityUtils.dp2px(240);
                    int classVideoHeight = DensityUtils.dp2px(168);
                    int showTimeTitleHeight = DensityUtils.dp2px(90);
                    int showTimeVideoHeight;

                    int smallestScreenWidthDp = AIClassActivity.this.getResources().getConfiguration().smallestScreenWidthDp;
                    LinearLayout.LayoutParams teacherVideoCardParams = (LinearLayout.LayoutParams) mTeaVideoViewCard.getLayoutParams();
                    LinearLayout.LayoutParams studentVideoCardParams = (LinearLayout.LayoutParams) mStuVideoViewCard.getLayoutParams();

                    // 720 dp or more keeps 240x168 dp videos and a 90 dp title. Example at 2x
                    // density with height 1600: 1600-180-336-20 = 1064, so the card is 1891x1064.
                    // Below 720 dp the videos shrink to 0.8, giving 192x134 dp, and the title to
                    // 50 dp, and the height adjusts by +10 dp, -60 dp and +5 dp.
                    if (smallestScreenWidthDp >= 720) {
                        // 大屏平板，视频保持原尺寸
                        int margin = DensityUtils.dp2px(10);

                        showTimeVideoHeight = height - showTimeTitleHeight - classVideoHeight - margin * 1;
                    } else if (smallestScreenWidthDp >= 600) {
                        // 小屏平板，视频缩小到0.8
                        height = height + DensityUtils.dp2px(10);
                        showTimeTitleHeight = DensityUtils.dp2px(50);
                        classVideoWidth = (int) (classVideoWidth * 0.8f);
                        classVideoHeight = (int) (classVideoHeight * 0.8f);

                        showTimeVideoHeight = height - showTimeTitleHeight - classVideoHeight - DensityUtils.dp2px(10) * 6;

                        showTimeVideoHeight = showTimeVideoHeight + DensityUtils.dp2px(5);
                    } else {
                        height = height + DensityUtils.dp2px(10);
                        showTimeTitleHeight = DensityUtils.dp2px(50);
                        classVideoWidth = (int) (classVideoWidth * 0.8f);
                        classVideoHeight = (int) (classVideoHeight * 0.8f);

                        showTimeVideoHeight = height - showTimeTitleHeight - classVideoHeight - DensityUtils.dp2px(10) * 6;

                        showTimeVideoHeight = showTimeVideoHeight + DensityUtils.dp2px(5);
                    }
                    teacherVideoCardParams.width = classVideoWidth;
                    teacherVideoCardParams.height = classVideoHeight;

                    studentVideoCardParams.width = classVideoWidth;
                    studentVideoCardParams.height = classVideoHeight;

                    mTeaVideoViewCard.setLayoutParams(teacherVideoCardParams);
                    mStuVideoViewCard.setLayoutParams(studentVideoCardParams);

                    titleParams.height = showTimeTitleHeight;
                    mAITitleBar.setLayoutParams(titleParams);

                    ClassSession.videoWidth = classVideoWidth;
                    ClassSession.videoHeight = classVideoHeight;

                    h5Params.width = showTimeVideoHeight * 16 / 9;
                    h5Params.height = showTimeVideoHeight;

                    mTeaContainer.getLayoutParams().height = getVideoHeight();
                    mStuContainer.getLayoutParams().height = getVideoHeight();

                    mH5AreaCard.setLayoutParams(h5Params);
                }
            };
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each override that calls NBS methods only adds instrumentation hooks around the normal
        // framework call.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onNetConnectBreak(final long using) {
        super.onNetConnectBreak(using);
        mCC.onClassPaused();
        mVideoTeaArea.stopVideo(null);
        mVideoTeaArea.setLoading(getRString("class_tch_not_enter"));
        mVideoTeaArea.setMicVolume(0);
        mVideoStuArea.stopVideo(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
    protected void onDestroy() {
        super.onDestroy();
        GemManager.getInstance().reset();
        ClassSession.isE2E = false;
        mCC.releaseClass();
        getLifecycle().removeObserver(mCC);
        if (mSoundPoolUtil != null) {
            mSoundPoolUtil.release();
        }
        ShareHelper.release(this);
        // reportClassStatus
        mCrvm.enterRoom(String.valueOf(ClassSession.getClassId()), "aout", 0L);

        TalkClassEvent talkClassEvent = new TalkClassEvent(2018);
        EventBus.getDefault().post(talkClassEvent);
        if (chatGPTViewModel != null) {
            chatGPTViewModel.onDestroy(this);
        }
        if (mDeepGramWebSocketClient != null) {
            mDeepGramWebSocketClient.onDestroy();
        }
        if (mCrvm != null) {
            mCrvm = null;
        }
        AIAudioRecordUtil.getInstance().setRecording(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        if (mClassPresenter.isCCControllingRoom() && mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS",
                    Pair.create("appoint_id", mClassInfoBean.appointId),
                    Pair.create("admin_id", mCCControlRoomInfo.controllerId),
                    Pair.create("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }
        mCC.releaseClass();
        finish();
    }

    @Override
    public void refreshCourseInfo() {
        showToastTips(getRString("class_replace_teaching_material"), 10000, 1);
        if (mCrvm != null) {
            mCrvm.loadCourse1v1Detail(GlobalParams.versionCode, mClassInfoBean.isVcClass);
        }
    }

    /**
     * 是否要重启课程，或者退出（UI一致）
     */
    @Override
    public void restartClass(boolean isExit) {
        if (isExit) {
            onExitClass();
        } else {
            showToastTips(getRString("class_restart"), 10000, 1);
            mCC.releaseClass();
            mCrvm.loadCourse1v1Detail(GlobalParams.versionCode, mClassInfoBean.isVcClass);
        }
    }

    @Override
    public void onTeacherIn(boolean isIn) {
        if (isIn) {
            mVideoTeaArea.setLoading(getRString("common_loading"));
        } else {
            mTeaSpeaking = false;
            mVideoTeaArea.setLoading(getRString("class_tch_not_enter"));
            mVideoTeaArea.setMicVolume(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent event) {
        switch (event.cmd) {
            case 10004:
                // The raw level is multiplied by 10 and compared with 5, so raw 0 counts as silent
                // and raw 1 and above as speaking. The volume is set only on the
                // silent-to-speaking change, for example vol 30 when speech starts.
                int vol = ((Integer) event.data).intValue() * 10;
                if (TextUtils.equals(GlobalParams.lastMessage, event.userId)) {
                    if (vol < 5) {
                        if (mStuSpeaking) {
                            mStuSpeaking = false;
                            mVideoStuArea.setMicVolume(0);
                        }
                    } else {
                        if (!mStuSpeaking) {
                            mStuSpeaking = true;
                            mVideoStuArea.setMicVolume(vol);
                        }
                    }
                } else {
                    if (vol < 5) {
                        if (mTeaSpeaking) {
                            // Teacher silence is applied only while audio is enabled; otherwise
                            // the teacher stays marked as speaking.
                            if (mCC.getClassState().isAudioEnabled()) {
                                mTeaSpeaking = false;
                                mVideoTeaArea.setMicVolume(0);
                            }
                        }
                    } else {
                        if (!mTeaSpeaking) {
                            mTeaSpeaking = true;
                            mVideoTeaArea.setMicVolume(vol);
                        }
                    }
                }
                break;
            case 10005: {
                View view = (View) event.data;
                mVideoTeaArea.startVideo(view);
            }
            break;
            case 10006: {
                View view = (View) event.data;
                mVideoTeaArea.stopVideo(view);
            }
            break;
            case 1008: {
                View view = (View) event.data;
                mVideoStuArea.startVideo(view);
            }
            break;
            case 10009: {
                View view = (View) event.data;
                mVideoStuArea.stopVideo(view);
            }
            break;
            case 20004: {
                if (mClassInfoBean == null) {
                    return;
                }
                mCrvm.loadCourse1v1Detail(mClassInfoBean.appointId, ClassSession.isVcClass);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAsrEvent(TalkClassEvent event) {
        switch (event.cmd) {
            case 40001:
                chatGPTViewModel.clearDelayHandler(7);
                AILog.INSTANCE.Log_i(TAG, "评测结束 onAsrEvent =" + event.data);
                if (chatGPTViewModel.sendScoreMsg((AsrBean) event.data)) {
                    updateTalkUI(false);
                }
                break;
            case 40002:
                AILog.INSTANCE.Log_i(TAG, "评测开始");
                updateTalkUI(true);
                mUIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      chatGPTViewModel.clearDelayHandler(6);
                    }
                }, 200);
                break;
            case 50001:
                chatGPTViewModel.clearDelayHandler(8);
                chatGPTViewModel.sendCompleteEventMsg(7);
                break;
            case 50002:
                chatGPTViewModel.clearSetDelayHandler(2);
                break;
            case 50005:
                LogUtil.log("TYPE_EXIT_CLASSROOM");
                GlobalParams.isInClass = false;
                break;
            case 50003:
                LogUtil.log("mCurTextBookType " + "UPDATE_TEXTBOOK_TYPE");
                mVideoTeaArea.setImageLogo(GptConstant.INSTANCE.isPSO0003AI());
                // 更新课程UI
                chatGPTViewModel.checkShowTimePage();
                break;
            case 50006:
                chatGPTViewModel.closeAuthorizationAction();
                break;
            case 50007:
                sendCaptureGraphics((Bitmap) event.data);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the bitmap only when the view model, the student tile and the bitmap are all
     * non-null.
     */
    private void sendCaptureGraphics(Bitmap bitmap) {
        if (chatGPTViewModel != null && mVideoStuArea != null && bitmap != null) {
            chatGPTViewModel.sendCaptureGraphics(bitmap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIClassEventBase(AIClassEvent event) {
        AILog.Log_i(TAG, "onAIClassEventBase  event=" + event.cmd);
        switch (event.cmd) {
            case 8:
                AILog.Log_e(TAG, "录音已开启 UI界面 type=" + event.data);
                updateTalkUI(true);
                break;
            case 9:
                AILog.Log_e(TAG, "录音已关闭 UI界面 type=" + event.data);
                updateTalkUI(false);
                break;
            case 62:
                // Skipped while finishing. The dialog uses request code 90002, the same code the
                // hang-up button passes to onOptionDlgBtn1Clicked.
                if (isFinishing()) {
                    return;
                }
                showOptionDialog((String) event.data, ResUtils.getString("common_dialog_confirm_btn"), "", 90002);
                break;
            case 66:
                // Builds a question from function-call JSON. With both text and url empty it
                // returns and keeps the previous question. type "full" becomes type 5 with no
                // word, anything else type 4 with the word and a matched picture.
                String functionCallParams = (String) event.data;
                LogUtil.i(TAG, "functionCallParams444==" + functionCallParams);
                final String text = JsonUtils.getString(functionCallParams, "text");
                final String url = JsonUtils.getString(functionCallParams, "url");
                final String type = JsonUtils.getString(functionCallParams, "type");
                LogUtil.log("TYPE_PAI_PAI_XUE_DISPLAY_WORD text=" + text + ", url=" + url + ", type=" + type);
                if (TextUtils.isEmpty(text) && TextUtils.isEmpty(url)) {
                    return;
                }
                mQuestionsBean = new QuestionsBean();
                QuestionsBean.WordQuestionBean wordQuestionBean = new QuestionsBean.WordQuestionBean();
                if (!TextUtils.isEmpty(type) && type.equals("full")) {
                    mQuestionsBean.type = 5;
                } else {
                    mQuestionsBean.type = 4;
                    wordQuestionBean.word = text;
                    if (TextUtils.equals("dish", text) || TextUtils.equals("a dish", text)) {
                        wordQuestionBean.imgResource = R.drawable.ppx_dish;
                    } else if (TextUtils.equals("fish", text) || TextUtils.equals("a fish", text)) {
                        wordQuestionBean.imgResource = R.drawable.ppx_fish;
                    } else if (text.contains("in my dish") && text.contains("yummy fish")) {
                        wordQuestionBean.imgResource = R.drawable.ppx_yummy_fish;
                    } else if (text.contains("in my dish")) {
                        wordQuestionBean.imgResource = R.drawable.ppx_in_my_dish;
                    } else if (text.contains("yummy fish")) {
                        wordQuestionBean.imgResource = R.drawable.ppx_yummy_fish;
                    }
                }
                wordQuestionBean.url = url;
                mQuestionsBean.word_data = wordQuestionBean;
                handleQuestion();
                break;
            case 13:
                // 收到题目数据
                hidePageLoading();
                // Hides the overlay started by clickTitleBar. If parsing fails, mQuestionsBean
                // becomes null and handleQuestion returns without showing anything.
                mQuestionsBean = JsonUtils.parseObject(((String) event.data), QuestionsBean.class);
                handleQuestion();
                break;
            case 38:
                // 老师音量
                AILog.Log_i(TAG, "TYPE_TEACHER_VOLUME_ANIMATION isOpen=" + event.data + ", type=" + event.msg);
                // data must be a Boolean; open shows the teacher mic animation, closed hides it.
                boolean open = (boolean) event.data;
                mVideoTeaArea.setMicVisibility(open ? View.VISIBLE : View.GONE, 12);
                break;
            case 37:
                // Chained timing: when the title-bar collect animation ends, the gem box shows.
                // After 3400 ms the student tile plays the gem entry, and 2500 ms later complete
                // event 6 is sent if data was true, 5900 ms after the animation ends.
                mAITitleBar.collectAllGems(new AIClassGemTitleBar.OnAnimationEndListener() {
                    @Override
                    public void onEnd() {
                        mAIClassGemBoxView.show();
                        mUIHandler.postDelayed(() -> {
                            playMicAndDelay(event);
                        }, 3400);
                    }

                    private void playMicAndDelay(AIClassEvent event) {
                        mVideoStuArea.playGemEnter();
                        mHandler.postDelayed(() -> {
                            sendRewardComplete(event);
                        }, 2500);
                    }

                    private void sendRewardComplete(AIClassEvent event) {
                        if ((boolean) event.data) {
                            chatGPTViewModel.sendCompleteEventMsg(6);
                        }
                    }
                });
                break;
            case 44:
                playMotivationalAnimations((String) event.data);
                break;
            case 22:
                // In Blitz mode a joined RTC user sets the teacher tile to state 0 and shows its
                // mic. Otherwise each tile changes state only if its surface was received through
                // event 21.
                LogUtil.debug(TAG, "TYPE_RTC_USER_JOINED: isBlitz=" + GptConstant.INSTANCE.isBlitz());
                if (GptConstant.INSTANCE.isBlitz()) {// Blitz RTC
                    mVideoTeaArea.setVideoState(0);
                    mVideoTeaArea.setMicVisibility(View.VISIBLE, 11);
                } else { // GVC RTC
                    if (mLocalSurfaceView != null) {
                        mVideoStuArea.setVideoState(0);
                    }
                    if (mRemoteSurfaceView != null) {
                        mVideoTeaArea.setVideoState(0);
                    }
                }
                break;
            case 21:
                // userId "0" is the local surface and any other id the remote one; both are taken
                // only for the AIGC GPT type. The ASR client is created on every event 21
                // regardless of type.
                final boolean isBlitz = GptConstant.INSTANCE.isBlitz();
                LogUtil.debug(TAG, "TYPE_RTC_INIT: isBlitz=" + isBlitz + ", event.userId=" + event.userId);
                if (GptConstant.INSTANCE.getGPT_TYPE() instanceof AIGC) {
                    if (TextUtils.equals(event.userId, "0")) {
                        mLocalSurfaceView = (SurfaceView) event.data;
                        setLocalSurfaceView();
                    } else {
                        mRemoteSurfaceView = (SurfaceView) event.data;
                        setRemoteSurfaceView();
                    }
                }
                createDeepGramWebSocketClient();
                break;
            case 23:
                // The same "0" userId rule picks the student tile; every other id updates the
                // teacher's mic volume.
                int volume = ((int) event.data);
                if (TextUtils.equals(event.userId, "0")) {
                    mVideoStuArea.setMicVolume(volume);
                } else {
                    mVideoTeaArea.setMicVolume(volume);
                }
                break;
            case 24:
                // Events 24, 25 and 26 step through the leading page: speak animation, end
                // animation, then shrink it, persist the seen flag and send complete event 3.
                SpriteManager.INSTANCE.bindLottieView(mLottieLeadingPageSpeak);
                SpriteManager.INSTANCE.onEventTriggered("leading_page_speak");
                break;
            case 25:
                SpriteManager.INSTANCE.bindLottieView(mLottieLeadingPageEnd);
                SpriteManager.INSTANCE.onEventTriggered("leading_page_end");
                break;
            case 26:
                updateLeadingPage();
                GptConstant.INSTANCE.setShowLeadingPage(false);
                chatGPTViewModel.sendCompleteEventMsg(3);
                break;
            case 70:
                // Updates the word only when a word card exists and GptConstant says it is
                // showing.
                if (mAIClassWordCardView == null || !GptConstant.INSTANCE.isShowWordCardUI()) {
                    return;
                }
                mAIClassWordCardView.updateWord((String) event.data);
                break;
            case 28:
                mAITitleBar.setGemNum(((Integer) event.data));
                break;
            case 43:
                if (GptConstant.INSTANCE.isTestUI()) {
                    txtOutput.setVisibility(View.VISIBLE);
                }
                // Prepends data then the separator, so after "A" then "B" the text reads
                // "B\n\rA\n\r".
                mLogSB.insert(0, "\n\r").insert(0, event.data);
                txtOutput.setText(mLogSB.toString());
                break;
            case 67:
                if (mWaveLineView != null) {
                    mWaveLineView.setVolume(((Integer) event.data));
                }
                break;
            case 74:
                showRedHeartGifView();
                break;
            case 75:
                showRewardGifView();
                break;
            case 82:
                mAITitleBar.refreshGemCount(((Integer) event.data));
                break;
            case 83:
                dismissFullPic();
                break;
            case 33:
                AILog.Log_i(TAG, "课程结束");
                GlobalParams.isInClass = false;
                // Persisting the flag makes the next entry with the same versionCode start in the
                // over state, except in playback.
                SpUtil.put(KEY_IS_CLASS_OVER + GlobalParams.versionCode, Boolean.TRUE);
                classOver();
                break;
            case 61:
                AILog.Log_i(TAG, "进入教室成功");
                GlobalParams.isInClass = true;
                break;
            case 39:
                mAITitleBar.setGemTitleVisibility(View.INVISIBLE);
                mVideoStuArea.playGemEnter();
                break;
            case 34:
                // The random gem is added to the title panel, with an extra animation for PRS0002.
                // The gem is reported with 1 after 1000 ms, and complete event 4 is sent at once
                // when data is true.
                mVideoStuArea.showRandomGem(bean -> mAITitleBar.addGemToPanel(bean));
                if (GptConstant.INSTANCE.isPRS0002()) {
                    showRandomAnimationView();
                }
                mHandler.postDelayed(() -> {
                    chatGPTViewModel.senGem2Server(1);
                }, 1000);
                if ((boolean) event.data) {
                    chatGPTViewModel.sendCompleteEventMsg(4);
                }
                break;
            case 36:
                // All gems are collected without a callback, reported with 3 after 5000 ms, and
                // complete event 5 follows when data is true.
                mAITitleBar.collectAllGems(null);
                mHandler.postDelayed(() -> {
                    chatGPTViewModel.senGem2Server(3);
                }, 5000);
                if ((boolean) event.data) {
                    chatGPTViewModel.sendCompleteEventMsg(5);
                }
                break;
            case 29:
                // Stages 1 to 7: stage 1 hides names and hands the layout views to the show-time
                // manager, 2 to 6 run the manager's parts, and 7 restores the names. Other values
                // are ignored.
                ShowTimeBean dataS = ((ShowTimeBean) event.data);
                if (dataS.showTimeType == 1) {
                    mVideoStuArea.setNameVisibility(View.GONE);
                    mVideoTeaArea.setNameVisibility(View.GONE);
                    mShowTimeManager.initShowTimePart1(mRootView, mVideoArea, mH5AreaCard, mRlShowTimeTitle,
                            mAITitleBar, mIvShowtimeClothing, mRootBubView);
                    mShowTimeManager.bindFullScreenAnimationView(mLottieFullScreen, mLottieFullLight);
                } else if (dataS.showTimeType == 2) {
                    mShowTimeManager.initShowTimePart2("showtime_animation_1", dataS.audioUrl);
                } else if (dataS.showTimeType == 3) {
                    mShowTimeManager.initShowTimePart3();
                } else if (dataS.showTimeType == 4) {
                    mShowTimeManager.initShowTimePart4("showtime_animation_4", dataS.audioUrl);
                } else if (dataS.showTimeType == 5) {
                    mShowTimeManager.initShowTimePart5();
                } else if (dataS.showTimeType == 6) {
                    mShowTimeManager.bindFullScreenAnimationView(mLottieFullScreen, mLottieFullLight);
                    mShowTimeManager.initShowTimePart6(mSoundPoolUtil);
                } else if (dataS.showTimeType == 7) {
                    mVideoStuArea.setNameVisibility(View.VISIBLE);
                    mVideoTeaArea.setNameVisibility(View.VISIBLE);
                }
                break;
            case 18:
                // A page change dismisses every overlay card and GIF. Pending message 3 is dropped
                // and re-sent only when the new page is 0.
                LogUtil.log("AIClassEvent.PAGE_CHANGE=" + event.data);
                dismissWordCard();
                dismissFullPic();
                dismissRewardGifView();
                dismissMicHeartGifView();
                final int temp = (int) event.data;
                mHandler.removeMessages(3);
                if (temp == 0) {
                    mHandler.sendEmptyMessage(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Paired with hidePageLoading, which event 13 calls when the requested question arrives.
     */
    public void showPageLoading() {
        mFlLoading.setVisibility(View.VISIBLE);
        mLottieAnimView.playAnimation();
    }

    public void hidePageLoading() {
        mFlLoading.setVisibility(View.INVISIBLE);
        mLottieAnimView.cancelAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.mRlShowTimeBackLeft) {
            onBackPressed();
        } else if (v.getId() == R.id.mRlShowTimeHelpRight) {
            uploadIssue();
        } else if (v.getId() == R.id.mIvHangupCall) {
            onOptionDlgBtn1Clicked(90002);
        } else if (v.getId() == R.id.mIvPaiPai) {
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvHangupCall, "alpha", 0, 1)
                    .setDuration(500);
            objectAnimator.start();
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 3000);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Offline only toasts. Online opens the H5 support dialog when the login result gave a support
     * URL, otherwise the native feedback dialog, then counts the click and reports code 2 to mCC.
     */
    private void uploadIssue() {
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            PromptManager.showToast(getApplicationContext(), ResUtils.getString("net_error_again"));
            return;
        }
        if (TextUtils.isEmpty(mSupportUrl)) {
            new ClassFeedbackDialog(this).show();
        } else {
            // 显示支持弹框
            new UploadIssueH5Dialog(this, mSupportUrl).show();
        }
        MobclickAgent.onEvent(getApplicationContext(), "classfeedback", "入口点击量");
        mCC.onNetworkError(2, 0, "");
    }

    @Override
    public void showSpiritTip(String spiritTip) {

    }

    @Override
    public View startWall(String teacherStudentId) {
        if (TextUtils.equals(teacherStudentId, GlobalParams.lastMessage)) {
            mCC.onNetworkError(9, 1, "");
            if (GptConstant.INSTANCE.isE2ELM()) {
                return mRootView;
            }
            return mVideoStuArea;
        } else {
            return mVideoTeaArea;
        }
    }

    @Override
    public void endWall(String teacherStudentId) {
        if (TextUtils.equals(teacherStudentId, GlobalParams.lastMessage)) {
            mCC.onNetworkError(9, 0, "");
            mVideoStuArea.resetVideoLayoutParams();
        } else {
            mVideoTeaArea.resetVideoLayoutParams();
        }
    }

    @Override
    public View startLargeVideo(String teacherStudentId) {
        mCC.onNetworkError(10, 1, "");
        return mVideoTeaArea.detachContainer();
    }

    @Override
    public void endLargeVideo(String teacherStudentId) {
        mCC.onNetworkError(10, 2, "");
        mVideoTeaArea.resetVideoLayoutParams();
    }

    @Override
    public void ccStopControlRoom(boolean isLeave) {
        mVideoTeaArea.setLabel(R.drawable.icon_ai_no_teacher, getRString("class_tch_not_enter"));
        if (mClassInfoBean != null) {
            mVideoTeaArea.setName(TextUtils.isEmpty(mClassInfoBean.teaName) ? "Brightway teacher" : mClassInfoBean.teaName);
        } else {
            mVideoTeaArea.setName("Brightway teacher");
        }
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS",
                    Pair.create("appoint_id", mClassInfoBean.appointId),
                    Pair.create("admin_id", mCCControlRoomInfo.controllerId),
                    Pair.create("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }

        ccRestoreBook();
    }

    @Override
    public void ccStartControlRoom() {
        mVideoTeaArea.setLoading("");
        mVideoTeaArea.setName(mCCControlRoomInfo == null ? ResUtils.getString("appstub_openclass_sales_consultant") :
                mCCControlRoomInfo.controllerName);
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_START_CONTROL_CLASS",
                    Pair.create("appoint_id", mClassInfoBean.appointId),
                    Pair.create("admin_id", mCCControlRoomInfo.controllerId),
                    Pair.create("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }
        ccRestoreBook();
    }

    /**
     * 中控发起切换书页
     */
    @Override
    public void ccChangeBook(String controller, String imageUrl, int changePageNum) {
        AppLogger.logClass("ccChangeBook: courseurl " + imageUrl + " controller " + controller + " count " + changePageNum);
        LogUtil.log("MediaPlayAction onH5PageChange 333 page=" + changePageNum);
        // 切换教材
        mClassInfoBean.changeCCSource(controller, imageUrl, changePageNum);
        chatGPTViewModel.changePage(changePageNum);
        refreshH5Fragment();
    }

    /**
     * 恢复教材
     */
    @Override
    public void ccRestoreBook() {
        mClassInfoBean.revertCourse();
        refreshH5Fragment();
    }

    /**
     * Runs show-time part 10 with the given content on the full-screen Lottie views, together with
     * the teacher's thumbs-up.
     */
    private void playMotivationalAnimations(String content) {
        mShowTimeManager.bindFullScreenAnimationView(mLottieFullScreen, mLottieFullLight);
        mShowTimeManager.initShowTimePart10(mSoundPoolUtil, content);
        mVideoTeaArea.playThumbsUp();
    }

    /**
     * Posts a fixed AIClassEvent 501 payload; onAIClassEventBase here has no case 501, so this
     * activity's own handler ignores it.
     */
    private void testShowCard() {
        EventBus.getDefault().post(new AIClassEvent(501, "{\"msg_id\":1731056819523001," +
                "\"msgtype\":10,\"data\":{\"page_no\":6,\"is_end\":true,\"call_id\":\"call_MUoicUSmWvKNCZTk\"," +
                "\"function_call_params\":{},\"text\":\"bear\",\"phonetic\":\"/ber/\"," +
                "\"audio_type\":1},\"come_interrupted_reply\":false}"));
    }

    private void testShowResource() {
        EventBus.getDefault().post(new AIClassEvent(501, "{\"msg_id\":1730946218588001," +
                "\"msgtype\":6,\"data\":{\"page_no\":4,\"next_page_no\":5,\"is_end\":true," +
                "\"call_id\":\"call_LqTkDwHqTEaJCl5m\",\"function_call_params\":{\"text\":\"monster\"," +
                "\"url\":\"https://cdn.example/11ce9665-c98e-4a9e-85f6-b74347b93dab.gif\"}," +
                "\"text\":\"##show_resource##\"},\"come_interrupted_reply\":false}"));
    }

    private void testSendAuthorize() {
        EventBus.getDefault().post(new AIClassEvent(501, "{\"msg_id\":1730876522779001," +
                "\"msgtype\":6,\"data\":{\"page_no\":9,\"is_end\":false,\"instruction_text\":\"##authorize_student##\"," +
                "\"text\":\"##authorize_student##\",\"instruction_type\":\"h5_instruction\"}," +
                "\"come_interrupted_reply\":false}"));
    }

    @Override
    public void newChatArrived(String response) {

    }

    @Override
    public void playStarAnim(int targetHit) {
        mCrvm.sendToast(GlobalParams.versionCode, targetHit);
    }

    @Override
    public void updateTeaInfo(SubstituteTeaInfoBean teaInfoBean) {
        if (teaInfoBean != null) {
            mVideoTeaArea.setName(teaInfoBean.teaNickName);
        }
    }
}
