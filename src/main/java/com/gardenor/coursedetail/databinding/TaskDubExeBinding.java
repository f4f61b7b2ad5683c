/*
 * Binds the item_task_dub_exe layout, rooted in a RelativeLayout, to ten typed children: three
 * ImageViews, a RoundProgressBar, four RelativeLayout containers and two plain views. Each inflate
 * variant passes the inflated root to bind, which looks up the children by ID in a fixed order.
 * bind returns a binding only when every child exists; otherwise it throws, naming the first
 * missing ID. Its ID set matches LayoutRecordBinding except that mRlExe takes the place of
 * mRlPlayBg.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RoundProgressBar;

public final class TaskDubExeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView bkPlayIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView recIcon;

    @NonNull
    public final RoundProgressBar recProgress;

    @NonNull
    public final RelativeLayout bkPlayLayout;

    @NonNull
    public final RelativeLayout exeLayout;

    @NonNull
    public final RelativeLayout playLayout;

    @NonNull
    public final RelativeLayout recLayout;

    @NonNull
    public final View leftVolumeView;

    @NonNull
    public final View rightVolumeView;

    private TaskDubExeBinding(@NonNull RelativeLayout root, @NonNull ImageView bkPlayIcon,
            @NonNull ImageView playIcon, @NonNull ImageView recIcon,
            @NonNull RoundProgressBar recProgress, @NonNull RelativeLayout bkPlayLayout,
            @NonNull RelativeLayout exeLayout, @NonNull RelativeLayout playLayout,
            @NonNull RelativeLayout recLayout, @NonNull View leftVolumeView,
            @NonNull View rightVolumeView) {
        this.root = root;
        this.bkPlayIcon = bkPlayIcon;
        this.playIcon = playIcon;
        this.recIcon = recIcon;
        this.recProgress = recProgress;
        this.bkPlayLayout = bkPlayLayout;
        this.exeLayout = exeLayout;
        this.playLayout = playLayout;
        this.recLayout = recLayout;
        this.leftVolumeView = leftVolumeView;
        this.rightVolumeView = rightVolumeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TaskDubExeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place getRoot()
        // into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskDubExeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's RelativeLayout root, not
        // parent; the optional attach follows.
        View root = inflater.inflate(R.layout.item_task_dub_exe, parent, false);
        if (attachToParent) {
            // parent is used without a null check, so passing attachToParent as true with a null
            // parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskDubExeBinding bind(@NonNull View rootView) {
        // Every view below is required; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Every lookup below stops the block at its first null, so later IDs are never checked
            // once an earlier one is missing.
            id = R.id.mIvBkPlay;
            ImageView bkPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (bkPlayIcon == null) {
                break missingId;
            }

            id = R.id.mIvPlay;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.mIvRec;
            ImageView recIcon = ViewBindings.findChildViewById(rootView, id);
            if (recIcon == null) {
                break missingId;
            }

            id = R.id.mPbRec;
            // The assignment casts the generic lookup result to RoundProgressBar; a different view
            // type under mPbRec throws ClassCastException instead.
            RoundProgressBar recProgress = ViewBindings.findChildViewById(rootView, id);
            if (recProgress == null) {
                break missingId;
            }

            id = R.id.mRlBkPlay;
            RelativeLayout bkPlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (bkPlayLayout == null) {
                break missingId;
            }

            // mRlExe is the one container ID this binding has that LayoutRecordBinding does not; a
            // layout lacking it fails here.
            id = R.id.mRlExe;
            RelativeLayout exeLayout = ViewBindings.findChildViewById(rootView, id);
            if (exeLayout == null) {
                break missingId;
            }

            id = R.id.mRlPLay;
            RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.mRlRec;
            RelativeLayout recLayout = ViewBindings.findChildViewById(rootView, id);
            if (recLayout == null) {
                break missingId;
            }

            id = R.id.mTvLVolume;
            View leftVolumeView = ViewBindings.findChildViewById(rootView, id);
            if (leftVolumeView == null) {
                break missingId;
            }

            id = R.id.mTvRVolume;
            View rightVolumeView = ViewBindings.findChildViewById(rootView, id);
            if (rightVolumeView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; it runs only after all ten
            // children were found.
            return new TaskDubExeBinding((RelativeLayout) rootView, bkPlayIcon, playIcon, recIcon, recProgress, bkPlayLayout, exeLayout, playLayout, recLayout, leftVolumeView, rightVolumeView);
        }
        // Only a break gets here, so id is the failed lookup's ID. For example, if mRlExe is
        // absent, the first five lookups succeed, the sixth sets id to R.id.mRlExe, and the
        // exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
