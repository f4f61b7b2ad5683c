/*
 * Binds item_bookclass_oumei_hint, a LinearLayout root with two text views, into a holder whose
 * rootLayout and root are the same view. bind checks btn_subscribe, casts the root, then checks
 * oumei_hint_text, throwing for the first id it cannot find.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ItemBookclassOumeiHintBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTextView btnSubscribe;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BaseTextView oumeiHintText;

    private ItemBookclassOumeiHintBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTextView btnSubscribe, @NonNull LinearLayout rootLayout,
            @NonNull BaseTextView oumeiHintText) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.rootLayout = rootLayout;
        this.oumeiHintText = oumeiHintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookclassOumeiHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookclassOumeiHintBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without being attached here, so the returned view is
        // the item's own root.
        View root = inflater.inflate(R.layout.item_bookclass_oumei_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookclassOumeiHintBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_subscribe;
            BaseTextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A missing btn_subscribe is reported first,
            // but once it is found, a root that is not a LinearLayout throws ClassCastException
            // before oumei_hint_text is checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.oumei_hint_text;
            BaseTextView oumeiHintText = ViewBindings.findChildViewById(rootView, id);
            if (oumeiHintText == null) {
                break missingId;
            }

            // rootView and rootLayout receive the same object, so getRoot() and rootLayout always
            // return one view.
            return new ItemBookclassOumeiHintBinding((LinearLayout) rootView, btnSubscribe,
                    rootLayout, oumeiHintText);
        }
        // Reached only through a break, with id naming whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
