/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the engine. It holds the default camera and microphone
 * streams, joins one room at a time through RTCRoomBus as the user the IM client is connected as,
 * and hands every result to a single callback thread.
 */
package cn.rongcloud.rtc.engine;

import android.content.Context;
import android.media.AudioManager;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.RCRoomImpl;
import cn.rongcloud.rtc.center.RTCRoomBus;
import cn.rongcloud.rtc.center.stream.CameraOutputStreamImpl;
import cn.rongcloud.rtc.center.stream.MicOutputStreamImpl;
import cn.rongcloud.rtc.center.stream.VideoOutputStreamImpl;

import io.rong.imlib.RongCoreClient;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RTCEngineImpl extends RCRTCEngine {

    private static final RTCEngineImpl INSTANCE = new RTCEngineImpl();
    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RCRTCEngine-callback");
        thread.setDaemon(true);
        return thread;
    });

    private Context context;
    private RCRTCConfig config;
    private CameraOutputStreamImpl cameraStream;
    private MicOutputStreamImpl micStream;
    private VideoOutputStreamImpl screenShareStream;
    private volatile RCRoomImpl room;
    private volatile IRCRTCEngineEventListener eventListener;
    private volatile IRCRTCStatusReportListener statusReportListener;
    private volatile boolean speakerOn;

    public static RTCEngineImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the task on the engine's callback thread.
     */
    public static void post(Runnable task) {
        CALLBACKS.execute(task);
    }

    private static String currentUserId() {
        String userId = RongCoreClient.getInstance().getCurrentUserId();
        return userId == null ? "" : userId;
    }

    @Override
    public synchronized void init(Context context, RCRTCConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
        String userId = currentUserId();
        if (cameraStream == null) {
            cameraStream = new CameraOutputStreamImpl(userId);
            micStream = new MicOutputStreamImpl(userId);
            screenShareStream = new VideoOutputStreamImpl(userId, "screenshare", RCRTCStream.RCRTCType.SCREEN_SHARE, null, null);
        }
    }

    public synchronized boolean isInitialized() {
        return cameraStream != null;
    }

    @Override
    public synchronized void unInit() {
        RCRoomImpl joined = room;
        if (joined != null) {
            joined.exit();
            room = null;
        }
        cameraStream = null;
        micStream = null;
        screenShareStream = null;
        config = null;
    }

    @Override
    public void joinRoom(String roomId, RCRTCRoomConfig roomConfig, IRCRTCResultDataCallback<RCRTCRoom> callback) {
        RTCErrorCode error = null;
        RCRoomImpl joined = null;
        synchronized (this) {
            String userId = currentUserId();
            if (cameraStream == null) {
                error = RTCErrorCode.RongRTCCodeEngineNotInit;
            } else if (userId.isEmpty()) {
                error = RTCErrorCode.RongRTCCodeIMError;
            } else if (room != null && !room.getRoomId().equals(roomId)) {
                error = RTCErrorCode.RongRTCCodeIllegalState;
            } else if (room != null) {
                joined = room;
            } else {
                cameraStream.setUserId(userId);
                micStream.setUserId(userId);
                screenShareStream.setUserId(userId);
                joined = new RCRoomImpl(roomId, userId, roomConfig);
                joined.enter();
                room = joined;
            }
        }
        final RTCErrorCode failure = error;
        final RCRoomImpl result = joined;
        IRCRTCEngineEventListener listener = eventListener;
        post(() -> {
            if (failure != null) {
                if (callback != null) {
                    callback.onFailed(failure);
                }
                return;
            }
            if (listener != null) {
                listener.onConnectionStateChanged(RCRTCConnectionState.CONNECTED);
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void leaveRoom(IRCRTCResultCallback callback) {
        RCRoomImpl joined;
        synchronized (this) {
            joined = room;
            room = null;
        }
        if (joined != null) {
            joined.exit();
        }
        post(() -> {
            if (callback == null) {
                return;
            }
            if (joined == null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
            } else {
                callback.onSuccess();
            }
        });
    }

    @Override
    public RCRTCRoom getRoom() {
        return room;
    }

    @Override
    public void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback) {
        List<String> rooms = RTCRoomBus.roomsOf(currentUserId());
        RCRTCJoinedRoomInfo[] infos = new RCRTCJoinedRoomInfo[rooms.size()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new RCRTCJoinedRoomInfo(io.rong.imlib.common.DeviceUtils.getDeviceId(context), rooms.get(i), 0L);
        }
        if (callback != null) {
            post(() -> callback.onSuccess(infos));
        }
    }

    @Override
    public void registerEventListener(IRCRTCEngineEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void unregisterEventListener() {
        this.eventListener = null;
    }

    @Override
    public void registerStatusReportListener(IRCRTCStatusReportListener listener) {
        this.statusReportListener = listener;
    }

    @Override
    public void unregisterStatusReportListener() {
        this.statusReportListener = null;
    }

    @Override
    public synchronized RCRTCCameraOutputStream getDefaultVideoStream() {
        return cameraStream;
    }

    @Override
    public synchronized RCRTCMicOutputStream getDefaultAudioStream() {
        return micStream;
    }

    @Override
    public synchronized RCRTCScreenShareOutputStream getScreenShareVideoStream() {
        return screenShareStream;
    }

    @Override
    public RCRTCVideoOutputStream createVideoStream(String tag, RCRTCVideoStreamConfig config) {
        return new VideoOutputStreamImpl(currentUserId(), tag, RCRTCStream.RCRTCType.CUSTOM, config, null);
    }

    @Override
    public RCRTCFileVideoOutputStream createFileVideoOutputStream(String path, boolean replace, boolean playback,
            String tag, RCRTCVideoStreamConfig config) {
        return new VideoOutputStreamImpl(currentUserId(), tag, RCRTCStream.RCRTCType.FILE, config, path);
    }

    /**
     * Only the system speakerphone flag is switched and remembered; no audio route of an ongoing
     * call is changed, since no audio flows in this stub.
     */
    @Override
    public void enableSpeaker(boolean enable) {
        speakerOn = enable;
        Context app = context;
        if (app != null) {
            AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(enable);
            }
        }
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerOn;
    }

    /**
     * There is no media server to reach; the callback, if any, hears success.
     */
    public void preconnectMediaServer(IRCRTCResultCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }
}
