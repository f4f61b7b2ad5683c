/*
 * Binds the layout_record layout, rooted in a RelativeLayout, to ten typed children: three
 * ImageViews, one RoundProgressBar, four RelativeLayout containers and two plain views. Both
 * inflate variants end in bind, which looks up every child by ID and constructs the binding only
 * when all ten exist. It uses the same child IDs as TaskDubExeBinding in this package, except that
 * mRlPlayBg stands where that class has mRlExe. All fields are final and are set once in the
 * private constructor.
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

public final class LayoutRecordBinding implements ViewBinding {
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
    public final RelativeLayout playLayout;

    @NonNull
    public final RelativeLayout playBgLayout;

    @NonNull
    public final RelativeLayout recLayout;

    @NonNull
    public final View leftVolumeView;

    @NonNull
    public final View rightVolumeView;

    private LayoutRecordBinding(@NonNull RelativeLayout root, @NonNull ImageView bkPlayIcon,
            @NonNull ImageView playIcon, @NonNull ImageView recIcon,
            @NonNull RoundProgressBar recProgress, @NonNull RelativeLayout bkPlayLayout,
            @NonNull RelativeLayout playLayout, @NonNull RelativeLayout playBgLayout,
            @NonNull RelativeLayout recLayout, @NonNull View leftVolumeView,
            @NonNull View rightVolumeView) {
        this.root = root;
        this.bkPlayIcon = bkPlayIcon;
        this.playIcon = playIcon;
        this.recIcon = recIcon;
        this.recProgress = recProgress;
        this.bkPlayLayout = bkPlayLayout;
        this.playLayout = playLayout;
        this.playBgLayout = playBgLayout;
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
    public static LayoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching means the root gets no layout parameters from a parent;
        // the caller adds getRoot() to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the RelativeLayout root itself, which bind
        // casts; attaching to parent is a separate step below.
        View root = inflater.inflate(R.layout.layout_record, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent is dereferenced without a
            // check, so that flag requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecordBinding bind(@NonNull View rootView) {
        // Every view below is required; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The order of these lookups decides which ID is reported when more than one child is
            // missing: the earliest missing one in this sequence wins.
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
            // The generic lookup casts to RoundProgressBar at this assignment, so a view of
            // another type under mPbRec throws ClassCastException instead of the missing-view
            // exception.
            RoundProgressBar recProgress = ViewBindings.findChildViewById(rootView, id);
            if (recProgress == null) {
                break missingId;
            }

            id = R.id.mRlBkPlay;
            RelativeLayout bkPlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (bkPlayLayout == null) {
                break missingId;
            }

            id = R.id.mRlPLay;
            RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.mRlPlayBg;
            RelativeLayout playBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (playBgLayout == null) {
                break missingId;
            }

            id = R.id.mRlRec;
            RelativeLayout recLayout = ViewBindings.findChildViewById(rootView, id);
            if (recLayout == null) {
                break missingId;
            }

            id = R.id.mTvLVolume;
            // Plain View type: any view carrying mTvLVolume satisfies this lookup.
            View leftVolumeView = ViewBindings.findChildViewById(rootView, id);
            if (leftVolumeView == null) {
                break missingId;
            }

            id = R.id.mTvRVolume;
            View rightVolumeView = ViewBindings.findChildViewById(rootView, id);
            if (rightVolumeView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout and runs only after all ten
            // lookups succeeded.
            return new LayoutRecordBinding((RelativeLayout) rootView, bkPlayIcon, playIcon, recIcon, recProgress, bkPlayLayout, playLayout, playBgLayout, recLayout, leftVolumeView, rightVolumeView);
        }
        // id holds the ID of the lookup that failed. For example, with mRlPlayBg absent, the first
        // six lookups succeed, the seventh sets id to R.id.mRlPlayBg and breaks, and that name
        // ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
