/*
 * Wraps a view tree rooted at a RelativeLayout and exposes a FrameLayout, an ImageButton, an
 * ImageView, a SafeBridgeWebView and the root again as rlLayout. inflate builds the tree from the
 * popup_push_middel layout and hands it to bind. bind looks four views up by id and takes the root
 * by cast. It either returns a binding with no null field or throws NullPointerException naming
 * the first id it could not find.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.widget.SafeBridgeWebView;

public final class PopupPushMiddelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under R.id.fl_video, so the field name does not match the id.
     */
    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView ivPic;

    /**
     * Same object as rootView. Unlike the rlLayout fields of the other popup bindings in this
     * package, this one is the root, not a child.
     */
    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final SafeBridgeWebView webView;

    private PopupPushMiddelBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout videoContainer,
                                   @NonNull ImageButton closeButton, @NonNull ImageView ivPic,
                                   @NonNull RelativeLayout rlLayout, @NonNull SafeBridgeWebView webView) {
        this.rootView = rootView;
        this.videoContainer = videoContainer;
        this.closeButton = closeButton;
        this.ivPic = ivPic;
        this.rlLayout = rlLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPushMiddelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPushMiddelBinding inflate(@NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView. Otherwise
        // parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.popup_push_middel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPushMiddelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fl_video;
            FrameLayout videoContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoContainer != null) {
                id = R.id.mIBtnClose;
                ImageButton closeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.mIvPic;
                    ImageView ivPic = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (ivPic != null) {
                        // The root is cast rather than searched for because findChildViewById does
                        // not match the root itself. id keeps R.id.mIvPic here, which is harmless
                        // since that lookup already succeeded.
                        RelativeLayout rlLayout = (RelativeLayout) rootView;
                        id = R.id.mWebview;
                        SafeBridgeWebView webView = (SafeBridgeWebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (webView != null) {
                            return new PopupPushMiddelBinding((RelativeLayout) rootView, videoContainer, closeButton,
                                    ivPic, rlLayout, webView);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with the first three views present and mWebview absent, id is R.id.mWebview and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
