/*
 * Wraps the native MediaEngine behind the BlitzEngine interface. init loads and configures the SDK
 * and stores the engine instance, joinSession enters a session with a settings array, and the
 * other public methods forward to that engine. Engine callbacks arrive in onMediaEngineEvent,
 * which turns them into SdkProxyEvent posts on the default EventBus, each with a numeric code and
 * a payload such as a map, view, bean or int. The engine field is null before init and after
 * stopAllMedia, and the forwarding methods return early, or return -1, while it is null. liveMode,
 * sdkType and userId, fixed at init, choose which render, live and session calls are made, and the
 * camera rotation index is saved through SpUtil and read back when the camera starts.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.gardenor.basiclib.bean.EnginSpeedBean;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.logs.AppLogParams;
import com.gardenor.blitz.AVMode;
import com.gardenor.blitz.DeviceInfo;
import com.gardenor.blitz.DeviceInfoArray;
import com.gardenor.blitz.EngineALREvent;
import com.gardenor.blitz.EngineConfig;
import com.gardenor.blitz.EngineEvent;
import com.gardenor.blitz.EngineEventHandler;
import com.gardenor.blitz.EngineFirstPictureEvent;
import com.gardenor.blitz.EngineInitializeEvent;
import com.gardenor.blitz.EngineLiveEvent;
import com.gardenor.blitz.EngineLiveUrlUpdateEvent;
import com.gardenor.blitz.EngineMediaPublishStatusEvent;
import com.gardenor.blitz.EngineNoPictureEvent;
import com.gardenor.blitz.EnginePlayfileEndEvent;
import com.gardenor.blitz.EngineSessionStateEvent;
import com.gardenor.blitz.EngineSpeedMonitorEvent;
import com.gardenor.blitz.FilePlayOption;
import com.gardenor.blitz.LiveEvent;
import com.gardenor.blitz.MediaEngine;
import com.gardenor.blitz.MediaPublishStatus;
import com.gardenor.blitz.MediaStatistics;
import com.gardenor.blitz.MediaType;
import com.gardenor.blitz.SessionSettingArray;
import com.gardenor.blitz.SessionState;
import com.gardenor.blitz.Setting;
import com.gardenor.blitz.SurfaceViewFactory;
import com.gardenor.blitz.VideoRotation;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Receives engine callbacks itself, because init passes this instance to MediaEngine.Init.
 */
public class BlitzSdkProxy extends BlitzEngine implements EngineEventHandler {
    /**
     * Set by init and by setLiveMode; together with sdkType 8 it selects live rendering instead of
     * normal rendering, and it shapes the settings built in joinSession.
     */
    private boolean liveMode;
    /**
     * 0 means not initialised: init rejects 0 and stopAllMedia resets to 0. The values 8 and 12
     * switch behaviour in joinSession and the render calls, and getVideoState returns this value.
     */
    private int sdkType;
    /**
     * Obtained from MediaEngine.SDK() at the end of init and cleared in stopAllMedia.
     */
    private MediaEngine engine;
    /**
     * Last value passed to setBeautifyEnabled; it is applied again each time the session reports
     * entered.
     */
    private boolean speakerOn = true;
    private boolean portrait = false;
    /**
     * -1 outside a session, 1 after entering, 0 or 2 after a session error, as written by
     * handleEngineSessionState and stopAllMedia.
     */
    private int sessionState = -1;
    /**
     * Kept only on the isCocosClass path of createPreviewView.
     */
    private TextureView remoteTextureView;

    private View localView;
    /**
     * Last view given to setupRemoteVideo for any uid, reused by handleEngineLiveEvent to restart
     * live rendering.
     */
    private View remoteView;
    private MediaStatistics statistics;
    /**
     * Last url parsed by handleEngineUrlUpdate, reused when a live error triggers a restart.
     */
    private String liveUrl;
    private String userId;
    /**
     * Cycled by switchCamera. The saved index points into this array, so changing the order
     * changes what resolveVideoRotation restores.
     */
    private VideoRotation[] rotations = {VideoRotation.VideoRotation_LandscapeRight, VideoRotation.VideoRotation_Portrait,
            VideoRotation.VideoRotation_LandscapeLeft, VideoRotation.VideoRotation_PortraitUpsideDown};
    /**
     * Starts at 0 for each instance and is not loaded from storage, so the first switchCamera call
     * always applies LandscapeRight.
     */
    private int rotationIndex;

