/*
 * Drives one classroom session, pairing a SocketManager2 connection (class signalling, chat,
 * hand-raise) with a BlitzSdkWrapper media session (audio and video). startClass checks
 * permissions and calls initClassRoom, which starts the socket and enters the class.
 * SocketEventHandler then picks a media SDK type in onQuaveFenListChanged and calls loginBlitz.
 * blitzCallback reacts to the login result by joining a session, and to the enter result by
 * publishing the student's own video. Both callback objects share classState, sdkTypes, classSdk
 * and socketMgr with this class, and they turn SDK and socket news into EventBus TalkClassEvents
 * for the UI. bindClassConf must run before startClass, and releaseClass tears down the socket
 * before the media SDK.
 */
package com.gardenor.baseclass.mgr;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.dialog.CameraClosedDialog;
import com.gardenor.baseclass.receiver.HeadsetPlugHelper;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.upload.ClassStateUploader;
import com.gardenor.baseclass.util.RecordManager;
import com.gardenor.baseclass.util.RoomStatusReporter;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzEventListener;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.bean.EnginSpeedBean;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.MediaPlayerManager;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import largeclass.OnlineNumRequest;

/**
 * ClassMgr：课程逻辑管理器
 * 举例：video语音等理论逻辑
 */
public final class RealClassMgr implements ClassRoomListener {
    /**
     * Package-visible so SocketEventHandler can stop, reconfigure and restart it on every media
     * SDK switch; releaseClass stops and releases it.
     */
    final RecordManager recordManager = new RecordManager();
    /**
     * Shared with SocketEventHandler through getClassState. A stream mode of -1 means no media SDK
     * is in use, which makes publishMySelfVideo return early.
     */
    private final ClassRoomState classState = new ClassRoomState();
    /**
     * Registered through netReceiver in the lifecycle onCreate hook. It stores the reported int in
     * classState as elapsed seconds and enables the camera only when the value is 0;
     * onEnterSessionResult applies the stored value again after entering.
     */
    private final HeadsetPlugHelper.HeadsetStateListener netStateListener = new HeadsetPlugHelper.HeadsetStateListener() {

        @Override
        public void onHeadsetStateChanged(int netState) {
            classState.setElapsedSeconds(netState);
            if (classSdk != null) {
                classSdk.setCameraState(netState == 0);
            }
        }
    };
    /**
     * Added to classSdk in initSdk and on every SDK switch in SocketEventHandler, and removed in
     * logoutMedia, so callbacks stop once media is logged out.
     */
    final BlitzEventListener blitzCallback = new BlitzEventListener() {

        @Override
        public void onEngineSpeed(EnginSpeedBean bean) {
            // 将数值返回
            if (speedListener != null) {
                speedListener.onSpeedChanged(bean);
            }
        }

        // Marks one reporter flag for speaking and another for silence, then forwards the user id
        // and volume as event 10004.
        @Override
        public void onAudioVolume(String userId, boolean speaking, int volume) {
            if (speaking) {
                RoomStatusReporter.setFlag256();
            } else {
                RoomStatusReporter.setFlag8192();
            }
            EventBus.getDefault().post(
                    new TalkClassEvent(10004,
                            userId, volume));
        }

        @Override
        public void onBlitzLoginResult(boolean success) {
            AppLogger.logClass("【c2s】收到Blitz登录结果响应 onBlitzLoginResult:"
                    + success);
            EventBus.getDefault().post(
                    new TalkClassEvent(
                            10001, success));
            // On success the join path depends on videoShowing. joinChannel uses the
            // GlobalParams.lastMessage session name, and loginToSession builds a numeric id from the class
            // conf. Both return early when already joined.
            if (success) {
                AppLogger
                        .logClass("  >>>>登录成功,setBlitzInit,进入教室joinSession");
                showToastWithDefaultDuration(getLocalizedString("class_login_suc"),
                        2);
                if (videoShowing) {
                    joinChannel();
                } else {
                    loginToSession();
                }
                RoomStatusReporter.setSdkInitFlag();
            } else {
                // On failure the SDK is released and the current stream mode is dropped from
                // sdkTypes. Only when that empties the list does removeSdkType return true, and
                // the mode is then set to -1.
                DataCollect.onAppEvent(classView.getActivity(),
                        "Class_system_message_initialization_SDK_failed");
                showToastWithDefaultDuration(getLocalizedString("class_login_fail"),
                        3);
                AppLogger.logClass("  >>>>登录失败,mBlitzSdk.loginOut");
                if (classSdk != null) {
                    classSdk.release();
                }
                // 登录不成功的，移除当前类型的sdk
                if (removeSdkType(classState.getStreamMode())) {
                    AppLogger.logClass("  >>>>登录失败,发送svc消息，移除blitz");
                    classState.setStreamMode((byte) -1);
                }
            }
        }

        @Override
        public void onBlitzLogout() {
            EventBus.getDefault().post(new TalkClassEvent(10010));
        }

        @Override
        public void onCameraPreviewStart(View view) {
            AppLogger.logClass("    [RealClassMgr-onCameraPreviewStart]抛出事件Camera_Preview_Start");
            EventBus.getDefault().post(new TalkClassEvent(1008, GlobalParams.lastMessage, view));
        }

        @Override
        public void onCameraPreviewStop(View view) {
            AppLogger.logClass("    [RealClassMgr-onCameraPreviewStop]抛出事件Camera_Preview_Stop");
            EventBus.getDefault().post(new TalkClassEvent(10009, GlobalParams.lastMessage, view));
        }

        // Link up restarts the user's render through onChatMessage (stop, then start, only for
        // linked users); link down stops it through onErrorReceived. Event 10007 is posted in both
        // cases.
        @Override
        public void onChannelVideoLink(String userId, boolean isUp, boolean isVideo) {
            if (isUp) {
                onChatMessage(userId);
            } else {
                onErrorReceived(userId);
            }
            EventBus.getDefault().post(new TalkClassEvent(10007, userId, isVideo));
        }

        @Override
        public void onChannelVideoStart(String userId, View view) {
            AppLogger.logClass("onChannelVideoStart, uid=" + userId);
            // For class type 1, only uids that classSdk.isValidUid accepts are forwarded as event
            // 10005; every other class type forwards every uid.
            if (getClassConf().getClassTypeId() == 1L) {
                // 当前课程类型为公开课
                AppLogger.logClass("onChannelVideoStart 当前课程类型为公开课");
                if (classSdk.isValidUid(userId)) {
                    AppLogger.logClass("当前userId身份是老师，onChannelVideoStart post Channel_Video_Start");
                    EventBus.getDefault().post(new TalkClassEvent(10005, userId, view));
                }
            } else {
                // 非公开课
                AppLogger.logClass("当前课程类型为非公开课 onChannelVideoStart post Channel_Video_Start");
                EventBus.getDefault().post(new TalkClassEvent(10005, userId, view));
            }
        }

        @Override
        public void onChannelVideoStop(String userId, View view) {
            // Same filter as onChannelVideoStart: class type 1 passes only uids accepted by
            // isValidUid, other types pass all, and the event is 10006.
            if (getClassConf().getClassTypeId() == 1L) {
                if (classSdk.isValidUid(userId)) {
                    EventBus.getDefault().post(new TalkClassEvent(10006, userId, view));
                }
            } else {
                EventBus.getDefault().post(new TalkClassEvent(10006, userId, view));
            }
        }

        @Override
        public void onEnterSessionResult(boolean success, int reason) {
            AppLogger.logClass("  [RealClassMgr-onEnterSessionResult]业务层收到进入教室结果响应 onEnterSessionResult:"
                    + success);
            EventBus.getDefault().post(new TalkClassEvent(10002, success));
            // On success, class types other than 0 call onNetworkRecovered (which stops the
            // engine) unless video quality is 2. The student's own video is published again when
            // the conf allows student video and classState still has audio enabled. The camera
            // follows the stored headset value.
            if (success) {
                if (getClassConf().getClassTypeId() != 0L
                        && getClassState().getVideoQuality() != 2) {
                    onNetworkRecovered();
                }
                if (getClassConf().isCanShowStuVideo() && classState.isAudioEnabled()) {
                    onClassResumed();
                }
                if (classSdk != null) {
                    classSdk.setCameraState(classState.getElapsedSeconds() == 0);
                }
                showToastWithDefaultDuration(getLocalizedString("class_enter_suc"),
                        2);
                RoomStatusReporter.setEnterClassFlag();
            } else {
                AppLogger.logClass(String.format(Locale.ENGLISH,
                        "blitz onEnterSessionResult fail, current sdk=%d, reason=%d",
                        classState.getStreamMode(), reason));
                // Reason 0 retries joining through loginToSession. Any other reason releases the
                // SDK and drops its type, as a failed login does.
                if (reason == 0) {
                    AppLogger.logClass("  [RealClassMgr-onEnterSessionResult]重连教室");
                    loginToSession();
                } else {
                    AppLogger.logClass("  [RealClassMgr-onEnterSessionResult]移除blitz,mBlitzSdk.loginOut");
                    if (classSdk != null)
                        classSdk.release();
                    if (removeSdkType(classState.getStreamMode())) {
                        classState.setStreamMode((byte) -1);
                    }
                }
            }
        }

        @Override
        public void onReceiveFirstPictre(String uid) {
        }

    };
    /**
     * Holds a back-reference to this manager and reads its package fields. initClassRoom registers
     * it with the socket and logOutSocket removes it.
     */
    private final SocketManager2.SocketListener socketCallback = new SocketEventHandler(this);
    /**
     * Package-visible so SocketEventHandler can reach the activity for dialogs and analytics.
     */
    ClassRoomCallback classView;
    /**
     * Null until initClassRoom and again after logOutSocket; getChatMessages returns null in those
     * windows.
     */
    SocketManager2 socketMgr = null;
    private ClassStateUploader uploadManager;
    private ClassConf classConf = null;
    /**
     * Null until initSdk or an SDK switch, and set back to null by logoutMedia; nearly every media
     * method returns early while it is null.
     */
    BlitzSdkWrapper classSdk;
    private BaseLifecycle lifecycle = null;
    private HeadsetPlugHelper netReceiver;
    /**
     * Candidate media SDK types, seeded with 8 and 12 by the constructor. removeSdkType shrinks it
     * after failures and reports the remainder to the server.
     */
    private ArrayList<Byte> sdkTypes = new ArrayList<Byte>(2);
    private SpeedListener speedListener;
    private ExitPermissionCallback permissionCallback;
    /**
     * Last value passed to setMicEnabled, compared against the new value to detect a real change
     * for class type 26.
     */
    private boolean videoEnabled = true;
    /**
     * Set true when event 1319 closes the room and cleared by onHomeworkSubmitted;
     * isVideoAvailable returns it.
     */
    private boolean paused = false;
    private TalkJuniorDialog exitDialog;
    /**
     * Chooses the join path after a successful Blitz login: true joins by the
     * GlobalParams.lastMessage name, false joins by a numeric id built from the conf.
     */
    public boolean videoShowing = false;
    /**
     * Set true when event 1319 reports the room closed and false when it reopens.
     */
    public MutableLiveData<Boolean> stuVideoLive = new MutableLiveData<Boolean>();
    private Context context;

