/*
 * Binds toast_img_text_layout, a LinearLayout root with an icon ImageView and a content text view,
 * into a holder. inflate loads the layout without attaching and optionally adds it to a parent.
 * bind resolves the icon and then the text, throwing for the first that is missing.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ToastImgTextLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivToastIcon;

    @NonNull
    public final BaseTextView tvToastContent;

    private ToastImgTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToastIcon,
            @NonNull BaseTextView tvToastContent) {
        this.rootView = rootView;
        this.ivToastIcon = ivToastIcon;
        this.tvToastContent = tvToastContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastImgTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastImgTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields layout params from parent while returning
        // the layout's own root for bind.
        View root = inflater.inflate(R.layout.toast_img_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastImgTextLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Order matters only for the message: if both iv_toast_icon and tv_toast_content are
        // absent, the exception names iv_toast_icon alone.
        missingId: {
            id = R.id.iv_toast_icon;
            ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivToastIcon == null) {
                break missingId;
            }

            id = R.id.tv_toast_content;
            BaseTextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
            if (tvToastContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException after both
            // lookups succeed.
            return new ToastImgTextLayoutBinding((LinearLayout) rootView, ivToastIcon,
                    tvToastContent);
        }
        // id holds whichever lookup broke out, and its resource name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
