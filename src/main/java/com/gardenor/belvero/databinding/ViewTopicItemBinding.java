/*
 * Binds view_topic_item, exposing its ConstraintLayout root both through getRoot() and as
 * topicRoot, together with an icon and a text view. bind looks up the icon, casts the root, then
 * looks up the text. It constructs the instance only if both children exist.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.belvero.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from R.id.iv_conversation_topic_icon, an id that does not match the field name.
   */
  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final ConstraintLayout topicRoot;

  /**
   * Comes from R.id.tv_topic_item_text, which also differs from the field name.
   */
  @NonNull
  public final TextView topicText;

  private ViewTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topicIcon,
      @NonNull ConstraintLayout topicRoot, @NonNull TextView topicText) {
    this.rootView = rootView;
    this.topicIcon = topicIcon;
    this.topicRoot = topicRoot;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_conversation_topic_icon;
      ImageView topicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast. A root that is not a ConstraintLayout throws
      // ClassCastException after the icon is found but before the text lookup.
      ConstraintLayout topicRoot = (ConstraintLayout) rootView;

      id = R.id.tv_topic_item_text;
      TextView topicText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      return new ViewTopicItemBinding((ConstraintLayout) rootView, topicIcon, topicRoot,
          topicText);
    }
    // If both children are missing, the message names iv_conversation_topic_icon, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
