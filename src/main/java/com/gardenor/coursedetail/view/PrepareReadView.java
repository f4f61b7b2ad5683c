/*
 * Runs a pronunciation-practice row with three buttons: play the demo audio, record the user and
 * score the recording, and replay that recording. Every transition goes through setState or
 * changeState, which stores the new ViewState and calls dispatchState; that method first tells the
 * listener and then starts or stops audio and updates the buttons for the new state. The shared
 * AudioPlayer calls back through setPlayer, pause and stop, and the ASR callback reports the
 * recording start, the volume and the final score, so outside events move the view between states
 * as button taps do. setReadData has to supply the demo URL and sentence before recording or demo
 * playback starts.
 */
package com.gardenor.coursedetail.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.utils.AudioPlayer;
import com.gardenor.basiclib.common.utils.AudioPlayerControl;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.BackInfoBeanRep;
import com.gardenor.coursedetail.bean.StudentAudioScoreColor;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p> 公用的备课单词/句子/对话 </p>
 *
 */
@NBSInstrumented
public class PrepareReadView extends LinearLayout implements View.OnClickListener, AudioPlayerControl {
    protected ImageView playDemoView;
    protected ImageView loadingView;
    protected TalkCircleProcessView customerPlayView;
    protected TalkCircleProcessView recordedView;
    protected TextView scoreView;
    private String demoUrl;
    private String sentence;
    private String phonetic;
    private String tip;
    private ViewState state;
    private OnReadViewStateChangeListener listener;
    private ObjectAnimator rotateAnimator;
    private int index;
    /**
     * Length of the demo audio in milliseconds as reported by the player, or -1 until the demo has
     * played once; it sets the recording time limit.
     */
    private int demoDuration = -1;
    private int customerDuration;
    private String customerAudioPath;
    private BackInfoBeanRep backInfo;
    /**
     * Scoring callbacks for the recording. onStart sets the state directly, so dispatchState does
     * not run and the listener hears nothing at that moment.
     */
    private AsrController.ScoreCallback asrCallback = new AsrController.ScoreCallback() {

        @Override
        public void onStart(String audioPath) {
            state = ViewState.RECORDING;
            customerAudioPath = audioPath;
        }

        @Override
        public void onStop(int error, int overall, String[] words, int[] scores, String allResult) {
            LogUtil.logFileOnly("asr", "code:" + error + " integrate:" + overall + "\nresult:" + allResult);
            // The state moves to RECORDED only if it is still RECORDING; if the user already
            // stopped by tapping, that state was set then.
            if (state == ViewState.RECORDING) {
                setState(ViewState.RECORDED);
            }
            backInfo = new BackInfoBeanRep();
            backInfo.overall = overall;
            showScore(backInfo);
            if (listener != null) {
                // A single-word sentence that comes back with no per-word results is reported as
                // one word carrying the overall score.
                if (words.length == 0 && scores.length == 0 && !TextUtils.isEmpty(sentence) && sentence.split(" ").length == 1) {
                    words = new String[]{sentence};
                    scores = new int[]{overall};
                }
                // A lone word wrapped in slashes is a phonetic reference string, so the sentence
                // text is shown in its place.
                if (words.length == 1 && words[0].matches("\\/.*\\/")) {
                    words[0] = sentence;
                }
                listener.onRecordResult(index, words, scores);
            }
        }

        @Override
        public void onVolume(double vol) {
            updateVolume(vol);
        }
    };

    public PrepareReadView(Context context) {
        super(context);
        initViews();
    }

    public PrepareReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * null hides the score and the replay button. A score of 80 or more gets a green badge with
     * the number, a score at the qualified threshold or higher gets a yellow badge with the
     * number, and a lower score gets an icon with no text.
     */
    private void showScore(BackInfoBeanRep backInfoBean) {
        if (backInfoBean == null) {
            scoreView.setVisibility(GONE);
            customerPlayView.setVisibility(View.GONE);
        } else {
            customerPlayView.setVisibility(View.VISIBLE);
            scoreView.setVisibility(VISIBLE);
            if (backInfoBean.getOverall() >= 80) {
                scoreView.setBackgroundResource(R.drawable.ic_score_green);
                scoreView.setText(backInfoBean.getOverall() + "");
            } else if (backInfoBean.getOverall() >= StudentAudioScoreColor.getScoreForQualified()) {
                scoreView.setBackgroundResource(R.drawable.bg_talk_grade_yellow);
                scoreView.setText(backInfoBean.getOverall() + "");
            } else {
                scoreView.setBackgroundResource(R.drawable.ic_score_cry);
                scoreView.setText("");
            }
        }
    }

