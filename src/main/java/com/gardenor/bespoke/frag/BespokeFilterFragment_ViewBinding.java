/*
 * Binds a BespokeFilterFragment's layout views to its fields and sends the reset and confirm
 * clicks to the fragment's onClick. unbind undoes all of it. The constructor looks up each id in
 * the source view and writes the result straight into the fragment's fields. The two clickable
 * views are also kept here so unbind can detach their listeners, and unbind may run only once per
 * binding.
 */
package com.gardenor.bespoke.frag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.bespoke.R;

public final class BespokeFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value marks the binding as already released.
   */
  private BespokeFilterFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the reset view.
   */
  private View resetView;

  private View filterOkView;

  @UiThread
  public BespokeFilterFragment_ViewBinding(final BespokeFilterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup feeds both the field cast and the listener.
    View view;
    target.mTvPersonalization = Utils.findRequiredViewAsType(source, R.id.tv_personalization, "field 'mTvPersonalization'", TextView.class);
    target.mSlPersonalization = Utils.findRequiredViewAsType(source, R.id.sl_personalization, "field 'mSlPersonalization'", SequentialLayout.class);
    target.mLayoutBottomButtonLayout = Utils.findRequiredView(source, R.id.ll_bottom_btn_root, "field 'mLayoutBottomButtonLayout'");
    target.mTvFilterMaterial = Utils.findRequiredViewAsType(source, R.id.tv_filter_material, "field 'mTvFilterMaterial'", TextView.class);
    target.mSlFilterMaterial = Utils.findRequiredViewAsType(source, R.id.sl_filter_material, "field 'mSlFilterMaterial'", SequentialLayout.class);
    target.mTvFilterSex = Utils.findRequiredViewAsType(source, R.id.tv_filter_sex, "field 'mTvFilterSex'", TextView.class);
    target.mSlFilterSex = Utils.findRequiredViewAsType(source, R.id.sl_filter_sex, "field 'mSlFilterSex'", SequentialLayout.class);
    target.mTvFilterGood = Utils.findRequiredViewAsType(source, R.id.tv_filter_good, "field 'mTvFilterGood'", TextView.class);
    target.mSlFilterGoods = Utils.findRequiredViewAsType(source, R.id.sl_filter_goods, "field 'mSlFilterGoods'", SequentialLayout.class);
    target.mTvFilterLabels = Utils.findRequiredViewAsType(source, R.id.tv_filter_labels, "field 'mTvFilterLabels'", TextView.class);
    target.mSlFilterLabels = Utils.findRequiredViewAsType(source, R.id.sl_filter_labels, "field 'mSlFilterLabels'", SequentialLayout.class);
    // The lookup throws an exception naming the field and method if the layout lacks this id, so
    // the layout and the fragment must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    resetView = view;
    // The debouncing listener drops rapid repeat taps, and the instrumentation enter and exit
    // calls wrap the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This view shares onClick with the reset view, so the handler receives the clicked view and
    // must tell the two apart.
    view = Utils.findRequiredView(source, R.id.btn_filter_ok, "field 'mBtnFilterOk' and method 'onClick'");
    target.mBtnFilterOk = Utils.castView(view, R.id.btn_filter_ok, "field 'mBtnFilterOk'", Button.class);
    filterOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    BespokeFilterFragment target = this.target;
    // Checked before any field is set to null, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPersonalization = null;
    target.mSlPersonalization = null;
    target.mLayoutBottomButtonLayout = null;
    target.mTvFilterMaterial = null;
    target.mSlFilterMaterial = null;
    target.mTvFilterSex = null;
    target.mSlFilterSex = null;
    target.mTvFilterGood = null;
    target.mSlFilterGoods = null;
    target.mTvFilterLabels = null;
    target.mSlFilterLabels = null;
    target.mTvReset = null;
    target.mBtnFilterOk = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    resetView.setOnClickListener(null);
    resetView = null;
    filterOkView.setOnClickListener(null);
    filterOkView = null;
  }
}
