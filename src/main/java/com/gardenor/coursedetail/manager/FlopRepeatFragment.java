/*
 * A four-card flip-and-repeat task. Tapping one of the four card backs plays the topic audio, sets
 * that card's bit in selectedMask and runs a shared pair of loaded animators: one on the card back
 * and one on the image behind it. When all four bits are set and the last flip-in ends,
 * updateLockState(true) shows the word and the recording controls. prepareView uses the topic's
 * first example to load the picture into the four corner image views and set up the recorder, and
 * it restores the unlocked state from a saved answer. Call order matters: initView binds views and
 * fills the lists, then prepareView creates the animators that flipCard needs.
 */
package com.gardenor.coursedetail.manager;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AudioPlayerControl;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.StudentAudioScoreColor;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.drawable.FourCornerImageTarget;
import com.gardenor.coursedetail.util.RefreshThrottle;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.hybird.util.AudioPlayerManager;

import java.util.ArrayList;

/**
 * 翻牌跟读：四张卡片全部翻开后显示单词并可录音
 */
@NBSInstrumented
public class FlopRepeatFragment extends BaseAudioTask {
    public static final String[] typeCodes = new String[]{"8103"};

    private LinearLayout backgroundLayout;
    private RelativeLayout topLeftLayout, topRightLayout, bottomLeftLayout, bottomRightLayout;
    /**
     * Card backs in the fixed order top-left, top-right, bottom-left, bottom-right. That order is
     * the index flipCard receives and is also the bit number it sets.
     */
    private ArrayList<RelativeLayout> bgLayouts = new ArrayList<RelativeLayout>();

    private RecycleImageView topLeftImage, topRightImage, bottomLeftImage, bottomRightImage;
    /**
     * Parallel to bgLayouts: the image at index i is the face revealed when card i is flipped.
     */
    private ArrayList<RecycleImageView> imageViews = new ArrayList<RecycleImageView>();
    private LinearLayout imagesLayout;
    private KeyWordTextView wordView;

    // 题目的第一个示例
    protected TaskTopicBean.EgsBean currentEgs = null;

    /**
     * Checked first in onClick, so clicks that come too frequently are dropped before any id is
     * dispatched.
     */
    private final RefreshThrottle clickThrottle = new RefreshThrottle();

    private final FourCornerImageTarget cornerDrawable = new FourCornerImageTarget();

    /**
     * One pair of animators is shared by all four cards and retargeted on each flip. Both stay
     * null if initFlipAnimators returned early for lack of an actionFragment.
     */
    private AnimatorSet flipOutSet, flipInSet;

    // 翻转过程中不允许再翻
    private boolean flipping = false;
    /**
     * The card pair of the most recent flip, read by the animator listeners and by
     * setCameraDistances.
     */
    private View frontView, backView;

    // 已翻开卡片的位掩码，15 说明全部翻过
    private int selectedMask = 0;

    public FlopRepeatFragment(Context context, String typeCode, String taskId) {
        super(context, typeCode, taskId);
    }

    /**
     * Passed to every playAudio call; its stop callback resets the recorder only after all cards
     * are open.
     */
    AudioPlayerControl audioListener = new AudioPlayerCallback();

    /**
     * 更新界面状态
     */
    private void updateLockState(boolean ready) {
        // ready=true shows the word and play controls and hides the image layout, detaching its
        // listener. ready=false reverses this, with taskHost.actionFragment as the image layout's
        // click listener.
        int state = ready ? View.VISIBLE : View.INVISIBLE;
        wordView.setVisibility(state);
        ViewUtils.findViewAndSetVisibility(view, R.id.mRlPlayBg, state);
        if (ready) {
            imagesLayout.setOnClickListener(null);
            imagesLayout.setClickable(false);
            ViewUtils.findViewAndSetVisibility(view, R.id.mLlImgs, View.INVISIBLE);
        } else {
            imagesLayout.setOnClickListener(taskHost.actionFragment);
            imagesLayout.setClickable(true);
            ViewUtils.findViewAndSetVisibility(view, R.id.mLlImgs, View.VISIBLE);
        }
    }