    /**
     * 音量小于 20 时放大三倍，按 100 换算成进度
     */
    private void updateVolume(double vol) {
        // Only takes effect while recording. Example: volume 10 becomes 30 and shows as 0.3
        // progress; volume 50 stays 50 and shows 0.5.
        if (this.state != ViewState.RECORDING) {
            return;
        }
        if (vol < 20) {
            vol = 3 * vol;
        }
        float process = (float) (vol / 100);
        recordedView.setProcess(process);
    }

    private void startLoading() {
        loadingView.setVisibility(VISIBLE);
        playDemoView.setImageResource(R.drawable.ic_oval_yellow);
        // Spins the loading image once per second and repeats 30 times, so it turns for about 31
        // seconds unless stopLoading cancels it first.
        rotateAnimator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(30);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * Called once the player has the demo: it hides the spinner and starts the frame-by-frame
     * "playing" icon.
     */
    private void stopLoading() {
        loadingView.setVisibility(GONE);
        Animator animator = rotateAnimator;
        if (animator != null) {
            try {
                animator.cancel();
            } catch (AndroidRuntimeException e) {
                e.printStackTrace();
            }
        }
        playDemoView.setImageDrawable(getIcon(R.drawable.frame_play_anim));
        AnimationDrawable drawable = (AnimationDrawable) playDemoView.getDrawable();
        if (drawable != null) {
            drawable.start();
        }
    }

    private int getMaxRecordTime() {
        // Allows twice the demo length in seconds, rounded up, and 20 when no demo has played yet.
        // Example: 3500 ms gives 7 and 3600 ms gives ceil(7.2) = 8.
        return demoDuration > 0 ? (int) Math.ceil(2 * demoDuration / 1000.0) : 20;
    }

    /**
     * The listener sees the new state before the UI reacts. DEMO_SOUND_COMPLETE has no case, so it
     * only reaches the listener.
     */
    private void dispatchState() {
        if (listener != null) {
            listener.onStateChanged(index, state);
        }

        switch (state) {
            case UN_FOCUS:
                resetControls();

                break;

            case DEMO_SOUND_PLAYING:
                playDemo();

                break;

            case DEMO_SOUND_PAUSE:
                showDemoPaused();

                break;

            case RECORDING:
                startRecording();

                break;

            case RECORDED:
                showRecorded();
                break;

            case CUSTOMER_SOUND_PLAYING:
                playCustomer();
                break;

            case CUSTOMER_SOUND_PAUSE:
                showCustomerPaused();

                break;
        }
    }

    /**
     * Queues a background download of the demo into the local cache file; a null target means no
     * cache location, and nothing is queued.
     */
    private void downloadDemo(final String url, final File target) {
        if (target == null) {
            return;
        }
        AudioDownloadTask task = new AudioDownloadTask();
        task.url = url;
        task.type = 1;
        task.setTargetFile(target);
        AudioDownloadTask.addTask(task);
    }

    /**
     * Ends the ASR session and returns the record button to its idle icon with zero progress.
     */
    private synchronized void showRecorded() {
        AsrController asrController = AsrController.instance;
        asrController.stopAsr();
        recordedView.setProcess(0.0F);
        recordedView.setImageDrawable(getIcon(R.drawable.ic_recorded));
    }

    private Drawable getIcon(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * True only when a recording path was captured and the file is still on disk; it decides
     * whether the replay button and score are shown.
     */
    private boolean hasCustomerAudio() {
        if (TextUtils.isEmpty(customerAudioPath)) {
            return false;
        }
        File customerAudio = new File(customerAudioPath);
        return customerAudio.exists();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.ui_prepare_read_dialog, this);

        // 公共部分
        playDemoView = findViewById(R.id.iv_play_demo);
        loadingView = findViewById(R.id.iv_loading);
        customerPlayView = findViewById(R.id.iv_play_customer);
        recordedView = findViewById(R.id.iv_recorded);
        scoreView = findViewById(R.id.tv_score);

        playDemoView.setOnClickListener(this);
        customerPlayView.setOnClickListener(this);
        recordedView.setOnClickListener(this);

        // state starts as null, so this always dispatches and puts the buttons in their idle
        // layout.
        setState(ViewState.UN_FOCUS);
    }

    private void showCustomerPaused() {
        customerPlayView.reset();
        customerPlayView.setImageDrawable(getIcon(R.drawable.ic_play_customer));
        AudioPlayer.getInstance().pause();
    }

    private void showDemoPaused() {
        Drawable icon = playDemoView.getDrawable();
        if (icon instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) icon;
            drawable.selectDrawable(0);
            drawable.stop();
        }
        // Playback of the demo is stopped, not paused, so playing again starts from the beginning.
        AudioPlayer.getInstance().stop();
        loadingView.setVisibility(GONE);
        playDemoView.setImageDrawable(getIcon(R.drawable.ic_play_demo));
    }

