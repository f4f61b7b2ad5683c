/*
 * Runs a preview class screen that replays a downloaded classroom script instead of a live
 * session, and reacts to bus events for stars, online count and teacher video. initParam parses
 * the intent bundle into mClassInfo and enters the room. loadData then asks the view model for
 * class info. The classInfo observer fills the member list and starts the script download, and the
 * downloadedFile observer loads the timeline, hosts the H5 fragment and starts the class.
 * mClassInfo and mPreviewClassInfoBean are filled in that order and shared by most handlers,
 * several of which return early while they are still null.
 */
package com.gardenor.previewclass;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import event.EventMessage;

import screen.ScreenMetrics;

import com.gardenor.previewclass.R2;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzRole;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.previewclass.bean.TroubleTipsBean;
import com.gardenor.previewclass.dialog.PreviewDialogs;
import com.gardenor.previewclass.frag.PreviewH5Fragment;
import com.gardenor.previewclass.mgr.PreViewClassMgr;
import com.gardenor.previewclass.script.ScriptPlayer;
import com.gardenor.previewclass.view.CnPreViewLoadingView;
import com.gardenor.previewclass.view.CnPreviewStarView;
import com.gardenor.previewclass.view.PreViewClassMemberView;
import com.gardenor.previewclass.view.PreviewClassTimer;
import com.gardenor.previewclass.view.PreviewVideoView;
import com.gardenor.previewclass.view.TalkVideoView;
import com.gardenor.previewclass.view.logprint.LogPrintView;
import com.gardenor.previewclass.viewmodel.PreviewClassViewModel;

import app.constants.LessonType;

import classroom.ClassroomMessage;

