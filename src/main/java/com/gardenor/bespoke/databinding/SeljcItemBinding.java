/*
 * Binds one row of the item_activity_seljc layout, with a RelativeLayout root holding two images,
 * a divider view and two BaseTextViews. inflate creates the row and passes it to bind, which looks
 * up five children in a fixed order. bind returns a binding only if all five exist, and otherwise
 * throws naming the first missing id. Fields are plain references to views in that row, with no
 * state of their own.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class SeljcItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView checkBoxSeljcItem;
    @NonNull
    public final View line;
    @NonNull
    public final BaseTextView textViewSeljcName;
    @NonNull
    public final BaseTextView txtViewSeljcNew;

    private SeljcItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
                             @NonNull ImageView checkBoxSeljcItem, @NonNull View line,
                             @NonNull BaseTextView textViewSeljcName, @NonNull BaseTextView txtViewSeljcNew) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.checkBoxSeljcItem = checkBoxSeljcItem;
        this.line = line;
        this.textViewSeljcName = textViewSeljcName;
        this.txtViewSeljcNew = txtViewSeljcNew;
    }

    @NonNull
    public static SeljcItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeljcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent, if given, supplies layout parameters only; the row is attached solely through
        // addView below, which fails with a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_activity_seljc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeljcItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
        // id is assigned before each search, so the order arrow, checkBox_seljc_Item, line,
        // txtView_seljc_name, txtView_seljc_new decides which id is reported when several are
        // missing.
        id = R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            break missingId;
        }

        // The id keeps its mixed case, checkBox_seljc_Item, while the field is checkBoxSeljcItem;
        // the view is looked up as an ImageView.
        id = R.id.checkBox_seljc_Item;
        ImageView checkBoxSeljcItem = ViewBindings.findChildViewById(rootView, id);
        if (checkBoxSeljcItem == null) {
            break missingId;
        }

        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            break missingId;
        }

        // The field is named textViewSeljcName although the id is txtView_seljc_name, unlike
        // txtViewSeljcNew below, so searching by id spelling finds only one of the two.
        id = R.id.txtView_seljc_name;
        BaseTextView textViewSeljcName = ViewBindings.findChildViewById(rootView, id);
        if (textViewSeljcName == null) {
            break missingId;
        }

        id = R.id.txtView_seljc_new;
        BaseTextView txtViewSeljcNew = ViewBindings.findChildViewById(rootView, id);
        if (txtViewSeljcNew == null) {
            break missingId;
        }

        // Reached only with all five views found. The cast throws ClassCastException if the row's
        // root is not a RelativeLayout.
        return new SeljcItemBinding((RelativeLayout) rootView, arrow, checkBoxSeljcItem, line, textViewSeljcName,
                txtViewSeljcNew);
        }
        // Reached only by a break; the resource name of the missing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
