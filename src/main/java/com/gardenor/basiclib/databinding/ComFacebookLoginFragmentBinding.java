/*
 * Wraps a view tree whose root is a RelativeLayout and exposes its one required ProgressBar as a
 * field. inflate builds the tree from the layout resource and passes it to bind. bind looks the
 * bar up by id and returns the binding, or throws NullPointerException naming the missing id.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.R;

public final class ComFacebookLoginFragmentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private ComFacebookLoginFragmentBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps the
        // root detached until it is attached by hand below. attachToParent true with a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.com_facebook_login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComFacebookLoginFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.com_facebook_login_activity_progress_bar;
            // findChildViewById searches only below the root, so the bar cannot be the root view
            // itself.
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                return new ComFacebookLoginFragmentBinding((RelativeLayout) rootView, progressBar);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
