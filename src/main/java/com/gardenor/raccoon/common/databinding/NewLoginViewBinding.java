/*
 * Holds typed references to the views of the common_new_login_view layout: a RelativeLayout root
 * plus a hint TextView, an ImageView and a retry TextView. Every inflate call ends in bind, which
 * can also be used on an already inflated view. bind checks the three children in a fixed order
 * and throws a NullPointerException naming the first missing id, so an instance only exists when
 * all of them are found.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * The binding class for the "common_new_login_view" layout file.
 *
 * @see R.layout#common_new_login_view
 */
public final class NewLoginViewBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the associated layout file.
     *
     * @see R.layout#common_new_login_view
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView hintContent;

    @NonNull
    public final ImageView lottieView;

    @NonNull
    public final TextView retryView;

    /**
     * Private so that instances come only from bind, after each child has been found.
     */
    private NewLoginViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintContent,
            @NonNull ImageView lottieView, @NonNull TextView retryView) {
        this.rootView = rootView;
        this.hintContent = hintContent;
        this.lottieView = lottieView;
        this.retryView = retryView;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent: inflation happens unattached and addView is
     * then called on parent directly.
     */
    @NonNull
    public static NewLoginViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_new_login_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewLoginViewBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // Each failed lookup leaves this labeled block early; id then holds the id of the missing
        // view for the message below.
        missingId: {
            id = R.id.hint_content;
            TextView hintContent = ViewBindings.findChildViewById(rootView, id);
            if (hintContent == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            ImageView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.retry_view;
            TextView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            return new NewLoginViewBinding((RelativeLayout) rootView, hintContent, lottieView,
                    retryView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing hint
        // view is reported with a name ending in id/hint_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
