package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.community.R;
import com.gardenor.community.view.PostContentTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The layout's root view is itself the content view, so getRoot() and tvContent return the same
 * object.
 */
public final class PostContentTextLayoutBinding implements ViewBinding {
    @NonNull
    private final PostContentTextView rootView;

    @NonNull
    public final PostContentTextView tvContent;

    private PostContentTextLayoutBinding(@NonNull PostContentTextView rootView,
            @NonNull PostContentTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public PostContentTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PostContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.post_content_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostContentTextLayoutBinding bind(@NonNull View rootView) {
        // No child lookup happens here that would fail first, so a null root is rejected
        // explicitly with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Passing any view other than a PostContentTextView throws ClassCastException.
        PostContentTextView tvContent = (PostContentTextView) rootView;

        return new PostContentTextLayoutBinding((PostContentTextView) rootView, tvContent);
    }
}
