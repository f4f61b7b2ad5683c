/*
 * Runs a one-to-one live class screen. It parses the lesson JSON from the launch bundle, loads the
 * course PDFs into one reused PdfFragmet, binds a BigClassConf to mCC (a RealClassMgr that also
 * observes this activity's lifecycle) and enters the socket room. After setup, EventBus drives
 * most behaviour: ClassEvent shows or hides the video window, and every TalkClassEvent reaches
 * both onSdkEvent (video surfaces and teacher volume) and onSvcEvent (paging, chat, join and
 * leave, stars, room-control and book commands). Bottom-bar actions and view clicks use the same
 * paths; for example openVideo posts a ClassEvent that this activity receives itself. Order
 * matters: initView binds views and builds the layer before initParam uses them, and onDestroy
 * sends the leave request only when mCC holds a class config.
 */
package com.gardenor.youthclass.ui;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.pdf.PdfFragmet;
import com.gardenor.baseclass.util.SessionTimeUtil;
import com.gardenor.baseclass.view.ClassLayerView;
import com.gardenor.baseclass.view.ClassVideoView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;
import com.gardenor.youthclass.helper.EnterClassPromptHelper;
import com.gardenor.youthclass.view.ClassGuideView;
import com.gardenor.youthclass.view.TalkStarAnimView;
import com.umeng.analytics.MobclickAgent;

import event.ClassEvent;
import app.constants.LessonType;
import callback.BottomBarCallback;
import app.report.ReportInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1v1直播教室
 */
