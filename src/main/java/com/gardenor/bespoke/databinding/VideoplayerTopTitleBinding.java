/*
 * Binds the videoplayer_layout_top_title_view layout, a FrameLayout root with back and battery
 * images, two text views and a container, into typed fields. Both inflate overloads inflate that
 * layout and pass the view to bind. bind checks each child id in order and builds the binding only
 * if every view is present. If any id is absent, bind throws with that id's resource name, so a
 * built instance holds only non-null views.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

/**
 * Built only by bind; the class name does not match the layout name, which is fixed in inflate.
 */
public final class VideoplayerTopTitleBinding implements ViewBinding {
    /**
     * Root of the title bar, exposed through getRoot.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ImageView back;
    /**
     * Bound from R.id.iv_battery, so the field name differs from its id.
     */
    @NonNull
    public final ImageView battery;
    @NonNull
    public final TextView sysTime;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Copies views that bind has already checked, so no null tests are repeated here.
     */
    private VideoplayerTopTitleBinding(@NonNull final FrameLayout rootView,
            @NonNull final ImageView back, @NonNull final ImageView battery,
            @NonNull final TextView sysTime, @NonNull final TextView title,
            @NonNull final LinearLayout titleContainer) {
        this.rootLayout = rootView;
        this.back = back;
        this.battery = battery;
        this.sysTime = sysTime;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VideoplayerTopTitleBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoplayerTopTitleBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // Inflated with attachToRoot false so the title bar root, not the parent, is returned;
        // root only lends layout params.
        final android.view.View root1 = inflater.inflate(R.layout.videoplayer_layout_top_title_view, root, false);
        // Attaching needs a non-null root, since addView is called on it directly.
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    public static VideoplayerTopTitleBinding bind(@NonNull final View rootView) {
        // Updated before each lookup, so on failure it holds the id of the missing view.
        int id;
        missingId: {
            // The order here decides which id the exception reports when more than one is absent.
            id = R.id.back;
            final ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.iv_battery;
            final ImageView battery = ViewBindings.findChildViewById(rootView, id);
            if (battery == null) {
                break missingId;
            }
            id = R.id.sys_time;
            final TextView sysTime = ViewBindings.findChildViewById(rootView, id);
            if (sysTime == null) {
                break missingId;
            }
            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.title_container;
            final LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed. A root that is not a
            // FrameLayout throws ClassCastException at this point.
            return new VideoplayerTopTitleBinding((FrameLayout) rootView, back, battery, sysTime,
                    title, titleContainer);
        }
        // For example, if R.id.sys_time is absent, the break leaves id at that value, and the
        // message names it through getResourceName.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
