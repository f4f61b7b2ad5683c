/*
 * Gives typed, non-null access to the two text views of the beimei_feature_item layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind can also
 * be called directly on a view inflated elsewhere. bind looks up each required child by id, and on
 * any miss it throws an exception naming that id, so every binding it returns has all fields set.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.purchase.R;

public final class BeimeiFeatureItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final BaseTextView nameText;

    @androidx.annotation.NonNull
    public final BaseTextView numberText;

    private BeimeiFeatureItemBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull BaseTextView nameText,
            @androidx.annotation.NonNull BaseTextView numberText) {
        this.root = root;
        this.nameText = nameText;
        this.numberText = numberText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static BeimeiFeatureItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BeimeiFeatureItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, though a non-null parent still
        // supplies layout parameters; attaching happens explicitly below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.beimei_feature_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BeimeiFeatureItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the first child not
        // found: with name present and number absent, the message ends with the resource name of
        // R.id.number.
        missingId: {
            id = R.id.name;
            BaseTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.number;
            BaseTextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new BeimeiFeatureItemBinding((LinearLayout) rootView, nameText, numberText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
