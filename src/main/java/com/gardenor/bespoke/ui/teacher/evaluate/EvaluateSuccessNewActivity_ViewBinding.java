/*
 * Binds the activity's view fields. The constructor looks up each id in the given root view (by
 * default the window's decor view) and stores the view in the matching field; ButterKnife throws
 * if a view is missing or of the wrong type. unbind clears every one of those fields. The
 * constructor and unbind must list the same fields, or a field would keep holding its view after
 * unbind.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * Holds the activity only between binding and unbind. A null target marks the bindings as already
 * cleared.
 */
public class EvaluateSuccessNewActivity_ViewBinding implements Unbinder {
  private EvaluateSuccessNewActivity target;

  @UiThread
  public EvaluateSuccessNewActivity_ViewBinding(EvaluateSuccessNewActivity target) {
    // Using the decor view as the root means this constructor only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSuccessNewActivity_ViewBinding(EvaluateSuccessNewActivity target, View source) {
    this.target = target;

    // Every id listed here must exist in the inflated layout with the stated class. The quoted
    // field name is used only in the error message when the lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.ivTeaCollect = Utils.findRequiredViewAsType(source, R.id.iv_tea_collect, "field 'ivTeaCollect'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // topbar is bound here, and init then looks up the title view again inside it.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", BaseTalkTopBar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTeaTitle = Utils.findRequiredViewAsType(source, R.id.tv_tea_title, "field 'tvTeaTitle'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'ivTeaAvatar'", WebImageView.class);
    target.tvEvashareTeaName = Utils.findRequiredViewAsType(source, R.id.tv_evashare_teaName, "field 'tvEvashareTeaName'", TextView.class);
    target.tvTeaTip = Utils.findRequiredViewAsType(source, R.id.tv_tea_tip, "field 'tvTeaTip'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llTeaName = Utils.findRequiredViewAsType(source, R.id.ll_tea_name, "field 'llTeaName'", RelativeLayout.class);
    target.llTeadetaillDes = Utils.findRequiredViewAsType(source, R.id.ll_teadetaill_des, "field 'llTeadetaillDes'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.shareWechatGroup = Utils.findRequiredViewAsType(source, R.id.share_wechat_group, "field 'shareWechatGroup'", ImageView.class);
    target.relShareWechatGroup = Utils.findRequiredViewAsType(source, R.id.rel_share_wechat_group, "field 'relShareWechatGroup'", RelativeLayout.class);
    target.shareWechatFriend = Utils.findRequiredViewAsType(source, R.id.share_wechat_friend, "field 'shareWechatFriend'", ImageView.class);
    target.relShareWechatFriend = Utils.findRequiredViewAsType(source, R.id.rel_share_wechat_friend, "field 'relShareWechatFriend'", RelativeLayout.class);
    target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", ImageView.class);
    target.relShareQq = Utils.findRequiredViewAsType(source, R.id.rel_share_qq, "field 'relShareQq'", RelativeLayout.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'shareWeibo'", ImageView.class);
    target.relShareWeibo = Utils.findRequiredViewAsType(source, R.id.rel_share_weibo, "field 'relShareWeibo'", RelativeLayout.class);
    // ivLike and llCollect are the views that showCollectBtn and onPostExecute change to show the
    // collect state.
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateSuccessNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 29 fields the constructor set, in the same order, so the activity stops
    // holding its views once unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.flTitle = null;
    target.ivTeaCollect = null;
    target.tvCollectNum = null;
    target.imageShare = null;
    target.llRight = null;
    target.rlTitle = null;
    target.topbar = null;
    target.ivTop = null;
    target.tvTeaTitle = null;
    target.tvSecondTitle = null;
    target.ivTeaAvatar = null;
    target.tvEvashareTeaName = null;
    target.tvTeaTip = null;
    target.tvLike = null;
    target.llTeaName = null;
    target.llTeadetaillDes = null;
    target.tvDesc = null;
    target.shareWechatGroup = null;
    target.relShareWechatGroup = null;
    target.shareWechatFriend = null;
    target.relShareWechatFriend = null;
    target.shareQq = null;
    target.relShareQq = null;
    target.shareWeibo = null;
    target.relShareWeibo = null;
    target.ivLike = null;
    target.llCollect = null;
  }
}
