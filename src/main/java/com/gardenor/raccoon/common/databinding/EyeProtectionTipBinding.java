/*
 * Binds the common_eye_protection_tip_pop layout, which needs exactly one child, the tv_pop_tip
 * TextView, under a RelativeLayout root. Both inflate overloads finish in bind, and bind either
 * returns a complete binding or throws a NullPointerException naming the missing id.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

/**
 * The binding class for the "common_eye_protection_tip_pop" layout file.
 *
 * @see R.layout#common_eye_protection_tip_pop
 */
public final class EyeProtectionTipBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the associated layout file.
     *
     * @see R.layout#common_eye_protection_tip_pop
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView popTip;

    private EyeProtectionTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView popTip) {
        this.rootView = rootView;
        this.popTip = popTip;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EyeProtectionTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EyeProtectionTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only for layout-param resolution; the root is added by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.common_eye_protection_tip_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EyeProtectionTipBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // Breaking out of this labeled block skips the constructor and leads to the error path
        // with id set to tv_pop_tip.
        missingId: {
            id = R.id.tv_pop_tip;
            TextView popTip = ViewBindings.findChildViewById(rootView, id);
            if (popTip == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other type throws
            // ClassCastException.
            return new EyeProtectionTipBinding((RelativeLayout) rootView, popTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
