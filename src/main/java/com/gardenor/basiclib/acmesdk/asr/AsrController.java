/*
 * Singleton that runs the spoken-scoring flow on the ASREngine SDK: set up the engine, record and
 * score one utterance at a time, report the results, and tear everything down. initSession or
 * initWithEngine calls initAsr, which checks the strategy switch and initState, clears cached
 * files and stores the ids and StateCallback. initAsr then runs blitzListener.onEnterSessionResult
 * directly, or, in session, registers blitzListener on the BlitzSdkWrapper; that callback
 * configures ASREngine and passes this class to it as the event listener. OnASREngineEvent
 * advances initState, which gates startAsr2, startEvaluation, stopAsr and cancelAsr, and sends
 * volume, result and merge events to the stored callbacks. destroy zips and uploads the logs,
 * clears the cache and resets the shared fields so a new init can run.
 */
package com.gardenor.basiclib.acmesdk.asr;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.asr.ASREngine;
import com.gardenor.asr.ASREngineConfig;
import com.gardenor.asr.ASREngineEvent;
import com.gardenor.asr.ASREngineEventListener;
import com.gardenor.asr.ASREngineInitializeEvent;
import com.gardenor.asr.ASREngineMergeAVToMp4EndEvent;
import com.gardenor.asr.ASREngineResultEvent;
import com.gardenor.asr.ASREngineSoundIntensityEvent;
import com.gardenor.asr.ASREngineState;
import com.gardenor.asr.ASREngineStateEvent;
import com.gardenor.asr.ASRRecordConfig;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzEventListener;
import com.gardenor.basiclib.acmesdk.blitz.core.BlitzSdkWrapper;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.strategy.VoiceScoreConfig;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.blitz.MediaEngine;

import java.io.File;
import java.util.List;

import app.logs.LogUploader;

import okio.Okio;

/**
 * 口语打分 控制器
 */
public final class AsrController implements ASREngineEventListener {
    /**
     * Used as the log prefix and as the base name of the log file, asrCacheDir/AsrController.log,
     * that initAsr creates.
     */
    public static final String TAG = "AsrController";

    /**
     * The numeric order of these states is relied on: startAsr2 waits while the state is below
     * STATE_ENTERED, initAsr refuses to run while it is above STATE_IDLE, stop and cancel do
     * nothing at STATE_IDLE, and destroy does nothing there unless a session wrapper is still
     * held. Renumbering them changes all of those checks.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_INIT_STARTED = 1;
    private static final int STATE_INITIALIZED = 2;
    private static final int STATE_ENTERED = 3;
    private static final int STATE_ENTER_FAILED = 4;

    public static final int C = 10;

    public static final int A = 0;

    public static final int B = 11;
    public static final int D = 20;
    public static final int E = 21;

    /**
     * Eager singleton: initDirs reads the app context's files directory during class
     * initialization, so the class can only be used once AppDeviceInfo can supply that context.
     */
    public static final AsrController instance = new AsrController();

    /**
     * 配置log压缩包存放地址
     */
    private String zipDir;
    /**
     * Holds the engine's own logs (set as the config log path) and this class's log file; zipLogs
     * archives its files and clearCache empties it.
     */
    private String asrCacheDir;
    /**
     * In-session recordings are written here by createRecordPath; clearCache deletes its files on
     * each init and destroy.
     */
    private String recordDir;
    /**
     * Stays null until initAsr assigns it, so writeLog sends earlier messages only to AppLog.
     */
    private File logFile;
    /**
     * Only set by initAsr when in session; destroy unregisters the listener, releases the wrapper
     * and nulls it.
     */
    private BlitzSdkWrapper blitzSession;

    /** 课堂id */
    private String classId;

    /** 上课会话id */
    private String sessionId;

    /** 打分结果回调 */
    private ScoreCallback scoreCallback;
    /** 初始化状态流转回调 */
    private StateCallback stateCallback;
    /** 阿里云合并音视频回调 */
    private MergeCallback mergeCallback;
    /** 模式 */
    private int engineType = 2;

    /**
     * Written by initAsr, by the initialize and state events in OnASREngineEvent, and by destroy.
     */
    private int initState;

