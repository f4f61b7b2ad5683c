/*
 * Overlays a half-transparent layer on the activity window and walks the user through four tagged
 * views one at a time. Each view gets a dashed frame, for some steps a hand icon, and a bubble tip
 * with skip and next buttons. show() finds the targets by tag in the decor view, attaches the
 * overlay and posts the first step. Each step runs scrollToStep, which scrolls the
 * NestedScrollView and then calls showStep to compute a screen rectangle and lay out the frame,
 * hand, tips and monkey around it. The current target's tag string chooses the geometry and also
 * supplies the tip text. Next advances currentStep until the last step, after which dismiss()
 * fades the overlay out, stores a preference flag and notifies the callback.
 */
package com.gardenor.course.schedule.guideview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;

import com.gardenor.course.R2;
import java.util.Locale;

/**
 * 付费课程的新手引导
 * <ol>
 * <li> 用一个半透明的View遮住底层的View，并且在需要显示的View周围打框
 * <li> 以及引导文字和跳过、下一步两个按钮
 * <li> 引导结束时会保存一个本地的标识
 * </ol>
 * 每一步需要显示的View通过控件的tag来查找
 */
@NBSInstrumented
public class PayCourseUserGuide extends FrameLayout implements View.OnClickListener {

    /** 引导的步骤数 */
    private static final int STEP_COUNT = 4;

    /**
     * Preference key that dismiss() sets to true whether the guide is finished or skipped.
     */
    private static final String GUIDE_KEY = "guide_30";

    /** 引导页的TextView */
    @BindView(R2.id.tv_tipsview)
    TextView mTvTips;

    /** 引导过程中的跳过按钮 */
    @BindView(R2.id.tv_guide_skip)
    TextView mTvSkip;

    /** 引导过程中的下一步引导 */
    @BindView(R2.id.tv_guide_go_next)
    TextView mTvGoNext;

    /** 引导页的气泡旁边的猴子 */
    @BindView(R2.id.iv_monkey)
    ImageView mMonkeyView;

    /** 引导页的气泡 */
    @BindView(R2.id.guide_bubbleview)
    BubbleLayout mBubbleLayout;

    /** 需要显示的所有View */
    private View[] stepViews;

    /** 突出显示目标View的边框 */
    private View highlightView;

    /** 指示手指手势的icon */
    private ImageView handView;

    /** 当前所在页的索引 */
    private int currentStep = 0;

    /** 需要显示的Activity */
    private Activity activity;

    /** 引导页关闭时的回调 */
    private SkipCallback skipCallback;

    /** 引导页的文本布局 */
    private View tipsView;

    /** 当前页面的ScrollView */
    private NestedScrollView scrollView;

    /** 是否使用新版课程页的引导步骤 */
    private boolean isTest = false;
    /**
     * Chains to the attribute-set constructor first, so the overlay is built before the flag is
     * stored; show() reads the flag later to pick which step list to use.
     */
    public PayCourseUserGuide(@NonNull Context context, boolean isTest){
        this(context, null);
        this.isTest = isTest;
    }

    /** 课前预习所在的View，用于计算滚动距离 */
    private View beforeClassView;

    /** Activity的窗口View */
    private ViewGroup decorView;

