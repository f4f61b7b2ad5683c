/*
 * Wraps the root RelativeLayout of the itemview_openclass_bottomview layout along with four child
 * views, each looked up once by id and exposed as a field. Either inflate overload builds the view
 * tree and hands its root to bind. bind can also be called on a view that is already inflated. It
 * does every lookup, casts the root and builds the instance. All fields are final and set only by
 * the private constructor, so a built instance always holds the full set.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;

public final class OpenClassBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebImageView bookClassImg;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final BaseTextView teacher;

  @NonNull
  public final BaseTextView yuyue;

  private OpenClassBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebImageView bookClassImg, @NonNull RelativeLayout picLayout,
      @NonNull BaseTextView teacher, @NonNull BaseTextView yuyue) {
    this.rootView = rootView;
    this.bookClassImg = bookClassImg;
    this.picLayout = picLayout;
    this.teacher = teacher;
    this.yuyue = yuyue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params. Attaching happens separately below, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.itemview_openclass_bottomview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassBottomViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The labeled block runs the lookups in order and stops at the first null, so only that one id
    // is reported; id always holds the last id tried.
    missingId: {
      id = R.id.iv_bookClass_img;
      WebImageView bookClassImg = ViewBindings.findChildViewById(rootView, id);
      if (bookClassImg == null) {
        break missingId;
      }

      id = R.id.rl_bookClass_pic;
      RelativeLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.teacher;
      BaseTextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.yuyue;
      BaseTextView yuyue = ViewBindings.findChildViewById(rootView, id);
      if (yuyue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new OpenClassBottomViewBinding((RelativeLayout) rootView, bookClassImg, picLayout,
          teacher, yuyue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
