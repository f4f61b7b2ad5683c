/*
 * Binds the activity_bespoke_layout layout, which has a RelativeLayout root, to twelve typed child
 * views. inflate builds the view tree and passes it to bind, which looks up each child by ID and
 * hands them with the root to the private constructor. Callers then read views through the final
 * fields instead of calling findViewById. If any required child is missing, bind throws instead of
 * returning a partial binding.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.BespokePickerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityBespokeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root to RelativeLayout, so a
   * layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.MyHScrollView_date. Field names here do not match their IDs, so check bind to
   * see which ID feeds which field.
   */
  @NonNull
  public final MyHorizontalScrollView dateScrollView;

  @NonNull
  public final ImageView speakImage;

  @NonNull
  public final MarqueeTextView lessonTip;

  @NonNull
  public final RelativeLayout lessonTipGroup;

  @NonNull
  public final BaseTalkTopBar topBar;

  /**
   * Bound from R.id.dateView.
   */
  @NonNull
  public final BespokePickerView dateView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final ImageView closeImage;

  /**
   * Bound from R.id.save_date_time.
   */
  @NonNull
  public final BaseButtonView saveDateTimeButton;

  @NonNull
  public final TagFlowLayout timeView;

  @NonNull
  public final BaseTextView dateText;

  @NonNull
  public final BaseTextView timeText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these fields
   * is ever null.
   */
  private ActivityBespokeBinding(@NonNull RelativeLayout rootView,
      @NonNull MyHorizontalScrollView dateScrollView, @NonNull ImageView speakImage,
      @NonNull MarqueeTextView lessonTip, @NonNull RelativeLayout lessonTipGroup,
      @NonNull BaseTalkTopBar topBar, @NonNull BespokePickerView dateView,
      @NonNull FrameLayout bottomBar, @NonNull ImageView closeImage,
      @NonNull BaseButtonView saveDateTimeButton, @NonNull TagFlowLayout timeView,
      @NonNull BaseTextView dateText, @NonNull BaseTextView timeText) {
    this.rootView = rootView;
    this.dateScrollView = dateScrollView;
    this.speakImage = speakImage;
    this.lessonTip = lessonTip;
    this.lessonTipGroup = lessonTipGroup;
    this.topBar = topBar;
    this.dateView = dateView;
    this.bottomBar = bottomBar;
    this.closeImage = closeImage;
    this.saveDateTimeButton = saveDateTimeButton;
    this.timeView = timeView;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBespokeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBespokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root. Passing true
    // would return parent instead, and bind would then search and cast the wrong view. Parent is
    // still used here to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_bespoke_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBespokeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    // At that point id still holds the ID whose lookup just failed.
    missingId: {
      // id is assigned before each lookup so that the failure path can name it.
      id = R.id.MyHScrollView_date;
      MyHorizontalScrollView dateScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dateScrollView == null) {
        break missingId;
      }

      id = R.id.bespoke_book_lesson_speak;
      ImageView speakImage = ViewBindings.findChildViewById(rootView, id);
      if (speakImage == null) {
        break missingId;
      }

      id = R.id.bespoke_book_lesson_tip;
      MarqueeTextView lessonTip = ViewBindings.findChildViewById(rootView, id);
      if (lessonTip == null) {
        break missingId;
      }

      id = R.id.bespoke_book_lesson_tip_group;
      RelativeLayout lessonTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (lessonTipGroup == null) {
        break missingId;
      }

      id = R.id.bespoke_topbar;
      BaseTalkTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.dateView;
      BespokePickerView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.save_date_time;
      BaseButtonView saveDateTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDateTimeButton == null) {
        break missingId;
      }

      id = R.id.timeView;
      TagFlowLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      BaseTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityBespokeBinding((RelativeLayout) rootView, dateScrollView, speakImage,
          lessonTip, lessonTipGroup, topBar, dateView, bottomBar, closeImage, saveDateTimeButton,
          timeView, dateText, timeText);
    }
    // Example: if bespoke_book_lesson_tip is absent, the break leaves id at
    // R.id.bespoke_book_lesson_tip. The message then carries that ID's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
