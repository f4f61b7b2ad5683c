/*
 * Runs a one-to-one H5 youth classroom: a landscape screen with a courseware card (an H5Fragment
 * placed in h5_area) beside teacher and student video panes, driven by a RealClassMgr held as mCC
 * and by a YouthClassPresenter. initParam reads the launch bundle, registers LiveData observers on
 * mCrvm, builds mClassInfoBean, then calls handleEnterClass and initH5Fragment. initView binds
 * views, sizes the layout, wires the buttons and video callbacks, and loads star and spirit data.
 * SDK notifications arrive on the main thread through onSdkEvent and update the video panes, the
 * speaking indicators and the network icon. mClassInfoBean is shared state: CC book changes modify
 * it in place, while a course reload replaces it and re-enters the class.
 */
package com.gardenor.youthclass.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.constants.LessonType;

import screen.ScreenMetrics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.dialog.ClassFeedbackDialog;
import com.gardenor.baseclass.dialog.UploadIssueH5Dialog;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.util.RecordManager;
import com.gardenor.baseclass.view.NewYouthClassVideoView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.acmesdk.edge.EdgeEngineController;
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
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;
import com.gardenor.youthclass.presenter.YouthClassPresenter;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.youthclass.view.SpiritTipView;
import com.gardenor.youthclass.view.YouthClassMsgView;
import com.gardenor.youthclass.view.YouthStarAnimView;
import com.umeng.analytics.MobclickAgent;

import callback.VideoCallback;

import com.gardenor.cocosclass.iview.IYouthClassView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Android 青少年新H5课堂
 */
public final class NewH5YouthClassActivity extends BaseClassActivity implements WeakHandler.MessageCallback, IYouthClassView, View.OnClickListener {

