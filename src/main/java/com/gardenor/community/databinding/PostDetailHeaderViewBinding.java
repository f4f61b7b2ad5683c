package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.community.R;
import com.gardenor.community.view.PostContentLayoutView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of post_detail_header_view. Every field is non-null once
 * bind returns, because bind throws instead of returning a partial binding.
 */
public final class PostDetailHeaderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebImageView authorAvatar;

    @NonNull
    public final BaseTextView authorName;

    @NonNull
    public final BaseTextView centerTxt;

    @NonNull
    public final BaseTextView lookNumber;

    @NonNull
    public final PostContentLayoutView postContentView;

    @NonNull
    public final BaseTextView postTime;

    @NonNull
    public final BaseTextView postTitle;

    @NonNull
    public final LinearLayout tagLL;

    private PostDetailHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull WebImageView authorAvatar,
            @NonNull BaseTextView authorName, @NonNull BaseTextView centerTxt, @NonNull BaseTextView lookNumber,
            @NonNull PostContentLayoutView postContentView, @NonNull BaseTextView postTime,
            @NonNull BaseTextView postTitle, @NonNull LinearLayout tagLL) {
        this.rootView = rootView;
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
        this.centerTxt = centerTxt;
        this.lookNumber = lookNumber;
        this.postContentView = postContentView;
        this.postTime = postTime;
        this.postTitle = postTitle;
        this.tagLL = tagLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to build layout params. Attaching is done separately, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.post_detail_header_view, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostDetailHeaderViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its id before searching, so breaking out of this block leaves id
        // naming the first view that was not found.
        missingId: {
            id = R.id.authorAvatar;
            WebImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (authorAvatar == null) {
                break missingId;
            }

            id = R.id.authorName;
            BaseTextView authorName = ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.center_txt;
            BaseTextView centerTxt = ViewBindings.findChildViewById(rootView, id);
            if (centerTxt == null) {
                break missingId;
            }

            id = R.id.lookNumber;
            BaseTextView lookNumber = ViewBindings.findChildViewById(rootView, id);
            if (lookNumber == null) {
                break missingId;
            }

            id = R.id.postContentView;
            PostContentLayoutView postContentView = ViewBindings.findChildViewById(rootView, id);
            if (postContentView == null) {
                break missingId;
            }

            id = R.id.postTime;
            BaseTextView postTime = ViewBindings.findChildViewById(rootView, id);
            if (postTime == null) {
                break missingId;
            }

            id = R.id.postTitle;
            BaseTextView postTitle = ViewBindings.findChildViewById(rootView, id);
            if (postTitle == null) {
                break missingId;
            }

            id = R.id.tagLL;
            LinearLayout tagLL = ViewBindings.findChildViewById(rootView, id);
            if (tagLL == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException.
            return new PostDetailHeaderViewBinding((LinearLayout) rootView, authorAvatar, authorName, centerTxt,
                    lookNumber, postContentView, postTime, postTitle, tagLL);
        }
        // Reached only when a lookup returned null. Only the first missing view in lookup order is
        // named: if postTime and tagLL are both absent, the message names postTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
