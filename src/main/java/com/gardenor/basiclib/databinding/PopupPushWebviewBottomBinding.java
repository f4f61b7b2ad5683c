/*
 * Binds the popup_push_webview_bottom layout so callers reach its close button and web view
 * through typed fields instead of repeated lookups. The inflate overloads build the view tree and
 * pass it to bind, which checks that each required child exists and stores it; bind can also be
 * called alone on a tree that is already inflated. A missing child stops construction with an
 * exception naming the resource id, so a returned binding never holds a null view.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.widget.SafeBridgeWebView;

public final class PopupPushWebviewBottomBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Same object as rootView, because bind casts the root itself rather than searching for a
     * child.
     */
    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final SafeBridgeWebView webView;

    private PopupPushWebviewBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton closeButton, @NonNull RelativeLayout rlLayout,
            @NonNull SafeBridgeWebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.rlLayout = rlLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPushWebviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPushWebviewBottomBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so parent only supplies layout parameters;
        // attaching happens below, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.popup_push_webview_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPushWebviewBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mIBtnClose;
            ImageButton closeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                RelativeLayout rlLayout = (RelativeLayout) rootView;
                id = R.id.mWebView;
                SafeBridgeWebView webView = (SafeBridgeWebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new PopupPushWebviewBottomBinding((RelativeLayout) rootView, closeButton, rlLayout, webView);
                }
            }
            // Reached when either lookup returns null; id still holds the id that failed, for
            // example R.id.mWebView when the close button was found but the web view was not.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
