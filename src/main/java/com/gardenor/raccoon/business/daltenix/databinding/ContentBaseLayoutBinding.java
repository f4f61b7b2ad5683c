/*
 * Binds the daltenix_activity_content_base_layout layout, exposing its ConstraintLayout root, a
 * JiuyinVideoBinding for an included sub-layout, and directly found views that include the
 * project's FlipPageLayout and SettingView and six Lottie views. Inflation runs through the two
 * inflate overloads into bind, which can also be used on an existing tree. bind resolves the
 * included container first and binds it through JiuyinVideoBinding.bind. It then resolves each
 * remaining id in order and throws on the first absent one. The resulting object keeps both the
 * nested binding and the flat view references in final fields.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.daltenix.customview.FlipPageLayout;
import com.gardenor.daltenix.customview.SettingView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * Typed access to the daltenix_activity_content_base_layout layout. It holds one nested binding
 * plus thirteen direct views, all required. bind never returns with any of them absent.
 */
public final class ContentBaseLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a separate binding object rather than a view, so the included layout's children are
     * reached through it, not through this class.
     */
    @NonNull
    public final JiuyinVideoBinding jiuyinVideo;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final Space topSpace;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LottieAnimationView bgLottie;

    @NonNull
    public final LottieAnimationView cutToLottie;

    @NonNull
    public final LottieAnimationView fireworksLottie;

    @NonNull
    public final FlipPageLayout flipPageLayout;

    @NonNull
    public final LottieAnimationView handSlideLottie;

    @NonNull
    public final LottieAnimationView sahauLottie;

    @NonNull
    public final ImageView settingIcon;

    /**
     * Declared as plain View, so the layout may use any view class under daltenix_star_anim_bg.
     */
    @NonNull
    public final View starAnimBg;

    @NonNull
    public final LottieAnimationView starLottie;

    @NonNull
    public final SettingView settingView;

    private ContentBaseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull JiuyinVideoBinding jiuyinVideo, @NonNull TextView scoreText, @NonNull Space topSpace, @NonNull ImageView backIcon, @NonNull LottieAnimationView bgLottie, @NonNull LottieAnimationView cutToLottie, @NonNull LottieAnimationView fireworksLottie, @NonNull FlipPageLayout flipPageLayout, @NonNull LottieAnimationView handSlideLottie, @NonNull LottieAnimationView sahauLottie, @NonNull ImageView settingIcon, @NonNull View starAnimBg, @NonNull LottieAnimationView starLottie, @NonNull SettingView settingView) {
        this.rootView = rootView;
        this.jiuyinVideo = jiuyinVideo;
        this.scoreText = scoreText;
        this.topSpace = topSpace;
        this.backIcon = backIcon;
        this.bgLottie = bgLottie;
        this.cutToLottie = cutToLottie;
        this.fireworksLottie = fireworksLottie;
        this.flipPageLayout = flipPageLayout;
        this.handSlideLottie = handSlideLottie;
        this.sahauLottie = sahauLottie;
        this.settingIcon = settingIcon;
        this.starAnimBg = starAnimBg;
        this.starLottie = starLottie;
        this.settingView = settingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent and no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false to the inflater so the returned view is the layout
        // root, which bind then casts. Attaching is done afterwards, and only when requested.
        View root = inflater.inflate(R.layout.daltenix_activity_content_base_layout, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBaseLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and control breaks
        // out, the throw below reports that exact id.
        missingId: {
            id = R.id.layout_jiuyin_video;
            // The included layout is first found as a plain View by its include id, and only when
            // present is it handed to the nested bind.
            View layoutJiuyinVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutJiuyinVideo == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates unchanged, so a failure there
            // surfaces before any of the later ids here are checked.
            JiuyinVideoBinding jiuyinVideo = JiuyinVideoBinding.bind(layoutJiuyinVideo);

            id = R.id.daltenix_anim_score_tv;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.daltenix_anim_top_space;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.daltenix_back_iv;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.daltenix_bg_lottie;
            LottieAnimationView bgLottie = ViewBindings.findChildViewById(rootView, id);
            if (bgLottie == null) {
                break missingId;
            }

            id = R.id.daltenix_cut_to_lottie;
            LottieAnimationView cutToLottie = ViewBindings.findChildViewById(rootView, id);
            if (cutToLottie == null) {
                break missingId;
            }

            id = R.id.daltenix_fireworks_lottie;
            LottieAnimationView fireworksLottie = ViewBindings.findChildViewById(rootView, id);
            if (fireworksLottie == null) {
                break missingId;
            }

            // Example: if every view up to daltenix_fireworks_lottie exists but
            // daltenix_flipPageLayout is absent, id holds R.id.daltenix_flipPageLayout at the
            // break and the last six ids are skipped.
            id = R.id.daltenix_flipPageLayout;
            // A view with this id but of a class other than FlipPageLayout fails the generic
            // assignment with ClassCastException, not the missing-view error.
            FlipPageLayout flipPageLayout = ViewBindings.findChildViewById(rootView, id);
            if (flipPageLayout == null) {
                break missingId;
            }

            id = R.id.daltenix_hand_slide_lottie;
            LottieAnimationView handSlideLottie = ViewBindings.findChildViewById(rootView, id);
            if (handSlideLottie == null) {
                break missingId;
            }

            id = R.id.daltenix_sahau_lottie;
            LottieAnimationView sahauLottie = ViewBindings.findChildViewById(rootView, id);
            if (sahauLottie == null) {
                break missingId;
            }

            id = R.id.daltenix_setting_iv;
            ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.daltenix_star_anim_bg;
            View starAnimBg = ViewBindings.findChildViewById(rootView, id);
            if (starAnimBg == null) {
                break missingId;
            }

            id = R.id.daltenix_star_lottie;
            LottieAnimationView starLottie = ViewBindings.findChildViewById(rootView, id);
            if (starLottie == null) {
                break missingId;
            }

            id = R.id.settingView;
            SettingView settingView = ViewBindings.findChildViewById(rootView, id);
            if (settingView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after the nested binding and all direct
            // views resolve; a root of another type throws ClassCastException here.
            return new ContentBaseLayoutBinding((ConstraintLayout) rootView, jiuyinVideo, scoreText,
                    topSpace, backIcon, bgLottie, cutToLottie, fireworksLottie, flipPageLayout,
                    handSlideLottie, sahauLottie, settingIcon, starAnimBg, starLottie, settingView);
        }
        // getResourceName gives the full package:type/name string used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
