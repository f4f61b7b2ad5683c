/*
 * Hosts the textbook web page inside a fragment and relays messages between EventBus, the
 * H5Presenter, the speech-scoring controller and the audio SDK. initView stores the root view as
 * the container, and initParam then creates the presenter, loads the course from the CourseBean
 * given to setH5ClassInfo, and sets up ASR. The presenter calls back through h5Init,
 * h5LoadFinished and h5LoadError, which attach the web view and post events. While the fragment is
 * attached, onH5Event and onSvcEvent route numeric commands to ASR, playback, video and presenter
 * calls. oldData holds the JSON of the pending or playing audio request; it suppresses repeats and
 * is sent back to H5 as a pause message when playback stops.
 */
package com.gardenor.baseclass.ui.h5;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.H5AreaBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.acmesdk.blitz.core.PlayEndListener;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.MediaPlayerManager;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.util.StoragePaths;
import event.EventMessage;
import contract.H5View;
import h5.H5Document;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教材h5区域
 */
public class H5Fragment extends AbsLifecycleFragment implements H5View {

    private static int reloadCount;

    /**
     * Container that the web document is attached to and that initVideo receives. It is the
     * fragment's root view, stored by initView.
     */
    private ViewGroup mH5ViewGroup;
    /**
     * Set whenever a teacher is seen in the 20004 or 20005 events. Its value is passed to
     * handleTransferData, and it stays 0 until a teacher is seen.
     */
    private long teacherId; // 老师uid
    /**
     * Serialized JSON of the last accepted play request; null means none. An equal string makes
     * startPlayFile ignore the request. stopPlayFile, a failed download of the pending request and
     * command 20034 clear it.
     */
    private String oldData = null;

    /* ------------------ ASR评分--------------------- */
    private AsrController mAsrController;
    /**
     * Assigned in the ASR onStart callback and echoed in every later grading report. It keeps the
     * previous session's file until the next onStart.
     */
    private String mAsrWavFile; // ASR语音文件
    /**
     * Replaced by the "otherInfor" object of each 20030 request and passed back unchanged in every
     * grading callback.
     */
    private JSONObject mAsrOtherInfo; // ASR语音文件 附加信息

    public static final int APP_DEAL = 0; // 教材APP 处理

    /**
     * Compared with the SourceType of transferData messages in onH5Event. Only messages with an
     * equal value are forwarded to H5.
     */
    public static final int TO_MATERIAL_H5 = 1;// 通道消息到H5的标志

    public static final int TO_SYVOTIX_H5 = 501;// 从H5来的消息的发送标志

    /**
     * Created in initParam, or lazily by createH5Presenter when refreshWeb runs first.
     */
    private H5Presenter mH5Presenter;

    /**
     * Read by loadCourse, initASR, initVideo and the 1308 notify branch. Set it through
     * setH5ClassInfo before initParam runs, because initASR returns early when it is null.
     */
    private CourseBean mClassInfoBean; // 带到h5去的教室基本信息

    /**
     * Shared SDK instance assigned in initParam. Every new playback first calls stopAllPlayback on
     * it, so only one file plays at a time.
     */
    private BlitzSdkWrapper mSdkWrapper;// blitz sdk播放音频类

    /**
     * Bundle key read in initParam. Only a true value makes the presenter set up video in the
     * container.
     */
    public static final String KEY_IS_USE_ACP_VIDEO = "KEY_IS_USE_ACP_VIDEO"; // 视频播放功能只在h5教材的时候才用

    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 创建H5Presenter对象, 创建的同时便与当前view进行绑定
     */
    public void createH5Presenter() {
        // The guard lets repeated refreshWeb calls reuse one presenter instead of attaching a
        // second one to this view.
        if (mH5Presenter == null) {
            mH5Presenter = new H5Presenter(getContext());
            mH5Presenter.attachView(this);
        }
    }

    /**
     * 教材加载失败，显示错误页并发送 H5_SHOW_PAGE_ERROR 消息
     */
    @Override
    public void h5LoadError(String msg) {
        AppLogger.logClass("[H5Fragment - h5LoadError] 教材加载失败，显示H5公共错误页showPageErrorDefault");
        AppLogger.logClass("[H5Fragment - h5LoadError] 错误信息，errorMsg : " + msg);
        // Shows the default error page first, then posts TalkClassEvent 30010. The 3002 notify
        // branch posts the same code, so listeners treat both failure sources alike.
        showPageErrorDefault();
        AppLogger.logClass("  >>[H5Fragment] h5LoadError 教材加载失败，发送webview加载出错消息H5_SHOW_PAGE_ERROR[来自webview加载异常通道]，非H5协议下发]");
        EventBus.getDefault().post(new TalkClassEvent(30010));
    }

