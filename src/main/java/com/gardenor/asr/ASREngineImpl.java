/*
 * Runs a speech-evaluation session by coordinating two engine managers, registered under keys 1
 * and 2, on one background HandlerThread that init creates. Public calls check their preconditions
 * on the caller's thread and then post work to that worker, so the *Internal methods run one at a
 * time, in posting order. SDK data and result callbacks are also re-posted to the worker. Audio
 * frames go to the engine chosen by ASRCoreConfig.getEngineType() and can also be written to a WAV
 * file. Results, errors and timeouts become events that dispatchEvent delivers to the listener on
 * the main thread, and hasReportedResult allows at most one result event per start.
 */
package com.gardenor.asr;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import com.gardenor.asr.util.ASRLogger;
import com.gardenor.asr.util.WavFileWriter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class ASREngineImpl implements ASRManager.CallBack {

    /**
     * Time in milliseconds that stopInternal waits for the still-running engine's result before
     * reportResultTimeout sends a failure.
     */
    private static final int WAIT_RESULT_TIMEOUT = 3000; // ms

    private Context mContext = null;
    private ASRBlitzManager blitzMgr = null;
    private SkEgnManager skEgnMgr = null;
    private ASREngineEventListener mListener = null;
    /**
     * Changed only through changeState, which sends a state event for each real transition.
     */
    private ASREngineState mState = ASREngineState.ENGINE_STATE_INIT;
    private ASRResultParser resultParser = null;
    /**
     * Created with the instance so dispatchEvent can post to the main thread from the worker or
     * from SDK threads.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until init starts the worker thread; every *Internal method, frame write and timer runs
     * on its looper.
     */
    private Handler workerHandler;
    /**
     * Created in loginInternal as 1 channel at 16000 Hz, and opened for a start only when that
     * start's config has a record path.
     */
    private WavFileWriter wavFileWriter;

    /**
     * Engine type to manager, 1 to blitz and 2 to SkEgn; init rejects any type not in this map.
     */
    private SparseArray<ASRManager> allSdks = new SparseArray<ASRManager>();

    /**
     * Set by cancelInternal and cleared by startInternal; while it is set, incoming results and
     * timeouts are discarded.
     */
    private volatile boolean isCancel = false;
    private boolean isInited = false;
    private volatile boolean isStarted = false;
    /**
     * Counts start() calls whose startInternal has not yet run, so a stop() or cancel() made in
     * that gap is still queued.
     */
    private final AtomicInteger pendingStarts = new AtomicInteger(0);
    private boolean isNeedSoundIntensity = true;
    private volatile boolean isPlaying = false;
    private ASRRecordConfig recordConfig;
    /**
     * Set by startInternal so that only the first frame after a start logs the microphone latency.
     */
    private boolean firstFrame;
    /**
     * Cleared by startInternal; once set, any later result, error or timeout for the same start is
     * ignored.
     */
    private boolean hasReportedResult = false;
    /**
     * Cleared when a merge fails to start, in StopMergeAVToMp4 and in loginInternal.
     */
    private boolean isMerging = false;

    private long startTime;

    /**
     * Both managers are registered here so init can check the requested engine type before any
     * setup.
     */
    private ASREngineImpl() {
        blitzMgr = new ASRBlitzManager();
        skEgnMgr = new SkEgnManager();
        allSdks.put(1, blitzMgr);
        allSdks.put(2, skEgnMgr);
        resultParser = new ASRResultParser();
    }

    @Override
    public void onALREvent(int type, int param1) {
        // Level events skip the worker and go straight to the main-thread listener.
        if (isNeedSoundIntensity) {
            ASREngineSoundIntensityEvent soundIntensityEvent = new ASREngineSoundIntensityEvent(type, param1);
            dispatchEvent(soundIntensityEvent);
        }
    }

    /**
     * Frames are posted to the worker so that feeding and file writing stay ordered with the
     * queued start and stop tasks; init must have created workerHandler first.
     */
    @Override
    public void onData(int type, final int flags, final short[] data, final int size) {
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                if(firstFrame){
                    ASRLogger.i("microphone start time = " + (System.currentTimeMillis() - startTime) + ", engine type " + ASRCoreConfig.getEngineType());
                    firstFrame = false;
                }
                ASRLogger.i("recv data size " + size + ", engine type " + ASRCoreConfig.getEngineType());

                // The engine type is read for each frame, so frames go to whichever manager is
                // configured, which may be blitzMgr itself.
                ASRManager sdk = allSdks.get(ASRCoreConfig.getEngineType());
                sdk.feed(data, size);

                if (wavFileWriter != null && wavFileWriter.isOpen()) {
                    // 16-bit little-endian PCM
                    byte[] pcmData = new byte[size * 2];
                    // Low byte first, then high byte: sample 0x1234 gives 0x34, 0x12, and -1 gives
                    // 0xFF, 0xFF because the shift keeps the sign and the cast truncates.
                    for (int i = 0; i != size; ++i) {
                        pcmData[2 * i] = (byte) (data[i] & 0xFF);
                        pcmData[2 * i + 1] = (byte) (data[i] >> 8);
                    }
                    ASRLogger.i("write data size " + size);

                    wavFileWriter.write(pcmData, 0, pcmData.length);
                }
            }
        });
    }

    @Override
    public void onResult(final int callback, final String jsonStr) {
        // First drop on the caller's thread; handleSkEgnResult checks isCancel again, since a
        // cancel may run on the worker before this task does.
        if (isCancel) {
            return;
        }
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                // Values other than 1 and 2 are ignored.
                if (callback == 1) {
                    handleBlitzResult(jsonStr);
                } else if (callback == 2) {
                    handleSkEgnResult(jsonStr);
                }

            }
        });
    }

    @Override
    public void onPlayFileEnded() {
        // The event is sent only while playback started by startPlayFile is still marked active,
        // so a late end callback after stopPlayFile reports nothing.
        if (isPlaying) {
            isPlaying = false;
            ASREngineFilePlayEndedEvent event = new ASREngineFilePlayEndedEvent();
            dispatchEvent(event);
        }
    }

    @Override
    public void onMergeAvToMp4Ended(int errCode, String md5) {
        ASREngineMergeAVToMp4EndEvent event = new ASREngineMergeAVToMp4EndEvent(errCode, md5);
        dispatchEvent(event);
    }

    /**
     * Returns -1 when the config is missing, its engine type is not registered, or the engine is
     * already initialized or logging in; the listener and context are stored before the second
     * check. On success it writes ASRCoreConfig, opens the log file, starts the worker and queues
     * login, then returns 0 before login runs, so the login outcome arrives later as events.
     */
    int init(final Context context, final ASREngineConfig config, ASREngineEventListener listener) {
        if (config == null || allSdks.get(config.getEngineType()) == null) {
            ASRLogger.e("ASREngineImpl.init() unsupported engine type.");
            return -1;
        }

        mListener = listener;
        mContext = context;

        if (isInited || mState == ASREngineState.ENGINE_STATE_ENTERING || mState == ASREngineState.ENGINE_STATE_ENTERED) {
            ASRLogger.i("ASREngineImpl.init() already initialized.");
            return -1;
        }

        // Restarts logging at level 4 for the new session.
        ASRLogger.deInit();
        ASRLogger.init(4, false);

        ASRCoreConfig.setUserId(config.getUserId());
        ASRCoreConfig.setSessionId(config.getSessionId());
        ASRCoreConfig.setEngineType(config.getEngineType());
        ASRCoreConfig.setLogPath(config.getLogPath());
        ASRCoreConfig.setInSession(config.isInSession());
        ASRCoreConfig.setEnableVad(config.isEnableVad());
        ASRCoreConfig.setSceneType(config.getSceneType());
        ASRCoreConfig.setClientVer(config.getClientVer());
        ASRCoreConfig.setVadSeek(config.getVadSeek());
        ASRCoreConfig.setVadRefLength(config.getVadRefLength());
        ASRCoreConfig.setShowRawText(config.isShowRawText());
        ASRCoreConfig.setSdkId(config.getSdkId());

        // Locale.UK keeps the 14-digit timestamp in ASCII digits for the log file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.UK);
        final String logName = "ac_asr_" + dateFormat.format(new Date());

        ASRLogger.enableLogWrite(config.getLogPath(), logName);

        // Each init starts a new thread, and logoutInternal quits its looper, so one init/deInit
        // pair runs exactly one worker thread.
        HandlerThread worker = new HandlerThread("AsrEngineWorker");
        worker.start();
        workerHandler = new Handler(worker.getLooper());
        submitTask(new Runnable() {
            @Override
            public void run() {
                loginInternal(context);
            }
        });
        // Set before login finishes, so start() is accepted and its task queues behind
        // loginInternal on the same worker.
        isInited = true;

        return 0;
    }

    /**
     * If the engine is not initialized, this forces the ERROR state. Otherwise it clears isInited
     * at once, which makes reportResultTimeout drop any later timeout, and queues logout behind
     * tasks already posted.
     */
    void deInit() {
        ASRLogger.i("call ASREngineImpl.deInit()");

        if (!isInited) {
            ASRLogger.i("ASREngineImpl.deInit() already de-initialized.");
            changeState(ASREngineState.ENGINE_STATE_ERROR);
            return;
        }

        isInited = false;
        submitTask(new Runnable() {
            @Override
            public void run() {
                logoutInternal();
            }
        });
    }

    int start(final ASRRecordConfig param) {
        if (!isInited) {
            ASRLogger.i("ASREngineImpl.start() not initialized.");
            return -1;
        }

        if (param == null) {
            ASRLogger.e("start param is null");
            return -1;
        }

        ASRLogger.i("ASREngineImpl.start() " + param.toString());

        // Only core type 6 may have empty reference text.
        if (param.getRefText().isEmpty() && param.getCoreType() != 6) {
            ASRLogger.e("reference text is empty.");
            return -1;
        }

        // Recording and file playback do not overlap, so stopping playback is queued ahead of the
        // start.
        if (isPlaying) {
            stopPlayFile();
        }
        recordConfig = param;
        resultParser.setShowRawText(ASRCoreConfig.isShowRawText());
        String refText = param.getRefText();

        // Core types 0 and 1 keep the reference text as given; the others are normalized by
        // ASRSentenceParser.
        if (param.getCoreType() != 0 &&
                param.getCoreType() != 1) {
            refText = ASRSentenceParser.parse(refText);
        }

        ASRLogger.i("Parsed refText = " + refText + ", coreType = " + param.getCoreType());
        recordConfig.setRefText(refText);

        // Unless the type is 6, the core type follows from the parsed text: text containing "|"
        // becomes 5, and a single space-separated token becomes 1. For example, "apple" becomes 1
        // while "red apple" keeps its type.
        if (param.getCoreType() == 6) {
            ASRLogger.i("Request coreType: asr.eval");
        } else if (refText.contains("|")) {
            recordConfig.setCoreType(5);
        } else if (refText.split(" ").length == 1) {
            recordConfig.setCoreType(1);
        }

        // Incremented before posting and decremented only after startInternal returns, so stop()
        // and cancel() see the start as pending until then.
        pendingStarts.incrementAndGet();
        submitTask(new Runnable() {
            @Override
            public void run() {
                startInternal();
                pendingStarts.decrementAndGet();
            }
        });
        return 0;
    }

    int stop() {
        ASRLogger.i("call ASREngineImpl.stop()");

        if (!isInited) {
            ASRLogger.i("ASREngineImpl.stop() not initialized.");
            return -1;
        }

        // With nothing started or pending, stop still reports success.
        if (!isStarted && pendingStarts.get() == 0) {
            ASRLogger.i("call ASREngineImpl.stop() not started.");
            return 0;
        }
        // Removing the pending auto-stop here keeps it from running a second stopInternal after
        // this one.
        workerHandler.removeCallbacks(autoStopRunnable);
        submitTask(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
        return 0;
    }

    int cancel() {
        ASRLogger.i("call ASREngineImpl.cancel()");

        // Unlike stop, cancel does not check isInited; it returns 0 whenever nothing is started or
        // pending.
        if (!isStarted && pendingStarts.get() == 0) {
            return 0;
        }

        workerHandler.removeCallbacks(autoStopRunnable);
        submitTask(new Runnable() {
            @Override
            public void run() {
                cancelInternal();
            }
        });
        return 0;
    }

    int startPlayFile(final String path) {
        ASRLogger.i("call ASREngineImpl.startPlayFile()");

        // Refused while recording, before init or in a session. A return of 0 means only that the
        // task was queued; a failed startPlayFile shows up only as isPlaying staying false.
        if (path == null || path.isEmpty() || !isInited || isStarted || ASRCoreConfig.isInSession()) {
            return -1;
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                // Checked again on the worker so that two calls queued back to back do not start
                // playback twice.
                if (isPlaying) {
                    return;
                }

                int ret = blitzMgr.startPlayFile(path);
                if (ret == 0) {
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
            }
        });

        return 0;
    }

    void stopPlayFile() {
        ASRLogger.i("call ASREngineImpl.stopPlayFile()");

        // Quick check on the caller's thread; the worker checks again because playback may end in
        // between.
        if(!isPlaying){
            return;
        }

        submitTask(new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    blitzMgr.stopPlayFile();
                    isPlaying = false;
                }
            }
        });
    }

    /**
     * Runs on the caller's thread, not the worker. It needs at least two audio inputs, exactly one
     * video input and an even-length seek list of at least 2*(audioCount-1) values; for example, 3
     * audio paths need 4 or more seek values.
     */
    public int StartMergeAVToMp4(String outFilepath, List<String> audioInputPaths, List<Integer> seek, List<String> videoInputPaths) {
        ASRLogger.i("ASREngineImpl.StartMergeAVToMp4() outFilepath: %s audioInputPaths: %s videoInputPaths: %s", outFilepath, audioInputPaths, videoInputPaths);

        if (outFilepath == null || outFilepath.isEmpty() || audioInputPaths == null || audioInputPaths.size() < 2 ||
                videoInputPaths == null || videoInputPaths.size() != 1 ||
                seek.size() < (audioInputPaths.size()-1)*2 || seek.size()%2 != 0) {
            return -1;
        }

        if(isMerging){
            return -1;
        }

        // Set before the call and cleared on a nonzero return, so a merge that fails to start can
        // be retried.
        isMerging = true;
        int res = blitzMgr.StartMergeAVToMp4(outFilepath, audioInputPaths, seek, videoInputPaths);

        if (res != 0) {
            ASRLogger.w("ASREngineImpl.StartMergeAVToMp4() failed(%d).", res);
            isMerging = false;
        }

        return res;
    }

    /**
     * Returns 0 whether or not a merge was running.
     */
    public int StopMergeAVToMp4() {
        if(!isMerging){
            return 0;
        }
        ASRLogger.i("ASREngineImpl.StopMergeAVToMp4()");
        int res = 0;

        isMerging = false;
        blitzMgr.StopMergeAVToMp4();

        return res;
    }

    /**
     * Blitz is always initialized first, even when type 2 is configured, because playback, merging
     * and action reporting go through it. Then the configured engine is initialized; for type 1
     * this is blitzMgr again. If the configured engine is not initialized, blitz is shut down and
     * the state becomes ERROR; otherwise the listener gets an initialize event with code 0 and the
     * state becomes ENTERED.
     */
    private void loginInternal(Context context) {
        ASRLogger.i("call ASREngineImpl.loginInternal()");
        changeState(ASREngineState.ENGINE_STATE_ENTERING);

        int res = blitzMgr.init(context, this);
        if (res == -1) {
            changeState(ASREngineState.ENGINE_STATE_ERROR);
            return;
        }

        ASRManager sdk = allSdks.get(ASRCoreConfig.getEngineType());
        res = sdk.init(context, this);

        if (res != 0 && ASRCoreConfig.getEngineType() == 2) {
            ASRLogger.w("ASREngineImpl.loginInternal() init skegn failed.");
        }

        // Success is judged by the manager's isInited rather than by the return code, so a type-2
        // init failure that was only logged above still ends here.
        if (!allSdks.get(ASRCoreConfig.getEngineType()).isInited()) {
            blitzMgr.deInit();
            changeState(ASREngineState.ENGINE_STATE_ERROR);
            return;
        }

        ASREngineInitializeEvent iniSuccessEvent = new ASREngineInitializeEvent();
        iniSuccessEvent.setCode(0);
        dispatchEvent(iniSuccessEvent);

        wavFileWriter = new WavFileWriter(1, 16000);

        // Clears the session flags so a fresh login starts idle.
        isStarted = false;
        isPlaying = false;
        isMerging = false;
        changeState(ASREngineState.ENGINE_STATE_ENTERED);
    }

    /**
     * Closes the WAV file, cancels any running recording and deinitializes every manager before
     * quitting the looper. Once the thread ends, workerIsAlive is false and submitTask drops any
     * task posted afterward.
     */
    private void logoutInternal() {
        ASRLogger.i("call ASREngineImpl.logoutInternal()");
        if (wavFileWriter != null && wavFileWriter.isOpen()) {
            wavFileWriter.close();
        }
        wavFileWriter = null;
        cancelInternal();
        for (int i = 0; i < allSdks.size(); ++i) {
            ASRManager sdk = allSdks.valueAt(i);
            sdk.deInit();
        }

        workerHandler.removeCallbacks(null);
        changeState(ASREngineState.ENGINE_STATE_LEAVE);
        workerHandler.getLooper().quit();
    }

    /**
     * A start while one is running is ignored. Any result timeout left from the previous stop is
     * removed so it cannot report against the new start, and the result flags are reset. If the
     * configured engine does not report itself started, the method returns with isStarted still
     * false and sends no event.
     */
    private void startInternal() {
        ASRLogger.i("call ASREngineImpl.startInternal()");

        if (isStarted) {
            ASRLogger.i("ASREngineImpl.startInternal() already start.");
            return;
        }

        workerHandler.removeCallbacks(waitResultTimeoutRunnable);
        isCancel = false;
        hasReportedResult = false;
        ASRManager sdk = allSdks.get(ASRCoreConfig.getEngineType());
        sdk.start(recordConfig);

        if (!allSdks.get(ASRCoreConfig.getEngineType()).isStarted()) {
            ASRLogger.e("ASREngineImpl.startInternal() start failed.");
            return;
        }
        if (wavFileWriter != null && recordConfig.getRecordPath() != null) {
            wavFileWriter.open(recordConfig.getRecordPath());
        }
        blitzMgr.start(recordConfig);
        blitzMgr.reportAction(ASRCoreConfig.getEngineType(), "start");

        // The stop timeout is in seconds; for example, 10 schedules autoStopRunnable after 10000
        // ms.
        submitTaskDelay(autoStopRunnable, 1000 * recordConfig.getStopTimeout()); // x seconds later, auto stop
        startTime = System.currentTimeMillis();
        firstFrame = true;

        isStarted = true;
    }

    /**
     * Stops every manager. If the configured engine was still running, a result timeout is
     * scheduled after WAIT_RESULT_TIMEOUT. If it had already stopped and nothing was reported yet,
     * the failure result is sent at once.
     */
    private void stopInternal() {
        ASRLogger.i("call ASREngineImpl.stopInternal()");

        if (!isStarted) {
            ASRLogger.i("call ASREngineImpl.cancelInternal() not start.");
            return;
        }
        workerHandler.removeCallbacks(autoStopRunnable);
        // Read before the stop loop so that it reflects whether the engine was still running when
        // stop was called.
        boolean isSkEgnStart = allSdks.get(ASRCoreConfig.getEngineType()).isStarted();
        for (int i = 0; i < allSdks.size(); ++i) {
            ASRManager sdk = allSdks.valueAt(i);
            sdk.stop();
        }
        blitzMgr.reportAction(ASRCoreConfig.getEngineType(), "stop");
        if (isSkEgnStart) {
            submitTaskDelay(waitResultTimeoutRunnable, WAIT_RESULT_TIMEOUT);
        } else if (!hasReportedResult) {
            reportResultTimeout();
        }

        if (wavFileWriter != null && wavFileWriter.isOpen()) {
            wavFileWriter.close();
        }

        isStarted = false;
    }

    /**
     * Cancels every manager and removes both timers; isCancel then makes late results and timeouts
     * be discarded, so a cancel sends no result event.
     */
    private void cancelInternal() {
        ASRLogger.i("call ASREngineImpl.cancelInternal()");

        if (!isStarted) {
            ASRLogger.i("call ASREngineImpl.cancelInternal() not start.");
            return;
        }

        workerHandler.removeCallbacks(autoStopRunnable);
        for (int i = 0; i < allSdks.size(); ++i) {
            ASRManager sdk = allSdks.valueAt(i);
            sdk.cancel();
        }
        blitzMgr.reportAction(ASRCoreConfig.getEngineType(), "cancel");

        if (wavFileWriter != null && wavFileWriter.isOpen()) {
            wavFileWriter.close();
        }

        workerHandler.removeCallbacks(waitResultTimeoutRunnable);

        isCancel = true;
        isStarted = false;
    }

    /**
     * Events are dropped silently when there is no listener; otherwise they are delivered in order
     * on the main thread.
     */
    private void dispatchEvent(final ASREngineEvent event) {
        if (mListener == null || event == null) {
            return;
        }
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.OnASREngineEvent(event);
            }
        });
    }

    /**
     * Repeated states are ignored; each event carries the old state, the new state and the session
     * id.
     */
    private void changeState(ASREngineState newState) {
        if (newState == mState) {
            return;
        }

        ASRLogger.i("change state from " + mState.toString() + " to " + newState.toString());

        ASREngineState oldState = mState;
        mState = newState;
        final ASREngineStateEvent event = new ASREngineStateEvent();
        event.setOldState(oldState);
        event.setState(mState);
        event.setSessionId(ASRCoreConfig.getSessionId());
        dispatchEvent(event);
    }

    private void handleBlitzResult(String jsonStr) {

    }

    /**
     * Payloads containing "errId" become an error result with code -1. Payloads without "result"
     * are ignored. Every other payload is parsed into the final result with its overall score.
     * Both reporting paths cancel the pending result timeout.
     */
    private void handleSkEgnResult(String jsonStr) {
        if (isCancel || hasReportedResult) {
            return;
        }
        ASRLogger.i("handleSkEgnResult: ");
        ASRLogger.json(jsonStr);
        if(jsonStr.contains("errId")){
            workerHandler.removeCallbacks(waitResultTimeoutRunnable);
            // Marks the engine as stopped, so a later stopInternal neither waits for a result nor
            // sends a timeout.
            if(skEgnMgr.isStarted()){
                skEgnMgr.setStart(false);
            }
            if(hasReportedResult){
                return;
            }
            hasReportedResult = true;
            ASREngineResultEvent event = ASREngineResultEvent.newSkEgnResult();
            event.setCode(-1);
            event.setOverall(0);
            // If parsing or a missing key throws, the error event is still sent, with no result
            // string.
            try {
                JSONObject tmpJO = new JSONObject(jsonStr);
                JSONObject jo = new JSONObject();
                jo.put("refText", tmpJO.get("refText"));
                jo.put("errId", tmpJO.get("errId"));
                if (ASRCoreConfig.isShowRawText()) {
                    jo.put("rawText", jsonStr);
                }
                event.setResult(jo.toString());
            } catch (Exception e) {
                ASRLogger.e(e, "handleSkEgnResult with errId");
            }
            dispatchEvent(event);
            return;
        }

        if(!jsonStr.contains("result")){
            return;
        }
        workerHandler.removeCallbacks(waitResultTimeoutRunnable);

        // getOverall is read after parse, so it returns this payload's score.
        String result = resultParser.parse(2, jsonStr);
        int overall = resultParser.getOverall();

        // 保留对skegn的读分数统计上报
        if(blitzMgr != null) {
            // The score is reported to blitz before the hasReportedResult check below, so it is
            // sent even when no event follows.
            blitzMgr.reportResult(2, overall, jsonStr);
        }

        if(hasReportedResult){
            return;
        }

        ASREngineResultEvent event = ASREngineResultEvent.newSkEgnResult();
        event.setCode(0);
        event.setOverall(overall);
        event.setResult(result);
        if (wavFileWriter != null) {
            event.setDurationInSec(wavFileWriter.getDurationInSec());
        }
        if (recordConfig != null) {
            event.setRecordPath(recordConfig.getRecordPath());
        }
        hasReportedResult = true;
        dispatchEvent(event);
    }

    /**
     * Scheduled by startInternal using the stop timeout, and removed by stop, cancel and
     * stopInternal.
     */
    private final Runnable autoStopRunnable = new Runnable() {
        @Override
        public void run() {
            stopInternal();
        }
    };

    /**
     * Scheduled by stopInternal, and removed by startInternal, cancelInternal and SkEgn result
     * handling.
     */
    private final Runnable waitResultTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            reportResultTimeout();
        }
    };

    /**
     * Sends a failure result with code -1, overall 0 and an empty result, tagged with the
     * configured engine type. Nothing is sent if the start was cancelled, deInit has been called,
     * or a result was already reported.
     */
    private void reportResultTimeout() {
        if(isCancel || !isInited || hasReportedResult){
            return;
        }

        ASREngineResultEvent event;
        if (ASRCoreConfig.getEngineType() == 1) {
            event = ASREngineResultEvent.newBlitzResult();
        } else {
            event = ASREngineResultEvent.newSkEgnResult();
        }
        event.setCode(-1);
        event.setOverall(0);
        event.setResult("");
        if (wavFileWriter != null) {
            event.setDurationInSec(wavFileWriter.getDurationInSec());
        }
        if (recordConfig != null) {
            event.setRecordPath(recordConfig.getRecordPath());
        }
        hasReportedResult = true;
        dispatchEvent(event);

    }

    static ASREngineImpl create() {
        return new ASREngineImpl();
    }

    /**
     * Before init or after the looper quits, the task is only logged and dropped, yet the public
     * callers still return 0.
     */
    private void submitTask(Runnable runnable) {
        if (!workerIsAlive()) {
            ASRLogger.w("ASREngineImpl.submitTask() worker not alive.");
            return;
        }
        workerHandler.post(runnable);
    }

    private void submitTaskDelay(Runnable runnable, long delayMillis) {
        if (!workerIsAlive()) {
            ASRLogger.w("ASREngineImpl.submitTaskDelay() worker not alive.");
            return;
        }
        workerHandler.postDelayed(runnable, delayMillis);
    }

    private boolean workerIsAlive() {
        return workerHandler != null && workerHandler.getLooper().getThread().isAlive();
    }
}
