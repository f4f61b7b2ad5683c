/*
 * Binds the clearcache_popup_menu layout, a RelativeLayout root holding a cancel button, a dimming
 * view, a button container and a second text view. The inflate overloads produce the view tree and
 * always hand it to bind, which checks the four children in declaration order and stops at the
 * first one absent. Callers read the children through the public final fields and the root through
 * getRoot.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * A view binding class for the layout file clearcache_popup_menu.
 */
public final class ClearCachePopupMenuBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BaseTextView cancelButton;

    @NonNull
    public final View dimView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final BaseTextView cancelCourseText;

    /**
     * Private, so every holder has passed the null checks in bind and all five references are
     * non-null.
     */
    private ClearCachePopupMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull BaseTextView cancelButton, @NonNull View dimView,
            @NonNull LinearLayout buttonLayout, @NonNull BaseTextView cancelCourseText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dimView = dimView;
        this.buttonLayout = buttonLayout;
        this.cancelCourseText = cancelCourseText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClearCachePopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClearCachePopupMenuBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; when attachToParent is true the
        // root is added after inflation, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.clearcache_popup_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClearCachePopupMenuBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so when several views are absent the exception names bt_person_cancle
            // rather than a later ID.
            id = R.id.bt_person_cancle;
            BaseTextView cancelButton = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dim_view;
            // Kept as a plain View with no cast, so any view class carrying dim_view satisfies
            // this lookup.
            View dimView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.layout_btns;
            LinearLayout buttonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.tv_yiyue_cancelCourse;
            BaseTextView cancelCourseText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelCourseText == null) {
                break missingId;
            }

            // All children are found before the root is cast; a root that is not a RelativeLayout
            // throws ClassCastException rather than reporting a missing ID.
            return new ClearCachePopupMenuBinding((RelativeLayout) rootView, cancelButton, dimView,
                    buttonLayout, cancelCourseText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text ends with the full resource name, of the form package:id/entry, of
        // the first ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