    private void initFlipAnimators() {
        if (taskHost.actionFragment == null) return;
        flipOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flop_out);
        flipInSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flop_in);

        flipOutSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Both halves are started together in flipCard; flipping is raised when the out
                // half starts and cleared when the in half ends, so flipCard ignores taps in
                // between.
                flipping = true;
                // 禁止用户的点击了
                frontView.setClickable(false);
            }
        });

        flipInSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                flipping = false;
                // 全部翻完，取消点击，允许录音
                if (isAllSelected()) {
                    updateLockState(true);
                }
            }
        });
    }

    private void playAudio() {
        if (taskHost.topic == null || taskHost.topic.content == null) {
            return;
        }
        AudioPlayerManager.getInstance().play(null, taskHost.getCachePath(taskHost.topic.content.audio), audioListener);
    }

    /**
     * 设置相机的距离
     */
    private void setCameraDistances() {
        if (taskHost.actionFragment == null) return;
        // A large distance in pixels, taken from 16000 dp, keeps the Y-axis rotation from looking
        // strongly distorted by perspective.
        float scale = ScreenUtils.dipToPx(16000);
        frontView.setCameraDistance(scale);
        backView.setCameraDistance(scale);
    }

    private boolean isAllSelected() {
        // 15 is binary 1111, one bit for each of the four positions.
        return selectedMask == 15;
    }

    protected void bindViews() {
        imagesLayout = (LinearLayout) view.findViewById(R.id.mLlImgs);
        backgroundLayout = (LinearLayout) view.findViewById(R.id.mLlBg);
        topLeftLayout = (RelativeLayout) view.findViewById(R.id.mRlTLBg);
        topRightLayout = (RelativeLayout) view.findViewById(R.id.mRlTRBg);
        bottomLeftLayout = (RelativeLayout) view.findViewById(R.id.mRlBLBg);
        bottomRightLayout = (RelativeLayout) view.findViewById(R.id.mRlBRBg);

        topLeftImage = (RecycleImageView) view.findViewById(R.id.mIvTLImage);
        topRightImage = (RecycleImageView) view.findViewById(R.id.mIvTRImage);
        bottomLeftImage = (RecycleImageView) view.findViewById(R.id.mIvBLImage);
        bottomRightImage = (RecycleImageView) view.findViewById(R.id.mIvBRImage);

        wordView = (KeyWordTextView) view.findViewById(R.id.mTvWord);
    }

    @Override
    protected boolean isOptional() {
        return false;
    }

    @Override
    protected void initView() {
        // bindViews must run before initLists, because initLists adds the bound views and hands
        // view to audioPlayer.init.
        view = View.inflate(context, R.layout.fragment_task_flop_repeat, null);
        bindViews();
        initLists();
    }

    @Override
    public void reset() {
        super.reset();
        // Every card back is returned to no rotation and full opacity, with actionFragment as its
        // click listener again.
        for (int i = 0; i < bgLayouts.size(); ++i) {
            RelativeLayout layout = bgLayouts.get(i);
            layout.setRotationY(0);
            layout.setAlpha(1);
            layout.setOnClickListener(taskHost.actionFragment);
        }
        if (audioPlayer != null) audioPlayer.resetState();
        flipping = false;
        // With the mask back at 0, all four cards have to be flipped again before the word
        // unlocks.
        selectedMask = 0;

        if (wordView != null) {
            wordView.clearData();
        }
    }

    @Override
    public TaskAnswerBean getAnswer() {
        // The answer is 1 when the recorder's score reaches the qualified threshold and 0
        // otherwise. The per-word scores and the total are then copied onto the same answer
        // object.
        if (audioPlayer.score >= StudentAudioScoreColor.getScoreForQualified()) {
            taskHost.updateAnswer(1);
        } else {
            taskHost.updateAnswer(0);
        }

        if (audioPlayer != null) {
            taskHost.answer.scores = audioPlayer.scores;
            taskHost.answer.total = audioPlayer.score;
        }

        return taskHost.answer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (clickThrottle.isTooFrequent()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int id = v.getId();
        // Tapping a revealed image resets the recorder; it does not flip anything back.
        if (id == R.id.mIvTLImage
                || id == R.id.mIvTRImage
                || id == R.id.mIvBLImage
                || id == R.id.mIvBRImage) {
            if (audioPlayer != null) audioPlayer.resetAll();
        } else if (id == R.id.mRlTLBg) {
            flipCard(0);
        } else if (id == R.id.mRlTRBg) {
            flipCard(1);
        } else if (id == R.id.mRlBLBg) {
            flipCard(2);
        } else if (id == R.id.mRlBRBg) {
            flipCard(3);
        } else if (id == R.id.mLlImgs) {
            // 可以重放第一遍
            playAudio();
        } else if (id == R.id.mRlPLay) {
            if (audioPlayer != null) audioPlayer.resetAll();
        }
        // 录音
        else if (id == R.id.mRlRec) {
            if (audioPlayer != null) audioPlayer.pauseRecord();
        }
        // 回放
        else if (id == R.id.mRlBkPlay) {
            if (audioPlayer != null) audioPlayer.showPlayback();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void prepareView() {
        super.prepareView();
        // Without a topic the method returns here, so initFlipAnimators is not called either.
        if (taskHost.topic == null) return;
        if (taskHost.isLandscape()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imagesLayout.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dipToPx(10.0F);
            imagesLayout.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) backgroundLayout.getLayoutParams();
            layoutParams1.topMargin = ScreenUtils.dipToPx(10.0F);
            backgroundLayout.setLayoutParams(layoutParams1);
        }
        initFlipAnimators();

        // Only the first example is used; with no examples, currentEgs stays null and the picture,
        // word and recorder setup below are skipped.
        if (taskHost.topic.content != null && taskHost.topic.content.egs != null && taskHost.topic.content.egs.size() > 0) {
            currentEgs = taskHost.topic.content.egs.get(0);
        }

        // 加载数据
        if (currentEgs != null) {
            // The views are passed clockwise from top-left (TL, TR, BR, BL), which differs from
            // the TL, TR, BL, BR order of the lists used by flipCard.
            cornerDrawable.setViews(topLeftImage, topRightImage, bottomRightImage, bottomLeftImage)
                    .setRadius(ScreenUtils.dipToPx(10.0F));
            cornerDrawable.loadFile(context, taskHost.getCacheFile(currentEgs.picture));

            if (audioPlayer != null) {
                audioPlayer.setSessionId(currentEgs.audio);
                audioPlayer.setTitleId(taskHost.topic.id);
                audioPlayer.setQidId(taskHost.topic.index);
                audioPlayer.setScoreText(currentEgs.word);
            }

            // 还原用户的选择
            if (taskHost.answer != null && taskHost.answer.isDone >= 1) {
                updateLockState(true);
                if (audioPlayer != null)
                    audioPlayer.showScores(taskHost.answer.scores);
            } else {
                updateLockState(false);
                wordView.renderScored(false);
            }

            if (audioPlayer != null) {
                audioPlayer.audioUrl = currentEgs.audio;
            }
        }

        if (audioPlayer != null) {
            // The recording file is named from the topic id; for example, id 42 gives "42.mp3",
            // resolved through getAnswerFile.
            audioPlayer.setRecordFile(taskHost.getAnswerFile(taskHost.topic.id + ".mp3"));
            audioPlayer.updateHearIcon();
        }
    }

    /**
     * 翻牌子
     *
     * @param position 0 1 2 3
     */
    public void flipCard(int position) {
        if (flipping) return;
        // The bit is OR-ed in, so flipping a card again leaves the mask unchanged. For example,
        // mask 0101 (5) with position 1 becomes 0111 (7).
        selectedMask = selectedMask | (1 << position);
        // The audio plays on every accepted flip, including repeats of a card already opened.
        playAudio();

        frontView = bgLayouts.get(position);
        backView = imageViews.get(position);

        setCameraDistances();

        flipOutSet.setTarget(frontView);
        flipInSet.setTarget(backView);

        flipOutSet.start();
        flipInSet.start();
    }

    /**
     * The add order here fixes the position index used by flipCard and onClick.
     */
    protected void initLists() {
        bgLayouts.add(topLeftLayout);
        bgLayouts.add(topRightLayout);
        bgLayouts.add(bottomLeftLayout);
        bgLayouts.add(bottomRightLayout);

        imageViews.add(topLeftImage);
        imageViews.add(topRightImage);
        imageViews.add(bottomLeftImage);
        imageViews.add(bottomRightImage);
        // audioPlayer.init gets the inflated view, and wordView is registered with it so the
        // recorder can drive the word display.
        audioPlayer.init(taskHost, view);
        audioPlayer.addKeyWordView(wordView);
    }

    class AudioPlayerCallback implements AudioPlayerControl {

        @Override
        public void pause() {
        }

        @Override
        public void stop() {
            // Before every card is open, the end of playback leaves the recorder alone; after
            // that, each stop resets it.
            if (isAllSelected()) {
                if (audioPlayer != null) audioPlayer.resetAll();
            }
        }

        @Override
        public void setPlayer(MediaPlayer player) {

        }
    }
}
