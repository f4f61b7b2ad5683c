/*
 * Wraps one BlitzEngine behind a process-wide singleton that queues most engine calls onto one
 * lazily started HandlerThread, so they run one at a time in posting order. SDK results come back
 * as SdkProxyEvent objects over the default EventBus. onSdkProxyEvent handles them on the main
 * thread, updates the login and session bits, and fans each event out to the registered listeners.
 * login must run first: it registers for those events, keeps the context used to build preview
 * views, and starts engine init. Until an ENTER_SESSION code of 1 sets the session bit, mic, mute,
 * audio-band and camera-state calls do nothing; release unregisters and resets the shared state.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.gardenor.basiclib.bean.EnginSpeedBean;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.WeakElementSet;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.logs.AppLogParams;
import com.gardenor.blitz.EnginePlayfileEndEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * blitz sdk 的统一包装。<br/>
 * 对 sdk 的调用都会投递到后台线程中执行，调用方不需要自己切换线程。
 */
public final class BlitzSdkWrapper {
    private static final String TAG = "ClassSdkWrapper";
    /**
     * Holder idiom: the JVM initializes this nested class, and with it the single instance, once,
     * on the first call to get(), so every caller receives the same object.
     */
    private static class SingletonHolder {
        private static final BlitzSdkWrapper INSTANCE = new BlitzSdkWrapper();

        static BlitzSdkWrapper get() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static BlitzSdkWrapper getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Fixed version string, sent with the switch and entered log reports.
     */
    public static String getVersion() {
        return "1.0.3.2";
    }

    /**
     * These are bit values, not exclusive states: STATE_ON (bit 0) is the logged-in bit read by
     * isLoggedIn2, and STATE_ERROR (bit 1) is the in-session bit read by isInSession; both can be
     * set at once.
     */
    private static final int STATE_OFF = 0;
    private static final int STATE_ON = 1;
    private static final int STATE_ERROR = 2;

    /**
     * Created once in the constructor as a BlitzSdkProxy; every engine call of this class goes
     * through it.
     */
    private BlitzEngine engine;
    /**
     * Created on the first postToWorker call and kept afterwards; release does not stop it, so
     * later calls reuse the same thread.
     */
    private HandlerThread workThread;
    private Handler workHandler;
    /**
     * Weakly held caller context from login, used only by startRender to build preview views;
     * release clears it.
     */
    private WeakReference<Context> contextRef;
    /**
     * Combined bit flags, for example: starting at 0, a successful login gives 0|1 = 1, entering a
     * session gives 1|2 = 3, and a later failed login result gives 3 & ~1 = 2.
     */
    private int stateFlags = STATE_OFF;
    /**
     * Render views cached by uid for startRender and stopRender; a TreeMap with natural ordering,
     * so a null uid throws NullPointerException.
     */
    private TreeMap<String, View> views = new TreeMap<String, View>();
    /**
     * Last camera state accepted by setCameraOpen, which lets it skip repeated requests.
     */
    private boolean cameraOpen;
    /**
     * Listeners notified by onSdkProxyEvent and managed through addListener and removeListener;
     * release leaves them registered.
     */
    private WeakElementSet<BlitzEventListener> callbacks = new WeakElementSet<BlitzEventListener>();
    //播放文件结束的回调
    private PlayEndListener playEndListener;

    /**
     * Uids reported as linked by CHANNEL_LINK events, in arrival order and without duplicates;
     * getLinkedUsers hands out this same list.
     */
    private List<String> linkedUsers = new ArrayList<String>();

    private BlitzSdkWrapper() {
        engine = new BlitzSdkProxy();
    }

    /**
     * Sets or clears only bit 0 and leaves the session bit unchanged.
     */
    private void setLoggedIn(boolean whether) {
        if (whether) {
            stateFlags |= STATE_ON;
        } else {
            stateFlags &= ~STATE_ON;
        }
    }

    /**
     * Sets or clears only bit 1 (value 2) and leaves the logged-in bit unchanged.
     */
    private void setInSession(boolean whether) {
        if (whether) {
            stateFlags |= STATE_ERROR;
        } else {
            stateFlags &= ~STATE_ERROR;
        }
    }

