/*
 * Inflates or wraps R.layout.selfdialog_exitclass_holder, exposing three FrameLayout containers
 * found by id and the LinearLayout root under both getRoot and rootLayout. bind checks the
 * containers in a fixed order and throws for the first one absent, and both inflate overloads hand
 * their view to bind.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class ExitClassHolderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentViewContainer;

    @NonNull
    public final FrameLayout holderFooterContainer;

    @NonNull
    public final FrameLayout holderHeaderContainer;

    /**
     * Refers to the very object getRoot returns, not to a separate child view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    private ExitClassHolderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentViewContainer,
            @NonNull FrameLayout holderFooterContainer,
            @NonNull FrameLayout holderHeaderContainer, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.contentViewContainer = contentViewContainer;
        this.holderFooterContainer = holderFooterContainer;
        this.holderHeaderContainer = holderHeaderContainer;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitClassHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for LayoutParams. Adding is done by hand afterward,
     * so a null parent combined with attachToParent true fails at addView.
     */
    @NonNull
    public static ExitClassHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_exitclass_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The search order is content_view_container, holder_footer_container,
     * holder_header_container. The id reported is the first of these that cannot be found among
     * the root's descendants.
     */
    @NonNull
    public static ExitClassHolderBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.content_view_container;
            FrameLayout contentViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentViewContainer == null) {
                break missingId;
            }

            id = R.id.holder_footer_container;
            FrameLayout holderFooterContainer = ViewBindings.findChildViewById(rootView, id);
            if (holderFooterContainer == null) {
                break missingId;
            }

            id = R.id.holder_header_container;
            FrameLayout holderHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (holderHeaderContainer == null) {
                break missingId;
            }

            // A cast, not a lookup, because findChildViewById looks only inside the root's
            // children; a root of another class throws ClassCastException at this point.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new ExitClassHolderBinding((LinearLayout) rootView, contentViewContainer,
                    holderFooterContainer, holderHeaderContainer, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
