/*
 * Builds a two-state toggle button as a row: a frame holding a round avatar with a star-count
 * badge, followed by a zoom icon. When collapsed, the frame is GONE and the button is 50dp wide,
 * showing only the icon. A click expands it to 88dp, shows the frame, switches the icon and
 * background, and reports action 7. The next click reverses all of that and reports action 12. The
 * state field decides which branch a click takes. setAvatar and setStarNum update the avatar and
 * badge whether or not they are currently shown.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multiclass.R;

import callback.BottomBarCallback;

/**
 * 全屏
 */
@NBSInstrumented
public class MultiClassFullScreenView extends LinearLayout implements View.OnClickListener {

    private static final int ICON_SIZE = DensityUtil.dipToPx(38);
    private static final int COLLAPSED_WIDTH = DensityUtil.dipToPx(50);
    private static final int EXPANDED_WIDTH = DensityUtil.dipToPx(88);
    private static final int PADDING = DensityUtil.dipToPx(1);

    /**
     * These are the only two values ever stored in state, and each click moves it from one to the
     * other.
     */
    private static final int STATE_COLLAPSED = 1;
    private static final int STATE_EXPANDED = 2;

    private BottomBarCallback callback;
    private int state = STATE_COLLAPSED;

    private ImageView zoomView;
    private DisplayImageOptions displayOptions;
    private FrameLayout expandedLayout;
    private ImageView avatarImage;
    private TextView starTv;

    public MultiClassFullScreenView(Context context) {
        super(context);
        initViews(context);
    }

    public MultiClassFullScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiClassFullScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Rounded options with the default icon as placeholder, reused by every setAvatar call.
        displayOptions = ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_none_light, 300);

        setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);

        FrameLayout frameLayout = new FrameLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(frameLayout, lp);

        avatarImage = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ICON_SIZE, ICON_SIZE);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.setMarginStart(PADDING);
        avatarImage.setLayoutParams(layoutParams);
        avatarImage.setImageResource(R.drawable.icon_none_light);
        // The 1dp padding over the white circle background leaves a thin white rim around the 38dp
        // avatar.
        avatarImage.setPadding(PADDING, PADDING, PADDING, PADDING);
        avatarImage.setBackgroundResource(R.drawable.circle_white2);
        frameLayout.addView(avatarImage);

        starTv = new BaseTextView(context);
        starTv.setBackgroundResource(R.drawable.icon_star_other_tree);
        starTv.setPadding(PADDING, PADDING, PADDING, PADDING);
        FrameLayout.LayoutParams tvLp = new FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // END | BOTTOM places the badge over the avatar's lower-end corner inside the shared
        // FrameLayout.
        tvLp.gravity = Gravity.END | Gravity.BOTTOM;
        starTv.setText("0");
        starTv.setGravity(Gravity.CENTER);
        starTv.setTextColor(Color.BLACK);
        starTv.setTextSize(12);
        frameLayout.addView(starTv, tvLp);
        // The frame starts hidden to match the initial collapsed state; onClick is the only place
        // that shows it again.
        frameLayout.setVisibility(GONE);
        expandedLayout = frameLayout;

        zoomView = new ImageView(context);
        zoomView.setImageResource(R.drawable.icon_material_zoom);
        int zoomPadding = DensityUtil.dipToPx(10);
        int zoomPaddingEnd = DensityUtil.dipToPx(20);
        // The end padding is 20dp against 10dp on the other sides, keeping the icon away from the
        // end edge. The bar pulls that edge 25dp past its own with a negative margin.
        zoomView.setPadding(zoomPadding, zoomPadding, zoomPaddingEnd, zoomPadding);
        LayoutParams zoomLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        zoomLp.gravity = Gravity.CENTER_VERTICAL;
        addView(zoomView, zoomLp);

        // 添加点击事件
        setOnClickListener(this);

        // 设置宽度
        setLayoutParams(new RelativeLayout.LayoutParams(COLLAPSED_WIDTH, LayoutParams.WRAP_CONTENT));
    }

    public Point getStarLocationOnScreen() {
        int[] location = new int[2];
        // Returns the badge's top-left corner in screen pixels, which depends on the layout pass
        // having placed it.
        starTv.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == this) {
            // The cast needs RelativeLayout.LayoutParams. The defaults set at the end of initViews
            // are of that type, and the bar replaces them with the same type. The width is changed
            // on this params object in place.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            // Example: a first click with state 1 sets the width to 88dp and state to 2. The next
            // click sets the width back to 50dp and state to 1.
            if (state == STATE_COLLAPSED) {
                state = STATE_EXPANDED;

                layoutParams.width = EXPANDED_WIDTH;

                setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green);

                expandedLayout.setVisibility(VISIBLE);
                zoomView.setImageResource(R.drawable.icon_material_scale);
                // The callback may be null. The visual change happens either way; only the action
                // report is skipped.
                if (callback != null) {
                    callback.onAction(7);
                }
            } else if (state == STATE_EXPANDED) {
                state = STATE_COLLAPSED;

                layoutParams.width = COLLAPSED_WIDTH;
                setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);

                expandedLayout.setVisibility(GONE);
                if (callback != null) {
                    callback.onAction(12);
                }
                zoomView.setImageResource(R.drawable.icon_material_zoom);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setAvatar(String avatar) {
        ImageLoader.getInstance().displayImage(avatar, avatarImage, displayOptions);
    }

    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }

    /**
     * Shown as the plain decimal value, so 12 appears as "12".
     */
    public void setStarNum(int starNum) {
        starTv.setText(String.valueOf(starNum));
    }
}
