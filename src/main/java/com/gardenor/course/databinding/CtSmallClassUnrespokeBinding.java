/*
 * Binds the five children of the view_course_ct_small_class_unrespoke layout to final fields,
 * under a LinearLayout root: one ImageView and four BaseTextView children. A caller either
 * inflates the layout through one of the two inflate methods or passes an existing root to bind.
 * Either way bind resolves the children in a fixed order and returns a binding only if every
 * lookup succeeds. Callers then read the public fields directly, and getRoot hands back the root
 * for placing in a container.
 */
package com.gardenor.course.databinding;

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
import com.gardenor.course.R;

public final class CtSmallClassUnrespokeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pokeIcon;

    @NonNull
    public final BaseTextView descText;

    @NonNull
    public final BaseTextView moduleNameText;

    @NonNull
    public final BaseTextView classNameText;

    @NonNull
    public final BaseTextView selectText;

    /**
     * Only bind calls this, after every argument has passed its null check. The parameter names
     * follow the layout ids, while the fields use shorter names.
     */
    private CtSmallClassUnrespokeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgCtResPokeIcon, @NonNull BaseTextView tvCtSmallClassDesc,
            @NonNull BaseTextView tvCtSmallClassModuleName, @NonNull BaseTextView tvCtSmallClassName,
            @NonNull BaseTextView tvCtSmallClassSelect) {
        this.rootView = rootView;
        this.pokeIcon = imgCtResPokeIcon;
        this.descText = tvCtSmallClassDesc;
        this.moduleNameText = tvCtSmallClassModuleName;
        this.classNameText = tvCtSmallClassName;
        this.selectText = tvCtSmallClassSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtSmallClassUnrespokeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the root stays detached and its layout params
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtSmallClassUnrespokeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done separately below, so the root is
        // added to parent at most once.
        View root = inflater.inflate(R.layout.view_course_ct_small_class_unrespoke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtSmallClassUnrespokeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order. If several views are absent, only the icon or the
            // earliest missing one after it is reported.
            id = R.id.img_ct_res_poke_icon;
            ImageView imgCtResPokeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCtResPokeIcon == null) {
                break missingId;
            }

            id = R.id.tv_ct_small_class_desc;
            BaseTextView tvCtSmallClassDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCtSmallClassDesc == null) {
                break missingId;
            }

            id = R.id.tv_ct_small_class_module_name;
            BaseTextView tvCtSmallClassModuleName = ViewBindings.findChildViewById(rootView, id);
            if (tvCtSmallClassModuleName == null) {
                break missingId;
            }

            id = R.id.tv_ct_small_class_name;
            BaseTextView tvCtSmallClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvCtSmallClassName == null) {
                break missingId;
            }

            id = R.id.tv_ct_small_class_select;
            BaseTextView tvCtSmallClassSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvCtSmallClassSelect == null) {
                break missingId;
            }

            // Casting to LinearLayout relies on the layout's root element being that type.
            return new CtSmallClassUnrespokeBinding((LinearLayout) rootView, imgCtResPokeIcon,
                    tvCtSmallClassDesc, tvCtSmallClassModuleName, tvCtSmallClassName,
                    tvCtSmallClassSelect);
        }
        // Reached only through a break. id then holds the first unresolved id, and it is turned
        // into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
