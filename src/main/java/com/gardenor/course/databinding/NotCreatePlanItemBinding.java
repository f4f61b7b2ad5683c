/*
 * Binds item_not_create_plan, a ConstraintLayout item with one image and five text views. bind
 * checks the image, uses the root itself as llDiligentRoot, and then finds the text views in field
 * order. It returns a binding with every field set or throws a NullPointerException naming the
 * first id not found. Both inflate overloads build the tree and end in bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class NotCreatePlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStudyPlanMax;

  /**
   * The same object that getRoot returns, because bind fills it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llDiligentRoot;

  @NonNull
  public final BaseTextView tvCreate;

  @NonNull
  public final BaseTextView tvCreteTitle;

  @NonNull
  public final BaseTextView tvHint;

  @NonNull
  public final BaseTextView tvModuleMore;

  @NonNull
  public final BaseTextView tvModuleName;

  /**
   * Private, so only bind creates instances, with rootView and llDiligentRoot both taken from one
   * root view.
   */
  private NotCreatePlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStudyPlanMax, @NonNull ConstraintLayout llDiligentRoot,
      @NonNull BaseTextView tvCreate, @NonNull BaseTextView tvCreteTitle,
      @NonNull BaseTextView tvHint, @NonNull BaseTextView tvModuleMore,
      @NonNull BaseTextView tvModuleName) {
    this.rootView = rootView;
    this.ivStudyPlanMax = ivStudyPlanMax;
    this.llDiligentRoot = llDiligentRoot;
    this.tvCreate = tvCreate;
    this.tvCreteTitle = tvCreteTitle;
    this.tvHint = tvHint;
    this.tvModuleMore = tvModuleMore;
    this.tvModuleName = tvModuleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotCreatePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotCreatePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params, and addView does any attaching. A
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_not_create_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotCreatePlanItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The image lookup comes first, then the five text lookups in field order. For example, if
    // only tv_hint is missing, the image, tv_create and tv_crete_title are found, the break fires
    // with id equal to R.id.tv_hint, and the last two lookups never run.
    missingId: {
      id = R.id.iv_study_plan_max;
      ImageView ivStudyPlanMax = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyPlanMax == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast. The cast
      // sits between lookups, so a root of another type throws a ClassCastException before any
      // text view is checked, and a missing text view then goes unreported.
      ConstraintLayout llDiligentRoot = (ConstraintLayout) rootView;

      id = R.id.tv_create;
      BaseTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_crete_title;
      BaseTextView tvCreteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreteTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      BaseTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_module_more;
      BaseTextView tvModuleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleMore == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      BaseTextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      // This second cast is on the same object that already passed the cast above, so it cannot
      // fail here.
      return new NotCreatePlanItemBinding((ConstraintLayout) rootView, ivStudyPlanMax,
          llDiligentRoot, tvCreate, tvCreteTitle, tvHint, tvModuleMore, tvModuleName);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
