/*
 * Gives typed access to the child views of an inflated item_bubble_user layout, including a score
 * badge image. Inflation and binding follow one path: inflate builds the view tree, optionally
 * adds it to a parent, then bind looks up each required id and either returns a complete binding
 * or throws naming the first id it could not find. The root is cast to LinearLayout, so the
 * layout's top element must be one.
 */
package com.gardenor.situationdialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.situationdialogue.R;

public final class BubbleUserBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout instead of the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final ImageView ivUserScoreBadge;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private so every instance is built by bind after all lookups have returned non-null views.
   */
  private BubbleUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAudio,
      @NonNull LinearLayout bubbleContainer, @NonNull ImageView ivUserScoreBadge,
      @NonNull TextView tvText, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.bubbleContainer = bubbleContainer;
    this.ivUserScoreBadge = ivUserScoreBadge;
    this.tvText = tvText;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own top view; the parent
    // still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.item_bubble_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in a fixed order and the first null breaks out with id still set to that view's
    // id; if only ivUserScoreBadge were absent, the three lookups before it succeed and the
    // message names ivUserScoreBadge.
    missingId: {
      id = R.id.btnAudio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.bubbleContainer;
      LinearLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.ivUserScoreBadge;
      // Each lookup result is cast to the declared field type, so a view of another class under
      // this id throws ClassCastException rather than reporting it as missing.
      ImageView ivUserScoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivUserScoreBadge == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; a root that is not a LinearLayout fails this cast.
      return new BubbleUserBinding((LinearLayout) rootView, btnAudio, bubbleContainer,
          ivUserScoreBadge, tvText, tvTranslation);
    }
    // The id here is the one whose lookup failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
