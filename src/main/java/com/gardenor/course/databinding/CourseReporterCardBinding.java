/*
 * Binds item_course_reporter_card, a LinearLayout holding two card views, an image, a space, four
 * text views in three styles and one included layout. bind looks up the nine children in field
 * order. It wraps the included layout in its own LayoutItemTitleBinding and either returns a
 * binding with every field set or stops at the first missing id and throws a NullPointerException
 * naming it. Both inflate overloads build the tree and then rely on bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.FootnoteRegularTextView;
import com.gardenor.basiclib.view.customtextview.FootnoteSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.LargeTitleBoldTextView;
import com.gardenor.course.R;

public final class CourseReporterCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCardRoot;

  @NonNull
  public final CardView cvReporterBtn;

  @NonNull
  public final ImageView ivReporterMedal;

  /**
   * Holds a nested binding rather than a View, so the included layout's views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutItemTitleBinding layoutItemTitle;

  @NonNull
  public final Space spaceMedal;

  @NonNull
  public final LargeTitleBoldTextView tvLevel;

  @NonNull
  public final FootnoteRegularTextView tvLevelAfter;

  @NonNull
  public final FootnoteRegularTextView tvLevelPre;

  @NonNull
  public final FootnoteSemiboldTextView tvReporterBtnText;

  /**
   * Private, so bind is the only caller, and it passes only checked, non-null views plus the
   * nested binding.
   */
  private CourseReporterCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCardRoot, @NonNull CardView cvReporterBtn,
      @NonNull ImageView ivReporterMedal, @NonNull LayoutItemTitleBinding layoutItemTitle,
      @NonNull Space spaceMedal, @NonNull LargeTitleBoldTextView tvLevel,
      @NonNull FootnoteRegularTextView tvLevelAfter, @NonNull FootnoteRegularTextView tvLevelPre,
      @NonNull FootnoteSemiboldTextView tvReporterBtnText) {
    this.rootView = rootView;
    this.cvCardRoot = cvCardRoot;
    this.cvReporterBtn = cvReporterBtn;
    this.ivReporterMedal = ivReporterMedal;
    this.layoutItemTitle = layoutItemTitle;
    this.spaceMedal = spaceMedal;
    this.tvLevel = tvLevel;
    this.tvLevelAfter = tvLevelAfter;
    this.tvLevelPre = tvLevelPre;
    this.tvReporterBtnText = tvReporterBtnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseReporterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseReporterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params for the root
    // and addView attaches it afterwards. With attachToParent true, the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_course_reporter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReporterCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The nine lookups run in field order, and the first null breaks out with id naming that view.
    // For example, if cv_reporter_btn and tv_level are both missing, the break after the second
    // lookup fires first, so the message names cv_reporter_btn and tv_level is never checked.
    missingId: {
      id = R.id.cv_card_root;
      CardView cvCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvCardRoot == null) {
        break missingId;
      }

      id = R.id.cv_reporter_btn;
      CardView cvReporterBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvReporterBtn == null) {
        break missingId;
      }

      id = R.id.iv_reporter_medal;
      ImageView ivReporterMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivReporterMedal == null) {
        break missingId;
      }

      id = R.id.layout_item_title;
      // Looked up as a plain View because its concrete type is left to the nested binding.
      View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. It is built
      // before the remaining lookups, and it is discarded along with everything else if a later
      // lookup breaks out.
      LayoutItemTitleBinding binding_layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

      id = R.id.space_medal;
      Space spaceMedal = ViewBindings.findChildViewById(rootView, id);
      if (spaceMedal == null) {
        break missingId;
      }

      id = R.id.tv_level;
      LargeTitleBoldTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_after;
      FootnoteRegularTextView tvLevelAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelAfter == null) {
        break missingId;
      }

      id = R.id.tv_level_pre;
      FootnoteRegularTextView tvLevelPre = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelPre == null) {
        break missingId;
      }

      id = R.id.tv_reporter_btn_text;
      FootnoteSemiboldTextView tvReporterBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvReporterBtnText == null) {
        break missingId;
      }

      // The root cast runs only once all nine lookups succeed, so a root of another type gives a
      // ClassCastException instead of the missing-view message.
      return new CourseReporterCardBinding((LinearLayout) rootView, cvCardRoot, cvReporterBtn,
          ivReporterMedal, binding_layoutItemTitle, spaceMedal, tvLevel, tvLevelAfter, tvLevelPre,
          tvReporterBtnText);
    }
    // getResourceName converts the int id of the failed lookup into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
