/*
 * A tip card that folds between a tall, open form and a short title bar when its arrow is tapped.
 * Its state is not kept in a field: getCurStatus reads it from the live heights of the content
 * text and the title row. A tap calls collapseCard or expandCard, then switchCard, which measures
 * and caches the content height, then animateExpand. Over 400 ms, animateExpand interpolates the
 * title height, title text size, arrow rotation, tip icon size, background alpha and content
 * height together. When the animation ends, the arrow image is chosen again from the measured
 * state.
 */
package com.gardenor.course.guide;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.R2;

/**
 * @desc: 可展开收起的提示卡片
 */
@NBSInstrumented
public class CompatibilityTipCardView extends RelativeLayout implements View.OnClickListener {

    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_second_content)
    TextView tvSecondContent;
    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R2.id.iv_tip)
    ImageView ivTip;

    // 状态
    private final int statusExpanded = 1;
    /**
     * The status codes are compile-time constants so they can serve as switch labels in
     * applyStatus, updateArrowIcon and onClick.
     */
    private final int statusCollapsed = 2;
    private final int statusPartial = 3;
    private int curStatus = 2;
    // 标题的高度 收起的时候高度 展开的时候的高度
    private int compresTitleHeight;
    /**
     * Both heights are in pixels, set in initView from 30dp and 60dp; rlTitle is animated between
     * them.
     */
    private int expandedTitleHeight;
    // 缓存起来展开的时候内容部分的高度
    private int contentHeight;
    // 提示图标收起和展开时的大小
    private int tipTopOffset;
    /**
     * tipTopOffset (15dp) is the tip icon's width and height when folded and tipSpacing (20dp) its
     * size when open; the icon is kept square between the two.
     */
    private int tipSpacing;

    public CompatibilityTipCardView(Context context) {
        this(context, null);
    }

    public CompatibilityTipCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatibilityTipCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 获取当前的状态
     */
    private int getCurStatus() {
        // 内容的高度大于0才是可见状态
        int mContentHeight = tvContent.getHeight();
        // A content height of zero or less, for example before the first layout, counts as
        // collapsed.
        if (mContentHeight <= 0) {
            return statusCollapsed;
        }
        // The title must reach the full 60dp height to count as expanded. Any shorter height with
        // visible content, such as partway through an animation, is reported as partial, and
        // clicks ignore that state.
        int mTitleHeight = rlTitle.getHeight();
        // 展开
        if (mTitleHeight >= expandedTitleHeight) {
            return statusExpanded;
        } else {
            // 初始化是展开的，第一点击的时候，从展开状态到收起 收起状态有中间过程 所以处理为收起状态
            return statusPartial;
        }
    }

    /**
     * @param distance 下拉的距离
     */
    private void animateExpand(final boolean expand, final int distance) {
        // A zero distance means the content was never measured; in that case nothing animates and
        // no view changes.
        if (distance <= 0) {
            return;
        }
        // rlWhole is made visible at the start because an earlier collapse hides it on its final
        // frame.
        rlWhole.setVisibility(VISIBLE);
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(400);
        final float minTitleSize = ScreenUtils.spToPx(getContext(), 14);
        final float maxTitleSize = ScreenUtils.spToPx(getContext(), 18);
        // The arrow's starting rotation is captured once, so each run turns it a further 180
        // degrees from wherever it stood.
        final float curAngle = ivArrow.getRotation();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curHeight;
                float curAlpha;
                float titleSize;
                float drawScale = animation.getAnimatedFraction();
                float rotate;
                // 提示图标大小的变化量
                int moveDistance;
                // angleDelta is the text-size range in pixels, 18sp minus 14sp, and distanceDelta
                // is the tip icon growth, 20dp minus 15dp.
                float angleDelta = maxTitleSize - minTitleSize;
                int distanceDelta = tipSpacing - tipTopOffset;
                if (expand) {
                    // With the two title heights in px as 30 and 60 (density 1), fraction 0.5
                    // gives (60-30)*0.5+30 = 45; the text size reaches 14sp plus 2sp, that is
                    // 16sp, at the same point.
                    curHeight = (int) ((expandedTitleHeight - compresTitleHeight) * drawScale) + compresTitleHeight;
                    curAlpha = 255.0f * drawScale;
                    titleSize = angleDelta * drawScale;
                    // Opening turns the arrow back by 180 degrees and closing turns it forward, so
                    // repeated opens and closes keep the rotation swinging within one half turn.
                    rotate = curAngle - 180.0f * drawScale;
                    moveDistance = (int) (distanceDelta * drawScale);
                } else {
                    curHeight = (int) ((expandedTitleHeight - compresTitleHeight) * (1.0f - drawScale)) + compresTitleHeight;
                    // 全透明跟全不透明的一个转换
                    curAlpha = 255.0f * (1.0f - drawScale);
                    titleSize = angleDelta * (1.0f - drawScale);
                    rotate = curAngle + 180.0f * drawScale;
                    moveDistance = (int) (distanceDelta * (1.0f - drawScale));
                    // Alpha is exactly zero only when the fraction is 1, so the whole card is
                    // hidden on the closing animation's final frame.
                    if (curAlpha == 0) {// 已经隐藏了
                        LevelLogger.logFileOnly("wyl", "将View设置为不可见：" + curAlpha);
                        rlWhole.setVisibility(GONE);
                    }
                    // 收起时内容高度和背景透明度按反向进度变化
                    drawScale = 1.0f - drawScale;
                }
                LevelLogger.logFileOnly("wyl", "是否打开：" + expand + " 标题的高度：" + curHeight);
                setViewHeight(curHeight, rlTitle);
                // The content height scales from 0 to the measured distance; with a 200 px
                // distance at fraction 0.25 it is 50 px.
                setViewHeight((int) (distance * drawScale), llContent);
                // This needs rlWhole to have a background drawable in the layout, because the
                // alpha is set on it directly.
                rlWhole.getBackground().setAlpha((int) curAlpha);
                ivBg.setAlpha(drawScale);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTitleSize + titleSize);
                ivArrow.setRotation(rotate);
                setViewHeight(moveDistance + tipTopOffset, ivTip);
                setViewWidth(moveDistance + tipTopOffset, ivTip);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The arrow image is set from getCurStatus once the views have reached their final
                // size; a partial reading leaves the image unchanged.
                updateArrowIcon();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * 收起
     */
    private void collapseCard() {
        // Collapsing is skipped unless the card measures as fully expanded, so a second tap during
        // an animation cannot restart it.
        int curState = getCurStatus();
        if (curState == statusCollapsed || curState == statusPartial) {
            // 当前是收起的状态，点击的时候什么也不用做
            return;
        }
        switchCard(false);
    }

    /**
     * 初始化View的状态
     */
    private void initView() {
        inflate(getContext(), R.layout.view_compatibility_tip, this);
        // Binding must come before the ResourceUtil calls, which write into the bound text views
        // using the given string keys.
        ButterKnife.bind(this);
        ResourceUtil.setText(tvTitle, "course_xml_mode_priority_attend_class");
        ResourceUtil.setText(tvContent, "course_xml_network_reminder");
        ResourceUtil.setText(tvSecondContent, "course_xml_switching_mode");
        // 右上角的高度
        compresTitleHeight = ScreenUtils.dpToPx(getContext(), 30);
        expandedTitleHeight = ScreenUtils.dpToPx(getContext(), 60);
        tipTopOffset = ScreenUtils.dpToPx(getContext(), 15);
        tipSpacing = ScreenUtils.dpToPx(getContext(), 20);
        // The card starts with its content shown and the up arrow; heights come from the layout
        // until the first animation overrides them.
        applyStatus(statusExpanded);
    }

    /**
     * 设置 View 的状态
     */
    private void applyStatus(int status) {
        // Only the collapsed case forces the folded sizes and the 14sp title; the expanded case
        // just shows the content and sets the up arrow.
        switch (status) {
            case statusExpanded:
                llContent.setVisibility(VISIBLE);
                ivArrow.setImageResource(R.drawable.icon_tip_arrow_up);
                break;
            case statusCollapsed:
                setViewHeight(compresTitleHeight, rlTitle);
                ivBg.setAlpha(0.0f);
                llContent.setVisibility(GONE);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                ivArrow.setImageResource(R.drawable.icon_tip_arrow_down);
                break;
        }
        // For the partial status the arrow image comes from the measured state, not from the
        // status argument.
        if (status == statusPartial) {
            updateArrowIcon();
        }
        // The arrow listener is set on every call, whatever the status.
        ivArrow.setOnClickListener(this);
    }

    /**
     * 展开卡片
     */
    private void expandCard() {
        int curState = getCurStatus();
        if (curState == statusExpanded || curState == statusPartial) {
            return;
        }
        switchCard(true);
    }

    /**
     * 更新箭头icon
     */
    private void updateArrowIcon() {
        // 当前是收起状态则显示下箭头
        switch (getCurStatus()) {
            case statusExpanded:
                ivArrow.setImageResource(R.drawable.icon_tip_arrow_up);
                break;
            case statusCollapsed:
                ivArrow.setImageResource(R.drawable.icon_tip_arrow_down);
                break;
        }
    }

    /**
     * 设置View的高度
     */
    private void setViewHeight(int height, View view) {
        // Negative sizes, a null view and a view without layout params are all ignored rather than
        // raising an error.
        if (view == null || height < 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * 设置View的宽度
     */
    private void setViewWidth(int width, View view) {
        if (view == null || width < 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.width = width;
        view.setLayoutParams(lp);
    }

    /**
     * 开启动画
     */
    private void switchCard(final boolean isExpand) {
        // The content is made visible first so that it can be laid out and given a nonzero height
        // to measure.
        llContent.setVisibility(VISIBLE);
        // The content height is measured once and cached; later toggles reuse that value even if
        // the text changes size.
        if (contentHeight == 0) {
            int height = llContent.getHeight();
            // 第一次还没有渲染内容的高度计算不出来 需要添加一个观察者
            if (height == 0) {
                // Before the first layout the height reads zero, so measuring waits for a layout
                // pass that reports a positive height.
                llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int mHeight = llContent.getHeight();
                        if (mHeight > 0) {
                            // The listener removes itself on the first positive height, so the
                            // animation starts once and is not repeated on later layouts.
                            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            contentHeight = mHeight;
                            animateExpand(isExpand, mHeight);
                        }
                    }
                });
            } else {
                animateExpand(isExpand, height);
                contentHeight = height;
            }

        } else {
            animateExpand(isExpand, contentHeight);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.iv_arrow) {
            // Only the expanded and collapsed readings act; a partial reading, seen while an
            // animation runs, falls through with no effect.
            int curStatus = getCurStatus();
            LevelLogger.logFileOnly("wyl", "当前的状态：" + curStatus);
            switch (curStatus) {
                case statusExpanded:
                    collapseCard();
                    break;
                case statusCollapsed:
                    expandCard();
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
