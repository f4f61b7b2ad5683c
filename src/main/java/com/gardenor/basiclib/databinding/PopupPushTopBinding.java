/*
 * Wraps a view tree rooted at a LinearLayout and exposes two ImageViews, two BaseTextViews, an
 * inner RelativeLayout and the root again as llTopRoot. inflate builds the tree from the
 * popup_push_top layout and passes it to bind. bind looks up five views by id in order and takes
 * the root by cast. The first null lookup makes bind throw NullPointerException with that id's
 * resource name, so a returned binding has every field set.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class PopupPushTopBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivPic;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final LinearLayout llTopRoot;

    /**
     * A child looked up under R.id.mRlLayout, unlike llTopRoot, which is the root itself.
     */
    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final BaseTextView tvContent;

    @NonNull
    public final BaseTextView tvTitle;

    private PopupPushTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
                                @NonNull ImageView ivPic, @NonNull LinearLayout llTopRoot,
                                @NonNull RelativeLayout rlLayout, @NonNull BaseTextView tvContent,
                                @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivPic = ivPic;
        this.llTopRoot = llTopRoot;
        this.rlLayout = rlLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPushTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPushTopBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root still gets parent's layout params, then added by hand.
        // Passing attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.popup_push_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPushTopBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup sets id first, so on failure id identifies the missing view for the
            // message below.
            id = R.id.mIvArrow;
            ImageView ivArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivArrow != null) {
                id = R.id.mIvPic;
                ImageView ivPic = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (ivPic != null) {
                    // findChildViewById searches only descendants, so the root is taken by cast. A
                    // root that is not a LinearLayout throws ClassCastException here.
                    LinearLayout llTopRoot = (LinearLayout) rootView;
                    id = R.id.mRlLayout;
                    RelativeLayout rlLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (rlLayout != null) {
                        id = R.id.tv_content;
                        BaseTextView tvContent = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tvContent != null) {
                            id = R.id.tv_title;
                            BaseTextView tvTitle = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                return new PopupPushTopBinding((LinearLayout) rootView, ivArrow, ivPic, llTopRoot,
                                        rlLayout, tvContent, tvTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if both images and mRlLayout are found but tv_content is missing, id is
        // R.id.tv_content and the exception reads Missing required view with ID: plus that id's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
