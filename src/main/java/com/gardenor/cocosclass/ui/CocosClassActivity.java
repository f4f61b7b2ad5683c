/*
 * Hosts a one-to-one lesson whose main content runs in a Cocos view, with teacher and student
 * video tiles and an H5 fragment that can be shown beside it. initParam parses the launch extras
 * into a CourseBean, enters the room through mCC and mCrvm, and then calls initCocos, which routes
 * each message from CocosBridgeManager into both CocosH5Adapter and RealH5Channel. Every failed
 * launch check in initParam ends in handleInvalidLaunch, which logs the intent and removes the
 * task. When the ScreenMetrics callback fires, it sizes the H5 card and the video column and
 * stores the card size in mH5Width and mH5Height; setCocosVideoWall later scales the fractional
 * rectangles sent by Cocos with these values. SDK events arrive over EventBus in onSdkEvent, which
 * starts and stops the video views and forwards speaking changes to Cocos. Leaving goes through
 * onExitClass, which reopens the course detail screen and removes the task.
 */
package com.gardenor.cocosclass.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import screen.ScreenMetrics;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.dialog.ClassFeedbackDialog;
import com.gardenor.baseclass.dialog.UploadIssueH5Dialog;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.ExitPermissionCallback;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.ui.h5.H5Fragment;
import com.gardenor.baseclass.ui.h5.RealH5Channel;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.AudioUtil;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.cocosclass.R;
import com.gardenor.cocosclass.R2;
import com.gardenor.cocosclass.cocos.CocosBridgeManager;
import com.gardenor.cocosclass.cocos.CocosH5Adapter;
import com.gardenor.cocosclass.cocos.CocosMessageListener;
import com.gardenor.cocosclass.cocos.FromCocosEventInterface;
import com.gardenor.cocosclass.iview.IYouthClassView;
import com.gardenor.cocosclass.presenter.CocosYouthClassPresenter;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;
import com.gardenor.cocosclass.ui.base.CocosBaseClassActivity;
import com.gardenor.cocosclass.view.CocosClassVideoView;
import com.gardenor.cocosclass.view.SpiritTipView;
import com.gardenor.cocosclass.view.YouthClassMsgView;
import com.gardenor.cocosclass.view.YouthStarAnimView;
import com.umeng.analytics.MobclickAgent;

import app.constants.LessonType;

import callback.VideoCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课中Activity
 */
