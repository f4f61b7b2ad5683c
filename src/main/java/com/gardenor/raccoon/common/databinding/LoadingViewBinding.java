/*
 * Binds the common_new_loading_view layout, exposing its LottieAnimationView child as loadingAnim
 * under a RelativeLayout root. Both inflate overloads finish in bind, and bind either returns a
 * complete binding or throws a NullPointerException naming the missing id.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.common.R;

/**
 * The binding class for the "common_new_loading_view" layout file.
 *
 * @see R.layout#common_new_loading_view
 */
public final class LoadingViewBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the associated layout file.
     *
     * @see R.layout#common_new_loading_view
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under iv_new_loading_anim; the generic findChildViewById result is typed as
     * LottieAnimationView by assignment.
     */
    @NonNull
    public final LottieAnimationView loadingAnim;

    private LoadingViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView loadingAnim) {
        this.rootView = rootView;
        this.loadingAnim = loadingAnim;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached; when attachToParent is true the root is added below,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.common_new_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingViewBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // A missing animation view breaks out of this block, so the constructor is never reached
        // with a null child.
        missingId: {
            id = R.id.iv_new_loading_anim;
            LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
            // another view type.
            return new LoadingViewBinding((RelativeLayout) rootView, loadingAnim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
