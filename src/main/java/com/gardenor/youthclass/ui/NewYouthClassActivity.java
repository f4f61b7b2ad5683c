/*
 * Runs the kids' one-on-one classroom screen: a courseware card sits beside teacher and student
 * video windows, and the screen reacts to socket, shared-storage and event-bus messages from the
 * classroom. Class info comes from the saved bundle in initParam or from the course-detail
 * observer. showMaterial then builds an H5Presenter or a PdfPresenter according to
 * CourseBean.material. The PDF path runs loadStringList, the stringList observer, openPdfList,
 * onOpenPdfSuc and initPdfViews in that order. VideoController and LargeVideoController callbacks
 * detach a video window's root layout into the courseware layout and track it in mVideoMap until
 * the matching down callback reattaches it. Substitute-teacher handling combines a view model, a
 * dialog fragment and delayed message 107 on mUIHandler, which acts as a timeout.
 */
package com.gardenor.youthclass.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.adapter.PdfPagerAdapter;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.TeacherScreenSharing;
import com.gardenor.baseclass.controller.VideoController;
import com.gardenor.baseclass.dialog.CameraClosedDialog;
import com.gardenor.baseclass.dialog.ClassFeedbackDialog;
import com.gardenor.baseclass.dialog.UploadIssueH5Dialog;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.ui.base.BaseClassSdkActivity;
import com.gardenor.baseclass.ui.h5.H5Presenter;
import com.gardenor.baseclass.ui.pdf.DownloadProgressView;
import com.gardenor.baseclass.ui.pdf.PdfPresenter;
import com.gardenor.baseclass.ui.pdf.PdfView;
import com.gardenor.baseclass.util.RecordManager;
import com.gardenor.baseclass.util.RoomStatusReporter;
import com.gardenor.baseclass.util.SessionTimeUtil;
import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.NewYouthClassVideoView;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.acmesdk.edge.EdgeEngineController;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.controller.LargeVideoController;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;
import com.gardenor.youthclass.dialog.DialogFragmentUtils;
import com.gardenor.youthclass.helper.EnterClassPromptHelper;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.youthclass.substitute.ui.SubstituteFragment;
import com.gardenor.youthclass.view.SpiritTipView;
import com.gardenor.youthclass.view.YouthClassMsgView;
import com.gardenor.youthclass.view.YouthStarAnimView;
import com.umeng.analytics.MobclickAgent;

import h5.H5Document;
import app.report.ReportInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 少儿课教室
 */
@NBSInstrumented
public final class NewYouthClassActivity extends BaseClassSdkActivity implements contract.H5View, PdfView {

    private static final float PDF_SCALE = 1.78F;

    /**
     * Network-quality recorder for this activity. onQuaveFenListChanged sets its net type and
     * listener and starts it, and onTeacherIn restarts it on the teacher's first entry. releaseAll
     * stops it before releasing it.
     */
    private final RecordManager mRecordManager = new RecordManager(this);

    @BindView(R2.id.layout_title_bar)
    ConstraintLayout mLayoutTitleBar;//头部标题栏布局
    @BindView(R2.id.tv_title)
    TextView mTvTitle;//课程标题

    /*====================topbar==================*/
    @BindView(R2.id.iv_upload_issue)
    ImageView mIvUploadIssue;//上传课程问题按钮

    /*===============================================*/
    @BindView(R2.id.layout_paint_area)
    ViewGroup mLayoutPaintArea;//画笔面板布局
    @BindView(R2.id.cb_peint)
    CheckBox mCBPaint;//画笔按钮
    @BindView(R2.id.cb_eraser)
    CheckBox mCBEraser;//橡皮按钮
    @BindView(R2.id.iv_paint)
    ImageView mIvPaint;//画笔面板按钮

    /*==============================================*/
    @BindView(R2.id.iv_back)
    ImageView mIvBack;//关闭按钮

    @BindView(R2.id.video_area)
    ConstraintLayout mVideoArea;//视频区域布局
    @BindView(R2.id.video_stu_area)
    NewYouthClassVideoView mVideoStuArea; //    学生小窗区域布局
    @BindView(R2.id.video_tea_area)
    NewYouthClassVideoView mVideoTeaArea; //   老师小窗区域布局

    @BindView(R2.id.rootView)
    ViewGroup mRootView;// 跟布局

    @BindView(R2.id.svh5AreaCard)
    CardView mH5AreaCard;//教材区域布局
    @BindView(R2.id.layoutMaterial)
    FrameLayout mLayoutMaterial;//教材布局
    /**
     * Holds the one ScreenMetrics helper built by setViewSize or setPadViewSize. The null check in
     * those methods stops a second helper being built if sizing is requested again.
     */
    private screen.ScreenMetrics mUIHelper;
    private int mDesireWidth;

    /**
     * initPdfViews builds a new adapter each time a PDF opens. ccChangeBook, ccRestoreBook and
     * releaseAll call recycleAll on it before its pages are dropped.
     */
    PdfPagerAdapter mPdfAdapter;

    @BindView(R2.id.layout_large_video)
    ViewGroup mLayoutLargeVideo;

    @BindView(R2.id.view_msg_snack)
    SnackView mSnackView;
    @BindView(R2.id.iv_msg)
    ImageView mIvMsg;

    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    @BindView(R2.id.pdf_pager)
    CustomViewPager mPdfPager;//课程教材布局
    @BindView(R2.id.page_number)
    TextView mPageNumber;//当前页码数
    @BindView(R2.id.page_total_number)
    TextView mPageTotalNumber;//总页码数


    @BindView(R2.id.iv_network_quality)
    ImageView mIvNetworkQuality;//网络质量


    @BindView(R2.id.tv_tea_video_tip)
    TextView tvTeaOnWallTip;// 老师视频布局提示
    @BindView(R2.id.tv_stu_video_tip)
    TextView tvStuOnWallTip;// 学生视频布局提示

    @BindView(R2.id.view_spirit_tip)
    SpiritTipView spiritTipView;// 精灵提示框

    /* 自定义控制器 */
    private DownloadProgressView mDownView;
    /**
     * Inflated lazily from the substitute_loading ViewStub in mCallback.onLoading. It stays null
     * until the first substitute loading, so callers null-check it.
     */
    private View mLoadingDialog;
    private TextView mLoadingText;
    /**
     * Created on the first enterChat and reused after that. dismissChat slides it out only while
     * it is attached.
     */
    private YouthClassMsgView mOpenClassMsgView;// 聊天界面
    private Handler handler = new Handler();

    /* 页面属性 */
    private EnterClassPromptHelper mAssignmentClassHelper;// 分配老师助手
    /**
     * Built from Course1v1DetailBean in initParam and rebuilt by the course-detail observer. Its
     * material field picks H5 (1) or PDF (0) courseware in showMaterial. Magic message -128 and
     * onPdfChanged force material to 0.
     */
    private CourseBean mClassInfoBean;// 课程信息
    /**
     * After showMaterial at most one of mH5Presenter and mPdfPresenter is live, because
     * showMaterial destroys and nulls both before creating the one the material needs.
     */
    private com.gardenor.baseclass.ui.h5.H5Presenter mH5Presenter;// h5 presenter
    /**
     * ccChangeBook and ccRestoreBook replace this presenter with a fresh one rather than reusing
     * it. Both return early when it is null, which is the case in H5 mode after showMaterial.
     */
    private PdfPresenter mPdfPresenter;// pdf 教材渲染 presenter
    /**
     * Starts at 1 and is passed to setViewByMode. When this holds 2, videoLarge asks setViewByMode
     * for mode 1 before it shows a large video.
     */
    private int mCurMode = 1;// 当前模式 h5 课件模式或者pdf 课件模式
    private String mAcTeacherName = ""; // 老师姓名
    /**
     * Controller details parsed from the class info in initParam. The control-room start and end
     * analytics events are sent only when both this field and mClassInfoBean are non-null.
     */
    private Course1v1DetailBean.CCControlRoom mCCControlRoomInfo;// CC 远程控制房间信息
    /**
     * Set when event 1319 closes this user's camera. The next openMyVideo clears it and logs a
     * manual camera-on click, so that click is recorded once per remote close.
     */
    private boolean mIsCCCloseCamera = false;// 在CC远程控制时，老师是否关闭了摄像头

    /* 运行状态容器 */
    private volatile boolean isRunning = true;
    private long startTime = 0;
    /**
     * Created in initView and released at the very end of onDestroy; it plays the star and ding
     * sounds.
     */
    private SoundEffectPlayer mSoundPoolMgr;// 声音池
    /* ---- 白板相关 ----*/
    private String mIntentPdfUrl;// 跳转进教室传递PDF地址
    /**
     * Current courseware URL list. The stringList observer sets it, and handleChangePdfs replaces
     * it with a single URL. ccRestoreBook and the download-view retry reopen from it.
     */
    private List<String> mCourseUrls;// 课程教材地址
    /**
     * Counts reloads of the spirit list after a null result. It allows up to two retries one
     * second apart, then resets to 0 without another request.
     */
    private int retryTime = 0;

    // 虚拟背景引擎
    private final EdgeEngineController mEdgeEngineController = new EdgeEngineController();

    /**
     * Forwards the virtual-background engine's init result to handleEdgeInitFinished. It is
     * registered in initView and removed in onDestroy before the engine is released.
     */
    private final EdgeEngineController.InitCallback mEdgeInitStateListener = new EdgeEngineController.InitCallback() {
        @Override
        public void onResult(boolean success, String message) {
            handleEdgeInitFinished(success, message);
        }
    };
    /**
     * Main-looper handler that posts the delayed spirit-list retries.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Star total shown on the student window. The star observer sets it, and socket star messages
     * and H5 storage key 1316 raise it.
     */
    private int mCurrentStarNum = 0;// 当前打星次数
    private PaletteView.Mode mCurrentMode = PaletteView.Mode.DRAW;// 画板绘制模式，默认为绘画模式
    /**
     * Decides whether this user's camera is published when the session is entered. It starts from
     * ClassInfoItem, openMyVideo sets it and closeMyVideo clears it, so a camera the user closed
     * stays closed after a later successful session result.
     */
    private boolean mAutoOpenCamera = true;// class info 获取的打开摄像头选项
    private boolean mPdfOk = false;// 标识pdf是否打开成功
    private static final long COUNTDOWN_TIME_MS = 3000;
    private static final long TIME_TITLE_DISAPPEAR = 5000;
    private YouthStarAnimView mYouthStarAnimView = null;// 打星动效

