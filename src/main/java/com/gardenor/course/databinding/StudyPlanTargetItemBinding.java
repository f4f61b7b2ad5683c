/*
 * Binds the item_new_study_plan_target layout, a LinearLayout root containing a check image, a
 * title container and a title text. inflate inflates the layout and delegates to bind. bind finds
 * iv_checked, mRlITitle and mTvTitle in turn and takes the root itself as rlItem. It then returns
 * the holder, or throws NullPointerException naming the first id not found.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class StudyPlanTargetItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final RelativeLayout rlITitle;

    @NonNull
    public final LinearLayout rlItem;

    @NonNull
    public final BaseTextView tvTitle;

    private StudyPlanTargetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
            @NonNull RelativeLayout rlITitle, @NonNull LinearLayout rlItem,
            @NonNull BaseTextView tvTitle) {
        this.root = rootView;
        this.ivChecked = ivChecked;
        this.rlITitle = rlITitle;
        this.rlItem = rlItem;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StudyPlanTargetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyPlanTargetItemBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the conditional addView does, so a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_new_study_plan_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyPlanTargetItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_checked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            // If mRlITitle is absent, the block ends here with id set to R.id.mRlITitle, and
            // mTvTitle is never checked.
            id = R.id.mRlITitle;
            RelativeLayout mRlITitle = ViewBindings.findChildViewById(rootView, id);
            if (mRlITitle == null) {
                break missingId;
            }

            // rlItem needs no lookup and has no id check: it is the same LinearLayout object that
            // getRoot() returns.
            LinearLayout rlItem = (LinearLayout) rootView;

            id = R.id.mTvTitle;
            BaseTextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            return new StudyPlanTargetItemBinding((LinearLayout) rootView, ivChecked, mRlITitle, rlItem, mTvTitle);
        }
        // Turns the numeric id into its resource name so the message identifies the layout
        // element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
