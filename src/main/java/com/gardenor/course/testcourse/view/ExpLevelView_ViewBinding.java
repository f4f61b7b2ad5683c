/*
 * Binds the four fields of an `ExpLevelView` to views looked up by id under a source view, and
 * clears them again in `unbind`. Each lookup fails if its id is missing or has the wrong type. A
 * second `unbind` throws because `target` is already null.
 */
package com.gardenor.course.testcourse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class ExpLevelView_ViewBinding implements Unbinder {
    private ExpLevelView target;

    @UiThread
    public ExpLevelView_ViewBinding(ExpLevelView target) {
        // Uses the level view as its own source, so the inflated layout must hold all four ids.
        this(target, target);
    }

    @UiThread
    public ExpLevelView_ViewBinding(ExpLevelView target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.tvLookReport = Utils.findRequiredViewAsType(source, R.id.tv_look_report, "field 'tvLookReport'", TextView.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpLevelView target = this.target;
        // Nulling `this.target` first makes a repeated `unbind` throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvGrade = null;
        target.tvLookReport = null;
        target.ivBottom = null;
    }
}
