/*
 * Binds the activity_class_full_syvotix layout through ViewBinding. inflate passes the new root to
 * bind, which casts it to FrameLayout and uses that one view as both rootView and container.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.baseclass.R;

public final class ActivityClassFullSyvotixBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private ActivityClassFullSyvotixBinding(@NonNull FrameLayout rootView,
                                          @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClassFullSyvotixBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: with no parent, the result is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClassFullSyvotixBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing false keeps the inflater from attaching. When attachToParent is true, addView is
        // called on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_class_full_syvotix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClassFullSyvotixBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // A null root is rejected here, because @NonNull alone does not stop one at runtime.
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        FrameLayout container = (FrameLayout) rootView;

        return new ActivityClassFullSyvotixBinding((FrameLayout) rootView, container);
    }
}
