/*
 * Runs a one-to-many video classroom screen, with a web-based textbook area, a teacher video pane,
 * a student member list, chat and star rewards. initParam reads the launch bundle, builds the
 * course and class configuration in handleEnterClass, starts the class through mCC and asks the
 * view model for class info, which fills mMultiClassInfoBean. Three EventBus subscribers react on
 * the main thread: SDK events attach or detach video surfaces, service events handle joins,
 * leaves, chat and pushed commands, and H5 events handle textbook layout, mute, lock and name
 * colour. Video-wall positions flow from the H5 textbook rectangle and command payloads into
 * VideoController, which calls mVideoCallBack to place views inside mH5Area. Most handlers look
 * students up through findStudentInfo, so they do nothing useful until the class info has arrived.
 */
package com.gardenor.multivideoclass;

import com.gardenor.multivideoclass.R2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.controller.VideoController;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzRole;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.multivideoclass.bean.MultiVideoClassInfoBean;
import com.gardenor.multivideoclass.util.ClickFilter;
import com.gardenor.multivideoclass.util.OutlineUtils;
import com.gardenor.multivideoclass.view.MultiVideoClassBottomBar;
import com.gardenor.multivideoclass.view.MultiVideoClassMemberView;
import com.gardenor.multivideoclass.view.MultiVideoClassTitleBar;
import com.gardenor.multivideoclass.view.MultiVideoClassVideoView;
import com.gardenor.multivideoclass.view.StarRewardView;
import com.gardenor.multivideoclass.viewmodel.MultiVideoClassViewModel;

import app.constants.LessonType;
import h5.H5Document;
import event.EventMessage;
import callback.BottomBarCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一对N多视频课堂页面。
 * 1、加载H5教材区域
 * 2、加载班级信息数据（学员信息、老师信息等）
 * 3、初始化班级群聊组件
 *
 * <br></br>
 * 将H5通知的位置信息给VideoController，Controller计算位置（即layout宽高和margin值），
 * 再通过回调通知Activity添加或更新视频视图。
 */

public final class MultiVideoClassActivity extends BaseClassActivity {

    /**
     * 获取当前时间的秒数
     * @return
     */
    public static int getCurrentSecond(){
        // Integer division drops the milliseconds before the cast, so 12,345 ms becomes 12;
        // callers compare this with the course start and end times, which are in the same unit.
        return (int)(System.currentTimeMillis()/1000);
    }
    @BindView(R2.id.mtb_title_bar)
    MultiVideoClassTitleBar mTitleBar;
    @BindView(R2.id.bottom_bar)
    MultiVideoClassBottomBar mBottomBar;

    @BindView(R2.id.video_area)
    ViewGroup mVideoArea;

    @BindView(R2.id.h5_area)
    ViewGroup mH5Area;
    @BindView(R2.id.layout_class_members)
    MultiVideoClassMemberView mLayoutClassMembers;
    @BindView(R2.id.LottieSelfStarView)
    LottieAnimationView mLottieSelfStarView; // 点赞动画
    /**
     * Text view handed to StarRewardView, which shows reward messages for other students.
     */
    @BindView(R2.id.tv_other_star_msg)
    TextView mTvOtherStarMsg; // 点赞数量
    @BindView(R2.id.rl_root) // 根视图
    ViewGroup mRootView;
    @BindView(R2.id.video_tea_area)
    MultiVideoClassVideoView mVideoTeaArea; // 老师区域

    @BindView(R2.id.iv_guide)
    ImageView mIvGuide; // 引导页
    /**
     * Created only when class info arrives in the initParam observer; handleStar and
     * showStudentStarView use it afterwards.
     */
    private StarRewardView mOtherStarView; // 其他学生点赞视图
    /**
     * 老师状态描述
     */
    private static final int AC_TEACHER_STATE_DESC = 0;
    /**
     * 聊天界面的处理
     */
    private OpenClassMsgView mOpenClassMsgView;

    /**
     * Created in initParam; its classInfoLiveData is the only source of mMultiClassInfoBean.
     */
    private MultiVideoClassViewModel mMultiClassViewModel;
    /**
     * 课程信息
     */
    private CourseBean mCourseBean;

    /**
     * SDK控制对象
     */
    private final ClassRoomListener mCC = new RealClassMgr(this, this);
    /**
     * 视频墙控制器
     */
    private final VideoController mVideoController = new VideoController();
    /**
     * 缓存（用户ID，视频视图）
     */
    private Map<String, View> mVideoMap = new HashMap<>();

    /**
     * Computed once when the class loads; used as the corner radius for every student video view
     * and for the textbook web view.
     */
    private final static int DP_6 = ScreenUtils.dipToPx(6);

