/*
 * Binds the view_iur_detail_unit_test layout, rooted in a LinearLayout, to three BaseTextView
 * children. The inflate variants call bind, which resolves the three children by ID in order and
 * builds the binding only when all are present. Fields are final and set only in the private
 * constructor.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class ViewIurDetailUnitTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BaseTextView courseNameText;

    @NonNull
    public final BaseTextView testText;

    @NonNull
    public final BaseTextView titleText;

    private ViewIurDetailUnitTestBinding(@NonNull LinearLayout root,
            @NonNull BaseTextView courseNameText, @NonNull BaseTextView testText,
            @NonNull BaseTextView titleText) {
        this.root = root;
        this.courseNameText = courseNameText;
        this.testText = testText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewIurDetailUnitTestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewIurDetailUnitTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the LinearLayout root is returned and later cast by bind;
        // attaching is done below.
        View root = inflater.inflate(R.layout.view_iur_detail_unit_test, parent, false);
        if (attachToParent) {
            // parent has no null check here, so attachToParent as true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewIurDetailUnitTestBinding bind(@NonNull View rootView) {
        // Every view below is required; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.iur_detail_ut_course_name;
            BaseTextView courseNameText = ViewBindings.findChildViewById(rootView, id);
            if (courseNameText == null) {
                break missingId;
            }

            id = R.id.iur_detail_ut_test_tv;
            BaseTextView testText = ViewBindings.findChildViewById(rootView, id);
            if (testText == null) {
                break missingId;
            }

            id = R.id.iur_detail_ut_title_tv;
            BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and runs only after all three
            // lookups succeeded.
            return new ViewIurDetailUnitTestBinding((LinearLayout) rootView, courseNameText, testText, titleText);
        }
        // id holds the failed lookup's ID. For example, if iur_detail_ut_title_tv is absent, the
        // name and test lookups succeed first and the message names the title ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
