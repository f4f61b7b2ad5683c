/*
 * Gives typed access to the views of the itemview_bespoke layout: a LinearLayout root holding an
 * ImageView, a RelativeLayout, a BaseButtonView and two BaseTextView children. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. bind builds the binding
 * only when all five children are found, and otherwise throws with the name of the first one that
 * is absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * 约课模块
 */
public final class BespokeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bespokeIcon;

    @NonNull
    public final RelativeLayout remainingLayout;

    @NonNull
    public final BaseButtonView bespokeButton;

    @NonNull
    public final BaseTextView remainingText;

    @NonNull
    public final BaseTextView tipDescText;

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * for null.
     */
    private BespokeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBespokeIcon,
            @NonNull RelativeLayout rlRemaining, @NonNull BaseButtonView tvBespoke,
            @NonNull BaseTextView tvRemaining, @NonNull BaseTextView tvTipDesc) {
        this.rootView = rootView;
        this.bespokeIcon = ivBespokeIcon;
        this.remainingLayout = rlRemaining;
        this.bespokeButton = tvBespoke;
        this.remainingText = tvRemaining;
        this.tipDescText = tvTipDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BespokeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BespokeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while this method decides about attaching. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.itemview_bespoke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BespokeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break out of this block leaves id
        // holding the first view that was not found.
        missingId: {
            id = R.id.iv_bespoke_icon;
            ImageView ivBespokeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBespokeIcon == null) {
                break missingId;
            }

            id = R.id.rl_remaining;
            RelativeLayout rlRemaining = ViewBindings.findChildViewById(rootView, id);
            if (rlRemaining == null) {
                break missingId;
            }

            id = R.id.tv_bespoke;
            BaseButtonView tvBespoke = ViewBindings.findChildViewById(rootView, id);
            if (tvBespoke == null) {
                break missingId;
            }

            id = R.id.tv_remaining;
            BaseTextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
            if (tvRemaining == null) {
                break missingId;
            }

            id = R.id.tv_tip_desc;
            BaseTextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTipDesc == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new BespokeItemBinding((LinearLayout) rootView, ivBespokeIcon, rlRemaining,
                    tvBespoke, tvRemaining, tvTipDesc);
        }
        // getResourceName turns the numeric id into its full package:id/name form, so the message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
