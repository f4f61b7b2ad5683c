/*
 * Gives typed access to the seven buttons of activity_voip_login, which sit under a LinearLayout
 * root. inflate builds the tree, optionally adds it to a parent, and delegates to bind. bind looks
 * up each button by id in declaration order and throws a NullPointerException naming the first id
 * not found, so a returned binding never holds a null button.
 */
package com.gardenor.voip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.voip.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code activity_voip_login.xml}.
 */
public final class VoipLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callPlusButton;

  @NonNull
  public final Button insertButton;

  @NonNull
  public final Button insertCallLogButton;

  @NonNull
  public final Button loginUser1Button;

  @NonNull
  public final Button loginUser2Button;

  @NonNull
  public final Button loginUser4Button;

  @NonNull
  public final Button testButton;

  private VoipLoginBinding(@NonNull LinearLayout rootView, @NonNull Button callPlusButton,
      @NonNull Button insertButton, @NonNull Button insertCallLogButton,
      @NonNull Button loginUser1Button, @NonNull Button loginUser2Button,
      @NonNull Button loginUser4Button, @NonNull Button testButton) {
    this.rootView = rootView;
    this.callPlusButton = callPlusButton;
    this.insertButton = insertButton;
    this.insertCallLogButton = insertCallLogButton;
    this.loginUser1Button = loginUser1Button;
    this.loginUser2Button = loginUser2Button;
    this.loginUser4Button = loginUser4Button;
    this.testButton = testButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoipLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoipLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is this layout's own root, with parent used only for layout
    // parameters; a true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_voip_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree whose root is a LinearLayout holding these seven ids; a root of another
   * type passes every lookup and then fails with ClassCastException at the return.
   */
  @NonNull
  public static VoipLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id left on that button. For example, a layout missing
    // btnLoginUser2 gets through the first three lookups and reports btnLoginUser2, and
    // btnLoginUser4 and btnTest are then never sought.
    missingId: {
      id = R.id.btnCallPlus;
      Button callPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (callPlusButton == null) {
        break missingId;
      }

      id = R.id.btnInsert;
      Button insertButton = ViewBindings.findChildViewById(rootView, id);
      if (insertButton == null) {
        break missingId;
      }

      id = R.id.btnInsertCallLog;
      Button insertCallLogButton = ViewBindings.findChildViewById(rootView, id);
      if (insertCallLogButton == null) {
        break missingId;
      }

      id = R.id.btnLoginUser1;
      Button loginUser1Button = ViewBindings.findChildViewById(rootView, id);
      if (loginUser1Button == null) {
        break missingId;
      }

      id = R.id.btnLoginUser2;
      Button loginUser2Button = ViewBindings.findChildViewById(rootView, id);
      if (loginUser2Button == null) {
        break missingId;
      }

      id = R.id.btnLoginUser4;
      Button loginUser4Button = ViewBindings.findChildViewById(rootView, id);
      if (loginUser4Button == null) {
        break missingId;
      }

      id = R.id.btnTest;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      return new VoipLoginBinding((LinearLayout) rootView, callPlusButton, insertButton,
          insertCallLogButton, loginUser1Button, loginUser2Button, loginUser4Button, testButton);
    }
    // Turns the id that broke the block into its resource name for the message; reached only via a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
