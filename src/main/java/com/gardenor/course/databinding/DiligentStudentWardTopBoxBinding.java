/*
 * Inflates or wraps the item_diligent_student_ward_top_box layout and exposes its one
 * LottieAnimationView as a typed field. Both inflate overloads end in bind. bind finds the
 * animation view under the root and then either returns a binding that holds the root and the
 * view, or throws naming the missing ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.course.R;

public final class DiligentStudentWardTopBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottieAnim;

    private DiligentStudentWardTopBoxBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieAnim) {
        this.rootView = rootView;
        this.lottieAnim = lottieAnim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiligentStudentWardTopBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiligentStudentWardTopBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // for that parent but still returns the inflated root, which bind needs. Attaching is done
        // by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_diligent_student_ward_top_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiligentStudentWardTopBoxBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the return and reaches the throw, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.lottie_anim;
            LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnim == null) {
                break missingId;
            }

            return new DiligentStudentWardTopBoxBinding((LinearLayout) rootView, lottieAnim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
