/*
 * Binds the item_level_creating_view_v2 layout, whose ConstraintLayout root holds a Lottie
 * animation view and two BaseTextView labels. bind searches for lav_creating, tv_hint and tv_title
 * in that order and throws on the first one missing. inflate inflates that layout resource and
 * hands the result to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class LevelCreatingViewV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A LottieAnimationView from the Lottie library; this binding only holds the reference and
     * does not start or configure any animation.
     */
    @NonNull
    public final LottieAnimationView lavCreating;
    @NonNull
    public final BaseTextView tvHint;
    @NonNull
    public final BaseTextView tvTitle;

    private LevelCreatingViewV2Binding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lavCreating,
            @NonNull BaseTextView tvHint, @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.lavCreating = lavCreating;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelCreatingViewV2Binding bind(@NonNull View rootView) {
        int id;
        id = R.id.lav_creating;
        LottieAnimationView lavCreating = ViewBindings.findChildViewById(rootView, id);
        if (lavCreating != null) {
            id = R.id.tv_hint;
            BaseTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint != null) {
                id = R.id.tv_title;
                BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // Reached only when all three lookups succeed; the cast throws
                    // ClassCastException if the root is not a ConstraintLayout.
                    return new LevelCreatingViewV2Binding((ConstraintLayout) rootView, lavCreating, tvHint, tvTitle);
                }
            }
        }
        // id holds the last id searched, so for example a missing tv_hint yields a message naming
        // tv_hint, and tv_title is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LevelCreatingViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelCreatingViewV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so attaching happens only through the addView on the next line.
        View view = inflater.inflate(R.layout.item_level_creating_view_v2, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
