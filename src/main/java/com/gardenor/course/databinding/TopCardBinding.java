/*
 * Binds the item_diligent_student_ward_top_card layout, whose root is a RelativeLayout, to fifteen
 * typed references. These cover its image, progress bar, text views, nested layouts and plain
 * spacer or divider views. Instances are built only through bind, which inflate also ends in. bind
 * resolves each id one after another inside a labelled block, stops at the first lookup that
 * returns null, and then throws with that id's resource name. Once built, every field is final and
 * non-null, so callers can use any reference without a check, and the holder keeps no state
 * besides these references.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopCardBinding implements ViewBinding {
    /**
     * This field is kept private and exposed through getRoot, which returns it as a RelativeLayout
     * rather than a plain View.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;

    @NonNull
    public final android.widget.ImageView ivRule;

    /**
     * line1, viewDialog, viewDivider and viewSpace are held as plain View, so only View methods
     * such as visibility or layout params can be used on them without a cast.
     */
    @NonNull
    public final android.view.View line1;

    @NonNull
    public final android.widget.LinearLayout llDescItem;

    @NonNull
    public final android.widget.LinearLayout llProgressIcon;

    /**
     * Despite the ll prefix, these two fields are RelativeLayouts, as is rlProgress.
     */
    @NonNull
    public final android.widget.RelativeLayout llTopTitle;

    @NonNull
    public final android.widget.RelativeLayout llTopTitleGroup;

    @NonNull
    public final android.widget.ProgressBar pb;

    @NonNull
    public final android.widget.RelativeLayout rlProgress;

    @NonNull
    public final com.gardenor.basiclib.view.BaseTextView tvProgress;

    @NonNull
    public final com.gardenor.basiclib.view.BaseTextView tvStatus;

    @NonNull
    public final com.gardenor.basiclib.view.BaseTextView tvSubtitleDesc;

    @NonNull
    public final com.gardenor.basiclib.view.BaseTextView tvTitleDesc;

    @NonNull
    public final android.view.View viewDialog;

    @NonNull
    public final android.view.View viewDivider;

    @NonNull
    public final android.view.View viewSpace;

    private TopCardBinding(@NonNull android.widget.RelativeLayout rootView,
            @NonNull android.widget.ImageView ivRule, @NonNull android.view.View line1,
            @NonNull android.widget.LinearLayout llDescItem,
            @NonNull android.widget.LinearLayout llProgressIcon,
            @NonNull android.widget.RelativeLayout llTopTitle,
            @NonNull android.widget.RelativeLayout llTopTitleGroup,
            @NonNull android.widget.ProgressBar pb,
            @NonNull android.widget.RelativeLayout rlProgress,
            @NonNull com.gardenor.basiclib.view.BaseTextView tvProgress,
            @NonNull com.gardenor.basiclib.view.BaseTextView tvStatus,
            @NonNull com.gardenor.basiclib.view.BaseTextView tvSubtitleDesc,
            @NonNull com.gardenor.basiclib.view.BaseTextView tvTitleDesc,
            @NonNull android.view.View viewDialog, @NonNull android.view.View viewDivider,
            @NonNull android.view.View viewSpace) {
        this.rootView = rootView;
        this.ivRule = ivRule;
        this.line1 = line1;
        this.llDescItem = llDescItem;
        this.llProgressIcon = llProgressIcon;
        this.llTopTitle = llTopTitle;
        this.llTopTitleGroup = llTopTitleGroup;
        this.pb = pb;
        this.rlProgress = rlProgress;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
        this.tvSubtitleDesc = tvSubtitleDesc;
        this.tvTitleDesc = tvTitleDesc;
        this.viewDialog = viewDialog;
        this.viewDivider = viewDivider;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopCardBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopCardBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, which bind then casts
        // to RelativeLayout. Attaching through the inflater would return parent instead.
        android.view.View root = inflater.inflate(R.layout.item_diligent_student_ward_top_card, parent, false);
        // When attachToParent is true, the root is added as the last child of parent, and binding
        // then goes on as in the unattached case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopCardBinding bind(@NonNull android.view.View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id
        // whose lookup failed.
        int id;
        // Each break jumps past the return below to the failure path. The block cannot otherwise
        // fall through, because it ends in a return.
        missingId: {
            id = R.id.iv_rule;
            // The result type is inferred from the variable. If the view with this id is not an
            // ImageView, the assignment fails with a ClassCastException rather than giving null.
            android.widget.ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
            if (ivRule == null) {
                break missingId;
            }

            id = R.id.line_1;
            android.view.View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.ll_desc_item;
            android.widget.LinearLayout llDescItem = ViewBindings.findChildViewById(rootView, id);
            if (llDescItem == null) {
                break missingId;
            }

            id = R.id.ll_progress_icon;
            android.widget.LinearLayout llProgressIcon = ViewBindings.findChildViewById(rootView, id);
            if (llProgressIcon == null) {
                break missingId;
            }

            id = R.id.ll_top_title;
            android.widget.RelativeLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTopTitle == null) {
                break missingId;
            }

            id = R.id.ll_top_title_group;
            android.widget.RelativeLayout llTopTitleGroup = ViewBindings.findChildViewById(rootView, id);
            if (llTopTitleGroup == null) {
                break missingId;
            }

            id = R.id.pb;
            android.widget.ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rl_progress;
            android.widget.RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            com.gardenor.basiclib.view.BaseTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_status;
            com.gardenor.basiclib.view.BaseTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_subtitle_desc;
            com.gardenor.basiclib.view.BaseTextView tvSubtitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleDesc == null) {
                break missingId;
            }

            id = R.id.tv_title_desc;
            com.gardenor.basiclib.view.BaseTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R.id.view_dialog;
            android.view.View viewDialog = ViewBindings.findChildViewById(rootView, id);
            if (viewDialog == null) {
                break missingId;
            }

            id = R.id.view_divider;
            android.view.View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_space;
            android.view.View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // The cast requires the passed root to be a RelativeLayout. Binding any other view
            // type fails here even after every child was found.
            return new TopCardBinding((android.widget.RelativeLayout) rootView, ivRule, line1, llDescItem,
                    llProgressIcon, llTopTitle, llTopTitleGroup, pb, rlProgress, tvProgress, tvStatus, tvSubtitleDesc,
                    tvTitleDesc, viewDialog, viewDivider, viewSpace);
        }
        // For example, if every view up to tv_status exists but tv_subtitle_desc is missing, id
        // holds R.id.tv_subtitle_desc and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
