/*
 * Wires the save button of LessonSettingActivity to its onClick through a debouncing listener,
 * looking the view up in the window's decor view when no source is given. unbind clears that
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.gardenor.account.lessonsetting.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.account.R;

public class LessonSettingActivity_ViewBinding implements Unbinder {
    private LessonSettingActivity target;

    private View viewBtnMethodOk;

    @UiThread
    public LessonSettingActivity_ViewBinding(LessonSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LessonSettingActivity_ViewBinding(final LessonSettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the bound layout has no btn_method_ok view.
        view = Utils.findRequiredView(source, R.id.btn_method_ok, "method 'onClick'");
        viewBtnMethodOk = view;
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
    @CallSuper
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops the anonymous listener's reference to the activity.
        this.viewBtnMethodOk.setOnClickListener(null);
        this.viewBtnMethodOk = null;
    }
}
