/*
 * Wires the views of an `ExpCourseItemView` to its fields and routes clicks on its teacher avatar
 * and its continue-appoint frame to the item's `onClick`. The constructor looks up every view
 * under `source`, and `unbind` later clears those fields and both click listeners. After the first
 * `unbind`, a second call throws, because `target` is then null.
 */
package com.gardenor.course.testcourse.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public class ExpCourseItemView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by `unbind`; a null value marks the bindings as already
     * cleared.
     */
    private ExpCourseItemView target;
    /**
     * Kept only so that `unbind` can remove the click listener it attached.
     */
    private View teacherAvatarView;
    private View continueAppointView;

    @UiThread
    public ExpCourseItemView_ViewBinding(ExpCourseItemView target) {
        // Binds against the item view itself, so its own hierarchy must contain every id looked up
        // below.
        this(target, target);
    }

    @UiThread
    public ExpCourseItemView_ViewBinding(final ExpCourseItemView target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing or the view has the wrong type, and the
        // quoted field name is what that failure reports.
        target.mTvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'mTvCourseDate'", TextView.class);
        target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
        target.mTvCourseDatePlanB = Utils.findRequiredViewAsType(source, R.id.tv_course_date_planB, "field 'mTvCourseDatePlanB'", TextView.class);
        target.mIvCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'mIvCoursePic'", ImageView.class);
        target.mFlCourseCover = Utils.findRequiredView(source, R.id.fl_course_cover, "field 'mFlCourseCover'");
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvCourseNameEn = Utils.findRequiredViewAsType(source, R.id.tv_course_name_en, "field 'mTvCourseNameEn'", TextView.class);
        // The avatar is both a field and a click source, so it is looked up once as a plain `View`
        // and then cast, which lets the same reference take the listener.
        View view = Utils.findRequiredView(source, R.id.iv_teacher_avatar, "field 'mIvTeaPic' and method 'onClick'");
        target.mIvTeaPic = Utils.castView(view, R.id.iv_teacher_avatar, "field 'mIvTeaPic'", WebImageView.class);
        teacherAvatarView = view;
        // The debouncing listener drops rapid repeat taps, and the enter/exit instrumentation
        // calls bracket the forwarded click so each enter is paired with an exit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                // Both clickable views forward to this one handler, which receives the tapped view
                // and can tell the sources apart by it.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
        target.mBtnEnterClass = Utils.findRequiredViewAsType(source, R.id.btn_enter_class, "field 'mBtnEnterClass'", TextView.class);
        target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
        target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_unit, "field 'mTvCourseUnit'", TextView.class);
        // The local `view` is reused for the second clickable view; its value has already been
        // saved in `teacherAvatarView`.
        view = Utils.findRequiredView(source, R.id.fl_continue_appoint, "field 'mLayoutContinueAppoint' and method 'onClick'");
        target.mLayoutContinueAppoint = Utils.castView(view, R.id.fl_continue_appoint, "field 'mLayoutContinueAppoint'", FrameLayout.class);
        continueAppointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvContinueAppoint = Utils.findRequiredViewAsType(source, R.id.tv_continue_appoint, "field 'mTvContinueAppoint'", TextView.class);
        target.mLlBaddeviceTip = Utils.findRequiredViewAsType(source, R.id.ll_baddevice_tip, "field 'mLlBaddeviceTip'", LinearLayout.class);
        target.mTvBaddeviceTips = Utils.findRequiredViewAsType(source, R.id.tv_baddevice_tips, "field 'mTvBaddeviceTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpCourseItemView target = this.target;
        // Clears `this.target` before nulling the fields, so a second `unbind` reaches this check
        // and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCourseDate = null;
        target.mTvCourseStatus = null;
        target.mTvCourseDatePlanB = null;
        target.mIvCoursePic = null;
        target.mFlCourseCover = null;
        target.mTvCourseName = null;
        target.mTvCourseNameEn = null;
        target.mIvTeaPic = null;
        target.mTvTeaName = null;
        target.mBtnEnterClass = null;
        target.mTvCourseType = null;
        target.mTvCourseUnit = null;
        target.mLayoutContinueAppoint = null;
        target.mTvContinueAppoint = null;
        target.mLlBaddeviceTip = null;
        target.mTvBaddeviceTips = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into an unbound target.
        teacherAvatarView.setOnClickListener(null);
        teacherAvatarView = null;
        continueAppointView.setOnClickListener(null);
        continueAppointView = null;
    }
}
