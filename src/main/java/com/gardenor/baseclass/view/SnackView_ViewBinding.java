/*
 * ButterKnife binding for SnackView, used when it calls ButterKnife.bind. It looks up the three
 * child views by id in the source view and assigns them to the target's fields, failing if any is
 * missing or has the wrong type. unbind nulls those fields and may be called only once.
 */
package com.gardenor.baseclass.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.baseclass.R;

public class SnackView_ViewBinding implements Unbinder {
  private SnackView target;

  @UiThread
  public SnackView_ViewBinding(SnackView target) {
    this(target, target);
  }

  @UiThread
  public SnackView_ViewBinding(SnackView target, View source) {
    this.target = target;

    target.mTvMsgTeaFlag = Utils.findRequiredViewAsType(source, R.id.tv_msg_tea_flag, "field 'mTvMsgTeaFlag'", TextView.class);
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
    target.mIvMsgClose = Utils.findRequiredViewAsType(source, R.id.iv_msg_close, "field 'mIvMsgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnackView target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsgTeaFlag = null;
    target.mTvMsgContent = null;
    target.mIvMsgClose = null;
  }
}
