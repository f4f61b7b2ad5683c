/*
 * Binds the dialog's button and content view by id in its constructor; unbind sets both to null
 * and drops the target so a second unbind throws.
 */
package com.gardenor.course.magic.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class MagicTaskExplainDialog_ViewBinding implements Unbinder {
  private MagicTaskExplainDialog target;

  @UiThread
  public MagicTaskExplainDialog_ViewBinding(MagicTaskExplainDialog target, View source) {
    this.target = target;

    // The description string names the field for the error that ButterKnife raises when the view
    // is missing or has the wrong type.
    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagicTaskExplainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.btnIKnow = null;
    target.tvContent = null;
  }
}