    /**
     * Called by StarRewardView while it plays a reward; it hides the local student's own tile,
     * whose animation is drawn by the Lottie view instead, and keeps other students' tiles
     * visible.
     */
    private final StarRewardView.StarRewardListener mStarAnimListener = new StarRewardView.StarRewardListener() {
        @Override
        public void onStudentReward(Student student) {
            if (student == null) return;
            // GlobalParams.lastMessage is compared with user IDs throughout this class and is
            // treated here as the local student's ID.
            if (TextUtils.equals(student.userId, GlobalParams.lastMessage)) {
                mLayoutClassMembers.setVideoVisible(student, false);
            } else {
                mLayoutClassMembers.setVideoVisible(student, true);
            }
        }
    };
    /**
     * 视频墙回调
     */
    private final VideoController.VideoListener mVideoCallBack = new VideoController.VideoListener() {

        // VideoController asks for a wall video to be removed; endWall puts the view back where it
        // came from.
        @Override
        public void onVideoDown(String userID) {
            endWall(userID);
        }

        @Override
        public void onVideoUp(String uid) {
            // The controller has already computed the local size and offsets for this uid; a
            // missing item means there is nothing to place.
            VideoController.VideoItem item = mVideoController.getVideo(uid);
            if (item == null) return;
            // A uid already in mVideoMap has a view attached to mH5Area, so only its layout is
            // updated instead of adding it a second time.
            if (mVideoMap.containsKey(uid)) {
                View video = mVideoMap.get(uid);
                if (video == null) return;
                // The cast holds because the first placement below always gives the view
                // FrameLayout params.
                FrameLayout.LayoutParams ls = (FrameLayout.LayoutParams) video.getLayoutParams();
                ls.width = item.localVideoWidth;
                ls.height = item.localVideoHeight;
                ls.topMargin = item.localY;
                ls.setMarginStart(item.localX);
                video.setLayoutParams(ls);
            } else {
                // startWall detaches or fetches the view and records it in mVideoMap, so the next
                // call for the same uid takes the update branch above.
                View video = startWall(uid);
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(item.localVideoWidth, item.localVideoHeight);
                params.topMargin = item.localY;
                params.setMarginStart(item.localX);
                video.setLayoutParams(params);
                // 添加到H5区域
                mH5Area.addView(video);
            }
        }
    };

    /**
     * Set when the H5 document reports that it has loaded; reLoad does nothing while it is null.
     */
    private H5Document mH5Doc;

    /**
     * Used as both the preferences file name and the key, so the guide is stored as a single
     * boolean flag.
     */
    public static final String KEY_MULTI_VIDEO_CLASS_GUIDE = "MULTI_VIDEO_CLASS_GUIDE";

    /**
     * 点击层控制器
     */
    private ClickFilter mDelayAction = new ClickFilter();

    /**
     * Only AC_TEACHER_STATE_DESC is handled; setTeacherStateDesc posts it to itself so the teacher
     * hint updates when the class starts and when it ends.
     */
    private Handler mHandler = new WeakHandler(new WeakHandler.MessageCallback() {
        @Override
        public void handleMsg(Message msg) {
            switch (msg.what) {
                case AC_TEACHER_STATE_DESC:
                    setTeacherStateDesc();
                    break;

                default:
                    break;
            }
        }
    });

    /**
     * 是否是全员禁言，默认不是
     */
    private boolean isAllUserMute = false;

    /**
     * Created in initView and released in onDestroy; playStarAudio checks for null.
     */
    private SoundEffectPlayer mSoundPoolMgr;

    /**
     * Filled by the view model observer; a null value means no student lookups succeed yet.
     */
    private MultiVideoClassInfoBean mMultiClassInfoBean;

    /**
     * Recorded from SDK video events for the teacher; muteAllUser skips the teacher when it is
     * still empty.
     */
    private String mTeacherID;

