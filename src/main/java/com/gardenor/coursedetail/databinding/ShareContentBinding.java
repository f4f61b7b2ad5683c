/*
 * Binds the layout_share_content layout: it turns an inflated view tree into an object whose
 * public final fields hold the root, a share_layout child and ten share target groups. Each group
 * is made of a text view, an icon and the LinearLayout around them. The inflate overloads inflate
 * the layout and hand its root to bind, and bind can also be called on an existing view. bind
 * casts the root, then looks up all thirty-one children in a fixed order and throws on the first
 * one absent. A returned object therefore has every field filled.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class ShareContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; shareContainer refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Alias of the root view, not a separate child: bind assigns rootView to it directly.
   */
  @NonNull
  public final LinearLayout shareContainer;

  /**
   * From here, fields come in groups of three per share target: text, icon, then enclosing layout.
   * shareLayout sits between the second and third groups, matching the order in which bind looks
   * them up.
   */
  @NonNull
  public final BaseTextView facebookText;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final BaseTextView instagramText;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final LinearLayout instagramLayout;

  /**
   * Looked up by its own id among the root's children, so unlike shareContainer it is not the
   * root.
   */
  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final BaseTextView lineText;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final BaseTextView snapchatText;

  @NonNull
  public final ImageView snapchatIcon;

  @NonNull
  public final LinearLayout snapchatLayout;

  @NonNull
  public final BaseTextView tiktokText;

  @NonNull
  public final ImageView tiktokIcon;

  @NonNull
  public final LinearLayout tiktokLayout;

  @NonNull
  public final BaseTextView timelineText;

  @NonNull
  public final ImageView timelineIcon;

  @NonNull
  public final LinearLayout timelineLayout;

  @NonNull
  public final BaseTextView twitterText;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final LinearLayout twitterLayout;

  @NonNull
  public final BaseTextView wechatText;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final BaseTextView whatsappText;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final LinearLayout whatsappLayout;

  @NonNull
  public final BaseTextView zaloText;

  @NonNull
  public final ImageView zaloIcon;

  @NonNull
  public final LinearLayout zaloLayout;

  /**
   * Parameters are positional and many share a type, so swapping two LinearLayout or two ImageView
   * arguments in bind's call would still compile and bind the wrong views. Keep this list, the
   * assignments below and the call in bind in the same order.
   */
  private ShareContentBinding(@NonNull LinearLayout root, @NonNull LinearLayout shareContainer,
      @NonNull BaseTextView facebookText, @NonNull ImageView facebookIcon,
      @NonNull LinearLayout facebookLayout, @NonNull BaseTextView instagramText,
      @NonNull ImageView instagramIcon, @NonNull LinearLayout instagramLayout,
      @NonNull LinearLayout shareLayout, @NonNull BaseTextView lineText,
      @NonNull ImageView lineIcon, @NonNull LinearLayout lineLayout,
      @NonNull BaseTextView snapchatText, @NonNull ImageView snapchatIcon,
      @NonNull LinearLayout snapchatLayout, @NonNull BaseTextView tiktokText,
      @NonNull ImageView tiktokIcon, @NonNull LinearLayout tiktokLayout,
      @NonNull BaseTextView timelineText, @NonNull ImageView timelineIcon,
      @NonNull LinearLayout timelineLayout, @NonNull BaseTextView twitterText,
      @NonNull ImageView twitterIcon, @NonNull LinearLayout twitterLayout,
      @NonNull BaseTextView wechatText, @NonNull ImageView wechatIcon,
      @NonNull LinearLayout wechatLayout, @NonNull BaseTextView whatsappText,
      @NonNull ImageView whatsappIcon, @NonNull LinearLayout whatsappLayout,
      @NonNull BaseTextView zaloText, @NonNull ImageView zaloIcon,
      @NonNull LinearLayout zaloLayout) {
    this.root = root;
    this.shareContainer = shareContainer;
    this.facebookText = facebookText;
    this.facebookIcon = facebookIcon;
    this.facebookLayout = facebookLayout;
    this.instagramText = instagramText;
    this.instagramIcon = instagramIcon;
    this.instagramLayout = instagramLayout;
    this.shareLayout = shareLayout;
    this.lineText = lineText;
    this.lineIcon = lineIcon;
    this.lineLayout = lineLayout;
    this.snapchatText = snapchatText;
    this.snapchatIcon = snapchatIcon;
    this.snapchatLayout = snapchatLayout;
    this.tiktokText = tiktokText;
    this.tiktokIcon = tiktokIcon;
    this.tiktokLayout = tiktokLayout;
    this.timelineText = timelineText;
    this.timelineIcon = timelineIcon;
    this.timelineLayout = timelineLayout;
    this.twitterText = twitterText;
    this.twitterIcon = twitterIcon;
    this.twitterLayout = twitterLayout;
    this.wechatText = wechatText;
    this.wechatIcon = wechatIcon;
    this.wechatLayout = wechatLayout;
    this.whatsappText = whatsappText;
    this.whatsappIcon = whatsappIcon;
    this.whatsappLayout = whatsappLayout;
    this.zaloText = zaloText;
    this.zaloIcon = zaloIcon;
    this.zaloLayout = zaloLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved against one and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent; with true, bind's cast of the root would receive the parent instead. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root whether or not it was attached above.
    return bind(root);
  }

  @NonNull
  public static ShareContentBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so on a break it still names the missing view, which
    // the code after the block reports.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout shareContainer = (LinearLayout) rootView;

      // Each lookup returns null when no view under rootView has the id. The generic result is
      // cast to the declared type on assignment, so a view of another type throws
      // ClassCastException instead.
      id = R.id.share_facebook;
      BaseTextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.share_facebook_img;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.share_facebook_layout;
      LinearLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.share_instagram;
      BaseTextView instagramText = ViewBindings.findChildViewById(rootView, id);
      if (instagramText == null) {
        break missingId;
      }

      id = R.id.share_instagram_img;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.share_instagram_layout;
      LinearLayout instagramLayout = ViewBindings.findChildViewById(rootView, id);
      if (instagramLayout == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, and the first null ends the search. If both
      // this view and a later one are absent, only this id is reported.
      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_line;
      BaseTextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.share_line_img;
      ImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.share_line_layout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.share_snapchat;
      BaseTextView snapchatText = ViewBindings.findChildViewById(rootView, id);
      if (snapchatText == null) {
        break missingId;
      }

      id = R.id.share_snapchat_img;
      ImageView snapchatIcon = ViewBindings.findChildViewById(rootView, id);
      if (snapchatIcon == null) {
        break missingId;
      }

      id = R.id.share_snapchat_layout;
      LinearLayout snapchatLayout = ViewBindings.findChildViewById(rootView, id);
      if (snapchatLayout == null) {
        break missingId;
      }

      id = R.id.share_tiktok;
      BaseTextView tiktokText = ViewBindings.findChildViewById(rootView, id);
      if (tiktokText == null) {
        break missingId;
      }

      id = R.id.share_tiktok_img;
      ImageView tiktokIcon = ViewBindings.findChildViewById(rootView, id);
      if (tiktokIcon == null) {
        break missingId;
      }

      id = R.id.share_tiktok_layout;
      LinearLayout tiktokLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiktokLayout == null) {
        break missingId;
      }

      // Every group repeats text, icon and layout. Dropping any one of the three from the layout
      // makes bind throw for the whole binding, not just for that group.
      id = R.id.share_timeline;
      BaseTextView timelineText = ViewBindings.findChildViewById(rootView, id);
      if (timelineText == null) {
        break missingId;
      }

      id = R.id.share_timeline_img;
      ImageView timelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineIcon == null) {
        break missingId;
      }

      id = R.id.share_timeline_layout;
      LinearLayout timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      BaseTextView twitterText = ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.share_twitter_img;
      ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.share_twitter_layout;
      LinearLayout twitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterLayout == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      BaseTextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      id = R.id.share_wechat_img;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.share_wechat_layout;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.share_whatapp;
      BaseTextView whatsappText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappText == null) {
        break missingId;
      }

      id = R.id.share_whatapp_img;
      ImageView whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      id = R.id.share_whatapp_layout;
      LinearLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      id = R.id.share_zalo;
      BaseTextView zaloText = ViewBindings.findChildViewById(rootView, id);
      if (zaloText == null) {
        break missingId;
      }

      id = R.id.share_zalo_img;
      ImageView zaloIcon = ViewBindings.findChildViewById(rootView, id);
      if (zaloIcon == null) {
        break missingId;
      }

      // Last lookup; passing it is the only way to reach the return below.
      id = R.id.share_zalo_layout;
      LinearLayout zaloLayout = ViewBindings.findChildViewById(rootView, id);
      if (zaloLayout == null) {
        break missingId;
      }

      // Returning inside the labeled block skips the throw, so the lines after the block run only
      // after a break.
      return new ShareContentBinding((LinearLayout) rootView, shareContainer, facebookText,
          facebookIcon, facebookLayout, instagramText, instagramIcon, instagramLayout, shareLayout,
          lineText, lineIcon, lineLayout, snapchatText, snapchatIcon, snapchatLayout, tiktokText,
          tiktokIcon, tiktokLayout, timelineText, timelineIcon, timelineLayout, twitterText,
          twitterIcon, twitterLayout, wechatText, wechatIcon, wechatLayout, whatsappText,
          whatsappIcon, whatsappLayout, zaloText, zaloIcon, zaloLayout);
    }
    // Example: if every view is present except the last group's layout, id still holds that
    // layout's id, and getResourceName turns it into the full package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
