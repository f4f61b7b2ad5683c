/*
 * Runs a multi-student live class screen. The launch bundle is parsed into course data, which
 * configures and starts the class manager and loads the H5 textbook fragment, while a view model
 * later delivers the roster with each student's and group's stars. Three EventBus subscribers on
 * the main thread handle H5 events, socket events and SDK video events. They update the teacher
 * and student video panes, the member list, the bottom bar and the manager's mic state. mVideoMap
 * is shared state mapping each uid to the view showing that user's video, filled and emptied
 * through startWall and endWall when the VideoController reports videos going up or down.
 */
package com.gardenor.multiclass;

import com.gardenor.multiclass.R2;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.MultiClassInfoBean;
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
import com.gardenor.baseclass.view.video.MultiClassVideoView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzRole;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.multiclass.view.MultiClassBottomBar;
import com.gardenor.multiclass.view.MultiClassMemberView;
import com.gardenor.multiclass.view.MultiClassStarView;
import com.gardenor.multiclass.view.MultiClassTitleBar;
import com.gardenor.multiclass.viewmodel.MultiClassViewModel;

import app.constants.LessonType;
import callback.BottomBarCallback;
import event.EventMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多人课
 */
@NBSInstrumented
public final class MultiClassActivity extends BaseClassActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in initView, so these stay null until that call has run.
     */
    @BindView(R2.id.title_bar) MultiClassTitleBar mTitleBar;
    @BindView(R2.id.root_view) ViewGroup mRootView;
    @BindView(R2.id.h5_area) ViewGroup mH5Area;
    @BindView(R2.id.tea_video_view) MultiClassVideoView mVideoTeaArea;
    @BindView(R2.id.multi_student_list) MultiClassMemberView mLayoutClassMembers;
    @BindView(R2.id.bottom_bar) MultiClassBottomBar mBottomBar;
    @BindView(R2.id.stu_video_view) MultiClassVideoView mVideoStuArea;
    @BindView(R2.id.video_area) ViewGroup mVideoArea;

    /**
     * Roster from the view model, with students keyed by user id and groups keyed by group id;
     * null until a non-null classInfo is observed, and every handler that needs it returns early
     * while it is null.
     */
    private MultiClassInfoBean mMultiClassInfoBean; // 老师、多人详情

    /**
     * Built in handleEnterClass from the parsed Course1v1DetailBean; loadData and the H5 fragment
     * both read it, so it must be set before them.
     */
    private CourseBean mClassInfoBean; // 课程数据

    private MultiClassViewModel mMultiClassViewModel;

    private SoundEffectPlayer mSoundPoolMgr;

    private OpenClassMsgView mOpenClassMsgView;

    /**
     * Set by showStudentStarView and showGroupStarView so the animation listener knows which
     * counter to refresh once the star lands.
     */
    private Student mLastStarStudent; // 最后一次操作星星的同学
    private Group mLastStarGroup; // 最后一次操作星星的小组

    /**
     * The star animation calls back here when it finishes, so counters change after the star
     * reaches its target rather than when the award arrives.
     */
    private final MultiClassStarView.StarAnimListener mStarAnimListener = new MultiClassStarView.StarAnimListener() {
        @Override public void onSelfAward() {
            if (mLastStarStudent == null) {
                return;
            }

            // The local student's count goes to the own video pane and the bottom bar; any other
            // student's goes to the floating view in mVideoMap, and if that student has no view
            // the method returns before the member list is refreshed.
            if (TextUtils.equals(mLastStarStudent.userId, GlobalParams.lastMessage)) {
                mVideoStuArea.setStarCount(mLastStarStudent.star);
                mBottomBar.setStarNum(mLastStarStudent.star);
            } else {
                MultiClassVideoView view = (MultiClassVideoView) mVideoMap.get(mLastStarStudent.userId);
                if (view == null) {
                    return;
                }
                view.setStarCount(mLastStarStudent.star);
            }

            mLayoutClassMembers.updateStudent(mLastStarStudent);

        }

        @Override public void onPeerAward() {
            // Refreshes the group row recorded by showGroupStarView; the group's star total was
            // already raised in handleStar.
            mLayoutClassMembers.updateGroup(mLastStarGroup);
        }
    };

    /**
     * Computes where each video window belongs and reports it through mVideoCallBack, which is
     * registered in initView and removed in onDestroy.
     */
    private final VideoController mVideoController = new VideoController();
    /**
     * Keys are uid strings. For the local student and the teacher, the value is the content
     * detached from the fixed pane. For other students, it is an inflated MultiClassVideoView
     * placed over the H5 area.
     */
    private Map<String, View> mVideoMap = new HashMap<>();

    public MultiClassActivity() {
        // The field is final, so the manager is created here, before any lifecycle method can use
        // it; the activity is passed for both constructor arguments.
        mClassMgr = new RealClassMgr(this, this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_class_multi;
    }

    /**
     * 获取上课课程信息
     */
    @Override public void initParam(@Nullable Bundle bundle) {
        // The observer is registered before the bundle check, so the roster is handled even when
        // no class is entered. A null roster only shows a toast and keeps whatever roster was
        // stored before.
        mMultiClassViewModel = createStateful(MultiClassViewModel.class);
        mMultiClassViewModel.classInfo.observe(this, info -> {
            if (info == null) {
                PromptManager.showToast(ResourceUtil.getString("classroom_member_fail_try_enter_classroom"));
                return;
            }

            mMultiClassInfoBean = info;

            // A student missing from the map counts as zero stars, so the own pane and bottom bar
            // still show a number.
            final Student self = mMultiClassInfoBean.students.get(mMultiClassInfoBean.stuId);
            final int starCount = self == null ? 0 : self.star;
            mVideoStuArea.setStarCount(starCount);
            mBottomBar.setStarNum(starCount);
            mLayoutClassMembers.setGroup(info.groups);

            // Merges roster details into the course data only when handleEnterClass has already
            // produced it; a roster arriving earlier is kept in mMultiClassInfoBean alone.
            if (mClassInfoBean != null) {
                mClassInfoBean.convert1vNUserInfo(info);
            }
        });

        // Without a bundle no course is parsed, so no class starts and loadData later does
        // nothing.
        if (bundle == null) {
            return;
        }

        final ClassInfoItem classInfo = JsonHelper.parseBean(bundle.getString("data"), ClassInfoItem.class);
        // A missing key gives 0x1a (26). That value is not one of 10, 11 or 23, so it enters no
        // class.
        final int lessonType = bundle.getInt("key_lesson_type", 0x1a);
        final int classType = LessonType.LessonTypeMapper.toLessonType(lessonType);

        // The class is entered only for lesson types 10, 11 and 23 with a parsed ClassInfoItem.
        // initH5Fragment runs after handleEnterClass so the fragment receives the course data that
        // call sets.
        if ((lessonType == 10 || lessonType == 11 || lessonType == 23) && classInfo != null) {
            handleEnterClass(classType, JsonHelper.parseBean(classInfo.classAllInfo, Course1v1DetailBean.class));
            mTitleBar.setTitle(classInfo.courseName);

            initH5Fragment();
        }
    }

    @Override public void initView(@Nullable View view) {
        super.initView(view);
        // The controller listener and default window size (130 by 97) are set before the views are
        // bound; the callback only touches views later, when videos come up.
        mVideoController.setListener(mVideoCallBack);
        mVideoController.setDefaultSize(130, 97);
        ButterKnife.bind(this);

        mSoundPoolMgr = new SoundEffectPlayer();

        mTitleBar.setCallback(new BottomBarCallback() {
            @Override
            public void onFunctionClick(int functionId) {
                // Every instrumentation pre call is matched by a suf call, including before each
                // early return, so the pair stays balanced on all paths.
                NBSRunnableInstrumentation.preRunMethod(this);
                // Function 3 goes through onBackPressed, so an open chat view is closed before the
                // activity. Function 11 shows the refreshed toast only when a network is
                // available.
                if (functionId == 3) {
                    onBackPressed();
                } else if (functionId == 11) {
                    boolean hasNetwork = NetworkUtils.isNetworkAvailable(getActivity());
                    if (!hasNetwork) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    PromptManager.showToast(getRString("multiclass_textbook_refreshed"));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
        mTitleBar.showBar();

        mBottomBar.setCallback(new BottomBarCallback() {
            @Override
            public void onFunctionClick(int functionId) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (functionId == 10) {
                    openChatView();
                } else if (functionId == 8) {
                    // Mic state 2 blocks both push-to-talk actions. Otherwise recording is set
                    // from whether the state was 0; function 8 then moves to state 1 and stops the
                    // mic animation, while function 13 moves to state 0. Example: state 0 with
                    // function 8 enables recording and leaves state 1.
                    int state = mClassMgr.getClassState().getMicState();
                    if (state == 2) {
                        // 开麦状态不允许按住说话
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    mClassMgr.setRecordingEnabled(state == 0);
                    mClassMgr.getClassState().setMicState(1);
                    mBottomBar.stopMicAnimation();
                } else if (functionId == 13) {
                    int state = mClassMgr.getClassState().getMicState();
                    if (state == 2) {
                        // 开麦状态不允许按住说话
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    mClassMgr.setRecordingEnabled(state == 0);
                    mClassMgr.getClassState().setMicState(0);
                } else if (functionId == 7) {
                    // Function 7 hides the student video and member list; function 12 restores
                    // them.
                    fullScreen();
                } else if (functionId == 12) {
                    modeNormal();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

        // The video column takes its width from ClassConf. The chained assignment gives the
        // teacher pane the configured height and reuses it for the student pane, so both panes
        // match.
        mVideoArea.getLayoutParams().width = ClassConf.MULTI_VIDEO_WINDOW_WIDTH;
        mVideoTeaArea.setHint(R.drawable.icon_youth_no_teacher, ResourceUtil.getString("multiclass_not_in_the_classroom"));
        final int videoHeight = mVideoTeaArea.getLayoutParams().height = ClassConf.MULTI_VIDEO_WINDOW_HEIGHT;
        mVideoStuArea.setLoading(ResourceUtil.getString("common_loading"));
        mVideoStuArea.getLayoutParams().height = videoHeight;
        mVideoStuArea.setCallback(new MultiClassVideoView.ActionCallback() {
            // Closing the own camera shows the reopen hint, calls onClassEnd and records "0".
            // Opening it calls onClassResumed and records "1". The 1305 audio/video switch below
            // uses the same pair of manager calls.
            @Override public void onCloseClick() {
                super.onCloseClick();
                mVideoStuArea.setLoading(getRString("class_click_open_video"));
                mClassMgr.onClassEnd();
                clickCameraDataCollect("0");
            }

            @Override public void onOpenCameraClick() {
                super.onOpenCameraClick();
                mClassMgr.onClassResumed();
                clickCameraDataCollect("1");
            }
        });

        // Pads the root view so content is not covered when drawing edge to edge.
        EdgeToEdgeUtil.applyEdgeToEdgePadding(this, mRootView);
    }

    @Override public void loadData() {
        super.loadData();

        // Nothing is loaded until handleEnterClass has built course data; otherwise the view model
        // fetches the roster, which reaches the observer set up in initParam.
        if (mClassInfoBean == null) {
            return;
        }

        // 加载学生、老师信息
        mMultiClassViewModel.loadClassInfo(mClassInfoBean);
    }

    /**
     * 被踢下线
     */
    @Override protected void onExitClass() {
        // Releases the class before finishing so the manager's resources go even if onDestroy runs
        // later.
        super.onExitClass();

        mClassMgr.releaseClass();
        finish();
    }

    /**
     * 网络断开
     */
    @Override protected void onNetConnectBreak(long time) {
        // Hides floating videos, tells the manager, and resets the teacher pane to its not-entered
        // hint. The student pane only loses its video view, and its hint text is left as it was.
        super.onNetConnectBreak(time);

        // 关闭老师视频
        mVideoController.hideActiveVideos();
        mClassMgr.notifyConnectionBreak();
        mVideoTeaArea.clearCustomView(null);
        mVideoTeaArea.setLoading(ResourceUtil.getString("class_tch_not_enter"));

        // 关闭学生视频
        mVideoStuArea.clearCustomView(null);
    }

    @Override public boolean needNetState() {
        return true;
    }

    /**
     * Final and assigned in the constructor, so getClassMgr never returns null.
     */
    private final ClassRoomListener mClassMgr;

    @Override
    public ClassRoomListener getClassMgr() {
        return mClassMgr;
    }

    @Override
    public void handleEnterClass(int classType, Object classInfoBean) {
        super.handleEnterClass(classType, classInfoBean);

        // A null detail bean returns right after the super call, leaving no configuration bound
        // and no class started.
        final Course1v1DetailBean classInfo = (Course1v1DetailBean) classInfoBean;
        if (classInfo == null) {
            return;
        }

        mClassInfoBean = CourseBean.parseData(classInfo);
        final boolean isTeaCameraEnabled = mClassInfoBean.isAllowShowVideo();
        final long appointId = mClassInfoBean.roomId;
        // Teacher video follows the course's isAllowShowVideo flag, while student video is always
        // enabled; the appoint id is the course room id.
        final ClassConf conf = new BigClassConf.Builder()
                .setAppointId(appointId)
                .setClassTypeId(classType)
                .setTeaVideoEnabled(isTeaCameraEnabled)
                .setStuVideoEnabled(true)
                .setTeacherId(String.valueOf(mClassInfoBean.teacherId))
                .setCourseName(mClassInfoBean.courseName)
                .setTeacherAvatar(mClassInfoBean.teaAvatar)
                .setStuAvatar(mClassInfoBean.stuAvatar)
                .setTeacherTypeId(classInfo.teaRole)
                .build();
        // The conf must be bound before multi mode is set and before startClass, which runs last
        // in this method.
        mClassMgr.bindClassConf(conf);
        mClassMgr.getClassState().setMultiMode(true);

        mVideoTeaArea.setName(mClassInfoBean.teaName);
        mVideoStuArea.setName(mClassInfoBean.stuName);

        mBottomBar.setAvatar(mClassInfoBean.stuAvatar);
        // Math courses hide the full-screen button, so functions 7 and 12 are not offered there.
        if (mClassInfoBean.isMath) {
            mBottomBar.hideFullScreen();
        }

        // The title bar shows progress from the course start and end timestamps against the
        // current time.
        mTitleBar.updateProgress(classInfo.startTimestamp, classInfo.endTimestamp, System.currentTimeMillis());

        // 发送上课数据统计进课指令
        mCrvm.enterRoom(String.valueOf(conf.buildSocketClassId()), "ain", conf.getClassTypeId());

        // Started only after the entry statistic is sent and all views are named.
        mClassMgr.startClass();
    }

    @Override
    public void handleLogOutClass(int classId, Object classInfoBean) {
        // 结束课程，释放所有资源
        mClassMgr.releaseClass();
    }

    @Override
    protected void onDestroy() {
        // Removes the video listener and releases sounds and the class. It then sends the exit
        // statistic with packUserCode; when no conf was ever bound, it falls back to class type 9.
        super.onDestroy();

        mVideoController.removeListener(mVideoCallBack);
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.release();
        }

        mClassMgr.releaseClass();

        long classId = mClassMgr.getClassConf() == null ? 9L : mClassMgr.getClassConf().getClassTypeId();
        mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "aout", classId);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * h5元素事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage event) {
        // Only command 20016 is handled; its Bundle carries an int key, a string value, a long uid
        // and an int operate.
        if (event.cmd != 20016) {
            return;
        }

        Bundle bundle = (Bundle) event.data;
        int key = bundle.getInt("key");
        String value = bundle.getString("value");
        long uid = bundle.getLong("uid");
        int operate = bundle.getInt("operate");

        // Key 1314 reads width, height, pX and pY from JSON, converts them with dp2px and passes
        // them to the controller; an unparsable value returns.
        if (key == 1314) {
            JSONObject videoJson = JSON.parseObject(value);
            if (videoJson == null) {
                return;
            }
            int width = ScreenUtils.dp2px(videoJson.getIntValue("width"));
            int height = ScreenUtils.dp2px(videoJson.getIntValue("height"));
            int pX = ScreenUtils.dp2px(videoJson.getIntValue("pX"));
            int pY = ScreenUtils.dp2px(videoJson.getIntValue("pY"));

            mVideoController.onTextBookLoaded(width, height, pX, pY);
        } else if (key == 1304) {
            String sUid = String.valueOf(uid);
            // A value that is missing or non-numeric parses as 0. For the local user, 0 shows the
            // speak toast, resets the mic and sets state 2 with onTeacherJoined. Any other value
            // starts the animation and sets state 0 with onStudentJoined. The roster entry's
            // micState is then true exactly when the value was 0.
            int micState = ScoreUtils.parseIntOrDefault(value, 0);
            if (TextUtils.equals(sUid, GlobalParams.lastMessage)) {
                if (micState == 0) {
                    PromptManager.showToast(getRString("multiclass_on_the_microphone_please_speak"));
                    mBottomBar.resetMic();
                    mClassMgr.getClassState().setMicState(2);
                    mClassMgr.onTeacherJoined();
                } else {
                    mBottomBar.startMicAnimation();
                    mClassMgr.getClassState().setMicState(0);
                    mClassMgr.onStudentJoined();
                }
            }

            if (mMultiClassInfoBean == null) {
                return;
            }
            Student member = mMultiClassInfoBean.students.get(sUid);
            if (member == null) {
                return;
            }
            member.micState = micState == 0;
            mLayoutClassMembers.updateStudent(member);
        } else if (key == 1305) {
            // Key 1305 compares the numeric uid with GlobalParams.lastMessage parsed as a long (0
            // when unparsable). Type 0 switches to video: the local user calls onClassResumed and
            // others call onChatMessage. Any other type switches to audio: onClassEnd or
            // onErrorReceived. Other users without a view in mVideoMap are ignored.
            long localUid = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L);

            // value =0 视频模式  =1音频模式
            int type = ScoreUtils.parseIntOrDefault(value, 0);
            if (type == 0) {
                if (localUid == uid) {
                    mVideoStuArea.setLoading(ResourceUtil.getString("common_loading"));
                    mVideoStuArea.setMode(0);
                    mClassMgr.onClassResumed();
                } else {
                    MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(String.valueOf(uid));
                    if (videoView == null) {
                        return;
                    }
                    videoView.setLoading(ResourceUtil.getString("common_loading"));
                    videoView.setMode(0);
                    mClassMgr.onChatMessage(String.valueOf(uid));
                }
            } else {
                if (localUid == uid) {
                    mClassMgr.onClassEnd();
                    mVideoStuArea.setLoading(ResourceUtil.getString("classroom_audio_mode"));
                    mVideoStuArea.setMode(1);
                } else {
                    MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(String.valueOf(uid));
                    if (videoView == null) {
                        return;
                    }
                    videoView.setLoading(ResourceUtil.getString("classroom_audio_mode"));
                    videoView.setMode(1);
                    mClassMgr.onErrorReceived(String.valueOf(uid));
                }
            }
        } else if (key == 1303) {
            // Uids -1 and 0 are ignored. Only the local user's mic is touched: operate 1 gives
            // state 1 with the animation stopped, and any other operate gives state 0 with it
            // running.
            if (uid == -1 || uid == 0) {
                return;
            }

            if (TextUtils.equals(String.valueOf(uid), GlobalParams.lastMessage)) {
                if (operate == 1) {
                    mClassMgr.getClassState().setMicState(1);
                    mBottomBar.stopMicAnimation();
                } else {
                    mClassMgr.getClassState().setMicState(0);
                    mBottomBar.startMicAnimation();
                }
            }
        } else if (key == 1308) {
            // Looks the member up in the course data's students map and prefixes a missing '#', so
            // "ff0000" becomes "#ff0000" while "#ff0000" is kept.
            if (mClassInfoBean == null) {
                return;
            }
            final Student memberInfo = mClassInfoBean.students.get(String.valueOf(uid));

            if (memberInfo == null) {
                return;
            }
            if (value == null) {
                return;
            }
            memberInfo.nameColor = value.startsWith("#") ? value : "#" + value;
            mLayoutClassMembers.updateStudent(memberInfo);
        }

    }

    /**
     * 上课socket事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) {
        // Handles socket command codes. onSdkEvent subscribes to the same TalkClassEvent type, so
        // every event reaches both methods and each acts only on its own codes.
        switch (event.cmd) {
            case 20002: // 网络异常
                PromptManager.showToast(getApplicationContext(), ResourceUtil.getString("net_error_reconnection"));
                break;
            case 20003:
                AppLogger.logClass("网络恢复，正在连接教室...");
                break;
            case 20004:
                // After joining, the teacher pane shows loading only when the response marks a
                // teacher as present; the student pane shows loading in every case.
                JoinClassResponseBean joinClassBean = (JoinClassResponseBean) event.data;

                // 当时老师是否有上课
                boolean teaHasRealIn = JoinClassResponseBean.MemberInfo.isTeacherRole(joinClassBean.TeacherIn);

                if (teaHasRealIn) {
                    mVideoTeaArea.setLoading(ResourceUtil.getString("common_loading"));
                }
                mVideoStuArea.setLoading(ResourceUtil.getString("common_loading"));

                break;
            case 20005: { // 其他人上线
                // A student coming online is matched through mVideoMap by event.userId. With no
                // floating view the method returns, and nothing else happens for that event.
                ClassNotifyBean classNotify = (ClassNotifyBean) event.data;
                boolean isTeacher = JoinClassResponseBean.MemberInfo.isTeacher(classNotify.member); // 老师上线
                if (isTeacher) {
                    mVideoTeaArea.setLoading(ResourceUtil.getString("common_loading"));
                } else { // 学生上线
                    MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(event.userId);
                    if (videoView == null) {
                        return;
                    }
                    videoView.setLoading(ResourceUtil.getString("common_loading"));
                    videoView.setMode(0);
                }
                break;
            }
            case 20006: { // 学生老师下线
                ClassNotifyBean classNotify = (ClassNotifyBean) event.data;
                boolean isTeacher = JoinClassResponseBean.MemberInfo.isTeacher(classNotify.member); // 老师下线
                // When the teacher leaves, the pane is reset to video mode with the not-entered
                // hint, floating videos are hidden, and the mic returns to state 0 through
                // onStudentJoined.
                if (isTeacher) {
                    mVideoTeaArea.setLoading(ResourceUtil.getString("class_tch_not_enter"));
                    mVideoTeaArea.clearCustomView(null);
                    mVideoTeaArea.setMode(0);
                    mVideoController.hideActiveVideos();
                    mClassMgr.onStudentJoined();
                    mClassMgr.getClassState().setMicState(0);
                } else { // 学生下线
                    MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(event.userId);
                    if (videoView == null) {
                        return;
                    }
                    videoView.clearCustomView(null);
                    videoView.setMode(0);
                    videoView.setLoading(ResourceUtil.getString("multiclass_not_in_the_classroom"));


                }
                break;
            }
            case 20007: {
                // 展示聊天信息
                TextChatBean chatBean = (TextChatBean) event.data;
                // The user's own messages are not echoed as a tip; chatType 1 shows the "#image#"
                // placeholder instead of the content.
                if (chatBean.isMySelf) {
                    return;
                }
                if (chatBean.chatType == 1) {
                    mBottomBar.showChatTip("#image#", chatBean.isTeacher);
                } else {
                    mBottomBar.showChatTip(chatBean.content, chatBean.isTeacher);
                }

                break;
            }
            case 20021:
            case 20090:
                // Both commands carry a reason string. While the activity is already finishing,
                // nothing is shown or released again; otherwise the reason is toasted and the
                // class closes.
                String notAllowReason = String.valueOf(event.data);
                if (isFinishing()) {
                    return;
                }
                PromptManager.showToast(notAllowReason);
                mClassMgr.releaseClass();
                finish();
                break;

            case 20018: {
                SockPushResponse.PushInfoBean pushInfo = (SockPushResponse.PushInfoBean) event.data;
                // Only push type 0 ends the class with the cancellation toast; other push types
                // leave the class running.
                if (pushInfo.Type != 0) {
                    break;
                }

                PromptManager.showToast(getRString("course_detail_cancle_class_tips"));
                mClassMgr.releaseClass();
                finish();
                break;
            }

            case 20013: {
                // 星星、视频模式、摄像头
                SockMagicResponse.MagicResponseBean mData = (SockMagicResponse.MagicResponseBean) event.data;
                // Type 4 awards stars, 40 and 41 switch the teacher between audio and video by
                // whether content is "audio", 90 shows camera windows and 91 hides them.
                switch (mData.type) {
                    case 4:
                        handleStar(mData);
                        break;

                    case 40:
                    case 41:
                        // 老师开启或关闭视频
                        String classMode = mData.content;
                        boolean isAudio = TextUtils.equals(classMode, "audio");
                        if (isAudio) {
                            // 音频模式
                            mVideoTeaArea.setMode(1);
                            mVideoTeaArea.setLoading(getRString("class_mode_audio"));
                        } else {
                            mVideoTeaArea.setMode(0);
                            // Back in video mode, the hint depends on whether the teacher is
                            // online, so a missing teacher is not shown as loading.
                            String desText = mClassMgr.getClassState().isTeacherOnline() ?
                                    ResourceUtil.getString("common_loading") :
                                    ResourceUtil.getString("class_tch_not_enter");
                            mVideoTeaArea.setLoading(desText);
                        }
                        break;
                    case 90: { // 显示摄像头
                        // Each array entry gives uid, width, height, x and y. These are passed to
                        // the controller as they are, without the dp2px conversion used for key
                        // 1314.
                        JSONArray array = JSON.parseArray(mData.content);
                        int len = array.size();
                        for (int i = 0; i < len; i++) {
                            JSONObject viewInfo = array.getJSONObject(i);
                            String uid = viewInfo.getString("uid");
                            int width = viewInfo.getIntValue("width");
                            int height = viewInfo.getIntValue("height");
                            int x = viewInfo.getIntValue("x");
                            int y = viewInfo.getIntValue("y");
                            mVideoController.showVideo(uid, width, height, x, y);
                        }
                        break;
                    }
                    case 91: { // 隐藏摄像头
                        JSONArray array = JSON.parseArray(mData.content);
                        int len = array.size();
                        for (int i = 0; i < len; i++) {
                            JSONObject viewInfo = array.getJSONObject(i);
                            String uid = viewInfo.getString("uid");
                            // If the local user is in audio mode, the own pane is switched back to
                            // video and resumed before the window is hidden, so the camera returns
                            // to the fixed pane.
                            if (TextUtils.equals(uid, GlobalParams.lastMessage) && mVideoStuArea.getCurrentMode() == 1) {
                                mVideoStuArea.setMode(0);
                                mVideoStuArea.setLoading(ResourceUtil.getString("common_loading"));
                                mClassMgr.onClassResumed();
                            }

                            // Runs for every uid in the array, whether local or not.
                            mVideoController.hideVideoUnlessCocos(uid);
                        }
                        break;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The JSON content's "num" is the number of stars added to each receiver. No receivers, no
     * roster or no own roster entry ends the award with no change.
     */
    private void handleStar(SockMagicResponse.MagicResponseBean mData) {
        final JSONObject jsObj = JSON.parseObject(mData.content);
        int score = jsObj.getIntValue("num");
        long[] receivers = mData.receiverIds;
        int len = receivers == null ? 0 : receivers.length;
        if (len <= 0) {
            return;
        }

        MultiClassInfoBean info = mMultiClassInfoBean;
        if (info == null) {
            return;
        }
        Map<String, Student> students = info.students; // 班级成员
        Student self = info.students.get(info.stuId);
        if (self == null) {
            return;
        }

        // Type 1 receivers are group ids. Unknown groups are skipped. Example: num 2 raises a
        // group from 5 to 7 stars. The user's own group gets an empty message; other groups get a
        // formatted one with the group name.
        if (mData.starType == 1) { // 小组星星
            for (int i = 0; i < len; i++) {
                String groupId = String.valueOf(receivers[i]); // 组名ID
                Group group = info.groups.get(groupId); // 对应组
                if (group == null) {
                    continue;
                }
                group.star += score;

                String message = TextUtils.equals(groupId, self.groupId) ?
                        "" : ResourceUtil.format("multiclass_group_start_award", group.groupName);
                showGroupStarView(mData.starType, group, message);
            }
        } else if (mData.starType == 0) { // 个人星星
            // Type 0 counts are raised at once. The local student's display waits for the
            // animation listener, while other students' views and rows update immediately without
            // an animation.
            for (int i = 0; i < len; i++) {
                Student student = students.get(String.valueOf(receivers[i]));
                if (student == null) {
                    continue;
                }
                student.star += score;
                if (TextUtils.equals(student.userId, GlobalParams.lastMessage)) {
                    // 自己
                    showStudentStarView(mData.starType, student);
                } else {
                    MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(student.userId);
                    if (videoView != null) {
                        videoView.setStarCount(student.star);
                    }
                    mLayoutClassMembers.updateStudent(student);
                }
            }
        } else if (mData.starType == 2) {
            // 多人
            StringBuilder builder = new StringBuilder();
            // Type 2 updates every matched student at once and names only the first three matched:
            // five matched students A to E give "A, B, C". Unknown ids are skipped before the
            // counter, so they take no name slot.
            int firShowLimit = 0;
            for (int i = 0; i < len; i++) {
                String uid = String.valueOf(receivers[i]);
                Student student = students.get(uid);
                if (student == null) {
                    continue;
                }

                student.star += score;
                mLayoutClassMembers.updateStudent(student);
                if (TextUtils.equals(uid, GlobalParams.lastMessage)) {
                    mVideoStuArea.setStarCount(student.star);
                    mBottomBar.setStarNum(student.star);
                } else {
                    MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(uid);
                    if (videoView != null) {
                        videoView.setStarCount(student.star);
                    }
                }

                if (firShowLimit < 3) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(student.name);
                }
                ++firShowLimit;
            }
            // Built even when no receiver matched, in which case the name list is empty.
            String message = ResourceUtil.format("multiclass_username_start_award", builder);
            showMultiStarView(mData.starType, message);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This and the other plain lifecycle overrides only surround the superclass call with
        // instrumentation begin and end hooks.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override public void onBackPressed() {
        // An attached chat view consumes the first back press; the activity handles the next one.
        boolean consume = dismissChatView();
        if (!consume) {
            super.onBackPressed();
        }
    }

    @OnClick({R2.id.tea_video_view, R2.id.stu_video_view})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Tapping either fixed video pane brings the title bar back.
        if (v.getId() == R.id.tea_video_view || v.getId() == R.id.stu_video_view) {
            mTitleBar.showBar();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    // 弹出个人星星动画
    private void showStudentStarView(int type, Student student) {
        // The local student's star flies to the own video pane, or to the bottom bar when
        // full-screen mode has hidden that pane. Another student's star flies to their floating
        // video, or to their member row when they have none.
        mLastStarStudent = student;
        final MultiClassStarView starView = new MultiClassStarView(this);
        starView.setStarAnimListener(mStarAnimListener);

        Point location;
        if (TextUtils.equals(student.userId, GlobalParams.lastMessage)) {
            // 自己 - 星星飞向视频或底部栏
            starView.setStarInfo(type);
            location = mVideoStuArea.getVisibility() == View.VISIBLE ? mVideoStuArea.getStarLocationOnScreen() : mBottomBar.getStarLocationOnScreen();
        } else {
            // 别人
            MultiClassVideoView videoView = (MultiClassVideoView) mVideoMap.get(student.userId);
            location = videoView == null ? mLayoutClassMembers.getStudentLocation(student) : videoView.getStarLocationOnScreen();
            starView.bindAward(type, ResourceUtil.format("multiclass_user_start_award", student.name));
        }

        starView.showIn(mRootView, location);
        playStarAudio();
    }

    /**
     * No target point is given and no award target is recorded; handleStar has already updated all
     * counts for this type.
     */
    private void showMultiStarView(int type, String msg) {
        final MultiClassStarView starView = new MultiClassStarView(this);
        starView.setStarAnimListener(mStarAnimListener);
        starView.bindAward(type, msg);
        starView.show(mRootView);
        playStarAudio();
    }

    // 弹出小组星星动画
    private void showGroupStarView(int type, Group group, String message) {
        // Recorded so onPeerAward refreshes this group's row when the animation ends.
        mLastStarGroup = group;
        final MultiClassStarView starView = new MultiClassStarView(this);
        starView.setStarAnimListener(mStarAnimListener);
        starView.bindAward(type, message);

        Point location;
        location = mLayoutClassMembers.getGroupLocation(group);
        starView.showIn(mRootView, location);
        playStarAudio();
    }

    private View findVideoView(String uid) {
        // Inflated without a parent so onVideoUp can give it FrameLayout params and add it to the
        // H5 area. The uid tag identifies the view, and startWall casts the result to
        // MultiClassVideoView.
        View videoView = LayoutInflater.from(this)
                .inflate(R.layout.view_video_multi_class, null);

        videoView.setTag(uid);

        return videoView;
    }

    private void openChatView() {
        // Created once with the current course data and reused on later opens.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, true, mClassInfoBean);
        }

        mOpenClassMsgView.showInGroup(mRootView);
    }

    /**
     * Registers a view in mVideoMap for the uid and returns it for onVideoUp to place. The local
     * student and the teacher give up the content of their fixed panes. Any other uid gets a new
     * view, named and starred from the roster when available, and triggers onChatMessage.
     */
    public View startWall(String uid) {
        View currWall;
        if (TextUtils.equals(uid, GlobalParams.lastMessage)) {
            MultiClassVideoView videoView = mVideoStuArea;
            currWall = videoView.detachContent();
            mVideoMap.put(uid, currWall);
        } else if (BlitzRole.isTeacherUid(uid)) {
            MultiClassVideoView videoView = mVideoTeaArea;
            currWall = videoView.detachContent();
            mVideoMap.put(uid, currWall);
        } else {
            MultiClassVideoView videoView = (MultiClassVideoView) findVideoView(uid);
            currWall = videoView;
            Student student = mMultiClassInfoBean == null ? null : mMultiClassInfoBean.students.get(uid); // 从本地成员里面找到学生
            if (student != null) {
                videoView.setName(student.name);
                videoView.setStarCount(student.star);
            }
            mVideoMap.put(uid, currWall);

            mClassMgr.onChatMessage(uid);
        }
        return currWall;
    }

    /**
     * Reverses startWall. Fixed panes take their content back. A floating student view is cleared,
     * removed from its parent and followed by onErrorReceived. The map entry is removed in every
     * branch.
     */
    public void endWall(String uid) {
        if (TextUtils.equals(uid, GlobalParams.lastMessage)) {
            mVideoStuArea.reattachContent();
            mVideoMap.remove(uid);
        } else if (BlitzRole.isTeacherUid(uid)) {
            mVideoTeaArea.reattachContent();
            mVideoMap.remove(uid);
        } else {
            final View view = mVideoMap.get(uid);

            if (view instanceof MultiClassVideoView) {
                ((MultiClassVideoView) view).clearCustomView(null);
                ViewGroup parent = (ViewGroup) ((MultiClassVideoView) view).getParent();
                if (parent != null) {
                    parent.removeView(((MultiClassVideoView) view));
                }
                mClassMgr.onErrorReceived(uid);
            }

            mVideoMap.remove(uid);
        }
    }

    /**
     * Returns true when an attached chat view was slid out, telling onBackPressed the press is
     * consumed.
     */
    private boolean dismissChatView() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isAttached()) {
            mOpenClassMsgView.slideOutAndRemove();
            return true;
        }
        return false;
    }

    private void playStarAudio() {
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.playStarReceive();
        }
    }

    private void initH5Fragment() {
        // Reuses a fragment already tagged "h5-fragment", such as one kept after recreation. The
        // state-loss commit lets this run even after state has been saved.
        FragmentManager fmgr = getSupportFragmentManager();
        Fragment fragment = fmgr.findFragmentByTag("h5-fragment");
        H5Fragment h5Fragment;
        if (fragment != null) {
            h5Fragment = (H5Fragment) fragment;
        } else {
            h5Fragment = new H5Fragment();
        }
        h5Fragment.setH5ClassInfo(mClassInfoBean);
        fmgr.beginTransaction().replace(R.id.h5_area, h5Fragment, "h5-fragment").commitAllowingStateLoss();
    }

    private void fullScreen() {
        // 全屏模式-隐藏学生视频和成员列表
        RelativeLayout.LayoutParams hFameParams = (RelativeLayout.LayoutParams) mH5Area.getLayoutParams();
        hFameParams.addRule(RelativeLayout.START_OF, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomBar.getLayoutParams();
        layoutParams.addRule(RelativeLayout.START_OF, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

        mVideoStuArea.setVisibility(View.GONE);
        mLayoutClassMembers.setVisibility(View.GONE);
    }

    private void modeNormal() {
        RelativeLayout.LayoutParams hFameParams = (RelativeLayout.LayoutParams) mH5Area.getLayoutParams();
        hFameParams.addRule(RelativeLayout.START_OF, R.id.video_area);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomBar.getLayoutParams();
        layoutParams.addRule(RelativeLayout.START_OF, R.id.video_area);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);

        mVideoStuArea.setVisibility(View.VISIBLE);
        mLayoutClassMembers.setVisibility(View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent event) {
        // SDK video events. Codes 10009 and 1008 target the own student pane; 10005 and 10006
        // attach and detach remote video by uid.
        switch (event.cmd) {
            case 10009: {
                final View videoView = (View) event.data;
                mVideoStuArea.clearCustomView(videoView);
                break;
            }
            case 1008: {
                // A SurfaceView is set as a media overlay so its surface is drawn above other
                // media surfaces in the window before being placed in the own pane.
                if (event.data instanceof SurfaceView) {
                    SurfaceView surfaceView = (SurfaceView) event.data;
                    surfaceView.setZOrderMediaOverlay(true);
                    mVideoStuArea.setCustomView(surfaceView);
                } else {
                    View view = (View) event.data;
                    mVideoStuArea.setCustomView(view);
                }
                break;
            }
            case 10005: {
                View videoView = (View) event.data;
                // Teacher video goes to the fixed teacher pane. A student's video goes to that
                // student's floating view, and only when the map holds a MultiClassVideoView for
                // the uid.
                if (BlitzRole.isTeacherUid(event.userId)) {
                    mVideoTeaArea.setCustomView(videoView);
                } else {
                    View view = mVideoMap.get(event.userId);
                    if (view instanceof MultiClassVideoView) {
                        ((MultiClassVideoView) view).setCustomView(videoView);
                    }
                }
                break;
            }
            case 10006: {
                View videoView = (View) event.data;
                if (BlitzRole.isTeacherUid(event.userId)) {
                    mVideoTeaArea.clearCustomView(videoView);
                } else {
                    View view = mVideoMap.get(event.userId);
                    if (view instanceof MultiClassVideoView) {
                        ((MultiClassVideoView) view).clearCustomView(videoView);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Bridges VideoController to the screen. Going up resizes and moves an existing map entry, or
     * creates one with startWall and adds it to the H5 area. Going down hands the uid to endWall.
     */
    private final VideoController.VideoListener mVideoCallBack = new VideoController.VideoListener() {
        @Override
        public void onVideoUp(String uid) {
            VideoController.VideoItem item = mVideoController.getVideo(uid);
            if (item == null) {
                return;
            }

            // An existing entry is only repositioned with the item's local size and margins, so a
            // second up event for the same uid does not add a duplicate view.
            if (mVideoMap.containsKey(uid)) {
                View lastView = mVideoMap.get(uid);
                if (lastView == null) {
                    return;
                }
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lastView.getLayoutParams();
                params.width = item.localVideoWidth;
                params.height = item.localVideoHeight;
                params.topMargin = item.localY;
                params.setMarginStart(item.localX);
                lastView.setLayoutParams(params);
            } else {
                // startWall puts the view in mVideoMap before it is added here, so later up and
                // down events find it.
                View view = startWall(uid);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item.localVideoWidth, item.localVideoHeight);
                params.setMarginStart(item.localX);
                params.topMargin = item.localY;
                view.setLayoutParams(params);

                mH5Area.addView(view);
            }
        }

        @Override
        public void onVideoDown(String uid) {
            endWall(uid);
        }
    };
}
