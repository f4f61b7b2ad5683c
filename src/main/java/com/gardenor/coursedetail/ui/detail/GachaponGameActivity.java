/*
 * Runs an after-class capsule-machine reward game in which the player spends stars for a chance at
 * a prize. A tap on the machine button plays the machine animation and sends the reward request at
 * the same time, keyed by a timestamp. When the animation ends, the status stored under that key
 * decides whether the egg rolls out and opens, or a toast explains the failure. The reward
 * response and the star-count response come back through view-model observers, which update the
 * shared counters (stars, rounds played, round limit, cost per round) and can grey out the button.
 * Leaving goes through the skip, next or close controls, and the first two can open the settlement
 * web page.
 */
package com.gardenor.coursedetail.ui.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.BuildUtils;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.GachaponAwardBean;
import com.gardenor.coursedetail.util.AnimHelper;
import com.gardenor.coursedetail.viewmodel.CourseStarViewModel;

import com.gardenor.coursedetail.databinding.ActivityGachaponGameBinding;

import java.util.Random;

/**
 * 扭蛋下课奖励游戏
 */
@NBSInstrumented
@Route(path = "/coursedetail/GachaponGameActivity")
public class GachaponGameActivity extends AbsBaseActivity implements View.OnTouchListener {

    /**
     * Status codes kept in mReponseStatus per request: CODE_TIME_OUT is written when a request is
     * sent and stays unless the reward observer or fillData replaces it, CODE_NORMAL lets the egg
     * animation run, and the other two trigger the matching toast when the machine animation ends.
     */
    public static final int CODE_NORMAL = 1000;
    public static final int CODE_NO_TIMES = 1002;
    public static final int CODE_NO_STAR = 1003;
    public static final int CODE_TIME_OUT = 1001;
    public static final int TIME_OUT_DURATION = 5000;
    private ActivityGachaponGameBinding mBinding;
    private CourseStarViewModel mViewModel;
    private SoundPool mSoundPool;
    private int mSoundPressBtn;
    private int mSoundInTheGame;
    private int mSoundRewardBean;
    private int mSoundRewardNoBean;
    /**
     * Compared with "1" after the egg opens: "1" plays the bean-burst animation before the result
     * card, and any other value (including the initial empty string) goes straight to the result
     * card.
     */
    private String mRewardYype = "";
    /**
     * Star total shown on screen and checked against mPerConsumeCount before each round; it comes
     * from the intent, is replaced by the server total after each reward, and is replaced again by
     * the star list response on the alternate entry.
     */
    private int mLastTotalStar = 0;
    private int mPerConsumeCount = 20;  // 每次游戏消耗的星星数
    /**
     * The tap handler and the animation-end callback both compare mGameCount with this limit; a
     * round is allowed while mGameCount <= mResidueGameCount.
     */
    private int mResidueGameCount = 1;   // 当前剩余扭蛋机游戏次数
    /**
     * Starts at 1 and is incremented only when a round finishes with CODE_NORMAL, so failed or
     * timed-out rounds do not use up the limit.
     */
    private int mGameCount = 1;   // 当前要玩的游戏次数
    private GachaponAwardBean mGachaponAwardBean = null;   // 扭蛋机奖励接口的返回
    private String mAppointId = "";   // 预约课appointId
    private String mBizUrl = "";   // 排行榜结算页地址
    private boolean mIsFromAlternateEntry = false;  // 是否从备用入口进入
    /**
     * Only read in fillData; while it is true, each reward response overwrites the round limit and
     * the star cost.
     */
    private boolean mIsFirst = true;
    /**
     * Cleared by setBtnEnable; after that, a tap that passes the round and star checks shows the
     * error toast instead of starting a round.
     */
    private boolean mPlayable = true;  // 游戏是否可播放
    /**
     * Parallel to mEggLottieJson: the same random index picks the exit-egg image and the opening
     * animation, so both arrays must keep the same length and order.
     */
    private static int[] mEggDrawRes = {R.drawable.img_egg_yellow, R.drawable.img_egg_purple, R.drawable.img_egg_blue};
    private static String[] mEggLottieJson = {"lottie/niudan_yellow.json", "lottie/niudan_purple.json", "lottie/niudan_blue.json"};
    private Handler mAnimHandler = null;
    private LongSparseArray<Integer> mReponseStatus = new LongSparseArray<>();  // 发送接口时以时间戳作为标识符，key为时间戳，value为接口返回情况状态码
    private long mTimestamp;  // 单次发出接口请求的时间戳
    /**
     * Cleared together with mPlayable so the disabled button no longer makes the press sound on
     * touch.
     */
    private boolean mPlayBtnSound = true;
    private boolean mIsButtonPressed = false;

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        // The binding must exist before init() and initData(), because both reach views only
        // through mBinding; initLayout wraps the root before it is set as the content view.
        mBinding = ActivityGachaponGameBinding.inflate(getLayoutInflater());
        setContentView(initLayout(mBinding.getRoot()));
    }

    // 装载声音资源
    private SoundPool buildSoundPool() {
        // Builds the pool once; later calls return the same instance, and onDestroy releases it
        // and sets it to null.
        if (mSoundPool == null) {
            if (BuildUtils.experimentalVersionGE(Build.VERSION_CODES.LOLLIPOP)) {
                AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                // Two streams let the press sound and the machine sound overlap, since a round
                // plays both almost at once.
                mSoundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(2).build();
            } else {
                mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            }

            // load returns sample ids rather than resource ids; these ids are what safePlay passes
            // to SoundPool.play.
            mSoundPressBtn = mSoundPool.load(this, R.raw.bgm_press_btn, 1);
            mSoundInTheGame = mSoundPool.load(this, R.raw.bgm_in_the_game, 1);
            mSoundRewardBean = mSoundPool.load(this, R.raw.reward_bean, 1);
            mSoundRewardNoBean = mSoundPool.load(this, R.raw.reward_no_bean, 1);
        }
        return mSoundPool;
    }

    @Override
    public void init() {
        super.init();
        // The machine button gets both a click listener, which starts a round, and a touch
        // listener, which only plays the press sound on finger down.
        mBinding.viewMachineBtn.setOnClickListener(this);
        mBinding.layoutGachaponAward.btnAccept.setOnClickListener(this);
        mBinding.tvJump.setOnClickListener(this);
        mBinding.btnDone.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.viewMachineBtn.setOnTouchListener(this);
        mBinding.layoutGachaponAward.btnAccept.setText(ResUtils.getLocalizedString("after_class_take_reward"));
        mBinding.btnDone.setText(ResUtils.getLocalizedString("after_class_next_step"));
        mBinding.tvJump.setText(ResUtils.getLocalizedString("after_class_reward_skip"));
        // 随机设置扭蛋蛋壳图片及对应动画
        setRandomRes();
        // Bound to the main looper so the delayed steps of the reward sequence touch views on the
        // UI thread; onDestroy clears its pending callbacks.
        mAnimHandler = new Handler(Looper.getMainLooper());
        // 装载声音文件
        buildSoundPool();

    }

    @Override
    public void initData() {
        super.initData();
        mViewModel = createStateful(CourseStarViewModel.class);
        Intent intent = getIntent();
        // Returns before the observers are registered and before the alternate-entry reload.
        if (intent == null) {
            return;
        }
        mAppointId = intent.getStringExtra("appoint_id");
        mBizUrl = intent.getStringExtra("biz_url");
        mIsFromAlternateEntry = intent.getBooleanExtra("is_from_alternate_entry", false);
        mLastTotalStar = intent.getIntExtra("total_star", 0);
        // Shows the star total from the intent straight away; on the alternate entry the star list
        // observer replaces it later.
        mBinding.tvStarTotalNum.setText("" + mLastTotalStar);
        // pv事件：进入游戏
        DataCollect.onPvEvent(this, "PG_CLASS_END_REWARD",
                Pair.create("userid", GlobalParams.lastMessage),
                Pair.create("user_type", GlobalParams.payState));
        // Observers must be registered before loadCourseStarList below so that its result is
        // delivered to this screen.
        setDataObserve();

        // On the alternate entry the skip link is hidden and the star count and cost come from the
        // server rather than the intent; the star list observer may disable the button at once.
        if (mIsFromAlternateEntry) {
            mBinding.tvJump.setVisibility(View.INVISIBLE);  // 隐藏跳过文案
            // 1. 重新获取星星数
            mViewModel.loadCourseStarList(mAppointId);
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // 开始摇
        if (id == R.id.view_machine_btn) {
            // Ignores taps while the machine animation runs, so only one request and one
            // animation-end check are active at a time.
            if (mBinding.lottieNiudan.isAnimating()) {
                // 扭蛋动画未结束时频繁点击按钮
                AppLog.error("扭蛋动画未结束时频繁点击按钮::::");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Checks run in order: round limit, then star balance, then mPlayable. Example: with
            // 25 stars, a cost of 20 and mGameCount 1 of 1, a round starts; on the next tap
            // mGameCount is 2, which is above 1, so the no-times toast shows.
            if (mGameCount > mResidueGameCount) {
                PromptManager.showToast(ResUtils.getLocalizedString("after_class_reward_no_times"));
                setBtnEnable();
            } else if (mLastTotalStar < mPerConsumeCount) {
                PromptManager.showToast(ResUtils.getLocalizedString("after_class_reward_no_star"));
                setBtnEnable();
            } else if (mPlayable) {
                // pv事件：点击立即扭蛋
                DataCollect.onPvEvent(this, "CK_CLASS_END_REWARD_GO",
                        Pair.create("userid", GlobalParams.lastMessage),
                        Pair.create("user_type", GlobalParams.payState),
                        Pair.create("count", "" + mGameCount),
                        Pair.create("counta", "" + mResidueGameCount),
                        Pair.create("appoint_id", mAppointId));
                // 播放点击按钮音效
                safePlay(mSoundPressBtn);
                // 播放扭蛋动画
                playMachineAnim();
                // 调用接口，获取奖励资源
                // 生成一个时间戳加入到接口中，当扭蛋动画结束时，可判断返回是否超时
                mTimestamp = System.currentTimeMillis();
                AppLog.info("1.点击按钮播放扭蛋动画，同时调用奖励接口，mTimestamp >>>> " + mTimestamp);
                // Marks the request as timed out before it is sent; the entry only becomes
                // CODE_NORMAL, CODE_NO_TIMES or CODE_NO_STAR if a response updates it.
                mReponseStatus.put(mTimestamp, CODE_TIME_OUT);
                mViewModel.loadGachaponAward(mAppointId, "" + mTimestamp);
            } else {
                PromptManager.showToast(ResUtils.getLocalizedString("course_gachapon_erro_tips"));
            }
        } else if (id == R.id.btn_accept) {
            // 停掉所有动画
            stopAllAnim();
        } else if (id == R.id.tv_jump) {
            // 跳转排行榜结算页
            AppLog.error("点击跳过按钮，进入排行榜结算页 >>>> " + mBizUrl);
            if (!TextUtils.isEmpty(mBizUrl)) {
                jumpTaskSettle(mBizUrl);
            }
            DataCollect.onClickEvent(this, "CK_CLASS_REWARD_SKIP",
                    Pair.create("userid", GlobalParams.lastMessage),
                    Pair.create("user_type", GlobalParams.payState));
            finish();
        } else if (id == R.id.btn_done) {
            // 点击事件：下一步
            DataCollect.onClickEvent(this, "CK_CLASS_REWARD_END_NEXT",
                    Pair.create("userid", GlobalParams.lastMessage),
                    Pair.create("user_type", GlobalParams.payState));
            // 跳转排行榜结算页
            AppLog.error("点击下一步，进入排行榜结算页 >>>> " + mBizUrl);
            if (!TextUtils.isEmpty(mBizUrl)) {
                jumpTaskSettle(mBizUrl);
            }
            finish();
        } else if (id == R.id.iv_close) {
            // 点击事件：点击关闭
            DataCollect.onClickEvent(this, "CK_CLASS_END_STAR_CLOSE",
                    Pair.create("userid", GlobalParams.lastMessage),
                    Pair.create("user_type", GlobalParams.payState));
            finish();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 设置按钮不可点击
    private void setBtnEnable() {
        mBinding.viewMachineBtn.setImageResource(R.drawable.img_btn_spin_unclickable);
        mBinding.tvJump.setVisibility(View.INVISIBLE);
        if (!mIsFromAlternateEntry) {
            mBinding.btnDone.setVisibility(View.VISIBLE);
        }
        mPlayBtnSound = false;
        mPlayable = false;
    }

    // 设置数据后填充
    private void fillData(GachaponAwardBean bean) {
        // A null bean changes nothing here; the observer already handles null before calling this.
        if (bean == null) {
            return;
        }
        mGachaponAwardBean = bean;
        // Marks the response as late when more than 5000 ms have passed since bean.time. Example:
        // time 1000 read at 4000 gives 3000, which counts as normal; read at 7000 gives 6000,
        // which stays a timeout.
        if (System.currentTimeMillis() - mGachaponAwardBean.time > 5000) {
            // 当前接口返回超时，特殊记录
            mReponseStatus.put(bean.time, CODE_TIME_OUT);
        } else {
            mReponseStatus.put(bean.time, CODE_NORMAL);
        }
        if (mIsFirst) {
            // The round limit and the star cost come from the reward response whenever mIsFirst is
            // true, replacing the defaults of 1 round and 20 stars.
            mResidueGameCount = bean.gashaMaxNum;
            mPerConsumeCount = bean.consumeStarNum;
        }
        // 将数据映射到view上
        ImageLoader2.loadImageWithPlaceholder(this, bean.img, mBinding.layoutGachaponAward.ivAwardType, R.drawable.icon_gachapon_award_default);
        if (!TextUtils.isEmpty(bean.rewardNum)) {
            mBinding.layoutGachaponAward.tvAwardNum.setText("+" + bean.rewardNum);
        }
        if (!TextUtils.isEmpty(bean.rewardName)) {
            mBinding.layoutGachaponAward.tvAwardName.setText(bean.rewardName);
        }
        // Counts up or down from the old total to the server total, for example from 100 to 80;
        // mLastTotalStar is updated only afterwards, so the animation starts from the old value.
        mBinding.tvStarTotalNum.setText("" + mLastTotalStar);
        mBinding.tvStarTotalNum.animateCount("" + mLastTotalStar, "" + mGachaponAwardBean.userTotalStarNum);
        mLastTotalStar = bean.userTotalStarNum;
        mRewardYype = bean.rewardType;
    }

    // 跳转排行榜结算页
    private void jumpTaskSettle(String bizUrl) {
        // An empty URL opens nothing; the callers also check, and they finish the activity either
        // way.
        if (TextUtils.isEmpty(bizUrl)) {
            return;
        }
        H5Params params = new H5Params();
        // Opens the settlement page full screen, with back disabled and the task-settlement flag
        // set, so the user does not return into this game.
        params.fullScreenDisableBack = true;
        params.fromTaskSettlement = true;
        params.url = bizUrl;
        PageRouterUtil.openWebPage(getContext(), params);
    }

    // 随机设置扭蛋蛋壳图片及对应动画
    private void setRandomRes() {
        // nextInt(3) gives 0, 1 or 2, one of the three egg colours; this is chosen once in init,
        // so every round on this screen uses the same colour.
        int randomVar = new Random().nextInt(3);
        mBinding.ivLuckyEggExit.setImageResource(mEggDrawRes[randomVar]);
        mBinding.layoutGachaponAward.lottieOpenEgg.setAnimation(mEggLottieJson[randomVar]);
    }

    // 播放扭蛋机动画
    private void playMachineAnim() {
        safePlay(mSoundInTheGame);
        mBinding.lottieNiudan.playAnimation();
        // The listener is added on each round and removes itself in onAnimationEnd, so each
        // round's end check runs once.
        mBinding.lottieNiudan.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lottieNiudan.removeAnimatorListener(this);
                // Reads the status stored under the latest request's timestamp; a response that
                // has not arrived by now leaves CODE_TIME_OUT, which falls into the network-error
                // branch.
                int responseCode = mReponseStatus.get(mTimestamp);
                if (responseCode == CODE_NO_STAR) {
                    AppLog.error("扭蛋动画结束时，本次接口返回星星数不足 :::: ");
                    PromptManager.showToast(ResUtils.getLocalizedString("after_class_reward_no_star"));
                } else if (responseCode == CODE_NO_TIMES) {
                    AppLog.error("扭蛋动画结束时，本次接口返回次数已上限 :::: ");
                    PromptManager.showToast(ResUtils.getLocalizedString("after_class_reward_no_times"));
                } else if (responseCode == CODE_NORMAL) {
                    AppLog.info("扭蛋动画结束时，接口数据正常返回 :::: ");
                    // 2. 播放底部出口滚出小球动画
                    playLuckyEggExitAnim();
                    // Only a normal response uses up a round, so the limit check below counts only
                    // completed rounds.
                    mGameCount++;
                } else {
                    // 网络不稳定
                    AppLog.error("扭蛋动画结束时，本次接口请求超时 :::: ");
                    PromptManager.showToast(ResUtils.getLocalizedString("network_error_tryagain"));
                }
                // After each round, both limits are checked again so the button is greyed as soon
                // as no further round is possible, before the user taps again.
                if (mGameCount > mResidueGameCount) {
                    AppLog.error("扭蛋动画结束时，判断次数已上限，不可再进行下一次，将按钮置灰");
                    setBtnEnable();
                }
                if (mLastTotalStar < mPerConsumeCount) {
                    AppLog.error("扭蛋动画结束时，判断星星数量不足，不可再进行下一次，将按钮置灰");
                    setBtnEnable();
                }

            }
        });
    }

    // 2. 播放底部出口滚出小球动画
    private void playLuckyEggExitAnim() {
        AppLog.info("2.播放底部出口滚出小球动画 >>>> ");
        mBinding.ivLuckyEggExit.setVisibility(View.VISIBLE);
        // The egg slides out first, and the opening overlay starts only after that slide ends,
        // which keeps the steps in sequence.
        AnimHelper.slideDownIn(mBinding.ivLuckyEggExit, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playOpenEggAnim();
            }
        });
    }

    // 播放打开扭蛋动画
    private void playOpenEggAnim() {
        // These three views are hidden again by stopAllAnim when the user accepts the reward,
        // except the opening animation, which hides itself when it ends.
        mBinding.layoutGachaponAward.clContent.setVisibility(View.VISIBLE);
        mBinding.layoutGachaponAward.ivApertureBg.setVisibility(View.VISIBLE);
        mBinding.layoutGachaponAward.lottieOpenEgg.setVisibility(View.VISIBLE);
        AppLog.info("3.播放打开扭蛋的动画 :::: ");
        // 播放结果背景动画
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.niudan_result_bg);
        mBinding.layoutGachaponAward.ivApertureBg.startAnimation(rotateAnim);
        // 播放打开扭蛋动画，结束后隐藏
        mBinding.layoutGachaponAward.lottieOpenEgg.playAnimation();
        mBinding.layoutGachaponAward.lottieOpenEgg.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.layoutGachaponAward.lottieOpenEgg.clearAnimation();
                mBinding.layoutGachaponAward.lottieOpenEgg.setVisibility(View.GONE);
            }
        });

        // 延迟播放后续动画
        mAnimHandler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // 4. 展示奖品内容动画
                if (TextUtils.equals("1", mRewardYype)) {
                    // 播放爆金豆奖励
                    playBjdAni();
                } else {
                    safePlay(mSoundRewardNoBean);
                    AppLog.info("4.展示奖品内容动画 :::: ");
                    playShowAwardResult();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 2000);

    }

    // 播放爆金豆奖励
    private void playBjdAni() {
        // Without a reward bean, neither the burst nor the result card is shown.
        if (mGachaponAwardBean == null) {
            return;
        }
        AppLog.info("4.奖品类型为学豆，播放爆金豆动画 :::: ");
        safePlay(mSoundRewardBean);
        // Level 1 plays the smaller burst; any other level plays the larger one.
        if (mGachaponAwardBean.level == 1) {
            mBinding.layoutGachaponAward.lottieBjdShao.setVisibility(View.VISIBLE);
            mBinding.layoutGachaponAward.lottieBjdShao.playAnimation();
        } else {
            mBinding.layoutGachaponAward.lottieBjdDuo.setVisibility(View.VISIBLE);
            mBinding.layoutGachaponAward.lottieBjdDuo.playAnimation();
        }

        // Listeners on both burst views hide whichever one was played once it ends, so the overlay
        // is clean for the next round.
        mBinding.layoutGachaponAward.lottieBjdShao.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.layoutGachaponAward.lottieBjdShao.clearAnimation();
                mBinding.layoutGachaponAward.lottieBjdShao.setVisibility(View.GONE);
            }
        });
        mBinding.layoutGachaponAward.lottieBjdDuo.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.layoutGachaponAward.lottieBjdDuo.clearAnimation();
                mBinding.layoutGachaponAward.lottieBjdDuo.setVisibility(View.GONE);
            }
        });
        // Shows the result card 500 ms after the burst starts, so the prize appears while the
        // beans are still falling.
        mAnimHandler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // 5. 展示奖品内容动画
                AppLog.info("5.展示奖品内容动画 :::: ");
                playShowAwardResult();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 500);
    }

    // 展示奖品结果动画
    private void playShowAwardResult() {
        mBinding.layoutGachaponAward.llAwardType.setVisibility(View.VISIBLE);
        mBinding.layoutGachaponAward.tvAwardNum.setVisibility(View.VISIBLE);
        mBinding.layoutGachaponAward.tvAwardName.setVisibility(View.VISIBLE);
        mBinding.layoutGachaponAward.ivAwardType.setVisibility(View.VISIBLE);
        mBinding.layoutGachaponAward.btnAccept.setVisibility(View.VISIBLE);
        mBinding.layoutGachaponAward.tvCongratulations.setVisibility(View.VISIBLE);
        // The prize icon scales in with a bounce, and the texts and button use a plain scale-in.
        AnimHelper.scaleInWithBounce(mBinding.layoutGachaponAward.ivAwardType);
        AnimHelper.scaleInBoth(mBinding.layoutGachaponAward.tvCongratulations);
        AnimHelper.scaleInBoth(mBinding.layoutGachaponAward.tvAwardNum);
        AnimHelper.scaleInBoth(mBinding.layoutGachaponAward.tvAwardName);
        AnimHelper.scaleInBoth(mBinding.layoutGachaponAward.btnAccept);
        // Page-view event for the shown prize; it falls back to "-1" for the reward type and
        // amount when no reward bean is held.
        DataCollect.onPvEvent(this, "PG_CLASS_END_REWARD_NUM",
                Pair.create("userid", GlobalParams.lastMessage),
                Pair.create("user_type", GlobalParams.payState),
                Pair.create("count", "" + mResidueGameCount),
                Pair.create("reward_type", mGachaponAwardBean != null ? mGachaponAwardBean.rewardType : "-1"),
                Pair.create("reward_num", mGachaponAwardBean != null ? mGachaponAwardBean.rewardNum : "-1"));
    }

    // 安全播放声音
    private void safePlay(int resId) {
        // Plays once at full volume on both channels, priority 0, no loop, normal rate; if the
        // pool was released it does nothing, and playback exceptions are logged rather than
        // thrown.
        if (mSoundPool != null) {
            try {
                mSoundPool.play(resId, 1.0f, 1.0f, 0, 0, 1.0f);
            } catch (Exception e) {
                AppLog.error("音频播放异常 >>>>>> " + e.getMessage());
            }
        }
    }

    // 停止所有动画
    private void stopAllAnim() {
        // Hides the result overlay and the exit egg so the machine is visible again for the next
        // round; the burst and opening views hide themselves when their animations end.
        mBinding.layoutGachaponAward.ivApertureBg.clearAnimation();
        mBinding.layoutGachaponAward.clContent.setVisibility(View.GONE);
        mBinding.ivLuckyEggExit.setVisibility(View.GONE);
        mBinding.layoutGachaponAward.tvCongratulations.setVisibility(View.GONE);
        mBinding.layoutGachaponAward.btnAccept.setVisibility(View.GONE);
        mBinding.layoutGachaponAward.ivAwardType.setVisibility(View.GONE);
        mBinding.layoutGachaponAward.tvAwardNum.setVisibility(View.GONE);
        mBinding.layoutGachaponAward.tvAwardName.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 可以玩的情况下才播放
                if (!mBinding.lottieNiudan.isAnimating() && mPlayBtnSound && !mIsButtonPressed) {  // 只有当扭蛋机不在播放动画时，播放的按钮声音
                    safePlay(mSoundPressBtn);
                    mIsButtonPressed = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
            default:
                return false;
        }
        mIsButtonPressed = false;
        return false;
    }

    // 监听事件
    public void setDataObserve() {
        // Reward responses arrive here on the main thread; each one updates the status under the
        // current mTimestamp, which the machine animation's end callback then reads.
        mViewModel.gachaponAward.observe(this, new Observer<GachaponAwardBean>() {
            @Override
            public void onChanged(GachaponAwardBean bean) {
                // A null response leaves the status as CODE_TIME_OUT, so the end of the animation
                // shows the network-error toast again.
                if (bean == null) {
                    PromptManager.showToast(ResUtils.getLocalizedString("network_error_tryagain"));
                    return;
                }
                int code = bean.code;
                if (code == 740049) {   // 当前游戏次数已上限
                    mReponseStatus.put(mTimestamp, CODE_NO_TIMES);
                    // Makes the local counter match the server's limit: with a limit of 3,
                    // mGameCount becomes 4, so every later round-limit check fails.
                    mGameCount = mResidueGameCount + 1;
                    setBtnEnable();
                } else if (code == 740050) {  // 星星数量不足
                    setBtnEnable();
                    mReponseStatus.put(mTimestamp, CODE_NO_STAR);
                } else {
                    // Any other code is treated as a successful reward; fillData then decides
                    // between normal and late by elapsed time.
                    fillData(bean);
                }
            }
        });
        // Star list responses come only from the alternate entry's reload in initData; they reset
        // the balance and the cost, and grey out the button if the balance is below the cost.
        mViewModel.courseStarList.observe(this, bean -> {
            if (bean != null) {   // 获取到星星数据
                AppLog.info("GachaponGameActivity -> 获取星星数成功，userTotalStarNum = " + bean.userTotalStarNum);
                mLastTotalStar = bean.userTotalStarNum;
                mBinding.tvStarTotalNum.setText("" + mLastTotalStar);  // 更新星星数量
                mPerConsumeCount = bean.gachaStarCost;   // 每次消耗多少星星
                if (mLastTotalStar < mPerConsumeCount) {
                    // 不可再玩
                    setBtnEnable();
                }
            } else {
                AppLog.error("GachaponGameActivity -> 获取星星数失败");
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Monitoring hooks wrap the touch, key and lifecycle callbacks; each override only records
        // the event and then forwards to the superclass.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops the delayed reward steps from touching views or
        // sounds after destruction.
        if (mAnimHandler != null) {
            mAnimHandler.removeCallbacksAndMessages(null);
        }
        mBinding.layoutGachaponAward.lottieOpenEgg.clearAnimation();
        mBinding.lottieNiudan.clearAnimation();
        stopAllAnim();
        if (mSoundPool != null) {
            // Releasing the pool frees the loaded sounds; setting the field to null makes any
            // later safePlay call do nothing.
            mSoundPool.release();
            mSoundPool = null;
        }
    }
}