    /**
     * Written by the synchronized setter and read without the lock in handleEnginePublishStatus,
     * so volatile keeps the latest value visible.
     */
    private volatile BeautifyParamBean beautifyParam;
    /**
     * -1 means unset. When no rotation index is saved, resolveVideoRotation maps 0, 90, 180 and
     * 270 to a rotation.
     */
    public static int cameraDisplayOrientation = -1;

    private static final String TAG = "BlitzSdkProxy";
    /**
     * Passed as both of the first two arguments of the SpUtil getInt and putInt calls.
     */
    private static final String VIDEO_ROTATION_KEY = "SP_VIDEO_ROTATION";

    @Override
    public void init(Context context, boolean isliveMode, String userId, int sdkType) {
        try {
            Thread.sleep(1000);
            AppLogger.logTagged("BlitzSDK" , " 进入loginInternal方法，sleep 1s ");
        } catch (Exception e) {
            AppLogger.logTagged("BlitzSDK" , " blitz登录时异常 >>>>>  " + e.getMessage() );
        }


        AppLogger.logClass("loginInternal useSdk : " + sdkType + " uid = " + userId) ;

        if (sdkType == 0 || TextUtils.isEmpty(userId)) {
            EventBus.getDefault().post(new SdkProxyEvent(3001, -1));
            return;
        }

        this.sdkType = sdkType;
        this.userId = userId;
        this.liveMode = isliveMode;
        // Un-initialises first, so a repeated init starts after the previous MediaEngine state has
        // been torn down.
        MediaEngine.UnInit();
        int ret = MediaEngine.Init(this);

        int ret3 = MediaEngine.UseSdk((short) sdkType);

        EngineConfig engineConfig = new EngineConfig();
        // 轨迹输出目录
        long l = GlobalParams.packShortCode();
        File logDir = AppLogger.getLogFile();
        if (logDir != null) {
            engineConfig.setTrace(logDir.getAbsolutePath() + "/" + l);
        }

        // 用户id。
        engineConfig.setUserId(this.userId);
        // lbs服务器，这个参数非必要。
        if (DebugConfig.isBlitzTest) {
            // Applied only when the test flag is set; otherwise no lbs server is configured.
            engineConfig.setLbs("203.0.113.10:8001");
        }
        // 自定义配置
        String customCfg = buildCustomConfig();
        // buildCustomConfig returns an empty string on any failure, and in that case no custom
        // config is passed.
        if (!TextUtils.isEmpty(customCfg)) {
            engineConfig.setCustomCfg(customCfg);
        }
        int ret2 = MediaEngine.InitializeSdk(engineConfig, context);
        AppLog.info(TAG, "shangke initCode=" + ret + " useCode=" + ret3 + " sdkCode=" + ret2);
        // A failure in any one of the three steps is enough to post the failure event.
        if (ret != 0 || ret3 != 0 || ret2 != 0) {
            EventBus.getDefault().post(new SdkProxyEvent(3001, -1));
            LogReporter.report(AppLogParams.buildEnteredParams(0, 0, "1.0.3.2", sdkType));
        }
        engine = MediaEngine.SDK();
        // Turns on the render, audio, voice level and speed monitor callbacks that
        // onMediaEngineEvent handles.
        engine.EnableRenderEvent(true);
        engine.EnableAudioEvent(true);
        engine.EnableVoiceLevelEvent(true);
        engine.EnableSpeedMonitor(true);
    }

    private String buildCustomConfig() {
        // Produces a JSON object with app_key and best_point, indented by two spaces, for example
        // {"app_key": ..., "best_point": ...}, where best_point is the value saved under
        // "bestPoint". Any exception yields an empty string.
        String cfg = "";
        try {
            String bestPoint = SpUtil.getString("bestPoint");
            AppLogger.logClass("本次使用的best point ip 是 >>>>>>> " + bestPoint);
            JSONObject json = new JSONObject();
            json.put("app_key", GlobalParams.appKey);
            json.put("best_point", bestPoint);
            cfg = json.toString(2);
        } catch (Exception e) {
            e.printStackTrace();
            cfg = "";
        }
        return cfg;
    }

    @Override
    public void playAudioFile(String path) {
        if (engine == null) {
            return;
        }
        engine.StopPlayFileEx(path);
    }

