/*
 * View binding for common_activity_base. bind looks up each required child by id and returns the
 * holder, or throws naming the first id it cannot find. inflate always inflates detached and then
 * adds the root to parent itself when asked, so bind receives the same root either way. The root
 * is cast and reused as container, so getRoot and container return the same LinearLayout.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

/**
 * The binding class for the "common_activity_base" layout file.
 *
 * @see R.layout#common_activity_base
 */
public final class ActivityBaseBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the associated layout file.
     *
     * @see R.layout#common_activity_base
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTalkTopBar defTitle;

    /**
     * Holds the stub itself; its content does not exist until a caller inflates the stub.
     */
    @NonNull
    public final ViewStub linkErrorStub;

    /**
     * The root view of the associated layout file.
     *
     * @see R.layout#common_activity_base
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ViewStub loadingAnimationStub;

    private ActivityBaseBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTalkTopBar defTitle, @NonNull ViewStub linkErrorStub,
            @NonNull LinearLayout container, @NonNull ViewStub loadingAnimationStub) {
        this.rootView = rootView;
        this.defTitle = defTitle;
        this.linkErrorStub = linkErrorStub;
        this.container = container;
        this.loadingAnimationStub = loadingAnimationStub;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_activity_base, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was missing; when
        // several views are absent, the check order decides which id is reported.
        missingId: {
            id = R.id.def_title;
            BaseTalkTopBar defTitle = ViewBindings.findChildViewById(rootView, id);
            if (defTitle == null) {
                break missingId;
            }

            id = R.id.link_error_stub;
            ViewStub linkErrorStub = ViewBindings.findChildViewById(rootView, id);
            if (linkErrorStub == null) {
                break missingId;
            }

            // Needs no lookup: container is the root itself, and the cast throws
            // ClassCastException if a view other than a LinearLayout is passed in.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.loading_animation_stub;
            ViewStub loadingAnimationStub = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimationStub == null) {
                break missingId;
            }

            return new ActivityBaseBinding((LinearLayout) rootView, defTitle, linkErrorStub,
                    container, loadingAnimationStub);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
