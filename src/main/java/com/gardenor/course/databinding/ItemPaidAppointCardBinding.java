/*
 * Binds the paid-appointment card layout, whose root is a LinearLayout, to typed fields for an
 * icon, title and subtitle text, and an appointment button built from a card, a Lottie animation
 * and a label. It also holds a nested binding for an included title layout. inflate creates the
 * tree and passes it to bind. bind resolves seven children by ID in order and throws on the first
 * one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.FootnoteRegularTextView;
import com.gardenor.basiclib.view.customtextview.Title3SemiboldTextView;
import com.gardenor.course.R;

public final class ItemPaidAppointCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAppointBtn;

  @NonNull
  public final ImageView ivIcon;

  /**
   * layoutItemTitle is a binding for an included layout, not a plain view; its children are
   * reached through it.
   */
  @NonNull
  public final LayoutItemTitleBinding layoutItemTitle;

  @NonNull
  public final LottieAnimationView lottieAppointBtn;

  @NonNull
  public final CalloutSemiboldTextView tvAppointBtnText;

  @NonNull
  public final FootnoteRegularTextView tvSubtitle;

  @NonNull
  public final Title3SemiboldTextView tvTitle;

  private ItemPaidAppointCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAppointBtn,
      @NonNull ImageView ivIcon, @NonNull LayoutItemTitleBinding layoutItemTitle,
      @NonNull LottieAnimationView lottieAppointBtn,
      @NonNull CalloutSemiboldTextView tvAppointBtnText,
      @NonNull FootnoteRegularTextView tvSubtitle, @NonNull Title3SemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.cvAppointBtn = cvAppointBtn;
    this.ivIcon = ivIcon;
    this.layoutItemTitle = layoutItemTitle;
    this.lottieAppointBtn = lottieAppointBtn;
    this.tvAppointBtnText = tvAppointBtnText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaidAppointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaidAppointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the card root instead of the
    // parent. When attachToParent is true, parent must be non-null, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.item_paid_appoint_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaidAppointCardBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up, so the code after the labeled block can report
    // exactly which view was missing. The order is cv_appoint_btn, iv_icon, layout_item_title,
    // lottie_appoint_btn, tv_appoint_btn_text, tv_subtitle, tv_title.
    int id;
    missingId: {
      id = R.id.cv_appoint_btn;
      CardView cvAppointBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvAppointBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_item_title;
      // The included layout is first found as a plain View under the include's ID, checked for
      // null like the other children, and only then bound.
      View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTitle == null) {
        break missingId;
      }
      // LayoutItemTitleBinding.bind wraps the included view in its own binding. A missing include
      // is caught by the null check above, before this call is reached.
      LayoutItemTitleBinding binding_layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

      id = R.id.lottie_appoint_btn;
      LottieAnimationView lottieAppointBtn = ViewBindings.findChildViewById(rootView, id);
      if (lottieAppointBtn == null) {
        break missingId;
      }

      id = R.id.tv_appoint_btn_text;
      CalloutSemiboldTextView tvAppointBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointBtnText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      FootnoteRegularTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      Title3SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ItemPaidAppointCardBinding((LinearLayout) rootView, cvAppointBtn, ivIcon,
          binding_layoutItemTitle, lottieAppointBtn, tvAppointBtnText, tvSubtitle, tvTitle);
    }
    // The missing ID is converted to its resource name, so the message identifies the view by its
    // layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
