/*
 * Sets each of the reservation overlay's nine bound fields from the source view, checked against
 * the expected type, and clears them all on unbind. A missing or wrongly typed view makes the
 * lookup fail when the binding is created.
 */
package com.gardenor.openclass.frag.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.classroom.R;

public class OpenClassReverseAfterView_ViewBinding implements Unbinder {
    private OpenClassReverseAfterView target;

    @UiThread
    public OpenClassReverseAfterView_ViewBinding(OpenClassReverseAfterView target) {
        // The one-argument form uses the overlay as its own source, which fits initView inflating
        // the reservation layout into the overlay itself.
        this(target, target);
    }

    @UiThread
    public OpenClassReverseAfterView_ViewBinding(OpenClassReverseAfterView target, View source) {
        this.target = target;

        // The field name in each description string shows up in the failure message if the id is
        // absent from the inflated layout.
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_reserve, "field 'btnBuy'", Button.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCourseRange = Utils.findRequiredViewAsType(source, R.id.tv_course_range, "field 'tvCourseRange'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.originPrice, "field 'tvOriginPrice'", TextView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.nowPrice, "field 'tvNowPrice'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenClassReverseAfterView target = this.target;
        // The first unbind releases the target, so calling unbind again throws. The overlay's
        // views can no longer be reached through these fields afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBuy = null;
        target.ivCancle = null;
        target.ivCourse = null;
        target.tvContent = null;
        target.tvTitle = null;
        target.tvCourseRange = null;
        target.tvOriginPrice = null;
        target.tvNowPrice = null;
        target.rlContent = null;
    }
}
