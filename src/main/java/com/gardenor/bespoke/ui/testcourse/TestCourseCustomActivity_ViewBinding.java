/*
 * Uses Butter Knife to assign five required views from TestCourseCustomActivity's layout to its
 * fields and clear them again in unbind; no listeners are attached.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.TestCourItemView;
import com.gardenor.bespoke.view.TestCourSelectedView;

public final class TestCourseCustomActivity_ViewBinding implements Unbinder {
    private TestCourseCustomActivity target;

    @UiThread
    public TestCourseCustomActivity_ViewBinding(TestCourseCustomActivity target) {
        // Searches the whole window from its decor view, so it must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestCourseCustomActivity_ViewBinding(TestCourseCustomActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws, naming the field in the message.
        target.mSelectView = Utils.findRequiredViewAsType(source, R.id.testcourse_selectedview, "field 'mSelectView'", TestCourSelectedView.class);
        target.mItemView = Utils.findRequiredViewAsType(source, R.id.testcourse_itemview, "field 'mItemView'", TestCourItemView.class);
        target.mNextView = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'mNextView'", FrameLayout.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    }

    @Override
    public void unbind() {
        TestCourseCustomActivity target = this.target;
        // Guards against a second unbind; the target reference is cleared before the fields so the
        // binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectView = null;
        target.mItemView = null;
        target.mNextView = null;
        target.mTvRight = null;
        target.mBtnNext = null;
    }
}
