/*
 * Runs one live open-class room: handleEnterClass turns the course detail into a class config,
 * binds it to the class manager, joins the socket room and, if allowed, shows the small teacher
 * video window. Two fragments share R.id.root_openclass: fragments[0] is the portrait view and
 * fragments[1] the landscape full-screen view, and isFull decides which one receives video-wall
 * views, the large teacher video and the SyvoTix panel. Main-thread EventBus subscribers turn
 * socket, SDK, H5 and class events into view changes. Three of them take TalkClassEvent, so each
 * post reaches all three and each switches on cmd. Wall placement runs from VideoController
 * through mVideoCallBack, and enlarged video from LargeVideoController through mLargeCallback,
 * both over mVideoMap. ClassEventCache's static fields hold the active video, large-video and
 * share events, so fullScreen, a network break and onDestroy can take them down.
 */
package com.gardenor.openclass.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.OpenClassDetailBean;
import com.gardenor.baseclass.bean.TeacherScreenSharing;
import com.gardenor.baseclass.controller.VideoController;
import com.gardenor.baseclass.dialog.QuestionDialog;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.util.CameraUtils;
import com.gardenor.baseclass.util.SessionTimeUtil;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.baseclass.view.video.MultiClassVideoView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzRole;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkProxy;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TypeChangeNotifier;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.controller.LargeVideoController;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.classroom.R;
import com.gardenor.openclass.dialog.OpenClassOverDialog;
import com.gardenor.openclass.frag.ClassRoomFragmet;
import com.gardenor.openclass.frag.OpenClassFragment;
import com.gardenor.openclass.ui.view.OpenClassVideoView;
import com.umeng.analytics.MobclickAgent;

import cache.ClassEventCache;
import event.ClassEvent;
import event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import syvotix.h5.SyvoTixPanel;

@NBSInstrumented
public final class OpenClassActivity extends BaseClassActivity {

    /**
     * Index 0 holds the OpenClassFragment and index 1 the ClassRoomFragmet. Both are filled in
     * initParam, and every later cast depends on this order.
     */
    private final Fragment[] fragments = new Fragment[2];
    /**
     * Built at construction with this activity passed twice. Its class config stays null until
     * handleEnterClass binds one, which is why several methods check getClassConf() for null
     * first.
     */
    private final ClassRoomListener mClassMgr = new RealClassMgr(this, this);
    private final VideoController mVideoController = new VideoController();
    private final LargeVideoController mLargeVideoController = new LargeVideoController();
    /**
     * Full-screen dimming layer that goes behind a screen share. It is added to mLayoutLargeVideo
     * in onLargeVideoUp and removed when the share stops (cmd 1320).
     */
    private View mShareBGView;
    /**
     * Set true in onLargeVideoUp and false in onLargeVideoDown. It is read only through
     * isLargeVideoShowing.
     */
    private boolean mIsLargeVideoShow = false;

    /**
     * The last courseware-page event (ClassEvent cmd 3). fullScreen posts it again as sticky, so
     * the newly shown fragment and onOpenEvent recompute sizes for the new layout.
     */
    private ClassEvent mPdfEvent = null;
    /**
     * Together with mVideoHeightRangeMax, mMaterialX and mMaterialY, this is the rectangle that
     * wall videos are clamped into in onVideoUp. It starts at the screen size in onCreate and is
     * replaced by ClassEvent cmd 4 or by fullScreen.
     */
    private int mVideoWidthRangeMax = 0;
    private int mVideoHeightRangeMax = 0;
    private int mMaterialX = 0;  // 视频墙水平偏移量
    private int mMaterialY = 0;  // 视频墙垂直偏移量
    /**
     * findVideoView reads this to decide whether a new wall view starts with the open-camera
     * prompt. It is cleared by the video-down magic (type 91) and by the open-camera click.
     */
    private boolean isCloseSelf = false;    //是否自己关闭了本地摄像头
    // 为true时忽略下一次的大屏关闭信令
    private boolean isNewOpen = false;
    /**
     * Id of the user currently shown enlarged, by screen share or large video. It is set when
     * either starts and nulled when either stops and in onDestroy. When the teacher comes back
     * online (20005), a non-empty value is passed to onChatMessage.
     */
    private String mLargeUserId = "";

    private boolean mTeaSpeaking = false; // 老师说话
    private ViewGroup mContentView;

    private OpenClassDetailBean mClassBean; // 课程详情
    private OpenClassMsgView mOpenClassMsgView; // 聊天

    /**
     * Set by videoLarge to the PDF layout of whichever fragment is active. It stays null until the
     * first enlargement, which is why onLargeVideoDown checks it.
     */
    private ViewGroup mLayoutLargeVideo; // 展示老师大屏区域,老师屏幕共享或大视频
    private OpenClassVideoView mLayoutVideoView; // 缩小老师头像

    /**
     * Created lazily the first time an H5 event 20016 with key 1317 arrives. It is then reused,
     * and only its container is swapped.
     */
    private SyvoTixPanel mSyvoTixH5Controller;
    private QuestionDialog mQuestionDlg;
    /**
     * Courseware download URLs from the class detail. fullScreen(true) hands them to the
     * ClassRoomFragmet under "downloadUrls".
     */
    ArrayList<String> pdfUrls = null;

    /**
     * Changed only by fullScreen. It decides which fragment gets wall videos, the enlarged video
     * and the SyvoTix panel, and which PDF container size sizes the wall.
     */
    private boolean isFull = false; // 是否全屏幕view


