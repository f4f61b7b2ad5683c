/*
 * Binds the item_change_teacher layout to typed final fields. Its views are an image, a star view,
 * a tag layout, three text views and a divider, all inside a ConstraintLayout. Both inflate
 * methods end in bind, and callers with an already inflated root can call bind directly. Every
 * child is looked up once, so later access is a plain field read; an absent view fails at once
 * with a NullPointerException naming its resource.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

public final class ChangeTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebImageView ivChangeTeaImg;

  @NonNull
  public final StarView ivChangeTeaStar;

  @NonNull
  public final SequentialLayout slChangeTeaTags;

  @NonNull
  public final BaseTextView tvChangeReplace;

  @NonNull
  public final BaseTextView tvChangeStartDate;

  @NonNull
  public final BaseTextView tvChangeTeaName;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ChangeTeacherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebImageView ivChangeTeaImg, @NonNull StarView ivChangeTeaStar,
      @NonNull SequentialLayout slChangeTeaTags, @NonNull BaseTextView tvChangeReplace,
      @NonNull BaseTextView tvChangeStartDate, @NonNull BaseTextView tvChangeTeaName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivChangeTeaImg = ivChangeTeaImg;
    this.ivChangeTeaStar = ivChangeTeaStar;
    this.slChangeTeaTags = slChangeTeaTags;
    this.tvChangeReplace = tvChangeReplace;
    this.tvChangeStartDate = tvChangeStartDate;
    this.tvChangeTeaName = tvChangeTeaName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied; whoever adds the view
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which bind needs. The parent only shapes layout params. With attachToParent true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_change_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeTeacherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order, and the first miss jumps past the constructor call. For example,
    // if tv_change_replace is absent, the image, star and tag lookups succeed, id stays
    // R.id.tv_change_replace, and that name reaches the message.
    missingId: {
      id = R.id.iv_change_tea_img;
      WebImageView ivChangeTeaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTeaImg == null) {
        break missingId;
      }

      id = R.id.iv_change_tea_star;
      StarView ivChangeTeaStar = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTeaStar == null) {
        break missingId;
      }

      id = R.id.sl_change_tea_tags;
      SequentialLayout slChangeTeaTags = ViewBindings.findChildViewById(rootView, id);
      if (slChangeTeaTags == null) {
        break missingId;
      }

      id = R.id.tv_change_replace;
      BaseTextView tvChangeReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeReplace == null) {
        break missingId;
      }

      id = R.id.tv_change_start_date;
      BaseTextView tvChangeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStartDate == null) {
        break missingId;
      }

      id = R.id.tv_change_tea_name;
      BaseTextView tvChangeTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTeaName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root throws ClassCastException even
      // when every child was found.
      return new ChangeTeacherItemBinding((ConstraintLayout) rootView, ivChangeTeaImg,
          ivChangeTeaStar, slChangeTeaTags, tvChangeReplace, tvChangeStartDate, tvChangeTeaName,
          viewLine);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
