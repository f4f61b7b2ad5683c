/*
 * Binds the itemview_small_class layout: a LinearLayout root with eleven required children, among
 * them a BaseButtonView, an ImageView, a WebImageView, seven BaseTextView labels and a ViewStub
 * placeholder. bind locates each child by id in declaration order and throws with the first
 * missing id's name; otherwise it hands them all to the private constructor. The stub is resolved
 * once, at bind time, so bind has to run while the stub is still in the view tree.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class SmallClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView btnEnterClass;

  @NonNull
  public final ImageView ivCoursePic;

  @NonNull
  public final WebImageView ivTeaPic;

  /**
   * Holds the ViewStub itself, not the view it inflates. After ViewStub.inflate() the stub is
   * replaced in its parent, so this field then points to a detached stub, and the inflated view
   * has to be taken from inflate()'s return value.
   */
  @NonNull
  public final ViewStub rlClassingCover;

  @NonNull
  public final BaseTextView tvClassType;

  @NonNull
  public final BaseTextView tvCostType;

  @NonNull
  public final BaseTextView tvCourseDate;

  @NonNull
  public final BaseTextView tvCourseName;

  @NonNull
  public final BaseTextView tvCourseTime;

  @NonNull
  public final BaseTextView tvCourseType;

  @NonNull
  public final BaseTextView tvTeaName;

  /**
   * Private so every instance comes from bind, where each of the eleven children has already been
   * checked for null.
   */
  private SmallClassItemBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView btnEnterClass, @NonNull ImageView ivCoursePic,
      @NonNull WebImageView ivTeaPic, @NonNull ViewStub rlClassingCover,
      @NonNull BaseTextView tvClassType, @NonNull BaseTextView tvCostType,
      @NonNull BaseTextView tvCourseDate, @NonNull BaseTextView tvCourseName,
      @NonNull BaseTextView tvCourseTime, @NonNull BaseTextView tvCourseType,
      @NonNull BaseTextView tvTeaName) {
    this.rootView = rootView;
    this.btnEnterClass = btnEnterClass;
    this.ivCoursePic = ivCoursePic;
    this.ivTeaPic = ivTeaPic;
    this.rlClassingCover = rlClassingCover;
    this.tvClassType = tvClassType;
    this.tvCostType = tvCostType;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseType = tvCourseType;
    this.tvTeaName = tvTeaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are built from one, and the caller attaches the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root and not the parent. The parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.itemview_small_class, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallClassItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // A missing view breaks out of this labeled block with id still holding the failing id. For
    // example, if tv_cost_type is absent, five lookups succeed first (btn_enter_class through
    // tv_class_type), id holds R.id.tv_cost_type, and the throw below names it.
    missingId: {
      id = R.id.btn_enter_class;
      BaseButtonView btnEnterClass = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterClass == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
      ImageView ivCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.iv_tea_pic;
      WebImageView ivTeaPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaPic == null) {
        break missingId;
      }

      // The stub is found by its own id, which only works before it has been inflated. Binding a
      // root whose stub was already replaced will not find it here unless the replacement carries
      // this same id.
      id = R.id.rl_classing_cover;
      ViewStub rlClassingCover = ViewBindings.findChildViewById(rootView, id);
      if (rlClassingCover == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      BaseTextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      id = R.id.tv_cost_type;
      BaseTextView tvCostType = ViewBindings.findChildViewById(rootView, id);
      if (tvCostType == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      BaseTextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BaseTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      BaseTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      BaseTextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      BaseTextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; any other type throws
      // ClassCastException after all lookups pass.
      return new SmallClassItemBinding((LinearLayout) rootView, btnEnterClass, ivCoursePic,
          ivTeaPic, rlClassingCover, tvClassType, tvCostType, tvCourseDate, tvCourseName,
          tvCourseTime, tvCourseType, tvTeaName);
    }
    // Reached only through a break. getResourceName converts the id into its package:type/name
    // string, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
