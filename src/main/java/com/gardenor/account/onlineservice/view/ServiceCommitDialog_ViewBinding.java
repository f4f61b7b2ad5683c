/*
 * Connects ServiceCommitDialog to its layout. The constructor finds the two required views in the
 * source view and stores them in the dialog's fields, and unbind clears those fields so the views
 * can be released.
 */
package com.gardenor.account.onlineservice.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.account.R;

public class ServiceCommitDialog_ViewBinding implements Unbinder {
  private ServiceCommitDialog target;

  @UiThread
  public ServiceCommitDialog_ViewBinding(ServiceCommitDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCommitDialog target = this.target;
    // Because target is nulled before the fields, a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnIKnow = null;
  }
}
