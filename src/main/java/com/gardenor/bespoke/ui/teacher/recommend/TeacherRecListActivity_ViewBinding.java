/*
 * Connects TeacherRecListActivity to its layout. The constructor looks up the empty view, pager,
 * page indicator and tips text by id and stores them in the activity's fields, then wires the back
 * button to the activity's onClick. unbind reverses this by clearing the fields and the click
 * listener, and it may run only once.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.rd.PageIndicatorView;
import com.gardenor.bespoke.R;

public class TeacherRecListActivity_ViewBinding implements Unbinder {
  private TeacherRecListActivity target;

  private View backView;

  @UiThread
  public TeacherRecListActivity_ViewBinding(TeacherRecListActivity target) {
    // The single-argument form searches the whole window, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherRecListActivity_ViewBinding(final TeacherRecListActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyView = Utils.findRequiredView(source, R.id.im_empty_view, "field 'mEmptyView'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", ViewPager.class);
    target.mDotContainor = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'mDotContainor'", PageIndicatorView.class);
    target.mTvRecommendTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvRecommendTips'", TextView.class);
    // Required lookups fail with an exception naming the field or method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
    backView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRecListActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mPager = null;
    target.mDotContainor = null;
    target.mTvRecommendTips = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
