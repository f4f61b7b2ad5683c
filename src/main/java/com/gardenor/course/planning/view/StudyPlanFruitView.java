/*
 * Shows one bouncing reward fruit for a study-plan task inside a given RelativeLayout, and flies
 * its award icons to an anchor view when the reward is claimed. The constructor only stores
 * context, so bind must run first: it inflates the binding that the click, bounce, hide and remove
 * methods use. Clicking a completed fruit calls receiveAward. On success the fruit hides and fly
 * messages go to FruitMessageHandler, which calls back into flyToAnchor. Each flight copies an
 * icon's drawable into a temporary view, moves it along a curve, then removes it and reports the
 * icon's tag to the listener.
 */
package com.gardenor.course.planning.view;

import app.listener.StudyPlanTaskListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.ViewAnimationHelper;
import com.gardenor.course.R;
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean;
import com.gardenor.course.planning.repo.StudyPlanRepository;

import java.util.Random;

import com.gardenor.course.databinding.StudyPlanFruitBinding;

@NBSInstrumented
public class StudyPlanFruitView implements View.OnClickListener {

    /**
     * Message code that FruitMessageHandler matches as 1000; the two values must stay equal.
     */
    private final static int MSG_FLY = 1000;
    /**
     * Design-grid coordinates for up to four fruit slots. Slots 2 and 3 mirror slots 1 and 0
     * because createFruitLayoutParams measures them from the end edge.
     */
    private final static float[] FRUIT_X_POSITIONS = new float[]{65, 110, 110, 65}, FRUIT_Y_POSITIONS = new float[]{300, 104, 104, 300};
    /**
     * Half of the bounce travel, so each bounce animation moves between -3 dp and +3 dp.
     */
    private final static int BOUNCE_DISTANCE = DensityUtil.dipToPx(3);

    /**
     * Created at field initialisation with the no-argument Handler constructor, so it uses the
     * looper of the thread that constructs this object. Construct on the UI thread so flights run
     * there.
     */
    private Handler handler = new FruitMessageHandler(this);

    private StudyPlanFruitBinding binding;

    private boolean isWeek;
    private StudyPlanTaskListener callback;
    private String planStatus;
    private NewStudyPlanHistoryBean.StudyPlanTaskBean selectedTask;

    private Activity activity;
    private View anchorView;

    private RelativeLayout container;


    /**
     * Output buffer reused by PathMeasure.getPosTan on every frame and shared across flights. Each
     * frame reads it right after writing it, on one thread.
     */
    private float[] fruitPosition = new float[2];
    /**
     * Side length in pixels of the temporary flying icon.
     */
    private final static int FRUIT_SIZE = DensityUtil.dipToPx(18);


    private PathMeasure pathMeasure;
    private TranslateAnimation bounceUpAnimation;
    private TranslateAnimation bounceDownAnimation;

    public StudyPlanFruitView(Activity activity, boolean isWeek, String planStatus, View anchorView, StudyPlanTaskListener callback) {
        this.activity = activity;
        this.isWeek = isWeek;
        this.planStatus = planStatus;
        this.anchorView = anchorView;
        this.callback = callback;
    }

    // 供 FruitMessageHandler 启动飞行动画
    static void startFly(StudyPlanFruitView fruitView, ImageView flyImage) {
        fruitView.flyToAnchor(flyImage);
    }

