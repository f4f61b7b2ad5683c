/*
 * Binds the activity_download_debug layout to two BaseButtonView children under a LinearLayout
 * root, exposed as downloadButton and gotoDownloadButton. The inflate overloads create the tree
 * and pass it to bind, which finds each button in order and throws on the first one absent. No
 * listeners are set here; callers wire the buttons through the public fields.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseButtonView;

/**
 * A view binding class for the layout file activity_download_debug.
 */
public final class DownloadDebugActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseButtonView downloadButton;

    @NonNull
    public final BaseButtonView gotoDownloadButton;

    /**
     * Private, so a holder is built only after bind has found both buttons non-null.
     */
    private DownloadDebugActivityBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButtonView downloadButton, @NonNull BaseButtonView gotoDownloadButton) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.gotoDownloadButton = gotoDownloadButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters from a parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added afterwards, so a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_download_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadDebugActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Checked first; if both btn_dowbload and goto_download are absent only btn_dowbload
            // is reported.
            id = R.id.btn_dowbload;
            BaseButtonView downloadButton = (BaseButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.goto_download;
            BaseButtonView gotoDownloadButton = (BaseButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gotoDownloadButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed; any other root
            // class throws ClassCastException.
            return new DownloadDebugActivityBinding((LinearLayout) rootView, downloadButton,
                    gotoDownloadButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name of the failed ID, for example
        // package:id/goto_download.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
