/*
 * Connects OcDetailActivity's view fields to the views in its layout and disconnects them again.
 * The constructors look up each required view by id, check it against the field's type, and assign
 * it to the activity. unbind sets the same fields back to null and clears the activity reference,
 * so a second unbind fails.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.OcDatePickerView;
import com.gardenor.coursedetail.view.OcTimePickerView;

public class OcDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private OcDetailActivity target;

    @UiThread
    public OcDetailActivity_ViewBinding(OcDetailActivity target) {
        // Without an explicit root, views are searched in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OcDetailActivity_ViewBinding(OcDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing from the
        // layout, so a layout change that drops a view shows up at binding time rather than as a
        // null field later.
        target.mScOcTop = Utils.findRequiredViewAsType(source, R.id.sc_oc_top, "field 'mScOcTop'", MyVerticalScrollView.class);
        // No type check here because the field is a plain View.
        target.mLayoutOcTop = Utils.findRequiredView(source, R.id.activity_detail_oc_top, "field 'mLayoutOcTop'");
        target.mScOcDatePickerView = Utils.findRequiredViewAsType(source, R.id.sc_oc_date_picker_view, "field 'mScOcDatePickerView'", MyHorizontalScrollView.class);
        target.mTvOcContent = Utils.findRequiredViewAsType(source, R.id.tv_oc_conntent, "field 'mTvOcContent'", TextView.class);
        target.mTvOcExpand = Utils.findRequiredViewAsType(source, R.id.tv_oc_expand, "field 'mTvOcExpand'", TextView.class);
        target.mLayoutDatePickerView = Utils.findRequiredViewAsType(source, R.id.oc_date_picker_view, "field 'mLayoutDatePickerView'", OcDatePickerView.class);
        target.mLayoutTimePickerView = Utils.findRequiredViewAsType(source, R.id.oc_time_picker_view, "field 'mLayoutTimePickerView'", OcTimePickerView.class);
        target.mScOcDatePickerBar = Utils.findRequiredViewAsType(source, R.id.sc_oc_date_picker_bar, "field 'mScOcDatePickerBar'", MyHorizontalScrollView.class);
        target.mLayoutDatePickerBar = Utils.findRequiredViewAsType(source, R.id.oc_date_picker_bar, "field 'mLayoutDatePickerBar'", OcDatePickerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OcDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound above is reset, so using it after unbind gives a null reference instead
        // of a view from a released layout.
        target.mScOcTop = null;
        target.mLayoutOcTop = null;
        target.mScOcDatePickerView = null;
        target.mTvOcContent = null;
        target.mTvOcExpand = null;
        target.mLayoutDatePickerView = null;
        target.mLayoutTimePickerView = null;
        target.mScOcDatePickerBar = null;
        target.mLayoutDatePickerBar = null;
    }
}
