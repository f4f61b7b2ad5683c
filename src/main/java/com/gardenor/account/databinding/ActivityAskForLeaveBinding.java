/*
 * Binds the views of the activity_askforleave layout to typed final fields so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up twelve required child views by id in a fixed order and, only when every one
 * is found, passes them with the root to the private constructor. A missing view ends the lookup
 * at once and throws a NullPointerException naming its id, so a returned binding never holds a
 * null field.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

public final class ActivityAskForLeaveBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires and
   * which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView submitButton;

  @NonNull
  public final ImageView checkOne;

  @NonNull
  public final ImageView checkThree;

  @NonNull
  public final ImageView checkTwo;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final LinearLayout daysLayout;

  @NonNull
  public final BaseTextView timeText;

  @NonNull
  public final BaseTextView dateText;

  @NonNull
  public final BaseTextView daysText;

  @NonNull
  public final BaseTextView leaveOneText;

  @NonNull
  public final BaseTextView leaveThreeText;

  @NonNull
  public final BaseTextView leaveTwoText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityAskForLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView submitButton, @NonNull ImageView checkOne,
      @NonNull ImageView checkThree, @NonNull ImageView checkTwo,
      @NonNull RelativeLayout timeLayout, @NonNull LinearLayout daysLayout,
      @NonNull BaseTextView timeText, @NonNull BaseTextView dateText,
      @NonNull BaseTextView daysText, @NonNull BaseTextView leaveOneText,
      @NonNull BaseTextView leaveThreeText, @NonNull BaseTextView leaveTwoText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.checkOne = checkOne;
    this.checkThree = checkThree;
    this.checkTwo = checkTwo;
    this.timeLayout = timeLayout;
    this.daysLayout = daysLayout;
    this.timeText = timeText;
    this.dateText = dateText;
    this.daysText = daysText;
    this.leaveOneText = leaveOneText;
    this.leaveThreeText = leaveThreeText;
    this.leaveTwoText = leaveTwoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops it from
    // attaching, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_askforleave, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskForLeaveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below; for example, if cb_leave_three is absent, id still equals R.id.cb_leave_three
    // there and the later nine lookups never run.
    missingId: {
      id = R.id.bt_askforlea_submit;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when no view carries the id.
      BaseButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cb_leave_one;
      ImageView checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.cb_leave_three;
      ImageView checkThree = ViewBindings.findChildViewById(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      id = R.id.cb_leave_two;
      ImageView checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.rl_askfolea_time;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.rl_askfolea_time_num_of_days;
      LinearLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.tv_askfolea_time;
      BaseTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_leave_date;
      BaseTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_leave_days;
      BaseTextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.tv_leave_one;
      BaseTextView leaveOneText = ViewBindings.findChildViewById(rootView, id);
      if (leaveOneText == null) {
        break missingId;
      }

      id = R.id.tv_leave_three;
      BaseTextView leaveThreeText = ViewBindings.findChildViewById(rootView, id);
      if (leaveThreeText == null) {
        break missingId;
      }

      id = R.id.tv_leave_two;
      BaseTextView leaveTwoText = ViewBindings.findChildViewById(rootView, id);
      if (leaveTwoText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityAskForLeaveBinding((LinearLayout) rootView, submitButton, checkOne,
          checkThree, checkTwo, timeLayout, daysLayout, timeText, dateText, daysText, leaveOneText,
          leaveThreeText, leaveTwoText);
    }
    // getResourceName turns the numeric id back into its full resource name, ending in id/ and the
    // entry name, so the message points at the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
