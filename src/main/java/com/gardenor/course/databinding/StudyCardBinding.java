/*
 * Binds the item_study_card layout, whose root is a CardView holding a ConstraintLayout container,
 * three ImageViews and two styled text views for a title and a subtitle. Both inflate overloads
 * route through bind. bind looks up the six children by id, throws naming the first missing id,
 * and otherwise builds an immutable binding through the private constructor.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.Caption1RegularTextView;
import com.gardenor.basiclib.view.customtextview.Title3BoldTextView;
import com.gardenor.course.R;

public final class StudyCardBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot hands callers the card directly, without a further cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clCardContainer;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivBelowExplain;

  @NonNull
  public final ImageView ivRightBottomImg;

  @NonNull
  public final Caption1RegularTextView tvStudyFunCardSubtitle;

  @NonNull
  public final Title3BoldTextView tvStudyFunCardTitle;

  /**
   * Private so that bind, after checking all six children, is the only way to construct an
   * instance.
   */
  private StudyCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clCardContainer, @NonNull ImageView ivArrowIcon,
      @NonNull ImageView ivBelowExplain, @NonNull ImageView ivRightBottomImg,
      @NonNull Caption1RegularTextView tvStudyFunCardSubtitle,
      @NonNull Title3BoldTextView tvStudyFunCardTitle) {
    this.rootView = rootView;
    this.clCardContainer = clCardContainer;
    this.ivArrowIcon = ivArrowIcon;
    this.ivBelowExplain = ivBelowExplain;
    this.ivRightBottomImg = ivRightBottomImg;
    this.tvStudyFunCardSubtitle = tvStudyFunCardSubtitle;
    this.tvStudyFunCardTitle = tvStudyFunCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams come from one, and the caller must attach the returned
    // card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the CardView root. Passing parent
    // only lets the inflater build LayoutParams for it.
    View root = inflater.inflate(R.layout.item_study_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Each null lookup breaks out with id left on the failing lookup. For example, if
    // iv_right_bottom_img is missing, three lookups succeed first and the message names
    // iv_right_bottom_img.
    missingId: {
      id = R.id.cl_card_container;
      ConstraintLayout clCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCardContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_below_explain;
      ImageView ivBelowExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivBelowExplain == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom_img;
      ImageView ivRightBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomImg == null) {
        break missingId;
      }

      id = R.id.tv_study_fun_card_subtitle;
      // The generic lookup result is cast to Caption1RegularTextView on assignment, so a plain
      // TextView under this id throws ClassCastException rather than failing the null check.
      Caption1RegularTextView tvStudyFunCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyFunCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_study_fun_card_title;
      Title3BoldTextView tvStudyFunCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyFunCardTitle == null) {
        break missingId;
      }

      // Assumes the layout's root element is a CardView; any other root type throws
      // ClassCastException here.
      return new StudyCardBinding((CardView) rootView, clCardContainer, ivArrowIcon,
          ivBelowExplain, ivRightBottomImg, tvStudyFunCardSubtitle, tvStudyFunCardTitle);
    }
    // Reached only through a break. The resource name of the failed id goes into the
    // NullPointerException text so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
