/*
 * Connects an H5 page in a BridgeWebView to native recording, speech scoring, audio playback, file
 * upload and child-song video features. attachBridge stores the context and web view, sets up the
 * upload managers and registers the named handlers; onBridgeReady destroys the ASR engine, stops
 * playback and unregisters them. A recording runs startRecord, then startRecording (ASR with a
 * score callback), then stopRecord, and the reply path depends on whether the request carried an
 * origin. Fields such as score, audioFilePath, origin, bookId and businessType are shared across
 * handlers, so the order of the page's calls decides which values a reply carries.
 */
package com.gardenor.hybird.bridge;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AudioPlayerControl;
import com.gardenor.basiclib.common.utils.ChildSongUtil;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResUtils;
import app.statusbar.StatusBarUtil;
import bridge.message.JsBridgeMessage;
import com.gardenor.hybird.BridgeWebViewHandler;
import com.gardenor.hybird.R;
import com.gardenor.hybird.aliyunupload.AliyunFileUpload;
import com.gardenor.hybird.aliyunupload.AliyunInfoException;
import com.gardenor.hybird.aliyunupload.AliyunUploadManager;
import com.gardenor.hybird.task.TimeoutFileTask;
import com.gardenor.hybird.util.AudioPlayerManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android 端 app 与 H5 交互的桥接类
 */

public class UnitReViewBridge implements BridgeWebViewHandler {


    /**
     * Reply codes for buildResult; the scoring paths send 10000 or 10002 instead.
     */
    static final int CODE_SUCCESS = 0;
    static final int CODE_FAILURE = 1;
    /**
     * attemptUpload is first called with 1 and retries while count < 4, so an upload gets at most
     * four attempts, each 2000 ms after the previous failure.
     */
    private static final int MAX_RETRY_COUNT = 4;
    private static final long RETRY_DELAY_MS = 2000;
    /**
     * When businessType equals this value, storage, the recording path, upload timestamps and
     * expiry cleanup use the child-song variants.
     */
    private static final String BUSINESS_CHILDREN_SONGS = "childrenSongs";

    /**
     * Set by initSDK and read by the storage, recording and upload handlers.
     */
    public String businessType;
    public String bookId;
    public int questionId;



    //相关数据
    private  CallBackFunction recordResultCallback;
    /**
     * Holds the stopRecord callback of an origin request until the ASR score is known, and when
     * upload is on, until the remote path is known too. It is cleared after one reply.
     */
    private CallBackFunction pendingScoreCallback;
    /**
     * Created in attachBridge; each uploadFile call hands a new UploadTask to it.
     */
    private AliyunFileUpload uploadManager;
    Context context;
    private BridgeWebView webView;
    /**
     * Taken from startRecord requests that carry an origin and passed as the first argument of
     * uploadFileWithCallbacks.
     */
    String origin;
    /**
     * Set before ASR starts (a child-song wav path, or empty) and then replaced by the path ASR
     * reports in onStart. It is uploaded, or sent back as uploadURL.
     */
    private String audioFilePath;
    /**
     * Score from the last ASR onStop, reused by later uploadFile tasks and score replies.
     */
    private int score = 0;
    /**
     * Rebuilt on each syntheticVideo call in questionId order and posted with the merge event.
     */
    List<String> wavPaths = new ArrayList<>();
    /**
     * Only the engine init in handleClientConfig sets this. stopRecord with an origin uses it to
     * choose between stopping ASR now and sending a zero score after a delay.
     */
    private boolean asrInitialized = false;
    /**
     * Set only from origin startRecord requests; decides whether onStop uploads before sending the
     * score.
     */
    boolean recordSupportUpload = false;
    private String recordText;
    /**
     * Set when ASR stops with code -1 while no result callback is waiting. The next stopRecord
     * without an origin answers with an error and resets it.
     */
    private boolean recordFailed = false;
    static final String TAG = "UnitReViewBridge";
    /**
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which exceeds the int maximum of 2,147,483,647,
     * hence the 30L that makes the product long.
     */
    private static final Long RECORD_EXPIRE_MS = 30L * 24 * 60 * 60 * 1000; // 30 天

    /**
     * Bound to the main looper, so upload retries run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 上传任务类
    public static class UploadTask {
        /**
         * Sent back to the page unchanged in both the success reply and the failure reply.
         */
        private String tag;
        private String localFilePath;
        private CallBackFunction callback;

        private String bookId;
        private int score;
        // 业务类型和书籍ID，用于设置时间戳
        private String businessType;


        /**
         * 构造函数，增加业务类型和书籍 ID 参数
         *
         * @param score         分数
         * @param tag           标签
         * @param localFilePath 本地文件路径
         * @param callback      回调函数
         * @param businessType  业务类型
         * @param bookId        书籍 ID
         */
        public UploadTask(int score, String tag, String localFilePath, CallBackFunction callback, String businessType, String bookId) {
            this.tag = tag;
            this.localFilePath = localFilePath;
            this.callback = callback;
            this.score = score;
            this.businessType = businessType;
            this.bookId = bookId;
        }


        /**
         * Still replies CODE_SUCCESS with the score and tag but no url, so the page gets a result
         * even though nothing was uploaded; the analytics event records success=false.
         */
        public void dealFailedResult() {
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "UNIT_AUDIO_RECORD_AUDIO_FILE_UPLOADED", Pair.create("success", "false"));

