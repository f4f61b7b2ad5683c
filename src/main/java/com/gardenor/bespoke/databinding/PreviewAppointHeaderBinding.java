/*
 * Binds the preview appointment header layout, a LinearLayout root, to seven required descendants:
 * a WebImageView avatar, two LinearLayout containers, and the text views with ids classType,
 * nickname, tv_europe_pointnum and tv_h5_support. bind looks them up in field order and throws on
 * the first missing one. inflate delegates to bind after inflating.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * A view binding class for the layout {@code R.layout.preview_appoint_header}.
 */
public final class PreviewAppointHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a WebImageView, not a plain ImageView, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final WebImageView avatar;

  @NonNull
  public final BaseTextView classType;

  @NonNull
  public final LinearLayout classTypeLayout;

  /**
   * Typed as LinearLayout; bind requires the view with id editIcon to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout editIcon;

  @NonNull
  public final BaseTextView nickname;

  /**
   * Filled from id tv_europe_pointnum, and h5Support below from id tv_h5_support; these field
   * names are not the id names, so match them by id in the layout file.
   */
  @NonNull
  public final BaseTextView europePointNum;

  @NonNull
  public final BaseTextView h5Support;

  private PreviewAppointHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView avatar, @NonNull BaseTextView classType,
      @NonNull LinearLayout classTypeLayout, @NonNull LinearLayout editIcon,
      @NonNull BaseTextView nickname, @NonNull BaseTextView europePointNum,
      @NonNull BaseTextView h5Support) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.classType = classType;
    this.classTypeLayout = classTypeLayout;
    this.editIcon = editIcon;
    this.nickname = nickname;
    this.europePointNum = europePointNum;
    this.h5Support = h5Support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewAppointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it after inflating
   * with attachToParent false.
   */
  @NonNull
  public static PreviewAppointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_appoint_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewAppointHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Seven lookups in field order; if both avatar and nickname are missing, the first break
    // leaves id as R.id.avatar, so the error names avatar only.
    missingId: {
      id = R.id.avatar;
      WebImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.classType;
      BaseTextView classType = ViewBindings.findChildViewById(rootView, id);
      if (classType == null) {
        break missingId;
      }

      id = R.id.classTypeLayout;
      LinearLayout classTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTypeLayout == null) {
        break missingId;
      }

      id = R.id.editIcon;
      LinearLayout editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.nickname;
      BaseTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_europe_pointnum;
      BaseTextView europePointNum = ViewBindings.findChildViewById(rootView, id);
      if (europePointNum == null) {
        break missingId;
      }

      id = R.id.tv_h5_support;
      BaseTextView h5Support = ViewBindings.findChildViewById(rootView, id);
      if (h5Support == null) {
        break missingId;
      }

      // All seven locals are non-null here; the cast makes a top view that is not a LinearLayout
      // fail with a ClassCastException.
      return new PreviewAppointHeaderBinding((LinearLayout) rootView, avatar, classType,
          classTypeLayout, editIcon, nickname, europePointNum, h5Support);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
