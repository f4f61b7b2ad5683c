/*
 * Manages the RongCloud IM connection and CallPlus voice calls through one process-wide singleton.
 * Start-up runs initRongYun, then a token fetch (or a fixed test token), then connectIM; a good IM
 * connect calls initCallPlus, which waits while the TENCENT busy source holds a lease and retries
 * through busyStateListener and speakerEnableTask. An incoming call goes from
 * CallEventListener.onReceivedCall through acquireBusySource and an optional profile lookup to
 * handleSessionConnected, which opens CallPlusActivity in the foreground or rings and posts a
 * notification in the background. An outgoing call needs prepareOutgoingCall before the SDK's
 * onStartCall, which rebinds the reserved lease to the new call id. Many fields are static or
 * volatile and shared with SDK callbacks, and the lease bookkeeping is changed under the instance
 * monitor.
 */
package com.gardenor.voip;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.app.NotificationManagerCompat;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteClient;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusConfig;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusMediaTypeChangeResult;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusResultCode;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.voip.manager.CallOverlayManger;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.LogUtil;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.service.TalkForegroundService;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.util.RingtonePlayer;
import com.gardenor.voip.bean.VOIPTokenBean;
import com.gardenor.voip.bean.VOIPUserInfoBean;
import com.gardenor.voip.bean.VoipLogBean;
import com.gardenor.voip.repo.VoipInfoRepository;
import com.gardenor.voip.repo.VoipLogRepository;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.push.PushEventListener;
import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.TokenBean;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 融云管理类
 */

public class RongCallManager {

    /**
     * 铃声管理类
     */
    public RingtonePlayer ringer = new RingtonePlayer();


    /**
     * Values for callInitiatorState: handleSessionConnected stores STATE_IDLE (0), and the
     * CANCELED and DECLINED branches of onRemoteUserStateChanged choose their text by testing for
     * 0.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_RINGING = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_ENDED = 3;

    /**
     * call 电话号Key
     */
    public static final String REMOTE_PHONE_KEY = "key_remote_user_phone_number";
    public static final int MEDIA_VOICE = 2;
    public static final int MEDIA_VIDEO = 4;

    /**
     * SOURCE_APP + 3 gives 3, the value that handleSessionConnected stores for a call received
     * through an online push.
     */
    public static final int SOURCE_APP = 0;
    public static final int SOURCE_PUSH = 1;

    /**
     * Only EVENT_CALL_STATE_CHANGED is posted through its constant; other places post the same
     * numbers as literals, e.g. TalkEvent(1001) after end cleanup, 1002 on answer and 1003 on
     * timeout.
     */
    public static final int EVENT_CALL_STATE_CHANGED = 1000;
    public static final int EVENT_CALL_END = 1001;
    public static final int EVENT_CALL_ANSWERED = 1002;
    public static final int EVENT_CALL_TIMEOUT = 1003;
    /**
     * The message code that CallHandler handles to stop the ringtone.
     */
    public static final int MSG_STOP_RINGING = 1004;
    public static final int MSG_TIMEOUT_CHECK = 1005;

    /**
     * Starts at STATE_NONE (-1) and becomes 0 when a call connects or a push arrives; any value
     * other than 0 selects the self-side text for CANCELED and DECLINED.
     */
    public static int callInitiatorState = STATE_NONE;
    /**
     * Starts at -2 (STATE_NONE - 1); 2 marks a call received through an offline push and stays
     * set, because setOfflinePushState ignores every change once it holds 2.
     */
    public static int offlinePushState = STATE_NONE - 1;

    /**
     * Profile of the remote caller from fetchUserInfoForSession; the notification name and avatar
     * and the admin id in the logs come from it, and it may be null.
     */
    public static VOIPUserInfoBean voipUserInfo;
    /**
     * pushToken and pushType are set by onTokenReceived and handed to PushManager once the IM
     * connection succeeds.
     */
    public static String pushToken;
    public static PushType pushType;

    /**
     * Set by initWithCallback and used to start CallPlusActivity; uninitialize clears it, and the
     * push path passes null through init.
     */
    private Context appContext;

    /**
     * Both listeners are created anew in initRongYun and registered with the CallPlus client by
     * setCallPlusListeners.
     */
    private CallEventListener callEventListener;
    private CallResultListener callResultListener;
    /**
     * One shared instance, so connectIM can remove it before adding it and keep a single
     * registration across repeated connects.
     */
    private final ConnectionListener connectionListener = new ConnectionListener();
    private VoipInfoRepository voipRepo;
    /**
     * Token returned by the backend; its voip_user_id fills the log beans and the notification
     * target.
     */
    public static VOIPTokenBean voipTokenBean;
    public static String pushChannelId;
    public static String pushAlias;
    /**
     * Id of the call this manager follows. It is set when a call is received or started, cleared
     * to null on end, in-class rejection, error or timeout, and set to an empty string by
     * uninitialize; isBusyWithOtherCall compares new calls against it.
     */
    public static String currentCallId;
    /**
     * True from onAccept until onCallEnded resets it.
     */
    public static boolean callAccepted;

    public static final String TAG = "RONGYUN_VOIP";

    /**
     * Tokens for the test environment; initRongYun uses TOKEN_PRIMARY when the caller gives no
     * token.
     */
    public static final String TOKEN_PRIMARY = "RONGCLOUD_TEST_TOKEN_1";
    public static final String TOKEN_SECONDARY = "RONGCLOUD_TEST_TOKEN_2";
    public static final String TOKEN_TERTIARY = "RONGCLOUD_TEST_TOKEN_3";

    public static final int DEFAULT_CALL_CODE = 1001;

    public static final String REMOTE_RONGYUN_USER_KEY = "REMOTE_RONGYUN_USER_KEY";
    public static final String ACTION_DECLINE_CALL = "ACTION_DECLINE_CALL";
    public static final String ACTION_ACCEPT_CALL = "ACTION_ACCEPT_CALL";
    public static final String CALL_ID_KEY = "VOIP_CALL_ID";
    public static final String CALL_TYPE_KEY = "VOIP_CALL_TYPE";
    public static final String CHANNEL_ID_KEY = "rong_yun_channel_id";
    public static final String ACTIVITY_FROM_SOURCE = "ACTIVITY_FROM_SOURCE";


    public final String appKey = "YOUR_RONGCLOUD_APP_KEY";

    /**
     * True while initCallPlus waits for the TENCENT lease to end; resetPendingState clears it once
     * init goes ahead.
     */
    private volatile boolean deferredInitPending;
    /**
     * True when the audio route client could not be initialized during connect because TENCENT
     * held a lease; initCallPlus, prepareOutgoingCall and handleSessionConnected finish that init
     * and clear the flag.
     */
    private volatile boolean audioRouteInitPending;
    /**
     * Lease id from CallBusyManager for the RONG source, or -1 when there is none; isLeaseValid on
     * this id decides whether a callback still belongs to the current call.
     */
    private volatile long busySourceId = -1;
    /**
     * Lease id reserved for an outgoing call between prepareOutgoingCall and onStartCall, or -1;
     * onStartCall uses it before busySourceId.
     */
    private volatile long pendingBusyId = -1;
    /**
     * Number of prepareOutgoingCall calls that onStartCall has not yet answered; while it is above
     * zero, onCallEnded keeps the lease instead of releasing it.
     */
    private int pendingRequestCount;
    /**
     * Incoming session held while the app is in the background; onResume replays it and
     * onCallEnded clears it.
     */
    public RCCallPlusSession pendingSession;

    /**
     * Last error code from the token request, reset to -1 after a good token; while it is 10002
     * the init and connect failure analytics events are skipped.
     */
    private int lastErrorCode = -1;

