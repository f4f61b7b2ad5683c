/*
 * Binds the introduce_suggestion_item layout, a ConstraintLayout row with an ImageView named dot
 * and a TextView for content. bind looks up dot, then txtContent, and throws straight away at each
 * failure instead of jumping to a shared exit. Both inflate overloads inflate without attaching,
 * optionally add the row to a parent, then delegate to bind.
 */
package com.gardenor.belvero.databinding;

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

import com.gardenor.belvero.R;

public final class IntroduceSuggestionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dot;

    @NonNull
    public final TextView txtContent;

    private IntroduceSuggestionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dot, @NonNull TextView txtContent) {
        this.rootView = rootView;
        this.dot = dot;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroduceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroduceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. When attachToParent is true, parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.introduce_suggestion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroduceSuggestionItemBinding bind(@NonNull View rootView) {
        // id is reused for the second lookup. Each failure reads it immediately, so the message
        // names the view that was just tried.
        int id = R.id.dot;
        ImageView dot = ViewBindings.findChildViewById(rootView, id);
        if (dot == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.txtContent;
        TextView txtContent = ViewBindings.findChildViewById(rootView, id);
        if (txtContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only here, after both children are found. A different root type then
        // throws ClassCastException.
        return new IntroduceSuggestionItemBinding((ConstraintLayout) rootView, dot,
                txtContent);
    }
}
