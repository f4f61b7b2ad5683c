/*
 * Binds the missed-class card layout: a LinearLayout root with two card containers, an icon, four
 * styled text views and an included title section. The included section is not kept as a view but
 * handed to LayoutItemTitleBinding.bind, so the field holds a nested binding. Both inflate
 * overloads lead to bind, which resolves children in field order and throws a NullPointerException
 * naming the first missing id. The private constructor runs only after every lookup has succeeded.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.FootnoteRegularTextView;
import com.gardenor.basiclib.view.customtextview.Title3SemiboldTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MissedClassCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvContactBtn;

  @NonNull
  public final CardView cvRescheduleBtn;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds a nested binding object built from the child at layout_item_title, not the child view
   * itself.
   */
  @NonNull
  public final LayoutItemTitleBinding layoutItemTitle;

  @NonNull
  public final CalloutSemiboldTextView tvContactBtnText;

  @NonNull
  public final CalloutSemiboldTextView tvRescheduleBtnText;

  @NonNull
  public final FootnoteRegularTextView tvSubtitle;

  @NonNull
  public final Title3SemiboldTextView tvTitle;

  private MissedClassCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvContactBtn, @NonNull CardView cvRescheduleBtn,
      @NonNull ImageView ivIcon, @NonNull LayoutItemTitleBinding layoutItemTitle,
      @NonNull CalloutSemiboldTextView tvContactBtnText,
      @NonNull CalloutSemiboldTextView tvRescheduleBtnText,
      @NonNull FootnoteRegularTextView tvSubtitle, @NonNull Title3SemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.cvContactBtn = cvContactBtn;
    this.cvRescheduleBtn = cvRescheduleBtn;
    this.ivIcon = ivIcon;
    this.layoutItemTitle = layoutItemTitle;
    this.tvContactBtnText = tvContactBtnText;
    this.tvRescheduleBtnText = tvRescheduleBtnText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissedClassCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissedClassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; adding it to the parent happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_free_missed_class_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissedClassCardBinding bind(@NonNull View rootView) {
    // id tracks the latest lookup so the error message can name whichever child was missing when a
    // break leaves the block.
    int id;
    missingId: {
      id = R.id.cv_contact_btn;
      // The two button containers are cast to different classes, MaterialCardView and CardView, so
      // each id must hold that class or a subclass.
      MaterialCardView cvContactBtn = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvContactBtn == null) {
        break missingId;
      }

      id = R.id.cv_reschedule_btn;
      CardView cvRescheduleBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvRescheduleBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_item_title;
      // Looked up as a plain View because it is passed whole to LayoutItemTitleBinding.bind; the
      // null check here covers only this lookup.
      View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later child is missing
      // it is discarded along with the thrown exception.
      LayoutItemTitleBinding binding_layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

      id = R.id.tv_contact_btn_text;
      CalloutSemiboldTextView tvContactBtnText =
          (CalloutSemiboldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactBtnText == null) {
        break missingId;
      }

      id = R.id.tv_reschedule_btn_text;
      CalloutSemiboldTextView tvRescheduleBtnText =
          (CalloutSemiboldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduleBtnText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      FootnoteRegularTextView tvSubtitle =
          (FootnoteRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      Title3SemiboldTextView tvTitle =
          (Title3SemiboldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass; a root of another
      // class throws ClassCastException.
      return new MissedClassCardBinding((LinearLayout) rootView, cvContactBtn, cvRescheduleBtn,
          ivIcon, binding_layoutItemTitle, tvContactBtnText, tvRescheduleBtnText, tvSubtitle,
          tvTitle);
    }
    // getResourceName turns the failed int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
