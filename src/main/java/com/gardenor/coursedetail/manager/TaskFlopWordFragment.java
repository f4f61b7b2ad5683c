/*
 * Runs a picture-flip task in which four cards (top-left, top-right, bottom-left, bottom-right)
 * each hide one example picture, and tapping a card plays that example's audio and flips it over.
 * initView builds the views and two parallel lists in the same corner order. prepareView then
 * picks the task variant from the topic type, binds the title, word and pictures, and creates the
 * flip animators, so it must run before any card is tapped. Each flip sets one bit in a mask. Once
 * all four bits are set, getAnswer returns an answer and onFlipFinished plays the result sound and
 * commits the result. The main sentence audio and the per-example audio share one player manager,
 * and a single flag tracks whether the main audio is marked as playing.
 */
package com.gardenor.coursedetail.manager;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AudioPlayerControl;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.drawable.RoundedImageTarget;
import com.gardenor.coursedetail.util.PlayAnimUtils;
import com.gardenor.coursedetail.util.RefreshThrottle;
import com.gardenor.coursedetail.util.SentenceParser;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.hybird.util.AudioPlayerManager;

import java.util.ArrayList;

import playback.PlaybackControl;

/**
 * Serves as the click listener for the cards, the pictures and the word row. It also receives the
 * player callbacks, most of which are deliberately empty here.
 */
@NBSInstrumented
public class TaskFlopWordFragment extends BaseTask implements View.OnClickListener, AudioPlayerControl, PlaybackControl {
    /**
     * Positions in TYPE_CODES. Index 0 shows the word row and plays the main audio on prepare;
     * index 1 hides the word row and shows the divider instead.
     */
    private static final int FIRST_TYPE_INDEX = 0;
    private static final int SECOND_TYPE_INDEX = 1;

    /**
     * prepareView looks up the topic type in this array, so the element order must stay in step
     * with FIRST_TYPE_INDEX and SECOND_TYPE_INDEX.
     */
    public static final String[] TYPE_CODES = new String[]{"8104", "8204"};

    /**
     * 题目类型
     */
    private int typeIndex = 0;

    private TextView titleText;
    // 单词
    private LinearLayout wordLayout;
    private KeyWordTextView wordText;
    private ImageView audioIcon;

    private RelativeLayout topLeftBg;
    private RelativeLayout topRightBg;
    private RelativeLayout bottomLeftBg;
    private RelativeLayout bottomRightBg;
    private RecycleImageView topLeftImage;
    private RecycleImageView topRightImage;
    private RecycleImageView bottomLeftImage;
    private RecycleImageView bottomRightImage;
    private View divideView;
    // bgLayout和image的顺序一致(左上，右上，左下，右下)
    private ArrayList<RelativeLayout> bgLayouts = new ArrayList<RelativeLayout>();
    /**
     * Index i of this list is the picture revealed when bgLayouts index i flips. The same index is
     * the bit position in flippedMask and the position in the topic's egs list.
     */
    private ArrayList<RecycleImageView> imageViews = new ArrayList<RecycleImageView>();

    /**
     * Used in onClick to drop taps that arrive too soon after the previous one.
     */
    private RefreshThrottle  fastClickGuard = new RefreshThrottle();

    /**
     * True from the start of the flip-out animation to the end of the flip-in animation. flipCard
     * ignores taps while it is set, so two cards never animate at once.
     */
    private boolean flipping = false;
    private boolean audioPlaying = false;

    /**
     * Created once per prepareView. Each flip retargets the same pair to the tapped card, so a
     * flip cannot start until prepareView has run.
     */
    private AnimatorSet flipOutAnimator;
    private AnimatorSet flipInAnimator;

    /**
     * The card back and picture of the most recent flip. The animator listener and
     * setCameraDistances read them.
     */
    private View selectedBg;
    private View selectedImage;

    /**
     * Bit i is set when card i flips. For example, flipping cards 0 and 2 gives 0b0101 = 5, and
     * all four give 15.
     */
    private int flippedMask = 0;//计算4张图片是否都已经翻开过

