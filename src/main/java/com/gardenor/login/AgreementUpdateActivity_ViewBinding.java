/*
 * Connects AgreementUpdateActivity's view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches the given root view.
 */
package com.gardenor.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AgreementUpdateActivity_ViewBinding implements Unbinder {
  private AgreementUpdateActivity target;

  @UiThread
  public AgreementUpdateActivity_ViewBinding(AgreementUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementUpdateActivity_ViewBinding(AgreementUpdateActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and, for TextView fields, to have that type; a
    // missing view makes the lookup fail with a message naming the field.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvFullAgreement = Utils.findRequiredViewAsType(source, R.id.tv_full_agreement, "field 'mTvFullAgreement'", TextView.class);
    target.llSubmitBtn = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementUpdateActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.tvReject = null;
    target.tvAgree = null;
    target.tvTitle = null;
    target.mTvFullAgreement = null;
    target.llSubmitBtn = null;
  }
}
