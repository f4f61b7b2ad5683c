/*
 * Binds the views of the activity_appoint_leave_msg layout to typed final fields, so callers can
 * reach the submit button, the custom content editor, the word count label, the title, the label
 * layout and the scroll view without their own lookups. Either inflate overload creates the layout
 * and hands its root to bind. bind finds each required child by id in a fixed order and builds the
 * instance through the private constructor. If any child is absent, bind throws instead of
 * returning a partly filled binding, so every public field is non-null once an instance exists.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.NewLineSequentialLayout;
import com.gardenor.bespoke.R;

public final class ActivityAppointLeaveMsgBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * receives to RelativeLayout only after all children are found, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLeaveMsgSubmit;

  @NonNull
  public final ConstraintLayout clCustomContent;

  @NonNull
  public final BaseEditText editCustomContent;

  @NonNull
  public final ScrollView scrollFilterTea;

  @NonNull
  public final NewLineSequentialLayout slExpectationLabels;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAppointLeaveMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLeaveMsgSubmit, @NonNull ConstraintLayout clCustomContent,
      @NonNull BaseEditText editCustomContent, @NonNull ScrollView scrollFilterTea,
      @NonNull NewLineSequentialLayout slExpectationLabels, @NonNull BaseTextView tvTitle,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnLeaveMsgSubmit = btnLeaveMsgSubmit;
    this.clCustomContent = clCustomContent;
    this.editCustomContent = editCustomContent;
    this.scrollFilterTea = scrollFilterTea;
    this.slExpectationLabels = slExpectationLabels;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAppointLeaveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the root through
   * addView.
   */
  @NonNull
  public static ActivityAppointLeaveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching here would make inflate return parent instead of the new root, and bind
    // needs the new root.
    View root = inflater.inflate(R.layout.activity_appoint_leave_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointLeaveMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // and the code after the block reports that one. The lookups run in this order, so when
    // several views are absent only the first is named.
    missingId: {
      id = R.id.btn_leave_msg_submit;
      // The generic lookup casts its result to the declared local type; if the layout puts another
      // class under this id, the assignment throws ClassCastException rather than the missing view
      // error.
      TextView btnLeaveMsgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveMsgSubmit == null) {
        break missingId;
      }

      id = R.id.cl_custom_content;
      ConstraintLayout clCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (clCustomContent == null) {
        break missingId;
      }

      id = R.id.edit_custom_content;
      BaseEditText editCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (editCustomContent == null) {
        break missingId;
      }

      id = R.id.scroll_filter_tea;
      ScrollView scrollFilterTea = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilterTea == null) {
        break missingId;
      }

      id = R.id.sl_expectation_labels;
      NewLineSequentialLayout slExpectationLabels = ViewBindings.findChildViewById(rootView, id);
      if (slExpectationLabels == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityAppointLeaveMsgBinding((RelativeLayout) rootView, btnLeaveMsgSubmit,
          clCustomContent, editCustomContent, scrollFilterTea, slExpectationLabels, tvTitle,
          tvWordCount);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view,
    // for example one ending in id/tv_word_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
