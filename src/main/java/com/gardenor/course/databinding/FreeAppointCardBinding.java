/*
 * Gives typed access to the views of the item_free_appoint_card layout: three CardViews, two
 * ImageViews, a Lottie animation view, four styled text views and a nested binding for an included
 * title layout. The inflate overloads inflate that layout and hand the root to bind. bind resolves
 * eleven ids in a fixed order, stops at the first one absent from the tree and throws with that
 * id's resource name. The nested LayoutItemTitleBinding is created inside bind from the view found
 * under layout_item_title, so callers reach the included layout's views through layoutItemTitle.
 * The root must be a ConstraintLayout.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.FootnoteSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.SubheadlineRegularTextView;
import com.gardenor.basiclib.view.customtextview.Title1BoldTextView;
import com.gardenor.course.R;

/**
 * 免费试听组件
 */
public final class FreeAppointCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView clLabel;

    @NonNull
    public final CardView cvAppointBtn;

    @NonNull
    public final CardView cvCardRoot;

    @NonNull
    public final ImageView ivLabelIcon;

    @NonNull
    public final ImageView ivTrialBookingImage;

    @NonNull
    public final LayoutItemTitleBinding layoutItemTitle;

    @NonNull
    public final LottieAnimationView lottieAppointBtn;

    @NonNull
    public final CalloutSemiboldTextView tvAppointBtnText;

    @NonNull
    public final FootnoteSemiboldTextView tvLabelText;

    @NonNull
    public final SubheadlineRegularTextView tvSubtitle;

    @NonNull
    public final Title1BoldTextView tvTitle;

    private FreeAppointCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView clLabel, @NonNull CardView cvAppointBtn,
            @NonNull CardView cvCardRoot, @NonNull ImageView ivLabelIcon, @NonNull ImageView ivTrialBookingImage,
            @NonNull LayoutItemTitleBinding layoutItemTitle, @NonNull LottieAnimationView lottieAppointBtn,
            @NonNull CalloutSemiboldTextView tvAppointBtnText, @NonNull FootnoteSemiboldTextView tvLabelText,
            @NonNull SubheadlineRegularTextView tvSubtitle, @NonNull Title1BoldTextView tvTitle) {
        this.rootView = rootView;
        this.clLabel = clLabel;
        this.cvAppointBtn = cvAppointBtn;
        this.cvCardRoot = cvCardRoot;
        this.ivLabelIcon = ivLabelIcon;
        this.ivTrialBookingImage = ivTrialBookingImage;
        this.layoutItemTitle = layoutItemTitle;
        this.lottieAppointBtn = lottieAppointBtn;
        this.tvAppointBtnText = tvAppointBtnText;
        this.tvLabelText = tvLabelText;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeAppointCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and stays detached;
        // the caller places getRoot into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FreeAppointCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is done explicitly below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_free_appoint_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreeAppointCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // After a break, id names the first missing view. If both tv_subtitle and tv_title are
        // absent, tv_subtitle is reported, since it is checked earlier.
        missingId: {
            id = R.id.cl_label;
            CardView clLabel = ViewBindings.findChildViewById(rootView, id);
            if (clLabel == null) {
                break missingId;
            }

            id = R.id.cv_appoint_btn;
            CardView cvAppointBtn = ViewBindings.findChildViewById(rootView, id);
            if (cvAppointBtn == null) {
                break missingId;
            }

            id = R.id.cv_card_root;
            CardView cvCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (cvCardRoot == null) {
                break missingId;
            }

            id = R.id.iv_label_icon;
            ImageView ivLabelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLabelIcon == null) {
                break missingId;
            }

            id = R.id.iv_trial_booking_image;
            ImageView ivTrialBookingImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTrialBookingImage == null) {
                break missingId;
            }

            id = R.id.layout_item_title;
            // The include is fetched as a plain View because only its id matters at this level;
            // its own children are resolved by the nested binding on the next line.
            View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemTitle == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so if it throws,
            // lottie_appoint_btn and the views after it are never searched.
            LayoutItemTitleBinding binding_layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

            id = R.id.lottie_appoint_btn;
            LottieAnimationView lottieAppointBtn = ViewBindings.findChildViewById(rootView, id);
            if (lottieAppointBtn == null) {
                break missingId;
            }

            id = R.id.tv_appoint_btn_text;
            CalloutSemiboldTextView tvAppointBtnText = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointBtnText == null) {
                break missingId;
            }

            id = R.id.tv_label_text;
            FootnoteSemiboldTextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelText == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            SubheadlineRegularTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            Title1BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; the views go to the private constructor
            // in field order, with the nested binding in place of the raw include view.
            return new FreeAppointCardBinding((ConstraintLayout) rootView, clLabel, cvAppointBtn, cvCardRoot, ivLabelIcon,
                    ivTrialBookingImage, binding_layoutItemTitle, lottieAppointBtn, tvAppointBtnText, tvLabelText, tvSubtitle,
                    tvTitle);
        }
        // Only reached after a break; the resource name makes the message readable instead of
        // showing a raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