    /**
     * Copied into the engine config when blitzListener initializes the engine; destroy puts it
     * back to 0.
     */
    public int sceneType = 0;

    /** 是否开启 VAD */
    private boolean vadEnabled = false;
    /** VAD 静音定时 */
    private int vadSeek = 0;
    /** VAD 最短录音时间 */
    private int vadRefLength = 0;
    /**
     * Runs the 400 ms retries from startAsr2 on the main thread; destroy removes every pending
     * message so no retry fires after teardown.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否课中
     */
    private boolean inSession;

    /**
     * Only creates the storage directories; engine setup waits for initSession or initWithEngine.
     */
    private AsrController() {
        initDirs();
    }

    /**
     * Builds recordDir/asr_record_<current millis> plus an extension: .aac only when in session
     * and MediaEngine.CurrentSDK() returns 12, otherwise .mp3. The millisecond stamp makes each
     * run's file name different.
     */
    private String createRecordPath() {
        writeLog("  >>课中语音打分,录音保存地址：" + "MediaEngine.CurrentSDK() = " + (int) MediaEngine.CurrentSDK());
        return recordDir + "/asr_record_" + System.currentTimeMillis()
                + ((inSession && MediaEngine.CurrentSDK() == 12) ? ".aac" : ".mp3");
    }

    /**
     * Same extension rule as createRecordPath; for example, outside a session, recordPath "/r" and
     * audioName "a" give "/r/a.mp3".
     */
    private String buildAudioFilePath(String recordPath, String audioName) {
        String pathPlusAudioName = recordPath + "/" + audioName
                + ((inSession && MediaEngine.CurrentSDK() == 12) ? ".aac" : ".mp3");
        Log.i("AsrController", "音频文件名:" + pathPlusAudioName);
        return pathPlusAudioName;
    }

    /**
     * Deletes only files directly inside recordDir and asrCacheDir, and needs both directories to
     * exist, as initDirs creates them.
     */
    private void clearCache() {
        for (File f : new File(recordDir).listFiles()) {
            f.delete();
        }
        for (File f : new File(asrCacheDir).listFiles()) {
            f.delete();
        }
        if (logFile != null) {
            logFile.delete();
        }
    }

    /**
     * Reads the result JSON's "words" array into WordResult objects and builds two parallel arrays
     * of the same length, so pronounces[i] belongs to scores[i]. For example, words
     * [{"word":"cat","score":80}] give ["cat"] and [80]. When the parsed object is null, both
     * arrays are empty.
     */
    private void handleResult(ASREngineResultEvent e) {
        LevelLogger.logFileOnly(TAG, "PureVadStateDetector " + "blitz sdk 评测结果 "  + "json : " + e.getResult());
        JSONObject jsonObject = JSON.parseObject(e.getResult());
        List<WordResult> wordResults = null;
        if (jsonObject != null) {
            wordResults = JSON.parseArray(jsonObject.getString("words"), WordResult.class);
        }
        int count = wordResults == null ? 0 : wordResults.size();
        String[] pronounces = new String[count];
        int[] scores = new int[count];
        for (int i = 0; i < count; i++) {
            scores[i] = wordResults.get(i).score;
            pronounces[i] = TextUtils.isEmpty(wordResults.get(i).word) ? "" : wordResults.get(i).word;
        }
        int type = e.getType();
        int code = e.getCode();
        writeLog("评测结果, type = " + type + ", code = " + code);
        // Code 0 reports success as onStop(1, overall score, ...) with the raw JSON. Any other
        // code reports onStop(-1, 0, ...) followed by onError; any words that were parsed are
        // still passed.
        if (code == 0) {
            String result = "综合得分: " + e.getOverall() + " 结果：" + e.getResult();
            writeLog("评测完成 result : " + result);
            if (scoreCallback != null) {
                scoreCallback.onStop(1, e.getOverall(), pronounces, scores, e.getResult());
            }
        } else {
            writeLog("评测失败");
            if (scoreCallback != null) {
                scoreCallback.onStop(-1, 0, pronounces, scores, "");
                scoreCallback.onError(code, "声通打分失败", e.getResult());
            }
        }
    }

