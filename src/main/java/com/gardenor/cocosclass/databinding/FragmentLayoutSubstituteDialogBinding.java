/*
 * Binds the fragment_layout_substitute_dialog layout, whose top view is a LinearLayout, to its
 * fourteen named child views: yes and no buttons, two avatar images, check and arrow icons,
 * several text views and the containers around them. inflate inflates the layout and passes its
 * top view to bind. bind searches for each child by id in declaration order and either returns a
 * fully filled binding or throws NullPointerException naming the first absent id. Callers then
 * read the public fields directly; none is ever null.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.cocosclass.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLayoutSubstituteDialogBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomTemplate;

  @NonNull
  public final BaseButtonView buttonNo;

  @NonNull
  public final BaseButtonView buttonYes;

  @NonNull
  public final ImageView cbAutoSubstitue;

  @NonNull
  public final WebImageView ivNewTeaAvatar;

  @NonNull
  public final WebImageView ivOriginTeaAvatar;

  @NonNull
  public final ImageView ivSubstituteArrow;

  @NonNull
  public final ImageView ivSubstituteCheck;

  @NonNull
  public final LinearLayout layoutAutoSubstitute;

  @NonNull
  public final BaseTextView message;

  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final BaseTextView tvTime;

  @NonNull
  public final BaseTextView tvTipsAutoSubstitule;

  @NonNull
  public final BaseTextView tvTipsBottom;

  /**
   * Private so that bind, which checks every view first, is the only way to create a binding.
   */
  private FragmentLayoutSubstituteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomTemplate, @NonNull BaseButtonView buttonNo,
      @NonNull BaseButtonView buttonYes, @NonNull ImageView cbAutoSubstitue,
      @NonNull WebImageView ivNewTeaAvatar, @NonNull WebImageView ivOriginTeaAvatar,
      @NonNull ImageView ivSubstituteArrow, @NonNull ImageView ivSubstituteCheck,
      @NonNull LinearLayout layoutAutoSubstitute, @NonNull BaseTextView message,
      @NonNull RelativeLayout titleTemplate, @NonNull BaseTextView tvTime,
      @NonNull BaseTextView tvTipsAutoSubstitule, @NonNull BaseTextView tvTipsBottom) {
    this.rootView = rootView;
    this.bottomTemplate = bottomTemplate;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.cbAutoSubstitue = cbAutoSubstitue;
    this.ivNewTeaAvatar = ivNewTeaAvatar;
    this.ivOriginTeaAvatar = ivOriginTeaAvatar;
    this.ivSubstituteArrow = ivSubstituteArrow;
    this.ivSubstituteCheck = ivSubstituteCheck;
    this.layoutAutoSubstitute = layoutAutoSubstitute;
    this.message = message;
    this.titleTemplate = titleTemplate;
    this.tvTime = tvTime;
    this.tvTipsAutoSubstitule = tvTipsAutoSubstitule;
    this.tvTipsBottom = tvTipsBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without parent LayoutParams; the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentLayoutSubstituteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutSubstituteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the add is done below with
    // addView.
    View root = inflater.inflate(R.layout.fragment_layout_substitute_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutSubstituteDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block, skipping the constructor and reaching the
    // throw.
    missingId: {
      // id is updated before every lookup, so after a break it names the failing view; for
      // example, if only tv_time is absent, the eleven earlier lookups succeed and the message
      // ends with the name of R.id.tv_time.
      id = R.id.bottom_template;
      LinearLayout bottomTemplate = ViewBindings.findChildViewById(rootView, id);
      if (bottomTemplate == null) {
        break missingId;
      }

      id = R.id.button_no;
      BaseButtonView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      BaseButtonView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.cb_auto_substitue;
      ImageView cbAutoSubstitue = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoSubstitue == null) {
        break missingId;
      }

      id = R.id.iv_new_tea_avatar;
      WebImageView ivNewTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTeaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_origin_tea_avatar;
      WebImageView ivOriginTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginTeaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_substitute_arrow;
      ImageView ivSubstituteArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubstituteArrow == null) {
        break missingId;
      }

      id = R.id.iv_substitute_check;
      ImageView ivSubstituteCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSubstituteCheck == null) {
        break missingId;
      }

      id = R.id.layout_auto_substitute;
      LinearLayout layoutAutoSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoSubstitute == null) {
        break missingId;
      }

      // The order here follows the fields, not the on-screen layout, so it decides only which
      // missing id is reported first.
      id = R.id.message;
      BaseTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title_template;
      RelativeLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_auto_substitule;
      BaseTextView tvTipsAutoSubstitule = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAutoSubstitule == null) {
        break missingId;
      }

      id = R.id.tv_tips_bottom;
      BaseTextView tvTipsBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsBottom == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // fourteen lookups have passed.
      return new FragmentLayoutSubstituteDialogBinding((LinearLayout) rootView, bottomTemplate,
          buttonNo, buttonYes, cbAutoSubstitue, ivNewTeaAvatar, ivOriginTeaAvatar, ivSubstituteArrow,
          ivSubstituteCheck, layoutAutoSubstitute, message, titleTemplate, tvTime,
          tvTipsAutoSubstitule, tvTipsBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
