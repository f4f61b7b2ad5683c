/*
 * Binds a FindTeacherFragment's list, history container, tag layout and clear icon to its fields
 * by id, then sets them to null in unbind; no listeners are set here.
 */
package com.gardenor.bespoke.frag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.bespoke.R;

public final class FindTeacherFragment_ViewBinding implements Unbinder {
  private FindTeacherFragment target;

  @UiThread
  public FindTeacherFragment_ViewBinding(FindTeacherFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRecycler'", ListViewFinal.class);
    // Typed as a plain ViewGroup, so any container type in the layout passes the cast.
    target.mLayoutTags = Utils.findRequiredViewAsType(source, R.id.layout_find_teacher_history, "field 'mLayoutTags'", ViewGroup.class);
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.sl_tags, "field 'mFlexBoxLayout'", SequentialLayout.class);
    target.mIvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'mIvClean'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindTeacherFragment target = this.target;
    // Throws on a second unbind because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mLayoutTags = null;
    target.mFlexBoxLayout = null;
    target.mIvClean = null;
  }
}
