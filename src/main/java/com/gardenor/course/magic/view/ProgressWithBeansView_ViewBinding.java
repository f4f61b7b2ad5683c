/*
 * Fills ProgressWithBeansView's two bound fields with views found by id under a root view, each
 * required and of a fixed type: progress_view as a ProgressView and ll_beans_container as a
 * RelativeLayout. The one-argument constructor uses the target itself as the root. unbind nulls
 * both fields and the stored target, and a second unbind throws IllegalStateException.
 */
package com.gardenor.course.magic.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class ProgressWithBeansView_ViewBinding implements Unbinder {
  private ProgressWithBeansView target;

  @UiThread
  public ProgressWithBeansView_ViewBinding(ProgressWithBeansView target) {
    this(target, target);
  }

  @UiThread
  public ProgressWithBeansView_ViewBinding(ProgressWithBeansView target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressView.class);
    target.rlBeansContainer = Utils.findRequiredViewAsType(source, R.id.ll_beans_container, "field 'rlBeansContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressWithBeansView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.rlBeansContainer = null;
  }
}
