/*
 * Connects YouthClassRightView's annotated fields to views found by id in a source view, and
 * routes four of those views to the view's click method. The constructor looks up each id with
 * ButterKnife's required-view helpers, which throw with the quoted field description when an id is
 * missing or the view has another type. The four clickable views are kept in fields so that unbind
 * can remove their listeners. unbind also nulls every bound field and can run only once.
 */
package com.gardenor.youthclass.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.youthclass.R;

public class YouthClassRightView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run.
   */
  private YouthClassRightView target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View stuRootClickView;
  private View closeStuClickView;
  private View helpClickView;
  private View informationClickView;

  @UiThread
  public YouthClassRightView_ViewBinding(YouthClassRightView target) {
    // Uses the target as its own source view, so the ids must exist inside the view itself.
    this(target, target);
  }

  @UiThread
  public YouthClassRightView_ViewBinding(final YouthClassRightView target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup before it is cast to the field's type.
    View view;
    target.mTeaVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_tea_container, "field 'mTeaVideoContainer'", ViewGroup.class);
    target.mTeaViewRoot = Utils.findRequiredViewAsType(source, R.id.rl_tea_video_view, "field 'mTeaViewRoot'", ViewGroup.class);
    target.mBlitzSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.blitz_surface_container, "field 'mBlitzSurfaceContainer'", ViewGroup.class);
    target.mTvTeaVideoStatus = Utils.findRequiredViewAsType(source, R.id.tv_tea_video_status, "field 'mTvTeaVideoStatus'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mImTeaVoice = Utils.findRequiredViewAsType(source, R.id.im_tea_voice, "field 'mImTeaVoice'", ImageView.class);
    target.mStuVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_stu_container, "field 'mStuVideoContainer'", ViewGroup.class);
    // Looked up untyped first, so the same view can be stored in its field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_stu_video_view, "field 'mStuViewRoot' and method 'click'");
    target.mStuViewRoot = Utils.castView(view, R.id.rl_stu_video_view, "field 'mStuViewRoot'", ViewGroup.class);
    stuRootClickView = view;
    // The debouncing listener drops rapid repeat clicks. Each accepted click is bracketed by
    // instrumentation calls and forwarded to target.click, which tells the views apart by
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.click(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mBlitzStuRoot = Utils.findRequiredViewAsType(source, R.id.blitz_stuvideo_container, "field 'mBlitzStuRoot'", ViewGroup.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'mTvStuName'", TextView.class);
    target.mImStuVoice = Utils.findRequiredViewAsType(source, R.id.im_stu_voice, "field 'mImStuVoice'", ImageView.class);
    // Same pattern as the student root: the close button is stored, kept for unbind and forwarded
    // to click.
    view = Utils.findRequiredView(source, R.id.im_close_stu, "field 'mImCloseStu' and method 'click'");
    target.mImCloseStu = Utils.castView(view, R.id.im_close_stu, "field 'mImCloseStu'", ImageView.class);
    closeStuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.click(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mLayoutToolsPdf = Utils.findRequiredView(source, R.id.ll_tools, "field 'mLayoutToolsPdf'");
    target.mPencilView = Utils.findRequiredViewAsType(source, R.id.rl_pencil, "field 'mPencilView'", YouthClassToolsView.class);
    target.mEraserView = Utils.findRequiredViewAsType(source, R.id.rl_eraser, "field 'mEraserView'", YouthClassToolsView.class);
    target.mFullscreenToolsRoot = Utils.findRequiredViewAsType(source, R.id.ll_fullscreen_tools, "field 'mFullscreenToolsRoot'", ViewGroup.class);
    target.mLayoutToolsH5 = Utils.findRequiredView(source, R.id.ll_tools_h5, "field 'mLayoutToolsH5'");
    // Same pattern for the help text.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'click'");
    target.mTvHelp = Utils.castView(view, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.click(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same pattern for the information text.
    view = Utils.findRequiredView(source, R.id.tv_information, "field 'mTvInformation' and method 'click'");
    target.mTvInformation = Utils.castView(view, R.id.tv_information, "field 'mTvInformation'", TextView.class);
    informationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.click(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Plain bindings with no listener.
    target.mTvStuVideoUp = Utils.findRequiredViewAsType(source, R.id.tv_stu_wall_on, "field 'mTvStuVideoUp'", TextView.class);
    target.mTvTeaVideoUp = Utils.findRequiredViewAsType(source, R.id.tv_tea_wall_on, "field 'mTvTeaVideoUp'", TextView.class);
    target.mLayoutLargeVideo = Utils.findRequiredView(source, R.id.layer_large_video, "field 'mLayoutLargeVideo'");
    target.mIBtRotate = Utils.findRequiredViewAsType(source, R.id.mIBtRotate, "field 'mIBtRotate'", ImageButton.class);
    target.mRlRoot = Utils.findRequiredView(source, R.id.cl_right_area, "field 'mRlRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthClassRightView target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in YouthClassRightView throws NullPointerException.
    target.mTeaVideoContainer = null;
    target.mTeaViewRoot = null;
    target.mBlitzSurfaceContainer = null;
    target.mTvTeaVideoStatus = null;
    target.mTvTeaName = null;
    target.mImTeaVoice = null;
    target.mStuVideoContainer = null;
    target.mStuViewRoot = null;
    target.mBlitzStuRoot = null;
    target.mTvStuName = null;
    target.mImStuVoice = null;
    target.mImCloseStu = null;
    target.mLayoutToolsPdf = null;
    target.mPencilView = null;
    target.mEraserView = null;
    target.mFullscreenToolsRoot = null;
    target.mLayoutToolsH5 = null;
    target.mTvHelp = null;
    target.mTvInformation = null;
    target.mTvStuVideoUp = null;
    target.mTvTeaVideoUp = null;
    target.mLayoutLargeVideo = null;
    target.mIBtRotate = null;
    target.mRlRoot = null;

    // Listeners are removed from the kept views so that they stop calling target.click.
    stuRootClickView.setOnClickListener(null);
    stuRootClickView = null;
    closeStuClickView.setOnClickListener(null);
    closeStuClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    informationClickView.setOnClickListener(null);
    informationClickView = null;
  }
}
