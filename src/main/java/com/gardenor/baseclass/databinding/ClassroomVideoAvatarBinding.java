/*
 * Binds the views of the classroom video avatar layout to typed fields. `inflate` inflates the
 * layout without attaching it, adds the root to the parent only if asked, then hands the root to
 * `bind`. `bind` looks up each required child by ID and, once all are found, builds the binding.
 * The first child it cannot find aborts the binding with an exception that names that ID.
 * `contentLayout` is not a child lookup but the root `ConstraintLayout` itself, so it and
 * `getRoot()` return the same object.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;

/**
 * Instances are only created through `bind`, so every public view field is non-null once a binding
 * exists.
 */
public final class ClassroomVideoAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the root view cast in `bind`, so this is the same object as `rootView` rather than
     * a nested layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imgCameraClose;

    @NonNull
    public final ImageView imgCloseCamera;

    @NonNull
    public final ImageView imgMic;

    @NonNull
    public final ImageView imgRotate;

    @NonNull
    public final ImageView imgStar;

    @NonNull
    public final ImageView imgTeaNoEnter;

    @NonNull
    public final ImageView imgVirtualBackground;

    @NonNull
    public final LinearLayout llytStarZone;

    @NonNull
    public final FrameLayout mLayoutVideoContainer;

    @NonNull
    public final RelativeLayout rlytBottom;

    @NonNull
    public final TextView txtCloseTip;

    @NonNull
    public final TextView txtCloseTipCenter;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtStar;

    /**
     * The parameter order differs from the field order: `contentLayout` comes after `rlytBottom`,
     * so callers must pass arguments in exactly this order.
     */
    private ClassroomVideoAvatarBinding(@NonNull ConstraintLayout rootView,
                @NonNull ImageView imgCameraClose, @NonNull ImageView imgCloseCamera,
                @NonNull ImageView imgMic, @NonNull ImageView imgRotate,
                @NonNull ImageView imgStar, @NonNull ImageView imgTeaNoEnter,
                @NonNull ImageView imgVirtualBackground, @NonNull LinearLayout llytStarZone,
                @NonNull FrameLayout mLayoutVideoContainer, @NonNull RelativeLayout rlytBottom,
                @NonNull ConstraintLayout contentLayout, @NonNull TextView txtCloseTip,
                @NonNull TextView txtCloseTipCenter, @NonNull TextView txtName,
                @NonNull TextView txtStar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imgCameraClose = imgCameraClose;
        this.imgCloseCamera = imgCloseCamera;
        this.imgMic = imgMic;
        this.imgRotate = imgRotate;
        this.imgStar = imgStar;
        this.imgTeaNoEnter = imgTeaNoEnter;
        this.imgVirtualBackground = imgVirtualBackground;
        this.llytStarZone = llytStarZone;
        this.mLayoutVideoContainer = mLayoutVideoContainer;
        this.rlytBottom = rlytBottom;
        this.txtCloseTip = txtCloseTip;
        this.txtCloseTipCenter = txtCloseTipCenter;
        this.txtName = txtName;
        this.txtStar = txtStar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassroomVideoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is returned detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassroomVideoAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that `inflate` returns the layout's own root
        // rather than the parent. Attaching is done separately below, which means `parent` must be
        // non-null whenever `attachToParent` is true.
        View root = inflater.inflate(R.layout.new_classroom_video_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassroomVideoAvatarBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that after a `break` it still names the view
        // that was missing.
        int id;
        // Labelled block: any `break missingId` skips the constructor call and falls through to
        // the exception below.
        missingId: {
            id = R.id.imgCameraClose;
            // `findChildViewById` searches the descendants of `rootView` for this ID and yields
            // null when no view has it.
            ImageView imgCameraClose = ViewBindings.findChildViewById(rootView, id);
            if (imgCameraClose == null) {
                break missingId;
            }
            id = R.id.imgCloseCamera;
            ImageView imgCloseCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseCamera == null) {
                break missingId;
            }
            id = R.id.imgMic;
            ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
            if (imgMic == null) {
                break missingId;
            }
            id = R.id.imgRotate;
            ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
            if (imgRotate == null) {
                break missingId;
            }
            id = R.id.imgStar;
            ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
            if (imgStar == null) {
                break missingId;
            }
            id = R.id.img_tea_no_enter;
            ImageView imgTeaNoEnter = ViewBindings.findChildViewById(rootView, id);
            if (imgTeaNoEnter == null) {
                break missingId;
            }
            id = R.id.imgVirtualBackground;
            ImageView imgVirtualBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgVirtualBackground == null) {
                break missingId;
            }
            id = R.id.llytStarZone;
            LinearLayout llytStarZone = ViewBindings.findChildViewById(rootView, id);
            if (llytStarZone == null) {
                break missingId;
            }
            id = R.id.mLayoutVideoContainer;
            FrameLayout mLayoutVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (mLayoutVideoContainer == null) {
                break missingId;
            }
            id = R.id.rlytBottom;
            RelativeLayout rlytBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlytBottom == null) {
                break missingId;
            }
            // `rootView` must be a `ConstraintLayout`, otherwise this cast throws
            // `ClassCastException` before any remaining lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.txtCloseTip;
            TextView txtCloseTip = ViewBindings.findChildViewById(rootView, id);
            if (txtCloseTip == null) {
                break missingId;
            }
            id = R.id.txtCloseTipCenter;
            TextView txtCloseTipCenter = ViewBindings.findChildViewById(rootView, id);
            if (txtCloseTipCenter == null) {
                break missingId;
            }
            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }
            id = R.id.txtStar;
            TextView txtStar = ViewBindings.findChildViewById(rootView, id);
            if (txtStar == null) {
                break missingId;
            }
            // Reached only when all fourteen child lookups returned non-null views.
            return new ClassroomVideoAvatarBinding((ConstraintLayout) rootView, imgCameraClose,
                    imgCloseCamera, imgMic, imgRotate, imgStar, imgTeaNoEnter, imgVirtualBackground,
                    llytStarZone, mLayoutVideoContainer, rlytBottom, contentLayout, txtCloseTip,
                    txtCloseTipCenter, txtName, txtStar);
        }
        // Converts the numeric ID into its full resource name, so the message reads like
        // "package:id/txtName" instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
