/*
 * Binds the views of the item_preview_class layout into typed public fields for one list item. The
 * one-argument inflate delegates to the three-argument inflate, which inflates the layout and
 * passes the view to bind. bind resolves each child id in turn and builds the binding only after
 * every lookup succeeds. The root LinearLayout serves both as getRoot's value and as the public
 * contentLayout field. Any absent id makes bind throw, so every field of a built instance is
 * non-null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * Only bind creates instances, so all fields are filled once from one inflated tree.
 */
public final class ItemPreviewClassBinding implements ViewBinding {
    /**
     * Root of the item view, exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final BaseTextView date;
    @NonNull
    public final LinearLayout failLayout;
    @NonNull
    public final BaseTextView faileAppoint;
    /**
     * Bound from R.id.iv_class_status, so the field name differs from the id. Renaming the id in
     * the layout means editing bind, not this field.
     */
    @NonNull
    public final ImageView classStatus;
    @NonNull
    public final BaseTextView lesson;
    @NonNull
    public final BaseTextView levelUnit;
    @NonNull
    public final RelativeLayout linRight;
    @NonNull
    public final ImageView materialEdit;
    @NonNull
    public final LinearLayout materialLayout;
    @NonNull
    public final BaseTextView materialUnmatch;
    /**
     * This is the same LinearLayout getRoot returns, because bind passes the root for both
     * constructor arguments.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final BaseTextView textbookFail;
    @NonNull
    public final BaseTextView time;
    @NonNull
    public final RelativeLayout timeLayout;
    /**
     * Typed as a plain View, so only View methods such as visibility and background apply to it.
     */
    @NonNull
    public final View vLine;

    /**
     * Receives views that bind has already null-checked; the root appears both as rootView and as
     * contentLayout.
     */
    private ItemPreviewClassBinding(@NonNull final LinearLayout rootView,
            @NonNull final BaseTextView date, @NonNull final LinearLayout failLayout,
            @NonNull final BaseTextView faileAppoint, @NonNull final ImageView classStatus,
            @NonNull final BaseTextView lesson, @NonNull final BaseTextView levelUnit,
            @NonNull final RelativeLayout linRight, @NonNull final ImageView materialEdit,
            @NonNull final LinearLayout materialLayout,
            @NonNull final BaseTextView materialUnmatch,
            @NonNull final LinearLayout contentLayout, @NonNull final BaseTextView textbookFail,
            @NonNull final BaseTextView time, @NonNull final RelativeLayout timeLayout,
            @NonNull final View vLine) {
        this.rootLayout = rootView;
        this.date = date;
        this.failLayout = failLayout;
        this.faileAppoint = faileAppoint;
        this.classStatus = classStatus;
        this.lesson = lesson;
        this.levelUnit = levelUnit;
        this.linRight = linRight;
        this.materialEdit = materialEdit;
        this.materialLayout = materialLayout;
        this.materialUnmatch = materialUnmatch;
        this.contentLayout = contentLayout;
        this.textbookFail = textbookFail;
        this.time = time;
        this.timeLayout = timeLayout;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPreviewClassBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params. Any parent sizing then falls back
        // to the inflater's defaults until the caller attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviewClassBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // Always inflated with attachToRoot false, so the returned view is the item's own root,
        // not the parent; root only supplies layout params.
        final android.view.View root1 = inflater.inflate(R.layout.item_preview_class, root, false);
        // Passing true with a null root fails here, since addView is called on root without a
        // check.
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    public static ItemPreviewClassBinding bind(@NonNull final View rootView) {
        // Set before each lookup, so a break leaves it naming the view that was not found.
        int id;
        // Leaving this block by break is the only way to reach the throw below; success returns
        // from inside it.
        missingId: {
            id = R.id.date;
            final BaseTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.fail_layout;
            final LinearLayout failLayout = ViewBindings.findChildViewById(rootView, id);
            if (failLayout == null) {
                break missingId;
            }
            id = R.id.faileAppoint;
            final BaseTextView faileAppoint = ViewBindings.findChildViewById(rootView, id);
            if (faileAppoint == null) {
                break missingId;
            }
            id = R.id.iv_class_status;
            final ImageView classStatus = ViewBindings.findChildViewById(rootView, id);
            if (classStatus == null) {
                break missingId;
            }
            id = R.id.lesson;
            final BaseTextView lesson = ViewBindings.findChildViewById(rootView, id);
            if (lesson == null) {
                break missingId;
            }
            id = R.id.levelUnit;
            final BaseTextView levelUnit = ViewBindings.findChildViewById(rootView, id);
            if (levelUnit == null) {
                break missingId;
            }
            id = R.id.lin_right;
            final RelativeLayout linRight = ViewBindings.findChildViewById(rootView, id);
            if (linRight == null) {
                break missingId;
            }
            id = R.id.material_edit;
            final ImageView materialEdit = ViewBindings.findChildViewById(rootView, id);
            if (materialEdit == null) {
                break missingId;
            }
            id = R.id.material_layout;
            final LinearLayout materialLayout = ViewBindings.findChildViewById(rootView, id);
            if (materialLayout == null) {
                break missingId;
            }
            id = R.id.materialUnmatch;
            final BaseTextView materialUnmatch = ViewBindings.findChildViewById(rootView, id);
            if (materialUnmatch == null) {
                break missingId;
            }
            // The root view itself also backs this field.
            final LinearLayout contentLayout = (LinearLayout) rootView;
            // The root cast above has no lookup and no null check. A root of another type throws
            // ClassCastException, not the missing-view error.
            id = R.id.textbook_fail;
            final BaseTextView textbookFail = ViewBindings.findChildViewById(rootView, id);
            if (textbookFail == null) {
                break missingId;
            }
            id = R.id.time;
            final BaseTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = R.id.time_layout;
            final RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }
            id = R.id.v_line;
            final View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root is passed twice, so the private root and contentLayout refer to one view.
            return new ItemPreviewClassBinding(contentLayout, date, failLayout, faileAppoint,
                    classStatus, lesson, levelUnit, linRight, materialEdit, materialLayout,
                    materialUnmatch, contentLayout, textbookFail, time, timeLayout,
                    vLine);
        }
        // For example, a missing R.id.time_layout leaves id at that value. The exception message
        // then carries its resource name from getResourceName.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
