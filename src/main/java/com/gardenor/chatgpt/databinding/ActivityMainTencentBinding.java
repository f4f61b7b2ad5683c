/*
 * View binding for activity_main_tencent, holding the LinearLayout root and ten required children:
 * a spinner, a text field, five buttons, an info LinearLayout, its ScrollView and a
 * RelativeLayout. inflate creates the tree detached, attaches it only on request, and passes it to
 * bind. bind finds each child by id in a fixed order and stops at the first one missing, so the
 * constructor only ever receives non-null views. The root is cast to LinearLayout when the binding
 * is built, and nothing else is cast at the root.
 */
package com.gardenor.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.chatgpt.R;

public final class ActivityMainTencentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner animationSpinner;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Button playAnimation;

  @NonNull
  public final Button recordBtn;

  @NonNull
  public final LinearLayout sdkInfo;

  @NonNull
  public final ScrollView sdkInfoScroll;

  @NonNull
  public final Button stopAnimation;

  @NonNull
  public final Button stopPlay;

  @NonNull
  public final Button toggleBtn;

  @NonNull
  public final RelativeLayout vhView;

  private ActivityMainTencentBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner animationSpinner, @NonNull EditText inputText,
      @NonNull Button playAnimation, @NonNull Button recordBtn, @NonNull LinearLayout sdkInfo,
      @NonNull ScrollView sdkInfoScroll, @NonNull Button stopAnimation, @NonNull Button stopPlay,
      @NonNull Button toggleBtn, @NonNull RelativeLayout vhView) {
    this.rootView = rootView;
    this.animationSpinner = animationSpinner;
    this.inputText = inputText;
    this.playAnimation = playAnimation;
    this.recordBtn = recordBtn;
    this.sdkInfo = sdkInfo;
    this.sdkInfoScroll = sdkInfoScroll;
    this.stopAnimation = stopAnimation;
    this.stopPlay = stopPlay;
    this.toggleBtn = toggleBtn;
    this.vhView = vhView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTencentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTencentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached; attachToParent true with a
    // null parent fails in addView below.
    View root = inflater.inflate(R.layout.activity_main_tencent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTencentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and each writes id first, so a break leaves id as
    // the first missing view; for example, if only stopPlay is absent, the seven earlier lookups
    // succeed and the error names stopPlay.
    missingId: {
      id = R.id.animationSpinner;
      Spinner animationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (animationSpinner == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.playAnimation;
      Button playAnimation = ViewBindings.findChildViewById(rootView, id);
      if (playAnimation == null) {
        break missingId;
      }

      id = R.id.recordBtn;
      Button recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      // sdkInfo and sdkInfoScroll are looked up separately from the root, so each must carry its
      // own id in the layout, whatever their nesting.
      id = R.id.sdkInfo;
      LinearLayout sdkInfo = ViewBindings.findChildViewById(rootView, id);
      if (sdkInfo == null) {
        break missingId;
      }

      id = R.id.sdkInfoScroll;
      ScrollView sdkInfoScroll = ViewBindings.findChildViewById(rootView, id);
      if (sdkInfoScroll == null) {
        break missingId;
      }

      id = R.id.stopAnimation;
      Button stopAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stopAnimation == null) {
        break missingId;
      }

      id = R.id.stopPlay;
      Button stopPlay = ViewBindings.findChildViewById(rootView, id);
      if (stopPlay == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      Button toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      // This is the last required view; once it is found, control falls through to build the
      // binding.
      id = R.id.vhView;
      RelativeLayout vhView = ViewBindings.findChildViewById(rootView, id);
      if (vhView == null) {
        break missingId;
      }

      // All ten children are non-null at this point; only the root cast to LinearLayout can still
      // fail, with ClassCastException.
      return new ActivityMainTencentBinding((LinearLayout) rootView, animationSpinner, inputText,
          playAnimation, recordBtn, sdkInfo, sdkInfoScroll, stopAnimation, stopPlay, toggleBtn,
          vhView);
    }
    // A break from any of the ten checks ends here, and the resource name of the missing id goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
