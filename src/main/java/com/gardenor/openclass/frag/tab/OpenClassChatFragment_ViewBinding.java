/*
 * Binds the views of the discussion layout to the fragment's fields and routes clicks on five of
 * them to the fragment's onClick, then undoes all of it in unbind. The constructor looks up each
 * id in source, failing with a message that names the field when a view is missing, and casts
 * where the field needs a subtype. The five clickable views are also kept in this object's fields
 * so unbind can remove their listeners. Each click goes through a debouncing listener and is
 * wrapped in instrumentation enter and exit calls.
 */
package com.gardenor.openclass.frag.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.classroom.R;

public class OpenClassChatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it also marks whether unbind has already run.
   */
  private OpenClassChatFragment target;

  /**
   * This and the next four fields exist only so unbind can detach the click listeners.
   */
  private View viewChatRoot;

  private View viewOnlyTea;

  private View viewOpenMic;

  private View viewOpenSendMsg;

  private View viewUnread;

  @UiThread
  public OpenClassChatFragment_ViewBinding(final OpenClassChatFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent; the description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.rl_chat_list, "field 'mLayoutChatRoot' and method 'onClick'");
    // castView checks that the found view is a ViewGroup before assigning it.
    target.mLayoutChatRoot = Utils.castView(view, R.id.rl_chat_list, "field 'mLayoutChatRoot'", ViewGroup.class);
    viewChatRoot = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
       // Enter and exit calls bracket the fragment's handler so the click is measured around it.
       NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without click handling are bound with no listener.
    target.mPullListView = Utils.findRequiredViewAsType(source, R.id.lv_open_class, "field 'mPullListView'", RecyclerView.class);
    target.mLayoutBtns = Utils.findRequiredView(source, R.id.rl_openclass_btns, "field 'mLayoutBtns'");
    view = Utils.findRequiredView(source, R.id.iv_only_tea, "field 'mIvOnlyTea' and method 'onClick'");
    target.mIvOnlyTea = Utils.castView(view, R.id.iv_only_tea, "field 'mIvOnlyTea'", ImageView.class);
    viewOnlyTea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
       NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mLayoutMic = Utils.findRequiredView(source, R.id.fl_open_mic, "field 'mLayoutMic'");
    target.mIvMicAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mic_avatar, "field 'mIvMicAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_mic, "field 'mIvOpenMic' and method 'onClick'");
    target.mIvOpenMic = Utils.castView(view, R.id.iv_open_mic, "field 'mIvOpenMic'", ImageView.class);
    viewOpenMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
       NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mIvOpenMicInnerAnim = Utils.findRequiredView(source, R.id.iv_mic_inner_anim, "field 'mIvOpenMicInnerAnim'");
    target.mIvOpenMicOutterAnim = Utils.findRequiredView(source, R.id.iv_mic_outer_anim, "field 'mIvOpenMicOutterAnim'");
    view = Utils.findRequiredView(source, R.id.iv_open_send_msg, "field 'mIvOpenSendMsg' and method 'onClick'");
    target.mIvOpenSendMsg = Utils.castView(view, R.id.iv_open_send_msg, "field 'mIvOpenSendMsg'", ImageView.class);
    viewOpenSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
       NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unread, "field 'mLayoutUnread' and method 'onClick'");
    // No cast is needed because mLayoutUnread is a plain View.
    target.mLayoutUnread = view;
    viewUnread = view;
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
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared so the rest of the method can still reach
    // it.
    OpenClassChatFragment target = this.target;
    // Unbinding twice is a programming error and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbinding.
    target.mLayoutChatRoot = null;
    target.mPullListView = null;
    target.mLayoutBtns = null;
    target.mIvOnlyTea = null;
    target.mLayoutMic = null;
    target.mIvMicAvatar = null;
    target.mIvOpenMic = null;
    target.mIvOpenMicInnerAnim = null;
    target.mIvOpenMicOutterAnim = null;
    target.mIvOpenSendMsg = null;
    target.mLayoutUnread = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    viewChatRoot.setOnClickListener(null);
    viewChatRoot = null;
    viewOnlyTea.setOnClickListener(null);
    viewOnlyTea = null;
    viewOpenMic.setOnClickListener(null);
    viewOpenMic = null;
    viewOpenSendMsg.setOnClickListener(null);
    viewOpenSendMsg = null;
    viewUnread.setOnClickListener(null);
    viewUnread = null;
  }
}
