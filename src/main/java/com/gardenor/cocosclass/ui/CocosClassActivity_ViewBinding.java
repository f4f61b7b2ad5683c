/*
 * Binds the activity's snack message view to its click handler and later undoes that binding. The
 * constructor looks up the required view, keeps it, and installs a debouncing listener that
 * forwards clicks to target.onClick between instrumentation enter and exit hooks. unbind may run
 * only once: it clears the target, detaches the listener and drops the view.
 */
package com.gardenor.cocosclass.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.cocosclass.R;

public final class CocosClassActivity_ViewBinding implements Unbinder {
  private CocosClassActivity target;

  private View viewMsgSnack;

  @UiThread
  public CocosClassActivity_ViewBinding(CocosClassActivity target) {
    // Searches the window's decor view for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CocosClassActivity_ViewBinding(final CocosClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_msg_snack, "method 'onClick'");
    viewMsgSnack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    CocosClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewMsgSnack.setOnClickListener(null);
    viewMsgSnack = null;
  }
}
