/*
 * Sets the satisfied-comment fragment's one list field from its root view when constructed; unbind
 * then forgets the fragment and rejects a second call.
 */
package com.gardenor.bespoke.frag.detail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.bespoke.R;

/** Binds the satisfied-comment list. The lookup throws if its id is missing from source. */
public final class GoodEvaluateFrag_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can tell a first call from a repeat; it is null after unbind.
   */
  private GoodEvaluateFrag target;

  @UiThread
  public GoodEvaluateFrag_ViewBinding(GoodEvaluateFrag target, View source) {
    this.target = target;

    target.mLvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'mLvGood'", ListViewFinal.class);
  }

  @Override
  public void unbind() {
    GoodEvaluateFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
