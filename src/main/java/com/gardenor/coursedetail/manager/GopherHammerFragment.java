/*
 * A whack-a-mole task over four holes that all show the topic's parsed words. prepareView
 * schedules ACTION_HAMMER_START, which places the hammer and picks a random hole. A single reused
 * ValueAnimator raises and lowers the current hole over 1500 ms; its end commits the result once
 * MAX_HITS is reached, or otherwise schedules ACTION_NEXT_HOLE after a random delay. An accepted
 * tap on the raised hole pauses the mole, counts a hit, plays audio and moves the hammer there.
 * The hammer's swing then triggers ACTION_POP_UP, and the cloud's end triggers ACTION_RESUME,
 * which continues the mole. Every delayed step goes through actionFragment.commitAction and
 * returns through onResult, sharing currentHole, holeId, paused, clickBusy and hitCount.
 */
package com.gardenor.coursedetail.manager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.util.RefreshThrottle;
import com.gardenor.coursedetail.util.SentenceParser;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.hybird.util.AudioPlayerManager;

import java.util.ArrayList;
import java.util.Random;

/**
 * 地鼠和锤子
 */
@NBSInstrumented
public class GopherHammerFragment extends BaseTask {

    public static final String[] typeCodes = new String[]{"8101"};

    // 显示地鼠
    private RelativeLayout topLeftHole, topRightHole, bottomLeftHole, bottomRightHole;
    private ImageView topLeftCloud, topRightCloud, bottomLeftCloud, bottomRightCloud;
    private KeyWordTextView topLeftMsg, topRightMsg, bottomLeftMsg, bottomRightMsg;
    // 地鼠列表
    private ArrayList<RelativeLayout> holes = new ArrayList<RelativeLayout>();

    private ArrayList<ImageView> clouds = new ArrayList<ImageView>();

    /**
     * Ids passed to actionFragment.commitAction and handled in onResult; reset removes each of
     * these four.
     */
    public static final int ACTION_NEXT_HOLE = 20101;
    public static final int ACTION_RESUME = 20102;
    public static final int ACTION_POP_UP = 20103;
    public static final int ACTION_HAMMER_START = 20104;

    // 是否需要等待，锁住界面
    private RefreshThrottle clickThrottle = new RefreshThrottle();

    /**
     * Raised once per accepted hit in onHoleClicked and zeroed by reset. Reaching MAX_HITS is what
     * getAnswer and the mole's onAnimationEnd treat as completion.
     */
    private int hitCount = 0;
    public static final int MAX_HITS = 4;
    /**
     * Created lazily once in startMoleTimer and reused for every mole; reset nulls it so the next
     * start builds a fresh one.
     */
    private ValueAnimator moleAnimator;

    private RelativeLayout currentHole;
    private ImageView hammerView;
    private View hammerArea;
    private RelativeLayout.LayoutParams hammerParams;