    @Override
    public void stopAllMedia() {
        if (engine != null) {
            release();
            engine.LeaveSession();
            AppLogger.logClass("blitz" + " leaveSession");
        }
        sessionState = -1;
        engine = null;
        liveMode = false;
        userId = null;
        sdkType = 0;
        localView = null;
        speakerOn = true;
        beautifyParam = null;
        MediaEngine.TerminateSdk();
        MediaEngine.UnInit();

        AppLogger.logClass("blitz" + " TerminateSdk");
    }

    /**
     * Affects only the fallback in resolveVideoRotation, used when no index is saved and
     * cameraDisplayOrientation is not 0, 90, 180 or 270.
     */
    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    @Override
    public void setPlayPaused(String path, boolean paused) {
        if (engine == null) {
            return;
        }
        engine.ActvAISetPause(path, paused);
    }

    @Override
    public void seekTo(String id, int position) {
        if (engine == null) {
            return;
        }
        engine.ActvAIPlay(id, position);
    }

    @Override
    public void joinChannel(String titleList) {
        if (engine == null) {
            return;
        }
        engine.ActvResourceList(titleList);
    }

    @Override
    public void setEncryptionKey(String resId) {
        if (engine == null) {
            return;
        }
        engine.ActvAIStop(resId);
    }

    @Override
    public void setLiveMode(boolean liveMode) {
        if (this.liveMode == liveMode) {
            return;
        }
        if (engine == null) {
            return;
        }
        if (liveMode) {
            engine.ChangeMode(AVMode.AV_MODE_LIVE);
            AppLogger.logTagged("blitz", "changeMode 切换为直播");
        } else {
            engine.ChangeMode(AVMode.AV_MODE_REALTIME);
            AppLogger.logTagged("blitz", "changeMode 切换为实时");
        }
        this.liveMode = liveMode;
    }

    @Override
    public void release() {
        if (engine == null) {
            return;
        }
        engine.StopPreview();
        engine.CloseCamera();
        AppLogger.logClass("blitz8摄像头停止预览");
        // 发送Local_View，以配合上层UI
        EventBus.getDefault().post(new SdkProxyEvent(3009, getLocalView()));
    }

    @Override
    public int setPublishAudio(boolean publish) {
        if (engine == null) {
            return -1;
        }
        return publish ? engine.StartMic() : engine.StopMic();
    }

    @Override
    public void bindRemoteView(String userId, View view) {
        if (engine == null) {
            return;
        }

        AppLogger.logTagged("blitz", "closeVideoInternal 关闭视频 uid=" + userId);
        if (liveMode && sdkType == 8) {
            engine.StopLiveRender(userId);
        } else {
            engine.StopRender(userId);
        }

        AppLogger.logTagged("blitz", "closeVideoInternal uid:" + userId + " livemode:" + liveMode);

        // Uses the same keys, "userId" and "sv", as the 3006 event from setupRemoteVideo, so
        // listeners can read both the same way.
        SimpleArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("sv", view);
        EventBus.getDefault().post(new SdkProxyEvent(3007, map));
    }

    @Override
    public View createVideoView(Context context) {
        AppLog.info("BlitzSdkProxy", "createLocalView isCocosClass="+ GlobalParams.isCocosClass);
        if (GlobalParams.isCocosClass) {
            localView = SurfaceViewFactory.CreateLocalTextureRenderer(context);
        } else {
            localView = SurfaceViewFactory.CreateLocalRenderer(context);
        }
        return localView;
    }

    @Override
    public View createPreviewView(Context context) {
        AppLog.info("BlitzSdkProxy", "createRemoteView isCocosClass="+GlobalParams.isCocosClass);
        if (GlobalParams.isCocosClass) {
            remoteTextureView = SurfaceViewFactory.CreateRemoteTextureRenderer(context);
            return remoteTextureView;
        } else {
            return SurfaceViewFactory.CreateRemoteRenderer(context, true);
        }
    }

    @Override
    public int getVideoState() {
        return sdkType;
    }