    /**
     * Every task posted here runs on one thread, one at a time, in posting order. For example, a
     * leaveSession posted after closeMic runs after it.
     */
    private void postToWorker(Runnable what) {
        if (workThread == null) {
            workThread = new HandlerThread("blitz-thread");
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
        workHandler.post(what);
    }

    /**
     * Logs the current camera and audio permission results read from the application context;
     * called at login and before mic and camera starts.
     */
    private void logPermissionState() {
        Context ctx = AppDeviceInfo.getAppContext();
        AppLogger.logClass(String.format("PermissionChecker camera : %s " +
                "record : %s", PermissionUtils.hasCameraPermission(ctx), PermissionUtils.hasAudioPermission(ctx)));
    }

    /**
     * The session check inside disableMicEngine runs on the worker when the task executes, not at
     * call time.
     */
    public void closeMic() {
        postToWorker(this::disableMicEngine);
        AppLogger.logClass("blitz8关闭Mic");
    }

    private void disableMicEngine() {
        if (!isInSession()) {
            return;
        }

        engine.enablePublish(false);
    }

    /**
     * Worker-side counterpart of disableMicEngine; it enables publishing only while the session
     * bit is set.
     */
    private void setMicOn() {
        if (!isInSession()) {
            return;
        }
        engine.enablePublish(true);
    }

    /**
     * Like closeMic, whether anything happens depends on the session bit at the moment the worker
     * runs the task.
     */
    public void openMic() {
        postToWorker(() -> setMicOn());
        logPermissionState();
        AppLogger.logClass("blitz8开启Mic openMic");
    }

    /**
     * 退出 sdk 并重置所有状态。
     */
    public void release() {
        // Only the SDK shutdown runs on the worker; the resets below happen at once on the calling
        // thread, without waiting for that task.
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(
                        " ---------------- submit 子线程执行 blitz sdk 退出 start ----------------");
                engine.stopAllMedia();
                AppLogger.logClass(
                        " ---------------- submit 子线程执行 blitz sdk 退出 end ----------------");
            }
        });
        // Unregistering stops further SdkProxyEvent delivery, so the login and session bits are
        // not set again until login registers once more.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        cameraOpen = false;
        // Clears both bits at once, so isLoggedIn2 and isInSession both turn false and a new login
        // is no longer rejected.
        stateFlags = STATE_OFF;
        views.clear();
        // Clears the weak reference as well as dropping it, so startRender cannot create preview
        // views until the next login.
        Reference<Context> ref = contextRef;
        if (ref != null) {
            ref.clear();
        }
        contextRef = null;
        linkedUsers.clear();

