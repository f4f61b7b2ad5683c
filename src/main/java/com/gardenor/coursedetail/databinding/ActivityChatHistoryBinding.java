/*
 * Binds the activity_chat_history layout to a typed holder. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the single required SafeWebView child
 * and throws if it is absent. The holder exposes the LinearLayout root through getRoot and the web
 * view through a public final field, so callers reach views without repeated lookups.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SafeWebView;
import com.gardenor.coursedetail.R;

public final class ActivityChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SafeWebView webAcGuide;

  private ActivityChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SafeWebView webAcGuide) {
    this.rootView = rootView;
    this.webAcGuide = webAcGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout params without attaching. The root
    // is added by hand below, so bind gets the layout's own root, and attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatHistoryBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.web_ac_guide;
      SafeWebView webAcGuide = ViewBindings.findChildViewById(rootView, id);
      if (webAcGuide == null) {
        break missingId;
      }

      return new ActivityChatHistoryBinding((LinearLayout) rootView, webAcGuide);
    }
    // Reached only through the break above, with id still holding R.id.web_ac_guide.
    // getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