    @Override
    public void setAudioBands(int[] bands) {
        if (statistics == null) {
            statistics = new MediaStatistics();
        }
        if (engine != null) {
            engine.GetMediaStatistics(statistics);
            bands[0] = statistics.getAudioServerRtt();
            bands[1] = statistics.getAudioServerUpPlr();
            bands[2] = statistics.getAudioServerDownPlr();
        }
    }
    @Override
    public void joinSession(String sessionId) {
        if (engine == null) {
            return;
        }
        SessionSettingArray settingArray = new SessionSettingArray();
        if (liveMode) {
            if (sdkType == 12) {
                Setting setting = new Setting();
                setting.setKey("roomtype");
                setting.setValue("liveroom");
                settingArray.add(setting);
                AppLogger.logClass("joinSessionInternal settingArray.add(Setting)");
            } else {
                engine.ChangeMode(AVMode.AV_MODE_LIVE);
            }
        } else {
            if (sdkType != 12) {
                engine.ChangeMode(AVMode.AV_MODE_REALTIME);
            }
        }
        //shangkevideo设置classtype
        if (sdkType == 8 &&
                (GlobalParams.classType == 0 || liveMode)) {
            Setting setting = new Setting();
            setting.setKey("sdkClassType");
            if (GlobalParams.classType == 0) {
                setting.setValue("1");
            } else {
                setting.setValue("2");
            }
            settingArray.add(setting);
        }

        // These two settings are added for every session, whatever the type or mode.
        Setting setting4 = new Setting();
        setting4.setKey("EnableActv");
        setting4.setValue("1");
        settingArray.add(setting4);

        Setting setting5 = new Setting();
        setting5.setKey("enableSwitchSdk");
        setting5.setValue("0");
        settingArray.add(setting5);
        engine.EnterSession(sessionId, settingArray);
    }

    @Override
    public void stopPreview() {
        if (engine == null) {
            return;
        }
        engine.LeaveSession();
    }

    @Override
    public void onMediaEngineEvent(EngineEvent event) {
        if (event instanceof EngineMediaPublishStatusEvent  ) {
            AppLogger.logTagged("EngineEvent", "EngineMediaPublishStatusEvent=开始或者关闭远程视频的事件");
            handleEnginePublishStatus((EngineMediaPublishStatusEvent) event);
        } else if (event instanceof EngineSessionStateEvent) {
            AppLogger.logTagged("EngineEvent", "EngineSessionStateEvent=Blitz进入或者离开教室");
            handleEngineSessionState((EngineSessionStateEvent) event);
        } else if (event instanceof EngineInitializeEvent) {
            int ec = ((EngineInitializeEvent) event).getCode();
            AppLogger.logTagged("EngineEvent", "EngineInitializeEvent=引擎初始化结果=" + ec);
            // Forwards the engine's own initialisation code with 3001, the same code init posts
            // with -1 on failure.
            EventBus.getDefault().post(new SdkProxyEvent(3001, ec));
        } else if (event instanceof EngineFirstPictureEvent) {
            String uid = ((EngineFirstPictureEvent) event).getUserId();
            EventBus.getDefault().post(new SdkProxyEvent(3011, uid));
            AppLogger.logTagged("EngineEvent", "blitz" + " receive first picture");
        } else if (event instanceof EngineNoPictureEvent) {
            AppLogger.logTagged("EngineEvent", "blitz" + " can't receive video data");
        } else if (event instanceof EngineALREvent) {
            int level = ((EngineALREvent) event).getLevel();
            String uid = ((EngineALREvent) event).getUserId();
            SimpleArrayMap<String, Object> map = new ArrayMap<>();
            map.put("level", level);
            map.put("userId", uid);
            EventBus.getDefault().post(new SdkProxyEvent(3004, map));
        } else if(event instanceof EngineLiveUrlUpdateEvent) {
            handleEngineUrlUpdate((EngineLiveUrlUpdateEvent) event);
        } else if(event instanceof  EngineLiveEvent) {
            handleEngineLiveEvent((EngineLiveEvent) event);
        } else if (event instanceof EnginePlayfileEndEvent) {
            EventBus.getDefault().post(new SdkProxyEvent(3012, event));
        } else   if (event instanceof EngineSpeedMonitorEvent) {
            EngineSpeedMonitorEvent speedMonitorEvent = (EngineSpeedMonitorEvent)  event;
            int avg_plr = speedMonitorEvent.getVideoUpPlr();
            int avg_rtt =  speedMonitorEvent.getVideoRtt();
            EnginSpeedBean speedBean = new EnginSpeedBean();
            speedBean.avg_plr = avg_plr;
            speedBean.avg_rtt = avg_rtt;
            EventBus.getDefault().post(new SdkProxyEvent(3013, speedBean));
        }
    }

    @Override
    public int muteRemoteAudio(String userId, boolean muted) {
        if (engine == null) {
            return -1;
        }
        return engine.MuteUser(userId, muted);
    }

