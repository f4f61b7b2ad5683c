/*
 * Connects TreasureBoxView's eleven view fields to the children with matching ids, and later
 * clears them. The constructor looks up each child under a source view and casts it to the field's
 * type. unbind drops the target reference and nulls every field, and it may be called only once.
 */
package com.gardenor.course.guide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class TreasureBoxView_ViewBinding implements Unbinder {
  private TreasureBoxView target;

  /**
   * With no separate source, the target view itself is searched; this works because its children
   * are inflated into it.
   */
  @UiThread
  public TreasureBoxView_ViewBinding(TreasureBoxView target) {
    this(target, target);
  }

  @UiThread
  public TreasureBoxView_ViewBinding(TreasureBoxView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.ivBoxBg = Utils.findRequiredViewAsType(source, R.id.iv_box_bg, "field 'ivBoxBg'", ImageView.class);
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'ivBox'", ImageView.class);
    target.flBox = Utils.findRequiredViewAsType(source, R.id.fl_box, "field 'flBox'", FrameLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.ivBtnOpen = Utils.findRequiredViewAsType(source, R.id.iv_btn_open, "field 'ivBtnOpen'", ImageView.class);
    target.ivGoldenBg = Utils.findRequiredViewAsType(source, R.id.iv_golden_bg, "field 'ivGoldenBg'", ImageView.class);
    target.ivGolden = Utils.findRequiredViewAsType(source, R.id.iv_golden, "field 'ivGolden'", ImageView.class);
    target.flGolden = Utils.findRequiredViewAsType(source, R.id.fl_golden, "field 'flGolden'", FrameLayout.class);
    target.tvGoldenText = Utils.findRequiredViewAsType(source, R.id.tv_golden_text, "field 'tvGoldenText'", TextView.class);
    target.llGolden = Utils.findRequiredViewAsType(source, R.id.ll_golden, "field 'llGolden'", RelativeLayout.class);
    target.rlBox = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rlBox'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before the fields makes a second unbind hit the null check and throw,
    // instead of silently repeating.
    TreasureBoxView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBoxBg = null;
    target.ivBox = null;
    target.flBox = null;
    target.tvGood = null;
    target.ivBtnOpen = null;
    target.ivGoldenBg = null;
    target.ivGolden = null;
    target.flGolden = null;
    target.tvGoldenText = null;
    target.llGolden = null;
    target.rlBox = null;
  }
}
