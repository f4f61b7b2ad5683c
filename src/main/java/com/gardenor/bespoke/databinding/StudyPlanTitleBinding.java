/*
 * Binds the title_study_plan layout, a RelativeLayout root with two BaseTextViews, title and
 * subTitle. inflate creates the tree and delegates to bind. bind looks up sub_title and then
 * title, and returns a binding only when both exist; otherwise it throws naming the first one
 * missing.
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
import com.gardenor.bespoke.R;

public final class StudyPlanTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BaseTextView subTitle;
    @NonNull
    public final BaseTextView title;

    private StudyPlanTitleBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView subTitle,
                                  @NonNull BaseTextView title) {
        this.rootView = rootView;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    public static StudyPlanTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyPlanTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent, when given, only supplies layout parameters; addView below attaches and needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.title_study_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyPlanTitleBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
        // sub_title is checked first, so if both ids are absent the error names sub_title rather
        // than title.
        id = R.id.sub_title;
        BaseTextView subTitle = ViewBindings.findChildViewById(rootView, id);
        if (subTitle == null) {
            break missingId;
        }

        id = R.id.title;
        BaseTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // The cast throws ClassCastException if the root of title_study_plan is not a
        // RelativeLayout.
        return new StudyPlanTitleBinding((RelativeLayout) rootView, subTitle, title);
        }
        // Reached only by a break; the missing id's resource name forms the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
