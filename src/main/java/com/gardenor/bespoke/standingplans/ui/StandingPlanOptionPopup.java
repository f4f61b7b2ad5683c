/*
 * Shows a full-screen bottom sheet with change teacher, change time and cancel, and reports the
 * choice to an OptionSelectListener as ACTION_CHANGE_TEACHER or ACTION_CHANGE_TIME. The window is
 * built on the first show and reused after that; each show slides the content in from the bottom
 * and binds the click handlers again. The show call and taps on the backdrop share lastClickTime,
 * so either one is ignored within CLICK_INTERVAL_MS of the last one accepted. Every close goes
 * through dismissAnimated, which plays a slide-out and removes the window 200ms later.
 */
package com.gardenor.bespoke.standingplans.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;

import com.gardenor.bespoke.databinding.PopChangePlansBinding;

/**
 * 固定计划老师列表 更换老师or时间 弹层
 */
@NBSInstrumented
public class StandingPlanOptionPopup implements View.OnClickListener {
    public static final int ACTION_CHANGE_TEACHER = 1;
    public static final int ACTION_CHANGE_TIME = 2;

    public static final int CLICK_INTERVAL_MS = 600; // 弹层按钮点击间隔时间 600ms

    private PopupWindow popupWindow;
    private Activity activity = null;
    private OptionSelectListener listener;
    private ClickThrottle clickFilter = new ClickThrottle();
    private PopChangePlansBinding binding;
    private View rootView;
    /**
     * Time in ms of the last accepted show or backdrop tap; the starting value 0 lets the first
     * show through.
     */
    private long lastClickTime = 0;

    public interface OptionSelectListener {
        void onOptionSelected(int actionType);
    }

    public StandingPlanOptionPopup(Activity activity, OptionSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show(View parent) {
        if (activity == null) {
            return;
        }
        // Example: a show at t=1000 sets lastClickTime to 1000; a second show at t=1400 returns
        // here (400 < 600), while one at t=1700 goes ahead.
        if ((System.currentTimeMillis() - lastClickTime) < CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (popupWindow == null) {
            binding = PopChangePlansBinding.inflate(activity.getLayoutInflater());
            popupWindow = new PopupWindow(activity);
            // -1 is MATCH_PARENT, so the window covers the screen and the translucent black
            // background dims everything behind the sheet.
            popupWindow.setWidth(-1);
            popupWindow.setHeight(-1);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(binding.getRoot());
            popupWindow.setClippingEnabled(false);
            binding.changeTime.setText(ResourceUtil.getLocalizedString("fix_plan_edit_time"));
            binding.changeTeacher.setText(ResourceUtil.getLocalizedString("fix_plan_edit_teacher"));
            binding.cancel.setText(ResourceUtil.getLocalizedString("fix_plan_edit_cancel"));
        }
        // rootView must be set before dismissAnimated can run, because that method animates this
        // view and posts the dismissal on it.
        rootView = binding.getRoot();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_yiyue);
        rootView.startAnimation(animation);
        // A tap on the root view outside the buttons closes the sheet. It reads the lastClickTime
        // that show just set, so a tap within 600ms of opening is ignored.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if ((System.currentTimeMillis() - lastClickTime) < CLICK_INTERVAL_MS) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                dismissAnimated();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.changeTeacher.setOnClickListener(this);
        binding.changeTime.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int buttonId = v.getId();
        if (clickFilter.isBlocked()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Cancel only closes the sheet and never calls the listener.
        if (buttonId == R.id.tv_cancel) {
            dismissAnimated();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An id that matches neither button leaves -1, and the listener is still called with it.
        int actionType = -1;
        if (buttonId == R.id.tv_change_teacher) {
            actionType = ACTION_CHANGE_TEACHER;
        } else if (buttonId == R.id.tv_change_time) {
            actionType = ACTION_CHANGE_TIME;
        }
        // The dismissal itself is delayed, so the listener runs while the sheet is still showing
        // and sliding out.
        dismissAnimated();
        if (listener != null) {
            listener.onOptionSelected(actionType);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void dismissAnimated() {
        // If the window is not showing, no animation plays and nothing is posted.
        if (popupWindow != null && popupWindow.isShowing()) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_bottom);
            rootView.startAnimation(animation);
            // The 200ms delay lets the slide-out animation play before the window is removed; the
            // runnable is posted on rootView, not run at once.
            rootView.postDelayed(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    popupWindow.dismiss();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }, 200);
        }
    }
}