@NBSInstrumented
public final class CocosClassActivity extends CocosBaseClassActivity
        implements WeakHandler.MessageCallback, IYouthClassView, View.OnClickListener {

    private final String TAG = "CocosClassActivity";

    /**
     * These view references are filled in initView by findViewById, so they are null before it
     * runs. The size callbacks in setViewSize and setPadViewSize read several of them.
     */
    ViewGroup mRootView;
    ViewGroup mVideoArea;
    CocosClassVideoView mVideoTeaArea;
    CardView mVideoTeaCard;
    CocosClassVideoView mVideoStuArea;
    CardView mVideoStuCard;
    ViewGroup mFlH5;
    ViewGroup mFlCocos;
    ViewGroup mH5AreaCard;
    ImageView imgBack;
    ConstraintLayout titleBar;
    TextView txtTitle;
    ImageView imgQuestion;
    ImageView imgFeedback;
    ImageView imgRefreshH5;
    SnackView mSnackView;
    SpiritTipView spiritTipView;
    TextView tvTeaOnWallTip;
    TextView tvStuOnWallTip;

    /**
     * Gates leaveClassRoomReenter. initParam sets its interval to 1200, and a refresh returns
     * early while isBlocked reports true.
     */
    private ClickThrottle mDelayAction = new ClickThrottle();

    /**
     * Classroom manager, built with this activity as both constructor arguments. initParam adds it
     * as a lifecycle observer and onDestroy removes it again. Most user actions in this file also
     * report a small numeric code pair to it through onNetworkError.
     */
    private final ClassRoomListener mCC = new RealClassMgr(this, this);
    /**
     * The student and the teacher each have their own last-send time, so their volume updates are
     * throttled against mAudioInterval independently.
     */
    private long mStudentOldSendTime;//上一次发送音量cocos的时间
    private long mTeacherOldSendTime;//上一次发送音量cocos的时间
    /**
     * -1 means Cocos has not asked for volume updates yet, and both send methods return without
     * sending while it holds. starSendCocosAudioVolume replaces it with the interval, in
     * milliseconds, that Cocos sends.
     */
    private long mAudioInterval = -1;
    /**
     * Set by the first ccChangeBook so the H5 fragment is created only once. Later changes only
     * refresh it.
     */
    private boolean mH5FragmentInited;
    /**
     * With these flags, onSdkEvent acts only when a speaker crosses the quiet threshold, not on
     * every level report.
     */
    private boolean mTeaSpeaking;//老师在说话
    private boolean mStuSpeaking;//学生在说话
    /**
     * handleCloseAndLog dismisses and then clears this dialog.
     */
    private TalkAlertDialog mDialogBuilder;
    /**
     * Pixel size of the H5 area card, written by the size callback. setCocosVideoWall multiplies
     * Cocos's fractional coordinates by these values, so both stay 0 until the callback has run.
     */
    private int mH5Width;
    private int mH5Height;
    private CocosYouthClassPresenter mClassPresenter;
    private Course1v1DetailBean.CCControlRoom mCCControlRoomInfo;
    private YouthStarAnimView mYouthStarAnimView;
    /**
     * Created by whichever of setViewSize or setPadViewSize runs first. The null check in both
     * keeps a later call from replacing it.
     */
    private ScreenMetrics mUIHelper;
    private int mVideoWidth;
    private BeautifyParamBean mBeautifyParamBean;
    private SoundEffectPlayer mSoundPoolMgr;
    private RealH5Channel mRealH5Channel;
    private CourseBean mClassInfoBean;
    /**
     * Guards initCocos so the Cocos view, adapter and bridge listener are set up only once.
     */
    private boolean mCocosInitialized;

    /**
     * Main-looper handler used for the spirit-list retries. onDestroy clears its whole queue.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    private YouthClassMsgView mOpenClassMsgView;
    /**
     * Its messages go to handleMsg, which is empty. In this file it is used only for delayed
     * runnables.
     */
    private final WeakHandler mUIHandler = new WeakHandler(this);
    /**
     * Makes the ready broadcast in onWindowFocusChanged go out on the first focus gain only.
     */
    private boolean mReadyBroadcastSent;
    private CocosMessageListener mCocosMsgListener;
    private boolean mFirstCocosMsgLogged;
    private boolean mVisualProbesInstalled;
    /**
     * 0 means the first pre-draw has not happened yet. After that it holds the wall-clock time of
     * that draw.
     */
    private long mFirstDrawTime = 0;
    /**
     * Counts spirit-list reloads. Trace: the first failure retries and sets it to 1, the second
     * retries and sets it to 2, and the third resets it to 0 without retrying. A failing load is
     * therefore tried three times in all.
     */
    private int retryTime = 0;

    /**
     * Returns true only when it actually closed the chat view, which lets onBackPressed consume
     * the back press for that.
     */
    private boolean dismissChatView() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isShowing()) {
            mOpenClassMsgView.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 安全消失旧弹窗并写课程日志
     */
    private void handleCloseAndLog(String classId) {
        // When no dialog is held, nothing is dismissed and no class log is written.
        if (mDialogBuilder == null) {
            return;
        }
        // The finally block runs whether or not dismiss throws, so once a dialog was held the
        // field is cleared and the log is written in every case.
        try {
            if (mDialogBuilder.isShowing()) {
                mDialogBuilder.dismiss();
            }
        } catch (Exception ignore) {
        } finally {
            mDialogBuilder = null;
            AppLogger.logClass(classId);
        }
    }

    /**
     * Records the launch intent's action, flags, component, extra keys and task-root state twice:
     * as a user event and in the class log. Every read is guarded against a null intent. It then
     * shows a load-failure toast and finishes the whole task; each caller returns straight after
     * it.
     */
    private void handleInvalidLaunch(String reason) {
        Intent intent = getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        JSONObject ext = new JSONObject();
        ext.put("reason", reason);
        ext.put("action", intent == null ? null : intent.getAction());
        ext.put("flags", intent == null ? 0 : intent.getFlags());
        ext.put("component", intent == null || intent.getComponent() == null ? null : intent.getComponent().flattenToShortString());
        ext.put("extrasKeys", extras == null ? null : extras.keySet());
        ext.put("taskRoot", isTaskRoot());
        // This works even before initCocos, because postUserEventLog falls back to a temporary
        // adapter.
        postUserEventLog("app_event_cocos_invalid_launch_error", ext.toJSONString());
        AppLogger.logClass("[CocosClassActivity] invalid launch: " + reason
                + ", action=" + (intent == null ? null : intent.getAction())
                + ", flags=" + (intent == null ? 0 : intent.getFlags())
                + ", component=" + (intent == null ? null : intent.getComponent())
                + ", extrasKeys=" + (extras == null ? "null" : extras.keySet())
                + ", taskRoot=" + isTaskRoot());
        PromptManager.showToast(getRString("common_data_load_fail_try_again"));
        // finishAndRemoveTask also drops the task from recents, so a broken launch leaves nothing
        // behind to return to.
        finishAndRemoveTask();
    }

    /**
     * Needs mClassInfoBean; a null bean counts as an invalid launch. mCocosInitialized is set
     * before any setup step, so a later call returns at the guard even if this run stopped
     * partway.
     */
    private void initCocos() {
        if (mCocosInitialized) {
            AppLogger.logClass("[CocosClassActivity] initCocos ignored: already initialized");
            return;
        }
        if (mClassInfoBean == null) {
            handleInvalidLaunch("initCocos CourseBean is null");
            return;
        }
        mCocosInitialized = true;
        AppLog.info(TAG, "进入Cocos教室路径 -> 已同意所有权限，进入教室，开始初始化 initCocos()");
        mRealH5Channel = new RealH5Channel();
        groupViewAddCocosUI(mFlCocos);
        mCocosH5Adapter = new CocosH5Adapter();
        mCocosH5Adapter.setFromCocosEventInterface(new FromCocosEvent());
        mCocosH5Adapter.init(this, mClassInfoBean, mClassInfoBean.controller, CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS);
        // The data string is parsed separately for each consumer. The adapter was given
        // FromCocosEvent above and handles the Cocos events; RealH5Channel dispatches the same
        // type to the H5 side.
        mCocosMsgListener = new CocosMessageListener() {
            @Override
            public void onCocosReceived(String type, String data) {
                // 第一次 Cocos 消息到达（JS 引擎已经跑起来）时记录一次
                if (!mFirstCocosMsgLogged) {
                    mFirstCocosMsgLogged = true;
                    AppLog.info(TAG, "进入Cocos教室路径 -> 进入Cocos教室路径 -> [VISUAL] C. First Cocos->native msg (JS 引擎已启动，type="
                            + type + ")");
                }
                mCocosH5Adapter.fromCocosEvent(type, new JsonHelper().parseJsonString(data));
                mRealH5Channel.dispatchMessage(type, new JsonHelper().parseJsonString(data));
            }
        };
        // The bridge holds listeners globally, so the instance is kept in a field for onDestroy to
        // remove.
        CocosBridgeManager.addListener(mCocosMsgListener);
    }

    /**
     * Reuses a fragment that the FragmentManager already holds under the tag "h5-fragment", as it
     * does after a recreation; otherwise it makes a new one. If the fragment's state is saved it
     * returns without committing. Otherwise it passes in the current CourseBean and replaces fl_h5
     * with commitAllowingStateLoss.
     */
    private void initH5Fragment() {
        AppLogger.logClass("[CocosClassActivity] initH5Fragment ...");
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("h5-fragment");
        if (fragment == null) {
            fragment = new H5Fragment();
        }
        H5Fragment h5Fragment = (H5Fragment) fragment;
        if (h5Fragment.isStateSaved()) {
            AppLogger.logClass("[CocosClassActivity] isStateSaved return");
            return;
        }
        h5Fragment.setH5ClassInfo(mClassInfoBean);
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_USE_ACP_VIDEO", true);
        h5Fragment.setArguments(bundle);
        fm.beginTransaction().replace(R.id.fl_h5, h5Fragment, "h5-fragment").commitAllowingStateLoss();
    }

    /**
     * Built and shown once, then reused by playStarAnim. Its listener pulses the student star
     * counter and copies the presenter's star number onto the tile.
     */
    private void initStarAnimView() {
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            mYouthStarAnimView.setStarAnimListener(() -> {
                startAnimation(mVideoStuArea.getStarCountView());
                int starCount = mClassPresenter.getStarNum();
                mVideoStuArea.setStarCount(starCount);
            });
            mYouthStarAnimView.show(mRootView);
        }
    }

    /**
     * Reconnects the room: mCC pauses the class, and 200 ms later startClass runs through
     * mUIHandler. Both the refresh button and SDK event 30011 lead here, and the throttle drops
     * repeats.
     */
    private void leaveClassRoomReenter() {
        AppLogger.logClass("  >>[CocosClassActivity] leaveClassRoomReenter SVC重进教室");
        if (mDelayAction.isBlocked()) {
            return;
        }
        mCC.onClassPaused();
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass("  >>[CocosClassActivity] leaveClassRoomReenter, handleEnterClass");
                mCC.startClass();
            }
        }, 200L);
    }

    /**
     * The chat view is created once, with the current CourseBean, and reused after that. Each time
     * it opens, code pair 6, 0 is reported to mCC.
     */
    private void openChatView() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new YouthClassMsgView(this, true, mClassInfoBean);
            mOpenClassMsgView.needApplyEdgeToEdge();

        }
        mOpenClassMsgView.show(mRootView);
        mCC.onNetworkError(6, 0, "");
    }

    /**
     * A temporary adapter stands in before initCocos has created mCocosH5Adapter, so events can be
     * logged during launch validation too.
     */
    private void postUserEventLog(String eventId, String eventPrams) {
        CocosH5Adapter adapter = mCocosH5Adapter != null ? mCocosH5Adapter : new CocosH5Adapter();
        adapter.postUserEventLog(mClassInfoBean, CocosDownloadBean.TYPE_LESSON_MODULE_IN_CLASS, eventId, eventPrams);
    }

    /**
     * Does nothing unless the fragment under the tag is an H5Fragment. Otherwise it pushes
     * mClassInfoBean, which ccChangeBook and ccRestoreBook have just changed.
     */
    private void refreshH5Fragment() {
        AppLogger.logClass("[CocosClassActivity] refreshH5Fragment ...");
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("h5-fragment");
        if (!(fragment instanceof H5Fragment)) {
            return;
        }
        ((H5Fragment) fragment).refreshH5ClassInfo(mClassInfoBean);
    }

    /**
     * Sent only from restartClass(true), right before the exit. The intent is limited to this
     * app's package and carries whether mCC currently has audio enabled.
     */
    private void sendBroadcastResStart() {
        AppLog.info(TAG, "发送重新进入教室广播 sendBroadcastResStart");
        Intent intent = new Intent("com.gardenor.ACTION_REFRESH_ASSIGN_TEA");
        intent.setPackage(getPackageName());
        intent.putExtra("isAutoOpenCamera", mCC.getClassState().isAudioEnabled());
        sendBroadcast(intent);
    }


    /**
     * Sends nothing until Cocos has set mAudioInterval, and after that at most one update per
     * interval. Example: with an interval of 500, a report 300 ms after the last send is dropped
     * and one 600 ms after is sent. onSdkEvent calls this only when speaking state flips, so a
     * dropped flip is not resent until the next flip.
     */
    private void sendStudentAudioVolume2Cocos(String uid, int voice) {
        if (mAudioInterval == -1) {
            return;
        }
        if (System.currentTimeMillis() - mStudentOldSendTime > mAudioInterval) {
            mStudentOldSendTime = System.currentTimeMillis();
            JsonHelper jsonHelper = new JsonHelper();
            jsonHelper.put("uid", uid);
            jsonHelper.put("voice", voice);
            CocosBridgeManager.nativeToCocos("native2cocosVoiceState", jsonHelper.toString());
        }
    }

    /**
     * Same throttle as the student method, but with its own timestamp, so a student send never
     * delays a teacher send.
     */
    private void sendTeacherAudioVolume2Cocos(String uid, int voice) {
        if (mAudioInterval == -1) {
            return;
        }
        if (System.currentTimeMillis() - mTeacherOldSendTime > mAudioInterval) {
            mTeacherOldSendTime = System.currentTimeMillis();
            JsonHelper jsonHelper = new JsonHelper();
            jsonHelper.put("uid", uid);
            jsonHelper.put("voice", voice);
            CocosBridgeManager.nativeToCocos("native2cocosVoiceState", jsonHelper.toString());
        }
    }

    /**
     * Cocos gives left, top, width and height as fractions of the H5 area, and they are scaled
     * here to pixels of that area. Example: with an H5 card of 1280x720, left 0.5 and width 0.25
     * give px 640 and w 320, while top 0.1 gives py 72. With show false the video for that uid is
     * hidden instead.
     */
    private void setCocosVideoWall(JSONObject data) {
        if (data == null) {
            AppLog.info(TAG, "setCocosVideoWall data=null");
            return;
        }
        try {
            String uid = data.getString("uid");
            // An empty uid cannot be matched to a video stream, so the whole message is ignored.
            if (TextUtils.isEmpty(uid)) {
                AppLog.info(TAG, "cocos设置视频上墙位置 uid为空 uid=" + uid);
                return;
            }
            float left = data.getFloat("left");
            float top = data.getFloat("top");
            float width = data.getFloat("width");
            float height = data.getFloat("height");
            boolean isWall = data.getBoolean("show");
            int radius = data.getInteger("radius");

            // The casts truncate, so fractional pixels are dropped rather than rounded.
            int px = (int) (left * mH5Width);
            int py = (int) (top * mH5Height);
            int w = (int) (width * mH5Width);
            int h = (int) (height * mH5Height);
            AppLog.info(TAG, "cocos设置视频上墙位置 uid=" + uid + ", isWall=" + isWall + ", left=" + left + ", top=" + top + ", width=" + w + ", height=" + h
                    + ", px=" + px + ", py=" + py);
            if (isWall) {
                mClassPresenter.mVideoController.showCocosVideo(uid, mH5Width, mH5Height, px, py, w, h, radius);
            } else {
                mClassPresenter.mVideoController.hideVideo(uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Large-screen layout. It matches setViewSize, but the title bar, the icons and the video
     * column are scaled by 1.2, and the video column also gets an explicit height for two stacked
     * tiles.
     */
    private void setPadViewSize() {
        if (mUIHelper == null) {
            mUIHelper = new ScreenMetrics(this) {
                @Override
                public void onUISizeReady() {
                    // The values are read into swapped names and swapped again when needed, so
                    // heightOfUI ends as the shorter side and widthOfUI as the longer one in
                    // either orientation.
                    int heightOfUI = ScreenUtils.getScreenWidth(CocosClassActivity.this);
                    int widthOfUI = ScreenUtils.getDisplayHeight(CocosClassActivity.this);
                    if (heightOfUI > widthOfUI) {
                        int temp = widthOfUI;
                        widthOfUI = heightOfUI;
                        heightOfUI = temp;
                    }
                    ConstraintLayout.LayoutParams titleBarLP = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
                    // The title bar takes 8 percent of the short side, with margins of 1.2 times
                    // 10dp on all sides.
                    titleBarLP.height = (int) (heightOfUI * 0.080f);
                    titleBarLP.setMarginStart((int) (1.2f * ScreenUtils.dipToPx(10f)));
                    titleBarLP.setMarginEnd((int) (1.2f * ScreenUtils.dipToPx(10f)));
                    titleBarLP.topMargin = (int) (1.2f * ScreenUtils.dipToPx(10f));
                    titleBarLP.bottomMargin = (int) (1.2f * ScreenUtils.dipToPx(10f));
                    titleBar.setLayoutParams(titleBarLP);

                    ConstraintLayout.LayoutParams imgBackLP = (ConstraintLayout.LayoutParams) imgBack.getLayoutParams();
                    imgBackLP.height = (int) (1.2f * ScreenUtils.dipToPx(30f));
                    imgBackLP.width = (int) (1.2f * ScreenUtils.dipToPx(30f));
                    imgBack.setLayoutParams(imgBackLP);

                    ConstraintLayout.LayoutParams imgQuestionLP = (ConstraintLayout.LayoutParams) imgQuestion.getLayoutParams();
                    imgQuestionLP.height = (int) (1.2f * ScreenUtils.dipToPx(30f));
                    imgQuestionLP.width = (int) (1.2f * ScreenUtils.dipToPx(30f));
                    imgQuestion.setLayoutParams(imgQuestionLP);

                    ConstraintLayout.LayoutParams imgFeedbackLP = (ConstraintLayout.LayoutParams) imgFeedback.getLayoutParams();
                    imgFeedbackLP.height = (int) (1.2f * ScreenUtils.dipToPx(30f));
                    imgFeedbackLP.width = (int) (1.2f * ScreenUtils.dipToPx(30f));
                    imgFeedback.setLayoutParams(imgFeedbackLP);

                    // 72dp of height is reserved outside the H5 card, and the card starts as a
                    // full-height 16:9 box.
                    int h5Height = heightOfUI - ScreenUtils.dipToPx(72);
                    ConstraintLayout.LayoutParams h5AreaCardLP = (ConstraintLayout.LayoutParams) mH5AreaCard.getLayoutParams();
                    ConstraintLayout.LayoutParams videoAreaLP = (ConstraintLayout.LayoutParams) mVideoArea.getLayoutParams();
                    h5AreaCardLP.width = h5Height * 16 / 9;
                    h5AreaCardLP.height = h5Height;

                    // xx is the width left beside that 16:9 card after a 15dp gap. The first
                    // branch is taken only when this exceeds the 1.2x160dp video column.
                    int videoViewWidth = (int) (1.2 * ScreenUtils.dipToPx(160f));
                    int xx = widthOfUI - h5AreaCardLP.width - ScreenUtils.dipToPx(15);

                    //如果有左侧的16：9H5区域的宽度> 视频区域+间隔 ,则适配H5满屏
                    if (xx > videoViewWidth) {
                        // The column height is two tiles, each 1.07 times as tall as wide, plus
                        // 5dp. If that exceeds h5Height, the height is capped at h5Height and the
                        // width set to h5Height/1.07.
                        int videoAreaHeight = (int) (videoViewWidth * 1.07 * 2 + ScreenUtils.dipToPx(5));
                        if (videoAreaHeight > h5Height) {
                            videoAreaLP.width = (int) (h5Height / 1.07);
                            videoAreaLP.height = h5Height;
                        } else {
                            videoAreaLP.width = videoViewWidth;
                            videoAreaLP.height = videoAreaHeight;
                        }
                        // The spare width is split evenly between the H5 start margin and the
                        // video end margin. Example: xx 400 with a 192px column gives t = 104 on
                        // each side.
                        int t = (xx - videoViewWidth) / 2;

                        h5AreaCardLP.setMarginStart(t);
                        videoAreaLP.setMarginEnd(t);
                    } else {
                        //如果左侧的H5宽度 (总宽度-右侧区域宽度) 得到的左侧高度>原始的高度,说明H5宽度需要小于左侧区域宽度,满屏高度
                        int w = widthOfUI - videoViewWidth - ScreenUtils.dipToPx(15);
                        // Example at density 1 with 1920x1200: h5Height is 1128 and its 16:9 width
                        // of 2005 leaves no room, so w = 1920-192-15 = 1713 and h = 963. Since 963
                        // < 1128 the card becomes 1713x963, and the column gets 192 by
                        // (int)(192*1.07*2+5) = 415.
                        int h = w * 9 / 16;
                        if (h < h5Height) {
                            h5AreaCardLP.width = w;
                            h5AreaCardLP.height = h;
                            videoAreaLP.width = videoViewWidth;
                            int videoAreaHeight = (int) (videoViewWidth * 1.07 * 2 + ScreenUtils.dipToPx(5));
                            if (videoAreaHeight > h5Height) {
                                videoAreaLP.width = (int) (h5Height / 1.07);
                                videoAreaLP.height = h5Height;
                            } else {
                                videoAreaLP.width = videoViewWidth;
                                videoAreaLP.height = videoAreaHeight;
                            }
                        } else {
                            h5AreaCardLP.width = (int) (h5Height * 1.0 * 16 / 9);
                            h5AreaCardLP.height = h5Height;
                            // The video width is first set to the leftover width, which only feeds
                            // the height check. Then either the cap or videoViewWidth overwrites
                            // it.
                            videoAreaLP.width = widthOfUI - h5AreaCardLP.width - ScreenUtils.dipToPx(15);

                            int videoAreaHeight = (int) (videoAreaLP.width * 1.07 * 2 + ScreenUtils.dipToPx(5));
                            if (videoAreaHeight > h5Height) {
                                videoAreaLP.width = (int) (h5Height / 1.07);
                                videoAreaLP.height = h5Height;
                            } else {
                                videoAreaLP.width = videoViewWidth;
                                videoAreaLP.height = videoAreaHeight;
                            }
                        }

                        // Without room for centring, both outer margins shrink to a fixed 5dp.
                        h5AreaCardLP.setMarginStart(ScreenUtils.dipToPx(5));
                        videoAreaLP.setMarginEnd(ScreenUtils.dipToPx(5));
                    }
                    // Both LayoutParams objects were changed in place without setLayoutParams, so
                    // this layout request is what applies them.
                    mRootView.requestLayout();
                    mH5Width = h5AreaCardLP.width;
                    mH5Height = h5AreaCardLP.height;
                    AppLogger.logClass("h5 mH5Width=" + mH5Width + ", mH5Height=" + mH5Height);
                    // The presenter gets the same card size that setCocosVideoWall scales by.
                    mClassPresenter.setMaterialWidthAndHHeight(mH5Width, mH5Height);
                }
            };
        }
    }

    /**
     * Toggles between two states. A zero-width video area means the column is hidden, so the Cocos
     * frame goes back to the H5 size and the column to mVideoWidth. Otherwise the Cocos frame
     * grows to the screen's long by short side and the column collapses to width 0.
     */
    private void setVideoWidth() {
        if (mVideoArea.getLayoutParams().width == 0) {
            mFlCocos.getLayoutParams().width = mH5Width;
            mFlCocos.getLayoutParams().height = mH5Height;

            mVideoArea.getLayoutParams().width = mVideoWidth;
        } else {
            mFlCocos.getLayoutParams().width = (int) AppDeviceInfo.screenLongSide;
            mFlCocos.getLayoutParams().height = (int) AppDeviceInfo.screenShortSide;
            mVideoArea.getLayoutParams().width = 0;
        }
        mRootView.requestLayout();
    }

    /**
     * Phone layout. Horizontal padding from getRootHorizonalPadding is applied to the root only
     * when positive. Example at density 3 with 2340x1080: h5Height = 1080-216 = 864 and the card
     * is 1536 wide. xx = 2340-1536-45 = 759 > 480, so the column is 480 wide and each side margin
     * is (759-480)/2 = 139.
     */
    private void setViewSize() {
        if (mUIHelper == null) {
            mUIHelper = new ScreenMetrics(this) {
                @Override
                public void onUISizeReady() {
                    int horizontalPadding = getRootHorizonalPadding();
                    if (horizontalPadding > 0) {
                        mRootView.setPadding(
                                horizontalPadding,
                                0,
                                horizontalPadding,
                                0
                        );
                    }
                    // Swapped the same way as in setPadViewSize, so screenHeight always ends as
                    // the shorter side.
                    int screenHeight = ScreenUtils.getScreenWidth(CocosClassActivity.this);
                    int screenWidth = ScreenUtils.getDisplayHeight(CocosClassActivity.this);

                    if (screenHeight > screenWidth) {
                        int temp = screenWidth;
                        screenWidth = screenHeight;
                        screenHeight = temp;
                    }

                    int h5Height = screenHeight - ScreenUtils.dipToPx(72);
                    ConstraintLayout.LayoutParams h5AreaCardLP = (ConstraintLayout.LayoutParams) mH5AreaCard.getLayoutParams();
                    ConstraintLayout.LayoutParams videoAreaLP = (ConstraintLayout.LayoutParams) mVideoArea.getLayoutParams();
                    h5AreaCardLP.width = h5Height * 16 / 9;
                    h5AreaCardLP.height = h5Height;

                    int videoViewWidth = ScreenUtils.dipToPx(160f);
                    int xx = screenWidth - h5AreaCardLP.width - ScreenUtils.dipToPx(15);

                    if (xx > videoViewWidth) {
                        videoAreaLP.width = videoViewWidth;
                        int t = (xx - videoViewWidth) / 2;

                        h5AreaCardLP.setMarginStart(t);
                        videoAreaLP.setMarginEnd(t);
                    } else {
                        int w = screenWidth - videoViewWidth - ScreenUtils.dipToPx(15);
                        int h = w * 9 / 16;
                        // If the leftover width gives a 16:9 height below h5Height, the card
                        // shrinks to fit. Otherwise the card stays full height and the video
                        // column takes whatever width remains.
                        if (h < h5Height) {
                            h5AreaCardLP.width = w;
                            h5AreaCardLP.height = h;
                            videoAreaLP.width = videoViewWidth;
                        } else {
                            h5AreaCardLP.width = (int) (h5Height * 1.0 * 16 / 9);
                            h5AreaCardLP.height = h5Height;
                            videoAreaLP.width = screenWidth - h5AreaCardLP.width - ScreenUtils.dipToPx(15);
                        }

                        h5AreaCardLP.setMarginStart(ScreenUtils.dipToPx(5));
                        videoAreaLP.setMarginEnd(ScreenUtils.dipToPx(5));
                    }

                    mH5Width = h5AreaCardLP.width;
                    mH5Height = h5AreaCardLP.height;

                    // Unlike the pad path, this applies the params through setLayoutParams, which
                    // requests the layout itself.
                    mH5AreaCard.setLayoutParams(h5AreaCardLP);
                    mVideoArea.setLayoutParams(videoAreaLP);
                    mRootView.invalidate();
                    AppLogger.logClass("h5 width " + mFlCocos.getLayoutParams().width);
                    AppLogger.logClass("h5 height " + mFlCocos.getLayoutParams().height);
                    mClassPresenter.setMaterialWidthAndHHeight(mH5Width, mH5Height);
                }
            };
        }
    }

    /**
     * Installs the timing logs once, even though onResume calls this on every resume. The pre-draw
     * listener logs the first draw, removes itself and returns true so that draw still happens.
     * The Choreographer callback fires once, for the next frame.
     */
    private void setupVisualTimingProbes() {
        if (mVisualProbesInstalled) {
            return;
        }
        mVisualProbesInstalled = true;
        // 日志点 A：第一次 View onPreDraw
        if (this.mRootView != null) {
            this.mRootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (mFirstDrawTime == 0) {
                        mFirstDrawTime = System.currentTimeMillis();
                        AppLog.info(TAG, "进入Cocos教室路径 -> [VISUAL] A. First View onPreDraw (Android 层内容准备就绪)");
                    }
                    mRootView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
        // 日志点 A2：Choreographer 首帧回调
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {
            AppLog.info(TAG, "进入Cocos教室路径 -> [VISUAL] A2. Choreographer first frame (Android 首帧已提交)");
        });
    }

    /**
     * Storing the interval that Cocos sends replaces the -1, so from now on both send methods
     * forward speaking changes under that interval.
     */
    private void starSendCocosAudioVolume(JSONObject data) {
        mAudioInterval = data.getLong("interval");
    }

    /**
     * The course source is changed first, so a fragment created by initH5Fragment right after gets
     * the updated bean through setH5ClassInfo. The fragment is created only on the first call.
     * Each call then makes fl_h5 visible and refreshes the fragment.
     */
    @Override
    public void ccChangeBook(String controller, String courseUrl, int isGameOver) {
        AppLogger.logClass("[CocosClassActivity] ccChangeBook: courseUrl " + courseUrl + " controller " + controller + " count " + isGameOver);
        mClassInfoBean.changeCCSource(controller, courseUrl, isGameOver);
        if (!mH5FragmentInited) {
            initH5Fragment();
            mH5FragmentInited = true;
        }
        if (mFlH5 != null) {
            mFlH5.setVisibility(View.VISIBLE);
        }
        refreshH5Fragment();
    }

    /**
     * INVISIBLE keeps fl_h5 and its fragment in the layout while hidden, and the next ccChangeBook
     * shows them again. The course is reverted before the refresh so the fragment receives the
     * original source.
     */
    @Override
    public void ccRestoreBook() {
        AppLogger.logClass("[CocosClassActivity] ccRestoreBook");
        if (mFlH5 != null) {
            mFlH5.setVisibility(View.INVISIBLE);
        }
        mClassInfoBean.revertCourse();
        refreshH5Fragment();
    }

    /**
     * The teacher tile shows the controller's name, or a localized fallback when no control-room
     * info came with the course. The page event is sent only when both the course and the
     * control-room info exist. The material then goes back to the original course.
     */
    @Override
    public void ccStartControlRoom() {
        mVideoTeaArea.setLoading("", true);
        mVideoTeaArea.setName(mCCControlRoomInfo == null ? ResourceUtil.getLocalizedString("appstub_openclass_sales_consultant") : mCCControlRoomInfo.controllerName);
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_START_CONTROL_CLASS", new Pair<>("appoint_id", mClassInfoBean.appointId),
                    new Pair<>("admin_id", mCCControlRoomInfo.controllerId), new Pair<>("admin_type", "" + mCCControlRoomInfo.controllerRole));

        }
        ccRestoreBook();
    }

    /**
     * The teacher tile returns to the not-entered state and the course teacher's name, with a
     * fixed fallback when the bean or the name is missing.
     */
    @Override
    public void ccStopControlRoom(boolean finish) {
        mVideoTeaArea.setLoading(ResourceUtil.getLocalizedString("class_tch_not_enter"), true);
        String teaName = mClassInfoBean == null ? "Acme teacher" : !TextUtils.isEmpty(mClassInfoBean.teaName) ? mClassInfoBean.teaName : "Acme teacher";
        mVideoTeaArea.setName(teaName);
        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS", new Pair<>("appoint_id", mClassInfoBean.appointId),
                    new Pair<>("admin_id", mCCControlRoomInfo.controllerId), new Pair<>("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }
        ccRestoreBook();
    }

    /**
     * The gesture instrumentation sees each touch before normal dispatch, and the result of normal
     * dispatch is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reports pair 10, 2 and shrinks the teacher tile back. startLargeVideo reports 10, 1.
     */
    @Override
    public void endLargeVideo(String uid) {
        mCC.onNetworkError(10, 2, "");
        mVideoTeaArea.endVideoUp();
    }

    /**
     * A uid equal to GlobalParams.lastMessage means the student tile, which also reports 9, 0. Any
     * other uid ends the teacher tile's enlarged view.
     */
    @Override
    public void endWall(final String uid) {
        if (TextUtils.equals(uid, GlobalParams.lastMessage)) {
            mCC.onNetworkError(9, 0, "");
            mVideoStuArea.endVideoUp();
        } else {
            mVideoTeaArea.endVideoUp();
        }
    }

    /**
     * Exit type 1. onExitClass is also called with 0 from restartClass, 2 from Cocos, 5 from
     * onStop and 9 from the permission callback.
     */
    @Override
    public void exitClass() {
        onExitClass(1);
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
    public int getLayoutId() {
        return R.layout.cocos_class_activity;
    }

    @Override
    public ViewGroup getMaterialView() {
        return mFlCocos;
    }

    /**
     * Does its own work only for lessonType 0. It builds the class config, binds it to mCC, turns
     * audio on with video quality 2, labels the tiles, joins the socket room and starts the class.
     * onDestroy later sends the matching "aout".
     */
    @Override
    public void handleEnterClass(int lessonType, Object data) {
        super.handleEnterClass(lessonType, data);
        if (lessonType == 0) {
            CourseBean teamClassInfoBean = (CourseBean) data;
            boolean displayWebCamera = teamClassInfoBean.isAllowShowVideo();

            // An appointId that cannot be parsed becomes 0. Teacher video follows
            // isAllowShowVideo, while student video is always enabled.
            ClassConf switchConfig = new BigClassConf.Builder()
                    .setAppointId(ScoreUtils.parseLongOrDefault(teamClassInfoBean.appointId, 0L))
                    .setClassTypeId(0L)
                    .setTeaVideoEnabled(displayWebCamera)
                    .setStuVideoEnabled(true)
                    .setTeacherId(String.valueOf(teamClassInfoBean.teacherId))
                    .setCourseName(teamClassInfoBean.courseName)
                    .setTeacherAvatar(teamClassInfoBean.teaAvatar)
                    .setStuAvatar(teamClassInfoBean.stuAvatar)
                    .setBeautyParam(mBeautifyParamBean)
                    .build();
            mCC.bindClassConf(switchConfig);
            mCC.getClassState().setVideoQuality(2);
            mCC.getClassState().setAudioEnabled(true);
            mVideoTeaArea.setName(teamClassInfoBean.teaName);
            mVideoStuArea.setName(teamClassInfoBean.stuName);
            mCrvm.enterRoom(String.valueOf(switchConfig.buildSocketClassId()), "ain", switchConfig.getClassTypeId());
            // The support URL received here decides whether the question button opens the H5
            // upload dialog or the native feedback dialog.
            mCrvm.loginRoom.observe(this, supportBean -> {
                if (supportBean != null) {
                    mSupportUrl = supportBean.supportUrl;
                }
            });
            mCC.startClass();
        }
    }

    @Override
    public void handleLogOutClass(int lessonType, Object data) {
        mCC.releaseClass();
    }

    /**
     * Empty, because mUIHandler is used only with posted runnables.
     */
    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * Checks the extras in order: present, "data" not empty, "data" parses to a ClassInfoItem.
     * Each failure goes to handleInvalidLaunch and returns. It then copies ids into GlobalParams,
     * registers the LiveData observers and, for lessonType 1, builds the CourseBean, enters the
     * class and initializes Cocos.
     */
    @Override

    public void initParam(@Nullable Bundle extras) {
        System.currentTimeMillis();
        AppLog.info(TAG, "进入Cocos教室路径 -> initParam");
        if (extras == null) {
            handleInvalidLaunch("extras is null");
            return;
        }
        String dataStr = extras.getString("data");
        if (TextUtils.isEmpty(dataStr)) {
            handleInvalidLaunch("EXTRA_DATA is empty");
            return;
        }
        final ClassInfoItem item = JsonHelper.parseBean(dataStr, ClassInfoItem.class);
        if (item == null) {
            handleInvalidLaunch("ClassInfoItem parse failed");
            return;
        }
        // GlobalParams.versionCode holds the appointId from here on. Log lines, sendToast and
        // loadCourse1v1Detail read it later.
        GlobalParams.versionCode = item.appointId;
        GlobalParams.lastSyncTime = item.endTimestamp;
        GlobalParams.networkType = item.classTypeId;
        GlobalParams.gradeName = item.courseId;
        long channel = GlobalParams.packShortCode();
        AppLogger.setChannelId(channel);
        AppLogger.logClass("进入 CocosClassActivity Cocos课中");
        String uiMode = isInMultiWindowMode() ? "多窗口分屏模式" : "全屏模式";
        AppLogger.logClass("UI展示模式：" + uiMode);
        AppLog.info(TAG, "item=" + item + ", GlobalParams.YY_APPOINTID=" + GlobalParams.versionCode);
        // Refresh taps that fall within 1200 ms of each other are dropped by
        // leaveClassRoomReenter.
        mDelayAction.setInterval(1200);
        // mCC now receives the activity's lifecycle callbacks until onDestroy removes it.
        getLifecycle().addObserver(mCC);
        ((RealClassMgr) mCC).stuVideoLive.observe(this, isOpen -> {
            // true puts the tap-to-open-video prompt on the student tile and audio mode on the
            // teacher tile. false shows loading on the student tile and resumes the class through
            // mCC.
            if (isOpen) {
                mVideoStuArea.setLoading(ResourceUtil.getLocalizedString("class_click_open_video"), true);
                mVideoTeaArea.setLoading(getRString("class_mode_audio"), true);
                DataCollect.onClickEvent(this, "ST_USERCAMERAOFF_SUCCESS");
            } else {
                mVideoStuArea.setLoading(ResourceUtil.getLocalizedString("common_loading"), true);
                mCC.onClassResumed();
            }
        });

        mCrvm.courseSpiritList.observe(this, bean -> {
            if (bean == null) {
                AppLog.info(TAG, "[SHOW_SPIRIT] 获取精灵类型列表信息失败");
                // Retries run on mHandler one second apart, so onDestroy's queue clear stops any
                // that are still pending.
                if (retryTime < 2) {
                    mHandler.postDelayed(() -> {
                        mCrvm.loadCourseSpiritList();
                    }, 1000);
                    retryTime++;
                } else {
                    retryTime = 0;
                }
            } else {
                AppLog.info(TAG, "[SHOW_SPIRIT] 接口获取精灵类型列表信息成功 " + bean.toString());
                // The list is cached as JSON in shared preferences before the tip view gets it;
                // the view may still be null.
                SpUtil.putString("H5ClassInfo", "SP_SPIRIT_OBJ", JSON.toJSONString(bean));
                if (spiritTipView != null)
                    spiritTipView.handleSpiritInfo(bean);
            }
        });

        /* 获取教材数据接口 */
        mCrvm.course1v1Detail.observe(this, course1v1DetailBean -> {
            // A failed material load only shows a toast and keeps the current class state.
            if (course1v1DetailBean == null) {
                PromptManager.showToast(getRString("class_teaching_material_info_error"));
                AppLogger.logClass("[CocosClassActivity]接口获取教材失败,吐司提示");
                return;
            }
            // roomId is copied from appointId before parsing, the same step the launch path takes.
            course1v1DetailBean.roomId = course1v1DetailBean.appointId;
            mClassInfoBean = CourseBean.parseData(course1v1DetailBean);
            mBeautifyParamBean = course1v1DetailBean.mBeautifyBean;
            // restartClass(false) asks for this data. One second after it arrives, the class is
            // re-entered with GlobalParams.isSwitching set.
            mUIHandler.postDelayed(() -> {
                GlobalParams.isSwitching = true;
                handleEnterClass(LessonType.LessonTypeMapper.toLessonType(mClassInfoBean.lessonType), mClassInfoBean);
            }, 1000);
        });

        /* 获取星星数量 */
        mCrvm.star.observe(this, bean -> {
            // A null star result is ignored. Otherwise the presenter and the student tile both
            // take the new count.
            if (bean == null) {
                return;
            }
            AppLogger.logClass("进入教室获取的星星数 ： " + bean.toString());
            int starCount = bean.currentNum;
            mClassPresenter.setStarNum(starCount);
            mVideoStuArea.setStarCount(starCount);
        });

        // A missing key counts as 1, the only type handled below.
        int lessonType = extras.getInt("key_lesson_type", 1);

        final int roomType = LessonType.LessonTypeMapper.toLessonType(lessonType);
        if (lessonType == 1) {
            // item.classAllInfo carries the full course detail as JSON. It supplies the
            // control-room info, the beauty parameters and the CourseBean.
            Course1v1DetailBean infoBeanData = JsonHelper.parseBean(item.classAllInfo, Course1v1DetailBean.class);
            if (infoBeanData == null) {
                handleInvalidLaunch("Course1v1DetailBean parse failed");
                return;
            }
            mCCControlRoomInfo = infoBeanData.ccControlRoom;
            mBeautifyParamBean = infoBeanData.mBeautifyBean;
            infoBeanData.roomId = infoBeanData.appointId;
            CourseBean bean = CourseBean.parseData(infoBeanData);
            if (bean == null) {
                handleInvalidLaunch("CourseBean parse failed");
                return;
            }
            mClassInfoBean = bean;
            handleEnterClass(roomType, mClassInfoBean);
            txtTitle.setText(infoBeanData.courseName);
            ((RealClassMgr) mCC).setPermissionCallback(new ExitPermissionCallback() {
                // mCC calls this interface. An exit request leaves with type 9, and permission
                // success lets onPermissionOK set up the adapter's audio manager.
                @Override
                public void onCbExitActivity() {
                    AppLogger.logClass("[CocosClassActivity - onCbExitActivity] Cocos 引擎侧回调退出教室 appointId=" + GlobalParams.versionCode);
                    onExitClass(9);
                }

                @Override
                public void onCbPermissionOK() {
                    onPermissionOK();
                }
            });
            // Runs last, once mClassInfoBean is set, because initCocos treats a null bean as an
            // invalid launch.
            initCocos();
        } else {
            handleInvalidLaunch("unsupported lessonType=" + lessonType);
        }
    }

    /**
     * Binds the views, chooses the pad or phone layout, creates the presenter and wires the
     * title-bar and video-tile actions. It ends by requesting the spirit list and applying side
     * insets to the root.
     */
    @Override
    public void initView(@Nullable View rootView) {
        super.initView(rootView);
        AppLog.info(TAG, "进入Cocos教室路径 -> initView 开始");
        mRootView = findViewById(R.id.root);
        titleBar = findViewById(R.id.youth_class_title_bar);
        mFlCocos = findViewById(R.id.fl_cocos);
        mFlH5 = findViewById(R.id.fl_h5);
        mH5AreaCard = findViewById(R.id.h5_area_card);
        mVideoArea = findViewById(R.id.video_area);
        mVideoTeaArea = findViewById(R.id.tea_video_view);
        mVideoStuArea = findViewById(R.id.stu_video_view);
        mVideoStuCard = findViewById(R.id.stu_video_view_card);
        mVideoTeaCard = findViewById(R.id.tea_video_view_card);

        mSnackView = findViewById(R.id.view_msg_snack);
        imgBack = findViewById(R.id.imgBack);
        txtTitle = findViewById(R.id.txtTitle);
        imgQuestion = findViewById(R.id.imgQuestion);
        imgFeedback = findViewById(R.id.imgFeedback);
        imgRefreshH5 = findViewById(R.id.imgRefreshH5);
        spiritTipView = findViewById(R.id.spirit_tip_view);

        tvTeaOnWallTip = findViewById(R.id.tv_tea_on_wall_tip);
        tvStuOnWallTip = findViewById(R.id.tv_stu_on_wall_tip);

        // Large screens get the 1.2-scaled layout; every other screen gets the phone layout.
        if (ScreenUtils.isLargeScreen(this)) {
            setPadViewSize();
        } else {
            setViewSize();
        }

        mSoundPoolMgr = new SoundEffectPlayer();

        mVideoTeaArea.setLoadingTeacher(ResourceUtil.getLocalizedString("class_tch_not_enter"));
        mVideoStuArea.setLoading(getRString("common_loading"), false);

        // The presenter keeps star counts, material size and control-room state, and onDestroy
        // calls its onDestroy.
        mClassPresenter = new CocosYouthClassPresenter(this);
        mClassPresenter.attachView(this);
        mClassPresenter.onCreate();

        // Arabic uses its own back icon.
        imgBack.setImageResource(GlobalParams.isArabic() ? R.drawable.h5_classroom_back_icon_ar : R.drawable.h5_classroom_back_icon);
        tvTeaOnWallTip.setText(ResourceUtil.getLocalizedString("classroom_on_the_podium"));
        tvStuOnWallTip.setText(ResourceUtil.getLocalizedString("classroom_on_the_podium"));
        imgBack.setOnClickListener(v -> onBackPressed());
        imgFeedback.setOnClickListener(v -> openChatView());
        imgRefreshH5.setOnClickListener(v -> leaveClassRoomReenter());
        // When offline, only a toast is shown. Otherwise the H5 upload dialog opens when a support
        // URL is known and the native feedback dialog opens when not. The click is counted for
        // analytics and reported to mCC with pair 2, 0.
        imgQuestion.setOnClickListener(v -> {

            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("net_error_again"));
            } else {
                if (TextUtils.isEmpty(mSupportUrl)) {
                    new ClassFeedbackDialog(this).show();
                } else {

                    new UploadIssueH5Dialog(this, mSupportUrl).show();
                }
                MobclickAgent.onEvent(getApplicationContext(), "classfeedback", "入口点击量");

                // 通知教师端点击次数
                mCC.onNetworkError(2, 0, "");
            }

        });
        // Closing the camera reports pair 3, 0 and opening it reports 3, 1. Each also records "0"
        // or "1" with clickCameraDataCollect.
        mVideoStuArea.setCallback(new VideoCallback() {

            @Override
            public void clickVideoRotation() {
                super.clickVideoRotation();
                mCC.onNetworkRecovered();
            }

            /**
             * 关闭摄像头
             */
            @Override
            public void onClose() {
                super.onClose();
                mVideoStuArea.setLoading(ResourceUtil.getLocalizedString("class_click_open_video"), false);
                mVideoStuArea.changeCameraStatus(false);
                mCC.onClassEnd();
                mCC.onNetworkError(3, 0, "");
                clickCameraDataCollect("0");
            }

            /**
             * 开启摄像头
             */
            @Override
            public void openCamera() {
                super.openCamera();
                // onHomeworkSubmitted is called only when mCC reports video available. The class
                // is resumed either way.
                if (mCC.isVideoAvailable()) {
                    mCC.onHomeworkSubmitted();
                    DataCollect.onClickEvent(CocosClassActivity.this, "CK_CAMERAON__USERFMANUAL");
                }
                mCC.onClassResumed();
                mVideoStuArea.changeCameraStatus(true);
                mCC.onNetworkError(3, 1, "");
                clickCameraDataCollect("1");
            }
        });
        mCrvm.loadCourseSpiritList();

        EdgeToEdgeUtil.applySideInsetListener(this,mRootView);

        AppLog.info(TAG, "进入Cocos教室路径 -> initView 结束");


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
     * Empty chat content is ignored. Otherwise the text appears in the snack bar for 5000 ms.
     */
    @Override
    public void newChatArrived(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mSnackView.setText(content);
        mSnackView.show(5000);
    }

    /**
     * An open chat view takes the first back press. Only when none is open does back go to the
     * default handling.
     */
    @Override
    public void onBackPressed() {
        if (dismissChatView()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Both the annotation and the listener interface lead here. Only the snack view's id is acted
     * on.
     */
    @Override
    @OnClick(R2.id.view_msg_snack)
    public void onClick(View v) {
        if (v.getId() == R.id.view_msg_snack) {
            openChatView();
        }
    }

    @Override
    protected void onDestroy() {
        AppLogger.logClass("[CocosClassActivity - onDestroy] appointId=" + GlobalParams.versionCode);
        // 每个清理步骤独立 try-catch，单个异常不阻塞后续清理
        AppLog.info(TAG, "CocosClassActivity onDestroy");

        // 1. 退出课堂
        try {
            mCC.releaseClass();
            AppLog.info(TAG, "1. mCC.releaseClass() 完成");
        } catch (Exception e) {
            AppLog.error(TAG, "1. mCC.releaseClass() 异常: " + e.getMessage());
        }

        // 2. 移除 lifecycle 观察者
        try {
            getLifecycle().removeObserver(mCC);
            AppLog.info(TAG, "2. lifecycle 观察者移除完成");
        } catch (Exception e) {
            AppLog.error(TAG, "2. 移除 lifecycle 观察者异常: " + e.getMessage());
        }

        // 3. 取消 EventBus 注册
        try {
            // The isRegistered check keeps unregister from being called when this activity is not
            // registered.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            AppLog.info(TAG, "3. EventBus 注销完成");
        } catch (Exception e) {
            AppLog.error(TAG, "3. EventBus 注销异常: " + e.getMessage());
        }

        // 4. 释放音效资源
        try {
            mSoundPoolMgr.release();
            AppLog.info(TAG, "4. SoundPool 释放完成");
        } catch (Exception e) {
            AppLog.error(TAG, "4. SoundPool 释放异常: " + e.getMessage());
        }

        // 5. 释放精灵提示
        try {
            if (spiritTipView != null) {
                spiritTipView.release();
            }
            AppLog.info(TAG, "5. spiritTipView 释放完成");
        } catch (Exception e) {
            AppLog.error(TAG, "5. spiritTipView 释放异常: " + e.getMessage());
        }

        // 6. 移除 Handler 回调
        try {
            mHandler.removeCallbacksAndMessages(null);
            AppLog.info(TAG, "6. handler 回调移除完成");
        } catch (Exception e) {
            AppLog.error(TAG, "6. handler 回调移除异常: " + e.getMessage());
        }

        // 6.1 移除 Cocos 消息监听
        try {
            // Uses the exact instance added in initCocos. The field is then cleared so the
            // listener is never removed twice.
            if (mCocosMsgListener != null) {
                CocosBridgeManager.removeListener(mCocosMsgListener);
                mCocosMsgListener = null;
            }
            AppLog.info(TAG, "6.1 CocosBridgeManager listener 移除完成");
        } catch (Exception e) {
            AppLog.error(TAG, "6.1 CocosBridgeManager listener 移除异常: " + e.getMessage());
        }

        // 7. 释放分享资源
        try {
            ShareHelper.release(this);
            AppLog.info(TAG, "7. ShareManager 释放完成");
        } catch (Exception e) {
            AppLog.error(TAG, "7. ShareManager 释放异常: " + e.getMessage());
        }

        // 8. 设置房间状态为离开
        try {
            // Leaves with "aout", the counterpart of the "ain" sent in handleEnterClass. The id
            // here comes from GlobalParams.packUserCode, not from the class config.
            mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "aout", 0L);
            AppLog.info(TAG, "8. 房间状态设置完成");
        } catch (Exception e) {
            AppLog.error(TAG, "8. 房间状态设置异常: " + e.getMessage());
        }

        // These last steps have no try-catch of their own, unlike the numbered steps above.
        mClassPresenter.onDestroy();
        AppLog.info(TAG, "CocosClassActivity onDestroy 完成");
        // Posted after this activity unregistered from EventBus, so its own onSdkEvent does not
        // receive event 2018.
        EventBus.getDefault().post(new TalkClassEvent(2018));
        super.onDestroy();
    }

    /**
     * The call site is logged as a stack trace together with the type. The control-room end event
     * is sent only while the presenter reports control and both beans exist. Starting the course
     * detail activity may fail, but the finally block still removes this task.
     */
    @Override
    protected void onExitClass(int type) {
        super.onExitClass(type);
        AppLogger.logClass("[CocosClassActivity - onExitClass] type=" + type
                + " isFinishing=" + isFinishing()
                + " isDestroyed=" + isDestroyed()
                + " appointId=" + GlobalParams.versionCode
                + " stack=" + Log.getStackTraceString(new Throwable("onExitClass call site")));
        AppLog.error(TAG, "onExitClass type=" + type);
        if (mClassPresenter.isCCControllingRoom() && mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS", new Pair<>("appoint_id", mClassInfoBean.appointId),
                    new Pair<>("admin_id", mCCControlRoomInfo.controllerId), new Pair<>("admin_type", "" + mCCControlRoomInfo.controllerRole));
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), "com.gardenor.coursedetail.ui.detail.CourseDetailActivity");
            // NEW_TASK is needed to start from this separate task, and REORDER_TO_FRONT brings an
            // existing course detail screen forward instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } catch (Exception e) {
            AppLog.error(TAG, "唤醒主进程失败: " + e.getMessage());
        } finally {
            finishAndRemoveTask();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses go through the instrumentation hook, and the default key handling still
        // decides the result.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 网络断开
     */
    @Override
    protected void onNetConnectBreak(long breakTime) {
        // After the base handling and mCC are told, both video views stop; the teacher call passes
        // true and the student call false, the same as in onSdkEvent. The teacher tile then shows
        // not-entered with zero volume.
        super.onNetConnectBreak(breakTime);
        mCC.notifyConnectionBreak();
        mVideoTeaArea.onVideoStop(null, true);
        mVideoTeaArea.setLoading(ResourceUtil.getLocalizedString("class_tch_not_enter"), true);
        mVideoTeaArea.onAudioVolume(0);
        mVideoStuArea.onVideoStop(null, false);
    }

    @Override
    protected void onPermissionOK() {
        super.onPermissionOK();

        // The adapter exists only after initCocos, so a permission result that comes earlier skips
        // the audio manager setup.
        if (mCocosH5Adapter != null) {
            mCocosH5Adapter.initAudioManager(this);
        }
    }

    @Override
    protected void onResume() {
        // Each resume logs and calls setupVisualTimingProbes, which installs the probes only once.
        super.onResume();
        AppLog.info(TAG, "进入Cocos教室路径 -> onResume");
        setupVisualTimingProbes();
    }

    /**
     * Runs on the main thread because these events touch views. Codes handled: 1008 and 10009
     * start and stop the student preview, 10005 and 10006 the teacher video, 10004 volume, 30011
     * reconnect, 20004 star reload and 30010 a log only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent msg) {
        switch (msg.cmd) {
            case 1008: {
                // setZOrderMediaOverlay layers the student preview surface above any other
                // SurfaceView in the window while keeping it below the window content. Any other
                // view type is passed on as is.
                if (msg.data instanceof SurfaceView) {
                    AppLog.info(TAG, "[CocosClassActivity]收到Camera_Preview_Start SurfaceView");
                    SurfaceView view = (SurfaceView) msg.data;
                    view.setZOrderMediaOverlay(true);
                    mVideoStuArea.onVideoStart(view);
                } else {
                    AppLog.info(TAG, "[CocosClassActivity]收到Camera_Preview_Start TextureView");
                    View view = (View) msg.data;
                    mVideoStuArea.onVideoStart(view);
                }
                break;
            }
            case 10009: {
                View view = (View) msg.data;
                mVideoStuArea.onVideoStop(view, false);
                break;
            }
            case 10005: {
                View tv = (View) msg.data;
                mVideoTeaArea.onVideoStart(tv);
                break;
            }
            case 10006: {
                View tv = (View) msg.data;
                mVideoTeaArea.onVideoStop(tv, true);
                break;
            }
            case 10004: {
                // The reported level is multiplied by 10 and compared with 5, so in integer terms
                // only levels of 0 or below count as quiet. Example: level 0 gives 0, quiet; level
                // 1 gives 10, speaking.
                int state = (int) msg.data * 10;
                // A userId equal to GlobalParams.lastMessage is the student. Every other user is
                // treated as the teacher.
                if (TextUtils.equals(GlobalParams.lastMessage, msg.userId)) {
                    //学生说话音量
                    if (state < 5) {
                        if (mStuSpeaking) {
                            mStuSpeaking = false;
                            mVideoStuArea.onAudioVolume(0);
                            sendStudentAudioVolume2Cocos(GlobalParams.lastMessage, 0);
                        }
                    } else {
                        if (!mStuSpeaking) {
                            mStuSpeaking = true;
                            mVideoStuArea.onAudioVolume(state);
                            sendStudentAudioVolume2Cocos(GlobalParams.lastMessage, state);
                        }
                    }
                } else {
                    //老师说话音量
                    if (state < 5) {
                        // A quiet level clears mTeaSpeaking, so the teacher stops showing as
                        // speaking.
                        if (mTeaSpeaking) {
                            mTeaSpeaking = false;
                            mVideoTeaArea.onAudioVolume(0);
                            // The teacher's uid for Cocos is teacherId turned into a string, which
                            // needs mClassInfoBean to be set at this point.
                            sendTeacherAudioVolume2Cocos(mClassInfoBean.teacherId + "", 0);
                        }
                    } else {
                        if (!mTeaSpeaking) {
                            mTeaSpeaking = true;
                            mVideoTeaArea.onAudioVolume(state);
                            sendTeacherAudioVolume2Cocos(mClassInfoBean.teacherId + "", state); // 老师说话音量
                        }
                    }
                }
                break;
            }
            case 30011:
                AppLogger.logTagged(TAG, "[CocosClassActivity]收到SVC重连教室的协议>>>>>>>>");
                // Without course info there is no room to rejoin, so the event is dropped.
                if (mClassInfoBean == null) {
                    return;
                }
                leaveClassRoomReenter();
                break;
            case 20004: {
                if (mClassInfoBean == null) {
                    return;
                }
                // Reloads the star count for the current appointment, and the star observer in
                // initParam applies the result.
                mCrvm.loadStar(mClassInfoBean.appointId, GlobalParams.payState);
                break;
            }
            case 30010: {
                AppLogger.logTagged(TAG, "[CocosClassActivity]收到H5加载失败的协议，弹窗提示>>>>>>>>");
                break;
            }
            default:
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppLog.info(TAG, "进入Cocos教室路径 -> onStart");
    }

    /**
     * Any stop that is not part of finishing, such as another app coming to the front or the
     * screen turning off, exits the class with type 5. A finishing activity goes through the
     * normal teardown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isFinishing()) {
            AppLogger.logClass("[CocosClassActivity - onStop] 切到后台（非finish），主动触发退出教室 appointId=" + GlobalParams.versionCode);
            AppLog.info(TAG, "CocosClassActivity 切到后台（非finish）,cocos线程+新栈导致很多问题，切换到后台直接退出教室");
            onExitClass(5);
        } else {
            AppLogger.logClass("[CocosClassActivity - onStop] Activity 已进入 finishing 状态，走正常销毁流程 appointId=" + GlobalParams.versionCode);
        }
    }


    /**
     * When the teacher leaves, mTeaSpeaking is cleared along with the displayed volume. The next
     * report above the threshold then shows the teacher as speaking again.
     */
    @Override
    public void onTeacherIn(boolean isTeacherIn) {
        if (isTeacherIn) {
            mVideoTeaArea.setLoading(getRString("common_loading"), true);
        } else {
            mTeaSpeaking = false;
            mVideoTeaArea.setLoading(ResourceUtil.getLocalizedString("class_tch_not_enter"), true);
            mVideoTeaArea.onAudioVolume(0);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first focus gain counts, and the flag is set before sending. A failure is
        // logged and not retried.
        if (hasFocus && !mReadyBroadcastSent) {
            mReadyBroadcastSent = true;
            // 日志点 B：Activity Window 拿到系统焦点
            AppLog.info(TAG, "进入Cocos教室路径 -> [VISUAL] B. onWindowFocusChanged(true) - 窗口拿到焦点，用户可交互");
            try {
                Intent intent = new Intent("com.gardenor.ACTION_COCOS_CLASS_READY");
                intent.setPackage(getPackageName());
                // The ready broadcast is limited to this app's package. Media volume is then
                // checked against 0.6 and audio is routed to the speaker.
                sendBroadcast(intent);
                AudioUtil.checkMusicVolume(this, 0.6f);
                AudioUtil.enableSpeaker(this);
                AppLog.info(TAG, "进入Cocos教室路径 -> BROADCAST_COCOS_CLASS_READY sent");
            } catch (Exception e) {
                AppLog.error(TAG, "send BROADCAST_COCOS_CLASS_READY failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void playDing() {
        mSoundPoolMgr.playDing();
    }

    /**
     * The animation view is created on first use. The sound then plays, and mCrvm.sendToast gets
     * the appointId held in GlobalParams.versionCode together with the star count.
     */
    @Override
    public void playStarAnim(int starCount) {
        initStarAnimView();
        mYouthStarAnimView.startAnimation(mVideoStuArea.getStarCountView(), starCount, false);
        mSoundPoolMgr.playStar();
        mCrvm.sendToast(GlobalParams.versionCode, starCount);
    }

    /**
     * Shows the material-replaced tip for 10 seconds, then takes the exit-and-rejoin path of
     * restartClass.
     */
    @Override
    public void refreshCourseInfo() {
        AppLog.info(TAG, "refreshCourseInfo 退出教室，刷新课程信息，重新进入教室");
        showToastTips(getRString("class_replace_teaching_material"), 10 * 1000L, 1);
        restartClass(true);
    }

    /**
     * true broadcasts the camera state and exits with type 0. false keeps the activity open: it
     * releases the class and reloads the course detail, and the course1v1Detail observer turns
     * that into re-entry one second later.
     */
    @Override
    public void restartClass(boolean replaceCourse) {
        if (replaceCourse) {
            sendBroadcastResStart();
            onExitClass(0);
        } else {
            showToastTips(getRString("class_restart"), 10 * 1000L, 1);
            mCC.releaseClass();
            mCrvm.loadCourse1v1Detail(GlobalParams.versionCode, mClassInfoBean.isVcClass);
        }
    }

    @Override
    public void showSpiritTip(String id) {
        AppLog.info(TAG, "[SHOW_SPIRIT] 收到显示精灵提示消息，commandId：" + id);
        // Nothing is shown while finishing or for an empty id; TextUtils.isEmpty already covers
        // null.
        if (isFinishing()) return;
        if (id == null || TextUtils.isEmpty(id)) return;
        spiritTipView.showSpiritAnimInto(id);
    }

    /**
     * Scales the view up to 1.3 over 500 ms and back to 1 over another 500 ms, X and Y together,
     * so one pulse lasts one second.
     */
    public void startAnimation(View view) {
        // 创建放大动画
        ObjectAnimator scaleXAnim1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f);
        ObjectAnimator scaleYAnim1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f);

        // 创建缩小动画
        ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.3f, 1f);
        ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.3f, 1f);

        // 设置动画持续时间
        scaleXAnim1.setDuration(500);
        scaleYAnim1.setDuration(500);
        scaleXAnim2.setDuration(500);
        scaleYAnim2.setDuration(500);

        // 创建放大动画集合
        AnimatorSet scaleSet1 = new AnimatorSet();
        scaleSet1.playTogether(scaleXAnim1, scaleYAnim1);

        // 创建缩小动画集合
        AnimatorSet scaleSet2 = new AnimatorSet();
        scaleSet2.playTogether(scaleXAnim2, scaleYAnim2);

        // 创建总动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scaleSet1, scaleSet2);

        // 启动动画
        animatorSet.start();
    }


    /**
     * Reports pair 10, 1 and returns the view that the teacher tile hands back from startVideoUp.
     */
    @Override
    public View startLargeVideo(String uid) {
        mCC.onNetworkError(10, 1, "");
        return mVideoTeaArea.startVideoUp();
    }

    /**
     * Uses the same uid rule as endWall. Only the student branch reports a code, 9, 1.
     */
    @Override
    public View startWall(final String uid) {
        if (TextUtils.equals(uid, GlobalParams.lastMessage)) {
            mCC.onNetworkError(9, 1, "");
            return mVideoStuArea.startVideoUp();
        } else {
            return mVideoTeaArea.startVideoUp();
        }
    }

    @Override
    public void updateTeaInfo(SubstituteTeaInfoBean bean) {
        // A null bean leaves the current teacher name unchanged.
        if (bean != null) {
            mVideoTeaArea.setName(bean.teaNickName);
        }
    }

    /**
     * Receives Cocos-to-native events through the adapter. An exit request leaves with type 2,
     * video-wall and voice-state messages go to the methods above, and course-info requests are
     * not acted on.
     */
    private class FromCocosEvent implements FromCocosEventInterface {

        @Override
        public void cocos2nativeExitCocos(String from, JSONObject data) {
            onExitClass(2);
        }

        @Override
        public void cocos2nativeGetCourseInfo(String from, JSONObject data) {

        }

        @Override
        public void cocos2nativeVideoSet(JSONObject data) {
            setCocosVideoWall(data);
        }

        @Override
        public void cocos2nativeVoiceStateSet(JSONObject data) {
            starSendCocosAudioVolume(data);
        }
    }

}
