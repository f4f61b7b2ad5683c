/*
 * Wraps the inflated baddevice_selfdialog_listview_item layout, whose root is a ConstraintLayout,
 * with typed references to one ImageView and three BaseTextView children. Both inflate variants
 * end in bind, and bind can also take a view that was inflated elsewhere. bind looks up each child
 * by ID and builds the instance only when all four are present. The fields are final and set only
 * in the private constructor, so a binding keeps the same views for its whole life.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class BadDeviceSuggestItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView suggestIcon;

    @NonNull
    public final BaseTextView recommendedText;

    @NonNull
    public final BaseTextView descText;

    @NonNull
    public final BaseTextView nameText;

    private BadDeviceSuggestItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView suggestIcon, @NonNull BaseTextView recommendedText,
            @NonNull BaseTextView descText, @NonNull BaseTextView nameText) {
        this.root = root;
        this.suggestIcon = suggestIcon;
        this.recommendedText = recommendedText;
        this.descText = descText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BadDeviceSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadDeviceSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only for layout
        // parameters and returns the layout's own root rather than parent. Attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.baddevice_selfdialog_listview_item, parent, false);
        if (attachToParent) {
            // parent is used without a null check, so a caller passing attachToParent as true must
            // also pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadDeviceSuggestItemBinding bind(@NonNull View rootView) {
        // Every view below is required; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.iv_baddevice_suggest_icon;
            ImageView suggestIcon = ViewBindings.findChildViewById(rootView, id);
            if (suggestIcon == null) {
                break missingId;
            }

            id = R.id.tv_baddevice_best_recommended;
            BaseTextView recommendedText = ViewBindings.findChildViewById(rootView, id);
            if (recommendedText == null) {
                break missingId;
            }

            id = R.id.tv_baddevice_suggest_desc;
            BaseTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_baddevice_suggest_name;
            BaseTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException after all four children were found.
            return new BadDeviceSuggestItemBinding((ConstraintLayout) rootView, suggestIcon, recommendedText, descText, nameText);
        }
        // Only a break reaches this line, so id still holds the ID whose lookup returned null. For
        // example, if the desc text is absent, the icon and recommended text are found first and
        // the message names tv_baddevice_suggest_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
