/*
 * Builds, in code, a bottom-aligned share card: a full-width rounded layout holding a white label
 * with a trailing arrow, plus an image pinned to the bottom end. The image is drawn over the card
 * because it is added after it. Tapping the card opens the baby share page through PageRouterUtil
 * with the appointment id last passed to setAppointId. The size getters let a parent read the card
 * and icon sizes once layout has run.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

@NBSInstrumented
public class BabyShareCardView extends FrameLayout implements View.OnClickListener {
    private TextView growthCardText;
    private ViewGroup cardLayout;
    private ImageView cardIcon;

    /**
     * Passed to the share page on click; stays null until setAppointId is called.
     */
    private String appointId;

    public BabyShareCardView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BabyShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BabyShareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor calls this, so the child views exist however the view is created. The
     * label goes inside the card layout, while the card and the icon are both direct children of
     * this view.
     */
    private void initViews(Context context) {
        growthCardText = new BaseTextView(context);
        growthCardText.setTag(R.id.tag_first);
        growthCardText.setText(ResUtils.getString("course_detail_growth_card"));
        growthCardText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_grawth_right_arrow, 0);
        growthCardText.setCompoundDrawablePadding(DensityUtil.dp2px(9.0f));
        growthCardText.setTextColor(Color.WHITE);
        growthCardText.setTextSize(18);
        // 14dp padding above and below, 24dp at the start and none at the end, so the arrow
        // drawable follows the text with its 9dp drawable padding.
        int padding = DensityUtil.dp2px(14.0f);
        growthCardText.setPaddingRelative(DensityUtil.dp2px(24.0f), padding, 0, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        growthCardText.setLayoutParams(params);


        FrameLayout layout = new FrameLayout(context);
        // Only this layout registers the listener, which is why onClick checks for its id
        // tag_secend.
        layout.setOnClickListener(this);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setId(R.id.tag_secend);
        layout.setBackgroundResource(R.drawable.bg_share_growth_corner);
        FrameLayout.LayoutParams cardLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.gravity = Gravity.BOTTOM;
        layout.setLayoutParams(cardLayoutParams);
        layout.addView(growthCardText);
        this.addView(layout);
        this.cardLayout = layout;

        // icon
        FrameLayout.LayoutParams iconParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-end gravity inside this view; because it is added after the card, it is drawn on
        // top of the card's end.
        iconParam.gravity = Gravity.BOTTOM | Gravity.END;
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.tag_third);
        imageView.setImageResource(R.drawable.img_mather);
        imageView.setLayoutParams(iconParam);
        this.addView(imageView);
        this.cardIcon = imageView;
    }


    /**
     * Like the other two getters, this returns 0 until the view has been laid out, so callers need
     * to read it after layout.
     */
    public int getCardHeight() {
        return cardLayout.getHeight();
    }

    public int getCardWidth() {
        return cardLayout.getWidth();
    }

    public int getIconHeight() {
        return cardIcon.getHeight();
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the click handling for the click-tracking library, so
        // new click logic belongs between them.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.tag_secend) {
            PageRouterUtil.openBabyShareActivity(getContext(), appointId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }
}
