/*
 * Wraps the layout_appoint_guide layout, holding its root LinearLayout and four required children
 * as typed fields. The inflate overloads create the view tree and hand it to bind. bind finds each
 * child by ID and calls the private constructor only after all four are found. Callers that
 * already have the view call bind directly.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAppointGuideBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the incoming view to LinearLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTextView btvGuideText;

    @NonNull
    public final BaseTextView btvHideGuide;

    @NonNull
    public final ImageView ivGuideImg;

    @NonNull
    public final LinearLayout llGuideInfo;

    private LayoutAppointGuideBinding(@NonNull LinearLayout rootView,
                                      @NonNull BaseTextView btvGuideText, @NonNull BaseTextView btvHideGuide,
                                      @NonNull ImageView ivGuideImg, @NonNull LinearLayout llGuideInfo) {
        this.rootView = rootView;
        this.btvGuideText = btvGuideText;
        this.btvHideGuide = btvHideGuide;
        this.ivGuideImg = ivGuideImg;
        this.llGuideInfo = llGuideInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppointGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppointGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps attachment out of the inflater, so the parent only provides layout
        // parameters. addView below attaches the view when attachToParent is true, and that case
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_appoint_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppointGuideBinding bind(@NonNull View rootView) {
        // Set before each lookup, so breaking out of the block leaves the ID that could not be
        // found.
        int id;
        missingId:
        {
            // The order affects only the message: the first missing ID in this sequence is the one
            // reported.
            id = R.id.btv_guide_text;
            BaseTextView btvGuideText = ViewBindings.findChildViewById(rootView, id);
            if (btvGuideText == null) {
                break missingId;
            }

            id = R.id.btv_hide_guide;
            BaseTextView btvHideGuide = ViewBindings.findChildViewById(rootView, id);
            if (btvHideGuide == null) {
                break missingId;
            }

            id = R.id.iv_guide_img;
            ImageView ivGuideImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideImg == null) {
                break missingId;
            }

            id = R.id.ll_guide_info;
            LinearLayout llGuideInfo = ViewBindings.findChildViewById(rootView, id);
            if (llGuideInfo == null) {
                break missingId;
            }

            return new LayoutAppointGuideBinding((LinearLayout) rootView, btvGuideText, btvHideGuide, ivGuideImg, llGuideInfo);
        }
        // Reachable only through break. The numeric ID is resolved to its resource name for the
        // message, and a NullPointerException is thrown instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
