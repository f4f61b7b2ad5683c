/*
 * Holds typed references for the layout_multi_class_member_group layout: a LinearLayout root with
 * an arrow image and two text views. inflate creates the tree and hands it to bind. bind finds the
 * three children by ID and builds the binding only if all of them exist.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiClassMemberGroupBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout only after every lookup succeeds.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGroupArrow;

    @NonNull
    public final BaseTextView tvGroupName;

    @NonNull
    public final BaseTextView tvGroupStar;

    private LayoutMultiClassMemberGroupBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView ivGroupArrow, @NonNull BaseTextView tvGroupName,
                                               @NonNull BaseTextView tvGroupStar) {
        this.rootView = rootView;
        this.ivGroupArrow = ivGroupArrow;
        this.tvGroupName = tvGroupName;
        this.tvGroupStar = tvGroupStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMultiClassMemberGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMultiClassMemberGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. addView below does it when requested, and that
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_multi_class_member_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMultiClassMemberGroupBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break carries the missing ID to the exception code.
        int id;
        missingId:
        {
            // With three required children, the first absent one in the order arrow, name, star is
            // the one reported.
            id = R.id.iv_group_arrow;
            ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupArrow == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            BaseTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_group_star;
            BaseTextView tvGroupStar = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupStar == null) {
                break missingId;
            }

            return new LayoutMultiClassMemberGroupBinding((LinearLayout) rootView, ivGroupArrow, tvGroupName, tvGroupStar);
        }
        // Turns the ID into its resource name for the message and throws, so callers never get a
        // binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