        LogReporter.report(AppLogParams.buildExitParams());
    }

    /**
     * uid and isMute are captured for the posted task, which does nothing unless the session bit
     * is set when it runs.
     */
    public void setMuteUser(final String uid, final boolean isMute) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                if (!isInSession()) {
                    return;
                }
                engine.muteRemoteAudio(uid, isMute);
            }
        });
        AppLogger.logClass("blitz8设置是否静音 uid=" + uid + "Mic, isMute=" + isMute);
    }

    /**
     * Feeds an ENTER_SESSION event through EventBus so onSdkProxyEvent handles it on the main
     * thread; it is only delivered between login and release. A value of 0 takes the tear-down
     * path, and 1 marks the session as entered.
     */
    public void postSessionState(int toShutdown) {
        EventBus.getDefault().post(
                new SdkProxyEvent(SdkProxyEvent.ENTER_SESSION, toShutdown));
    }

    public void removeListener(BlitzEventListener cb) {
        callbacks.remove(cb);
    }

    public void addListener(BlitzEventListener cb) {
        callbacks.add(cb);
    }

    /**
     * Returns early while the logged-in bit is set, so the parameters reach the engine only before
     * a successful login result or after release.
     */
    public void setBeautify(BeautifyParamBean param) {
        if (isLoggedIn2()) {
            return;
        }
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.setBeautifyParams(param);
            }
        });
    }

    /**
     * Builds the view synchronously on the calling thread, then requests camera open;
     * setCameraOpen ignores that request unless a session has been entered.
     */
    public View createVideoView(Context ctx, final boolean publishSelfVideo) {
        View view = engine.createVideoView(ctx);
        setCameraOpen(true, publishSelfVideo);
        return view;
    }

    /**
     * Calls the engine directly on the calling thread, not through the worker, and only while the
     * session bit is set.
     */
    public void setAudioParams(int[] params) {
        if (!isInSession()) {
            return;
        }
        engine.setAudioBands(params);
    }

    /**
     * 接收 sdk 代理事件（主线程），并分发给各个监听者
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkProxyEvent(SdkProxyEvent event) {

        // Each case casts payload to the type its code carries, so a payload of another type
        // throws ClassCastException, and a null where an Integer or Boolean is unboxed throws
        // NullPointerException.
        switch (event.code) {
            case SdkProxyEvent.LOGIN_RESULT:
                // A status of 0 counts as success: it sets the logged-in bit and reports true. Any
                // other value clears the bit.
                int status = (Integer) event.payload;
                setLoggedIn(status == 0);
                for (BlitzEventListener cb : callbacks) {
                    cb.onBlitzLoginResult(status == 0);
                }
                break;
            case SdkProxyEvent.SPEED_REPORT:
                EnginSpeedBean info = (EnginSpeedBean) event.payload;
                // broadcast it
                for (BlitzEventListener cb : callbacks) {
                    cb.onEngineSpeed(info);
                }
                break;
            case SdkProxyEvent.ENTER_SESSION:
                // Code 0 tears down first; setCameraOpen here still sees the old session bit
                // because setInSession runs after it, so an open camera gets released. Only 1 sets
                // the session bit; 0 or any other code clears it.
                int retcode = (Integer) event.payload;
                if (retcode == 0) {
                    closeMic();
                    setCameraOpen(false, true);
                    leaveSession();
                }

                setInSession(retcode == 1);
                // openMic runs for every code, including 0; its worker task enables publishing
                // only if the session bit is set by then.
                openMic();
                // broadcast it
                for (BlitzEventListener cb : callbacks) {
                    cb.onEnterSessionResult(retcode == 1, retcode);
                }
                // Reports the code together with the engine's current video state for every
                // ENTER_SESSION event.
                LogReporter.report(AppLogParams.buildEnteredParams(retcode, 1,
                        getVersion(), engine.getVideoState()));
                break;
            case SdkProxyEvent.LOGOUT:
                // broadcast it
                for (BlitzEventListener cb : callbacks) {
                    cb.onBlitzLogout();
                }
                break;
            case SdkProxyEvent.AUDIO_VOLUME:
                androidx.collection.ArrayMap arr = (androidx.collection.ArrayMap) event.payload;
                String uid = (String) arr.get("userId");

                int level = (Integer) arr.get("level");
                // isMe compares the uid against GlobalParams.lastMessage, the same value login
                // passes to engine.init as the uid.
                boolean isMe = TextUtils.equals(uid, GlobalParams.lastMessage);
                for (BlitzEventListener cb : callbacks) {
                    cb.onAudioVolume(uid, isMe, level);
                }
                break;
            case SdkProxyEvent.CHANNEL_VIDEO_START:
                arr = (androidx.collection.ArrayMap) event.payload;
                String userId = (String) arr.get("userId");
                View sv = (View) arr.get("sv");


                // broadcast it
                for (BlitzEventListener cb : callbacks) {
                    cb.onChannelVideoStart(userId, sv);
                }
                break;
            case SdkProxyEvent.CHANNEL_VIDEO_STOP:
                arr = (androidx.collection.ArrayMap) event.payload;
                userId = (String) arr.get("userId");
                sv = (View) arr.get("sv");
                // broadcast it
                for (BlitzEventListener cb : callbacks) {
                    cb.onChannelVideoStop(userId, sv);
                }
                break;
            case SdkProxyEvent.CHANNEL_LINK:
                arr = (androidx.collection.ArrayMap) event.payload;
                boolean link = (Boolean) arr.get("linked");
                boolean isActv = (Boolean) arr.get("isActv");
                String linkTargetUid = (String) arr.get("userId");
                // The uid is added before listeners are notified and removed after, so during
                // onChannelVideoLink a linked uid is already in getLinkedUsers, and an unlinked
                // one is still there if it was before. Example: link A, link A again, then unlink
                // A lists A only once and leaves the list empty.
                if (link && !linkedUsers.contains(linkTargetUid)) {
                    linkedUsers.add(linkTargetUid);
                }
                // broadcast it
                for (BlitzEventListener cb : callbacks) {
                    cb.onChannelVideoLink(linkTargetUid, link, isActv);
                }
                if (!link) {
                    linkedUsers.remove(linkTargetUid);
                }
                break;
            case SdkProxyEvent.CAMERA_PREVIEW_START:
                sv = (View) event.payload;

                // broadcast it
                for (BlitzEventListener cb : callbacks) {
                    cb.onCameraPreviewStart(sv);
                }
                break;
            case SdkProxyEvent.CAMERA_PREVIEW_STOP:
                sv = (View) event.payload;

                // broadcast it
                for (BlitzEventListener cb : callbacks) {
                    cb.onCameraPreviewStop(sv);
                }
                break;

            case SdkProxyEvent.RECEIVE_FIRST_PICTURE:
                String imgUid = (String) event.payload;

                // broadcast it
                for (BlitzEventListener cb : callbacks) {
                    cb.onReceiveFirstPictre(imgUid);
                }
                break;
            case SdkProxyEvent.PLAY_FILE_END:
                EnginePlayfileEndEvent playFileEndEvent;
                // A payload of another type, or null, falls back to the no-argument onPlayEnd.
                if (event.payload instanceof EnginePlayfileEndEvent){
                     playFileEndEvent = (EnginePlayfileEndEvent) event.payload;
                }else{
                    playFileEndEvent = null;
                }
                // broadcast it
                if (playEndListener != null) {
                    if(playFileEndEvent != null){
                        playEndListener.onPlayEnd(playFileEndEvent.getPlayPath());
                    }else{
                        playEndListener.onPlayEnd();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns the live list, not a copy: a caller's changes alter the wrapper's own state, and
     * release empties the list the caller holds.
     */
    public List<String> getLinkedUsers() {
        return linkedUsers;
    }

    public void setCameraState(final boolean state) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.setBeautifyEnabled(state);
            }
        });
    }

    /**
     * Calls engine.switchCamera directly on the calling thread, not through the worker.
     */
    public void stopEngine() {
        engine.switchCamera();
    }

    /**
     * True when bit 1 (value 2) is set, for example stateFlags 2 or 3 but not 1.
     */
    public boolean isInSession() {
        return (stateFlags & STATE_ERROR) != 0;
    }

    /**
     * True when bit 0 is set, for example stateFlags 1 or 3 but not 2.
     */
    public boolean isLoggedIn2() {
        return (stateFlags & STATE_ON) != 0;
    }

    public boolean isValidUid(String target) {
        return BlitzRole.isTeacherUid(target);
    }

    public void joinSession(final String sid) {
        // A null or empty sid is rejected on the calling thread and only logged.
        if (TextUtils.isEmpty(sid)) {
            AppLogger.logTagged(TAG, "sid == null");
            return;
        }
        AppLogger.logTagged("Blitz", " build后的id：" + sid);
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 blitz sdk joinSession start ----------------");
                engine.joinSession(sid);
                AppLogger.logClass(" ---------------- submit 子线程执行 blitz sdk joinSession end ----------------");

            }
        });
        AppLogger.logClass("blitz8进入频道");
    }

    /**
     * 播放文件
     *
     * @param filePath  文件路径
     * @param looping   是否循环播放
     * @param onPlayEnd 播放结束的回调
     */
    public void startPlayFile(String filePath, boolean looping, PlayEndListener onPlayEnd) {
        // The listener is swapped on the worker just before playback starts, so this playback's
        // end event reaches it. The field holds one listener, so a later play call replaces it.
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 播放 startPlayFile start ----------------");
                playEndListener = onPlayEnd;
                engine.playBackgroundMusic(filePath, looping);
                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 播放 startPlayFile end ----------------");

            }
        });
    }

    /**
     * 以加密方式播放文件
     *
     * @param filePath  文件路径
     * @param looping   是否循环播放
     * @param onPlayEnd 播放结束的回调
     */
    public void startEncryptedPlayFile(String filePath, boolean looping, PlayEndListener onPlayEnd) {
        // Shares the single playEndListener slot with startPlayFile.
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 播放 startPlayFile start ----------------");
                playEndListener = onPlayEnd;
                engine.playEffect(filePath, looping);
                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 播放 startPlayFile end ----------------");

            }
        });
    }

    public void leaveSession() {
        // Runs after any earlier worker tasks, such as the mic close queued by the ENTER_SESSION
        // tear-down.
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 blitz sdk leaveSession start ----------------");
                engine.stopPreview();
                AppLogger.logClass(" ---------------- submit 子线程执行 blitz sdk leaveSession end ----------------");

            }
        });
        AppLogger.logClass("blitz8 leave session");
    }

    /**
     * 登录 blitz sdk，实际的登录操作在后台线程中执行
     *
     * @param context 上下文
     */
    public void login(Context context,boolean isLive,int useSdk) {
        // Checks run on the calling thread: a null context or an already set logged-in bit ends
        // the call with only a log line.
        if (context == null) {
            AppLogger.logTagged(TAG, "blitz:user is not login exit");
            return;
        }

        if (isLoggedIn2()) {
            AppLogger.logTagged(TAG, "isLoggedIn()");
            return;
        }

        // Registers before init is posted, so the LOGIN_RESULT event can reach onSdkProxyEvent.
        // The isRegistered check avoids the exception EventBus throws on a second registration.
        if ( !EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().register(this);
        }

        LogReporter.report(AppLogParams.buildSwitchParams(useSdk,getVersion()));
        // The uid is read once, on the calling thread, so a later change to
        // GlobalParams.lastMessage does not affect this login.
        final String uid = GlobalParams.lastMessage;

        // Only a weak reference to the caller's context is kept; the engine receives the
        // application context below.
        contextRef = new WeakReference<>(context);

        AppLogger.logClass("app版本号: " + AppDeviceInfo.versionName + " 用户ID:" + uid);

        logPermissionState();

        StringBuilder sb = new StringBuilder();
        sb.append(Build.BRAND);
        sb.append(" ");
        sb.append(Build.MODEL);
        sb.append(" ");
        sb.append(Build.VERSION.RELEASE);
        String sbString = sb.toString();
        AppLogger.logClass("设备信息 :::: " + sbString);

        final Context app = context.getApplicationContext();

        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 blitz login start ----------------");
                AppLogger.logClass("submit 子线程执行 blitz sdk 登录操作");
                // Exceptions from init are logged and not rethrown, so the login bit stays as it
                // was unless a LOGIN_RESULT event arrives.
                try {
                    engine.init(app,isLive, uid,useSdk);
                }catch (Exception e){
                    AppLogger.logClass("blitz 登录异常 >>>>> " + e.getMessage());
                }
                AppLogger.logClass(" ---------------- submit 子线程执行 blitz login end ----------------");

            }
        });
    }

    public void setCameraOpen(final boolean openCamera, final boolean publishSelfVideo) {
        // A request for the current state returns without touching the engine.
        if (cameraOpen == openCamera) {
            Log.d(TAG, openCamera ? "camera has been started" : "camera has been stoped");
            return;
        }

        // Outside a session the request is dropped and cameraOpen is forced false, so a later open
        // request is not mistaken for a repeat.
        if (!isInSession()) {
            cameraOpen = false;
            return;
        }

        // cameraOpen changes at once on this thread, while the engine call runs later on the
        // worker.
        if (!openCamera) {
            cameraOpen = false;
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    engine.release();
                }
            });
        } else {
            logPermissionState();
            cameraOpen = true;
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    engine.setPublishVideo(publishSelfVideo);

                }
            });
        }
    }
    public void startRender(final String uid, View sv) {

        // The own uid is ignored, so only remote users are rendered here.
        if (TextUtils.equals(uid, GlobalParams.lastMessage)) {
            return;
        }

        AppLogger.logTagged(
                "blitz",
                "startRender uid = " + uid + " view = " + (sv == null));
        // Three cases: a cached view plus a given sv replaces the cache entry; a cached view with
        // sv null reuses it; nothing cached with sv null builds a preview view from the login
        // context. Example: startRender("7", null) twice creates the view once and reuses it once.
        View view = views.get(uid);
        if (view != null) {
            if (sv != null) {
                views.put(uid, sv);
            } else {
                sv = view;
            }
        } else {
            if (sv == null) {

                Context ctx = contextRef == null ? null : contextRef.get();
                // Returns without rendering when login never stored a context, release cleared it,
                // or the context has been collected.
                if (ctx == null) {
                    return;
                }
                sv = engine.createPreviewView(ctx);
            }
            views.put(uid, sv);
        }
        // Copied into a final local because sv was reassigned above, and the anonymous Runnable
        // can only capture effectively final variables.
        final View sfv = sv;
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 startRender start ----------------");
                engine.setupRemoteVideo(uid, sfv);
                AppLogger.logClass(" ---------------- submit 子线程执行 startRender end ----------------");

            }
        });

    }


    /**
     * 关闭麦克风
     */
    public void muteMic() {
        // Uses setPublishAudio(false), whereas closeMic uses enablePublish(false); both check the
        // session bit on the worker.
        postToWorker(new Runnable() {
            @Override
            public void run() {
                if (!isInSession()) {
                    return;
                }
                engine.setPublishAudio(false);
            }

        });

        AppLogger.logClass("blitz8关闭Mic");
    }

    /**
     * 停止播放 播放文件停止
     */
    public void stopAllPlayback() {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 停止播放 stopPlayFile start ----------------");
                engine.pauseBackgroundMusic();
                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 停止播放 stopPlayFile end ----------------");
            }
        });
    }

    public void stopPlayFileByPath(String filePath) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 停止播放 stopPlayFile start ----------------");
                engine.playAudioFile(filePath);
                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 停止播放 stopPlayFile end ----------------");
            }
        });
    }

    public void preloadResource(final String path) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.joinChannel(path);
            }
        });
    }


    /**
     * 停止渲染，remove 为 true 时同时移除缓存的 view
     */
    public void stopRender(final String uid, boolean remove) {
        // With remove true, the view leaves the cache, so the next startRender with a null view
        // builds a new one; false keeps it for reuse. sv is null when nothing was cached and is
        // passed to the engine as is.
        final View sv = remove ? views.remove(uid) : views.get(uid);


        AppLogger.logTagged(
                "blitz",
                "stopRender uid = " + uid + " remove = " + remove + " sv = null ? " + (sv == null));
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 stopRender start ----------------");
                engine.bindRemoteView(uid, sv);
                AppLogger.logClass(" ---------------- submit 子线程执行 stopRender end ----------------");

            }
        });
    }

    /**
     * Counterpart of muteMic, using setPublishAudio(true) behind the same worker-side session
     * check.
     */
    public void startMic() {
        postToWorker(() -> {
            if (!isInSession()) {
                return;
            }
            engine.setPublishAudio(true);
        });
        AppLogger.logClass("blitz8开启Mic startMic");
    }

    public void stopBackgroundMusic() {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 停止播放 stopPlayFile start ----------------");

                engine.stopBackgroundMusic();

                AppLogger.logClass(" ---------------- submit 子线程执行 sdk 停止播放 stopPlayFile end ----------------");
            }
        });
    }


    /**
     * 释放资源
     */
    public void releaseResource(final String resource) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.setEncryptionKey(resource);
            }
        });
    }

    /**
     * 播放或暂停
     */
    public void pauseResource(final String resource, final boolean shouldPause) {

        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.setPlayPaused(resource, shouldPause);
            }
        });
    }

    /**
     * 调节进度
     */
    public void seekResource(final String resource, final int sec) {

        postToWorker(new Runnable() {
            @Override
            public void run() {
                engine.seekTo(resource, sec);
            }
        });
    }

    public void setLiveMode(final boolean isLive) {
        // Queued like the other calls, so it applies after any login init already posted.
        postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLogger.logClass(" ---------------- submit 子线程执行 blitz 切换 模式 start ---------------- ，" +
                        " isLive = " +isLive);
                engine.setLiveMode(isLive);
                AppLogger.logClass(" ---------------- submit 子线程执行 blitz 切换 模式 end ----------------");

            }
        });
    }
}