    /**
     * H5教材初始化，把 webview 与父容器关联
     *
     * @param h5Document h5 html 文档
     */
    @Override
    public void h5Init(H5Document h5Document) {
        AppLogger.logClass("[H5Fragment - h5Init] H5教材开始初始化,把 webview 与父容器关联");
        // The web view is placed in the container before the document is posted as event 30001, so
        // subscribers receive a document that is already on screen.
        h5Document.attachToContainer(mH5ViewGroup);
        EventBus.getDefault().post(new EventMessage(30001, h5Document));
    }

    /**
     * 当前页面加载完成，
     */
    @Override
    public void h5LoadFinished() {
        // Hides the loading page shown by initParam or refreshWeb.
        hidePageLoading();
        AppLogger.logClass("[H5Fragment - h5LoadFinished] 教材加载完成，发送通知H5Action.h5LoadFinished:30003");
        EventBus.getDefault().post(new EventMessage(30003));
    }

    /**
     * ASR评分回调
     */
    private final AsrController.ScoreCallback mAsrCb = new AsrController.ScoreCallback() {
        // Records the recording file and reports "statechanged" with code 0 and score -1, since no
        // score exists yet.
        @Override
        public void onStart(String file) {
            mAsrWavFile = file;
            mH5Presenter.onSpeechGraded("statechanged", 0, "start success", mAsrWavFile, -1, mAsrOtherInfo);
        }

        @Override
        public void onStop(int code, int score, String[] details, int[] spelling, String file) {
            // Maps controller code 1 to 0 for H5 and any other code to -1. For example, code 1
            // with score 85 reports ("speechresult", 0, "success", file, 85, info).
            mH5Presenter.onSpeechGraded("speechresult", code == 1 ? 0 : -1, "success", mAsrWavFile, score,
                    mAsrOtherInfo);
        }

        @Override
        public void onVolume(double volume) {
            toH5Volume(volume);
        }
    };

    /**
     * Passed to initSession. A session error is reported to H5 as "statechanged" with code -1 and
     * the error text prefixed by "asr error: ".
     */
    private AsrController.StateCallback mAsrStateCb = new AsrController.StateCallback() {
        @Override
        public void onError(String errMsg) {
            AppLogger.logClass("[H5Fragment] initASR , ASR初始化错误，给H5发送打分结果消息()，error = " + errMsg);
            mH5Presenter.onSpeechGraded("statechanged", -1, "asr error: " + errMsg, mAsrWavFile, -1, mAsrOtherInfo);
        }
    };

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public H5Fragment() {
    }

    /**
     * 从最外层activity 点击重试按钮，会调用到这里，
     */
    @Override
    public void onRetry() {
        super.onRetry();
        // 刷新下web
        AppLogger.logClass("[H5Fragment] 用户点击重试，会刷新web，同时重连SVC");
        // Reloads the course page first, then posts 30011 so that other listeners can handle
        // reconnecting to the classroom.
        refreshWeb();
        AppLogger.logClass("  >>[H5Fragment] SVC重连教室，发送H5_LEAVE_CLASSROOM_REENTER消息，未实现该方法则不执行");
        EventBus.getDefault().post(new TalkClassEvent(30011));
    }

    /**
     * 返回 fragment 的布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5_layout;
    }

    /**
     * fragment 开始进行初始化之类的数据.
     */
    @Override
    public void initParam(@Nullable Bundle bundle) {
        AppLogger.logClass("[H5Fragment - initParam]  进入 H5Fragment ...");
        // The loading page stays visible until h5LoadFinished or an error page replaces it.
        showPageLoading();
        // Creates a fresh presenter without checking for one, which replaces any presenter made
        // earlier by createH5Presenter.
        mH5Presenter = new H5Presenter(getContext());
        mH5Presenter.attachView(this);
        AppLogger.logClass("-------- 初始化ASR管理类AsrController(包含ASR评测回调)，blitz管理类ClassSdkWrapper");
        // Loads with whatever mClassInfoBean holds at this point. If setH5ClassInfo was not called
        // before, the presenter receives null.
        mH5Presenter.loadCourse(mClassInfoBean);
        mAsrController = AsrController.instance;
        mSdkWrapper = BlitzSdkWrapper.getInstance();
        AppLogger.logClass("-------- 初始化ASR, initASR");
        // Runs after mAsrController is assigned, because initASR calls initSession on it.
        initASR();

        // With a null bundle, video setup is skipped.
        if (null != bundle) {
            boolean isUseAcp = bundle.getBoolean(KEY_IS_USE_ACP_VIDEO);
            AppLogger.logClass("-------- 开启视频播放功能(视频播放功能只在h5教材的时候才用), isUseAcp = " + isUseAcp);
            if (isUseAcp) {
                // initVideo uses mH5ViewGroup, so it depends on initView having stored the
                // container already.
                mH5Presenter.initVideo(mClassInfoBean, mH5ViewGroup);
            }
        }
    }


