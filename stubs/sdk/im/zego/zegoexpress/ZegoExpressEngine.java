// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress), which no registry serves: the members
// that ZEGORTCController calls.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One engine per process, as in the SDK. No media server is reached: room login succeeds for an
 * engine created with an app id and sign, streams that nobody publishes stay requested, and the
 * events are delivered on the main thread.
 */
public final class ZegoExpressEngine {

    /** Error code for a login with no app id or sign (the SDK's "app id / sign invalid"). */
    public static final int ERROR_APP_INVALID = 1001005;

    private static ZegoExpressEngine engine;

    private final ZegoEngineProfile profile;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoEventHandler eventHandler;
    private ZegoAudioDeviceMode audioDeviceMode = ZegoAudioDeviceMode.GENERAL;
    private String roomID;
    private ZegoUser user;
    private String publishingStream;
    private boolean previewing;
    private int soundLevelInterval;
    private final Set<String> playing = new LinkedHashSet<>();

    private ZegoExpressEngine(ZegoEngineProfile profile) {
        this.profile = profile;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(profile);
        }
        engine.eventHandler = eventHandler;
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine e;
        synchronized (ZegoExpressEngine.class) {
            e = engine;
            engine = null;
        }
        if (e != null) {
            e.playing.clear();
            e.publishingStream = null;
            e.roomID = null;
            e.eventHandler = null;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
        }
    }

    public void setEventHandler(IZegoEventHandler handler) {
        this.eventHandler = handler;
    }

    public void setAudioDeviceMode(ZegoAudioDeviceMode mode) {
        this.audioDeviceMode = mode;
    }

    public ZegoAudioDeviceMode getAudioDeviceMode() {
        return audioDeviceMode;
    }

    /**
     * The interval is only stored and no sound level event is ever delivered, whereas the SDK
     * reports sound levels at that interval once monitoring starts.
     */
    public void startSoundLevelMonitor(int millisecond) {
        this.soundLevelInterval = millisecond;
    }

    /**
     * The room config, token included, is ignored and no server is asked, unlike the SDK. An empty
     * room id or a null user also fails with ERROR_APP_INVALID.
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        final boolean valid = profile.appID != 0 && profile.appSign != null && !profile.appSign.isEmpty()
                && roomID != null && !roomID.isEmpty() && user != null;
        post(() -> {
            IZegoEventHandler h = eventHandler;
            if (h != null) {
                h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, new JSONObject());
            }
            int code = valid ? 0 : ERROR_APP_INVALID;
            if (valid) {
                this.roomID = roomID;
                this.user = user;
            }
            if (h != null) {
                h.onRoomStateChanged(roomID, valid ? ZegoRoomStateChangedReason.LOGINED : ZegoRoomStateChangedReason.LOGIN_FAILED,
                        code, new JSONObject());
            }
            if (callback != null) {
                callback.onRoomLoginResult(code, new JSONObject());
            }
        });
    }

    public void logoutRoom() {
        final String room = roomID;
        if (room == null) {
            return;
        }
        roomID = null;
        user = null;
        post(() -> {
            IZegoEventHandler h = eventHandler;
            if (h != null) {
                h.onRoomStateChanged(room, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject());
            }
        });
    }

    /** Nobody else publishes in this stand-in: the player waits in PLAY_REQUESTING. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        // The canvas is ignored, so nothing is drawn into its view, unlike the SDK, which renders
        // the played stream there.
        if (streamID == null || !playing.add(streamID)) {
            return;
        }
        post(() -> {
            IZegoEventHandler h = eventHandler;
            if (h != null) {
                h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject());
            }
        });
    }

    public void stopPlayingStream(String streamID) {
        if (streamID == null || !playing.remove(streamID)) {
            return;
        }
        post(() -> {
            IZegoEventHandler h = eventHandler;
            if (h != null) {
                h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject());
            }
        });
    }

    public void stopPublishingStream() {
        final String stream = publishingStream;
        if (stream == null) {
            return;
        }
        publishingStream = null;
        post(() -> {
            IZegoEventHandler h = eventHandler;
            if (h != null) {
                h.onPublisherStateUpdate(stream, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject());
            }
        });
    }

    public void stopPreview() {
        // Only the flag is cleared here; the SDK stops its local camera preview.
        previewing = false;
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
