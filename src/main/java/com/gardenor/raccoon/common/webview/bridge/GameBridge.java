/*
 * Bridges a web game to native speech scoring and navigation. initBridge stores the context and
 * registers page handlers. A start-recording request checks that the speech helper is prepared,
 * then startRecording hands the text and duration to AsrController. The controller's callbacks in
 * speechListener save the audio path and, on stop, pass the score through the stored ScoreCallback
 * back to the page as JSON. A jump request is answered at once and carried out 500 ms later by
 * handleJump, which can close the activity.
 */
package com.gardenor.raccoon.common.webview.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.raccoon.common.businesscommon.event.BookUnlockEvent;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.FileUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.utils.daltenix.DalteNixAiHelper;
import com.gardenor.raccoon.common.webview.WebBridgeHandler;

import storage.CacheDirUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import textutils.TextHelper;

import util.function.ThrowingConsumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏桥接器
 */
public class GameBridge implements WebBridgeHandler {
    private static final String TAG = "webview-GameBridge";
    // 游戏类型标志，仅用于语音评分
    public static final String RECORD_TYPE = "game_record";
    /**
     * Set by initBridge. handleJump casts it to Activity in order to finish it, so it must be an
     * Activity context.
     */
    private Context context;
    private AsrController aiEngine;
    /**
     * True from a startEvaluation call until either stopRecording or the onStop callback;
     * stopRecording does nothing while it is false.
     */
    private boolean recording;
    /**
     * Replaced on every startRecording call, so only the latest request's page callback receives a
     * score.
     */
    private ScoreCallback scoreCallback;
    private //语音评分录音原音频path
    String recordPath = "";

    /**
     * 评分回调
     */
    public interface ScoreCallback {
        void onResult(String score);
    }

    /**
     * 跳转处理
     *
     * @param type
     * @param data
     */
    private void handleJump(String type, String data) {
        // Only this type acts. Any other type, including the default mainInterface used when the
        // page sends no type, is only logged.
        if (type.equals("gameOverBackToNativePage")) { // 游戏结算跳转
            // The speech helper is freed and the book unlock event is posted before the settlement
            // page opens and this activity is finished.
            DalteNixAiHelper.getInstance().free();
            RaccoonLog.warnTagged(TAG, "\u6e38\u620f\u7ed3\u675f\uff0c\u8df3\u8f6c\u81f3\u6362\u80a4\u9875\u9762");
            // 【换肤】解锁绘本
            EventBus.getDefault().post(new BookUnlockEvent());
            // Opens the settlement route with no transition animation, plus extras naming the game
            // source and marking this as the last round.
            ARouter.getInstance().build("/daltenix/SettlementPageActivity") // 换肤结算页面
                    .withString("from", "BOOK_GAME")
                    .withBoolean("is_last_round", true)
                    .withTransition(0, 0)
                    .navigation();
            ((Activity) context).finish();
        } else {
            RaccoonLog.infoTagged(TAG, "js\u8df3\u8f6c\u539f\u751f\u5931\u8d25-\u4e0d\u652f\u6301\u7684\u8df3\u8f6c\u7c7b\u578b");
        }
    }

    private //使用语音评分接口
    AsrController.ScoreCallback speechListener = new AsrController.ScoreCallback() {

        @Override
        public void onStart(String path) {
            // 录音开始后会回调此函数，path为录音文件路径
            RaccoonLog.infoTagged(TAG, "recordPath:" + path);
            // Kept so that the start-recording handler can delete the audio file after reporting
            // the score.
            recordPath = path;
        }

        @Override
        public void onVolume(final double value) {
            RaccoonLog.warnTagged(TAG, "onVolume:\u6536\u97f3\u4e2d");
        }

        @Override
        public void onStop(int code, int score, String[] phones, int[] scores, String result) {
            // 录音结束后会回调此函数，各个参数为评分结果
            RaccoonLog.infoTagged(TAG, "code:" + code + " totalScore:" + score + "\nresult:" + result);
            // Clearing the flag here stops a later RecodingEnd request from calling stopAsr again.
            // scoreCallback must already have been set by startRecording.
            recording = false;
            scoreCallback.onResult("" + score);
        }
    };

