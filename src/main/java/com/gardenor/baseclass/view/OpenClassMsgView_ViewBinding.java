/*
 * Fills OpenClassMsgView's bound fields with views found by id in a source view, and routes clicks
 * on the close button, send button, quick-sentence toggle and content field to the target's
 * onClick. Each click listener is a debouncing listener wrapped in instrumentation enter and exit
 * calls. The four clickable views are also kept here so unbind can remove their listeners. Unbind
 * clears the target's fields and may run only once.
 */
package com.gardenor.baseclass.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.widget.ColumnLayout;

public class OpenClassMsgView_ViewBinding implements Unbinder {
    private OpenClassMsgView target;

    private View msgCloseView;

    private View sendView;

    private View commonView;

    private View contentView;

    @UiThread
    public OpenClassMsgView_ViewBinding(OpenClassMsgView target) {
        // Binding against the target itself means all ids are looked up inside the panel's own
        // inflated layout.
        this(target, target);
    }

    @UiThread
    public OpenClassMsgView_ViewBinding(OpenClassMsgView target, View source) {
        this.target = target;

        // The required-view lookups and casts fail with the given description if an id is missing
        // or has the wrong type, so both chat layouts must contain every one of these ids.
        target.mLvChat = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'mLvChat'", ChatListView.class);
        View view = Utils.findRequiredView(source, R.id.iv_msg_close, "field 'mIvMsg' and method 'onClick'");
        target.mIvMsg = Utils.castView(view, R.id.iv_msg_close, "field 'mIvMsg'", ImageView.class);
        msgCloseView = view;
        // Debouncing ignores taps that arrive before the listener re-enables itself on the main
        // thread, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
        target.mBtnSend = view;
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comm, "field 'mBtnCommon' and method 'onClick'");
        target.mBtnCommon = view;
        commonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onClick'");
        // mEtContent is both a bound field and a click source; taps on it open the input dialog
        // through onClick.
        target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", TextView.class);
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These two views have no click handler, so they are only looked up and stored.
        target.mLayoutSentence = Utils.findRequiredViewAsType(source, R.id.cl_sentence, "field 'mLayoutSentence'", ColumnLayout.class);
        target.mOpenClassMsgRoot = Utils.findRequiredView(source, R.id.rl_msg_root, "field 'mOpenClassMsgRoot'");
    }

    @CallSuper
    @Override
    public void unbind() {
        OpenClassMsgView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLvChat = null;
        target.mIvMsg = null;
        target.mBtnSend = null;
        target.mBtnCommon = null;
        target.mEtContent = null;
        target.mLayoutSentence = null;
        target.mOpenClassMsgRoot = null;

        // Removing the listeners drops their references to the target, and nulling the stored
        // views releases them from this binding.
        msgCloseView.setOnClickListener(null);
        msgCloseView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        commonView.setOnClickListener(null);
        commonView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
