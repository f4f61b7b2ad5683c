/*
 * Binds the view_magic_task layout, a LinearLayout holding a ProgressWithBeansView and three
 * BaseTextView labels. Either inflate overload passes the inflated root to bind. bind finds the
 * four children by id in a fixed order and throws, naming the first one absent, so a constructed
 * binding always has every field set.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.magic.view.ProgressWithBeansView;

public final class MagicTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWithBeansView progressWithBeans;

  @NonNull
  public final BaseTextView tvSubTitle;

  @NonNull
  public final BaseTextView tvTake;

  @NonNull
  public final BaseTextView tvTitle;

  private MagicTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWithBeansView progressWithBeans, @NonNull BaseTextView tvSubTitle,
      @NonNull BaseTextView tvTake, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.progressWithBeans = progressWithBeans;
    this.tvSubTitle = tvSubTitle;
    this.tvTake = tvTake;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent. A
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_magic_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicTaskBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Each null result breaks here, with id left on the failing lookup. For example, if tv_take is
    // missing, progresswithBeans and tv_sub_title are found first, and the message names tv_take.
    missingId: {
      id = R.id.progresswithBeans;
      // The lookup's generic result is cast to ProgressWithBeansView on assignment, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      ProgressWithBeansView progressWithBeans = ViewBindings.findChildViewById(rootView, id);
      if (progressWithBeans == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      BaseTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_take;
      BaseTextView tvTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type fails
      // here with ClassCastException.
      return new MagicTaskBinding((LinearLayout) rootView, progressWithBeans, tvSubTitle, tvTake,
          tvTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
