/*
 * Binds the new_h5_youth_class_activity_pad layout, which carries the same id set and view types
 * as the NewH5YouthClassActivityBinding layout. Code can therefore take either binding and reach
 * identically named fields. The inflate overloads inflate the tree and delegate to bind. bind
 * resolves every required child in a fixed sequence and builds the instance only when all of them
 * exist; otherwise it throws with the absent view's resource name. The held references are final
 * and are never refreshed after binding.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.NewYouthClassVideoView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.view.SpiritTipView;

/**
 * Instances come only from bind, so each public field is non-null for the lifetime of the object.
 */
public final class NewH5YouthClassActivityPadBinding implements ViewBinding {
    /**
     * The tree's top view, handed out by getRoot. It is the same object as rootContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout h5Area;

    @NonNull
    public final LinearLayout h5AreaCard;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFeedback;

    @NonNull
    public final ImageView imgQuestion;

    @NonNull
    public final ImageView imgRefreshH5;

    @NonNull
    public final ImageView ivNetworkQuality;

    @NonNull
    public final LinearLayout layoutStuOnWall;

    /**
     * Filled from the root passed to bind, with no id lookup, so it aliases getRoot().
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final SpiritTipView spiritTipView;

    @NonNull
    public final NewYouthClassVideoView stuVideoView;

    @NonNull
    public final CardView stuVideoViewCard;

    @NonNull
    public final NewYouthClassVideoView teaVideoView;

    @NonNull
    public final CardView teaVideoViewCard;

    @NonNull
    public final TextView tvStuOnWallTip;

    @NonNull
    public final TextView tvTeaOnWallTip;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final ConstraintLayout videoArea;

    @NonNull
    public final SnackView viewMsgSnack;

    @NonNull
    public final ConstraintLayout youthClassTitleBar;

    /**
     * Only bind calls this constructor. It performs no validation and assumes bind has already
     * guaranteed every argument is non-null.
     */
    private NewH5YouthClassActivityPadBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout h5Area,
            @NonNull LinearLayout h5AreaCard,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgFeedback,
            @NonNull ImageView imgQuestion,
            @NonNull ImageView imgRefreshH5,
            @NonNull ImageView ivNetworkQuality,
            @NonNull LinearLayout layoutStuOnWall,
            @NonNull ConstraintLayout rootContainer,
            @NonNull SpiritTipView spiritTipView,
            @NonNull NewYouthClassVideoView stuVideoView,
            @NonNull CardView stuVideoViewCard,
            @NonNull NewYouthClassVideoView teaVideoView,
            @NonNull CardView teaVideoViewCard,
            @NonNull TextView tvStuOnWallTip,
            @NonNull TextView tvTeaOnWallTip,
            @NonNull TextView txtTitle,
            @NonNull ConstraintLayout videoArea,
            @NonNull SnackView viewMsgSnack,
            @NonNull ConstraintLayout youthClassTitleBar) {
        this.rootView = rootView;
        this.h5Area = h5Area;
        this.h5AreaCard = h5AreaCard;
        this.imgBack = imgBack;
        this.imgFeedback = imgFeedback;
        this.imgQuestion = imgQuestion;
        this.imgRefreshH5 = imgRefreshH5;
        this.ivNetworkQuality = ivNetworkQuality;
        this.layoutStuOnWall = layoutStuOnWall;
        this.rootContainer = rootContainer;
        this.spiritTipView = spiritTipView;
        this.stuVideoView = stuVideoView;
        this.stuVideoViewCard = stuVideoViewCard;
        this.teaVideoView = teaVideoView;
        this.teaVideoViewCard = teaVideoViewCard;
        this.tvStuOnWallTip = tvStuOnWallTip;
        this.tvTeaOnWallTip = tvTeaOnWallTip;
        this.txtTitle = txtTitle;
        this.videoArea = videoArea;
        this.viewMsgSnack = viewMsgSnack;
        this.youthClassTitleBar = youthClassTitleBar;
    }

    /**
     * Typed as ConstraintLayout, matching the cast in bind that a successful bind guarantees held.
     */
    @NonNull @Override public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and no attachment.
     */
    @NonNull
    public static NewH5YouthClassActivityPadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewH5YouthClassActivityPadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
        // Attaching happens separately below.
        View root = inflater.inflate(R.layout.new_h5_youth_class_activity_pad, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must be a ConstraintLayout. Children are found by searching beneath it,
     * never by matching the view itself.
     */
    @NonNull
    public static NewH5YouthClassActivityPadBinding bind(@NonNull View rootView) {
        // The last id attempted. After a break it identifies which view was not found.
        int id;
        // Any null lookup breaks to the throw after this block. Falling through to the return
        // requires all lookups to succeed.
        missingId: {
            // The order of checks decides which id is reported when several are absent. Only the
            // first failure in this sequence reaches the message.
            id = R.id.h5_area;
            FrameLayout h5Area = ViewBindings.findChildViewById(rootView, id);
            if (h5Area == null) {
                break missingId;
            }

            id = R.id.h5_area_card;
            LinearLayout h5AreaCard = ViewBindings.findChildViewById(rootView, id);
            if (h5AreaCard == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgFeedback;
            ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
            if (imgFeedback == null) {
                break missingId;
            }

            id = R.id.imgQuestion;
            ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
            if (imgQuestion == null) {
                break missingId;
            }

            id = R.id.imgRefreshH5;
            ImageView imgRefreshH5 = ViewBindings.findChildViewById(rootView, id);
            if (imgRefreshH5 == null) {
                break missingId;
            }

            id = R.id.iv_network_quality;
            ImageView ivNetworkQuality = ViewBindings.findChildViewById(rootView, id);
            if (ivNetworkQuality == null) {
                break missingId;
            }

            id = R.id.layout_stu_on_wall;
            LinearLayout layoutStuOnWall = ViewBindings.findChildViewById(rootView, id);
            if (layoutStuOnWall == null) {
                break missingId;
            }

            // Not a lookup: the root doubles as rootContainer, and no null check applies to it.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.spirit_tip_view;
            SpiritTipView spiritTipView = ViewBindings.findChildViewById(rootView, id);
            if (spiritTipView == null) {
                break missingId;
            }

            id = R.id.stu_video_view;
            NewYouthClassVideoView stuVideoView = ViewBindings.findChildViewById(rootView, id);
            if (stuVideoView == null) {
                break missingId;
            }

            id = R.id.stu_video_view_card;
            CardView stuVideoViewCard = ViewBindings.findChildViewById(rootView, id);
            if (stuVideoViewCard == null) {
                break missingId;
            }

            id = R.id.tea_video_view;
            NewYouthClassVideoView teaVideoView = ViewBindings.findChildViewById(rootView, id);
            if (teaVideoView == null) {
                break missingId;
            }

            id = R.id.tea_video_view_card;
            CardView teaVideoViewCard = ViewBindings.findChildViewById(rootView, id);
            if (teaVideoViewCard == null) {
                break missingId;
            }

            id = R.id.tv_stu_on_wall_tip;
            TextView tvStuOnWallTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStuOnWallTip == null) {
                break missingId;
            }

            id = R.id.tv_tea_on_wall_tip;
            TextView tvTeaOnWallTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTeaOnWallTip == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.video_area;
            ConstraintLayout videoArea = ViewBindings.findChildViewById(rootView, id);
            if (videoArea == null) {
                break missingId;
            }

            id = R.id.view_msg_snack;
            SnackView viewMsgSnack = ViewBindings.findChildViewById(rootView, id);
            if (viewMsgSnack == null) {
                break missingId;
            }

            id = R.id.youth_class_title_bar;
            ConstraintLayout youthClassTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (youthClassTitleBar == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so the two ConstraintLayout fields
            // share one object.
            return new NewH5YouthClassActivityPadBinding((ConstraintLayout) rootView, h5Area,
                    h5AreaCard, imgBack, imgFeedback, imgQuestion, imgRefreshH5, ivNetworkQuality,
                    layoutStuOnWall, rootContainer, spiritTipView, stuVideoView, stuVideoViewCard,
                    teaVideoView, teaVideoViewCard, tvStuOnWallTip, tvTeaOnWallTip, txtTitle,
                    videoArea, viewMsgSnack, youthClassTitleBar);
        }
        // getResourceName gives a readable package:id/entry string for the failing id, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a mismatched layout fails at bind time, rather than later at the
        // first use of a missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
