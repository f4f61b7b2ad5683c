/*
 * Binds the pop_change_plans layout, a ConstraintLayout root with three text views, into typed
 * fields. The inflate overloads inflate the layout and pass the result to bind. bind checks each
 * id and throws on the first one it cannot find. The views come from one inflated tree, and every
 * field of a built instance is non-null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * Instances exist only through bind, so the three text fields are never null.
 */
public final class PopChangePlansBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final BaseTextView cancel;
    @NonNull
    public final BaseTextView changeTeacher;
    @NonNull
    public final BaseTextView changeTime;

    private PopChangePlansBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final BaseTextView cancel, @NonNull final BaseTextView changeTeacher,
            @NonNull final BaseTextView changeTime) {
        this.rootLayout = rootView;
        this.cancel = cancel;
        this.changeTeacher = changeTeacher;
        this.changeTime = changeTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopChangePlansBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Leaves the view detached and without parent layout params; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopChangePlansBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // Inflated unattached so the returned view is the layout root. Attachment, when asked for,
        // happens by hand below and needs a non-null root.
        final android.view.View root1 = inflater.inflate(R.layout.pop_change_plans, root, false);
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    public static PopChangePlansBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, and id keeps the current one, so a failure names the
            // first missing view.
            id = R.id.tv_cancel;
            final BaseTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.tv_change_teacher;
            final BaseTextView changeTeacher = ViewBindings.findChildViewById(rootView, id);
            if (changeTeacher == null) {
                break missingId;
            }
            id = R.id.tv_change_time;
            final BaseTextView changeTime = ViewBindings.findChildViewById(rootView, id);
            if (changeTime == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed. A non-ConstraintLayout root
            // therefore throws ClassCastException rather than the missing-view error.
            return new PopChangePlansBinding((ConstraintLayout) rootView, cancel, changeTeacher, changeTime);
        }
        // Reached only after a break, with id still set to the lookup that returned null.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