    private void playCustomer() {
        AudioPlayer.getInstance().play(getContext(), customerAudioPath, this);
        updateControls(true, true, false);
        customerPlayView.setImageDrawable(getIcon(R.drawable.ic_pause_yellow));
    }

    private void playDemo() {
        // Without a URL only a toast is shown; the state has already been set to
        // DEMO_SOUND_PLAYING by then.
        if (TextUtils.isEmpty(demoUrl)) {
            PromptManager.showToast(ResUtils.getLocalizedString("net_error_data_again"));
            return;
        }
        updateControls(false, true, true);
        // Any recording still running is cancelled so the demo does not play into the microphone.
        AsrController.instance.cancelAsr();
        String dataPath = demoUrl;
        File local = AudioDownloadTask.parseUrl(demoUrl);
        // A cached copy plays from disk; otherwise the URL plays straight away while the download
        // fills the cache, with the spinner shown until setPlayer.
        if (local != null && local.exists()) {
            dataPath = local.getAbsolutePath();
        } else {
            downloadDemo(demoUrl, local);
            startLoading();
        }
        AudioPlayer.getInstance().play(getContext(), dataPath, this);
    }

    private void startRecording() {
        updateControls(true, false, true);
        recordedView.setImageDrawable(getIcon(R.drawable.ic_recorded_yellow));
        AudioPlayer.getInstance().stop();
        AsrController asrController = AsrController.instance;
        asrController.cancelAsr();
        // Non-breaking spaces become plain spaces so the word count below splits correctly.
        sentence = sentence.replaceAll("\\u00A0", " ");
        // Two or more words, or a given phonetic, selects type 3; a single word without phonetic
        // selects type 1.
        int type = sentence.split(" ").length >= 2 || !TextUtils.isEmpty(phonetic) ? 3 : 1;
        String ref = sentence;
        String benbiao = extractPhonetic(ref, phonetic);
        if (!TextUtils.isEmpty(benbiao)) {
            // Example: sentence "a" with phonetic "/eɪ/" gives the reference "{a#/eɪ/}".
            ref = "{" + sentence + "#" + benbiao + "}";
        }
        asrController.startAsr2(type, ref, null, asrCallback, getMaxRecordTime());
    }

    /**
     * Each flag resets one button to its idle icon: demo, record or replay. The replay button and
     * score appear only when a recording file exists.
     */
    private void updateControls(boolean demo, boolean recorded, boolean customer) {
        if (demo) {
            // 播放按钮处理
            loadingView.setVisibility(GONE);
            playDemoView.setImageDrawable(getIcon(R.drawable.ic_play_demo));
        }
        if (recorded) {
            // 录音按钮处理
            recordedView.reset();
            recordedView.setImageDrawable(getIcon(R.drawable.ic_recorded));
        }

        if (hasCustomerAudio()) {
            // 回放按钮
            customerPlayView.setVisibility(VISIBLE);
            if (customer) {
                customerPlayView.reset();
                customerPlayView.setImageDrawable(getIcon(R.drawable.ic_play_customer));
            }

            showScore(backInfo);
        } else {
            customerPlayView.setVisibility(GONE);
            scoreView.setVisibility(GONE);
        }
    }

    public void setReadData(String demoUrl, String sentence, String phonetic, String tip, int index) {
        this.demoUrl = demoUrl;
        this.index = index;
        this.sentence = sentence;
        this.phonetic = phonetic;
        this.tip = tip;
    }

    /**
     * With stopRecord, a running recording is cancelled even when the requested state equals the
     * current one; only then does a repeat state return without dispatching.
     */
    public void changeState(ViewState state, boolean stopRecord) {
        if (stopRecord) {
            if (this.state == ViewState.RECORDING) {
                AsrController.instance.cancelAsr();
            }
        }
        if (this.state == state) {
            return;
        }

        this.state = state;
        dispatchState();
    }

