/*
 * Connects a BespokeLabelView to its inflated layout. The constructor looks up seven filter views
 * and two click targets by id and assigns them to the target's fields. It routes clicks on the
 * reset text and the confirm button to the target's onClick, wrapped in instrumentation enter and
 * exit calls. unbind reverses all of this and may be called only once per binding.
 */
package com.gardenor.bespoke.view;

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

public final class BespokeLabelView_ViewBinding implements Unbinder {
  private BespokeLabelView target;

  private View resetView;

  private View filterOkView;

  @UiThread
  public BespokeLabelView_ViewBinding(BespokeLabelView target) {
    // The single-argument form searches the target view itself as the root, for views that
    // inflated their own layout.
    this(target, target);
  }

  @UiThread
  public BespokeLabelView_ViewBinding(final BespokeLabelView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // and these field types must change together.
    target.mTvFilterSex = Utils.findRequiredViewAsType(source, R.id.tv_filter_sex, "field 'mTvFilterSex'", TextView.class);
    target.mSlFilterSex = Utils.findRequiredViewAsType(source, R.id.sl_filter_sex, "field 'mSlFilterSex'", SequentialLayout.class);
    target.mTvFilterMaterial = Utils.findRequiredViewAsType(source, R.id.tv_filter_material, "field 'mTvFilterMaterial'", TextView.class);
    target.mTvFilterGood = Utils.findRequiredViewAsType(source, R.id.tv_filter_good, "field 'mTvFilterGood'", TextView.class);
    target.mSlFilterGoods = Utils.findRequiredViewAsType(source, R.id.sl_filter_goods, "field 'mSlFilterGoods'", SequentialLayout.class);
    target.mTvFilterLabels = Utils.findRequiredViewAsType(source, R.id.tv_filter_labels, "field 'mTvFilterLabels'", TextView.class);
    target.mSlFilterLabels = Utils.findRequiredViewAsType(source, R.id.sl_filter_labels, "field 'mSlFilterLabels'", SequentialLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    // The raw view is kept so unbind can still detach its listener after the target field is
    // cleared.
    resetView = view;
    // The debouncing listener drops a second click posted before the first is handled, so fast
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Both click targets call the same target.onClick, which must tell them apart by the view
    // passed in.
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
    BespokeLabelView target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of repeating
    // the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilterSex = null;
    target.mSlFilterSex = null;
    target.mTvFilterMaterial = null;
    target.mTvFilterGood = null;
    target.mSlFilterGoods = null;
    target.mTvFilterLabels = null;
    target.mSlFilterLabels = null;
    target.mTvReset = null;
    target.mBtnFilterOk = null;

    // Removing the listeners drops the anonymous classes' references to the target along with the
    // views.
    resetView.setOnClickListener(null);
    resetView = null;
    filterOkView.setOnClickListener(null);
    filterOkView = null;
  }
}
