/*
 * Scores the user's pronunciation of the current sentence through the Tencent oral evaluation SDK.
 * startRating sets the audio folder and a default path, then startOralEvaluation builds request
 * parameters with the reference text from GptConstant, a config that stops on detected silence,
 * and a new controller. The result listener forwards the JSON result to the RatingListener and
 * posts it on EventBus inside an AsrBean; the state listener writes recorded PCM to a
 * timestamp-named file on a single-thread executor and converts it to WAV when recording stops.
 * isRecording, driven by the state callbacks, blocks a second start during a recording.
 */
package com.gardenor.chatgpt.viewmodel.rating.tencent;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.bean.AsrBean;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.util.AudioFileUtils;
import com.gardenor.chatgpt.util.AILog;
import com.gardenor.chatgpt.viewmodel.rating.BaseRatingUtils;
import com.gardenor.chatgpt.viewmodel.rating.RatingListener;
import com.tencent.cloud.soe.TAIOralController;
import com.tencent.cloud.soe.audio.data.TAIDataSource;
import com.tencent.cloud.soe.audio.utils.WavCache;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;

import java.io.DataOutputStream;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.greenrobot.eventbus.EventBus;

public class TencentRatingUtils extends BaseRatingUtils {
    private static final String TAG = "TencentRatingUtils";

    private static final String SECRET_ID = "YOUR_SECRET_ID";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private static final int APP_ID = 0;

    private RatingListener mRatingListener;
    private TAIOralController mTaiOralController;
    /**
     * Turns true only when onStartRecord fires, not when the evaluation is requested, and false
     * again in onStopRecord.
     */
    private boolean isRecording = false;
    private String mFileDirPath;
    private String mFileName;
    /**
     * Starts as temp.wav from startRating and is replaced in onStartRecord by the path for the
     * timestamp name; onFinish copies whichever value is current into the event.
     */
    private String mFilePath;

    public TencentRatingUtils(@NonNull RatingListener ratingListener) {
        super(ratingListener);
        this.mRatingListener = ratingListener;
    }

