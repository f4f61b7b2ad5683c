/*
 * Gives typed, non-null handles to the views of the activity_evaluate_success_new layout, so
 * callers never look them up by id themselves. Both inflate methods inflate the layout and end in
 * bind; callers that already hold an inflated root can call bind directly. bind resolves every
 * child id in a fixed order and builds the instance only when all twenty-one are found; otherwise
 * it throws, naming the first id that was missing. The instance has no other state: every field is
 * final and set once by the private constructor.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of lookups.
 */
public final class ActivityEvaluateSuccessNewBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts the view it receives to LinearLayout, so the
   * layout's top element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null because bind constructs nothing until every lookup has
   * succeeded. Each field is final, so it keeps pointing at the same view for the binding's whole
   * life.
   */
  @NonNull
  public final ImageView ivLike;

  /**
   * The field is declared as WebImageView, so the element with id iv_tea_avatar must be that type
   * or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WebImageView ivTeaAvatar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final RelativeLayout llTeaName;

  @NonNull
  public final LinearLayout llTeadetaillDes;

  /**
   * The four relShare* containers and the four share* images below are found by separate ids. The
   * layout must define all eight for bind to succeed.
   */
  @NonNull
  public final RelativeLayout relShareQq;

  @NonNull
  public final RelativeLayout relShareWechatFriend;

  @NonNull
  public final RelativeLayout relShareWechatGroup;

  @NonNull
  public final RelativeLayout relShareWeibo;

  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final ImageView shareWechatFriend;

  @NonNull
  public final ImageView shareWechatGroup;

  @NonNull
  public final ImageView shareWeibo;

  /**
   * This is found under the id name topbar, which the teacher recommendation list binding also
   * uses. Each lookup searches only its own root, so the two never clash.
   */
  @NonNull
  public final BaseTalkTopBar topbar;

  @NonNull
  public final BaseTextView tvDesc;

  @NonNull
  public final BaseTextView tvEvashareTeaName;

  @NonNull
  public final BaseTextView tvLike;

  @NonNull
  public final BaseTextView tvSecondTitle;

  @NonNull
  public final BaseTextView tvTeaTip;

  @NonNull
  public final BaseTextView tvTeaTitle;

  /**
   * Stores the root and the already-resolved children without checking them. It relies on bind
   * having rejected any null before calling it.
   */
  private ActivityEvaluateSuccessNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLike, @NonNull WebImageView ivTeaAvatar, @NonNull ImageView ivTop,
      @NonNull LinearLayout llCollect, @NonNull RelativeLayout llTeaName,
      @NonNull LinearLayout llTeadetaillDes, @NonNull RelativeLayout relShareQq,
      @NonNull RelativeLayout relShareWechatFriend, @NonNull RelativeLayout relShareWechatGroup,
      @NonNull RelativeLayout relShareWeibo, @NonNull ImageView shareQq,
      @NonNull ImageView shareWechatFriend, @NonNull ImageView shareWechatGroup,
      @NonNull ImageView shareWeibo, @NonNull BaseTalkTopBar topbar,
      @NonNull BaseTextView tvDesc, @NonNull BaseTextView tvEvashareTeaName,
      @NonNull BaseTextView tvLike, @NonNull BaseTextView tvSecondTitle,
      @NonNull BaseTextView tvTeaTip, @NonNull BaseTextView tvTeaTitle) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivTeaAvatar = ivTeaAvatar;
    this.ivTop = ivTop;
    this.llCollect = llCollect;
    this.llTeaName = llTeaName;
    this.llTeadetaillDes = llTeadetaillDes;
    this.relShareQq = relShareQq;
    this.relShareWechatFriend = relShareWechatFriend;
    this.relShareWechatGroup = relShareWechatGroup;
    this.relShareWeibo = relShareWeibo;
    this.shareQq = shareQq;
    this.shareWechatFriend = shareWechatFriend;
    this.shareWechatGroup = shareWechatGroup;
    this.shareWeibo = shareWeibo;
    this.topbar = topbar;
    this.tvDesc = tvDesc;
    this.tvEvashareTeaName = tvEvashareTeaName;
    this.tvLike = tvLike;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTeaTip = tvTeaTip;
    this.tvTeaTitle = tvTeaTitle;
  }

  /**
   * Returns the exact LinearLayout that was passed to bind, typed concretely so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root comes back detached. Because the parent is null,
   * LayoutInflater builds no layout params from the root element's layout_ attributes, so the
   * caller's container supplies them when it adds the view.
   */
  @NonNull
  public static ActivityEvaluateSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to LayoutInflater only so the root gets layout params that suit
   * that parent. Whether the root is actually attached is decided by attachToParent. Passing
   * attachToParent as true with a null parent fails when parent.addView is called.
   */
  @NonNull
  public static ActivityEvaluateSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_evaluate_success_new, parent, false);
    if (attachToParent) {
      // The root is added after inflation, at the end of the parent's children, using the layout
      // params built above.
      parent.addView(root);
    }
    // Children are checked only now. If one is missing, the exception is thrown after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, including a root inflated elsewhere, as long
   * as the view itself is a LinearLayout.
   */
  @NonNull
  public static ActivityEvaluateSuccessNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed, and
    // later ids are never searched. Example: if tv_like is absent, the lookups from iv_like
    // through tv_evashare_teaName succeed, id stays R.id.tv_like, and tv_second_title and
    // tv_tea_title are skipped.
    missingId: {
      id = R.id.iv_like;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the variable's declared type at this assignment.
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_tea_avatar;
      WebImageView ivTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_tea_name;
      RelativeLayout llTeaName = ViewBindings.findChildViewById(rootView, id);
      if (llTeaName == null) {
        break missingId;
      }

      id = R.id.ll_teadetaill_des;
      LinearLayout llTeadetaillDes = ViewBindings.findChildViewById(rootView, id);
      if (llTeadetaillDes == null) {
        break missingId;
      }

      id = R.id.rel_share_qq;
      RelativeLayout relShareQq = ViewBindings.findChildViewById(rootView, id);
      if (relShareQq == null) {
        break missingId;
      }

      id = R.id.rel_share_wechat_friend;
      RelativeLayout relShareWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (relShareWechatFriend == null) {
        break missingId;
      }

      id = R.id.rel_share_wechat_group;
      RelativeLayout relShareWechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (relShareWechatGroup == null) {
        break missingId;
      }

      id = R.id.rel_share_weibo;
      RelativeLayout relShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (relShareWeibo == null) {
        break missingId;
      }

      id = R.id.share_qq;
      ImageView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wechat_friend;
      ImageView shareWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatFriend == null) {
        break missingId;
      }

      id = R.id.share_wechat_group;
      ImageView shareWechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatGroup == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      ImageView shareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      id = R.id.topbar;
      BaseTalkTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BaseTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_evashare_teaName;
      BaseTextView tvEvashareTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvashareTeaName == null) {
        break missingId;
      }

      id = R.id.tv_like;
      BaseTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      BaseTextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_tea_tip;
      BaseTextView tvTeaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaTip == null) {
        break missingId;
      }

      id = R.id.tv_tea_title;
      BaseTextView tvTeaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast throws a
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityEvaluateSuccessNewBinding((LinearLayout) rootView, ivLike, ivTeaAvatar,
          ivTop, llCollect, llTeaName, llTeadetaillDes, relShareQq, relShareWechatFriend,
          relShareWechatGroup, relShareWeibo, shareQq, shareWechatFriend, shareWechatGroup,
          shareWeibo, topbar, tvDesc, tvEvashareTeaName, tvLike, tvSecondTitle, tvTeaTip,
          tvTeaTitle);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in
    // :id/tv_like. The message therefore names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces a missing view at bind time instead of as a null field that would
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
