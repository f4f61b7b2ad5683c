/*
 * Holds typed references to the LinearLayout root and nine child views of the
 * activity_plan_book_manager layout. Both inflate overloads end in bind, which looks up every
 * child by id and builds an instance only when all are found. The constructor is private and only
 * bind calls it, so each public field is set once to a non-null view and never changes. Callers
 * either inflate the layout here or pass an already inflated root to bind, then reach the root
 * through getRoot.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ActivityPlanBookManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout bespokeSet;

  @NonNull
  public final RelativeLayout planInstruction;

  @NonNull
  public final BaseTextView stopPlan;

  @NonNull
  public final SwitchView switchWarn;

  @NonNull
  public final BaseTextView tvInstruction;

  @NonNull
  public final BaseTextView tvPlanTips;

  @NonNull
  public final BaseTextView tvRemind;

  @NonNull
  public final BaseTextView tvSetMethod;

  private ActivityPlanBookManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout bespokeSet, @NonNull RelativeLayout planInstruction,
      @NonNull BaseTextView stopPlan, @NonNull SwitchView switchWarn,
      @NonNull BaseTextView tvInstruction, @NonNull BaseTextView tvPlanTips,
      @NonNull BaseTextView tvRemind, @NonNull BaseTextView tvSetMethod) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bespokeSet = bespokeSet;
    this.planInstruction = planInstruction;
    this.stopPlan = stopPlan;
    this.switchWarn = switchWarn;
    this.tvInstruction = tvInstruction;
    this.tvPlanTips = tvPlanTips;
    this.tvRemind = tvRemind;
    this.tvSetMethod = tvSetMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only uses parent to build layout
    // parameters and returns the layout root itself; attaching happens separately below. If parent
    // is null and attachToParent is true, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_plan_book_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBookManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The id variable is assigned before each lookup so that, when a break leaves the block, it
    // still holds the id of the view that was not found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bespoke_set;
      RelativeLayout bespokeSet = ViewBindings.findChildViewById(rootView, id);
      if (bespokeSet == null) {
        break missingId;
      }

      id = R.id.plan_instruction;
      RelativeLayout planInstruction = ViewBindings.findChildViewById(rootView, id);
      if (planInstruction == null) {
        break missingId;
      }

      id = R.id.stop_plan;
      BaseTextView stopPlan = ViewBindings.findChildViewById(rootView, id);
      if (stopPlan == null) {
        break missingId;
      }

      id = R.id.switch_warn;
      SwitchView switchWarn = ViewBindings.findChildViewById(rootView, id);
      if (switchWarn == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      BaseTextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_plan_tips;
      BaseTextView tvPlanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTips == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      BaseTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_set_method;
      BaseTextView tvSetMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMethod == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityPlanBookManagerBinding((LinearLayout) rootView, arrow, bespokeSet,
          planInstruction, stopPlan, switchWarn, tvInstruction, tvPlanTips, tvRemind, tvSetMethod);
    }
    // getResourceName turns the int id into a package:type/name string; for example, a missing
    // tv_remind yields a message ending in id/tv_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
