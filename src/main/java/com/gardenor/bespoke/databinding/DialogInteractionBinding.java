/*
 * Binds the dialog_interaction layout, a LinearLayout root with a button, an image, a text view, a
 * title and a WebView, into typed fields. inflate loads the layout unattached and can add it to a
 * parent. bind resolves the five children in order and throws with the resource name of the first
 * one absent, so a returned binding has every field non-null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class DialogInteractionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseButtonView btnIKnow;

    @NonNull
    public final ImageView interactionDialogImageView;

    @NonNull
    public final BaseTextView interactionDialogTextView;

    @NonNull
    public final BaseTextView tvTitle;

    /**
     * A WebView is built whenever this layout is inflated, so each inflate call constructs a new
     * one.
     */
    @NonNull
    public final WebView webview;

    private DialogInteractionBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButtonView btnIKnow, @NonNull ImageView interactionDialogImageView,
            @NonNull BaseTextView interactionDialogTextView, @NonNull BaseTextView tvTitle,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.btnIKnow = btnIKnow;
        this.interactionDialogImageView = interactionDialogImageView;
        this.interactionDialogTextView = interactionDialogTextView;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInteractionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // the returned view stays the layout's own root, which bind expects.
        View root = inflater.inflate(R.layout.dialog_interaction, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInteractionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each id is assigned just before its lookup, so a break leaves id on the missing view:
        // with btn_i_know and the image found but interaction_dialog_text_view absent, the message
        // names interaction_dialog_text_view.
        missingId: {
            id = R.id.btn_i_know;
            BaseButtonView btnIKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnIKnow == null) {
                break missingId;
            }

            id = R.id.interaction_dialog_image_view;
            ImageView interactionDialogImageView = ViewBindings.findChildViewById(rootView, id);
            if (interactionDialogImageView == null) {
                break missingId;
            }

            id = R.id.interaction_dialog_text_view;
            BaseTextView interactionDialogTextView = ViewBindings.findChildViewById(rootView, id);
            if (interactionDialogTextView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The LinearLayout cast comes only after all five children are found, so a wrongly
            // typed root shows up as ClassCastException, not as a missing-view message.
            return new DialogInteractionBinding((LinearLayout) rootView, btnIKnow,
                    interactionDialogImageView, interactionDialogTextView, tvTitle, webview);
        }
        // The name is resolved only on failure, so a successful bind does no resource name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