    /* ------------- 大小屏切换相关 ----------------- */
    private final LargeVideoController mLargeVideoController = new LargeVideoController();
    /**
     * Large-video callbacks move the teacher window between its own area and the courseware
     * layout. They share mVideoMap with mVideoCallBack.
     */
    private final LargeVideoController.LargeVideoListener mLargeCallback = new LargeVideoController.LargeVideoListener() {
        @Override
        public void onLargeVideoDown(String uid, LargeVideoController.LargeVideoItem item) {
            // A null item is ignored. Otherwise the large layer is hidden, the uid's map entry is
            // dropped and the teacher window's root layout is reattached, then the tip text and
            // view mode are reset.
            if (item == null) {
                return;
            }
            mIsLargeVideoShow = false;
            mLayoutLargeVideo.setVisibility(View.GONE);

            mVideoMap.remove(uid);
            mVideoTeaArea.attachRootLayout();

            tvTeaOnWallTip.setText(ResourceUtil.getLocalizedString("classroom_on_the_podium"));

            setViewByMode(mCurMode);
        }

        @Override
        public void onLargeVideoUp(String uid, LargeVideoController.LargeVideoItem item) {
            // A uid already in mVideoMap only gets the new size and position from item. A new uid
            // detaches the teacher root layout, stores it in the map and places it at
            // item.left/item.top with size item.width by item.height.
            Log.i("YouthClassPresenter", "onVideoUp 视频上墙，是否正在共享老师桌面=" + isOpenTeacherScreenSharing);
            if (item == null) {
                return;
            }

            if (mVideoMap.containsKey(uid)) {
                View view = mVideoMap.get(uid);
                if (view == null) {
                    return;
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = item.width;
                layoutParams.height = item.height;
                layoutParams.leftMargin = item.left;
                layoutParams.topMargin = item.top;
                view.setLayoutParams(layoutParams);
            } else {
                View view = mVideoTeaArea.detachRootLayout(true);
                mVideoMap.put(uid, view);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(item.width, item.height);
                layoutParams.leftMargin = item.left;
                layoutParams.topMargin = item.top;
                view.setLayoutParams(layoutParams);
                tvTeaOnWallTip.setText(ResourceUtil.getLocalizedString("openclass_video_enlargeing"));
                // While the teacher's screen is shared, the view is recorded in the map but not
                // added to the courseware layout.
                if (!isOpenTeacherScreenSharing) {
                    mLayoutMaterial.addView(view);
                }

            }
        }
    };//当前是否大屏显示
    /**
     * Cleared when a large video goes down, and read through isLargeVideoShowing.
     */
    private boolean mIsLargeVideoShow = false;

    /* ------ 视频开启相关 ---- */
    private int mCurrentErrorType = 0;// 0-教材加载失败 1-课程信息获取失败
    boolean isOpenTeacherScreenSharing = false;// 是否开启了老师桌面共享
    /**
     * Controller for the small video windows. onMagicMsgArrived drives its showVideo and
     * hideVideoUnlessCocos calls, and the listener below moves the windows.
     */
    private final VideoController mVideoController = new VideoController();
    /**
     * Maps a uid to the root layout detached from a video window and placed on the courseware
     * layout. Whether the key is present decides between a relayout and a first placement; the
     * down callbacks remove the key.
     */
    private Map<String, View> mVideoMap = new HashMap<>();
    private final VideoController.VideoListener mVideoCallBack = new VideoController.VideoListener() {
        @Override
        public void onVideoUp(final String uid) {
            Log.i(TAG, "onVideoUp 已上讲台 ，是否正在共享老师桌面=" + isOpenTeacherScreenSharing);
            VideoController.VideoItem item = mVideoController.getVideo(uid);
            if (item == null) {
                return;
            }
            // The item comes from mVideoController, and a missing item is ignored. For a uid
            // already in the map, the existing view takes the item's local size and position; for
            // a new uid the root layout is detached and placed.
            if (mVideoMap.containsKey(uid)) {
                View view = mVideoMap.get(uid);
                if (view == null) {
                    return;
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = item.localVideoWidth;
                layoutParams.height = item.localVideoHeight;
                layoutParams.leftMargin = item.localX;
                layoutParams.topMargin = item.localY;
                view.setLayoutParams(layoutParams);
            } else {
                View view;
                // A uid equal to GlobalParams.lastMessage takes the student window through
                // detachRootLayout(false). Any other uid takes the teacher window through
                // detachRootLayout(true).
                if (uid.equals(GlobalParams.lastMessage)) {
                    view = mVideoStuArea.detachRootLayout(false);
                } else {
                    view = mVideoTeaArea.detachRootLayout(true);
                }
                mVideoMap.put(uid, view);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(item.localVideoWidth, item.localVideoHeight);
                layoutParams.leftMargin = item.localX;
                layoutParams.topMargin = item.localY;
                view.setLayoutParams(layoutParams);
                // As on the large-video path, the view is kept in the map but not added to the
                // layout while the teacher screen is shared.
                if (!isOpenTeacherScreenSharing) {
                    mLayoutMaterial.addView(view);
                }
            }
        }

        // Drops the map entry first, then reattaches the student or teacher window by the same
        // GlobalParams.lastMessage rule that onVideoUp uses.
        @Override
        public void onVideoDown(final String uid) {
            Log.i(TAG, "onVideoDown");
            mVideoMap.remove(uid);
            if (uid.equals(GlobalParams.lastMessage)) {
                mVideoStuArea.attachRootLayout();
            } else {
                mVideoTeaArea.attachRootLayout();
            }
        }
    };// 视频上下墙监听


    /* ---- 代课关联 ----*/

    // substitute
    private int mIsNeedSubstitute = -1;// 是否需要代课, -1 为默认值
    /**
     * mIsNeedSubstitute holds the last status passed to mCallback.onLoading, or -1 before any
     * call, and goes into the dialog arguments. The fragment is created once and reused by
     * showSubstituteDialog.
     */
    private SubstituteFragment mSubstituteFragment;
    /**
     * Created and observed once, on the first handleSubstitute call that gets past the strategy
     * switch.
     */
    private com.gardenor.youthclass.substitute.viewmodel.SubstituteViewModel mStvm;


    /**
     * Registers the courseware, course-detail and star observers and parses class info from the
     * bundle; with a null bundle none of this happens. Class info is used only for lesson type 1
     * (the default when the key is absent) with a "data" item that parses.
     */
    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        /*
         * 监听教材下载地址
         */
        mCrvm.stringList.observe(
                this, urls -> {
                    // A null list becomes empty. An empty list gets the intent PDF URL, if there
                    // is one, plus a fixed default PDF address, so it ends with one or two
                    // entries. The list is stored in mCourseUrls and opened when a PdfPresenter
                    // exists.
                    if (urls == null) {
                        urls = new ArrayList<>();
                    }
                    // 没有教材地址时使用默认pdf地址
                    if (CollectionUtils.isEmpty(urls)) {
                        AppLogger.logClass("获取pdf教材下载地址失败");
                        if (mIntentPdfUrl != null) {
                            urls.add(mIntentPdfUrl);
                        }
                        // 加一份默认教材地址
                        urls.add("https://materials.example/text/FreeTalk.pdf");
                    }
                    mCourseUrls = urls;

                    if (mPdfPresenter != null) {
                        mPdfPresenter.openPdfList(urls);
                    }
                });
        // A null detail sets error type 1, which makes onRetry fetch the detail again. Otherwise
        // class info and beauty parameters are replaced and message 106 is sent after 1000 ms. Its
        // handler reloads the courseware, starts the socket and enters the class again.
        mCrvm.course1v1Detail.observe(
                this, detail -> {
                    stopLoadingAnim();
                    if (detail == null) {
                        mCurrentErrorType = 1;
                        showErrorHint(getRString("class_teaching_material_info_error"));
                        return;
                    }
                    // roomId is filled from appointId before CourseBean.parseData runs, the same
                    // step initParam takes.
                    detail.roomId = detail.appointId;
                    mClassInfoBean = CourseBean.parseData(detail);
                    mBeautifyParamBean = detail.mBeautifyBean;


                    if (!TextUtils.isEmpty(detail.courseName)) {
                        mTvTitle.setText(detail.courseName);
                    }

                    levelClass();
                    mUIHandler.sendEmptyMessageDelayed(106, 1000);
                });
        // Seeds the star counter and the student window's count from the loaded star data; null
        // results are ignored.
        mCrvm.star.observe(
                this, starBean -> {
                    if (starBean == null) {
                        return;
                    }
                    AppLogger.logClass("进入教室获取的星星数 ： " + starBean.toString());
                    mCurrentStarNum = starBean.currentNum;
                    mVideoStuArea.setStarCount(mCurrentStarNum);

                });

        // "data" holds a JSON ClassInfoItem whose classAllInfo field is itself JSON for a
        // Course1v1DetailBean.
        ClassInfoItem classInfoItem = JsonHelper.parseBean(savedInstanceState.getString("data"), ClassInfoItem.class);
        int lessonType = savedInstanceState.getInt("key_lesson_type", 1);// 课程类型
        if (lessonType == 1 && classInfoItem != null) {
            mAutoOpenCamera = classInfoItem.autoOpenCamera;
            mIntentPdfUrl = classInfoItem.pdfUrl;
            Course1v1DetailBean classInfo = JsonHelper.parseBean(classInfoItem.classAllInfo, Course1v1DetailBean.class);
            // If the nested detail fails to parse, the method returns without showing courseware,
            // title or substitute state.
            if (classInfo == null) return;
            mCCControlRoomInfo = classInfo.ccControlRoom;
            mBeautifyParamBean = classInfo.mBeautifyBean;
            classInfo.roomId = classInfo.appointId;
            mClassInfoBean = CourseBean.parseData(classInfo);
            // Courseware loading starts here, before the substitute check and the teacher
            // placeholder texts.
            showMaterial(mClassInfoBean);

            if (!TextUtils.isEmpty(mClassInfoBean.courseName)) {
                mTvTitle.setText(mClassInfoBean.courseName);
            }
            handleSubstitute();

            mVideoTeaArea.setName(mClassInfoBean.teaName);
            mVideoTeaArea.setLoadingTeacher(ResourceUtil.getLocalizedString("class_tch_not_enter"));
        }
    }

    /**
     * Does nothing unless strategy value substitute_switch equals "1". The first call sets up the
     * view model and its observer. Each call then requests substitute data for the appointment id
     * taken from GlobalParams.versionCode and the current lesson type.
     */
    private void handleSubstitute() {
        String substitute_switch = StrategyConfig.getInstance().getStrategyValue("substitute_switch");
        if (!TextUtils.equals(substitute_switch, "1")) {
            return;
        }

        final String appointId = GlobalParams.versionCode;
        String lessonType = String.valueOf(mClassInfoBean.lessonType);
        if (mStvm == null) {
            mStvm = createStateful(com.gardenor.youthclass.substitute.viewmodel.SubstituteViewModel.class);
            mStvm.substituteData.observe(
                    this, bean -> {
                        // A null result means there is no substitute info, so the loading view and
                        // any open dialog are closed.
                        if (bean == null) {
                            // 没有代课信息，关闭loading和代课弹框
                            if (mLoadingDialog != null) {
                                mLoadingDialog.setVisibility(View.GONE);
                            }

                            if (mSubstituteFragment != null) {
                                mSubstituteFragment.dismiss();
                            }
                            return;
                        }
                        bean.lessonType = mClassInfoBean.lessonType;
                        bean.appointId = appointId;
                        // Dialogs for status 1 and 3 are shown once per appointment and course
                        // code, guarded by SpUtil flags. Status 2 clears the appointment's flags
                        // and shows its dialog, so later status 1 or 3 results can show again.
                        // Other statuses close the dialog.
                        switch (bean.status) {
                            case 1:
                                String sucDialog = "sucDialog" + GlobalParams.courseCode;
                                // Example: for course code C, the first status-1 result sets flag
                                // "sucDialogC" under the appointment id and shows the dialog. A
                                // repeat returns here and does not touch the teacher name.
                                if (SpUtil.isFlagSet(appointId, sucDialog)) {
                                    return;
                                }

                                SubstituteTeaInfoBean nowTeaInfo = bean.nowTeaInfo;
                                if (nowTeaInfo != null) {
                                    // The teacher window shows the substitute teacher's nickname
                                    // when one is given.
                                    mVideoTeaArea.setName(nowTeaInfo.teaNickName);
                                }

                                SpUtil.setFlag(appointId, sucDialog, true);
                                showSubstituteDialog(bean, bean.status);
                                break;

                            case 2:
                                SpUtil.clearAppointFlags(appointId);
                                showSubstituteDialog(bean, bean.status);
                                break;

                            case 3:
                                String failDialog = "failDialog" + GlobalParams.courseCode;
                                if (SpUtil.isFlagSet(appointId, failDialog)) {
                                    return;
                                }

                                SpUtil.setFlag(appointId, failDialog, true);
                                showSubstituteDialog(bean, bean.status);
                                break;

                            default:
                                if (mSubstituteFragment != null) {
                                    mSubstituteFragment.dismiss();
                                }
                                break;
                        }
                    }
            );
        }
        mStvm.getSubstituteData(appointId, lessonType);
    }


    @Override
    public int getLayoutId() {
        // Large screens get the pad layout, sized by setPadViewSize; other screens get the phone
        // layout, sized by setViewSize.
        if (ScreenUtils.isLargeScreen(this)) {
            return R.layout.new_pdf_youth_class_activity_pad;
        } else {
            return R.layout.new_pdf_youth_class_activity;

        }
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
    public void handleLogOutClass(int state, Object object) {

    }

    /**
     * When class info disallows video, a toast is shown and nothing is registered. Otherwise open
     * maps to registerVideo(true) and close maps to registerVideo(false).
     */
    protected void handleVideo(boolean open) {
        if (!isAllowShowVideo()) {
            PromptManager.showToast(getApplicationContext(), getRString("class_tch_video_close"));
            return;
        }
        if (open) {
            openTeaVideo();
        } else {
            closeTeaVideo();
        }
    }

    /**
     * Missing class info counts as allowing video, so handleVideo and the channel video callbacks
     * proceed before class info is parsed.
     */
    private boolean isAllowShowVideo() {
        if (mClassInfoBean == null) {
            return true;
        }
        return mClassInfoBean.isAllowShowVideo();
    }

    /**
     * The H5 document is attached to the same courseware layout that receives the detached video
     * windows and the download view.
     */
    @Override
    public void h5Init(H5Document h5Document) {
        h5Document.attachToContainer(mLayoutMaterial);
    }

    /**
     * Page indexes are reset before super.initView. ButterKnife binds after that call, so the
     * bound views exist before sizing, listeners and texts are set up. The room is entered with
     * "ain" here and left with "aout" in onDestroy.
     */
    @Override
    public void initView(View rootView) {
        LevelLogger.logInfo("NewYouthClassActivity", "进入教室");// 埋点事件-LEVEL日志
        // 把页码信息重置
        GlobalParams.loopIndex = 0;
        GlobalParams.errorCode = 0;

        super.initView(rootView);

        ButterKnife.bind(this);
        if (ScreenUtils.isLargeScreen(this)) {
            setPadViewSize();
        } else {
            setViewSize();
        }

        spiritTipView.bringToFront();// 把精灵功能view放到上一层，不然会被视频遮挡住


        mVideoController.setListener(mVideoCallBack);
        mLargeVideoController.setListener(mLargeCallback);
        mSoundPoolMgr = new SoundEffectPlayer();
        fitFullDisplay();

        mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "ain", 0);

        mCrvm.loginRoom.observe(this, dictionaryBean -> {
            if (dictionaryBean == null) {
                return;
            }

            mSupportUrl = dictionaryBean.supportUrl; //在线客服地址
        });

        // The per-user guide key moves from 0 to 1 once, when video is allowed. Later entries find
        // 1 and skip this.
        if (SpUtil.getInt("video_guide_sp_name", "video_guide_sp_key" + GlobalParams.lastMessage, 0) == 0 && isAllowShowVideo()) {
            SpUtil.putInt("video_guide_sp_name", "video_guide_sp_key" + GlobalParams.lastMessage, 1);
        }

        // With paging turned off on the pager, pages change through the arrow buttons, teacher
        // page sync and the restore in initPdfViews.
        mPdfPager.setPagingEnabled(false);

        mVideoStuArea.setName(GlobalParams.userRole);
        mVideoTeaArea.setLoadingTeacher(ResourceUtil.getLocalizedString("class_tch_not_enter"));
        mVideoStuArea.setTipText(getRString("common_loading"), false);
        mIvBack.setImageResource(GlobalParams.isArabic() ? R.drawable.h5_classroom_back_icon_ar : R.drawable.h5_classroom_back_icon);
        tvTeaOnWallTip.setText(ResourceUtil.getLocalizedString("classroom_on_the_podium"));
        tvStuOnWallTip.setText(ResourceUtil.getLocalizedString("classroom_on_the_podium"));

        // The paint and eraser checkboxes keep opposite states. Checking paint sets DRAW and
        // unchecks the eraser; the eraser listener then calls setChecked(true) on paint, which is
        // already checked, so the chain stops. Unchecking paint checks the eraser, whose listener
        // sets ERASER and applies it to the current page.
        mCBPaint.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        mCurrentMode = PaletteView.Mode.DRAW;
                        mCBEraser.setChecked(false);
                        setPaletteMode();
                    } else {
                        mCBEraser.setChecked(true);
                    }
                }
        );

        // On success the spirit list is cached as JSON under SP_SPIRIT_OBJ and handed to the
        // spirit view. On failure, three nulls in a row give two delayed reloads and then reset
        // retryTime to 0.
        mCrvm.courseSpiritList.observe(this, spiritInfo -> {
            if (spiritInfo == null) {
                AppLog.info(TAG, "[SHOW_SPIRIT] 获取精灵类型列表信息失败");
                if (retryTime < 2) {
                    mHandler.postDelayed(() -> mCrvm.loadCourseSpiritList(), 1000);
                    retryTime++;
                } else {
                    retryTime = 0;
                }
            } else {
                AppLog.info(TAG, "[SHOW_SPIRIT] 接口获取精灵类型列表信息成功 " + spiritInfo.toString());
                SpUtil.putString("H5ClassInfo", "SP_SPIRIT_OBJ", JSON.toJSONString(spiritInfo));
                if (spiritTipView != null) {
                    spiritTipView.handleSpiritInfo(spiritInfo);
                }
            }
        });

        mCBEraser.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        mCurrentMode = PaletteView.Mode.ERASER;
                        mCBPaint.setChecked(false);
                        setPaletteMode();
                    } else {
                        mCBPaint.setChecked(true);
                    }
                }
        );

        //为了分配老师
        mAssignmentClassHelper = new EnterClassPromptHelper(this, 1) {
            // Posts TalkClassEvent 2017 on the EventBus and then finishes this activity.
            @Override
            public void onPrepare() {
                AppLogger.logTagged(TAG, "restartClass finish()");
                EventBus.getDefault().post(new TalkClassEvent(2017));
                finish();
            }
        };
        // Each student-window callback calls its super implementation first, then updates this
        // user's camera, the video rotation or the virtual background.
        mVideoStuArea.setCallback(
                new callback.VideoCallback() {
                    @Override
                    public void clickVideoRotation() {
                        super.clickVideoRotation();
                        setVideoRotation();
                    }

                    @Override
                    public boolean isVirtualBackgroundEnabled() {
                        return mEdgeEngineController.isVirtualBackgroundActive();
                    }

                    // Closing the camera also switches the window's click listener to its reopen
                    // state and records "0" in click analytics. openCamera mirrors this with true
                    // and "1".
                    @Override
                    public void onClose() {
                        super.onClose();
                        mVideoStuArea.setTipText(ResourceUtil.getLocalizedString("class_click_open_video"), false);
                        mVideoStuArea.updateCameraClickListener(false);
                        closeMyVideo();
                        clickCameraDataCollect("0");
                    }

                    @Override
                    public void openCamera() {
                        super.openCamera();
                        mVideoStuArea.updateCameraClickListener(true);
                        openMyVideo();
                        clickCameraDataCollect("1");
                    }

                    // Toggles the edge engine's virtual background together with the matching
                    // icon.
                    @Override
                    public void setVirtualBackgroundEnable(boolean enable) {
                        super.setVirtualBackgroundEnable(enable);
                        if (enable) {
                            mEdgeEngineController.startVirtualBackground();
                            mVideoStuArea.setVirtualBackgroundIcon(true);
                        } else {
                            mEdgeEngineController.stopVirtualBackground();
                            mVideoStuArea.setVirtualBackgroundIcon(false);
                        }
                    }
                }
        );

        // Registered here and removed in onDestroy. The engine itself is initialised later, from
        // onBlitzLoginResult.
        mEdgeEngineController.addListener(mEdgeInitStateListener);

        EdgeToEdgeUtil.applySideInsetListener(this, mRootView);
    }


    /**
     * Applies the current mode, then enters the class through the base permission flow. onRetry
     * calls this for PDF courseware.
     */
    @Override
    public void loadData() {
        super.loadData();
        AppLogger.logClass("loadData");
        setViewByMode(mCurMode);

        enterClassWithPermission();
    }

    /**
     * Runs from onExitClass, onDestroy and onRetry, so an exit followed by destroy calls it twice.
     * The recorder is stopped before it is released, chat messages are cleared and PDF pages are
     * recycled.
     */
    @Override
    protected void releaseAll() {
        super.releaseAll();
        mRecordManager.stop();
        mRecordManager.release();
        SocketManager2.getInstance().clearChatMessages();
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
    }


    /**
     * For H5 courseware, error type 0 (courseware load failure) releases resources, logs out the
     * socket and replays message 106 after 1 s. Error type 1 (class info failure) fetches the
     * course detail again. PDF courseware goes back through loadData.
     */
    @Override
    protected void onRetry() {
        if (mClassInfoBean.material == 1) {
            if (mCurrentErrorType == 0) {
                releaseAll();
                SocketManager2.getInstance().logout();
                mUIHandler.sendEmptyMessageDelayed(106, 1000);
            } else {
                showToastTips(ResourceUtil.getLocalizedString("class_replace_teaching_material"), 10000, 1);
                queryData(GlobalParams.versionCode);
            }
        } else {
            loadData();
        }
    }

    /**
     * 适配PAD 全面屏
     */
    private void fitFullDisplay() {
    }

    private void getViewSzie(int value) {
    }

    /**
     * Dispatches classroom socket messages by type. The content is JSON text whose shape depends
     * on the type.
     */
    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
        super.onMagicMsgArrived(bean);
        AppLogger.logClass("  [NewYouthClassActivity] onMagicMsgArrived");
        String content = bean.content;
        JSONArray obj = null;
        int num;
        switch (bean.type) {
            // Each array entry gives uid, width, height, x and y for a small window; missing
            // numbers read as 0 through optInt. Content that is not a JSON array is logged and no
            // window is shown.
            case 90:
                Log.i(TAG, "视频上墙");
                try {
                    obj = new JSONArray(content);
                    int length = obj.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject videoObj = obj.optJSONObject(i);
                        String uid = videoObj.optString("uid");
                        int width = videoObj.optInt("width");
                        int height = videoObj.optInt("height");
                        int x = videoObj.optInt("x");
                        int y = videoObj.optInt("y");
                        mVideoController.showVideo(uid, width, height, x, y);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 91:
                Log.i(TAG, "视频下墙");
                try {
                    obj = new JSONArray(content);
                    int length = obj.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject videoObj = obj.optJSONObject(i);
                        String uid = videoObj.optString("uid");
                        mVideoController.hideVideoUnlessCocos(uid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // "num" carries the new total. Example: with 3 stars, num 5 animates 2 stars and sets
            // the total to 5, while num 3 or no num leaves num at 1 and raises the total to 4. A
            // parse failure also adds 1. The finally block plays the animation and sound in every
            // case.
            case 4:
                // 学生打星
                num = 1;
                try {
                    int newStarNum = new JSONObject(content).optInt("num", mCurrentStarNum);
                    if (newStarNum > mCurrentStarNum) {
                        num = newStarNum - mCurrentStarNum;
                        mCurrentStarNum = newStarNum;
                    } else {
                        mCurrentStarNum++;
                    }
                } catch (JSONException e) {
                    mCurrentStarNum++;
                    e.printStackTrace();
                } finally {
                    AppLogger.logClass("onMagicMsgArrived TYPE_STAR ： " + mCurrentStarNum);
                    initStarAnimView();

                    mYouthStarAnimView.showStars(mVideoStuArea.getStarCountView(), num, false);
                    mSoundPoolMgr.playStar();

                }

                break;

            // Both material messages show the change toast and reply with their paired
            // acknowledgement code through sendChangePdfSuccess.
            case 124:
                showToastTips(ResourceUtil.getLocalizedString("class_replace_teaching_material"), 10000, 1);
                SocketManager2.getInstance().sendChangePdfSuccess(new UpdateMaterInfoBean(125));
                break;

            case 126:
                showToastTips(ResourceUtil.getLocalizedString("class_replace_teaching_material"), 10000, 1);

                SocketManager2.getInstance().sendChangePdfSuccess(new UpdateMaterInfoBean(127));
                break;

            case 5:
                AppLogger.logClass("onMagicMsgArrived TYPE_DING");
                mSoundPoolMgr.playDing();
                break;

            // Type 110 removes the uid's large video. Type 111 shows it enlarged on a dark
            // backdrop through videoLarge.
            case 110:
                mLargeVideoController.removeItem(String.valueOf(bean.uid));
                break;

            case 111:
                videoLarge(String.valueOf(bean.uid), R.color.black_CC000000);
                break;

            // Hides the small and large windows, restarts at page 0 and forces PDF courseware.
            // showMaterial then loads it through the URL list request.
            case -128: {
                mVideoController.hideActiveVideos();// 隐藏视频小窗
                mLargeVideoController.dispatchDownReady();// 隐藏视频大窗
                GlobalParams.loopIndex = 0;
                mClassInfoBean.material = 0;//采用pdf模式
                showMaterial(mClassInfoBean);
            }
            break;
            default:
                break;
        }
    }

    /**
     * The key, touch and lifecycle overrides wrap the superclass calls in the instrumentation
     * library's hooks.
     */
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);//参数keyCode表示按下的键值
        return super.onKeyDown(keyCode, event);
    }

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

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /*
     *连接中断隐藏所有视频,并设置为讲台老师未在讲台
     */
    @Override
    public void onConnectionBreak() {
        // Hides both small and large windows and resets the teacher and student video views.
        // onNetConnectBreak reuses this method.
        super.onConnectionBreak();
        mVideoController.hideActiveVideos();// 隐藏所有视频
        mLargeVideoController.dispatchDownReady();// 隐藏所有大屏视频
        mVideoTeaArea.onCameraClosed(null, true);// 重置老师视频
        mVideoTeaArea.setLoadingTeacher(ResourceUtil.getLocalizedString("class_tch_not_enter"));
        mVideoTeaArea.setVoiceActive(0);
        mVideoStuArea.onCameraClosed(null, false);
    }

    @Override
    protected void onNetConnectBreak(long closeTime) {
        onConnectionBreak();
    }

    @Override
    public void onNetWeak(Message message) {
        SocketManager2.getInstance().showWeakNetHint(mClassInfoBean.appointId, GlobalParams.lastMessage, message);
    }

    /**
     * PDF页码改变
     */
    @Override
    public void onPdfPageChange(long[] result) {
        // result[1] is the target page. Example: on page 3, a target of 4 or 2 animates through
        // moveTo, a target of 7 jumps without animation and a target of 3 does nothing. The
        // GlobalParams indexes are updated before the null check, so a later initPdfViews restores
        // this page.
        super.onPdfPageChange(result);
        int index = (int) result[1];
        GlobalParams.loopIndex = index;
        GlobalParams.errorCode = index;

        if (mPdfPager == null) {
            return;
        }

        int currentItem = mPdfPager.getCurrentItem();
        if (currentItem == index + 1 || currentItem == index - 1) {
            moveTo(mPdfPager, index, true);
        } else if (currentItem != index) {
            mPdfPager.setCurrentItem(index, false);
        }
    }

    /**
     * PDF教材切换
     */
    @Override
    protected void ccChangeBook(String newPdfUrl, int currentPage) {
        // The order matters: page bitmaps are recycled and the PDF cache and whiteboard shapes are
        // cleared before the old presenter is destroyed, then a fresh presenter opens the new URL
        // at page 0. With no PDF presenter (H5 courseware) nothing happens.
        if (mPdfPresenter == null) {
            return;
        }
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
        PdfCacheHelper.clearCache(this);
        GlobalParams.loopIndex = 0;
        GlobalParams.errorCode = 0;

        // 切换教材后重置白板数据
        mShapeManager.clear();

        mPdfPresenter.onDestroy();
        mPdfPresenter = new PdfPresenter(this);
        mPdfPresenter.attachView(this);
        mPdfPresenter.openPdf(newPdfUrl);
    }

    /**
     * CC远程控制恢复原教材
     */
    @Override
    protected void ccRestoreBook() {
        // Runs the same reset sequence as ccChangeBook, but the fresh presenter reopens the saved
        // course URL list.
        if (mPdfPresenter == null) {
            return;
        }
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
        PdfCacheHelper.clearCache(this);
        GlobalParams.loopIndex = 0;
        GlobalParams.errorCode = 0;

        // 切换教材后重置白板数据
        mShapeManager.clear();

        mPdfPresenter.onDestroy();
        mPdfPresenter = new PdfPresenter(this);
        mPdfPresenter.attachView(this);
        mPdfPresenter.openPdfList(mCourseUrls);
    }

    /**
     * CC远程控制开始
     */
    @Override
    protected void ccStartControlRoom() {
        // Saves the class teacher's name so ccStopControlRoom can restore it. The stop method
        // falls back to "Online teacher" when no name was saved.
        super.ccStartControlRoom();
        mAcTeacherName = mClassInfoBean != null ? mClassInfoBean.teaName : "";
        mVideoTeaArea.setName(mAcTeacherName);

        // CC远程控制开始
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_START_CONTROL_CLASS", Pair.create("appoint_id", mClassInfoBean.appointId), Pair.create("admin_id", mCCControlRoomInfo.controllerId), Pair.create("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }
    }

    /**
     * CC远程控制结束
     */
    @Override
    protected void ccStopControlRoom(boolean isAutoStop) {
        super.ccStopControlRoom(isAutoStop);
        mVideoTeaArea.setName(TextUtils.isEmpty(mAcTeacherName) ? "Online teacher" : mAcTeacherName);

        // CC远程控制结束
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS", Pair.create("appoint_id", mClassInfoBean.appointId), Pair.create("admin_id", mCCControlRoomInfo.controllerId), Pair.create("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }
    }

    /**
     * 关闭自己的视频
     */
    private void closeMyVideo() {
        // Clearing mAutoOpenCamera stops onEnterSessionResult from publishing the camera again
        // after a rejoin.
        mAutoOpenCamera = false;
        publishSelfVideo(false);
    }

    /**
     * 打开自己的视频
     */
    private void openMyVideo() {
        // Publishing happens only when the base class allows self video, but the remote-close flag
        // is handled either way.
        if (allowSelfVideo()) {
            mAutoOpenCamera = true;
            publishSelfVideo(true);
        }

        if (mIsCCCloseCamera) {
            mIsCCCloseCamera = false;
            DataCollect.onClickEvent(this, "CK_CAMERAON__USERFMANUAL");
        }
    }

    /**
     * 打开老师视频
     */
    private void openTeaVideo() {
        registerVideo(true);
    }

    /**
     * 关闭老师视频
     */
    private void closeTeaVideo() {
        registerVideo(false);
    }

    /**
     * 选项弹框按钮1点击
     */
    @Override
    protected void onOptionDlgBtn1Clicked(int dlgId) {
        super.onOptionDlgBtn1Clicked(dlgId);
        // Dialog 30002 shows the saved page on the pager again.
        if (dlgId == 30002) {
            // 重新展示
            moveTo(mPdfPager, GlobalParams.loopIndex, false);
        }
    }

    /**
     * Calculate current view size
     */
    private void setPadViewSize() {
        // Sizes are applied when ScreenMetrics calls onUISizeReady. Example at density 2: the
        // video column is 420 px wide and 420*4/3*2+10 = 1130 px high, two 3:4 windows plus a gap.
        // On a 2560x1600 screen the card is 2560-420-30 = 2110 px wide and 2110*9/16 = 1186 px
        // high.
        if (mUIHelper == null) {
            mUIHelper = new screen.ScreenMetrics(this) {
                @Override
                public void onUISizeReady() {
                    int screenWidth = ScreenUtils.getScreenWidth(NewYouthClassActivity.this);// 屏幕宽度,不减标题栏
                    int screenHeight = ScreenUtils.getDisplayHeight(NewYouthClassActivity.this);// 屏幕的高度 竖直屏幕
                    // The longer side is used as the width, so a size reported in portrait still
                    // gives the landscape layout.
                    int screenMaxWidth = screenWidth < screenHeight ? screenHeight : screenWidth;

                    ViewGroup.MarginLayoutParams h5AreaCardLayoutParams = (ConstraintLayout.LayoutParams) mH5AreaCard
                            .getLayoutParams();
                    ViewGroup.MarginLayoutParams videoAreaLayoutParams = (ConstraintLayout.LayoutParams) mVideoArea
                            .getLayoutParams();
                    int videoAreaRightW = ScreenUtils.dipToPx(210F);
                    int videoAreaRithH = videoAreaRightW * 4 / 3 * 2 + ScreenUtils.dipToPx(5);

                    h5AreaCardLayoutParams.width = screenMaxWidth - videoAreaRightW - ScreenUtils.dipToPx(15F);
                    h5AreaCardLayoutParams.height = h5AreaCardLayoutParams.width * 9 / 16;

                    videoAreaLayoutParams.width = videoAreaRightW;
                    videoAreaLayoutParams.height = videoAreaRithH;

                    mH5AreaCard.setLayoutParams(h5AreaCardLayoutParams);
                    mVideoArea.setLayoutParams(videoAreaLayoutParams);
                    mRootView.requestLayout();
                }
            };
        }
    }

    /**
     * Calculate current view size
     */
    private void setViewSize() {
        // The card takes the screen height minus 72 dp at 16:9, and the video column sits beside
        // it. Example at density 2 on 2400x1080: maxHeight is 936 and the card is 1664x936,
        // leaving 706 px beside it. That exceeds 340, and the window height (936-10)/2 = 463 also
        // exceeds 340, so the width stays 340 and both margins become (706-340)/2 = 183.
        if (mUIHelper == null) {
            mUIHelper = new screen.ScreenMetrics(this) {
                @Override
                public void onUISizeReady() {
                    int screenWidth = ScreenUtils.getScreenWidth(NewYouthClassActivity.this);// 屏幕宽度,不减标题栏
                    int screenHeight = ScreenUtils.getDisplayHeight(NewYouthClassActivity.this);// 屏幕的高度 竖直屏幕
                    if (screenWidth < screenHeight) {
                        int tmp = screenWidth;
                        screenWidth = screenHeight;
                        screenHeight = tmp;
                    }

                    int maxHeight = screenHeight - ScreenUtils.dipToPx(72F);

                    ViewGroup.MarginLayoutParams h5AreaCardLayoutParams = (ConstraintLayout.LayoutParams) mH5AreaCard
                            .getLayoutParams();
                    ViewGroup.MarginLayoutParams videoAreaLayoutParams = (ConstraintLayout.LayoutParams) mVideoArea
                            .getLayoutParams();

                    h5AreaCardLayoutParams.width = maxHeight * 16 / 9;
                    h5AreaCardLayoutParams.height = maxHeight;

                    int videoAreaRightW = ScreenUtils.dipToPx(170F);// 标准化视频小窗宽度

                    int materialRightW = screenWidth - h5AreaCardLayoutParams.width - ScreenUtils.dipToPx(15F);// 教材旁预留宽度
                    if (materialRightW > videoAreaRightW) {
                        // 如果教材旁边的宽度 大于预设小窗口（170）--> 垂直展示
                        int height = (maxHeight - ScreenUtils.dipToPx(5)) / 2;// 正方形
                        if (height > videoAreaRightW) {
                            // 标准1:1
                            videoAreaLayoutParams.width = videoAreaRightW;
                        } else {
                            // 使用计算出的宽度 --> 正方形
                            videoAreaLayoutParams.width = height;
                            videoAreaRightW = height;
                        }

                        // 中间缩放
                        int margin = (materialRightW - videoAreaRightW) / 2;
                        h5AreaCardLayoutParams.setMarginStart(margin);

                        videoAreaLayoutParams.setMarginEnd(margin);
                    } else {
                        // Narrow-screen example: on 1920x1080 the space beside a 1664 px card is
                        // only 226 px. The card width becomes 1920-340-20 = 1560 and its height
                        // 1560*9/16 = 877, which is under 936, so the video column keeps 340.
                        final int smallVideoAreaW = screenWidth - videoAreaRightW - ScreenUtils.dipToPx(10F);
                        final int smallH5W = smallVideoAreaW * 9 / 16;

                        if (smallH5W < maxHeight) {
                            h5AreaCardLayoutParams.width = smallVideoAreaW;
                            h5AreaCardLayoutParams.height = smallH5W;
                            videoAreaLayoutParams.width = videoAreaRightW;
                        } else {
                            // When the width-based height would exceed maxHeight, the card keeps
                            // the height-based 16:9 size and the video column takes the remaining
                            // width less 15 dp.
                            h5AreaCardLayoutParams.width = (int) (maxHeight * 16 * 1.0 / 9);
                            h5AreaCardLayoutParams.height = maxHeight;

                            videoAreaLayoutParams.width = screenWidth - h5AreaCardLayoutParams.width - ScreenUtils.dipToPx(15f);
                        }

                        // 边缘缩放
                        h5AreaCardLayoutParams.setMarginStart(ScreenUtils.dipToPx(5));

                        videoAreaLayoutParams.setMarginEnd(ScreenUtils.dipToPx(5));
                    }
                    Log.e("test", "h5AreaCardLayoutParams " + h5AreaCardLayoutParams.width);

                    mH5AreaCard.setLayoutParams(h5AreaCardLayoutParams);
                    mVideoArea.setLayoutParams(videoAreaLayoutParams);
                    mRootView.invalidate();
                }
            };
        }
    }


    /**
     * Advances one page unless already on the last page or no adapter exists yet. prePdf mirrors
     * this at page 0.
     */
    private void nextPdf() {
        if (mPdfPager == null || mPdfAdapter == null) {
            return;
        }
        int currentItem = mPdfPager.getCurrentItem();
        if (currentItem < mPdfAdapter.getCount() - 1) {
            mPdfPager.setCurrentItem(++currentItem);
        }
    }

    private void prePdf() {
        if (mPdfPager == null || mPdfAdapter == null) {
            return;
        }
        final int currentItem = mPdfPager.getCurrentItem();
        if (currentItem > 0) {
            mPdfPager.setCurrentItem(currentItem - 1);
        }
    }

    protected boolean isLargeVideoShowing() {
        return mIsLargeVideoShow;
    }


    /**
     * Every branch reaches the click-exit hook, including the offline early return for the issue
     * button.
     */
    @OnClick({
            R2.id.iv_back, R2.id.iv_left, R2.id.iv_right, R2.id.view_msg_snack, R2.id.iv_msg, R2.id.iv_upload_issue,
            R2.id.iv_paint
    })
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);


        int i = v.getId();
        if (i == R.id.iv_back) {
            onBackPressed();

        } else if (i == R.id.iv_left) {
            prePdf();

        } else if (i == R.id.iv_right) {
            nextPdf();

        } else if (i == R.id.view_msg_snack || i == R.id.iv_msg) {
            enterChat();

        } else if (i == R.id.iv_upload_issue) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                PromptManager.showToast(getRString("net_error_again"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Without a support URL from loginRoom, the native feedback dialog is used; otherwise
            // the URL opens in the H5 issue dialog.
            if (TextUtils.isEmpty(mSupportUrl)) {
                ClassFeedbackDialog dialog = new ClassFeedbackDialog(this);
                dialog.show();
            } else {
                UploadIssueH5Dialog dialog = new UploadIssueH5Dialog(this, mSupportUrl);
                dialog.show();
            }
            MobclickAgent.onEvent(this, "classfeedback", "入口点击量");

        } else if (i == R.id.iv_paint) {
            changePaintVisible();

        } else {
            super.onClick(v);

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sends the control-end event if a remote control session is active, sets RESULT_OK, clears
     * shapes and the PDF cache, releases resources and finishes. TalkClassEvent 2012 is posted
     * after finish is requested.
     */
    @Override
    protected void onExitClass() {
        super.onExitClass();
        if (isCCControllingRoom() && mClassInfoBean != null && mCCControlRoomInfo != null) {
            // CC远程控制结束
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS", Pair.create("appoint_id", mClassInfoBean.appointId), Pair.create("admin_id", mCCControlRoomInfo.controllerId), Pair.create("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }

        MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Onetooneclassroom", "返回");
        setResult(RESULT_OK);
        AppLogger.logTagged(TAG, "学生点击退出教室");// 将相关生命周期加文件log
        mShapeManager.clear();

        // 退出时清空缓存的pdf 内容
        PdfCacheHelper.clearCache(this);
        releaseAll();// 退出时释放资源

        AppLogger.logTagged(TAG, "onExitClass finish()");// 将相关生命周期加文件log
        finish();// 关掉课程页面

        EventBus.getDefault().post(new TalkClassEvent(2012));
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();

    }

    private void changePdfView(int mode) {
        AppLogger.logClass("changePdfView mode:" + mode);
    }

    /**
     * 画笔打开关闭
     */
    private void changePaintVisible() {
        // Hiding sets GONE only when the slide-down animation ends, so the panel stays visible
        // while it animates. Showing applies the palette mode first, so the panel matches the
        // current page.
        if (mLayoutPaintArea.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.down_to_bottom);
            //设置动画监听器
            animation.setAnimationListener(
                    new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mLayoutPaintArea.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    }
            );
            mLayoutPaintArea.startAnimation(animation);
        } else {
            // 初始化默认绘画模式
            setPaletteMode();
            mLayoutPaintArea.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.rise_from_bottom);
            mLayoutPaintArea.startAnimation(animation);
        }
    }


    /**
     * Creates the download view on first use, attached to the courseware layout, and shows it in
     * the given state. A status of 1 or 2 while a material change is pending logs a failed change.
     */
    @Override
    public void showPdfView(int status) {
        if ((status == 1 || status == 2) && mIsPdfChange) {
            // 切换教材失败
            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
        }
        if (mDownView == null) {
            mDownView = new DownloadProgressView(getApplicationContext());
            mDownView.setLayerClickListener(
                    v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);

                        // A tap with no URLs requests the list again when online and shows state
                        // 4; offline it shows state 2 and a toast. With URLs present it shows the
                        // loading state and reopens them.
                        if (CollectionUtils.isEmpty(mCourseUrls)) {
                            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                                mCrvm.loadStringList(
                                        mClassInfoBean.appointId, mClassInfoBean.lessonType,
                                        mClassInfoBean.isVcClass
                                );
                                if (mDownView != null) {
                                    mDownView.setState(4);
                                }

                            } else {
                                if (mDownView != null) {
                                    mDownView.setState(2);
                                }
                                PromptManager.showToast(getApplicationContext(), getRString("net_error_check_setting"));
                            }
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        // 展示加载圈
                        showPdfView(0);

                        AppLogger.logClass("showPdfView方法尝试打开教材");
                        mPdfPresenter.openPdfList(mCourseUrls);
                        NBSActionInstrumentation.onClickEventExit();
                    }
            );
            mDownView.attachTo(mLayoutMaterial);
        } else {
            mDownView.setVisibility(View.VISIBLE);
        }
        mDownView.setState(status);
    }

    @Override
    public void updatePdfView(
            DownloadHelper downloadHelper, long totalBytes, long downloadedBytes, long scannedBytes
    ) {
        // Progress is passed on only when the total size is known to be positive.
        if (totalBytes > 0 && mDownView != null) {
            (mDownView).updateProgress(totalBytes, downloadedBytes);
        }
    }

    @Override
    public void hiddenPdfView() {
        if (mDownView != null) {
            mDownView.setState(3);
        }
    }

    /**
     * The page size is stored before validation. An invalid result deletes the local file and
     * shows the failed state, which lets the download view retry. A valid one confirms any pending
     * material change to the socket, clears mIsPdfChange and builds the pager.
     */
    @Override
    public void onOpenPdfSuc(PdfPageInfo result) {
        if (result == null) {
            return;
        }
        String filePath = result.path;
        mPdfPageHeight = result.pageHeight;
        mPdfPageWidth = result.pageWidth;
        int pageCount = result.pageCount;
        if (!result.isValid()) {
            if (mIsPdfChange) {
                DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
            }
            PromptManager.showToast(this, ResourceUtil.getLocalizedString("baseclass_pdf_show_open_fail"));
            // 打开失败，删除本地文件
            new File(filePath).delete();
            if (mDownView != null) {
                mDownView.setState(1);
            }
            return;
        }
        if (mIsPdfChange) {
            MobclickAgent.onEvent(getApplicationContext(), "ChangeTextBookSuccess", "课中换教材成功");
            DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_success");
            sendConfirmStuPdfChange();
            handCheckPdfChangeSuc(true);
        }
        mIsPdfChange = false;
        initPdfViews(mPdfPageWidth, mPdfPageHeight, pageCount);
        mPdfOk = true;
    }

    /**
     * Only a new, non-empty student URL leads to the switch: windows are hidden, courseware is set
     * to PDF, the H5 presenter is destroyed, the controls are shown and the URL list is reopened.
     */
    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
        super.onPdfChanged(bean);
        if (handleChangePdfs(bean.pdfBean)) {
            mVideoController.hideActiveVideos();// 隐藏视频小窗
            mLargeVideoController.dispatchDownReady();// 隐藏大窗视频

            mClassInfoBean.material = 0;
            if (mH5Presenter != null) {
                mH5Presenter.onDestroy();
            }
            showPdfController(true);
            if (mPdfPresenter == null) {
                mPdfPresenter = new PdfPresenter(this);
                mPdfPresenter.attachView(this);
            }

            AppLogger.logClass("onPdfChanged方法尝试打开教材");
            mPdfPresenter.openPdfList(mCourseUrls);
        }
    }

    /**
     * A URL already in the list returns false and changes nothing, and an empty URL shows state 2
     * and returns false. A new URL replaces the whole list with one entry, marks the change
     * pending and clears shapes and cache before returning true.
     */
    private boolean handleChangePdfs(SockUpdateMaterialResponse.PdfBean bean) {
        String stuUrl = bean.stuUrl;
        if (TextUtils.isEmpty(stuUrl)) {
            showPdfView(2);
            return false;
        }
        if (mCourseUrls == null) {
            mCourseUrls = new ArrayList<>();
        }

        if (mCourseUrls.contains(stuUrl)) {
            // 已经存在相同的链接地址，则不需要重复刷新地址
            return false;
        }

        mCourseUrls.clear();
        mCourseUrls.add(stuUrl);

        mIsPdfChange = true;
        // The shape manager is cleared for all pages before the cache is cleared and the new PDF
        // opens.
        mShapeManager.clear();
        PdfCacheHelper.clearCache(this);
        showToastTips(ResourceUtil.getLocalizedString("class_replace_teaching_material"), 10000, 1);
        return true;
    }

    /**
     * Toggles the pager, chat button and issue button together; showing also reapplies the view
     * mode.
     */
    private void showPdfController(boolean show) {
        mPdfPager.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvUploadIssue.setVisibility(show ? View.VISIBLE : View.GONE);
        AppLogger.logClass("showPdfController show :" + show);
        if (show) {
            setViewByMode(mCurMode);
        }
    }

    @Override
    public void h5LoadFinished() {
        stopLoadingAnim();
    }

    /**
     * An H5 load failure sets error type 0, so onRetry reloads from scratch.
     */
    @Override
    public void h5LoadError(String message) {
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }
        stopLoadingAnim();
        mCurrentErrorType = 0;
        showErrorHint(getRString("class_teaching_material_error_click"));
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();


    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        DataCollect.onPvEvent(this, "Class_1v1_kids_" + GlobalParams.versionCode);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * After super.onDestroy, the presenters, spirit view, edge engine and controller listeners are
     * released. Then the room is left with "aout" and releaseAll runs; the sound player is
     * released last.
     */
    @Override
    protected void onDestroy() {
        AppLogger.logTagged(TAG, "activity onDestroy");// 将相关生命周期加文件log
        super.onDestroy();
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }
        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
        }
        if (spiritTipView != null) {
            spiritTipView.release();
        }

        mEdgeEngineController.removeListener(mEdgeInitStateListener);
        mEdgeEngineController.release();
        mVideoController.removeListener(mVideoCallBack);
        mLargeVideoController.removeListener(mLargeCallback);
        if (mSubstituteFragment != null) {
            mSubstituteFragment.setListener(null);
        }

        mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "aout", 0);
        AppLogger.logTagged(TAG, "activity onDestroy releaseAll");// 将相关生命周期加文件log
        MobclickAgent.onEvent(this, "ExitClass");
        releaseAll();
        mSoundPoolMgr.release();
    }

    /**
     * 初始化打星动画view
     */
    private void initStarAnimView() {
        // Created once and attached to the root view above the video. When its listener fires, the
        // star count view pulses and shows mCurrentStarNum, so the number changes after the
        // fly-in.
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            mYouthStarAnimView.setStarAnimListener(
                    () -> {
                        startAnimation(mVideoStuArea.getStarCountView());// 星星缩放
                        mVideoStuArea.setStarCount(mCurrentStarNum);
                    }
            );

            mYouthStarAnimView.setElevation(ScreenUtils.dipToPx(11F));
            mYouthStarAnimView.attachTo(mRootView);

        }
    }

    /*=====================画板模块========================*/

    /**
     * 将画笔模式设置
     */
    private void setPaletteMode() {
        // Applies mCurrentMode to the palette of the page at GlobalParams.errorCode, which
        // onPageSelected keeps in step with the pager.
        PaletteView paletteView = getPaletteView(mPdfPager, GlobalParams.errorCode);
        if (paletteView != null) {
            paletteView.setMode(mCurrentMode);
        }
    }

    /**
     * pdf页面宽高
     */
    private volatile int mPdfPageHeight, mPdfPageWidth;

    /**
     * Builds a new adapter for the opened PDF and keeps one page on each side alive. It hooks
     * scrolling and page changes, restores GlobalParams.loopIndex and tells the video controller
     * where the courseware sits on screen. The spirit list is requested once the courseware is
     * showing.
     */
    private void initPdfViews(final int width, final int height, final int pageCount
    ) {
        mPdfPager.setVisibility(View.VISIBLE);

        mPdfPager.setOffscreenPageLimit(1);

        mPdfAdapter = new PdfPagerAdapter(this, mPdfPager, width, height, pageCount, mShapeManager);
        /* 设置PdfView渲染时为适应模式  */
        mPdfAdapter.setFitMode(true);
        // 当用户滚动pdf页面时，更新视频位置
        mPdfAdapter.setProgressListener(
                (scrollX, scrollY) -> {
                    // On scroll, the small windows are repositioned from the page size and the
                    // display height.
                    int measuredHeight = ScreenUtils.getDisplayHeight(getApplicationContext());
                    mVideoController.onPageScroll(width, height, measuredHeight);
                }
        );
        // 设置滚动参数
        mPdfAdapter.setScrollEnabled2(false);
        // Page selection keeps GlobalParams.errorCode, the page labels (position+1 of pageCount)
        // and the palette mode in step with the pager.
        mPdfPager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        GlobalParams.errorCode = position;
                        mPageNumber.setText(String.valueOf(position + 1));
                        mPageTotalNumber.setText("/" + pageCount);
                        setPaletteMode();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                }
        );

        mPageNumber.setText(String.valueOf(GlobalParams.loopIndex + 1));
        mPageTotalNumber.setText("/" + pageCount);
        AppLogger.logClass("initPdfViews");
        changePdfView(mCurMode);
        mPdfPager.setAdapter(mPdfAdapter);
        mPdfPager.setCurrentItem(GlobalParams.loopIndex, false);
        setPaletteMode();
        // The card's layout size, set by setViewSize or setPadViewSize, is the screen size passed
        // to the adapter and to notifyTextBookLoaded.
        ViewGroup.MarginLayoutParams h5WidthParams = (ConstraintLayout.LayoutParams) mH5AreaCard.getLayoutParams();
        if (mPdfAdapter != null) {
            mPdfAdapter.setScreenSize(h5WidthParams.width, h5WidthParams.height);

            notifyTextBookLoaded(h5WidthParams.width, h5WidthParams.height);
        }
        // 请求精灵类型列表
        mCrvm.loadCourseSpiritList();
    }


    /**
     * 展示聊天界面
     */
    @Override
    public void enterChat() {
        // Creates the chat view once, then on each call sets its elevation above the video and
        // attaches it again.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new YouthClassMsgView(this, true, mClassInfoBean);
            mOpenClassMsgView.applyNavBarPadding();
        }

        mOpenClassMsgView.setElevation(ScreenUtils.dipToPx(11F));
        mOpenClassMsgView.attachTo(mRootView);
    }

    /*
     * 关闭正在显示的聊天页面
     *
     */
    private boolean dismissChat() {
        // Returns true when an attached chat was slid out, which lets onBackPressed stop there.
        if (mOpenClassMsgView != null && mOpenClassMsgView.isAttached()) {
            mOpenClassMsgView.slideOut();
            return true;
        }

        return false;
    }

    /**
     * Acts only for PDF courseware: it fits the page into the card and tells the video controller
     * the page rectangle. Example with a 1664x936 card: a 2000x1000 page fits by width to 1664x832
     * with top (936-832)/2 = 52, and a 1600x900 page fills 1664x936 with top 0. A taller page
     * gives a negative top, which is clamped to 0.
     */
    private void notifyTextBookLoaded(int width, int height) {
        if (mClassInfoBean.material != 0) {
            return;
        }

        float scale = mPdfPageWidth * 1.0F / mPdfPageHeight;
        // The height-based branch runs only when height is zero or below; normal card sizes take
        // the width-based branch.
        if (height <= 0 && (width - (int) (scale * width)) <= 200) {
            // 以h为基准数
            int adjustH5CardW = mPdfPageWidth * height / mPdfPageHeight;

            if (adjustH5CardW >= width) {
                height = (int) (mPdfPageHeight * 1.0F / mPdfPageWidth * width);
                adjustH5CardW = width;
            }

            int left = (width - adjustH5CardW) / 2;
            left = left < 0 ? 0 : left;
            mVideoController.onTextBookLoaded(width, height, left, 0);
        } else {
            // 以w为基准数
            int adjustH5CardH = mPdfPageHeight * width / mPdfPageWidth;
            int top = (height - adjustH5CardH) / 2;
            top = top < 0 ? 0 : top;
            mVideoController.onTextBookLoaded(width, adjustH5CardH, 0, top);
        }
    }

    /**
     * Messages are ignored once the activity is finishing. The cases cover voice indicators, the
     * reload after new class info (106), the substitute timeout (107) and the delayed exit (108).
     */
    @Override
    public void handleMsg(android.os.Message msg) {
        if (msg == null || isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 4:
                onVoiceStatusChange(true, false);
                break;

            case 5:
                onVoiceStatusChange(true, true);
                break;

            case 7:
                onVoiceStatusChange(false, false);
                break;

            case 8:
                onVoiceStatusChange(false, true);
                break;

            case 10:
                onVoiceStatusChange(true, false);
                onVoiceStatusChange(false, false);
                break;

            case 106:
                showMaterial(mClassInfoBean);
                SocketManager2.getInstance().start();
                GlobalParams.isSwitching = true;
                // 开始加入房间
                enterClassWithPermission();
                break;

            // Status 1 in msg.obj hides the loading view, runs the restart flow and checks
            // substitute data again. Any other status only changes the loading text and leaves the
            // view shown.
            case 107:
                View loadingView = mLoadingDialog;
                if ((int) msg.obj != 1) {
                    if (mLoadingText != null) {
                        mLoadingText.setText(ResourceUtil.getLocalizedString("trunk_reboot_course"));
                    }
                    return;
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                mCallback.onRestart();
                handleSubstitute();
                break;

            case 108:
                onExitClass();

                break;

            default:
                break;
        }
    }

    /**
     * only change status to show
     */
    public void onVoiceStatusChange(boolean onTeacher, boolean speaking) {
        NewYouthClassVideoView view = (onTeacher ? mVideoTeaArea : mVideoStuArea);
        if (speaking) {
            view.setVoiceActive(1);
        } else {
            view.setVoiceActive(0);
        }
    }

    /**
     * Marks the teacher absent, so the next onTeacherIn counts as a first entry again, and hides
     * the small and large windows.
     */
    @Override
    public void onTeacherOut() {
        super.onTeacherOut();
        mTeacherInClass = false;
        mTeaSpeaking = false;
        mVideoTeaArea.clearTeacherLoading();
        mVideoTeaArea.setLoadingTeacher(ResourceUtil.getLocalizedString("class_teacher_not_in"));
        mVideoTeaArea.setVoiceActive(0);
        mVideoController.hideActiveVideos();
        mLargeVideoController.dispatchDownReady();
    }

    /**
     * The tip text updates on every call. The recorder restart and the local chat notice happen
     * only on the first entry after the teacher was absent.
     */
    @Override
    public void onTeacherIn() {
        super.onTeacherIn();
        mVideoTeaArea.markTeacherLoading();
        mVideoTeaArea.setTipText(
                ResourceUtil.getLocalizedString(isAllowShowVideo() ? "class_tch_video_close" : "youthclass_teacher_no_video"),
                true);

        // 老师第一次进入教室时重启网络质量检测
        if (mTeacherInClass) {
            return;
        }
        mTeacherInClass = true;
        mRecordManager.stop();
        mRecordManager.start3();

        SocketManager2.getInstance().sendLocalTextChat(
                "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \nHowever, it will display normally on the student's screen when you use the highlighting and writing function. Thanks."
        );
    }


    /**
     * Sets a reporter flag for teacher audio or for student audio when room status reporting is
     * enabled.
     */
    @Override
    public void onAudioVolume(String userId, boolean onTeacher, int speaking) {
        super.onAudioVolume(userId, onTeacher, speaking);
        if (onTeacher) {
            if (RoomStatusReporter.enabled) {
                RoomStatusReporter.setFlag256();
            }
        } else {
            if (RoomStatusReporter.enabled) {
                RoomStatusReporter.setFlag8192();
            }
        }
    }

    /**
     * A non-empty vecSDK sets the recorder's net type from its first byte, installs the quality
     * listener and starts the recorder; an empty or null one stops it. The star count is reloaded
     * either way.
     */
    @Override
    public void onQuaveFenListChanged(QuaveFenBean bean) {
        super.onQuaveFenListChanged(bean);
        byte[] vecSDK = bean.vecSDK;
        if ((vecSDK == null ? 0 : vecSDK.length) > 0) {
            mRecordManager.setNetType(vecSDK[0]);
            mRecordManager.setListener(
                    (quality, first, second, third) -> {
                        // Quality results update the icon only while sessionResult is true and the
                        // activity is alive.
                        if (sessionResult) {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            updateNetworkQualityUI(quality);
                        } else {
                            AppLogger.logClass("  [NewYouthClassActivity-onQuaveFenListChanged] Blitz未进入教室，不更新Network_Quality");
                        }
                    }
            );
            mRecordManager.start3();
        } else {
            mRecordManager.stop();
        }
        mCrvm.loadStar(GlobalParams.versionCode, GlobalParams.payState);
    }

    /**
     * Camera events are dropped when video is disallowed. A start places the view in the teacher
     * window; a stop switches the tip to audio mode and hides the view.
     */
    @Override
    public void onChannelVideoStart(final String userId, final View view) {
        if (!isAllowShowVideo()) {
            return;
        }
        super.onChannelVideoStart(userId, view);
        mVideoTeaArea.setCameraView(view);
    }

    @Override
    public void onChannelVideoStop(final String userId, final View view) {
        if (!isAllowShowVideo()) {
            return;
        }
        super.onChannelVideoStop(userId, view);
        mVideoTeaArea.setTipText(ResourceUtil.getLocalizedString("class_mode_audio"), true);
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Teacher video link changes open or close the teacher stream through handleVideo.
     */
    @Override
    public void onChannelVideoLink(String userId, boolean isPull, boolean logOpt) {
        super.onChannelVideoLink(userId, isPull, logOpt);
        handleVideo(isPull);
    }

    /**
     * Passes each student in the join response to the H5 presenter, if one exists.
     */
    @Override
    public void onSelfEnter(JoinClassResponseBean bean, boolean local, int joinResult) {
        super.onSelfEnter(bean, local, joinResult);
        androidx.collection.LongSparseArray<JoinClassResponseBean.StudentInfo> mLists = bean.StudentID;
        if (mLists != null && mLists.size() > 0) {
            for (int i = 0; i < mLists.size(); i++) {
                if (mH5Presenter != null) {
                    mH5Presenter.updateJoinInfo(mLists.valueAt(i), true);
                }
            }
        }
    }

    @Override
    public void onUserEnter(ClassNotifyBean bean, boolean local) {
        super.onUserEnter(bean, local);
        if (mH5Presenter != null) {
            mH5Presenter.updateJoinInfo(bean.member, true);
        }
        setPaletteMode();
    }

    @Override
    public void onUserLeave(ClassNotifyBean bean, boolean local) {
        super.onUserLeave(bean, local);
        if (mH5Presenter != null) {
            mH5Presenter.updateJoinInfo(bean.member, false);
        }
        if (mAssignmentClassHelper != null) {
            mAssignmentClassHelper.dismissToast();
        }
    }

    /**
     * Push types 10 to 12 cancel the pending timeout, hide the loading view and fetch substitute
     * data again; other types are ignored.
     */
    @Override
    public void onSubstitute(SockPushResponse.PushInfoBean bean) {
        switch (bean.Type) {
            case 10:
            case 11:
            case 12:
                mUIHandler.removeMessages(107);
                if (mLoadingDialog != null) {
                    mLoadingDialog.setVisibility(View.GONE);
                }
                handleSubstitute();
                break;

            default:
                break;
        }
    }


    @Override
    public void onShapePagerAdapter(ShapeManager shapeManager, int position, boolean background) {
        drawShapeAdapter(mPdfPager, shapeManager, position, background);
    }

    @Override
    public void onH5MsgArrival(String msgType, com.gardenor.basiclib.network.utils.JsonHelper result) {
        Log.e(TAG, "type=" + msgType);
        //这里是教材发送的数据，可以通过H5Presenter来进行转发给h5页面
        if (mH5Presenter != null) {
            mH5Presenter.dispatchH5Message(msgType, result);
        }
    }

    /**
     * Keys from shared classroom storage drive a material change (1307), the H5 background (1308),
     * courseware placement (1314), stars (1316) and the courseware error hint (3002).
     */
    @Override
    public void onConsistentStorageNotify(Bundle bundle) {
        super.onConsistentStorageNotify(bundle);
        int key = bundle.getInt("key");
        bundle.getLong("uid");
        String strValue = bundle.getString("value");
        bundle.getInt("operate");
        int num;
        switch (key) {
            // 切换教材
            case 1307:
                // Material change: windows are hidden, the page is reset, loading is shown and the
                // course detail is fetched again. The detail observer then rebuilds the
                // courseware.
                mVideoController.hideActiveVideos();// 隐藏所有视频
                mLargeVideoController.dispatchDownReady();// 隐藏大屏视频
                GlobalParams.loopIndex = 0;
                startLoadingAnim();// 展示loading view
                showToastTips(ResourceUtil.getLocalizedString("class_replace_teaching_material"), 10000, 1);
                queryData(GlobalParams.versionCode);
                break;

            case 1308:
                if (mH5Presenter != null) {
                    mH5Presenter.setBgColor("0078FF");
                }
                break;

            // Placement reads integer pX, pY, width and height, so optInt truncates fractional
            // values.
            case 1314:
                try {
                    JSONObject textbookLoadJson = new JSONObject(strValue);
                    float pdfLeftBi = textbookLoadJson.optInt("pX");
                    float pdfTopBi = textbookLoadJson.optInt("pY");
                    float textbookW = textbookLoadJson.optInt("width");
                    float textbookH = textbookLoadJson.optInt("height");

                    float showW = mLayoutMaterial.getMeasuredWidth();
                    float showH = showW * textbookH / textbookW;
                    float scale;

                    // Example: a 1600x900 textbook with pX 100 and pY 50. In a 1664x1000 layout
                    // showH is 936, under 1000, so scale 1.04 gives left 104 and top 52. In a
                    // 1664x800 layout the scale becomes 800/900, giving width 1422, left 88 and
                    // top round(44.4) = 44.
                    if (mLayoutMaterial.getMeasuredHeight() > showH) {
                        // 以宽为基准
                        scale = showW / textbookW;
                    } else {
                        // 以高为基准
                        showH = mLayoutMaterial.getMeasuredHeight();
                        scale = showH / textbookH;
                        showW = (int) (textbookW * scale);
                    }

                    int pdfLeft = (int) (pdfLeftBi * scale);
                    int pdfTop = Math.round(scale * pdfTopBi);

                    mVideoController.onTextBookLoaded((int) showW, (int) showH, pdfLeft, pdfTop);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            // A zero or unparsable count returns early. Otherwise the total grows by num, is sent
            // back to H5, is reported through sendToast and is animated.
            case 1316:
                num = ScoreUtils.parseIntOrDefault(strValue, 0);
                AppLogger.logClass("收到h5发星星通知，本次获得的星星数= " + num);
                if (num == 0) {
                    return;
                }
                mCurrentStarNum = mCurrentStarNum + num;
                sendH5Star(mCurrentStarNum);
                mCrvm.sendToast(GlobalParams.versionCode, num);
                // 打星动画
                initStarAnimView();
                mYouthStarAnimView.showStars(mVideoStuArea.getStarCountView(), num, false);// 播放打星动画
                mSoundPoolMgr.playStar();// 播放音效
                break;

            case 3002:
                mCurrentErrorType = 0;
                showErrorHint(getRString("class_teaching_material_error_click"));
                break;

            case 1303:
                return;

            case 1304:
                ScoreUtils.parseIntOrDefault(strValue, 0);
                break;

            case 1305:
                ScoreUtils.parseIntOrDefault(strValue, 0);
                break;

            default:
                break;
        }
    }

    /**
     * Ignored while the activity is finishing, or when the id is null or empty.
     */
    @Override
    public void showSpiritTip(String commandId) {
        AppLog.info(TAG, "[SHOW_SPIRIT] 收到显示精灵提示消息，commandId：" + commandId);
        if (!isFinishing() && commandId != null && !TextUtils.isEmpty(commandId)) {
            spiritTipView.showSpiritAnimInto(commandId);
        }
    }


    /**
     * Pulses the view: it scales up to 1.3 over 500 ms, then back to 1.0 over 500 ms, one second
     * in total.
     */
    public void startAnimation(View view) {
        ObjectAnimator scaleXAnimatorSmile = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F, 1.3F);
        ObjectAnimator scaleYAnimatorSmile = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F, 1.3F);

        ObjectAnimator scaleXAnimatorStart = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.3F, 1.0F);
        ObjectAnimator scaleYAnimatorStart = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.3F, 1.0F);

        scaleXAnimatorSmile.setDuration(500);
        scaleYAnimatorSmile.setDuration(500);

        scaleXAnimatorStart.setDuration(500);
        scaleYAnimatorStart.setDuration(500);

        AnimatorSet smileset = new AnimatorSet();
        smileset.playTogether(scaleXAnimatorSmile, scaleYAnimatorSmile);

        AnimatorSet startset = new AnimatorSet();
        startset.playTogether(scaleXAnimatorStart, scaleYAnimatorStart);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(smileset, startset);
        animatorSet.start();
    }


    /**
     * The status goes into ReportInfo.count and the tip into ReportInfo.message before the helper
     * handles them. Nothing happens before initView has created the helper.
     */
    @Override
    public void onAssignmentTea(final int type, final String tips) {
        LevelLogger.logFileOnly("assign_tea", "收到分配老师的SVC命令：status:" + type + " tip:" + tips);

        if (mAssignmentClassHelper == null) {
            return;
        }

        ReportInfo reportInfo = new ReportInfo();
        reportInfo.count = type;
        reportInfo.message = tips;

        mAssignmentClassHelper.handleEnterClassInfo(reportInfo);
    }

    /**
     * onFinished exits through message 108 after 300 ms. onRestart resets the windows and page and
     * fetches the course detail again, and skips when the activity is going away. onLoading shows
     * the loading view and arms the timeout.
     */
    private final SubstituteFragment.SubstituteFragmentListener mCallback = new SubstituteFragment.SubstituteFragmentListener() {
        @Override
        public void onFinished() {
            AppLogger.logTagged(TAG, "[NewYouthClassActivity] onFinished MSG_EXIT_CLASS");
            mUIHandler.sendEmptyMessageDelayed(108, 300);
        }

        @Override
        public void onRestart() {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            mVideoController.hideActiveVideos();// 隐藏视频小窗
            mLargeVideoController.dispatchDownReady();// 隐藏大窗视频
            // 重置页码
            GlobalParams.loopIndex = 0;
            showToastTips(getRString("class_restart"), 10000, 1);
            startLoadingAnim();// 展示loading view
            queryData(GlobalParams.versionCode);
        }

        @Override
        public void onLoading(int status) {
            mIsNeedSubstitute = status;

            // 代课loading
            try {
                // The ViewStub is inflated once. Failures are caught, so the text and timeout
                // steps still run with whatever views exist.
                if (mLoadingDialog == null) {
                    mLoadingDialog = ((ViewStub) findViewById(R.id.substitute_loading)).inflate();
                    Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(2000);
                    rotate.setRepeatMode(-1);
                    rotate.setRepeatCount(Animation.INFINITE);
                    rotate.setInterpolator(new LinearInterpolator());
                    rotate.setFillAfter(false);
                    mLoadingDialog.findViewById(R.id.iv_loading_anim).setAnimation(rotate);
                    rotate.start();
                    //弹框中显示文字信息
                    mLoadingText = (TextView) mLoadingDialog.findViewById(R.id.tv_loding);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Status 1 shows the looking-for-teachers text; any other status shows the processing
            // text.
            if (mLoadingText != null) {
                if (status == 1) {
                    mLoadingText.setText(ResourceUtil.getLocalizedString("youthclass_looking_for_teachers"));
                } else {
                    mLoadingText.setText(ResourceUtil.getLocalizedString("youthclass_processing"));
                }
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.setVisibility(View.VISIBLE);
            }
            // 设置代课超时时间，默认60秒
            int parseIntOrDefault = ScoreUtils.parseIntOrDefault(StrategyConfig.getInstance().getStrategyValue("substitute_timeout"), 60);
            // The timeout comes from strategy value substitute_timeout, in seconds, with 60 when
            // it is missing or unparsable; "45" gives a 45000 ms delay. Any earlier timeout is
            // removed first, and the status travels in msg.obj for handleMsg.
            AppLogger.logClass("代课超时：timer =" + parseIntOrDefault);
            mUIHandler.removeMessages(107);
            Message msg = Message.obtain();
            msg.obj = status;
            msg.what = 107;
            mUIHandler.sendMessageDelayed(msg, parseIntOrDefault * 1000);
        }
    };

    /**
     * A fragment that is already added updates in place. Otherwise the timeout and loading view
     * are cleared, the dialog is shown with status, data and mIsNeedSubstitute in its arguments,
     * and the listener is set.
     */
    private void showSubstituteDialog(SubstituteBean substituteBean, int status) {
        // 根据status 动态配置展示信息
        if (mSubstituteFragment == null) {
            mSubstituteFragment = new SubstituteFragment();
        }

        Bundle args = new Bundle();
        args.putInt("extra_status", status);
        args.putSerializable("extra_data", substituteBean);
        args.putInt("extra_isNeedSubstitute", mIsNeedSubstitute);
        if (mSubstituteFragment.isAdded()) {
            mSubstituteFragment.showByStatus(substituteBean, status, mIsNeedSubstitute);
        } else {
            mUIHandler.removeMessages(107);
            if (mLoadingDialog != null) {
                mLoadingDialog.setVisibility(View.GONE);
            }
            DialogFragmentUtils.showDialogWithArgs(this, mSubstituteFragment, SubstituteFragment.class.getSimpleName(), args);

            mSubstituteFragment.setListener(mCallback);
        }

    }

    /**
     * A successful session publishes this user's camera only when mAutoOpenCamera is still set.
     */
    @Override
    public void onEnterSessionResult(boolean success, int sourceCode) {
        super.onEnterSessionResult(success, sourceCode);
        if (success) {
            if (mAutoOpenCamera) {
                openMyVideo();
            }
        }
    }

    /**
     * mClassInfoBean must be set; the result arrives in the course-detail observer.
     */
    private void queryData(String appointId) {
        // 获取课程信息
        mCrvm.loadCourse1v1Detail(appointId, mClassInfoBean.isVcClass);
    }


    /**
     * Destroys and nulls both presenters first. Material 1 then loads H5 with the loading
     * animation and the PDF controls hidden, material 0 requests the PDF URL list whose observer
     * opens it, and any other value shows the error hint.
     */
    protected void showMaterial(CourseBean classInfo) {
        //释放之前的h5和pdf
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
            mH5Presenter = null;
        }

        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
            mPdfPresenter = null;
        }

        if (classInfo.material == 1) {
            startLoadingAnim();
            showPdfController(false);
            mH5Presenter = new H5Presenter(this);
            mH5Presenter.attachView(this);
            mH5Presenter.loadCourse(classInfo);
        } else if (classInfo.material == 0) {
            showPdfController(true);
            mPdfPresenter = new PdfPresenter(this);
            mPdfPresenter.attachView(this);
            mCrvm.loadStringList(
                    classInfo.appointId, classInfo.lessonType, classInfo.isVcClass
            );
        } else {
            showErrorHint();
        }
    }

    /**
     * Maps the quality value to the good, poor or none icon.
     */
    private void updateNetworkQualityUI(RecordManager.NetworkQuality quality) {
        RecordManager.bindQualityIcon(mIvNetworkQuality, quality, R.drawable.ic_network_quality_good, R.drawable.ic_network_quality_poor, R.drawable.ic_network_quality_none);
    }

    /**
     * 方法描述：处理会话结果
     *
     * @param result 是否登陆成功
     *               true 登录成功
     */
    @Override
    public void onBlitzLoginResult(boolean result) {
        // The edge engine is initialised only after a successful login, with virtual background
        // reported as supported and classroom permissions granted.
        super.onBlitzLoginResult(result);
        if (result && GlobalParams.virtualBackgroundSupport == GlobalParams.VirtualBackgroundSupportState.SUPPORTED && PermissionUtil.hasClassroomPermissions(this)) {
            initEdgeAfterSdkReady();
        }
    }

    private void initEdgeAfterSdkReady() {
        mEdgeEngineController.initEngine(this, GlobalParams.lastMessage, String.valueOf(GlobalParams.packShortCode()));
    }

    /**
     * 处理edge引擎加载结果
     */
    private void handleEdgeInitFinished(boolean result, String cause) {
        // Success makes the virtual-background entry visible; failure is only logged.
        if (mVideoStuArea == null) {
            return;
        }
        if (result) {
            mVideoStuArea.setVirtualBackgroundVisible(true);
        } else {
            AppLog.error(TAG, "虚拟背景引擎初始化失败: " + cause);
        }
    }

    /**
     * Registers the uid, asks for mode 1 when in mode 2 and shows the large layer with the given
     * background. The next layout pass reports the layer's measured size as the maximum size.
     */
    private void videoLarge(String uid, int bg) {
        mLargeVideoController.addItem(uid);// 描述信息加入
        if (mCurMode == 2) {
            setViewByMode(1);
        }

        mLayoutLargeVideo.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes it run for a single layout pass.
                        mLayoutLargeVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mLargeVideoController.updateMaxSize(mLayoutLargeVideo.getMeasuredWidth(), mLayoutLargeVideo.getMeasuredHeight());
                    }
                }
        );
        mLayoutLargeVideo.setVisibility(View.VISIBLE);
        mLayoutLargeVideo.setBackgroundResource(bg);
    }

    private void setViewByMode(int mode) {
        AppLogger.logClass("setViewByMode mode:" + mode);
        changePdfView(mode);// 更换教材或空白画布
    }

    /**
     * CC远程控制过程中，老师关闭摄像头、共享屏幕 状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCControlClassRoom(TalkClassEvent event) {
        // Command 1319 carries a Boolean: true closes the camera when the event targets
        // GlobalParams.lastMessage, and false reopens it. Command 1320 carries
        // TeacherScreenSharing JSON: status 1 starts sharing in large-video mode 1 on a
        // transparent layer, and other statuses end it and reset the mode.
        if (event == null) {
            return;
        }
        AppLog.info(TAG, "event=" + event.toString());// 将相关生命周期加文件log
        int cmd = event.cmd;
        if (cmd == 1319) {
            Object data = event.data;
            if (data instanceof Boolean) {
                boolean closeCamera = (Boolean) data;

                if (closeCamera) {
                    // 关闭摄像头
                    if (TextUtils.equals(event.userId, GlobalParams.lastMessage)) {
                        closeMyVideo();
                        mIsCCCloseCamera = true;
                        mVideoTeaArea.setTipText(ResourceUtil.getLocalizedString("class_mode_audio"), true);

                        new CameraClosedDialog(this).show();

                        DataCollect.onClickEvent(this, "ST_USERCAMERAOFF_SUCCESS");
                    }
                } else {
                    // 打开摄像头
                    openMyVideo();
                }
            }
        } else if (cmd == 1320) {
            // 共享老师桌面
            String extra = (String) event.data;
            AppLog.info(TAG, "共享桌面操作 data=" + extra + ", uid=" + event.userId);// 将相关生命周期加文件log
            if (TextUtils.isEmpty(extra)) {
                return;
            }
            TeacherScreenSharing teacherScreenSharing = JsonHelper.parseBean(extra, TeacherScreenSharing.class);
            int status = teacherScreenSharing.status;
            // isOpenTeacherScreenSharing is set before videoLarge, so video-up callbacks that
            // follow keep views off the courseware layout.
            if (status == 1) {
                AppLog.info(TAG, "开启共享桌面");// 将相关生命周期加文件log
                isOpenTeacherScreenSharing = true;
                mLargeVideoController.setMode(1);
                videoLarge(event.userId, android.R.color.transparent);
            } else {
                AppLog.info(TAG, "关闭共享桌面");// 将相关生命周期加文件log
                isOpenTeacherScreenSharing = false;
                mLargeVideoController.removeItem(event.userId);
                mLargeVideoController.resetMode();
            }
        }

    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open chat and stops there; otherwise the base class handles it.
        MobclickAgent.onEvent(this, "Juniorclassroom", "返回");

        boolean chat = dismissChat();
        if (chat) {
            // 只隐藏聊天comp，不操作其他动作
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCameraPreviewStart(View cameraView) {
        super.onCameraPreviewStart(cameraView);
        // setZOrderMediaOverlay(true) places the preview surface above other SurfaceViews in the
        // window.
        if (cameraView instanceof SurfaceView) {
            ((SurfaceView) cameraView).setZOrderMediaOverlay(true);
        }
        mVideoStuArea.setCameraView(cameraView);
    }

    /**
     * Messages whose source equals the parsed GlobalParams.lastMessage (1 when it is unparsable)
     * are skipped. The stored content is stripped of span lines, and image messages show a
     * placeholder. Only teacher messages appear in the snack view, for 5 seconds.
     */
    @Override
    public void onChatMsg(TextChatBean bean) {
        String str;
        final long myID = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 1L);
        if (bean.source == myID) {
            // 自己的消息不予显示
            return;
        }
        str = SessionTimeUtil.stripSpanLines(bean.content);
        bean.content = str;

        if (bean.chatType == 1) {
            str = "#image#";
        }
        if (bean.isTeacher) {
            mSnackView.setText(str);
            mSnackView.show(5000);
        }

    }

    /**
     * Resets the student window when the local preview stops.
     */
    @Override
    public void onCameraPreviewStop(View cameraView) {
        super.onCameraPreviewStop(cameraView);
        mVideoStuArea.onCameraClosed(cameraView, false);
    }

}
