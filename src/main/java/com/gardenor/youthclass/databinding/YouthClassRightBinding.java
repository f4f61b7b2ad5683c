/*
 * Gives typed access to twenty-six views of the view_youthclass_right layout. Twenty-five of them
 * are found by ID and one is the root itself. inflate delegates to inflateAttach, which inflates
 * the layout, may add it to a parent, and hands the root to bind. bind looks the views up one at a
 * time in a fixed order and stops at the first one that is absent. It then throws with that ID's
 * resource name, so a binding either holds every view or is never created. The binding keeps no
 * other state: after construction its fields never change, and callers read them directly.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.view.YouthClassToolsView;

/**
 * Built only by bind, so every public field is checked for null before a caller can see the
 * object.
 */
public final class YouthClassRightBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot. It is the same object as contentRoot, because bind passes the root view
     * for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout blitzStuVideoContainer;

    @NonNull
    public final RelativeLayout blitzSurfaceContainer;

    /**
     * Not looked up by ID: bind assigns the root view itself here, because findChildViewById only
     * searches the root's descendants and could never return the root.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final FrameLayout flStuInfoView;

    @NonNull
    public final ImageView imCloseStu;

    @NonNull
    public final ImageView imStuVoice;

    @NonNull
    public final ImageView imTeaVoice;

    /**
     * Kept as a plain View because bind stores the lookup result without any cast, so any view
     * class with this ID is accepted.
     */
    @NonNull
    public final View layerLargeVideo;

    @NonNull
    public final LinearLayout llFullscreenTools;

    @NonNull
    public final LinearLayout llTools;

    @NonNull
    public final LinearLayout llToolsH5;

    /**
     * The field name does not follow its layout ID: bind fills it from R.id.mIBtRotate.
     */
    @NonNull
    public final ImageButton rotateButton;

    @NonNull
    public final YouthClassToolsView rlEraser;

    @NonNull
    public final YouthClassToolsView rlPencil;

    @NonNull
    public final RelativeLayout rlStuVideoView;

    @NonNull
    public final RelativeLayout rlTeaVideoView;

    @NonNull
    public final BaseTextView tvHelp;

    @NonNull
    public final BaseTextView tvInformation;

    @NonNull
    public final BaseTextView tvLoading;

    @NonNull
    public final BaseTextView tvStuName;

    @NonNull
    public final BaseTextView tvStuWallOn;

    @NonNull
    public final BaseTextView tvTeaName;

    @NonNull
    public final BaseTextView tvTeaVideoStatus;

    @NonNull
    public final BaseTextView tvTeaWallOn;

    @NonNull
    public final RelativeLayout videoStuContainer;

    @NonNull
    public final RelativeLayout videoTeaContainer;

    /**
     * Arguments arrive in the same order that bind passes them, and most share a type with their
     * neighbours. Reordering either list would silently swap views of the same class, for example
     * two BaseTextView fields, without a compile error.
     */
    private YouthClassRightBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RelativeLayout blitzStuVideoContainer, @NonNull RelativeLayout blitzSurfaceContainer,
                                   @NonNull ConstraintLayout contentRoot, @NonNull FrameLayout flStuInfoView,
                                   @NonNull ImageView imCloseStu, @NonNull ImageView imStuVoice, @NonNull ImageView imTeaVoice,
                                   @NonNull View layerLargeVideo, @NonNull LinearLayout llFullscreenTools,
                                   @NonNull LinearLayout llTools, @NonNull LinearLayout llToolsH5,
                                   @NonNull ImageButton rotateButton, @NonNull YouthClassToolsView rlEraser,
                                   @NonNull YouthClassToolsView rlPencil, @NonNull RelativeLayout rlStuVideoView,
                                   @NonNull RelativeLayout rlTeaVideoView, @NonNull BaseTextView tvHelp,
                                   @NonNull BaseTextView tvInformation, @NonNull BaseTextView tvLoading,
                                   @NonNull BaseTextView tvStuName, @NonNull BaseTextView tvStuWallOn,
                                   @NonNull BaseTextView tvTeaName, @NonNull BaseTextView tvTeaVideoStatus,
                                   @NonNull BaseTextView tvTeaWallOn, @NonNull RelativeLayout videoStuContainer,
                                   @NonNull RelativeLayout videoTeaContainer) {
        this.rootView = rootView;
        this.blitzStuVideoContainer = blitzStuVideoContainer;
        this.blitzSurfaceContainer = blitzSurfaceContainer;
        this.contentRoot = contentRoot;
        this.flStuInfoView = flStuInfoView;
        this.imCloseStu = imCloseStu;
        this.imStuVoice = imStuVoice;
        this.imTeaVoice = imTeaVoice;
        this.layerLargeVideo = layerLargeVideo;
        this.llFullscreenTools = llFullscreenTools;
        this.llTools = llTools;
        this.llToolsH5 = llToolsH5;
        this.rotateButton = rotateButton;
        this.rlEraser = rlEraser;
        this.rlPencil = rlPencil;
        this.rlStuVideoView = rlStuVideoView;
        this.rlTeaVideoView = rlTeaVideoView;
        this.tvHelp = tvHelp;
        this.tvInformation = tvInformation;
        this.tvLoading = tvLoading;
        this.tvStuName = tvStuName;
        this.tvStuWallOn = tvStuWallOn;
        this.tvTeaName = tvTeaName;
        this.tvTeaVideoStatus = tvTeaVideoStatus;
        this.tvTeaWallOn = tvTeaWallOn;
        this.videoStuContainer = videoStuContainer;
        this.videoTeaContainer = videoTeaContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed to bind, whether or not inflateAttach attached it to a
        // parent.
        return rootView;
    }

    @NonNull
    public static YouthClassRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the root gets no layout params
        // derived from a parent.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static YouthClassRightBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create suitable layout params for the
        // root. The attach flag is false here, and attachment is handled separately below.
        View root = inflater.inflate(R.layout.view_youthclass_right, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If bind then throws because a view is missing,
            // the root stays added to parent. parent must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YouthClassRightBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup returned null, which the exception message then reports.
        int id;
        missingId: {
            // Each step sets id before the lookup, so the reported ID is always the one that just
            // failed, even when several views are missing; only the first missing view in this
            // order is named.
            id = R.id.blitz_stuvideo_container;
            // findChildViewById returns null when the root is not a ViewGroup or no descendant has
            // the ID. A descendant of the wrong class passes the null check but makes this cast
            // throw ClassCastException.
            RelativeLayout blitzStuVideoContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (blitzStuVideoContainer == null) {
                break missingId;
            }

            id = R.id.blitz_surface_container;
            RelativeLayout blitzSurfaceContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (blitzSurfaceContainer == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException
            // before any later lookup runs.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            id = R.id.fl_stu_infoview;
            FrameLayout flStuInfoView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flStuInfoView == null) {
                break missingId;
            }

            id = R.id.im_close_stu;
            ImageView imCloseStu = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imCloseStu == null) {
                break missingId;
            }

            id = R.id.im_stu_voice;
            ImageView imStuVoice = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imStuVoice == null) {
                break missingId;
            }

            id = R.id.im_tea_voice;
            ImageView imTeaVoice = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imTeaVoice == null) {
                break missingId;
            }

            id = R.id.layer_large_video;
            // The result is stored without a cast, so only a missing view, never a wrong type, can
            // stop the binding at this step.
            View layerLargeVideo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layerLargeVideo == null) {
                break missingId;
            }

            id = R.id.ll_fullscreen_tools;
            LinearLayout llFullscreenTools = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llFullscreenTools == null) {
                break missingId;
            }

            id = R.id.ll_tools;
            LinearLayout llTools = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llTools == null) {
                break missingId;
            }

            id = R.id.ll_tools_h5;
            LinearLayout llToolsH5 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llToolsH5 == null) {
                break missingId;
            }

            id = R.id.mIBtRotate;
            // Looked up by the ID mIBtRotate and stored under the name rotateButton, so searching
            // the layout for rotate_button finds nothing.
            ImageButton rotateButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rotateButton == null) {
                break missingId;
            }

            id = R.id.rl_eraser;
            YouthClassToolsView rlEraser = (YouthClassToolsView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlEraser == null) {
                break missingId;
            }

            id = R.id.rl_pencil;
            YouthClassToolsView rlPencil = (YouthClassToolsView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlPencil == null) {
                break missingId;
            }

            id = R.id.rl_stu_video_view;
            RelativeLayout rlStuVideoView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlStuVideoView == null) {
                break missingId;
            }

            id = R.id.rl_tea_video_view;
            RelativeLayout rlTeaVideoView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlTeaVideoView == null) {
                break missingId;
            }

            id = R.id.tv_help;
            BaseTextView tvHelp = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_information;
            BaseTextView tvInformation = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvInformation == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            BaseTextView tvLoading = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_stu_name;
            BaseTextView tvStuName = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStuName == null) {
                break missingId;
            }

            id = R.id.tv_stu_wall_on;
            BaseTextView tvStuWallOn = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStuWallOn == null) {
                break missingId;
            }

            id = R.id.tv_tea_name;
            BaseTextView tvTeaName = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTeaName == null) {
                break missingId;
            }

            id = R.id.tv_tea_video_status;
            BaseTextView tvTeaVideoStatus = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTeaVideoStatus == null) {
                break missingId;
            }

            id = R.id.tv_tea_wall_on;
            BaseTextView tvTeaWallOn = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTeaWallOn == null) {
                break missingId;
            }

            id = R.id.video_stu_container;
            RelativeLayout videoStuContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoStuContainer == null) {
                break missingId;
            }

            id = R.id.video_tea_container;
            RelativeLayout videoTeaContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoTeaContainer == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed. The root is cast again here for
            // the rootView field, so rootView and contentRoot end up referring to the same
            // ConstraintLayout.
            return new YouthClassRightBinding((ConstraintLayout) rootView,
                    blitzStuVideoContainer, blitzSurfaceContainer, contentRoot, flStuInfoView,
                    imCloseStu, imStuVoice, imTeaVoice, layerLargeVideo, llFullscreenTools,
                    llTools, llToolsH5, rotateButton, rlEraser, rlPencil, rlStuVideoView,
                    rlTeaVideoView, tvHelp, tvInformation, tvLoading, tvStuName, tvStuWallOn,
                    tvTeaName, tvTeaVideoStatus, tvTeaWallOn, videoStuContainer, videoTeaContainer);
        }
        // Reached only by a break. getResourceName maps the failed numeric ID to its full resource
        // name, so a missing tv_help is reported by name rather than by integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with a descriptive message, so callers see which view was missing
        // instead of a later null dereference on one of the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
