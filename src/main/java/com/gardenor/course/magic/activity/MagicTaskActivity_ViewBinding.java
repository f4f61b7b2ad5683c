/*
 * Binds the views of MagicTaskActivity's layout into its fields and releases them again. The
 * two-argument constructor looks up each required view by id under the given root and casts it to
 * the field's type. The one-argument form uses the window's decor view as that root. unbind nulls
 * the same fields and may be called only once per binding.
 */
package com.gardenor.course.magic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class MagicTaskActivity_ViewBinding implements Unbinder {
  private MagicTaskActivity activity;

  @UiThread
  public MagicTaskActivity_ViewBinding(MagicTaskActivity target) {
    // The decor view is the window root, so the lookup covers the whole activity layout; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagicTaskActivity_ViewBinding(MagicTaskActivity target, View source) {
    // The target is kept so that unbind clears the same activity, and its null state marks the
    // binding as already released.
    this.activity = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type, so each view listed here must exist in the layout.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llMagicTop = Utils.findRequiredViewAsType(source, R.id.ll_magic_top, "field 'llMagicTop'", LinearLayout.class);
    target.tvMagicTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_magic_task_title, "field 'tvMagicTaskTitle'", TextView.class);
    target.tvMagicTime = Utils.findRequiredViewAsType(source, R.id.tv_magic_time, "field 'tvMagicTime'", TextView.class);
    target.ivAns = Utils.findRequiredViewAsType(source, R.id.iv_ans, "field 'ivAns'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llTasks = Utils.findRequiredViewAsType(source, R.id.ll_tasks, "field 'llTasks'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvBoxDec = Utils.findRequiredViewAsType(source, R.id.tv_box_dec, "field 'tvBoxDec'", TextView.class);
    target.ivBoxUnder = Utils.findRequiredViewAsType(source, R.id.iv_box_under, "field 'ivBoxUnder'", ImageView.class);
    target.rlBottomBox = Utils.findRequiredViewAsType(source, R.id.rl_bottom_box, "field 'rlBottomBox'", RelativeLayout.class);
    target.ivBottomBoxLight = Utils.findRequiredViewAsType(source, R.id.iv_bottom_box_light, "field 'ivBottomBoxLight'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagicTaskActivity target = this.activity;
    // A second unbind therefore throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is caught by the check above.
    this.activity = null;

    // Nulling each view field drops the activity's hold on the old view hierarchy.
    target.ivLeft = null;
    target.ivRight = null;
    target.llMagicTop = null;
    target.tvMagicTaskTitle = null;
    target.tvMagicTime = null;
    target.ivAns = null;
    target.llContent = null;
    target.llTasks = null;
    target.scrollview = null;
    target.tvBoxDec = null;
    target.ivBoxUnder = null;
    target.rlBottomBox = null;
    target.ivBottomBoxLight = null;
    target.rlBottom = null;
  }
}
