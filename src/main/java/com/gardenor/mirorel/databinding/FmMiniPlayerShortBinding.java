/*
 * Binds the views of the fm_mini_player_short layout to typed, final fields. Callers either use
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up the seven required children by id in a fixed order. It calls the
 * private constructor only once all seven are found; otherwise it throws, naming the first id that
 * was missing. The root itself must be a FrameLayout.
 */
package com.gardenor.mirorel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.mirorel.R;

public final class FmMiniPlayerShortBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to FrameLayout; getRoot returns it with that narrower type
     * instead of plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnPlayPause;

    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final View dividerVertical;

    @NonNull
    public final WebImageView ivCover;

    @NonNull
    public final LottieAnimationView ivVinylEffect;

    @NonNull
    public final ConstraintLayout layoutMiniPlayer;

    /**
     * Private, so bind is the only way in and every field is non-null by the time a binding
     * exists.
     */
    private FmMiniPlayerShortBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnClose, @NonNull ImageView btnPlayPause,
            @NonNull FrameLayout coverContainer,
            @NonNull View dividerVertical, @NonNull WebImageView ivCover,
            @NonNull LottieAnimationView ivVinylEffect,
            @NonNull ConstraintLayout layoutMiniPlayer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnPlayPause = btnPlayPause;
        this.coverContainer = coverContainer;
        this.dividerVertical = dividerVertical;
        this.ivCover = ivCover;
        this.ivVinylEffect = ivVinylEffect;
        this.layoutMiniPlayer = layoutMiniPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FmMiniPlayerShortBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes give it no LayoutParams; whoever adds
        // it to a parent later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmMiniPlayerShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because inflate would otherwise
        // return parent rather than the layout's own root, and bind needs that root.
        View root = inflater.inflate(R.layout.fm_mini_player_short, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmMiniPlayerShortBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view can be named in the exception.
        int id;
        // The block ends in a return, so the code after it runs only through a break, with id
        // holding the lookup that failed.
        missingId: {
            id = R.id.btn_close;
            // findChildViewById searches the children of rootView, so an id on rootView itself is
            // not matched, and a miss gives null rather than an exception.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_play_pause;
            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.cover_container;
            FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.divider_vertical;
            View dividerVertical = ViewBindings.findChildViewById(rootView, id);
            if (dividerVertical == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            WebImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // The field name and the layout id differ, so renaming the field leaves this lookup
            // unchanged.
            id = R.id.iv_vinyl_texiao;
            LottieAnimationView ivVinylEffect = ViewBindings.findChildViewById(rootView, id);
            if (ivVinylEffect == null) {
                break missingId;
            }

            id = R.id.layout_mini_player;
            ConstraintLayout layoutMiniPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMiniPlayer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout, even after
            // every child was found.
            return new FmMiniPlayerShortBinding((FrameLayout) rootView, btnClose, btnPlayPause,
                    coverContainer, dividerVertical,
                    ivCover, ivVinylEffect, layoutMiniPlayer);
        }
        // getResourceName gives the full form package:type/entry; for example, a missing close
        // button is reported with a name ending in :id/btn_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
