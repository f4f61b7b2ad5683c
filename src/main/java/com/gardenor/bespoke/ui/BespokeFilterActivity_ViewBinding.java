/*
 * Binds three views of the filter screen into BespokeFilterActivity fields by id, without any
 * click listeners; unbind clears them and refuses a second call.
 */
package com.gardenor.bespoke.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.BespokeFilterEditView;

public final class BespokeFilterActivity_ViewBinding implements Unbinder {
    private BespokeFilterActivity target;

    @UiThread
    public BespokeFilterActivity_ViewBinding(BespokeFilterActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BespokeFilterActivity_ViewBinding(BespokeFilterActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is absent or the view has
        // another type.
        target.mBespokeTitle = Utils.findRequiredViewAsType(source, R.id.bespoke_filter_title, "field 'mBespokeTitle'", BespokeFilterEditView.class);
        target.mBespokeContent = Utils.findRequiredViewAsType(source, R.id.bespoke_filter_content, "field 'mBespokeContent'", ViewGroup.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.mTvTip, "field 'mTvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        BespokeFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw.
        this.target = null;

        target.mBespokeTitle = null;
        target.mBespokeContent = null;
        target.mTvTip = null;
    }
}
