/*
 * Fills CNPreAppointEntryView's container, title, tip and cover image fields by looking up their
 * ids in the view tree, and unbind clears them again. A binding can be unbound once; a second call
 * throws.
 */
package com.gardenor.bespoke.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * Desction：汉语先修 课程卡片
 */
public class CNPreAppointEntryView_ViewBinding implements Unbinder {
  private CNPreAppointEntryView target;

  @UiThread
  public CNPreAppointEntryView_ViewBinding(CNPreAppointEntryView target) {
    // The single-argument form searches the target view itself, which holds its own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public CNPreAppointEntryView_ViewBinding(CNPreAppointEntryView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout and field
    // types must match.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_cnpre, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mIvCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvCoverPic'", WebImageView.class);
  }

  /**
   * Subclasses that override unbind must call this one so these four fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CNPreAppointEntryView target = this.target;
    // target is cleared right after the check, so a repeat call hits the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

    target.mRelativeLayout = null;
    target.mTvTitle = null;
    target.mTvTip = null;
    target.mIvCoverPic = null;
  }
}
