/*
 * Provides typed access to the six BaseTextView children of the item_recommend_unstart_view_v2
 * layout, under a LinearLayout root. The inflate overloads inflate the layout and pass the root to
 * bind, which resolves the ids one after another and builds the binding only once all six are
 * found. If any one is missing, bind throws at once, so a returned binding never has an unset
 * field.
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

/**
 * 推荐开课课程样式
 */
public final class RecommendUnstartViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTextView courseAppoint;

    @NonNull
    public final BaseTextView courseGrade;

    @NonNull
    public final BaseTextView courseLabel;

    @NonNull
    public final BaseTextView courseNameCh;

    @NonNull
    public final BaseTextView courseNameEn;

    @NonNull
    public final BaseTextView courseRecommendHint;

    private RecommendUnstartViewBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView courseAppoint,
            @NonNull BaseTextView courseGrade, @NonNull BaseTextView courseLabel, @NonNull BaseTextView courseNameCh,
            @NonNull BaseTextView courseNameEn, @NonNull BaseTextView courseRecommendHint) {
        this.rootView = rootView;
        this.courseAppoint = courseAppoint;
        this.courseGrade = courseGrade;
        this.courseLabel = courseLabel;
        this.courseNameCh = courseNameCh;
        this.courseNameEn = courseNameEn;
        this.courseRecommendHint = courseRecommendHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendUnstartViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach; the caller must place getRoot into a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendUnstartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params even when the root is not attached; attaching happens
        // explicitly afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recommend_unstart_view_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendUnstartViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run in the order below, so a layout lacking both tv_course_grade and
        // tv_course_label reports tv_course_grade; id holds the id of whichever lookup broke out.
        missingId: {
            id = R.id.tv_course_appoint;
            BaseTextView courseAppoint = ViewBindings.findChildViewById(rootView, id);
            if (courseAppoint == null) {
                break missingId;
            }

            id = R.id.tv_course_grade;
            BaseTextView courseGrade = ViewBindings.findChildViewById(rootView, id);
            if (courseGrade == null) {
                break missingId;
            }

            id = R.id.tv_course_label;
            BaseTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
            if (courseLabel == null) {
                break missingId;
            }

            id = R.id.tv_course_name_ch;
            BaseTextView courseNameCh = ViewBindings.findChildViewById(rootView, id);
            if (courseNameCh == null) {
                break missingId;
            }

            id = R.id.tv_course_name_en;
            BaseTextView courseNameEn = ViewBindings.findChildViewById(rootView, id);
            if (courseNameEn == null) {
                break missingId;
            }

            id = R.id.tv_course_recommend_hint;
            BaseTextView courseRecommendHint = ViewBindings.findChildViewById(rootView, id);
            if (courseRecommendHint == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; the views are passed in the
            // same order as the fields.
            return new RecommendUnstartViewBinding((LinearLayout) rootView, courseAppoint, courseGrade, courseLabel, courseNameCh,
                    courseNameEn, courseRecommendHint);
        }
        // Only runs after a break; the name is resolved through the root's Resources, so the
        // message shows the id as declared in the layout resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
