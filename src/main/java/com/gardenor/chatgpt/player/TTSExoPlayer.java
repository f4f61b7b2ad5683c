/*
 * Plays queued text-to-speech audio with ExoPlayer and reports playback to a QCloudPlayerCallback
 * and to EventBus listeners. A PlayBean comes from TTSQueueController through onPlayStarted and is
 * loaded and prepared. The player listener then drives the run: STATE_READY goes to onPrepared,
 * each media item transition goes to eventAction for lip sync and actions, and STATE_ENDED or an
 * error goes to onPlayCompleted. onPlayCompleted either asks the queue for the next bean or sets
 * the shared WAIT state and schedules a check for new data. Most player work is posted to the
 * main-thread Handler. The player, the queue controller and the callback are only set once the
 * constructor's posted runnable has run.
 */
package com.gardenor.chatgpt.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.basiclib.common.utils.AppContext;
import com.gardenor.chatgpt.data.AIClassEvent;
import com.gardenor.chatgpt.data.PlayBean;
import com.gardenor.chatgpt.player.queue.TTSQueueController;
import com.gardenor.chatgpt.util.AILog;
import com.gardenor.chatgpt.viewmodel.aiviewmodel.ActionData;
import com.gardenor.chatgpt.viewmodel.core.SpriteManager;
import com.gardenor.chatgpt.viewmodel.data.ActionFactory;
import com.gardenor.chatgpt.viewmodel.data.ActionName;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QplayerErrorCode;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基于 ExoPlayer 的 TTS 播放器
 */
public class TTSExoPlayer extends PlayerBase {
    private String TAG = TTSExoPlayer.class.getSimpleName();
    /**
     * Built on the main thread by the constructor's posted runnable. It is null again after
     * onDestroy releases it, and addPlayerFile rebuilds it when needed.
     */
    private SimpleExoPlayer mediaPlayer;
    private Context mCtx;
    private QCloudPlayerCallback mQCloudPlayerCallback;
    //主线程Handler
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Created synchronously, unlike the player. Its handleMessage ignores every message.
     */
    private Handler mDelayHandler = null;
    /**
     * Gkid actions held back for an end-page bean. They are sent once that bean's playback
     * completes, then cleared by sendGkidAction.
     */
    private ArrayList<String> mGkidActionList;
    /**
     * Keeps prepareAudio from calling prepare twice for one source. onPlayStarted, onPlayCompleted
     * and onDestroy reset it.
     */
    private Boolean isPrepare = false;
    // INIT until the first source of a run is ready (again after a stop or interrupt), WAIT after
    // the queue ran empty; onPrepared reports start or resume from it.
    private int mRunState = STATE_INIT;

