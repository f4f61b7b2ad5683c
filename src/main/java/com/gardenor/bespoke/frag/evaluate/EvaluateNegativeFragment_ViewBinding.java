package com.gardenor.bespoke.frag.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.R;

/**
 * Binds the six views of the negative form. The fragment names its ids by number only; they are
 * bound here to the ids EvaluateFragment gives the same fields.
 * Each lookup throws if its id is missing from source or the view has another type.
 */
public final class EvaluateNegativeFragment_ViewBinding implements Unbinder {
  private EvaluateNegativeFragment target;

  @UiThread
  public EvaluateNegativeFragment_ViewBinding(EvaluateNegativeFragment target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mIvEvaTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvEvaTitle'", TextView.class);
    target.mTvCollectContent = Utils.findRequiredViewAsType(source, R.id.tv_collect_content, "field 'mTvCollectContent'", TextView.class);
    target.mTvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'mTvCollectTitle'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluateNegativeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
