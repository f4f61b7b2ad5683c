/*
 * Wires YouthClassMsgView's fields to views found under a source view and routes clicks on four of
 * them to target.onClick. The constructor looks up each required view by id, casting it where the
 * field type needs one, and installs DebouncingOnClickListener wrappers. unbind nulls the fields
 * and removes those listeners, and it may be called only once.
 */
package com.gardenor.youthclass.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.youthclass.R;

public final class YouthClassMsgView_ViewBinding implements Unbinder {
  private YouthClassMsgView target;

  /**
   * These four references are kept so that unbind can remove the click listeners installed on
   * them.
   */
  private View viewIvMsgClose;

  private View viewBtnSend;

  private View viewBtnComm;

  private View viewEtContent;

  @UiThread
  public YouthClassMsgView_ViewBinding(YouthClassMsgView target) {
    // This constructor uses the target itself as the root to search.
    this(target, target);
  }

  @UiThread
  public YouthClassMsgView_ViewBinding(final YouthClassMsgView target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent, and the quoted text names the field in the
    // error.
    target.mLvChat = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'mLvChat'", ChatListView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg_close, "field 'mIvMsg' and method 'onClick'");
    target.mIvMsg = Utils.castView(view, R.id.iv_msg_close, "field 'mIvMsg'", ImageView.class);
    viewIvMsgClose = view;
    // The debouncing wrapper ignores repeat clicks while one is being handled; each click is
    // bracketed by instrumentation calls and passed to the single onClick, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // btn_send and btn_comm are plain View fields, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = view;
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comm, "field 'mBtnCommon' and method 'onClick'");
    target.mBtnCommon = view;
    viewBtnComm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onClick'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", TextView.class);
    viewEtContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These three views get fields but no click listener.
    target.mLayoutSentence = Utils.findRequiredViewAsType(source, R.id.cl_sentence, "field 'mLayoutSentence'", ColumnLayout.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mBottomLayout'");
    target.mClassMsgRoot = Utils.findRequiredView(source, R.id.rl_msg_root, "field 'mClassMsgRoot'");
  }

  @Override
  public void unbind() {
    YouthClassMsgView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvChat = null;
    target.mIvMsg = null;
    target.mBtnSend = null;
    target.mBtnCommon = null;
    target.mEtContent = null;
    target.mLayoutSentence = null;
    target.mBottomLayout = null;
    target.mClassMsgRoot = null;

    // The listeners are removed so the views no longer reach the target through them.
    viewIvMsgClose.setOnClickListener(null);
    viewIvMsgClose = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnComm.setOnClickListener(null);
    viewBtnComm = null;
    viewEtContent.setOnClickListener(null);
    viewEtContent = null;
  }
}