    /**
     * Only resets the flag and the speaker icon to its static frame. It does not stop the player.
     */
    private void resetAudio() {
        audioPlaying = false;
        PlayAnimUtils.stopAnimation(audioIcon);
        audioIcon.setImageResource(R.drawable.icon_task_audio03);
    }

    /**
     * Does nothing when the layout has not been inflated. In that case the animators stay null.
     */
    private void setupFlipAnimators() {
        if (view == null) return;
        flipOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), R.animator.flop_out);
        flipInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), R.animator.flop_in);

        // Disables clicks on the card back as soon as it starts turning, so a flipped card cannot
        // be flipped again. reset restores clickability by setting the listener again.
        flipOutAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                flipping = true;
                selectedBg.setClickable(false);
            }
        });

        // Clears the flag only when the incoming picture finishes, because the two animations
        // start together.
        flipInAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                flipping = false;
            }
        });
    }

    /**
     * A large camera distance keeps the Y-axis rotation from looking stretched by perspective
     * during the flip.
     */
    private void setCameraDistances() {
        if (view == null) return;
        float distance = ScreenUtils.dipToPx(16000);
        selectedBg.setCameraDistance(distance);
        selectedImage.setCameraDistance(distance);
    }

    /**
     * The word row and the divider are mutually exclusive: exactly one of them is visible.
     */
    private void showWordView(boolean show) {
        if (wordLayout == null || divideView == null) return;
        wordLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        divideView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Requires all four low bits, that is 1 + 2 + 4 + 8 = 15.
     */
    private boolean isAllFlipped() {
        return flippedMask == 0x01 + 0x02 + 0x04 + 0x08;
    }

    /**
     * Stops the main sentence audio and resets its icon before the example audio starts, so the
     * two never overlap.
     */
    private void playEgAudioOnClick(int index) {
        setAudioPlaying(false);
        playEgAudio(index);
    }

    private void playEgAudio(int index) {
        // An index at or beyond the egs count is ignored. With 3 examples, index 3 plays nothing.
        if (taskHost.topic.content == null
                || taskHost.topic.content.egs == null
                || taskHost.topic.content.egs.size() <= index) {
            return;
        }
        // 播放示例音频
        TaskTopicBean.EgsBean egbean = taskHost.topic.content.egs.get(index);
        AudioPlayerManager.getInstance().playFile(context, taskHost.getCachePath(egbean.audio), false);
        // The completion callback is set after playback has been requested.
        AudioPlayerManager.getInstance().setCompletionListener(this);
    }

    /**
     * Passing true starts the icon animation and plays the main content audio. Passing false
     * resets the icon and stops that player.
     */
    private void setAudioPlaying(boolean play) {
        if (play) {
            audioPlaying = true;
            PlayAnimUtils.startAnimation(audioIcon, R.drawable.animation_list_task_audio);
            if (taskHost.topic.content != null) {
                // 播放总音频
                AudioPlayerManager player = AudioPlayerManager.getInstance();
                player.play(null, taskHost.getCachePath(taskHost.topic.content.audio), this);
            }
        } else {
            resetAudio();
            AudioPlayerManager.getInstance().stopUrlPlayer();
        }
    }

	/* ---------------------------------------------------
	 * 初始化
	 * -------------------------------------------------*/

    private void bindContent() {
        // Returns before the title is set when the topic has no content.
        TaskTopicBean topic = taskHost.topic;
        if (topic.content == null) {
            return;
        }
        // 设置title
        titleText.setText(ResourceUtil.getLocalizedString(getTitleResName(topic.type)));

        // Only the first variant fills the word row with the parsed keywords.
        switch (typeIndex) {
            case FIRST_TYPE_INDEX:
                showWordView(true);
                showKeyWords();
                break;

            case SECOND_TYPE_INDEX:
                showWordView(false);
                break;

            default:
                break;
        }

        if (taskHost.topic.content.egs == null) {
            return;
        }

        RecycleImageView imageView = null;
        // The loop index picks the corner image in the same order as imageViews.
        for (int i = 0; i < taskHost.topic.content.egs.size(); i++) {
            if (i == 0) {
                imageView = topLeftImage;
            } else if (i == 1) {
                imageView = topRightImage;
            } else if (i == 2) {
                imageView = bottomLeftImage;
            } else if (i == 3) {
                imageView = bottomRightImage;
            }

            // Each picture is loaded from the host's cached file and drawn with corners rounded by
            // a radius of 10 dp.
            new RoundedImageTarget().into(imageView).setRadius(ScreenUtils.dipToPx(10.0F)).loadFile(context, taskHost.getCacheFile(taskHost.topic.content.egs.get(i).picture));
        }
    }

    /* ---------------------------------------------------
     * 更新显示
     * -------------------------------------------------*/

    /**
     * 解析句子，刷新关键字
     */
    public void showKeyWords() {
        // Returns early when there is no topic or content, so the word view keeps its previous
        // text.
        if (taskHost.topic == null || taskHost.topic.content == null) return;

        // 解析句子，获取关键词
        SentenceParser sp = new SentenceParser();
        // The sentence is split into its words. They are rendered with no scored state.
        sp.parse(taskHost.topic.content.value);
        String[] keywords = sp.getWords();
        wordText.setWordsAndKeywords(keywords, null);
        wordText.renderScored(false);
    }
	/*---------------------------------------------------------------------------------------------
	 *
	 * 回调
	 *
	 * ------------------------------------------------------------------------------------------*/

    @Override
    public void onFlipFinished() {
        // Does nothing until all four cards have flipped.
        if (isAllFlipped()) {
            // 4个全点击了，提交答案
            boolean commit = true;
            // When the stored answer already has isDone equal to 2, no sound is played and nothing
            // is committed.
            if (taskHost.answer != null && taskHost.answer.isDone == 2) {
                commit = false;
            }
            if (commit) {
                // The same value 1 is passed to the result sound and to the commit.
                int tag = 1;
                taskHost.playResultSound(tag);
                // 提交答案
                taskHost.commitResult(tag);
            }
        }
    }

    /**
     * These player callbacks are intentionally empty for this task.
     */
    @Override
    public void setPlayer(MediaPlayer player) {
    }

    @Override
    public void onAudioStop() {
    }

    @Override
    public void onAudioPause() {
    }

    /* ---------------------------------------------------
     * life-circel
     * -------------------------------------------------*/

    @Override
    protected void initView() {
        // The layout is inflated without a parent. The host attaches the returned view.
        view = View.inflate(context, R.layout.fragment_task_flop_word, null);

        titleText = ((TextView) view.findViewById(R.id.tv_task_title));
        wordLayout = (LinearLayout) view.findViewById(R.id.ll_word);
        wordText = (KeyWordTextView) view.findViewById(R.id.mTvWord);
        audioIcon = (ImageView) view.findViewById(R.id.mIvAudio);
        divideView = view.findViewById(R.id.divide_view);

        topLeftBg = (RelativeLayout) view.findViewById(R.id.mRlTLBg);
        topRightBg = (RelativeLayout) view.findViewById(R.id.mRlTRBg);
        bottomLeftBg = (RelativeLayout) view.findViewById(R.id.mRlBLBg);
        bottomRightBg = (RelativeLayout) view.findViewById(R.id.mRlBRBg);
        topLeftImage = (RecycleImageView) view.findViewById(R.id.mIvTLImage);
        topRightImage = (RecycleImageView) view.findViewById(R.id.mIvTRImage);
        bottomLeftImage = (RecycleImageView) view.findViewById(R.id.mIvBLImage);
        bottomRightImage = (RecycleImageView) view.findViewById(R.id.mIvBRImage);

        // Adding in corner order keeps the two lists parallel. Calling initView again would append
        // duplicate entries.
        bgLayouts.add(topLeftBg);
        bgLayouts.add(topRightBg);
        bgLayouts.add(bottomLeftBg);
        bgLayouts.add(bottomRightBg);
        imageViews.add(topLeftImage);
        imageViews.add(topRightImage);
        imageViews.add(bottomLeftImage);
        imageViews.add(bottomRightImage);
    }

    @Override
    public void reset() {
        // Every card back is restored to face-up, opaque and clickable, with the host's action
        // fragment as its click target.
        super.reset();

        RelativeLayout layout;
        for (int i = 0; i < bgLayouts.size(); i++) {
            layout = bgLayouts.get(i);
            layout.setRotationY(0);
            layout.setAlpha(1);
            layout.setOnClickListener(taskHost.actionFragment);
        }
        //reset
        flippedMask = 0;
        // Progress and flags are cleared before the audio is stopped. The main player and the file
        // player are stopped separately.
        flipping = false;
        audioPlaying = false;
        //停止声音
        setAudioPlaying(false);
        AudioPlayerManager.getInstance().stopFilePlayback();
    }

    @Override
    public void prepareView() {
        super.prepareView();

        if (taskHost.topic == null) {
            return;
        }

        // A topic type that is not in TYPE_CODES gives -1. In that case nothing is bound and no
        // animators are created.
        typeIndex = BaseTask.indexOf(TYPE_CODES, taskHost.topic.type);
        if (typeIndex == -1) return;

        //调整横屏下的subtitle位置
        if (taskHost.isLandscape()) {
            // In landscape the word row is pulled to 5 dp from the top.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wordLayout.getLayoutParams();
            params.topMargin = ScreenUtils.dipToPx(5.0F);
            wordLayout.setLayoutParams(params);
        }

        bindContent();

        // 设置切换的动画
        setupFlipAnimators();

        // For an answer with isDone equal to 2, the picture grid stays in the layout but is
        // hidden.
        if (taskHost.answer != null && taskHost.answer.isDone == 2) {
            ViewUtils.findViewAndSetVisibility(view, R.id.ll_img, View.INVISIBLE);
        } else {
            ViewUtils.findViewAndSetVisibility(view, R.id.ll_img, View.VISIBLE);
        }

        // This toggles, so it starts the main audio only when the flag is currently false.
        if (typeIndex == FIRST_TYPE_INDEX) {
            // 播放总音频
            setAudioPlaying(!audioPlaying);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
        // Only the icon and the flag are reset here. The player is not stopped.
        if (audioPlaying) {
            resetAudio();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A throttled tap returns early but still closes the instrumentation call that was opened
        // above.
        if (fastClickGuard.isTooFrequent()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The card ids map to indices 0 to 3 in bgLayouts order. Tapping a revealed picture
        // replays its example audio without flipping.
        int viewId = v.getId();
        if (viewId == R.id.ll_word) {
            setAudioPlaying(!audioPlaying);

        } else if (viewId == R.id.mRlTLBg) {
            flipCard(0);

        } else if (viewId == R.id.mRlTRBg) {
            flipCard(1);

        } else if (viewId == R.id.mRlBLBg) {
            flipCard(2);

        } else if (viewId == R.id.mRlBRBg) {
            flipCard(3);

        } else if (viewId == R.id.mIvTLImage) {
            playEgAudioOnClick(0);

        } else if (viewId == R.id.mIvTRImage) {
            playEgAudioOnClick(1);

        } else if (viewId == R.id.mIvBLImage) {
            playEgAudioOnClick(2);

        } else if (viewId == R.id.mIvBRImage) {
            playEgAudioOnClick(3);

        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 点击看图片
     *
     */
    public void flipCard(int index) {
        // A tap during a running flip is dropped, and its audio does not play.
        if (flipping) {
            return;
        }
        // The bit is set before the animation, so a card counts as flipped as soon as it is
        // tapped.
        playEgAudioOnClick(index);

        // 记录已翻开的图片
        flippedMask |= (1 << index);

        selectedBg = bgLayouts.get(index);
        selectedImage = imageViews.get(index);
        // The camera distance must be set before the animators start on the newly selected views.
        setCameraDistances();
        flipOutAnimator.setTarget(selectedBg);
        flipInAnimator.setTarget(selectedImage);
        flipOutAnimator.start();
        flipInAnimator.start();
    }

    @Override
    public TaskAnswerBean getAnswer() {
        // Returns null until all four cards have flipped. After that it marks the host answer with
        // 1 and clears its answer text.
        if (isAllFlipped()) {
            taskHost.updateAnswer(1);
            taskHost.answer.answer = "";
            return taskHost.answer;
        }
        return null;
    }

    @Override
    protected boolean isOptional() {
        // The task cannot be skipped.
        return false;
    }

}
