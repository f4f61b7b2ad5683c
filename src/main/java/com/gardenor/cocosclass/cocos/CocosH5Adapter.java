/*
 * Bridges a Cocos courseware page with the native classroom. It takes Cocos requests in
 * fromCocosEvent, relays classroom and H5 bus events to Cocos through
 * CocosBridgeManager.nativeToCocos, and runs speech scoring, audio playback and the H5 video
 * presenter for it. init must run first, because it builds the media command manager, the
 * H5Presenter, the ASR session and the audio player that the other methods use, and it registers
 * the object on the default EventBus; onDestroy undoes this. Playback takes one of two paths,
 * chosen by GlobalParams.inClass: the shared Blitz SDK wrapper in class, or a MultiAudioManager
 * otherwise. Audio results go back to Cocos as native2cocosPlayAudioEnd and scoring results as
 * native2cocosVoiceScore.
 */
package com.gardenor.cocosclass.cocos;

import event.EventMessage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.collection.LongSparseArray;

import app.network.SignInterceptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.H5AreaBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.ui.h5.H5Presenter;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.acmesdk.blitz.core.PlayEndListener;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.bean.cocos.CocosUploadDataBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadEventBean;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.CommonParams;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.util.StoragePaths;
import com.gardenor.basiclib.util.cocos.AudioFileDownloader;
import com.gardenor.cocosclass.util.MultiAudioManager;
import com.gardenor.cocosclass.viewmodel.CocosViewModel;

import annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 教材cocos 兼容 H5
 */
public class CocosH5Adapter {

    private static final String TAG = "CocosH5Adapter";
    /**
     * Values sent as the "code" field of native2cocosPlayAudioEnd by sendCocosPlayEnd: -1 when a
     * file is missing, a download fails or a player reports an error, and 1 when playback
     * finishes.
     */
    public final static int TYPE_COCOS_PLAY_ERROR = -1;
    public final static int TYPE_COCOS_PLAY_COMPLETE = 1;

    /**
     * Id of the last member that onSvcEvent recognised as teacher; it is passed to
     * H5Presenter.handleTransferData and stays 0 until such a join event arrives.
     */
    private long teacherId;
    private String mLessonModule;
    private String mCocosInitUrl;
    private CourseBean mClassInfoBean;

    /**
     * initAudioManager creates only one of these two players, depending on GlobalParams.inClass.
     * Code that reaches them checks inClass first or null-checks the player.
     */
    private BlitzSdkWrapper mSdkWrapper;
    private MultiAudioManager mMultiAudioManager;

    private Context mContext;
    private ViewGroup mH5ViewGroup;

    //播放音频（音频文件地址）
    private HashMap<String, String> mPlayMap = new HashMap<>();

    private H5Presenter mH5Presenter;

    private CocosViewModel mCocosViewModel;

    /**
     * Collects the log lines that Cocos sends with cocos2nativeAppendOssLog.
     */
    private final CocosOssLogManager mCocosOssLogManager = new CocosOssLogManager();
    /**
     * Rebuilt on each init and destroyed on exit or onDestroy. It sees class events and
     * native-to-Cocos messages before this class does, and it calls back into startPlayFile,
     * startPlayAudio and sendCocosPlayEnd through the Playback interface given in init.
     */
    private CocosClassMediaCommandManager mMediaCommands;

    /**
     * 当前语音打分 的模式
     */
    private int mAsrMode;
    /**
     * 当前语音打分 的参考文本
     */
    private String mAsrText;
    /**
     * 其他信息
     */
    private JSONObject mAsrOtherInfo;
    /**
     * 语音打分超时条件
     */
    private int mAsrTimeout;

    /**
     * 语音打分的录音wav文件地址
     */
    private String mAsrWavFile;

    /**
     * Receives the Cocos requests this class passes on: course info, exit, voice state and video
     * window. Each use is null-checked, so if it is left unset those calls are dropped.
     */
    private FromCocosEventInterface mFromCocosEventInterface;
    public final static String KEY_IS_USE_ACP_VIDEO = "KEY_IS_USE_ACP_VIDEO";


    /**
     * Can be set before or after init, because fromCocosEvent reads the field at call time.
     */
    public void setFromCocosEventInterface(FromCocosEventInterface fromCocosEventInterface) {
        mFromCocosEventInterface = fromCocosEventInterface;
    }

