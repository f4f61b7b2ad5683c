/*
 * Binds the new_classroom_video_avatar_pad layout, whose root is a ConstraintLayout, to typed
 * fields. The inflate overloads create the view tree and delegate to bind. bind looks up fourteen
 * child views by id in a fixed order and builds the binding only when every one exists; otherwise
 * it throws, naming the first absent id. The root is also exposed as rootLayout, so rootLayout and
 * getRoot() return the same view.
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
 * 类 描 述: 视频头像
 */
public final class ClassroomVideoAvatarPadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.imgCameraClose. Each field below also has a name that differs from its
     * layout id, for example closeCamera from imgCloseCamera, starZone from llytStarZone and
     * bottom from rlytBottom.
     */
    @NonNull
    public final ImageView cameraClose;

    @NonNull
    public final ImageView closeCamera;

    @NonNull
    public final ImageView mic;

    @NonNull
    public final ImageView rotate;

    @NonNull
    public final ImageView star;

    /**
     * Found under R.id.img_tea_no_enter, the only id in this layout written with underscores.
     */
    @NonNull
    public final ImageView teaNoEnter;

    @NonNull
    public final ImageView virtualBackground;

    @NonNull
    public final LinearLayout starZone;

    /**
     * Found under R.id.mLayoutVideoContainer as a FrameLayout.
     */
    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final RelativeLayout bottom;

    /**
     * Not looked up by id: bind casts the root view itself, so this is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView closeTip;

    @NonNull
    public final TextView closeTipCenter;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView starText;

    /**
     * Stores the views exactly as bind found them. The constructor is private, so instances come
     * only from bind, with every view already checked non-null.
     */
    private ClassroomVideoAvatarPadBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView cameraClose,
                                           @NonNull ImageView closeCamera,
                                           @NonNull ImageView mic, @NonNull ImageView rotate,
                                           @NonNull ImageView star, @NonNull ImageView teaNoEnter,
                                           @NonNull ImageView virtualBackground,
                                           @NonNull LinearLayout starZone,
                                           @NonNull FrameLayout videoContainer,
                                           @NonNull RelativeLayout bottom,
                                           @NonNull ConstraintLayout rootLayout,
                                           @NonNull TextView closeTip,
                                           @NonNull TextView closeTipCenter,
                                           @NonNull TextView nameText, @NonNull TextView starText) {
        this.rootView = rootView;
        this.cameraClose = cameraClose;
        this.closeCamera = closeCamera;
        this.mic = mic;
        this.rotate = rotate;
        this.star = star;
        this.teaNoEnter = teaNoEnter;
        this.virtualBackground = virtualBackground;
        this.starZone = starZone;
        this.videoContainer = videoContainer;
        this.bottom = bottom;
        this.rootLayout = rootLayout;
        this.closeTip = closeTip;
        this.closeTipCenter = closeTipCenter;
        this.nameText = nameText;
        this.starText = starText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassroomVideoAvatarPadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassroomVideoAvatarPadBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches only through addView below, so attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.new_classroom_video_avatar_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassroomVideoAvatarPadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each lookup reassigns id before searching, so on failure id names exactly the view that
        // was missing.
        id = R.id.imgCameraClose;
        // ViewBindings.findChildViewById searches below rootView and returns a generically typed
        // result. If the view under an id has a different type, the assignment throws
        // ClassCastException instead of reporting the view as missing.
        ImageView cameraClose = ViewBindings.findChildViewById(rootView, id);
        if (cameraClose != null) {
            id = R.id.imgCloseCamera;
            ImageView closeCamera = ViewBindings.findChildViewById(rootView, id);
            if (closeCamera != null) {
                id = R.id.imgMic;
                ImageView mic = ViewBindings.findChildViewById(rootView, id);
                if (mic != null) {
                    id = R.id.imgRotate;
                    ImageView rotate = ViewBindings.findChildViewById(rootView, id);
                    if (rotate != null) {
                        id = R.id.imgStar;
                        ImageView star = ViewBindings.findChildViewById(rootView, id);
                        if (star != null) {
                            id = R.id.img_tea_no_enter;
                            ImageView teaNoEnter = ViewBindings.findChildViewById(rootView, id);
                            if (teaNoEnter != null) {
                                id = R.id.imgVirtualBackground;
                                ImageView virtualBackground = ViewBindings.findChildViewById(rootView, id);
                                if (virtualBackground != null) {
                                    id = R.id.llytStarZone;
                                    LinearLayout starZone = ViewBindings.findChildViewById(rootView, id);
                                    if (starZone != null) {
                                        id = R.id.mLayoutVideoContainer;
                                        FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (videoContainer != null) {
                                            id = R.id.rlytBottom;
                                            RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
                                            if (bottom != null) {
                                                // This cast runs only after the first ten lookups
                                                // succeed. A root that is not a ConstraintLayout
                                                // therefore fails here with ClassCastException, not
                                                // with the missing-view message.
                                                ConstraintLayout rootLayout =
                                                        (ConstraintLayout) rootView;
                                                id = R.id.txtCloseTip;
                                                TextView closeTip = ViewBindings.findChildViewById(rootView, id);
                                                if (closeTip != null) {
                                                    id = R.id.txtCloseTipCenter;
                                                    TextView closeTipCenter = ViewBindings.findChildViewById(rootView, id);
                                                    if (closeTipCenter != null) {
                                                        id = R.id.txtName;
                                                        TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                        if (nameText != null) {
                                                            id = R.id.txtStar;
                                                            TextView starText = ViewBindings.findChildViewById(rootView, id);
                                                            if (starText != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views.
                                                                return new ClassroomVideoAvatarPadBinding((ConstraintLayout) rootView, cameraClose, closeCamera, mic, rotate, star, teaNoEnter, virtualBackground, starZone, videoContainer, bottom, rootLayout, closeTip, closeTipCenter, nameText, starText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if imgMic is absent, the two earlier lookups passed and id was last set to
        // R.id.imgMic. getResourceName then yields its full resource name ending in id/imgMic, and
        // the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this NullPointerException; no partly bound instance is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
