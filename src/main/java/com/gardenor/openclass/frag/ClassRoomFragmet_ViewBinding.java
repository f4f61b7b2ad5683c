/*
 * Binds ClassRoomFragmet's five view fields from the inflated layout and sends clicks on the
 * avatar and the message strip to its onClick. Each click passes through a debouncing listener and
 * a pair of instrumentation enter and exit calls, and onClick adds its own pair, so the two nest.
 * unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package com.gardenor.openclass.frag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.classroom.R;

public final class ClassRoomFragmet_ViewBinding implements Unbinder {
  private ClassRoomFragmet target;

  /**
   * Kept so that unbind can detach the listener after the target's field has been nulled.
   */
  private View layoutAvatarView;

  private View snackView;

  @UiThread
  public ClassRoomFragmet_ViewBinding(final ClassRoomFragmet target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, so all five ids must exist in the inflated
    // layout.
    target.mLayoutPdf = Utils.findRequiredViewAsType(source, R.id.pdf_layout, "field 'mLayoutPdf'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'mLayoutAvatarView' and method 'onClick'");
    target.mLayoutAvatarView = Utils.castView(view, R.id.layout_avatar, "field 'mLayoutAvatarView'", OpenClassAvatarView.class);
    layoutAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.class_root, "field 'mLayoutRoot'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.fragment_class_room_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.fragment_class_room_snack, "field 'mSnackView'", SnackView.class);
    snackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_qm_full, "field 'mViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassRoomFragmet target = this.target;
    // Clearing target first makes a second unbind fail at once instead of acting on stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutPdf = null;
    target.mLayoutAvatarView = null;
    target.mLayoutRoot = null;
    target.mSnackView = null;
    target.mViewContainer = null;

    layoutAvatarView.setOnClickListener(null);
    layoutAvatarView = null;
    snackView.setOnClickListener(null);
    snackView = null;
  }
}
