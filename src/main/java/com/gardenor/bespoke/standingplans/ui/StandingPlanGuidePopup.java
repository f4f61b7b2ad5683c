/*
 * Shows a guide bubble under an anchor view and closes it when its button is tapped. The content
 * is inflated and the PopupWindow is set up on the first show, then reused on later shows of the
 * same instance. The bubble's horizontal offset and gravity depend on whether the app is running
 * in Arabic.
 */
package com.gardenor.bespoke.standingplans.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;

import com.gardenor.bespoke.databinding.PopChangePlansGuideBinding;

/**
 * 固定计划老师列表 引导弹层
 */
@NBSInstrumented
public class StandingPlanGuidePopup implements View.OnClickListener {
    public static final int GUIDE_WIDTH = 250;
    public static final int ARROW_OFFSET = 20;
    public static final int TEXT_PADDING = 16;
    public static final int ICON_MARGIN = 16;
    public static final int ICON_SIZE = 16;

    private Activity activity = null;
    private ClickThrottle clickFilter = new ClickThrottle();
    private PopupWindow popupWindow;
    private PopChangePlansGuideBinding binding;

    public StandingPlanGuidePopup(Activity activity) {
        this.activity = activity;
    }

    public void show(View anchorView) {
        if (null == activity) {
            return;
        }
        if (popupWindow == null) {
            // Inflation and window setup run once per instance, so a second show reuses the window
            // and the title text it already set.
            binding = PopChangePlansGuideBinding.inflate(activity.getLayoutInflater());
            popupWindow = new PopupWindow(activity);
            // -2 is WRAP_CONTENT, so the window takes the size of the bubble layout.
            popupWindow.setWidth(-2);
            popupWindow.setHeight(-2);
            // A background drawable together with setOutsideTouchable lets a tap outside the
            // bubble dismiss it, and the transparent colour leaves the bubble's own shape as the
            // only visible part.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(binding.getRoot());
            // With clipping off, the bubble may extend past the screen edge when the negative x
            // offset pushes it out.
            popupWindow.setClippingEnabled(false);
            binding.guideTitle.setText(ResourceUtil.getLocalizedString("fix_plan_new_tips"));
        }
        binding.guideButton.setOnClickListener(this);
        // Arabic aligns the bubble to the anchor's start side and shifts it 40dp to the left;
        // other languages align it to the end side and shift it 230dp to the left.
        if (GlobalParams.isArabic()) {
            popupWindow.showAsDropDown(anchorView, -DensityUtil.dipToPx(40), 0, Gravity.START);
        } else {
            popupWindow.showAsDropDown(anchorView, -DensityUtil.dipToPx(230), 0, Gravity.END);
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int buttonId = v.getId();
        // A throttled click is dropped before the id check, and the instrumentation bracket opened
        // above is still closed.
        if (clickFilter.isBlocked()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (buttonId == R.id.tv_guide_btn) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
