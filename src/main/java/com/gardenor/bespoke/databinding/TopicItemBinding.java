/*
 * Binds the item_topic layout, a LinearLayout with two images and a name text view, to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds each child once and
 * throws a NullPointerException naming the first absent view, so users of the binding can treat
 * every field as present.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class TopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvTopicPic;

  @NonNull
  public final ImageView itemIvTopicSelected;

  @NonNull
  public final BaseTextView itemTvTopicName;

  private TopicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvTopicPic,
      @NonNull ImageView itemIvTopicSelected, @NonNull BaseTextView itemTvTopicName) {
    this.rootView = rootView;
    this.itemIvTopicPic = itemIvTopicPic;
    this.itemIvTopicSelected = itemIvTopicSelected;
    this.itemTvTopicName = itemTvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching comes after, so bind gets this
    // layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The scan stops at the first miss. If item_iv_topic_selected is absent, item_iv_topic_pic has
    // passed, id stays R.id.item_iv_topic_selected, and that name is reported.
    missingId: {
      id = R.id.item_iv_topic_pic;
      ImageView itemIvTopicPic = ViewBindings.findChildViewById(rootView, id);
      if (itemIvTopicPic == null) {
        break missingId;
      }

      id = R.id.item_iv_topic_selected;
      ImageView itemIvTopicSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemIvTopicSelected == null) {
        break missingId;
      }

      id = R.id.item_tv_topic_name;
      BaseTextView itemTvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTopicName == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException even if all three children were
      // found.
      return new TopicItemBinding((LinearLayout) rootView, itemIvTopicPic, itemIvTopicSelected, itemTvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
