/*
 * Holds typed references to the views of the home_diligent_item layout: a custom award view, a
 * RelativeLayout, two text views, and the root LinearLayout exposed twice. Inflation ends in bind,
 * which looks up four ids in order, breaks out at the first missing one and throws with its
 * resource name. diligentRoot is not looked up: it is the root cast to LinearLayout, so it and
 * getRoot refer to the same view.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardTopView;

public final class HomeDiligentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemDiligentStudentAwardTopView diligentItemView;

    @NonNull
    public final LinearLayout diligentRoot;

    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final BaseTextView moduleMore;

    @NonNull
    public final BaseTextView moduleName;

    private HomeDiligentItemBinding(@NonNull LinearLayout rootView, @NonNull ItemDiligentStudentAwardTopView diligentItemView,
            @NonNull LinearLayout diligentRoot, @NonNull RelativeLayout rlLayout, @NonNull BaseTextView moduleMore,
            @NonNull BaseTextView moduleName) {
        this.rootView = rootView;
        this.diligentItemView = diligentItemView;
        this.diligentRoot = diligentRoot;
        this.rlLayout = rlLayout;
        this.moduleMore = moduleMore;
        this.moduleName = moduleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDiligentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDiligentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_diligent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDiligentItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With diligent_item_view present but rl_layout missing, the break leaves id at rl_layout
        // and that name goes into the exception.
        missingId: {
            id = R.id.diligent_item_view;
            // findChildViewById searches the views below rootView, which is why the root itself is
            // taken by a cast further down instead of by id.
            ItemDiligentStudentAwardTopView diligentItemView = ViewBindings.findChildViewById(rootView, id);
            if (diligentItemView == null) {
                break missingId;
            }

            // Taken from rootView directly, so it can never trigger the missing-view path. A root
            // that is not a LinearLayout throws ClassCastException here, after diligent_item_view
            // has already been found.
            LinearLayout diligentRoot = (LinearLayout) rootView;

            id = R.id.rl_layout;
            RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlLayout == null) {
                break missingId;
            }

            id = R.id.tv_module_more;
            BaseTextView moduleMore = ViewBindings.findChildViewById(rootView, id);
            if (moduleMore == null) {
                break missingId;
            }

            id = R.id.tv_module_name;
            BaseTextView moduleName = ViewBindings.findChildViewById(rootView, id);
            if (moduleName == null) {
                break missingId;
            }

            return new HomeDiligentItemBinding((LinearLayout) rootView, diligentItemView, diligentRoot, rlLayout, moduleMore,
                    moduleName);
        }
        // Only reached through a break; the NullPointerException carries the resource name rather
        // than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
