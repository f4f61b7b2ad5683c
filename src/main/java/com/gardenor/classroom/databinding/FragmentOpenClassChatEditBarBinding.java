/*
 * Binds the fragment_open_class_chat_edit_bar layout: a LinearLayout root holding a send button,
 * an edit field, a plain View and an inner LinearLayout. inflate hands the inflated root to bind,
 * which requires all four below the root and then builds the binding. A missing one throws with
 * its resource name. The lookup order btn_send, et_content, open_input_line, rl_bottom decides
 * which is reported when several are absent.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOpenClassChatEditBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView btnSend;

  @NonNull
  public final BaseEditText etContent;

  /**
   * Typed as plain View because bind takes it without a cast to any widget class, so only View
   * methods are available on it.
   */
  @NonNull
  public final View openInputLine;

  /**
   * Found below the root, so it is a different object from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rlBottom;

  private FragmentOpenClassChatEditBarBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView btnSend, @NonNull BaseEditText etContent,
      @NonNull View openInputLine, @NonNull LinearLayout rlBottom) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.openInputLine = openInputLine;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not applied as layout params, and the
   * view is returned unattached.
   */
  @NonNull
  public static FragmentOpenClassChatEditBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenClassChatEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_class_chat_edit_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenClassChatEditBarBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a missing one, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_send;
      BaseButtonView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      BaseEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.open_input_line;
      View openInputLine = ViewBindings.findChildViewById(rootView, id);
      if (openInputLine == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups pass.
      return new FragmentOpenClassChatEditBarBinding((LinearLayout) rootView, btnSend, etContent,
          openInputLine, rlBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
