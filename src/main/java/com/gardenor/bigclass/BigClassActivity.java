/*
 * Runs the big-class room screen: it builds the teacher, student, mic-queue and courseware areas,
 * enters the room from the launch extras, and reacts to EventBus traffic from the audio/video
 * layer, the room service and the H5 pages. initView must run before initParam, because initParam
 * shows the student video container and student view that initView inflates. Star counts live in
 * mCurrentStarNum, which the LiveData observer, H5 events and magic messages all update before the
 * title bar is refreshed. Mic state is read and written through mCC's class state by the
 * bottom-bar actions, by dealMicState and by onExitClass.
 */
package com.gardenor.bigclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import screen.ScreenMetrics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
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
import com.gardenor.baseclass.socket.openclass.HandsBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzRole;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bigclass.bean.BigClassStuMicBean;
import com.gardenor.bigclass.msg.BigClassMsgView;
import com.gardenor.bigclass.view.BigClassBottomBarView;
import com.gardenor.bigclass.view.BigClassStarView;
import com.gardenor.bigclass.view.BigClassStuMicAdapter;
import com.gardenor.bigclass.view.BigClassTitleBarView;
import com.gardenor.bigclass.viewmodel.BigClassViewModel;

import callback.BottomBarCallback;
import callback.VideoCallback;

import app.constants.LessonType;
import app.line.LineUser;
import syvotix.h5.SyvoTixPanel;
import bridge.message.JsBridgeEvent;
import event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 大班公共课Activity
 */
@NBSInstrumented
public final class BigClassActivity extends BaseClassActivity implements View.OnClickListener {
    /**
     * Created with this activity for both constructor arguments; every room action in this class
     * (start, release, mic requests, audio publishing, conf lookup) goes through this one
     * instance.
     */
    private final ClassRoomListener mCC = new RealClassMgr(this, this);
    @BindView(R2.id.root_view)
    ViewGroup mRootView;
    @BindView(R2.id.title_bar)
    BigClassTitleBarView mTitleBar;

    /**
     * 老师视频区
     */
    @BindView(R2.id.video_tea_area)
    YouthClassVideoView mVideoTeaArea;
    @BindView(R2.id.video_area)
    ViewGroup mVideoArea;

    // 学生视频、连麦列表和QMach区域的父容器
    @BindView(R2.id.view_container)
    FrameLayout mViewContainer;
    // 学生的视频展示
    YouthClassVideoView mVideoStuArea;
    /**
     * Wraps mVideoStuArea; inflated in initViewContainer and kept INVISIBLE until initParam enters
     * a class.
     */
    FrameLayout mStuVideoViewParent;
    /**
     * Wraps mStuMicListview; dealMicStateAndList toggles its visibility between VISIBLE and
     * INVISIBLE according to the queue contents and mic state.
     */
    FrameLayout mStuMicLVParent;
    /**
     * Container handed to the SyvoTix panel in createSyvoTixH5Controller; it is added last in
     * initViewContainer, so it draws above the other two containers.
     */
    FrameLayout mSyvoTixH5Fragment;

    ListView mStuMicListview;

    /**
     * H5课件区域
     */
    @BindView(R2.id.material_h5_area)
    ViewGroup mMaterialH5Area;
    /**
     * Set in handleEnterClass and read by the H5 fragment, the chat view, the SyvoTix panel and
     * the star calls; getStar and uploadStar return early while it is null.
     */
    private CourseBean mClassInfoBean;
    private BigClassViewModel mBigClassViewModel;
    // 星星动画控件
    private BigClassStarView mBigClassStarView;
    // 当前的星星数量
    private int mCurrentStarNum;
    // 底部的操作栏
    @BindView(R2.id.bottom_bar)
    BigClassBottomBarView mBottomBar;
    /**
     * Created in initView and released in onDestroy; playStarAudio checks it for null before use.
     */
    private SoundEffectPlayer mSoundPoolMgr;
    private ScreenMetrics mUIHelper;
    final String mMaterialH5Tag = "material-h5-fragment";
    /**
     * This list instance is handed to the adapter once, so createOrRefreshStuMicView refills it in
     * place and must never replace it with a new list.
     */
    private List<BigClassStuMicBean> mStuMicListData = new ArrayList<>();
    BigClassStuMicAdapter mStuMicLvadapter;
    /**
     * Hold the last speaking state reported to each video view, so that setVoiceLevel runs only
     * when a speaker starts or stops, not on every volume sample.
     */
    private boolean mTeaSpeaking = false;
    private boolean mStuSpeaking = false;

    @BindView(R2.id.view_msg_snack)
    SnackView mSnackView;

