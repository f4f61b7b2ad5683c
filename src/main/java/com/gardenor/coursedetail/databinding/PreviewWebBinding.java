/*
 * View binding for fragment_preview_web, whose root LinearLayout also serves as the container
 * field and holds a progress bar and a SafeBridgeWebView. inflate adds the root to the parent
 * itself when asked. bind then either finds both children or throws, naming the id at which it
 * stopped.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SafeBridgeWebView;
import com.gardenor.coursedetail.R;

public final class PreviewWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SafeBridgeWebView webViewContainer;

    private PreviewWebBinding(@NonNull LinearLayout rootView,
                              @NonNull LinearLayout container,
                              @NonNull ProgressBar progressBar,
                              @NonNull SafeBridgeWebView webViewContainer) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
        this.webViewContainer = webViewContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewWebBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates unattached, so the parent only supplies layout parameters and addView below
        // does any attaching.
        View root = inflater.inflate(R.layout.fragment_preview_web, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to LinearLayout before any lookup, so a layout with another root type fails
     * with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static PreviewWebBinding bind(@NonNull View rootView) {
        // The root layout itself doubles as the container view.
        LinearLayout container = (LinearLayout) rootView;

        // id always holds the last id looked up, so the error names the progress bar when that is
        // missing and the web view otherwise.
        int id;
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.web_view_container;
            SafeBridgeWebView webViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer != null) {
                // container is passed twice because the root and container fields refer to the
                // same view.
                return new PreviewWebBinding(container, container, progressBar, webViewContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the readable resource name of the missing id, and the failure is
        // thrown as NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
