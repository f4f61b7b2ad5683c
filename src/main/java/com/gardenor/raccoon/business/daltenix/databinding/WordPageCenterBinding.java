/*
 * Binds the view_word_page_center layout, whose root ConstraintLayout is exposed twice, as the
 * private root and as the public container field. Beside it sit an inner ConstraintLayout, a word
 * label, two image views and a RoundImageView. Both inflate overloads end in bind, which finds the
 * five children in order and throws on the first absent one.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;

public final class WordPageCenterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView and getRoot; it is not looked up by id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout mainCenter;

    @NonNull
    public final TextView wordEnName;

    @NonNull
    public final ImageView pagePlayIcon;

    @NonNull
    public final ImageView picBackground;

    @NonNull
    public final RoundImageView picImage;

    private WordPageCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ConstraintLayout mainCenter, @NonNull TextView wordEnName, @NonNull ImageView pagePlayIcon, @NonNull ImageView picBackground, @NonNull RoundImageView picImage) {
        this.rootView = rootView;
        this.container = container;
        this.mainCenter = mainCenter;
        this.wordEnName = wordEnName;
        this.pagePlayIcon = pagePlayIcon;
        this.picBackground = picBackground;
        this.picImage = picImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordPageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordPageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off so the result is always the layout's root ConstraintLayout,
        // which bind relies on for container.
        View root = inflater.inflate(R.layout.view_word_page_center, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordPageCenterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.main_center_cl;
            // Searched only beneath rootView, so this must be a descendant, not the root itself.
            ConstraintLayout mainCenterCl = ViewBindings.findChildViewById(rootView, id);
            if (mainCenterCl == null) {
                break missingId;
            }
            // This cast runs right after the first lookup, earlier than in the other bindings
            // here. If main_center_cl is missing, the missing-view error wins; otherwise a root
            // that is not a ConstraintLayout throws ClassCastException before the other four ids
            // are checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.word_en_name_tv;
            TextView wordEnNameTv = ViewBindings.findChildViewById(rootView, id);
            if (wordEnNameTv == null) {
                break missingId;
            }

            id = R.id.word_page_play_iv;
            ImageView wordPagePlayIv = ViewBindings.findChildViewById(rootView, id);
            if (wordPagePlayIv == null) {
                break missingId;
            }

            id = R.id.word_pic_bg_iv;
            ImageView wordPicBgIv = ViewBindings.findChildViewById(rootView, id);
            if (wordPicBgIv == null) {
                break missingId;
            }

            id = R.id.word_pic_iv;
            RoundImageView wordPicIv = ViewBindings.findChildViewById(rootView, id);
            if (wordPicIv == null) {
                break missingId;
            }

            // container is passed for both rootView and container, so the two fields always hold
            // the same reference.
            return new WordPageCenterBinding(container, container, mainCenterCl, wordEnNameTv, wordPagePlayIv, wordPicBgIv, wordPicIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
