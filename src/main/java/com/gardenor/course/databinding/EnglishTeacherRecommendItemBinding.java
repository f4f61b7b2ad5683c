/*
 * Wraps the english_teacher_recommend_item layout, giving access to an avatar, a name and a
 * description inside a card view. bind checks four child IDs in order and returns a binding only
 * when all of them are present, so callers can rely on each public field being non-null.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class EnglishTeacherRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WebImageView avatar;

  @NonNull
  public final BaseTextView description;

  @NonNull
  public final BaseTextView name;

  @NonNull
  public final CardView roundCardView;

  private EnglishTeacherRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView avatar, @NonNull BaseTextView description, @NonNull BaseTextView name,
      @NonNull CardView roundCardView) {
    this.root = rootView;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
    this.roundCardView = roundCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnglishTeacherRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnglishTeacherRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters; the manual addView below keeps the return
    // value equal to the inflated item.
    View root = inflater.inflate(R.layout.english_teacher_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnglishTeacherRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, so these IDs must belong
      // to views below the root, not to the root itself.
      id = R.id.avatar;
      WebImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      BaseTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      BaseTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.roundCardView;
      CardView roundCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundCardView == null) {
        break missingId;
      }

      return new EnglishTeacherRecommendItemBinding((LinearLayout) rootView, avatar, description,
          name, roundCardView);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // which layout ID is absent. For example, it names the avatar ID when that view is not in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
