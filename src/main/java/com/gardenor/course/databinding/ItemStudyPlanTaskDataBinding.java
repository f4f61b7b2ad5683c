/*
 * Binds one item layout, rooted in a ConstraintLayout, to typed fields for a task button, a title,
 * a divider and two numbered award slots, each with an image view, a text view and a linear
 * layout. inflate creates the root and passes it to bind. bind resolves ten children by id in
 * declaration order, reuses the root as rlRoot, and only then calls the private constructor. A
 * missing child stops the lookups at once and raises an exception naming that child, so callers
 * never receive a half-filled binding.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * ItemStudyPlanTaskData item布局
 */
public final class ItemStudyPlanTaskDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseButtonView btnTask;

    @NonNull
    public final ImageView ivAward1;

    @NonNull
    public final ImageView ivAward2;

    @NonNull
    public final LinearLayout llAward1;

    @NonNull
    public final LinearLayout llAward2;

    @NonNull
    public final LinearLayout llIcon;

    @NonNull
    public final ConstraintLayout rlRoot;

    @NonNull
    public final BaseTextView tvAward1;

    @NonNull
    public final BaseTextView tvAward2;

    @NonNull
    public final BaseTextView tvTaskTitle;

    @NonNull
    public final View viewDivider;

    private ItemStudyPlanTaskDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseButtonView btnTask, @NonNull ImageView ivAward1,
            @NonNull ImageView ivAward2, @NonNull LinearLayout llAward1,
            @NonNull LinearLayout llAward2, @NonNull LinearLayout llIcon,
            @NonNull ConstraintLayout rlRoot, @NonNull BaseTextView tvAward1,
            @NonNull BaseTextView tvAward2, @NonNull BaseTextView tvTaskTitle,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnTask = btnTask;
        this.ivAward1 = ivAward1;
        this.ivAward2 = ivAward2;
        this.llAward1 = llAward1;
        this.llAward2 = llAward2;
        this.llIcon = llIcon;
        this.rlRoot = rlRoot;
        this.tvAward1 = tvAward1;
        this.tvAward2 = tvAward2;
        this.tvTaskTitle = tvTaskTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudyPlanTaskDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated root has no container layout params. Callers
        // attaching it elsewhere supply their own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudyPlanTaskDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating means bind always receives the layout root rather than
        // the parent. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_study_plan_task_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyPlanTaskDataBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup share one error path. id is assigned before
        // each search, so the thrown message names the view that was missing.
        missingId: {
            id = R.id.btn_task;
            BaseButtonView btnTask = ViewBindings.findChildViewById(rootView, id);
            if (btnTask == null) {
                break missingId;
            }

            id = R.id.iv_award1;
            ImageView ivAward1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAward1 == null) {
                break missingId;
            }

            id = R.id.iv_award2;
            ImageView ivAward2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAward2 == null) {
                break missingId;
            }

            id = R.id.ll_award1;
            LinearLayout llAward1 = ViewBindings.findChildViewById(rootView, id);
            if (llAward1 == null) {
                break missingId;
            }

            id = R.id.ll_award2;
            LinearLayout llAward2 = ViewBindings.findChildViewById(rootView, id);
            if (llAward2 == null) {
                break missingId;
            }

            id = R.id.ll_icon;
            LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
            if (llIcon == null) {
                break missingId;
            }

            // rlRoot is the root view, not a child lookup, so it needs no id check. A root that is
            // not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout rlRoot = (ConstraintLayout) rootView;
            id = R.id.tv_award1;
            BaseTextView tvAward1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAward1 == null) {
                break missingId;
            }

            id = R.id.tv_award2;
            BaseTextView tvAward2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAward2 == null) {
                break missingId;
            }

            id = R.id.tv_task_title;
            BaseTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root is passed both as rootView and as rlRoot, so getRoot() and rlRoot return
            // the same object.
            return new ItemStudyPlanTaskDataBinding((ConstraintLayout) rootView, btnTask, ivAward1,
                    ivAward2, llAward1, llAward2, llIcon, rlRoot, tvAward1, tvAward2, tvTaskTitle,
                    viewDivider);
        }
        // Reached only by a break, and id still holds the last id attempted, which is the missing
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
