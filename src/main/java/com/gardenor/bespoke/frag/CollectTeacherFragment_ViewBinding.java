/*
 * Binds the pull-to-refresh frame and the list of a CollectTeacherFragment by id and sets both to
 * null in unbind.
 */
package com.gardenor.bespoke.frag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.bespoke.R;

/**
 * The class is not final and unbind is marked CallSuper, so a subclass may extend it but must call
 * this unbind.
 */
public class CollectTeacherFragment_ViewBinding implements Unbinder {
  private CollectTeacherFragment target;

  @UiThread
  public CollectTeacherFragment_ViewBinding(CollectTeacherFragment target, View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRecycler'", ListViewFinal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectTeacherFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mRecycler = null;
  }
}