    @Nullable
    @Override
    public Object doInit(@NonNull Context context, @NonNull Continuation<? super Unit> continuation) {
        // Returning a value instead of the suspended marker completes the suspend call at once;
        // nothing is set up here.
        return null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void startRating() {
        // The folder must be set before recording starts, since onStartRecord creates the PCM file
        // in it.
        mFileDirPath = AudioFileUtils.getAudioDir().getAbsolutePath();
        mFilePath = AudioFileUtils.getAudioFile("temp.wav").getAbsolutePath();
        startOralEvaluation();
    }

    @Override
    public void stopRatingRecord(int type) {
    }

    /**
     * 取消评测
     */
    private void cancelOralEvaluation() {
        AILog.Log_i(TAG, "cancel button is clicked..");
        // The null check covers a call before any evaluation was started.
        if (mTaiOralController != null) {
            mTaiOralController.cancelOralEvaluation();
        }
    }

    /**
     * 开始录音及评测
     */
    private void startOralEvaluation() {
        AILog.Log_i(TAG, "startOralEvaluation");
        // While a recording is in progress the whole call is ignored.
        if (!isRecording) {
            if (mTaiOralController != null) {
                // Any earlier evaluation is cancelled before its controller is replaced below.
                mTaiOralController.cancelOralEvaluation();
            }
            Map<String, Object> apiParams = new TreeMap<>();
            apiParams.put("server_engine_type", "16k_en"); //引擎类型
            apiParams.put("eval_mode", 1); //评测返回的语音级别和单词级别。
            apiParams.put("text_mode", 0); //输入模式 0-普通文本 1- SSML文本 。
            apiParams.put("score_coeff", 1.0); //打分严格程度，取值范围[1.0~4.0]  1.0 非常宽松，2.0 宽松
            apiParams.put("sentence_info_enabled", 0); //是否开启分句信息
            apiParams.put("voice_format", 0);// 0 – wav,用于非实时语音评测； 4 – mp3 ； 12 – opus ,只支持在线语音评测 。
            // Read at call time, so the sentence to score must be set in GptConstant before
            // startRating.
            apiParams.put("ref_text", GptConstant.INSTANCE.getMCurSayContent()); // 需要评测的文本内容
            apiParams.put("keyword", "");
            // With VAD on and stopOnVadDetected set, the SDK ends the recording by itself after
            // trailing silence.
            TAIConfig config = new TAIConfig.Builder()
                    .appID(APP_ID)
                    .secretID(SECRET_ID)
                    .secretKey(SECRET_KEY)
                    .token("")
                    .connectTimeout(15000)
                    .apiParams(apiParams)
                    .enableVAD(true)       //启用VAD
                    .vadInterval(300)   //启用vad后有效 VAD, 自动停止前，至少检测到尾部N微秒的静音。
                    .vadDBThreshold(20)     //默认20
                    .stopOnVadDetected(true)
                    .dataSource(new TAIDataSource(true)) // true-使用默认的pcm录音工具类, false-不使用默认录音工具类,兼容老版本使用
                    .build();
            // A new controller is created for every evaluation.
            mTaiOralController = new TAIOralController(config);
            mTaiOralController.startOralEvaluation(new TAIListener() {
                float minVoiceDb = Float.MAX_VALUE;
                float maxVoiceDb = Float.MIN_VALUE;

                @Override
                public void onError(OralEvaluationRequest request, ClientException clientError, ServerException serverError, String responseJson) {
                    // Failures only notify the listener; no event is posted and the error details
                    // are not passed on.
                    mRatingListener.onRatingFailure();
                }

                @Override
                public void onFinish(String result) {
                    AILog.Log_i(TAG, "onFinish result=" + result);
                    // The raw result string goes to the listener unchanged.
                    mRatingListener.onResultRating(result);
                    AsrBean mAsrResultBean = new AsrBean();
                    mAsrResultBean.text = "";
                    // The bean's text stays empty and score is the constant 90; the evaluation
                    // detail travels only in result.
                    mAsrResultBean.score = 90;
                    mAsrResultBean.asrWavFile = mFilePath;
                    mAsrResultBean.result = result;
                    mAsrResultBean.type = GptConstant.INSTANCE.getVOICE_RATING_TYPE();
                    // Subscribers receive code 40001 with the bean, whose type marks it as a voice
                    // rating.
                    EventBus.getDefault().post(new TalkClassEvent(40001, mAsrResultBean));
                }

                @Override
                public void onVolumeDb(float voiceDb) {//可以根据音量大小展示动画
                }

                @Override
                public void onMessage(String message) {
                    AILog.Log_i(TAG, "onMessage msg=" + message);
                }

                @Override
                public void onVad() {
                    AILog.Log_i(TAG, "onVad");
                }
            }, new TencentOralEvaluationStateListener());
        }
    }

    /**
     * 录音回调类
     * 录音格式为pcm，在本地保存为wav
     */
    private class TencentOralEvaluationStateListener implements OralEvaluationStateListener {
        /**
         * Created in onStartRecord and shut down in onStopRecord, so each recording gets a fresh
         * worker; being single-threaded, it writes buffers in arrival order and runs the WAV
         * conversion after them.
         */
        ExecutorService mExecutorService;
        String pcmFileName = null;
        DataOutputStream dataOutputStream;

        @Override
        public void onStartRecord(OralEvaluationRequest request) {
            AILog.Log_i(TAG, "onStartRecord");
            isRecording = true;
            if (mExecutorService == null || mExecutorService.isShutdown()) {
                mExecutorService = Executors.newSingleThreadExecutor();
            }
            // The current time in milliseconds names both the PCM file and the path reported in
            // onFinish.
            mFileName = System.currentTimeMillis() + "";
            mFilePath = AudioFileUtils.getAudioFile(mFileName).getAbsolutePath();

            pcmFileName = mFileName + ".pcm";

            // Opens the PCM file inside mFileDirPath, which startRating set beforehand.
            dataOutputStream = WavCache.creatPmcFileByPath(mFileDirPath, pcmFileName);
        }

        @Override
        public void onStopRecord(OralEvaluationRequest request) {
            AILog.Log_i(TAG, "onStopRecord");
            isRecording = false;
            // A repeated stop finds the executor already shut down and has nothing left to close.
            if (mExecutorService.isShutdown()) {
                return;
            }

            // Closing and converting share one task so the conversion reads a finished file, and
            // it runs after every buffer already queued.
            mExecutorService.execute(() -> {
                WavCache.closeDataOutputStream(dataOutputStream);
                // 把pcm转成 wav文件
                WavCache.makePCMFileToWAVFile(mFileDirPath, pcmFileName);
            });
            // Queued tasks still run; the worker thread ends once they are done.
            mExecutorService.shutdown();
        }

        @Override
        public void onAudioData(final short[] audioData, final int readBufferLen) {
            // Each buffer is written on the worker, so this callback does not wait for the file
            // write.
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    WavCache.savePcmData(dataOutputStream, audioData, readBufferLen);
                }
            });

        }
    }

}
