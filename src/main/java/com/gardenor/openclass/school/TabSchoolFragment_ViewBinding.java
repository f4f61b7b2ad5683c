/*
 * Puts three views from the fragment's root view into the fragment's fields when the binding is
 * built, and sets them back to null on unbind. Unbind works only once: a second call throws,
 * because the target has already been cleared.
 */
package com.gardenor.openclass.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.classroom.R;

//Generated code from Butter Knife. Do not modify!
public class TabSchoolFragment_ViewBinding implements Unbinder {
  private TabSchoolFragment target;

  @UiThread
  public TabSchoolFragment_ViewBinding(TabSchoolFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, or if the view has another type. The quoted field
    // name goes into that error message.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_openclass, "field 'mRecycler'", RecyclerViewFinal.class);
    target.mFakeHeader = Utils.findRequiredView(source, R.id.stick_header, "field 'mFakeHeader'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mRecycler = null;
    target.mFakeHeader = null;
  }
}