    @Override
    public void setPlayer(MediaPlayer mediaPlayer) {
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            if (mediaPlayer != null) {
                demoDuration = mediaPlayer.getDuration();
            }
            stopLoading();
        } else if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
            MediaPlayer player = mediaPlayer;
            customerDuration = player.getDuration();
            if (customerDuration > 0) {
                customerPlayView.playAnimation(customerDuration);
            }
        }
    }

    public int getIndex() {
        return index;
    }

    public ViewState getState() {
        return state;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        String eventName = "";
        // Each button first reports the current state through onBeforeStateChange and then toggles
        // between its playing and stopped states.
        if (view == playDemoView) {
            if (listener != null) {
                listener.onBeforeStateChange(index, state);
            }
            if (state == ViewState.DEMO_SOUND_PLAYING) {
                setState(ViewState.DEMO_SOUND_PAUSE);
            } else {
                setState(ViewState.DEMO_SOUND_PLAYING);
                MobclickAgent.onEvent(getContext(), "Prepsentence", "播放");
            }
            eventName = "CK_OLD_PREPARE_DEMONSTRATION";


        } else if (view == recordedView) {
            if (listener != null) {
                listener.onBeforeStateChange(index, state);
            }
            // A recording tap logs the event only when it stops a recording, not when it starts
            // one.
            if (state == ViewState.RECORDING) {
                setState(ViewState.RECORDED);
                eventName = "CK_OLD_PREPARE_RECORDING";
            } else {
                setState(ViewState.RECORDING);
                MobclickAgent.onEvent(getContext(), "Prepsentence", "打分");
            }

        } else if (view == customerPlayView) {
            if (listener != null) {
                listener.onBeforeStateChange(index, state);
            }
            if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
                setState(ViewState.CUSTOMER_SOUND_PAUSE);
            } else if (state == ViewState.RECORDING) {
                PromptManager.showToast(getContext(), ResUtils.getLocalizedString("coursedetail_stop_record"));
            } else {
                setState(ViewState.CUSTOMER_SOUND_PLAYING);
                MobclickAgent.onEvent(getContext(), "Prepsentence", "录音播放");
            }
            eventName = "CK_OLD_PREPARE_PLAYBACK";
        }

        // Analytics are sent only when a listener exists and returns parameters.
        if (!TextUtils.isEmpty(eventName) && listener != null) {
            Map<String, String> params = listener.getEventParams();
            if (params != null) {
                DataCollect.onClickEvent(getContext(), eventName, params);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is shared across the app, so it is stopped when this view leaves the window
        // to keep audio from running on.
        AudioPlayer.getInstance().stop();
    }

    /**
     * 提取音标，仅当文本为单个字符或两个相同字母时才提取
     */
    public String extractPhonetic(String sentence, String phonetic) {
        if (TextUtils.isEmpty(sentence) || TextUtils.isEmpty(phonetic)) {
            return "";
        }
        if (sentence.length() == 1 || sentence.length() == 2 && sentence.substring(0, 1).equalsIgnoreCase(sentence.substring(1, 2))) {
            Pattern pattern = Pattern.compile("\\/\\S+\\/");
            Matcher matcher = pattern.matcher(phonetic);
            if (matcher.find()) {
                return matcher.group();
            }
        }
        return "";
    }

    @Override
    public void pause() {
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            setState(ViewState.DEMO_SOUND_PAUSE);
        } else if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
            setState(ViewState.CUSTOMER_SOUND_PAUSE);
        }
    }

    public void setOnReadViewStateChangeListener(OnReadViewStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置当前状态
     */
    public void setState(ViewState state) {
        changeState(state, false);
    }

    @Override
    public void stop() {
        if (state == ViewState.DEMO_SOUND_PLAYING) {
            setState(ViewState.DEMO_SOUND_PAUSE);
        } else if (state == ViewState.CUSTOMER_SOUND_PLAYING) {
            setState(ViewState.CUSTOMER_SOUND_PAUSE);
        }
    }

    protected void resetControls() {
        updateControls(true, true, true);
    }

    public void setReadDataSimple(String demoUrl, String sentence, String tip, int index) {
        // For items that have no phonetic; recording then never builds a phonetic reference.
        setReadData(demoUrl, sentence, null, tip, index);
    }

    public enum ViewState {
        /**
         * 未获取焦点
         */
        UN_FOCUS,
        /**
         * 练习音播放中
         */
        DEMO_SOUND_PLAYING,
        /**
         * 练习音暂停
         */
        DEMO_SOUND_PAUSE,
        /**
         * 练习音播放结束
         */
        DEMO_SOUND_COMPLETE,
        /**
         * 录音中
         */
        RECORDING,
        /**
         * 录音结束
         */
        RECORDED,
        /**
         * 播放个人录音
         */
        CUSTOMER_SOUND_PLAYING,
        /**
         * 个人录音暂停播放
         */
        CUSTOMER_SOUND_PAUSE
    }

    /**
     * 单词列表备课view状态监听
     */
    public interface OnReadViewStateChangeListener {
        /**
         * 获取点击统计参数
         */
        Map<String, String> getEventParams();
        /**
         * 状态回调
         */
        void onStateChanged(int index, ViewState state);

        /**
         * 改变状态之前回调
         */
        void onBeforeStateChange(int index, ViewState state);

        /**
         * Reports per-word scores for the item at index once scoring ends; words and scores may
         * have been filled from the sentence and overall score.
         */
        void onRecordResult(int index, String[] words, int[] scores);

    }
}