    /**
     * On the hit that brings hitCount to MAX_HITS, commitSkipped is called and the hammer still
     * moves.
     */
    private void sendHammerMsg() {
        if (hitCount >= MAX_HITS) {
            taskHost.commitSkipped();
        }

        int[] destLocation = new int[2];
        int[] sourceLocation = new int[2];

        currentHole.getLocationOnScreen(destLocation);
        hammerView.getLocationOnScreen(sourceLocation);

        hammerParams = (RelativeLayout.LayoutParams) hammerView.getLayoutParams();

        AnimatorSet animatorSet = new AnimatorSet();

        // Screen coordinates become the margins. For example, a hole at x=200 with width 120 gives
        // a final margin start of 260; a hole top at 500 with a hammer height of 80 gives a top
        // margin of 420.
        ValueAnimator xAnimator = ValueAnimator.ofInt(sourceLocation[0],
                // 地鼠洞的水平中心
                destLocation[0] + currentHole.getMeasuredWidth() / 2);
        // 最终目的地
        ValueAnimator yAnimator = ValueAnimator.ofInt(sourceLocation[1],
                destLocation[1] - hammerView.getMeasuredHeight());

        // Each frame writes one margin into the shared params and reapplies them; the y listener
        // does the same for the top margin.
        xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                hammerParams.setMarginStart((int) animation.getAnimatedValue());
                hammerView.setLayoutParams(hammerParams);
            }
        });

        yAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                hammerParams.topMargin = (int) animation.getAnimatedValue();
                hammerView.setLayoutParams(hammerParams);
            }
        });

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The swing starts only after the hammer arrives, and its end then continues the
                // chain with ACTION_POP_UP.
                animateHammerSwing();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {


            }
        });

        animatorSet.setDuration(350);
        animatorSet.playTogether(xAnimator, yAnimator);
        animatorSet.start();
    }

    private void initLists() {
        holes.add(topLeftHole);
        holes.add(topRightHole);
        holes.add(bottomLeftHole);
        holes.add(bottomRightHole);

        clouds.add(topLeftCloud);
        clouds.add(topRightCloud);
        clouds.add(bottomLeftCloud);
        clouds.add(bottomRightCloud);

        // Clicks closer together than 700 ms are dropped in onClick.
        clickThrottle.setInterval(700);
    }

    @Override
    protected boolean isOptional() {
        return false;
    }

    @Override
    protected void initView() {
        view = View.inflate(context, R.layout.fragment_task_hamster, null);
        bindViews();
        initLists();
    }

    private void bindViews() {
        topLeftHole = (RelativeLayout) view.findViewById(R.id.mRlTLGophers);
        topRightHole = (RelativeLayout) view.findViewById(R.id.mRlTRGophers);
        bottomLeftHole = (RelativeLayout) view.findViewById(R.id.mRlBLGophers);
        bottomRightHole = (RelativeLayout) view.findViewById(R.id.mRlBRGophers);

        topLeftMsg = (KeyWordTextView) view.findViewById(R.id.mTvTLMsg);
        topRightMsg = (KeyWordTextView) view.findViewById(R.id.mTvTRMsg);
        bottomLeftMsg = (KeyWordTextView) view.findViewById(R.id.mTvBLMsg);
        bottomRightMsg = (KeyWordTextView) view.findViewById(R.id.mTvBRMsg);

        topLeftCloud = (ImageView) view.findViewById(R.id.mIvTLCloud);
        topRightCloud = (ImageView) view.findViewById(R.id.mIvTRCloud);
        bottomLeftCloud = (ImageView) view.findViewById(R.id.mIvBLCloud);
        bottomRightCloud = (ImageView) view.findViewById(R.id.mIvBRCloud);

        hammerView = (ImageView) view.findViewById(R.id.mIvHammer);
        hammerArea = view.findViewById(R.id.mVHammer);
    }

    @Override
    public void onResult(int actionId, int code, Object data) {
        switch (actionId) {
            // 重新选一个地鼠
            case ACTION_NEXT_HOLE:
                pickRandomHole();
                break;
            // 继续地鼠动画
            case ACTION_RESUME:
                if (moleAnimator == null) {
                    return;
                }
                // This resumes the pause from onHoleClicked and clears paused. clickBusy stays set
                // until this mole's run ends, so one hit is accepted per mole.
                moleAnimator.resume();
                paused = false;
                break;
            case ACTION_POP_UP:
                popUpGopher();
                break;

            case ACTION_HAMMER_START:
                // An answer with isDone equal to 2 skips the start, so no hammer is shown and no
                // mole appears.
                if (taskHost.answer != null && taskHost.answer.isDone == 2) {
                    return;
                }
                int[] sourceLocation = new int[2];
                hammerArea.getLocationOnScreen(sourceLocation);

                hammerParams = (RelativeLayout.LayoutParams) hammerView.getLayoutParams();
                // The hammer starts a quarter of the way into hammerArea. For example, an area at
                // (40, 900) sized 200×160 gives margins of (90, 940).
                hammerParams.setMarginStart(sourceLocation[0] +
                        hammerArea.getMeasuredWidth() / 4);
                hammerParams.topMargin = sourceLocation[1] +
                        hammerArea.getMeasuredHeight() / 4;
                hammerView.setLayoutParams(hammerParams);
                hammerView.setVisibility(View.VISIBLE);
                pickRandomHole();
                break;
        }
    }

    @Override
    public void reset() {
        hitCount = 0;
        clickBusy = false;
        paused = false;
        if (moleAnimator != null) {
            // cancel also delivers onAnimationEnd, so the end logic below may run during reset; it
            // sees the hitCount already zeroed above.
            moleAnimator.cancel();
            moleAnimator = null;
        }
        if (currentHole != null) {
            // Pushes the last hole back to 150 dp, the hidden start value of the mole animation.
            currentHole.setTranslationY(ScreenUtils.dipToPx(150.0F));
        }

        // Running after the cancel above also drops an ACTION_NEXT_HOLE that this cancel's
        // onAnimationEnd may have just queued.
        if (taskHost.actionFragment != null) {
            taskHost.actionFragment.removeActionById(ACTION_NEXT_HOLE);
            taskHost.actionFragment.removeActionById(ACTION_RESUME);
            taskHost.actionFragment.removeActionById(ACTION_POP_UP);
            taskHost.actionFragment.removeActionById(ACTION_HAMMER_START);
        }

        if (clouds != null) {
            for (int i = 0; i < clouds.size(); ++i) {
                View cloud = clouds.get(i);
                if (cloud == null) continue;
                cloud.clearAnimation();
            }
        }
    }

    @Override
    public TaskAnswerBean getAnswer() {
        // 任务完成
        if (hitCount >= MAX_HITS) {
            // Below MAX_HITS the answer is returned without being updated.
            taskHost.updateAnswer(1);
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
        if (id == R.id.mRlTLGophers) {
            onHoleClicked(topLeftHole);
        } else if (id == R.id.mRlTRGophers) {
            onHoleClicked(topRightHole);
        } else if (id == R.id.mRlBLGophers) {
            onHoleClicked(bottomLeftHole);
        } else if (id == R.id.mRlBRGophers) {
            onHoleClicked(bottomRightHole);
        } else if (id == R.id.iv_grass) {
            // A grass tap asks for a new hole, but pickRandomHole ignores it while a mole is
            // running.
            pickRandomHole();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void prepareView() {
        super.prepareView();
        if (taskHost.topic == null) return;
        setupWords(taskHost.topic);
        // The start is queued through actionFragment with a 100 ms delay and arrives back in
        // onResult.
        taskHost.actionFragment.commitAction(ACTION_HAMMER_START, 0, null, 100);
    }

    /**
     * 锤子敲击动画
     */
    public void animateHammerSwing() {
        // The hammer rotates to -35 degrees around its own bottom-right corner for 300 ms.
        Animation animation = new RotateAnimation(0, -35,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                taskHost.actionFragment.commitAction(ACTION_POP_UP, 0, null, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hammerView.startAnimation(animation);
    }

    private boolean paused = false;

    /**
     * 选择下一个点击点
     */
    private void pickRandomHole() {
        // Only one mole is up at a time; a request while one is running is ignored, so currentHole
        // cannot change mid-animation.
        if (moleAnimator != null && moleAnimator.isRunning()) {
            return;
        }
        Random random = new Random();
        // holeId, from 0 to 3, indexes both holes and clouds, so popUpGopher shows the cloud of
        // the hole just picked.
        holeId = random.nextInt(4);
        currentHole = holes.get(holeId);
        startMoleTimer();
    }

    // 暂停时的播放进度
    private long pausedPlayTime = 0;

    /**
     * 运行地鼠时长
     */
    private void startMoleTimer() {
        if (moleAnimator == null) {
            // The four keyframes are evenly spaced in the animated fraction. The mole rises over
            // roughly the first third, stays near 2 dp through the middle third and sinks in the
            // last third; the 1100 ms hit cut-off falls while it sinks.
            moleAnimator = ValueAnimator.ofFloat(
                    ScreenUtils.dipToPx(150.0F),
                    ScreenUtils.dipToPx(2.0F),
                    ScreenUtils.dipToPx(2.0F),
                    ScreenUtils.dipToPx(150.0F));

            moleAnimator.setDuration(1500);
            moleAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (hitCount >= MAX_HITS) { // 全部击中
                        taskHost.playResultSound(1);
                        taskHost.commitResult(1);
                    } else { // 继续下一只
                        if (taskHost.actionFragment != null) {
                            Random random = new Random();
                            // The delay is 0 to 900 ms in steps of 100; for example, nextInt
                            // returning 3 gives 300 ms.
                            taskHost.actionFragment.commitAction(ACTION_NEXT_HOLE, 0, null, random.nextInt(10) * 100);
                        }
                    }
                    // clickBusy is cleared only here, so taps stay blocked until the mole finishes
                    // its run.
                    clickBusy = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            moleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // currentHole is read on every frame, so it must not change while the animator
                    // runs; pickRandomHole guards this.
                    currentHole.setTranslationY((Float) animation.getAnimatedValue());
                }
            });
        }

        if (moleAnimator.isRunning()) {
            return;
        }

        moleAnimator.start();
    }

    /**
     * 暂停动画
     *
     * @return true 暂停成功，false 已经超时，不需要停了
     */
    private boolean pauseAnimation() {
        if (moleAnimator == null) {
            return false;
        }
        // The position is saved for resumeAnimation. The cancel below also delivers
        // onAnimationEnd, which runs the end-of-mole logic.
        pausedPlayTime = moleAnimator.getCurrentPlayTime();

        // 已经到顶等待返回了，不需要新出
        if (pausedPlayTime > 1100) {
            return false;
        }

        paused = true;
        moleAnimator.cancel();
        return true;
    }

    private void resumeAnimation() {
        if (moleAnimator == null) {
            return;
        }
        paused = false;
        // Seeking to the saved time before start continues the curve from where it stopped rather
        // than from the bottom.
        moleAnimator.setCurrentPlayTime(pausedPlayTime);
        moleAnimator.start();
    }

    private boolean clickBusy = false;

    public void onHoleClicked(RelativeLayout hole) {
        if (moleAnimator == null) {
            return;
        }
        if (!moleAnimator.isRunning()) {
            return;
        }

        if (paused || clickBusy) {
            return;
        }
        // clickBusy is set before the hole is checked. Any tap that gets this far, even on the
        // wrong hole or too late, blocks further taps until the mole's run ends.
        clickBusy = true;

        // 点中了当前地鼠
        if (hole == currentHole) {
            // 已经到项，就不要打了
            if (moleAnimator.getCurrentPlayTime() > 1100) {
                return;
            }
            paused = true;
            ++hitCount;
            // pause, unlike cancel, fires no end callback; the mole waits for ACTION_RESUME after
            // the cloud pop.
            moleAnimator.pause();
            sendHammerMsg();
            // 音频
            playAudio();
        }
    }

    private int holeId;

    private void playAudio() {
        if (taskHost.topic != null && taskHost.topic.content != null) {
            // Audio plays with no callback, so the hit sequence does not wait for it to finish.
            AudioPlayerManager.getInstance().play(null, taskHost.getCachePath(taskHost.topic.content.audio), null);
        }
    }

    /**
     * 设置每个地鼠的文字
     */
    public void setupWords(TaskTopicBean currentTopic) {
        // 渲染文字数据
        if (currentTopic.content != null) {
            // 渲染文字显示
            SentenceParser parser = new SentenceParser();
            // All four holes get the same parsed words and are rendered unscored.
            parser.parse(currentTopic.content.value);

            String[] words = parser.getWords();
            parser.getExtras();

            topLeftMsg.setWordsAndKeywords(words, null);
            topRightMsg.setWordsAndKeywords(words, null);
            bottomLeftMsg.setWordsAndKeywords(words, null);
            bottomRightMsg.setWordsAndKeywords(words, null);

            topLeftMsg.renderScored(false);
            topRightMsg.renderScored(false);
            bottomLeftMsg.renderScored(false);
            bottomRightMsg.renderScored(false);
        }
    }

    public void popUpGopher() {
        final ImageView cloud = clouds.get(holeId);
        // The cloud fades from opaque to clear while growing from zero size about its centre, both
        // over 300 ms. The set does not share one interpolator between them.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0f);
        alphaAnimation.setDuration(300);

        ScaleAnimation zoomAnimation = new ScaleAnimation(
                0, 1f, 0, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        zoomAnimation.setDuration(300);

        // 动画
        AnimationSet popSet = new AnimationSet(false);
        popSet.addAnimation(alphaAnimation);
        popSet.addAnimation(zoomAnimation);

        popSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                cloud.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cloud.clearAnimation();
                cloud.setVisibility(View.INVISIBLE);
                // After 10 ms, ACTION_RESUME continues the paused mole through onResult.
                taskHost.actionFragment.commitAction(ACTION_RESUME, 0, null, 10);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        cloud.startAnimation(popSet);
    }
}
