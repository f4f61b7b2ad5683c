/*
 * Binds item_testcourse_week, a LinearLayout root holding one text view, tv_week, to a holder;
 * inflate loads the layout, and bind fails with the resource name if tv_week is absent.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ItemTestcourseWeekBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTextView tvWeek;

    private ItemTestcourseWeekBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTextView tvWeek) {
        this.rootView = rootView;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestcourseWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestcourseWeekBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachment is left to the next step, so bind
        // gets the item's own root.
        View root = inflater.inflate(R.layout.item_testcourse_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestcourseWeekBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With one required child there is a single break, but id is still tracked so the message
        // can name tv_week.
        missingId: {
            id = R.id.tv_week;
            BaseTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after tv_week was
            // found.
            return new ItemTestcourseWeekBinding((LinearLayout) rootView, tvWeek);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
