/*
 * Binds the three child views of a swiper item, two ImageViews and a MarqueTextView, under a
 * LinearLayout root. inflate creates the tree from R.layout.v_swiper_item and delegates to bind,
 * which looks up btn, iv_icon and tv_desc in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;
import com.gardenor.course.view.MarqueTextView;

/**
 * @description v_swiper_item
 */
public final class SwiperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MarqueTextView tvDesc;

  private SwiperItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull ImageView ivIcon, @NonNull MarqueTextView tvDesc) {
    this.root = rootView;
    this.btn = btn;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwiperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwiperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so a non-null parent only supplies layout params;
    // attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.v_swiper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwiperItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MarqueTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // All three lookups succeeded here; a root that is not a LinearLayout fails this cast with a
      // ClassCastException.
      return new SwiperItemBinding((LinearLayout) rootView, btn, ivIcon, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
