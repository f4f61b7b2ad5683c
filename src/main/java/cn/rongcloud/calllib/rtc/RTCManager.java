/*
 * Wraps the real-time engine singleton for the calling layer, turning engine callbacks and error
 * codes into the call library's own callback and error types. Room joining and leaving go through
 * this class, which also caches the room id, room type and a joined flag so later checks can work
 * without asking the engine. Room, publishing and subscribing operations first look up the
 * engine's current room or local user and fail with CALL_NOT_ESTABLISHED when it is absent. Camera
 * and microphone operations act on the engine's default streams and fail with CALL_NOT_INIT when a
 * stream is absent. init must run before other calls, and joinRoom before any room-bound
 * operation.
 */
package cn.rongcloud.calllib.rtc;

import android.content.Context;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.RCRTCBaseRoom;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.RCRoomImpl;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.engine.RTCEngineImpl;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton reached only through getInstance; the private constructor stops other
 * instances.
 */
public class RTCManager {

    /**
     * Volatile so a flag set on one thread is seen by another; set by joinRoom before the engine
     * replies and cleared only by leaveRoom, so it records a join attempt rather than a confirmed
     * join.
     */
    private volatile boolean joinRoomFlag = false;
    /**
     * Set in joinRoom and cleared in leaveRoom, so getRoomId returns null before any join and
     * after a leave.
     */
    private String roomId;
    /**
     * Taken from the room config in joinRoom; leaveRoom does not clear it, so getRoomType keeps
     * returning the last joined type after leaving.
     */
    private RCRTCRoomType roomType;
    /**
     * Defaults to true, so preconnectMediaServer acts until setHttpPreConnectEnabled(false) is
     * called.
     */
    private boolean mIsHttpPreConnectEnabled = true;

    private RTCManager() {
    }

    /**
     * Holder is initialized by the JVM once, on first access, so even concurrent first calls
     * receive the same instance.
     */
    public static RTCManager getInstance() {
        return Holder.proxy;
    }

    /**
     * The IM manager is initialized before the engine, and both receive the same context.
     */
    public void init(Context context, RCRTCConfig config) {
        // With no config given, a default one is built with auto reconnect turned off; a
        // caller-supplied config is passed through untouched.
        if (config == null) {
            config = RCRTCConfig.Builder
                    .create()
                    .enableAutoReconnect(false)
                    .build();
        }
        IMManager.getInstance().init(context);
        RCRTCEngine.getInstance().init(context, config);
    }

    public void unInit() {
        RCRTCEngine.getInstance().unInit();
    }