    public PayCourseUserGuide(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayCourseUserGuide(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 半透明的黑色背景
        setBackgroundColor(Color.argb(128, 0, 0, 0));

        // Frame drawn around each target: a 3dp white stroke dashed as 3dp dash and 5dp gap, with
        // 12dp rounded corners; layoutHighlight attaches it on the first step.
        highlightView = new View(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(ScreenUtils.dipToPx(3), Color.WHITE, ScreenUtils.dipToPx(3), ScreenUtils.dipToPx(5));
        drawable.setCornerRadius(ScreenUtils.dipToPx(12));
        highlightView.setBackground(drawable);

        // Only created here; layoutHand attaches it just for the steps that show it.
        handView = new ImageView(context);
        handView.setImageResource(R.drawable.ic_guide_30_hand);
    }

    /**
     * 返回某一步需要引导的View的tag，没有tag时返回空字符串
     *
     * @param step: 当前的引导步骤
     */
    private String getStepTag(int step) {
        // Tags are cast to String, so a non-String tag throws ClassCastException; the empty string
        // matches none of the tag branches used by the layout methods.
        return stepViews[step].getTag() == null ? "" : (String) stepViews[step].getTag();
    }

    /**
     * 根据当前步骤的tag计算需要突出显示的矩形区域
     *
     * @param step: 当前的引导步骤，根据步骤来引导
     */
    private Rect getHighlightRect(View targetView, int step) {
        int[] outLocation = new int[2];
        // Screen coordinates are used directly as margins inside this overlay, which is added to
        // fill the decor view.
        targetView.getLocationOnScreen(outLocation);
        // rect为可以显示的区域相对于屏幕左上角的矩形
        String tag = getStepTag(step);
        Rect rect = new Rect();
        // The before-class box spans the window width less 16dp on each side and starts 12dp below
        // the target's top.
        if (tag.equals(getResources().getString(R.string.new_user_guide_before_class))) {
            rect.left = ScreenUtils.dipToPx(16);
            rect.right = decorView.getWidth() - ScreenUtils.dipToPx(16);
            rect.top = outLocation[1] + ScreenUtils.dipToPx(12);
            rect.bottom = outLocation[1] + targetView.getHeight();
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_after_class_old))) {
            rect.left = ScreenUtils.dipToPx(16);
            rect.right = decorView.getWidth() - ScreenUtils.dipToPx(16);
            rect.top = outLocation[1];
            rect.bottom = rect.top + targetView.getHeight();
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_schedule_table))) {
            // The schedule and history entries get a fixed 96dp-wide box pinned 16dp from the
            // right edge and padded 8dp above and below the target.
            rect.right = decorView.getWidth() - ScreenUtils.dipToPx(16);
            rect.left = rect.right - ScreenUtils.dipToPx(96);
            rect.top = outLocation[1] - ScreenUtils.dipToPx(8);
            rect.bottom = outLocation[1] + targetView.getHeight() + ScreenUtils.dipToPx(8);
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_course_history))) {
            rect.right = decorView.getWidth() - ScreenUtils.dipToPx(16);
            rect.left = rect.right - ScreenUtils.dipToPx(96);
            rect.top = outLocation[1] - ScreenUtils.dipToPx(8);
            rect.bottom = outLocation[1] + targetView.getHeight() + ScreenUtils.dipToPx(8);
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_picture_book_library))) {
            // The box is 54dp wide and centred on the target: a target at x=100 with width 200 has
            // its centre at 200, so the box runs from 200-27dp to 200+27dp.
            rect.left = outLocation[0] + targetView.getWidth() / 2 - ScreenUtils.dipToPx(27);
            rect.right = rect.left + ScreenUtils.dipToPx(54);
            rect.top = outLocation[1];
            rect.bottom = rect.top + targetView.getHeight();
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_after_class_new))) {
            rect.left = ScreenUtils.dipToPx(16);
            rect.right = decorView.getWidth() - ScreenUtils.dipToPx(16);
            rect.top = outLocation[1] + ScreenUtils.dipToPx(10);
            rect.bottom = outLocation[1] + targetView.getHeight();
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_learn_task))) {
            rect.left = ScreenUtils.dipToPx(16);
            rect.right = decorView.getWidth() - ScreenUtils.dipToPx(16);
            rect.top = outLocation[1] + ScreenUtils.dipToPx(10);
            rect.bottom = outLocation[1] + targetView.getHeight();
        }

        // A tag that matches no branch returns an empty Rect at 0,0.
        return rect;
    }

    /**
     * 进入到某一个步骤
     *
     * @param step: 需要显示到的步骤
     */
    private void showStep(int step) {
        // Indices outside 0..STEP_COUNT-1 are ignored.
        if (step < 0 || step >= STEP_COUNT) {
            return;
        }
        currentStep = step;

        View targetView = stepViews[step];
        // A target that was not found in the window is skipped, and the following step is posted
        // instead.
        if (targetView == null) {
            currentStep++;
            postShowStep(currentStep);
            return;
        }

        Rect rect = getHighlightRect(targetView, step);
        // Order matters: layoutTips reads the hand's topMargin set by layoutHand, and layoutMonkey
        // needs the monkey and bubble views that layoutTips binds when it first inflates the tips
        // layout.
        layoutHighlight(rect);
        layoutHand(rect);
        layoutTips(rect);
        layoutMonkey();

        String tag = targetView.getTag() == null ? "" : (String) targetView.getTag();
        // The tag doubles as the tip text, with every "prefix" substring removed.
        mTvTips.setText(tag.replace("prefix", ""));

        String string = ResourceUtil.getLocalizedString("experience_subscribe_course_next_btn");
        if (step == STEP_COUNT - 1) {
            string = ResourceUtil.getLocalizedString("course_detail_completed");
        }
        // At step index 1 the button reads "<next label> 2/4"; the last step uses the completion
        // label instead.
        mTvGoNext.setText(String.format(Locale.getDefault(), "%s %d/%d", string, step + 1, STEP_COUNT));
    }

    private void postShowStep(final int step) {
        // Posting to the scroll view's queue lets pending layout finish before the scroll offset
        // and target positions are read.
        scrollView.post(() -> scrollToStep(step));
    }

    private void initTipsView() {
        tipsView = LayoutInflater.from(activity).inflate(R.layout.layout_guide30_tips, this, false);
        // Binds the annotated fields from the inflated tips layout, so those fields stay null
        // until this runs.
        ButterKnife.bind(this, tipsView);
        mTvSkip.setOnClickListener(this);
        mTvGoNext.setOnClickListener(this);
    }

    public static boolean isGuideEnabled() {
        // Constant true; show() returns early whenever this is true.
        return true;
    }

    private void showStepNow(int step) {
        showStep(step);
    }

    /**
     * 设置滚动到某一个步骤
     *
     * @param step: 需要跳转到的步骤索引
     */
    private void scrollToStep(int step) {
        // Without the first target there is no scroll reference, so the overlay is detached.
        if(stepViews[0] == null){
            removeFromParent();
            return;
        }
        // Scroll target for the before-class step is beforeClassView's top plus the first target's
        // top, for example 400 + 120 = 520 px.
        int direction = beforeClassView.getTop() + stepViews[0].getTop();
        String tag = getStepTag(step);
        if (!tag.equals(getResources().getString(R.string.new_user_guide_before_class))) {
            if (tag.equals(getResources().getString(R.string.new_user_guide_after_class_new))) {
                // For the new after-class step this becomes 520 px plus 100dp.
                direction += ScreenUtils.dipToPx(100);
            } else if (tag.equals(getResources().getString(R.string.new_user_guide_schedule_table))) {
                direction = beforeClassView.getTop();
            } else {
                // -1 makes scrollToDistance leave the scroll position unchanged.
                direction = -1;
            }
        }
        scrollToDistance(direction);
        if (step == 0) {
            // 第一步延迟300毫秒再显示引导，等待滚动结束
            postDelayed(() -> showStepNow(step), 300L);
        } else {
            showStep(step);
        }
    }

    /**
     * 给底下的需要显示到用户面前的View画一个圈圈
     *
     * @param rect: 需要突出显示的view
     */
    private void layoutHighlight(Rect rect) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.width = rect.width();
        params.height = rect.height();
        params.topMargin = rect.top;
        params.setMarginStart(rect.left);

        // The first call attaches the frame; later calls only replace its layout params.
        if (highlightView.getParent() == null) {
            addView(highlightView, params);
        } else {
            highlightView.setLayoutParams(params);
        }
    }

    /**
     * 放置指示手势的icon，只在课前预习和旧版课后复习步骤显示
     *
     * @param rect: 需要突出显示的view
     */
    private void layoutHand(Rect rect) {

        LayoutParams lp = (LayoutParams) handView.getLayoutParams();
        if (lp == null) {
            // Gravity centres the hand horizontally, so only the top margin is computed.
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        }
        ViewParent parent = handView.getParent();
        String tag = getStepTag(currentStep);
        if (tag.equals(getResources().getString(R.string.new_user_guide_before_class)) ||
                tag.equals(getResources().getString(R.string.new_user_guide_after_class_old))){
            // The hand sits 15dp below the highlighted box.
            lp.topMargin = rect.bottom + ScreenUtils.dipToPx(15);
            if (parent == null) {
                addView(handView, lp);
            }
        } else {
            // Other steps detach the hand so it does not remain from an earlier step.
            if (parent != null) {
                removeView(handView);
            }
        }

    }

    /**
     * Chooses between two arrangements. For the schedule, learn-task, new after-class and history
     * steps, the monkey takes the left-side image at start margin 0 and the bubble gets a 33dp
     * start margin. Otherwise the monkey takes the right-side image 242dp from the start and the
     * bubble gets a 33dp end margin.
     */
    private void layoutMonkey() {
        // These params are changed in place and take effect on the next layout pass.
        LayoutParams monkeyLayoutParams = (LayoutParams) mMonkeyView.getLayoutParams();
        LayoutParams bubbleLayoutParams = (LayoutParams) mBubbleLayout.getLayoutParams();
        String tag = getStepTag(currentStep);
        if (tag.equals(getResources().getString(R.string.new_user_guide_schedule_table)) ||
                tag.equals(getResources().getString(R.string.new_user_guide_learn_task)) ||
                tag.equals(getResources().getString(R.string.new_user_guide_after_class_new)) ||
                tag.equals(getResources().getString(R.string.new_user_guide_course_history))) {
            monkeyLayoutParams.setMarginStart(0);
            mMonkeyView.setImageResource(R.drawable.ic_monkey_leftside);
            bubbleLayoutParams.setMarginStart(ScreenUtils.dipToPx(33));
            bubbleLayoutParams.setMarginEnd(0);
        } else {
            monkeyLayoutParams.setMarginStart(ScreenUtils.dipToPx(242));
            mMonkeyView.setImageResource(R.drawable.ic_monkey_rightside);
            bubbleLayoutParams.setMarginStart(0);
            bubbleLayoutParams.setMarginEnd(ScreenUtils.dipToPx(33));
        }
    }

    /**
     * 适配logo和提示文字区域的显示
     */
    private void layoutTips(Rect rect) {
        if (tipsView == null) {
            initTipsView();
        }
        LayoutParams tipsParams = (LayoutParams) tipsView.getLayoutParams();
        // Removed here and re-added at the end, so addView applies the new margins.
        removeView(tipsView);

        // On the last step the skip button is hidden and the button row is fixed to the next
        // button's current width.
        if (currentStep == STEP_COUNT - 1) {
            mTvSkip.setVisibility(GONE);
            mTvTips.setGravity(Gravity.CENTER);
            ((LinearLayout) mTvGoNext.getParent()).getLayoutParams().width = mTvGoNext.getWidth();
        }

        // 250dp is the bubble width assumed for centring: with a 1080 px window at density 3 (750
        // px), the start margin is (1080-750)/2 = 165.
        int targetWidth = ScreenUtils.dipToPx(250);
        int decorViewWidth = decorView.getWidth();
        String tag = getStepTag(currentStep);
        if (tag.equals(getResources().getString(R.string.new_user_guide_before_class))) {
            // 课前预习，提示居中显示在手势下方
            mBubbleLayout.setDirection(2);
            // Relies on layoutHand having already set the hand's margin for this step.
            tipsParams.topMargin = ((LayoutParams) handView.getLayoutParams()).topMargin + ScreenUtils.dipToPx(50);
            tipsParams.setMarginStart((decorViewWidth - targetWidth) / 2);
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_after_class_old))) {
            // 课后复习往上偏移
            mBubbleLayout.setDirection(4);
            // Uses the tips view's height from its last measure pass to place it 10dp above the
            // box.
            tipsParams.topMargin = rect.top - ScreenUtils.dipToPx(10) - tipsView.getMeasuredHeight();
            tipsParams.setMarginStart((decorViewWidth - targetWidth) / 2);
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_schedule_table)) ||
                tag.equals(getResources().getString(R.string.new_user_guide_course_history))) {
            // 提示显示在高亮区域下方
            int offsetWheel = ScreenUtils.dipToPx(80);
            mBubbleLayout.setDirection(2);
            mBubbleLayout.setTriangleOffset(offsetWheel);
            tipsParams.topMargin = rect.bottom;
            // Start margin = box centre - 80dp - 125dp - 31dp, with the triangle offset set to the
            // same 80dp.
            tipsParams.setMarginStart(rect.left + rect.width() / 2 - offsetWheel - targetWidth / 2 - ScreenUtils.dipToPx(31));
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_learn_task))) {
            int offsetWheel = ScreenUtils.dipToPx(-90);
            tipsParams.topMargin = rect.top - tipsView.getMeasuredHeight();
            // offsetWheel is negative, so the start margin = box centre - 45dp - 125dp.
            tipsParams.setMarginStart(rect.left + rect.width() / 2 + offsetWheel / 2 - targetWidth / 2);
            mBubbleLayout.setDirection(4);
            mBubbleLayout.setTriangleOffset(offsetWheel);
        } else if (tag.equals(getResources().getString(R.string.new_user_guide_after_class_new))) {
            int offsetWheel = ScreenUtils.dipToPx(-90);
            // Same placement as the learn-task step, moved 25dp lower.
            tipsParams.topMargin = rect.top - tipsView.getMeasuredHeight() + ScreenUtils.dipToPx(25);
            tipsParams.setMarginStart(rect.left + rect.width() / 2 + offsetWheel / 2 - targetWidth / 2);
            mBubbleLayout.setDirection(4);
            mBubbleLayout.setTriangleOffset(offsetWheel);
        } else {
            // Fallback for any other tag, such as the picture-book library or an empty tag: bubble
            // above the box, with start margin = box centre - 50dp - 125dp.
            int offsetWheel = ScreenUtils.dipToPx(50);
            tipsParams.topMargin = rect.top - tipsView.getMeasuredHeight();
            tipsParams.setMarginStart(rect.left + rect.width() / 2 - offsetWheel - targetWidth / 2);
            mBubbleLayout.setDirection(4);
            mBubbleLayout.setTriangleOffset(offsetWheel);
        }
        addView(tipsView, tipsParams);
    }

    private void scrollToDistance(int disPosition) {
        int currentDistance = scrollView.getScrollY();
        // Only positive targets that differ from the current offset cause a scroll; 0 and -1 leave
        // it as it is.
        if (disPosition > 0 && currentDistance != disPosition) {
            scrollView.scrollTo(0, disPosition);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches the overlay, so the views underneath cannot be tapped
        // during the guide.
        return true;
    }

    public void dismiss() {
        ViewGroup viewGroup = ((ViewGroup) getParent());
        // If the overlay is not attached, this returns without animating or saving the flag.
        if (viewGroup == null) {
            return;
        }
        animate().alpha(0.0f).setDuration(200L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the overlay from the parent captured before the fade started.
                viewGroup.removeView(PayCourseUserGuide.this);
                if (skipCallback != null) {
                    skipCallback.onDismiss();
                }
            }
        }).start();

        // The flag is written immediately, before the 200ms fade finishes.
        SpUtil.saveBoolean(GUIDE_KEY, true);
    }

    public void show(Activity activity, NestedScrollView scrollView, View beforeClassView) {
        // Returns without showing when activity is null or isGuideEnabled() reports true.
        if (activity == null || isGuideEnabled()) {
            return;
        }

        ViewGroup parent = (ViewGroup) getParent();
        // Detaching first lets show() run again without adding the overlay twice.
        if (parent != null) {
            parent.removeView(this);
        }

        this.activity = activity;
        this.scrollView = scrollView;
        this.beforeClassView = beforeClassView;
        currentStep = 0;

        decorView = (ViewGroup) activity.getWindow().getDecorView();

        // Both lists hold STEP_COUNT entries; a tag not found in the window leaves a null entry,
        // which showStep skips.
        if (isTest) {
            stepViews = new View[]{
                    decorView.findViewWithTag(getResources().getString(R.string.new_user_guide_before_class)),
                    decorView.findViewWithTag(getResources().getString(R.string.new_user_guide_schedule_table)),
                    decorView.findViewWithTag(getResources().getString(R.string.new_user_guide_after_class_new)),
                    decorView.findViewWithTag(getResources().getString(R.string.new_user_guide_learn_task))
            };
        } else {
            stepViews = new View[]{
                    decorView.findViewWithTag(getResources().getString(R.string.new_user_guide_before_class)),
                    decorView.findViewWithTag(getResources().getString(R.string.new_user_guide_after_class_old)),
                    decorView.findViewWithTag(getResources().getString(R.string.new_user_guide_schedule_table)),
                    decorView.findViewWithTag(getResources().getString(R.string.new_user_guide_course_history))
            };
        }

        // Covers the whole window, so the dimmed background and touch blocking apply everywhere.
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        postShowStep(currentStep);
    }

    public void removeFromParent() {
        ViewGroup viewGroup = ((ViewGroup) getParent());
        if (viewGroup != null) {
            viewGroup.removeView(this);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.tv_guide_skip) {
            dismiss();
        } else if (id == R.id.tv_guide_go_next) {
            // Next advances through the steps; on the last step it closes the guide just as skip
            // does.
            if (currentStep < STEP_COUNT - 1) {
                currentStep++;
                postShowStep(currentStep);
            } else {
                dismiss();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setSkipCallback(SkipCallback skipCallback) {
        this.skipCallback = skipCallback;
    }

    /**
     * Called once the fade-out has finished and the overlay has been removed.
     */
    public interface SkipCallback {
        void onDismiss();
    }
}
