/*
 * Wires the nine view fields of OrderProgressView by finding each id under a source view and
 * checking its type, and sets them back to null on unbind.
 */
package com.gardenor.course.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class OrderProgressView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private OrderProgressView target;

  /**
   * Uses the target itself as the source, so the ids are looked up among the children it inflated.
   */
  @UiThread
  public OrderProgressView_ViewBinding(OrderProgressView target) {
    this(target, target);
  }

  @UiThread
  public OrderProgressView_ViewBinding(OrderProgressView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all nine views.
    target.ivChooseTime = Utils.findRequiredViewAsType(source, R.id.iv_choose_time, "field 'ivChooseTime'", ImageView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.ivChooseTea = Utils.findRequiredViewAsType(source, R.id.iv_choose_tea, "field 'ivChooseTea'", ImageView.class);
    target.tvChooseTea = Utils.findRequiredViewAsType(source, R.id.tv_choose_tea, "field 'tvChooseTea'", TextView.class);
    target.ivOrderSuc = Utils.findRequiredViewAsType(source, R.id.iv_order_suc, "field 'ivOrderSuc'", ImageView.class);
    target.tvOrderSuc = Utils.findRequiredViewAsType(source, R.id.tv_order_suc, "field 'tvOrderSuc'", TextView.class);
    target.rlChooseTime = Utils.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rlChooseTime'", LinearLayout.class);
    target.rlChooseTea = Utils.findRequiredViewAsType(source, R.id.rl_choose_tea, "field 'rlChooseTea'", LinearLayout.class);
    target.llOrderSuc = Utils.findRequiredViewAsType(source, R.id.ll_order_suc, "field 'llOrderSuc'", LinearLayout.class);
  }

  /**
   * Can run only once: it clears the stored target first and throws IllegalStateException on a
   * second call, then nulls every bound field.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseTime = null;
    target.tvChooseTime = null;
    target.ivChooseTea = null;
    target.tvChooseTea = null;
    target.ivOrderSuc = null;
    target.tvOrderSuc = null;
    target.rlChooseTime = null;
    target.rlChooseTea = null;
    target.llOrderSuc = null;
  }
}
