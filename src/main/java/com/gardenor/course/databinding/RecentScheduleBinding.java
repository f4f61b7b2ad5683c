/*
 * Binds the item_recent_schedule layout: a LinearLayout root with an included title, a
 * LinearLayout and a ViewPager2. bind first resolves the included title and wraps it in a nested
 * LayoutItemTitleBinding. It then looks up the other two children in order. Every lookup must
 * succeed for the binding to be built, and the first one that fails ends binding with a
 * NullPointerException naming its id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.gardenor.course.R;

/**
 * 最近上课模块
 */
public final class RecentScheduleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutItemTitleBinding itemTitle;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final ViewPager2 courseItemPager;

    /**
     * Receives the title as its own binding object, so the title's children are reached through
     * itemTitle.
     */
    private RecentScheduleBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutItemTitleBinding itemTitle, @NonNull LinearLayout indicatorLayout,
            @NonNull ViewPager2 courseItemPager) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
        this.indicatorLayout = indicatorLayout;
        this.courseItemPager = courseItemPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the optional attach below runs before bind and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_recent_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_item_title;
            // Found as a plain View, since only its nested binding is kept.
            View itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }
            // The nested bind runs before the other lookups, so any failure inside the title is
            // raised before ll_indicator or viewpager_course_item are checked.
            LayoutItemTitleBinding binding_itemTitle = LayoutItemTitleBinding.bind(itemTitle);

            id = R.id.ll_indicator;
            LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.viewpager_course_item;
            ViewPager2 courseItemPager = ViewBindings.findChildViewById(rootView, id);
            if (courseItemPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; this holds only while the layout's root element
            // stays a LinearLayout.
            return new RecentScheduleBinding((LinearLayout) rootView, binding_itemTitle,
                    indicatorLayout, courseItemPager);
        }
        // id is the last id assigned before the break, which is the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