    /**
     * Bound to the main looper, so speakerEnableTask, the ringing stop and the delayed end cleanup
     * all run on the UI thread.
     */
    public Handler handler = new CallHandler(this, Looper.getMainLooper());

    /**
     * Registered with CallBusyManager only while init is deferred, so each change in busy state
     * retries the pending init.
     */
    private final CallBusyManager.CallBusyListener busyStateListener = () -> tryRunPendingInit();

    /**
     * Retries a deferred initCallPlus on the main thread. It runs only if init is still pending,
     * IM has connected and no call source is busy, and it turns on the speaker only if init did
     * not defer again and TENCENT holds no lease.
     */
    private final Runnable speakerEnableTask = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            try {
                // Taken on the manager monitor so the pending flag, the listener and the lease
                // checks cannot interleave with prepareOutgoingCall or uninitialize.
                synchronized (RongCallManager.this) {
                    if (deferredInitPending && GlobalParams.isRegistered && !CallBusyManager.isBusy()) {
                        initCallPlus();
                        // initCallPlus clears deferredInitPending through resetPendingState when
                        // it goes ahead, so a flag that is still true means init deferred again.
                        if (!deferredInitPending && CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT) < 0)
                            RCCallPlusClient.getInstance()
                                    .enableSpeaker(true);
                    }
                }
            } finally {
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }
    };

    /**
     * Holder idiom: the singleton is built on the first getInstance call, and class loading makes
     * that one-time creation thread-safe.
     */
    private static class InstanceHolder {
        private static final RongCallManager INSTANCE = new RongCallManager();
    }

    public static RongCallManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private RongCallManager() {
    }

    /**
     * Leaves deferred-init mode: it clears the flag, detaches the busy listener and drops any
     * queued retry, so speakerEnableTask cannot run initCallPlus a second time.
     */
    private synchronized void resetPendingState() {
        deferredInitPending = false;
        CallBusyManager.removeListener(busyStateListener);
        handler.removeCallbacks(speakerEnableTask);
    }

    /**
     * Cancels every notification the app has posted, not only the call notification; onCallEnded
     * calls it when a call ends.
     */
    public static void cancelNotifications() {
        NotificationManager manager = (NotificationManager) AppDeviceInfo.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * True only when a different call is already followed. With no current call, or with the same
     * id, it returns false and the event is handled; with current id c1 and new id c2 it logs and
     * returns true.
     */
    private static boolean isBusyWithOtherCall(String callId, String caller) {
        if (TextUtils.isEmpty(currentCallId) || TextUtils.equals(currentCallId, callId))
            return false;
        LogUtil.info(TAG, caller + " 通话中时，新来电，不做任何处理 oldCallId=" + currentCallId + ", newCallId=" + callId);
        return true;
    }

    /**
     * Shows an incoming call after checking that it still owns the active RONG lease; a call that
     * fails the check is hung up only if it is still bound to RONG. It resets the audio route and
     * the log flags, then opens CallPlusActivity in the foreground, or in the background stores
     * the session for onResume, rings for 15 seconds and posts a notification.
     */
    private void handleSessionConnected(RCCallPlusSession callSession) {
        if (callSession == null || !isActiveCallId(callSession.getCallId())) {
            if (callSession != null && hasCallOf(callSession.getCallId()))
                RCCallPlusClient.getInstance().hangup(callSession.getCallId());
            return;
        }
        // 初始化音频驱动并绑定
        RCCallPlusAudioRouteClient.getInstance().unInit();
        RCCallPlusAudioRouteClient.getInstance().init(AppDeviceInfo.getAppContext());
        audioRouteInitPending = false;
        // These flags fill the VoipLogBean fields (scoreOne is_off_line, scoreTwo is_bell,
        // scoreFour is_click_push, scoreFive is_call_interface), so each call starts them at 0.
        GlobalParams.scoreFour = "0";
        GlobalParams.scoreOne = "0";
        GlobalParams.scoreFive = "0";
        GlobalParams.scoreTwo = "0";
        callInitiatorState = STATE_IDLE;
        reportVoipAction("connected");
        if (ActivityTracker.getInstance().isInForeground()) {
            GlobalParams.scoreOne = "0";
            // Passing 0 has no effect when offlinePushState already holds 2.
            setOfflinePushState(0);
            CallPlusActivity.startCallPlusActivity(appContext);
        } else {
            // Kept so that onResume can show the call once the app comes to the foreground.
            pendingSession = callSession;
            // True after preNotificationMessageArrived stored state 2, so the call is logged as
            // received offline (scoreOne 1).
            if (isOfflinePush()) {
                GlobalParams.scoreOne = "1";
                LogUtil.info(TAG, "用户是离线的push,创建通知");
            } else {
                LogUtil.info(TAG, "用户在线push,创建通知");
                GlobalParams.scoreOne = "0";
                // Stores 3 unless the state already holds 2.
                setOfflinePushState(SOURCE_APP + 3);
            }
            ringer.playRingtone(AppDeviceInfo.getAppContext());
            // CallHandler stops the ringtone when this message arrives 15000 ms later; onAccept,
            // onHangup and onCallEnded can stop it sooner.
            handler.sendEmptyMessageDelayed(MSG_STOP_RINGING, 15000);
            showIncomingNotification(callSession);
        }
        // Event 10130 is posted on both branches, after scoreOne has the final value that
        // reportConnected sends. In the background offline case the first connected log carries
        // is_off_line 0 and this second one carries 1.
        EventBus.getDefault().post(new TalkEvent(10130));
        reportConnected(GlobalParams.scoreOne);
    }

    /**
     * Builds a local RongCloud push message that opens CallPlusActivity, using cb as both title
     * and sender name. In test environments the to-id is replaced by a fixed value.
     */
    private PushNotificationMessage buildCallNotification(String callerUserId, String cb) {
        String str = GlobalParams.isTestEnv() ? "10000" : callerUserId;
        PushNotificationMessage msg = new PushNotificationMessage();
        msg.setConversationType(RongPushClient.ConversationType.PRIVATE);
        msg.setObjectName("RC:VCInvite");
        msg.setPushId("CFA9-CE5E-0140-I2TH");
        msg.setPushTitle(cb);
        msg.setPushContent(ResUtils.getString("voip_state_inviting_you_voice_call"));
        msg.setSenderId(callerUserId);
        msg.setSenderName(cb);
        msg.setTargetId(voipTokenBean == null ? "" : voipTokenBean.voip_user_id);
        msg.setToId(str);
        msg.setVoip(1);
        msg.setBusChannel("");
        msg.setNotificationId("");
        // The avatar is attached only when the profile has a non-empty one.
        if (voipUserInfo != null && !TextUtils.isEmpty(voipUserInfo.avatar))
            msg.setImageUrlFCM(voipUserInfo.avatar);
        msg.setIntent("com.gardenor.voip.CallPlusActivity");
        msg.setShowDetail(true);
        msg.setSourceType(PushNotificationMessage.PushSourceType.LOCAL_MESSAGE);
        return msg;
    }

    /**
     * Rejects the call when GlobalParams.isSwitching or GlobalParams.isMicOn is set (logged as
     * in_class, current id cleared), or when the call no longer owns the RONG lease (logged as
     * busy and hung up). Otherwise it loads the caller's profile and calls handleSessionConnected
     * on both success and error.
     */
    private void fetchUserInfoForSession(RCCallPlusSession session) {
        LogUtil.info(TAG, "getVOIPUserInfo GlobalParams.inClass=" + GlobalParams.isSwitching + ", inGkidClass=" + GlobalParams.isMicOn);
        if (GlobalParams.isSwitching || GlobalParams.isMicOn) {
            reportInClass();
            currentCallId = null;
            return;
        } else if (!isActiveCallId(session.getCallId())) {
            LogUtil.info(TAG, "getVOIPUserInfo 腾讯通话中，拒绝融云来电");
            reportBusyRejectedLog(session.getCallId());
            RCCallPlusClient.getInstance().hangup(session.getCallId());
            return;
        }
        // The lease id is captured now so each callback can tell whether the lease changed while
        // the request was in flight. For example, with 5 captured and busySourceId now 6, a newer
        // call owns the manager and the result is dropped.
        long sourceId = busySourceId;
        voipRepo.getVoipUserInfo(session.getCallerUserId(), session.getCallId(), new DataCallBack<VOIPUserInfoBean>() {
            public void onSuc(VOIPUserInfoBean vOIPUserInfoBean) {
                // All three checks must pass: the captured lease is still valid, it is still the
                // current one, and the call id is still bound to RONG.
                if (!CallBusyManager.isLeaseValid(GlobalParams.CallBusySource.RONG, sourceId) || sourceId != getBusySourceId(RongCallManager.this) || !isCallIdValid(RongCallManager.this, session.getCallId()))
                    return;
                try {
                    LogUtil.info(TAG, "getVoipInfoByVoipUserId success voipUserInfoBean=" + JsonUtils.toJSONString(vOIPUserInfoBean));
                } catch (Exception iOException) {
                    iOException.printStackTrace();
                }
                // Stored before the call is shown so the notification can use the nickname and
                // avatar.
                voipUserInfo = vOIPUserInfoBean;
                connectSession(RongCallManager.this, session);
            }

            public void onError(String str) {
                if (!CallBusyManager.isLeaseValid(GlobalParams.CallBusySource.RONG, sourceId) || sourceId != getBusySourceId(RongCallManager.this) || !isCallIdValid(RongCallManager.this, session.getCallId()))
                    return;
                LogUtil.info(TAG, "getVoipInfoByVoipUserId fail=" + str);
                // A failed lookup still shows the call, with the fixed display name and no avatar.
                connectSession(RongCallManager.this, session);
            }
        });
    }

    /**
     * Initializes the CallPlus client unless TENCENT holds a lease. In that case it marks init as
     * deferred, listens for busy changes and tries once right away through the handler. Otherwise
     * it finishes any deferred audio-route init, initializes the SDK, resets the audio mode and
     * sends a success or failure analytics event with the notification and battery-optimization
     * settings.
     */
    private void initCallPlus() {
        if (CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT) >= 0) {
            deferredInitPending = true;
            CallBusyManager.addListener(busyStateListener);
            // Posts speakerEnableTask only if IM is registered; the task itself checks the busy
            // state again.
            tryRunPendingInit();
            return;
        }
        // Deferred state is cleared first so a queued speakerEnableTask or busy callback does not
        // repeat this init.
        resetPendingState();
        if (audioRouteInitPending) {
            RCCallPlusAudioRouteClient.getInstance().init(AppDeviceInfo.getAppContext());
            audioRouteInitPending = false;
        }
        RCCallPlusConfig rcCallPlusConfig = RCCallPlusConfig.Builder.create().build();
        String notifyState = NotificationManagerCompat.from(AppDeviceInfo.getAppContext()).areNotificationsEnabled() ? "1" : "0";
        String batteryState = PermissionUtils.isIgnoringBatteryOptimizations(AppDeviceInfo.getAppContext()) ? "1" : "0";
        RCCallPlusResultCode resultCode = RCCallPlusClient.getInstance().init(rcCallPlusConfig);
        try {
            if (null != AppDeviceInfo.getAppContext()) {
                AudioManager audioManager = (AudioManager) AppDeviceInfo.getAppContext().getSystemService(Context.AUDIO_SERVICE);
                // Any in-call audio mode is reset to MODE_NORMAL; an exception here is only logged
                // and init continues.
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (Exception e) {
            LogUtil.error("RongYunBase 切换音频模式异常 >>>>> " + e.getMessage());
        }
        LogUtil.info(TAG, "init initCallPlus resultCode=" + resultCode);
        if (resultCode != RCCallPlusResultCode.SUCCESS) {
            // A last token error of 10002 suppresses the failure event, as on the connect-error
            // path.
            if (lastErrorCode != 10002) {
                DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "ST_VOSDKINIT_FAILED", Pair.create("deviceId", AppDeviceInfo.extraInfo), Pair.create("resolution", AppDeviceInfo.resolution), Pair.create("physics_size", AppDeviceInfo.density + ""), Pair.create("device_mod", AppDeviceInfo.deviceModel), Pair.create("device_firm", AppDeviceInfo.deviceFirmModel), Pair.create("deviceType", (GlobalParams.isLocked ? "PAD" : "PHONE")), Pair.create("is_open_push", notifyState), Pair.create("is_battery_optimization", batteryState));
            }
            return;
        }
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "ST_VOSDKINIT_SUCC", Pair.create("deviceId", AppDeviceInfo.extraInfo), Pair.create("resolution", AppDeviceInfo.resolution), Pair.create("physics_size", AppDeviceInfo.density + ""), Pair.create("device_mod", AppDeviceInfo.deviceModel), Pair.create("device_firm", AppDeviceInfo.deviceFirmModel), Pair.create("deviceType", (GlobalParams.isLocked ? "PAD" : "PHONE")), Pair.create("is_open_push", notifyState), Pair.create("is_battery_optimization", batteryState));
    }

    /**
     * Initializes the audio route now, or marks it pending while TENCENT holds a lease. It then
     * registers the CallPlus listeners before connectIM starts the connection.
     */
    private void initAudioAndConnect(VOIPTokenBean voipTokenBean, IRongCoreCallback.ConnectCallback connectCallback) {
        if (CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT) >= 0) {
            audioRouteInitPending = true;
        } else {
            RCCallPlusAudioRouteClient.getInstance().init(AppDeviceInfo.getAppContext());
            audioRouteInitPending = false;
        }
        setCallPlusListeners();
        connectIM(voipTokenBean, connectCallback);
    }

    /**
     * A call is active only if its id is bound to the RONG source and the lease in busySourceId is
     * still valid; a stale id or a released lease gives false.
     */
    private boolean isActiveCallId(String callId) {
        return hasCallOf(callId) && CallBusyManager.isLeaseValid(GlobalParams.CallBusySource.RONG, busySourceId);
    }

    /**
     * A null or empty id returns false without asking CallBusyManager.
     */
    private boolean hasCallOf(String callId) {
        return !TextUtils.isEmpty(callId) && CallBusyManager.isHeldBy(GlobalParams.CallBusySource.RONG, callId);
    }

    /**
     * Removing before posting keeps at most one queued speakerEnableTask, so many busy-state
     * changes lead to one retry.
     */
    private synchronized void tryRunPendingInit() {
        if (deferredInitPending && GlobalParams.isRegistered) {
            handler.removeCallbacks(speakerEnableTask);
            handler.post(speakerEnableTask);
        }
    }


    /**
     * Called from both the test path of initRongYun and initAudioAndConnect, so on either path the
     * listeners are in place before the IM connection starts.
     */
    private void setCallPlusListeners() {
        LogUtil.info(TAG, "setCallPlusListener");
        RCCallPlusClient.getInstance().setCallPlusEventListener(callEventListener);
        RCCallPlusClient.getInstance().setCallPlusResultListener(callResultListener);
    }

    /**
     * A stored 2 never changes; for example, after a push stores 2, a later call with 3 leaves it
     * at 2.
     */
    private static void setOfflinePushState(int state) {
        if (offlinePushState == 2)
            return;
        offlinePushState = state;
    }

    /**
     * Uses the caller's nickname when the profile has one and a fixed service name otherwise, then
     * sends the notification through NotificationHelper.
     */
    private void showIncomingNotification(RCCallPlusSession session) {
        LogUtil.info(TAG, "getVoipInfoByVoipUserId success executeVOIP 用户在后台，则显示通知");
        String name = "51Talk Service";
        if (voipUserInfo != null && !TextUtils.isEmpty(voipUserInfo.nickName))
            name = voipUserInfo.nickName;
        String callerUserId = session.getCallerUserId();
        PushNotificationMessage msg = buildCallNotification(callerUserId, name);
        NotificationHelper.sendNotification(AppDeviceInfo.getAppContext(), msg);
    }

    /**
     * These static accessors let the inner listener and callback classes read and write instance
     * state through an explicit manager argument.
     */
    static long getBusySourceId(RongCallManager requestingId) {
        return requestingId.busySourceId;
    }

    /**
     * Sends a call log with the given action, the current log flags and currentCallId; each report
     * creates its own repository.
     */
    private void reportVoipAction(String str) {
        LogUtil.info(TAG, "上报通话action >>>>> " + str);
        VoipLogRepository logRepo = new VoipLogRepository();
        VoipLogBean voipLogBean = new VoipLogBean();
        voipLogBean.voip_action = str;
        voipLogBean.voip_user_id = voipTokenBean != null ? voipTokenBean.voip_user_id : "";
        voipLogBean.voip_admin_id = voipUserInfo != null ? voipUserInfo.voip_user_id : "";
        voipLogBean.is_off_line = GlobalParams.scoreOne;
        voipLogBean.is_bell = GlobalParams.scoreTwo;
        voipLogBean.is_click_push = GlobalParams.scoreFour;
        voipLogBean.is_call_interface = GlobalParams.scoreFive;
        voipLogBean.call_id = currentCallId;
        logRepo.reportVoipLog(voipLogBean);
    }

    static boolean isDeferredPending(RongCallManager requestingId) {
        return requestingId.deferredInitPending;
    }

    /**
     * Logs a call_busy entry for the given call id rather than currentCallId.
     */
    private void reportBusyRejectedLog(String callId) {
        LogUtil.info(TAG, "腾讯通话中，拒绝融云来电 >>>>> ");
        VoipLogRepository logRepo = new VoipLogRepository();
        VoipLogBean voipLogBean = new VoipLogBean();
        voipLogBean.voip_user_id = voipTokenBean != null ? voipTokenBean.voip_user_id : "";
        voipLogBean.voip_admin_id = voipUserInfo != null ? voipUserInfo.voip_user_id : "";
        voipLogBean.call_id = callId;
        voipLogBean.voip_action = "call_busy";
        voipLogBean.is_off_line = GlobalParams.scoreOne;
        voipLogBean.is_bell = GlobalParams.scoreTwo;
        logRepo.reportVoipLog(voipLogBean);
    }

    static int getLastErrorCode(RongCallManager requestingId) {
        return requestingId.lastErrorCode;
    }

    /**
     * A second connected log whose off-line flag comes from the caller; reportVoipAction has
     * already logged connected with the flag as it was before the foreground check.
     */
    private void reportConnected(String isOffline) {
        LogUtil.info(TAG, "上报是否是离线接收 >>>>> " + isOffline);
        VoipLogRepository logRepo = new VoipLogRepository();
        VoipLogBean voipLogBean = new VoipLogBean();
        voipLogBean.voip_action = "connected";
        voipLogBean.is_off_line = isOffline;
        voipLogBean.is_bell = GlobalParams.scoreTwo;
        voipLogBean.voip_user_id = voipTokenBean != null ? voipTokenBean.voip_user_id : "";
        voipLogBean.voip_admin_id = voipUserInfo != null ? voipUserInfo.voip_user_id : "";
        voipLogBean.call_id = currentCallId;
        logRepo.reportVoipLog(voipLogBean);
    }

    static long getPendingBusyId(RongCallManager requestingId) {
        return requestingId.pendingBusyId;
    }

    /**
     * Logs in_class with currentCallId; fetchUserInfoForSession calls it before clearing that id.
     */
    private void reportInClass() {
        LogUtil.info(TAG, "来voip时是在教室 >>>>> ");
        VoipLogRepository logRepo = new VoipLogRepository();
        VoipLogBean voipLogBean = new VoipLogBean();
        voipLogBean.voip_user_id = voipTokenBean != null ? voipTokenBean.voip_user_id : "";
        voipLogBean.voip_admin_id = voipUserInfo != null ? voipUserInfo.voip_user_id : "";
        voipLogBean.call_id = currentCallId;
        voipLogBean.voip_action = "in_class";
        voipLogBean.is_off_line = GlobalParams.scoreOne;
        voipLogBean.is_bell = GlobalParams.scoreTwo;
        logRepo.reportVoipLog(voipLogBean);
    }

    static int getPendingRequestCount(RongCallManager requestingId) {
        return requestingId.pendingRequestCount;
    }

    static void setBusySourceId(RongCallManager requestingId, long sourceId) {
        requestingId.busySourceId = sourceId;
    }

    static void setLastErrorCode(RongCallManager requestingId, int errorCode) {
        requestingId.lastErrorCode = errorCode;
    }

    static void setPendingBusyId(RongCallManager requestingId, long pendingId) {
        requestingId.pendingBusyId = pendingId;
    }

    static void setPendingRequestCount(RongCallManager requestingId, int callId) {
        requestingId.pendingRequestCount = callId;
    }

    static long resolveCallSource(RongCallManager requestingId, String sourceId) {
        return requestingId.acquireBusySource(sourceId);
    }

    static void scheduleSpeakerReset(RongCallManager requestingId) {
        requestingId.scheduleEndCallCleanup();
    }

    static void notifyCallAnswered(RongCallManager requestingId) {
        requestingId.handleCallAnsweredEvent();
    }

    static void connectSession(RongCallManager requestingId, RCCallPlusSession session) {
        requestingId.handleSessionConnected(session);
    }

    static void fetchUserInfoAndNotify(RongCallManager requestingId, RCCallPlusSession session) {
        requestingId.fetchUserInfoForSession(session);
    }

    static void startInitCallPlus(RongCallManager requestingId) {
        requestingId.initCallPlus();
    }

    static void connectWithToken(RongCallManager requestingId, VOIPTokenBean voipTokenBean, IRongCoreCallback.ConnectCallback connectCallback) {
        requestingId.initAudioAndConnect(voipTokenBean, connectCallback);
    }

    static boolean isCallIdValid(RongCallManager requestingId, String callId) {
        return requestingId.hasCallOf(callId);
    }

    static void reportCallAction(RongCallManager requestingId, String action) {
        requestingId.reportVoipAction(action);
    }

    static void reportBusyRejected(RongCallManager requestingId, String action) {
        requestingId.reportBusyRejectedLog(action);
    }

    static boolean isBusyCheck(String callId, String method) {
        return isBusyWithOtherCall(callId, method);
    }

    static void setPushStateStatic(int state) {
        setOfflinePushState(state);
    }

    /**
     * Gets or creates the RONG lease and binds it to callId. With no lease (a negative id) it
     * acquires a new one; with an existing lease and a non-empty id it rebinds it; with a null id
     * it reuses the lease as is. On success it records the lease and moves any outgoing
     * reservation to the same id; a negative return means CallBusyManager refused.
     */
    private synchronized long acquireBusySource(String callId) {
        GlobalParams.CallBusySource source = GlobalParams.CallBusySource.RONG;
        long sourceId = CallBusyManager.getLease(source);
        if (sourceId < 0)
            sourceId = CallBusyManager.acquire(source, callId);
        else if (!TextUtils.isEmpty(callId))
            sourceId = CallBusyManager.rebind(source, sourceId, callId);
        if (sourceId >= 0) {
            busySourceId = sourceId;
            if (pendingBusyId >= 0)
                pendingBusyId = sourceId;
        }
        return sourceId;
    }

    /**
     * One second later, resets the overlay state and shows a toast when isHotUpdate is set, then
     * posts event 1001. Unless TENCENT now holds a lease, it resets the audio route and turns on
     * the speaker. Each trigger posts its own delayed runnable.
     */
    private void scheduleEndCallCleanup() {
        handler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (GlobalParams.isHotUpdate) {
                    CallOverlayManger.getInstance().release();
                    CallOverlayManger.getInstance().speakerState = false;
                    CallOverlayManger.getInstance().micState = true;
                    PromptManager.showToast(ResUtils.getString("voip_state_end"));
                }
                EventBus.getDefault().post(new TalkEvent(1001));
                if (CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT) >= 0) {
                    // Instrumentation is ended by hand before the early return, since this
                    // runnable has no finally block.
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                RCCallPlusAudioRouteClient.getInstance().unInit();
                RCCallPlusAudioRouteClient.getInstance().init(AppDeviceInfo.getAppContext());
                RCCallPlusClient.getInstance().enableSpeaker(true);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 1000);
    }

    /**
     * Posts the answered event 1002 only for the active call; otherwise it hangs up a non-empty
     * current id.
     */
    private void handleCallAnsweredEvent() {
        if (!isActiveCallId(currentCallId)) {
            if (!TextUtils.isEmpty(currentCallId))
                RCCallPlusClient.getInstance().hangup(currentCallId);
            return;
        }
        EventBus.getDefault().post(new TalkEvent(1002));
    }

    /**
     * Reports whether currentCallId still owns a valid RONG lease. A call still bound to RONG
     * whose lease has lapsed is hung up before false is returned; the id is read once so a
     * concurrent change cannot alter it during the check.
     */
    public boolean checkCallActive() {
        String callId = currentCallId;
        if (!isActiveCallId(callId)) {
            if (!TextUtils.isEmpty(callId) && hasCallOf(callId))
                RCCallPlusClient.getInstance().hangup(callId);
            return false;
        }
        return true;
    }

    /**
     * Returns at once for a null bean or an empty token. Otherwise it saves the token, picks area
     * SG_B when serverCode is 4 and SG for any other value, initializes the IM client with push
     * enabled and connects, passing results on to connectCallback.
     */
    public void connectIM(VOIPTokenBean voipTokenBean, IRongCoreCallback.ConnectCallback connectCallback) {
        if (voipTokenBean == null || TextUtils.isEmpty(voipTokenBean.token)) {
            LogUtil.info(TAG, "init connectIM error voipTokenBean = null || voipTokenBean.token = null");
            return;
        }
        LogUtil.info(TAG, "init connectIM");
        SpUtil.putString("login", "rongyun_token", voipTokenBean.token);
        InitOption.AreaCode areaCode = (voipTokenBean.serverCode == 4 ? InitOption.AreaCode.SG_B : InitOption.AreaCode.SG);
        InitOption initOption = (new InitOption.Builder()).setAreaCode(areaCode).build();
        initOption.setEnablePush(true);
        RongCoreClient.init(AppDeviceInfo.getAppContext(), "YOUR_RONGCLOUD_APP_KEY", initOption);
        // Removing before adding keeps a single registration of connectionListener when connectIM
        // runs more than once.
        RongCoreClient.removeConnectionStatusListener(connectionListener);
        RongCoreClient.addConnectionStatusListener(connectionListener);
        RongCoreClient.connect(voipTokenBean.token, new IRongCoreCallback.ConnectCallback() {
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus databaseOpenStatus) {
                try {
                    LogUtil.info(TAG, "init connectIM onDatabaseOpened=" + databaseOpenStatus.toString());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                // connectCallback may be null, because init passes none.
                if (connectCallback == null)
                    return;
                connectCallback.onDatabaseOpened(databaseOpenStatus);
            }

            public void onError(IRongCoreEnum.ConnectionErrorCode connectionErrorCode) {
                try {
                    LogUtil.info(TAG, "init connectIM onError=" + connectionErrorCode.toString());
                    // The failure analytics event is skipped while the last token error is 10002.
                    if (getLastErrorCode(RongCallManager.this) != 10002) {
                        String notifyState = NotificationManagerCompat.from(AppDeviceInfo.getAppContext()).areNotificationsEnabled() ? "1" : "0";
                        String batteryState = PermissionUtils.isIgnoringBatteryOptimizations(AppDeviceInfo.getAppContext()) ? "1" : "0";
                        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "ST_VOSDKINIT_FAILED", Pair.create("errorMsg", connectionErrorCode.toString()), Pair.create("deviceId", AppDeviceInfo.extraInfo), Pair.create("resolution", AppDeviceInfo.resolution), Pair.create("physics_size", AppDeviceInfo.density + ""), Pair.create("device_mod", AppDeviceInfo.deviceModel), Pair.create("device_firm", AppDeviceInfo.deviceFirmModel), Pair.create("deviceType", (GlobalParams.isLocked ? "PAD" : "PHONE")), Pair.create("is_open_push", notifyState), Pair.create("is_battery_optimization", batteryState));
                    }
                    // Each listed code, and the default case, forwards the same value unchanged.
                    switch (connectionErrorCode) {
                        case RC_CONN_ID_REJECT:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_ID_REJECT);
                            break;
                        case RC_CONN_TOKEN_INCORRECT:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                            break;
                        case RC_CONN_NOT_AUTHRORIZED:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_NOT_AUTHRORIZED);
                            break;
                        case RC_CONN_APP_BLOCKED_OR_DELETED:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_APP_BLOCKED_OR_DELETED);
                            break;
                        case RC_CONN_USER_BLOCKED:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_USER_BLOCKED);
                            break;
                        case RC_CONN_TOKEN_EXPIRE:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE);
                            break;
                        case RC_CLIENT_NOT_INIT:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CLIENT_NOT_INIT);
                            break;
                        case RC_CONNECTION_EXIST:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONNECTION_EXIST);
                            break;
                        case RC_CONNECT_TIMEOUT:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONNECT_TIMEOUT);
                            break;
                        case UNKNOWN:
                            connectCallback.onError(IRongCoreEnum.ConnectionErrorCode.UNKNOWN);
                            break;
                        default:
                            connectCallback.onError(connectionErrorCode);
                            break;
                    }
                    // Returning here skips the fallback below, which runs only if something above
                    // throws.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (connectCallback == null)
                    return;
                connectCallback.onError(connectionErrorCode);
            }

            // Sets isRegistered before initCallPlus, because the deferred-init task requires it.
            // The caller's callback is delayed one second on the main handler, and the stored push
            // token is forwarded only when both its type and value are known.
            public void onSuccess(String userId) {
                LogUtil.info(TAG, "融云 IM 连接成功 ，init connectIM success");
                GlobalParams.isRegistered = true;
                startInitCallPlus(RongCallManager.this);
                handler.postDelayed(() -> {
                    if (connectCallback == null)
                        return;
                    connectCallback.onSuccess(userId);
                }, 1000L);
                // The speaker is left alone while TENCENT holds a lease.
                if (CallBusyManager.getLease(GlobalParams.CallBusySource.TENCENT) < 0)
                    RCCallPlusClient.getInstance()
                            .enableSpeaker(true);
                if (pushType != null && !TextUtils.isEmpty(pushToken))
                    PushManager.getInstance().onReceiveToken(AppDeviceInfo.getAppContext(), pushType, pushToken);
                else
                    LogUtil.warn("onReceiveToken 时， pushType or mToken 异常 >>>>>>");
            }
        });
    }

    /**
     * Logs IM connection status. NETWORK_UNAVAILABLE also shows a toast, and TIMEOUT releases the
     * RONG lease, resets all lease bookkeeping, clears the current call and posts event 1003.
     */
    private class ConnectionListener implements IRongCoreListener.ConnectionStatusListener {
        private ConnectionListener() {
        }

        public void onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus) {
            switch (connectionStatus) {
                case NETWORK_UNAVAILABLE:
                    PromptManager.showToast(ResUtils.getString("net_error_check_setting"));
                    LogUtil.info(TAG, "onChanged NETWORK_UNAVAILABLE");
                    break;
                case CONNECTED:
                    LogUtil.info(TAG, "onChanged CONNECTED");
                    break;
                case CONNECTING:
                    LogUtil.info(TAG, "onChanged CONNECTING");
                    break;
                case UNCONNECTED:
                    LogUtil.info(TAG, "onChanged UNCONNECTED");
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    LogUtil.info(TAG, "onChanged KICKED_OFFLINE_BY_OTHER_CLIENT");
                    break;
                case TOKEN_INCORRECT:
                    LogUtil.info(TAG, "onChanged TOKEN_INCORRECT");
                    break;
                case CONN_USER_BLOCKED:
                    LogUtil.info(TAG, "onChanged CONN_USER_BLOCKED");
                    break;
                case SIGN_OUT:
                    LogUtil.info(TAG, "onChanged SIGN_OUT");
                    break;
                case SUSPEND:
                    LogUtil.info(TAG, "onChanged SUSPEND");
                    break;
                case TIMEOUT:
                    // Lease fields are changed under the manager monitor, as in acquireBusySource
                    // and prepareOutgoingCall.
                    synchronized (RongCallManager.this) {
                        CallBusyManager.releaseLease(GlobalParams.CallBusySource.RONG, busySourceId);
                        busySourceId = -1;
                        pendingBusyId = -1;
                        pendingRequestCount = 0;
                    }
                    currentCallId = null;
                    EventBus.getDefault().post(new TalkEvent(1003));
                    LogUtil.info(TAG, "onChanged TIMEOUT");
                    break;
            }
        }
    }

    /**
     * Starts init with no connect callback; the push listener calls it with a null context.
     */
    public void init(Context context) {
        initWithCallback(context, null);
    }

    public void initWithCallback(Context context, IRongCoreCallback.ConnectCallback connectCallback) {
        this.appContext = context;
        initRongYun("", connectCallback);
    }

    /**
     * Does nothing once IM has registered. It creates the listeners and the repository; in test
     * environments it connects at once with the given or primary test token and serverCode 2 (area
     * SG), and otherwise it requests a token and connects through initAudioAndConnect. The str
     * argument is used only in test environments.
     */
    public void initRongYun(String str, IRongCoreCallback.ConnectCallback connectCallback) {
        LogUtil.info(TAG, "===========Rongyun init start===========");
        if (GlobalParams.isRegistered) {
            LogUtil.info(TAG, "Rongyun init GlobalParams.isRongYunInited=" + GlobalParams.isRegistered);
            return;
        }
        this.callEventListener = new CallEventListener();
        this.callResultListener = new CallResultListener();
        this.voipRepo = new VoipInfoRepository();
        if (GlobalParams.isTestEnv()) {
            if (TextUtils.isEmpty(str))
                str = TOKEN_PRIMARY;
            setCallPlusListeners();
            VOIPTokenBean voIPTokenBean = new VOIPTokenBean();
            voIPTokenBean.token = str;
            voIPTokenBean.serverCode = 2;
            connectIM(voIPTokenBean, connectCallback);
        } else {
            this.voipRepo.getVoipToken(new DataCallBack<VOIPTokenBean>() {

                public void onSuc(VOIPTokenBean voIPTokenBean) {
                    // A null bean or status 0 counts as failure and ends init without a retry.
                    if (voIPTokenBean == null || voIPTokenBean.status == 0) {
                        LogUtil.info(TAG, "get rongyun token fail");
                        return;
                    }
                    // Resets the stored error to -1 so later init and connect failures are
                    // reported again.
                    setLastErrorCode(RongCallManager.this, -1);
                    EventBus.getDefault().post(new TalkEvent(2027));
                    LogUtil.info(TAG, "get rongyun token success");
                    voipTokenBean = voIPTokenBean;
                    connectWithToken(RongCallManager.this, voIPTokenBean, connectCallback);
                }


                public void onError(String str) {
                }

                public void onErrorWithCode(int errorCode, String str) {
                    setLastErrorCode(RongCallManager.this, errorCode);
                    // Error 10002 is stored but not reported, and while it stands the CallPlus and
                    // IM failure events are skipped too.
                    if (errorCode != 10002) {
                        DataCollect.onSTEvent(AppDeviceInfo.getAppContext(), "ST_GET_VOIP_TOKEN_FAILED", "getVoipToken=" + str);
                        LogUtil.info(TAG, "get rongyun token error=" + str);
                    }
                }
            });
        }
    }

    /**
     * Receives CallPlus call events; onCallEnded and onRemoteUserStateChanged ignore ids that are
     * not bound to the RONG source.
     */
    private class CallEventListener implements IRCCallPlusEventListener {

        /**
         * For the followed call, logs the end reason, stops ringing, clears the current id,
         * notifications and keep-alive service, and schedules cleanup. The finally block acts only
         * if busySourceId has not changed during handling: with outgoing requests pending it keeps
         * the lease as pendingBusyId, otherwise it releases the lease for this call id.
         */
        public void onCallEnded(RCCallPlusSession callSession, RCCallPlusReason callReason) {
            IRCCallPlusEventListener.super.onCallEnded(callSession, callReason);
            synchronized (RongCallManager.this) {
                if (callSession != null && isCallIdValid(RongCallManager.this, callSession.getCallId())) {
                    long busyId = getBusySourceId(RongCallManager.this);
                    try {
                        pendingSession = null;
                        // Returns when another call is now followed; the finally block still runs.
                        if (isBusyCheck(callSession.getCallId(), "onRemoteUserStateChanged"))
                            return;
                        String name = callReason.name();
                        LogUtil.debug(TAG, "onCallEnded 原因reason.name() >>>> " + callReason.name());
                        if (TextUtils.equals(name, "MISSED"))
                            reportCallAction(RongCallManager.this, "missed");
                        else if (TextUtils.equals(name, "OTHER_CLIENT_LOGIN")) {
                            RCCallPlusClient.getInstance().hangup();
                            reportCallAction(RongCallManager.this, "other_client_login");
                        } else if (TextUtils.equals(GlobalParams.scoreFive, "0")) {
                            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_APP_REJECTBUTTON");
                            reportCallAction(RongCallManager.this, "rejected");
                        }
                        callAccepted = false;
                        ringer.stopRingtone();
                        currentCallId = null;
                        cancelNotifications();
                        stopKeepAliveService();
                        scheduleSpeakerReset(RongCallManager.this);
                        LogUtil.info(TAG, "onCallEnded session=" + JsonUtils.toJSONString(callSession) + ", reason=" + JsonUtils.toJSONString(callReason));
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    } finally {
                        if (getBusySourceId(RongCallManager.this) == busyId) {
                            // Pending outgoing calls reuse the lease, e.g. when
                            // prepareOutgoingCall raised the count to 1 and onStartCall has not
                            // yet run.
                            if (getPendingRequestCount(RongCallManager.this) > 0) {
                                setPendingBusyId(RongCallManager.this, busyId);
                            } else {
                                CallBusyManager.releaseByCallId(GlobalParams.CallBusySource.RONG, callSession.getCallId());
                                setBusySourceId(RongCallManager.this, -1);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Ignores the call while another call is followed, then binds the RONG lease to this call
         * id; if that is refused the call is hung up and logged as busy. In test environments the
         * session is shown at once, otherwise after the profile lookup.
         */
        public void onReceivedCall(RCCallPlusSession callSession, String str) {
            if (callSession != null && !TextUtils.isEmpty(callSession.getCallId())) {
                if (isBusyCheck(callSession.getCallId(), "onReceivedCall"))
                    return;
                if (resolveCallSource(RongCallManager.this, callSession.getCallId()) < 0) {
                    RCCallPlusClient.getInstance().hangup(callSession.getCallId());
                    reportBusyRejected(RongCallManager.this, callSession.getCallId());
                    return;
                }
                try {
                    // The second check reads currentCallId again after acquireBusySource;
                    // returning here leaves the lease bound to this call.
                    if (isBusyCheck(callSession.getCallId(), "onReceivedCall"))
                        return;
                    String callSessionJson = JsonUtils.toJSONString(callSession);
                    // Set before the call is shown so that isActiveCallId and the logs see this
                    // call.
                    currentCallId = callSession.getCallId();
                    LogUtil.info(TAG, "onReceivedCall callSessionJson=" + callSessionJson);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                if (GlobalParams.isTestEnv())
                    connectSession(RongCallManager.this, callSession);
                else
                    fetchUserInfoAndNotify(RongCallManager.this, callSession);
            }
        }

        public void onReceivedCallRecord(RCCallPlusCallRecord record) {
            IRCCallPlusEventListener.super.onReceivedCallRecord(record);
            LogUtil.info(TAG, "onReceivedCallRecord RCCallPlusCallRecord=" + JsonUtils.toJSONString(record));
        }

        public void onReceivedCallPlusSummaryMessage(Message message) {
            IRCCallPlusEventListener.super.onReceivedCallPlusSummaryMessage(message);
            LogUtil.info(TAG, "onReceivedCallPlusSummaryMessage");
        }

        /**
         * Maps the remote user's status to a string resource key and posts it with event 1000.
         * CALLING keeps voip_state_calling, ON_CALL also posts the answered event, ENDED, MISSED
         * and CANCELED schedule cleanup, ERROR clears the current id, and statuses not listed post
         * an empty key.
         */
        public void onRemoteUserStateChanged(String callId, String userId, RCCallPlusUserSessionStatus status, RCCallPlusReason reason) {
            IRCCallPlusEventListener.super.onRemoteUserStateChanged(callId, userId, status, reason);
            LogUtil.info(TAG, "onRemoteUserStateChanged, callId=" + callId + ", userId=" + userId + ", status=" + status.toString() + ", reason=" + reason.toString());
            if (isBusyCheck(callId, "onRemoteUserStateChanged"))
                return;
            if (!isCallIdValid(RongCallManager.this, callId))
                return;
            String str = "voip_state_calling";
            int eventType = EVENT_CALL_STATE_CHANGED;
            switch (status) {
                case CALLING:
                    break;
                case INVITED:
                    str = "voip_state_inviting_you_voice_call";
                    break;
                case CONNECTING:
                    str = "voip_state_connecting";
                    break;
                case ON_CALL:
                    notifyCallAnswered(RongCallManager.this);
                    break;
                case ENDED:
                case MISSED:
                    scheduleSpeakerReset(RongCallManager.this);
                    str = "voip_state_end";
                    break;
                case CANCELED:
                    // 0 marks the side that connected or received a push; any other value, such as
                    // the starting -1, uses the self-canceled text.
                    if (callInitiatorState == 0)
                        str = "voip_state_canceled";
                    else
                        str = "voip_state_canceled_self";
                    scheduleSpeakerReset(RongCallManager.this);
                    break;
                case DECLINED:
                    if (callInitiatorState == 0)
                        str = "voip_state_end";
                    else
                        str = "voip_state_refused_your_call_request";
                    break;
                case ERROR:
                    str = "coursedetail_course_rewind_connection_failed";
                    currentCallId = null;
                    break;
                default:
                    str = "";
                    break;
            }
            EventBus.getDefault().post(new TalkEvent(eventType, ResUtils.getString(str)));
        }

        public void onReceivedChangeMediaTypeRequest(String str, String str1, RCCallPlusMediaType rCCallPlusMediaType) {
            IRCCallPlusEventListener.super.onReceivedChangeMediaTypeRequest(str, str1, rCCallPlusMediaType);
            LogUtil.info(TAG, "onReceivedChangeMediaTypeRequest");
        }

        public void onReceivedChangeMediaTypeResult(String str, String str1, RCCallPlusMediaType rCCallPlusMediaType, RCCallPlusMediaTypeChangeResult rCCallPlusMediaTypeChangeResult) {
            IRCCallPlusEventListener.super.onReceivedChangeMediaTypeResult(str, str1, rCCallPlusMediaType, rCCallPlusMediaTypeChangeResult);
            LogUtil.info(TAG, "onReceivedChangeMediaTypeResult");
        }

        public void onRemoteCameraStateChanged(String str, String str1, boolean z) {
            IRCCallPlusEventListener.super.onRemoteCameraStateChanged(str, str1, z);
            LogUtil.info(TAG, "onRemoteCameraStateChanged");
        }

        public void onRemoteMicrophoneStateChanged(String str, String str1, boolean z) {
            IRCCallPlusEventListener.super.onRemoteMicrophoneStateChanged(str, str1, z);
            LogUtil.info(TAG, "onRemoteMicrophoneStateChanged");
        }

        private CallEventListener() {
        }
    }

    public boolean isOfflinePush() {
        return offlinePushState == 2;
    }

    /**
     * Replays a session stored while the app was in the background. handleSessionConnected checks
     * the lease again, so an ended call is dropped or hung up rather than shown; the session is
     * then cleared.
     */
    public void onResume() {
        try {
            LogUtil.info(TAG, "onResume mCallSession=" + JsonUtils.toJSONString(pendingSession));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        if (pendingSession == null)
            return;
        handleSessionConnected(pendingSession);
        pendingSession = null;
    }

    /**
     * 为即将发起的通话占用融云通话资源，占用失败时返回 false
     */
    public synchronized boolean prepareOutgoingCall() {
        // Reuses or acquires the RONG lease with no call id; a negative id means refusal, and then
        // no request is counted.
        long sourceId = acquireBusySource(null);
        if (sourceId < 0)
            return false;
        // Counted until onStartCall takes it off.
        pendingRequestCount++;
        // Reserves the lease for this outgoing call only when nothing is reserved yet and no RONG
        // call is followed; e.g. a first prepare with no call sets pendingBusyId to the lease id.
        if (pendingBusyId < 0 && !hasCallOf(currentCallId))
            pendingBusyId = sourceId;
        // Finishes any init or audio-route setup that a TENCENT lease deferred, so the call can
        // start.
        if (deferredInitPending) {
            initCallPlus();
        } else if (audioRouteInitPending) {
            RCCallPlusAudioRouteClient.getInstance().init(AppDeviceInfo.getAppContext());
            audioRouteInitPending = false;
        }
        return true;
    }

    /**
     * Results of local CallPlus actions; accept and hangup results are ignored for ids not bound
     * to RONG.
     */
    private class CallResultListener implements IRCCallPlusResultListener {

        public void onAccept(RCCallPlusCode rCCallPlusCode, String str) {
            IRCCallPlusResultListener.super.onAccept(rCCallPlusCode, str);
            if (!isCallIdValid(RongCallManager.this, str))
                return;
            LogUtil.info(TAG, "onAccept code=" + rCCallPlusCode + ", callId=" + str);
            callAccepted = true;
            ringer.stopRingtone();
        }

        public void onHangup(RCCallPlusCode rCCallPlusCode, String str) {
            IRCCallPlusResultListener.super.onHangup(rCCallPlusCode, str);
            if (!isCallIdValid(RongCallManager.this, str))
                return;
            String reson = ResUtils.getString("voip_state_end");
            EventBus.getDefault().post(new TalkEvent(1000, reson));
            scheduleSpeakerReset(RongCallManager.this);
            LogUtil.info(TAG, " onHangup code=" + rCCallPlusCode + ", callId=" + str);
            ringer.stopRingtone();
        }

        public void onReplyChangeMediaType(RCCallPlusCode rCCallPlusCode, String str, String str1, boolean z) {
            IRCCallPlusResultListener.super.onReplyChangeMediaType(rCCallPlusCode, str, str1, z);
            LogUtil.info(TAG, "onReplyChangeMediaType");
        }

        public void onRequestChangeMediaType(RCCallPlusCode rCCallPlusCode, String str, String str1, RCCallPlusMediaType rCCallPlusMediaType) {
            IRCCallPlusResultListener.super.onRequestChangeMediaType(rCCallPlusCode, str, str1, rCCallPlusMediaType);
            LogUtil.info(TAG, "onRequestChangeMediaType");
        }

        /**
         * Takes one pending request off the count. On failure, once no requests remain, it drops
         * the reservation and releases the lease unless a RONG call is followed. On success it
         * rebinds the reserved or current lease to the new call id and makes that call current; a
         * refused rebind hangs the call up. E.g. pendingBusyId 7 and count 1, then success with id
         * c: count 0, lease 7 rebound to c, busySourceId set to the returned id, pendingBusyId -1.
         */
        public void onStartCall(RCCallPlusCode rCCallPlusCode, String str, List<RCCallPlusUser> list) {
            IRCCallPlusResultListener.super.onStartCall(rCCallPlusCode, str, list);
            synchronized (RongCallManager.this) {
                long sourceId = (getPendingBusyId(RongCallManager.this) >= 0) ? getPendingBusyId(RongCallManager.this) : getBusySourceId(RongCallManager.this);
                if (getPendingRequestCount(RongCallManager.this) > 0)
                    setPendingRequestCount(RongCallManager.this, getPendingRequestCount(RongCallManager.this) - 1);
                if (rCCallPlusCode != RCCallPlusCode.SUCCESS) {
                    if (getPendingRequestCount(RongCallManager.this) == 0) {
                        setPendingBusyId(RongCallManager.this, -1);
                        if (!isCallIdValid(RongCallManager.this, currentCallId)) {
                            CallBusyManager.releaseLease(GlobalParams.CallBusySource.RONG, sourceId);
                            if (getBusySourceId(RongCallManager.this) == sourceId) {
                                setBusySourceId(RongCallManager.this, -1);
                            }
                        }
                    }
                    return;
                }
                long rebound = CallBusyManager.rebind(GlobalParams.CallBusySource.RONG, sourceId, str);
                if (rebound < 0) {
                    RCCallPlusClient.getInstance().hangup(str);
                    return;
                }
                setBusySourceId(RongCallManager.this, rebound);
                setPendingBusyId(RongCallManager.this, -1);
                currentCallId = str;
            }
            LogUtil.info(TAG, "onStartCall");
        }

        private CallResultListener() {
        }
    }

    /**
     * Registers RongCloud push callbacks; only preNotificationMessageArrived and onTokenReceived
     * change state.
     */
    public void registerPushListener() {
        RongPushClient.setPushEventListener(new PushEventListener() {
            @Override
            public void onTokenReportResult(PushType reportType, int code, PushType finalType, String message) {
            }

            @Override
            public void onTokenReportResult(PushType reportType, int code, PushType finalType, String message, String extra,
                    Map<String, String> map) {
                PushEventListener.super.onTokenReportResult(reportType, code, finalType, message, extra, map);
            }

            @Override
            public void onTokenReportResult(PushType reportType, int code, PushType finalType, String message, String extra) {
                PushEventListener.super.onTokenReportResult(reportType, code, finalType, message, extra);
            }

            @Override
            public boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
                LogUtil.info(TAG, "preNotificationMessageArrived notificationMessage=" + pushNotificationMessage.toString());
                // Marks the call as received through push (state 2, which then stays set) and as
                // the receiving side, then starts IM init without a context if it has not
                // registered yet.
                setPushStateStatic(STATE_ACTIVE);
                callInitiatorState = 0;
                if (!GlobalParams.isRegistered)
                    getInstance().init(null);
                return true;
            }

            @Override
            public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
            }

            @Override
            public void onGetTokenError(PushType errorType, long code, String message) {
                PushEventListener.super.onGetTokenError(errorType, code, message);
            }

            @Override
            public void onGetTokenServer(boolean z) {
                PushEventListener.super.onGetTokenServer(z);
            }

            @Override
            public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
                return false;
            }

            @Override
            public void onPreferPushType(List<PushType> list) {
                PushEventListener.super.onPreferPushType(list);
            }

            @Override
            public void onPushConfigInitFinish(PushConfig.Builder builder) {
                PushEventListener.super.onPushConfigInitFinish(builder);
            }

            @Override
            public void onStartRegister(List<PushType> list) {
                PushEventListener.super.onStartRegister(list);
            }

            @Override
            public List<TokenBean> onStartTokenReport(List<TokenBean> list) {
                return PushEventListener.super.onStartTokenReport(list);
            }

            @Override
            public void onThirdPartyPushState(PushType pushType, String str, long j) {
            }

            @Override
            public void onTokenReceived(PushType receivedType, String str) {
                // Kept until the IM connection succeeds, when onSuccess forwards it to
                // PushManager.
                RongCallManager.pushType = receivedType;
                pushToken = str;
            }
        });
    }

    /**
     * Starts TalkForegroundService as a foreground service; onCallEnded stops it through
     * stopKeepAliveService.
     */
    public void startKeepAliveService() {
        Intent intent = new Intent(AppDeviceInfo.getAppContext(), TalkForegroundService.class);
        AppDeviceInfo.getAppContext().startForegroundService(intent);
    }

    public void stopKeepAliveService() {
        Intent intent = new Intent(AppDeviceInfo.getAppContext(), TalkForegroundService.class);
        AppDeviceInfo.getAppContext().stopService(intent);
    }

    /**
     * Undoes init. Under the lock it clears deferred state and registration, force-releases the
     * RONG lease and resets the lease bookkeeping; it then detaches listeners, shuts down CallPlus
     * and logs out of IM. With isRegistered cleared, initRongYun can run again.
     */
    public void uninitialize() {
        synchronized (this) {
            resetPendingState();
            audioRouteInitPending = false;
            GlobalParams.isRegistered = false;
            CallBusyManager.forceRelease(GlobalParams.CallBusySource.RONG);
            busySourceId = -1;
            pendingBusyId = -1;
            pendingRequestCount = 0;
        }
        LogUtil.info(TAG, "unInit");
        // An empty id counts as no call for isBusyWithOtherCall and hasCallOf.
        currentCallId = "";
        RongPushClient.setPushEventListener(null);
        RCCallPlusClient.getInstance().setCallPlusEventListener(null);
        RCCallPlusClient.getInstance().unInit();
        RongCoreClient.getInstance().logout();
        appContext = null;
    }

    /**
     * Accepts currentCallId only after checkCallActive confirms it still owns the lease; otherwise
     * it returns false, and a stale bound call has already been hung up.
     */
    public boolean acceptCall() {
        if (!checkCallActive())
            return false;
        RCCallPlusClient.getInstance().accept(currentCallId);
        return true;
    }

}