    /**
     * Log tag passed to AppLog and AppLogger.logTagged throughout the class.
     */
    private final String TAG = NewH5YouthClassActivity.class.getSimpleName();
    //---------------View相关---------------
    @BindView(R2.id.title_bar)
    ConstraintLayout titleBar;
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.img_feedback)
    ImageView imgFeedback;
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.img_refresh_h5)
    ImageView imgRefreshH5;
    @BindView(R2.id.img_question)
    ImageView imgQuestion;
    /**
     * Root container: its padding is set in setViewSize, and the star animation view and the chat
     * view are attached to it.
     */
    @BindView(R2.id.rootView)
    ViewGroup mRootView;
    @BindView(R2.id.h5_area_card)
    ViewGroup mH5AreaCard;                                  //教材的CardView
    @BindView(R2.id.h5_area)
    ViewGroup mH5Area;                                      //教材区域
    @BindView(R2.id.video_area)
    ViewGroup mVideoArea;                                   //视频区域
    @BindView(R2.id.video_tea_card)
    CardView mVideoTeaCard;                                 //老师视频的CardView
    /**
     * Teacher pane: wall and large-video callbacks detach its root layout with the flag true and
     * restore it with attachRootLayout.
     */
    @BindView(R2.id.video_tea_area)
    NewYouthClassVideoView mVideoTeaArea;
    @BindView(R2.id.video_stu_card)
    CardView mVideoStuCard;                                 //学生视频的CardView
    /**
     * Student pane: it holds the camera view, the star count view that star animations fly to, and
     * the virtual background button.
     */
    @BindView(R2.id.video_stu_area)
    NewYouthClassVideoView mVideoStuArea;
    /**
     * Shows each incoming chat line for 5000 ms; clicking it opens the chat view through onClick.
     */
    @BindView(R2.id.view_msg_snack)
    SnackView mSnackView;
    /**
     * Shows spirit animations for a commandId once handleSpiritInfo has received the spirit list
     * from mCrvm.
     */
    @BindView(R2.id.spiritTipView)
    SpiritTipView spiritTipView;
    /**
     * Icon set by updateNetworkQualityUI, and only after a Session_Result event has set
     * sessionResult.
     */
    @BindView(R2.id.iv_network_quality)
    ImageView mIvNetworkQuality;

    /**
     * Text toggled between the podium string and the enlarging string by startLargeVideo and
     * endLargeVideo.
     */
    @BindView(R2.id.tv_tea_on_wall_tip)
    TextView tvTeaOnWallTip;
    @BindView(R2.id.tv_stu_on_wall_tip)
    TextView tvStuOnWallTip;

    //---------------媒体相关---------------
    private SoundEffectPlayer mSoundPoolMgr;                    //音频播放的媒体类
    //---------------课堂相关---------------
    private final ClassRoomListener mCC;
    /**
     * Created lazily by initStarAnimView on the first playStarAnim call and attached to mRootView
     * only once.
     */
    private YouthStarAnimView mYouthStarAnimView;
    //---------------弹窗相关---------------
    private TalkAlertDialog mDialogBuilder;
    //---------------数据相关---------------
    private CourseBean mClassInfoBean;                          //课堂信息的类
    /**
     * Set only in initParam from the bundle's class info; when null, CC control uses a fallback
     * name and no control events are logged.
     */
    private Course1v1DetailBean.CCControlRoom mCCControlRoomInfo;
    /**
     * Passed into BigClassConf in handleEnterClass; replaced whenever a course detail reload
     * arrives.
     */
    private BeautifyParamBean mBeautifyParamBean;
    //---------------消息相关---------------
    private final WeakHandler mUIHandler;

    /**
     * Main-looper handler used for spirit list retries; onDestroy clears all of its callbacks.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Number of spirit list reloads done after a null result; it never goes above 2 before being
     * reset to 0.
     */
    private int retryTime = 0;
    //---------------延时点击---------------
    private ClickThrottle mDelayAction = new ClickThrottle();
    //---------------布局工具---------------
    private ScreenMetrics mUIHelper;
    //---------------课堂presenter---------------
    private YouthClassPresenter mClassPresenter;


    /**
     * Virtual background engine: it is initialised only after SDK event 10001 and released in
     * onDestroy.
     */
    private final EdgeEngineController mEdgeEngineController;
    /**
     * Method reference held in a field so that the same instance added in initView can be removed
     * in onDestroy.
     */
    private final EdgeEngineController.InitCallback mEdgeInitStateListener;
    /**
     * Becomes true on the first Session_Result event and is never reset in this class; until then
     * network quality events are ignored.
     */
    private boolean sessionResult = false;


    /**
     * Chat overlay, created on first use and reattached to mRootView each time it is opened.
     */
    private YouthClassMsgView mOpenClassMsgView;            //发消息的view
    /**
     * Indicator states for the teacher and student, so setVoiceActive is called only when a
     * speaker changes between silent and speaking.
     */
    private boolean mTeaSpeaking;
    private boolean mStuSpeaking;

    /**
     * Builds the collaborators when the instance is created, so the final fields exist before any
     * lifecycle callback runs; the engine listener forwards to handleEdgeInitFinished.
     */
    public NewH5YouthClassActivity() {
        mCC = new RealClassMgr(this, this);
        mUIHandler = new WeakHandler(this);
        mEdgeEngineController = new EdgeEngineController();
        mEdgeInitStateListener = this::handleEdgeInitFinished;
    }

    /**
     * Starts the virtual background engine with the local id from GlobalParams.lastMessage and the
     * packed short code as a string; it is called only from SDK event 10001.
     */
    private void initEdgeAfterSdkReady() {
        mEdgeEngineController.initEngine(
                this,
                GlobalParams.lastMessage,
                String.valueOf(GlobalParams.packShortCode()));
    }

    /**
     * Engine init result: it does nothing if the views are not bound yet; on success it shows the
     * student's virtual background control, and on failure it only logs the message.
     */
    private void handleEdgeInitFinished(boolean success, String errorMessage) {
        if (mVideoStuArea == null) {
            return;
        }
        if (success) {
            mVideoStuArea.setVirtualBackgroundVisible(true);

        } else {
            AppLog.error(TAG, "虚拟背景引擎初始化失败: " + errorMessage);

        }
    }

    /**
     * Returns true when the chat view was attached and has started sliding out, which lets
     * onBackPressed consume the back press.
     */
    private boolean dismissChatView() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isAttached()) {
            mOpenClassMsgView.slideOut();
            return true;
        }
        return false;
    }

    /**
     * Reuses the same chat view across openings, built with the class info current at first use,
     * then calls mCC.onNetworkError with codes 6 and 0.
     */
    private void openChatView() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new YouthClassMsgView(this, true, mClassInfoBean);
        }
        mOpenClassMsgView.attachTo(mRootView);
        mCC.onNetworkError(6, 0, "");
    }

    /**
     * Large-screen path: the ScreenMetrics callback is empty, so the pad layout keeps its XML
     * sizes and no sizing code runs.
     */
    private void setPadViewSize() {
        if (mUIHelper == null) {
            mUIHelper = new ScreenMetrics(this) {
                @Override
                public void onUISizeReady() {
                }
            };
        }
    }

    /**
     * 设置各视图的尺寸
     */
    private void setViewSize() {
        // Created only once, so the sizing logic below is registered a single time.
        if (mUIHelper == null) {
            mUIHelper = new ScreenMetrics(this) {
                @Override
                public void onUISizeReady() {
                    // Horizontal padding is applied to the root only when it is positive; zero
                    // leaves the XML padding in place.
                    int padding = getRootHorizonalPadding();

                    if (padding > 0) {
                        mRootView.setPadding(padding, 0, padding, 0);
                    }
                    // The longer side is always used as the width, so portrait metrics such as
                    // 1080 by 2340 become width 2340 and height 1080.
                    int width = ScreenUtils.getScreenWidth(NewH5YouthClassActivity.this);
                    int height = ScreenUtils.getDisplayHeight(NewH5YouthClassActivity.this);
                    if (width < height) {
                        int temp = width;
                        width = height;
                        height = temp;
                    }

                    // Example at density 3: 1080 minus 72dp (216 px) leaves 864 px, and the card
                    // then becomes 864 * 16 / 9 = 1536 px wide at 16:9.
                    height -= ScreenUtils.dipToPx(72);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mH5AreaCard.getLayoutParams();
                    ConstraintLayout.LayoutParams videoAreaParams = (ConstraintLayout.LayoutParams) mVideoArea.getLayoutParams();
                    params.width = height * 16 / 9;
                    params.height = height;
                    int videoWidth = ScreenUtils.dipToPx(170);

                    // Space left beside the card after a 15dp gap; with width 2340 that is 2340 -
                    // 1536 - 45 = 759 px, compared with the 510 px video width.
                    int leavePx = width - params.width - ScreenUtils.dipToPx(15);
                    if (leavePx > videoWidth) {
                        videoAreaParams.width = videoWidth;
                        // The spare width is split evenly: (759 - 510) / 2 = 124 px goes to the
                        // card's start margin and the video's end margin.
                        int padd = (leavePx - videoWidth) / 2;
                        params.setMarginStart(padd);
                        videoAreaParams.setMarginEnd(padd);
                    } else {//剩余空间装不下摄像头的宽

                        // Example at density 2 with a 1600 by 900 screen: height 756, card 1344,
                        // leftover 226 px is less than 340, so the card shrinks to 1600 - 340 - 30
                        // = 1230 px wide and 691 px tall.
                        int tempWidth = width - videoWidth - ScreenUtils.dipToPx(15);
                        int tempHeight = tempWidth * 9 / 16;

                        if (tempHeight < height) {
                            //教材宽 + 摄像头宽 不填充屏幕，摄像头宽紧靠屏幕
                            params.width = tempWidth;
                            params.height = tempHeight;
                            videoAreaParams.width = videoWidth;

                        } else {
                            //教材宽 + 摄像头宽 填充满屏幕
                            params.width = (int) (height * 16 * 1.0 / 9);
                            params.height = height;
                            videoAreaParams.width = width - params.width - ScreenUtils.dipToPx(15);
                        }
                        // In this branch the margins are a fixed 5dp on each side instead of the
                        // centred split.
                        params.setMarginStart(ScreenUtils.dipToPx(5));
                        videoAreaParams.setMarginEnd(ScreenUtils.dipToPx(5));
                    }

                    // Both layout params are written back and the root is invalidated so the new
                    // sizes take effect.
                    mH5AreaCard.setLayoutParams(params);
                    mVideoArea.setLayoutParams(videoAreaParams);
                    mRootView.invalidate();

                    // Logs the inner h5 area's params; the sizes set above belong to the card that
                    // wraps it.
                    AppLogger.logClass("h5 width " + mH5Area.getLayoutParams().width);
                    AppLogger.logClass("h5 height " + mH5Area.getLayoutParams().height);

                }
            };
        }
    }

    /**
     * 暂停课堂后重新进入教室
     */
    private void leaveClassRoomReenter() {
        // Pauses the class and starts it again 200 ms later on mUIHandler, so the pause is handled
        // before the restart.
        AppLogger.logClass("  >>[NewH5YouthClassActivity] leaveClassRoomReenter SVC重进教室");
        //---------------时间内只能触发一次---------------

        if (mDelayAction.isBlocked()) return;

        //--------暂停课堂---------
        mCC.onClassPaused();

        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass("  >>[NewH5YouthClassActivity] leaveClassRoomReenter, handleEnterClass");
                mCC.startClass();
            }
        }, 200);
    }

    /**
     * 切换教材
     */
    private void refreshH5Fragment() {
        AppLogger.logClass("[NewH5YouthClassActivity] refreshH5Fragment ...");
        // Uses the same "h5-fragment" tag as initH5Fragment; if no H5Fragment is present yet, the
        // book change has nothing to refresh.
        Fragment f = getSupportFragmentManager().findFragmentByTag("h5-fragment");

        if (!(f instanceof H5Fragment)) {
            return;
        }

        ((H5Fragment) f).refreshH5ClassInfo(mClassInfoBean);
    }

    /**
     * 初始化星星动画视图
     */
    private void initStarAnimView() {
        // The listener runs after the stars finish: it pulses the star count view and sets the
        // count from the presenter's running total.
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            mYouthStarAnimView.setStarAnimListener(() -> {
                //星星总数动画
                startAnimation(mVideoStuArea.getStarCountView());
                //刷新个人得星星总数
                mVideoStuArea.setStarCount(mClassPresenter.getStarNum());
            });
            mYouthStarAnimView.attachTo(mRootView);
        }
    }

    /**
     * 是否支持展示老师的视频
     *
     * @return true，支持
     */
    private boolean isAllowShowVideo() {
        // A class with no info loaded yet is treated as allowing teacher video.
        return mClassInfoBean == null || mClassInfoBean.isAllowShowVideo();
    }

    //--------------------------------------------- 接口实现 ---------------------------------------------

    @Override
    public void updateTeaInfo(SubstituteTeaInfoBean info) {
        // A null teacher info leaves the current name unchanged.
        if (info != null) {
            mVideoTeaArea.setName(info.teaNickName);
        }
    }

    @Override
    public void refreshCourseInfo() {
        // Shows the toast for 10000 ms; restartClass(true) then goes through onExitClass, which
        // finishes the activity.
        showToastTips(getRString("class_replace_teaching_material"), 10000L, 1);

        AppLogger.logClass("  [NewH5YouthClassActivity-refreshCourseInfo] 正在更换教材，重启教室restartClass（退出教室后再进入）");
        restartClass(true);
    }

    @Override
    public void playDing() {
        // mSoundPoolMgr is created in initView, so this must not be called before it.
        mSoundPoolMgr.playDing();
    }

    @Override
    public void playStarAnim(int count) {
        // Makes sure the star view exists before stars fly toward the student's star count view.
        initStarAnimView();
        mYouthStarAnimView.showStars(mVideoStuArea.getStarCountView(),
                count, false);
        mSoundPoolMgr.playStar();
        // Reports the count together with GlobalParams.versionCode, which initParam fills from the
        // item's appointId.
        mCrvm.sendToast(GlobalParams.versionCode, count);
    }

    @Override
    public void endWall(String stuId) {
        // An id equal to GlobalParams.lastMessage is treated as the local student; any other id
        // puts the teacher pane back.
        if (TextUtils.equals(stuId, GlobalParams.lastMessage)) {
            mCC.onNetworkError(9, 0, "");
            //恢复到布局
            mVideoStuArea.attachRootLayout();

            mVideoStuArea.setTipText(ResourceUtil.getString("class_click_open_video"), true);
        } else {
            //恢复到布局
            mVideoTeaArea.attachRootLayout();
        }
    }

    @Override
    public View startWall(String stuId) {
        if (TextUtils.equals(stuId, GlobalParams.lastMessage)) {
            mCC.onNetworkError(9, 1, "");
            return mVideoStuArea.detachRootLayout(false);
        } else {
            return mVideoTeaArea.detachRootLayout(true);
        }
    }

    @Override
    public void endLargeVideo(String stuId) {
        mCC.onNetworkError(10, 2, "");
        tvTeaOnWallTip.setText(ResourceUtil.getString("classroom_on_the_podium"));
        mVideoTeaArea.attachRootLayout();
    }

    @Override
    public View startLargeVideo(String stuId) {
        mCC.onNetworkError(10, 1, "");
        tvTeaOnWallTip.setText(ResourceUtil.getString("openclass_video_enlargeing"));
        return mVideoTeaArea.detachRootLayout(true);
    }

    @Override
    public void onTeacherIn(boolean isIn) {
        // On entry it marks loading and picks the tip by isAllowShowVideo; on exit it clears the
        // speaking flag so the next voice event can light the indicator again.
        if (isIn) {
            mVideoTeaArea.markTeacherLoading();
            mVideoTeaArea.setTipText(
                    ResourceUtil.getString(isAllowShowVideo() ?
                            "class_tch_video_close" : "youthclass_teacher_no_video"), true);
        } else {
            mTeaSpeaking = false;//老师退出教室，清除当前的说话状态
            mVideoTeaArea.setLoadingTeacher(ResourceUtil.getString("class_tch_not_enter"));
            mVideoTeaArea.clearTeacherLoading();
            mVideoTeaArea.setVoiceActive(0);
        }
    }

    @Override
    public void showSpiritTip(String commandId) {
        AppLog.info(TAG, "[SHOW_SPIRIT] 收到显示精灵提示消息，commandId：" + commandId);
        // Ignored while the activity is finishing or when the command id is empty.
        if (!isFinishing() && commandId != null && !TextUtils.isEmpty(commandId)) {
            spiritTipView.showSpiritAnimInto(commandId);
        }
    }


    // [Detail] CC切换教材
    @Override
    public void ccChangeBook(final String controllerId, String url, int monitor) {

        // Switches the source inside mClassInfoBean, which must already be set, and refreshes the
        // fragment in place without restarting the class.
        AppLogger.logClass("ccChangeBook: courseurl " + url + " controller " + controllerId + " count " +
                monitor);

        mClassInfoBean.changeCCSource(controllerId, url, monitor);
        //--------切换教材---------
        refreshH5Fragment();
    }

    @Override
    public void ccRestoreBook() {
        //--------恢复老师教材---------
        mClassInfoBean.revertCourse();
        //--------切换教材---------
        refreshH5Fragment();
    }

    @Override
    public void ccStartControlRoom() {//开始接管教室

        mVideoTeaArea.setTipText("", true);
        mVideoTeaArea.setName(mCCControlRoomInfo == null ? ResourceUtil.getString("appstub_openclass_sales_consultant") : mCCControlRoomInfo.controllerName);
        String adminId;
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            adminId = mCCControlRoomInfo.controllerId;
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_START_CONTROL_CLASS", Pair.create("appoint_id", mClassInfoBean.appointId), Pair.create("admin_id", adminId), Pair.create("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }

        ccRestoreBook();
    }

    @Override
    public void ccStopControlRoom(boolean bConnectH5) {
        // Restores the not-entered text and the teacher's name, using "Example teacher" when no
        // class info exists or teaName is empty.
        mVideoTeaArea.setLoadingTeacher(ResourceUtil.getString("class_tch_not_enter"));
        mVideoTeaArea.setName(mClassInfoBean != null ? (!TextUtils.isEmpty(mClassInfoBean.teaName) ? mClassInfoBean.teaName : "Example teacher") : "Example teacher");
        String adminId;
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            adminId = mCCControlRoomInfo.controllerId;
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS", Pair.create("appoint_id", mClassInfoBean.appointId), Pair.create("admin_id", adminId), Pair.create("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }
        ccRestoreBook();
    }

    // [Detail] H5课堂+SVC课堂支持的

    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * EventBus delivers on the main thread; each case casts classEvent.data to the type its cmd
     * carries, and only cmd 1008 and 10001 check the type first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent classEvent) {
        int cmd = classEvent.cmd;
        switch (cmd) {
            case 10009://学生摄像头画面停止渲染
                AppLogger.logClass("[NewH5YouthClassActivity-onSdkEvent]收到Camera_Preview_Stop 学生摄像头画面停止渲染");
                View view = (View) classEvent.data;
                mVideoStuArea.onCameraClosed(view, false);
                break;
            case 10005://老师摄像头画面开始渲染
                AppLogger.logClass("[NewH5YouthClassActivity-onSdkEvent]收到Channel_Video_Start 老师摄像头画面开始渲染");
                View teaView = (View) classEvent.data;
                mVideoTeaArea.setCameraView(teaView);
                break;
            case 10006://老师摄像头画面停止渲染
                AppLogger.logClass("[NewH5YouthClassActivity-onSdkEvent]收到Channel_Video_Stop 老师摄像头画面停止渲染");
                View teaView1 = (View) classEvent.data;
                mVideoTeaArea.onCameraClosed(teaView1, true);
                break;
            case 1008://学生摄像头画面SurfaceView放到布局中，等待画面接收
                AppLogger.logClass("[NewH5YouthClassActivity-onSdkEvent]收到Camera_Preview_Start 学生摄像头画面SurfaceView放到布局中，等待画面接收，over");

                // A SurfaceView preview is set as a media overlay so it draws above other media
                // surfaces in the window.
                if (classEvent.data instanceof SurfaceView) {
                    SurfaceView video = (SurfaceView) classEvent.data;
                    video.setZOrderMediaOverlay(true);
                    mVideoStuArea.setCameraView(video);
                } else {
                    View videoView = (View) classEvent.data;
                    mVideoStuArea.setCameraView(videoView);
                }
                break;
            case 10002://Session_Result

                // The Boolean cast runs inside the log call before the flag is set, so a null or
                // non-Boolean payload is caught and leaves sessionResult unchanged, while a true
                // or false payload both set it.
                try {
                    AppLogger.logTagged(TAG, "  [NewH5YouthClassActivity-onSdkEvent]收到Blitz进入教室结果Session_Result : " + ((Boolean) classEvent.data).booleanValue());
                    sessionResult = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case 10011://Net_Quality_Notify

                // Quality updates are dropped until the session result arrives, and also while the
                // activity is finishing or destroyed.
                if (sessionResult) {
                    RecordManager.NetworkQuality quality = (RecordManager.NetworkQuality) classEvent.data;

                    if (quality != null) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        updateNetworkQualityUI(quality);
                    }
                } else {
                    AppLogger.logTagged(TAG, "  [NewH5YouthClassActivity-onSdkEvent]收到Net_Quality_Notify,Blitz未进入教室，不更新Network_Quality");
                }


                break;
            case 20004://Self_Enter
                AppLogger.logClass("[NewH5YouthClassActivity-onSdkEvent]Self_Enter");
                // Reloads the star count for the current appointId; it is skipped until class info
                // exists.
                if (mClassInfoBean == null) {
                    return;
                }
                mCrvm.loadStar(mClassInfoBean.appointId, GlobalParams.payState);
                break;
            case 10001://SDK就绪后初始化虚拟背景引擎

                // Only a Boolean true payload goes on, and the engine starts only when support is
                // SUPPORTED and classroom permissions are granted.
                if (classEvent.data instanceof Boolean) {
                    boolean installed = (boolean) classEvent.data;
                    if (!installed) {
                        return;
                    }

                    if (GlobalParams.virtualBackgroundSupport == GlobalParams.VirtualBackgroundSupportState.SUPPORTED) {
                        if (PermissionUtil.hasClassroomPermissions(this)) {
                            initEdgeAfterSdkReady();
                        }
                    }
                }


                break;

            case 10004:// 老师 或者 自己 在说话的回调
                // The raw level is an Integer scaled by 10, so anything below 5 means a raw level
                // of 0 or less: raw 0 gives 0 (silent) and raw 1 gives 10 (speaking).
                int voice = ((Integer) classEvent.data) * 10;
                if (TextUtils.equals(GlobalParams.lastMessage, classEvent.userId)) {//自己在说话
                    if (voice < 5) {
                        // Only the switch between silent and speaking updates the view; once
                        // speaking is set, louder levels are not passed on until a silent event
                        // comes in.
                        if (mStuSpeaking) {
                            mStuSpeaking = false;
                            mVideoStuArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mStuSpeaking) {
                            mStuSpeaking = true;
                            mVideoStuArea.setVoiceActive(voice);
                        }
                    }
                } else {//老师在说话
                    if (voice < 5) {
                        // The teacher's indicator is switched off once the teacher stops speaking.
                        if (mTeaSpeaking) {

                            mTeaSpeaking = false;
                            mVideoTeaArea.setVoiceActive(0);
                        }
                    } else {
                        if (!mTeaSpeaking) {
                            mTeaSpeaking = true;
                            mVideoTeaArea.setVoiceActive(voice);
                        }
                    }
                }
                break;
            case 30010://H5加载失败
                AppLogger.logTagged(TAG, "[NewH5YouthClassActivity]收到H5加载失败的协议，弹窗提示>>>>>>>>");
                // Both the H5 failure dialog and the reconnect are ignored until class info has
                // been loaded.
                if (mClassInfoBean == null) {
                    return;
                }
                showRefreshH5Dialog();
                break;
            case 30011://SVC重连教室
                AppLogger.logTagged(TAG, "[NewH5YouthClassActivity]收到SVC重连教室的协议>>>>>>>>");
                if (mClassInfoBean == null) {
                    return;
                }
                leaveClassRoomReenter();
                break;
            default:
                break;
        }

    }

    /**
     * 设置网络质量的图标
     *
     * @param quality
     */
    private void updateNetworkQualityUI(RecordManager.NetworkQuality quality) {
        // Chooses between the good, poor and none drawables for the given quality.
        RecordManager.bindQualityIcon(mIvNetworkQuality, quality,
                R.drawable.ic_network_quality_good,
                R.drawable.ic_network_quality_poor,
                R.drawable.ic_network_quality_none
        );
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    @Override
    protected void onNetConnectBreak(long previousConnectState) {
        super.onNetConnectBreak(previousConnectState);
        mCC.onTeacherJoined();
        mVideoTeaArea.onCameraClosed(null, true);
        mVideoTeaArea.setLoadingTeacher(ResourceUtil.getString("class_tch_not_enter"));
        mVideoTeaArea.setVoiceActive(0);
        mVideoStuArea.onCameraClosed(null, false);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void exitClass() {
        onExitClass();
    }

    @Override
    public ViewGroup getMaterialView() {
        return mH5Area;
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
    public void handleEnterClass(int classType, Object obj) {
        super.handleEnterClass(classType, obj);
        AppLogger.logClass("  [NewH5YouthClassActivity] handleEnterClass 开始进入教室逻辑 star ... classTypeId = " + classType);

        switch (classType) {
            case 0:
                //开始进入一对一课堂
                AppLogger.logClass("  [NewH5YouthClassActivity] handleEnterClass 当前教室类型为1对1，classTypeId =" + classType);

                CourseBean courseBean = ((CourseBean) obj);
                boolean allowTeaVideo = courseBean.isAllowShowVideo();
                long appointId = ScoreUtils.parseLongOrDefault(courseBean.appointId, 0L);

                ClassConf classConf = new BigClassConf.Builder
                        ().setAppointId(appointId)
                        .setClassTypeId(0L)
                        .setTeaVideoEnabled(allowTeaVideo)
                        .setStuVideoEnabled(true)
                        .setTeacherId(String.valueOf(courseBean.teacherId))
                        .setCourseName(courseBean.courseName)
                        .setTeacherAvatar(courseBean.teaAvatar)
                        .setStuAvatar(courseBean.stuAvatar)
                        .setBeautyParam(mBeautifyParamBean)
                        .build();


                mCC.bindClassConf(classConf);
                // Video quality 2 and audio on are set right after binding the conf, before the
                // class starts.
                mCC.getClassState().setVideoQuality(2);
                mCC.getClassState().setAudioEnabled(true);

                //------------ 设置老师/家长的名字 ------------
                mVideoTeaArea.setName(courseBean.teaName);
                mVideoStuArea.setName(courseBean.stuName);

                //获取教室状态，判断老师的视频状态
                AppLogger.logClass("  [NewH5YouthClassActivity] handleEnterClass 请求教室状态接口");
                // Joins with "ain" and the socket class id; onDestroy sends "aout". The observer
                // keeps the support URL that the question button uses.
                mCrvm.enterRoom(String.valueOf(classConf.buildSocketClassId()), "ain", classConf.getClassTypeId());
                mCrvm.loginRoom.observe(this, classStateBean -> {
                    if (classStateBean == null) return;
                    mSupportUrl = classStateBean.supportUrl;
                });
                //----------------- 登陆教室 ---------------------
                AppLogger.logClass("  [NewH5YouthClassActivity] handleEnterClass 通过教室管理类RealClassMgr执行登录教室方法RealClassMgr.handleEnterClass()");
                // startClass runs after the conf, names and room join are set up.
                mCC.startClass();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleLogOutClass(int classType, Object obj) {
        AppLogger.logTagged(TAG, "[NewH5YouthClassActivity]handleLogOutClass 调用logoutClass");
        mCC.releaseClass();
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();

        if (mClassPresenter.isCCControllingRoom() && mClassInfoBean != null
                && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS", Pair.create("appoint_id", mClassInfoBean.appointId), Pair.create("admin_id", mCCControlRoomInfo.controllerId), Pair.create("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }
        finish();
    }

    @Override
    public void newChatArrived(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        mSnackView.setText(message);
        mSnackView.show(5000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (dismissChatView()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void initView(@Nullable View view) {
        // ButterKnife.bind must run before any view field is used; the large-screen check matches
        // getLayoutId, so the pad layout skips the phone sizing.
        super.initView(view);
        AppLogger.logClass("[NewH5YouthClassActivity] initView");
        //---------------初始化带注解的类---------------
        ButterKnife.bind(this);
        if (ScreenUtils.isLargeScreen(this)) {
            setPadViewSize();
        } else {
            setViewSize();
        }

        //---------------初始化音频播放器---------------
        mSoundPoolMgr = new SoundEffectPlayer();

        //-------------初始化老师和学生视频-------
        mVideoTeaArea.setLoadingTeacher(ResourceUtil.getString("class_tch_not_enter"));
        mVideoStuArea.setTipText(getRString("common_loading"), false);

        // The presenter is attached and started before any presenter callback can reach this view.
        mClassPresenter = new YouthClassPresenter(this);
        mClassPresenter.attachView(this);
        mClassPresenter.onCreate();

        // Arabic uses a mirrored back icon.
        imgBack.setImageResource(GlobalParams.isArabic() ? R.drawable.h5_classroom_back_icon_ar : R.drawable.h5_classroom_back_icon);
        tvTeaOnWallTip.setText(ResourceUtil.getString("classroom_on_the_podium"));
        tvStuOnWallTip.setText(ResourceUtil.getString("classroom_on_the_podium"));

        // The back button goes through onBackPressed, so an open chat closes first.
        imgBack.setOnClickListener(v -> {
            AppLog.error(TAG, "手动点击退出教室按钮 !!! ");
            onBackPressed();
        });
        // The refresh button re-enters the class through the throttled leaveClassRoomReenter.
        imgRefreshH5.setOnClickListener(v -> {
            AppLog.error(TAG, "手动点击刷新教材按钮 !!! ");
            leaveClassRoomReenter();
        });
        imgFeedback.setOnClickListener(v -> {
            AppLog.error(TAG, "点击聊天按钮 !!! ");
            openChatView();
        });
        imgQuestion.setOnClickListener(v -> {
            // Offline gives a toast; otherwise a native feedback dialog opens when no support URL
            // was received, or an H5 upload dialog with that URL, then mCC.onNetworkError is
            // called with codes 2 and 0.
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                PromptManager.showToast(getApplicationContext(), ResourceUtil.getString("net_error_again"));
                return;
            }
            if (TextUtils.isEmpty(mSupportUrl)) {
                ClassFeedbackDialog feedbackDialog = new ClassFeedbackDialog(NewH5YouthClassActivity.this);
                feedbackDialog.show();
            } else {
                UploadIssueH5Dialog uploadIssueH5Dialog = new UploadIssueH5Dialog(NewH5YouthClassActivity.this, mSupportUrl);
                uploadIssueH5Dialog.show();
            }
            MobclickAgent.onEvent(getApplicationContext(), "classfeedback", "入口点击量");
            mCC.onNetworkError(
                    2,
                    0,
                    ""
            );
        });
        //-----------点击老师和学生视频回调-----------
        mVideoStuArea.setCallback(new VideoCallback() {


            @Override
            public void clickVideoRotation() {
                super.clickVideoRotation();
                mCC.onNetworkRecovered();
            }

            @Override
            public void openCamera() {
                // If mCC.isVideoAvailable, it calls onHomeworkSubmitted and logs the manual camera
                // event; in every case it resumes the class, switches the click listener and
                // reports codes 3 and 1.
                super.openCamera();
                //点击摄像头
                if (mCC.isVideoAvailable()) {
                    mCC.onHomeworkSubmitted();
                    DataCollect.onClickEvent(NewH5YouthClassActivity.this, "CK_CAMERAON__USERFMANUAL");

                }
                mCC.onClassResumed();
                mVideoStuArea.updateCameraClickListener(true);
                mCC.onNetworkError(
                        3,
                        1,
                        ""
                );
                clickCameraDataCollect("1");
            }

            @Override
            public void onClose() {
                // Mirrors openCamera: it shows the open-camera tip, switches the listener, calls
                // onClassEnd and reports codes 3 and 0.
                super.onClose();
                AppLogger.logClass("[NewH5YouthClassActivity-onClose]关闭学生摄像头，修改页面UI(显示'点击打开摄像头'文本)，添加根布局点击事件，关闭视频流closeSelfVideo");
                mVideoStuArea.setTipText(ResourceUtil.getString("class_click_open_video"), false);
                mVideoStuArea.updateCameraClickListener(false);
                mCC.onClassEnd();
                mCC.onNetworkError(3,
                        0,
                        ""
                );
                clickCameraDataCollect("0");
            }

            @Override
            public boolean isVirtualBackgroundEnabled() {
                // The button state comes from the engine, not from a local flag.
                return mEdgeEngineController.isVirtualBackgroundActive();
            }

            @Override
            public void setVirtualBackgroundEnable(boolean enable) {
                // The engine and the icon shade are switched together, so the icon follows the
                // requested state.
                super.setVirtualBackgroundEnable(enable);
                if (enable) {
                    mEdgeEngineController.startVirtualBackground();
                    //显示虚拟背景按钮的深色
                    mVideoStuArea.setVirtualBackgroundIcon(true);
                } else {
                    mEdgeEngineController.stopVirtualBackground();
                    //显示虚拟背景按钮的白色
                    mVideoStuArea.setVirtualBackgroundIcon(false);
                }
            }
        });

        // Added here and removed in onDestroy with the same field instance.
        mEdgeEngineController.addListener(mEdgeInitStateListener);

        //--------------加载课堂数据---------------
        loadClassData();

        //根布局适配两侧的系统栏留白
        EdgeToEdgeUtil.applySideInsetListener(this, mRootView);
    }

    @Override
    public int getLayoutId() {
        // Uses the same large-screen test as initView, so the layout and the sizing path always
        // match.
        return ScreenUtils.isLargeScreen(this) ? R.layout.new_h5_youth_class_activity_pad : R.layout.new_h5_youth_class_activity;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        AppLogger.logClass("[NewH5YouthClassActivity] initParam 进入 NewH5YouthClassActivity");
        if (bundle == null) {
            return;
        }
        AppLogger.logClass("[NewH5YouthClassActivity] initParam 添加livedata监听");
        //---------------加载课堂数据的回调---------------
        //防抖动处理
        mDelayAction.setInterval(1200);
        //---------------添加课堂生命中期---------------
        getLifecycle().addObserver(mCC);
        ((RealClassMgr) mCC).stuVideoLive.observe(this, isNeedVideoOpen -> {
            if (!isNeedVideoOpen) {
                mVideoStuArea.setTipText(ResourceUtil.getString("common_loading"), true);
                mCC.onClassResumed();
            } else {
                mVideoStuArea.setTipText(ResourceUtil.getString("class_click_open_video"), true);
                mVideoTeaArea.setTipText(getRString("class_mode_audio"), true);
                DataCollect.onClickEvent(this, "ST_USERCAMERAOFF_SUCCESS");
            }
        });

        // On null it retries loadClassData after 1000 ms: retryTime goes 0 to 1 and 1 to 2, then
        // the third null resets it to 0 with no retry. Each retry also reloads the stars.
        mCrvm.courseSpiritList.observe(this, spiritInfo -> {
            if (spiritInfo == null) {
                AppLog.info(TAG, "[SHOW_SPIRIT] 获取精灵类型列表信息失败");
                if (retryTime < 2) {
                    mHandler.postDelayed(() -> loadClassData(), 1000);
                    retryTime++;
                } else {
                    retryTime = 0;
                }
                return;
            } else {
                AppLog.info(TAG, "[SHOW_SPIRIT] 接口获取精灵类型列表信息成功 " + spiritInfo.toString());
                // A successful list is cached as JSON under "H5ClassInfo"/"SP_SPIRIT_OBJ" before
                // the view receives it.
                SpUtil.putString("H5ClassInfo", "SP_SPIRIT_OBJ", JSON.toJSONString(spiritInfo));
            }
            if (spiritTipView != null) {
                spiritTipView.handleSpiritInfo(spiritInfo);
            }
        });

        // Reloaded course detail, as requested by restartClass(false): roomId is copied from
        // appointId before parsing, and after 1000 ms the fragment is rebuilt and the class
        // re-entered.
        mCrvm.course1v1Detail.observe(this, courseData -> {
            if (courseData == null) {
                PromptManager.showToast(getRString("class_teaching_material_info_error"));
                AppLogger.logClass("[NewH5YouthClassActivity]接口获取教材失败,吐司提示");
                return;
            }
            AppLogger.logClass("[NewH5YouthClassActivity] 教材信息获取成功");
            courseData.roomId = courseData.appointId;
            mClassInfoBean = CourseBean.parseData(courseData);
            mBeautifyParamBean = courseData.mBeautifyBean;
            mUIHandler.postDelayed(() -> {
                AppLogger.logClass("[NewH5YouthClassActivity] 教材信息获取成功1s后，重新启动进教室流程");
                initH5Fragment();
                GlobalParams.isSwitching = true;
                handleEnterClass(LessonType.LessonTypeMapper.toLessonType(mClassInfoBean.lessonType), mClassInfoBean);
            }, 1000);
        });
        // Star results set both the presenter's total, which star animations read, and the visible
        // count.
        mCrvm.star.observe(this, starBean -> {

            if (starBean == null) {
                return;
            }

            AppLogger.logClass("进入教室获取的星星数 ： " + starBean.toString());

            int currentNum = starBean.currentNum;
            mClassPresenter.setStarNum(currentNum);
            mVideoStuArea.setStarCount(currentNum);
        });


        //-------------设置H5课堂课程名称----------------
        ClassInfoItem classInfoItem = JsonHelper.parseBean(bundle.getString("data"), ClassInfoItem.class);
        // Globals are filled from the item only while GlobalParams.versionCode is empty, so the
        // first item sets them and later launches keep them.
        if (classInfoItem != null) {
            AppLogger.logClass("[NewH5YouthClassActivity] initParam ，传入的教材信息ClassInfoItem = " + classInfoItem.toString());
        }
        if (classInfoItem != null && TextUtils.isEmpty(GlobalParams.versionCode)) {
            GlobalParams.networkType = classInfoItem.classTypeId;
            GlobalParams.versionCode = classInfoItem.appointId;
            GlobalParams.gradeName = classInfoItem.courseId;

            AppLogger.setChannelId(GlobalParams.packShortCode());
        }

        //--------------课堂类型，课程ID，课堂ID---------------
        int lessonType = bundle.getInt("key_lesson_type", 1);
        int classTypeId = LessonType.LessonTypeMapper.toLessonType(lessonType);
        AppLogger.logClass("[NewH5YouthClassActivity] initParam  lessonType = " + lessonType + ",classTypeId = " + classTypeId);
        if (lessonType == 1 && classInfoItem != null) {//一对一
            AppLogger.logClass("[NewH5YouthClassActivity] initParam 一对一课堂");
            // The full class info is embedded as JSON in classAllInfo; if it does not parse, the
            // method returns before entering.
            Course1v1DetailBean classInfo = JsonHelper.parseBean(classInfoItem.classAllInfo, Course1v1DetailBean.class);
            if (classInfo == null) {
                AppLogger.logClass("[NewH5YouthClassActivity] initParam classInfo == null");
                return;
            }
            AppLogger.logClass("[NewH5YouthClassActivity] initParam 教室信息不为空，classInfo" + classInfo.toString());

            // The CC control info is read only here, from the launch data.
            mCCControlRoomInfo = classInfo.ccControlRoom;
            mBeautifyParamBean = classInfo.mBeautifyBean;
            classInfo.roomId = classInfo.appointId;
            mClassInfoBean = CourseBean.parseData(classInfo);
            AppLogger.logClass("[NewH5YouthClassActivity] initParam , handleEnterClass");
            // The class is entered before the fragment is placed, and the title is set last from
            // the parsed course name.
            handleEnterClass(classTypeId, mClassInfoBean);
            AppLogger.logClass("[NewH5YouthClassActivity] initParam , initH5Fragment");
            initH5Fragment();
            txtTitle.setText(classInfo.courseName);
        }

    }

    /**
     * [Detail] 用于显示课堂的H5Fragment布局，替换Fragment的时候也调用这个方法
     */
    private void initH5Fragment() {

        AppLogger.logClass("[NewH5YouthClassActivity] initH5Fragment ...");
        FragmentManager fm = getSupportFragmentManager();

        H5Fragment fragment;

        // An existing fragment with the tag is reused, so the same instance receives the new class
        // info.
        Fragment f = fm.findFragmentByTag("h5-fragment");
        if (f != null) {
            fragment = (H5Fragment) f;
        } else {
            fragment = new H5Fragment();
        }

        // Once state is saved, setArguments on an added fragment and commit would both throw
        // IllegalStateException, so the method returns.
        if (fragment.isStateSaved()) {
            return;
        }

        fragment.setH5ClassInfo(mClassInfoBean);
        Bundle arg = new Bundle();
        //是否使用ACP中的视频播放
        arg.putBoolean("KEY_IS_USE_ACP_VIDEO", true);
        fragment.setArguments(arg);
        //添加课堂-布局的H5Fragment
        FragmentTransaction ft = fm.beginTransaction();
        // The replace keeps the "h5-fragment" tag, which refreshH5Fragment and the refresh dialog
        // look up.
        ft.replace(R.id.h5_area, fragment, "h5-fragment").commit();

    }

    private void showRefreshH5Dialog() {
        AppLogger.logClass("  >>[YouthClassV2Activity]showRefreshH5Dialog，弹窗提示");

        Activity activity = getActivity();
        // No dialog is shown for a finishing or destroyed activity, and no second dialog while one
        // is showing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            return;
        }
        mDialogBuilder = new TalkAlertDialog(this, com.gardenor.baseclass.R.style.dialog_untran);
        mDialogBuilder.withTitle(ResourceUtil.getString("common_title_reminder"))//
                .withMessage(ResourceUtil.getString("andr_refresh_h5_textbook_tips"))//
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(true)//
                .withButton1Text(ResourceUtil.getString("h5_textbook_dialog_btn_refresh"))//
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Refresh closes the dialog, re-enters the class and reloads the web page
                        // only if the fragment is added, attached and resumed.
                        handleCloseAndLog("[NewH5YouthClassActivity]TalkAlertDoubleBtnCloseImgDialog 点击“刷新”按钮，SVC重进教室leaveClassRoomReenter，同时刷新H5页");
                        leaveClassRoomReenter();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        if (fragmentManager != null) {
                            Fragment fragment = fragmentManager.findFragmentByTag("h5-fragment");
                            if (fragment instanceof H5Fragment) {
                                H5Fragment mH5Fragment = (H5Fragment) fragment;
                                if (mH5Fragment.isAdded() && !mH5Fragment.isDetached() && mH5Fragment.isResumed()) {
                                    mH5Fragment.refreshWeb();
                                }
                            }
                        }
                        DataCollect.onPvEvent(getApplicationContext(), "CK_CLASS_ERRO_TIPS_RE");
                    }
                });
        // The leave button appears only when its string resource is not empty; it closes the
        // dialog and finishes the activity.
        if (!TextUtils.isEmpty(ResourceUtil.getString("h5_textbook_dialog_btn_leave"))) {
            mDialogBuilder.withButton2Text(ResourceUtil.getString("h5_textbook_dialog_btn_leave"))//
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleCloseAndLog("[NewH5YouthClassActivity]TalkAlertDoubleBtnCloseImgDialog 退出教室");
                            DataCollect.onPvEvent(getApplicationContext(), "CK_CLASS_ERRO_TIPS_QUIT");
                            Activity activity = getActivity();
                            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            activity.finish();
                        }
                    });
        }
        mDialogBuilder.show();
    }

    /**
     * Any error from dismiss is swallowed; the finally block always clears the field and logs, so
     * the next failure builds a new dialog.
     */
    private void handleCloseAndLog(String log) {
        if (mDialogBuilder == null)
            return;
        try {
            if (mDialogBuilder.isShowing()) {
                mDialogBuilder.dismiss();
            }
        } catch (Exception e) {
        } finally {
            mDialogBuilder = null;
            AppLogger.logClass(log);
        }
    }


    /**
     * [Detail] 退出教室，或退出后重新进入教室
     *
     * @param needRelogin 为true时退出教室，否则重启教室
     */
    @Override
    public void restartClass(boolean needRelogin) {
        AppLogger.logClass("  [NewH5YouthClassActivity] restartClass 退出教室逻辑 star ... 是否退出教室:" + needRelogin);
        // true posts event 2017 with the current audio state and exits; false releases the class
        // and reloads the course detail, whose observer enters again, so mClassInfoBean must be
        // set.
        if (needRelogin) {
            AppLogger.logClass("  [NewH5YouthClassActivity] restartClass 退出教室");
            EventBus.getDefault().post(new TalkClassEvent(2017, mCC.getClassState().isAudioEnabled()));
            onExitClass();
        } else {
            AppLogger.logClass("  [NewH5YouthClassActivity] restartClass 正在重启教室，退出教室RealClassMgr.logoutClass");
            showToastTips(getRString("class_restart"), 10000L, 1);

            mCC.releaseClass();
            mCrvm.loadCourse1v1Detail(GlobalParams.versionCode, mClassInfoBean.isVcClass);
        }
    }

    private void loadClassData() {
        // Uses GlobalParams.versionCode, the appointId set in initParam, together with
        // GlobalParams.payState.
        mCrvm.loadStar(GlobalParams.versionCode, GlobalParams.payState);
        mCrvm.loadCourseSpiritList();
    }

    /**
     * The view grows to 1.3 times its size over 500 ms and then shrinks back over 500 ms, for a
     * 1000 ms pulse.
     */
    public void startAnimation(View v) {
        ObjectAnimator scaleXSmallUp = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.3f);
        ObjectAnimator scaleYSmallUp = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.3f);

        ObjectAnimator scaleXSmallDown = ObjectAnimator.ofFloat(v, "scaleX", 1.3f, 1f);
        ObjectAnimator scaleYSmallDown = ObjectAnimator.ofFloat(v, "scaleY", 1.3f, 1f);
        //设置动画的时间
        scaleXSmallUp.setDuration(500);
        scaleYSmallUp.setDuration(500);
        scaleXSmallDown.setDuration(500);
        scaleYSmallDown.setDuration(500);
        //初始化动画集合对象
        AnimatorSet setSmall = new AnimatorSet();
        setSmall.playTogether(scaleXSmallUp, scaleYSmallUp);//x, y轴同时播放
        AnimatorSet setBlack = new AnimatorSet();
        setBlack.playTogether(scaleXSmallDown, scaleYSmallDown);//x, y轴同时播放
        AnimatorSet setM = new AnimatorSet();
        setM.playSequentially(setSmall, setBlack);//依次播放
        setM.start();//开始执行动画
    }

    /**
     * ButterKnife binds this click to the snack view; the id check keeps other views routed here
     * inert.
     */
    @OnClick({R2.id.view_msg_snack})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_msg_snack) {
            openChatView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.logTagged(TAG, "[NewH5YouthClassActivity]activity onDestroy");
        mEdgeEngineController.removeListener(mEdgeInitStateListener);
        mEdgeEngineController.release();

        mClassPresenter.onDestroy();
        mCC.releaseClass();
        getLifecycle().removeObserver(mCC);
        mSoundPoolMgr.release();
        if (spiritTipView != null) {
            spiritTipView.release();
        }
        mHandler.removeCallbacksAndMessages(null);
        ShareHelper.release2(this);
        // Leaves the room with "aout" and the packed user code, then posts event 2018.
        mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "aout", 0L);
        EventBus.getDefault().post(new TalkClassEvent(2018));
    }
}
