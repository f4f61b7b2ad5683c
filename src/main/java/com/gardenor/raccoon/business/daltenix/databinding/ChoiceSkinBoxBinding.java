/*
 * Binds the activity_choice_skin_box layout into thirteen typed, non-null views: two image views,
 * two text views, two inner ConstraintLayouts, a plain View and six Lottie animation views. The
 * inflate overloads create the root and hand it to bind. bind walks the ids in a fixed order,
 * aborts with an exception on the first absent one, and otherwise builds the immutable binding in
 * a single constructor call. getRoot returns the same ConstraintLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;

public final class ChoiceSkinBoxBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView boxOne;

    @NonNull
    public final LottieAnimationView boxTwo;

    @NonNull
    public final LottieAnimationView boxThree;

    @NonNull
    public final ImageView goldIcon;

    @NonNull
    public final ImageView treasureTopIcon;

    @NonNull
    public final ConstraintLayout boxesLayout;

    @NonNull
    public final ConstraintLayout openBoxLayout;

    @NonNull
    public final View line;

    @NonNull
    public final LottieAnimationView ipLottie;

    @NonNull
    public final LottieAnimationView openBoxLottie;

    @NonNull
    public final LottieAnimationView starLottie;

    @NonNull
    public final TextView goldNumText;

    @NonNull
    public final TextView titleText;

    /**
     * Private; stores the views exactly as bind resolved them, in the same order as the fields.
     */
    private ChoiceSkinBoxBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView boxOne, @NonNull LottieAnimationView boxTwo, @NonNull LottieAnimationView boxThree, @NonNull ImageView goldIcon, @NonNull ImageView treasureTopIcon, @NonNull ConstraintLayout boxesLayout, @NonNull ConstraintLayout openBoxLayout, @NonNull View line, @NonNull LottieAnimationView ipLottie, @NonNull LottieAnimationView openBoxLottie, @NonNull LottieAnimationView starLottie, @NonNull TextView goldNumText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.boxOne = boxOne;
        this.boxTwo = boxTwo;
        this.boxThree = boxThree;
        this.goldIcon = goldIcon;
        this.treasureTopIcon = treasureTopIcon;
        this.boxesLayout = boxesLayout;
        this.openBoxLayout = openBoxLayout;
        this.line = line;
        this.ipLottie = ipLottie;
        this.openBoxLottie = openBoxLottie;
        this.starLottie = starLottie;
        this.goldNumText = goldNumText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoiceSkinBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, so the returned root is detached and
        // carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoiceSkinBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root itself; with attach set
        // to true it would return parent, and bind would then search and cast the wrong tree.
        View root = inflater.inflate(R.layout.activity_choice_skin_box, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null here; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoiceSkinBoxBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each child is found with findChildViewById, which searches the subtrees of rootView's
        // children and returns null when nothing matches. A null sends control out of this block
        // to the throw.
        missingId: {
            id = R.id.box_1;
            LottieAnimationView boxOne = ViewBindings.findChildViewById(rootView, id);
            if (boxOne == null) {
                break missingId;
            }

            id = R.id.box_2;
            LottieAnimationView boxTwo = ViewBindings.findChildViewById(rootView, id);
            if (boxTwo == null) {
                break missingId;
            }

            // Example: with box_1 and box_2 present but box_3 absent, id is R.id.box_3 at the
            // break, the message names box_3, and the ten later ids are never looked up.
            id = R.id.box_3;
            LottieAnimationView boxThree = ViewBindings.findChildViewById(rootView, id);
            if (boxThree == null) {
                break missingId;
            }

            id = R.id.iv_gold;
            ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
            if (goldIcon == null) {
                break missingId;
            }

            id = R.id.iv_treasure_top;
            ImageView treasureTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (treasureTopIcon == null) {
                break missingId;
            }

            id = R.id.layout_boxs;
            ConstraintLayout boxesLayout = ViewBindings.findChildViewById(rootView, id);
            if (boxesLayout == null) {
                break missingId;
            }

            id = R.id.layout_open_box;
            ConstraintLayout openBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (openBoxLayout == null) {
                break missingId;
            }

            id = R.id.line;
            // The generic lookup infers View here, so any view class under R.id.line is accepted
            // without a cast failure.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lottie_ip;
            LottieAnimationView ipLottie = ViewBindings.findChildViewById(rootView, id);
            if (ipLottie == null) {
                break missingId;
            }

            id = R.id.lottie_open_box;
            LottieAnimationView openBoxLottie = ViewBindings.findChildViewById(rootView, id);
            if (openBoxLottie == null) {
                break missingId;
            }

            id = R.id.lottie_star;
            LottieAnimationView starLottie = ViewBindings.findChildViewById(rootView, id);
            if (starLottie == null) {
                break missingId;
            }

            id = R.id.tv_gold_num;
            TextView goldNumText = ViewBindings.findChildViewById(rootView, id);
            if (goldNumText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast only after all thirteen children are found, so a wrong root type
            // surfaces as ClassCastException only when the layout is otherwise complete.
            return new ChoiceSkinBoxBinding((ConstraintLayout) rootView, boxOne, boxTwo, boxThree,
                    goldIcon, treasureTopIcon, boxesLayout, openBoxLayout, line, ipLottie,
                    openBoxLottie, starLottie, goldNumText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates through inflate as well, so a layout lacking any of these ids
        // fails at inflation time, not at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
