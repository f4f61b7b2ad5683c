/*
 * Binds RegisterPurposeActivity's description text and item container to their ids under the given
 * root view, and unbind clears both fields. No click listeners are attached here, because item
 * clicks are set up in the activity's code. unbind may run only once; a second call throws.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.R;

public class RegisterPurposeActivity_ViewBinding implements Unbinder {
  private RegisterPurposeActivity target;

  @UiThread
  public RegisterPurposeActivity_ViewBinding(RegisterPurposeActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPurposeActivity_ViewBinding(RegisterPurposeActivity target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLayoutContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPurposeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mLayoutContent = null;
  }
}
