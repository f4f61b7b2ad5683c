/*
 * Connects UrClassActivity to its views. The constructor finds the avatar, snack and video views
 * in the given root, stores them in the activity's fields, and sends taps on the avatar, the snack
 * view and the call button to the activity's onClick through debouncing listeners. unbind undoes
 * this once by clearing the fields and listeners, and a second call throws.
 */
package com.gardenor.urclass.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.ClassVideoView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.urclass.R;

public final class UrClassActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private UrClassActivity target;

    /**
     * The views that got click listeners, kept so that unbind can remove those listeners.
     */
    private View avatarView, snackView, callButton;

    @UiThread
    public UrClassActivity_ViewBinding(UrClassActivity target) {
        // Without an explicit root, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UrClassActivity_ViewBinding(final UrClassActivity target, View source) {
        this.target = target;

        View view;
        // Each required view must exist and have the expected type; otherwise the lookup fails and
        // names the quoted field or method.
        view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'mLayoutAvatarView' and method 'onClick'");
        target.mLayoutAvatarView = Utils.castView(view, R.id.layout_avatar, "field 'mLayoutAvatarView'", OpenClassAvatarView.class);
        avatarView = view;
        // Debounced listener that forwards to the activity's onClick with instrumentation hooks
        // around the call; initLayerView later replaces it on the avatar.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_class_room_snack, "field 'mSnackView' and method 'onClick'");
        target.mSnackView = Utils.castView(view, R.id.fragment_class_room_snack, "field 'mSnackView'", SnackView.class);
        snackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTeaVideoView = Utils.findRequiredViewAsType(source, R.id.yy_tea_video, "field 'mTeaVideoView'", ClassVideoView.class);
        view = Utils.findRequiredView(source, R.id.btn_ac_call, "method 'onClick'");
        callButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        UrClassActivity target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutAvatarView = null;
        target.mSnackView = null;
        target.mTeaVideoView = null;

        avatarView.setOnClickListener(null);
        avatarView = null;
        snackView.setOnClickListener(null);
        snackView = null;
        callButton.setOnClickListener(null);
        callButton = null;
    }
}
