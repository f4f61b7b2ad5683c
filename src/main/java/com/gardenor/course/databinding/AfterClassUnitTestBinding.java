/*
 * Binds the view_after_class_unit_test layout to typed references for its four BaseTextView
 * children and its LinearLayout root. Both inflate overloads build the layout and hand its root to
 * bind, which finds each child by id and only then runs the private constructor. A caller holding
 * an already inflated view calls bind directly.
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

public final class AfterClassUnitTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView courseName;

  @NonNull
  public final BaseTextView tagTv;

  @NonNull
  public final BaseTextView testTv;

  @NonNull
  public final BaseTextView titleTv;

  /**
   * Private, so bind is the only way to get an instance, and every field has already been found
   * non-null by then.
   */
  private AfterClassUnitTestBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView courseName, @NonNull BaseTextView tagTv, @NonNull BaseTextView testTv,
      @NonNull BaseTextView titleTv) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.tagTv = tagTv;
    this.testTv = testTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterClassUnitTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterClassUnitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, but attachToRoot is false so
    // the inflated root is returned rather than parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_after_class_unit_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterClassUnitTestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if ac_ut_tag_tv is absent, the course-name lookup has already passed, id equals
    // R.id.ac_ut_tag_tv, and the exception names that resource.
    missingId: {
      id = R.id.ac_ut_course_name;
      BaseTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.ac_ut_tag_tv;
      BaseTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.ac_ut_test_tv;
      BaseTextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.ac_ut_title_tv;
      BaseTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even when
      // all children were found.
      return new AfterClassUnitTestBinding((LinearLayout) rootView, courseName, tagTv, testTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
