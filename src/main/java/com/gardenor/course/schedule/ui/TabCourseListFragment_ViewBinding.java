/*
 * Connects TabCourseListFragment's view fields to views inside a given root. The constructor looks
 * up each id and stores the view, casting where a type is required, and unbind sets those same
 * fields back to null so the fragment stops referencing the views. The constructor and unbind are
 * meant to pair once, and a second unbind throws.
 */
package com.gardenor.course.schedule.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.view.BaseTextView;

import resources.R;

public class TabCourseListFragment_ViewBinding implements Unbinder {
    private TabCourseListFragment target;

    @UiThread
    public TabCourseListFragment_ViewBinding(TabCourseListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is missing or the view has another type. calendarLine and scheduleLine are plain Views,
        // so they use findRequiredView without a cast.
        target.mFlError = Utils.findRequiredViewAsType(source, R.id.link_error, "field 'mFlError'", FrameLayout.class);
        target.mIvError = Utils.findRequiredViewAsType(source, R.id.error_hint_img, "field 'mIvError'", ImageView.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'mTvError'", TextView.class);

        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.mRlHead, "field 'mRlHead'", RelativeLayout.class);
        target.mCalendarArea = Utils.findRequiredViewAsType(source, R.id.calendarArea, "field 'mCalendarArea'", RelativeLayout.class);
        target.mScheduleArea = Utils.findRequiredViewAsType(source, R.id.scheduleArea, "field 'mScheduleArea'", RelativeLayout.class);
        target.mCalendarTitle = Utils.findRequiredViewAsType(source, R.id.calendarTitle, "field 'mCalendarTitle'", BaseTextView.class);
        target.calendarLine = Utils.findRequiredView(source, R.id.calendarLine, "field 'calendarLine'");
        target.mScheduleTitle = Utils.findRequiredViewAsType(source, R.id.scheduleTitle, "field 'mScheduleTitle'", BaseTextView.class);
        target.scheduleLine = Utils.findRequiredView(source, R.id.scheduleLine, "field 'scheduleLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TabCourseListFragment target = this.target;
        // Clearing this.target right after this check is what makes a second unbind reach the
        // throw instead of nulling fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFlError = null;
        target.mIvError = null;
        target.mTvError = null;
        target.mRlHead = null;
        target.mCalendarArea = null;
        target.mScheduleArea = null;
        target.mCalendarTitle = null;
        target.calendarLine = null;
        target.mScheduleTitle = null;
        target.scheduleLine = null;
    }
}
