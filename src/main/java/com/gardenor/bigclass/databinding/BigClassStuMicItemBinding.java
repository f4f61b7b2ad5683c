/*
 * Binds the student mic list item layout: a LinearLayout root with a mic ImageView and two
 * BaseTextView labels. inflate expands the layout without attaching, optionally adds it to parent,
 * and delegates to bind. bind looks up iv_mic, tv_me_tag and tv_name in that order and throws on
 * the first one absent.
 */
package com.gardenor.bigclass.databinding;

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
import com.gardenor.bigclass.R;

public final class BigClassStuMicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final BaseTextView meTag;

  @NonNull
  public final BaseTextView nameText;

  private BigClassStuMicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView micIcon,
      @NonNull BaseTextView meTag, @NonNull BaseTextView nameText) {
    this.rootView = rootView;
    this.micIcon = micIcon;
    this.meTag = meTag;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigClassStuMicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is for a row that has no container yet, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigClassStuMicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, root is the item's own LinearLayout, which bind needs
    // for its cast. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_big_class_stu_mic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigClassStuMicItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_mic;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.tv_me_tag;
      BaseTextView meTag = ViewBindings.findChildViewById(rootView, id);
      if (meTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BaseTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root of another type throws
      // ClassCastException.
      return new BigClassStuMicItemBinding((LinearLayout) rootView, micIcon, meTag, nameText);
    }
    // When tv_me_tag is absent, the message names id/tv_me_tag even if tv_name is also absent,
    // because checking stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