@NBSInstrumented
public final class TalkClassActivity extends BaseClassActivity implements
        View.OnClickListener {
    /**
     * Root of the 1v1 layout; it receives the side-inset listener so content stays clear of system
     * bars.
     */
    @BindView(R2.id.class_1v1_mask)
    ViewGroup mRootView;

    /**
     * Container for both video windows; its visibility follows the video-showing flag, and a
     * negative Y position marks it as packed up.
     */
    @BindView(R2.id.layout_video)
    ViewGroup mLayoutVideo;

    /**
     * Teacher avatar strip; it animates a ring while the teacher speaks and toggles the video
     * window when tapped.
     */
    @BindView(R2.id.layout_avatar)
    OpenClassAvatarView mLayoutAvatarView;

    @BindView(R2.id.tea_1v1_video)
    ClassVideoView mTeaVideoView;

    /**
     * Student's own camera view, stacked below the teacher view at full size or shrunk into a
     * corner when packed up.
     */
    @BindView(R2.id.stu_1v1_video)
    ClassVideoView mStuVideoView;

    /**
     * Shows the latest teacher chat line for five seconds; tapping it opens the chat panel.
     */
    @BindView(R2.id.fragment_class_room_snack)
    SnackView mSnackView;

    /**
     * Set from the inflated view in initView; chat, the guide and the pack-up offset are measured
     * against it.
     */
    private ViewGroup mContentView;
    /**
     * A single fragment instance for the whole screen: putPdfFragment adds it once and later calls
     * only update and show it.
     */
    private final PdfFragmet mPdfFragmet = new PdfFragmet();
    /**
     * Built with this activity for both constructor arguments; initParam adds it as a lifecycle
     * observer and onDestroy removes it.
     */
    private final ClassRoomListener mCC = new RealClassMgr(this, this);
    /**
     * Its onPrepare posts TalkClassEvent 2017 and closes this screen; command 20020 feeds it
     * status updates.
     */
    private EnterClassPromptHelper mAssignmentClassHelper;

    /**
     * Tracks whether the avatar ring is running, so the ring is switched only when the teacher's
     * state changes and not on every volume event.
     */
    private boolean mTeaSpeaking = false;
    /**
     * Star count shown in the layer; the star observer seeds it and each star reward raises it.
     */
    private int mCurrentStarNum;
    private TalkStarAnimView mTalkStarAnimView;
    /**
     * Created lazily on the first 20013 command, so the star and ding sounds never meet a null
     * player within that handler.
     */
    private SoundEffectPlayer mSoundPoolMgr = null;

    private ClassInfoItem mClassInfoBean;
    private ClassLayerView mLayoutClassLayer;
    private OpenClassMsgView mOpenClassMsgView;
    private CourseBean mCourseBean;
    /**
     * True between the start and stop room-control commands; onExitClass reads it to report an end
     * event only if control is still active.
     */
    private boolean mIsCCControllingRoom = false;
    /**
     * Taken from the parsed course detail; the room-control reports need it together with
     * mClassInfoBean and skip reporting when either is null.
     */
    private Course1v1DetailBean.CCControlRoom mCCControlRoomInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_1v1;
    }

    /**
     * Binds the views before initLayerView runs, because initLayerView sets a click listener on
     * the bound avatar view.
     */
    @Override
    public void initView(@NonNull View view) {
        super.initView(view);

        mContentView = (ViewGroup) view;
        ButterKnife.bind(this, view);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        initLayerView(view);

        // If the helper signals prepare, other components get TalkClassEvent 2017 and this
        // activity finishes; neither event handler here has a case for 2017.
        mAssignmentClassHelper = new EnterClassPromptHelper(this, 2) {
            @Override
            public void onPrepare() {
                EventBus.getDefault().post(new TalkClassEvent(2017));
                TalkClassActivity.this.finish();
            }
        };

        EdgeToEdgeUtil.applySideInsetListener(this, mRootView);
    }

    /**
     * Returns without setup when there is no bundle. Only course type 1 is parsed; any other type
     * leaves the screen without class info, PDFs or room entry. A parse failure of either JSON
     * layer also stops setup early.
     */
    @Override
    public void initParam(@NonNull Bundle bundle) {
        if (bundle == null) {
            return;
        }
        getLifecycle().addObserver(mCC);

        ((RealClassMgr) mCC).stuVideoLive.observe(this, isClose -> {
            if (isClose) {
                closeStuVideoView();
                mTeaVideoView.setLoading(ResUtils.getString("class_mode_audio"));
                DataCollect.onClickEvent(TalkClassActivity.this, "ST_USERCAMERAOFF_SUCCESS");
            } else {
                showStuVideoView();
            }
        });

        String data = bundle.getString("data");
        int courseType = bundle.getInt("key_lesson_type");
        // The mapped lesson type goes to handleEnterClass, which enters the room only for type 0.
        int lessonType = LessonType.LessonTypeMapper.toLessonType(courseType);
        if (courseType == 1) {
            mLayoutClassLayer.setUploadIssueVisible(true);
            mLayoutClassLayer.setMicLayoutVisible(false);
            mClassInfoBean = JsonHelper.parseBean(data, ClassInfoItem.class);
            if (mClassInfoBean == null) return;
            // classAllInfo holds a second JSON document nested inside the first; the course bean,
            // the room-control info and the room id all come from it.
            Course1v1DetailBean mCourse1v1DetailBean = JsonHelper.parseBean(mClassInfoBean.classAllInfo, Course1v1DetailBean.class);
            if (mCourse1v1DetailBean == null) return;
            mCourseBean = CourseBean.parseData(mCourse1v1DetailBean);
            mCCControlRoomInfo = mCourse1v1DetailBean.ccControlRoom;
            mCourse1v1DetailBean.roomId = mCourse1v1DetailBean.appointId;

            // PDFs load before the room is entered, so page commands from the socket find the
            // fragment already added.
            putPdfFragment(mClassInfoBean.pdfs);
            handleJunior(mClassInfoBean.appointId, GlobalParams.payState);
            handleEnterClass(lessonType, mClassInfoBean);
            mLayoutClassLayer.setTitle(mClassInfoBean.courseName);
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

    /**
     * Juniors get a star counter that starts at 0 and then shows the loaded value. If the loaded
     * bean is null, a default of 0 stars out of 5 is used, so the counter never stays blank. The
     * page-view event name joins the audience with the appointment id, for example
     * "Class_1v1_kids_" followed by the id.
     */
    private void handleJunior(String appointId, String payState) {
        String pvEvent;
        if (UserPrefs.isJunior()) {
            pvEvent = "Class_1v1_kids_" + appointId;
            mLayoutClassLayer.setStarCount(0);
            mCrvm.loadStar(appointId, payState);
            mCrvm.star.observe(this, bean -> {
                if (bean == null) {
                    bean = new StarBean();
                    bean.maxNum = 5;
                    bean.currentNum = 0;
                    bean.starNum = 0;
                }
                mCurrentStarNum = bean.starNum;
                mLayoutClassLayer.setStarCount(mCurrentStarNum);
            });
        } else {
            pvEvent = "Class_1v1_adult_" + appointId;
        }
        DataCollect.onPvEvent(this, pvEvent);
    }

    /**
     * Only type 0 is handled. It builds the config from the class item, marks the video as
     * showing, builds the video windows when the item allows video, asks mCrvm to enter with "ain"
     * (onDestroy sends the matching "aout"), and starts the class through mCC last, after the
     * views and room request exist.
     */
    @Override
    public void handleEnterClass(int type, Object object) {
        switch (type) {
            case 0: {
                ClassInfoItem item = (ClassInfoItem) object;
                boolean isStuVideoOpened = item.isAllowShowVideo();

                // item.isAllowShowVideo() sets the teacher-video flag, which onClassEvent later
                // checks, while student video is always enabled here; a missing or non-numeric
                // appointId becomes 0.
                ClassConf config = new BigClassConf.Builder()
                        .setAppointId(ScoreUtils.parseLongOrDefault(item.appointId, 0L))
                        .setClassTypeId(0L)
                        .setTeaVideoEnabled(isStuVideoOpened)
                        .setStuVideoEnabled(true)
                        .setTeacherId(String.valueOf(item.teacherId))
                        .setCourseName(item.courseName)
                        .setTeacherAvatar(item.teaPic)
                        .setStuAvatar(item.stuAvatar)
                        .build();

                mCC.bindClassConf(config);
                mCC.getClassState().setVideoQuality(2);

                mCC.getClassState().setVideoShowing(true);

                mLayoutAvatarView.setTeaAvatar(config.getTeacherAvatar());

                if (isStuVideoOpened) {
                    initVideo(true);
                    initSelfVideo(true);
                    if (mLayoutClassLayer != null) {
                        mLayoutClassLayer.setVideoShowing(true);
                    }
                }

                mCrvm.enterRoom(String.valueOf(config.buildSocketClassId()),
                        "ain", config.getClassTypeId());
                // The login result only supplies mSupportUrl, which the feedback action uses to
                // pick between the H5 and the native dialog.
                mCrvm.loginRoom.observe(this, center -> {
                    if (center == null) return;
                    mSupportUrl = center.supportUrl;
                });

                mCC.startClass();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Types 0, 4, 13 and 14 all release the class in the same way; other types are ignored.
     */
    @Override
    public void handleLogOutClass(int type, Object object) {
        switch (type) {
            case 0:
            case 4:
            case 13:
            case 14: {
                mCC.releaseClass();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 初始化浮层事件
     */
    private void initLayerView(View view) {
        // The layer's action codes map to paging, back, screen sync, video toggle, chat (10) and
        // feedback (9).
        mLayoutClassLayer = new ClassLayerView(this);
        mLayoutClassLayer.setCallback(new BottomBarCallback() {
            @Override
            public void onAction(int type) {
            switch (type) {
                case 0: {// 向左翻页
                    mPdfFragmet.moveToLast(true);
                    break;
                }
                case 1: {// 向右翻页
                    mPdfFragmet.moveToNext(true);
                    break;
                }
                case 3: {// 返回
                    onBackPressed();
                    break;
                }
                case 5: {// 同步屏幕
                    mPdfFragmet.moveToCurrent();
                    break;
                }
                case 6: {// 打开视频
                    openVideo();
                    break;
                }
                case 10: {
                    enterChat();
                    break;
                }
                case 9: {
                    // Feedback needs the network: without it a toast is shown. With an empty
                    // support URL the native dialog opens, otherwise the H5 dialog loads that URL;
                    // only a dialog opened this way is counted in the analytics event.
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        PromptManager.showToast(getRString("net_error_again"));
                    } else {
                        if (TextUtils.isEmpty(mSupportUrl)) {
                            new ClassFeedbackDialog(TalkClassActivity.this).show();
                        } else {
                            new UploadIssueH5Dialog(TalkClassActivity.this, mSupportUrl).show();
                        }
                        MobclickAgent.onEvent(getApplicationContext(), "classfeedback", "入口点击量");
                    }
                    break;
                }
                default:
                    break;
            }
            }
        });
        mLayoutClassLayer.attachTo((ViewGroup) view);
        // The instrumentation enter and exit calls bracket the handler so the tap is recorded
        // around openVideo.
        mLayoutAvatarView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            openVideo();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * 初始化视频
     */
    private void initVideo(boolean show) {
        // With show false the whole video container is just hidden and no callbacks are attached,
        // so pack-up and close handlers exist only after a call with true.
        if (!show) {
            mLayoutVideo.setVisibility(View.GONE);
            return;
        }
        mLayoutVideo.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams params = mLayoutVideo.getLayoutParams();
        // The container and the teacher view share one width, so the teacher view fills the
        // container horizontally.
        int width = params.width = ClassConf.VIDEO_WINDOW_WIDTH;
        mLayoutVideo.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = mTeaVideoView.getLayoutParams();
        params2.width = width;
        params2.height = ClassConf.VIDEO_WINDOW_HEIGHT;
        mTeaVideoView.setLayoutParams(params2);

        mTeaVideoView.setCallback(new ClassVideoView.ClassVideoListener() {
            @Override
            public void onPackUp() {
                // Pack-up runs only from the normal position; a negative X or Y means the window
                // is already moved off-screen. It re-anchors the container to the top right with
                // leftMargin equal to content width minus window width, for example 1000 minus 300
                // gives 700, then animates it right by VIDEO_WINDOW_WIDTH_ZOOM and up by
                // VIDEO_WINDOW_HEIGHT_ZOOM, leaving the window partly off-screen.
                super.onPackUp();
                float x = mLayoutVideo.getX();
                float y = mLayoutVideo.getY();
                if (x < 0 || y < 0) {
                    return;
                }

                // 动画移动
                float fromX = mLayoutVideo.getX();
                float fromY = mLayoutVideo.getY();
                int rightMargin = mContentView.getWidth() - ClassConf.VIDEO_WINDOW_WIDTH;

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        mLayoutVideo.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.topMargin = 0;
                params.leftMargin = rightMargin;
                mLayoutVideo.setLayoutParams(params);

                float toX = rightMargin + ClassConf.VIDEO_WINDOW_WIDTH_ZOOM;
                float toY = 0 - ClassConf.VIDEO_WINDOW_HEIGHT_ZOOM;
                ClassVideoView.animateMove(mLayoutVideo, fromX, toX, fromY, toY);
            }

            @Override
            public void onClose() {
                // Closing clears the showing flag first so a later openVideo posts type 1 to show
                // the window again, and the layer button follows the same state.
                mCC.getClassState().setVideoShowing(false);
                mLayoutVideo.setVisibility(View.GONE);
                mCC.onClassEnd();

                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
            }

            @Override
            public void onCameraSwitch() {
                super.onCameraSwitch();
                // The manager is told only when video is available, but the student view is shown
                // and the camera tap is recorded either way.
                if (mCC.isVideoAvailable()) {
                    mCC.onHomeworkSubmitted();
                    DataCollect.onClickEvent(TalkClassActivity.this, "CK_CAMERAON__USERFMANUAL");
                }
                showStuVideoView();
                clickCameraDataCollect("1");
            }
        });

        // A tap undoes the pack-up animation only while the container sits above the top edge
        // (negative Y), by moving it back by the same zoom offsets; otherwise the tap does
        // nothing.
        mTeaVideoView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            float x = mLayoutVideo.getX();
            float y = mLayoutVideo.getY();
            if (y >= 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // 动画移动
            float fromX = x;
            float fromY = y;
            float toX = fromX - ClassConf.VIDEO_WINDOW_WIDTH_ZOOM;
            float toY = fromY + ClassConf.VIDEO_WINDOW_HEIGHT_ZOOM;
            ClassVideoView.animateMove(mLayoutVideo, fromX, toX, fromY, toY);
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * 关闭学生端视频
     */
    private void closeStuVideoView() {
        // Camera-off state: the teacher window gets its pack-up and camera buttons back so the
        // user can turn the camera on again.
        mTeaVideoView.setPackUpVisible(true);
        mTeaVideoView.setCameraVisible(true);
        mStuVideoView.setVisibility(View.GONE);
    }

    /**
     * 开始播放学生端
     */
    private void showStuVideoView() {
        // Order of the two teacher-button updates does not matter; both are hidden once the
        // student view is visible.
        mTeaVideoView.setCameraVisible(false);
        mStuVideoView.setVisibility(View.VISIBLE);
        mCC.onClassResumed();
        mTeaVideoView.setPackUpVisible(false);
    }

    /**
     * 初始化自己的视频
     */
    private void initSelfVideo(boolean show) {
        // With show false the teacher window keeps its pack-up button and the camera button is
        // hidden. The full setup below attaches the student-view callbacks and its tap-to-restore
        // listener.
        if (!show) {
            mStuVideoView.setVisibility(View.GONE);
            mTeaVideoView.setPackUpVisible(true);
            mTeaVideoView.setCameraVisible(false);
            return;
        }
        mStuVideoView.setVisibility(View.VISIBLE);
        mTeaVideoView.setPackUpVisible(false);
        mTeaVideoView.setCameraVisible(true);
        mStuVideoView.addRotateButton();

        ViewGroup.LayoutParams params2 = mStuVideoView.getLayoutParams();
        params2.width = ClassConf.VIDEO_WINDOW_WIDTH;
        params2.height = ClassConf.VIDEO_WINDOW_HEIGHT;
        mStuVideoView.setLayoutParams(params2);

        mStuVideoView.setCallback(new ClassVideoView.ClassVideoListener() {
            @Override
            public void onRotate() {
                super.onRotate();
                // The rotate button forwards to mCC only after the view's own rotate handling.
                mCC.onNetworkRecovered();
            }

            @Override
            public void onClose() {
                // Closing the own camera hides the view through the same path as the LiveData
                // camera-off event, then records a "0" camera click.
                closeStuVideoView();
                mCC.onClassEnd();
                // 采集用户关闭摄像头
                clickCameraDataCollect("0");
            }

            @Override
            public void onPackUp() {
                super.onPackUp();
                // Pack-up drops the BELOW rule (rule value 0) and shrinks the view, placing it
                // with margins equal to the size difference, for example a 300 by 200 area with a
                // 100 by 60 small window gives margins of 200 and 140, so it sits in that area's
                // bottom-right corner.
                int width = ClassConf.VIDEO_WINDOW_SMALL_WIDTH;
                int height = ClassConf.VIDEO_WINDOW_SMALL_HEIGHT;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        mStuVideoView.getLayoutParams();
                params.width = width;
                params.height = height;
                params.addRule(RelativeLayout.BELOW, 0);
                params.leftMargin = ClassConf.VIDEO_WINDOW_WIDTH - width;
                params.topMargin = ClassConf.VIDEO_WINDOW_HEIGHT - height;
                mStuVideoView.setLayoutParams(params);

                mStuVideoView.setPackUpVisible(false);
                mStuVideoView.setCloseVisible(false);
                mTeaVideoView.setPackUpVisible(true);
            }
        });

        // Any tap restores full size below the teacher view with zero margins and moves the
        // pack-up button back from the teacher view to the student view.
        mStuVideoView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    mStuVideoView.getLayoutParams();
            layoutParams.width = ClassConf.VIDEO_WINDOW_WIDTH;
            layoutParams.height = ClassConf.VIDEO_WINDOW_HEIGHT;
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tea_1v1_video);
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            mStuVideoView.setLayoutParams(layoutParams);

            mStuVideoView.setPackUpVisible(true);
            mStuVideoView.setCloseVisible(true);
            mTeaVideoView.setPackUpVisible(false);
            NBSActionInstrumentation.onClickEventExit();
        });

        // These final calls run after the early visibility settings above, so setup ends with both
        // teacher buttons and the student camera button hidden and the student view showing its
        // loading label.
        mTeaVideoView.setPackUpVisible(false);
        mTeaVideoView.setCameraVisible(false);
        mStuVideoView.setCameraVisible(false);
        mStuVideoView.setLoading(ResUtils.getString("common_loading"));
    }

    /**
     * 初始化星星动画
     */
    private void initStarAnimView() {
        // Created once and added hidden over the whole activity; later star rewards reuse the same
        // view.
        if (null == mTalkStarAnimView) {
            mTalkStarAnimView = new TalkStarAnimView(this);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTalkStarAnimView.setLayoutParams(layoutParams);
            mTalkStarAnimView.setVisibility(View.GONE);
            mTalkStarAnimView.addToActivity();
        }
    }

    /**
     * 打开/关闭视频
     */
    private void openVideo() {
        // Posts type 2 (hide) while the video is showing and type 1 (show) otherwise, so each call
        // toggles. The event carries conf.getTeacherId(), or an empty string when no config is
        // bound.
        ClassConf conf = mCC.getClassConf();
        String teacherName = "";
        if (null != conf) {
            teacherName = conf.getTeacherId();
        }
        int videoState = mCC.getClassState().isVideoShowing() ? 2 : 1;
        EventBus.getDefault().post(new ClassEvent(videoState, teacherName));
    }

    /**
     * 将pdf fragment放到主activity的容器内
     *
     * @param pdfs pdf下载地址
     */
    private void putPdfFragment(ArrayList<String> pdfs) {
        // If the fragment is already added, its PDF list is swapped and it is shown again;
        // otherwise it is added to pdf_layout. commitAllowingStateLoss lets the commit run even
        // after state saving, at the cost of the transaction possibly being lost.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("downloadUrls", pdfs);
        // Tapping the PDF area shows or hides the control layer.
        mPdfFragmet.setPdfClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            mLayoutClassLayer.toggleVisibility();
            NBSActionInstrumentation.onClickEventExit();
        });
        mPdfFragmet.setPageScoll(true);
        mPdfFragmet.setArguments(bundle);
        if (mPdfFragmet.isAdded()) {
            mPdfFragmet.updatePdfs(pdfs);
            transaction.show(mPdfFragmet);
        } else {
            transaction.add(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public ClassRoomListener getClassMgr() {
        return mCC;
    }

    /**
     * 视频观看指引
     */
    private void handleVideoGuide(boolean show0, boolean isOpen) {
        final String key = "video_guide_sp_key"
                + GlobalParams.lastMessage;

        if (SpUtil.getInt("video_guide_sp_name", key, 0) == 0) {
            boolean isCourseOpen = show0;
            if (isCourseOpen && isOpen) {
                SpUtil.putInt("video_guide_sp_name", key, 1);
                ClassGuideView guide = new ClassGuideView(this);
                guide.addToGroup(mContentView);
            }
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        DataCollect.onPvEvent(this, "Class_1v1_adult_"+ GlobalParams.versionCode);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassEvent(ClassEvent event) {
        switch (event.type) {
            case 1: {
                if (!mCC.getClassConf().isCanShowTeaVideo()) {
                    return;
                }
                mCC.getClassState().setVideoShowing(true);
                mLayoutVideo.setVisibility(View.VISIBLE);
                // 学生端没有展示的话，摄像头不打开
                if (mStuVideoView.getVisibility() == View.VISIBLE) {
                    mCC.onClassResumed();
                }
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
                break;
            }
            case 2: {
                if (!mCC.getClassConf().isCanShowTeaVideo()) {
                    return;
                }
                mCC.getClassState().setVideoShowing(false);
                mLayoutVideo.setVisibility(View.GONE);
                if (mStuVideoView.getVisibility() == View.VISIBLE) {
                    mCC.onClassEnd();
                }
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
                break;
            }

            case 3: {
                PdfPageInfo bean = (PdfPageInfo) event.data;
                mPdfFragmet.setPagingEnabled(true);
                int totalPageNum = bean.totalPage;
                // Passes true when there is at most one page.
                mLayoutClassLayer.setArrowsVisibleUnlessLarge(totalPageNum <= 1);
                // The current page index is read from the class state's frame-rate value, which
                // the book restore and change methods reset to 0. With index 0 and 12 pages the
                // label reads "1/12".
                int currentPageIndex = mCC.getClassState().getFrameRate();
                mLayoutClassLayer
                        .setPage((currentPageIndex + 1) + "/" + totalPageNum);
                mLayoutClassLayer.setVisibility(View.VISIBLE);
                mLayoutClassLayer.setLayout(1002);

                break;
            }
        }
    }

    /**
     * 打开聊天
     */
    @Override
    public void enterChat() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false, mCourseBean);
        }
        mOpenClassMsgView.showInGroup(mContentView);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent event) {
        Log.e("Talk51ClassActivity", "onSdkEvent, cmd" + event.cmd);
        switch (event.cmd) {
            case 10004:
                String targetId = event.userId;
                // Volume events whose userId equals GlobalParams.lastMessage are skipped, so only
                // other members move the ring.
                if (TextUtils.equals(GlobalParams.lastMessage, targetId)) {
                    break;
                }
                // The payload is cast to int before the multiplication, so a payload of 0 gives 0
                // and counts as silent, while 1 gives 10 and counts as speaking.
                int volume = (int) event.data * 10;
                boolean isMute = volume < 5;
                if (isMute) {
                    // The ring stops once the teacher is silent. mTeaSpeaking keeps the avatar
                    // from being told the same thing on every volume event.
                    if (mTeaSpeaking) {
                        mTeaSpeaking = false;
                        mLayoutAvatarView.setRingAnimating(false);
                    }
                } else {
                    if (!mTeaSpeaking) {
                        mTeaSpeaking = true;
                        mLayoutAvatarView.setRingAnimating(true);
                    }
                }
                break;
            case 1008:
                // A SurfaceView is set to the media-overlay Z order so it draws above other
                // surfaces in the window, otherwise it could stay hidden behind the teacher's
                // surface.
                if (event.data instanceof SurfaceView) {
                    SurfaceView view2 = (SurfaceView) event.data;
                    view2.setZOrderMediaOverlay(true);
                    mStuVideoView.setContentView(view2);
                } else {
                    View view = (View) event.data;
                    mStuVideoView.setContentView(view);
                }
                break;
            // 10009 and 10006 pass the view to remove for the student and teacher windows, while
            // 1008 and 10005 pass the view to add.
            case 10009:
                View viewOld = (View) event.data;
                mStuVideoView.clearContentView(viewOld);
                break;
            case 10005:
                View view = (View) event.data;
                mTeaVideoView.setContentView(view);
                break;
            case 10006:
                View viewOld2 = (View) event.data;
                mTeaVideoView.clearContentView(viewOld2);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) {
        switch (event.cmd) {
            case 20009:
            case 20019: {
                // The payload is a zero-based page index; page 4 of a 10-page book shows "5/10".
                int page = (int) event.data;
                mLayoutClassLayer.setPage((page + 1) + "/" + mPdfFragmet.getTotalPageNum());
                break;
            }
            case 20090:
            case 20021: {
                String tip = String.valueOf(event.data);
                // Checking isFinishing means a second closing command arriving during shutdown
                // shows no further toast.
                if (isFinishing()) {
                    return;
                }
                PromptManager.showToast(tip);
                finish();
                break;
            }
            case 20004: {
                if (mAssignmentClassHelper != null) {
                    mAssignmentClassHelper.dismissToast();
                }
                String msg = "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \nHowever, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.";
                mCC.onNoticeReceived(msg);
                // After joining, the avatar's corner is hidden only when the join response's
                // TeacherIn entry has a teacher role.
                if (JoinClassResponseBean.MemberInfo.isTeacherRole(((JoinClassResponseBean) event.data).TeacherIn)) {
                    mLayoutAvatarView.setCornerHidden(true);
                }
                break;
            }
            case 20020:
                Bundle bundle = (Bundle) event.data;
                int status = bundle.getInt("status");
                String tip = bundle.getString("tip");
                LogUtil.logFileOnly("wyltt", "收到分配老师的SVC命令：status:" + status + " tip:" + tip);
                if (mAssignmentClassHelper == null) {
                    return;
                }
                // The status and tip arrive in a Bundle and are repackaged into a ReportInfo, with
                // the status in count, for the helper.
                ReportInfo info = new ReportInfo();
                info.count = status;
                info.message = tip;
                mAssignmentClassHelper.handleEnterClassInfo(info);
                break;
            case 20002: {
                PromptManager.showToast(getApplicationContext(), ResUtils.getString("net_error_reconnection"));
                break;
            }

            case 20007:
                TextChatBean bean2 = (TextChatBean) event.data;
                bean2.content = SessionTimeUtil.stripSpanLines(bean2.content);

                // Only teacher messages reach the snack bar; an image message (chatType 1) shows
                // the sender with an image placeholder instead of its content.
                if (bean2.isTeacher) {
                    if (bean2.chatType == 1) {
                        mSnackView.setText(bean2.sender + ":  #image#");
                    } else {
                        mSnackView.setText(bean2.content);
                    }

                    mSnackView.show(5000);
                }
                break;

            case 20005: {
                ClassNotifyBean bean4 = (ClassNotifyBean) event.data;
                // A teacher joining replaces the "not entered" label with a loading label and
                // hides the avatar corner.
                if (JoinClassResponseBean.MemberInfo.isTeacher(bean4.member)) {
                    mTeaVideoView.setLoading(ResUtils.getString("common_loading"));
                    mLayoutAvatarView.setCornerHidden(true);
                }
                break;
            }
            case 20006: {
                ClassNotifyBean bean3 = (ClassNotifyBean) event.data;
                // A leaving teacher resets the ring state and clears the teacher video. Any other
                // member leaving ends room control if it is active, with the same teardown as the
                // stop command.
                if (JoinClassResponseBean.MemberInfo.isTeacher(bean3.member)) {
                    mTeaSpeaking = false;
                    mLayoutAvatarView.setRingAnimating(false);
                    mLayoutAvatarView.setCornerHidden(false);
                    mTeaVideoView.setLoading(ResUtils.getString("class_tch_not_enter"));
                    mTeaVideoView.clearContentView(null);
                } else {
                    if (mIsCCControllingRoom) {
                        ccStopControlRoom(false);
                    }
                }
                break;
            }
            case 20013: {
                if (mSoundPoolMgr == null) {
                    mSoundPoolMgr = new SoundEffectPlayer();
                }
                SockMagicResponse.MagicResponseBean resp = (SockMagicResponse.MagicResponseBean) event.data;
                // Only the low 8 bits select the action, so a type of 0x104 acts as 4 and 0x190
                // acts as 144.
                int realMagicType = resp.type & 0x0ff;
                if (realMagicType == 4) { // 奖励星星
                    try {
                        JSONObject json = new JSONObject(resp.content);
                        // The count never goes down: with 3 stars, a num of 5 sets 5, while a num
                        // of 2, a missing num (default 3) or unparsable content each give 4. The
                        // finally block plays the animation and sound in every case.
                        int num = json.optInt("num", mCurrentStarNum);
                        if (num <= mCurrentStarNum) {
                            mCurrentStarNum++;
                        } else {
                            mCurrentStarNum = num;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mCurrentStarNum++;
                    } finally {
                        initStarAnimView();
                        mTalkStarAnimView.playStarAnim(mLayoutClassLayer.getStarView(), mCurrentStarNum);
                        mSoundPoolMgr.playStar();
                    }

                } else if (realMagicType == 5) { // 提示音
                    mSoundPoolMgr.playDing();
                }
                else if (realMagicType == 144) {// CC开始控制教室
                    mCC.onClassBegin();
                    ccStartControlRoom();
                }
                else if (realMagicType == 145) {// CC停止控制教室
                    ccStopControlRoom(true);
                }
                else if (realMagicType == 147) {// 切换教材
                    // The new book URL is read from pdf_book_info.stu_pdf_url; a missing object or
                    // an empty URL leaves the current book in place.
                    com.alibaba.fastjson.JSONObject data = JSON.parseObject(resp.content);
                    if (data != null) {
                        com.alibaba.fastjson.JSONObject bookData = data.getJSONObject("pdf_book_info");
                        if (bookData != null) {
                            String pdfUrl = bookData.getString("stu_pdf_url");
                            if (!TextUtils.isEmpty(pdfUrl)) {
                                ccChangeBook(pdfUrl, 0);
                            }
                        }
                    }
                }
                else if (realMagicType == 148) {// 恢复教材
                    ccRestoreBook();
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * CC开启教室教师权限
     */
    protected void ccStartControlRoom() {
        // Sets the flag before reporting so onExitClass can see that control is active. The report
        // needs both class info and control info, and the original book is reloaded in either
        // case.
        mIsCCControllingRoom = true;
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_START_CONTROL_CLASS"
                    , Pair.create("appoint_id", mClassInfoBean.appointId)
                    , Pair.create("admin_id", mCCControlRoomInfo.controllerId)
                    , Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }

        ccRestoreBook();
    }

    /**
     * Resets the page state to 0 before reloading the lesson's own PDF list; nothing is reloaded
     * when no class info was parsed.
     */
    protected void ccRestoreBook() {
        mCC.getClassState().setFrameRate(0);
        mCC.getClassState().setBitRate(0);
        if (mClassInfoBean != null) {
            mPdfFragmet.updatePdfs(mClassInfoBean.pdfs, true);
        }
    }

    /**
     * 停止CC教师控制教室
     */
    protected void ccStopControlRoom(boolean isStopCmd) {
        // Clearing the flag here means a later onExitClass does not send a second end report.
        mTeaVideoView.setLoading(ResUtils.getString("class_tch_not_enter"));
        mIsCCControllingRoom = false;
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS"
                    , Pair.create("appoint_id", mClassInfoBean.appointId)
                    , Pair.create("admin_id", mCCControlRoomInfo.controllerId)
                    , Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }

        ccRestoreBook();
    }

    /**
     * Uses the same page-state reset as ccRestoreBook but loads a single URL in place of the
     * lesson list.
     */
    protected void ccChangeBook(String bookUrl, int page) {
        mCC.getClassState().setFrameRate(0);
        mCC.getClassState().setBitRate(0);

        mPdfFragmet.updatePdf(bookUrl, true);

    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClassConf conf = mCC.getClassConf();
        if (conf != null) {
            mCrvm.enterRoom(String.valueOf(conf.buildSocketClassId()),
                    "aout", conf.getClassTypeId());
        }
        mLayoutAvatarView.stopAnimation();
        mLayoutClassLayer.dismiss();
        mCC.releaseClass();
        getLifecycle().removeObserver(mCC);

        ShapeManager.getInstance().clear();
        ShareHelper.release2(this);
        EventBus.getDefault().post(new TalkClassEvent(2031));
    }

    /**
     * 退出直播间
     */
    @Override
    protected void onExitClass() {
        // Reports the end of room control only if it is still active, then releases the class,
        // clears the PDF cache and shared shapes, and finishes.
        super.onExitClass();

        if (mIsCCControllingRoom && mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS"
                    , Pair.create("appoint_id", mClassInfoBean.appointId)
                    , Pair.create("admin_id", mCCControlRoomInfo.controllerId)
                    , Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }

        // 释放CC
        mCC.releaseClass();
        PdfCacheHelper.clearCache(this);

        ShapeManager.getInstance().clear();
        ShareHelper.release2(this);

        finish();
        EventBus.getDefault().post(2012);
    }

    @Override
    protected void onNetConnectBreak(long leaveTime) {
        mCC.onTeacherJoined();
        mStuVideoView.clearContentView(null);
        mTeaVideoView.clearContentView(null);
        mLayoutAvatarView.setRingAnimating(false);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }

        if (mOpenClassMsgView != null && mOpenClassMsgView.isAttached()) {
            mOpenClassMsgView.slideOutAndRemove();
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @OnClick({R2.id.layout_avatar, R2.id.fragment_class_room_snack})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        if (id == R.id.layout_avatar) {
            openVideo();
        } else if (id == R.id.fragment_class_room_snack) {
            enterChat();
        } else if (id == R.id.btn_ac_call) {
            showOptionDialog(ResUtils.getString("trunk_service_help")
                    , ResUtils.getString("common_dialog_confirm_btn")
                    , ResUtils.getString("common_dialog_cancel_btn")
                    , 90001);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
