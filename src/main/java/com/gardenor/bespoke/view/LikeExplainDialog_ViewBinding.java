/*
 * Looks up the button, title and content views of a LikeExplainDialog layout into its fields and
 * nulls them on unbind.
 */
package com.gardenor.bespoke.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.R;

public class LikeExplainDialog_ViewBinding implements Unbinder {
  private LikeExplainDialog target;

  @UiThread
  public LikeExplainDialog_ViewBinding(LikeExplainDialog target, View source) {
    this.target = target;

    // Each lookup throws when its view is missing, so the inflated layout must contain all three.
    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_like_explain_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.dialog_like_explain_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeExplainDialog target = this.target;
    // The target is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIKnow = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
