/*
 * Binds the v_guide_card layout directly into a parent supplied by the caller, so the binding's
 * root is that parent rather than a view of its own. inflate has no unattached form: it inflates
 * the layout into parent and then binds parent. bind looks up six children under that root in
 * order and throws on the first one missing.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.guide.OrderProgressView;

public final class VGuideCardBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received; after inflate it is the parent
   * ViewGroup.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView monkeyIcon;

  @NonNull
  public final OrderProgressView progressView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BaseTextView skipText;

  @NonNull
  public final BaseTextView subtitleText;

  @NonNull
  public final BaseTextView titleText;

  private VGuideCardBinding(@NonNull View rootView, @NonNull ImageView ivMonkey,
      @NonNull OrderProgressView orderProgressView, @NonNull RelativeLayout rlContent,
      @NonNull BaseTextView tvSkip, @NonNull BaseTextView tvSubTitle,
      @NonNull BaseTextView tvTitle) {
    this.root = rootView;
    this.monkeyIcon = ivMonkey;
    this.progressView = orderProgressView;
    this.contentLayout = rlContent;
    this.skipText = tvSkip;
    this.subtitleText = tvSubTitle;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static VGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent rather than later, inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView call follows.
    inflater.inflate(R.layout.v_guide_card, parent);
    // Binding parent means the lookups search all of parent's children, including any it held
    // before this call, and findViewById returns the first match it meets.
    return bind(parent);
  }

  @NonNull
  public static VGuideCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_monkey;
      ImageView ivMonkey = ViewBindings.findChildViewById(rootView, id);
      if (ivMonkey == null) {
        break missingId;
      }

      id = R.id.order_progress_view;
      OrderProgressView orderProgressView = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      BaseTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      BaseTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind accepts any View that contains the six ids.
      return new VGuideCardBinding(rootView, ivMonkey, orderProgressView, rlContent, tvSkip,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
