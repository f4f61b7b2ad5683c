/*
 * Binds the tab layout and view pager of DownloadActivity by looking them up by id in a root view
 * and assigning them to its fields. The root is the window's decor view unless one is given.
 * unbind clears both fields and the stored target, and a second call throws.
 */
package com.gardenor.account.download.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.account.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    // The field name string is used in the error raised when the view is absent or of another
    // type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.download_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVpDownload = Utils.findRequiredViewAsType(source, R.id.vp_download, "field 'mVpDownload'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpDownload = null;
  }
}