    /**
     * Layout whose root is passed to initView and kept as mContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_openclass;
    }

    /**
     * Reports each touch to the performance instrumentation before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        // Screen width and display height are the first wall bounds, used until a courseware area
        // arrives. The large-video listener registered here is removed again in onDestroy. The
        // instrumentation calls bracket the whole creation.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        mVideoWidthRangeMax = ScreenUtils.getScreenWidth(this);
        mVideoHeightRangeMax = ScreenUtils.getDisplayHeight(this);
        mLargeVideoController.setListener(mLargeCallback);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initParam(@NonNull Bundle savedInstanceState) {
        // The type-change listener is removed in onDestroy. Both fragments are first looked up by
        // the same tags their add calls use, so after recreation the restored instances are reused
        // rather than duplicated.
        TypeChangeNotifier.getInstance().addListener(mCallback);

        FragmentManager fm = getSupportFragmentManager();
        fragments[0] = fm.findFragmentByTag(OpenClassFragment.class.getSimpleName());
        if (fragments[0] == null) {
            fragments[0] = new OpenClassFragment();
        }
        fragments[1] = fm.findFragmentByTag(ClassRoomFragmet.class.getSimpleName());
        if (fragments[1] == null) {
            fragments[1] = new ClassRoomFragmet();
        }
        // Only the portrait fragment is added here; the full-screen fragment is added the first
        // time fullScreen(true) runs. When the fragment is already added, as after a restore, the
        // add and the argument setup are both skipped.
        Fragment fragment = fragments[0];
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.root_openclass, fragment, OpenClassFragment.class.getSimpleName());
            ft.commitAllowingStateLoss();

            // The intent's appointment id and source go to the fragment as arguments under the
            // same keys. The commit is only scheduled, so the arguments are set before the
            // transaction executes.
            String appointId = getIntent().getStringExtra("key_appointId");
            String channel = getIntent().getStringExtra("key_from");

            Bundle data = new Bundle();
            data.putString("key_appointId", appointId);
            data.putString("key_from", channel);
            fragment.setArguments(data);
        }
    }

    @Override
    public void initView(@NonNull View v) {
        super.initView(v);
        mContentView = (ViewGroup) v;

        // The wall callback is removed in onDestroy. 130 by 97 is the controller's default wall
        // size.
        mVideoController.setListener(mVideoCallBack);
        mVideoController.setDefaultSize(130, 97);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Toasts from the base activity are drawn inside the R.id.root view.
        setToastRoot((ViewGroup) mContentView.findViewById(R.id.root));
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
     * Only mod 1 is handled, with data being an OpenClassDetailBean. An id that cannot be parsed
     * gives appointment id 0. Student video is always disabled in the config. The room is joined
     * with "ain" before the end check, so an ended class still joins but starts neither teacher
     * video nor the class. onDestroy sends the matching "aout".
     */
    @Override
    public void handleEnterClass(int mod, Object data) {
        if (mod == 1) {
            OpenClassDetailBean classBean = (OpenClassDetailBean) data;
            mClassBean = classBean;
            pdfUrls = classBean.mDownUrls;
            boolean allowShowVideo = classBean.isAllowShowVideo();

            // 绑定课程Conf
            long appointId = ScoreUtils.parseLongOrDefault(classBean.id, 0L);
            ClassConf conf = new BigClassConf.Builder().setAppointId(appointId).setClassTypeId(classBean.classTypeId).setTeaVideoEnabled(allowShowVideo).setStuVideoEnabled(false).setTeacherId(classBean.teaId).setCourseName(classBean.title).setTeacherAvatar(classBean.teaPic).setStuAvatar(GlobalParams.cookieValue).build();
            mClassMgr.bindClassConf(conf);

            // The socket class id comes from the bound config, and onDestroy derives the "aout" id
            // the same way.
            String classId = String.valueOf(conf.buildSocketClassId());
            mCrvm.enterRoom(classId, "ain", conf.getClassTypeId());
            if (classBean.isClassEnd()) {
                return;
            }
            //在课程中，课程是否需要老师视频
            if (allowShowVideo) {
                initVideoView();
            }
            mClassMgr.startClass();
        }
    }

    /**
     * Mirrors handleEnterClass for mod 1: the small teacher window is hidden and the class manager
     * released. The activity stays open.
     */
    @Override
    public void handleLogOutClass(int mod, Object data) {
        if (mod == 1) {
            if (mLayoutVideoView != null) {
                mLayoutVideoView.setVisibility(View.GONE);
            }
            mClassMgr.releaseClass();
        }
    }

    /**
     * A ViewStub can inflate only once and then leaves the hierarchy, so findViewById returns null
     * on later calls; the mLayoutVideoView null check keeps this to one inflation. The top margin
     * puts the window below a 16:9 area on the short side plus 53dp. For example, with a short
     * side of 1080 the area is 607 px, and at density 3 the total margin is 607 + 159 = 766.
     */
    private void initVideoView() {
        if (mLayoutVideoView == null) {
            ViewStub vs = (ViewStub) findViewById(R.id.yy_tea_video);
            if (vs == null) {
                return;
            }
            mLayoutVideoView = (OpenClassVideoView) vs.inflate();
            int number1 = ScreenUtils.dipToPx(50.0F) + ScreenUtils.dipToPx(3.0F);
            int number = (int) (AppDeviceInfo.screenShortSide * 0.5625f) + number1; // 16/9
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLayoutVideoView.getLayoutParams();
            params.topMargin = number;
            params.width = ClassConf.VIDEO_WINDOW_WIDTH;
            params.height = ClassConf.VIDEO_WINDOW_HEIGHT;
            mLayoutVideoView.setLayoutParams(params);

            // Tapping close in the window posts ClassEvent cmd 2 with the teacher id. onOpenEvent
            // then calls openVideo(id, false), which hides this window.
            mLayoutVideoView.setCallback(() -> {
                ClassConf conf = mClassMgr.getClassConf();
                String teacherId = conf != null ? conf.getTeacherId() : "";
                EventBus.getDefault().post(new ClassEvent(2, teacherId));
            });
        }
        mLayoutVideoView.setVisibility(View.VISIBLE);

        // Ends by showing the window through openVideo. That first checks the config allows
        // teacher video; otherwise it shows a toast and the window stays as set above.
        ClassConf conf = mClassMgr.getClassConf();
        String teacherId = conf != null ? conf.getTeacherId() : "";
        openVideo(teacherId, true);
    }

    /**
     * The user-driven exit path. It releases the class manager, PDF cache, shapes and share
     * helper, then finishes, and onDestroy then leaves the socket room.
     */
    @Override
    protected void onExitClass() {
        super.onExitClass();
        mClassMgr.releaseClass();
        PdfCacheHelper.clearCache(this);
        ShapeManager.getInstance().clear();
        ShareHelper.release2(this);
        finish();
    }

    // 类型变化回调: 释放教室资源, type为0时关闭页面
    private final TypeChangeNotifier.TypeChangeListener mCallback = type -> {
        // Kept as a field so the same listener instance can be removed in onDestroy. Each type
        // change releases the same resources as onExitClass, but the page closes only for type 0.
        mClassMgr.releaseClass();
        ShapeManager.getInstance().clear();
        ShareHelper.release2(OpenClassActivity.this);
        PdfCacheHelper.clearCache(OpenClassActivity.this);
        if (type == 0) {
            finish();
        }
    };

