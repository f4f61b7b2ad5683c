/*
 * Collects the setting button, the calendar head container and the tips text of the
 * item_course_list_head layout under a RelativeLayout root. Instances come only from bind, reached
 * directly or through inflate. bind requires all three children to be present and otherwise throws
 * NullPointerException with the missing resource name.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.course.R;

public final class CourseListHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final BaseButtonView btnSetting;

    @NonNull
    public final RelativeLayout rlCalendarHead;

    @NonNull
    public final MarqueeTextView tvTips;

    private CourseListHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull BaseButtonView btnSetting, @NonNull RelativeLayout rlCalendarHead,
            @NonNull MarqueeTextView tvTips) {
        this.root = rootView;
        this.btnSetting = btnSetting;
        this.rlCalendarHead = rlCalendarHead;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CourseListHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseListHeadBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false in place of attachToParent, and attaching is done by addView
        // afterwards. A true flag therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_course_list_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseListHeadBinding bind(@NonNull View rootView) {
        int id;
        // The search order mBtnSetting, mRlCalendarHead, mTvTips decides which id is reported,
        // because the first absent one ends the block.
        missingId: {
            id = R.id.mBtnSetting;
            BaseButtonView mBtnSetting = ViewBindings.findChildViewById(rootView, id);
            if (mBtnSetting == null) {
                break missingId;
            }

            id = R.id.mRlCalendarHead;
            // The assignment fixes the lookup's type. If the view with this id is not a
            // RelativeLayout, the implied cast throws ClassCastException instead of taking the
            // missing-id path.
            RelativeLayout mRlCalendarHead = ViewBindings.findChildViewById(rootView, id);
            if (mRlCalendarHead == null) {
                break missingId;
            }

            id = R.id.mTvTips;
            MarqueeTextView mTvTips = ViewBindings.findChildViewById(rootView, id);
            if (mTvTips == null) {
                break missingId;
            }

            return new CourseListHeadBinding((RelativeLayout) rootView, mBtnSetting,
                    mRlCalendarHead, mTvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
