/*
 * Binds four fields of Course1v1DetailFragment to views under source and sends clicks on
 * iv_elf_system to the fragment's onClick. The click goes through a debouncing listener, with
 * instrumentation calls before and after it. unbind reverses this once, nulling the fields and the
 * listener, and throws on a second call.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.widget.GetBeansAnimationView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.BabyShareCardView;

public class Course1v1DetailFragment_ViewBinding implements Unbinder {
    private Course1v1DetailFragment target;

    private View viewElfSystem;

    @UiThread
    public Course1v1DetailFragment_ViewBinding(final Course1v1DetailFragment target, View source) {
        this.target = target;

        target.mLayoutContainer = Utils.findRequiredView(source, R.id.fl_course_detail_container, "field 'mLayoutContainer'");
        target.mLayoutShareCard = Utils.findRequiredViewAsType(source, R.id.layout_share_card, "field 'mLayoutShareCard'", BabyShareCardView.class);
        View view = Utils.findRequiredView(source, R.id.iv_elf_system, "field 'mIvElfSystem' and method 'onClick'");
        target.mIvElfSystem = Utils.castView(view, R.id.iv_elf_system, "field 'mIvElfSystem'", ImageView.class);
        // Kept separately so that unbind can still remove the listener after mIvElfSystem has been
        // nulled.
        viewElfSystem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mGetBeansAnimation = Utils.findRequiredViewAsType(source, R.id.bean_animation, "field 'mGetBeansAnimation'", GetBeansAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran. Clearing it before anything else makes a
        // repeated call throw.
        Course1v1DetailFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutContainer = null;
        target.mLayoutShareCard = null;
        target.mIvElfSystem = null;
        target.mGetBeansAnimation = null;

        // Removing the listener drops the anonymous class that holds the fragment, so the view no
        // longer references it.
        viewElfSystem.setOnClickListener(null);
        viewElfSystem = null;
    }
}