import callback.BottomBarCallback;
import callback.VideoCallback;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public final class PreViewClassActivity extends BaseClassActivity {

    @BindView(R2.id.vg_root)
    ViewGroup mRootView;
    @BindView(R2.id.vg_video_area)
    ViewGroup mVideoArea;
    @BindView(R2.id.tv_student_num)
    TextView mTvStudentNum;
    @BindView(R2.id.title_bar)
    YouthTitleBarView mTitleBar;
    @BindView(R2.id.view_progress_timer)
    PreviewClassTimer mProgressTimer;
    @BindView(R2.id.vg_h5)
    ViewGroup mH5Area;
    @BindView(R2.id.class_member_layout)
    PreViewClassMemberView mLayoutClassMembers;

    @BindView(R2.id.tea_video_view)
    YouthClassVideoView mVideoTeaArea; // 老师视频
    @BindView(R2.id.stu_video_view)
    PreviewVideoView mVideoStuArea; // 学生视频

    /**
     * Class manager built from PreViewClassMgr with this activity. getClassMgr returns it, and it
     * is called to start, resume, release and bind the classroom configuration.
     */
    private ClassRoomListener mCC = new PreViewClassMgr(this);
    private ViewGroup mContentView;
    private CourseBean mClassInfo;
    private PreviewClassViewModel mPcViewModel;
    private PreviewClassInfoBean mPreviewClassInfoBean;
    private SoundEffectPlayer mSoundPoolMgr;
    /**
     * Extra count added to the class state's volume when the online number is shown. cmd 20060
     * raises it, cmd 20061 lowers it, and it is clamped at zero, so a 20061 arriving at 0 leaves
     * it at 0.
     */
    private int mFakeNum = 0;
    private ScreenMetrics mUIHelper;
    private CnPreViewLoadingView mCnPreViewLoadingView;
    /**
     * Set only in the cmd 10005 handler, once both info beans exist. cmd 20050 later makes it
     * visible and schedules its timer.
     */
    private TalkVideoView mTeaVideoView;

    /**
     * Student whose star animation was started last. The animation listener reads it when the
     * animation finishes.
     */
    private Student mLastStarStudent;
    private final CnPreviewStarView.StarAnimListener mStarAnimListener = new CnPreviewStarView.StarAnimListener() {
        @Override
        public void onFinished() {
            // showStudentStarView stores a student only when its userId equals
            // GlobalParams.lastMessage, so the else branch runs only if that value changed while
            // the animation played.
            Student item = mLastStarStudent;
            if (item == null) {
                return;
            }
            if (TextUtils.equals(item.userId, GlobalParams.lastMessage)) {
                mVideoStuArea.setStarCount(item.star);
            } else {
                mLayoutClassMembers.refreshStudent(mLastStarStudent);
            }
        }
    };

    /**
     * Shared singleton: the timeline and listener registered here persist until onDestroy removes
     * the listener and calls reset.
     */
    private final ScriptPlayer mScriptLoader = ScriptPlayer.getInstance();
    private final ScriptPlayer.ScriptListener mScriptCallback = new ScriptPlayer.ScriptListener() {
        @Override
        public void onNode(ClassroomMessage msg) {
            if (msg == null) {
                return;
            }
            // Each timeline node the player emits is handed back to this activity as a member
            // change.
            msg.dispatchMemberChange(PreViewClassActivity.this);
        }
    };

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // The three observers below use this activity as lifecycle owner, so results are delivered
        // only while it is active.
        mPcViewModel = createStateful(PreviewClassViewModel.class);
        mPcViewModel.troubleTips.observe(this, new Observer<TroubleTipsBean>() {
            @Override
            public void onChanged(TroubleTipsBean bean) {
                // A null result means the trouble-tips request failed. The dialog path reads
                // mPreviewClassInfoBean, which the title-bar handler requires to be non-null
                // before it calls loadTroubleTips.
                if (bean == null) {
                    showToastTips(ResourceUtil.getLocalizedString("previewclass_info_api_error"), 1000L);
                    return;
                }

                PreviewDialogs.showReportIssueDialog(getActivity(),
                        R.layout.selfdialog_reportissue_header,
                        R.layout.selfdialog_reportissue_footer,
                        mPreviewClassInfoBean.questionBeans,
                        bean.troubleTips);
            }
        });
        mPcViewModel.classInfo.observe(this, new Observer<PreviewClassInfoBean>() {
            @Override
            public void onChanged(PreviewClassInfoBean bean) {
                // A null class info stops the flow here: the error dialog is shown and no script
                // is downloaded.
                if (bean == null) {
                    showErrorDialog();
                    AppLogger.logClass("成员接口请求失败");
                    return;
                }

                // Stored before the download starts because the downloadedFile observer reads its
                // timestamps and self student.
                mPreviewClassInfoBean = bean;
                mLayoutClassMembers.setStudents(bean.students);
                mTvStudentNum.setText(ResourceUtil.formatString("previewclass_in_class_num", "" + bean.studentSize));
                Student mSelf = bean.mSelf;
                if (mSelf != null) {
                    mVideoStuArea.setName(mSelf.name);
                    mVideoStuArea.setStarCount(mSelf.star);
                }

                // 下载脚本数据
                CourseBean info = mClassInfo;
                // mClassInfo is non-null here because loadData returns before requesting class
                // info when it is null. The two beans exchange user and time data, and the course
                // then takes the server timestamp.
                info.convertPreviewUserInfo(bean);
                bean.buildTimeStamp(info);
                info.serverTimeStamp = bean.serverTimeStamp;
                // Without a script URL there is nothing to replay, so the error dialog replaces
                // the download.
                if (TextUtils.isEmpty(bean.scriptUrl)) {
                    showErrorDialog();
                    AppLogger.logClass("脚本地址为空");
                    return;
                }

                mPcViewModel.downloadFile(bean.scriptUrl);
            }
        });
        mPcViewModel.downloadedFile.observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                if (file == null) {
                    showErrorDialog();
                    AppLogger.logClass("下载脚本失败");
                    return;
                }

                // 解析脚本文件
                boolean succeed = mScriptLoader
                        .loadTimeline(mPreviewClassInfoBean.startTimestamp, mPreviewClassInfoBean.offsetDuration, file);
                // The listener is registered before the success check, so it is added in both
                // branches. onDestroy removes it.
                mScriptLoader.addListener(mScriptCallback);
                if (succeed) {
                    // On success the loading view is hidden, then times, user, course and H5 data
                    // are pushed into the player before the fragment is created and the class
                    // starts.
                    hidePageLoading();

                    CourseBean courseBean = mClassInfo;
                    // 用脚本中的老师进教室的timestamp更新真实的开教室时间
                    mPreviewClassInfoBean.updateRealTime(mScriptLoader.findTeacherEnterTime());
                    Student bean1 = mPreviewClassInfoBean.mSelf;
                    if (bean1 != null) {
                        mScriptLoader.updateUserInfo(bean1);
                        mScriptLoader.updateUserAll(bean1);
                    }
                    mScriptLoader.updateCourseParams(courseBean.controller, courseBean.h5Source,
                            courseBean.textbookId);
                    // Base64 with NO_WRAP yields one line without line breaks. getBytes uses the
                    // platform default charset.
                    mScriptLoader.updateH5Course(courseBean.h5PageCount,
                            Base64.encodeToString(courseBean.h5Source.getBytes(), Base64.NO_WRAP));
                    initH5Fragment(courseBean);
                    mCC.startClass();
                    // The teacher id and role are packed into one long uid, which is passed as a
                    // string to onChatMessage.
                    long id = BlitzRole.encodeUid(courseBean.teacherId, courseBean.teaRole);
                    mCC.onChatMessage(String.valueOf(id));
                } else {
                    // The failing script file is deleted, and whether the delete succeeded is
                    // logged. The error dialog and a 2000 ms toast follow.
                    boolean wasDeleted = file.delete();
                    showErrorDialog();
                    AppLogger.logClass("脚本解析失败,删除脚本=" + wasDeleted);
                    showToastTips(ResourceUtil.getLocalizedString("previewclass_script_parsing_failed"), 2000L);
                }
            }
        });

        // 解析ContentInfo
        if (bundle == null)
            return;
        ClassInfoItem bean = JsonHelper.parseBean(
                bundle.getString("data"),
                ClassInfoItem.class);
        // 29 is also the default when the key is missing. Only that type with a parsed item sets
        // mClassInfo and enters the class, so any other type leaves the screen without class data.
        int lessonType = bundle.getInt("key_lesson_type", 29);
        int classTypeId = LessonType.LessonTypeMapper.toLessonType(lessonType);
        if (lessonType == 29 && bean != null) {
            Course1v1DetailBean tmpBean = JsonHelper.parseBean(bean.classAllInfo,
                    Course1v1DetailBean.class);
            // If classAllInfo fails to parse, the method returns without entering the class.
            if (tmpBean == null)
                return;
            mClassInfo = CourseBean.parseData(tmpBean);

            mTitleBar.setTitle(mClassInfo.courseName);
            // 进入教室
            handleEnterClass(classTypeId, mClassInfo);
        }

    }

    @Override
    public void initView(@Nullable View view) {
        // Binding must precede setViewSize, whose size callback writes to the bound views' layout
        // params.
        super.initView(view);
        this.mContentView = (ViewGroup) view;
        ButterKnife.bind(this);
        setViewSize();
        mSoundPoolMgr = new SoundEffectPlayer();
        mVideoStuArea.setLoading(getRString("class_click_open_video"));
        // Opening the camera calls onClassResumed only when CAMERA is granted; otherwise it asks
        // for the permission and does nothing further here.
        mVideoStuArea.setCallback(new VideoCallback() {

            @Override
            public void openCamera() {
                super.openCamera();
                // 打开视频
                if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    mCC.onClassResumed();
                } else {
                    FileUriUtils.requestCameraPermission(getActivity());
                }
            }
        });
        mTitleBar.setCallback(new BottomBarCallback() {

            @Override
            public void onClick(int code) {
                // Code 3 goes through the exit confirmation in onBackPressed. Code 9 loads trouble
                // tips only when the network is up and class info has arrived, otherwise it shows
                // a toast or returns silently.
                if (code == 3) {
                    onBackPressed();
                } else if (code == 9) {
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        PromptManager.showToast(getRString("net_error_again"));
                        return;
                    }

                    if (mPreviewClassInfoBean == null) {
                        return;
                    }

                    // 进入问题反馈
                    mPcViewModel.loadTroubleTips();
                }
            }
        });
        // 只有debug环境才显示LogWindow
        if (AppLogger.debugEnabled) {
            // In debug builds a 320 dp wide, full-height log view is appended to the root view
            // passed in.
            if (view == null) {
                return;
            }
            ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(ScreenUtils.dipToPx(320f), ViewGroup.LayoutParams.MATCH_PARENT);
            LogPrintView child = new LogPrintView(this);
            ((ViewGroup) view).addView(child, viewParams);
        }

    }

    @Override
    public void loadData() {
        super.loadData();

        // Nothing is loaded when initParam did not produce class info.
        CourseBean info = mClassInfo;
        if (info == null) {
            return;
        }

        // 获取老师、学生信息
        showPageLoading();
        mPcViewModel.loadClassInfo(info.appointId, info.textbookId, info.teacherId, info.teacherType);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The manager is released and the shared script player is detached and reset, then the
        // room is left with the packed user code.
        super.onDestroy();
        mCC.releaseClass();
        mScriptLoader.removeListener(mScriptCallback);
        mScriptLoader.reset();

        // Class type 1 is used when no configuration was bound. For example, if handleEnterClass
        // never ran, getClassConf is null and "aout" is sent with 1.
        long classTypeId = mCC.getClassConf() == null ? 1L : mCC.getClassConf().getClassTypeId();
        mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "aout", classTypeId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_class;
    }

    @Override
    public ClassRoomListener getClassMgr() {
        return mCC;
    }

    @Override
    public void handleEnterClass(int classTypeId, Object data) {
        super.handleEnterClass(classTypeId, data);
        // data must be a CourseBean. The room id is passed as the appoint id of the configuration.
        CourseBean bean = (CourseBean) data;
        boolean openTeaVideo = bean.isAllowShowVideo();
        long classId = bean.roomId;

        ClassConf builder = new
                BigClassConf.Builder()
                .setAppointId(classId)
                .setClassTypeId(classTypeId)
                .setTeaVideoEnabled(openTeaVideo)
                .setStuVideoEnabled(true) // 强制将学生视频区域展示
                .setTeacherId(String.valueOf(bean.teacherId))
                .setTeacherTypeId(bean.teaRole)
                .setCourseName(bean.courseName)
                .setTeacherAvatar(bean.teaAvatar)
                .setStuAvatar(bean.stuAvatar)
                .build();
        mCC.bindClassConf(builder); // 教室参数绑定
        // Enters the room with the configuration's socket class id and "ain". onDestroy makes the
        // matching "aout" call.
        mCrvm.enterRoom(String.valueOf(builder.buildSocketClassId()), "ain", builder.getClassTypeId());
    }

    @Override
    public void handleLogOutClass(int classTypeId, Object data) {
        // 释放教室资源
        mCC.releaseClass();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setViewSize() {
        // The ScreenMetrics helper is created once. Its onUISizeReady callback applies horizontal
        // root padding only when it is positive, sizes the H5 area, video area and teacher video,
        // fixes both bars at 40 dp, and then requests a layout pass.
        if (mUIHelper == null) {
            mUIHelper = new ScreenMetrics(this) {

                @Override
                public void onUISizeReady() {
                    int padding = getRootHorizonalPadding();
                    if (padding > 0) {
                        mRootView.setPaddingRelative(padding, 0, padding, 0);
                    }
                    mH5Area.getLayoutParams().width = getCourseWidth();
                    mH5Area.getLayoutParams().height = getCourseHeight();
                    mVideoArea.getLayoutParams().width = getVideoWidth();
                    mVideoArea.getLayoutParams().width = getVideoWidth();
                    mVideoTeaArea.getLayoutParams().height = getVideoHeight();
                    mTitleBar.getLayoutParams().height = ScreenUtils.dipToPx(40f);
                    mProgressTimer.getLayoutParams().height = ScreenUtils.dipToPx(40f);
                    mRootView.requestLayout();
                }
            };
        }
    }

    @Override
    public void onBackPressed() {

        // Back never closes the screen directly: only code 3 from the exit dialog reaches
        // onExitClass.
        PreviewDialogs.showExitClassDialog(getActivity(),
                R.layout.selfdialog_exitclass_header,
                R.layout.selfdialog_exitclass_footer,
                new BottomBarCallback() {

                    @Override
                    public void onClick(int code) {
                        if (code == 3) {
                            onExitClass();
                        }
                    }
                });
    }

    private void playStarAudio() {
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.playStarReceive();
        }
    }

    private void handleStar(SockMagicResponse.MagicResponseBean event) {
        // The content JSON carries "num", the stars per receiver, and "report_star". fastjson's
        // getIntValue gives 0 for a missing key, so a missing "num" adds nothing and a missing
        // "report_star" disables reporting.
        JSONObject jo = JSON.parseObject(event.content);
        int starCount = jo.getIntValue("num");
        // 为1时上报自己获得的星星
        int canReportStar = jo.getIntValue("report_star");
        int count = event.receiverIds == null ? 0 : event.receiverIds.length;
        // Events with no receivers, no self student or starType 1 change nothing.
        if (count <= 0) {
            return;
        }

        PreviewClassInfoBean infoBean = mPreviewClassInfoBean;
        // 学生列表
        HashMap<String, Student> studentMap = infoBean.students;
        Student self = infoBean.mSelf;
        if (self == null) {
            return;
        }

        int starTypeForMe = event.starType;
        if (starTypeForMe == 1) {
            return;
        }

        // Type 2 adds stars to each listed receiver found in the map, including self, but only
        // refreshes the member list, with no animation or report.
        if (starTypeForMe == 2) {
            for (int i = 0; i < count; i++) {
                Student item = studentMap.get(String.valueOf(event.receiverIds[i]));
                if (item != null) {
                    item.star += starCount;
                    mLayoutClassMembers.refreshStudent(item);
                }
            }

            return;
        } else if (starTypeForMe != 0) {
            return;
        }

        // Type 0: for receivers [A, self] with num 2 and report_star 1, A gains 2 and is
        // refreshed, while self gains 2, gets the animation, and triggers uploadStar(2) and
        // onStudentCountChanged(2). Ids missing from the map are skipped.
        for (int i = 0; i < count; i++) {
            String receiverId = String.valueOf(event.receiverIds[i]);
            Student item = studentMap.get(receiverId);
            if (item != null) {
                if (TextUtils.equals(receiverId, self.userId)) {
                    item.star += starCount;
                    showStudentStarView(item, starCount);
                    if (canReportStar == 1) {
                        uploadStar(starCount);
                        mCC.onStudentCountChanged(starCount);
                    }
                } else {
                    item.star += starCount;
                    mLayoutClassMembers.refreshStudent(item);
                }
            }
        }
    }

    /**
     * 上报获得的星星数
     */
    private void uploadStar(int starCount) {
        // Reporting needs the lesson id and type from mClassInfo, so nothing is sent without it.
        CourseBean bean = mClassInfo;
        if (bean == null) {
            return;
        }

        mPcViewModel.loadMaterial(bean.lessonId, bean.lessonType, starCount);
    }

    private void showStudentStarView(Student item, int starCount) {
        // Only the student matching GlobalParams.lastMessage gets the animation. Stars for any
        // other student are already added by handleStar and are not drawn.
        if (!TextUtils.equals(item.userId, GlobalParams.lastMessage)) {
            // 不绘制其他学生的动画
            return;
        }
        mLastStarStudent = item;
        // 展示星星移动特效
        CnPreviewStarView child = new CnPreviewStarView(this);
        child.setStarAnimListener(mStarAnimListener);
        child.setCount(starCount);
        Point point = mVideoStuArea.getStarLocationOnScreen();
        // The star view flies to the star position of the student video on screen. The listener
        // then updates the shown count after the animation.
        child.showWithAnimation(mRootView, point);
        playStarAudio();
    }

    private void setOnlineNum(int studentSize, int num) {
        // With a volume of 5 and mFakeNum 2, the label shows 7.
        int onlineNum = studentSize + num;
        String tips = ResourceUtil.formatString("previewclass_in_class_num", "" + onlineNum);
        mTvStudentNum.setText(tips);
    }

    /**
     * 显示错误弹窗
     */
    private void showErrorDialog() {
        // The loading view is removed first so the dialog is not shown beneath it.
        hidePageLoading();
        AppLogger.logClass("教室初始化失败,请退出教室重试 dialog");
        showOptionDialog(ResourceUtil.getLocalizedString("previewclass_init_classroom_error"),
                ResourceUtil.getLocalizedString("common_dialog_confirm_btn"), "",
                90002);
    }

    private void showPageLoading() {
        // The loading view is created once and reattached to the content view saved in initView on
        // every call.
        if (mCnPreViewLoadingView == null) {
            mCnPreViewLoadingView = new CnPreViewLoadingView(this);
        }

        mCnPreViewLoadingView.attachTo(mContentView);
    }

    private void hidePageLoading() {
        if (mCnPreViewLoadingView != null) {
            mCnPreViewLoadingView.stopAndRemove();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onExitClass() {
        // Finishes first, then logs the exit. appoint_id is null without class info, and
        // learning_time is clamped to at least 0.
        super.onExitClass();
        finish();

        String appointId = mClassInfo == null ? null : mClassInfo.appointId;
        long position = mProgressTimer.getCurrentTimeStamp();
        DataCollect.onClickEvent(getApplicationContext(),
                "CK_CTP_CLASSOUT",
                Pair.create("appoint_id", appointId),
                Pair.create("learning_time", String.valueOf(Math.max(0L, position))));

    }

    /**
     * H5的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage edu) {
        switch (edu.code) {
            // Event code 30003 starts the progress countdown from the class start, end and server
            // timestamps. It is ignored until class info has arrived.
            case 30003:
                PreviewClassInfoBean data = mPreviewClassInfoBean;
                if (data == null) {
                    return;
                }
                mProgressTimer.startCountdown(data.startTimestamp, data.endTimestamp, data.serverTimeStamp);
                break;
            default:
                break;
        }
    }

    private void initH5Fragment(CourseBean bean) {
        FragmentManager fm = getSupportFragmentManager();
        // The fragment tagged "h5-fragment" is reused when present, and either way it receives the
        // course and replaces the content of h5_area. commitAllowingStateLoss lets the commit run
        // even after the state has been saved, without throwing.
        Fragment fragment = fm.findFragmentByTag("h5-fragment");
        if (fragment != null) {

            ((PreviewH5Fragment) fragment).setH5ClassInfo(bean);
        } else {
            fragment = new PreviewH5Fragment();
            ((PreviewH5Fragment) fragment).setH5ClassInfo(bean);
        }
        fm.beginTransaction().replace(R.id.h5_area, fragment, "h5-fragment").commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent data) {
        // onSdkEvent and onSvcEvent both take TalkClassEvent, so EventBus delivers each event to
        // both. Each one acts only on its own cmd values.
        switch (data.cmd) {
            case 1008:
                mVideoStuArea.attachVideoView((View) data.data);
                break;
            case 10009:
                mVideoStuArea.attachOtherView((View) data.data);
                break;
            case 10005:
                // The teacher view is placed before the info checks. Timer wiring and the hidden
                // state are applied only when both beans exist.
                TalkVideoView view = (TalkVideoView) data.data;
                mVideoTeaArea.setCustomView(view);
                PreviewClassInfoBean infoBean = mPreviewClassInfoBean;
                CourseBean bean = mClassInfo;
                if (infoBean == null || bean == null) {
                    return;
                }

                if (view != null) {
                    view.setTimer(mProgressTimer);
                    view.setData(infoBean);
                    view.setVisibility(View.GONE);
                    mTeaVideoView = view;
                    // 如果当前已经处在上课状态,手动刷新一次timer
                    if (mCC.getClassState().isTeacherOnline()) {
                        long start = infoBean.realStartTimestamp;
                        // The timer starts from the later of the server time and the real start.
                        // With start 1000 and server 1500 it uses 1500; with server 800 it uses
                        // 1000.
                        long effectiveTimer = Math.max(infoBean.serverTimeStamp, start);
                        view.scheduleAt(start, effectiveTimer, infoBean.endTimestamp);
                    }
                }
                break;
            case 10006:
                View dialogView = (View) data.data;
                // The custom view is cleared before the evaluation dialog opens. Code 3 from that
                // dialog exits the class.
                mVideoTeaArea.clearCustomView(dialogView);
                PreviewDialogs.showEvaluateDialog(getActivity(),
                        R.layout.selfdialog_evaluation_header,
                        R.layout.selfdialog_evaluation_footer,
                        mClassInfo,
                        new BottomBarCallback() {

                            @Override
                            public void onClick(int code) {
                                if (code == 3) {
                                    onExitClass();
                                }
                            }
                        });
                break;
            case 20021:
            case 20090:
                String msg = String.valueOf(data.data);
                // For cmd 20021 and 20090 the payload text is shown as a toast, the manager is
                // released and the activity finishes. The event is ignored if the activity is
                // already finishing.
                if (isFinishing()) {
                    return;
                }
                PromptManager.showToast(msg);
                mCC.releaseClass();
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent data) {
        // The in-class flag is set before the null check. If the teacher view arrives later (cmd
        // 10005), it still sees isTeacherOnline() and schedules its timer itself.
        if (data.cmd == 20050) {
            mCC.getClassState().setTeacherOnline(true);
            View view = mTeaVideoView;
            if (view == null) {
                return;
            }
            view.setVisibility(View.VISIBLE);

            // When class info has not arrived yet, the teacher view is shown but no timer is
            // scheduled.
            if (mPreviewClassInfoBean != null && mTeaVideoView != null) {
                long start = mPreviewClassInfoBean.realStartTimestamp;
                long effectiveTimer = Math.max(mPreviewClassInfoBean.serverTimeStamp, start);
                mTeaVideoView.scheduleAt(start, effectiveTimer, mPreviewClassInfoBean.endTimestamp);
            }
        } else if (data.cmd == 20051) {
            mCC.getClassState().setTeacherOnline(false);
        } else if (data.cmd == 20013) {
            SockMagicResponse.MagicResponseBean val = (SockMagicResponse.MagicResponseBean) data.data;
            // Magic responses of type 4 and -125 both go to handleStar; other types are ignored.
            if (val.type == 4) {
                handleStar(val);
            } else if (val.type == -125) {
                handleStar(val);
            }
        } else if (data.cmd == 20060) {
            mFakeNum = Math.max(0, mFakeNum + 1);
            setOnlineNum(mCC.getClassState().getVolume(), mFakeNum);
        } else if (data.cmd == 20061) {
            mFakeNum = Math.max(0, mFakeNum - 1);
            setOnlineNum(mCC.getClassState().getVolume(), mFakeNum);
        } else if (data.cmd == 20022) {
            // cmd 20022 redraws the online number from the current volume without changing
            // mFakeNum.
            setOnlineNum(mCC.getClassState().getVolume(), mFakeNum);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
