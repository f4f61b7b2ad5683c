/*
 * Binds the pop_change_plans_guide layout, a LinearLayout root with a triangle image, a
 * ConstraintLayout content area and two text views, to typed fields. bind looks up the four
 * children by ID and builds the binding only if all exist; otherwise it throws naming the missing
 * ID. Each text view is reachable through two fields, which the constructor fills from the same
 * argument, so both names refer to the same view object.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class PopChangePlansGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ConstraintLayout layoutPopContent;

  @NonNull
  public final BaseTextView tvGuideBtn;

  @NonNull
  public final BaseTextView tvGuideTitle;

  /** The same views under the names the activity reads. */
  public final BaseTextView guideButton;
  public final BaseTextView guideTitle;

  private PopChangePlansGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTriangle,
      @NonNull ConstraintLayout layoutPopContent, @NonNull BaseTextView tvGuideBtn,
      @NonNull BaseTextView tvGuideTitle) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.layoutPopContent = layoutPopContent;
    this.tvGuideBtn = tvGuideBtn;
    // guideButton mirrors tvGuideBtn, and guideTitle mirrors tvGuideTitle. Changing one assignment
    // without its partner would make the two names point at different views.
    this.guideButton = tvGuideBtn;
    this.guideTitle = tvGuideTitle;
    this.tvGuideTitle = tvGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangePlansGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangePlansGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so bind gets the popup root. Attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pop_change_plans_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangePlansGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.layout_pop_content;
      ConstraintLayout layoutPopContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopContent == null) {
        break missingId;
      }

      id = R.id.tv_guide_btn;
      BaseTextView tvGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideBtn == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      BaseTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The constructor then fills the two alias
      // fields from the same text views.
      return new PopChangePlansGuideBinding((LinearLayout) rootView, ivTriangle, layoutPopContent,
          tvGuideBtn, tvGuideTitle);
    }
    // id names the lookup that failed, for example R.id.tv_guide_title when only the title is
    // absent, since the three earlier lookups already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