    /**
     * Merge outcome from the engine; it is passed to mergeCallback as it arrives, with the code
     * unchanged, and the callback is kept for later merges.
     */
    private void handleMergeResult(ASREngineMergeAVToMp4EndEvent mergeEndEvent) {
        // 1. 合并结果
        int code = mergeEndEvent.getCode();
        String path = mergeEndEvent.getOutputPath();
        writeLog("儿歌合成结果 0 为成功， code = " + code);
        writeLog("儿歌合成阿里云路径 mp4Path = " + path);
        if (mergeCallback != null) {
            mergeCallback.onResult(code, path);
        }
    }

    /**
     * 创建打分录音文件夹
     */
    private void initDirs() {
        AppLogger.logClass("  [AsrController] initFiles ,初始化录音文件夹、log日志文件夹、log zip日志文件夹");
        // Three directories under the app's files directory are created if missing; the result of
        // mkdirs is not checked.
        String baseDir = AppDeviceInfo.getAppContext().getFilesDir().getAbsolutePath();
        recordDir = baseDir + "/asr_record";
        AppLogger.logClass("  [AsrController] initFiles ,初始化录音文件夹recordDir:" + recordDir);
        File dir = new File(recordDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        asrCacheDir = baseDir + "/ac_asr";
        File f = new File(asrCacheDir);
        if (!f.exists()) {
            f.mkdirs();
        }

        zipDir = baseDir + "/asrlog_zip";
        File zipDirFile = new File(zipDir);
        if (!zipDirFile.exists()) {
            zipDirFile.mkdirs();
        }
    }

    private void initAsr(String sid, String cid, StateCallback stateCallback) {
        // Empty ids are only logged and do not stop initialization.
        if (TextUtils.isEmpty(sid)) {
            writeLog("sid 不能为空");
        }
        if (TextUtils.isEmpty(cid)) {
            writeLog("cid 不能为空");
        }
        // 后台控制不开启-声通打分初始化失败
        VoiceScoreConfig config = StrategyConfig.getInstance().getVoiceScore();
        // A strategy value of 0 blocks init before any state changes, so a later init attempt is
        // not refused as a repeat.
        if (config != null && config.voiceScoreEnable == 0) {
            PromptManager.showToast(ResUtils.getLocalizedString("basiclib_asr_init_fail"));
            // The caller's callback is used directly, because the new one is only stored further
            // down.
            if (stateCallback != null) {
                stateCallback.onError(ResUtils.getLocalizedString("basiclib_asr_init_fail"));
            }
            writeLog("voiceScoreEnable == 0 初始化打分引擎失败");
            return;
        }

        // Any state other than STATE_IDLE refuses a new init, STATE_ENTER_FAILED included. Only an
        // initialize failure, a leave event or destroy returns the state to STATE_IDLE.
        if (initState > 0) {
            writeLog("多次初始化asr");
            return;
        }
        initState = STATE_INIT_STARTED;

        // The log file must be assigned before writeLog can append to it.
        logFile = new File(asrCacheDir, TAG + ".log");

        writeLog(android.os.Build.MODEL + " " + android.os.Build.PRODUCT + " " + android.os.Build.BRAND + " "
                + android.os.Build.VERSION.RELEASE);
        clearCache();

        writeLog("initAsr sid:" + sid + " cid:" + cid + " engine:" + engineType + " isInSession :" + inSession);
        this.classId = cid;
        this.stateCallback = stateCallback;
        this.sessionId = sid;

        // In session, engine setup waits until the wrapper calls blitzListener back; the remove
        // before the add keeps a repeated registration from adding the listener twice. Outside a
        // session the callback is invoked at once with success, so the engine is initialized on
        // this call.
        if (inSession) {
            blitzSession = BlitzSdkWrapper.getInstance();
            // 先注销原有的
            blitzSession.removeListener(blitzListener);
            blitzSession.addListener(blitzListener);
        } else {
            blitzListener.onEnterSessionResult(true, 0);
        }
    }

    /**
     * On success it builds the engine config from the default cloud settings plus this class's
     * ids, engineType, sceneType and client version. On failure nothing is done and initState
     * stays STATE_INIT_STARTED.
     */
    private BlitzEventListener blitzListener = new BlitzEventListener() {

        @Override
        public void onEnterSessionResult(boolean success, int reason) {
            AppLogger.logClass("  [AsrController] onEnterSessionResult "
                    + ",blitz进入教室结果 success = " + success
                    + ", VAD开启=" + isVadEnabled()
                    + ", VAD静音时长=" + getVadSeek()
                    + ", VAD最短录音时长=" + getVadRefLength()
                    + ", 单位(10毫秒)"
            );
            if (success) {
                ASREngineConfig config = ASREngineConfig.getDefaultCloudSetting();
                config.setUserId(GlobalParams.lastMessage);
                String logPath = asrCacheDir;
                config.setLogPath(logPath);
                config.setInSession(inSession);
                config.setSessionId(sessionId);
                config.setEngineType(engineType);
                config.setSceneType(sceneType);
                config.setClientVer(AppDeviceInfo.versionName);
                config.setShowRawText(true);
                // VAD timings reach the engine only if setVadConfig enabled VAD before this point;
                // the log gives their unit as 10 ms.
                if (isVadEnabled()) {
                    config.setVadSeek(getVadSeek());
                    config.setVadRefLength(getVadRefLength());
                }
                // The returned code is only logged; success or failure arrives later as an
                // initialize event in OnASREngineEvent, which sets initState.
                int code = ASREngine.initialize(config, AsrController.this, AppDeviceInfo.getAppContext());
                logWithTag(TAG, "asr onEnterSessionResult code=" + code + ", config=" + config.getLogPath());
            }
        }
    };

    /**
     * Calls startAsr2 again with the same arguments, so in session the check repeats every 400 ms,
     * with no limit on the number of tries.
     */
    private void retryStartAsr(int scoreType, String content, String recordPath, ScoreCallback callback, float timeout) {
        startAsr2(scoreType, content, recordPath, callback, timeout);
    }

    /**
     * Each file in asrCacheDir goes into one archive in zipDir named
     * <lastMessage>--<yyyyMMddHHmmss>--<classId>.zip. If formatting the time throws, the time part
     * is left empty.
     */
    private void zipLogs() {
        File[] logs = new File(asrCacheDir).listFiles();
        if (logs != null && logs.length > 0) {
            String time = "";
            try {
                time = DateTimeUtils2.formatTimestampCn(System.currentTimeMillis(), "yyyyMMddHHmmss");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            String zipName = GlobalParams.lastMessage + "--" + time + "--" + classId + ".zip";
            FileUtils2.zipFiles(new File(zipDir, zipName), logs);
        }
    }

    /**
     * Each message goes to AppLog. When logFile is set it is also appended there with a timestamp,
     * opening and closing a sink for each message; any write error is only printed.
     */
    private void writeLog(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        AppLog.info(msg);
        if (logFile == null) {
            return;
        }
        try {
            String data = DateTimeUtils2.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " : "
                    + msg + "\n";
            Okio.buffer(Okio.appendingSink(logFile))
                    .writeUtf8(data).close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * @param tag 日志tag
     */
    public void logWithTag(String tag, String msg) {
        // Prefixes the message with the bracketed tag, e.g. tag "X" and msg "m" give "[X]m".
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        String writeMsg = "[" + tag + "]" + msg;
        writeLog(writeMsg);
    }

    /**
     * VAD配置
     *
     * @param vadSwitch 0=关闭VAD，1=开启VAD
     * @param vadSeek VAD 静音时长
     * @param vadRefLength VAD 最小录音时长
     *
     */
    public void setVadConfig(int vadSwitch, int vadSeek, int vadRefLength) {
        // Only vadSwitch == 1 enables VAD. The values take effect on the engine only at the next
        // initialization, but vadEnabled also decides right away whether sound events reach the
        // VAD detector.
        this.vadEnabled = vadSwitch == 1;
        this.vadSeek = vadSeek;
        this.vadRefLength = vadRefLength;
        writeLog("语音打分VAD配置, VAD开启=" + vadSwitch + ", VAD静音时长=" + vadSeek + ", VAD最短录音时长=" + vadRefLength + ", 单位(10毫秒)");
    }

    /**
     * 语音打分 开始 （课中）
     *
     * @param scoreType   评测类型
     * @param content     评测内容
     * @param recordPath  录音保存路径
     * @param callback    评测回调
     * @param timeout     超时时间
     */
    public final void startAsr2(int scoreType, String content, String recordPath, ScoreCallback callback, float timeout) {
        writeLog("startAsr(课中打分,需要保证 blitz 进教室完毕，才能开始打分)");
        // In session, scoring waits until the engine has entered. STATE_ENTER_FAILED (4) is not
        // below STATE_ENTERED (3), so it also ends the wait.
        if (inSession && initState < STATE_ENTERED) {
            writeLog("startAsr , 进教室未成功，等待400ms后重新尝试");
            String finalRecordPath = recordPath;
            mainHandler.postDelayed(() -> retryStartAsr(scoreType, content, finalRecordPath, callback, timeout), 400);
            return;
        }

        writeLog("PureVadStateDetector " + "startAsr" + " type = " + scoreType + " , content = " + content
                + " , recordPath = " + recordPath + " , duration = " + timeout);
        // These early returns do not call the callback, so the caller gets no onStop or onError.
        if (TextUtils.isEmpty(content) || timeout <= 0 || initState == STATE_IDLE) {
            writeLog("startAsr打分失败 , mInitFlag =" + initState + " content:" + content + " duration:" + timeout);
            return;
        }

        if (!hasRecordPermission()) {
            writeLog("startAsr打分失败,无录音权限");
            callback.onStop(-1, 0, new String[0], new int[0], "");
            callback.onError(-1, "没有录音权限", "");
            if (stateCallback != null) {
                stateCallback.onError(ResUtils.getLocalizedString("basiclib_asr_not_record_permission"));
                writeLog("asr 没有录音权限");
            }
            return;
        }

        // Replaces the callback of any earlier run, so later result and volume events go only to
        // this caller.
        this.scoreCallback = callback;

        if (inSession && (blitzSession != null)) {
            // 正式打分之前，手动打开麦克风
            writeLog("startAsr课中语音打分,先打开mic");
            blitzSession.startMic();
        }

        // In session, the given path is always replaced by a new file under recordDir, so
        // clearCache removes these recordings.
        if (TextUtils.isEmpty(recordPath) || inSession) {
            recordPath = createRecordPath();
            writeLog("startAsr课中语音打分,录音保存地址：" + "newPath = " + recordPath);
        }

        if (TextUtils.isEmpty(recordPath)) {
            writeLog("startAsr课中语音打分,录音保存地址为空。over");
            return;
        }

        File f = new File(recordPath);
        // Only the parent directory is created; the engine writes the file itself.
        if (!f.getParentFile().exists() && f.getParentFile().mkdirs()) {
            writeLog("startAsr课中语音打分,保证目录存在,mkdirs suc , " + recordPath);
        }

        if (null != callback) {
            callback.onStart(recordPath);
        }

        ASRRecordConfig config = new ASRRecordConfig(classId, scoreType, content, recordPath);
        // Rounds the timeout to the nearest whole number, e.g. 4.6 becomes 5 and 4.4 becomes 4.
        // The returned code is only logged; the score arrives later as a result event.
        config.setStopTimeout((int) (timeout + 0.5f));
        int code = ASREngine.start(config);

        writeLog("asr initASR=" + code);
    }

    /**
     * @param audioName 音频文件名(不含扩展名)
     */
    public final void startEvaluation(int type, String content, String recordPath,
                                String audioName,
                                ScoreCallback callback, float duration) {
        // Unlike startAsr2, this does not wait for the session, and it treats recordPath as a
        // directory that gets audioName plus the extension. The empty-path and empty-name returns
        // come after scoreCallback has been replaced.
        writeLog("评测类型startAsr（1是单词3是语句）:" + type + " 内容:" + content + "  录音存储地址：" + recordPath + " 时长:" + duration);
        if (TextUtils.isEmpty(content) || duration <= 0 || initState == STATE_IDLE) {
            return;
        }
        if (!hasRecordPermission()) {
            callback.onStop(-1, 0, new String[0], new int[0], "没有录音权限");
            callback.onError(-1, "没有录音权限", "");
            if (stateCallback != null) {
                stateCallback.onError("没有录音权限");
            }
            return;
        }

        this.scoreCallback = callback;

        if (TextUtils.isEmpty(recordPath)) {
            return;
        }

        if (TextUtils.isEmpty(audioName)) {
            return;
        }


        File f = new File(recordPath);
        boolean isDirExist = false;
        // Recording starts even if the directory could not be created; the log line only records
        // whether it exists.
        if (f.exists()) {
            isDirExist = true;
        } else {
            try {
                isDirExist = f.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        writeLog("音频存储目录是否存在(不存在不会返回录制的音频):" + isDirExist + " ,录音存储地址：" + recordPath);
        String audioFilePath = buildAudioFilePath(recordPath, audioName);
        if (null != callback) {
            callback.onStart(audioFilePath);
        }

        ASRRecordConfig config = new ASRRecordConfig(classId, type, content, audioFilePath);
        // Same rounding as startAsr2: 2.5 becomes 3.
        int stopTime = (int)(duration + 0.5F);
        writeLog("设置超时时间为: " + stopTime);
        config.setStopTimeout(stopTime);
        int code = ASREngine.start(config);
        AppLog.error(TAG, "开启评测 ASREngine.start 返回code = " +  code);
    }

    /**
     * 合成音视频
     *
     * @param path           合成音视频路径
     * @param outSpeechPaths 合成音视频音频路径
     * @param paths          合成音视频音频剪切片段
     * @param videoPaths     合成音视频视频路径
     * @param callback       合成音视频回调
     * @param duration       合成音视频总时长
     */

    public final void startMergeAvToMp4(String path,
                                  List<String> outSpeechPaths,
                                  List<Integer> paths,
                                  List<String> videoPaths,
                                  MergeCallback callback,
                                  float duration) {

        // Every merge first stops any merge in progress; the new merge starts only if that stop
        // returns 0. A nonzero code from either call is reported as onResult(5, ""), and a
        // successful merge is reported later through handleMergeResult.
        writeLog("[startMergeAVToMp4] 开始使用 sdk 进行儿歌数据合并, 合并前先调用 sdk 的 StopMergeAVToMp4 方法 ");

        mergeCallback = callback;
        int stopCode = ASREngine.StopMergeAVToMp4();
        writeLog("   -------- " + "调用 StopMergeAVToMp4 停止合并方法返回的 code 码为 stopCode = " + stopCode);
        if (stopCode == 0) {
            int mergeCode = ASREngine.StartMergeAVToMp4(
                    path,
                    outSpeechPaths,
                    paths,
                    videoPaths);

            writeLog("   -------- " + "stopCode = 0,  继续调用 sdk 合成方法， 合成结果 code = " + mergeCode);

            if (mergeCode != 0) {
                if (callback != null) {
                    callback.onResult(5, "");
                    writeLog("   -------- " + "合并结果不为 0,  通过 cb.onResult(code = 5) 抛回调用层 ");
                } else {
                    writeLog("   -------- " + "合并结果不为 0,  cb == null");
                }
            }
        } else {
            if (callback != null) {
                writeLog("   -------- " + "stopCode 不为 0,  cb != null, 通过 cb.onResult(code = 5)  抛回调用层 ");
                callback.onResult(5, "");
            } else {
                writeLog("   -------- " + "stopCode 不为 0,  cb == null");
            }
        }
    }


    /**
     * 手动停止语音打分(停止后当前录音做为打分音频)
     */
    public final void stopAsr() {
        // Does nothing before initialization; after stopping, the recording made so far is scored
        // and the result comes back as a result event. The VAD detector's FINISHED state also
        // calls this.
        if (initState == STATE_IDLE) {
            return;
        }
        writeLog("stopAsr");
        ASREngine.stop();
    }

    /**
     * Events are matched by type. A successful initialize sets STATE_INITIALIZED and calls
     * onInit(1); a failed one resets to STATE_IDLE and calls onError, then onInit(0). In both
     * cases onInit(code, "") follows with the engine's code. Engine states other than entered,
     * error and leave are ignored.
     */
    @Override
    public void OnASREngineEvent(ASREngineEvent event) {
        if (event instanceof ASREngineInitializeEvent) {
            int code = ((ASREngineInitializeEvent) event).getCode();
            if (code == 0) { // 0初始化成功
                initState = STATE_INITIALIZED;
                if (stateCallback != null) {
                    stateCallback.onInit(1);
                }
                writeLog("asr 初始化成功");
            } else {
                initState = STATE_IDLE;
                if (stateCallback != null) {
                    stateCallback.onError(ResUtils.getLocalizedString("basiclib_asr_sdk_init_fail"));
                    stateCallback.onInit(0);
                }
                writeLog("asr 初始化失败");
            }
            if (stateCallback != null) {
                stateCallback.onInit(code, "");
            }
        } else if (event instanceof ASREngineStateEvent) {
            ASREngineStateEvent stateEvent = (ASREngineStateEvent) event;
            if (stateEvent.getState() == ASREngineState.ENGINE_STATE_ENTERED) {
                initState = STATE_ENTERED;
                if (stateCallback != null) {
                    stateCallback.onEnter(1);
                }
                writeLog("asr 进入教室成功");
            } else if (stateEvent.getState() == ASREngineState.ENGINE_STATE_ERROR) {
                initState = STATE_ENTER_FAILED;
                if (stateCallback != null) {
                    stateCallback.onError(ResUtils.getLocalizedString("basiclib_asr_enter_class_fail"));
                    stateCallback.onEnter(0);
                }
                writeLog("asr 进入教室失败");
            } else if (stateEvent.getState() == ASREngineState.ENGINE_STATE_LEAVE) {
                // After leaving, the state is STATE_IDLE, so stopAsr and cancelAsr become no-ops
                // until the next init, while destroy still tears down the session wrapper.
                initState = STATE_IDLE;
                if (stateCallback != null) {
                    stateCallback.onError("离开教室");
                    stateCallback.onEnter(2);
                }
                writeLog(">>>>asr 离开教室");
            }
        } else if (event instanceof ASREngineSoundIntensityEvent) {
            ASREngineSoundIntensityEvent soundEvent = (ASREngineSoundIntensityEvent) event;
            double volume = soundEvent.getSoundIntensity();
            if (scoreCallback != null) {
                scoreCallback.onVolume(volume);
            }

            // Volume always reaches scoreCallback, but reaches the VAD detector only while VAD is
            // enabled.
            if (vadEnabled) {
                onVadVolume(soundEvent.getVadStatus(), volume);
            }
        } else if (event instanceof ASREngineResultEvent) {
            handleResult((ASREngineResultEvent) event);
        } else if (event instanceof ASREngineMergeAVToMp4EndEvent) {
            writeLog("[OnASREngineEvent] 接收到 sdk 合并结果的回调");
            handleMergeResult((ASREngineMergeAVToMp4EndEvent) event);
        }
    }

    /**
     * Entry of the result JSON's "words" array, mapped by fastjson; a missing score leaves 0.
     */
    public static class WordResult {
        @JSONField(name = "word")
        public String word;

        @JSONField(name = "score")
        public int score;

        @Override
        public String toString() {
            return "WordResult{" +
                    "word='" + word + '\'' +
                    ", score=" + score +
                    '}';
        }
    }

    /**
     * 取消 语音打分
     */
    public final void cancelAsr() {
        // Does nothing before initialization; the engine's cancel is called without producing a
        // score here.
        if (initState == STATE_IDLE) {
            return;
        }
        writeLog("cancelAsr");
        ASREngine.cancel();
    }

    /**
     * hasPermission
     */
    public final boolean hasRecordPermission() {
        return PermissionUtils.hasAudioPermission(AppDeviceInfo.getAppContext());
    }

    /**
     * 停止初始化语音打分引擎 , 关闭引擎
     */
    public final void destroy() {
        // Nothing is torn down while the state is STATE_IDLE and no session wrapper is held.
        if (initState == STATE_IDLE && blitzSession == null) {
            return;
        }
        // Order matters: the engine is cancelled and uninitialized and pending retries are dropped
        // before the session is released. Logs are zipped before clearCache deletes them.
        writeLog("destroy");
        ASREngine.cancel();
        ASREngine.unInit();
        mainHandler.removeCallbacksAndMessages(null);

        if (blitzSession != null) {
            blitzSession.removeListener(blitzListener);
            blitzSession.release();
            blitzSession = null;
        }

        // 搜集log
        zipLogs();
        LogUploader.uploadAsrLogs();
        clearCache();

        // vadEnabled, vadSeek, vadRefLength, sessionId and mergeCallback are not reset, so the VAD
        // settings carry over into the next init.
        scoreCallback = null;
        stateCallback = null;
        classId = null;
        engineType = 2;
        initState = STATE_IDLE;
        inSession = false;
        sceneType = 0;
    }

    /**
     * 初始化课中语音打分引擎
     *
     * @param classId   课堂id
     * @param inSession 是否课中
     * @param callback  初始化结果回调
     */
    public final void initSession(String sessionId, String classId, boolean inSession, StateCallback callback) {
        // inSession and engineType are set before initAsr reads them, and they keep these values
        // even when initAsr refuses a repeat init.
        this.inSession = inSession;
        this.engineType = 2;
        initAsr(sessionId, classId, callback);
    }

    /**
     * 初始化语音打分引擎
     *
     * @param classId    课堂id
     * @param engineType 模式
     * @param callback   初始化结果回调
     */
    public final void initWithEngine(String sessionId, String classId, int engineType, StateCallback callback) {
        // inSession is left unchanged, so it keeps its last value, which is false after destroy.
        this.engineType = engineType;
        logChannel();
        initAsr(sessionId, classId, callback);
    }

    /**
     * The detector decides from the VAD status and volume when speech has finished.
     */
    public void onVadVolume(int status, double volume) {
        if (vadDetector != null) {
            vadDetector.onVadUpdated(status, volume);
        }
    }

    /**
     * Only FINISHED acts: it calls stopAsr, so the engine scores the audio recorded so far. The
     * other states are only logged.
     */
    private PureVadStateDetector vadDetector = new PureVadStateDetector(new PureVadStateDetector.StateListener() {
        @Override
        public void onStateChanged(PureVadStateDetector.State newState) {
            switch (newState) {
                case NOT_STARTED:
                    AppLog.info("ASR状态=还没说话");
                    break;
                case SPEAKING:
                    AppLog.info("ASR状态=开始说话");
                    break;
                case FINISHED:
                    AppLog.info("ASR状态=结束说话，开始打分");
                    stopAsr();
                    break;
            }
        }
    });

    /**
     * Calls reset on vadDetector; nothing in this class calls it, so resetting the detector
     * between runs is left to callers.
     */
    public void resetVad() {
        if (vadDetector != null) {
            vadDetector.reset();
        }
    }

    /**
     * Only engineType 2 gets a channel label; other types log an empty label.
     */
    public void logChannel() {
        String channel = engineType == 2 ? "声网通打分通道" : "";
        writeLog("asr 打分通道=" + channel + ", type=" + engineType);
    }

    private boolean isVadEnabled() {
        return vadEnabled;
    }

    private int getVadSeek() {
        return vadSeek;
    }

    private int getVadRefLength() {
        return vadRefLength;
    }

    /**
     * Concrete class with empty methods, so callers override only what they need. onStop's result
     * is 1 for a score and -1 for a failure; on failure, onError follows.
     */
    public static class ScoreCallback {

        public void onVolume(double volume) {

        }

        public void onStop(int result,
                           int score,
                           String[] pronounce,
                           int[] scores,
                           String json) {

        }

        public void onError(int what, String errorMsg, String sid) {

        }

        public void onStart(String recordPath) {

        }
    }

    /**
     * Of these methods, this class only calls onResult: with the engine's code and path, or with 5
     * and an empty path when starting the merge fails.
     */
    public interface MergeCallback {
        // 合成开始
        void onStart();

        /**
         * 合成音视频结果
         * @param code 结果
         * @param videoPath 合成音视频本地路径
         */
        void onResult(int code, String videoPath);

        // 合成进度
        void onProgress(int progress);
    }

    /**
     * onInit(int) receives 1 or 0, and onInit(int, String) the raw engine code. onEnter receives 1
     * for entered, 0 for an enter error and 2 for leaving.
     */
    public static class StateCallback {
        public void onInit(int kb) {

        }

        public void onInit(int code, String errorMsg) {

        }

        public void onEnter(int state) {

        }

        public void onError(String errorMsg) {

        }
    }
}
