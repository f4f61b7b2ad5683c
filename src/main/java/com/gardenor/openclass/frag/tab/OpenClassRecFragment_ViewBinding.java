/*
 * Binds the fragment's mRecycler field to the lv_course_history ListView found in the source view,
 * and clears that field on unbind.
 */
package com.gardenor.openclass.frag.tab;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.classroom.R;

public class OpenClassRecFragment_ViewBinding implements Unbinder {
    private OpenClassRecFragment target;

    @UiThread
    public OpenClassRecFragment_ViewBinding(OpenClassRecFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.lv_course_history, "field 'mRecycler'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenClassRecFragment target = this.target;
        // target is cleared on the first unbind, so a second unbind throws instead of silently
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
