/*
 * Binds the substitute fragment's views from a root view that the caller supplies. Each required
 * view is assigned to a field on the fragment, and clicks on the no button, the yes button and the
 * time text all go to the fragment's single onClick method. The constructor does every lookup
 * eagerly, so a missing id or a wrong widget type fails at construction, with the quoted field
 * name in the message. unbind reverses this work: it clears the fragment's fields, detaches the
 * three listeners and can run only once.
 */
package com.gardenor.youthclass.substitute.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.youthclass.R;

/**
 * 替班界面
 */

public class SubstituteFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, which is also how a second
     * unbind call is detected.
     */
    private SubstituteFragment target;

    /**
     * Kept only so unbind can detach the listener installed on this view; the fragment's own field
     * is cleared separately.
     */
    private View viewButtonNo;
    private View viewButtonYes;
    private View viewTime;

    /**
     * Takes the view to search explicitly, so it must be called after the fragment's layout is
     * inflated; every lookup below is required and throws IllegalStateException if the id is
     * absent.
     */
    @UiThread
    public SubstituteFragment_ViewBinding(final SubstituteFragment target, View source) {
        this.target = target;

        View view;
        target.mLayoutTopBg = Utils.findRequiredView(source, R.id.title_template, "field 'mLayoutTopBg'");
        target.mIvOriginTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_origin_tea_avatar, "field 'mIvOriginTeaAvatar'", ImageView.class);
        target.mIvArraw = Utils.findRequiredViewAsType(source, R.id.iv_substitute_arrow, "field 'mIvArraw'", ImageView.class);
        target.mIvNewTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_new_tea_avatar, "field 'mIvNewTeaAvatar'", ImageView.class);
        target.mIvNewTeaCheck = Utils.findRequiredViewAsType(source, R.id.iv_substitute_check, "field 'mIvNewTeaCheck'", ImageView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mTvMessage'", TextView.class);
        target.mLayoutBottomBg = Utils.findRequiredView(source, R.id.bottom_template, "field 'mLayoutBottomBg'");
        // The description names both the field and the click method, so a failure message covers
        // either binding.
        view = Utils.findRequiredView(source, R.id.button_no, "field 'mBtnNo' and method 'onClick'");
        target.mBtnNo = Utils.castView(view, R.id.button_no, "field 'mBtnNo'", Button.class);
        viewButtonNo = view;
        // The anonymous listener captures the final target, which is why unbind must remove it;
        // the debouncing base drops further clicks until it re-enables on the main thread, so a
        // fast double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit hooks bracket the click; target.onClick
                // receives the clicked view and must tell the three sources apart by its id.
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_yes, "field 'mBtnYes' and method 'onClick'");
        target.mBtnYes = Utils.castView(view, R.id.button_yes, "field 'mBtnYes'", Button.class);
        viewButtonYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvTipBottom = Utils.findRequiredViewAsType(source, R.id.tv_tips_bottom, "field 'mTvTipBottom'", TextView.class);
        // The time text is also clickable and shares the same onClick handler as both buttons.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.mAutoSubstitute = Utils.findRequiredView(source, R.id.layout_auto_substitute, "field 'mAutoSubstitute'");
        target.mIvAutoSubstitute = Utils.findRequiredViewAsType(source, R.id.cb_auto_substitue, "field 'mIvAutoSubstitute'", ImageView.class);
        target.mTvTipsAutoSubstitute = Utils.findRequiredViewAsType(source, R.id.tv_tips_auto_substitule, "field 'mTvTipsAutoSubstitute'", TextView.class);
    }

    /**
     * A subclass that overrides unbind must call super so that the fields and listeners are still
     * released.
     */
    @CallSuper
    @Override
    public void unbind() {
        SubstituteFragment target = this.target;
        // Guards against a second unbind; target is nulled before anything else, so a repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutTopBg = null;
        target.mIvOriginTeaAvatar = null;
        target.mIvArraw = null;
        target.mIvNewTeaAvatar = null;
        target.mIvNewTeaCheck = null;
        target.mTvMessage = null;
        target.mLayoutBottomBg = null;
        target.mBtnNo = null;
        target.mBtnYes = null;
        target.mTvTipBottom = null;
        target.mTvTime = null;
        target.mAutoSubstitute = null;
        target.mIvAutoSubstitute = null;
        target.mTvTipsAutoSubstitute = null;

        // Detaching the listeners breaks the reference from these views back to the fragment,
        // since each listener holds target.
        viewButtonNo.setOnClickListener(null);
        viewButtonNo = null;
        viewButtonYes.setOnClickListener(null);
        viewButtonYes = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
    }
}
