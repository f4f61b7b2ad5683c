/*
 * Assigns the unsatisfied-comment page's views to its fragment once, when the binder is built from
 * the page's root view. unbind drops the binder's hold on the fragment and nothing else; calling
 * it again throws IllegalStateException.
 */
package com.gardenor.bespoke.frag.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.R;

/** Binds the six views of the unsatisfied-comment page. Each lookup throws if its id is missing from source. */
public final class BadEvaluateFrag_ViewBinding implements Unbinder {
  private BadEvaluateFrag target;

  @UiThread
  public BadEvaluateFrag_ViewBinding(BadEvaluateFrag target, View source) {
    this.target = target;

    target.mTvNoBad = Utils.findRequiredViewAsType(source, R.id.tv_no_bad, "field 'mTvNoBad'", TextView.class);
    target.mTvBadTitle = Utils.findRequiredViewAsType(source, R.id.tv_bad_title, "field 'mTvBadTitle'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mLeftContainor = Utils.findRequiredViewAsType(source, R.id.ll_left_container, "field 'mLeftContainor'", LinearLayout.class);
    target.mRightContainor = Utils.findRequiredViewAsType(source, R.id.ll_right_container, "field 'mRightContainor'", LinearLayout.class);
    // findRequiredView checks only that the id exists and returns a plain View, so this one gets
    // no type check, unlike the five lookups above it.
    target.mLLContainor = Utils.findRequiredView(source, R.id.ll_container, "field 'mLLContainor'");
  }

  @Override
  public void unbind() {
    BadEvaluateFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
