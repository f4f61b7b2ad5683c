/*
 * Runs the read-after tasks (types 8203, 8202, 8301, 8501 and 8502): it shows a word with its
 * picture, meaning and an optional example sentence, and records and scores the learner through
 * the inherited audioPlayer. The topic type's position in taskTypes picks the layout: index 0
 * shows the word in the upper layout with a default background, and index 4 is a listen-only task
 * with a single play button. prepareView clears the texts, binds the content, hands the audio and
 * reference text to the player, restores scores and then either starts listen-only playback or
 * resets recording. Example-sentence audio goes through the shared AudioPlayerManager, while
 * listen-only audio goes through PlayUtil, whose finish callback submits the result.
 */
package com.gardenor.coursedetail.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AudioPlayerControl;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.util.AppSwitchUtils;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.StudentAudioScoreColor;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.drawable.RoundedImageTarget;
import com.gardenor.coursedetail.util.PlayAnimUtils;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.hybird.util.AudioPlayerManager;

/**
 * 看词跟读题型的Manager
 */
 @NBSInstrumented
 public class ReadAfterTaskManager extends BaseAudioTask{
    /**
     * Order matters: typeIndex is a position in this array, so index 0 ("8203") is the default
     * layout and index 4 ("8502") is listen-only.
     */
    public static final String[] taskTypes = new String[]{
            "8203", "8202", "8301", "8501", "8502"
    };
     /** 题型 -- 只听题型*/
     private static final int typeOnlyPlay = 4;
     /** 题型 -- 默认*/
     private static final int typeDefault = 0;

     /**当前题型在{@link #taskTypes}中的下标*/
     private int typeIndex;

     /** 图片等配置*/
     private DisplayImageOptions imageOptions;
     private RecycleImageView bgImage;
     /** 直接播放按钮*/
     private ImageView onlyPlayButton, playButton;
     private View wordUpperLayout,wordLayout,playBgLayout;
     private KeyWordTextView wordEng, wordEngUpper;
     private TextView wordCn, wordCnUpper, sentenceEn, sentenceCn;
     private View exampleSentenceLayout;
     private TaskTopicBean.ContentBean currentContent ;
     private TaskTopicBean.EgsBean currentExample = null;
     /**
      * Tracks listen-only playback; setPlayAnimation compares against it before playExampleAudio
      * updates it.
      */
     private boolean isPlaying;
     /**
      * True while the example sentence audio is playing; AudioListener reads it to know whether a
      * stop needs the icon reset.
      */
     private boolean isExamplePlaying = false;
     protected MediaPlayer mediaPlayer;
     /**
      * Listener passed to AudioPlayerManager for example playback, so the example icon is restored
      * when that player stops.
      */
     AudioPlayerControl audioListener = new AudioListener();

     public ReadAfterTaskManager(Context context, String url, String sessionId) {
        super(context, url, sessionId);
    }

     @Override
    protected boolean isOptional() {
        return false;
    }

     @Override
    protected void initView() {
        view = View.inflate(context, R.layout.task_read_after, null);
        findViews();
        // Player setup has to follow findViews, because it registers both keyword views, upper and
        // lower, for score colouring.
        setupPlayer();
    }

     protected void setupPlayer(){
        audioPlayer.init(taskHost, view);
        audioPlayer.addKeyWordView(wordEng);
        audioPlayer.addKeyWordView(wordEngUpper);
    }

     protected void findViews() {
        bgImage = (RecycleImageView) view.findViewById(R.id.riv_about_bg);
        wordEng = (KeyWordTextView) view.findViewById(R.id.tv_word_eng);
        wordCn = (TextView) view.findViewById(R.id.tv_word_cn);
        wordEngUpper = (KeyWordTextView) view.findViewById(R.id.tv_word_eng_upper);
        wordCnUpper = (TextView) view.findViewById(R.id.tv_word_cn_upper);
        sentenceEn = (TextView) view.findViewById(R.id.tv_sentence_en);
        sentenceCn = (TextView) view.findViewById(R.id.tv_sentence_cn);
        playButton = (ImageView) view.findViewById(R.id.iv_play_example);
        exampleSentenceLayout = view.findViewById(R.id.rl_example_sentence);
        exampleSentenceLayout = view.findViewById(R.id.rl_example_sentence);
        wordUpperLayout = view.findViewById(R.id.ll_word_upper);
        wordLayout = view.findViewById(R.id.ll_word);
        onlyPlayButton = (ImageView) view.findViewById(R.id.iv_only_play);
        playBgLayout = view.findViewById(R.id.mRlPlayBg);
    }

     /**
      * 播放或停止播放动画，播放图标的切换
      * @param b
      */
     protected void setPlayAnimation(boolean b) {
        // Skips the call when the requested state matches isPlaying, which still holds the
        // previous state because playExampleAudio calls this method before it changes the flag.
        if (isPlaying == b) {
            return;
        }
        if (b) {
            PlayAnimUtils.startAnimation(onlyPlayButton, R.drawable.task_play_anim);
        } else {
            PlayAnimUtils.stopAnimation(onlyPlayButton);
            if (onlyPlayButton != null) {
                // Stopping puts the static play image back on the listen-only button.
                onlyPlayButton.setImageResource(R.drawable.task_play_anim);
            }
        }
    }

     @Override
    public void onResult(int resultCode, int code, Object data) {
        switch (resultCode) {
            // Sizes the image to the screen's short side minus two 13dp and two 5dp margins, with
            // a 16:9 height. For example, a short side of 1080px at 3x density gives 1080 - 78 -
            // 30 = 972px wide and 972 * 9 / 16 = 546px high after integer division.
            case 20003:
                if (data instanceof ImageView) {
                    ImageView imageView = (ImageView) data;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = layoutParams.height = (int) (AppDeviceInfo.screenShortSide - ScreenUtils.dipToPx(13) * 2 - ScreenUtils.dipToPx(5) * 2);
                    layoutParams.height = layoutParams.height * 9 / 16;
                    imageView.setLayoutParams(layoutParams);
                }
                break;
            default:
                super.onResult(resultCode, code, data);
                break;
        }
    }

     @Override
    public void reset() {
        super.reset();
        // Both keyword views are cleared because the score colouring may sit in either layout.
        if (this.wordEng != null) {
            this.wordEng.clearData();
        }
        if (this.wordEngUpper != null) {
            this.wordEngUpper.clearData();
        }

        if (this.audioPlayer != null) {
            audioPlayer.resetState();
        }
        if (this.sentenceCn != null) {
            this.sentenceCn.setText("");
        }
        // Stops example audio and its animation, then any other URL playback, so nothing keeps
        // playing after the reset.
        playExample(false);
        AudioPlayerManager.getInstance().stopUrlPlayer();
    }

     @Override
    public TaskAnswerBean getAnswer() {
        // Because && binds tighter than ||, a listen-only task always counts as done, and any
        // other task needs a player with a qualifying score.
        if (this.audioPlayer != null && audioPlayer.score >= StudentAudioScoreColor.getScoreForQualified() || typeIndex == typeOnlyPlay) {
            taskHost.updateAnswer(1);
        } else {
            taskHost.updateAnswer(0);
        }
        if (this.audioPlayer != null) {
            this.taskHost.answer.scores = this.audioPlayer.scores;
            this.taskHost.answer.total = this.audioPlayer.score;
        }
        return this.taskHost.answer;
    }

     @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int i = v.getId();
        if (i == R.id.iv_only_play) {
            // Listen-only playback first stops the example sentence, so the two sources never play
            // at once.
            playExample(false);
            playExampleAudio(true);

        } else if (i == R.id.iv_play_example) {
            // Starting the example resets the player's own playback so the example plays alone.
            playExample(true);
            if (this.audioPlayer != null) {
                audioPlayer.resetPlayers();
            }
        } else if (i == R.id.mRlRec) {
            // Each recorder or playback action first stops the example sentence audio.
            playExample(false);
            if (this.audioPlayer != null) {
                audioPlayer.pauseRecord();
            }

        } else if (i == R.id.mRlPLay) {
            playExample(false);
            if (this.audioPlayer != null) {
                audioPlayer.resetAll();
            }
        } else if (i == R.id.mRlBkPlay) {
            playExample(false);
            if (this.audioPlayer != null) {
                this.audioPlayer.showPlayback();
            }
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
     @Override
    public void prepareView() {
        super.prepareView();
        TaskTopicBean topicBean = this.taskHost.topic;
        if(topicBean == null) return;
        // A type missing from taskTypes (-1) stops preparation, leaving the views as they were.
        this.typeIndex = BaseTask.indexOf(taskTypes, topicBean.type);
        if(this.typeIndex == -1) return ;
        // Texts are cleared first because bindContent sets the sentence texts only when the
        // content has examples.
        clearTexts();
        resetPlayFlag();
        imageOptions = ImageDisplayHelper.buildRoundedOptions(R.drawable.bg_task_def, ScreenUtils.dipToPx(5));
        this.currentContent = this.taskHost.topic.content;
        if (this.currentContent != null) {
            bindContent(this.currentContent);
            if(this.audioPlayer != null){
                this.audioPlayer.setSessionId(this.currentContent.audio);
                this.audioPlayer.setTitleId(this.taskHost.topic.id);
                this.audioPlayer.setQidId(this.taskHost.topic.index);
                // content.value is the reference text for scoring; AnswerCallback falls back to
                // the same value.
                this.audioPlayer.setScoreText(this.currentContent.value);
                onScoreReady();
                refreshAnswerState();
                if (this.audioPlayer != null) {
                    this.audioPlayer.audioUrl = this.currentContent.audio;
                }
            }
        }

        onContentReady(this.currentContent);
        // A listen-only task starts its audio at once and gets no recording file; other types
        // reset recording to a per-topic mp3 named after the topic id.
        if (this.typeIndex == typeOnlyPlay) {
            playExampleAudio(true);
        } else if(this.audioPlayer != null){
            this.audioPlayer.setRecordFile(this.taskHost.getAnswerFile(this.taskHost.topic.id + ".mp3"));
            this.audioPlayer.updateHearIcon();
            this.audioPlayer.resetAll();
        }
        // Posts action code 20003 with bgImage, the same code onResult handles by resizing an
        // ImageView to 16:9.
        this.taskHost.actionFragment.commitAction(20003,0, bgImage, 50);
    }

     /**
      * 对传入的数值进行数据绑定操作
      * @param content
      */
     private void bindContent(TaskTopicBean.ContentBean content) {
        if(content == null) return;
        // The default type shows the word in the upper layout over the default background; every
        // other type loads the picture with its first two radii at 5dp and the last two at 0, and
        // uses the lower layout.
        if (this.typeIndex == typeDefault) {
            wordUpperLayout.setVisibility(View.VISIBLE);
            wordLayout.setVisibility(View.GONE);
            bgImage.setImageResource(R.drawable.bg_task_def);
        } else {
            new RoundedImageTarget().into(this.bgImage)
                    .setRadii(ScreenUtils.dipToPx(5), ScreenUtils.dipToPx(5), 0, 0)
                    .loadFile(this.context, this.taskHost.getCacheFile(content.picture));
            wordUpperLayout.setVisibility(View.GONE);
            wordLayout.setVisibility(View.VISIBLE);
        }

         if(typeIndex == typeOnlyPlay){
             onlyPlayButton.setVisibility(View.VISIBLE);
             playBgLayout.setVisibility(View.GONE);
         }else{
             onlyPlayButton.setVisibility(View.GONE);
             playBgLayout.setVisibility(View.VISIBLE);
         }
        // An empty explanation hides the lower meaning (GONE) but only blanks the upper one
        // (INVISIBLE), so the upper layout keeps its space.
        wordCn.setVisibility(TextUtils.isEmpty(content.getExplain()) ? View.GONE : View.VISIBLE);
        wordCn.setText(content.getExplain());
        wordCnUpper.setVisibility(TextUtils.isEmpty(content.getExplain()) ? View.INVISIBLE : View.VISIBLE);
        wordCnUpper.setText(content.getExplain());

        // Without examples the sentence block is hidden and the word uses 24 text size; with
        // examples the word uses 30 and only the first example is shown.
        int egsSize = content.egs == null ? 0 : content.egs.size();
        if (egsSize == 0) {
            exampleSentenceLayout.setVisibility(View.GONE);
            wordEng.setTextSize(24);
        } else {
            wordEng.setTextSize(30);
            exampleSentenceLayout.setVisibility(View.VISIBLE);
            currentExample = content.egs.get(0);
            if (this.currentExample != null) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // The English sentence is built with the example's colour data through the host,
                // so its coloured spans are kept.
                sb.append(taskHost.buildColoredText(currentExample.colorSentence, currentExample.getSentence()));
                sentenceEn.setText(sb);
                this.sentenceCn.setText(currentExample.getExplain());
            }
        }
        // The switch runs last, so when it is on it hides all Chinese text whatever the visibility
        // set above.
        if (AppSwitchUtils.getSwitch("preview_chinese_show")) {
            wordCn.setVisibility(View.GONE);
            sentenceCn.setVisibility(View.GONE);
            wordCnUpper.setVisibility(View.GONE);
        }

    }

     /**
      * Only stop does anything: it restores the example icon when example playback ends through
      * the shared player.
      */
     class AudioListener implements AudioPlayerControl{
        @Override
        public void setPlayer(MediaPlayer mediaPlayer) {

        }

        @Override
        public void pause() {

        }

        @Override
        public void stop() {
            if (isExamplePlaying) {
                stopExampleAudio();
            }
        }
    }

     /**
      * 将内容文本重置
      */
     private void clearTexts(){
        wordEng.setText("");
        wordEngUpper.setText("");
        sentenceEn.setText("");
        wordCn.setText("");
        wordCnUpper.setText("");
        sentenceCn.setText("");
    }

     /**
      * 已作答时显示得分，否则清除得分显示
      */
     private void refreshAnswerState() {
        final TaskAnswerBean answer = taskHost.answer;
        // A missing answer or isDone below 1 clears score colouring on both word views; otherwise
        // the stored scores are shown again through the player.
        if (answer == null || answer.isDone < 1) {
            wordEng.renderScored(false);
            wordEngUpper.renderScored(false);
        } else {
            if (audioPlayer != null)
                audioPlayer.showScores(answer.scores);
        }
    }

    private void onContentReady(TaskTopicBean.ContentBean content) {
    }

     private void onScoreReady() {
    }

     TaskTopicBean.ContentBean getCurrentContent() {
        return currentContent;
    }

     TextView getSentenceCnView() {
        return sentenceCn;
    }

     /**
      * Package-visible entry point that AnswerCallback uses after setting the score text.
      */
     void refreshAnswer() {
        refreshAnswerState();
    }

     private String getExampleLabel() {
        return ResourceUtil.getLocalizedString("tab_comment_example") + "\uff1a";
    }
     /**
      * 停止例句音频播放
      */
     private void stopExampleAudio() {
        // Resets only the flag and the icon; the shared player is stopped by the callers that need
        // it.
        isExamplePlaying = false;
        PlayAnimUtils.stopAnimation(playButton);
        playButton.setImageResource(R.drawable.icon_task_audio03);
    }
     private void resetPlayFlag() {
        isExamplePlaying = false;
    }

     /**
      * 播放或停止例句音频及其动画
      * @param b true为播放
      */
     private void playExample(boolean b) {
        // With no example assigned by bindContent there is no audio to play or stop, so the call
        // does nothing.
        if (currentExample == null) {
            return;
        }
        if (b) {
            isExamplePlaying = true;
            PlayAnimUtils.startAnimation(playButton, R.drawable.animation_list_task_audio);
            if (this.currentExample != null) {
                // The source is registered under the host cache key before playing the cached
                // file, with audioListener attached to handle stops.
                AudioPlayerManager.getInstance().setSource(taskHost.cacheKey, this.currentExample.audio);
                AudioPlayerManager.getInstance().play(null, taskHost.getCachePath(this.currentExample.audio), audioListener);
            }
        } else {
            stopExampleAudio();
            AudioPlayerManager.getInstance().stopUrlPlayer();
        }
    }

     /**
      * 播放结束的监听
      */
    protected PlayUtil.PlayListener playerCallback = new PlayUtil.PlayListener() {

        @Override
        public void onStart(MediaPlayer mediaPlayer, Object tag) {
        }

        @Override
        public void onFinish(Object tag, int evt) {
            // Finishing listen-only audio stops playback and submits a result of 1. The result
            // sound plays only when there is no answer or its bean value is 1 or more, and the
            // skip is committed afterwards.
            playExampleAudio(false);
            final TaskAnswerBean answer = taskHost.answer;
            if (answer == null || answer.bean >= 1) {
                taskHost.playResultSound(1);
            }
            taskHost.commitResult(1);
            taskHost.commitSkipped();
        }
    };

     public void playExampleAudio(boolean b){
        setPlayAnimation(b);
        if(b){
            if(audioPlayer == null) return ;
            isPlaying = true;
            // Plays the player's audioUrl from the host cache path, with playerCallback as the
            // listener. A missing player leaves the animation started but nothing playing.
            mediaPlayer = PlayUtil.playUri(null, taskHost.getCachePath(this.audioPlayer.audioUrl), this.playerCallback, typeDefault);
        }else{
            mediaPlayer = null;
            // Stopping clears the player reference and calls PlayUtil's quiet stop before the flag
            // is reset.
            PlayUtil.stopPlaybackQuiet(true);
            isPlaying = false;
        }
    }
}
