/*
 * A full-window overlay that shows the study-plan guide card over an activity. The caller passes
 * an activity to show(), which attaches this view to that window's decor view, dims everything
 * with a half-transparent black background and places the inflated guide card at fixed margins.
 * The card's confirm button is the only way out: its click fades the overlay over 200 ms and
 * removes it. The overlay consumes all touches, so the screen beneath cannot be used while it is
 * shown. The same instance can be shown again after dismissal, and the inflated card is reused.
 */
package com.gardenor.bespoke.ui.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.bespoke.R;

/**
 * @apiNote 学习计划引导层
 */
@NBSInstrumented
public class StudyPlanGuide extends FrameLayout implements View.OnClickListener {
    /**
     * Inflated on first layout and kept for reuse, so the card is only inflated once per overlay
     * instance.
     */
    private View             guideView;
    /**
     * Set by show() before layoutGuideView() runs, because inflation uses this activity as its
     * context.
     */
    private Activity         activity;
    private ViewGroup        decorView;

    public StudyPlanGuide(@NonNull Context context) {
        this(context, null);
    }

    public StudyPlanGuide(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyPlanGuide(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 128 of 255 gives roughly 50% black, which dims the whole window behind the guide
        // card.
        setBackgroundColor(Color.argb(128, 0, 0, 0));
    }

    private void inflateGuideView() {
        // Passing this FrameLayout as root with attachToRoot false gives the card FrameLayout
        // layout params without attaching it, which is why the cast below works.
        guideView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_study_plan, this, false);
        ButterKnife.bind(this, guideView);
    }

    private void layoutGuideView() {
        if (guideView == null) {
            inflateGuideView();
        }
        LayoutParams rlp = (LayoutParams) guideView.getLayoutParams();
        // The card is detached first so that repeated show() calls can re-add it; adding a view
        // that already has a parent throws IllegalStateException.
        removeView(guideView);
        // Margins are set in dp and converted to pixels, for example 98 dp on top and 82 dp at the
        // start edge, so the card lands at the same place on any screen density.
        rlp.topMargin = ScreenUtils.dipToPx(98.0F);
        rlp.setMarginStart(ScreenUtils.dipToPx(82.0F));
        rlp.setMarginEnd(ScreenUtils.dipToPx(16.0F));
        Button confirmButton = guideView.findViewById(R.id.btn_guide_confirm);
        // Only the confirm button is wired to this listener, and onClick() dismisses only for that
        // id.
        confirmButton.setOnClickListener(this);
        addView(guideView, rlp);
    }

    private void dismiss() {
        // The parent is captured now so the end callback removes the view from the parent it had
        // when the fade began; if already detached, nothing happens.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        animate()
                .alpha(0.0f)
                .setDuration(200L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removal waits for the fade's end, so the view stays on screen and keeps
                        // consuming touches for the full 200 ms.
                        parent.removeView(StudyPlanGuide.this);
                    }
                })
                .start();
    }

    public void show(Activity activity) {
        // A null activity is ignored and the overlay stays where it was.
        if (activity == null) return;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Detaching from any earlier parent lets the overlay move to a new window without a
            // duplicate-parent exception.
            parent.removeView(this);
        }
        this.activity = activity;
        // An earlier dismiss faded this view out; it shows fully again.
        setAlpha(1.0f);
        this.decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Added to the decor view at MATCH_PARENT in both directions, so it covers the whole
        // window above the activity's content.
        this.decorView.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        layoutGuideView();
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the click handling, and both run even
        // when the id does not match.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.btn_guide_confirm) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the overlay, so views beneath it
        // receive none.
        return true;
    }
}