    /**
     * Handles socket and service commands. TalkClassEvent posts also reach onSdkEvent and
     * onCCControlClassRoom, so any cmd not listed here is simply ignored by this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent evt) {
        switch (evt.cmd) {
            // 网络重连提示
            case 20002:
                PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("net_error_reconnection"));
                break;
            // Both force-leave cases skip work once the activity is finishing, so a repeated
            // signal cannot finish it twice. Only 20090 first saves a force-exit marker keyed by
            // the appointment id. It reads getClassConf() directly, so it needs a bound config.
            case 20090:
                if (isFinishing()) {
                    return;
                }
                SessionTimeUtil.saveForceExit(String.valueOf(mClassMgr.getClassConf().getAppointId()));
                forceLeave(evt.data);
                break;
            case 20021:
                if (isFinishing()) {
                    return;
                }
                forceLeave(evt.data);
                break;
            // Shows the end-of-class dialog under tag "openclass_overflow". Confirming runs the
            // full onExitClass teardown.
            case 20017:
                if (isFinishing()) {
                    return;
                }
                OpenClassOverDialog dialog = new OpenClassOverDialog();
                dialog.confirmListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onExitClass();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                };
                dialog.show(getSupportFragmentManager(), "openclass_overflow");
                break;
            case 20019:
                // The data must be an Integer page number, which is stored in the class state.
                mClassMgr.getClassState().setCurrentPage((Integer) evt.data);
                break;
            // 老师离开通知
            case 20006:
                // Only a member judged to be the teacher changes anything. The window is reset to
                // the not-entered text, silent voice animation, no teacher view and video state 0.
                // The posted TalkClassEvent 20012 goes to every TalkClassEvent subscriber.
                ClassNotifyBean mNotifyBean = (ClassNotifyBean) evt.data;
                if (JoinClassResponseBean.MemberInfo.isTeacher(mNotifyBean.member)) {
                    if (mLayoutVideoView != null) {
                        mLayoutVideoView.setLoadingText(R.drawable.video_loading_bg, ResourceUtil.getLocalizedString("class_tch_not_enter"));
                        mLayoutVideoView.updateVoiceAnimation(0);   //老师声音动画显示为0
                        mLayoutVideoView.clearTeacherView(null);
                        mLayoutVideoView.setVideoState(0);
                        EventBus.getDefault().post(new TalkClassEvent(20012, 0));
                        mClassMgr.getClassState().setTeacherOnline(false);
                    }
                }
                break;
            // 老师上线通知
            case 20005:
                // On teacher entry the window shows loading. If a user is recorded as enlarged,
                // that id is reported to the class manager again.
                if (JoinClassResponseBean.MemberInfo.isTeacher(((ClassNotifyBean) evt.data).member)) {
                    if (mLayoutVideoView != null) {
                        mLayoutVideoView.setLoading(ResourceUtil.getLocalizedString("common_loading"));
                    }
                    if (!TextUtils.isEmpty(mLargeUserId)) {
                        mClassMgr.onChatMessage(mLargeUserId);
                    }
                }
                break;
            // 进教室成功, 判断老师是否在教室
            case 20004:
                // After joining, the window's loading text depends on whether the join response
                // says a teacher is in the room.
                if (JoinClassResponseBean.MemberInfo.isTeacherRole(((JoinClassResponseBean) evt.data).TeacherIn)) {
                    if (mLayoutVideoView != null) {
                        mLayoutVideoView.setLoading(ResourceUtil.getLocalizedString("common_loading"));
                    }
                } else {
                    if (mLayoutVideoView != null) {
                        mLayoutVideoView.setLoading(ResourceUtil.getLocalizedString("class_tch_not_enter"));
                    }
                }
                break;
            case 20013: // 教具控制
                // Magic type 90 carries a JSON array of objects with uid, width, height, x and y.
                // Only entries whose uid equals GlobalParams.lastMessage reach showVideo, and the
                // event is then cached so fullScreen knows videos are up. For example, with two
                // entries of which only the second matches, only the second is shown.
                SockMagicResponse.MagicResponseBean magic = (SockMagicResponse.MagicResponseBean) evt.data;
                switch (magic.type) {
                    case 90:
                        AppLog.info("TYPE_VIDEO MagicConstant.TYPE_VIDEO_UP magic.content=" + JsonHelper.toJsonString(magic.content));
                        JSONArray array = JSON.parseArray(magic.content);
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject jo = array.getJSONObject(i);
                            String uid = jo.getString("uid");
                            int videoWidth = jo.getIntValue("width");
                            int videoHeight = jo.getIntValue("height");
                            int x = jo.getIntValue("x");
                            int y = jo.getIntValue("y");
                            if (TextUtils.equals(uid, GlobalParams.lastMessage)) {
                                mVideoController.showVideo(uid, videoWidth, videoHeight, x, y);
                                ClassEventCache.videoEvent = evt;
                            }
                        }
                        break;
                    case 91:
                        // Type 91 clears the cached video event and isCloseSelf, then asks the
                        // controller to hide each listed uid through hideVideoUnlessCocos.
                        AppLog.info("TYPE_VIDEO MagicConstant.TYPE_VIDEO_DOWN magic.content=" + JsonHelper.toJsonString(magic.content));
                        ClassEventCache.videoEvent = null;
                        isCloseSelf = false;
                        JSONArray array2 = JSON.parseArray(magic.content);
                        for (int i = 0; i < array2.size(); i++) {
                            JSONObject jo = array2.getJSONObject(i);
                            String uid = jo.getString("uid");
                            mVideoController.hideVideoUnlessCocos(uid);
                        }
                        break;
                    // Types 40 and 41 share handling. The content "audio" sets video state 1 with
                    // the audio-mode text. Any other content sets state 0, with the loading text
                    // if the teacher is online and the not-entered text if not.
                    case 40:
                    case 41:
                        if (TextUtils.equals(magic.content, "audio")) { //老师切换纯音频
                            if (mLayoutVideoView != null) {
                                mLayoutVideoView.setVideoState(1);
                                mLayoutVideoView.setLoading(ResourceUtil.getLocalizedString("class_mode_audio"));
                            }
                        } else {
                            if (mLayoutVideoView != null) {
                                mLayoutVideoView.setVideoState(0);
                                mLayoutVideoView.setLoading(mClassMgr.getClassState().isTeacherOnline() ? ResourceUtil.getLocalizedString("common_loading") : ResourceUtil.getLocalizedString("class_tch_not_enter"));
                            }
                        }
                        break;
                }
                break;
            case 20008:
                // The data must be a Long. Zero ends answering: toast, analytics event and the
                // dialog closed. Otherwise tmpId becomes the dialog's question id and the parsed
                // userId (0 if unparseable) its page.
                long tmpId = (Long) evt.data; // 答题器ID
                if (tmpId == 0) {
                    PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("class_answer_end"));
                    DataCollect.onAppEvent(getApplicationContext(), "Class_system_message_answer_ended");
                    closeQuestionDlg();
                } else {
                    String questionIdStr = evt.userId;
                    long quesId = ScoreUtils.parseLongOrDefault(questionIdStr, 0L);
                    showQuestion(tmpId, quesId);
                }
                break;
        }
    }

    /**
     * 音视频SDK事件: 老师声音、老师视频、本地摄像头预览
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent evt) {
        // Handles SDK commands: 10004 teacher volume, 10005 and 10006 teacher view attach and
        // clear, 1008 and 10009 local camera preview start and stop.
        switch (evt.cmd) {
            case 10004: { //老师声音动画
                int volumn = (Integer) evt.data;

                // Volume is scaled by 10, so any volume of 1 or more counts as speaking. Example:
                // 3 gives 30, and only 0 or less falls under 5. The animation is only updated when
                // mTeaSpeaking flips, not on every level. It is cleared once the level falls
                // under 5.
                int percent = volumn * 10;
                // For example, levels 0, 3, 4 and then 0 update the animation only twice: to 30 on
                // the first non-zero level and back to 0 at the end.
                if (percent < 5) {
                    if (mTeaSpeaking) {
                        mTeaSpeaking = false;
                        if (mLayoutVideoView != null) {
                            mLayoutVideoView.updateVoiceAnimation(0);
                        }
                    }
                } else {
                    if (!mTeaSpeaking) {
                        mTeaSpeaking = true;
                        if (mLayoutVideoView != null) {
                            mLayoutVideoView.updateVoiceAnimation(percent);
                        }
                    }
                }
            }
            break;
            case 10005:
                // The SDK supplies the teacher's rendered View in evt.data. It is attached to, or
                // cleared from, the small window when one exists.
                if (mLayoutVideoView != null) {
                    mLayoutVideoView.setTeacherView((View) evt.data);
                }
                break;
            case 10006:
                if (mLayoutVideoView != null) {
                    mLayoutVideoView.clearTeacherView((View) evt.data);
                }
                break;
            case 1008: {
                // The local user's wall view is looked up under GlobalParams.lastMessage. A
                // SurfaceView preview is set as a media overlay so its surface draws above other
                // video surfaces. Data that is not a SurfaceView passes null to setCustomView, and
                // nothing is attached when the user has no wall view.
                View v = mVideoMap.get(GlobalParams.lastMessage);
                SurfaceView cameraView = null;
                if (evt.data instanceof SurfaceView) {
                    cameraView = (SurfaceView) evt.data;
                    cameraView.setZOrderMediaOverlay(true);
                }
                if (v instanceof MultiClassVideoView) {
                    ((MultiClassVideoView) v).setCustomView(cameraView);
                }
                AppLog.info("TYPE_VIDEO Camera_Preview_Start v=" + v + ", cameraView=" + cameraView);
            }
            break;
            case 10009: {
                // Stopping the preview passes the old view to clearCustomView on the local user's
                // wall view, if that view is a MultiClassVideoView.
                View videoView = (View) evt.data;
                View closeView = mVideoMap.get(GlobalParams.lastMessage);
                if (closeView instanceof MultiClassVideoView) {
                    ((MultiClassVideoView) closeView).clearCustomView(videoView);
                }
                AppLog.info("TYPE_VIDEO Camera_Preview_Stop closeView=" + closeView + ", cameraView=" + videoView);
            }
            break;
        }
    }

    /**
     * 处理H5相关事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage evt) {
        // Every H5 event is logged with its data serialized to JSON before dispatch.
        AppLog.info("onH5Event event.cmd=" + evt.cmd + ", data=" + JsonHelper.toJsonString(evt.data));
        switch (evt.cmd) {
            case 20016: {
                Bundle bd = (Bundle) evt.data;
                int type = bd.getInt("key");
                String str = bd.getString("value");
                // 1317 restores the SyvoTix panel from the bundle. 1314 carries the course area in
                // dp, which is converted to px before it is passed on.
                if (type == 1317) {
                    // The panel gets the course from the current class detail before its state is
                    // restored, and its container comes from whichever fragment is active.
                    createSyvoTixH5Controller();
                    mSyvoTixH5Controller.setCourse(CourseBean.parseData(mClassBean));
                    mSyvoTixH5Controller.restoreState(bd);
                } else if (type == 1314) {
                    AppLog.info("MSG_H5_COURSE_AREA");
                    // A value that does not parse to an object ends handling. For example, a width
                    // of 300 at density 2 becomes 600 px before the area reaches the wall
                    // controller.
                    JSONObject obj = JSON.parseObject(str);
                    if (obj == null) {
                        return;
                    }
                    int introWidth = obj.getIntValue("width");
                    int introHeight = obj.getIntValue("height");
                    int introPX = obj.getIntValue("pX");
                    int introPY = obj.getIntValue("pY");
                    introWidth = ScreenUtils.dipToPx(introWidth);
                    introHeight = ScreenUtils.dipToPx(introHeight);
                    introPX = ScreenUtils.dipToPx(introPX);
                    introPY = ScreenUtils.dipToPx(introPY);
                    mVideoController.onTextBookLoaded(introWidth, introHeight, introPX, introPY);
                }
            }
            break;
            case 30005:
                // Removal is skipped when no panel was ever created.
                if (mSyvoTixH5Controller == null) {
                    return;
                }
                mSyvoTixH5Controller.removeFragment();
                break;
        }
    }

    /**
     * Leaves without releasing the class manager itself; onDestroy does that after finish. Only
     * String data is shown as a toast.
     */
    private void forceLeave(Object data) {
        PdfCacheHelper.clearCache(this);
        if (data instanceof String) {
            PromptManager.showToast((String) data);
        }
        finish();
    }

