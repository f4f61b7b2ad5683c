/*
 * Draws a round avatar with two optional concentric rings behind it that can be animated. The
 * avatar is 33dp and the rings are 36dp and 40dp, all centred, so visible rings form rims of 1.5dp
 * and 3.5dp around the avatar edge. startRingAnimation makes both rings visible and starts their
 * animations. stopRingAnimation, and detaching from the window, hide the rings and clear the
 * animations. setAvatar loads a URL into the avatar through the shared ImageLoader.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.multiclass.R;

/**
 * 头像组件（可带同心圆动画）
 */
public class MultiClassAvatarItemView extends RelativeLayout {
    private static final int OUTER_RING_SIZE = DensityUtil.dipToPx(40);
    private static final int INNER_RING_SIZE = DensityUtil.dipToPx(36);
    private static final int AVATAR_SIZE = DensityUtil.dipToPx(33);

    /**
     * Both animations are loaded on the first start and then kept, so later starts reuse the same
     * Animation objects instead of loading the resources again.
     */
    private Animation outerAnimation;
    private Animation innerAnimation;
    private View outerRing;
    private ImageView avatarImage;
    private View innerRing;
    private DisplayImageOptions displayOptions;

    public MultiClassAvatarItemView(Context context) {
        this(context, null);
    }

    public MultiClassAvatarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiClassAvatarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Rings are inserted beneath the avatar (outer ring, inner ring, avatar), so the avatar draws on top.
     * All three are centred, so only the larger rings show around the avatar edge.
     */
    private void initViews(Context context) {
        // Built once with the default icon as placeholder; every setAvatar call reuses these
        // rounded options.
        displayOptions = ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_none_light, 300);

        avatarImage = new ImageView(context);
        avatarImage.setImageResource(R.drawable.icon_none_light);
        RelativeLayout.LayoutParams avatarParams =
            new RelativeLayout.LayoutParams(AVATAR_SIZE, AVATAR_SIZE);
        avatarParams.addRule(CENTER_IN_PARENT);
        avatarImage.setLayoutParams(avatarParams);
        addView(avatarImage);

        innerRing = new View(context);
        innerRing.setBackgroundResource(R.drawable.bg_circle_greed);
        RelativeLayout.LayoutParams innerParams =
            new RelativeLayout.LayoutParams(INNER_RING_SIZE, INNER_RING_SIZE);
        innerParams.addRule(CENTER_IN_PARENT);
        innerRing.setLayoutParams(innerParams);
        // Both rings start GONE, so a new view shows only the avatar until startRingAnimation is
        // called.
        innerRing.setVisibility(GONE);
        addView(innerRing, 0);

        outerRing = new View(context);
        outerRing.setBackgroundResource(R.drawable.bg_circle_greed);
        RelativeLayout.LayoutParams outerParams =
            new RelativeLayout.LayoutParams(OUTER_RING_SIZE, OUTER_RING_SIZE);
        outerParams.addRule(CENTER_IN_PARENT);
        outerRing.setLayoutParams(outerParams);
        outerRing.setVisibility(GONE);
        addView(outerRing, 0);
    }

    private void showRings() {
        innerRing.setVisibility(VISIBLE);
        if (innerAnimation == null) {
            innerAnimation =
                AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.open_class_tea_fade_out_inner);
        }
        // A second start while the rings are running restarts both animations from the beginning.
        innerRing.startAnimation(innerAnimation);

        outerRing.setVisibility(VISIBLE);
        if (outerAnimation == null) {
            outerAnimation =
                AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.open_class_tea_fade_outter);
        }
        outerRing.startAnimation(outerAnimation);
    }

    private void hideRings() {
        innerRing.setVisibility(GONE);
        outerRing.setVisibility(GONE);
        // clearAnimation detaches the animations from the rings, which changing visibility alone
        // leaves set. A later start reuses the cached objects.
        innerRing.clearAnimation();
        outerRing.clearAnimation();
    }

    public void stopRingAnimation() {
        hideRings();
    }

    public void startRingAnimation() {
        showRings();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching hides the rings. After the view is attached again they stay hidden until
        // startRingAnimation is called again.
        hideRings();
    }

    public void setAvatar(String url) {
        // Each call hands the URL to the shared ImageLoader singleton together with the rounded
        // options built in initViews.
        ImageLoader.getInstance().displayImage(url, avatarImage, displayOptions);
    }
}
