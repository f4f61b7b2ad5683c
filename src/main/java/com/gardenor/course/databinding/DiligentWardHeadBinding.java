/*
 * Binds the item_diligent_student_ward_head layout to typed view references. The inflate overloads
 * create the tree and pass its root to bind. bind finds six child views by ID in order and gives
 * them, with the RelativeLayout root, to the private constructor. The first absent ID aborts the
 * search and is named in a NullPointerException. Every public field therefore points into the one
 * tree that was bound.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class DiligentWardHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMonkey;

    @NonNull
    public final LinearLayout llTargetTitle;

    @NonNull
    public final BaseTextView mBtnHistory;

    @NonNull
    public final BaseTextView tvDescHeadSubtitle;

    @NonNull
    public final BaseTextView tvDescHeadTitle;

    @NonNull
    public final BaseTextView tvTagerTitle;

    private DiligentWardHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMonkey,
            @NonNull LinearLayout llTargetTitle, @NonNull BaseTextView mBtnHistory,
            @NonNull BaseTextView tvDescHeadSubtitle, @NonNull BaseTextView tvDescHeadTitle,
            @NonNull BaseTextView tvTagerTitle) {
        this.rootView = rootView;
        this.ivMonkey = ivMonkey;
        this.llTargetTitle = llTargetTitle;
        this.mBtnHistory = mBtnHistory;
        this.tvDescHeadSubtitle = tvDescHeadSubtitle;
        this.tvDescHeadTitle = tvDescHeadTitle;
        this.tvTagerTitle = tvTagerTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiligentWardHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiligentWardHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting layout params.
        // attachToParent adds the root by hand, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_diligent_student_ward_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiligentWardHeadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing
        int id;
        // Because id is set before each search, the break leaves it on the first view not found.
        // For example, a missing mBtnHistory stops the block with id equal to R.id.mBtnHistory,
        // and the three text views after it are not searched.
        missingId: {
            id = R.id.iv_monkey;
            ImageView ivMonkey = ViewBindings.findChildViewById(rootView, id);
            if (ivMonkey == null) {
                break missingId;
            }

            id = R.id.ll_target_title;
            LinearLayout llTargetTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTargetTitle == null) {
                break missingId;
            }

            id = R.id.mBtnHistory;
            BaseTextView mBtnHistory = ViewBindings.findChildViewById(rootView, id);
            if (mBtnHistory == null) {
                break missingId;
            }

            id = R.id.tv_desc_head_subtitle;
            BaseTextView tvDescHeadSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescHeadSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_desc_head_title;
            BaseTextView tvDescHeadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescHeadTitle == null) {
                break missingId;
            }

            id = R.id.tv_tager_title;
            BaseTextView tvTagerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTagerTitle == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws a ClassCastException if the layout's root
            // is another type.
            return new DiligentWardHeadBinding((RelativeLayout) rootView, ivMonkey, llTargetTitle,
                    mBtnHistory, tvDescHeadSubtitle, tvDescHeadTitle, tvTagerTitle);
        }
        // Reached only when a lookup breaks out; the numeric ID is turned into its resource name
        // for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
