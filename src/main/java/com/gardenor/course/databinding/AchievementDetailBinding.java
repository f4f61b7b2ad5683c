/*
 * Holds typed references to the views of the achievement_detail layout, so callers need no
 * repeated lookups. Either inflate overload builds the layout and hands the new root to bind, or
 * bind can be called on a tree that is already inflated. bind fetches each required child by id,
 * casts the root to RelativeLayout and builds the holder through the private constructor. A
 * missing child stops construction with a NullPointerException naming the first absent id, so no
 * instance has a null field.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class AchievementDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final BaseTextView detailCondition;

    @NonNull
    public final BaseTextView detailDismiss;

    @NonNull
    public final RelativeLayout detailRoot;

    @NonNull
    public final ImageView detailThumbnail;

    @NonNull
    public final BaseTextView detailTitle;

    @NonNull
    public final LinearLayout detailUpperBg;

    private AchievementDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull BaseTextView detailCondition, @NonNull BaseTextView detailDismiss,
            @NonNull RelativeLayout detailRoot, @NonNull ImageView detailThumbnail,
            @NonNull BaseTextView detailTitle, @NonNull LinearLayout detailUpperBg) {
        this.root = rootView;
        this.detailCondition = detailCondition;
        this.detailDismiss = detailDismiss;
        this.detailRoot = detailRoot;
        this.detailThumbnail = detailThumbnail;
        this.detailTitle = detailTitle;
        this.detailUpperBg = detailUpperBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AchievementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout
        // parameters. Attaching happens below, which means attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.achievement_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AchievementDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the first id
        // not found. For example, with detail_condition present and detail_dismiss absent, the
        // exception names detail_dismiss and the later ids are never checked.
        missingId: {
            id = R.id.detail_condition;
            BaseTextView detailCondition = ViewBindings.findChildViewById(rootView, id);
            if (detailCondition == null) {
                break missingId;
            }

            id = R.id.detail_dismiss;
            BaseTextView detailDismiss = ViewBindings.findChildViewById(rootView, id);
            if (detailDismiss == null) {
                break missingId;
            }

            // detailRoot is the root itself rather than a looked-up child, so detailRoot and
            // getRoot() return one object. A root of another type fails here with
            // ClassCastException.
            RelativeLayout detailRoot = (RelativeLayout) rootView;

            id = R.id.detail_thumbnail;
            ImageView detailThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (detailThumbnail == null) {
                break missingId;
            }

            id = R.id.detail_title;
            BaseTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailTitle == null) {
                break missingId;
            }

            id = R.id.detail_upper_bg;
            LinearLayout detailUpperBg = ViewBindings.findChildViewById(rootView, id);
            if (detailUpperBg == null) {
                break missingId;
            }

            return new AchievementDetailBinding((RelativeLayout) rootView, detailCondition,
                    detailDismiss, detailRoot, detailThumbnail, detailTitle, detailUpperBg);
        }
        // Turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