            logDebug(TAG, "[dealFailedResult] --- start ---");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", CODE_SUCCESS);
                jsonObject.put("score", String.valueOf(score));
                // putOpt leaves the tag key out when tag is null.
                jsonObject.putOpt("tag", tag);
                if (callback != null) {
                    String json = jsonObject.toString();
                    logDebug(TAG, "[dealFailedResult] 上传录音文件失败, 讲结果传给 H5, json = " + json);
                    callback.onCallBack(json);
                } else {
                    logDebug(TAG, "[dealFailedResult]上传录音文件失败, and callback = null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Reply carries code, the score as a string, the url and the tag; the analytics event
         * records the url as well.
         */
        public void onUploadSuccess(String url) {
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "UNIT_AUDIO_RECORD_AUDIO_FILE_UPLOADED", Pair.create("success", "true"), Pair.create("uploadURL", url));

            logDebug(TAG, "上传录音文件成功 url = " + url);
            // 拼接对应的json串 并 触发callback
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", CODE_SUCCESS);
                jsonObject.put("score", String.valueOf(score));
                jsonObject.putOpt("url", url);
                jsonObject.putOpt("tag", tag);
                if (callback != null) {
                    logDebug(TAG, "callback H5 args:" + jsonObject.toString());
                    callback.onCallBack(jsonObject.toString());
                } else {
                    logDebug(TAG, "上传文件成功, but callback = null");
                }

                //上传成功后，更新相关时间戳
                if (TextUtils.equals(BUSINESS_CHILDREN_SONGS, businessType)) {
                    // Only child-song uploads refresh the timestamp that cleanExpiredRecords
                    // compares against RECORD_EXPIRE_MS.
                    ChildSongUtil.setSpTimestamp("child_song_record", bookId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public String getBookId() {
            return bookId;
        }

        public String getLocalFilePath() {
            return localFilePath;
        }

        public CallBackFunction getCallback() {
            return callback;
        }

        public int getScore() {
            return score;
        }

        public String getTag() {
            return tag;
        }

    }


    /**
     * Uploads audioFilePath to origin. The trailing lambda gets the remote path name and sends the
     * pending score with that url through notifyPendingScore. The failure callback either
     * schedules a retry or, after the last attempt, sends a zero score.
     */
    private void attemptUpload(int count) {
        AliyunUploadManager.INSTANCE.uploadFileWithCallbacks(origin, audioFilePath, new AliyunUploadManager.UploadCallback() {

            @Override
            public void onSuccess() {
                AppLog.debug("UnitReViewBridge-> attemptUpload 上传成功, mAudioFilePath = " +  audioFilePath);
            }

            @Override
            public void onFailure(@NotNull Exception e) {
                // Example: failures of attempts 1, 2 and 3 schedule attempts 2, 3 and 4 two
                // seconds later; a failure of attempt 4 ends the retries.
                if (count < MAX_RETRY_COUNT) {
                    // 没有达到最大重试次数，继续延迟重试
                    mainHandler.postDelayed(() -> retry(count), RETRY_DELAY_MS); // 延迟2秒后重试
                } else {
                    if (e instanceof AliyunInfoException) {
                        // 获取阿里云信息时发生异常
                        AppLog.error("UnitReViewBridge-> attemptUpload, 上传任务获取远程路径名失败\n" + Log.getStackTraceString(e));
                    }
                    // A score told already, once the file's url was ready (notifyPendingScore), stays.
                    if (pendingScoreCallback != null) {
                        sendZeroScoreResult(pendingScoreCallback);
                        pendingScoreCallback = null;
                    }
                }
            }

            private void retry(int i) {
                attemptUpload(i + 1); // 递归调用，增加重试次数
            }
        }, remoteFilePathName -> {
            // Forwards the remote path name to become audio_url in the score reply.
            notifyPendingScore(remoteFilePathName);
        });
    }

    private String buildDurationResult(int duration) {
        JSONObject result = new JSONObject();
        try {
            result.put("duration", duration);
            // Any duration above 0 is a success; for example, 0 gives duration 0 with code 1
            // (CODE_FAILURE).
            int code = duration > 0 ? CODE_SUCCESS : CODE_FAILURE;
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = result.toString();
        return json;
    }

    // 构建返回结果的辅助函数
    String buildResult(int code, String message) {
        // Produces only code and message, because a null data adds no data key.
        return buildResultWithData(code, message, null);
    }

    private String buildResultWithData(int code, String message, Object data) {
        try {
            JSONObject result = new JSONObject();
            result.put("code", code);
            result.put("message", message);
            // A null payload leaves no data key in the result.
            if (data != null) {
                result.put("data", data);
            }
            return result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "{}";  // 如果构建JSON时出错，返回一个空的JSON对象
        }
    }

    private void registerDownloadVideo() {
        // After checking that the data parses as JSON, it forwards the raw data and callback as
        // EventBus event 10011; this handler never answers the callback itself.
        webView.registerHandler("downloadVideo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    logDebug(TAG, "H5 调用 downloadVideo 协议， 通知 app 下载儿歌录制的原始视频教材， data = " + data);

                    // 解析出传入的 json 串中的 bookId 字段
                    JSONObject jsonObject = new JSONObject(data);
                    jsonObject.optString("bookId", "");
                    jsonObject.optString("unitId", "");

                    logDebug(TAG, "EventBus 发送 H5_NOTI_APP_TO_DOWNLOAD_KG， 通知 activity 去下载kg上的资源");
                    // Only valid JSON reaches this post; a parse failure is logged and the page
                    // gets no reply.
                    EventBus.getDefault().post(new JsBridgeMessage(10011, data, callback));
                } catch (Exception e) {
                    e.printStackTrace();
                    logDebug(TAG, "downloadVideo data data from h5 error :" + e.getMessage());
                }
            }
        });
    }


    /**
     * Score reply without audio_url.
     */
    private com.alibaba.fastjson.JSONObject buildScoreResult(int errorCode, int rawScore) {
        return buildScoreResultWithUrl(errorCode, rawScore, "");
    }

    /**
     * Builds code plus data holding accuracy_score, an empty detail, and audio_url only when
     * uploadUrl is non-empty. uploadUrl must not be null, since isEmpty is called on it.
     */
    private com.alibaba.fastjson.JSONObject buildScoreResultWithUrl(int errorCode, int rawScore, String uploadUrl) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("code", errorCode);
        com.alibaba.fastjson.JSONObject dataObject = new com.alibaba.fastjson.JSONObject();
        if (!uploadUrl.isEmpty()) {
            dataObject.put("audio_url", uploadUrl);
        }
        dataObject.put("accuracy_score", rawScore);
        dataObject.put("detail", "");
        jsonObject.put("data", dataObject);
        return jsonObject;
    }

