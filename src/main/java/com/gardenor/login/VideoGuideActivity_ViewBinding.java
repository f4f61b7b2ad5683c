/*
 * Binds six view fields of VideoGuideActivity and installs click handling on btn_config and
 * btn_experience, both of which route to the activity's onClick. btn_config is both a field and a
 * click target, while btn_experience is bound for its click alone. Each click is debounced and
 * bracketed by instrumentation calls. unbind nulls the fields and removes both listeners, using
 * the two views kept for that purpose.
 */
package com.gardenor.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.view.FixedTextureVideoView;

public class VideoGuideActivity_ViewBinding implements Unbinder {
  private VideoGuideActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View btnConfigView;

  private View btnExperienceView;

  @UiThread
  public VideoGuideActivity_ViewBinding(VideoGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoGuideActivity_ViewBinding(final VideoGuideActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain view so the same object serves as the field (after the cast) and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'mBtnConfig' and method 'onClick'");
    target.mBtnConfig = Utils.castView(view, R.id.btn_config, "field 'mBtnConfig'", Button.class);
    btnConfigView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.mTvLanguage, "field 'mTvLanguage'", TextView.class);
    target.mRlLanguage = Utils.findRequiredViewAsType(source, R.id.mRlLanguage, "field 'mRlLanguage'", LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", FixedTextureVideoView.class);
    target.mIvView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'mIvView'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // Not assigned to any field; this view only forwards clicks to the activity.
    view = Utils.findRequiredView(source, R.id.btn_experience, "method 'onClick'");
    btnExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGuideActivity target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfig = null;
    target.mTvLanguage = null;
    target.mRlLanguage = null;
    target.mVideoView = null;
    target.mIvView = null;
    target.mIvBg = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
    btnExperienceView.setOnClickListener(null);
    btnExperienceView = null;
  }
}
