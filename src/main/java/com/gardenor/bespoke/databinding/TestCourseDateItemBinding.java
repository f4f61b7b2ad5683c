/*
 * Wraps the item_testcourse_date layout, a LinearLayout root holding one date text view, so list
 * code can reach that view without repeated lookups. inflate and bind fail with the resource name
 * if tv_date is absent.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class TestCourseDateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final BaseTextView date;

    private TestCourseDateItemBinding(@NonNull LinearLayout rootLayout, @NonNull BaseTextView date) {
        this.rootLayout = rootLayout;
        this.date = date;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TestCourseDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestCourseDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_testcourse_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestCourseDateItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_date;
            BaseTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // Reached only when tv_date was found; the cast requires the root to be a
            // LinearLayout.
            return new TestCourseDateItemBinding((LinearLayout) rootView, date);
        }
        // id still holds R.id.tv_date, the only lookup, so the message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
