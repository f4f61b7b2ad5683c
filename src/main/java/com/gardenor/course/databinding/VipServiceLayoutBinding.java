/*
 * Exposes the icon and title of the layout_vip_service layout, whose root LinearLayout also serves
 * as llVipCardRoot. inflate inflates the layout and forwards the root to bind. bind resolves
 * ivIcon and then tvTitle and builds the holder, or throws NullPointerException with the name of
 * the first missing id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.Caption1RegularTextView;
import com.gardenor.course.R;

public final class VipServiceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llVipCardRoot;

    @NonNull
    public final Caption1RegularTextView tvTitle;

    private VipServiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llVipCardRoot, @NonNull Caption1RegularTextView tvTitle) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.llVipCardRoot = llVipCardRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VipServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does so when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_vip_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipServiceLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Taken from the root instead of searched, so llVipCardRoot and getRoot() return the
            // same LinearLayout.
            LinearLayout llVipCardRoot = (LinearLayout) rootView;

            id = R.id.tvTitle;
            // The tvTitle lookup is typed Caption1RegularTextView. A view of another class under
            // this id throws ClassCastException rather than the missing-id exception.
            Caption1RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new VipServiceLayoutBinding((LinearLayout) rootView, ivIcon, llVipCardRoot,
                    tvTitle);
        }
        // id here is the last one assigned before the break, for example R.id.tvTitle when only
        // the icon was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
