/*
 * Binds the message panel's four clickable views by id: each must be present in source, otherwise
 * findRequiredView fails. Each view gets a DebouncingOnClickListener that forwards to
 * target.onClick, wrapped in NBSActionInstrumentation enter and exit calls. unbind() detaches
 * those listeners and drops every reference, and a second call throws.
 */
package com.gardenor.cocosclass.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.cocosclass.R;

public final class YouthClassMsgView_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can clear their listeners.
     */
    private View ivMsgCloseView;
    private View btnSendView;
    private View btnCommView;
    private View etContentView;

    private YouthClassMsgView target;

    @UiThread
    public YouthClassMsgView_ViewBinding(YouthClassMsgView target) {
        // Uses the panel itself as the root for the view lookup.
        this(target, target);
    }

    @UiThread
    public YouthClassMsgView_ViewBinding(final YouthClassMsgView target, View source) {
        this.target = target;

        View view;
        // The description string is passed to findRequiredView for use if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_msg_close, "method 'onClick'");
        ivMsgCloseView = view;
        // The debouncing listener filters rapid repeated taps before they reach doClick, so one
        // burst of taps calls target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comm, "method 'onClick'");
        btnCommView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.et_content, "method 'onClick'");
        etContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks the bindings as already cleared, so calling unbind twice throws
        // instead of failing on the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops them from calling back into a target that is no longer
        // held.
        ivMsgCloseView.setOnClickListener(null);
        ivMsgCloseView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        btnCommView.setOnClickListener(null);
        btnCommView = null;
        etContentView.setOnClickListener(null);
        etContentView = null;
    }
}
