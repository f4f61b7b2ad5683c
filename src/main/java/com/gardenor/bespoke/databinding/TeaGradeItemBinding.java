/*
 * Binds one row of the item_teagrade_pinjia layout, with a RelativeLayout root holding a divider
 * view, a WebImageView and three BaseTextViews. inflate creates the row and passes it to bind, and
 * bind can also take a row inflated elsewhere, such as by a list adapter. bind finds the five
 * children in a fixed order and builds the binding only when all exist, otherwise throwing with
 * the missing id's name. The fields only hold references to views inside that row.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

public final class TeaGradeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View itemteagradeLine;
    @NonNull
    public final WebImageView ivStuAvatar;
    @NonNull
    public final BaseTextView tvItemteagradeDes;
    @NonNull
    public final BaseTextView tvItemteagradeName;
    @NonNull
    public final BaseTextView tvItemteagradeTime;

    private TeaGradeItemBinding(@NonNull RelativeLayout rootView, @NonNull View itemteagradeLine,
                                @NonNull WebImageView ivStuAvatar, @NonNull BaseTextView tvItemteagradeDes,
                                @NonNull BaseTextView tvItemteagradeName, @NonNull BaseTextView tvItemteagradeTime) {
        this.rootView = rootView;
        this.itemteagradeLine = itemteagradeLine;
        this.ivStuAvatar = ivStuAvatar;
        this.tvItemteagradeDes = tvItemteagradeDes;
        this.tvItemteagradeName = tvItemteagradeName;
        this.tvItemteagradeTime = tvItemteagradeTime;
    }

    @NonNull
    public static TeaGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeaGradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters and the inflater
        // returns the row itself. The explicit addView below attaches it, and that requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_teagrade_pinjia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeaGradeItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
        // id is set before each search, so the order itemteagrade_line, iv_stu_avatar,
        // tv_itemteagrade_des, tv_itemteagrade_name, tv_itemteagrade_time decides which id is
        // reported. For example, if both the avatar and the time text are absent, iv_stu_avatar is
        // named.
        id = R.id.itemteagrade_line;
        View itemteagradeLine = ViewBindings.findChildViewById(rootView, id);
        if (itemteagradeLine == null) {
            break missingId;
        }

        // The avatar is looked up as a WebImageView, so the matching view in the layout must be of
        // that type.
        id = R.id.iv_stu_avatar;
        WebImageView ivStuAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivStuAvatar == null) {
            break missingId;
        }

        id = R.id.tv_itemteagrade_des;
        BaseTextView tvItemteagradeDes = ViewBindings.findChildViewById(rootView, id);
        if (tvItemteagradeDes == null) {
            break missingId;
        }

        id = R.id.tv_itemteagrade_name;
        BaseTextView tvItemteagradeName = ViewBindings.findChildViewById(rootView, id);
        if (tvItemteagradeName == null) {
            break missingId;
        }

        id = R.id.tv_itemteagrade_time;
        BaseTextView tvItemteagradeTime = ViewBindings.findChildViewById(rootView, id);
        if (tvItemteagradeTime == null) {
            break missingId;
        }

        // Reached only when all five views were found. The cast throws ClassCastException if the
        // row's root is not a RelativeLayout.
        return new TeaGradeItemBinding((RelativeLayout) rootView, itemteagradeLine, ivStuAvatar, tvItemteagradeDes,
                tvItemteagradeName, tvItemteagradeTime);
        }
        // Only a break reaches this point; the numeric id is converted to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the row root typed as RelativeLayout, the type that bind cast it to.
        return rootView;
    }
}
