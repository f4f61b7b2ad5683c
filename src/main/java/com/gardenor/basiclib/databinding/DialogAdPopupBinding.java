/*
 * Wraps a view tree rooted at a LinearLayout and exposes two required ImageViews, cancel and img,
 * plus the root itself. inflate builds the tree from the dialog_ad_popup layout and hands it to
 * bind. bind looks both images up and throws NullPointerException with the first missing id.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.R;

public final class DialogAdPopupBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ImageView img;

    /**
     * Same object as rootView, exposed as a public field; the private rootView is otherwise
     * reachable only through getRoot.
     */
    @NonNull
    public final LinearLayout root;

    private DialogAdPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
                                 @NonNull ImageView img, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.img = img;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdPopupBinding inflate(@NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ad_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cancel;
            ImageView cancel = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                id = R.id.img;
                ImageView img = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (img != null) {
                    // The root is cast rather than looked up because findChildViewById searches
                    // only its descendants. A root that is not a LinearLayout throws
                    // ClassCastException here.
                    LinearLayout root = (LinearLayout) rootView;
                    return new DialogAdPopupBinding(root, cancel, img, root);
                }
            }
            break missingId;
        }
        // If cancel is found but img is not, id is R.id.img and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
