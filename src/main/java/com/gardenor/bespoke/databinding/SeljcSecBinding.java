/*
 * Binds the activity_seljc_sec layout, a LinearLayout root holding one ListView, lvJCSec. inflate
 * creates the tree and hands it to bind. bind returns a binding only when the list is found, and
 * otherwise throws a NullPointerException naming lv_jc_sec.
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

public final class SeljcSecBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView lvJCSec;

    private SeljcSecBinding(@NonNull LinearLayout rootView, @NonNull ListView lvJCSec) {
        this.rootView = rootView;
        this.lvJCSec = lvJCSec;
    }

    @NonNull
    public static SeljcSecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeljcSecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent only supplies layout parameters; addView below attaches the root and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_seljc_sec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeljcSecBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
        // The id is lv_jc_sec while the field is lvJCSec, with different capitals.
        id = R.id.lv_jc_sec;
        ListView lvJCSec = ViewBindings.findChildViewById(rootView, id);
        if (lvJCSec == null) {
            break missingId;
        }

        // The cast requires a LinearLayout root; any other root type throws ClassCastException.
        return new SeljcSecBinding((LinearLayout) rootView, lvJCSec);
        }
        // With a single lookup, this is reached only when lv_jc_sec is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
