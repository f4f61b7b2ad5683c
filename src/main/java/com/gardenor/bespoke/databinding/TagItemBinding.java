/*
 * Wraps the item_tag layout, which is a single BaseTextView. The root and the tagText field
 * therefore refer to the same view, and bind performs no lookups.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class TagItemBinding implements ViewBinding {
    @NonNull
    private final BaseTextView rootView;

    @NonNull
    public final BaseTextView tagText;

    private TagItemBinding(@NonNull BaseTextView rootView, @NonNull BaseTextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public BaseTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with the parent for layout params only; attaching waits for the flag check,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagItemBinding bind(@NonNull View rootView) {
        // Checks for null explicitly, because the @NonNull annotation does not stop a null
        // argument at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a BaseTextView fails on this cast with a ClassCastException.
        BaseTextView tagText = ((BaseTextView) rootView);
        return new TagItemBinding((BaseTextView) rootView, tagText);
    }
}
