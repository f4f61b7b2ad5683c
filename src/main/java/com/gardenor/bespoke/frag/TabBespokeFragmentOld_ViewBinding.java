/*
 * Fills six view fields of the old booking fragment from its root view at construction, in the
 * order written. A lookup that throws therefore leaves the fields before it set and those after it
 * unset. unbind only marks the binding as used up: the fragment's fields keep their views, and a
 * second call throws.
 */
package com.gardenor.bespoke.frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.view.rtlviewpager.RtlViewPager;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.bespoke.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the six views of the booking pages (ButterKnife's generated form). Each lookup throws if
 * its id is missing from source or the view has another type.
 */
public final class TabBespokeFragmentOld_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; being null afterwards is what makes a repeated unbind
   * fail.
   */
  private TabBespokeFragmentOld target;

  @UiThread
  public TabBespokeFragmentOld_ViewBinding(TabBespokeFragmentOld target, View source) {
    this.target = target;

    // The fragment's fields are written directly rather than through setters, so they must be
    // visible from this package.
    target.mBaseTopBar = Utils.findRequiredViewAsType(source, R.id.base_top_bar, "field 'mBaseTopBar'", BaseTalkTopBar.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'mSlideTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'mViewPager'", RtlViewPager.class);
    target.mRLBanBanWeChat = Utils.findRequiredViewAsType(source, R.id.rl_banban_wechat_layout, "field 'mRLBanBanWeChat'", RelativeLayout.class);
    target.mIVBanBanWeChat = Utils.findRequiredViewAsType(source, R.id.iv_banban_wechat, "field 'mIVBanBanWeChat'", ImageView.class);
    target.mBtnBanBanWeChatClose = Utils.findRequiredViewAsType(source, R.id.btn_banban_wechat_close, "field 'mBtnBanBanWeChatClose'", Button.class);
  }

  @Override
  public void unbind() {
    TabBespokeFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
