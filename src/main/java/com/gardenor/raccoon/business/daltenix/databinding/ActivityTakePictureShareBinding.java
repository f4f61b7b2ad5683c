/*
 * Gives typed access to the views of the activity_take_picture_share layout. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind resolves each required child
 * by id and returns a binding holding all of them, or throws if one is missing. The root must be a
 * ConstraintLayout, since bind casts it. The included share section is exposed as its own
 * ChangeSkinShareBinding rather than as a plain View. Every field is set once in the private
 * constructor, and bind is the only way to build an instance.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;

public final class ActivityTakePictureShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnTakeAgain;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicBg;

  @NonNull
  public final ChangeSkinShareBinding layoutTakePicShare;

  @NonNull
  public final LinearLayout llTvContent;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSayCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewTopRight;

  private ActivityTakePictureShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnShare, @NonNull TextView btnTakeAgain, @NonNull ImageView ivPic,
      @NonNull ImageView ivPicBg, @NonNull ChangeSkinShareBinding layoutTakePicShare,
      @NonNull LinearLayout llTvContent, @NonNull TextView tvDays, @NonNull TextView tvName,
      @NonNull TextView tvSayCount, @NonNull TextView tvTip, @NonNull TextView tvWordNum,
      @NonNull View viewClose, @NonNull View viewTopRight) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnTakeAgain = btnTakeAgain;
    this.ivPic = ivPic;
    this.ivPicBg = ivPicBg;
    this.layoutTakePicShare = layoutTakePicShare;
    this.llTvContent = llTvContent;
    this.tvDays = tvDays;
    this.tvName = tvName;
    this.tvSayCount = tvSayCount;
    this.tvTip = tvTip;
    this.tvWordNum = tvWordNum;
    this.viewClose = viewClose;
    this.viewTopRight = viewTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePictureShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePictureShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. With true, inflate would return the parent rather than the inflated view, and bind
    // would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_take_picture_share, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePictureShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming exactly the
    // view that was missing. Because the lookups run in this order, if btn_share and tv_tip are
    // both absent, the error names btn_share.
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_take_again;
      TextView btnTakeAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAgain == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_bg;
      ImageView ivPicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg == null) {
        break missingId;
      }

      id = R.id.layout_take_pic_share;
      View layoutTakePicShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakePicShare == null) {
        break missingId;
      }
      // Reached only after layout_take_pic_share was found, so the nested bind never receives null
      // here.
      ChangeSkinShareBinding binding_layoutTakePicShare = ChangeSkinShareBinding.bind(layoutTakePicShare);

      id = R.id.ll_tv_content;
      LinearLayout llTvContent = ViewBindings.findChildViewById(rootView, id);
      if (llTvContent == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_say_count;
      TextView tvSayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSayCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      View viewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRight == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityTakePictureShareBinding((ConstraintLayout) rootView, btnShare,
          btnTakeAgain, ivPic, ivPicBg, binding_layoutTakePicShare, llTvContent, tvDays, tvName,
          tvSayCount, tvTip, tvWordNum, viewClose, viewTopRight);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned. For example, a missing tv_name gives a message
    // ending in id/tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
