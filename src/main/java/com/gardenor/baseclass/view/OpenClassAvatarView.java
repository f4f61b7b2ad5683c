/*
 * Builds a layered circular avatar from a round image, a white corner mask, a small video badge at
 * the bottom end, and two ring views that fade out as a breathing light. All children are created
 * in code and added in that order, so the rings draw above the avatar and mask. Callers toggle the
 * mask, badge and rings through the public setters. Showing the mask always stops the rings, so a
 * caller that wants rings without the mask must hide the mask before starting the rings, not
 * after.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.ImageLoader;

public class OpenClassAvatarView extends RelativeLayout {

    private View outerCircle;
    private View innerCircle;

    private ImageView avatarView, videoIcon, cornerView;

    /**
     * Loaded on the first showRings call and reused afterwards, so each later start replays the
     * same Animation objects.
     */
    private Animation innerFadeOutAnim, outerFadeOutAnim;

    public OpenClassAvatarView(Context context) {
        this(context, null);
    }

    public OpenClassAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenClassAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // 1.头像
        avatarView = new ImageView(context);
        avatarView.setImageResource(R.drawable.push_round);
        // The avatar fills the parent minus a 6dp inset on every side; the start and end margins
        // repeat the left and right ones so the inset also holds under right-to-left layout
        // direction.
        LayoutParams params =
                new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        int avatarMargin = ScreenUtils.dipToPx(6);
        params.setMargins(avatarMargin, avatarMargin, avatarMargin, avatarMargin);
        params.setMarginStart(avatarMargin);
        params.setMarginEnd(avatarMargin);
        avatarView.setLayoutParams(params);
        addView(avatarView);
        // 2.开课白色遮罩
        cornerView = new ImageView(context);
        cornerView.setImageResource(R.drawable.ac_btn_white_corner);
        LayoutParams params31 =
                new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params31.addRule(CENTER_IN_PARENT);
        // Uses the same 6dp inset as the avatar, so the mask covers exactly the avatar area.
        int cornerMargin = ScreenUtils.dipToPx(6);
        params31.setMargins(cornerMargin, cornerMargin, cornerMargin, cornerMargin);
        params31.setMarginStart(cornerMargin);
        params31.setMarginEnd(cornerMargin);
        cornerView.setLayoutParams(params31);
        addView(cornerView);
        // 3.视频icon
        videoIcon = new ImageView(context);
        videoIcon.setImageResource(R.drawable.video_icon);
        // The badge is a fixed 24x16dp box pinned to the bottom end corner, raised 5dp, and hidden
        // until setVideoIconVisible(true).
        int videoW = ScreenUtils.dipToPx(24);
        int videoH = ScreenUtils.dipToPx(16);
        LayoutParams param2 = new LayoutParams(videoW, videoH);
        param2.bottomMargin = ScreenUtils.dipToPx(5);
        param2.addRule(ALIGN_PARENT_END);
        param2.addRule(ALIGN_PARENT_BOTTOM);
        videoIcon.setLayoutParams(param2);
        videoIcon.setVisibility(GONE);
        addView(videoIcon);

        // 4.创建呼吸灯内层
        innerCircle = new View(context);
        innerCircle.setBackgroundResource(R.drawable.bg_circle_greed);
        LayoutParams p1 = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        p1.addRule(CENTER_IN_PARENT);
        // The inner ring sits 4dp in and the outer ring 3dp in, so the outer ring is 2dp larger in
        // each dimension and shows around the inner ring's edge.
        int editM1 = ScreenUtils.dipToPx(4);
        p1.setMargins(editM1, editM1, editM1, editM1);
        p1.setMarginStart(editM1);
        p1.setMarginEnd(editM1);
        innerCircle.setLayoutParams(p1);
        innerCircle.setVisibility(GONE);
        addView(innerCircle);

        // 5.创建呼吸灯外层
        outerCircle = new View(context);
        outerCircle.setBackgroundResource(R.drawable.bg_circle_greed);
        LayoutParams p2 =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        p2.addRule(CENTER_IN_PARENT);
        int editM2 = ScreenUtils.dipToPx(3);
        p2.setMargins(editM2, editM2, editM2, editM2);
        p2.setMarginStart(editM2);
        p2.setMarginEnd(editM2);
        outerCircle.setLayoutParams(p2);
        outerCircle.setVisibility(GONE);
        addView(outerCircle);

        // Initial state: the mask is shown and both rings are gone with no animation.
        setCornerHidden(false);
        setRingAnimating(false);
    }

    private void showRings() {
        innerCircle.setVisibility(VISIBLE);
        // Each ring is made visible before its startAnimation call, and every call restarts both
        // fades from the beginning.
        if (innerFadeOutAnim == null)
            innerFadeOutAnim = AnimationUtils.loadAnimation(
                    getContext().getApplicationContext(), R.anim.open_class_tea_fade_out_inner);
        innerCircle.startAnimation(innerFadeOutAnim);

        outerCircle.setVisibility(VISIBLE);
        if (outerFadeOutAnim == null)
            outerFadeOutAnim = AnimationUtils.loadAnimation(
                    getContext().getApplicationContext(), R.anim.open_class_tea_fade_outter);
        outerCircle.startAnimation(outerFadeOutAnim);
    }

    private void hideRings() {
        innerCircle.setVisibility(GONE);
        outerCircle.setVisibility(GONE);
        // Clearing as well as hiding detaches any running fade from the ring views.
        innerCircle.clearAnimation();
        outerCircle.clearAnimation();
    }

    /**
     * Hiding the mask leaves the rings as they are; showing it also stops the rings.
     */
    public void setCornerHidden(boolean isHidden) {
        if (isHidden) {
            cornerView.setVisibility(View.GONE);
        } else {
            cornerView.setVisibility(View.VISIBLE);
            setRingAnimating(false);
        }
    }

    public void stopAnimation() {
        hideRings();
    }

    public void setVideoIconVisible(boolean isVisible) {
        videoIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * true makes both rings visible and restarts their fades; false hides them and clears their
     * animations.
     */
    public void setRingAnimating(boolean isAnimating) {
        if (isAnimating) {
            showRings();
        } else {
            hideRings();
        }
    }

    /**
     * Loads url into the avatar through the shared ImageLoader, using round image options built
     * around push_round, the same drawable the avatar shows by default.
     */
    public void setTeaAvatar(String url) {
        ImageLoader.getInstance().displayImage(url,
                avatarView, PromptManager.getRoundImageOptions(getContext(), R.drawable.push_round));
    }

}
