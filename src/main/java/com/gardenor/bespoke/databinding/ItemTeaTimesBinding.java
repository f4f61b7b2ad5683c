/*
 * Binds item_tea_times, a LinearLayout holding a date label and an open number label, to typed
 * fields. inflate creates the layout and passes the root to bind. bind looks up tv_teatime_date
 * and then tv_teatime_opennum, and throws with the name of the first one absent. Otherwise it
 * returns a binding whose fields are all non-null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ItemTeaTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvTeatimeDate;

  @NonNull
  public final BaseTextView tvTeatimeOpennum;

  /**
   * Private, reached only from bind once both labels have been found.
   */
  private ItemTeaTimesBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView tvTeatimeDate, @NonNull BaseTextView tvTeatimeOpennum) {
    this.rootView = rootView;
    this.tvTeatimeDate = tvTeatimeDate;
    this.tvTeatimeOpennum = tvTeatimeOpennum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent fails at addView, so a parent is needed whenever attaching
   * is requested.
   */
  @NonNull
  public static ItemTeaTimesBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tea_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaTimesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the failed view's id for the message after
      // the block.
      id = R.id.tv_teatime_date;
      BaseTextView tvTeatimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTeatimeDate == null) {
        break missingId;
      }

      id = R.id.tv_teatime_opennum;
      BaseTextView tvTeatimeOpennum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeatimeOpennum == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children are found, so a root of another
      // type fails here with ClassCastException rather than with the missing view message.
      return new ItemTeaTimesBinding((LinearLayout) rootView, tvTeatimeDate, tvTeatimeOpennum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
