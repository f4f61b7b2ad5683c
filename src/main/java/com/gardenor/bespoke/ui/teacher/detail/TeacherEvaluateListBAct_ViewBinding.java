/*
 * Binds three views of TeacherEvaluateListBAct to its fields by id: the back image, the
 * SlidingTabLayout and the ViewPager. The one-argument constructor searches the activity's decor
 * view, and findRequiredViewAsType checks each view against the expected class.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.bespoke.R;

public final class TeacherEvaluateListBAct_ViewBinding implements Unbinder {
    private TeacherEvaluateListBAct target;

    @UiThread
    public TeacherEvaluateListBAct_ViewBinding(TeacherEvaluateListBAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherEvaluateListBAct_ViewBinding(TeacherEvaluateListBAct target, View source) {
        this.target = target;

        target.mImBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'mImBack'", ImageView.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mTabView'", SlidingTabLayout.class);
        target.mVPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TeacherEvaluateListBAct target = this.target;
        // A second unbind finds target null and throws, so the bindings are cleared only once;
        // nulling the fields releases the views from the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImBack = null;
        target.mTabView = null;
        target.mVPager = null;
    }
}
