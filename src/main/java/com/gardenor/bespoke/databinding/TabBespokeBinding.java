/*
 * Wraps the fragment_tab_bespoke layout, whose root FrameLayout is itself the tab container.
 * Because of this, bind does no child lookup and cannot fail on a missing id, only on a null or
 * wrongly typed root.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.bespoke.R;

public final class TabBespokeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout tabContainer;

    private TabBespokeBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout tabContainer) {
        this.rootLayout = rootLayout;
        this.tabContainer = tabContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabBespokeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabBespokeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with the parent for layout params only; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tab_bespoke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabBespokeBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation and is not enforced at run time, so a null argument is
        // rejected explicitly here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tabContainer and the root are the same object; both fields point at the one FrameLayout.
        FrameLayout tabContainer = ((FrameLayout) rootView);
        return new TabBespokeBinding((FrameLayout) rootView, tabContainer);
    }
}
