/*
 * Assigns CanaryReleaseDialog's two view fields from a view tree and clears them again on unbind.
 * This is the binding that ButterKnife looks up when the dialog's constructor calls
 * ButterKnife.bind(this).
 */
package com.gardenor.course.dialog;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class CanaryReleaseDialog_ViewBinding implements Unbinder {
    private CanaryReleaseDialog target;

    @UiThread
    public CanaryReleaseDialog_ViewBinding(CanaryReleaseDialog target) {
        // The one-argument form searches the dialog's decor view, so it only works after the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CanaryReleaseDialog_ViewBinding(CanaryReleaseDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // given field name appears in the message.
        target.mTvUpdateMsg = Utils.findRequiredViewAsType(source, R.id.tv_update_msg, "field 'mTvUpdateMsg'", TextView.class);
        target.mSvUpdateMsg = Utils.findRequiredViewAsType(source, R.id.sv_update_msg, "field 'mSvUpdateMsg'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CanaryReleaseDialog target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUpdateMsg = null;
        target.mSvUpdateMsg = null;
    }
}
