/*
 * Binds the activity_download layout to a SlidingTabLayout and a ViewPager under a LinearLayout
 * root. Both inflate overloads inflate the layout and delegate to bind, which finds the two views
 * in order and throws naming the first absent ID. The binding only holds references and does not
 * connect the tab layout to the pager.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.account.R;

/**
 * A view binding class for the layout file activity_download.
 */
public final class DownloadActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so holders exist only after bind has found both children.
     */
    private DownloadActivityBinding(@NonNull LinearLayout rootView,
            @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if any, only supplies layout parameters here; attaching is a separate addView
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // download_tab is checked before vp_download, so with both absent the exception names
            // download_tab.
            id = R.id.download_tab;
            SlidingTabLayout tabLayout = (SlidingTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_download;
            ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout last, so a wrong root type surfaces as
            // ClassCastException only when both children exist.
            return new DownloadActivityBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the ID that failed, and its resource name completes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
