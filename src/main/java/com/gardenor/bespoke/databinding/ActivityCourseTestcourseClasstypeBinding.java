/*
 * Binds the activity_course_testcourse_classtype layout, a RelativeLayout root holding a next
 * button, a bottom frame and a list view, into typed fields. inflate loads the layout unattached,
 * optionally adds it to a parent, then calls bind. bind looks up each required child by id and
 * throws if any is absent, so a binding that is returned always has all three fields set.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.bespoke.R;

public final class ActivityCourseTestcourseClasstypeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BaseButtonView btnNext;

    @NonNull
    public final FrameLayout flBottomBar;

    @NonNull
    public final ListView lvItems;

    private ActivityCourseTestcourseClasstypeBinding(@NonNull RelativeLayout rootView,
            @NonNull BaseButtonView btnNext, @NonNull FrameLayout flBottomBar,
            @NonNull ListView lvItems) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.flBottomBar = flBottomBar;
        this.lvItems = lvItems;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseTestcourseClasstypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseTestcourseClasstypeBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // keeping the returned view as the layout's own root rather than the parent, so bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.activity_course_testcourse_classtype, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseTestcourseClasstypeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it names the missing view; with btn_next
        // present and fl_bottom_bar absent, id is left at R.id.fl_bottom_bar.
        missingId: {
            id = R.id.btn_next;
            // findChildViewById searches the root's descendants and returns null when no view
            // carries the id.
            BaseButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.fl_bottom_bar;
            FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (flBottomBar == null) {
                break missingId;
            }

            id = R.id.lv_items;
            ListView lvItems = ViewBindings.findChildViewById(rootView, id);
            if (lvItems == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed, so a root of another type
            // fails with ClassCastException rather than a missing-view error.
            return new ActivityCourseTestcourseClasstypeBinding((RelativeLayout) rootView,
                    btnNext, flBottomBar, lvItems);
        }
        // getResourceName turns the int id into a full name of the form package:id/fl_bottom_bar,
        // so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
