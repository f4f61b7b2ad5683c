/*
 * Looks up the title, the message and both buttons of ResverseDialog by id, stores them in its
 * fields, and nulls them on unbind.
 */
package com.gardenor.openclass.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.classroom.R;

public class ResverseDialog_ViewBinding implements Unbinder {
  private ResverseDialog target;

  @UiThread
  public ResverseDialog_ViewBinding(ResverseDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has a different type,
    // so the bound fields are non-null after construction.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.message, "field 'mTvContent'", TextView.class);
    target.mBtnCancle = Utils.findRequiredViewAsType(source, R.id.button2, "field 'mBtnCancle'", Button.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.button1, "field 'mBtnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResverseDialog target = this.target;
    // Only one unbind is allowed; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnCancle = null;
    target.mBtnSure = null;
  }
}
