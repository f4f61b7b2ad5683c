/*
 * Binds the activity_feedback layout to a submit button, a RecyclerView and a tips text under a
 * LinearLayout root. Both inflate overloads build the tree and call bind, which looks up the three
 * views in declaration order and throws on the first missing one. Callers reach the views through
 * the public final fields and the root through getRoot.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * A view binding class for the layout file activity_feedback.
 */
public final class FeedbackActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseButtonView submitButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseTextView tipsText;

    /**
     * Private, so each holder has passed every null check in bind.
     */
    private FeedbackActivityBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButtonView submitButton, @NonNull RecyclerView recyclerView,
            @NonNull BaseTextView tipsText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.recyclerView = recyclerView;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters during inflation; attachment is done by addView
        // and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // btn_submit is checked first, so it is the ID reported when several views are absent.
            id = R.id.btn_submit;
            BaseButtonView submitButton = (BaseButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The result is cast to RecyclerView; a view of another class under listview throws
            // ClassCastException instead of being reported as missing.
            id = R.id.listview;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            BaseTextView tipsText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast runs only after all three children are
            // found.
            return new FeedbackActivityBinding((LinearLayout) rootView, submitButton, recyclerView,
                    tipsText);
        }
        // id holds the first ID whose lookup returned null, turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