    /**
     * Seeds sdkTypes. The record manager is given the activity only when the context is a
     * BaseClassActivity.
     */
    public RealClassMgr(Context context, ClassRoomCallback classView) {
        this.context = context;
        this.classView = classView;
        initSdkTypes();
        if(this.context instanceof BaseClassActivity){
            recordManager.setActivity(((BaseClassActivity)this.context));
        }
    }

    /**
     * Releases and stops the shared media players; SocketEventHandler calls this on page and PDF
     * transfers, and releaseClass calls it on exit.
     */
    void resetUtilState() {
        MediaPlayerManager.release();
        MediaPlayerManager.stopPlayer(true);
    }

    /**
     * Uses GlobalParams.lastMessage as the session name, and does nothing without an SDK or when
     * already in a session.
     */
    private void joinChannel() {
        if (classSdk == null) {
            return;
        }
        if (isMediaLoggedIn()) {
            return;
        }
        classSdk.joinSession(GlobalParams.lastMessage);
    }

    /**
     * Builds the BaseLifecycle only once. Its onCreate hook registers the headset helper with
     * netStateListener, creating the helper if needed. Its onDestroy hook unregisters the helper
     * and drops it. Both hooks re-read the activity from classView and print exceptions instead of
     * throwing them.
     */
    private void createLifecycle(Activity activity) {
        if (activity == null) {
            return;
        }
        if (lifecycle == null) {
            lifecycle = new BaseLifecycle(activity) {
                @Override
                public void onCreate() {
                    try {
                        Activity activity = classView.getActivity();
                        if (activity == null) {
                            return;
                        }
                        if (netReceiver == null) {
                            netReceiver = new HeadsetPlugHelper();
                        }
                        netReceiver.register(activity, netStateListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDestroy() {
                    try {
                        Activity activity = classView.getActivity();
                        if (activity == null) {
                            return;
                        }
                        if (netReceiver != null) {
                            netReceiver.unregister(activity, netStateListener);
                        }
                        netReceiver = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

    }

    private void initSdkTypes() {
        // The order here is the order sent to the server by changeQuaveFenList after a type is
        // removed.
        sdkTypes.add(Byte.valueOf((byte) 8));
        sdkTypes.add(Byte.valueOf((byte) 12));
    }

    private boolean isMediaLoggedIn() {
        if (classSdk == null) {
            return false;
        }
        return classSdk.isInSession();
    }

    // 是否登录音视频sdk
    private boolean isSdkLoggedIn() {
        if (classSdk == null) {
            return false;
        }
        return classSdk.isLoggedIn2();
    }

    /**
     * Class types 1 and 26 log in with the AIS flag true, and all others with false; for example,
     * type 26 gives login(ctx, true, sdkType). Class type 0 also starts the state uploader,
     * created on first use, which logoutMedia stops.
     */
    void loginBlitz(int sdkType) {
        AppLogger
                .logSocket("-----RealClassMgr中的登录 blitz sdk方法  login() start ----");
        if (classSdk == null) {
            return;
        }
        if (isSdkLoggedIn()) {
            AppLogger
                    .logSocket("  >>RealClassMgr中的登录sdk方法:用户已登录 ----");
            return;
        }
        AppLogger
                .logSocket("----- 开始调用ClassSdkWrapper 类 的登录方法 ----");
        long classType = getClassConf().getClassTypeId();
        boolean isAISClass = (classType == 1L || classType == 26L);
        classSdk.login(AppDeviceInfo.getAppContext(), isAISClass, sdkType);

        if (classType == 0L) {
            if (uploadManager == null) {
                uploadManager = new ClassStateUploader();
            }
            uploadManager.start2();
        }
    }

    /**
     * Builds the numeric session id. Types 1, 14, 26, 16 and 9 use buildSocketClassId and every
     * other type uses buildYYChannelId; for example, type 0 joins with its YY channel id as a
     * string. The id is built before the SDK and session checks, so the conf must already be
     * bound.
     */
    private void loginToSession() {
        long type = getClassConf().getClassTypeId();
        long classId = 0;
        if (type != 1L
                && type != 14L
                && type != 26L
                && type != 16L
                && type != 9L) {
            classId = this.classConf.buildYYChannelId();
        } else {
            classId = this.classConf.buildSocketClassId();
        }
        if (classSdk == null) {
            return;
        }
        if (isMediaLoggedIn()) {
            AppLogger
                    .logSocket("-----RealClassMgr中的登录sdk方法:用户已进入房间 ----");
            return;
        }
        classSdk.joinSession(String.valueOf(classId));
    }

    /**
     * Order matters: a type 26 class leaves its sub-class before leaving the class, and the
     * listener is removed before logout so that logout produces no callbacks into socketCallback.
     * Clearing chat and nulling socketMgr makes getChatMessages return null afterwards.
     */
    private void logOutSocket() {
        if (socketMgr == null) {
            return;
        }
        AppLogger.logClass("  [RealClassMgr-logOutSocket]退出长连接");
        GlobalParams.isInClass = false;
        GlobalParams.R = true;

        // 判断大班课，是否离开子教室
        ClassConf conf = classConf;
        if (conf != null && conf.getClassTypeId() == 26L) {
            // The same socket class id is passed as both of the first two arguments, matching
            // enterSubClass in onSelfEnter.
            long teacherId = conf.buildSocketClassId();
            long subClassId = conf.buildSubClassId();
            AppLogger.logClass(String.format(Locale.CHINA,
                    "大班课离开子教室，subClassId=%d", subClassId));
            socketMgr.leaveSubClass(teacherId, teacherId, subClassId);
        }
        socketMgr.leaveClass();
        socketMgr.removeListener(socketCallback);
        socketMgr.logout();
        socketMgr.clearChatMessages();
        socketMgr = null;
    }

    /**
     * Stops the class type 0 uploader, stops rendering every linked user, releases the SDK and
     * then detaches blitzCallback before dropping the reference. Later calls find classSdk null
     * and return early.
     */
    void logoutMedia() {
        if (classSdk == null) {
            return;
        }
        if (getClassConf().getClassTypeId() == 0L) {
            if (uploadManager != null) {
                uploadManager.stop();
            }
        }
        AppLogger
                .logClass("  [RealClassMgr-loginOutMedia]退出音视频sdk , logout blitz , mBlitzSdk.loginOut");
        stopAllRenders();
        classSdk.release();
        classSdk.removeListener(blitzCallback);
        classSdk = null;
    }

    /**
     * Queries the online count with query type 1 and the socket class id; onSelfEnter calls it for
     * class type 1.
     */
    void requestClassInfo() {
        if (socketMgr == null || classConf == null) {
            return;
        }
        OnlineNumRequest.OnlineNumQuery bean = new OnlineNumRequest.OnlineNumQuery();
        bean.type = 1;
        bean.classId = classConf.buildSocketClassId();
        socketMgr.queryOnlineNum(bean);
    }

    private boolean removeSdkType(byte sdkType) {
        // Byte.valueOf selects List.remove(Object); a bare byte would widen to int and remove by
        // index instead. For example, with [8, 12], removing 8 leaves [12], which is sent to the
        // server, and false is returned. Removing 12 next empties the list, shows the toast and
        // the fail dialog, and returns true.
        sdkTypes.remove(Byte.valueOf(sdkType));
        if (sdkTypes.size() <= 0) {
            showToastWithDefaultDuration(
                    getLocalizedString("class_fail_restart"),
                    5);
            showEnterFailDialog();
            return true;
        } else {
            if (socketMgr != null) {
                socketMgr.changeQuaveFenList(sdkTypes);
            }
        }
        return false;
    }

    private void requestPermissionsAgain() {
        requestPermissionAgain();
    }

    private void setCommonSettingFlag(boolean enabled) {
        RoomStatusReporter.enabled = enabled;
    }

    // 如果登录音视频SDK不成功或者异常，弹出提示，点击返回关闭教室
    private void showEnterFailDialog() {
        // The dialog is built once and reused. It cannot be cancelled, so only its button (which
        // finishes the activity) closes it. The button captures the activity from the first build.
        DataCollect.onPvEvent(classView.getActivity(), "PG_ERROR_CLASS_TIPS");
        final Activity activity = classView.getActivity();
        if (exitDialog == null) {
            exitDialog = new TalkJuniorDialog(activity);
            exitDialog.withMessage(getLocalizedString("tips_enter_class_fail"));
            exitDialog.setNegativeButton(
                    ResUtils.getLocalizedString("tips_ener_class_fail_button")
                    , new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            DataCollect.onClickEvent(classView.getActivity(), "CK_ERROR_CLASS_TIPS_BACK");
                            if (activity.isFinishing()) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            exitDialog.dismiss();
                            // 点击返回，关闭教室
                            activity.finish();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
            exitDialog.setCancelable(false);
        }
        // Prevents stacking a second show and showing on a dying activity.
        if (!exitDialog.isShowing() && !activity.isFinishing()) {
            exitDialog.show();
        }
    }

    void showToastWithDefaultDuration(String msg, int type) {
        // Default duration is 2000 ms. The type number is passed to classView unchanged.
        showToastWithDuration(msg, 2000, type);
    }

    void showToastWithDuration(String msg, long duration, int type) {
        // With no view attached, the toast is silently dropped.
        if (classView != null) {
            classView.showToastTips(msg, duration, type);
        }
    }

    /**
     * The AI room's Blitz camera: true while the student's camera is off (the room then asks for
     * a tap and shows the teacher in audio mode), false once it is open again.
     */
    public MutableLiveData<Boolean> blitzState = new MutableLiveData<Boolean>();
    /**
     * Set true by stopPublishSelfVideo and by a type 26 mode change in setMicEnabled, cleared by
     * openCamera; resumeCamera reads it.
     */
    private boolean cameraOff = false;

    /** Opens the student's camera and publishes it. */
    public void openCamera() {
        if (classSdk == null) {
            return;
        }
        classSdk.setCameraOpen(true, true);
        cameraOff = false;
        blitzState.setValue(false);
    }

    /** Opens the camera again if it was turned off. */
    public void resumeCamera() {
        if (cameraOff) {
            openCamera();
        }
    }

    public boolean isCameraOff() {
        return cameraOff;
    }

    /** Ends the student's turn to talk: the microphone is closed. */
    public void stopTalk() {
        if (classSdk == null) {
            return;
        }
        classSdk.closeMic();
    }

    public void showTip(String msg) {
        // A tip is a 2000 ms toast of type 4.
        showToastWithDuration(msg, 2000, 4);
    }

    @Override
    public void bindClassConf(ClassConf conf) {
        classConf = conf;
    }

    @Override
    public ClassConf getClassConf() {
        return classConf;
    }

    @Override
    public List<TextChatBean> getChatMessages() {
        if (socketMgr == null) {
            return null;
        }
        return socketMgr.getChatMessages();
    }

    @Override
    public void startClass() {
        // bindClassConf must run first; without it this throws at once instead of failing later.
        if (classConf == null) {
            throw new NullPointerException("ClassConf can not been null");
        }
        // Only class type 0 turns the reporter flag on; releaseClass turns it off for every type.
        if (classConf.getClassTypeId() == 0L) {
            setCommonSettingFlag(true);
        }
        Activity activity = classView.getActivity();
        createLifecycle(activity);
        // 已拥有所有权限
        if (PermissionUtil.hasClassroomPermissions(activity)) {
            AppLogger.logClass("[RealClassMgr - handleEnterClass]  已同意所有权限，进入教室 :::::");
            initClassRoom();
        } else {
            AppLogger.logClass("[RealClassMgr - handleEnterClass]  进入教室，权限检测未通过，弹出权限解释弹框，请求权限 ::::: ");
            PermissionUtil.requestMicCameraPermissions(activity, PermissionUtil.getClassroomPermissions(), () -> {
                requestPermissionsAgain();
            });
        }
    }

    @Override
    public void releaseClass() {
        AppLogger
                .logClass("  [RealClassMgr-logoutClass]退出教室,先退出socket(logOutSocket)，再退出blitz(loginOutMedia)");
        // The socket is closed before media, then the shared state, the recorder, the reporter
        // flag and the media players are reset.
        logOutSocket();
        logoutMedia();
        AppLogger.release();
        classState.reset();
        recordManager.stop();
        recordManager.release();
        setCommonSettingFlag(false);
        resetUtilState();
    }

    @Override
    public boolean isVideoAvailable() {
        // Returns the paused flag, which event 1319 sets and onHomeworkSubmitted clears.
        return paused;
    }

    /**
     * Runs on the main thread, as MutableLiveData.setValue requires. Only cmd 1319 with Boolean
     * data is handled. True stops the student's video through onClassEnd, shows the camera-closed
     * dialog and marks paused; false publishes again through onClassResumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCControlClassRoom(TalkClassEvent event) {
        if (event != null && event.cmd == 1319) {
            if (event.data instanceof Boolean) {
                boolean isRoomClosed = (boolean) event.data;
                if (isRoomClosed) {
                    try {
                        onClassEnd();
                        CameraClosedDialog dialog = new CameraClosedDialog(context);
                        dialog.show();
                        paused = true;
                        stuVideoLive.setValue(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    onClassResumed();
                    stuVideoLive.setValue(false);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The isRegistered guard is needed because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unregisters only if registered, so a destroy without a matching create does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public ClassRoomState getClassState() {
        return classState;
    }

    /**
     * Gets the singleton and attaches blitzCallback, then logs in with type 8 and the AIS flag
     * false unless already logged in. Unlike loginBlitz, it ignores the class type and starts no
     * uploader.
     */
    public void initSdk() {
        classSdk = BlitzSdkWrapper.getInstance();
        // 回调注册后记得移除
        classSdk.addListener(blitzCallback);
        if (classSdk == null) {
            return;
        }
        if (isSdkLoggedIn()) {
            return;
        }
        int blitzType = 8;
        classSdk.login(AppDeviceInfo.getAppContext(), false,
                blitzType);
    }

    @Override
    public void onTeacherStateChanged(String userId, boolean isUp) {
        if (classSdk == null) {
            return;
        }
        // Forwards the user id and flag to setMuteUser unchanged.
        classSdk.setMuteUser(userId, isUp);
    }

    @Override
    public void onStudentCountChanged(int count) {
        if (socketMgr != null) {
            // Passes the count straight to the socket as an H5 star message.
            socketMgr.sendH5Star(count);
        }
    }

    @Override
    public void onStudentJoined() {
        if (classSdk == null) {
            return;
        }
        // Mutes the microphone; nothing else changes.
        classSdk.muteMic();
    }

    @Override
    public void setRecordingEnabled(boolean isEnabled) {
        if (socketMgr != null) {
            // Sends a hand-up with a fixed id of 1, unlike requestMic, which uses the socket class
            // id.
            socketMgr.handUp(1L, isEnabled);
        }
    }

    @Override
    public void onHomeworkSubmitted() {
        paused = false;
    }

    @Override
    public void setRemoteView(SurfaceView rv) {

    }

    @Override
    public void stopPublishSelfVideo() {
        // Clearing audioEnabled also stops onEnterSessionResult from publishing video again after
        // a later re-entry.
        if (classConf == null) {
            return;
        }
        if (classSdk != null) {
            classState.setAudioEnabled(false);
            classSdk.setCameraOpen(false, true);
            cameraOff = true;
        }
    }

    @Override
    public void publishMySelfVideo() {
        ClassConf conf = classConf;
        if (conf == null) {
            return;
        }
        // Publishing needs a chosen stream mode, an entered session and a live SDK. Setting
        // audioEnabled marks the student as publishing for later re-entries.
        if (classState.getStreamMode() == -1
                || !isMediaLoggedIn() || classSdk == null)
            return;
        classState.setAudioEnabled(true);
        // Class type 26 creates the video view with false and all other types with true.
        if (conf.getClassTypeId() == 26L) {
            classSdk.createVideoView(AppDeviceInfo.getAppContext(),
                    false);
        } else {
            AppLogger
                    .logClass("  [RealClassMgr-publishMySelfVideo]发布自己的视频流ClassSdkWrapper.setCameraVideoView");
            classSdk.createVideoView(AppDeviceInfo.getAppContext(),
                    true);
        }
    }

    @Override
    public void setMicEnabled(boolean isOn) {
        if (classSdk == null) {
            return;
        }
        ClassConf conf = classConf;
        // For class type 26, a change of mode closes the camera and marks cameraOff. For example,
        // with videoEnabled true, setMicEnabled(false) closes the camera, and a second false
        // leaves it alone. The conf is dereferenced without a check, so it must be bound.
        if (conf.getClassTypeId() == 26L
                && videoEnabled != isOn) {
            classSdk.setCameraOpen(false, true);
            cameraOff = true;
        }
        classSdk.setLiveMode(isOn);
        this.videoEnabled = isOn;
    }

    @Override
    public void requestMic(boolean up) {
        if (socketMgr == null || classConf == null) {
            return;
        }
        // The socket class id identifies the class in the hand-up request; nothing is sent before
        // initClassRoom or after logout.
        socketMgr.handUp(classConf.buildSocketClassId(), up);
    }

    @Override
    public void startPublishAudio() {
        if (classSdk == null) {
            return;
        }
        classSdk.openMic();
    }

    @Override
    public void stopPublishAudio() {
        if (classSdk == null) {
            return;
        }
        classSdk.closeMic();
    }

    @Override
    public void muteAudio(boolean mute) {
        if (classSdk == null) {
            return;
        }
        // Unmuting calls startMic rather than openMic, which startPublishAudio uses.
        if (mute) {
            classSdk.muteMic();
        } else {
            classSdk.startMic();
        }
    }

    @Override
    public void setCameraEnabled(boolean enabled) {
        if (classSdk == null) {
            return;
        }
        classSdk.setCameraState(enabled);
    }

    @Override
    public void onClassResumed() {
        ClassConf conf = classConf;
        if (conf == null) {
            return;
        }
        // Also reached from onEnterSessionResult and from event 1319 reopening the room; only
        // confs that allow student video publish.
        if (conf.isCanShowStuVideo()) {
            AppLogger.logClass("  [RealClassMgr-publishSelfVideo]发布自己的视频流publishMySelfVideo");
            publishMySelfVideo();
        }
    }

    @Override
    public void onClassPaused() {
        if (socketMgr == null) {
            return;
        }
        // Leaves the class on the socket but keeps socketMgr and its listener.
        socketMgr.leaveClass();
    }

    @Override
    public void onClassEnd() {
        ClassConf conf = classConf;
        if (conf != null) {
            // Stops the student's video only when the conf allows student video, mirroring
            // onClassResumed.
            if (conf.isCanShowStuVideo()) {
                stopPublishSelfVideo();
            }
        }
    }

    @Override
    public void onClassBegin() {
        if (socketMgr != null) {
            // Tells the server that the room control was applied.
            socketMgr.notifyCCControlRoomSuccess();
        }
    }

    @Override
    public void onNetworkRecovered() {
        if (classSdk == null) {
            return;
        }
        // Stops the media engine; onEnterSessionResult also reaches this for non-type-0 classes
        // whose video quality is not 2.
        classSdk.stopEngine();
    }

    @Override
    public void notifyConnectionBreak() {
        // Runs the same handling as a real socket break: the SDK is released, the stream mode goes
        // to -1, screen sharing turns off and event 20002 is posted.
        socketCallback.onConnectionBreak();
    }

    @Override
    public void stopAllRenders() {
        if (classSdk == null) {
            return;
        }
        // Stops the render of every user the SDK reports as linked; logoutMedia calls this before
        // release.
        List<String> uids = classSdk.getLinkedUsers();
        for (int i = 0; i < uids.size(); i++) {
            String uid = uids.get(i);
            classSdk.stopRender(uid, true);
        }
    }

    @Override
    public void onErrorReceived(String uid) {
        if (classSdk != null) {
            classSdk.stopRender(uid, true);
        }
    }

    @Override
    public void onChatMessage(String uid) {
        if (classSdk == null) {
            return;
        }
        // Renders are restarted (stop, then start with a null view) only for users the SDK
        // currently lists as linked.
        if (classSdk.getLinkedUsers().contains(uid)) {
            classSdk.stopRender(uid, true);
            classSdk.startRender(uid, null);
        }
    }

    @Override
    public void onProgressUpdated(long beginPos, long endPos, int total) {
        if (socketMgr != null) {
            // Passes the positions and total unchanged to the socket's answer call.
            socketMgr.answerClassQuestion(beginPos, endPos, total);
        }
    }

    @Override
    public void onNetworkError(int posX, int posY, String url) {
        if (socketMgr != null) {
            // Sends the position and url as a user log, with 0 as the third value.
            socketMgr.sendUserLog(posX, posY, 0, url);
        }
    }

    /**
     * Builds a local echo of the student's own text. senderId and source come from GlobalParams.lastMessage
     * parsed as a long, or 0 when it does not parse. sentTime is in whole seconds, e.g. 12345678
     * ms becomes 12345.
     */
    @Override
    public void onNoticeReceived(String txt) {
        ClassConf conf = getClassConf();
        if (conf == null) {
            return;
        }
        TextChatBean bean = new TextChatBean();
        bean.options = "";
        bean.sender = getLocalizedString("class_msg_me");
        bean.isMySelf = true;
        bean.senderAvatar = conf.getStuAvatar();
        bean.senderId = bean.source = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L);
        bean.isTeacher = false;
        bean.content = txt;
        bean.sentTime = System.currentTimeMillis() / 1000L;
        // The echo goes through socketCallback.onChatMsg (event 20007) before the socket check, so
        // it still shows when no socket is open; empty text is dropped there.
        socketCallback.onChatMsg(bean);
        if (socketMgr == null) {
            return;
        }
        // Stored in the socket's chat list, then sent through the sub-class chat with the teacher
        // id for type 26, or as plain text chat otherwise.
        socketMgr.getChatMessages().add(bean);
        if (conf.getClassTypeId() == 26L) {
            // 发送消息
            long teacherId = conf.buildSocketTeacherId();
            socketMgr.sendSubClassChat(txt,
                    conf.buildSubClassId(), teacherId);
        } else {
            socketMgr.sendTextChat(txt);
        }
    }

    @Override
    public void onStartRecord() {
        if (classSdk == null) {
            return;
        }
        // Restarts the render of every linked user: stop, then start with a null view.
        List<String> uids = classSdk.getLinkedUsers();
        for (int i = 0; i < uids.size(); i++) {
            String uid = uids.get(i);
            classSdk.stopRender(uid, true);
            classSdk.startRender(uid, null);
        }
    }

    public void setSpeedListener(SpeedListener listener) {
        this.speedListener = listener;
    }

    public void setPermissionCallback(ExitPermissionCallback callback) {
        this.permissionCallback = callback;
    }

    /**
     * Shows a second permission dialog. The first button finishes the activity. The second
     * re-checks the permissions: if they are all granted it enters the class and reports success
     * to permissionCallback; otherwise it finishes the activity and reports exit.
     */
    public void requestPermissionAgain() {
        AppLogger.logClass("[RealClassMgr]    权限解释弹框中点击拒绝，触发二次确认弹框(2) ::::: ");
        String tip = PermissionUtil.getCameraAudioHintMessage();
        PermissionUtil.showPermissionDialog(new WeakReference<>(classView.getActivity()), tip, false,
                new PermissionUtil.PermissionDialogListener() {
                    @Override
                    public void btn1Onclick() {
                        AppLogger.logClass("[RealClassMgr]        二次确认弹框(2) - 点击去设置，跳转系统设置页面 ::::: ");
                        classView.getActivity().finish();
                    }

                    @Override
                    public void btn2Onclick() {
                        AppLogger.logClass("[RealClassMgr]        二次确认弹框(2) - 点击忽略 ::::: ");
                        // 0 is PackageManager.PERMISSION_GRANTED; a camera still denied is
                        // reported once with is_use 0.
                        boolean cameraGranted = ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(),
                                "android.permission.CAMERA") == 0;
                        AppLogger.logClass("[RealClassMgr]        点击忽略时，摄像头权限是否开启 ::::: "
                                + cameraGranted);
                        if (!cameraGranted) {
                            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CAMERA_AUTHORIZATION_STATUS",
                                    Pair.create("is_use", "0"));
                        }
                        if (PermissionUtil.hasClassroomPermissions(classView.getActivity())) {
                            initClassRoom();
                            if (permissionCallback != null) {
                                permissionCallback.onCbPermissionOK();
                            }
                            AppLog.info("TAG_RealClassMgr", "onPermissionOK");
                        } else {
                            classView.getActivity().finish();
                            if (permissionCallback != null) {
                                permissionCallback.onCbExitActivity();
                            }
                            AppLog.info("TAG_RealClassMgr", "finish");
                        }
                    }
                });
    }

    public String getLocalizedString(String key) {
        return ResUtils.getLocalizedString(key);
    }

    /**
     * Receives the engine speed beans that blitzCallback forwards, only while a listener is set.
     */
    public interface SpeedListener {
        public void onSpeedChanged(EnginSpeedBean speedBean);
    }

    @Override
    public void onRoomClosed() {
        if (classSdk == null) {
            return;
        }
        // Closes the microphone when the room is closed.
        classSdk.closeMic();
    }

    @Override
    public void initClassRoom() {
        AppLogger.logClass("  onPermissionOK ,SocketManager执行svc进入教室逻辑，mSm.enterClass");
        // A 10 second logging-in toast of type 1 covers the socket start.
        showToastWithDuration(getLocalizedString("class_logining"), 10000L, 1);
        GlobalParams.isInClass = true;
        socketMgr = SocketManager2.getInstance();
        AppLogger.logClass("  onPermissionOK ,SocketManager执行登录svc逻辑");
        socketMgr.start();
        // The listener is added before enterClass so that the enter response and the callbacks
        // that follow reach socketCallback.
        socketMgr.addListener(socketCallback);
        AppLogger.logClass("  onPermissionOK ,SocketManager执行svc进入教室逻辑");
        socketMgr.enterClass();
    }
}
