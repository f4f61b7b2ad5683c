/*
 * Shows the stars a user earned in a class. initData reads an appointment id and a web address
 * from the launching intent, asks CourseStarViewModel to load the star list and observes it. Each
 * result stops the loading animation and goes to fillData, which fills the views and then calls
 * playViewAnim to schedule a firework, a sound and staggered slide-up animations on a main-thread
 * Handler, ending by showing the next button. init reads mBinding, so setLayout must run before
 * it; the Handler and SoundPool that init creates are cleared and released in onDestroy.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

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
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.BuildUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.CourseStarListBean;
import com.gardenor.coursedetail.util.AnimHelper;
import com.gardenor.coursedetail.viewmodel.CourseStarViewModel;

import com.gardenor.coursedetail.databinding.StarAwardBinding;

/**
 * Description: 课程获得的星星弹窗
 */
@NBSInstrumented
@Route(path = "/coursedetail/StarRewardsActivity")
public class StarRewardsActivity extends AbsBaseActivity {
    private StarAwardBinding mBinding;
    private CourseStarViewModel mViewModel;
    /**
     * Starts as an empty string, but getStringExtra may replace it with null, so every check uses
     * TextUtils.isEmpty, which treats both alike.
     */
    private String mAppointId = "";
    private String mBizUrl = "";
    /**
     * Total after this class's reward, copied from the last bean and passed to the gachapon page;
     * it stays 0 if no data ever arrived.
     */
    private int mTotalStarNum = 0; //用户总星星数

    @Override
    public void init() {
        super.init();
        // Bound to the main looper so the delayed runnables in playViewAnim change views on the UI
        // thread; onDestroy clears its queue.
        mAnimHandler = new Handler(Looper.getMainLooper());
        mBinding.btnNext.setOnClickListener(this);
        mBinding.tvJump.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);

