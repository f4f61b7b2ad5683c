/*
 * Gives typed access to the views of the item_user_identify_choosed layout: an icon and two text
 * views under a RelativeLayout root. inflate builds the tree and passes it to bind, which finds
 * each view by id in order and either returns a binding holding all three or throws naming the
 * first id it cannot find.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * Created only through bind; its fields are fixed to views inside getRoot's tree.
 */
public final class ItemUserIdentifyChoosedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.iv_icon; the field drops the iv_ prefix, while the text fields keep the
     * rest of their ids' names.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final BaseTextView choosedName;

    @NonNull
    public final BaseTextView choosedTitle;

    /**
     * Private and called only by bind, after every view has been found.
     */
    private ItemUserIdentifyChoosedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
                                           @NonNull BaseTextView choosedName, @NonNull BaseTextView choosedTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.choosedName = choosedName;
        this.choosedTitle = choosedTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserIdentifyChoosedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserIdentifyChoosedBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a given parent only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.item_user_identify_choosed, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the root is attached before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all three views are present; otherwise an exception ends the
     * call.
     */
    @NonNull
    public static ItemUserIdentifyChoosedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_choosed_name;
            BaseTextView choosedName = ViewBindings.findChildViewById(rootView, id);
            if (choosedName == null) {
                break missingId;
            }

            id = R.id.tv_choosed_title;
            BaseTextView choosedTitle = ViewBindings.findChildViewById(rootView, id);
            if (choosedTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new ItemUserIdentifyChoosedBinding((RelativeLayout) rootView, icon, choosedName,
                    choosedTitle);
        }
        // For example, if iv_icon is found but tv_choosed_name is not, id is R.id.tv_choosed_name
        // and the message names it in the form package:id/tv_choosed_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
