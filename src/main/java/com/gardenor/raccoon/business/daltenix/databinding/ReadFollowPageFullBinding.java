/*
 * Binds view_read_follow_page_full, whose root is a LinearLayout, to an ImageView and an
 * AspectRatioImageView found by ID. Both inflate overloads inflate the layout and pass the root to
 * bind. bind returns an instance only when both lookups succeed, and throws naming the first
 * missing ID otherwise.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.customview.AspectRatioImageView;
import com.gardenor.raccoon.business.daltenix.R;

public final class ReadFollowPageFullBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivReadPicBg;

    /**
     * The view at read_pic_iv must be an AspectRatioImageView; any other class makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final AspectRatioImageView readPicIv;

    private ReadFollowPageFullBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivReadPicBg, @NonNull AspectRatioImageView readPicIv) {
        this.rootView = rootView;
        this.ivReadPicBg = ivReadPicBg;
        this.readPicIv = readPicIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadFollowPageFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadFollowPageFullBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_read_follow_page_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadFollowPageFullBinding bind(@NonNull View rootView) {
        // id holds the lookup that failed when the block is left early.
        int id;
        // iv_read_pic_bg is searched first. If it and read_pic_iv are both absent, only
        // iv_read_pic_bg appears in the message.
        missingId: {
            id = R.id.iv_read_pic_bg;
            ImageView ivReadPicBg = ViewBindings.findChildViewById(rootView, id);
            if (ivReadPicBg == null) {
                break missingId;
            }

            id = R.id.read_pic_iv;
            AspectRatioImageView readPicIv = ViewBindings.findChildViewById(rootView, id);
            if (readPicIv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, which matches the type
            // getRoot() returns.
            return new ReadFollowPageFullBinding((LinearLayout) rootView, ivReadPicBg, readPicIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