    private void flyToAnchor(final ImageView flyImage) {
        // Nothing is drawn until bind has set the container and an anchor view was supplied.
        if (container == null || anchorView == null) {
            return;
        }
        int tagValue;
        // The tag holds the reward count that bind stores when countFlag is "1". If the tag is
        // missing or not an Integer, the cast throws and the index falls back to 0.
        try {
            tagValue = (int) flyImage.getTag();
        } catch (Exception e) {
            e.printStackTrace();
            tagValue = 0;
        }
        // A fresh view carries the animation, so the source icon stays untouched. It is added at
        // the container's top-left and positioned only through translation.
        final ImageView imageView = new ImageView(activity);
        imageView.setImageDrawable(flyImage.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FRUIT_SIZE, FRUIT_SIZE);
        container.addView(imageView, params);

        // Positions are converted into the container's space by subtracting its window location,
        // because the translations apply inside the container.
        int[] location = new int[2];
        container.getLocationInWindow(location);
        // 飞行起始动点位置
        int[] startPos = new int[2];
        flyImage.getLocationInWindow(startPos);
        // 飞行结束位置
        int[] endPos = new int[2];
        anchorView.getLocationInWindow(endPos);
        // 起始位置
        float startX = startPos[0] - location[0] + flyImage.getWidth() / 2;
        float startY = startPos[1] - location[1] + flyImage.getHeight() / 2;

        // 结束位置
        float stopX = endPos[0] - location[0] + anchorView.getWidth() / 5;
        float stopY = endPos[1] - location[1];

        // 画一条贝塞尔二次曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the horizontal midpoint but at the start height, so the icon
        // moves sideways first and then curves toward the anchor. Example: start (100, 400) and
        // stop (300, 50) give control point (200, 400).
        path.quadTo((startX + stopX) / 2, startY, stopX, stopY);

        final PathMeasure pathMeasure = new PathMeasure(path, false);

        // 属性动画
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前点坐标封装到fruitPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：根据distance来计算相应的坐标等数据
                // 参数一：当前路径长度，参数二：当前坐标点的坐标值，参数三：当前坐标点的正切值
                float value = (Float) animation.getAnimatedValue();
                // The absolute path point is used directly as the translation, which works because
                // the view sits at the container's origin.
                pathMeasure.getPosTan(value, fruitPosition, null);
                imageView.setTranslationX(fruitPosition[0]);
                imageView.setTranslationY(fruitPosition[1]);
            }
        });
        valueAnimator.start();
        final int fruitIndex = tagValue;
        // The listener is attached after start(); the end callback cannot fire before later frames
        // on this same thread.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the temporary copy and passes its tag value, or 0, to the listener.
                container.removeView(imageView);
                if (callback != null) {
                    callback.onTaskRemoved(fruitIndex);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Each animation is built once and then reused. The two differ only in their starting
     * direction, from -3 dp or from +3 dp. Each leg takes 1000 ms and reverses forever until
     * cleared.
     */
    private void initBounceAnimations() {
        if (bounceUpAnimation == null) {
            bounceUpAnimation = new TranslateAnimation(0, 0, -BOUNCE_DISTANCE, BOUNCE_DISTANCE);
            bounceUpAnimation.setDuration(1000);
            bounceUpAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            bounceUpAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        }
        if (bounceDownAnimation == null) {
            bounceDownAnimation = new TranslateAnimation(0, 0, BOUNCE_DISTANCE, -BOUNCE_DISTANCE);
            bounceDownAnimation.setDuration(1000);
            bounceDownAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            bounceDownAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        }
    }

    /**
     * Maps a slot index to margins by scaling design-grid coordinates to the real screen size. It
     * returns null for index 4 or more, which leaves the fruit unplaced.
     */
    private RelativeLayout.LayoutParams createFruitLayoutParams(int index) {
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // w and h are half of 64 dp. On narrow screens they are subtracted from the scaled result;
        // on wide screens they are subtracted from the design size.
        int w = DensityUtil.dipToPx(64) / 2;
        int h = DensityUtil.dipToPx(64) / 2;

        float fruitTopx; // 水果的横向边距
        float fruitLefty; // 水果的上边距
        float standardWidth, standardHeight;
        // 屏幕较宽时使用另一套设计尺寸
        if (AppDeviceInfo.screenShortSide > 480) {
            if (index >= FRUIT_X_POSITIONS.length) {
                return null;
            }
            standardWidth = 750; // 默认机型设计图的宽度
            standardHeight = 1280; // 默认机型设计图的高度
            fruitTopx = AppDeviceInfo.screenShortSide * FRUIT_X_POSITIONS[index] / (standardWidth - w);
            fruitLefty = AppDeviceInfo.screenLongSide * FRUIT_Y_POSITIONS[index] / (standardHeight - h);
        } else {
            if (index >= FRUIT_X_POSITIONS.length) {
                return null;
            }
            standardWidth = 480; // 默认机型设计图的宽度
            standardHeight = 800; // 默认机型设计图的高度
            // Narrow example: short side 480, long side 800, index 0 and w = h = 48 give x = 65 -
            // 48 = 17 and y = 300 - 100 - 48 = 152, before the 800-px shift below.
            fruitTopx = AppDeviceInfo.screenShortSide * FRUIT_X_POSITIONS[index] / standardWidth - w;
            fruitLefty = AppDeviceInfo.screenLongSide * FRUIT_Y_POSITIONS[index] / standardHeight - 100 - h;
        }
        AppLog.info("FruitView ", "index :" + index + "  >>> x=" + fruitTopx + ",y=" + fruitLefty + ", w=" + AppDeviceInfo.screenShortSide + ", h=" + AppDeviceInfo.screenLongSide);

        // 屏幕高度等于800时下移
        if (AppDeviceInfo.screenLongSide == 800) {
            // Adds 42 dp plus 2 dp per index, so on an 800-px-tall screen slot 3 sits 6 dp lower
            // than slot 0.
            fruitLefty = fruitLefty + DensityUtil.dipToPx(42) + DensityUtil.dipToPx(index * 2);
        }

        // 从END开始布局
        if (index >= 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.setMarginEnd((int) fruitTopx);
        } else {
            params.setMarginStart((int) fruitTopx);
        }
        // The cast truncates toward zero, so 107.3 becomes 107.
        params.topMargin = (int) fruitLefty;
        return params;
    }

    /**
     * The message carries the icon view itself; the handler checks its type before flying it.
     */
    private void sendFlyMessage(ImageView imageView, int delayTime) {
        Message msg = handler.obtainMessage();
        msg.what = MSG_FLY;
        msg.obj = imageView;
        handler.sendMessageDelayed(msg, delayTime);
    }

    private void startBounce() {
        Random random = new Random();
        // Yields 0 or 1 with equal chance, and 1 selects the upward animation. The +2 and %2 leave
        // the value unchanged.
        int index = (random.nextInt(2) + 2) % 2;
        initBounceAnimations();
        binding.fruitLayout.startAnimation(index == 1 ? bounceUpAnimation : bounceDownAnimation);
    }

    /**
     * Stops the bounce before fading. The fruit is set GONE when the fade animation returned by
     * ViewAnimationHelper ends.
     */
    private void hideFruit() {
        stopBounce();
        Animation fadeAnim = ViewAnimationHelper.fadeAnimation(binding.fruitLayout, true, 1, 0);
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.fruitLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Requires bind to have inflated the binding.
     */
    public void stopBounce() {
        binding.fruitLayout.clearAnimation();
    }

    /**
     * Does nothing when there is no activity, no task or no award, and binding stays null in those
     * cases. Status 0 gets the undone background and half-transparent awards, status 1 gets the
     * done background, and any other value keeps the layout's default.
     */
    public void bind(NewStudyPlanHistoryBean.StudyPlanTaskBean taskBean, RelativeLayout container, int index) {
        if (activity == null || taskBean == null || CollectionUtils.isEmpty(taskBean.awardList)) {
            return;
        }
        this.container = container;
        AppLog.info("index=" + index + ", bean=" + JsonHelper.toJsonString(taskBean));
        binding = StudyPlanFruitBinding.inflate(LayoutInflater.from(activity), container, false);

        if (taskBean.taskStatus == 0) {
            binding.circle.setBackgroundResource(R.drawable.bg_study_plan_fruit_undone);
            // 状态为0时，奖励图标和文字半透明
            binding.award1Text.setAlpha(0.5f);
            binding.award2Text.setAlpha(0.5f);
            binding.award1Icon.setAlpha(0.5f);
            binding.award2Icon.setAlpha(0.5f);
        } else if (taskBean.taskStatus == 1) {
            binding.circle.setBackgroundResource(R.drawable.bg_study_plan_fruit);
        }
        // The task is stored on the clickable layout so that onClick can read it back.
        binding.fruitLayout.setTag(taskBean);
        binding.fruitLayout.setOnClickListener(this);
        binding.taskName.setText(ResourceUtil.getLocalizedString(taskBean.taskShortNameKey));

        // 第二个奖励默认隐藏，有第二个奖励时再显示
        binding.award2Container.setVisibility(View.GONE);
        for (int i = 0; i < taskBean.awardList.size(); i++) {
            NewStudyPlanHistoryBean.AwardItemBean awardItemBean = taskBean.awardList.get(i);
            if (awardItemBean == null) {
                continue;
            }
            if (i == 0) {
                ImageLoader2.loadImage(activity, awardItemBean.studyPlanRewardImg, binding.award1Icon);
                binding.award1Text.setText("+" + awardItemBean.rewardNum);
                // 标记为 1 时，把奖励数量存到图标的 tag 上
                if (TextUtils.equals(awardItemBean.countFlag, "1")) {
                    // This tag later becomes the value passed to onTaskRemoved once the icon's
                    // flight ends.
                    binding.award1Icon.setTag(awardItemBean.rewardNum);
                }
            } else {
                binding.award2Container.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(activity, awardItemBean.studyPlanRewardImg, binding.award2Icon);
                binding.award2Text.setText("+" + awardItemBean.rewardNum);
                // 标记为 1 时，把奖励数量存到图标的 tag 上
                if (TextUtils.equals(awardItemBean.countFlag, "1")) {
                    binding.award2Icon.setTag(awardItemBean.rewardNum);
                }
            }
        }
        // With null params the root is not added to the container, but the bounce still starts on
        // the detached view.
        RelativeLayout.LayoutParams fruitLayoutParams = createFruitLayoutParams(index);
        if (fruitLayoutParams != null) {
            ViewUtils.moveViewToGroup(binding.getRoot(), container, fruitLayoutParams);
        }
        startBounce();
    }

    // 收获水果，隐藏两个奖励icon，并让奖励图片飞向目标位置
    public void collectFruit(StudyPlanFruitView fruitItemView) {
        hideFruit();
        fruitItemView.binding.fruitLayout.setOnClickListener(null);
        // 隐藏奖励物品
        fruitItemView.binding.award1Icon.setVisibility(View.GONE);
        fruitItemView.binding.award2Icon.setVisibility(View.GONE);
        // 将图片飞向目标位置
        sendFlyMessage(fruitItemView.binding.award1Icon, 0);
        // The second icon leaves 300 ms later, so it overlaps the first icon's 500 ms flight.
        sendFlyMessage(fruitItemView.binding.award2Icon, 300);
    }

    /**
     * Detaches the inflated root from its parent; requires bind to have run.
     */
    public void removeFruit() {
        ViewUtils.removeFromParent(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the fruit layout is handled. Each path must reach onClickEventExit once, which is
        // why the early returns call it themselves.
        if (v.getId() == R.id.rl_fruit) {
            if (binding == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Object obj = v.getTag();
            if (obj instanceof NewStudyPlanHistoryBean.StudyPlanTaskBean) {
                final NewStudyPlanHistoryBean.StudyPlanTaskBean bean = (NewStudyPlanHistoryBean.StudyPlanTaskBean) obj;
                selectedTask = bean;

                // Reported as status 0 for the weekly plan and 1 for the monthly plan.
                final String status = isWeek ? "0" : "1"; // 0: 本周任务 , 1: 本月任务
                // 数据统计
                Pair[] pairs = new Pair[]{
                        new Pair<>("status", status),
                        new Pair<>("planStatus", planStatus)
                };
                DataCollect.onClickEvent(activity, "CK_NEWSTUDYPLAN_BUBBLEAWARD", pairs);

                // An unfinished task only shows a toast naming this week or this month, and no
                // request is made.
                if (bean.taskStatus == 0) {
                    PromptManager.showToast(ResourceUtil.formatString("study_plan_detail_learning_toast_uncomplete",
                            ResourceUtil.getLocalizedString(isWeek ? "study_plan_detail_learning_this_week" : "study_plan_detail_learning_this_month")));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Clearing the listener blocks repeat claims while the request is pending; onError
                // restores it.
                v.setOnClickListener(null);
                new StudyPlanRepository().receiveAward(bean, new DataCallBack<String>() {
                    @Override
                    public void onSuc(String msg) {
                        hideFruit();
                        v.setOnClickListener(null);
                        // 隐藏奖励物品
                        binding.award1Icon.setVisibility(View.GONE);
                        binding.award2Icon.setVisibility(View.GONE);
                        // 将图片飞向目标位置
                        sendFlyMessage(binding.award1Icon, 0);
                        sendFlyMessage(binding.award2Icon, 300);
                        // 通知回调
                        callback.onTaskItemClick(-1, bean);
                    }

                    @Override
                    public void onError(String msg) {
                        v.setOnClickListener(StudyPlanFruitView.this);
                        PromptManager.showToast(msg);
                    }
                });
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Clears any running animation and picks a new random bounce direction. It is skipped if bind
     * never inflated the binding.
     */
    public void resume() {
        if (binding != null) {
            binding.fruitLayout.clearAnimation();
            startBounce();
        }
    }
}
