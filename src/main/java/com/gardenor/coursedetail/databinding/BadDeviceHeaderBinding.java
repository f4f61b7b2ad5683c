/*
 * Holds typed references to the views of the baddevice_selfdialog_header layout. inflate builds
 * the view tree from that layout and hands it to bind, which finds the subtitle and title text
 * views under a LinearLayout root and throws if either is absent. The root is used both as
 * getRoot's result and as badDeviceSuggestBody.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class BadDeviceHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout badDeviceSuggestBody;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseTextView tvBadDeviceSuggestSubtitle;
    @NonNull
    public final BaseTextView tvBadDeviceSuggestTitle;

    private BadDeviceHeaderBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull BaseTextView baseTextView, @NonNull BaseTextView baseTextView2) {
        this.rootView = linearLayout;
        this.badDeviceSuggestBody = linearLayout2;
        this.tvBadDeviceSuggestSubtitle = baseTextView;
        this.tvBadDeviceSuggestTitle = baseTextView2;
    }

    @NonNull
    public static BadDeviceHeaderBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than with the missing-view exception.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.tv_baddevice_suggest_subtitle;
        BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, id);
        if (baseTextView != null) {
            id = R.id.tv_baddevice_suggest_title;
            BaseTextView baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, id);
            if (baseTextView2 != null) {
                return new BadDeviceHeaderBinding(linearLayout, linearLayout, baseTextView, baseTextView2);
            }
        }
        // id still holds the lookup that returned null, so the message names the first missing
        // view. For example, if the subtitle is found but the title is not, the message names
        // tv_baddevice_suggest_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BadDeviceHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BadDeviceHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.baddevice_selfdialog_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
