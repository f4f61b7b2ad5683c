/*
 * Binds the fragment_pay_course_list layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It exposes six children: a LinearLayout, a BaseTalkTopBar, a TitleLayout, an
 * ImageView, a PtrClassicFrameLayout and a NestedScrollView. Inflation ends in bind, which looks
 * up each child by id in order and fills the fields only if all six exist. If any is absent, bind
 * throws a NullPointerException built from the first missing id. getRoot returns the
 * ConstraintLayout, so a caller can hand it to a container.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.view.TitleLayout;

public final class PayCourseListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cardRoot;

    @NonNull
    public final BaseTalkTopBar courseListBaseTopBar;

    @NonNull
    public final TitleLayout courseListTitle;

    @NonNull
    public final ImageView ivElf;

    @NonNull
    public final PtrClassicFrameLayout ptrRvLayout;

    @NonNull
    public final NestedScrollView svCourseList;

    /**
     * Fields here keep the same names as the lookup variables in bind. Only bind calls this, with
     * six non-null views.
     */
    private PayCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cardRoot,
            @NonNull BaseTalkTopBar courseListBaseTopBar, @NonNull TitleLayout courseListTitle,
            @NonNull ImageView ivElf, @NonNull PtrClassicFrameLayout ptrRvLayout,
            @NonNull NestedScrollView svCourseList) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.courseListBaseTopBar = courseListBaseTopBar;
        this.courseListTitle = courseListTitle;
        this.ivElf = ivElf;
        this.ptrRvLayout = ptrRvLayout;
        this.svCourseList = svCourseList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayCourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only to resolve the root's layout params. Attaching is handled by the check
        // below, and a true attachToParent with a null parent would fail on addView.
        View root = inflater.inflate(R.layout.fragment_pay_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayCourseListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id first, so a break leaves id set to the failing view. Only the
        // first gap is reported, even if later views are also missing.
        missingId: {
            id = R.id.card_root;
            LinearLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
            if (cardRoot == null) {
                break missingId;
            }

            id = R.id.course_list_base_top_bar;
            BaseTalkTopBar courseListBaseTopBar = ViewBindings.findChildViewById(rootView, id);
            if (courseListBaseTopBar == null) {
                break missingId;
            }

            id = R.id.course_list_title;
            TitleLayout courseListTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseListTitle == null) {
                break missingId;
            }

            id = R.id.iv_elf;
            ImageView ivElf = ViewBindings.findChildViewById(rootView, id);
            if (ivElf == null) {
                break missingId;
            }

            // This id is also resolved in ScheduleBinding, where it is stored as a
            // PtrClassicFrameLayout too.
            id = R.id.ptr_rv_layout;
            PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
            if (ptrRvLayout == null) {
                break missingId;
            }

            id = R.id.sv_course_list;
            NestedScrollView svCourseList = ViewBindings.findChildViewById(rootView, id);
            if (svCourseList == null) {
                break missingId;
            }

            // This cast requires the layout root to be a ConstraintLayout; a different root type
            // throws ClassCastException instead of the missing-view error.
            return new PayCourseListBinding((ConstraintLayout) rootView, cardRoot,
                    courseListBaseTopBar, courseListTitle, ivElf, ptrRvLayout, svCourseList);
        }
        // A readable resource name replaces the raw integer id in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
