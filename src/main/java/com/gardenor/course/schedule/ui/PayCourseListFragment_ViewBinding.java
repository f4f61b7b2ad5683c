/*
 * Binds nine view fields of PayCourseListFragment from a root view the caller supplies. There is
 * no one-argument constructor here, so the source view must be passed in. Each lookup requires the
 * id to exist with the stated type, and unbind nulls every field and drops the target, so a second
 * unbind throws.
 */
package com.gardenor.course.schedule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.view.TitleLayout;

public class PayCourseListFragment_ViewBinding implements Unbinder {
  private PayCourseListFragment target;

  @UiThread
  public PayCourseListFragment_ViewBinding(PayCourseListFragment target, View source) {
    this.target = target;

    // Each lookup goes through findRequiredViewAsType, so a missing id or a view of the wrong type
    // fails during binding and not on first use.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.course_list_title, "field 'mTitleLayout'", TitleLayout.class);
    target.courseListBaseTopBar = Utils.findRequiredViewAsType(source, R.id.course_list_base_top_bar, "field 'courseListBaseTopBar'", BaseTalkTopBar.class);
    target.mCardRoot = Utils.findRequiredViewAsType(source, R.id.card_root, "field 'mCardRoot'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_course_list, "field 'mScrollView'", NestedScrollView.class);
    // The refresh layout shares the ptr_rv_layout id with the course list and history pages.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    // The next four fields bind an image view, a relative layout, a second image view and a close
    // button. Their ids are each distinct from the list ids above.
    target.mIvElfSystem = Utils.findRequiredViewAsType(source, R.id.iv_elf, "field 'mIvElfSystem'", ImageView.class);
    target.mRLStudyCenterDownload = Utils.findRequiredViewAsType(source, R.id.rl_study_center_download, "field 'mRLStudyCenterDownload'", RelativeLayout.class);
    target.mIVStudyCenterDownload = Utils.findRequiredViewAsType(source, R.id.iv_study_center_download, "field 'mIVStudyCenterDownload'", ImageView.class);
    target.mBtnStudyCenterDownloadClose = Utils.findRequiredViewAsType(source, R.id.btn_study_center_download_close, "field 'mBtnStudyCenterDownloadClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCourseListFragment target = this.target;
    // The target is cleared before the fields, so if a field reset throws, unbind cannot run again
    // on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a field added to one method must also
    // be added to the other.
    target.mTitleLayout = null;
    target.courseListBaseTopBar = null;
    target.mCardRoot = null;
    target.mScrollView = null;
    target.mPtrLayout = null;
    target.mIvElfSystem = null;
    target.mRLStudyCenterDownload = null;
    target.mIVStudyCenterDownload = null;
    target.mBtnStudyCenterDownloadClose = null;
  }
}
