/*
 * Binds 26 views of the new evaluation form to fields of its activity. The one-argument
 * constructor searches the activity's window decor view, so it must run after the content view has
 * been set; the two-argument one searches any given root. Each lookup assigns straight into a
 * field, one after another, so a throw partway leaves the earlier fields set. unbind gives up only
 * this binder's reference to the activity and fails if called a second time.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.ArrowLine;
import com.gardenor.bespoke.view.ScrollListenerView;

/**
 * Binds the views of the new evaluation form. Each lookup throws if its id is missing from source or
 * the view has another type.
 */
public class EvaluateTeacherNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that to reject a repeat call.
   */
  private EvaluateTeacherNewActivity target;

  @UiThread
  public EvaluateTeacherNewActivity_ViewBinding(EvaluateTeacherNewActivity target) {
    // getDecorView creates the window's decor if it does not exist yet, but the form's views are
    // only found there once setContentView has put the layout into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateTeacherNewActivity_ViewBinding(EvaluateTeacherNewActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", BaseTalkTopBar.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rlHeader is taken as a ViewGroup, so any container type for rl_header is accepted, while
    // rlTitle above must be a RelativeLayout.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", ViewGroup.class);
    target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'ivTeaAvatar'", WebImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_container, "field 'llTagContainer'", LinearLayout.class);
    target.tvTagTip = Utils.findRequiredViewAsType(source, R.id.tv_tag_tip, "field 'tvTagTip'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    // aniNo here and aniYes below are both taken as LottieAnimationView, so the layout must use
    // that class for ani_no and ani_yes.
    target.aniNo = Utils.findRequiredViewAsType(source, R.id.ani_no, "field 'aniNo'", LottieAnimationView.class);
    target.arrowLine = Utils.findRequiredViewAsType(source, R.id.arrow_line, "field 'arrowLine'", ArrowLine.class);
    target.aniYes = Utils.findRequiredViewAsType(source, R.id.ani_yes, "field 'aniYes'", LottieAnimationView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    // The field named btSubmit is bound to btn_go_pay, so the submit button in the layout carries
    // that id.
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btSubmit'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTeaCollect = Utils.findRequiredViewAsType(source, R.id.iv_tea_collect, "field 'ivTeaCollect'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollListenerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvFeedbak = Utils.findRequiredViewAsType(source, R.id.tv_feedbak, "field 'tvFeedbak'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    // llAniYes is the last lookup, so it is set only if all 25 lookups before it succeed.
    target.llAniYes = Utils.findRequiredViewAsType(source, R.id.ll_ani_yes, "field 'llAniYes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateTeacherNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
