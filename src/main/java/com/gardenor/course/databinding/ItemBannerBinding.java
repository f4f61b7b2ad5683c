/*
 * Binds the item_banner layout, which has a LinearLayout root holding a ConstraintLayout, a
 * ViewPager2, an indicator LinearLayout, a Space and an included title layout. The included layout
 * is exposed as its own LayoutItemTitleBinding rather than as a view. inflate builds the view tree
 * and passes it to bind, which searches for each child by id in order, binds the include as part
 * of that chain, and throws on the first missing child.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gardenor.course.R;

public final class ItemBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clViewpager;
    /**
     * A nested binding rather than a view; its root is the view found under layout_item_title.
     */
    @NonNull
    public final LayoutItemTitleBinding layoutItemTitle;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final Space viewSpace;
    @NonNull
    public final ViewPager2 vpBanner;

    private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clViewpager,
            @NonNull LayoutItemTitleBinding layoutItemTitle, @NonNull LinearLayout llIndicator, @NonNull Space viewSpace,
            @NonNull ViewPager2 vpBanner) {
        this.rootView = rootView;
        this.clViewpager = clViewpager;
        this.layoutItemTitle = layoutItemTitle;
        this.llIndicator = llIndicator;
        this.viewSpace = viewSpace;
        this.vpBanner = vpBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cl_viewpager;
        ConstraintLayout clViewpager = ViewBindings.findChildViewById(rootView, id);
        if (clViewpager != null) {
            id = R.id.layout_item_title;
            // Fetched as a plain View because only its presence is checked here; the typed access
            // comes from the nested binding.
            View layoutItemTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemTitleView != null) {
                // The nested bind runs its own lookups, and any failure inside the included layout
                // propagates from this call before llIndicator is searched.
                LayoutItemTitleBinding layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitleView);
                id = R.id.llIndicator;
                LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
                if (llIndicator != null) {
                    id = R.id.view_space;
                    Space viewSpace = ViewBindings.findChildViewById(rootView, id);
                    if (viewSpace != null) {
                        id = R.id.vpBanner;
                        ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
                        if (vpBanner != null) {
                            // Reached only after all five lookups succeed; the root cast can still
                            // throw ClassCastException if the root is not a LinearLayout.
                            return new ItemBannerBinding((LinearLayout) rootView, clViewpager, layoutItemTitle,
                                    llIndicator, viewSpace, vpBanner);
                        }
                    }
                }
            }
        }
        // Example: if view_space is missing, id was last set to R.id.view_space, vpBanner is never
        // searched, and the message names view_space.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the optional addView below is the only attach and bind receives
        // the layout root.
        View view = inflater.inflate(R.layout.item_banner, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