    /**
     * Every field set inside the posted lambda stays null until the main looper runs it. Calls
     * made before that, such as pausePlay, see no player.
     */
    public TTSExoPlayer(QCloudPlayerCallback callback, Context context, TTSQueueController ttsQueueController) {
        //在主线程中，初始化播放器
        mMainThreadHandler.post(() -> {
            setMTTSQueueController(ttsQueueController);
            mQCloudPlayerCallback = callback;
            mCtx = context;
            mediaPlayer = new SimpleExoPlayer.Builder(context).build();
            mediaPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED) {
                        //播放结束
                        AILog.Log_i(TAG, "MediaPlayAction onPlaybackStateChanged  STATE_ENDED");
                        // A finished source and a failed source both go through onPlayCompleted,
                        // so the queue keeps advancing either way.
                        onPlayCompleted();
                    } else if (state == Player.STATE_READY) {
                        //准备完成
                        onPrepared();
                    }
                }

                @Override
                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

                    // Each new media item fires lip sync and actions for the current PlayBean.
                    eventAction();
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    PlayBean playBean = getMCurPlayBean();
                    if (playBean != null) {
                        AILog.Log_e(TAG, "MediaPlayAction errorCode=" + error.errorCode + ", getErrorCodeName=" + error.getErrorCodeName() + " onPlayerError = " + error.getMessage() + ", error=" + error.toString() + ", source=" + playBean.source + ", path=" + (playBean.file != null ? playBean.file.getAbsolutePath() : playBean.audioUrl));
                    }

                    //继续播放
                    onPlayCompleted();
                }
            });
        });
        // 延迟消息 Handler，不处理任何消息
        mDelayHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
            }
        };
    }

    /**
     * 准备播放文件或url
     */
    private void addPlayerFile(PlayBean bean) {
        // Rebuilds the player if stopAudio(true) released it.
        if (mediaPlayer == null) {
            mediaPlayer = new SimpleExoPlayer.Builder(mCtx).build();
        }
        Uri uri;
        // audioUrl wins over file when both are set. When neither is set, no source is loaded, but
        // onPlayStarted still calls prepareAudio.
        if (bean.file != null || !TextUtils.isEmpty(bean.audioUrl)) {
            if (!TextUtils.isEmpty(bean.audioUrl)) {
                uri = Uri.parse(bean.audioUrl);
            } else {
                uri = Uri.fromFile(bean.file);
            }

            AILog.Log_e("onDialogStream", "播放tts mQueue.size=" + TTSQueueController.Companion.getMQueue().size() + ", text="+bean.source+" path=" + (bean.file != null ? bean.file.getAbsolutePath() : bean.audioUrl));

            MediaSource mediaSource = buildMediaSource(uri);
            mediaPlayer.setMediaSource(mediaSource);
            mediaPlayer.setPlayWhenReady(true);
        }
    }

    private static MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(AppContext.getContext(), "user-agent");
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    private void callBackPlayStop(int type) {
        // Resetting to INIT makes the next ready source report onTTSPlayStart instead of
        // onTTSPlayResume.
        mRunState = STATE_INIT;

        sendEventStop();
        AILog.Log_i(TAG, "callBackPlayStop type" + type+", isAsr="+ GptConstant.INSTANCE.isASRing());
        // While ASR is active, the stop event is still posted, but the callback is not told.
        if(GptConstant.INSTANCE.isASRing()){
            return;
        }

        if (mQCloudPlayerCallback != null) {
            mQCloudPlayerCallback.onTTSPlayStop();
        }


    }

    /**
     * 是否清楚数据
     *
     * @param isClear
     */
    private void clearPlayData(boolean isClear) {
        AILog.Log_i(TAG, "MediaPlayAction clearPlayData isClea=" + isClear);
        // With false nothing happens, which is the only way stopPlayDelay calls it.
        if (isClear) {
            mediaPlayer.stop();
            getMTTSQueueController().clearQueue();
        }
    }

    private void playOnCompletionException() {
        mMainThreadHandler.post(() -> {
            // A true result from playAction ends this completion step with no further queue
            // handling.
            if (getMTTSQueueController().playAction()) return;

            // Sends any end-page gkid actions that eventAction deferred, now that the end-page
            // audio is done.
            if (mGkidActionList != null) {
                sendGkidAction(mGkidActionList);
            }

            AILog.Log_i(TAG, "onPlayCompleted GptConstant.isPause=" + GptConstant.INSTANCE.isPause());
            // While GptConstant reports a pause, the queue is left where it is.
            if (GptConstant.INSTANCE.isPause()) {
                //暂停状态了
                return;
            }

            PlayBean playBean = getMTTSQueueController().getQueuePlayBean();
            if (playBean != null) {
                AILog.Log_i(TAG, "MediaPlayAction playOnCompletionException 还有数据，继续播放");
                // The queue controller starts the next bean, which comes back here through
                // onPlayStarted.
                getMTTSQueueController().sendPlayMsg(playBean, 2);

            } else {
                AILog.Log_i(TAG, "MediaPlayAction playOnCompletionException 没有数据，开始等待并延迟检查数据");

                // Both the shared queue state and the local run state become WAIT. The next
                // onPrepared therefore reports onTTSPlayResume rather than a fresh start.
                TTSQueueController.Companion.getMState().set(STATE_WAIT);
                mRunState = STATE_WAIT;
                mediaPlayer.stop();
                //下课处理 发事件通知播放器
                if (GptConstant.INSTANCE.isClassOver()) {
                    EventBus.getDefault().post(new AIClassEvent(33, null, ""));
                    return;
                } else if (GptConstant.INSTANCE.isAsrCloseAndSendDidMsg()) {
                    long delayTime = 0;
                    // Example: with isLCH0003 true, event 32 carries a delay of 3000; otherwise
                    // the delay is 0.
                    if (GptConstant.INSTANCE.isLCH0003() || GptConstant.INSTANCE.isTDR0007AI()) {
                        delayTime = 3000;
                    }

                    //讲话说完了，触发流结束事件
                    EventBus.getDefault().post(new AIClassEvent(38, false, "5"));
                    EventBus.getDefault().post(new AIClassEvent(32, delayTime));

                } else if (GptConstant.INSTANCE.isCurServerEnd() && !GptConstant.INSTANCE.isEndPageAction()) {
                    callBackPlayStop(0);
                }

                //检查有没有新的数据进来
                getMTTSQueueController().sendHandlerCheckMsg();
            }
        });
    }


    //*********************** 播放控制 *************************
    public boolean onError() {
        AILog.Log_i(TAG, "MediaPlayAction onError");
        // The run state is reset and the stop is reported before the shared state is set to
        // COMPLETE and the error is reported.
        callBackPlayStop(1);
        TTSQueueController.Companion.getMState().set(STATE_COMPLETE);
        if (mQCloudPlayerCallback != null) {
            mQCloudPlayerCallback.onTTSPlayError(new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_EXCEPTION));
        }
        return false;
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        AILog.Log_i(TAG, "MediaPlayAction PausePlay 暂停播放");
        // The null check runs on the caller's thread, before the post. setPlayWhenReady(false)
        // keeps the loaded source, so resumePlay can continue from the same spot.
        if (mediaPlayer == null) return;
        //在主线程中，暂停播放
        mMainThreadHandler.post(() -> {
            AILog.Log_i(TAG, "MediaPlayAction PausePlay 暂停播放 PauseFlag=" + getMTTSQueueController().getPauseFlag());
            getMTTSQueueController().setPauseFlag(true);
            mediaPlayer.setPlayWhenReady(false);

            if (mQCloudPlayerCallback != null) {
                mQCloudPlayerCallback.onTTSPlayPause();
            }
        });
    }

    @Override
    public void onTTSCancel() {
        super.onTTSCancel();
        AILog.Log_i(TAG, "【打断播放器】TTSAIGCTextPlayer onTTSCancel");
        // INIT makes the next prepared source count as a new start.
        mRunState = STATE_INIT;
        onInterruptClearQueue();
        // Stops without releasing, so the same player is reused. stopAudio sets the pause flag,
        // and the next line clears it so the check message can start new data.
        stopAudio(false);
        getMTTSQueueController().setPauseFlag(false);
        getMTTSQueueController().sendHandlerCheckMsg();
    }

    /**
     * 恢复播放
     *
     * @param delayMillis 单位毫秒
     */
    public void resumePlay(long delayMillis) {
        AILog.Log_i(TAG, "MediaPlayAction ResumePlay 继续播放 pauseFlag=" + getMTTSQueueController().getPauseFlag() + ", delayMillis=" + delayMillis);
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMTTSQueueController().setPauseFlag(false);
                // The posted runnable uses mediaPlayer without a null check, so the player must
                // exist when it runs.
                mediaPlayer.setPlayWhenReady(true);

                if (mQCloudPlayerCallback != null) {
                    mQCloudPlayerCallback.onTTSPlayResume();
                }

                // Re-posts event 1 with the current path so lip sync picks up again on resume.
                if (!TextUtils.isEmpty(getMCurrentPath())) {
                    EventBus.getDefault().post(new AIClassEvent(1, getMCurrentPath(), ""));

                }

            }
        }, delayMillis);
    }

    public void eventAction() {
        PlayBean curBean = getMCurPlayBean();
        // Beans with only an audioUrl and no file trigger neither lip sync nor actions.
        if (curBean != null
                && curBean.file != null) {
            String filePath = curBean.file.getAbsolutePath();
            String actionName = curBean.source;

            //显示口型动作
            EventBus.getDefault().post(new AIClassEvent(1, filePath, ""));

            //执行动作
            if (curBean.type != 13) {

                AILog.Log_i(TAG, "MediaPlayAction eventAction 驱动Unity唇形和执行action source=" + actionName);
                AILog.Log_e("result-time","播放中 source="+actionName);

                ActionFactory actionFactory = ActionFactory.INSTANCE;
                ArrayList<String> gkidAction = actionFactory.getAction(actionName);
                ArrayList<ActionData> actionArray = actionFactory.analyzeAction(actionName);
                // For an end-page source, the parsed actions are stored in the controller and the
                // gkid list in mGkidActionList. playOnCompletionException runs them after the
                // audio completes; other sources run them right away.
                if (curBean.source.contains(ActionName.TEMPLATE_ENDPAGE.getLabel())) {
                    getMTTSQueueController().setMActionList(actionArray);
                    mGkidActionList = gkidAction;
                } else {
                    getMTTSQueueController().playAction(actionArray);
                    sendGkidAction(gkidAction);
                }
            }
        }
    }

    /**
     * 执行GkidAction
     */
    private void sendGkidAction(ArrayList<String> gkidList) {
        // A null list counts as empty. The field is cleared afterwards in every case, so deferred
        // actions are sent at most once.
        int size = gkidList == null ? 0 : gkidList.size();
        for (int i = 0; i < size; i++) {
            AILog.Log_i(TAG, "MediaPlayAction sendGkidAction list=" + gkidList.size() + " 当前播放 i=" + i);
            EventBus.getDefault().post(new AIClassEvent(11, gkidList.get(i), ""));
        }
        mGkidActionList = null;
    }

    @Override
    public void onPlayStarted(PlayBean curBean) {
        super.onPlayStarted(curBean);

        // Cleared before loading so prepareAudio prepares the new source.
        isPrepare = false;

        addPlayerFile(curBean);
        prepareAudio();
    }

    @Override
    public void onPlayCompleted() {
        super.onPlayCompleted();
        isPrepare = false;
        playOnCompletionException();
    }


    private void prepareAudio() {
        try {
            TTSQueueController.Companion.getMState().set(STATE_PLAY_PREPAREING);
            // The shared state moves to PREPAREING even when prepare is skipped. On an exception
            // it stays there, and only the callback and the log are told.
            if (!mediaPlayer.isPlaying() && !isPrepare) {
                mediaPlayer.prepare();
                isPrepare = true;
            }
        } catch (Exception e) {
            if (mQCloudPlayerCallback != null) {
                mQCloudPlayerCallback.onTTSPlayError(new QPlayerError(e, QplayerErrorCode.QPLAYER_ERROR_CODE_EXCEPTION));
            }
            AILog.Log_e(TAG, "playAudio Exception:" + e + " , " + TTSQueueController.Companion.getMState().get());
        }
    }


    /**
     * STATE_READY can fire again for the same source, for example after a resume. From the second
     * time on, mRunState is already PLAY, so the callback gets nothing more; only INIT or WAIT
     * produce a start or resume.
     */
    public void onPrepared() {
        TTSQueueController.Companion.getMState().set(STATE_PLAY);
        //播放准备完成 播放
        printAllStateLog("onPrepared ");
        int curState = mRunState;
        mRunState = STATE_PLAY;
        if (mQCloudPlayerCallback != null) {
            if (curState == STATE_INIT) {
                mQCloudPlayerCallback.onTTSPlayStart();
            } else if (curState == STATE_WAIT) {
                mQCloudPlayerCallback.onTTSPlayResume();
            }
        }

    }

    private void printAllStateLog(String eventAction) {
        // Posted, so the logged state is the one at the time the runnable runs, not at the call.
        mMainThreadHandler.post(() -> {
            AILog.Log_d(TAG, eventAction + " MediaPlayAction eventAction state=" + TTSQueueController.Companion.getMState().get());
        });
    }

    /**
     * 打断时清除队列
     */
    private void onInterruptClearQueue() {
        AILog.Log_i("result-time", "【打断播放器】打断时，清除队列数据");
        // The current bean is cleared along with the queue, so eventAction finds no bean to act
        // on.
        getMTTSQueueController().setMCurPlayBean(null);
        getMTTSQueueController().clearQueue();
    }

    //*********************** 生命周期 *************************
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and sets it to null. After the handler is removed and set to null
        // below, methods that post to it can no longer be used.
        stopAudio(true);
        isPrepare = false;
        callBackPlayStop(2);
        mMainThreadHandler.removeCallbacksAndMessages(null);
        mMainThreadHandler = null;
    }

    private static void sendEventStop() {
        AILog.Log_i("TTSExoPlayer", "MediaPlayAction sendEventStop stopAudio ");
        EventBus.getDefault().post(new AIClassEvent(2, ""));
    }

    //*********************** 设置播放参数 *************************
    public void setPlaybackParameters() {
        // Speed 1.0 and pitch 1.0 set normal playback. Each call adds one more logging listener.
        PlaybackParameters parameters = new PlaybackParameters(1.0F, 1.0F);
        mediaPlayer.setPlaybackParameters(parameters);
        mediaPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                AILog.Log_i(TAG, "pitch=" + playbackParameters.pitch);
            }
        });
    }

    /**
     * 停止播放，可选释放资源
     */
    private void stopAudio(boolean isRelest) {
        try {

            AILog.Log_i(TAG, "MediaPlayAction stopAudio");
            // Every stop sets the pause flag. Callers that want the queue to keep running, such as
            // onTTSCancel, clear it again.
            getMTTSQueueController().setPauseFlag(true);

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                if (isRelest) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void stopPlayDelay(long delayTime) {
        super.stopPlayDelay(delayTime);

        // checkLeadingPage returning true skips the whole delayed stop.
        if (checkLeadingPage()) return;
        pausePlay();
        clearPlayData(false);
        sendEventStop();

        // While a sprite is playing, no resume is scheduled, so the queue stays paused until
        // something else restarts it.
        if (SpriteManager.INSTANCE.mIsSpritePlaying()) {
            AILog.Log_i(TAG, "MediaPlayAction ShowTimeManager stopPlayDelay 精灵事件正在执行中，不继续执行队列里的事件，等待精灵执行完");
            return;
        }
        getMTTSQueueController().sendHandlerResumeMsg(delayTime);
    }

    @Override
    public synchronized void onQueueChanged() {
        super.onQueueChanged();
    }

    /**
     * 检测是否可以重新开始播放
     */
    @Override
    public void onContinueCheck() {
        getMTTSQueueController().sendHandlerCheckMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIClassEvent(AIClassEvent event) {
        switch (event.cmd) {
            case 6:
                // Command 6 only logs. Command 7 calls isAsrStopPlay and ignores the result.
                if (GptConstant.INSTANCE.isAsrStopPlay()) {
                    AILog.Log_i(TAG, "MediaPlayAction onAIClassEvent222");
                }
                break;
            case 7:
                GptConstant.INSTANCE.isAsrStopPlay();
                break;

            default:
                break;
        }
    }

    //**********************暂停恢复体验方法******************//

    @Override
    public void onResumePlay() {
        super.onResumePlay();
        // resumePlay(0) is posted before the completion runnable from onPlayCompleted. The main
        // looper therefore restarts the player before the queue is asked for the next bean.
        resumePlay(0);
        onPlayCompleted();
    }
}
