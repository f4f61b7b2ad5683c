/*
 * Binds the recommendation_star layout: a LinearLayout root holding a StarView, a BaseTextView and
 * an ImageView. Both inflate overloads inflate the layout and delegate to bind, which finds the
 * three children and constructs the binding; the fields are final after that.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.bespoke.R;

public final class RecommendationStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView bling;

  @NonNull
  public final BaseTextView recommendationText;

  @NonNull
  public final StarView star;

  /**
   * The parameter order (star, recommendationText, bling) differs from the field declaration
   * order. bind passes arguments in this parameter order, so edits must follow the parameters, not
   * the fields.
   */
  private RecommendationStarBinding(@NonNull LinearLayout rootLayout, @NonNull StarView star,
      @NonNull BaseTextView recommendationText, @NonNull ImageView bling) {
    this.rootLayout = rootLayout;
    this.bling = bling;
    this.recommendationText = recommendationText;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecommendationStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout parameters; addView runs only for
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recommendation_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationStarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run star, then text, then bling. If iv_recommend_star is absent, the message names
    // it even when the other two are also missing, because id is set before each search and the
    // break stops at the first gap.
    missingId: {
      id = R.id.iv_recommend_star;
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.mTvRecommendation;
      BaseTextView recommendationText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationText == null) {
        break missingId;
      }

      id = R.id.star_bling_5_num;
      ImageView bling = ViewBindings.findChildViewById(rootView, id);
      if (bling == null) {
        break missingId;
      }

      return new RecommendationStarBinding((LinearLayout) rootView, star, recommendationText,
          bling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
