/*
 * Binds the views of the target-time study-plan layout to typed fields, so callers avoid repeated
 * lookups. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each required child by id in a fixed order and builds the binding through the private
 * constructor. If any child is missing, bind throws with that child's resource name, so a binding
 * object exists only when every field is non-null.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * 设定目标
 */
public final class ActivityNewStudyPlanTargetTimeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BaseButtonView nextButton;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final View line;

    @NonNull
    public final ListView listView;

    @NonNull
    public final RelativeLayout timeRootLayout;

    @NonNull
    public final BaseTextView subTitleText;

    @NonNull
    public final BaseTextView titleText;

    private ActivityNewStudyPlanTargetTimeBinding(@NonNull RelativeLayout rootView,
            @NonNull BaseButtonView btnNext, @NonNull ImageView ivLeft, @NonNull View line,
            @NonNull ListView listView, @NonNull RelativeLayout rlTimeRoot,
            @NonNull BaseTextView tvSubTitle, @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.nextButton = btnNext;
        this.leftIcon = ivLeft;
        this.line = line;
        this.listView = listView;
        this.timeRootLayout = rlTimeRoot;
        this.subTitleText = tvSubTitle;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewStudyPlanTargetTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attach false means the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewStudyPlanTargetTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand means bind always receives
        // the inflated root itself. A non-null parent is still used to build the root's layout
        // params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_new_study_plan_target_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewStudyPlanTargetTimeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id naming the first missing view, and
        // the later views are never searched.
        missingId: {
            id = R.id.btn_next;
            BaseButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root view itself is the rl_time_root layout
            RelativeLayout rlTimeRoot = (RelativeLayout) rootView;

            id = R.id.tv_subTitle;
            BaseTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root was cast to RelativeLayout above, and that cast throws ClassCastException
            // if the layout's root is another type.
            return new ActivityNewStudyPlanTargetTimeBinding((RelativeLayout) rootView, btnNext, ivLeft,
                    line, listView, rlTimeRoot, tvSubTitle, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