    /**
     * 关闭聊天界面，如果需要关闭返回true
     */
    private boolean dismissChatView() {
        // Returns true only when the chat panel is currently attached, so onBackPressed can
        // consume the first press.
        if (mOpenClassMsgView != null && mOpenClassMsgView.isAttached()) {
            mOpenClassMsgView.slideOutAndRemove();
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_multivideo;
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
    protected void onDestroy() {
        // The controller listener is removed first so no late video callbacks reach views that are
        // being torn down.
        super.onDestroy();
        mVideoController.removeListener(mVideoCallBack);
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.release();
        }
        // 切记，释放资源
        mCC.releaseClass();
        // The class type comes from the bound configuration, with 9 used when no configuration was
        // ever bound, for example when the launch bundle was null.
        long classType = mCC.getClassConf() == null ? 9L : mCC.getClassConf().getClassTypeId();
        mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "aout", classType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every lifecycle and input override in this class wraps the superclass call with
        // instrumentation hooks and changes no behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onBackPressed() {
        // The first back press only closes the chat panel; a second press leaves the class.
        if (dismissChatView()) return; // 先关闭聊天界面，才是销毁页面操作
        super.onBackPressed();
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        // The class is released here before finish, and again in onDestroy through the same call.
        mCC.releaseClass();
        finish();
    }

    @Override
    public void initView(@Nullable View rootView) {
        super.initView(rootView);
        // The listener is registered before any H5 or command event can trigger video placement.
        mVideoController.setListener(mVideoCallBack);
        // 视频默认高宽度初始化
        mVideoController.setDefaultSize(DensityUtil.pxToDip(ClassConf.MULTI_VIDEO_WINDOW_WIDTH - 1),
                DensityUtil.pxToDip(ClassConf.MULTI_VIDEO_WINDOW_HEIGHT - 1));
        // Binding happens after the controller setup but before any bound view is used below.
        ButterKnife.bind(this);
        // 加载音效
        mSoundPoolMgr = new SoundEffectPlayer();

        mTitleBar.setCallback(new BottomBarCallback() {
            @Override
            public void onAction(int type) {
                // Only action 3 from the title bar is handled, and it behaves like the back key.
                switch (type) {
                    case 3:
                        onBackPressed();
                        break;
                    default:
                        break;
                }
            }
        });
        mTitleBar.show();

        mBottomBar.setCallback(new BottomBarCallback() {
            @Override
            public void onAction(int type) {
                // Taps that arrive too soon after the previous one are dropped for every
                // bottom-bar action.
                if (mDelayAction.accept()) return;
                // Action codes: 10 opens chat, 8 and 13 change the microphone, 11 reloads the
                // textbook, 7 and 12 switch between full-screen and normal layout.
                if (type == 10) {
                    openChatView();
                } else if (type == 8) { // 麦克风开启
                    // The current mic state decides the enabled flag passed to mCC, and the state
                    // is then set to 1 in any case.
                    int level = mCC.getClassState().getMicState();
                    mCC.setMicEnabled(level == 0);
                    mCC.getClassState().setMicState(1);
                    mBottomBar.stopMicAnim();
                } else if (type == 13) { // 麦克风关闭
                    int level = mCC.getClassState().getMicState();
                    // A mic state of 2 leaves the close action with no effect.
                    if (level == 2) return;
                    mCC.setMicEnabled(level == 0);
                    mCC.getClassState().setMicState(0);
                } else if (type == 11) {
                    // Without a network connection the reload and its toast are skipped.
                    if (!NetworkUtils.isNetworkConnected(getActivity())) {
                        return;
                    }
                    reLoad();
                    PromptManager.showToast(getRString("multiclass_textbook_refreshed"));
                } else if (type == 7) {
                    fullScreen();
                } else if (type == 12) {
                    modeNormal();
                }
            }
        });
        // Sizes the video column and teacher pane from the class configuration constants so they
        // match the window sizes used for rounded corners.
        mVideoArea.getLayoutParams().width = ClassConf.MULTI_VIDEO_WINDOW_WIDTH;
        mVideoTeaArea.setNotInClassHint(R.drawable.icon_youth_no_teacher, ResUtils.getLocalizedString("multiclass_not_in_the_classroom"));
        mVideoTeaArea.getLayoutParams().height = ClassConf.MULTI_VIDEO_WINDOW_HEIGHT;

        // Runs last, after every view is bound.
        initGuide();
    }

    private void fullScreen() {
        // 占满全部
        ((RelativeLayout.LayoutParams) mH5Area.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, 0);
        // 隐藏学生区域
        mBottomBar.expand();
        mLayoutClassMembers.setVisibility(View.GONE);
    }

    private void modeNormal() {
        // 恢复到视频区域左侧
        ((RelativeLayout.LayoutParams) mH5Area.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.video_area);
        // 显示学生区域
        mBottomBar.collapse();
        mLayoutClassMembers.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化引导页
     */
    private void initGuide() {
        // The guide view is optional in the layout; without it nothing is recorded.
        if (mIvGuide == null) return;
        boolean isShow = SpUtil.getBoolean(KEY_MULTI_VIDEO_CLASS_GUIDE, KEY_MULTI_VIDEO_CLASS_GUIDE, false);
        // The flag is saved before the guide is shown, so the guide appears once per install even
        // if the user never taps it.
        if (!isShow) {
            SpUtil.putBoolean(KEY_MULTI_VIDEO_CLASS_GUIDE, KEY_MULTI_VIDEO_CLASS_GUIDE, true);
            mIvGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIvGuide.setVisibility(View.GONE);
                }
            });
            mIvGuide.setVisibility(View.VISIBLE);
            mIvGuide.setImageResource(R.drawable.bg_multivideo_class_guide);
        }
    }

    private void openChatView() {
        // The chat view is created lazily on first use and then reused, so its messages survive
        // closing and reopening.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false, mCourseBean);
        }
        mOpenClassMsgView.showInGroup(mRootView);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Without a course, set by handleEnterClass during initParam, there is nothing to load.
        if (mCourseBean == null) return;
        mMultiClassViewModel.loadClassInfo(mCourseBean);
    }

    @Override
    public void initParam(@Nullable Bundle intent) {
        // The observer is registered before the bundle is parsed, so it is in place before
        // loadData can emit class info.
        mMultiClassViewModel = createStateful(MultiVideoClassViewModel.class);

        mMultiClassViewModel.classInfoLiveData.observe(this, info -> {
            // A null result means loading failed; the user is told to re-enter and no member data
            // is set.
            if (info == null) {
                PromptManager.showToast(ResUtils.getLocalizedString("classroom_member_fail_try_enter_classroom"));
                return;
            }
            mMultiClassInfoBean = info;
            // mCC is passed as the members view listener before the student map is handed over.
            mLayoutClassMembers.setListener(mCC).setMembers(info.students);
            if (mCourseBean != null) {
                // Copies the 1vN user info into the course so H5 and chat see the same students.
                mCourseBean.convert1vNUserInfo(info);
            }
            // A new reward view is built each time class info is emitted, replacing any previous
            // one.
            mOtherStarView = new StarRewardView(mTvOtherStarMsg, mMultiClassInfoBean);
            mOtherStarView.setListener(mStarAnimListener);
        });
        // The observer stays registered even when no bundle was passed, but no class is entered.
        if (intent == null) return;
        // 从数据模块获取班级数据
        ClassInfoItem classItem = JsonHelper.parseBean(intent.getString("data"), ClassInfoItem.class);
        // Lesson type 23 is both the default and the only type that enters a class below.
        int lessonType = intent.getInt("key_lesson_type", 23);
        int classTypeId = LessonType.LessonTypeMapper.toLessonType(lessonType);
        if (lessonType == 23 && classItem != null) {
            // The detailed course JSON is nested inside the class item and parsed a second time
            // here.
            Course1v1DetailBean original = JsonHelper.parseBean(classItem.classAllInfo, Course1v1DetailBean.class);
            this.handleEnterClass(classTypeId, original);
            mTitleBar.setTitle(classItem.courseName);
            // The H5 fragment is set up after handleEnterClass has set mCourseBean, which it
            // receives.
            initH5Fragment();
        }
    }

    /**
     * H5区域初始化
     */
    private void initH5Fragment() {
        FragmentManager manager = getSupportFragmentManager();
        // An existing fragment found by tag is reused, so a recreated activity does not stack a
        // second H5 fragment.
        Fragment f = manager.findFragmentByTag("h5-fragment");
        H5Fragment fragment;
        if (f != null) {
            fragment = (H5Fragment) f;
        } else {
            fragment = new H5Fragment();
        }
        fragment.setH5ClassInfo(mCourseBean);
        // Allowing state loss lets the commit run even if the activity state has already been
        // saved.
        manager.beginTransaction().replace(R.id.h5_area, fragment, "h5-fragment").commitAllowingStateLoss();
    }

    /**
     * 班级信息登录
     *
     * @param data 数据
     */
    @Override
    public void handleEnterClass(int type, Object data) {
        super.handleEnterClass(type, data);
        Course1v1DetailBean origin = (Course1v1DetailBean) data;
        // A null or unparsable course stops entry here, leaving mCourseBean unset and the class
        // not started.
        if (origin == null) return;
        CourseBean courseBean = CourseBean.parseData(origin);
        mCourseBean = courseBean;
        boolean teaVideoEnabled = courseBean.isAllowShowVideo();
        // The room ID becomes the appointment ID of the class configuration.
        long appointId = courseBean.roomId;
        // 进房必备数据存入管理器里面
        ClassConf conf = new BigClassConf.Builder().setAppointId(appointId).setClassTypeId(type).setTeaVideoEnabled(teaVideoEnabled)
                .setStuVideoEnabled(true).setTeacherId(String.valueOf(courseBean.teacherId))
                .setCourseName(courseBean.courseName).setTeacherAvatar(courseBean.teaAvatar)
                .setStuAvatar(courseBean.stuAvatar).setTeacherTypeId(origin.teaRole).build();
        // The configuration must be bound before startClass and before buildSocketClassId is read.
        mCC.bindClassConf(conf);
        // 通知音频播放
        mCC.getClassState().setAudioEnabled(true);
        // 设置老师信息
        mVideoTeaArea.setName(courseBean.teaName);
        long socketClassId = conf.buildSocketClassId();
        // Enters the socket room with the ID built from the configuration and the class type;
        // onDestroy calls enterRoom again with a different tag.
        mCrvm.enterRoom(String.valueOf(socketClassId), "ain", conf.getClassTypeId());
        // 启动class
        mCC.startClass();
    }

    @Override
    public void handleLogOutClass(int type, Object data) {
        mCC.releaseClass();
    }

    /**
     * 接收 SDK 通知
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent event) {
        // Every subscriber logs the student count first, which helps tell events that arrive
        // before class info from those that arrive after.
        printStudentSize("onSdkEvent >>> event.cmd=" + event.cmd + ", event.userId=" + event.userId);
        switch (event.cmd) {
            // Events 1008 and 10009 both round and attach a student surface; they differ only in
            // the flag passed to setVideoSurface.
            case 1008:
                View videoView = (View) event.data;
                OutlineUtils.setRoundCornersWithSize(videoView, DP_6, ClassConf.MULTI_VIDEO_WINDOW_WIDTH, ClassConf.MULTI_VIDEO_WINDOW_HEIGHT);
                mLayoutClassMembers.setVideoSurface(findStudentInfo(event.userId), videoView, true);
                break;
            case 10009:
                videoView = (View) event.data;
                OutlineUtils.setRoundCornersWithSize(videoView, DP_6, ClassConf.MULTI_VIDEO_WINDOW_WIDTH, ClassConf.MULTI_VIDEO_WINDOW_HEIGHT);
                mLayoutClassMembers.setVideoSurface(findStudentInfo(event.userId), videoView, false);
                break;
            case 10005:
                videoView = (View) event.data;
                // Teacher video goes into the teacher pane; any other uid is treated as a student.
                if (BlitzRole.isTeacherUid(event.userId)) {
                    mTeacherID = event.userId;
                    // Raising the SurfaceView to the media overlay layer keeps it drawn above
                    // other surfaces in the window.
                    if (videoView instanceof SurfaceView) {
                        ((SurfaceView) videoView).setZOrderMediaOverlay(true);
                    }
                    mVideoTeaArea.setContent(videoView);
                } else {
                    Student student = findStudentInfo(event.userId);
                    OutlineUtils.setRoundCornersWithSize(videoView, DP_6, ClassConf.MULTI_VIDEO_WINDOW_WIDTH, ClassConf.MULTI_VIDEO_WINDOW_HEIGHT);
                    mLayoutClassMembers.setVideoSurface(student, videoView, true);
                    // A student whose video arrives is also marked as having audio.
                    mLayoutClassMembers.setAudioEnabled(student, true);
                }
                break;
            case 10006:
                videoView = (View) event.data;
                if (BlitzRole.isTeacherUid(event.userId)) {
                    mTeacherID = event.userId;
                    // The teacher's specific view is removed; a leave event later removes whatever
                    // content remains by passing null.
                    mVideoTeaArea.removeContent(videoView);
                } else { // 关闭学生视频
                    mLayoutClassMembers.setVideoSurface(findStudentInfo(event.userId), videoView, false);
                }
                break;
            case 10004:
                // For this event the payload is the volume level as a boxed integer.
                int volume = (int) event.data;
                if (BlitzRole.isTeacherUid(event.userId)) {
                    mVideoTeaArea.setMicVolume(volume);
                } else {
                    mLayoutClassMembers.setMicVolume(findStudentInfo(event.userId), volume);
                }
                break;
        }
    }

    /**
     * 接收 SVC 业务层相关通知
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) {
        // Service events cover connection state, login, member presence, chat and commands pushed
        // from the class.
        printStudentSize("onSvcEvent >>> event.cmd=" + event.cmd + ", event.userId=" + event.userId);
        switch (event.cmd) {
            case 20003:
                AppLogger.logClass("网络恢复，正在连接教室...");
                break;
            case 20002:
                PromptManager.showToast(getApplicationContext(), ResUtils.getLocalizedString("net_error_reconnection"));
                break;
            case 20004:
                JoinClassResponseBean loginResponse = (JoinClassResponseBean) event.data;
                // 老师已在教室
                if (JoinClassResponseBean.MemberInfo.isTeacherRole(loginResponse.TeacherIn)) {
                    mVideoTeaArea.setMicLayerVisible(true);
                }
                // 登录成功，使能麦克风
                mCC.getClassState().setMicState(2);
                mCC.onRoomClosed();
                // Refreshes the teacher hint and starts its timed updates now that the class is
                // joined.
                setTeacherStateDesc();
                // The local student's tile switches to audio enabled and a loading hint.
                Student myself = findStudentInfo(GlobalParams.lastMessage);
                mLayoutClassMembers.setAudioEnabled(myself, true);
                mLayoutClassMembers.setLoadingText(myself, ResUtils.getLocalizedString("common_loading"));
                break;
            case 20005:
                ClassNotifyBean comeBean = (ClassNotifyBean) event.data;
                // 成员加入
                if (JoinClassResponseBean.MemberInfo.isTeacher(comeBean.member)) {
                    mVideoTeaArea.setLoading(ResUtils.getLocalizedString("common_loading"));
                } else {
                    Student student = findStudentInfo(event.userId);
                    mLayoutClassMembers.setLoadingText(student, ResUtils.getLocalizedString("common_loading"));
                    mLayoutClassMembers.setMode(student, 0);
                    mLayoutClassMembers.setAudioEnabled(student, true);
                }
                break;
            case 20006:
                ClassNotifyBean leftBean = (ClassNotifyBean) event.data;
                // 成员离开
                if (JoinClassResponseBean.MemberInfo.isTeacher(leftBean.member)) {
                    setTeacherStateDesc();
                    mVideoTeaArea.removeContent(null);
                    mVideoTeaArea.setMode(0);
                    mVideoTeaArea.setMicLayerVisible(false);
                    mVideoController.hideActiveVideos();
                    // 老师退出教室，禁止麦克风
                    mCC.getClassState().setMicState(0);
                } else {
                    // A leaving student loses the video surface and is shown as not in the
                    // classroom with audio off.
                    Student student = findStudentInfo(event.userId);
                    mLayoutClassMembers.setVideoSurface(student, null, false);
                    mLayoutClassMembers.setMode(student, 0);
                    mLayoutClassMembers.setLoadingText(student, ResUtils.getLocalizedString("multiclass_not_in_the_classroom"));
                    mLayoutClassMembers.setAudioEnabled(student, false);
                }
                break;
            case 20007:
                TextChatBean bean = (TextChatBean) event.data;
                // Messages sent by the local user raise no tip.
                if (bean.isMySelf) return;
                if (bean.chatType == 1) {
                    // Chat type 1 shows a fixed placeholder instead of the content.
                    mBottomBar.showChatTips("#image#", bean.isTeacher);
                } else {
                    mBottomBar.showChatTips(bean.content, bean.isTeacher);
                }
                break;
            case 20018:
                SockPushResponse.PushInfoBean pushInfo = (SockPushResponse.PushInfoBean) event.data;
                // Push type 0 ends the class and closes the screen; other push types are ignored.
                if (pushInfo.Type == 0) {
                    // 老师已取消，课程状态异常
                    PromptManager.showToast(getRString("course_detail_cancle_class_tips"));
                    mCC.releaseClass();
                    finish();
                }
                break;
            // 业务层通知
            case 20021:
            // Both commands show the text payload and leave the class, unless the screen is
            // already finishing.
            case 20090:
                String toastTips = String.valueOf(event.data);
                if (isFinishing()) return;
                PromptManager.showToast(toastTips);
                mCC.releaseClass();
                finish();
                break;
            case 20013:
                SockMagicResponse.MagicResponseBean response = (SockMagicResponse.MagicResponseBean) event.data;
                // Magic commands carry a sub-type and a content string whose format depends on
                // that sub-type.
                switch (response.type) {
                    case 40:
                    case 41: // 老师音频/视频模式
                        // Content "audio" puts the teacher pane in audio mode; any other value
                        // returns to video mode with a hint based on whether the teacher is
                        // online.
                        if (TextUtils.equals(response.content, "audio")) {
                            mVideoTeaArea.setMode(1);
                            mVideoTeaArea.setLoading(getRString("class_mode_audio"));
                        } else {
                            mVideoTeaArea.setMode(0);
                            mVideoTeaArea.setLoading(!mCC.getClassState().isTeacherOnline() ?
                                    ResUtils.getLocalizedString("class_tch_not_enter") : ResUtils.getLocalizedString("common_loading"));
                        }
                        break;
                    case 4: // 星星
                        handleStar(response);
                        break;
                    case 90: // 展示视频窗口
                        // Content is a JSON array of objects with uid, width, height, x and y;
                        // fastjson returns 0 for missing integer fields, so an entry without a
                        // size gets 0.
                        JSONArray showVideos = JSON.parseArray(response.content);
                        for (int i = 0; i < showVideos.size(); i++) {
                            JSONObject node = showVideos.getJSONObject(i);
                            String uid = node.getString("uid");
                            int width = node.getIntValue("width");
                            int height = node.getIntValue("height");
                            int x = node.getIntValue("x");
                            int y = node.getIntValue("y");
                            mVideoController.showVideo(uid, width, height, x, y);
                        }
                        break;
                    case 91: // 隐藏视频窗口
                        JSONArray hideVideos = JSON.parseArray(response.content);
                        for (int i = 0; i < hideVideos.size(); i++) {
                            JSONObject node = hideVideos.getJSONObject(i);
                            String uid = node.getString("uid");
                            Student student = findStudentInfo(uid);
                            // When the local student's wall video is hidden while the tile is in
                            // mode 1, the tile is first put back to mode 0 with a loading hint.
                            if (TextUtils.equals(uid, GlobalParams.lastMessage)
                                    && mLayoutClassMembers.getVideoMode(student) == 1) {
                                mLayoutClassMembers.setLoadingText(student, ResUtils.getLocalizedString("common_loading"));
                                mLayoutClassMembers.setMode(student, 0);
                                mCC.onStudentJoined();
                            }
                            // The controller decides whether to hide the uid; hidden videos return
                            // through onVideoDown.
                            mVideoController.hideVideoUnlessCocos(uid);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 根据ID开启视频墙
     *
     * @param userID 用户ID
     * @return the video view
     */
    public View startWall(String userID) {
        // A teacher view is detached from the teacher pane; a student view comes from the member
        // list after the tile is reset to mode 0.
        View videoView;
        if (BlitzRole.isTeacherUid(userID)) {
            videoView = mVideoTeaArea.detachRoot();
            mVideoMap.put(userID, videoView);
        } else {
            Student student = findStudentInfo(userID);
            // The local student and remote students go through different mCC calls before the tile
            // is reset.
            if (TextUtils.equals(GlobalParams.lastMessage, userID)) {
                mCC.onStudentJoined();
            } else {
                mCC.onChatMessage(String.valueOf(userID));
            }
            mLayoutClassMembers.setLoadingText(student, ResUtils.getLocalizedString("common_loading"));
            mLayoutClassMembers.setMode(student, 0);
            videoView = mLayoutClassMembers.getVideoView(student);
            // Recording the view lets onVideoUp reposition it later and endWall remove it.
            mVideoMap.put(userID, videoView);
        }
        return videoView;
    }

    /**
     * 根据ID销毁
     *
     * @param userID 用户ID
     */
    public void endWall(String userID) {
        // Teacher views go back through resetRootView; student views are stopped in the member
        // list. Both are removed from mVideoMap so the next show creates a fresh entry.
        if (BlitzRole.isTeacherUid(userID)) {
            mVideoTeaArea.resetRootView();
            mVideoMap.remove(userID);
        } else {
            mLayoutClassMembers.stopVideo(findStudentInfo(userID));
            mVideoMap.remove(userID);
        }
    }

    /**
     * 接收 H5 通知
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage event) {
        // H5 events carry the loaded document, per-user command bundles and whole-class mute
        // changes.
        printStudentSize("onH5Event >>> event.cmd=" + event.cmd);
        if (event.cmd == 30001) { // H5 文档加载完成
            AppLog.info("onH5Event >>> ");
            mH5Doc = (H5Document) event.data;
            // A document without a web view leaves corner rounding undone, but mH5Doc is still
            // kept for reLoad.
            if (mH5Doc == null || mH5Doc.getWebView() == null) return;
            OutlineUtils.setRoundCorners(mH5Doc.getWebView(), DP_6);
        } else if (event.cmd == 20016) {
            Bundle params = (Bundle) event.data;
            int key = params.getInt("key");
            String value = params.getString("value");
            long receiverId = params.getLong("uid");
            int operate = params.getInt("operate");
            // Key 1314 carries the textbook rectangle in dp; the controller uses it to place wall
            // videos relative to the textbook.
            if (key == 1314) { // 位置信息
                JSONObject data = JSON.parseObject(value);
                if (data == null) return;
                // Each value is converted from dp to pixels, e.g. a width of 100 dp on a density 2
                // screen becomes 200 px.
                int width = ScreenUtils.dipToPx(data.getIntValue("width"));
                int height = ScreenUtils.dipToPx(data.getIntValue("height"));
                int x = ScreenUtils.dipToPx(data.getIntValue("pX"));
                int y = ScreenUtils.dipToPx(data.getIntValue("pY"));
                mVideoController.onTextBookLoaded(width, height, x, y);
            } else if (key == 1304) { // 禁言状态
                String receiverIdStr = String.valueOf(receiverId);
                int state = ScoreUtils.parseIntOrDefault(value, 0);
                // Only the local student gets toasts, mic animation and mic state changes.
                if (TextUtils.equals(receiverIdStr, GlobalParams.lastMessage)) {
                    if (state == 0) {
                        PromptManager.showToast(getRString("multiclassvideo_can_speak"));
                        mBottomBar.releaseMic();
                        mCC.getClassState().setMicState(2);
                        mCC.onRoomClosed();
                    } else {
                        PromptManager.showToast(getRString("multiclassvideo_cannot_speak"));
                        mBottomBar.startMicAnim();
                        mCC.getClassState().setMicState(0);
                        mCC.stopPublishAudio();
                    }
                }
                // The enabled state of the receiver's tile is updated for every receiver,
                // including the local student.
                mLayoutClassMembers.setEnabledState(findStudentInfo(receiverIdStr), state == 0);
            } else if (key == 1305) {
                // The local ID is parsed once to compare with the numeric receiver ID; a value
                // that does not parse becomes 0.
                long sid = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0);
                int state = ScoreUtils.parseIntOrDefault(value, 0);
                if (state == 0) { // 解锁
                    // State 0 unlocks the receiver and returns the tile to mode 0; any other state
                    // locks it into mode 1 with an audio-mode hint and audio on.
                    if (sid == receiverId) {
                        mCC.onStudentJoined();
                    } else {
                        mCC.onChatMessage(String.valueOf(receiverId));
                    }
                    Student student = findStudentInfo(String.valueOf(receiverId));
                    mLayoutClassMembers.setLoadingText(student, ResUtils.getLocalizedString("common_loading"));
                    mLayoutClassMembers.setMode(student, 0);
                } else { // 锁定
                    if (sid == receiverId) {
                        mCC.onClassEnd();
                    } else {
                        mCC.onErrorReceived(String.valueOf(receiverId));
                    }
                    Student student = findStudentInfo(String.valueOf(receiverId));
                    mLayoutClassMembers.setLoadingText(student, ResUtils.getLocalizedString("classroom_audio_mode"));
                    mLayoutClassMembers.setMode(student, 1);
                    mLayoutClassMembers.setAudioEnabled(student, true);
                }
            } else if (key == 1303) { // 打开麦克风
                // Receiver IDs -1 and 0 are ignored; only a receiver matching the local student
                // changes the mic state.
                if (receiverId == -1 || receiverId == 0) return;
                if (TextUtils.equals(String.valueOf(receiverId), GlobalParams.lastMessage)) {
                    // Operate 1 sets mic state 1 and stops the mic animation; any other value sets
                    // state 0 and starts it.
                    if (operate == 1) {
                        mCC.getClassState().setMicState(1);
                        mBottomBar.stopMicAnim();
                    } else {
                        mCC.getClassState().setMicState(0);
                        mBottomBar.startMicAnim();
                    }
                }
            } else if (key == 1308) { // 改变名字颜色
                // The colour is written into the student held by the course, then the tile is
                // redrawn.
                if (mCourseBean == null) return;
                Student student = mCourseBean.students.get(String.valueOf(receiverId));
                if (student == null) return;
                if (value == null) return;
                // A missing hash is added, so "ff0000" becomes "#ff0000".
                student.nameColor = value.startsWith("#") ? value : "#" + value;
                mLayoutClassMembers.refresh(student);
            }
        } else if (event.cmd == 30006) {
            // Data 1 mutes everyone and any other value unmutes.
            int key = (int) event.data;
            if (key == 1) { // 封禁
                muteAllUser(true);
            } else { // 解封
                muteAllUser(false);
            }
        } else if (event.cmd == 20070) {
            // This event always unmutes everyone.
            muteAllUser(false);
        }
    }

    /**
     * 显示老师状态描述
     */
    private void setTeacherStateDesc() {
        // Needs class info, the course and the teacher pane; otherwise no hint is shown and
        // nothing is scheduled.
        if (mMultiClassInfoBean == null || mCourseBean == null || mVideoTeaArea == null) return;
        int nowTime = getCurrentSecond();
        // 秒级别
        int diffTime = (int) (mCourseBean.endTime - nowTime);
        int waitTime = (int) (mCourseBean.startTime - nowTime);
        String content;
        if (diffTime > 0) {
            if (nowTime < mCourseBean.startTime) {
                content = ResUtils.getLocalizedString("multiclassvideo_not_time_class");
                mHandler.sendEmptyMessageDelayed(AC_TEACHER_STATE_DESC, waitTime * 1000);
            } else {
                content = ResUtils.getLocalizedString("multiclassvideo_tea_not_in_classroom");
                mHandler.sendEmptyMessageDelayed(AC_TEACHER_STATE_DESC, diffTime * 1000);
            }
        } else {
            content = ResUtils.getLocalizedString("tab_square_course_end");
        }
        mVideoTeaArea.setLoading(content);
    }

    @Override
    public void onResume() {
        // Instrumentation hooks wrap the lifecycle call and change no behaviour.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onNetConnectBreak(long time) {
        super.onNetConnectBreak(time);
        // On a network break all wall videos are hidden and the teacher pane falls back to the
        // not-entered hint.
        mVideoController.hideActiveVideos();
        mCC.onTeacherJoined();
        mVideoTeaArea.removeContent(null);
        mVideoTeaArea.setLoading(ResUtils.getLocalizedString("class_tch_not_enter"));
        int studentCount = mMultiClassInfoBean == null || mMultiClassInfoBean.students == null ?
                0 : mMultiClassInfoBean.students.size();
        // With no class info or no students there are no tiles to clear.
        if (studentCount == 0) return;
        for (Map.Entry<String, Student> entry : mMultiClassInfoBean.students.entrySet()) {
            String key = entry.getKey();
            // Each student tile loses its video surface; the map key is used to look the student
            // up again.
            mLayoutClassMembers.setVideoSurface(findStudentInfo(key), null, false);
        }
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();

    }

    /**
     * 获取星星
     */
    private void handleStar(SockMagicResponse.MagicResponseBean response) {
        // Content carries the star count in "num"; a missing field gives 0 stars.
        JSONObject data = JSON.parseObject(response.content);
        int addStar = data.getIntValue("num");
        long[] receiverIds = response.receiverIds;
        int receiverCount = receiverIds == null ? 0 : receiverIds.length;
        // A reward with no receivers does nothing.
        if (receiverCount <= 0) return; // 接收无效
        // Stops when the local student is not in the class info, which also covers class info not
        // yet loaded.
        if (findStudentInfo(GlobalParams.lastMessage) == null) return;
        HashMap<String, Student> students = mMultiClassInfoBean.students;
        // Type 0 adds stars and plays the local effect or refreshes remote tiles; type 2 adds
        // stars and plays only the local animation. Both then queue every receiver in the reward
        // view.
        if (response.starType == 0) { // 老师给学生点赞特效
            for (int i = 0; i < receiverCount; i++) {
                Student student = students.get(String.valueOf(receiverIds[i]));
                if (student == null) continue;
                // Example: num 2 and receivers [a, b] add 2 stars to each of a and b, skipping IDs
                // not in the student map.
                student.star += addStar;
                if (TextUtils.equals(student.userId, GlobalParams.lastMessage)) {
                    showStudentStarView(response.starType, student);
                } else {
                    mLayoutClassMembers.refresh(student);
                }
            }
            mOtherStarView.enqueueStars(receiverIds);
        } else if (response.starType == 2) {
            for (int i = 0; i < receiverCount; i++) {
                Student student = students.get(String.valueOf(receiverIds[i]));
                if (student == null) continue;
                student.star += addStar;
                // Here the local ID is compared as a number, unlike the string comparison in the
                // type 0 branch.
                if (Long.parseLong(GlobalParams.lastMessage) == receiverIds[i]) {
                    showSelfStarAnimation(student);
                }
            }
            mOtherStarView.enqueueStars(receiverIds);
        }
    }

    /**
     * 播放点赞音效
     */
    private void playStarAudio() {
        // The sound is played only after the player has been created in initView.
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.playStarReceive();
        }
    }

    /**
     * 设置老师和所有学生的全员禁言状态
     *
     * @param isAllUserMute 是否全员禁言
     */
    private void muteAllUser(boolean isAllUserMute) {
        // A call that repeats the current state returns at once, so repeated mute events send
        // nothing to mCC.
        if (this.isAllUserMute == isAllUserMute) return;
        this.isAllUserMute = isAllUserMute;
        // The teacher is included only once its uid is known from a video event.
        if (!TextUtils.isEmpty(mTeacherID)) {
            mCC.onTeacherStateChanged(mTeacherID, isAllUserMute);
        }
        if (mMultiClassInfoBean == null) return;
        HashMap<String, Student> students = mMultiClassInfoBean.students;
        int size = students == null ? 0 : students.size();
        if (size == 0) return;
        // Every non-null student in the class info gets the same mute flag.
        for (Map.Entry<String, Student> entry : students.entrySet()) {
            Student student = entry.getValue();
            if (student == null) continue;
            mCC.onTeacherStateChanged(student.userId, isAllUserMute);
        }
    }

    /**
     * 展示自己点赞动画
     */
    private void showSelfStarAnimation(Student student) {
        // Reveals the Lottie view on first use and then replays the animation for each reward.
        if (mLottieSelfStarView.getVisibility() == View.GONE) {
            mLottieSelfStarView.setVisibility(View.VISIBLE);
        }
        mLottieSelfStarView.playAnimation();
        // After 200 ms the local tile is made visible again, undoing the hide done by
        // mStarAnimListener.
        mLottieSelfStarView.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The check covers the delayed task running after the member view is gone.
                if (mLayoutClassMembers == null) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mLayoutClassMembers.setVideoVisible(student, true);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 200);
    }

    /**
     * 展示学生点赞特效
     *
     * @param startType
     * @param student
     */
    private void showStudentStarView(int startType, Student student) {
        // The local student gets the Lottie animation; anyone else is queued in the reward view.
        // The sound plays in both cases.
        if (TextUtils.equals(student.userId, GlobalParams.lastMessage)) {
            showSelfStarAnimation(student);
        } else {
            // The user ID must parse as a number to be queued here.
            long[] starIds = new long[]{Long.parseLong(student.userId)};
            mOtherStarView.enqueueStars(starIds);
        }
        playStarAudio();
    }

    /**
     * 从students中获得Student
     *
     * @param userId 用户id
     */
    private Student findStudentInfo(String userId) {
        // Returns null for an empty ID, missing class info or an unknown ID, so callers pass null
        // students on to the member view.
        if (TextUtils.isEmpty(userId) || mMultiClassInfoBean == null) return null;
        if (mMultiClassInfoBean.students == null) return null;
        return mMultiClassInfoBean.students.get(userId);
    }

    /**
     * 打印学生数量日志
     *
     * @param tag 标识
     */
    private void printStudentSize(String tag) {
        // Logs the null state instead of a count while class info is still loading.
        if (mMultiClassInfoBean == null) {
            AppLog.info(">>>" + tag + "mMultiClassInfoBean == null");
            return;
        }
        AppLog.info(">>>" + tag + " size=" + mMultiClassInfoBean.students.size());
    }

    /**
     * 重新加载h5界面
     */
    private void reLoad() {
        // Does nothing until the H5 document has reported that it has loaded.
        if (mH5Doc == null) return;
        mH5Doc.notifyClosed();
    }
}
