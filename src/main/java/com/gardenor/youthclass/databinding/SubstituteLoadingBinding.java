/*
 * Binds the fragment_layout_substitute_loading layout, whose root is a LinearLayout holding two
 * required children looked up by id. inflate builds the tree and passes it to bind. bind returns
 * the binding only when both children are found and throws otherwise.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.youthclass.R;

/**
 * Final references set once by bind; both child fields are non-null in any instance.
 */
public final class SubstituteLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView loadingAnim;

    @NonNull
    public final BaseTextView tvLoading;

    private SubstituteLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingAnim,
            @NonNull BaseTextView tvLoading) {
        this.rootView = rootView;
        this.loadingAnim = loadingAnim;
        this.tvLoading = tvLoading;
    }

    @NonNull @Override public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubstituteLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubstituteLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_layout_substitute_loading, parent, false);
        // Requires a non-null parent when true; the root is added only after inflation so bind
        // receives the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubstituteLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field is called loadingAnim, but it is found through the iv_loading_anim id.
            id = R.id.iv_loading_anim;
            ImageView loadingAnim = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim == null) {
                break missingId;
            }

            // Looked up by the tv_loding id, spelled as shown, into the tvLoading field. If it is
            // absent, the exception reports this id.
            id = R.id.tv_loding;
            BaseTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root must be a LinearLayout for this
            // cast to pass.
            return new SubstituteLoadingBinding((LinearLayout) rootView, loadingAnim, tvLoading);
        }
        // Names the missing child by its package:id/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
