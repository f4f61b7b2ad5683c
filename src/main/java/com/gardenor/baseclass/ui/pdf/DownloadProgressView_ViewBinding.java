/*
 * Fills the four bound fields of DownloadProgressView from a source view and clears them again in
 * unbind.
 */
package com.gardenor.baseclass.ui.pdf;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.baseclass.R;

public class DownloadProgressView_ViewBinding implements Unbinder {
  private DownloadProgressView target;

  @UiThread
  public DownloadProgressView_ViewBinding(DownloadProgressView target) {
    // The target itself serves as the view to search.
    this(target, target);
  }

  @UiThread
  public DownloadProgressView_ViewBinding(DownloadProgressView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for the typed ones, of the wrong class; the
    // string names the field in that error.
    target.mTvLoadingTxt = Utils.findRequiredViewAsType(source, R.id.tv_loading_txt, "field 'mTvLoadingTxt'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.sb_downacpdf_custom, "field 'mSeekbar'", ProgressBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.tv_downacpdf_Pop, "field 'mProgressText'", TextView.class);
    target.mProgressLayout = Utils.findRequiredView(source, R.id.ll_downacpdf_pop, "field 'mProgressLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadProgressView target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoadingTxt = null;
    target.mSeekbar = null;
    target.mProgressText = null;
    target.mProgressLayout = null;
  }
}
