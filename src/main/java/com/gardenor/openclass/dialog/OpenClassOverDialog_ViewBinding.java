/*
 * Looks up the three views of OpenClassOverDialog by id and stores them in its fields, then nulls
 * them again on unbind.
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

public class OpenClassOverDialog_ViewBinding implements Unbinder {
  private OpenClassOverDialog target;

  @UiThread
  public OpenClassOverDialog_ViewBinding(OpenClassOverDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the view is missing or has
    // another type.
    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassOverDialog target = this.target;
    // unbind works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIKnow = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
