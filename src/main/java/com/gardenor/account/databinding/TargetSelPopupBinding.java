/*
 * Binds the target_sel_popup layout: a RelativeLayout root whose children include a horizontal
 * scroll view, a cancel ImageView, header and content panels, four BaseTextViews and a
 * TargetViewWheel. inflate builds the views and passes the root to bind, which fetches nine
 * children by id in a fixed order. bind throws on the first missing child and otherwise returns a
 * binding with all fields set. The frame field is not a child but the root again.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.MyHorizontalScrollView;
import com.gardenor.basiclib.widget.TargetViewWheel;

public final class TargetSelPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MyHorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final RelativeLayout headerPanel;

  /**
   * Holds the same object as root; bind assigns the cast rootView instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final BaseTextView levelText;

  @NonNull
  public final BaseTextView okText;

  @NonNull
  public final BaseTextView targetText;

  @NonNull
  public final BaseTextView targetTitleText;

  @NonNull
  public final TargetViewWheel targetWheel;

  private TargetSelPopupBinding(@NonNull RelativeLayout root,
      @NonNull MyHorizontalScrollView horizontalScroll, @NonNull ImageView cancelIcon,
      @NonNull RelativeLayout contentPanel, @NonNull RelativeLayout headerPanel,
      @NonNull RelativeLayout frame, @NonNull BaseTextView levelText,
      @NonNull BaseTextView okText, @NonNull BaseTextView targetText,
      @NonNull BaseTextView targetTitleText, @NonNull TargetViewWheel targetWheel) {
    this.root = root;
    this.horizontalScroll = horizontalScroll;
    this.cancelIcon = cancelIcon;
    this.contentPanel = contentPanel;
    this.headerPanel = headerPanel;
    this.frame = frame;
    this.levelText = levelText;
    this.okText = okText;
    this.targetText = targetText;
    this.targetTitleText = targetTitleText;
    this.targetWheel = targetWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TargetSelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetSelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the new root, which bind needs. The explicit
    // addView does any attaching, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.target_sel_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the children are searched below it, not on rootView itself.
   */
  @NonNull
  public static TargetSelPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.hScroll;
      MyHorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      // Placed after the rl_header lookup and before tv_level. id is not updated here, so a
      // ClassCastException from a wrong root type is raised before the last five lookups run.
      RelativeLayout frame = (RelativeLayout) rootView;

      id = R.id.tv_level;
      BaseTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BaseTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_target;
      BaseTextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      BaseTextView targetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (targetTitleText == null) {
        break missingId;
      }

      id = R.id.wheel;
      TargetViewWheel targetWheel = ViewBindings.findChildViewById(rootView, id);
      if (targetWheel == null) {
        break missingId;
      }

      // All nine lookups have returned views by this point, so each constructor argument is
      // non-null.
      return new TargetSelPopupBinding((RelativeLayout) rootView, horizontalScroll, cancelIcon,
          contentPanel, headerPanel, frame, levelText, okText, targetText, targetTitleText,
          targetWheel);
    }
    // Example: if hScroll through tv_target are found but tv_target_title is missing, id holds
    // R.id.tv_target_title and wheel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
