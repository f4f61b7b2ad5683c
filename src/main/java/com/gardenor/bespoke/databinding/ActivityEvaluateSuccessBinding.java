/*
 * Holds typed references to the views of the activity_evaluate_success layout, whose root is a
 * ScrollView, so callers can reach them without looking them up again. Both inflate methods build
 * the view tree and hand its root to bind. bind looks up each of the 22 child views by id in a
 * fixed order and builds the instance through the private constructor only once every lookup has
 * succeeded. If a lookup comes back empty, bind stops at that view and throws with its resource
 * name, so an existing instance never holds a null field.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * A view binding class for the layout file {@code activity_evaluate_success.xml}.
 */
public final class ActivityEvaluateSuccessBinding implements ViewBinding {
  /**
   * Root view of this layout, a {@link ScrollView}.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set once by the constructor, and bind checks each one for
   * null before the constructor runs.
   */
  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final BaseTextView ivEvashareContent;

  @NonNull
  public final BaseTextView ivEvashareDes;

  @NonNull
  public final ImageView ivEvashareImg;

  @NonNull
  public final BaseTextView ivEvashareScore;

  @NonNull
  public final ImageView ivEvashareStar;

  @NonNull
  public final ImageView ivEvashareTeaimg;

  /**
   * The field's declared class must be the class of the view with this id in the layout, or a
   * superclass of it; otherwise the assignment in bind throws a ClassCastException instead of
   * taking the missing-view path.
   */
  @NonNull
  public final RelativeLayout llTeaName;

  @NonNull
  public final LinearLayout llTeadetaillDes;

  /**
   * Each container whose id begins with rel_share_ and each image view whose id begins with share_
   * is looked up on its own. Removing either one from the layout makes bind throw, even if its
   * counterpart is still there.
   */
  @NonNull
  public final RelativeLayout relShareClass;

  @NonNull
  public final RelativeLayout relShareQq;

  @NonNull
  public final RelativeLayout relShareWechatFriend;

  @NonNull
  public final RelativeLayout relShareWechatGroup;

  @NonNull
  public final RelativeLayout relShareWeibo;

  @NonNull
  public final ImageView shareClass;

  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final ImageView shareWechatFriend;

  @NonNull
  public final ImageView shareWechatGroup;

  @NonNull
  public final ImageView shareWeibo;

  @NonNull
  public final BaseTextView tvEvashareTeaName;

  @NonNull
  public final BaseTextView tvShareClass;

