/*
 * Singleton wrapper around the ZEGO Express engine that plays one remote stream into a
 * SurfaceView. init must be called first. It creates the remote SurfaceView, builds the engine,
 * installs the event handler and logs into the room taken from ClassSession. A successful login
 * sets mRoomID and mRemoteStreamID and notifies the listener. When a stream is added, the handler
 * starts playing mRemoteStreamID into that view and posts event 21. Sound levels for that stream
 * are turned into event 23 volume updates. setViewGroup must precede setRemoteView, and onDestroy
 * stops everything and destroys the engine.
 */
package com.gardenor.chatgpt.viewmodel.servers.zego;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import session.ClassSession;

import com.gardenor.baseclass.view.YouthClassAIVideoView;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.basiclib.common.utils.AppContext;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.chatgpt.data.AIClassEvent;
import com.gardenor.chatgpt.util.AILog;

import annotation.ApiMarker;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * ZEGO
 */
public class ZEGORTCController {
    public final static String TAG = "ZEGORTCController";

    // 服务端RTC
    private static ZEGORTCController mZegoRTCController;

    /**
     * Set only inside the successful login callback, so it stays null until login succeeds.
     */
    public String mRoomID;//房间号
    /**
     * Built from the room ID and stream suffix. It is the only stream that gets played, stopped or
     * has its sound level forwarded.
     */
    public String mRemoteStreamID;// 拉流ID
    /**
     * Created by createEngine during init; every other method that touches it expects init to have
     * run.
     */
    private ZegoExpressEngine mZEGOEngine;// 引擎
    // 老师容器
    private WeakReference<YouthClassAIVideoView> mTeaContainer = null;
    // 学生容器
    private WeakReference<YouthClassAIVideoView> mStuContainer = null;
    private ZEGOListenerImp mListener;
    private SurfaceView mRemoteSurfaceView;