    @Override
    public void setPublishVideo(final boolean publish) {

        initCamera(publish);
    }

    @Override
    public int enablePublish(boolean publish) {
        if (engine == null) {
            return -1;
        }
        return publish ? engine.OpenMic() : engine.CloseMic();
    }

    @Override
    public int setupRemoteVideo(final String uid, final View view) {
        if (engine == null) {
            return -1;
        }
        int ret;
        remoteView = view;

        if (liveMode && sdkType == 8) {
            engine.StopLiveRender(uid);
            ret = engine.StartLiveRender(uid, view);
        } else {
            engine.StopRender(uid);
            ret = engine.StartRender(uid, view);
        }

        AppLogger.logClass("openVideoInternal uid：" + uid + " code：" + ret + " liveMode:" + liveMode);

        if (ret >= 0) {
            SimpleArrayMap<String, Object> map = new ArrayMap<>();
            map.put("userId", uid);
            map.put("sv", view);
            EventBus.getDefault().post(new SdkProxyEvent(3006, map));
        }
        return ret;
    }

    @Override
    public synchronized void setBeautifyParams(BeautifyParamBean params) {
        this.beautifyParam = params;
    }

    @Override
    public void setBeautifyEnabled(boolean enabled) {
        speakerOn = enabled;
        AppLogger.logClass("setSpeakerStatusInternal state:" + enabled);
        if (engine != null) {
            engine.SetLoudSpeakerStatus(enabled);
        }
    }


    @Override
    public void switchCamera() {
        if (engine == null) {
            return;
        }
        if (rotationIndex > rotations.length - 1) {
            rotationIndex = 0;
        }
        VideoRotation videoRotation = rotations[rotationIndex];

        AppLogger.logTagged("blitz", "VideoRotation VideoRotationIndex=" + rotationIndex + ", videoRotation=" + videoRotation.toString());
        SpUtil.putInt(VIDEO_ROTATION_KEY, VIDEO_ROTATION_KEY, rotationIndex);
        engine.SetVideoRotation(videoRotation);
        rotationIndex++;
    }

    @Override
    public void playBackgroundMusic(String path, boolean isRepeat) {
        if (engine == null) {
            AppLogger.logTagged(TAG, "mSdk == null 播放音频失败");
            return;
        }
        int playState = engine.StartPlayFile(path, 1, isRepeat);
        AppLogger.logTagged(TAG, "startPlayFile 播放音频状态 playState=" + playState);
    }

    @Override
    public void playEffect(String path, boolean isRepeat) {
        if (engine == null) {
            AppLogger.logTagged(TAG, "mSdk == null 播放音频失败");
            return;
        }

        // The loop count argument is the swig value of kPlayAsLocal.
        int loopcount = FilePlayOption.kPlayAsLocal.swigValue();

        int playState = engine.StartPlayFileEx(path, loopcount, isRepeat);
        AppLogger.logTagged(TAG, "startPlayFileEx 播放音频状态 playState=" + playState);

    }



    @Override
    public void stopBackgroundMusic() {
        if (engine == null) {
            return;
        }
        engine.StopPlayFile();
    }

    @Override
    public void pauseBackgroundMusic() {
        if (engine == null) {
            return;
        }
        engine.StopPlayFileEx();
    }


    /**
     * Needs both the engine and the local view, and returns silently without either. It picks a
     * camera, opens it, starts the preview, then applies the rotation, and posts 3008 with the
     * local view depending on the open and preview codes.
     */
    private void initCamera(final boolean publish) {
        AppLogger.logClass("initCamera 111 mSdk=" + engine + ", mLocalView=" + localView);

        if (engine == null) {
            return;
        }
        if (getLocalView() == null) {
            return;
        }
        AppLogger.logClass("initCamera 222");

        //--- set camera device
            DeviceInfoArray infos = new DeviceInfoArray();
            engine.GetCameraDevices(infos);
            int size = (int) infos.size();
            int deviceId = 0;
            for (int i = 0; i < size; i++) {
                DeviceInfo info = infos.get(i);
                String displayName = info.getDisplayName();
                if (!TextUtils.isEmpty(displayName) && displayName.contains("front")) {
                    deviceId = info.getIndex();
                    break;
                }
            }
            engine.SetCameraDevice(deviceId);

        AppLogger.logClass("initCamera 333 blitz8摄像头" + "camera size : " + size + " deviceId = " + deviceId);

        //--- camera open
        int openCode = engine.OpenCamera();
        //--- camera preview
        int previewCode = engine.StartPreview(getLocalView());

        // The rotation is applied after the preview has started.
        VideoRotation videoRotation = resolveVideoRotation();
        engine.SetVideoRotation(videoRotation);

        // 3008 is posted when both codes are 0, or in live mode when only the preview succeeded.
        // Nothing is posted when the preview failed.
        if (previewCode == 0) {
            if (openCode == 0) {
                EventBus.getDefault().post(new SdkProxyEvent(3008, getLocalView()));
            } else {
                if (liveMode) { // 直播模式下即使摄像头打开失败也显示预览
                    EventBus.getDefault().post(new SdkProxyEvent(3008, getLocalView()));
                }
            }
        }

        AppLogger.logClass("initCamera 444 blitz8摄像头开始预览 : "
                          + "openCode : " + openCode + " startCode : " + previewCode);
    }

