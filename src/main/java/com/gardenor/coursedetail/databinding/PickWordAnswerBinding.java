/*
 * Binds the layout_pick_word_anwser layout, a RelativeLayout holding one ImageView and two
 * BaseTextView labels. bind finds the image first, then casts the root, then finds the two labels,
 * throwing with the name of the first absent id. inflate builds the tree and routes it through
 * bind.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class PickWordAnswerBinding implements ViewBinding {
    @NonNull
    public final BaseTextView mTvSenAnswer;
    @NonNull
    public final BaseTextView mTvSenSec;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Same RelativeLayout as rootView, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout vAnswerRoot;
    /**
     * Filled from R.id.mIvSenSec, not from an id matching the field name.
     */
    @NonNull
    public final ImageView vSenImage;

    private PickWordAnswerBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull BaseTextView baseTextView, @NonNull BaseTextView baseTextView2) {
        this.rootView = relativeLayout;
        this.vSenImage = imageView;
        this.vAnswerRoot = relativeLayout2;
        this.mTvSenAnswer = baseTextView;
        this.mTvSenSec = baseTextView2;
    }

    @NonNull
    public static PickWordAnswerBinding bind(@NonNull View view) {
        int id = R.id.mIvSenSec;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // This cast runs only after mIvSenSec is found. Without that image the result is the
            // missing-view exception; with it, a root that is not a RelativeLayout gives
            // ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = R.id.mTvSenAnswer;
            BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, id);
            if (baseTextView != null) {
                id = R.id.mTvSenSec;
                BaseTextView baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                if (baseTextView2 != null) {
                    return new PickWordAnswerBinding(relativeLayout, imageView, relativeLayout, baseTextView, baseTextView2);
                }
            }
        }
        // For example, if mTvSenAnswer is absent, id was set to it just before the failed lookup,
        // so the message names mTvSenAnswer and mTvSenSec is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PickWordAnswerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PickWordAnswerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is left to the addView below, which needs a non-null viewGroup when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_pick_word_anwser, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