    /**
     * 聊天消息的容器
     */
    private BigClassMsgView mOpenClassMsgView;

    /**
     * QMach组件容器
     */
    private SyvoTixPanel mSyvoTixH5Controller;

    @Override
    public ClassRoomListener getClassMgr() {
        // Returns the manager this activity builds at field initialization.
        return mCC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_big;
    }

    @Override
    public boolean needEventBus() {
        // Returning true turns on EventBus delivery to the onH5Event, onSdkEvent and onSvcEvent
        // subscribers below.
        return true;
    }

    @Override
    public void initView(@Nullable View mView) {
        // ButterKnife.bind has to run before initViewContainer and setViewSize, because both touch
        // bound views such as mViewContainer, mRootView and the bars.
        super.initView(mView);
        ButterKnife.bind(this);
        // Creates mVideoStuArea, which the calls further down in this method dereference.
        initViewContainer();
        mSoundPoolMgr = new SoundEffectPlayer();
        setViewSize();
        mTitleBar.setCallback(new BottomBarCallback() {
            @Override
            public void onViewClick(int resId) {
                NBSRunnableInstrumentation.preRunMethod(this);
                // resId 3 goes through onBackPressed, so an open chat panel is closed first; resId
                // 9 opens a feedback dialog after a network check.
                if (resId == 3) {
                    onBackPressed();
                } else if (resId == 9) {
                    if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
                        PromptManager.showToast(getRString("net_error_again"));
                        // The instrumentation post-call has to run on this early-return path as
                        // well, so that each preRunMethod is paired with a sufRunMethod.
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    // mSupportUrl is filled in by the loginRoom observer in handleEnterClass;
                    // until the room login delivers one, the plain ClassFeedbackDialog is used.
                    if (TextUtils.isEmpty(mSupportUrl)) {
                        new ClassFeedbackDialog(BigClassActivity.this).show();
                    } else {
                        new UploadIssueH5Dialog(BigClassActivity.this, mSupportUrl).show();
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

        mVideoTeaArea.setStatusText(R.drawable.icon_youth_no_teacher, ResourceUtil.getString("class_tch_not_enter"));
        mVideoStuArea.setLoading(ResourceUtil.getString("common_loading"));
        mBottomBar.setCallback(new BottomBarCallback() {
            @Override
            public void onViewClick(int resId) {
                NBSRunnableInstrumentation.preRunMethod(this);
                // Bottom-bar ids: 10 opens chat, 8 raises a hand for the mic, 13 lowers it; any
                // other id is ignored.
                if (resId == 10) {
                    openChatView();
                } else if (resId == 8) {
                    openMicRequest();
                } else if (resId == 13) {
                    autoMicDown();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

        // 学生摄像头开启/关闭
        mVideoStuArea.setCallback(new VideoCallback() {
            @Override
            public void onClose() {
                // Closing the student camera calls mCC.onClassEnd and reopening it calls
                // onClassResumed, and each reports "0" or "1" through clickCameraDataCollect.
                super.onClose();
                mVideoStuArea.setLoading(getRString("class_click_open_video"));
                mCC.onClassEnd();
                clickCameraDataCollect("0");
            }

            @Override
            public void openCamera() {
                super.openCamera();
                mCC.onClassResumed();
                clickCameraDataCollect("1");
            }
        });
    }

    public void initViewContainer() {
        // Each container is inflated without a parent, so the layout attributes on its XML root
        // are dropped, and addView gives it FrameLayout's default match-parent size.
        mStuVideoViewParent = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_class_big_stu_video,
                null, false);
        mStuMicLVParent = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_class_big_stu_mic, null,
                false);
        mSyvoTixH5Fragment = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_class_big_syvotix, null,
                false);

        mVideoStuArea = (YouthClassVideoView) mStuVideoViewParent.findViewById(R.id.stu_video_view);
        mStuMicListview = (ListView) mStuMicLVParent.findViewById(R.id.stu_mic_listview);

        // All three start INVISIBLE, which keeps their space in layout; initParam,
        // dealMicStateAndList and the SyvoTix panel reveal them later.
        mStuVideoViewParent.setVisibility(View.INVISIBLE);
        mStuMicLVParent.setVisibility(View.INVISIBLE);
        mSyvoTixH5Fragment.setVisibility(View.INVISIBLE);

        // Add order sets drawing order: the SyvoTix area is on top and the student video at the
        // bottom.
        mViewContainer.addView(mStuVideoViewParent);
        mViewContainer.addView(mStuMicLVParent);
        mViewContainer.addView(mSyvoTixH5Fragment);
    }

    @Override
    @OnClick(R2.id.view_msg_snack)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // This listener is registered through @OnClick only for view_msg_snack, so the id check
        // matches that snack bar and opens the chat panel.
        if (v.getId() == R.id.view_msg_snack) {
            openChatView();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void initParam(@Nullable Bundle extras) {
        // The star observer is registered before the extras check, so star updates still reach the
        // title bar when no class data arrives.
        mBigClassViewModel = createStateful(BigClassViewModel.class);
        mBigClassViewModel.starLiveData.observe(this, star -> {
            if (star == null) {
                return;
            }
            AppLogger.logClass("\u8fdb\u5165\u6559\u5ba4\u83b7\u53d6\u7684\u661f\u661f\u6570 \uff1a " + star.toString());
            int currentStar = star.starNum;
            // The fetched total replaces the local count rather than adding to it; later H5 or
            // magic stars then count up from this value.
            mCurrentStarNum = currentStar;
            mTitleBar.setTotalStar(currentStar);
        });

        // Without extras the screen stays with its video containers hidden and no room is entered.
        if (extras == null) {
            return;
        }
        ClassInfoItem item = JsonHelper.fromJson(extras.getString("data"), ClassInfoItem.class);
        // A missing lesson-type key defaults to 26, the only value for which the class is entered
        // below.
        int lessonType = extras.getInt("key_lesson_type", 26);
        int classTypeId = LessonType.LessonTypeMapper.toLessonType(lessonType);
        // The class is entered only when the lesson type is 26 and the "data" JSON parsed into a
        // non-null ClassInfoItem; its classAllInfo field is parsed again as the detail bean.
        if (lessonType == 26 && item != null) {
            handleEnterClass(classTypeId,
                    JsonHelper.fromJson(item.classAllInfo, Course1v1DetailBean.class));
            mStuVideoViewParent.setVisibility(View.VISIBLE);
            mVideoStuArea.setVisibility(View.VISIBLE);
            // This call overrides the one above it, so the strategy flag decides whether the
            // student view is VISIBLE or GONE.
            mVideoStuArea.setVisibility(StrategyConfig.getInstance().isShowStuVideo() ? View.VISIBLE : View.GONE);

            // 加载H5课件
            initH5Fragment();
        }
    }

    /**
     * 处理退出教室
     */
    @Override
    public void handleLogOutClass(int classTypeId, Object data) {
        // Only releases the room through mCC; the activity is not finished here.
        mCC.releaseClass();
    }

    /**
     * 处理进入教室
     */
    @Override
    public void handleEnterClass(int classTypeId, Object data) {
        super.handleEnterClass(classTypeId, data);
        // The cast throws if data has another type; a null bean returns after the superclass call
        // and leaves the room unconfigured.
        Course1v1DetailBean bean = (Course1v1DetailBean) data;
        if (bean == null) {
            return;
        }
        // The room id is overwritten with the appoint id before CourseBean.parseData reads the
        // bean.
        bean.roomId = bean.appointId;
        // bigClassInfo is dereferenced without a null check, so the bean must carry it.
        GlobalParams.sequenceNumber = bean.bigClassInfo.subClassId;
        // 组装数据
        CourseBean classInfoBean = CourseBean.parseData(bean);
        mClassInfoBean = classInfoBean;
        boolean teaCamera = classInfoBean.isAllowShowVideo();
        // An appoint id that does not parse as a long becomes 0 in the class conf.
        long appointId = ScoreUtils.parseLongOrDefault(classInfoBean.appointId, 0L);
        // 教师摄像头是否开启：true打开，false关闭
        ClassConf conf = new BigClassConf.Builder().setAppointId(appointId).setClassTypeId(classTypeId)
                .setTeaVideoEnabled(teaCamera).setStuVideoEnabled(StrategyConfig.getInstance().isShowStuVideo())
                .setTeacherId(String.valueOf(classInfoBean.teacherId)).setCourseName(classInfoBean.courseName)
                .setTeacherAvatar(classInfoBean.teaAvatar).setStuAvatar(classInfoBean.stuAvatar)
                .setBigClassInfo(bean.bigClassInfo).setTeacherTypeId(bean.teaRole).build();
        // The conf has to be bound before multi mode is set and before startClass, and
        // buildSocketClassId below is read from the same conf.
        mCC.bindClassConf(conf);
        mCC.getClassState().setMultiMode(true);
        mVideoTeaArea.setName(classInfoBean.teaName);
        mVideoStuArea.setName(classInfoBean.stuName);

        // Uses the socket class id built from this conf with the "ain" marker; onDestroy sends the
        // matching "aout" call.
        mCrvm.enterRoom(String.valueOf(conf.buildSocketClassId()), "ain", conf.getClassTypeId());

        mCrvm.loginRoom.observe(this, enterClassBean -> {
            if (enterClassBean == null) {
                return;
            }

            // Each room login overwrites the support URL that the title bar's feedback button
            // (resId 9) reads.
            mSupportUrl = enterClassBean.supportUrl;
        });

        // Starts the class only after the conf, names and room entry above are in place.
        mCC.startClass();
    }

    /**
     * 初始化课件H5容器
     */
    private void initH5Fragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment already registered under the tag, for example one restored with the
        // activity, instead of stacking a second copy; replace then keeps exactly one tagged
        // fragment in material_h5_area.
        Fragment fragment = fragmentManager.findFragmentByTag(mMaterialH5Tag);
        H5Fragment h5Fragment = null;
        if (fragment != null) {
            h5Fragment = (H5Fragment) fragment;
        } else {
            h5Fragment = new H5Fragment();
        }

        h5Fragment.setH5ClassInfo(mClassInfoBean);
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved, at the cost of losing it if the state is restored.
        fragmentManager.beginTransaction().replace(R.id.material_h5_area, h5Fragment, mMaterialH5Tag).commitAllowingStateLoss();
    }

    /**
     * 初始化自己和老师画面size，使其在不同分辨率的手机上画面比例一致
     */
    private void setViewSize() {
        // The helper is created once; its onUISizeReady callback applies all sizes together and
        // then requests one layout pass.
        if (mUIHelper == null)
            mUIHelper = new ScreenMetrics(this) {
                @Override
                public void onUISizeReady() {
                    int hp = getRootHorizonalPadding();
                    // Horizontal padding is applied only when positive, so the root keeps its XML
                    // padding otherwise.
                    if (hp > 0) {
                        mRootView.setPaddingRelative(hp, 0, hp, 0);
                    }

                    mMaterialH5Area.getLayoutParams().width = getCourseWidth();
                    mMaterialH5Area.getLayoutParams().height = getCourseHeight();

                    mVideoArea.getLayoutParams().width = getVideoWidth();
                    // The teacher view's params are cast to MarginLayoutParams to set its top
                    // margin, so its parent must supply margin-capable params.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mVideoTeaArea.getLayoutParams();
                    lp.height = getVideoHeight();
                    lp.topMargin = getVideoPaddingTop();

                    // The teacher and student views both get getVideoHeight, so the two feeds are
                    // shown at the same height.
                    mVideoStuArea.getLayoutParams().height = getVideoHeight();
                    mTitleBar.getLayoutParams().height = getTitleBarHeight();
                    mBottomBar.getLayoutParams().height = getBottomBarHeight();
                    mRootView.requestLayout();
                }
            };
    }

    /**
     * 打开学生语音连麦
     */
    private void openMicRequest() {
        // A state of 2 rejects the request with a toast; otherwise requestMic receives true only
        // from state 0 and false from any other state.
        int state = mCC.getClassState().getMicState();
        if (state == 2) {
            PromptManager.showToast(getApplicationContext(), getRString("bigclass_microphone_invalid_hand"), 3000);
            return;
        }

        // Without audio permission only a tip toast is shown: no request is sent and the hand-up
        // state is not shown.
        if (PermissionUtils.hasAudioPermission(getActivity())) {
            mCC.requestMic(state == 0);
            mBottomBar.showHandsUp();
        } else {
            PromptManager.showToast(getApplicationContext(), ResourceUtil.getString("mic_permission_tips"), 3000);
        }

    }

    /**
     * 打开聊天界面
     */
    private void openChatView() {
        // The chat view is built once and reused; each call attaches it to the root again and
        // replaces its callback.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new BigClassMsgView(this, true, mClassInfoBean);
        }
        mOpenClassMsgView.attachTo(mRootView);
        mOpenClassMsgView.setCallback(new BottomBarCallback() {
            @Override
            public void onViewClick(int resId) {
                NBSRunnableInstrumentation.preRunMethod(this);
                // When the chat view reports id 15 while the bottom popup is flagged as showing,
                // the popup is shown again.
                if (resId == 15 && mBottomBar.isPopupShowing()) {
                    mBottomBar.showPopupView();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

        // Opening chat hides the bottom-bar popup so the two do not overlap.
        if (mBottomBar.isPopupShowing()) {
            mBottomBar.hidePopupView();
        }
    }

    @Override
    public void onBackPressed() {
        // 判断是否需要关闭聊天入口
        if (dismissChatView()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * 关闭聊天界面
     *
     * @return 当时开启的时候，才能执行这步操作
     */
    private boolean dismissChatView() {
        // 聊天界面
        if (mOpenClassMsgView != null && mOpenClassMsgView.isRegistered()) {
            mOpenClassMsgView.hideWithAnimation();
            return true;
        }
        return false;
    }

    private void autoMicDown() {
        // The hand-up UI is cleared before the check, so even in state 2 the bottom bar resets
        // while the mic stays on.
        int mic = mCC.getClassState().getMicState();
        mBottomBar.dismissHandsUp();
        if (mic == 2) {
            return;
        }
        // From any other state a release request is sent and the local state is set to 0 right
        // away, without waiting for a server echo.
        mCC.requestMic(false);
        mCC.getClassState().setMicState(0);
    }

    /*********************** 生命周期管理 : 开始上课，视频交互，连麦或者H5等 ********************/
    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
    protected void onExitClass() {
        // Runs in order: superclass handling, popup cleanup, room release, then finish.
        super.onExitClass();
        dismissPopUpWindow();
        mCC.releaseClass();
        finish();
    }

    /**
     * 麦克风界面关闭
     */
    private void dismissPopUpWindow() {
        // Resets to 0 only when the state is 1 and the popup is flagged as showing; any other
        // state is left as it is.
        if (mCC.getClassState().getMicState() == 1 && mBottomBar.isPopupShowing()) {
            mCC.getClassState().setMicState(0);
            mBottomBar.dismissHandsUp();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void createOrRefreshStuMicView(List<BigClassStuMicBean> list) {
        // Refills the list the adapter already holds, so notifyDataSetChanged sees the new rows;
        // the caller's list is copied, not kept.
        mStuMicListData.clear();
        mStuMicListData.addAll(list);
        // The adapter and its binding to the ListView are created on the first call only.
        if (mStuMicLvadapter == null) {
            mStuMicLvadapter = new BigClassStuMicAdapter(getActivity(), mStuMicListData);
            mStuMicListview.setAdapter(mStuMicLvadapter);
        } else {
            mStuMicLvadapter.notifyDataSetChanged();
        }
    }

    // 显示星星动画
    private void showStarView(int starNum) {
        if (mBigClassStarView == null) {
            // The end-of-animation listener copies mCurrentStarNum into the title bar, so callers
            // must update the count before calling this method, or the old total is shown.
            mBigClassStarView = new BigClassStarView(this);
            mBigClassStarView.setStarAnimListener(() -> mTitleBar.setTotalStar(mCurrentStarNum));
        }
        // Every call replays the animation and the sound, including on the first, lazy-creation
        // call.
        mBigClassStarView.showStar(mRootView, mTitleBar);
        playStarAudio();
    }

    /**
     * 播放星星音效
     */
    private void playStarAudio() {
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.playStar();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        // The sound player is released first, then the room; the classTypeId falls back to 1 when
        // no conf was ever bound.
        super.onDestroy();
        if (mSoundPoolMgr != null) {
            mSoundPoolMgr.release();
        }
        mCC.releaseClass();
        long classTypeId = mCC.getClassConf() == null ? 1L : mCC.getClassConf().getClassTypeId();
        // Sends the "aout" counterpart to the "ain" entry using the global socket class id, then
        // posts JsBridgeEvent 10009 on the default bus.
        mCrvm.enterRoom(String.valueOf(GlobalParams.getSocketClassId()), "aout", classTypeId);
        EventBus.getDefault().post(new JsBridgeEvent(10009));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * h5发送过来的消息：发星星、QMach组件的打开和关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage message) {
        int eventId = message.code;
        if (eventId == 20016) {
            // 业务消息通知
            Bundle bundle = (Bundle) message.data;
            // message.data must be a Bundle for code 20016; the cast throws otherwise.
            int key = bundle.getInt("key");
            String value = bundle.getString("value");

            if (key == 1316) {
                // A value that does not parse counts as 0 and is ignored, so no upload or
                // animation happens.
                int count = ScoreUtils.parseIntOrDefault(value, 0);
                AppLogger.logClass("\u6536\u5230h5\u53d1\u661f\u661f\u901a\u77e5\uff0c\u672c\u6b21\u83b7\u5f97\u7684\u661f\u661f\u6570= " + count);
                if (count == 0) {
                    return;
                }
                // 数量+
                mCurrentStarNum += count;
                // 先调用接口再播放星星动画
                uploadStar(count);
                showStarView(count);

            } else if (key == 1317) {
                // Key 1317 creates the SyvoTix panel if needed, then gives it the course and
                // restores its state from the same bundle.
                createSyvoTixH5Controller();
                mSyvoTixH5Controller.setCourse(mClassInfoBean);
                mSyvoTixH5Controller.restoreState(bundle);

            }
        } else if (eventId == 30005) {
            // Code 30005 creates the panel only so that removeFragment always has a target, even
            // when no panel was opened before.
            createSyvoTixH5Controller();
            mSyvoTixH5Controller.removeFragment();
        }
    }

    /**
     * 初始化QMach的控制器
     */
    private void createSyvoTixH5Controller() {
        // One controller per activity, bound to the SyvoTix container inflated in initViewContainer.
        if (mSyvoTixH5Controller == null) {
            mSyvoTixH5Controller = new SyvoTixPanel(this);
            // The area id and container must be set before the panel is used; mSyvoTixH5Fragment
            // comes from initViewContainer, so this must not run before initView.
            mSyvoTixH5Controller.setAreaId(R.id.syvotix_h5_area);
            mSyvoTixH5Controller.setContainer(mSyvoTixH5Fragment);
        }
    }

    private void getStar() {
        // Star lookups wait until handleEnterClass has stored the class info; until then the call
        // returns without a request.
        if (mClassInfoBean == null) {
            return;
        }
        // 获取星星数
        mBigClassViewModel.loadBigClassStar(mClassInfoBean.appointId, mClassInfoBean.lessonType);
    }

    private void uploadStar(int starNum) {
        // Uploads are skipped without class info; the local count has already been raised by the
        // caller.
        if (mClassInfoBean == null) {
            return;
        }
        // 上传星星数
        mBigClassViewModel.loadMaterial(mClassInfoBean.lessonId, mClassInfoBean.lessonType, starNum);
    }

    /*********************** EventBus通知 ********************/
    /**
     * 音视频SDK通知：音量、视频画面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent sdkEvent) {
        // onSvcEvent also subscribes to TalkClassEvent, so EventBus hands each event to both
        // methods; cmd 20004 runs getStar here and the join handling there.
        switch (sdkEvent.cmd) {
            case 1008: {
                // 学生视频画面，需要盖在老师画面之上
                Object data = sdkEvent.data;
                if (data instanceof SurfaceView) {
                    SurfaceView surfaceView = (SurfaceView) data;
                    // Media-overlay Z order puts the student surface above the teacher's media
                    // surface, whose window layer would otherwise compete with it.
                    surfaceView.setZOrderMediaOverlay(true);
                    mVideoStuArea.setCustomView(surfaceView);
                } else {
                    mVideoStuArea.setCustomView((View) data);
                }
            }
            break;
            case 10009:
                mVideoStuArea.clearCustomView((View) sdkEvent.data);
                break;
            case 20004:
                getStar();
                break;
            case 10004: {
                // 音量变化，小于5视为没有说话
                int volume = (Integer) sdkEvent.data * 10;
                // GlobalParams.lastMessage is the same value that dealMicStateAndList parses as
                // the current student's id; a matching sample drives the student view and returns
                // before the teacher checks.
                if (TextUtils.equals(GlobalParams.lastMessage, sdkEvent.userId)) {
                    if (volume < 5) {
                        // The level is set only on a change of state: a speaker at raw 3 and then
                        // raw 7 keeps showing 30 until a silent sample resets it to 0.
                        if (mStuSpeaking) {
                            mStuSpeaking = false;
                            mVideoStuArea.setVoiceLevel(0);
                        }
                    } else if (!mStuSpeaking) {
                        mStuSpeaking = true;
                        mVideoStuArea.setVoiceLevel(volume);
                    }
                    return;
                }
                // Samples from users who are neither the current student nor a teacher are
                // dropped.
                if (!BlitzRole.isTeacherUid(sdkEvent.userId)) {
                    return;
                }
                if (volume < 5) {
                    if (mTeaSpeaking) {
                        mTeaSpeaking = false;
                        mVideoTeaArea.setVoiceLevel(0);
                    }
                } else if (!mTeaSpeaking) {
                    mTeaSpeaking = true;
                    mVideoTeaArea.setVoiceLevel(volume);
                }
            }
            break;
            case 10005:
                mVideoTeaArea.setCustomView((View) sdkEvent.data);
                break;
            case 10006:
                mVideoTeaArea.clearCustomView((View) sdkEvent.data);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent sdkEvent) {
        switch (sdkEvent.cmd) {
            case 20002:// 网络重连
                PromptManager.showToast(getApplicationContext(), ResourceUtil.getString("net_error_reconnection"));
                break;

            case 20003:// 网络恢复
                AppLogger.logClass("\u7f51\u7edc\u6062\u590d\uff0c\u6b63\u5728\u8fde\u63a5\u6559\u5ba4...");
                break;
            case 20004: {// 加入教室成功
                // data must be a JoinClassResponseBean, because the cast is done without a type
                // check.
                JoinClassResponseBean data = (JoinClassResponseBean) sdkEvent.data;
                // 老师进来，老师视频区域显示加载中
                if (JoinClassResponseBean.MemberInfo.isTeacherRole(data.TeacherIn)) {
                    mVideoTeaArea.setLoading(ResourceUtil.getString("common_loading"));
                }
                mVideoStuArea.setLoading(ResourceUtil.getString("common_loading"));
            }
            break;

            case 20005: {
                // 某人进入教室通知
                ClassNotifyBean data = (ClassNotifyBean) sdkEvent.data;
                // 老师进来，老师视频区域显示加载中
                if (JoinClassResponseBean.MemberInfo.isTeacher(data.member)) {
                    mVideoTeaArea.setLoading(ResourceUtil.getString("common_loading"));
                }
            }
            break;

            case 20006: {
                // 某人离开通知
                ClassNotifyBean data = (ClassNotifyBean) sdkEvent.data;
                // 老师离开，老师视频区域显示老师未进教室
                if (JoinClassResponseBean.MemberInfo.isTeacher(data.member)) {
                    // The speaking flag is cleared here as well, so the teacher's first volume
                    // sample after rejoining updates the view again.
                    mTeaSpeaking = false;
                    mVideoTeaArea.setVoiceLevel(0);
                    mVideoTeaArea.setLoading(ResourceUtil.getString("class_tch_not_enter"));
                    mVideoTeaArea.clearCustomView(null);
                    mVideoTeaArea.setState(0);
                    mVideoTeaArea.setVoiceLevel(0);
                }
            }
            break;
            case 20012: {
                // 连麦状态管理
                HandsBean hands = (HandsBean) sdkEvent.data;
                // A null payload leaves the mic list and mic state as they are.
                if (hands == null) {
                    return;
                }
                dealMicStateAndList(hands);
            }
            break;
            case 20013: {
                // 魔法表情
                SockMagicResponse.MagicResponseBean magic = (SockMagicResponse.MagicResponseBean) sdkEvent.data;

                // 40，41 摄像头
                if (magic.type == 40 || magic.type == 41) {
                    // 音频模式
                    if (TextUtils.equals(magic.content, "audio")) {
                        mVideoTeaArea.setState(1);
                        mVideoTeaArea.setLoading(getRString("class_mode_audio"));
                    } else {
                        mVideoTeaArea.setState(0);
                        String content;
                        // In video mode the placeholder text depends on whether the class state
                        // reports the teacher as online.
                        if (mCC.getClassState().isTeacherOnline()) {
                            content = ResourceUtil.getString("common_loading");
                        } else {
                            content = ResourceUtil.getString("class_tch_not_enter");
                        }
                        mVideoTeaArea.setLoading(content);
                    }
                } else if (magic.type == 4) {
                    // The content must be JSON; the fastjson int and boolean getters return 0 or
                    // false for missing keys, so a message without "num" adds one star when the
                    // sender is not SyvoTix.
                    JSONObject jsonObject = JSON.parseObject(magic.content);
                    int count = jsonObject.getIntValue("num");
                    int resetStar = jsonObject.getIntValue("report_star");
                    boolean isSyvotix = jsonObject.getBooleanValue("is_from_syvotix_h5");
                    // Stars from SyvoTix are a plain increment: num 2 adds 2 to the count and
                    // animates 2.
                    if (isSyvotix) {
                        mCurrentStarNum += count;
                        showStarView(count);
                    } else {
                        // Without the SyvoTix flag, "num" is read as a total. A value not above the
                        // local count adds one star, and a larger one adds the difference. With 5
                        // stars held, num 3 animates 1 and leaves 6, while num 8 animates 3 and
                        // leaves 8.
                        if (count <= mCurrentStarNum) {
                            mCurrentStarNum++;
                            count = 1;
                        } else {
                            count = count - mCurrentStarNum;
                            mCurrentStarNum += count;
                        }
                        showStarView(count);
                    }
                    // report_star 1 uploads the number of stars just animated, which is 1 in the
                    // not-above-total case.
                    if (resetStar == 1) {
                        uploadStar(count);
                    }
                }
            }
            break;

            case 20021:
            case 20090: {
                // 收到下课通知
                String message = String.valueOf(sdkEvent.data);
                // The isFinishing guard means a second end notice arriving after finish has begun
                // shows no toast and does not release again.
                if (isFinishing()) {
                    return;
                }

                PromptManager.showToast(message);
                mCC.releaseClass();
                finish();
            }
            break;
            case 20018: {
                SockPushResponse.PushInfoBean bean = (SockPushResponse.PushInfoBean) sdkEvent.data;
                // 取消课程：Type为0表示取消课时
                if (bean.Type == 0) {
                    PromptManager.showToast(getRString("course_detail_cancle_class_tips"));
                    mCC.releaseClass();
                    finish();
                }
            }
            break;

            case 20007: {
                // 聊天消息
                TextChatBean bean = (TextChatBean) sdkEvent.data;
                if (bean.isTeacher) {
                    mSnackView.setFlag(getRString("openclass_tch"));
                } else if (bean.isAssist) {
                    mSnackView.setFlag(ResourceUtil.getString("baseclass_assistant_teacher"));
                } else {
                    mSnackView.setFlag(bean.sender);
                }
                // 图片
                if (bean.chatType == 1) {
                    mSnackView.setText("#image#");
                } else {
                    mSnackView.setText(bean.content);
                }
                mSnackView.show(5000);
            }
            break;
            default:
                break;
        }
    }

    /*********************** 麦序管理 ********************/
    /**
     * 根据连麦状态调整布局
     */
    public void dealMicStateAndList(HandsBean data) {
        int mMicState = data.micState;
        // 当前用户id
        long sendStudentId = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L);
        // 连麦列表
        List<BigClassStuMicBean> dataList = handBeanToMicBean(data.lineUsers);

        // Mic state is applied only when the message targets the current student; messages about
        // others refresh just the queue list.
        if (sendStudentId == data.targetUID) {
            dealMicState(mMicState);

            // For the current student an empty queue hides the list only when not on the mic
            // (state 2); on the mic the list stays visible even when empty.
            if (dataList.isEmpty() && 2 != mMicState) {// 没人在列表且当前不在麦上
                // 隐藏排麦的View
                createOrRefreshStuMicView(dataList);
                mStuMicLVParent.setVisibility(View.INVISIBLE);
            } else {// 有人排麦或当前学生在麦上，显示排麦列表
                mStuMicLVParent.setVisibility(View.VISIBLE);
                createOrRefreshStuMicView(dataList);
            }
        } else {// 不是我排麦
            // For other students the list is shown exactly when the queue is non-empty; it is
            // refreshed in both cases so stale rows are cleared.
            if (dataList.isEmpty()) {
                mStuMicLVParent.setVisibility(View.INVISIBLE);
                createOrRefreshStuMicView(dataList);
            } else {
                mStuMicLVParent.setVisibility(View.VISIBLE);
                createOrRefreshStuMicView(dataList);
            }
        }
    }

    /**
     * 排麦 麦下 上麦
     */
    private void dealMicState(int mic) {
        // Each case changes audio and the stored state only when the state actually changes; the
        // bottom-bar updates for 0 and 2 run on every call.
        switch (mic) {
            case 0:
                if (mCC.getClassState().getMicState() != 0) {
                    mCC.stopPublishAudio();
                    mCC.getClassState().setMicState(0);
                    // 上麦下麦通知
                    mCC.muteAudio(true);
                }
                mBottomBar.dismissHandsUp();
                break;
            case 1:
                if (mCC.getClassState().getMicState() != 1) {
                    mCC.getClassState().setMicState(1);
                    // Entering state 1 stops publishing and mutes, the same as 0, but keeps the
                    // hand-up UI visible.
                    mCC.stopPublishAudio();
                    mCC.muteAudio(true);
                }
                break;
            case 2:
                if (mCC.getClassState().getMicState() != 2) {
                    mCC.getClassState().setMicState(2);
                    mCC.startPublishAudio();
                    mCC.muteAudio(false);
                }
                // The speak prompt and the hand-up cancel run on every state-2 message, even when
                // the state was already 2.
                PromptManager.showToast(getApplicationContext(), getRString("bigclass_microphone_please_speak"), 2000);
                mBottomBar.cancelHandsUp();
                break;
        }
    }

    public List<BigClassStuMicBean> handBeanToMicBean(List<LineUser> lineUsers) {
        // Returns a new list, empty for a null or empty input, so createOrRefreshStuMicView never
        // receives null; each line user becomes one row with its id and name, in the same order.
        List<BigClassStuMicBean> bigClassStuMicBeans = new ArrayList<>();
        if (lineUsers != null && !lineUsers.isEmpty()) {
            for (int i = 0; i < lineUsers.size(); i++) {
                bigClassStuMicBeans.add(
                        new BigClassStuMicBean(lineUsers.get(i).lineUserID, lineUsers.get(i).lineUserName));
            }
        }
        return bigClassStuMicBeans;
    }
}