    /**
     * 初始化 fragment 界面
     */
    @Override
    public void initView(@Nullable View view) {
        // The layout's root view must be a ViewGroup, otherwise this cast throws.
        mH5ViewGroup = (ViewGroup) view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the @Subscribe methods only receive
        // events while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    /*
     * This method will be called when the fragment is no longer attached to its activity.
     * This is called after onDestroy().
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mH5Presenter != null) {
            // The presenter is torn down first. Then the ASR controller is destroyed and SDK
            // playback is stopped, so no audio outlives the fragment.
            mH5Presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);

        mAsrController.destroy();
        stopPlayAudio(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(EventMessage msg) throws IOException {
        AppLogger.logClass("[H5Fragment- onH5Event] 收到H5ClassEvent事件，event.type = " + msg.type + ", event.cmd = " + msg.cmd);
        // Commands not listed here are ignored.
        switch (msg.cmd) {
            case 20015:
                AppLogger.logClass("[H5Fragment- onH5Event] cmd = H5Msg_Arrival，判断是否需要将数据发给H5, 这里要区分 transferData 和其他type, event.type = "
                        + msg.type);
                // The type is matched case-insensitively. A transferData message goes to H5 only
                // when the SourceType read from the data equals TO_MATERIAL_H5; for example,
                // SourceType 0 is dropped. All other types are forwarded unchanged.
                if ("transferData".equalsIgnoreCase(msg.type)) {
                    int sourceType = ((JsonHelper) msg.data).getInt(0, "SourceType");
                    AppLogger.logClass("-------- type = transferData, 再次根据 SourceType 判断是否需要发送给H5, sourceType: "
                            + sourceType);
                    if (sourceType == TO_MATERIAL_H5) {
                        AppLogger.logClass("---------------- sourceType == TO_MATERIAL_H5，直接给H5(把svc下发的消息发送给h5)");
                        mH5Presenter.dispatchH5Message(msg.type, (JsonHelper) msg.data);
                    }
                } else {
                    AppLogger.logClass("[H5Fragment- onH5Event] 其他 type 消息直接发给H5的消息(把svc下发的消息发送给h5)");
                    mH5Presenter.dispatchH5Message(msg.type, (JsonHelper) msg.data);
                }
                break;
            case 20016:
                AppLogger.logClass("[H5Fragment] cmd = H5Msg_Arrival，收到课件区域通知消息");
                // For this command, msg.data must be a Bundle, otherwise the cast throws.
                handConsistentNotify((Bundle) msg.data);
                break;
            case 20030:
                // fastjson's getIntValue yields 0 for a missing key, so an absent mode or timeout
                // arrives as 0.
                JSONObject jsonObj = (JSONObject) msg.data;
                // h5需要的那些东西。
                mAsrOtherInfo = jsonObj.getJSONObject("otherInfor");
                int mode = jsonObj.getIntValue("mode"); // 评分模式
                String keywords = jsonObj.getString("text"); // 关键词，内容
                int timeout = jsonObj.getIntValue("timeout"); // 超时时间

                // Results come back through mAsrCb, which reports them to H5 together with
                // mAsrOtherInfo.
                mAsrController.startAsr2(mode, keywords, null, mAsrCb, timeout);
                break;
            case 20031: // 取消ASR测评
                // Cancel runs before stop, which ends a scoring session that is in progress.
                mAsrController.cancelAsr();
                mAsrController.stopAsr();
                break;
            case 20032:
                AppLogger.logClass("[H5Fragment- onH5Event] , cmd = startPlayAudio（播放音频）");
                JSONObject jsonAudioData = (JSONObject) msg.data;
                String wavfile = jsonAudioData.getString("wavfile");
                JSONObject otherInfo = jsonAudioData.getJSONObject("otherInfor");
                // Uses the overload without a loop flag and leaves oldData untouched, so this path
                // does not take part in duplicate suppression.
                startPlayAudio(wavfile, otherInfo);
                break;
            case 20033:
                AppLogger.logClass("[H5Fragment- onH5Event] cmd =  StopPlayAudio（停止播放音频）");
                JSONObject contentObj = (JSONObject) msg.data;
                String filePath = contentObj.getString("wavfile");
                JSONObject stopOtherInfor = contentObj.getJSONObject("otherInfor");
                // Stops the SDK, then reports "stop" with the request's own file path and info.
                // oldData is not touched here.
                stopPlayAudio(false);
                mH5Presenter.forwardToH5("stop", 0, "success", filePath, stopOtherInfor);
                break;
            case 20034:
                AppLogger.logClass("[H5Fragment- onH5Event] cmd = H5Refresh , cancelAsr + stopAsr + stopPlayAudio");
                mAsrController.cancelAsr();
                mAsrController.stopAsr();
                // Like stopPlayFile, this notifies H5 and clears oldData. An identical 30008
                // request afterwards therefore plays again.
                stopPlayAudio(false);
                // Sends the pending request as a pause message before clearing it. toH5AudioPause
                // ignores a null value.
                toH5AudioPause(oldData);
                oldData = null;
                break;
            case 30007:
                AppLogger.logClass("[H5Fragment- onH5Event] cmd = h5PlayACPVideo (视频播放协议，点击h5教材播放按钮)");
                /*
                 * {"video_msg":{"type":"video","top":303,"left":36,"height":
                 * 305,"md5":["c4ca4238a0b923820dcc509a6f75849b"],
                 * "width":568},"video_status":"open"}
                 */
                JSONObject jsonData = (JSONObject) msg.data;
                // A status other than "open" or "close" does nothing.
                String status = jsonData.getString("video_status");
                AppLogger.logClass("[H5Fragment- onH5Event] -------- 打开/关闭视频， status : " + status);

                if (TextUtils.equals(status, "open")) {
                    JSONObject video_msg = jsonData.getJSONObject("video_msg");
                    if (video_msg == null) {
                        // Returning instead of breaking leaves the handler entirely. This is
                        // harmless because nothing follows the switch.
                        return;
                    }
                    JSONArray arr = video_msg.getJSONArray("md5");
                    if (arr == null) {
                        return;
                    }
                    // Only the first md5 entry is used to select the video.
                    String md5 = (String) arr.get(0);
                    mH5Presenter.playAcpVideo(md5, video_msg.getInteger("left"), video_msg.getInteger("top"),
                            video_msg.getInteger("width"), video_msg.getInteger("height"));
                } else if (TextUtils.equals(status, "close")) {
                    mH5Presenter.closeVideo();
                }
                break;
            case 30008:// h5 使用sdk播放教材音频
                AppLogger.logClass("[H5Fragment- onH5Event] cmd = H5_AUDIO_PLAY_BY_SDK (教材播放语音) ");
                // Goes through duplicate checking, the local cache and download before playback
                // starts.
                startPlayFile(msg);
                break;
            case 30009:// h5 停止使用sdk播放
                AppLogger.logClass("[H5Fragment- onH5Event] cmd = H5_AUDIO_STOP_BY_SDK (教材停止播放语音) ");
                stopPlayFile();
                break;
        }
    }

    /**
     * 播放教材语音
     *
     * @param msg tcp 服务器回传信息
     */
    private void startPlayFile(EventMessage msg) {
        // Bad data or a missing URL shows a toast and leaves oldData unchanged, so the current
        // playback continues.
        if (msg == null || msg.data == null || !(msg.data instanceof JSONObject)) {
            PromptManager.showToast(ResUtils.getLocalizedString("media_vidoe_url_play_fail"));
            return;
        }
        JSONObject json = (JSONObject) msg.data;
        String url = json.getString("URL");
        // getBooleanValue gives false when "loop" is absent.
        boolean isLoop = json.getBooleanValue("loop");
        if (TextUtils.isEmpty(url)) {
            PromptManager.showToast(ResUtils.getLocalizedString("media_vidoe_url_play_fail"));
            return;
        }
        // The whole serialized request serves as its identity. The same URL with a different loop
        // flag or other fields counts as a new request.
        String newDataStr = JsonHelper.toJsonString(json);
        AppLogger.logClass("  [H5Fragment - startPlayFile] ， 开始播放音频 url = " + url + ",newDataStr = "
                + newDataStr);
        // An identical request while one is pending or playing is ignored, so repeated play
        // messages do not restart the audio.
        if (oldData != null && TextUtils.equals(oldData, newDataStr)) {// 重复数据， 不处理
            return;
        }
        // Stopping before oldData is overwritten sends the pause for the previous request. In the
        // reverse order, H5 would be told the new request paused.
        stopPlayFile();
        oldData = newDataStr;

        // 判断本地文件是否存在，存在就播放，不存在就下载
        File dir = StoragePaths.getH5AudioDir();
        // The local file is derived from the URL inside the H5 audio directory. When it exists,
        // playback uses the local path and no download happens.
        File localFile = DownloadManager.getLocalFile(url, dir.getAbsolutePath());
        boolean isFileExist = localFile != null && localFile.exists();
        if (isFileExist) {
            url = localFile.getAbsolutePath();
            AppLogger.logSocket("H5ClassEvent_startPlayFile 本地文件存在" + ", 播放音频数据 url=" + url + ", isLoop=" + isLoop
                    + ", dir=" + dir.getAbsolutePath() + ", isFileExist=" + isFileExist);
            startPlayAudio(url, json, isLoop);
        } else {
            AppLogger.logSocket("H5ClassEvent_startPlayFile 本地文件不存在开始下载音频" + ", 播放音频数据 url=" + url + ", isLoop=" + isLoop
                    + ", dir=" + dir.getAbsolutePath() + ", isFileExist=" + isFileExist);
            // Downloads into the same directory, so a later request for this URL finds the cached
            // file. The listener starts playback once the download succeeds.
            DownloadManager.getInstance().download(url, new AudioDownloadListener(json, isLoop), dir.getAbsolutePath(),
                    -1);
        }
        // url may already have been replaced by the local path at this point.
        AppLogger.logSocket("H5ClassEvent" + " 播放音频数据 url=" + url + ", isLoop=" + isLoop + ", dir="
                + dir.getAbsolutePath() + ", isFileExist=" + isFileExist);
    }

    /**
     * Carries the original request JSON and loop flag to the download callbacks, which run after
     * startPlayFile has returned.
     */
    public class AudioDownloadListener implements DownloadListener {
        JSONObject j;
        boolean isLoop;

        AudioDownloadListener(JSONObject j, boolean isLoop) {
            this.j = j;
            this.isLoop = isLoop;
        }

        @Override
        public void onDownloadStart(DownloadHelper helper) {

        }

        @Override
        public void onDownloadUpdated(DownloadHelper helper, long totalSize, long curSize, long speed) {

        }

        @Override
        public void onDownloadSuccessed(DownloadHelper helper) {
            AppLogger.logSocket("H5ClassEvent 音频下载成功，音频路径 = " + helper.saveFile.getAbsolutePath());
            // Plays the saved file and reports the original request JSON to H5 as the info object.
            startPlayAudio(helper.saveFile.getAbsolutePath(), j, isLoop);
        }

        @Override
        public void onDownloadFailed(DownloadHelper helper) {
            // If this request is still the pending one, H5 hears the pause and oldData is cleared,
            // so an identical request is tried again.
            AppLogger.logSocket("H5ClassEvent 音频下载失败::::::");
            // The request is compared by re-serializing j. When a newer request has already
            // replaced oldData, the older request's failure changes nothing.
            if (oldData != null && TextUtils.equals(oldData, JsonHelper.toJsonString(j))) {
                toH5AudioPause(oldData);
                oldData = null;
            }
        }

        @Override
        public void onDownloadCanceled(DownloadHelper helper) {

        }

        @Override
        public void onDownloadExist(DownloadHelper helper) {
            // Only logs here; no playback is started from this callback.
            AppLogger.logSocket("H5ClassEvent 音频下载成功，音频路径 = " + (helper.saveFile == null ? "" : helper.saveFile.getAbsolutePath()));
        }
    }

    /**
     * 停止播放音频
     *
     * @param isExist 是否分离
     */
    private void stopPlayAudio(boolean isExist) {
        // mSdkWrapper is assigned only in initParam, and the check covers calls made before that.
        if (mSdkWrapper != null) {
            mSdkWrapper.stopAllPlayback();
        }
    }

    /**
     * 停止音频播放
     */
    private void stopPlayFile() {
        AppLogger.logClass("[H5Fragment - stopPlayFile] 停止本地播放器播放音频，并告知H5 mSdkWrapper.stopPlayFile");
        mSdkWrapper.stopAllPlayback();
        // The pause message uses oldData before it is cleared. Clearing it lets an identical
        // request play again afterwards.
        toH5AudioPause(oldData);
        oldData = null;
    }

    /**
     * 音频播放完毕回调
     */
    private class PlayEndListenerImpl implements PlayEndListener {

        /**
         * Both overloads end playback the same way: H5 hears the pause for the pending request,
         * and oldData is cleared.
         */
        @Override
        public void onPlayEnd(String file) {
            stopPlayFile();
        }

        @Override
        public void onPlayEnd() {
            stopPlayFile();
        }
    }

    /**
     * 播放音频
     *
     * @param url       音频文件路径
     * @param otherInfo 附加信息
     */
    private void startPlayAudio(String url, JSONObject otherInfo) {
        // Stops any current playback, starts this file without looping, then reports "start" with
        // code 0. If anything throws, H5 instead gets ("start", -1, "play audio fail : " plus the
        // message).
        try {
            AppLogger.logClass(" [H5Fragment - startPlayAudio] 使用sdk播放音频，无isLoop参数 ");
            AppLogger.logClass(" --------  1. 先调用 stopPlayAudio 停止上一次播放");
            stopPlayAudio(false);
            AppLogger.logClass(" --------  2. 再 startPlayFile 开始播放本次音频");
            mSdkWrapper.startPlayFile(url, false, new PlayEndListenerImpl());
            AppLogger.logClass(" --------  3. 将开始播放状态(start)同步告知H5");
            mH5Presenter.forwardToH5("start", 0, "success", url, otherInfo);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logClass(" --------  Error: 音频播放异常，将异常状态 code = -1 同步给H5");
            AppLogger.logClass(" ----------------  异常信息: " + e.getMessage());
            mH5Presenter.forwardToH5("start", -1, "play audio fail : " + e.getMessage(), url, otherInfo);
        }
    }

    /**
     * Same sequence as the two-argument overload, but passes isLoop through. The 30008 path and
     * finished downloads use this one.
     */
    private void startPlayAudio(String url, JSONObject otherInfo, boolean isLoop) {
        try {
            AppLogger.logClass(" [H5Fragment - startPlayAudio] 使用sdk 播放音频，isLoop = " + isLoop);
            AppLogger.logClass(" --------  1. 先调用 stopPlayAudio 停止上一次播放");
            stopPlayAudio(false);
            AppLogger.logClass(" --------  2. 再 startPlayFile 开始播放本次音频(播放完成自动调用stopPlayFile)");
            mSdkWrapper.startPlayFile(url, isLoop, new PlayEndListenerImpl());
            AppLogger.logClass(" --------  3. 将开始播放状态(start)同步告知H5");
            mH5Presenter.forwardToH5("start", 0, "success", url, otherInfo);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logClass(" --------  Error: 音频播放异常，将异常状态 code = -1 同步给H5");
            AppLogger.logClass(" ----------------  异常信息: " + e.getMessage());
            mH5Presenter.forwardToH5("start", -1, "play audio fail : " + e.getMessage(), url, otherInfo);
        }
    }

    /**
     * 处理教室通知
     *
     * @param data data
     */
    private void handConsistentNotify(Bundle data) {
        // The Bundle carries key, uid and value, and key selects the branch below.
        int key = data.getInt("key");
        long uid = data.getLong("uid");
        String value = data.getString("value");
        data.getInt("operate");
        AppLogger.logClass("[H5Fragment - handConsistentNotify] 处理课件区域消息, type = " + key);
        switch (key) {
            case 1308: // 画笔颜色发生变化
                AppLogger.logClass("[H5Fragment - handConsistentNotify] 处理课件区域消息, type = MSG_PEN_COLOR (画笔颜色协议)");
                CourseBean bean = mClassInfoBean;
                // The uid is compared as text with the student id. Events for other users return
                // early, and mClassInfoBean must be non-null here.
                if (!TextUtils.equals(String.valueOf(uid), bean.stuId))
                    return;// 只处理我自己的
                // For lessonType 1, the received value is replaced by a fixed color string before
                // it is applied.
                if (bean.lessonType == 1)
                    value = "0078FF";
                if (mH5Presenter != null)
                    mH5Presenter.setBgColor(value);
                break;

            case 1307:
                AppLogger.logClass("[H5Fragment - handConsistentNotify] 处理课件区域消息, type = MSG_H5_CHANGE_BOOK_DATA (更换h5教材 - h5切换h5)");
                break;

            case 1305:
                AppLogger.logClass("[H5Fragment - handConsistentNotify] 处理课件区域消息, type = MSG_Video_On (视频上墙协议)");
                ScoreUtils.parseIntOrDefault(value, 0);
                break;

            case 1304:
                AppLogger.logClass("[H5Fragment - handConsistentNotify] 处理课件区域消息, type = MSG_Hand_UP (音频协议)");
                ScoreUtils.parseIntOrDefault(value, 0);
                break;

            case 1303:
                AppLogger.logClass("[H5Fragment - handConsistentNotify] 处理课件区域消息, type = MSG_Hand_UP (举手协议)");
                // Returning ends the method the same way a break would, since nothing follows the
                // switch.
                return;

            case 3003:
                AppLogger.logClass("[H5Fragment - handConsistentNotify] 处理课件区域消息, type = H5Doc_Record (空处理)");
                break;
            case 3002: // h5教材加载失败
                AppLogger.logClass("[H5Fragment - handConsistentNotify] 处理课件区域消息 onH5Event H5Doc_Error[来自H5协议通道], showPageError, 显示教材加载失败页(教材加载失败，点击重试)");
                // Shows an error page with retry text. A retry from the outer activity comes back
                // through onRetry, which reloads the page.
                showPageError(R.drawable.icon_no_internet,
                        getRString("class_teaching_material_error_click"));
                // 显示加载白屏页面的弹窗
                AppLogger.logClass("[H5Fragment - handConsistentNotify] -------- 发送EventBus消息H5_SHOW_PAGE_ERROR，显示教材刷新弹框，未实现则不显示弹框");
                EventBus.getDefault().post(new TalkClassEvent(30010));
                break;
            case 1314:
                AppLogger.logClass("[H5Fragment - handConsistentNotify] 处理课件区域消息, type = MSG_H5_COURSE_AREA (h5教材区域变化通知)");
                // value is parsed as H5AreaBean JSON and handed to the presenter.
                H5AreaBean areaBean = JSON.parseObject(value, H5AreaBean.class);
                mH5Presenter.setAreaBean(areaBean);
                break;
            default:
                break;
        }
    }

    /**
     * 音量变化，当前不做处理
     */
    private void toH5Volume(double value) {

    }

    /**
     * 音频播放暂停，把停止播放的信息发送给H5
     */
    private void toH5AudioPause(Object data) {
        AppLogger.logSocket("-------- [H5Fragment - toH5AudioPause] 同步停止播放音频信息到 H5");
        // Only string data is sent; null or any other type returns without telling H5 anything.
        if (data == null || !(data instanceof String))
            return;
        JsonHelper json1 = new JsonHelper();
        // Re-parses the stored request JSON, so H5 gets back the same fields it sent when it asked
        // for playback.
        json1.parseJsonString((String) data);
        mH5Presenter.dispatchH5Message("audioPauseMessage", json1);
    }

    /**
     * 设置H5Fragment基础教室信息
     *
     * @param data 传送用的数据
     */
    public void setH5ClassInfo(CourseBean data) {
        AppLogger.logClass("[H5Fragment - setH5ClassInfo] 设置H5Fragment基础教室信息");
        // Only stores the data. Unlike refreshH5ClassInfo, it does not reload the page.
        mClassInfoBean = data;
    }

    /**
     * 刷新H5课件对应的教室相关信息，并调用H5刷新接口
     *
     * @param data CourseBean
     */
    public void refreshH5ClassInfo(CourseBean data) {
        AppLogger.logClass("[H5Fragment - refreshH5ClassInfo] 刷新H5Fragment基础教室信息");
        // Without a presenter, this returns before storing the data, so the new CourseBean is
        // dropped.
        if (mH5Presenter == null)
            return;
        mClassInfoBean = data;
        mH5Presenter.loadCourse(data);
    }

    public void refreshWeb() {
        AppLogger.logClass("  >>[H5Fragment] refreshWeb 刷新H5");
        // Shows loading, makes sure a presenter exists, and reloads only when class info is
        // present.
        showPageLoading();
        createH5Presenter();
        if (mH5Presenter != null && mClassInfoBean != null) {
            mH5Presenter.loadCourse(mClassInfoBean);
        }
    }

    /**
     * 初始化ASR
     */
    private void initASR() {
        AppLogger.logClass("[H5Fragment - initASR] 初始化ASR");
        if (null == mClassInfoBean)
            return;
        // Only courseStyle 26 sets sceneType 21 and opens a session with the packed user code and
        // the course id. Other styles skip ASR setup.
        if (mClassInfoBean.courseStyle == 26) {
            AsrController.instance.sceneType = 21;
            String uid = String.valueOf(GlobalParams.packUserCode());
            mAsrController.initSession(uid, mClassInfoBean.courseId, true, mAsrStateCb);
        }
    }

    /**
     * 设置学生是否有控制权
     *
     * @param its isController
     */
    private void setStudentControl(boolean its) {
        // 根据老师是否在教室内，设置 学生是否有控制权
        mH5Presenter.setVideoControl(its);
    }

    /*************************** SVC事件回调 *******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) throws IOException {
        // Codes not listed here are ignored.
        switch (event.cmd) {
            case 20004:
                AppLogger.logClass("  [H5Fragment - onSvcEvent] cmd = Self_Enter,根据老师是否在教室内，设置学生是否有控制权");
                JoinClassResponseBean joinData = (JoinClassResponseBean) event.data;
                LongSparseArray<JoinClassResponseBean.StudentInfo> dataList = joinData.StudentID;
                boolean itHasTeacher2 = false;
                // An empty or missing member list returns without changing control.
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }
                // Each member is passed to the presenter, and any teacher's userId is recorded.
                // For example, two students and one teacher set teacherId to the teacher's userId
                // and call setStudentControl(false).
                for (int i = 0; i < dataList.size(); i++) {
                    if (mH5Presenter != null)
                        mH5Presenter.updateJoinInfo(dataList.valueAt(i), true);
                    if (JoinClassResponseBean.MemberInfo.isTeacher(dataList.valueAt(i))) {
                        this.teacherId = dataList.valueAt(i).userId;
                        itHasTeacher2 = true;
                    }
                }
                AppLogger.logClass("  [H5Fragment - onSvcEvent] -------- 老师是否在教室内: " + itHasTeacher2);
                setStudentControl(!itHasTeacher2);
                break;
            case 20005:
                AppLogger.logClass("  [H5Fragment - onSvcEvent] cmd = User_Enter");
                ClassNotifyBean data = (ClassNotifyBean) event.data;
                // A teacher entering takes control away and closes the video. The video is also
                // released when userCusData is non-empty and lacks "support_new_acp".
                if (JoinClassResponseBean.MemberInfo.isTeacher(data.member)) {
                    this.teacherId = data.member.userId;
                    setStudentControl(false);
                    //临时关闭视频
                    mH5Presenter.closeVideo();
                    if (!TextUtils.isEmpty(data.userCusData)) {
                        if (!data.userCusData.contains("support_new_acp")) {
                            mH5Presenter.releaseVideo();
                        }
                    }
                }
                if (mH5Presenter != null)
                    mH5Presenter.updateJoinInfo(data.member, true);
                break;
            case 20006:
                ClassNotifyBean dataExit = (ClassNotifyBean) event.data;
                if (mH5Presenter != null)
                    mH5Presenter.updateJoinInfo(dataExit.member, false);
                // A teacher leaving gives control back, while teacherId keeps its last value.
                if (JoinClassResponseBean.MemberInfo.isTeacher(dataExit.member)) {
                    setStudentControl(true);
                }
                break;
            case 20080:
                TransferDataResponseBean bean = (TransferDataResponseBean) event.data;
                // Passes the last known teacherId, which is 0 if no teacher has been seen yet.
                mH5Presenter.handleTransferData(bean, teacherId);
                break;
        }
    }

    /**
     * 播放状态回调，状态不为 0 时把停止播放的信息发送给H5
     */
    public class MediaPlayStateListener implements MediaPlayerManager.PlayerListener {
        @Override
        public void onPlayStopped(Object data, int state) {
            // Any non-zero state sends the stopped request data to H5 as a pause message.
            if (state != 0) {
                toH5AudioPause(data);
            }
        }

        @Override
        public void onPlayPrepared(MediaPlayer player, Object data) {
        }
    }

}
