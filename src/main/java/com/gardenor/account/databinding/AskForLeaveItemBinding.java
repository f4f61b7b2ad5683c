/*
 * Binds a LinearLayout-rooted layout to a RelativeLayout and two BaseTextViews. inflate produces
 * the tree and forwards it to bind, which checks the three ids in order and either returns a
 * complete binding or throws NullPointerException naming the first id it could not find.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class AskForLeaveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAskforleaveTime;

  @NonNull
  public final BaseTextView tvAskforleaveTime;

  @NonNull
  public final BaseTextView tvAskforleaveDate;

  private AskForLeaveItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAskforleaveTime, @NonNull BaseTextView tvAskforleaveTime,
      @NonNull BaseTextView tvAskforleaveDate) {
    this.rootView = rootView;
    this.rlAskforleaveTime = rlAskforleaveTime;
    this.tvAskforleaveTime = tvAskforleaveTime;
    this.tvAskforleaveDate = tvAskforleaveDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskForLeaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskForLeaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given; with a null parent the root's
    // own layout_ attributes are ignored and default params apply.
    View root = inflater.inflate(R.layout.item_askforleave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskForLeaveItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Field names need not match id names; the field is chosen by this assignment, so each id
      // line must stay paired with the variable checked right after it.
      id = R.id.rl_askfolea_time;
      RelativeLayout rlAskforleaveTime = ViewBindings.findChildViewById(rootView, id);
      if (rlAskforleaveTime == null) {
        break missingId;
      }

      id = R.id.tv_askfolea_time;
      BaseTextView tvAskforleaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAskforleaveTime == null) {
        break missingId;
      }

      id = R.id.tv_askforleave_date;
      BaseTextView tvAskforleaveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAskforleaveDate == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new AskForLeaveItemBinding((LinearLayout) rootView, rlAskforleaveTime,
          tvAskforleaveTime, tvAskforleaveDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
