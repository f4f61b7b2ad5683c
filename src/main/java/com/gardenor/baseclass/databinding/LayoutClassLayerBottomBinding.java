/*
 * Binds the layout_class_layer_bottom layout: a RelativeLayout root plus ten required child views
 * held in final fields. The inflate overloads create the tree and pass it to bind. bind checks
 * each ID in a fixed order and builds the binding only when every child is found. bind can also be
 * applied to a view inflated elsewhere. It throws on the first missing child rather than leaving
 * any field null.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutClassLayerBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGotoPage;

    @NonNull
    public final ImageView ivMicAvatar;

    /**
     * Declared as a plain View, so the layout may use any view type for this ID; the lookup only
     * has to return non-null.
     */
    @NonNull
    public final View ivMicInnerAnim;

    /**
     * Also typed as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View ivMicOuterAnim;

    @NonNull
    public final ImageView ivOpenMic;

    @NonNull
    public final ImageView ivOpenMsg;

    @NonNull
    public final ImageView ivOpenVideo;

    @NonNull
    public final ImageView ivUploadIssue;

    /**
     * A child RelativeLayout found by ID; it is a different view from the root held in rootView.
     */
    @NonNull
    public final RelativeLayout rlOpenMic;

    @NonNull
    public final BaseTextView tvPageNumber;

    private LayoutClassLayerBottomBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView ivGotoPage, @NonNull ImageView ivMicAvatar, @NonNull View ivMicInnerAnim,
                                          @NonNull View ivMicOuterAnim, @NonNull ImageView ivOpenMic, @NonNull ImageView ivOpenMsg,
                                          @NonNull ImageView ivOpenVideo, @NonNull ImageView ivUploadIssue,
                                          @NonNull RelativeLayout rlOpenMic, @NonNull BaseTextView tvPageNumber) {
        this.rootView = rootView;
        this.ivGotoPage = ivGotoPage;
        this.ivMicAvatar = ivMicAvatar;
        this.ivMicInnerAnim = ivMicInnerAnim;
        this.ivMicOuterAnim = ivMicOuterAnim;
        this.ivOpenMic = ivOpenMic;
        this.ivOpenMsg = ivOpenMsg;
        this.ivOpenVideo = ivOpenVideo;
        this.ivUploadIssue = ivUploadIssue;
        this.rlOpenMic = rlOpenMic;
        this.tvPageNumber = tvPageNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClassLayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClassLayerBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only provides layout parameters. The
        // explicit addView below does the attaching, and a true flag with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.layout_class_layer_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClassLayerBottomBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the exception after a break can name it.
        int id;
        missingId:
        {
            // The ten lookups run top to bottom and stop at the first null. For example, if the
            // first seven succeed and iv_upload_issue is absent, the eighth check breaks and that
            // ID is reported.
            id = R.id.iv_goto_page;
            ImageView ivGotoPage = ViewBindings.findChildViewById(rootView, id);
            if (ivGotoPage == null) {
                break missingId;
            }

            id = R.id.iv_mic_avatar;
            ImageView ivMicAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMicAvatar == null) {
                break missingId;
            }

            id = R.id.iv_mic_inner_anim;
            View ivMicInnerAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivMicInnerAnim == null) {
                break missingId;
            }

            id = R.id.iv_mic_outer_anim;
            View ivMicOuterAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivMicOuterAnim == null) {
                break missingId;
            }

            id = R.id.iv_open_mic;
            ImageView ivOpenMic = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenMic == null) {
                break missingId;
            }

            id = R.id.iv_open_msg;
            ImageView ivOpenMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenMsg == null) {
                break missingId;
            }

            id = R.id.iv_open_video;
            ImageView ivOpenVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenVideo == null) {
                break missingId;
            }

            id = R.id.iv_upload_issue;
            ImageView ivUploadIssue = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadIssue == null) {
                break missingId;
            }

            id = R.id.rl_open_mic;
            RelativeLayout rlOpenMic = ViewBindings.findChildViewById(rootView, id);
            if (rlOpenMic == null) {
                break missingId;
            }

            // This ID is in mixed case, so on failure the reported name is tv_pageNumber exactly
            // as written.
            id = R.id.tv_pageNumber;
            BaseTextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPageNumber == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has passed. A root that is not a
            // RelativeLayout throws ClassCastException at this point.
            return new LayoutClassLayerBottomBinding((RelativeLayout) rootView, ivGotoPage, ivMicAvatar, ivMicInnerAnim, ivMicOuterAnim, ivOpenMic, ivOpenMsg, ivOpenVideo, ivUploadIssue, rlOpenMic, tvPageNumber);
        }
        // Resolves the numeric ID to its resource name for the message; no binding is returned on
        // this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
