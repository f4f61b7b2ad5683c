/*
 * Binds the activity_wonderful_detail layout, rooted in a ScrollView, to typed fields: several
 * course text views, container layouts, a divider and a long row of share text views. Both inflate
 * overloads inflate the layout and pass it to bind, which fetches each child once, in a fixed
 * order, and gives all twenty views to the private constructor. The fields are final and public,
 * so callers read views straight from the binding. If a child cannot be found, bind throws a
 * NullPointerException with that child's resource name, so a layout edit that drops an id fails as
 * soon as the layout is bound.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WonderfulDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final BaseTextView centerTxt;

  @NonNull
  public final LinearLayout lastVideoRoot;

  @NonNull
  public final LinearLayout llShareview;

  @NonNull
  public final RelativeLayout rlDivider;

  @NonNull
  public final BaseTextView tvCourseRewind;

  @NonNull
  public final BaseTextView tvCourseSubtitle;

  @NonNull
  public final BaseTextView tvCourseTitle;

  @NonNull
  public final BaseTextView tvOther;

  @NonNull
  public final BaseTextView tvShareFacebook;

  @NonNull
  public final BaseTextView tvShareInstagram;

  @NonNull
  public final BaseTextView tvShareLine;

  @NonNull
  public final BaseTextView tvSharePyq;

  @NonNull
  public final BaseTextView tvShareSave;

  @NonNull
  public final BaseTextView tvShareSnapchat;

  @NonNull
  public final BaseTextView tvShareTiktok;

  @NonNull
  public final BaseTextView tvShareTwitter;

  @NonNull
  public final BaseTextView tvShareWechat;

  @NonNull
  public final BaseTextView tvShareWhatsapp;

  @NonNull
  public final BaseTextView tvShareZalo;

  @NonNull
  public final BaseTextView tvTime;

  private WonderfulDetailBinding(@NonNull ScrollView root, @NonNull BaseTextView centerTxt,
      @NonNull LinearLayout lastVideoRoot, @NonNull LinearLayout llShareview,
      @NonNull RelativeLayout rlDivider, @NonNull BaseTextView tvCourseRewind,
      @NonNull BaseTextView tvCourseSubtitle, @NonNull BaseTextView tvCourseTitle,
      @NonNull BaseTextView tvOther, @NonNull BaseTextView tvShareFacebook,
      @NonNull BaseTextView tvShareInstagram, @NonNull BaseTextView tvShareLine,
      @NonNull BaseTextView tvSharePyq, @NonNull BaseTextView tvShareSave,
      @NonNull BaseTextView tvShareSnapchat, @NonNull BaseTextView tvShareTiktok,
      @NonNull BaseTextView tvShareTwitter, @NonNull BaseTextView tvShareWechat,
      @NonNull BaseTextView tvShareWhatsapp, @NonNull BaseTextView tvShareZalo,
      @NonNull BaseTextView tvTime) {
    this.root = root;
    this.centerTxt = centerTxt;
    this.lastVideoRoot = lastVideoRoot;
    this.llShareview = llShareview;
    this.rlDivider = rlDivider;
    this.tvCourseRewind = tvCourseRewind;
    this.tvCourseSubtitle = tvCourseSubtitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvOther = tvOther;
    this.tvShareFacebook = tvShareFacebook;
    this.tvShareInstagram = tvShareInstagram;
    this.tvShareLine = tvShareLine;
    this.tvSharePyq = tvSharePyq;
    this.tvShareSave = tvShareSave;
    this.tvShareSnapchat = tvShareSnapchat;
    this.tvShareTiktok = tvShareTiktok;
    this.tvShareTwitter = tvShareTwitter;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWhatsapp = tvShareWhatsapp;
    this.tvShareZalo = tvShareZalo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static WonderfulDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and left detached, so its root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WonderfulDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root for that parent.
    // Attaching is then done by addView only if attachToParent is set, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wonderful_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WonderfulDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is left by break as soon as one lookup returns null. The code after it
    // then turns the id last assigned into a readable name.
    missingId: {
      id = R.id.center_txt;
      BaseTextView centerTxt = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (centerTxt == null) {
        break missingId;
      }

      id = R.id.last_video_root;
      // findChildViewById returns a plain View; if a view with this id exists but is not a
      // LinearLayout, the cast throws ClassCastException, not the missing-view error.
      LinearLayout lastVideoRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastVideoRoot == null) {
        break missingId;
      }

      id = R.id.ll_shareview;
      LinearLayout llShareview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareview == null) {
        break missingId;
      }

      id = R.id.rl_divider;
      // The divider is held with its concrete RelativeLayout type, so the layout must keep that
      // class for this id.
      RelativeLayout rlDivider = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDivider == null) {
        break missingId;
      }

      id = R.id.tv_course_rewind;
      BaseTextView tvCourseRewind = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRewind == null) {
        break missingId;
      }

      id = R.id.tv_course_subtitle;
      BaseTextView tvCourseSubtitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      BaseTextView tvCourseTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_other;
      BaseTextView tvOther = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The share views are checked one by one in this order. When several are absent, only the
      // first in the sequence, starting with tv_share_facebook, appears in the exception.
      id = R.id.tv_share_facebook;
      BaseTextView tvShareFacebook = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareFacebook == null) {
        break missingId;
      }

      id = R.id.tv_share_instagram;
      BaseTextView tvShareInstagram = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareInstagram == null) {
        break missingId;
      }

      id = R.id.tv_share_line;
      BaseTextView tvShareLine = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareLine == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      BaseTextView tvSharePyq = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_save;
      BaseTextView tvShareSave = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tv_share_snapchat;
      BaseTextView tvShareSnapchat = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareSnapchat == null) {
        break missingId;
      }

      id = R.id.tv_share_tiktok;
      BaseTextView tvShareTiktok = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTiktok == null) {
        break missingId;
      }

      id = R.id.tv_share_twitter;
      BaseTextView tvShareTwitter = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTwitter == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      BaseTextView tvShareWechat = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      BaseTextView tvShareWhatsapp = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_share_zalo;
      BaseTextView tvShareZalo = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareZalo == null) {
        break missingId;
      }

      // tv_time is the last check; reaching the constructor means every one of the twenty children
      // was found.
      id = R.id.tv_time;
      BaseTextView tvTime = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout with another root class fails here after all
      // child lookups succeeded.
      return new WonderfulDetailBinding((ScrollView) rootView, centerTxt, lastVideoRoot, llShareview,
          rlDivider, tvCourseRewind, tvCourseSubtitle, tvCourseTitle, tvOther, tvShareFacebook,
          tvShareInstagram, tvShareLine, tvSharePyq, tvShareSave, tvShareSnapchat, tvShareTiktok,
          tvShareTwitter, tvShareWechat, tvShareWhatsapp, tvShareZalo, tvTime);
    }
    // getResourceName gives a package:type/entry string; a missing tv_share_zalo yields a message
    // ending in id/tv_share_zalo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
