/*
 * Binds the fragment_bespoke_title_calendar layout, whose root is a BaseTalkTopBar, to typed
 * fields for a close button, a guide image and its container, a tab strip and a view pager. Both
 * inflate overloads pass the root to bind. bind looks up each child by ID and throws naming the
 * first ID that is absent. The root is stored twice: as the private rootView returned by getRoot
 * and as the public topBar field.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.bespoke.R;
import com.gardenor.basiclib.view.rtlviewpager.RtlViewPager;

public final class FragmentBespokeTitleCalendarBinding implements ViewBinding {
  @NonNull
  private final BaseTalkTopBar rootView;

  /**
   * Found under the btn_banban_wechat_bottom_close ID. The field name differs from the ID, so
   * searching the layout for this name will not find it.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final BaseTalkTopBar topBar;

  /**
   * Bound from iv_banban_wechat_bottom_guide, while guideLayout comes from
   * rl_banban_wechat_bottom_guide; both field names differ from their IDs.
   */
  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TabLayout llTab;

  @NonNull
  public final RelativeLayout guideLayout;

  @NonNull
  public final RtlViewPager viewPager;

  private FragmentBespokeTitleCalendarBinding(@NonNull BaseTalkTopBar rootView,
      @NonNull Button closeButton, @NonNull BaseTalkTopBar topBar, @NonNull ImageView guideImage,
      @NonNull TabLayout llTab, @NonNull RelativeLayout guideLayout,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topBar = topBar;
    this.guideImage = guideImage;
    this.llTab = llTab;
    this.guideLayout = guideLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BaseTalkTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBespokeTitleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBespokeTitleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the returned view stays the layout root that bind casts.
    // Attaching happens afterwards only if requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bespoke_title_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBespokeTitleCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_banban_wechat_bottom_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id still names the close button here. A root of
      // another type throws ClassCastException before the remaining lookups run.
      BaseTalkTopBar topBar = (BaseTalkTopBar) rootView;

      id = R.id.iv_banban_wechat_bottom_guide;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      TabLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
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

      // Reached only when all four lookups returned views. rootView and topBar receive the same
      // object.
      return new FragmentBespokeTitleCalendarBinding((BaseTalkTopBar) rootView, closeButton, topBar,
          guideImage, llTab, guideLayout, viewPager);
    }
    // id holds the ID whose lookup broke out, for example R.id.ll_tab when the tab layout is
    // missing, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
