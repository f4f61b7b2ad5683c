/*
 * Binds item_study_plan_task, which has a LinearLayout root holding a StudyPlanTaskWeeklyView and
 * a BaseTextView date label. bind searches for those two children by id and reuses the root for
 * rlClassingCover, so only two lookups can fail. inflate creates the tree and passes it to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.planning.view.StudyPlanTaskWeeklyView;

public final class ItemStudyPlanTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final StudyPlanTaskWeeklyView planTaskWeekly;
    /**
     * Refers to the same object as rootView, so changes made through it, such as padding or
     * visibility, affect the whole item.
     */
    @NonNull
    public final LinearLayout rlClassingCover;
    @NonNull
    public final BaseTextView tvDate;

    private ItemStudyPlanTaskBinding(@NonNull LinearLayout rootView, @NonNull StudyPlanTaskWeeklyView planTaskWeekly,
            @NonNull LinearLayout rlClassingCover, @NonNull BaseTextView tvDate) {
        this.rootView = rootView;
        this.planTaskWeekly = planTaskWeekly;
        this.rlClassingCover = rlClassingCover;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudyPlanTaskBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.plan_task_weekly;
        StudyPlanTaskWeeklyView planTaskWeekly = ViewBindings.findChildViewById(rootView, id);
        if (planTaskWeekly != null) {
            // the root layout itself serves as the cover view
            LinearLayout rlClassingCover = (LinearLayout) rootView;
            // No lookup is made for the cover, so id goes straight from plan_task_weekly to
            // tv_date and the error message can only name one of those two.
            id = R.id.tv_date;
            BaseTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate != null) {
                // rootView is passed twice, once as the root and once as the cover, so the two
                // fields hold the same instance.
                return new ItemStudyPlanTaskBinding((LinearLayout) rootView, planTaskWeekly, rlClassingCover, tvDate);
            }
        }
        // Example: if tv_date is missing, planTaskWeekly was found, id holds R.id.tv_date, and the
        // message names tv_date.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemStudyPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudyPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so bind always receives the layout root and attaching happens only in
        // the next line.
        View view = inflater.inflate(R.layout.item_study_plan_task, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
