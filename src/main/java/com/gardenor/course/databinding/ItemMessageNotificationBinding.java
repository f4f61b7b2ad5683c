/*
 * Binds item_message_notification, which has a LinearLayout root, an included title layout and a
 * NewSwiperLayout. bind finds the include first and wraps it in a LayoutItemTitleBinding, then
 * searches for the swiper, throwing on the first missing view. inflate creates the tree and passes
 * it to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;
import com.gardenor.course.homepage.ui.view.NewSwiperLayout;

public final class ItemMessageNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding whose root is the view found under layout_item_title.
     */
    @NonNull
    public final LayoutItemTitleBinding layoutItemTitle;
    @NonNull
    public final NewSwiperLayout swiperLayout;

    private ItemMessageNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutItemTitleBinding layoutItemTitle, @NonNull NewSwiperLayout swiperLayout) {
        this.rootView = rootView;
        this.layoutItemTitle = layoutItemTitle;
        this.swiperLayout = swiperLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageNotificationBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.layout_item_title;
        View layoutItemTitleView = ViewBindings.findChildViewById(rootView, id);
        if (layoutItemTitleView != null) {
            // The include is bound before the swiper lookup, so a failure inside the included
            // layout surfaces from this call and swiper_layout is never searched.
            LayoutItemTitleBinding layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitleView);
            id = R.id.swiper_layout;
            NewSwiperLayout swiperLayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperLayout != null) {
                // The root cast throws ClassCastException if the layout root is not a
                // LinearLayout.
                return new ItemMessageNotificationBinding((LinearLayout) rootView, layoutItemTitle, swiperLayout);
            }
        }
        // id holds whichever of layout_item_title or swiper_layout was searched last, so the
        // message names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the addView below is the only attach.
        View view = inflater.inflate(R.layout.item_message_notification, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
