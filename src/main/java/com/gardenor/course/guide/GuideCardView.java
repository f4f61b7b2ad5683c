/*
 * The step card of a first-use guide. It inflates its layout, binds its child views and listens
 * for taps on the skip label. setStep drives everything else: it picks the mascot image, the
 * margin, which of the subtitle and the progress view is shown, and the progress value, then fills
 * in the step's text. Skipping posts an event, turns the guide off and sends a confirmation
 * request, in that order.
 */
package com.gardenor.course.guide;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.R2;

/**
 * @desc: 新手引导的卡片布局
 */
@NBSInstrumented
public class GuideCardView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.iv_monkey)
    ImageView ivMonkey;
    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R2.id.order_progress_view)
    OrderProgressView orderProgressView;
    // 当前的步骤
    private int currentStep = 1;

    public GuideCardView(Context context) {
        this(context, null);
    }

    public GuideCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * dp转px方法
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initView() {
        inflate(getContext(), R.layout.v_guide_card, this);
        ButterKnife.bind(this);
        setBackground(getResources().getDrawable(R.drawable.bg_guide_card));
        // Only the skip label gets this view as its click listener, so onClick handles nothing
        // else.
        tvSkip.setOnClickListener(this);
    }

    /**
     * 根据状态来更新对应的文案
     *
     * @param step 当前的步骤
     */
    private void setText(int step) {
        // Steps 1, 2, 4 and 5 have their own titles. Step 3 and any other value leave the title as
        // it was, and only step 1 writes the subtitle.
        if (step == 1) {
            // A null role becomes an empty string, so the greeting still reads "Hello  " followed
            // by the localized suffix.
            String userName = GlobalParams.userRole == null ? "" : GlobalParams.userRole;
            tvTitle.setText("Hello  " + userName + ResourceUtil.getLocalizedString("course_card_baby"));
            // The success wording is wrapped in a font tag and parsed by Html.fromHtml, so only
            // that part is drawn in the orange colour.
            String text = ResourceUtil.getLocalizedString("course_card_tips") + "<font color = \'#F79421\'>" + ResourceUtil.getLocalizedString("course_card_sucess_tips") + "</font>";
            tvSubTitle.setText(Html.fromHtml(text));
        } else if (step == 2) {
            tvTitle.setText(ResourceUtil.getLocalizedString("course_select_time_tips"));
        } else if (step == 4) {
            tvTitle.setText(ResourceUtil.getLocalizedString("course_select_teacher_tips"));
        } else if (step == 5) {
            tvTitle.setText(ResourceUtil.getLocalizedString("course_select_last_tips"));
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The skip event is posted before the guide is turned off and the confirmation request is
        // sent.
        if (v.getId() == R.id.tv_skip) {// 跳过的话，直接设置为false
            org.greenrobot.eventbus.EventBus.getDefault().post(new GuideState.GuideSkipEvent());
            GuideManager.getInstance().setGuideEnabled(false);
            GuideRequests.confirmGuide();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置步骤 1是第一步 2是第二步 其他的就是后续步骤
     *
     * @param step 当前的步骤
     */
    public void setStep(int step) {
        currentStep = step;
        // The cast needs ivMonkey's parent to be a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivMonkey.getLayoutParams();
        if (currentStep == 1) {// 第一步
            ivMonkey.setImageResource(R.drawable.icon_monkey);
            tvSubTitle.setVisibility(VISIBLE);
            orderProgressView.setVisibility(GONE);
            // Step 1 alone keeps a 10dp end margin beside the mascot and shows the subtitle
            // instead of the progress view.
            layoutParams.setMarginEnd(ScreenUtils.dipToPx(10));
        } else {
            layoutParams.setMarginEnd(ScreenUtils.dipToPx(0));
            // Step 2 has its own mascot image; every other step except 1, including zero or
            // negative values, uses the second image.
            if (step == 2) {
                ivMonkey.setImageResource(R.drawable.icon_monkey_one);
            } else {
                ivMonkey.setImageResource(R.drawable.icon_monkey_two);
            }
            tvSubTitle.setVisibility(GONE);
            orderProgressView.setVisibility(VISIBLE);
            // The step number is passed to the progress view as it stands.
            orderProgressView.setProgress(step);
        }
        // The changed params are set back on the view so the new margin takes effect in the next
        // layout.
        ivMonkey.setLayoutParams(layoutParams);
        setText(step);
    }
}
