/*
 * Connects CourseModuleView's annotated view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each required view by id and casts it to the field's type.
 * unbind nulls the same fields so the target no longer holds them.
 */
package com.gardenor.course.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class CourseModuleView_ViewBinding implements Unbinder {
    private CourseModuleView target;

    @UiThread
    public CourseModuleView_ViewBinding(CourseModuleView target) {
        // Using the target as its own source means the lookups search the target's own view tree.
        this(target, target);
    }

    @UiThread
    public CourseModuleView_ViewBinding(CourseModuleView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view
        // has a different type.
        target.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tv_module_name, "field 'tvModuleName'", TextView.class);
        target.tvModuleMore = Utils.findRequiredViewAsType(source, R.id.tv_module_more, "field 'tvModuleMore'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoHeightViewPager.class);
        target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'viewpagerIndicator'", ViewPagerIndicator.class);
        target.tvScheduleNum = Utils.findRequiredViewAsType(source, R.id.tv_schedule_num, "field 'tvScheduleNum'", TextView.class);
        target.mTvTimeZone = Utils.findRequiredViewAsType(source, R.id.mTvTimeZone, "field 'mTvTimeZone'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseModuleView target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvModuleName = null;
        target.tvModuleMore = null;
        target.viewPager = null;
        target.viewpagerIndicator = null;
        target.tvScheduleNum = null;
        target.mTvTimeZone = null;
    }
}