    /**
     * 初始化AI
     */
    private void initAi() {
        // Cancels any pending retry timer, so repeated failed start requests leave only one
        // preparation, which runs on the main thread one second after the last request.
        DalteNixAiHelper.getInstance().free();
        // 延迟重试一次
        disposeQuietly(initDisposable);
        initDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ThrowingConsumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                RaccoonLog.warnTagged(TAG, "--initAI,reallyToInitAi");
                // Cleared before preparing so that disposeQuietly never disposes a timer that has
                // already fired.
                initDisposable = null;
                initSpeechSdk();
            }
        });
    }

    private void initSpeechSdk() {
        // The prepare result is only logged; the next start request checks isPrepared again.
        DalteNixAiHelper.getInstance().prepare(isSuccess -> {
            logInitResult(isSuccess);
        });
    }

    private static void logInitResult(boolean isSuccess) {
        RaccoonLog.warnTagged(TAG, "--initAI,\u521d\u59cb\u5316Ai\u5b8c\u6210 isSuccess = " + isSuccess);
    }

    /**
     * Pending one-second timer from initAi, or null once it has fired.
     */
    private Disposable initDisposable;
    private Disposable recordDisposable;

    private void disposeQuietly(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onJsMessage(BridgeWebView webView, String type, String data) {
        // Handles replies the same way as the common bridge: a JSON reply with code 1 posts
        // ACTIVITY_FINISHED with the raw reply.
        webView.callHandler(type, data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.optInt("code") == 1) {
                        EventBus.getDefault().post(new BridgeEvent(BridgeEvent.ACTIVITY_FINISHED, data));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        if (webView == null) {
            return;
        }
        // Only the jump handler is removed; the close and recording handlers stay registered.
        webView.unregisterHandler("jumpToNativePage");
    }

    @Override
    public void initBridge(Context ctx, BridgeWebView webView) {
        RaccoonLog.warnTagged(TAG, "\uff01\uff01\uff01\uff01\uff01\uff01  GameBridge register");
        this.context = ctx;
        /**
         * 参数：String（JSON(type,data)）
         * 返回：String(JSON(code,msg))
         */
        webView.registerHandler("jumpToNativePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    RaccoonLog.warnTagged(TAG, "js\u8c03\u7528\u539f\u751f\u65b9\u6cd5\u65f6\u4f20\u8f93\u7684data :  " + data);
                    JSONObject dataObj = new JSONObject(data);
                    // Expects a JSON object with type and data fields; if type is missing it falls
                    // back to mainInterface, which handleJump only logs.
                    final String type = dataObj.optString("type", "mainInterface");
                    final String jsonData = dataObj.optString("data");
                    JSONObject resultObj = new JSONObject();
                    resultObj.put("code", "0");
                    resultObj.put("msg", "\u8df3\u8f6c\u6210\u529f");
                    // The jump runs 500 ms later on the looper of the calling thread, while the
                    // success reply below is sent immediately, so the page hears code 0 even when
                    // the type is unsupported. Malformed data throws before the reply is sent, and
                    // the page is then never answered.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handleJump(type,jsonData);
                        }
                    }, 500);
                    callback.onCallBack(resultObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * 关闭当前webview
         * 参数：String
         * 无返回
         */
        webView.registerHandler("closeCurrentPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // 活动finish
                RaccoonLog.warnTagged(TAG, "js\u5173\u95ed\u5f53\u524dwebview\u7684\u56de\u8c03:  " + data);
                // Posts the same close event that the common bridge uses; the page gets no reply.
                EventBus.getDefault().post(new BridgeEvent(BridgeEvent.ACTIVITY_FINISHED, data));
            }
        });

        /**
         * 开始录音
         * 参数：String（JSON(data: JSON(text,time))）
         * 返回：String(JSON(code,score))
         */
        webView.registerHandler("RecodingStart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // 开始录音
                RaccoonLog.warnTagged(TAG, "js\u5f00\u59cb\u5f55\u97f3\u56de\u8c03:  " + data);
                // If the helper is not prepared, the user sees a toast, a delayed preparation is
                // scheduled, and the page callback is never called.
                aiEngine = AsrController.instance;
                if (!DalteNixAiHelper.getInstance().isPrepared()) {
                    ToastUtils.show(TextHelper.getLocalizedText("common_pb_speech_sdk_init_fail"));
                    initAi();
                    return;
                }
                try {
                    JSONObject dataObj = new JSONObject(data);
                    final String type = dataObj.optString("text", "mainInterface");
                    final String jsonData = dataObj.optString("data");
                    // The data field must itself be a JSON string holding text and time. A missing
                    // or non-numeric time makes getInt throw, so no recording starts and the page
                    // gets no answer.
                    JSONObject jsonObject = new JSONObject(jsonData);
                    String type1 = jsonObject.optString("text");
                    float time = jsonObject.getInt("time");
                    startRecording(type1, RECORD_TYPE, time, new ScoreCallback() {
                        @Override
                        public void onResult(String score) {
                            try {
                                JSONObject resultObj = new JSONObject();
                                resultObj.put("code", "0");
                                resultObj.put("score", score);
                                RaccoonLog.warnTagged(TAG, "\u4e0a\u62a5\u7ed9H5 :  " + resultObj.toString());
                                callback.onCallBack(resultObj.toString());
                                // The audio file recorded in onStart is deleted only after the
                                // score has been sent to the page.
                                FileUtil.deleteFileOnlyPath(recordPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * 结束录音
         * 参数：String
         * 无返回
         */
        webView.registerHandler("RecodingEnd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // 结束录音
                RaccoonLog.warnTagged(TAG, "\u624b\u52a8\u7ed3\u675f\u5f55\u97f3:  " + data);
                stopRecording();
            }
        });
    }


    /**
     * 开始录音
     *
     * @param content
     */
    public void startRecording(String content, String record, float second, ScoreCallback callback) {
        if (aiEngine != null) {
            // Cancels any evaluation still running before the new request replaces scoreCallback.
            aiEngine.cancelAsr();
        }
        scoreCallback = callback;
        // 开始录音和结束录音评分入口，评分结果在onStop回调中接收
        String dir = CacheDirUtil.getCacheDir(AppGlobals.getContext());
        // Type 1 is for a single word and type 3 for anything else. "apple" gives one token with
        // no space, dash or hash, so it is type 1. "ice cream" splits into two tokens and
        // "ice-cream" contains a dash, so both are type 3. " apple" is also type 3, because
        // contains checks the untrimmed text.
        int type = 1;
        if (content.trim().split(" ").length > 1 || content.contains(" ") || content.contains("-") || content.contains("#")) {
            type = 3;
        }
        RaccoonLog.debugTagged(TAG, "type@" + type + " content:" + content);
        // With no controller nothing starts and recording stays false, so no score is delivered.
        if (aiEngine != null) {
            aiEngine.startEvaluation(type, content, dir, record, speechListener, second);
            recording = true;
        }
    }

    /**
     * 结束录音
     */
    public void stopRecording() {
        RaccoonLog.warnTagged(TAG, "stopAIFunction");
        // Does nothing unless a recording is active, and the flag is cleared before stopAsr is
        // called.
        if (recording) {
            recording = false;
            if (aiEngine != null) {
                aiEngine.stopAsr();
            }
        }
    }
}