    private View getLocalView() {
        return localView;
    }

    private VideoRotation resolveVideoRotation() {

        int index = SpUtil.getInt(VIDEO_ROTATION_KEY, VIDEO_ROTATION_KEY, -1);

        VideoRotation videoRotation = portrait ? VideoRotation.VideoRotation_PortraitUpsideDown : VideoRotation.VideoRotation_LandscapeLeft;

        if (index == -1) {
            if (cameraDisplayOrientation == 0) {
                videoRotation = VideoRotation.VideoRotation_LandscapeLeft;
            } else if (cameraDisplayOrientation == 90) {
                videoRotation = VideoRotation.VideoRotation_PortraitUpsideDown;
            } else if (cameraDisplayOrientation == 180) {
                videoRotation = VideoRotation.VideoRotation_LandscapeRight;
            } else if (cameraDisplayOrientation == 270) {
                videoRotation = VideoRotation.VideoRotation_Portrait;
            }
        } else {
            videoRotation = rotations[index];
        }
        // Used only in the log message.
        boolean isAutoRotation = cameraDisplayOrientation != -1;
        String logA = "教室自动适配摄像头方向" + (isAutoRotation ? "开启" : "关闭");
        AppLogger.logClass("VideoRotation mCameraDisplayOrientation=" + cameraDisplayOrientation + ", videoRotation=" + videoRotation.toString() + ", VideoRotationIndex=" + index + ", " + logA);
        AppLog.info("VideoRotation mCameraDisplayOrientation=" + cameraDisplayOrientation + ", videoRotation=" + videoRotation.toString() + ", VideoRotationIndex=" + index + ", " + logA);
        return videoRotation;
    }

    private void handleEngineSessionState(EngineSessionStateEvent event) {
        // On entered, the speaker setting is applied again before 3002 with 1 is posted. On leave,
        // 3003 is posted and sessionState is left unchanged; other states are only logged.
        SessionState newState = event.getNewState();
        if (newState == SessionState.SESSION_STATE_ENTERED) {
            setBeautifyEnabled(speakerOn);
            EventBus.getDefault().post(new SdkProxyEvent(3002, 1));
            sessionState = 1;
            AppLogger.logClass("blitz8" + "进入教室成功");
        } else if (newState == SessionState.SESSION_STATE_ERROR) {
            SessionState oldState = event.getOldState();
            // Posts 0 when the error follows an entered session, or when the last recorded state
            // was already 0 and the engine was logging in. Any other error posts 2. Example: error
            // from LOGINING while sessionState is 1 posts 2.
            if (oldState == SessionState.SESSION_STATE_ENTERED || (sessionState == 0 && oldState == SessionState.SESSION_STATE_LOGINING)) {
                EventBus.getDefault().post(new SdkProxyEvent(3002, 0));
                sessionState = 0;
            } else {
                EventBus.getDefault().post(new SdkProxyEvent(3002, 2));
                sessionState = 2;
            }
            AppLogger.logClass("blitz8" + " session error");
        } else if (newState == SessionState.SESSION_STATE_LEAVE) {
            EventBus.getDefault().post(new SdkProxyEvent(3003, null));
            AppLogger.logClass("blitz8" + "离开教室");
        } else {
            //提示 未知事件也要记录一下
            AppLogger.logTagged("BlitzSdkProxy" ,"blitz8" + " other event not handle:" + newState.toString());
        }
    }