    /**
     * Builds code 10002 with accuracy_score 0 and sends it to the callback when there is one.
     */
    private void sendZeroScoreResult(CallBackFunction callback) {
        com.alibaba.fastjson.JSONObject errorObject = buildScoreResult(10002, 0);
        if (callback != null) {
            callback.onCallBack(errorObject.toString());
        }
        // The zero score also goes to the page's dynamics handler, whether or not a callback was
        // given.
        webView.callHandler("dynamics", errorObject.toString(), UnitReViewBridge::logRatingCallback);
    }

    private static void logRatingResponse(String response) {
        LevelLogger.logInfo(TAG, "onReceiveRatingResult callhandler response = " + response);
    }

    /**
     * Does nothing when no origin stopRecord is waiting. Otherwise it replies 10000 with the
     * current score and the remote path as audio_url, pushes the same JSON to dynamics, and then
     * clears the callback so it fires once.
     */
    private void notifyPendingScore(String remoteFilePathName) {
        if (pendingScoreCallback != null) {
            try {
                com.alibaba.fastjson.JSONObject finalResult = buildScoreResultWithUrl(10000, score, remoteFilePathName);
                logDebug(TAG, "+ tell h5 score:" + finalResult.toString());
                pendingScoreCallback.onCallBack(finalResult.toString());
                webView.callHandler("dynamics", finalResult.toString(), UnitReViewBridge::logRatingResponse);
                // If either send throws, this line is skipped and the callback stays set.
                pendingScoreCallback = null;
            } catch (Exception e) {
                AppLog.error("UnitReViewBridge-> attemptUpload, 上传任务回调远程路径名失败\n" + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Logs the page's answer to zero-score pushes.
     */
    private static void logRatingCallback(String response) {
        LevelLogger.logInfo(TAG, "onReceiveRatingResult callhandler response = " + response);
    }

    /**
     * First answers the page with layout and capability values, then initializes the ASR engine in
     * a separate try block. Because of that split, the engine init runs even if building the reply
     * failed.
     */
    private void handleClientConfig(String args, CallBackFunction callback) {
        try {
            AppLog.info(TAG, "CLIENT_CONFIG = " + args);
            com.alibaba.fastjson.JSONObject configData = new com.alibaba.fastjson.JSONObject();
            configData.put("timestamp", String.valueOf(System.currentTimeMillis()));
            // Parsing args only checks that it is JSON; an exception skips the reply but not the
            // engine init.
            JSON.parseObject(args);

            int statusBarHeight = StatusBarUtil.getStatusBarHeightFromDimension(context);
            float density = context.getResources().getDisplayMetrics().density;
            // Converts pixels to dp; for example, 72 px at density 3.0 gives 24.0 dp.
            float statusBarHeightDp = statusBarHeight / density;

            configData.put("statusBarHeight", statusBarHeightDp);
            // Fixed capability flags: local scoring is 1 and local audio play is 0.
            configData.put("isSupportLocalScore", 1);
            configData.put("isSupportLocalAudioPlay", 0);

            float topSpacingDp = context.getResources().getDimension(R.dimen.fullscreen_native_back_top) / density;
            configData.put("fullscreenNativeBackTop", topSpacingDp);

            AppLog.info(TAG, "clientConfig callback = " + configData);
            callback.onCallBack(configData.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses GlobalParams.versionCode when set and non-empty, otherwise the fixed fallback.
            // Clearing the global afterwards means a later clientConfig call takes the fallback.
            String versionCode = GlobalParams.versionCode != null && !Objects.equals(GlobalParams.versionCode, "")
                    ? GlobalParams.versionCode
                    : "777831";
            long globalVer = GlobalParams.packShortCode();
            GlobalParams.versionCode = "";
            // This init passes packShortCode and versionCode, unlike the course or book id used by
            // initSDK, and it only updates asrInitialized without telling the page.
            AsrController.instance.initWithEngine(String.valueOf(globalVer), versionCode, 2, new AsrController.StateCallback() {
                @Override
                public void onError(String error) {
                    super.onError(error);
                    AppLog.info(TAG, "AsrController.init.failed::::" + error);
                    asrInitialized = false;
                }

                @Override
                public void onInit(int result) {
                    super.onInit(result);
                    AppLog.info(TAG, "AsrController.init.Code : " + result);
                    // Only a result of 1 counts as initialized.
                    asrInitialized = (result == 1);
                }

            });
        } catch (Exception e) {
            logDebug(TAG, "initWithEngine failed meg = " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Posts event 10020 with the raw data; the callback is never answered.
     */
    private static void handleShowLoading(String data, CallBackFunction callback) {
        AppLog.info(TAG, "showLoading = " + data);
        JsBridgeMessage message = new JsBridgeMessage(10020, data);
        EventBus.getDefault().post(message);
    }

    /**
     * Runs on the path where ASR was not initialized: it stops ASR, answers with a zero score
     * (10002) and logs the end event.
     */
    private void handleRecordEnd(CallBackFunction currentCallback) {
        AsrController.instance.stopAsr();
        sendZeroScoreResult(currentCallback);
        DataCollect.onClickEvent(context, "UNIT_AUDIO_RECORD_END", Pair.create("content", recordText));
    }

    /**
     * Chooses the reply path by origin. Without an origin, the result arrives later from ASR
     * onStop through recordResultCallback, or at once as an error if the last recording failed.
     * With an origin, an initialized ASR sends its score through pendingScoreCallback; otherwise a
     * zero score follows after 1.5 s.
     */
    private void handleStopRecord(String data, CallBackFunction currentCallback) {
        logDebug(TAG, "stopRecord data = " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!hasOrigin(jsonObject)) {
                if (!recordFailed) {
                    // Stored before stopAsr, so the field is already set whenever onStop reads it.
                    recordResultCallback = currentCallback;
                    AsrController.instance.stopAsr();
                } else if (currentCallback != null) {
                    // If recordFailed is true, return an error response immediately
                    try {
                        // Error reply with code -1, score "0", recordId "error" and the last file
                        // path; putOpt drops uploadURL when the path is null.
                        JSONObject errorResult = new JSONObject();
                        errorResult.put("code", -1);
                        errorResult.put("score", "0");
                        errorResult.put("recordId", "error");
                        errorResult.putOpt("uploadURL", audioFilePath);
                        logDebug(TAG, "+ tell h5 score:" + errorResult.toString());
                        currentCallback.onCallBack(errorResult.toString());
                    } catch (JSONException e) {
                        logDebug(TAG, "JSONException when creating error response: " + e.getMessage());
                    }
                } else {
                    logDebug(TAG, "Stop record function callback is null");
                }
                // Reset the recordFailed flag
                recordFailed = false;
                DataCollect.onClickEvent(context, "UNIT_AUDIO_RECORD_END", Pair.create("content", recordText));
                return;
            }

            LevelLogger.logInfo(TAG, "InitASR statue = " + asrInitialized);
            LevelLogger.logInfo(TAG, "from H5 event = stopRecord");

            if (asrInitialized) {
                try {
                    // Stored before stopAsr. onStop then either replies directly or starts the
                    // upload whose remote path fills audio_url.
                    pendingScoreCallback = currentCallback;
                    AsrController.instance.stopAsr();
                    DataCollect.onClickEvent(context, "UNIT_AUDIO_RECORD_END", Pair.create("content", recordText));
                } catch (Exception ex) {
                    sendZeroScoreResult(currentCallback);
                    return;
                }
            } else {
                try {
                    // Waits 1500 ms, then stops ASR and replies with a zero score.
                    new Handler().postDelayed(() -> handleRecordEnd(currentCallback), 1500);
                } catch (Exception ex) {
                    sendZeroScoreResult(currentCallback);
                }
            }
        } catch (JSONException e) {
            // Malformed data is only logged, and the page gets no reply.
            LevelLogger.logError(TAG, "JSONException occurred while parsing stop record data: " + e.getMessage());
        }
    }


    /**
     * Static, which lets the nested static UploadTask call it; output goes through the ASR
     * controller's tagged logger.
     */
    public static void logDebug(String tag, String msg) {
        AsrController.instance.logWithTag(tag, msg);
    }

    /**
     * An origin key whose value is empty counts as absent.
     */
    public boolean hasOrigin(JSONObject jsonObject) {
        return jsonObject.has("origin") && !jsonObject.optString("origin").isEmpty();
    }



    /**
     * Always answers code 10000 without reading data.
     */
    private void registerSetSpeaker() {
        webView.registerHandler("setSpeaker", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                result.put("code", 10000);  // 成功代码
                callback.onCallBack(result.toString());
                LevelLogger.logInfo(TAG, "setSpeaker callback = " + result.toString());
            }
        });
    }


    /**
     * The confirm button posts event 10003 with empty data; the other button does nothing.
     */
    void showAudioPermissionHint() {
        String dialog_msg = ResUtils.getLocalizedString("audio_permission_hint_msg");
        PermissionUtil.showPermissionDialog(new WeakReference<>(context), dialog_msg, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                EventBus.getDefault().post(new JsBridgeMessage(10003, ""));
            }

            @Override
            public void btn2Onclick() {

            }
        });
    }

    /**
     * Collects a devicesURL for each questionId from answers and puts them into wavPaths in
     * questionId order. If any stored wav is absent it replies code 4 with those ids; otherwise it
     * posts event 10012 with wavPaths and the callback.
     */
    private void registerSyntheticVideo() {
        webView.registerHandler("syntheticVideo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                Map<Integer, String> devicesUrlMap = new HashMap<>();
                try {
                    logDebug(TAG, "H5调用 syntheticVideo 协议，通知端上将音频合并成 mp4，音频路径 json == " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray answersJsonArray = jsonObject.optJSONArray("answers");

                    if (answersJsonArray != null && answersJsonArray.length() > 0) {
                        // Iterates from the end, so for a repeated questionId the entry nearest
                        // the start of the array is put last and wins.
                        for (int i = answersJsonArray.length() - 1; i >= 0; i--) {
                            JSONObject indexJsonObj = (JSONObject) answersJsonArray.get(i);
                            String questionId = indexJsonObj.optString("questionId", "");

                            String devicesUrl = indexJsonObj.optString("devicesURL", "");

                            // An empty or non-numeric questionId throws NumberFormatException,
                            // which the catch below turns into code 2.
                            int key = Integer.parseInt(questionId);

                            devicesUrlMap.put(key, devicesUrl);
                        }
                    } else {
                        // A missing or empty answers array gets the same code 2 reply as a parse
                        // error.
                        logDebug(TAG, "      视频合成流程中断，json 数据异常, 将结果同步 H5 ::::: ");
                        callback.onCallBack(buildResult(2, "syntheticVideo data from h5 error"));
                        return;
                    }
                } catch (Exception e) {
                    logDebug(TAG, "      视频合成流程中断，try-catch 异常, 将结果同步 H5, 异常信息 :::: " + e.getMessage());
                    callback.onCallBack(buildResult(2, "syntheticVideo data from h5 error"));
                    e.printStackTrace();
                    return;
                }

                // 每次执行合成操作时，清空之前的 wavPaths 列表
                wavPaths.clear();

                // Orders by ascending questionId; for example, keys 3, 1, 2 give wavPaths in the
                // order of 1, 2, 3.
                Map<Integer, String> sortedMap = new TreeMap<>(new Comparator<Integer>() {
                    @Override
                    public int compare(Integer o1, Integer o2) {
                        return o1.compareTo(o2);
                    }
                });
                sortedMap.putAll(devicesUrlMap);
                Collection<String> sortedValues = sortedMap.values();
                for (String sortedValue : sortedValues) {
                    wavPaths.add(sortedValue);
                }

                logDebug(TAG, "检查每个 wav path 是否都存在, 将不存在的 questionId 需要给到H5 :::: ");
                // 儿歌逻辑：检查每个 wav path 是否都存在, 将不存在的 questionId 需要给到H5
                if (!ChildSongUtil.findMissingQuestions(bookId, sortedMap).isEmpty()) {
                    // The ids go out as strings inside missingIndexs.
                    List<Integer> missingQuestionIds = new ArrayList<>();
                    missingQuestionIds.clear();
                    missingQuestionIds.addAll(ChildSongUtil.findMissingQuestions(bookId, sortedMap));
                    JSONArray jsonArray = new JSONArray();
                    for (Integer missingQuestionId : missingQuestionIds) {
                        jsonArray.put(String.valueOf(missingQuestionId));
                    }
                    JSONObject missingIndexs = new JSONObject();
                    String jsonString = "";
                    try {
                        jsonString = missingIndexs.put("missingIndexs", jsonArray).toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    logDebug(TAG, "      儿歌合成流程中断，有不存在的 wav path, 将数据传给 H5:::: " + jsonString);
                    // data is the serialized string, so the page receives a JSON string value
                    // rather than a nested object.
                    callback.onCallBack(buildResultWithData(4, "stu local record wav miss", jsonString));
                    return;
                }

                logDebug(TAG, "所有 wav path 都存在，EventBus 发送 H5_NOTI_APP_TO_MERGE_MP4 事件 ");
                // 发送事件，带上 wavs 数据
                EventBus.getDefault().post(new JsBridgeMessage(10012, wavPaths, callback));

            }
        });
    }


    public void cleanExpiredRecords() {
        Long timestamp = ChildSongUtil.getOrPutSpTimestamp("child_song_record", bookId);
        // Clears the book directory when the stored timestamp is more than 30 days away; Math.abs
        // also treats a timestamp 30 days in the future as expired.
        if (Math.abs(System.currentTimeMillis() - timestamp) > RECORD_EXPIRE_MS) {
            ChildSongUtil.clearBookDir(bookId);
        }
    }




    /**
     * 获取学生录制数据
     */
    public void registerGetNativeData() {
        // The raw data is the preferences key. The reply is the stored string, or empty when
        // nothing is stored; the store is chosen by businessType.
        webView.registerHandler("getNativeData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    LevelLogger.logFileOnly(TAG, "getRecordProgressData data == " + data);
                    String value;
                    // 根据 mBusinessType 区分获取数据的 SharedPreferences
                    if (TextUtils.equals(BUSINESS_CHILDREN_SONGS, businessType)) {
                        value = SpUtil.getString("child_song_record", data, "");
                        //过滤掉无效数据('本地不存在'文件)
                        if (!TextUtils.equals("dalteNix_notNew", data)) {
                            // For every key except that one fixed string, child-song values are
                            // filtered with clearMissingDeviceUrls for bookId before the reply.
                            value = ChildSongUtil.clearMissingDeviceUrls(value, bookId);
                        }
                    } else {

                        value = SpUtil.getString("picture_book_record_sp_name", data, "");
                    }
                    logDebug(TAG, "getRecordProgressData value == " + value);
                    callback.onCallBack(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    logDebug(TAG, "get record process data from h5 error :" + e.getMessage());
                }
            }
        });
    }


    public void registerClientConfigAndLoading() {
        // clientConfig and showLoading delegate to their handle methods.
        webView.registerHandler("clientConfig", (args, cb) -> handleClientConfig(args, cb));
        webView.registerHandler("showLoading", (data, cb) -> handleShowLoading(data, cb));
    }



    public void registerInitSdk() {
        // Reads course_id, bookId, type and senceType, picks the engine id (bookId for child
        // songs, course_id otherwise) and passes it to initWithEngine as both app id and key. The
        // page is answered from the init callbacks, or with CODE_FAILURE if an exception is thrown
        // here.
        webView.registerHandler("initSDK", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                logDebug(TAG, "initSDK  data = " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String idString = jsonObject.optString("course_id");
                    bookId = jsonObject.optString("bookId", "");
                    //兼容绘本和儿歌的逻辑 (绘本依然用 course_id， 儿歌用 book_id)
                    // 校验 bookId 为数字
                    if (!bookId.isEmpty()) {
                        // Validates bookId as an integer; a non-numeric value throws into the
                        // catch, and the page gets CODE_FAILURE.
                        Integer.parseInt(bookId);
                    }
                    businessType = jsonObject.optString("type", "");
                    if (TextUtils.equals(BUSINESS_CHILDREN_SONGS, businessType)) {
                        if (TextUtils.isEmpty(bookId)) {
                            // A child-song request without bookId, or any other type without
                            // course_id, returns without a reply.
                            return;
                        } else {
                            idString  = bookId;
                        }
                    } else {
                        // 如果 course_id 为空，则直接返回
                        if (TextUtils.isEmpty(idString) ) {
                            return;
                        }
                    }

                    final String APP_ID = idString;
                    final String KEY = idString;
                    // Defaults to 0 when the key is absent.
                    AsrController.instance.sceneType = jsonObject.optInt("senceType", 0);

                    StrategyConfig.getInstance().getVoiceScore();

                    AsrController.instance.initWithEngine(APP_ID, KEY, 2, new AsrController.StateCallback() {

                        @Override
                        public void onError(String msg) {
                            super.onError(msg);

                            logDebug(TAG, "AsrController.init.failed");
                            callback.onCallBack(buildResult(CODE_FAILURE, "AsrController.init.failed"));
                        }

                        @Override
                        public void onInit(int state) {
                            super.onInit(state);

                            // A failed init (state 0) has told the page through onError already.
                            if (state != 1) {
                                return;
                            }
                            logDebug(TAG, "AsrController.init.success");
                            callback.onCallBack(buildResult(CODE_SUCCESS, "AsrController.init.success"));
                        }
                    });

                    // Child-song cleanup runs once initWithEngine returns, whatever the init's
                    // outcome.
                    if (TextUtils.equals(BUSINESS_CHILDREN_SONGS, businessType)) {
                        //清理录制数据
                        ChildSongUtil.clearOldUidDirs();
                        cleanExpiredRecords();
                    }

                } catch (Exception e) {
                    logDebug(TAG, "initWithEngine failed meg = " + e.getMessage());
                    e.printStackTrace();
                    callback.onCallBack(buildResult(CODE_FAILURE, "AsrController.init.failed"));
                }
            }
        });
    }

    /**
     * Calls the page's handler for the event; if the page answers with code 1, it posts event
     * 10003 with that answer.
     */
    @Override
    public void onBridgeMessage(BridgeWebView view, String event, String data) {
        view.callHandler(event, data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        EventBus.getDefault().post(new JsBridgeMessage(10003, data));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns early on null; otherwise it destroys the ASR engine, stops URL playback and
     * unregisters these handlers by name.
     */
    @Override
    public void onBridgeReady(BridgeWebView webView) {
        if (webView == null) {
            return;
        }
        //先暂停结束当前音频播放
        AsrController.instance.destroy();
        AudioPlayerManager.getInstance().stopUrlPlayer();

        webView.unregisterHandler("initSDK");
        webView.unregisterHandler("startRecord");
        webView.unregisterHandler("stopRecord");
        webView.unregisterHandler("startAudio");
        webView.unregisterHandler("stopAudio");
        webView.unregisterHandler("pauseAudio");
        webView.unregisterHandler("uploadFile");
        webView.unregisterHandler("getDurationOfAudioFile");
        webView.unregisterHandler("downloadVideo");
        webView.unregisterHandler("syntheticVideo");
        webView.unregisterHandler("uploadVideo");
        webView.unregisterHandler("playMedia");
        webView.unregisterHandler("pauseMedia");
        webView.unregisterHandler("stopAllMedia");
        webView.unregisterHandler("clientConfig");
        webView.unregisterHandler("showLoading");
    }


    /**
     * Stops URL playback and sends no reply of its own.
     */
    public void registerPauseAudio() {
        webView.registerHandler("pauseAudio", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction jsCallback) {
                logDebug(TAG, "[UnitReViewBridge - pauseAudio] H5调用 pauseAudio 暂停播放协议 :::: ");
                AudioPlayerManager.getInstance().stopUrlPlayback();
            }
        });
    }

    public void registerPauseMedia() {
        webView.registerHandler("pauseMedia", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction jsCallback) {
               logDebug(TAG, "[UnitReViewBridge - pauseMedia] H5调用 pauseMedia 协议");
                AudioPlayerManager.getInstance().stopUrlPlayback();

            }
        });
    }


    /**
     * Stores context and web view before the null check, so both fields are set even on the early
     * return. Handlers are registered only when both are non-null. The application context is cast
     * to Application.
     */
    @Override
    public void attachBridge(Context context, BridgeWebView webView) {
        this.context = context;
        this.webView = webView;

        if (context == null || webView == null) {
            return;
        }

        //构造上传远程任务单实例
        uploadManager = new AliyunFileUpload();
        uploadManager.bindViewModel(context, (Application) context.getApplicationContext());
        AliyunUploadManager.INSTANCE.init((Application) context.getApplicationContext());

        //注册sdk 和 加载状态
        registerInitSdk();
        registerClientConfigAndLoading();

        //下载视频
        registerDownloadVideo();

        //与 H5 传递数据
        registerSetNativeData();
        registerGetNativeData();

        //音频播放
        registerStartAudio();
        registerStopAudio();
        registerPauseAudio();


        //startRecord 和 stopRecord代码入口
        registerStartRecord();
        registerStopRecord();

        //媒体播放
        registerPlayMedia();
        registerPauseMedia();
        registerStopAllMedia();

        //录音文件上传与音频时长
        registerUploadFile();
        registerGetDurationOfAudioFile();

        //儿歌视频合成
        registerSyntheticVideo();
        //视频上传
        registerUploadVideo();



        //设置发声装置
        registerSetSpeaker();

    }

    /**
     * Plays url; the player's pause and stop callbacks answer the page with code 0 and
     * pauseAudioFinish or playAudioFinish.
     */
    public void registerPlayMedia() {
        webView.registerHandler("playMedia", new BridgeHandler() {
            /**
             * 实现自己的功能,完成之后以callback的形式返回给js
             */
            @Override
            public void handler(String data, final CallBackFunction jsCallback) {
                logDebug(TAG, "[UnitReViewBridge - playMedia] H5调用播放音频协议(playMedia)，" +
                        " data = " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String audioURL = jsonObject.optString("url", "");
                    LevelLogger.logFileOnly(TAG, "[UnitReViewBridge - playMedia]  音频链接 url == " + audioURL);
                    AudioPlayerManager.getInstance().play(null, audioURL, new AudioPlayerControl() {
                        @Override
                        public void setPlayer(MediaPlayer player) {
                            logDebug(TAG, "      开始播放回调 (playMedia 协议) - playMedia play begin");
                        }

                        @Override
                        public void pause() {
                            logDebug(TAG, "      暂停播放回调 (playMedia 协议) - play paused");
                            jsCallback.onCallBack(buildResult(0, "pauseAudioFinish"));
                        }

                        @Override
                        public void stop() {
                            logDebug(TAG, "      停止播放回调 (playMedia 协议) - play stopped");
                            jsCallback.onCallBack(buildResult(0, "playAudioFinish"));
                        }
                    });
                } catch (JSONException e) {
                    logDebug(TAG, "      音频播放异常 (playMedia 协议)，" + " errMsg >>>> " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    public void registerGetDurationOfAudioFile() {
        webView.registerHandler("getDurationOfAudioFile", new BridgeHandler() {
            /**
             * 实现自己的功能,完成之后以callback的形式返回给js
             */
            @Override
            public void handler(String data, final CallBackFunction jsCallback) {

                try {
                    logDebug(TAG, "[UnitReViewBridge - registerGetDurationOfAudioFile] H5调用 getDurationOfAudioFile 协议, 获取音频时长。");
                    JSONObject jsonObject = new JSONObject(data);
                    String url = jsonObject.optString("url", "");
                    // Measures with a 1000 ms limit; buildDurationResult maps a duration of 0 or
                    // less to code 1.
                    TimeoutFileTask.submit(url, 1000, TimeUnit.MILLISECONDS, new TimeoutFileTask.ResultCallback() {
                        @Override
                        public void onResult(int duration) {
                            if (jsCallback != null) {
                                String json = buildDurationResult(duration);
                                logDebug(TAG, "将音频时长传递给H5, 音频时长 = " + json);
                                jsCallback.onCallBack(json);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each call builds a new UploadTask with the current score, businessType and bookId. An empty
     * path or tag is answered at once through dealFailedResult; otherwise the task goes to
     * uploadManager.setCallback.
     */
    public void registerUploadFile() {
        webView.registerHandler("uploadFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                String localFilePath = "";
                String tag = "";
                // 每次创建新的上传任务，使用当前的callback
                logDebug(TAG, "H5 调用 uploadFile 协议，通知 App 上传合并结果。 data = " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    jsonObject.optString("recordId", "0");
                    jsonObject.optString("questionId", "");
                    //本地录音文件路径
                     localFilePath = jsonObject.optString("localFilePath", "");
                     tag = jsonObject.optString("tag", "");

                    // The score captured in the task is the one from the latest ASR onStop.
                    logDebug(TAG, "本地文件路径 localFilePath = " + localFilePath + ", tag = " + tag + ", mBusinessType = " + businessType + ", mBookId = " + bookId);
                    // 创建新的上传任务
                    UploadTask newUploadTask = new UploadTask(score, tag, localFilePath, callback, businessType, bookId);

                    // 如果本地文件路径为空 或 tag 为空，则直接返回错误
                    // 文件如果是 null 或 ""，则不上传，直接返回错误
                    if (TextUtils.isEmpty(localFilePath) || TextUtils.isEmpty(tag)) {
                        logDebug(TAG, "数据异常，localFilePath 或 tag 为空，开始调用 dealFailedResult 方法");
                        newUploadTask.dealFailedResult();
                    } else {
                        logDebug(TAG, "数据正常，开始调用 uploadFile 方法");
                        uploadManager.setCallback(newUploadTask);
                    }
                } catch (JSONException e) {
                    logDebug(TAG, "registerUploadFile parse arguments error:" + e);
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Stores the value array's JSON text under key, in the store chosen by businessType. A missing
     * value array makes value.toString() throw, which is caught and only logged; no reply is ever
     * sent.
     */
    public void registerSetNativeData() {
        webView.registerHandler("setNativeData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    logDebug(TAG, "setRecordProgressData == " + data);

                    JSONObject jsonObject = new JSONObject(data);
                    // key
                    String key = jsonObject.optString("key", "");
                    // value
                    JSONArray value = jsonObject.optJSONArray("value");

                    // 根据 mBusinessType 区分存储数据的 SharedPreferences
                    if (TextUtils.equals(BUSINESS_CHILDREN_SONGS, businessType)) {
                        // Child-song data goes to the same store that getNativeData reads for
                        // child songs.
                        SpUtil.putString("child_song_record", key, value.toString());
                    } else {
                        SpUtil.putString("picture_book_record_sp_name", key, value.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    logDebug(TAG, "set record process data by h5 error :" + e.getMessage());
                }
            }
        });
    }


    /**
     * Same flow as playMedia: the player callbacks answer with CODE_SUCCESS and pauseAudioFinish
     * or playAudioFinish.
     */
    public void registerStartAudio() {
        webView.registerHandler("startAudio", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction jsCallback) {
                logDebug(TAG, "[UnitReViewBridge - startAudio] H5调用播放音频协议(startAudio)，" +
                        " startAudio data = " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String audioURL = jsonObject.optString("url", "");
                    logDebug(TAG, "      音频链接 url == " + audioURL);
                    AudioPlayerManager.getInstance().play(null, audioURL, new AudioPlayerControl() {
                        @Override
                        public void setPlayer(MediaPlayer player) {
                            logDebug(TAG, "      开始播放回调 (startAudio 协议) -  play begin");

                        }

                        @Override
                        public void pause() {
                            logDebug(TAG, "      暂停播放回调 (startAudio 协议) - play paused");
                            jsCallback.onCallBack(buildResult(CODE_SUCCESS, "pauseAudioFinish"));
                        }

                        @Override
                        public void stop() {
                            logDebug(TAG, "      停止播放回调 (startAudio 协议) - play stopped");
                            jsCallback.onCallBack(buildResult(CODE_SUCCESS, "playAudioFinish"));
                        }
                    });
                } catch (Exception e) {
                    logDebug(TAG, "      音频播放异常 (startAudio 协议)，" + " errMsg >>>> " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * StartRecordHandler checks microphone permission before calling startRecording.
     */
    public void registerStartRecord() {
        webView.registerHandler("startRecord", new StartRecordHandler(this));
    }

    /**
     * Derives the ASR type and text from the request, picks the output path, then starts ASR. Its
     * onStop answers whichever stopRecord callback is waiting.
     */
    public void startRecording(String data) {
        logDebug(TAG, "RECORD_AUDIO_PERMISSION_GRANTED");
        String text = "";
        int type = 3;
        int recordQuestionId = 0;
        try {
            JSONObject jsonObject = new JSONObject(data);
            recordQuestionId = jsonObject.optInt("questionId", 0);
            questionId = recordQuestionId;
            if (hasOrigin(jsonObject)) {
                type = 3;
                if (jsonObject.has("text")) {
                    text = jsonObject.optString("text");
                    type = 2;
                }
            } else {

                // Without an origin, sentence wins over word; for example, a request with only
                // word "cat" gives type 1 and text cat, and one with neither gives type 3 with
                // empty text.
                if (jsonObject.has("sentence")) {
                    type = 3;
                    text = jsonObject.optString("sentence");
                } else if (jsonObject.has("word")) {
                    type = 1;
                    text = jsonObject.optString("word");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recordText = text;
        logDebug(TAG, "startRecord mAudioFilePath = " + audioFilePath);
        // Child songs record to a wav path for this book and question; other types pass an empty
        // path and take whatever onStart reports.
        if (TextUtils.equals(BUSINESS_CHILDREN_SONGS, businessType)) {
           audioFilePath = ChildSongUtil.getWavPath(bookId, (recordQuestionId + ""));
        } else {
            audioFilePath = "";
        }

        DataCollect.onClickEvent(context, "UNIT_AUDIO_RECORD_BEGIN", Pair.create("content", recordText));

        AsrController.instance.startAsr2(type, text, audioFilePath, new AsrController.ScoreCallback() {
            @Override
            public void onStart(String s) {
                // The path ASR reports; stopRecord error replies and uploads read it from here.
                audioFilePath = s;
                logDebug(TAG, "录音进行中ing: mAudioFilePath : " + audioFilePath);
            }

            @Override
            public void onStop(int code, int score1, String[] strings, int[] ints, String result1) {

                String recordId = "";
                int source = 0;
                try {

                    JSONObject strBuilder = new JSONObject(result1);
                    recordId = strBuilder.optString("recordId", "0");
                    String refText = strBuilder.optString("refText", "");
                    source = strBuilder.optInt("source", 0);
                    DataCollect.onClickEvent(context, "UNIT_AUDIO_RECORD_EVALUATE_END", Pair.create("content", refText), Pair.create("id", recordId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                logDebug(TAG, "{\"code\":" + code + ",\"score\":" + score1 + " result:" + result1 + "}" + "source == " + source);

                // Stored before replying, so notifyPendingScore and later uploadFile tasks use
                // this score.
                score = score1;
                // A stopRecord without an origin is waiting: the reply carries code, the score as
                // a string, recordId, the file path, and the words array as a string. The raw
                // result is sent instead when result1 is empty or has no words array.
                if (recordResultCallback != null) {
                    try {
                        JSONObject recordResultJson = new JSONObject();
                        recordResultJson.put("code", CODE_SUCCESS);
                        recordResultJson.put("score", String.valueOf(score));
                        recordResultJson.put("recordId", recordId);
                        recordResultJson.putOpt("uploadURL", audioFilePath);

                        // 从 result1 中提取 words 数组的部分
                        try {
                            if (result1 != null && !result1.isEmpty()) {
                                JSONObject resultJson = new JSONObject(result1);
                                JSONArray wordsArray = resultJson.getJSONArray("words");
                                // 将 words 数组直接作为字符串添加到使用
                                recordResultJson.put("words", wordsArray.toString());
                                LevelLogger.logInfo("UnitReViewBridge", "提取words数组成功: " + wordsArray.toString());
                            } else {
                                // 如果 result1 为空，则使用完整的 result1
                                recordResultJson.put("result", result1);
                                LevelLogger.logInfo("UnitReViewBridge", "result为空，使用完整result数据");
                            }
                        } catch (JSONException e) {
                            // 如果解析 result1 失败，则使用完整的 result1
                            recordResultJson.put("result", result1);
                            LevelLogger.logInfo("UnitReViewBridge", "解析result JSON失败，使用完整result数据: " + e.getMessage());
                        }

                        logDebug(TAG, "+ tell h5 score:" + recordResultJson.toString());
                        recordResultCallback.onCallBack(recordResultJson.toString());
                    } catch (Exception e) {
                        logDebug(TAG, "statRecord onStop " + e.getMessage());
                        e.printStackTrace();
                    }
                    // Cleared so a later onStop cannot answer the same request twice.
                    recordResultCallback = null;
                } else {
                    // With no callback waiting, a -1 stop is remembered so the next stopRecord
                    // reports the error.
                    if (code == -1) {
                        recordFailed = true;
                    }
                    logDebug(TAG, "mFuncForRecordResult:null");

                }

                if (pendingScoreCallback != null) {
                    try {
                        // With upload on, the score goes out once the remote path is known, or as
                        // a zero score after four failed attempts; otherwise it replies 10000 now
                        // and pushes the same JSON to dynamics.
                        if (recordSupportUpload) {
                            attemptUpload(1);
                        } else {
                            com.alibaba.fastjson.JSONObject resultObject = buildScoreResult(10000, score);
                            logDebug(TAG, "+ tell h5 score:" + resultObject.toString());
                            pendingScoreCallback.onCallBack(resultObject.toString());
                            webView.callHandler("dynamics", resultObject.toString(), UnitReViewBridge::logRatingResponse);
                            pendingScoreCallback = null;
                        }
                    } catch (Exception e) {
                        logDebug(TAG, "statRecord onStop " + e.getMessage());
                        e.printStackTrace();
                    }


                } else {
                    logDebug(TAG, "mFuncForRecordResult:null");
                }

            }

            @Override
            public void onVolume(double v) {
                super.onVolume(v);
                logDebug(TAG, "录音音量:" + v);

            }
        }, 300);

    }


    /**
     * Stops the URL player; nothing is sent back.
     */
    public void registerStopAllMedia() {
        webView.registerHandler("stopAllMedia", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction jsCallback) {
               logDebug(TAG, "[UnitReViewBridge - stopAllMedia] H5调用 stopAllMedia 协议");
                AudioPlayerManager.getInstance().stopUrlPlayer();

            }
        });
    }


    /**
     * Stops the URL player; nothing is sent back.
     */
    public void registerStopAudio() {
        webView.registerHandler("stopAudio", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction jsCallback) {
                logDebug(TAG, "[UnitReViewBridge - stopAudio] H5调用停止播放协议 :::: ");
                AudioPlayerManager.getInstance().stopUrlPlayer();
            }
        });
    }

    public void registerStopRecord() {
        // stopRecord goes straight to handleStopRecord.
        webView.registerHandler("stopRecord", this::handleStopRecord);
    }

    /**
     * Once the data parses as JSON, forwards the raw data and callback as event 10013; on a parse
     * failure the page gets no reply.
     */
    public void registerUploadVideo() {
        webView.registerHandler("uploadVideo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {

                try {
                    logDebug(TAG, "H5调用 uploadVideo 协议， 通知 App 将合并后的视频上传至阿里云, json = " + data);
                    JSONObject jsonObject = new JSONObject(data);

                    jsonObject.optString("bookId", "");

                    logDebug(TAG, " EventBus 发送 H5_NOTI_APP_TO_UPLOAD_MERGEDMP4 事件 ");
                    EventBus.getDefault().post(new JsBridgeMessage(10013, data, callback));

                } catch (Exception e) {
                    e.printStackTrace();
                    logDebug(TAG, "H5调用 uploadVideo(合并儿歌)协议异常， 异常信息 ::::: " + e.getMessage());
                }
            }
        });
    }

}
