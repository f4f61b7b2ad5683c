/*
 * Gives typed access to the views of item_open_class_talk_right, with the same fields and lookup
 * order as ItemOpenClassTalkLeftBinding. Either inflate overload creates the tree and then calls
 * bind. bind checks the required IDs in turn and builds the holder only when all of them are
 * present. bind also works on a view inflated by other means, and all fields are set once in the
 * private constructor.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOpenClassTalkRightBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same RelativeLayout instance as rootLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgList;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Filled from the cast root rather than from a child lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final BaseTextView tvLevelTeacher;

    @NonNull
    public final BaseTextView tvSender;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final BaseTextView tvTime;

    private ItemOpenClassTalkRightBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView imgList, @NonNull ImageView ivIcon,
                                          @NonNull RelativeLayout rootLayout, @NonNull BaseTextView tvLevelTeacher,
                                          @NonNull BaseTextView tvSender, @NonNull TextView tvText, @NonNull BaseTextView tvTime) {
        this.rootView = rootView;
        this.imgList = imgList;
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.tvLevelTeacher = tvLevelTeacher;
        this.tvSender = tvSender;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpenClassTalkRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a tree that has no parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpenClassTalkRightBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only lends its layout parameters. The
        // addView below attaches the view when asked.
        View root = inflater.inflate(R.layout.item_open_class_talk_right, parent, false);
        // Needs a non-null parent when true; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenClassTalkRightBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; after a break it names the missing view.
        int id;
        missingId:
        {
            id = R.id.img_list;
            ImageView imgList = ViewBindings.findChildViewById(rootView, id);
            if (imgList == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // This cast means a root of another type throws ClassCastException partway through
            // binding.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_level_teacher;
            BaseTextView tvLevelTeacher = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelTeacher == null) {
                break missingId;
            }

            id = R.id.tv_sender;
            BaseTextView tvSender = ViewBindings.findChildViewById(rootView, id);
            if (tvSender == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            BaseTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Constructed only after all six lookups succeed.
            return new ItemOpenClassTalkRightBinding((RelativeLayout) rootView, imgList, ivIcon, rootLayout, tvLevelTeacher, tvSender, tvText, tvTime);
        }
        // Converts the failing ID to its resource name and then throws. For example, a missing
        // tv_time gives a message ending in tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