    /**
     * 处理老师视频开关与课件事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(ClassEvent event) {
        // Cmd 1 and 2 show and hide the teacher window. Cmd 3 handles a courseware page and moves
        // the window. Cmd 4 sets the wall rectangle from the courseware area.
        switch (event.cmd) {
            case 1:
                openVideo(event.userId, true);
                break;
            case 2: // 关闭老师视频
                openVideo(event.userId, false);
                break;
            case 3: {
                // The event is stored before the network check, so fullScreen can post it again
                // even when this handler stops early. Only when GlobalParams.networkType equals 1
                // does it go on to resize anything.
                mPdfEvent = event;
                PdfPageInfo info = (PdfPageInfo) event.data;
                if (GlobalParams.networkType != 1) {
                    return;
                }
                int textBookWidth = info.width;
                int textBookHeight = info.height;
                // Resizes the wall to the active fragment's PDF container. The page size is still
                // used below for the window position.
                onTextBookLoaded(textBookWidth, textBookHeight);

                if (isFull) {
                    return;
                }
                if (mLayoutVideoView == null) {
                    return;
                }
                // 移动老师头像位置
                int number1 = (int) ((textBookHeight * 1.0f / textBookWidth) * AppDeviceInfo.screenShortSide);
                // The page height scaled to the screen's short side decides the window top. For
                // example, a 1024×768 page on a 1080 short side gives 810. If 810 plus the window
                // height exceeds the long side, the window is pinned to the bottom; otherwise it
                // goes 53dp below 810.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLayoutVideoView.getLayoutParams();
                if (number1 + ClassConf.VIDEO_WINDOW_HEIGHT > AppDeviceInfo.screenLongSide) {
                    params.topMargin = (int) AppDeviceInfo.screenLongSide - ClassConf.VIDEO_WINDOW_HEIGHT;
                } else {
                    params.topMargin = number1 + ScreenUtils.dipToPx(50.0F) + ScreenUtils.dipToPx(3.0F);
                }
                mLayoutVideoView.setLayoutParams(params);
            }
            break;
            // 课件区域坐标与尺寸
            case 4:
            {
                // Only int arrays are used. Four values give size and offset; two give size at
                // offset 0,0; any other length is ignored. For example, [800, 600, 40, 120] allows
                // wall videos from x 40 to 840 and from y 120 to 720.
                Object objData = event.data;
                if (objData instanceof int[]) {
                    int[] arrData = (int[]) objData;
                    if (arrData.length >= 4) {
                        // 传递：课件显示宽度、课件显示高度、偏移量X、偏移量Y
                        int contentWidth = arrData[0];
                        int contentHeight = arrData[1];
                        int offsetX = arrData[2];
                        int offsetY = arrData[3];
                        // 更新视频墙区域
                        mVideoWidthRangeMax = contentWidth;
                        // Offsets are stored for the clamping in onVideoUp, and the controller
                        // gets the same rectangle.
                        mVideoHeightRangeMax = contentHeight;
                        mMaterialX = offsetX;
                        mMaterialY = offsetY;
                        LevelLogger.logInfo("OpenClassActivity", "更新视频上墙区域: PDF=" + contentWidth + "x" + contentHeight + ", 偏移=(" + offsetX + "," + offsetY + ")");
                        mVideoController.onTextBookLoaded(contentWidth, contentHeight, offsetX, offsetY);
                    } else if (arrData.length >= 2) {
                        int contentWidth = arrData[0];
                        int contentHeight = arrData[1];
                        // 更新视频墙区域
                        mVideoWidthRangeMax = contentWidth;
                        mVideoHeightRangeMax = contentHeight;
                        mMaterialX = 0;
                        mMaterialY = 0;
                        mVideoController.onTextBookLoaded(contentWidth, contentHeight, 0, 0);
                    }
                }
            }
            break;
        }
    }

    /**
     * 打开或关闭老师视频
     *
     * @param startVideo，false为关闭
     */
    private void openVideo(String uid, boolean startVideo) {
        // When the config forbids teacher video, only a toast is shown and the showing flag is
        // left alone. Otherwise the flag is recorded even when no window exists yet.
        if (!mClassMgr.getClassConf().isCanShowTeaVideo()) {
            PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("class_tch_video_close"));
            return;
        }
        mClassMgr.getClassState().setVideoShowing(startVideo);
        if (mLayoutVideoView == null) {
            return;
        }
        if (startVideo) {
            // 显示老师头像
            mLayoutVideoView.setVisibility(View.VISIBLE);
        } else {
            mLayoutVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * 课件加载完成
     */
    private void onTextBookLoaded(int textBookWidth, int textBookHeight) {
        // The wall takes the full PDF container of the active fragment at offset 0,0. This method
        // does not touch the stored wall bounds or mMaterialX and mMaterialY.
        int parentWidth, parentHeight;
        if (isFull) {
            parentWidth = ((ClassRoomFragmet) fragments[1]).getPDFContainerWidth();
            parentHeight = ((ClassRoomFragmet) fragments[1]).getPDFContainerHeight();
        } else {
            parentWidth = ((OpenClassFragment) fragments[0]).getPDFContainerWidth();
            parentHeight = ((OpenClassFragment) fragments[0]).getPDFContainerHeight();
        }
        mVideoController.onTextBookLoaded(parentWidth, parentHeight, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the instrumentation, then uses the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 网络断开
     */
    @Override
    protected void onNetConnectBreak(long delayTime) {
        // On a network break all active wall videos are hidden, TalkClassEvent 20012 is posted to
        // every subscriber and the teacher is marked offline. The cached video event is dropped so
        // fullScreen will not hide videos again.
        super.onNetConnectBreak(delayTime);
        // 隐藏所有学生视频
        mVideoController.hideActiveVideos();
        EventBus.getDefault().post(new TalkClassEvent(20012, 0));
        mClassMgr.onTeacherJoined();
        //重置老师状态
        mClassMgr.getClassState().setTeacherOnline(false);
        ClassEventCache.videoEvent = null;
        onNetException();
    }

    private void onNetException() {
        //断线后移除大屏视频与屏幕共享
        if (ClassEventCache.largeVideoEvent != null) {
            // Each cached large-video or share event removes its user's item from the controller,
            // which can lead to onLargeVideoDown. Both cache fields are cleared whether or not
            // they were set.
            if (mLargeVideoController != null) {
                mLargeVideoController.removeItem(ClassEventCache.largeVideoEvent.userId);
            }
        }
        ClassEventCache.largeVideoEvent = null;

        if (ClassEventCache.shareEvent != null) {
            if (mLargeVideoController != null) {
                mLargeVideoController.removeItem(ClassEventCache.shareEvent.userId);
            }
        }
        ClassEventCache.shareEvent = null;
    }

    /**
     * 返回键: 先弹出回退栈, 全屏时收起聊天框或退出全屏
     */
    @Override
    public void onBackPressed() {
        // Order matters: a fragment back stack is popped first. In full screen, an open chat is
        // closed before full screen is left. Only in portrait does back reach the default
        // handling.
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        if (isFull) { // 全屏状态
            if (mOpenClassMsgView != null && mOpenClassMsgView.isAttached()) { // 聊天界面
                mOpenClassMsgView.slideOutAndRemove();
            } else {
                fullScreen(false);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Root view set in initView. enterChat uses it as the chat host.
     */
    public ViewGroup getContentView() {
        return mContentView;
    }

    @Override
    public void fullScreen(boolean full) {
        // Wall and large videos are taken down while isFull still names the old fragment, so their
        // views are removed from the fragment that holds them.
        if (ClassEventCache.videoEvent != null) {
            mVideoController.hideAllVideos();
        }
        if (ClassEventCache.largeVideoEvent != null || ClassEventCache.shareEvent != null) {
            mLargeVideoController.dispatchDownAll();
        }

        isFull = full;
        Fragment[] fragments1 = fragments;
        OpenClassFragment largePdfFragment = (OpenClassFragment) fragments1[0];
        ClassRoomFragmet pdfFragment = (ClassRoomFragmet) fragments1[1];
        if (full) {
            // In full screen the landscape height is the portrait screen width, and the width is
            // the real display height, system bars included. Back in portrait the height is the
            // portrait container's current height and the width is the screen width.
            mVideoHeightRangeMax = ScreenUtils.getScreenWidth(this);
        } else {
            mVideoHeightRangeMax = largePdfFragment.getLayoutPdfContainer().getHeight();
        }

        if (full) {
            mVideoWidthRangeMax = ScreenUtils.getRealHeight(OpenClassActivity.this);
        } else {
            mVideoWidthRangeMax = ScreenUtils.getScreenWidth(OpenClassActivity.this);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // isFull already holds the new state here, so this takes the panel out of the fragment
        // being left. addSyvoTixH5 later picks the new one.
        removeSyvoTixH5();
        if (full) {
            // The landscape orientation request also triggers onConfigurationChanged, which sets
            // the window's fullscreen flag.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (mClassMgr.getClassConf() != null) {
                // 老师头像显示
                if (mClassMgr.getClassConf().isCanShowTeaVideo()) {
                    if (mLayoutVideoView != null) {
                        // The window's horizontal and top rules are cleared and it is pinned
                        // top-right with zero margins. The portrait branch instead pins it
                        // top-end.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutVideoView.getLayoutParams();
                        params.removeRule(RelativeLayout.ALIGN_PARENT_START);
                        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.setMargins(0, 0, 0, 0);
                        params.setMarginStart(0);
                        params.setMarginEnd(0);
                        mLayoutVideoView.setLayoutParams(params);
                    }
                }
            }

            // The full-screen fragment receives the URL list each time. Once added, it is shown
            // and asked to loadData; the first time it is added under the tag initParam looks for.
            ft.hide(largePdfFragment);
            Bundle args = new Bundle();
            args.putStringArrayList("downloadUrls", pdfUrls);
            pdfFragment.setArguments(args);
            if (pdfFragment.isAdded()) {
                pdfFragment.loadData();
                ft.show(pdfFragment);
            } else {
                ft.add(R.id.root_openclass, pdfFragment, ClassRoomFragmet.class.getSimpleName());
            }

            ft.commitAllowingStateLoss();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // The full-screen fragment is hidden and the portrait one shown, or added again if it
            // is missing.
            ft.hide(pdfFragment);
            if (largePdfFragment.isAdded()) {
                ft.show(largePdfFragment);
            } else {
                ft.add(R.id.root_openclass, largePdfFragment, OpenClassFragment.class.getSimpleName());
            }

            ft.commitAllowingStateLoss();
            if (mClassMgr.getClassConf() != null) {
                // 老师头像显示
                if (mClassMgr.getClassConf().isCanShowTeaVideo()) {
                    if (mLayoutVideoView != null) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutVideoView.getLayoutParams();
                        params.removeRule(RelativeLayout.ALIGN_PARENT_START);
                        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.setMargins(0, 0, 0, 0);
                        params.setMarginStart(0);
                        params.setMarginEnd(0);
                        mLayoutVideoView.setLayoutParams(params);
                    }
                }
            }
            //先将聊天窗口页面移除
            if (mOpenClassMsgView != null && mOpenClassMsgView.isAttached()) {
                // Any open chat is removed when full screen is left.
                mOpenClassMsgView.slideOutAndRemove();
            }
        }

        // Posting sticky delivers the page event to current subscribers, including onOpenEvent
        // here, and to subscribers that register later, such as a fragment attached by the commit
        // above. Cmd 3 then resizes the wall for the new isFull.
        if (mPdfEvent != null) {
            EventBus.getDefault().postSticky(mPdfEvent);
        }
    }

    @Override
    public void enterChat() {
        // Chat needs a bound config. The chat view is built once with the appointment id and the
        // filter value 6, then reused on each entry.
        if (mClassMgr.getClassConf() == null) {
            return;
        }
        MobclickAgent.onEvent(this, "Openclassroom", "进入聊天");
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false, CourseBean.parseDataByKeyFilter(String.valueOf(mClassMgr.getClassConf().getAppointId()), 6));
        }
        mOpenClassMsgView.showInGroup(mContentView);
    }

    private void createSyvoTixH5Controller() {
        // Only one panel is created. Every call still runs addSyvoTixH5, so the panel moves into
        // the container of the active fragment.
        if (mSyvoTixH5Controller == null) {
            mSyvoTixH5Controller = new SyvoTixPanel(OpenClassActivity.this);
        }
        addSyvoTixH5();
    }

    private void addSyvoTixH5() {
        // The panel is told the mode, its area id and the container that the active fragment
        // creates for it.
        mSyvoTixH5Controller.setFullScreen(isFull);
        if (isFull) {
            mSyvoTixH5Controller.setAreaId(R.id.syvotix_h5_full_area);
            mSyvoTixH5Controller.setContainer(((ClassRoomFragmet) fragments[1]).addSyvoTixView());
        } else {
            mSyvoTixH5Controller.setAreaId(R.id.syvotix_h5_area);
            mSyvoTixH5Controller.setContainer(((OpenClassFragment) fragments[0]).addSyvoTixView());
        }
    }

    private void removeSyvoTixH5() {
        // Removes the panel view from the fragment opposite to isFull.
        if (isFull) {
            ((OpenClassFragment) fragments[0]).removeSyvoTixView();
        } else {
            ((ClassRoomFragmet) fragments[1]).removeSyvoTixView();
        }
    }

    @Override
    public ClassRoomListener getClassMgr() {
        // Gives other components the same class manager this activity uses.
        return mClassMgr;
    }

    private void showQuestion(final long questionId, final long questionPage) {
        MobclickAgent.onEvent(getApplicationContext(), "Answer", "答题弹框弹出");
        // One dialog is created and reused, and each call only updates its ids. In the listener a
        // question id of 0 is ignored, a negative option is logged as giving up, and any other
        // option is reported as onProgressUpdated(page, id, option).
        if (mQuestionDlg == null) {
            mQuestionDlg = new QuestionDialog(OpenClassActivity.this, new QuestionDialog.AnswerListener() {

                @Override
                public void onAnswer(long qId, long qPage, int option) {
                    if (qId == 0) {
                        return;
                    }
                    if (option < 0) {
                        MobclickAgent.onEvent(getApplicationContext(), "Answer", "放弃选择");
                        return;
                    }
                    MobclickAgent.onEvent(getApplicationContext(), "Answer", "选择某个答案");
                    mClassMgr.onProgressUpdated(qPage, qId, option);
                }
            });
        }
        mQuestionDlg.setIds(questionId, questionPage);
        mQuestionDlg.show();
    }

    private void closeQuestionDlg() {
        // Any exception from dismiss is swallowed, so closing the dialog cannot stop the event
        // handler that calls it.
        if (mQuestionDlg == null) {
            return;
        }
        try {
            mQuestionDlg.dismiss();
        } catch (Exception e) {
        }
    }

    private boolean isQuestionShowing() {
        if (mQuestionDlg != null && mQuestionDlg.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        // The instrumentation calls bracket the resume.
        NBSAppInstrumentation.activityResumeBeginIns(OpenClassActivity.this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        // ClassEventCache fields are static and would outlive this activity, so they are cleared
        // here. The socket room is left with "aout" only if a config was bound, then the manager
        // is released. The listeners registered in onCreate, initParam and initView are removed.
        super.onDestroy();
        // Resets the camera orientation that onConfigurationChanged keeps updated.
        BlitzSdkProxy.cameraDisplayOrientation = -1;
        ClassEventCache.videoEvent = null;
        ClassEventCache.largeVideoEvent = null;
        ClassEventCache.shareEvent = null;
        mVideoController.removeListener(mVideoCallBack);
        ClassConf conf = mClassMgr.getClassConf();
        if (conf != null) {
            mCrvm.enterRoom(String.valueOf(conf.buildSocketClassId()), "aout", conf.getClassTypeId());
        }
        mClassMgr.releaseClass();

        mLargeVideoController.removeListener(mLargeCallback);

        ShapeManager.getInstance().clear();
        ShareHelper.release2(OpenClassActivity.this);
        TypeChangeNotifier.getInstance().removeListener(mCallback);
        mLargeUserId = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The camera orientation is recomputed before super runs. Landscape adds the window
        // fullscreen flag and portrait removes it, following the orientation requested in
        // fullScreen.
        BlitzSdkProxy.cameraDisplayOrientation = CameraUtils.getCameraDisplayOrientation(this);
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * 视频上墙
     */
    private final Map<String, View> mVideoMap = new HashMap<>();
    /**
     * mVideoMap, declared just above, maps user ids to views on the wall or in the large area, and
     * both callbacks share it. This wall listener is registered in initView and removed in
     * onDestroy.
     */
    private final VideoController.VideoListener mVideoCallBack = new VideoController.VideoListener() {

        @Override
        public void onVideoUp(String userId) {
            // The controller supplies size and position. A view already in the map is moved, with
            // its position clamped into the wall rectangle.
            VideoController.VideoItem info = mVideoController.getVideo(userId);
            AppLog.info("TYPE_VIDEO onVideoUp userId=" + userId + ", info=" + JsonHelper.toJsonString(info));
            if (info == null) {
                return;
            }
            if (mVideoMap.containsKey(userId)) {
                View video = mVideoMap.get(userId);
                if (video == null) {
                    return;
                }

                // ✅ 检查并修复越界位置
                int maxRight = mMaterialX + mVideoWidthRangeMax;
                // For example, with mMaterialX 40 and width 800, maxRight is 840, and localX 700
                // with width 200 becomes 640. A 900-wide video first gets -60 and is then raised
                // to 40, so the left edge wins and the view runs past the right side.
                int maxBottom = mMaterialY + mVideoHeightRangeMax;

                // ✅ 记录异常
                if (info.localVideoWidth > mVideoWidthRangeMax || info.localVideoHeight > mVideoHeightRangeMax) {
                    LevelLogger.logWarn("OpenClassActivity", "警告: 视频尺寸(" + info.localVideoWidth + "x" + info.localVideoHeight + ")超出PDF区域(" + mVideoWidthRangeMax + "x" + mVideoHeightRangeMax + ")");
                }

                // ✅ 修复位置越界（值跳到边缘）
                if (info.localX + info.localVideoWidth > maxRight) {
                    info.localX = maxRight - info.localVideoWidth;
                }
                if (info.localY + info.localVideoHeight > maxBottom) {
                    info.localY = maxBottom - info.localVideoHeight;
                }

                // ✅ 确保位置不小于偏移量
                if (info.localX < mMaterialX) {
                    info.localX = mMaterialX;
                }
                if (info.localY < mMaterialY) {
                    info.localY = mMaterialY;
                }

                // The clamped position is written back into the controller's item, so later reads
                // of info see it. The existing params object is changed and reapplied.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video.getLayoutParams();
                params.width = info.localVideoWidth;
                params.height = info.localVideoHeight;
                params.topMargin = info.localY;
                params.leftMargin = info.localX;
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                video.setLayoutParams(params);

                LevelLogger.logInfo("OpenClassActivity", "更新视频位置: " + userId + ", 位置=(" + info.localX + "," + info.localY + "), 尺寸=" + info.localVideoWidth + "x" + info.localVideoHeight);
            } else {
                // A new user gets a fresh view from startWall, placed at the controller's position
                // without clamping, and it goes into the active fragment.
                View video = startWall(userId);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(info.localVideoWidth, info.localVideoHeight);
                params.leftMargin = info.localX;
                params.topMargin = info.localY;
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                video.setLayoutParams(params);

                addVideoView(video);
                LevelLogger.logInfo("OpenClassActivity", "创建视频View: " + userId + ", 位置=(" + info.localX + "," + info.localY + "), 尺寸=" + info.localVideoWidth + "x" + info.localVideoHeight);
            }
        }

        /**
         * 视频下墙
         */
        @Override
        public void onVideoDown(String userId) {
            // For users other than the local and teacher ones, endWall already detaches the view
            // and drops the map entry, so the lookup finds nothing and the null check skips
            // removal.
            endWall(userId);
            View video = mVideoMap.get(userId);
            if (video != null) {
                removeVideoView(video);
            }
            mVideoMap.remove(userId);
        }
    };

    private void removeVideoView(View view) {
        // The view is removed from the fragment that isFull names at the time of the call.
        if (isFull) {
            ((ClassRoomFragmet) fragments[1]).removeVideoView(view);
        } else {
            ((OpenClassFragment) fragments[0]).removeVideoView(view);
        }
    }

    private void addVideoView(View view) {
        // The view is added to the fragment that isFull currently names, matching removeVideoView.
        if (isFull) {
            ((ClassRoomFragmet) fragments[1]).addVideoView(view);
        } else {
            ((OpenClassFragment) fragments[0]).addVideoView(view);
        }
    }

    public View startWall(String userId) {
        // 上墙
        View videoView = null;
        // The local user (GlobalParams.lastMessage) is reported with onMessageSent, and the
        // camera-switch button follows the auto-rotation config. Teacher ids get no view and
        // return null. Any other user's view is stored and reported with onChatMessage.
        if (TextUtils.equals(userId, GlobalParams.lastMessage)) {
            mClassMgr.onMessageSent();
            MultiClassVideoView video = findVideoView(userId);
            boolean autoCam = AppConfig.getAutoRotationCameraSwitch();
            video.setSwitchCameraAngleVisible(autoCam);
            videoView = video;
            mVideoMap.put(userId, videoView);
        } else if (BlitzRole.isTeacherUid(userId)) {
            // 老师不需要上墙

        } else {
            MultiClassVideoView video = findVideoView(userId);
            videoView = video;
            mVideoMap.put(userId, videoView);
            mClassMgr.onChatMessage(userId);
        }

        return videoView;
    }

    public void endWall(String userId) {
        // 下墙
        if (TextUtils.equals(userId, GlobalParams.lastMessage)) {
            // Local user: only onScreenShareStopped is called, and the map entry stays for
            // onVideoDown to remove. Teacher: nothing. Others: the preview is cleared, the view is
            // detached, onErrorReceived is called and the map entry dropped.
            mClassMgr.onScreenShareStopped();
        } else if (BlitzRole.isTeacherUid(userId)) {
            // 老师不需要下墙
        } else {
            View video = mVideoMap.get(userId);
            if (video instanceof MultiClassVideoView) {
                MultiClassVideoView video_advanced = (MultiClassVideoView) video;
                video_advanced.clearCustomView(null);

                ViewParent parent = video_advanced.getParent();
                ViewGroup parent_group = (ViewGroup) parent;
                if (parent_group != null) {
                    parent_group.removeView(video_advanced);
                }
                mClassMgr.onErrorReceived(userId);
            }
            mVideoMap.remove(userId);
        }
    }


    private MultiClassVideoView findVideoView(String userId) {
        // Each call inflates a new view with no parent, so it has no layout params until the
        // caller sets some. The user id is stored as its tag.
        MultiClassVideoView videoView = (MultiClassVideoView) LayoutInflater.from(this).inflate(R.layout.view_video_multi_class, null);
        videoView.setStarVisible(false);
        videoView.setCloseVisible(true);
        videoView.setCanOpenCamera(true);
        videoView.setTag(userId);
        videoView.setCallback(new MultiClassVideoView.ActionCallback() {

            @Override
            public void onSwitchCameraClick() {
                super.onSwitchCameraClick();
                mClassMgr.onNetworkRecovered();
            }

            @Override
            public void onCloseClick() {
                // Closing marks isCloseSelf, so a view created later also starts in the closed
                // state until the open-camera click clears it.
                super.onCloseClick();
                isCloseSelf = true;
                videoView.setLoading(getRString("class_click_open_video"));
                mClassMgr.onScreenShareStopped();
            }

            @Override
            public void onOpenCameraClick() {
                super.onOpenCameraClick();
                isCloseSelf = false;
                mClassMgr.onMessageSent();
            }
        });
        // A new view starts closed, with the prompt and onScreenShareStopped, if the camera was
        // closed by hand. Otherwise onMessageSent is called.
        if (isCloseSelf) {
            videoView.setLoading(getRString("class_click_open_video"));
            mClassMgr.onScreenShareStopped();
        } else {
            mClassMgr.onMessageSent();
        }

        return videoView;
    }

    private final LargeVideoController.LargeVideoListener mLargeCallback = new LargeVideoController.LargeVideoListener() {

        @Override
        public void onLargeVideoUp(String userId, LargeVideoController.LargeVideoItem info) {
            // When a screen share is cached, the size is 4:3 from the item's height: a height of
            // 600 gives a width of 800, centered. Otherwise the item's width, height and margins
            // are used.
            if (info == null) {
                return;
            }
            mIsLargeVideoShow = true;
            if (mVideoMap.containsKey(userId)) {
                View video = mVideoMap.get(userId);
                if (video == null) {
                    return;
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video.getLayoutParams();
                if (ClassEventCache.shareEvent != null) {
                    params.width = info.height * 4 / 3;
                    params.height = info.height;
                } else {
                    params.width = info.width;
                    params.height = info.height;
                    params.leftMargin = info.left;
                    params.topMargin = info.top;
                }
                video.setLayoutParams(params);
            } else {
                // The first enlargement takes the teacher's video view from the small window and
                // records it under this user id. It needs mLayoutLargeVideo, which videoLarge
                // sets.
                View video = null;
                if (mLayoutVideoView != null) {
                    video = mLayoutVideoView.getTeacVideoView();
                }
                if (video == null) {
                    return;
                }
                mVideoMap.put(userId, video);
                RelativeLayout.LayoutParams params;
                if (ClassEventCache.shareEvent != null) {
                    params = new RelativeLayout.LayoutParams(info.height * 4 / 3, info.height);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);

                    // For a share, the dimming background is added before the video, so the video
                    // draws on top of it.
                    mShareBGView = new View(OpenClassActivity.this);
                    RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    mShareBGView.setBackgroundColor(getResources().getColor(R.color.black_80000000));
                    mShareBGView.setLayoutParams(bgParams);
                    mLayoutLargeVideo.addView(mShareBGView);
                } else {
                    params = new RelativeLayout.LayoutParams(info.width, info.height);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params.leftMargin = info.left;
                    params.topMargin = info.top;
                }
                video.setLayoutParams(params);
                mLayoutLargeVideo.addView(video);
            }
            // Hides the small window and tells the active fragment.
            whenLargeVideoShow();
        }

        @Override
        public void onLargeVideoDown(String userId, LargeVideoController.LargeVideoItem info) {
            // Nothing happens unless both layouts exist. The teacher view is first handed back to
            // the small window, then removed from the large area and the map, and the small window
            // is shown again.
            if (info == null || mLayoutLargeVideo == null || mLayoutVideoView == null) {
                return;
            }
            mIsLargeVideoShow = false;
            mLayoutVideoView.addTeacherVideoView();
            mLayoutLargeVideo.removeView(mVideoMap.get(userId));
            mVideoMap.remove(userId);
            whenLargeVideoHide();
        }
    };

    private void videoLarge(String userId) {
        //老师视频放大显示到课件区域
        mLayoutLargeVideo = isFull ? ((ClassRoomFragmet) fragments[1]).getLayoutPdf() : ((OpenClassFragment) fragments[0]).getLayoutPdf();
        // The large area is the PDF layout of the active fragment. Its size is known only after
        // layout, so a one-time global-layout listener removes itself and then passes the measured
        // size to the controller.
        mLargeVideoController.addItem(userId);
        mLayoutLargeVideo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLayoutLargeVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mLargeVideoController.updateMaxSize(mLayoutLargeVideo.getMeasuredWidth(), mLayoutLargeVideo.getMeasuredHeight());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCControlClassRoom(TalkClassEvent evt) {
        // Cmd 1322 arms isNewOpen. Cmd 1320 is a teacher screen share and 1321 a switch to
        // large-video mode; for both, the off signal that follows an arming is only cleared from
        // the cache and then disarms the flag.
        if (null == evt) {
            return;
        }
        int cmd = evt.cmd;
        if (cmd == 1322) {
            isNewOpen = true;
        } else if (cmd == 1320) {
            // The share event is cached before its data is parsed, so empty or unparseable data
            // still leaves it cached.
            ClassEventCache.shareEvent = evt;
            String data = (String) evt.data;
            if (TextUtils.isEmpty(data)) {
                return;
            }
            TeacherScreenSharing share = JsonHelper.parseBean(data, TeacherScreenSharing.class);
            if (share == null) {
                return;
            }
            if (share.status == 1) { //开始屏幕分享
                // Status 1 puts the controller in mode 1 and enlarges the sharing user. Any other
                // status ends the share and removes the background, the item and the mode.
                mLargeVideoController.setMode(1);
                mLargeUserId = evt.userId;
                videoLarge(mLargeUserId);
            } else { //结束屏幕分享
                if (isNewOpen) {
                    ClassEventCache.shareEvent = null;
                    isNewOpen = false;
                    return;
                }
                mLargeUserId = null;
                ClassEventCache.shareEvent = null;
                if (mLayoutLargeVideo != null) {
                    mLayoutLargeVideo.removeView(mShareBGView);
                }
                mLargeVideoController.removeItem(evt.userId);
                mLargeVideoController.resetMode();
                mShareBGView = null;
            }
        } else if (cmd == 1321) { //切换大屏幕模式事件
            // The data must be a Boolean. True enlarges the user, false removes the user's item
            // unless an arming from 1322 absorbs it.
            ClassEventCache.largeVideoEvent = evt;
            if ((boolean) evt.data) {
                mLargeUserId = evt.userId;
                videoLarge(mLargeUserId);
            } else {
                if (isNewOpen) {
                    ClassEventCache.largeVideoEvent = null;
                    isNewOpen = false;
                    return;
                }
                mLargeUserId = null;
                ClassEventCache.largeVideoEvent = null;
                mLargeVideoController.removeItem(evt.userId);
            }
        }
    }

    protected boolean isLargeVideoShowing() {
        // True between onLargeVideoUp and onLargeVideoDown.
        return this.mIsLargeVideoShow;
    }

    private void whenLargeVideoHide() {
        // The active fragment is notified only when the small window exists.
        if (mLayoutVideoView == null) {
            return;
        }
        mLayoutVideoView.setVisibility(View.VISIBLE);
        if (!isFull) {
            ((OpenClassFragment) fragments[0]).whenLargeVideoHide();
        } else {
            ((ClassRoomFragmet) fragments[1]).whenLargeVideoHide();
        }
    }

    private void whenLargeVideoShow() {
        // INVISIBLE keeps the small window's layout space while the enlarged video shows.
        if (mLayoutVideoView == null) {
            return;
        }
        mLayoutVideoView.setVisibility(View.INVISIBLE);
        if (!isFull) {
            ((OpenClassFragment) fragments[0]).whenLargeVideoShow();
        } else {
            ((ClassRoomFragmet) fragments[1]).whenLargeVideoShow();
        }
    }

    @Override
    public void onStart() {
        // The instrumentation calls bracket the start.
        NBSAppInstrumentation.activityStartBeginIns(OpenClassActivity.this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before super runs.
        NBSAppInstrumentation.activityStop(OpenClassActivity.this);
        super.onStop();
    }

    @Override
    public void onRestart() {
        // The instrumentation calls bracket the restart.
        NBSAppInstrumentation.activityRestartBeginIns(OpenClassActivity.this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
