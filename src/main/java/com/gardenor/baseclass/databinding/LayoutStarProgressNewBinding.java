/*
 * Binds the layout_star_progress_new layout: a LinearLayout root holding a star image, a
 * ProgressBar and a text view. Both inflate overloads create the tree and call bind. bind resolves
 * the three children by ID in order and builds the binding only when all are present.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutStarProgressNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final ProgressBar pbStar;

    @NonNull
    public final BaseTextView tvStar;

    private LayoutStarProgressNewBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivStar, @NonNull ProgressBar pbStar,
                                         @NonNull BaseTextView tvStar) {
        this.rootView = rootView;
        this.ivStar = ivStar;
        this.pbStar = pbStar;
        this.tvStar = tvStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStarProgressNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStarProgressNewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_star_progress_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStarProgressNewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the exception path knows which ID failed.
        int id;
        missingId:
        {
            // For example, if iv_star exists but pb_star does not, the second check breaks and
            // pb_star is reported; tv_star is never looked up.
            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.pb_star;
            ProgressBar pbStar = ViewBindings.findChildViewById(rootView, id);
            if (pbStar == null) {
                break missingId;
            }

            id = R.id.tv_star;
            BaseTextView tvStar = ViewBindings.findChildViewById(rootView, id);
            if (tvStar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast, after all
            // three lookups.
            return new LayoutStarProgressNewBinding((LinearLayout) rootView, ivStar, pbStar, tvStar);
        }
        // Turns the ID into its resource name for the message and throws, so no binding with a
        // null field is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
