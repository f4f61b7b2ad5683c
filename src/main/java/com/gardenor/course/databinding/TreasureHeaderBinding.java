/*
 * Binds the treasure_header layout, a RelativeLayout root with two text views and two image views,
 * into a holder of final references. inflate produces the layout root and hands off to bind. bind
 * looks up the four ids in a fixed order and either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TreasureHeaderBinding implements ViewBinding {
    @NonNull
    private final android.widget.RelativeLayout rootView;

    /**
     * myXuedou and totalXuedou are BaseTextView, while xuedouBg and xuedouImg are plain ImageView.
     * The views found in bind must match these types, or the assignment fails with a cast error.
     */
    @NonNull
    public final com.gardenor.basiclib.view.BaseTextView myXuedou;

    @NonNull
    public final com.gardenor.basiclib.view.BaseTextView totalXuedou;

    @NonNull
    public final android.widget.ImageView xuedouBg;

    @NonNull
    public final android.widget.ImageView xuedouImg;

    private TreasureHeaderBinding(@NonNull android.widget.RelativeLayout rootView,
            @NonNull com.gardenor.basiclib.view.BaseTextView myXuedou,
            @NonNull com.gardenor.basiclib.view.BaseTextView totalXuedou,
            @NonNull android.widget.ImageView xuedouBg, @NonNull android.widget.ImageView xuedouImg) {
        this.rootView = rootView;
        this.myXuedou = myXuedou;
        this.totalXuedou = totalXuedou;
        this.xuedouBg = xuedouBg;
        this.xuedouImg = xuedouImg;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TreasureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TreasureHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. The view is attached
        // separately, so bind always receives the RelativeLayout root rather than the parent.
        android.view.View root = inflater.inflate(R.layout.treasure_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreasureHeaderBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Lookups run in the order my_xuedou, total_xuedou, xuedou_bg, xuedou_img, and this order
        // decides which id is reported when several are missing.
        missingId: {
            id = R.id.my_xuedou;
            com.gardenor.basiclib.view.BaseTextView myXuedou = ViewBindings.findChildViewById(rootView, id);
            if (myXuedou == null) {
                break missingId;
            }

            id = R.id.total_xuedou;
            com.gardenor.basiclib.view.BaseTextView totalXuedou = ViewBindings.findChildViewById(rootView, id);
            if (totalXuedou == null) {
                break missingId;
            }

            id = R.id.xuedou_bg;
            android.widget.ImageView xuedouBg = ViewBindings.findChildViewById(rootView, id);
            if (xuedouBg == null) {
                break missingId;
            }

            id = R.id.xuedou_img;
            android.widget.ImageView xuedouImg = ViewBindings.findChildViewById(rootView, id);
            if (xuedouImg == null) {
                break missingId;
            }

            return new TreasureHeaderBinding((android.widget.RelativeLayout) rootView, myXuedou,
                    totalXuedou, xuedouBg, xuedouImg);
        }
        // id holds its last assigned value, which is the failed lookup. getResourceName turns it
        // into the package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
