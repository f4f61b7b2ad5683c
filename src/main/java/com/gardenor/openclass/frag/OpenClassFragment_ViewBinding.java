/*
 * Binds OpenClassFragment's eight view fields from its layout. Two clickable views, the call
 * button and the no-scroll PDF overlay, are wired to the fragment's onClick through debouncing
 * listeners wrapped in instrumentation enter and exit calls. unbind reverses this: it nulls every
 * field, detaches both listeners, and throws if called again.
 */
package com.gardenor.openclass.frag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.classroom.R;

public final class OpenClassFragment_ViewBinding implements Unbinder {
  private OpenClassFragment target;

  private View btnAcCallView;

  /**
   * Stored apart from mLayoutPdfNoScroll because the fragment field is nulled before the listener
   * is detached.
   */
  private View layoutPdfNoScrollView;

  @UiThread
  public OpenClassFragment_ViewBinding(final OpenClassFragment target, View source) {
    this.target = target;

    // Both the PDF root and the inner pdf_layout are bound as plain ViewGroup, unlike
    // ClassRoomFragmet, which binds pdf_layout as a RelativeLayout.
    target.mLayoutPdfContainer = Utils.findRequiredViewAsType(source, R.id.rl_pdf_root, "field 'mLayoutPdfContainer'", ViewGroup.class);
    target.mLayoutPdf = Utils.findRequiredViewAsType(source, R.id.pdf_layout, "field 'mLayoutPdf'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ac_call, "field 'mBtnAcCall' and method 'onClick'");
    target.mBtnAcCall = Utils.castView(view, R.id.btn_ac_call, "field 'mBtnAcCall'", Button.class);
    btnAcCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'mAvatarView'", OpenClassAvatarView.class);
    view = Utils.findRequiredView(source, R.id.view_pdf_no_scroll, "field 'mLayoutPdfNoScroll' and method 'onClick'");
    // Assigned without a cast, so the field is a plain View.
    target.mLayoutPdfNoScroll = view;
    layoutPdfNoScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLayoutTab'", SlidingTabLayout.class);
    target.mVpOpenClass = Utils.findRequiredViewAsType(source, R.id.vp_open_course, "field 'mVpOpenClass'", ViewPager.class);
    // The H5 container here comes from rl_qm_half, while ClassRoomFragmet binds rl_qm_full.
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_qm_half, "field 'mViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OpenClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutPdfContainer = null;
    target.mLayoutPdf = null;
    target.mBtnAcCall = null;
    target.mAvatarView = null;
    target.mLayoutPdfNoScroll = null;
    target.mLayoutTab = null;
    target.mVpOpenClass = null;
    target.mViewContainer = null;

    // Listeners are detached through the stored views because the fragment fields are already
    // null.
    btnAcCallView.setOnClickListener(null);
    btnAcCallView = null;
    layoutPdfNoScrollView.setOnClickListener(null);
    layoutPdfNoScrollView = null;
  }
}