    /**
     * Must run before any other method. Running it again destroys the previous media command
     * manager and skips EventBus registration if the object is already registered.
     */
    public void init(Context context, CourseBean courseInfoBean, String cocosInitUrl,String lessonModule) {
        AppLog.info(TAG, "进入Cocos教室路径 -> init");
        mContext = context;
        mClassInfoBean = courseInfoBean;
        mCocosInitUrl = cocosInitUrl;
        mLessonModule = lessonModule;
        // Without this, a second init would leave the earlier manager alive next to the new one.
        if (mMediaCommands != null) {
            mMediaCommands.destroy();
        }
        // The three callbacks route the manager's decisions back here. A raw request goes through
        // startPlayFile, which downloads or checks the local path. A file that is already
        // downloaded goes straight to startPlayAudio. A failure is reported to Cocos as an error
        // end.
        mMediaCommands = new CocosClassMediaCommandManager(context, lessonModule, new CocosClassMediaCommandManager.Playback() {
            @Override
            public void playAudioRequest(JSONObject data) {
                startPlayFile(data);
            }

            @Override
            public void playDownloadedAudio(String filePath, JSONObject originalData, boolean loop) {
                startPlayAudio(filePath, originalData, loop);
            }

            @Override
            public void onAudioError(String audioUrl) {
                sendCocosPlayEnd(audioUrl, CocosH5Adapter.TYPE_COCOS_PLAY_ERROR);
            }
        });
        mCocosViewModel = new CocosViewModel();

        AppLog.info(TAG + " - init mCocosInitUrl=" + mCocosInitUrl);

        // Order matters: initH5Presenter and initASR read mClassInfoBean, which is set just above.
        // initASR dereferences its VAD fields, so a null course bean fails here.
        initH5Presenter(context);
        initASR();
        initAudioManager(context);

        // EventBus throws if the same subscriber registers twice; this check lets init run more
        // than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Session-level ASR callback used by both init paths. An engine error goes to Cocos as a
     * statechanged message with code -1 and no score. A non-zero init state is only uploaded as an
     * app_event_asr_init_error user event and is not sent to Cocos.
     */
    private AsrController.StateCallback mAsrStateCb = new AsrController.StateCallback() {
        @Override
        public void onError(String s) {
            AppLogger.logClass("[CocosH5Adapter] 声通打分出错=" + s);
            sendSpeechGraded("statechanged", -1, "声通打分出错=" + s, mAsrWavFile, -1, "", mAsrOtherInfo);
        }

        @Override
        public void onInit(int state, String s) {
            super.onInit(state, s);
            AppLogger.logClass("[CocosH5Adapter] 声通打分初始化状态=" + state);
            // State 0 counts as success; any other value is uploaded with the state as its code.
            // Upload exceptions are caught, so the callback does not throw.
            if (state != 0) {
                //初始化失败 状态码
                try {
                    CocosUploadDataBean upDataBean = new CocosUploadDataBean();
                    upDataBean.code = state + "";
                    postUserEventLog(mClassInfoBean, mLessonModule, "app_event_asr_init_error", JsonHelper.toJsonString(upDataBean));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 声通打分
     */
    private AsrController mAsrController;

    /**
     * 初始化ASR
     */
    private void initASR() {
        AppLog.info(TAG, "进入Cocos教室路径 -> initASR");
        AppLogger.logClass("[CocosH5Adapter - initASR] 初始化ASR GlobalParams.inClass=" + GlobalParams.inClass);
        // The controller is a shared instance, and this method overwrites its sceneType and VAD
        // config.
        mAsrController = AsrController.instance;
        mAsrController.sceneType = 20;
        long userId = GlobalParams.getUserId();
        mAsrController.setVadConfig(mClassInfoBean.vadSwitch, mClassInfoBean.vadSeek, mClassInfoBean.vadRefLength);
        // In class, the session opens through initSession with the course id. Outside class, the
        // engine starts directly with a different scene type and engine argument. fromCocosEvent
        // makes the same choice again between startAsr2 and startEvaluation.
        if (GlobalParams.inClass) {
            mAsrController.initSession(String.valueOf(userId), mClassInfoBean.courseId, true, mAsrStateCb);
        } else {
            mAsrController.sceneType = 11;
            mAsrController.initWithEngine(String.valueOf(userId), mClassInfoBean.courseId, 2, mAsrStateCb);
        }
    }

    /**
     * Per-evaluation callback handed over when scoring starts. onStart remembers the recording
     * path so later messages can include it, onStop sends the final speechresult, and onError only
     * uploads a user event.
     */
    private final AsrController.ScoreCallback mAsrCb = new AsrController.ScoreCallback() {
        @Override
        public void onStart(String wavFile) {
            // Later messages reuse this path as the wavfile field, including the error path in
            // mAsrStateCb.
            mAsrWavFile = wavFile;
            sendSpeechGraded("statechanged", 0, "start success", mAsrWavFile, -1, "", mAsrOtherInfo);
        }

        @Override
        public void onStop(int code, int overall, String[] phone, int[] array, String stResult) {
            // Engine code 1 is reported to Cocos as 0 and any other code as -1. overall and
            // stResult are passed on so sendSpeechGraded can build the result block.
            sendSpeechGraded("speechresult", code == 1 ? 0 : -1, "success", mAsrWavFile, overall, stResult, mAsrOtherInfo);
        }

        @Override
        public void onVolume(double vol) {

        }

        @Override
        public void onError(int errorCode, String errorType, String extData) {
            super.onError(errorCode, errorType, extData);
            //启动失败 状态码
            if (errorCode != 0) {
                CocosUploadDataBean upDataBean = new CocosUploadDataBean();
                upDataBean.code = errorCode + "";
                upDataBean.msg = errorType;
                upDataBean.data = extData;
                postUserEventLog(mClassInfoBean, mLessonModule, "app_event_asr_start_error", JsonHelper.toJsonString(upDataBean));
            }
        }
    };

    /**
     * Unlike createH5Presenter, this always replaces the presenter and calls initVideo with the
     * current course.
     */
    private void initH5Presenter(Context context) {
        AppLog.info(TAG, "进入Cocos教室路径 -> initH5Presenter");
        mH5Presenter = new H5Presenter(context);
        mH5Presenter.initVideo(mClassInfoBean, mH5ViewGroup);//初始化资源
    }

    /**
     * Used by refreshWeb. It creates a bare presenter only when none exists and skips the
     * initVideo step that initH5Presenter does.
     */
    public void createH5Presenter() {
        if (mH5Presenter == null) {
            mH5Presenter = new H5Presenter(mContext);
        }
    }

    /**
     * 监听课堂事件
     *
     * @param event SVC事件
     * @throws IOException
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) throws IOException {
        // The media command manager sees every class event before the switch, including the ones
        // the switch ignores.
        if (mMediaCommands != null) {
            mMediaCommands.onClassEvent(event);
        }
        // Each case casts event.data to the bean type for its command, so a payload of another
        // type throws ClassCastException on the main thread.
        switch (event.cmd) {
            case 20080:
                //SVC数据传输
                TransferDataResponseBean bean = (TransferDataResponseBean) event.data;
                // Transfer data is passed to the presenter with the last known teacher id, which
                // is 0 if no teacher has been seen yet.
                mH5Presenter.handleTransferData(bean, teacherId);
                break;
            case 20004:
                AppLogger.logClass("  [CocosH5Adapter - onSvcEvent] cmd = Self_Enter,根据老师是否在教室内，设置学生是否有控制权");
                // Full member list received on joining. Every member is recorded in the presenter,
                // and the last teacher found in the list sets teacherId.
                JoinClassResponseBean responseBean = (JoinClassResponseBean) event.data;
                LongSparseArray<JoinClassResponseBean.StudentInfo> studentIds = responseBean.StudentID;
                // A missing or empty list returns before setStudentControl, so the control state
                // stays as it was.
                if (studentIds == null || studentIds.size() <= 0) {
                    return;
                }
                boolean isTeacherExist = false;
                for (int i = 0; i < studentIds.size(); i++) {
                    if (mH5Presenter != null)
                        mH5Presenter.updateJoinInfo(studentIds.valueAt(i), true);
                    if (JoinClassResponseBean.MemberInfo.isTeacher(studentIds.valueAt(i))) {
                        isTeacherExist = true;
                        teacherId = studentIds.valueAt(i).userId;
                    }
                }
                AppLogger.logClass("  [CocosH5Adapter - onSvcEvent] -------- 老师是否在教室内: " + isTeacherExist);
                //向前端发送学生端是否有控制权
                setStudentControl(!isTeacherExist);
                break;
            case 20005: {
                AppLogger.logClass("  [CocosH5Adapter - onSvcEvent] cmd = User_Enter");
                ClassNotifyBean classNotifyBean = (ClassNotifyBean) event.data;
                // When a teacher joins, the student loses control and any ACP video the student
                // opened is closed.
                if (JoinClassResponseBean.MemberInfo.isTeacher(classNotifyBean.member)) {
                    teacherId = classNotifyBean.member.userId;
                    setStudentControl(false);
                    mH5Presenter.closeVideo();
                    //老师进入教室的时候判断 是否支持新的acp
                    if (!TextUtils.isEmpty(classNotifyBean.userCusData) && !classNotifyBean.userCusData.contains("support_new_acp")) {
                        // Video is released only when the teacher's custom data is present and
                        // lacks the support_new_acp marker. Empty custom data keeps the video
                        // resources.
                        mH5Presenter.releaseVideo();
                    }
                }
                // Every joining member, teacher or not, is recorded as present.
                if (mH5Presenter != null)
                    mH5Presenter.updateJoinInfo(classNotifyBean.member, true);
                break;
            }
            case 20006: {
                // A leaving member is recorded as absent. If it was a teacher, control returns to
                // the student; teacherId is not cleared.
                ClassNotifyBean classNotifyBean = (ClassNotifyBean) event.data;
                if (mH5Presenter != null) {
                    mH5Presenter.updateJoinInfo(classNotifyBean.member, false);
                }
                if (JoinClassResponseBean.MemberInfo.isTeacher(classNotifyBean.member)) {
                    setStudentControl(true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 监听h5 通用事件
     *
     * @param event 事件消息
     * @throws IOException
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage event) throws IOException {
        // Only cmd 20015 and 20016 leave the switch with break and reach the Bundle handling
        // below. 20034, 30007 and unknown commands return inside the switch.
        AppLogger.logClass("[CocosH5Adapter- onH5Event] 收到H5ClassEvent事件，event.type = " + event.type + ", event.cmd = " + event.cmd);
        //通知cocos处理
        switch (event.cmd) {
            case 20015:
                // For transferData the payload is a JsonHelper. Only messages whose SourceType
                // equals TO_MATERIAL_H5 are forwarded to Cocos; the rest are dropped without
                // reaching the media command manager.
                if ("transferData".equalsIgnoreCase(event.type)) {
                    int sourceType = ((JsonHelper) event.data).getInt(0, "SourceType");
                    AppLogger.logClass("-------- type = transferData, 再次根据 SourceType 判断是否需要发送给Cocos, sourceType: " + sourceType);
                    if (sourceType == TO_MATERIAL_H5) {
                        AppLogger.logClass("---------------- sourceType == TO_MATERIAL_H5，直接给H5(把svc下发的消息发送给Cocos)");
                        CocosBridgeManager.nativeToCocos(event.type, event.data.toString());
                    }
                } else {
                    //其他直接发给Cocos
                    if (mMediaCommands != null) {
                        // Other types are shown to the media command manager first and then
                        // forwarded unchanged as strings.
                        mMediaCommands.onNativeMessageToCocos(event.type, event.data);
                    }
                    AppLogger.logClass("[CocosH5Adapter- onH5Event] 其他 type 消息直接发给Cocos的消息(把svc下发的消息发送给Cocos)");
                    CocosBridgeManager.nativeToCocos(event.type, event.data.toString());
                }
                break;
            // Does nothing itself but breaks instead of returning, so a Bundle payload still goes
            // to handConsistentNotify.
            case 20016:
                break;
            // A page refresh resets the media page context and aborts any running evaluation, then
            // returns before the Bundle handling.
            case 20034://刷新
                resetMediaPageContext("refresh");
                AppLogger.logClass("[CocosH5Adapter- onH5Event] cmd = H5Refresh , cancelAsr + stopAsr + stopPlayAudio");
                mAsrController.cancelAsr();
                mAsrController.stopAsr();
                stopPlayAudio(false);
                return;
            case 30007://视频播放协议
                AppLogger.logClass("[CocosH5Adapter- onH5Event] cmd = h5PlayACPVideo (视频播放协议，点击h5教材播放按钮)");
                // The payload for 30007 is a JSONObject whose video_status is open or close; any
                // other status does nothing.
                JSONObject json = (JSONObject) event.data;
                String video_status = json.getString("video_status");
                AppLogger.logClass("[CocosH5Adapter- onH5Event] -------- 打开/关闭视频， status : " + video_status);

                if (TextUtils.equals(video_status, "open")) {
                    JSONObject msgJson = json.getJSONObject("video_msg");
                    // An open request with no video_msg, or with an empty md5 list, is ignored
                    // without notice.
                    if (msgJson == null) {
                        return;
                    }
                    JSONArray md5ListArr = msgJson.getJSONArray("md5");
                    if (md5ListArr == null || md5ListArr.isEmpty()) {
                        return;
                    }
                    // Only the first md5 is played. The geometry values are boxed Integers and are
                    // null when missing from the message.
                    String curMd5 = (String) md5ListArr.get(0);
                    Integer left = msgJson.getInteger("left");
                    Integer top = msgJson.getInteger("top");
                    Integer width = msgJson.getInteger("width");
                    Integer height = msgJson.getInteger("height");
                    mH5Presenter.playAcpVideo(curMd5, left, top, width, height);
                } else if (TextUtils.equals(video_status, "close")) {
                    mH5Presenter.closeVideo();
                }
                return;
            default:
                return;
        }

        //处理课件区域通知消息
        AppLogger.logClass("[CocosH5Adapter] cmd = H5Msg_Arrival，收到课件区域通知消息");
        // Only Bundle payloads are handled as area notifications; other data types for 20015 and
        // 20016 stop here.
        Object eventData = event.data;
        if (eventData instanceof Bundle) {
            handConsistentNotify((Bundle) eventData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        // CommonEvent 30001 is forwarded to Cocos as it is. Its type and data must be Strings, or
        // the casts throw.
        if (commonEvent.cmd == 30001) {
            CocosBridgeManager.nativeToCocos((String) commonEvent.type, (String) commonEvent.data);
        }
    }

    //处理课件区域消息
    private void handConsistentNotify(Bundle bundle) {
        // The Bundle carries the message type under key, the sender under uid and the payload
        // string under value.
        int myType = bundle.getInt("key");
        long operatorId = bundle.getLong("uid");
        String value = bundle.getString("value");
        bundle.getInt("operate");
        AppLogger.logClass("[CocosH5Adapter - handConsistentNotify] 处理课件区域消息, type = " + myType);
        // Type 1307 resets the media page context before the switch; the switch has no case for
        // it.
        if (myType == 1307) {
            resetMediaPageContext("book_changed");
        }
        switch (myType) {
            case 1314://H5教材区域同步
                AppLogger.logClass("[CocosH5Adapter - handConsistentNotify] 处理课件区域消息, type = MSG_H5_COURSE_AREA (h5教材区域变化通知)");
                // The area JSON in value is parsed and handed to the presenter. Malformed JSON
                // makes JSON.parseObject throw.
                H5AreaBean h5AreaBean = JSON.parseObject(value, H5AreaBean.class);
                mH5Presenter.setAreaBean(h5AreaBean);
                break;
            case 3002://状态Error
                AppLogger.logClass("[CocosH5Adapter - handConsistentNotify] 处理课件区域消息 onH5Event H5Doc_Error[来自H5协议通道], showPageError, 显示教材加载失败页(教材加载失败，点击重试)");
                AppLogger.logClass("[CocosH5Adapter - handConsistentNotify] -------- 发送EventBus消息H5_SHOW_PAGE_ERROR，显示教材刷新弹框，未实现则不显示弹框");
                EventBus.getDefault().post(new TalkClassEvent(30010));
                break;
            case 1308://画笔颜色协议
                AppLogger.logClass("[CocosH5Adapter - handConsistentNotify] 处理课件区域消息, type = MSG_PEN_COLOR (画笔颜色协议)");
                // The pen colour applies only when the sender is this student. The numeric uid is
                // compared as text with stuId, so uid 123 matches stuId "123".
                if (!TextUtils.equals(String.valueOf(operatorId), mClassInfoBean.stuId)) {
                    return;
                }
                // For lessonType 1 the received colour is replaced by a fixed value.
                if (mClassInfoBean.lessonType == 1) {
                    value = "0078FF";
                }
                if (mH5Presenter != null)
                    mH5Presenter.setBgColor(value);
                break;
            case 1303://举手
                AppLogger.logClass("[CocosH5Adapter - handConsistentNotify] 处理课件区域消息, type = MSG_Hand_UP (举手协议)");
                break;
            case 1304: //音频协议
                AppLogger.logClass("[CocosH5Adapter - handConsistentNotify] 处理课件区域消息, type = MSG_Hand_UP (音频协议)");
                ScoreUtils.parseIntOrDefault(value, 0);
                break;
            case 1305://视频上墙协议
                AppLogger.logClass("[CocosH5Adapter - handConsistentNotify] 处理课件区域消息, type = MSG_Video_On (视频上墙协议)");
                ScoreUtils.parseIntOrDefault(value, 0);
                break;
            case 3003://点人
                AppLogger.logClass("[CocosH5Adapter - handConsistentNotify] 处理课件区域消息, type = H5Doc_Record (空处理)");
                break;
        }
    }



    /**
     * 初始化音频管理器
     */
    public void initAudioManager(Context context) {
        AppLog.info(TAG, "进入Cocos教室路径 -> initAudioManager");
        AppLogger.logClass("-------- 开启视频播放功能(视频播放功能只在Cocos教材的时候才用) GlobalParams.inClass=" + GlobalParams.inClass);
        //获取blitz sdk实例
        if (GlobalParams.inClass) {
            mSdkWrapper = BlitzSdkWrapper.getInstance();
        } else {
            mMultiAudioManager = new MultiAudioManager(context);
        }
    }

    /**
     * 教室销毁
     */
    public void onDestroy() {
        // Teardown runs in this order: media commands, presenter, bus unregistration, ASR, and
        // finally every playing sound. Before init, mAsrController is null and this method throws.
        if (mMediaCommands != null) {
            mMediaCommands.destroy();
        }
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        mAsrController.destroy();
        stopPlayAudio(true);
    }

    /**
     * 刷新H5
     */
    public void refreshWeb() {
        // Resets media state, makes sure a presenter exists, and reloads the course into it when a
        // course bean is known.
        resetMediaPageContext("refresh_web");
        AppLogger.logClass("  >>[CocosH5Adapter] refreshWeb 刷新H5");
        createH5Presenter();
        if (mH5Presenter != null && mClassInfoBean != null) {
            mH5Presenter.loadCourse(mClassInfoBean);
        }
    }

    /**
     * 用户点击重试
     */
    public void onRetry() {
        // The page is refreshed first. The reconnect request is then posted on the bus as
        // TalkClassEvent 30011 for the class layer to handle.
        AppLogger.logClass("[CocosH5Adapter] 用户点击重试，会刷新web，同时重连SVC");
        refreshWeb();

        AppLogger.logClass("  >>[CocosH5Adapter] SVC重连教室，发送H5_LEAVE_CLASSROOM_REENTER消息，未实现该方法则不执行");
        //发起重连
        EventBus.getDefault().post(new TalkClassEvent(30011));
    }

    /**
     * Callers pass one of three reason strings: refresh, refresh_web or book_changed.
     */
    private void resetMediaPageContext(String reason) {
        if (mMediaCommands != null) {
            mMediaCommands.resetMediaPageContext(reason);
        }
    }

    /**
     * 引擎播放结束回调
     */
    private static class EnginePlayEnd implements PlayEndListener {

        /**
         * Static class holding an explicit reference that playAudio sets once through setData.
         * Without that reference, onPlayEnd only logs.
         */
        private CocosH5Adapter cocosH5Adapter;

        @Override
        public void onPlayEnd(String filePath) {
            if (cocosH5Adapter != null) {
                AppLog.info(TAG, "播放完成 filePath=" + filePath);
                // The SDK reports the local path it played. mPlayMap maps that path back to the
                // URL Cocos asked for, and the SDK player for the path is stopped before Cocos
                // hears that playback completed.
                String afterMapUrl = cocosH5Adapter.getPlayFilePathUrl(filePath);
                if (cocosH5Adapter.mSdkWrapper != null) {
                    //播放完毕停止相关播放组件
                    cocosH5Adapter.mSdkWrapper.stopPlayFileByPath(filePath);
                }
                cocosH5Adapter.sendCocosPlayEnd(afterMapUrl, CocosH5Adapter.TYPE_COCOS_PLAY_COMPLETE);
            }
            AppLogger.logClass(" --------播放完成，将播放完成状态(stop)同步告知Cocos filePath=" + filePath);
        }

        @Override
        public void onPlayEnd() {
        }

        public void setData(CocosH5Adapter adapter) {
            cocosH5Adapter = adapter;
        }
    }

    /**
     * 开始/结束 播放文件
     *
     * @param dataJson 文件路径
     */
    private void startPlayFile(JSONObject dataJson) {
        // When the data or its URL is missing, this shows a toast and returns without telling
        // Cocos.
        if (dataJson == null) {
            PromptManager.showToast(ResUtils.getLocalizedString("media_vidoe_url_play_fail"));
            return;
        }
        String url = dataJson.getString("URL");
        boolean loop = dataJson.getBooleanValue("loop");
        if (TextUtils.isEmpty(url)) {
            PromptManager.showToast(ResUtils.getLocalizedString("media_vidoe_url_play_fail"));
            return;
        }

        // The manager is captured once so the download callbacks use that same instance. The
        // version from beginAudioRequest travels with the url so the callbacks can ask whether
        // this request is still current; the version is 0 when no live manager exists.
        CocosClassMediaCommandManager commands = mMediaCommands;
        long audioRequestVersion = commands == null || commands.isDestroyed()
                ? 0
                : commands.beginAudioRequest(url);
        AppLogger.logClass("[CocosH5Adapter - startPlayFile] 开始播放音频 url=" + url + ", newDataStr=" + JsonHelper.toJsonString(dataJson));
        // A network URL plays from a cached file in the audio directory and is downloaded first
        // when that file is absent. Anything else is treated as a local path.
        if (URLUtil.isNetworkUrl(url)) {
            AppLogger.logSocket(TAG + "_startPlayFile 是网络在线地址->下载->播放");
            File dir = StoragePaths.getAudioDir();
            String newFilePath = AudioFileDownloader.getTargetFile(url, dir.getAbsolutePath()).getAbsolutePath();
            // The cached path is mapped back to the original url before playing, so completion and
            // error reports carry the url Cocos used.
            putPlayFilePathUrl(newFilePath, url);
            File file = AudioFileDownloader.getTargetFile(url, dir.getAbsolutePath());
            // When the cached file exists, playback starts at once on the calling thread.
            boolean isFileExist = file != null && file.exists();
            if (isFileExist) {
                //文件存在则播放
                url = file.getAbsolutePath();
                startPlayAudio(url, dataJson, loop);
            } else {
                String finalUrl = url;
                AudioFileDownloader.INSTANCE.download(url, dir.getAbsolutePath(), new AudioFileDownloader.DownloadCallback() {
                    @Override
                    public void onFailed(@NotNull String errorCode, @Nullable String message) {
                        AppLogger.logSocket(TAG + " 音频下载失败=" + errorCode + ", " + message);
                        // Download callbacks move to the main thread through mHandler. A failure
                        // is reported only if the request is still current, so a cancelled or
                        // replaced request produces no message.
                        mHandler.post(() -> {
                            if (commands.isCurrentAudioRequest(finalUrl, audioRequestVersion)) {
                                sendCocosPlayEnd(finalUrl, TYPE_COCOS_PLAY_ERROR);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(@NotNull File file) {
                        String audioPath = file.getAbsolutePath();
                        AppLogger.logSocket(TAG + " 音频下载成功，音频路径=" + audioPath);
                        // On success the manager decides whether to play, using the same url,
                        // version and playback options.
                        mHandler.post(() -> commands.playDownloadedAudioWhenReady(
                                finalUrl,
                                audioRequestVersion,
                                audioPath,
                                dataJson,
                                loop
                        ));
                    }
                });
            }
            AppLogger.logSocket(TAG + "_startPlayFile 播放音频数据 url=" + url + ", isLoop=" + loop + ", newFilePath=" + newFilePath + ", isFileExist=" + isFileExist);
        } else {
            AppLogger.logSocket(TAG + "_startPlayFile 执行本地播放逻辑, 如果不是 file:// 开头且是绝对路径，手动补全，提高原生播放器兼容性");
            // A local path is mapped to itself so completion callbacks can find it. A missing file
            // is reported as an error end with the given path.
            if (new File(url).exists()) {
                String newFilePath = url;
                putPlayFilePathUrl(newFilePath, url);
                startPlayAudio(newFilePath, dataJson, loop);
                AppLogger.logSocket(TAG + "_startPlayFile 本地文件存在, 播放音频数据 url=" + url + ", isLoop=" + loop);
            } else {
                sendCocosPlayEnd(url, TYPE_COCOS_PLAY_ERROR);
                AppLogger.logSocket(TAG + "_startPlayFile 本地文件不存在, 播放音频数据 url=" + url + ", isLoop=" + loop);
            }
        }
    }

    /**
     * 开始播放
     *
     * @param playUrl  需要播放的url
     */
    private void startPlayAudio(String playUrl, JSONObject dataJson, boolean isLoop) {
        // Any exception thrown while starting a player becomes an error end for the url mapped
        // from playUrl.
        try {
            //开始播放
            playAudio(playUrl, dataJson, isLoop);

            AppLogger.logClass(" --------  3. 将开始播放状态(start)同步告知H5");
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logClass(" --------  Error: 音频播放异常，将异常状态 code = -1 同步给H5");
            AppLogger.logClass(" ----------------  异常信息: " + e.getMessage());
            sendCocosPlayEnd(getPlayFilePathUrl(playUrl), TYPE_COCOS_PLAY_ERROR);
        }
    }

    /**
     * 开始播放
     *
     * @param filePath 音频地址
     * @param dataJson 其他信息
     */
    private void playAudio(String filePath, JSONObject dataJson, boolean isLoop) {
        AppLog.info(TAG, "playAudio GlobalParams.inClass="
                + GlobalParams.inClass + ", wavFile=" + filePath + ", isLoop=" + isLoop + ", others=" + dataJson);
        // The player is chosen by GlobalParams.inClass again here, so initAudioManager must have
        // created the matching one.
        if (GlobalParams.inClass) {
            // Each file gets a new listener, which lets the SDK completion reach this object.
            EnginePlayEnd end = new EnginePlayEnd();
            end.setData(this);
            mSdkWrapper.startPlayFile(filePath, isLoop, end);
        } else {
            // The file path also serves as the tag, so callbacks and stop calls address the player
            // by this same path.
            mMultiAudioManager.addAudio(filePath, filePath);
            // Completion and error both report to Cocos with the url mapped from the tag. Errors
            // are also uploaded as app_event_audio_error with the media error codes.
            mMultiAudioManager.setOnPlaybackListener(filePath, new MultiAudioManager.OnPlaybackListener() {
                @Override
                public void onPlaybackCompleted(String tag) {
                    //播放完成
                    String afterMapUrl = getPlayFilePathUrl(tag);
                    sendCocosPlayEnd(afterMapUrl, CocosH5Adapter.TYPE_COCOS_PLAY_COMPLETE);
                }

                @Override
                public void onPlaybackError(String tag, int mediaErrorCode, int systemErrorDetails) {
                    //播放失败
                    String afterMapUrl = getPlayFilePathUrl(tag);
                    sendCocosPlayEnd(afterMapUrl, CocosH5Adapter.TYPE_COCOS_PLAY_ERROR);
                    CocosUploadDataBean upDataBean = new CocosUploadDataBean();
                    upDataBean.code = mediaErrorCode + "";
                    upDataBean.msg = systemErrorDetails + "";
                    upDataBean.data = afterMapUrl;
                    postUserEventLog(mClassInfoBean, mLessonModule, "app_event_audio_error", JsonHelper.toJsonString(upDataBean));
                }
            });
            mMultiAudioManager.setLooping(filePath, isLoop);
            mMultiAudioManager.play(filePath);
        }
    }

    /**
     * 通知Cocos音频播放结束
     *
     * @param url  音频地址
     * @param code 播放结果
     */
    private void sendCocosPlayEnd(String url, int code) {
        // Payload sent to Cocos, for example {"code":1,"URL":"<requested url>"}.
        JSONObject endObj = new JSONObject();
        endObj.put("code", code);
        endObj.put("URL", url);
        CocosBridgeManager.nativeToCocos("native2cocosPlayAudioEnd", endObj.toJSONString());
    }

    /**
     * 停止播放
     *
     * @param isStopAll 是否停止所有音频(当isStopAll 为true 全部停止)
     */
    private void stopPlayAudio(boolean isStopAll) {
        // Passes an empty url, so only isStopAll decides what the overload below stops.
        this.stopPlayAudio("", isStopAll);
    }

    /**
     * 停止播放
     *
     * @param downloadUrl 下载地址
     * @param isStopAll   是否停止所有音频(当isStopAll 为true 全部停止)
     */
    private void stopPlayAudio(String downloadUrl, boolean isStopAll) {
        // file stays null for an empty url, and only the MultiAudioManager branch uses it.
        File file = null;
        // Both players are stopped by the path they played: for a network URL its downloaded file,
        // for a local path the path itself.
        if (!TextUtils.isEmpty(downloadUrl)) {
            // The target file is derived from the url and the audio directory in the same way as
            // in startPlayFile, so it matches the path the file was played under.
            String localPlayFile = StoragePaths.getAudioDir().getAbsolutePath();
            file = URLUtil.isNetworkUrl(downloadUrl)
                    ? AudioFileDownloader.getTargetFile(downloadUrl, localPlayFile)
                    : new File(downloadUrl);
            AppLog.info(TAG, "cocos停止播放音频 file=" + file.getAbsolutePath());
        }
        AppLog.info(TAG, "cocos停止播放音频 GlobalParams.inClass="
                + GlobalParams.inClass + ", release=" + isStopAll + ", url=" + downloadUrl);
        if (GlobalParams.inClass) {
            if (mSdkWrapper != null) {
                if (isStopAll) {
                    mSdkWrapper.stopAllPlayback();//停止全部播放
                } else {
                    // In class, stopping one file needs a url; with an empty url this returns
                    // without stopping anything.
                    if (TextUtils.isEmpty(downloadUrl)) {
                        return;
                    }
                    mSdkWrapper.stopPlayFileByPath(URLUtil.isNetworkUrl(downloadUrl)
                            ? AudioFileDownloader.getTargetFile(downloadUrl, StoragePaths.getAudioDir().getAbsolutePath()).getAbsolutePath()
                            : downloadUrl);//根据音频地址释放对应播放组件
                }
            }
        } else {
            // Outside class, a null file (from an empty url) stops nothing.
            if (isStopAll) {
                if (mMultiAudioManager != null) {
                    mMultiAudioManager.stopAll();//停止全部播放
                }
            } else {
                if (file != null) {
                    if (mMultiAudioManager != null) {
                        mMultiAudioManager.stop(file.getAbsolutePath());//根据音频地址释放对应播放组件
                    }
                }
            }
        }
    }


    /**
     * 语音调分
     *
     * @param url 音频文件
     */
    public void sendSpeechGraded(String cbtype, int code, String message, String url, int overall, String stResult, JSONObject otherInfo) {
        // Builds the native2cocosVoiceScore payload. cbtype, code and message are always set.
        // rawText is added when stResult is present, wavfile when the path is known, and result
        // only for a non-negative score. info always holds the current scoring settings.
        AppLogger.logClass("[RealH5Channel - sendSpeechGraded] 语音打分 通知Cocos, 协议名称：cpp2js_onspeechgraded , cbType = " + cbtype + ", 是否正常 code = " + code);
        JsonHelper jsonHelper = new JsonHelper();
        jsonHelper.put("cbtype", cbtype);
        jsonHelper.put("code", code);
        jsonHelper.put("message", message);
        if (!TextUtils.isEmpty(stResult)) {
            try {
                // stResult should hold a rawText field that is itself a JSON string. If either
                // parse fails, the whole stResult string is sent as rawText instead.
                JSONObject stObj = JSON.parseObject(stResult);
                String rawText = stObj.getString("rawText");
                JSONObject rawTextObj = JSON.parseObject(rawText);
                jsonHelper.put("rawText", rawTextObj);
            } catch (Exception e) {
                jsonHelper.put("rawText", stResult);
                AppLog.error("SpeechGraded", "stResult 不是合法的 JSON 格式: " + e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(url)) {
            jsonHelper.put("wavfile", url);
        }
        // Callers that report state changes pass -1, so only onStop with a score adds the result
        // block.
        if (overall >= 0) {
            JSONObject resultObj = new JSONObject();
            resultObj.put("overall", overall);
            resultObj.put("code", "0");
            resultObj.put("type", "2");
            JSONObject json = new JSONObject();
            try {
                // If stResult is empty or cannot be parsed, the exception is caught and result is
                // sent as an empty object next to overall, code and type.
                JSONObject stObj = JSON.parseObject(stResult);
                String recordId = stObj.getString("recordId");
                String refText = stObj.getString("refText");
                String rawText = stObj.getString("source");
                List<AsrController.WordResult> wordResults = JSON.parseArray(stObj.getString("words"), AsrController.WordResult.class);
                json.put("overall", overall);
                json.put("recordId", recordId);
                json.put("refText", refText);
                json.put("source", rawText);
                json.put("words", wordResults);
            } catch (Exception e) {
                e.printStackTrace();
            }
            resultObj.put("result", json);
            jsonHelper.put("result", resultObj);
        }

        // info repeats the mode, text and timeout from the last start request, plus its otherInfor
        // object when present.
        JSONObject infoOb = new JSONObject();
        if (otherInfo != null) {
            infoOb.put("otherInfor", otherInfo);
        }
        infoOb.put("engine", mAsrMode);
        infoOb.put("text", mAsrText);
        infoOb.put("timeout", mAsrTimeout);
        jsonHelper.put("info", infoOb);

        CocosBridgeManager.nativeToCocos("native2cocosVoiceScore", jsonHelper.toString());
    }

    /**
     * 给前端组装的方法
     *
     * @param cocosInitUrl 初始url
     * @return 签名后的url
     */
    private String getCocosInitUrl(String cocosInitUrl) {
        // Builds a signed URL. Teacher id, student id and the common parameters go into a TreeMap,
        // so the keys are in sorted order when signed.
        SignInterceptor signInterceptor = new SignInterceptor();
        String baseUrl = CommonParams.buildRequestHeaders(cocosInitUrl).toString();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("teacher_id", "" + mClassInfoBean.teacherId);
        params.put("student_id", mClassInfoBean.stuId);
        //公共参数
        params.putAll(signInterceptor.addCommonParams(params));
        //签名
        String sign = signInterceptor.signParams(params, null);
        // tsign is added after signing, so it is not part of the signed set.
        params.put("tsign", sign);
        UrlBuilder urlBuilder = new UrlBuilder(baseUrl);
        urlBuilder = signInterceptor.appendParams(params, urlBuilder);
        return urlBuilder.build();
    }

    /**
     * Main-thread handler that brings download callbacks back before they touch the media manager
     * or Cocos.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 给前端组装的方法
     *
     * @param cocosInitUrl 初始url
     * @return json 对象
     */
    public JSONObject parseUrlToJson(String cocosInitUrl) {
        // Payload for native2cocosCourseInfo: the signed url, a fixed nativeVideoSupported flag
        // and the local Cocos directory.
        JSONObject initObj = new JSONObject();
        initObj.put("url", cocosInitUrl);
        initObj.put("nativeVideoSupported", true);
        initObj.put("path", StoragePaths.getHorizonCocosDir());
        return initObj;
    }

    /**
     * mPlayMap maps each local play path to the url Cocos requested. Returns "" for an empty path
     * and null for a path that was never stored.
     */
    private String getPlayFilePathUrl(String newFilePath) {
        if (TextUtils.isEmpty(newFilePath)) {
            return "";
        }
        String oldFilePath = mPlayMap.get(newFilePath);
        AppLog.info(TAG, "getPlayFilePathUrl newFilePath=" + newFilePath + ", oldFilePath=" + oldFilePath);
        return oldFilePath;
    }

    /**
     * Entries with an empty key or value are not stored. A later request for the same file
     * overwrites the earlier entry.
     */
    private void putPlayFilePathUrl(String newFilePath, String oldFilePath) {
        if (!TextUtils.isEmpty(oldFilePath) && !TextUtils.isEmpty(newFilePath)) {
            AppLog.info(TAG, "putPlayFilePathUrl newFilePath=" + newFilePath + ", oldFilePath=" + oldFilePath);
            mPlayMap.put(newFilePath, oldFilePath);
        }
    }


    /**
     * SourceType value for which onH5Event forwards transferData to Cocos.
     */
    public static final int TO_MATERIAL_H5 = 1;

    /**
     * Dispatches one Cocos request by its type string. A null helper or an unknown type does
     * nothing.
     */
    public void fromCocosEvent(String type, JsonHelper jsonHelper) {
        if (jsonHelper == null) {
            return;
        }
        // Settings read from the start message are kept in fields, so every later
        // native2cocosVoiceScore for this evaluation repeats them.
        if (TextUtils.equals("cocos2nativeStartVoiceScoring", type)) {
            /**
             * 开始打分
             */
            mAsrOtherInfo = jsonHelper.json.getJSONObject("otherInfor");
            // A parse exception is caught and leaves any setting not yet read at its previous
            // value. timeout is read with 5 as its fallback.
            try {
                mAsrMode = jsonHelper.json.getIntValue("mode");
                mAsrText = jsonHelper.json.getString("text");
                mAsrTimeout = JsonHelper.getIntFromObject(jsonHelper.json, "timeout", 5);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // VAD is reset before every start.
            mAsrController.resetVad();

            if (GlobalParams.inClass) {
                mAsrController.startAsr2(mAsrMode, mAsrText, null, mAsrCb, mAsrTimeout);
            } else {
                // Outside class, the recording is saved in the nested Cocos directory as
                // appointId_text; for example, appointment 42 and text apple give 42_apple.
                String wavPath = StoragePaths.getNestedCocosPath();
                String wavName = GlobalParams.appointId + "_" + mAsrText;
                mAsrController.startEvaluation(mAsrMode, mAsrText, wavPath, wavName, mAsrCb, mAsrTimeout);
            }
        } else if (TextUtils.equals("cocos2nativeStopVoiceScoring", type)) {
            /**
             * 停止打分
             */
            mAsrController.stopAsr();
        } else if (TextUtils.equals("cocos2nativePlayAudio", type)) {
            /**
             * 播放音频
             */
//          {"URL":"xxxxxxxx","loop":false}
            AppLogger.logClass("[fromCocos] cocos播放音频=" + jsonHelper.json.toString());
            // Playback requests go through the media command manager; with no manager the request
            // is dropped.
            if (mMediaCommands != null) {
                mMediaCommands.handleAudioPlayback(jsonHelper.json);
            }
        } else if (TextUtils.equals("cocos2nativeStopAudio", type)) {
            /**
             * 停止播放音频
             */
            String url = jsonHelper.json.getString("URL");
            AppLogger.logClass("[fromCocos] cocos停止播放音频=" + jsonHelper.json.toString());
            // Pending requests for this url are cancelled in the manager first, and then the
            // playing file is stopped by path.
            if (mMediaCommands != null) {
                mMediaCommands.cancelPendingAudio(url);
            }
            stopPlayAudio(url, false);
        } else if (TextUtils.equals("cocos2nativeStopAllAudio", type)) {
            /**
             * 停止所有cocos播放的音频
             */
            AppLogger.logClass("[fromCocos] (停止所有cocos播放的音频) ");
            // Passes null here instead of a specific url, then stops every player.
            if (mMediaCommands != null) {
                mMediaCommands.cancelPendingAudio(null);
            }
            stopPlayAudio(true);
        } else if (TextUtils.equals("cocos2nativeLog", type)) {
            /**
             * 接收cocos透传发送日志
             */
            String infoLog = String.valueOf(jsonHelper.json);
            // Cocos logs are always written locally; only messages with report true also go
            // through logCocos.
            boolean isReport = jsonHelper.getBoolean(false, "report");
            AppLog.info("[fromCocos]", "Cocos日志 isReport=:" + isReport + ", json=" + infoLog);
            if (isReport) {
                AppLogger.logCocos(infoLog);
            }
        } else if (TextUtils.equals("cocos2nativeCloseVideoShow", type)) {
            /**
             * 视频按钮状态
             */
            AppLogger.logClass("[fromCocos] cocos视频按钮状态=" + jsonHelper.json);
        } else if (TextUtils.equals("cocos2nativeUpdateMic", type)) {
            /**
             * 麦克风状态
             */
            AppLogger.logClass("[fromCocos] cocosTo客户端学生端麦克风状态=" + jsonHelper.json);
        } else if (TextUtils.equals("cocos2nativeGetCourseInfo", type)) {
            /**
             * 获取课堂信息
             */
            AppLogger.logClass("[fromCocos]cocos通知native 获取课件信息");
            // Course info goes to the listener first and is then sent to Cocos by sendCourseInfo,
            // even when no listener is set.
            if (mFromCocosEventInterface != null) {
                mFromCocosEventInterface.cocos2nativeGetCourseInfo(type, jsonHelper.json);
            }
            sendCourseInfo();
        } else if (TextUtils.equals("cocos2nativeExitCocos", type)) {
            /**
             * 退出课堂
             */
            AppLogger.logClass("[fromCocos] cocos通知native 退出课堂");
            // Media commands are destroyed before the listener handles the exit; only a new init
            // rebuilds them.
            if (mMediaCommands != null) {
                mMediaCommands.destroy();
            }
            if (mFromCocosEventInterface != null) {
                mFromCocosEventInterface.cocos2nativeExitCocos(type, jsonHelper.json);
            }
        } else if (TextUtils.equals("cocos2nativeVoiceStateSet", type)) {
            /**
             * 获取麦克风音量
             */
            AppLogger.logClass("[fromCocos] cocos开启获取客户端，老师，学生当前开启麦克风的音量大小");
            if (mFromCocosEventInterface != null) {
                mFromCocosEventInterface.cocos2nativeVoiceStateSet(jsonHelper.json);
            }
        } else if (TextUtils.equals("cocos2nativeVideoSet", type)) {
            /**
             * 设置客户端视频流窗口（大小，位置，显示，隐藏）
             */
            AppLogger.logClass("[fromCocos] cocos设置客户端视频流窗口（大小，位置，显示，隐藏）=" + jsonHelper.json);
            if (mFromCocosEventInterface != null) {
                mFromCocosEventInterface.cocos2nativeVideoSet(jsonHelper.json);
            }
        } else if (TextUtils.equals("cocos2nativeAppendOssLog", type)) {
            /**
             * 添加Cocos OSS日志
             */
            mCocosOssLogManager.append(jsonHelper);
        } else if (TextUtils.equals("cocos2nativeVideoPlayerCommand", type)) {
            /**
             * 原生视频播放器命令
             */
            if (mMediaCommands != null) {
                mMediaCommands.handleVideoPlaybackCommand(jsonHelper.json);
            }
        }
    }

    /**
     * Creates the view model on demand so uploads also work before init. Without a course bean,
     * the appoint and course ids come from GlobalParams, and both the lesson id and the material
     * id use the course id.
     */
    public void postUserEventLog(CourseBean mClassInfoBean, String biz_type, String event_action, String json_data) {
        if (mCocosViewModel == null) {
            mCocosViewModel = new CocosViewModel();
        }
        CocosUploadEventBean eventBean = new CocosUploadEventBean();
        eventBean.appoint_id = mClassInfoBean == null ? GlobalParams.appointId : mClassInfoBean.appointId;
        eventBean.textbook_lesson_id = mClassInfoBean == null ? GlobalParams.courseId : mClassInfoBean.courseId;
        eventBean.material_id = mClassInfoBean == null ? GlobalParams.courseId : mClassInfoBean.courseId;
        eventBean.biz_type = biz_type;
        eventBean.event_action = event_action;
        eventBean.json_data = json_data;
        mCocosViewModel.postUserEventLog(eventBean);
    }


    /**
     * 发送加课数据，可以让教材 面板 对应的学生生效
     */
    private void sendCourseInfo() {
        AppLog.info(TAG, "进入Cocos教室路径 -> sendCourseInfo");
        // Without an init url nothing is sent to Cocos; the failure is only logged.
        if (!TextUtils.isEmpty(mCocosInitUrl)) {
            CocosBridgeManager.nativeToCocos("native2cocosCourseInfo", parseUrlToJson(getCocosInitUrl(mCocosInitUrl)).toJSONString());
        } else {
            AppLog.info(TAG, "H5ClassEvent 获取课程信息失败");
        }
    }


    /**
     * 学生可控制教材
     */
    private void setStudentControl(boolean canStudentControl) {
        // Needs mH5Presenter, which init creates.
        mH5Presenter.setVideoControl(canStudentControl);
    }

}