    /**
     * The event handler is passed as null here because setEventHandler installs it right after
     * creation. COMMUNICATION4 selects the audio device mode used for the whole session.
     */
    private void createEngine() {
        // 初始化SDK
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = ZEGOServerUtil.Companion.getZEGO_APP_ID();
        profile.appSign = ZEGOServerUtil.Companion.getZEGO_APP_SIGN();
        profile.scenario = ZegoScenario.BROADCAST;
        profile.application = AppDeviceInfo.application;
        mZEGOEngine = ZegoExpressEngine.createEngine(profile, null);
        mZEGOEngine.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION4);
    }


    /**
     * Lazily creates the one instance; it holds no context, so all views use the application
     * context.
     */
    public static synchronized ZEGORTCController getInstance() {
        if (mZegoRTCController == null) {
            mZegoRTCController = new ZEGORTCController();
        }
        return mZegoRTCController;
    }

    /**
     * 初始化ZEGO
     */
    public void init(ZEGOListenerImp mListener) {

        // The login callback calls the listener without a null check, so a non-null listener is
        // required.
        this.mListener = mListener;

        // Called for its side effect of assigning mRemoteSurfaceView, so the stream-added callback
        // has a canvas target before any stream can arrive.
        getRemoteSurfaceView();

        // 创建引擎
        createEngine();

        // 配置事件处理器
        setEventHandler();

        //登陆房间
        loginRoom();

    }


    /**
     * Shutdown order is stop publishing, stop preview, stop playing the remote stream, log out,
     * then destroy the engine. Finally the shared start flag is cleared so other code sees the
     * session as stopped.
     */
    public void onDestroy() {
        // 停止推流
        mZEGOEngine.stopPublishingStream();
        // 停止本地预览
        mZEGOEngine.stopPreview();
        // 停止拉流
        mZEGOEngine.stopPlayingStream(mRemoteStreamID);

        mZEGOEngine.logoutRoom();
        // 反初始化SDK
        ZegoExpressEngine.destroyEngine(null);
        // 标记停止
        GptConstant.INSTANCE.setMAIGCSIsStart(false);
    }

    /**
     * 登陆房间
     */
    private void loginRoom() {
        // Every login uses this same fixed user ID, whatever the room.
        String userID = "user2";
        ZegoUser user = new ZegoUser(userID);
        ZegoRoomConfig roomConfig = new ZegoRoomConfig();
        roomConfig.isUserStatusNotify = true; // 用户状态更新回调
        // Captured as a final local, so the callback records the room ID used for this login even
        // if ClassSession.roomId changes before it fires.
        final String roomID = ClassSession.roomId;
        mZEGOEngine.loginRoom(roomID, user, roomConfig, (errorCode, extendedData) -> {
            // An error code of 0 means success; any other code is logged and reported through
            // onLoginFailure.
            if (errorCode == 0) {
                // 房间 roomID, 登录成功
                mRoomID = roomID;
                // For example, room "r1" with suffix "s" gives "r1_s", which must match the stream
                // ID the remote side publishes.
                mRemoteStreamID = ClassSession.roomId + "_" + ClassSession.streamSuffix;
                AILog.Log_i(TAG, "登录成功 服务器返回, mRoomID=" + mRoomID + ", mRemoteStreamID=" + mRemoteStreamID);
                mListener.onLoginSuccess();
            } else {
                // 房间 roomID, 登录失败，请参考 errorCode 说明 https://doc-zh.zego.im/article/4378
                AILog.Log_i(TAG, "登录失败，请参考 errorCode 说明 https://doc-zh.zego.im/article/4378");
                mListener.onLoginFailure();
            }
        });
    }


    /**
     * 配置回调
     */
    private void setEventHandler() {
        // The 200 ms monitor interval sets how often onRemoteSoundLevelUpdate fires with levels
        // for the subscribed streams.
        mZEGOEngine.startSoundLevelMonitor(200);
        mZEGOEngine.setEventHandler(new IZegoEventHandler() {

            @Override
            public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
                super.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
            }

            /**
             * 远程语音信息的事件回调
             *
             * @param soundLevels 订阅的流 的声波强度
             */
            @Override
            public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
                // Only the entry whose key equals mRemoteStreamID is forwarded. Its level is
                // halved and truncated to an int via level/10*5; for example 73.0 becomes 36. The
                // result is posted as event 23 with userId "2".
                AILog.Log_i(TAG, "onRemoteSoundLevelUpdate soundLevels=" + JsonUtils.toJson(soundLevels));
                super.onRemoteSoundLevelUpdate(soundLevels);
                // 遍历字典
                for (Map.Entry<String, Float> entry : soundLevels.entrySet()) {
                    // 流id
                    String streamId = entry.getKey();
                    // 音量大小
                    Float soundLevel = entry.getValue();
                    // 对方用户
                    if (TextUtils.equals(mRemoteStreamID, streamId)) {
                        // 音量事件
                        AIClassEvent aiClassEvent = new AIClassEvent(23);
                        // 将音量传递过去
                        aiClassEvent.data = (int) ((soundLevel / 10) * 5);
                        aiClassEvent.userId = "2";
                        // 发布事件
                        EventBus.getDefault().post(aiClassEvent);
                        AILog.Log_i(TAG, "用户=" + streamId + " 的音量=" + aiClassEvent.data);
                    }
                }
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData);
                // A non-zero error code is only logged; the state checks below still run.
                if (errorCode != 0) {
                    AILog.Log_i(TAG, "拉流状态出错 errorCode=" + errorCode);
                }
                // Either a PLAYING player or a PUBLISHING publisher sets the shared success flag;
                // nothing in this handler sets it back to false.
                if (state == ZegoPlayerState.PLAYING) {
                    AILog.Log_i(TAG, "ZEGO_LOG 拉流状态:开始播放");
                    // 标记成功
                    GptConstant.INSTANCE.setZEOGO_RTC_INIT_SUCCESS(true);
                } else if (state == ZegoPlayerState.NO_PLAY) {
                    AILog.Log_i(TAG, "拉流状态:未拉流");
                } else if (state == ZegoPlayerState.PLAY_REQUESTING) {
                    AILog.Log_i(TAG, "拉流状态:正在请求拉流中");
                }
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
                if (errorCode != 0) {
                    AILog.Log_i(TAG, "推流状态出错 errorCode=" + errorCode);
                }
                if (state == ZegoPublisherState.PUBLISHING) {
                    AILog.Log_i(TAG, "推流状态:正在推流中");
                    // 标记成功
                    GptConstant.INSTANCE.setZEOGO_RTC_INIT_SUCCESS(true);
                } else if (state == ZegoPublisherState.NO_PUBLISH) {
                    AILog.Log_i(TAG, "推流状态:未推流");
                } else if (state == ZegoPublisherState.PUBLISH_REQUESTING) {
                    AILog.Log_i(TAG, "推流状态:正在请求推流中");
                } else {
                    // States not matched above are logged together with the error code.
                    AILog.Log_i(TAG, "onPublisherStateUpdate errorCode=" + errorCode + ", state=" + state);
                }
            }

            /**
             * 登录房间状态回调
             *
             * @param roomID    房间 ID
             * @param reason    房间状态改变的原因
             * @param errorCode 错误码
             * @param extendedData 扩展信息
             */
            @Override
            public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData);
                // Room state changes are only logged here; the login outcome that drives the
                // listener comes from the loginRoom callback instead.
                if (reason == ZegoRoomStateChangedReason.LOGINING) {// 用户正在登录房间
                    AILog.Log_i(TAG, "正在登录房间");
                } else if (reason == ZegoRoomStateChangedReason.LOGINED) { // 登录房间成功
                    AILog.Log_i(TAG, "登录房间成功");
                } else if (reason == ZegoRoomStateChangedReason.LOGIN_FAILED) { // 登录房间失败
                    AILog.Log_i(TAG, "登录房间失败");
                } else if (reason == ZegoRoomStateChangedReason.RECONNECTING) { // 房间连接临时中断
                    AILog.Log_i(TAG, "房间连接临时中断");
                } else if (reason == ZegoRoomStateChangedReason.RECONNECTED) { // 房间重新连接成功
                    AILog.Log_i(TAG, "房间重新连接成功");
                } else if (reason == ZegoRoomStateChangedReason.RECONNECT_FAILED) { // 房间重连失败
                    AILog.Log_i(TAG, "房间重新连接失败");
                } else if (reason == ZegoRoomStateChangedReason.KICK_OUT) { // 当前用户被服务器从房间移除
                    AILog.Log_i(TAG, "被服务器踢出房间");
                } else if (reason == ZegoRoomStateChangedReason.LOGOUT) { // 成功登出房间
                    AILog.Log_i(TAG, "登出房间成功");
                } else if (reason == ZegoRoomStateChangedReason.LOGOUT_FAILED) { // 登出房间失败
                    AILog.Log_i(TAG, "登出房间失败");
                } else {
                    AILog.Log_i(TAG, "onRoomStateChanged roomID=" + roomID + ", reason=" + reason);
                }
            }

            /**
             * 流新增和删除回调
             *
             * @param roomID 房间 ID
             * @param updateType 流更新类型
             * @param streamList 流信息列表
             * @param extendedData 扩展信息
             */
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
                // 流新增
                if (updateType == ZegoUpdateType.ADD) {
                    // Only additions are handled, and the first list entry is read, so the list
                    // must be non-empty. Playback always uses mRemoteStreamID, not the added
                    // stream's own ID. The event 21 posted afterwards carries an empty string
                    // instead of a view.
                    ZegoStream zegoStream = streamList.get(0);
                    // 流id
                    AILog.Log_i(TAG, "onRoomStreamUpdate streamId=" + zegoStream.streamID);
                    // 画布
                    final ZegoCanvas canvas = new ZegoCanvas(mRemoteSurfaceView);
                    // 拉流
                    mZEGOEngine.startPlayingStream(mRemoteStreamID, canvas);
                    // 发布显示对方端视频事件
                    EventBus.getDefault().post(new AIClassEvent(21, ""));
                }
            }

            /**
             * 人员变化回调
             *
             * @param roomID 房间 ID
             * @param updateType 用户增量更新类型
             * @param userList 用户信息列表
             */
            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                super.onRoomUserUpdate(roomID, updateType, userList);
                // User joins and leaves are only logged; they change no state.
                AILog.Log_i(TAG, "onRoomUserUpdate roomID " + roomID + ",updateType=" + updateType);
                // 收集
                if (updateType == ZegoUpdateType.ADD) {
                    // 遍历
                    for (ZegoUser zegoUser : userList) {
                        String output = zegoUser.userID + "进入了房间";
                        AILog.Log_i(TAG, output);
                    }
                } else if (updateType == ZegoUpdateType.DELETE) {
                    // 遍历
                    for (ZegoUser zegoUser : userList) {
                        String output = zegoUser.userID + "退出了房间";
                        AILog.Log_i(TAG, output);
                    }
                }
            }

        });
    }

    /**
     * 获取远端的Surface
     */
    public SurfaceView getRemoteSurfaceView() {
        // Each call replaces the field with a new view on the application context, so every init
        // gets a fresh canvas for the remote stream.
        mRemoteSurfaceView = new SurfaceView(AppContext.getContext());
        // Left out of the media overlay layer so other overlay views can draw above the remote
        // video.
        mRemoteSurfaceView.setZOrderMediaOverlay(false);
        return mRemoteSurfaceView;
    }

    /**
     * 设置远端画布坐标
     */
    public void setRemoteView() {

        // (648 - 宽度) / 2
        float x = (648 - ClassSession.screenWidth) / 2;
        // 高度 - 400 - 370
        float y = (ClassSession.screenHeight - 400 - 370);
        // 修正画面显示
        float offsetX = x * -1;
        // Centers a 648-px-wide view and places it vertically. For example, screen 1080x1920 gives
        // x = (648-1080)/2 = -216, so offsetX = 216, and y = 1920-400-370 = 1150, so offsetY =
        // 1150.
        float offsetY = y * 1;

        // 648x1152 keeps a 9:16 portrait frame, the same ratio as the Agora remote view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(648, 1152);
        mRemoteSurfaceView.setTranslationX(offsetX);
        mRemoteSurfaceView.setTranslationY(offsetY);
        // The teacher container must have been set through setViewGroup and must still be
        // reachable, because get() is dereferenced directly.
        mTeaContainer.get().attachVideoView(mRemoteSurfaceView, layoutParams);
    }

    /**
     * Stores weak references to both containers; setRemoteView uses the teacher container.
     */
    public void setViewGroup(@ApiMarker WeakReference<YouthClassAIVideoView> teacherContainer, @ApiMarker WeakReference<YouthClassAIVideoView> studentContainer) {
        this.mTeaContainer = teacherContainer;
        this.mStuContainer = studentContainer;
    }
}
