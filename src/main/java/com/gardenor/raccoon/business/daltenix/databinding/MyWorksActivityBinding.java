/*
 * Binds the screen layout my_activity_my_works. It exposes a back icon, a title icon, title and
 * subtitle texts, a works count label, a pull-to-refresh container, a RecyclerView and a nested
 * binding for an included report/share section. inflate builds the view tree and hands it to bind.
 * bind checks the children in a fixed order and returns a fully populated binding, or throws
 * naming the first ID it could not find. Unlike several other bindings in this package, no public
 * field aliases the root; each one is a child that was looked up.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.raccoon.business.daltenix.R;

import com.gardenor.raccoon.common.databinding.ReportVerticalBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyWorksActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included layout; views inside the include are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final ReportVerticalBinding reportShare;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView workTitleIcon;

  @NonNull
  public final BaseTextView workSubTitle;

  @NonNull
  public final BaseTextView workTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView worksNumText;

  private MyWorksActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportVerticalBinding reportShare, @NonNull ImageView backIcon,
      @NonNull ImageView workTitleIcon, @NonNull BaseTextView workSubTitle,
      @NonNull BaseTextView workTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView worksNumText) {
    this.rootView = rootView;
    this.reportShare = reportShare;
    this.backIcon = backIcon;
    this.workTitleIcon = workTitleIcon;
    this.workSubTitle = workSubTitle;
    this.workTitle = workTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.worksNumText = worksNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWorksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller must attach getRoot
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWorksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWorksActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      // The include's own ID is looked up first, and its root is bound before any other child is
      // checked.
      id = R.id.layout_report_share;
      View layout_report_share = ViewBindings.findChildViewById(rootView, id);
      if (layout_report_share == null) {
        break missingId;
      }
      // Runs right after the null check, so a missing include is reported here as
      // layout_report_share; any exception thrown by the nested bind propagates from this call
      // unchanged.
      ReportVerticalBinding reportShare = ReportVerticalBinding.bind(layout_report_share);

      id = R.id.mIvBack;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mIvWorkTitle;
      ImageView workTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (workTitleIcon == null) {
        break missingId;
      }

      id = R.id.mTvWorkSubTitle;
      BaseTextView workSubTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (workSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvWorkTitle;
      BaseTextView workTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast requires the layout to declare SmartRefreshLayout, or a subclass of it, at this
      // ID; any other type throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_works_num;
      TextView worksNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (worksNumText == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new MyWorksActivityBinding((ConstraintLayout) rootView, reportShare, backIcon,
          workTitleIcon, workSubTitle, workTitle, recyclerView, refreshLayout, worksNumText);
    }
    // id holds the last value assigned before the break, which is the first missing view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