        //多语言
        mBinding.btnNext.setText(ResourceUtil.getLocalizedString("after_class_next_step"));
        mBinding.tvJump.setText(ResourceUtil.getLocalizedString("after_class_reward_skip"));
        mBinding.tvTeaReward.setText(ResourceUtil.getLocalizedString("after_class_reward_title_teacher"));
        mBinding.tvCompletionReward.setText(ResourceUtil.getLocalizedString("after_class_reward_title_complete"));
        mBinding.tvElfReward.setText(ResourceUtil.getLocalizedString("after_class_reward_title_elf"));
        //初始化SoundPool
        buildSoundPool();
    }

    @Override
    public void initData() {
        super.initData();
        // Created before the intent checks, so mViewModel is non-null even when initData returns
        // early, and refresh can still call it.
        mViewModel = createStateful(CourseStarViewModel.class);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mAppointId = intent.getStringExtra("appoint_id");
        mBizUrl = intent.getStringExtra("biz_url");
        // With no id the method stops here, so nothing is loaded or observed and the next button
        // falls back to the web-page branch.
        if (TextUtils.isEmpty(mAppointId)) {
            AppLog.error("进入StarRewardsActivity时，传入的courseId 为空!!!!!");
            return;
        }
        DataCollect.onPvEvent(this, "PG_CLASS_END_STAR", Pair.create("userid", GlobalParams.lastMessage), Pair.create("user_type", GlobalParams.payState));
        startLoadingAnim();
        mViewModel.loadCourseStarList(mAppointId);
        // The observer is registered here, so each later result, including those from refresh,
        // goes through fillData.
        setDataObserve();
    }

    public void setDataObserve() {
        mViewModel.courseStarList.observe(this, new Observer<CourseStarListBean>() {
            @Override
            public void onChanged(CourseStarListBean courseStarListBean) {
                stopLoadingAnim();
                fillData(courseStarListBean);
            }
        });
    }

    /**
     * 数据填充
     */
    private void fillData(CourseStarListBean courseStarListBean) {
        // A null bean shows the base error hint and skips the views and the animations.
        if (courseStarListBean == null) {
            AppLog.info("接口返回数据异常，courseStarListBean == null ");
            showDefaultErrorHint();
            return;
        }
        //赋值用户总星星数
        mTotalStarNum = courseStarListBean.userTotalStarNum;
        // Example: a total of 25 with a reward of 5 gives 20, so the count is shown as 20 and then
        // rolls up to 25; a total of 3 with a reward of 5 gives -2, so the else branch is skipped
        // and 3 is shown without rolling.
        int userTotalStarNum = courseStarListBean.userTotalStarNum - courseStarListBean.courseTotalRewardStarNum; // 用户加星前的总星星数
        AppLog.info("用户总星星数 >>>> " + courseStarListBean.userTotalStarNum);
        AppLog.info("本次获取的星星数 >>>> " + courseStarListBean.courseTotalRewardStarNum);
        if (userTotalStarNum < 0) {
            //数据传递异常的情况, 显示正确的后台返回数据
            mBinding.tvStarTotalNum.setText("" + courseStarListBean.userTotalStarNum);
        } else {
            //上课前的星星数
            mBinding.tvStarTotalNum.setText("" + userTotalStarNum);
            //开始滚动数字
            mBinding.tvStarTotalNum.animateCount("" + userTotalStarNum, "" + courseStarListBean.userTotalStarNum);
        }
        setTextSpan(courseStarListBean.courseTotalRewardStarNum);

        mBinding.tvTeaRewardNum.setText("" + courseStarListBean.teacherRewardStarNum);
        mBinding.tvCompletionRewardNum.setText("" + courseStarListBean.courseCompletionStarNum);
        mBinding.tvElfRewardNum.setText("" + courseStarListBean.elfRewardStarNum);
        //完成数据请求，开始做动画
        playViewAnim();
    }

    /**
     * 设置富文本样式
     */
    private void setTextSpan(int starNum) {
        String numStr = starNum + " Stars";
        String totalStr = "You earned a total of " + numStr + " in this class.";
        SpannableString spannableString = new SpannableString(totalStr);
        // Example: for 5 stars numStr is "5 Stars", found at index 22 of the sentence, so the
        // colour span covers characters 22 to 29, which is the number and the word only; the
        // prefix holds no digit, so indexOf cannot match earlier.
        int i = totalStr.indexOf(numStr);
        int index = i + numStr.length();
        // An opaque ARGB colour literal; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the span.
        spannableString.setSpan(new ForegroundColorSpan(0xFF26B7FF), i, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvGetNum.setText(spannableString);
    }

    //界面动画
    private SoundPool mSoundPool;
    /**
     * Sound id returned by SoundPool.load in buildSoundPool and passed to play when the dialog
     * appears.
     */
    private int mSoundBg;
    private Handler mAnimHandler = null;

    /**
     * 播放界面动画
     */
    private void playViewAnim() {
        mBinding.lottieFireWork.setVisibility(View.VISIBLE);
        mBinding.lottieFireWork.playAnimation();
        // Hides the firework view once its animation ends, so it does not cover the reward rows.
        mBinding.lottieFireWork.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lottieFireWork.clearAnimation();
                mBinding.lottieFireWork.setVisibility(View.GONE);
            }
        });

        AppLog.info("接口获取数据成功，开始播放动画>>>>>");
        //对话框
        mAnimHandler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The pool is null once onDestroy has released it. The arguments are full volume
                // on both channels, priority 0, no loop and normal rate.
                if (mSoundPool != null) {
                    mSoundPool.play(mSoundBg, 1, 1, 0, 0, 1);
                }
                AnimHelper.fadeSlideUpDefault(mBinding.clDescription);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 300);
        //老师评价奖励
        mAnimHandler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                AnimHelper.fadeSlideUpDefault(mBinding.clTeaReward);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 700);
        //完课奖励星星
        mAnimHandler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                AnimHelper.fadeSlideUpDefault(mBinding.clCompletionReward);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 900);
        //精灵测试奖励
        mAnimHandler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The next button is made visible only in this listener, so it appears after the
                // last row finishes sliding in.
                AnimHelper.postFadeSlideUp(mBinding.clElfReward, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AppLog.info("动画播放结束，显示底部下一步按钮 >>>>>");
                        mBinding.btnNext.setVisibility(View.VISIBLE);
                    }
                });
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 1100);
    }

    /**
     * 跳转到H5页面
     */
    private void jumpTaskSettle(String bizUrl) {
        // Without an address no page opens; callers still finish the activity.
        if (TextUtils.isEmpty(bizUrl)) {
            return;
        }
        H5Params h5Params = new H5Params();
        h5Params.fullScreenDisableBack = true; //隐藏返回键
        h5Params.fromTaskSettlement = true; //是否从排行榜结算页面进入
        h5Params.url = bizUrl;
        PageRouterUtil.openWebPage(getContext(), h5Params);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Next opens the gachapon page with the id, address and total stars when an id exists,
        // else the web page when an address exists; the activity finishes either way.
        if (v.getId() == R.id.btn_next) {
            //点击下一步按钮，进入扭蛋页或H5页面
            DataCollect.onClickEvent(this, "CK_CLASS_END_STAR_GO", Pair.create("userid", GlobalParams.lastMessage), Pair.create("user_type", GlobalParams.payState));
            if (!TextUtils.isEmpty(mAppointId)) {
                PageRouterUtil.openGachaponActivity(mAppointId, mBizUrl, mTotalStarNum);
            } else {
                if (!TextUtils.isEmpty(mBizUrl)) {
                    jumpTaskSettle(mBizUrl);
                }
            }
            finish();
        } else if (v.getId() == R.id.tv_jump) {
            //点击跳过
            if (!TextUtils.isEmpty(mBizUrl)) {
                AppLog.info("点击跳过进入排行榜结算页 >>>>>" + mBizUrl);
                jumpTaskSettle(mBizUrl);
            }
            DataCollect.onClickEvent(this, "CK_CLASS_REWARD_SKIP", Pair.create("userid", GlobalParams.lastMessage), Pair.create("user_type", GlobalParams.payState));
            finish();
        } else if (v.getId() == R.id.iv_close) {
            //点击关闭按钮
            AppLog.info("点击关闭按钮 :::: ");
            DataCollect.onClickEvent(this, "CK_CLASS_END_STAR_CLOSE", Pair.create("userid", GlobalParams.lastMessage), Pair.create("user_type", GlobalParams.payState));
            finish();
        } else {
            // Views not handled here go to the base activity's click handling.
            super.onClick(v);
        }
        // Reached after every branch, including those that called finish.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        // The binding is inflated here; init and all later code read mBinding, so this must run
        // first.
        mBinding = StarAwardBinding.inflate(getLayoutInflater());
        setContentView(initLayout(mBinding.getRoot()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is passed to the gesture instrumentation before normal dispatch, and the base
        // result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The begin and end calls bracket super.onCreate; the other lifecycle overrides below wrap
        // their super calls the same way.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending runnable so no delayed animation or sound runs after the activity is
        // destroyed; the null check covers the case where init never ran.
        if (mAnimHandler != null) {
            mAnimHandler.removeCallbacksAndMessages(null);
        }
        if (mSoundPool != null) {
            mSoundPool.release();
            // Cleared after release so the sound runnable's null check skips play.
            mSoundPool = null;
        }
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
        // Only a single call is made here, and it runs before super.onStop rather than around it.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Reloads with the current id; the result reaches fillData only if setDataObserve
        // registered the observer.
        startLoadingAnim();
        mViewModel.loadCourseStarList(mAppointId);
    }

    //初始化音效
    private SoundPool buildSoundPool() {
        // Builds the pool once; later calls return the same instance and do not reload the sound.
        if (mSoundPool == null) {
            // On Lollipop and later the pool is built with media-usage audio attributes, otherwise
            // with the older constructor on the music stream; both allow two streams at once.
            if (BuildUtils.experimentalVersionGE(Build.VERSION_CODES.LOLLIPOP)) {
                final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mSoundPool = new SoundPool.Builder()
                        .setAudioAttributes(audioAttributes)
                        .setMaxStreams(2)
                        .build();
            } else {
                mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            }
            // load returns the id at once while the sound decodes in the background, so a play
            // call made before decoding finishes may stay silent.
            mSoundBg = mSoundPool.load(this, R.raw.result_star, 1);
        }
        return mSoundPool;
    }

}
