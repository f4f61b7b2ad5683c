/*
 * Gives typed access to the views of the activity_guide layout, whose root is a ConstraintLayout.
 * Both inflate overloads build the layout and pass its root to bind. bind finds six children by id
 * in order and breaks out at the first absent one to throw a NullPointerException naming it. When
 * all six are found, they go with the root into final fields that are never reassigned.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.login.R;

/**
 * 欢迎页
 */
public final class GuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id cl_bottom_btn.
     */
    @NonNull
    public final ConstraintLayout clBottomButton;

    @NonNull
    public final ImageView ivCharacter;

    @NonNull
    public final CalloutSemiboldTextView tvGetStarted;

    @NonNull
    public final CalloutSemiboldTextView tvHaveAccount;

    /**
     * Typed as ImageView, as is tvWelcome, despite the tv prefix; code that calls text methods on
     * either would not compile.
     */
    @NonNull
    public final ImageView tvLogo;

    @NonNull
    public final ImageView tvWelcome;

    /**
     * Private; bind is the only caller, so every argument has already been checked non-null.
     */
    private GuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottomButton,
            @NonNull ImageView ivCharacter, @NonNull CalloutSemiboldTextView tvGetStarted,
            @NonNull CalloutSemiboldTextView tvHaveAccount, @NonNull ImageView tvLogo,
            @NonNull ImageView tvWelcome) {
        this.rootView = rootView;
        this.clBottomButton = clBottomButton;
        this.ivCharacter = ivCharacter;
        this.tvGetStarted = tvGetStarted;
        this.tvHaveAccount = tvHaveAccount;
        this.tvLogo = tvLogo;
        this.tvWelcome = tvWelcome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the layout root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the result is the layout root that bind casts, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its id.
        int id;
        // For instance, if only tv_logo is missing, four lookups succeed and the fifth breaks out.
        // id then equals R.id.tv_logo for the message.
        missingId: {

            id = R.id.cl_bottom_btn;
            ConstraintLayout clBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (clBottomBtn == null) {
                break missingId;
            }

            id = R.id.iv_character;
            ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
            if (ivCharacter == null) {
                break missingId;
            }

            id = R.id.tv_get_started;
            CalloutSemiboldTextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (tvGetStarted == null) {
                break missingId;
            }

            id = R.id.tv_have_account;
            CalloutSemiboldTextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvHaveAccount == null) {
                break missingId;
            }

            id = R.id.tv_logo;
            ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }

            id = R.id.tv_welcome;
            ImageView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            // Runs only after all six lookups pass; the cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new GuideBinding((ConstraintLayout) rootView, clBottomBtn, ivCharacter, tvGetStarted,
                    tvHaveAccount, tvLogo, tvWelcome);
        }
        // Only reached through a break; the id is turned into its resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
