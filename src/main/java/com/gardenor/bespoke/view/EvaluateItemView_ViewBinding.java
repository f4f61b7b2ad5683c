/*
 * Binds the two text views of an EvaluateItemView layout into its fields and clears them again on
 * unbind; a view missing from the layout makes construction fail.
 */
package com.gardenor.bespoke.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.R;

public final class EvaluateItemView_ViewBinding implements Unbinder {
  private EvaluateItemView target;

  @UiThread
  public EvaluateItemView_ViewBinding(EvaluateItemView target) {
    // Uses the item view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public EvaluateItemView_ViewBinding(EvaluateItemView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateItemView target = this.target;
    // A second unbind throws, since the target reference is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
