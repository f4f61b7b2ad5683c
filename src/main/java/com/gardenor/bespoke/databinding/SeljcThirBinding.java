/*
 * Binds the activity_seljc_thir layout, a LinearLayout root with one ListView, lvJcThir. inflate
 * builds the tree and passes it to bind. bind checks for the list and either returns the binding
 * or throws a NullPointerException carrying the resource name of lv_jc_thir.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

public final class SeljcThirBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView lvJcThir;

    private SeljcThirBinding(@NonNull LinearLayout rootView, @NonNull ListView lvJcThir) {
        this.rootView = rootView;
        this.lvJcThir = lvJcThir;
    }

    @NonNull
    public static SeljcThirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeljcThirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent only provides layout parameters here; attaching is done by addView below, which
        // throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_seljc_thir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeljcThirBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
        // This is the only lookup, so a failure here is the sole way to reach the throw below.
        id = R.id.lv_jc_thir;
        ListView lvJcThir = ViewBindings.findChildViewById(rootView, id);
        if (lvJcThir == null) {
            break missingId;
        }

        // The cast throws ClassCastException unless the layout root is a LinearLayout.
        return new SeljcThirBinding((LinearLayout) rootView, lvJcThir);
        }
        // getResourceName gives the message a readable id instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
