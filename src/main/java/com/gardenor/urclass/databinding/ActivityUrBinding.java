/*
 * Inflates the activity_ur layout and holds typed references to its five required child views.
 * Both inflate overloads end in bind, which is also the entry point for a view inflated elsewhere.
 * bind looks up each child by id and either returns a binding or throws, so a returned binding
 * never holds a null view.
 */
package com.gardenor.urclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.view.ClassVideoView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.urclass.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUrBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BaseButtonView btnAcCall;

    @NonNull
    public final SnackView fragmentClassRoomSnack;

    @NonNull
    public final OpenClassAvatarView layoutAvatar;

    @NonNull
    public final FrameLayout pdfLayout;

    @NonNull
    public final ClassVideoView yyTeaVideo;

    /**
     * Private, so bind is the only creator and every field has already passed its null check.
     */
    private ActivityUrBinding(@NonNull FrameLayout rootView, @NonNull BaseButtonView btnAcCall,
                              @NonNull SnackView fragmentClassRoomSnack,
                              @NonNull OpenClassAvatarView layoutAvatar,
                              @NonNull FrameLayout pdfLayout, @NonNull ClassVideoView yyTeaVideo) {
        this.rootView = rootView;
        this.btnAcCall = btnAcCall;
        this.fragmentClassRoomSnack = fragmentClassRoomSnack;
        this.layoutAvatar = layoutAvatar;
        this.pdfLayout = pdfLayout;
        this.yyTeaVideo = yyTeaVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUrBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUrBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and then attaches by hand, because inflating
        // with true would return the parent rather than the new root, and bind needs the new root.
        View root = inflater.inflate(R.layout.activity_ur, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUrBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the id of the first missing one is reported
        int id;
        // Each break leaves id set to the view that failed. For example, if only
        // fragment_class_room_snack is absent, id ends as R.id.fragment_class_room_snack and the
        // message names that resource.
        missingId: {
            id = R.id.btn_ac_call;
            // A view found under this id but of another type fails the cast with
            // ClassCastException instead of the missing-view error.
            BaseButtonView btnAcCall = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
            if (btnAcCall == null) {
                break missingId;
            }

            id = R.id.fragment_class_room_snack;
            SnackView fragmentClassRoomSnack = (SnackView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentClassRoomSnack == null) {
                break missingId;
            }

            id = R.id.layout_avatar;
            OpenClassAvatarView layoutAvatar = (OpenClassAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.pdf_layout;
            FrameLayout pdfLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (pdfLayout == null) {
                break missingId;
            }

            id = R.id.yy_tea_video;
            ClassVideoView yyTeaVideo = (ClassVideoView) ViewBindings.findChildViewById(rootView, id);
            if (yyTeaVideo == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout, or this cast throws.
            return new ActivityUrBinding((FrameLayout) rootView, btnAcCall, fragmentClassRoomSnack,
                    layoutAvatar, pdfLayout, yyTeaVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
