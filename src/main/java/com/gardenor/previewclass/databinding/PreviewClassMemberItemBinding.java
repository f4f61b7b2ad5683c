/*
 * Inflates or wraps R.layout.layout_preview_class_member_item, a LinearLayout whose ImageView and
 * two BaseTextViews are found by id. bind checks iv_avatar, tv_name and tv_star in that order and
 * throws for the first one missing. Each binding holds the views of one inflated copy of the
 * layout, so one is needed per copy.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.previewclass.R;

public final class PreviewClassMemberItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final BaseTextView tvName;

    @NonNull
    public final BaseTextView tvStar;

    private PreviewClassMemberItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull BaseTextView tvName,
            @NonNull BaseTextView tvStar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvStar = tvStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewClassMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attachToParent false gives the root LayoutParams from that parent
     * and leaves adding it to the caller. When attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    @NonNull
    public static PreviewClassMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_preview_class_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the root's descendants are searched. A missing tv_name, for example, is reported even
     * when tv_star is also missing, because the search stops at the first failure.
     */
    @NonNull
    public static PreviewClassMemberItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            BaseTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_star;
            BaseTextView tvStar = ViewBindings.findChildViewById(rootView, id);
            if (tvStar == null) {
                break missingId;
            }

            // The LinearLayout cast happens after all three lookups, so a wrong root class shows
            // up as ClassCastException, not as a missing id.
            return new PreviewClassMemberItemBinding((LinearLayout) rootView, ivAvatar, tvName,
                    tvStar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
