/*
 * Binds the views of fragment_bespoke_title, whose root is a BaseTalkTopBar that also serves as
 * the topBar field, so getRoot() and topBar return the same object. inflate builds the layout and
 * defers to bind. bind looks up a banner close button, a banner guide icon, a tab layout, a guide
 * RelativeLayout and a view pager by id, in that order, stopping at the first one missing. A
 * missing view ends in a NullPointerException naming that id, so an instance always has every
 * field set.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.rtlviewpager.RtlViewPager;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.bespoke.R;

public final class BespokeTitleBinding implements ViewBinding {
  @NonNull
  private final BaseTalkTopBar rootView;

  @NonNull
  public final BaseButtonView bannerCloseButton;

  @NonNull
  public final BaseTalkTopBar topBar;

  @NonNull
  public final ImageView bannerGuideIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout guideLayout;

  @NonNull
  public final RtlViewPager viewPager;

  private BespokeTitleBinding(@NonNull BaseTalkTopBar rootView,
      @NonNull BaseButtonView bannerCloseButton, @NonNull BaseTalkTopBar topBar,
      @NonNull ImageView bannerGuideIcon, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout guideLayout, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.bannerCloseButton = bannerCloseButton;
    this.topBar = topBar;
    this.bannerGuideIcon = bannerGuideIcon;
    this.tabLayout = tabLayout;
    this.guideLayout = guideLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BaseTalkTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BespokeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BespokeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the next step,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bespoke_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BespokeTitleBinding bind(@NonNull View rootView) {
    // Holds the id being checked; the error path reads it to report which lookup failed.
    int id;
    missingId: {
      id = R.id.btn_banban_wechat_bottom_close;
      BaseButtonView bannerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerCloseButton == null) {
        break missingId;
      }

      // The root view itself doubles as the top bar.
      BaseTalkTopBar topBar = (BaseTalkTopBar) rootView;

      // The topBar step does no lookup, so id goes straight from the close button's id to this
      // one.
      id = R.id.iv_banban_wechat_bottom_guide;
      ImageView bannerGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideIcon == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.rl_banban_wechat_bottom_guide;
      RelativeLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root was already cast to BaseTalkTopBar for topBar, so a root of another type fails
      // with ClassCastException there, right after the close-button lookup succeeds.
      return new BespokeTitleBinding((BaseTalkTopBar) rootView, bannerCloseButton, topBar,
          bannerGuideIcon, tabLayout, guideLayout, viewPager);
    }
    // Only a failed lookup lands here. For example, a layout without view_pager yields a message
    // ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