    /**
     * roomConfig must not be null, since its room type is read before the engine is called.
     */
    public void joinRoom(final String roomId,
            RCRTCRoomConfig roomConfig,
            final IRCCallResultDataCallback<RCRTCRoom> callback) {
        // The flag, id and type are recorded before the asynchronous join, so isJoinRoom and
        // needLeaveRoom see the attempt at once, even if the engine later reports failure.
        joinRoomFlag = true;
        this.roomId = roomId;
        roomType = roomConfig.getRoomType();
        // The engine result is relayed as is on success; on failure the numeric engine code is
        // mapped to the call library's error enum through its value.
        RCRTCEngine.getInstance().joinRoom(roomId, roomConfig, new IRCRTCResultDataCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(final RCRTCRoom data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(final RTCErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    public boolean isJoinRoom() {
        return this.joinRoomFlag;
    }

    /**
     * State is cleared before the engine call and whatever its outcome, so isJoinRoom is false and
     * getRoomId is null even if leaving fails.
     */
    public void leaveRoom(final IRCCallResultCallback callback) {
        joinRoomFlag = false;
        roomId = null;
        RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(final RTCErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Muting is applied to the local room object and reported as success right away, with no
     * engine round trip.
     */
    public void muteAllRemoteAudio(boolean mute, IRCCallResultCallback callback) {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        // With no current room, the problem is logged through the report utility and the caller
        // gets CALL_NOT_ESTABLISHED.
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "muteAllRemoteAudio(). RCRTCRoom is empty");
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return;
        }
        room.muteAllRemoteAudio(mute);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void registerEventListener(IRCRTCEngineEventListener listener) {
        RCRTCEngine.getInstance().registerEventListener(listener);
    }

    public void unregisterEventListener() {
        RCRTCEngine.getInstance().unregisterEventListener();
    }

    public void registerStatusReportListener(IRCRTCStatusReportListener statusReportListener) {
        RCRTCEngine.getInstance().registerStatusReportListener(statusReportListener);
    }

    public void unregisterStatusReportListener() {
        RCRTCEngine.getInstance().unregisterStatusReportListener();
    }

    /**
     * Unlike unregisterRoomListener, this dereferences the engine's room directly, so it expects a
     * room to exist already, for example after joinRoom succeeds.
     */
    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        RCRTCEngine.getInstance().getRoom().registerRoomListener(listener);
    }

    /**
     * Returns quietly when there is no room, so it can be called during teardown without a joined
     * room.
     */
    public void unregisterRoomListener() {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            return;
        }
        room.unregisterRoomListener();
    }

    /**
     * Fetches the given attribute keys from the current room and passes the resulting map through;
     * with no room it fails with CALL_NOT_ESTABLISHED and never contacts the engine.
     */
    public void getRoomAttributes(List<String> attributeKeys, final IRCCallResultDataCallback<Map<String, String>> callback) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return;
        }
        room.getRoomAttributes(attributeKeys, new IRCRTCResultDataCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Writes one key/value attribute on the current room; the message content is handed to the
     * engine together with the write.
     */
    public void setRoomAttribute(String k, String v, MessageContent msg, final IRCCallResultCallback callback) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return;
        }
        room.setRoomAttribute(k, v, msg, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(final RTCErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Removes the listed attribute keys from the current room, handing the message content to the
     * engine along with the removal; the callback contract matches setRoomAttribute.
     */
    public void deleteRoomAttributes(List<String> keys, MessageContent msg, final IRCCallResultCallback callback) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return;
        }
        room.deleteRoomAttributes(keys, msg, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(final RTCErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Shared guard for local-user operations: it returns the room's local user, or reports
     * CALL_NOT_ESTABLISHED to the callback and returns null. Callers must stop on null and must
     * not notify the callback again. A null callback is allowed, in which case only the report is
     * written.
     */
    private RCRTCLocalUser checkRtcEnv(IRCCallResultCallback callBack) {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callBack != null) {
                callBack.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return null;
        }
        // A room can exist without a local user, so this second check is separate and is logged
        // with its own message.
        if (room.getLocalUser() == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            if (callBack != null) {
                callBack.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return null;
        }
        RCRTCLocalUser localUser = room.getLocalUser();
        return localUser;
    }

    public void publishStreams(List<? extends RCRTCOutputStream> streams, final IRCCallResultCallback callBack) {
        RCRTCLocalUser localUser = checkRtcEnv(callBack);
        if (localUser == null) {
            // checkRtcEnv has already reported the failure to the callback
            return;
        }
        localUser.publishStreams(streams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(final RTCErrorCode errorCode) {
                if (callBack != null) {
                    callBack.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Follows the same guard-then-relay pattern as publishStreams; the engine's failure and
     * success are each forwarded once.
     */
    public void unpublishStreams(List<RCRTCOutputStream> streams, final IRCCallResultCallback callback) {
        RCRTCLocalUser localUser = checkRtcEnv(callback);
        if (localUser == null) {
            return;
        }
        localUser.unpublishStreams(streams, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Single-stream form of unpublishStreams, with the same guard and error mapping.
     */
    public void unPublishStream(RCRTCOutputStream stream, final IRCCallResultCallback callback) {
        RCRTCLocalUser localUser = checkRtcEnv(callback);
        if (localUser == null) {
            return;
        }
        localUser.unpublishStream(stream, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(final RTCErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * No environment check and no error mapping: the caller supplies the local user and receives
     * the engine's own callback and error codes directly.
     */
    public void subscribeStreams(RCRTCLocalUser localUser, List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        localUser.subscribeStreams(streams, callback);
    }

    /**
     * Subscribes and unsubscribes in one engine call on the caller-supplied local user, skipping
     * checkRtcEnv; only the error codes are mapped.
     */
    public void subscribeAndUnsubscribeStreams(RCRTCLocalUser localUser, List<? extends RCRTCInputStream> subscribeStreams, List<? extends RCRTCInputStream> unsubscribeStreams,
            IRCCallResultCallback callBack) {
        localUser.subscribeAndUnsubscribeStreams(subscribeStreams, unsubscribeStreams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callBack != null) {
                    callBack.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Guarded like the publish methods, so it fails with CALL_NOT_ESTABLISHED when there is no
     * room or local user.
     */
    public void unsubscribeStreams(final List<? extends RCRTCInputStream> streams, final IRCCallResultCallback callBack) {
        RCRTCLocalUser localUser = checkRtcEnv(callBack);
        if (localUser == null) {
            return;
        }
        localUser.unsubscribeStreams(streams, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callBack != null) {
                    callBack.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * Passes the engine callback straight through, so results and errors keep the engine's own
     * types.
     */
    public void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callBack) {
        RCRTCEngine.getInstance().queryJoinedRoom(callBack);
    }

    @Deprecated
    public RCRTCRoom getRoom() {
        return RCRTCEngine.getInstance().getRoom();
    }


    public void enableSpeaker(boolean enable) {
        RCRTCEngine.getInstance().enableSpeaker(enable);
    }

    /**
     * Camera setters read the engine's default camera stream; when it is absent they report
     * CALL_NOT_INIT, otherwise they apply the value and report success at once.
     */
    public void setCameraDisplayOrientation(int cameraDisplayOrientation, IRCCallResultCallback callback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        cameraOutputStream.setCameraDisplayOrientation(cameraDisplayOrientation);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setHttpPreConnectEnabled(boolean enable) {
        // The change is recorded through the report utility before the stored value is updated.
        CallReportUtil.appRes("(CallPlus)setHttpPreConnectEnabled", "enable", enable);
        this.mIsHttpPreConnectEnabled = enable;
    }

    /**
     * Only acts while the preconnect flag is true. It casts the engine singleton to its
     * implementation class to reach preconnectMediaServer and passes a null callback, so the
     * outcome is not observed here.
     */
    public void preconnectMediaServer() {
        if (mIsHttpPreConnectEnabled) {
            ((RTCEngineImpl) RCRTCEngine.getInstance()).preconnectMediaServer(null);
        }
    }

    public boolean isSpeakerphoneEnabled() {
        // Reads the speaker state from the engine implementation class through a cast, since the
        // state is read from there and not from the engine API.
        return ((RTCEngineImpl) RCRTCEngine.getInstance()).isSpeakerphoneEnabled();
    }

    /**
     * get joined room type
     */
    public RCRTCRoomType getRoomType() {
        return roomType;
    }

    /**
     * get current do calling room Id
     *
     * @return roomId
     */
    public String getRoomId() {
        return roomId;

    }

    /**
     * Asks the engine's current room and not the cached fields. No room gives false; a room whose
     * config has a type other than CALL gives false and logs that type; a CALL room, or a room
     * with no config, gives true. The room is cast to its implementation class to read the config.
     */
    public boolean needReleaseRTCEngine() {
        if (RTCManager.getInstance().getRoom() == null) {
            return false;
        }
        RCRTCRoomConfig roomConfig = ((RCRoomImpl) RTCManager.getInstance().getRoom()).getRoomConfig();
        if (roomConfig != null && roomConfig.getRoomType() != RCRTCRoomType.CALL) {
            CallReportUtil.libStatus("CallProcessLog", "roomType", roomConfig.getRoomType().name());
            return false;
        }
        return true;
    }

    /**
     * Uses the cached state from joinRoom and leaveRoom instead of the engine. For example, after
     * joinRoom with a CALL config and no leave, it returns true; after a join of another room type
     * it logs that type and returns false; a null cached type with the flag set also returns true.
     */
    public boolean needLeaveRoom() {
        if (!joinRoomFlag) {
            return false;
        }
        if (roomType != null && roomType != RCRTCRoomType.CALL) {
            CallReportUtil.libStatus("CallProcessLog", "roomType", roomType);
            return false;
        }
        return true;
    }


    /**
     * Starts the default camera and relays the engine's Boolean result; CALL_NOT_INIT is reported
     * when there is no default camera stream.
     */
    public void startCamera(final IRCCallResultDataCallback<Boolean> callback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        cameraOutputStream.startCamera(new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Overload that picks the camera id and mirroring. Its failure path uses the two-argument
     * onFailed with false, unlike the no-argument overload.
     */
    public void startCamera(final int cameraId, final boolean isMirror, final IRCCallResultDataCallback<Boolean> callback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        cameraOutputStream.startCamera(cameraId, isMirror, new IRCRTCResultDataCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (callback != null) {
                    callback.onFailed(false, CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }
        });
    }


    /**
     * Stops the default camera; an absent stream gives CALL_NOT_INIT, and engine errors are mapped
     * through their numeric value.
     */
    public void stopCamera(final IRCCallResultCallback cameraCallback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (cameraCallback != null) {
                cameraCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        cameraOutputStream.stopCamera(new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (cameraCallback != null) {
                    cameraCallback.onSuccess();
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (cameraCallback != null) {
                    cameraCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }


    /**
     * The caller's switch handler goes directly to the stream. With no camera stream, the handler
     * gets the reason text of CALL_NOT_INIT as its error string.
     */
    public void switchCamera(int id, boolean isMirror, CameraVideoCapturer.CameraSwitchHandler callback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (callback != null) {
                callback.onCameraSwitchError(CallErrorCode.CALL_NOT_INIT.getReason());
            }
            return;
        }
        cameraOutputStream.switchCamera(id, isMirror, callback);
    }


    public void switchCamera(final IRCCallResultDataCallback<Boolean> callback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        // The switch handler reports errors as strings, so the string is turned back into a call
        // error through getCallError instead of a numeric mapping.
        cameraOutputStream.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean b) {
                if (callback != null) {
                    callback.onSuccess(b);
                }
            }

            @Override
            public void onCameraSwitchError(String s) {
                if (callback != null) {
                    callback.onFailed(CallErrorCode.getCallError(s));
                }
            }
        });
    }


    /**
     * Returns null, after logging the user id and media id, when there is no room or the user is
     * not a remote user in it; otherwise the remote user's stream matching the id and media type
     * is returned.
     */
    public RCRTCInputStream getStream(String userId, String mediaId, RCRTCMediaType type) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + ", tag : " + mediaId + " , room is empty");
            return null;
        }
        RCRTCRemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + ", tag : " + mediaId + " , remoteUser is empty");
            return null;
        }
        return remoteUser.getStream(mediaId, type);
    }

    /**
     * get remote user published streams
     *
     * @param userId remote userId
     * @return List<RCRTCInputStream> streams
     */
    public List<RCRTCInputStream> getStreams(String userId) {
        // With no room or no such remote user, a new empty list is returned instead of null.
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + " , room is empty");
            return new ArrayList<>();
        }
        RCRTCRemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + " , remoteUser is empty");
            return new ArrayList<>();
        }
        List<RCRTCInputStream> streams = remoteUser.getStreams();
        // A null list from the remote user is returned unchanged, so this method can return null
        // here, though it returns an empty list in the two cases above.
        if (streams == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + " , streams is empty");
            return streams;
        }
        // Builds a debug line of streamId_MEDIATYPE entries; for two streams a and b carrying
        // audio and video it reads "[ a_AUDIO , b_VIDEO ,  ]", with the trailing separator kept.
        StringBuilder getStreams = new StringBuilder();
        getStreams.append("[ ");
        for (RCRTCStream stream :
                streams) {
            getStreams.append(stream.getStreamId()).append("_").append(stream.getMediaType().name()).append(" , ");
        }
        getStreams.append(" ]");
        RLog.d("CallGetUserStream", "userId : " + userId + " , size : " + streams.size() + " , getStreams : " + getStreams.toString());
        return streams;
    }

    /**
     * get local published stream
     *
     * @return List<RCRTCOutputStream> streams
     */
    public List<RCRTCOutputStream> getStreams() {
        // Passes a null callback to the guard, so a missing room or local user is only reported
        // and the caller gets an immutable empty list.
        RCRTCLocalUser localUser = checkRtcEnv(null);
        if (localUser == null) {
            return Collections.emptyList();
        }
        List<RCRTCOutputStream> streams = localUser.getStreams();
        return streams;
    }

    /**
     * Turns the enable flag into the stream's disable flag, so enable=true calls
     * setMicrophoneDisable(false). Success always carries true. A missing default audio stream
     * reports CANCEL_OPERATOR through the two-argument onFailed.
     */
    public void enableMicrophone(final boolean mEnable, final IRCRTCResultDataCallback<Boolean> callback) {
        RCRTCMicOutputStream microphoneOutputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (microphoneOutputStream == null) {
            if (callback != null) {
                callback.onFailed(false, RTCErrorCode.CANCEL_OPERATOR);
            }
            return;
        }
        microphoneOutputStream.setMicrophoneDisable(!mEnable);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * Returns 0 when there is no default audio stream, which callers cannot tell apart from a real
     * zero volume.
     */
    public int getRecordingVolume() {
        RCRTCMicOutputStream microphoneOutputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (microphoneOutputStream != null) {
            return microphoneOutputStream.getRecordingVolume();
        }
        return 0;
    }

    /**
     * This and the following state queries return false when the matching default stream is
     * absent, so false also means no stream is present.
     */
    public boolean isEncoderMirror() {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream != null) {
            return cameraOutputStream.isEncoderMirror();
        }
        return false;
    }

    public boolean isFrontCamera() {

        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream != null) {
            return cameraOutputStream.isFrontCamera();
        }
        return false;
    }

    public boolean isMicrophoneDisable() {
        RCRTCMicOutputStream microphoneOutputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (microphoneOutputStream != null) {
            return microphoneOutputStream.isMicrophoneDisable();
        }
        return false;
    }

    public boolean isPreviewMirror() {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream != null) {
            return cameraOutputStream.isPreviewMirror();
        }
        return false;
    }

    /**
     * These accessors and factories hand the engine's objects straight back, with no null check or
     * state tracking here.
     */
    public RCRTCMicOutputStream getDefaultAudioStream() {
        return RCRTCEngine.getInstance().getDefaultAudioStream();
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return RCRTCEngine.getInstance().getDefaultVideoStream();
    }

    public RCRTCScreenShareOutputStream getScreenShareVideoStream() {
        return RCRTCEngine.getInstance().getScreenShareVideoStream();
    }

    public RCRTCFileVideoOutputStream createFileVideoOutputStream(String path, boolean replace,
            boolean playback, String tag,
            RCRTCVideoStreamConfig videoConfig) {
        return RCRTCEngine.getInstance().createFileVideoOutputStream(path, replace, playback, tag, videoConfig);
    }

    public RCRTCVideoOutputStream createVideoOutputStream(String tag, RCRTCVideoStreamConfig videoConfig) {
        return RCRTCEngine.getInstance().createVideoStream(tag, videoConfig);
    }

    /**
     * Microphone setters mirror the camera setters: CALL_NOT_INIT when the default audio stream is
     * absent, otherwise the value is applied and success is reported at once.
     */
    public void adjustRecordingVolume(int volume, IRCCallResultCallback callback) {
        RCRTCMicOutputStream microphoneOutputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (microphoneOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        microphoneOutputStream.adjustRecordingVolume(volume);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setAudioConfig(RCRTCAudioStreamConfig config, IRCCallResultCallback callback) {
        RCRTCMicOutputStream microphoneOutputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (microphoneOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        microphoneOutputStream.setAudioConfig(config);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setEncoderMirror(boolean isEncodeMirror, IRCCallResultCallback callback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        cameraOutputStream.setEncoderMirror(isEncodeMirror);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setFrameOrientation(int rotation, IRCCallResultCallback callback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        cameraOutputStream.setFrameOrientation(rotation);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setMicrophoneDisable(boolean disable, IRCCallResultCallback callback) {
        RCRTCMicOutputStream microphoneOutputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (microphoneOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        microphoneOutputStream.setMicrophoneDisable(disable);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setPreviewMirror(boolean isPreviewMirror, IRCCallResultCallback callback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        cameraOutputStream.setPreviewMirror(isPreviewMirror);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The tiny stream is switched on or off only if the stream accepts the config, and the return
     * value says whether it was accepted. For example, a rejected config returns false and leaves
     * the tiny stream switch unchanged. With no camera stream it returns false without touching
     * anything.
     */
    public boolean setTinyVideoConfig(boolean isEnableTinyStream, RCRTCVideoStreamConfig tinyConfig) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream != null) {
            boolean setTinyVideoConfig = cameraOutputStream.setTinyVideoConfig(tinyConfig);
            if (setTinyVideoConfig) {
                cameraOutputStream.enableTinyStream(isEnableTinyStream);
            }
            return setTinyVideoConfig;
        }
        return false;
    }

    /**
     * Returns null when there is no default camera stream.
     */
    public RCRTCVideoStreamConfig getVideoConfig() {
        RCRTCVideoOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream != null) {
            return cameraOutputStream.getVideoConfig();
        }
        return null;
    }

    /**
     * Applies the config to the default camera stream and reports success at once; it reports
     * CALL_NOT_INIT when that stream is absent.
     */
    public void setVideoConfig(RCRTCVideoStreamConfig config, IRCCallResultCallback callback) {
        RCRTCCameraOutputStream cameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (cameraOutputStream == null) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        cameraOutputStream.setVideoConfig(config);
        if (callback != null) {
            callback.onSuccess();
        }
    }


    /**
     * The nested holder class keeps the singleton from being created until getInstance first
     * touches it.
     */
    private static class Holder {

        static RTCManager proxy = new RTCManager();
    }
}
