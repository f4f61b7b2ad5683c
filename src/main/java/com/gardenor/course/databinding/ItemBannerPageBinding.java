/*
 * Binds item_banner_page, a layout whose CardView root holds one ImageView. bind searches for that
 * image by id and throws with its resource name if it is absent; inflate passes a freshly inflated
 * tree into bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class ItemBannerPageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView ivBanner;

    private ItemBannerPageBinding(@NonNull CardView rootView, @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerPageBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ivBanner;
        ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
        if (ivBanner != null) {
            // The cast assumes the root is a CardView and throws ClassCastException if it is not.
            return new ItemBannerPageBinding((CardView) rootView, ivBanner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies LayoutParams; the view is attached below, and only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_banner_page, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
