/*
 * A guide overlay that shows a treasure box, opens it when its button is tapped, raises a reward
 * panel out of it, and then clears both away. The constructor inflates the layout, binds the child
 * views and scales the box in. A click on the open button runs openBox, whose animation ends by
 * calling showGolden, and schedules releaseBox two seconds later. A tap on the root view releases
 * early, but only after opening. releaseBox separates and fades both panels and announces the
 * start and end of that exit through EventBus; the releasing flag makes it run once.
 */
package com.gardenor.course.guide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.course.R;

import com.gardenor.course.R2;
import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class TreasureBoxView extends RelativeLayout implements View.OnClickListener {

    public static final int TYPE_GOLDEN = 1;
    public static final int TYPE_BOX = 2;

    // 待打开状体
    private static final int STATE_IDLE = 0;
    // 已打开
    private static final int STATE_OPENED = 1;

    @BindView(R2.id.iv_box_bg)
    ImageView ivBoxBg;
    @BindView(R2.id.iv_box)
    ImageView ivBox;
    @BindView(R2.id.fl_box)
    FrameLayout flBox;
    @BindView(R2.id.tv_good)
    TextView tvGood;
    @BindView(R2.id.iv_btn_open)
    ImageView ivBtnOpen;
    @BindView(R2.id.iv_golden_bg)
    ImageView ivGoldenBg;
    @BindView(R2.id.iv_golden)
    ImageView ivGolden;
    @BindView(R2.id.fl_golden)
    FrameLayout flGolden;
    @BindView(R2.id.tv_golden_text)
    TextView tvGoldenText;
    @BindView(R2.id.ll_golden)
    RelativeLayout llGolden;
    @BindView(R2.id.rl_box)
    RelativeLayout rlBox;

    /**
     * Set to STATE_OPENED when the open button is tapped and never reset; until then a tap on the
     * root view does nothing.
     */
    private int openState;
    /**
     * Set on the first releaseBox call and never cleared, so the exit animation and its two events
     * happen at most once per view, even when the delayed release and a root tap both fire.
     */
    private boolean releasing;

    public TreasureBoxView(Context context) {
        this(context, null);
    }

    public TreasureBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Hides the reward panel and grows the box container from nothing to full size on both axes
     * together over 600 ms, slowing toward the end.
     */
    private void playEntranceAnimation() {
        llGolden.setVisibility(GONE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rlBox, "scaleX", 0f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlBox, "scaleY", 0f, 1f);
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    private void initView() {
        // Inflation must come before binding, because the bound fields are looked up among the
        // inflated children; the text setters and listener below need those fields.
        View.inflate(getContext(), R.layout.view_treasure, this);
        ButterKnife.bind(this);
        ResUtils.setText(tvGoldenText, "course_xml_congratulation_get_bean");
        ResUtils.setText(findViewById(R.id.tv_good), "course_xml_sppoint_success");
        // This id on the root is how onClick tells a tap on the backdrop from a tap on the open
        // button.
        setId(R.id.id_box_root);
        playEntranceAnimation();
        ivBtnOpen.setOnClickListener(this);
        setOnClickListener(this);
    }

    /**
     * 打开宝箱
     */
    private void openBox() {
        llGolden.setVisibility(GONE);
        // Read before any view is hidden, so the drop starts from where the box image currently
        // sits in this view's coordinates.
        int boxY = rlBox.getTop() + ivBox.getTop();
        ivBoxBg.setVisibility(GONE);
        tvGood.setVisibility(GONE);
        ivBtnOpen.setVisibility(GONE);
        ivBox.setImageResource(R.drawable.icon_box_opend);
        // Target top chosen so the box image ends flush with the bottom of this view.
        int endY = getHeight() - ivBox.getHeight();
        ObjectAnimator transY = ObjectAnimator.ofFloat(rlBox, "Y", boxY, endY);
        // The box starts stretched tall and narrow (1.3 and 0.6) and settles to normal size while
        // it drops, all within 300 ms.
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ivBox, "scaleY", 1.3f, 1.0f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ivBox, "scaleX", 0.6f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(transY).with(scaleXAnim).with(scaleYAnim);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The reward panel appears only after the drop finishes, not alongside it.
                triggerShowGolden(TreasureBoxView.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    private void showGolden() {
        tvGoldenText.setVisibility(VISIBLE);
        llGolden.setVisibility(VISIBLE);
        // The panel starts at the box container's vertical midpoint; for a container at Y 400 with
        // height 200, it rises from 500 to the top of this view while growing from 30% to full
        // size.
        int startY = (int) (rlBox.getY() + rlBox.getHeight() / 2);
        ObjectAnimator transY = ObjectAnimator.ofFloat(llGolden, "Y", startY, 0);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(llGolden, "scaleX", 0.3f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(llGolden, "scaleY", 0.3f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(transY).with(scaleXAnim).with(scaleYAnim);
        animatorSet.start();
    }

    private void performOpen() {
        openBox();
    }

    /**
     * 收起礼盒
     */
    private void releaseBox() {
        if (releasing) {
            return;
        }
        releasing = true;
        // Starting positions are captured once, so every frame offsets from fixed values instead
        // of compounding earlier moves.
        float boxY = rlBox.getY();
        float goldenY = llGolden.getY();
        // Each frame uses the elapsed fraction: with a 150 px offset, at 0.5 the reward panel sits
        // 75 px above its start and the box 75 px below, both at half opacity; at 1 both are fully
        // transparent.
        int offset = ScreenUtils.dpToPx(getContext(), 50f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = animation.getAnimatedFraction();
                int afterTranY = (int) (goldenY - offset * ratio);
                llGolden.setY(afterTranY);
                llGolden.setAlpha(1 - ratio);
                rlBox.setY((int) (boxY + offset * ratio));
                rlBox.setAlpha(1 - ratio);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Posted once the 800 ms exit animation ends, after both panels have faded out.
                EventBus.getDefault().post("release");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // This integer event is posted immediately, when the exit begins, not when it ends.
        EventBus.getDefault().post(7);
    }


    /**
     * Static relay to showGolden, called from the listener on openBox's animation.
     */
    static void triggerShowGolden(TreasureBoxView treasureView) {
        treasureView.showGolden();
    }

    /**
     * Static relay to releaseBox, called from the delayed runnable in onClick.
     */
    static void triggerRelease(TreasureBoxView treasureView) {
        treasureView.releaseBox();
    }

    @Override
    public void onClick(View v) {
        // The enter and exit hooks wrap the whole handler, so every branch reaches the exit call
        // at the end.
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewId = v.getId();

        if (viewId == R.id.iv_btn_open) {
            performOpen();
            openState = STATE_OPENED;
            // The reward request goes out as soon as the box opens, without waiting for any
            // animation.
            GuideRequests.receiveGuideReward();

            // Automatic release 2000 ms after opening; if a root tap has already released the box,
            // the releasing flag turns this into a no-op.
            postDelayed(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    triggerRelease(TreasureBoxView.this);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }, 2000);
        } else if (viewId == R.id.id_box_root) {
            // Taps on the backdrop before the box is opened are ignored.
            if (openState == STATE_OPENED) {
                releaseBox();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
