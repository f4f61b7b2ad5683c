/*
 * Binds the banner_study_plan_bonus layout, a RelativeLayout root with three children, to typed
 * final fields. Both inflate overloads route through bind, which constructs the object only after
 * all three lookups succeed. If any lookup fails, bind instead throws with the missing view's
 * resource name.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class BannerStudyPlanBonusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the banner_ prefix of their ids, so this view is found in the layout as
   * banner_bonus, and btnGet and textHint as banner_btn_get and banner_text_hint.
   */
  @NonNull
  public final ImageView bonus;

  @NonNull
  public final BaseButtonView btnGet;

  @NonNull
  public final BaseTextView textHint;

  private BannerStudyPlanBonusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bonus,
      @NonNull BaseButtonView btnGet, @NonNull BaseTextView textHint) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.btnGet = btnGet;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerStudyPlanBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerStudyPlanBonusBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; adding to it happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_study_plan_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerStudyPlanBonusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_bonus;
      ImageView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.banner_btn_get;
      BaseButtonView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.banner_text_hint;
      BaseTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when all
      // children were found.
      return new BannerStudyPlanBonusBinding((RelativeLayout) rootView, bonus, btnGet, textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
