/*
 * Binds five views of a BespokeFragment's layout to its fields by id in the constructor and clears
 * them in unbind. No listeners are attached, so unbind only has to null the fields, and the target
 * reference doubles as the released flag.
 */
package com.gardenor.bespoke.frag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.BespokeCheckView;
import com.gardenor.bespoke.view.BespokeEmptyView;

public final class BespokeFragment_ViewBinding implements Unbinder {
  private BespokeFragment target;

  @UiThread
  public BespokeFragment_ViewBinding(BespokeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the given type, so a layout
    // change shows up when the fragment binds rather than later.
    target.mBespokeCheckView = Utils.findRequiredViewAsType(source, R.id.bespoke_check_view, "field 'mBespokeCheckView'", BespokeCheckView.class);
    target.mChangeTeacherListTip = Utils.findRequiredViewAsType(source, R.id.tv_change_teacher_list_tip, "field 'mChangeTeacherListTip'", TextView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mListView'", ListViewFinal.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.bespoke_empty_view, "field 'mEmptyView'", BespokeEmptyView.class);
  }

  @Override
  public void unbind() {
    BespokeFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields again without any
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBespokeCheckView = null;
    target.mChangeTeacherListTip = null;
    target.mPtrLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
