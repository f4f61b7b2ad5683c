/*
 * Binds the fragment_schedule layout: a ConstraintLayout root holding a PtrClassicFrameLayout and
 * a ListViewFinal. The inflate methods build the view tree and pass its root to bind. bind
 * requires both children, looking up ptr_rv_layout first and rv_course_list second. The fields use
 * names that differ from the ids: refreshLayout holds ptr_rv_layout and courseList holds
 * rv_course_list.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;

/**
 * 课表
 */
public final class ScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PtrClassicFrameLayout refreshLayout;

    @NonNull
    public final ListViewFinal courseList;

    /**
     * Called only from bind, after both children have been found.
     */
    private ScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull PtrClassicFrameLayout refreshLayout, @NonNull ListViewFinal courseList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.courseList = courseList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is built against parent for layout params but never attached by the inflater;
        // attaching happens only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so after a break it names the child that was
            // missing.
            id = R.id.ptr_rv_layout;
            PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
            if (ptrRvLayout == null) {
                break missingId;
            }

            id = R.id.rv_course_list;
            ListViewFinal rvCourseList = ViewBindings.findChildViewById(rootView, id);
            if (rvCourseList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ScheduleBinding((ConstraintLayout) rootView, ptrRvLayout, rvCourseList);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