    /**
     * 处理直播url的开始/结束事件
     */
    private void handleEngineUrlUpdate(EngineLiveUrlUpdateEvent event) {

        AppLogger.logTagged("blitz", "handleEngineUrlUpdate 开始直播事件的处理");

        String url = event.getUrl();

        if(url.isEmpty()) {
            AppLogger.logTagged("blitz", "handleEngineUrlUpdate url 为空");
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = (JSONObject) new JSONTokener(url).nextValue();
            String liveUrl = jsonObject.getString("url");
            // Stored before user_id and action are read, so it is kept even when those keys are
            // missing.
            this.liveUrl = liveUrl;
            String userId = jsonObject.getString("user_id");
            String action = jsonObject.getString("action");

            AppLogger.logTagged("blitz", "handleEngineUrlUpdate 返回的url：" + liveUrl +" uid:" + userId);

            if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(liveUrl)) {
                if (action.equalsIgnoreCase("start")) {
                    //教师直播，进行排麦

                    AppLogger.logTagged("blitz", "handleEngineUrlUpdate 开始直播 userId = " + userId);

                    if(BlitzRole.isTeacherUid(userId)) {
                        notifyUserLinked(userId, true, false);
                    }

                    if (engine != null) {
                        engine.StartLive(userId, liveUrl);
                    }
                } else {
                    AppLogger.logTagged("blitz", "handleEngineUrlUpdate 结束直播");

                    if (engine != null) {
                        engine.StopLive(userId);
                    }

                    if(BlitzRole.isTeacherUid(userId)) {
                        notifyUserLinked(userId, false, false);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * On LIVE_ERROR, stops the live render and the live stream for the user, then restarts live
     * playback with the last stored url. Rendering restarts into the last remote view when one
     * exists; without a stored url nothing restarts.
     */
    private void  handleEngineLiveEvent(EngineLiveEvent event) {
        LiveEvent liveEvent =  event.getEvent();
        if(liveEvent == null) {
            return;
        }

        if (liveEvent.equals(LiveEvent.LIVE_ERROR)) {
            String uid = event.getUserId();
            engine.StopLiveRender(uid);
            engine.StopLive(uid);


            if (!TextUtils.isEmpty(liveUrl)) {
                engine.StartLive(uid, liveUrl);
                if(remoteView != null) {
                    engine.StartLiveRender(uid, remoteView);
                }
            }

        }
    }

    /**
     * The 3005 payload holds userId, linked and isActv; the url handler always sends false for
     * isActv.
     */
    private void notifyUserLinked(String userId, boolean linked, boolean actvUserId) {
        SimpleArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("linked", linked);
        map.put("isActv", actvUserId);
        EventBus.getDefault().post(new SdkProxyEvent(3005, map));
    }

    private void handleEnginePublishStatus(EngineMediaPublishStatusEvent event) {
        // Ignores events for this client's own user id and for the "screenshot" id. Only video
        // events post 3005, with linked true on start and false on stop. On start, both branches
        // of the beautify check disable the remote video process callback for that user.
        String userId = event.getUserId();

        if (TextUtils.equals(userId, this.userId)) {
            AppLogger.logTagged("BlitzSdkProxy", "ourself publish video ingore");
            return;
        }
        if (TextUtils.equals(userId, "screenshot")) {
            AppLogger.logTagged("BlitzSdkProxy", "screenshot publish video ingore");
            return;
        }
        boolean actvUserId = event.getActv();

        if(event.getAction() == MediaPublishStatus.MediaPublishStatusStart) {

            if (event.getType() == MediaType.MediaType_Video) {
                AppLogger.logTagged("blitz", "handleEnginePublishState start uid：" + userId);
                if(beautifyParam == null || beautifyParam.mMasterSW == 0) {
                    MediaEngine.SDK().EnableRemoteVideoProcessCallback(false,userId, null);
                } else {
                    MediaEngine.SDK().EnableRemoteVideoProcessCallback(false, userId, null);
                }
                notifyUserLinked(userId, true, actvUserId);
            }

        } else if(event.getAction() == MediaPublishStatus.MediaPublishStatusStop) {
            if (event.getType() == MediaType.MediaType_Video) {
                AppLogger.logTagged("blitz", "handleEnginePublishState stop uid：" + userId);
                notifyUserLinked(userId, false, actvUserId);
            }
        }
    }

}
