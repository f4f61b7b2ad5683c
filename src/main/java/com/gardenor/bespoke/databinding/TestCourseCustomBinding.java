/*
 * Binds the act_testcourse_custom layout to typed fields: a next button, a FrameLayout with id
 * fl_next, a TestCourItemView and a TestCourSelectedView. The inflate overloads build the tree and
 * delegate to bind. bind looks up the four children in order and throws with the resource name of
 * the first missing one. Otherwise it returns them together with the RelativeLayout root.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.TestCourItemView;
import com.gardenor.bespoke.view.TestCourSelectedView;

public final class TestCourseCustomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final BaseButtonView nextButton;

    @NonNull
    public final FrameLayout nextLayout;

    /**
     * Bound to id testcourse_itemview; the view found must also be a TestCourItemView, or the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TestCourItemView itemView;

    @NonNull
    public final TestCourSelectedView selectedView;

    private TestCourseCustomBinding(@NonNull RelativeLayout rootLayout,
            @NonNull BaseButtonView nextButton, @NonNull FrameLayout nextLayout,
            @NonNull TestCourItemView itemView, @NonNull TestCourSelectedView selectedView) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.nextLayout = nextLayout;
        this.itemView = itemView;
        this.selectedView = selectedView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TestCourseCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestCourseCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent but is attached only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.act_testcourse_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestCourseCustomBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id left on the missing view. For example, if btn_next
        // and fl_next exist but testcourse_itemview does not, the third check breaks, the message
        // names testcourse_itemview, and testcourse_selectedview is never looked up.
        missingId: {
            id = R.id.btn_next;
            BaseButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.fl_next;
            FrameLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextLayout == null) {
                break missingId;
            }

            id = R.id.testcourse_itemview;
            TestCourItemView itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.testcourse_selectedview;
            TestCourSelectedView selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new TestCourseCustomBinding((RelativeLayout) rootView, nextButton, nextLayout,
                    itemView, selectedView);
        }
        // Reached only after a break; converts the id of the missing view into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