  /**
   * Private, so the only instances are those built by bind after all lookups have passed. It only
   * stores references and does no checks of its own.
   */
  private ActivityEvaluateSuccessBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageFavorite, @NonNull ImageView imageTop,
      @NonNull BaseTextView ivEvashareContent, @NonNull BaseTextView ivEvashareDes,
      @NonNull ImageView ivEvashareImg, @NonNull BaseTextView ivEvashareScore,
      @NonNull ImageView ivEvashareStar, @NonNull ImageView ivEvashareTeaimg,
      @NonNull RelativeLayout llTeaName, @NonNull LinearLayout llTeadetaillDes,
      @NonNull RelativeLayout relShareClass, @NonNull RelativeLayout relShareQq,
      @NonNull RelativeLayout relShareWechatFriend, @NonNull RelativeLayout relShareWechatGroup,
      @NonNull RelativeLayout relShareWeibo, @NonNull ImageView shareClass,
      @NonNull ImageView shareQq, @NonNull ImageView shareWechatFriend,
      @NonNull ImageView shareWechatGroup, @NonNull ImageView shareWeibo,
      @NonNull BaseTextView tvEvashareTeaName, @NonNull BaseTextView tvShareClass) {
    this.rootView = rootView;
    this.imageFavorite = imageFavorite;
    this.imageTop = imageTop;
    this.ivEvashareContent = ivEvashareContent;
    this.ivEvashareDes = ivEvashareDes;
    this.ivEvashareImg = ivEvashareImg;
    this.ivEvashareScore = ivEvashareScore;
    this.ivEvashareStar = ivEvashareStar;
    this.ivEvashareTeaimg = ivEvashareTeaimg;
    this.llTeaName = llTeaName;
    this.llTeadetaillDes = llTeadetaillDes;
    this.relShareClass = relShareClass;
    this.relShareQq = relShareQq;
    this.relShareWechatFriend = relShareWechatFriend;
    this.relShareWechatGroup = relShareWechatGroup;
    this.relShareWeibo = relShareWeibo;
    this.shareClass = shareClass;
    this.shareQq = shareQq;
    this.shareWechatFriend = shareWechatFriend;
    this.shareWechatGroup = shareWechatGroup;
    this.shareWeibo = shareWeibo;
    this.tvEvashareTeaName = tvEvashareTeaName;
    this.tvShareClass = tvShareClass;
  }

  /**
   * Returns the root that bind cast to ScrollView, so callers get the concrete class without
   * casting again.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
   * into layout params. The returned root is attached to nothing, and the caller must add it to a
   * window or container.
   */
  @NonNull
  public static ActivityEvaluateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Used this way, parent only builds the
    // root's layout params, and the inflater returns the layout root itself rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_evaluate_success, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // view is added before bind runs, so it is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the resource that was
    // being sought. Lookups run in field order, so if several views are missing, only the first is
    // reported; for example, image_favorite is reported ahead of image_top.
    missingId: {
      id = R.id.image_favorite;
      // findChildViewById searches the root's descendants but not the root itself, and it returns
      // null when the root is not a ViewGroup, in which case bind fails on this first id. A view
      // that is found but has an incompatible class fails the assignment with a ClassCastException
      // rather than a break.
      ImageView imageFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.iv_evashare_content;
      BaseTextView ivEvashareContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareContent == null) {
        break missingId;
      }

      id = R.id.iv_evashare_des;
      BaseTextView ivEvashareDes = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareDes == null) {
        break missingId;
      }

      id = R.id.iv_evashare_img;
      ImageView ivEvashareImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareImg == null) {
        break missingId;
      }

      id = R.id.iv_evashare_score;
      BaseTextView ivEvashareScore = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareScore == null) {
        break missingId;
      }

      id = R.id.iv_evashare_star;
      ImageView ivEvashareStar = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareStar == null) {
        break missingId;
      }

      id = R.id.iv_evashare_teaimg;
      ImageView ivEvashareTeaimg = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareTeaimg == null) {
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

      id = R.id.rel_share_class;
      RelativeLayout relShareClass = ViewBindings.findChildViewById(rootView, id);
      if (relShareClass == null) {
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

      id = R.id.share_class;
      ImageView shareClass = ViewBindings.findChildViewById(rootView, id);
      if (shareClass == null) {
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

      id = R.id.tv_evashare_teaName;
      BaseTextView tvEvashareTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvashareTeaName == null) {
        break missingId;
      }

      id = R.id.tv_share_class;
      BaseTextView tvShareClass = ViewBindings.findChildViewById(rootView, id);
      if (tvShareClass == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all 22 lookups have succeeded. A root of another class
      // that still contains every id therefore fails here with a ClassCastException, not with the
      // missing-view message.
      return new ActivityEvaluateSuccessBinding((ScrollView) rootView, imageFavorite, imageTop,
          ivEvashareContent, ivEvashareDes, ivEvashareImg, ivEvashareScore, ivEvashareStar,
          ivEvashareTeaimg, llTeaName, llTeadetaillDes, relShareClass, relShareQq,
          relShareWechatFriend, relShareWechatGroup, relShareWeibo, shareClass, shareQq,
          shareWechatFriend, shareWechatGroup, shareWeibo, tvEvashareTeaName, tvShareClass);
    }
    // Reached only through a break. getResourceName returns the name in package:type/entry form,
    // so a missing image_top yields a message ending in :id/image_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
