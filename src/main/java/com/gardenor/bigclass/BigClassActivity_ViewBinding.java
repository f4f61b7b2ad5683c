/*
 * Looks up each view of BigClassActivity by id in the given root and stores it in the activity's
 * fields. It then wires the snack view's click to the activity's onClick through a debouncing
 * listener. unbind undoes both steps: it nulls every field it set and removes the click listener,
 * and it may run only once. Construction must follow the activity's setContentView, because every
 * lookup is required.
 */
package com.gardenor.bigclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.bigclass.view.BigClassBottomBarView;
import com.gardenor.bigclass.view.BigClassTitleBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of BigClassActivity to its @BindView fields and the snack view's click to its
 * onClick (ButterKnife's generated form; ButterKnife.bind finds this class by name).
 */
public class BigClassActivity_ViewBinding implements Unbinder {
  private BigClassActivity target;

  private View viewMsgSnack;

  @UiThread
  public BigClassActivity_ViewBinding(BigClassActivity target) {
    // Without a root given, the window's decor view is searched, since it holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigClassActivity_ViewBinding(final BigClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", BigClassTitleBarView.class);
    target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.video_tea_area, "field 'mVideoTeaArea'", YouthClassVideoView.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mViewContainer'", FrameLayout.class);
    target.mMaterialH5Area = Utils.findRequiredViewAsType(source, R.id.material_h5_area, "field 'mMaterialH5Area'", ViewGroup.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BigClassBottomBarView.class);
    view = Utils.findRequiredView(source, R.id.view_msg_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.view_msg_snack, "field 'mSnackView'", SnackView.class);
    // The view is kept so that unbind can remove the listener without looking the view up again.
    viewMsgSnack = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigClassActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitleBar = null;
    target.mVideoTeaArea = null;
    target.mVideoArea = null;
    target.mViewContainer = null;
    target.mMaterialH5Area = null;
    target.mBottomBar = null;
    target.mSnackView = null;

    viewMsgSnack.setOnClickListener(null);
    viewMsgSnack = null;
  }
}
