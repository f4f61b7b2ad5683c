/*
 * Binds the share_dialog layout: a title, a top preview image with its container and preview area,
 * a bottom panel, and a set of share targets plus download, each made of a text view, an image
 * view and a LinearLayout. inflate produces the view tree without attaching it and passes it to
 * bind; bind may also be called directly on an inflated tree. bind resolves every child in a fixed
 * order and throws at the first one absent, so callers can use any field without null checks.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * ShareDialog布局ViewBinding
 *
 */
public final class ShareDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public root field refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and rootView point to one view object, so edits made through either affect the same
   * root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout shareBottomPanel;

  @NonNull
  public final BaseTextView shareDialogTitle;

  /**
   * Each share target follows one pattern of three fields: the BaseTextView named after the
   * target, an ImageView with the suffix Img and a LinearLayout with the suffix Layout; download
   * uses the same pattern.
   */
  @NonNull
  public final BaseTextView shareDownload;

  @NonNull
  public final ImageView shareDownloadImg;

  @NonNull
  public final LinearLayout shareDownloadLayout;

  @NonNull
  public final BaseTextView shareFacebook;

  @NonNull
  public final ImageView shareFacebookImg;

  @NonNull
  public final LinearLayout shareFacebookLayout;

  @NonNull
  public final BaseTextView shareInstagram;

  @NonNull
  public final ImageView shareInstagramImg;

  @NonNull
  public final LinearLayout shareInstagramLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final BaseTextView shareLine;

  @NonNull
  public final ImageView shareLineImg;

  @NonNull
  public final LinearLayout shareLineLayout;

  @NonNull
  public final BaseTextView shareSnapchat;

  @NonNull
  public final ImageView shareSnapchatImg;

  @NonNull
  public final LinearLayout shareSnapchatLayout;

  @NonNull
  public final BaseTextView shareTiktok;

  @NonNull
  public final ImageView shareTiktokImg;

  @NonNull
  public final LinearLayout shareTiktokLayout;

  @NonNull
  public final BaseTextView shareTimeline;

  @NonNull
  public final ImageView shareTimelineImg;

  @NonNull
  public final LinearLayout shareTimelineLayout;

  /**
   * The top image is one of three preview fields: the ImageView, a FrameLayout container and a
   * LinearLayout preview area, each found by its own id.
   */
  @NonNull
  public final ImageView shareTopImage;

  @NonNull
  public final FrameLayout shareTopImageContainer;

  @NonNull
  public final LinearLayout shareTopPreviewArea;

  @NonNull
  public final BaseTextView shareTwitter;

  @NonNull
  public final ImageView shareTwitterImg;

  @NonNull
  public final LinearLayout shareTwitterLayout;

  @NonNull
  public final BaseTextView shareWechat;

  @NonNull
  public final ImageView shareWechatImg;

  @NonNull
  public final LinearLayout shareWechatLayout;

  @NonNull
  public final BaseTextView shareWhatapp;

  @NonNull
  public final ImageView shareWhatappImg;

  @NonNull
  public final LinearLayout shareWhatappLayout;

  @NonNull
  public final BaseTextView shareZalo;

  @NonNull
  public final ImageView shareZaloImg;

  @NonNull
  public final LinearLayout shareZaloLayout;

  /**
   * Takes every view already resolved by bind; being private, it is reached only through bind,
   * which passes no null argument.
   */
  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull LinearLayout shareBottomPanel, @NonNull BaseTextView shareDialogTitle,
      @NonNull BaseTextView shareDownload, @NonNull ImageView shareDownloadImg,
      @NonNull LinearLayout shareDownloadLayout, @NonNull BaseTextView shareFacebook,
      @NonNull ImageView shareFacebookImg, @NonNull LinearLayout shareFacebookLayout,
      @NonNull BaseTextView shareInstagram, @NonNull ImageView shareInstagramImg,
      @NonNull LinearLayout shareInstagramLayout, @NonNull LinearLayout shareLayout,
      @NonNull BaseTextView shareLine, @NonNull ImageView shareLineImg,
      @NonNull LinearLayout shareLineLayout, @NonNull BaseTextView shareSnapchat,
      @NonNull ImageView shareSnapchatImg, @NonNull LinearLayout shareSnapchatLayout,
      @NonNull BaseTextView shareTiktok, @NonNull ImageView shareTiktokImg,
      @NonNull LinearLayout shareTiktokLayout, @NonNull BaseTextView shareTimeline,
      @NonNull ImageView shareTimelineImg, @NonNull LinearLayout shareTimelineLayout,
      @NonNull ImageView shareTopImage, @NonNull FrameLayout shareTopImageContainer,
      @NonNull LinearLayout shareTopPreviewArea, @NonNull BaseTextView shareTwitter,
      @NonNull ImageView shareTwitterImg, @NonNull LinearLayout shareTwitterLayout,
      @NonNull BaseTextView shareWechat, @NonNull ImageView shareWechatImg,
      @NonNull LinearLayout shareWechatLayout, @NonNull BaseTextView shareWhatapp,
      @NonNull ImageView shareWhatappImg, @NonNull LinearLayout shareWhatappLayout,
      @NonNull BaseTextView shareZalo, @NonNull ImageView shareZaloImg,
      @NonNull LinearLayout shareZaloLayout) {
    this.rootView = rootView;
    this.root = root;
    this.shareBottomPanel = shareBottomPanel;
    this.shareDialogTitle = shareDialogTitle;
    this.shareDownload = shareDownload;
    this.shareDownloadImg = shareDownloadImg;
    this.shareDownloadLayout = shareDownloadLayout;
    this.shareFacebook = shareFacebook;
    this.shareFacebookImg = shareFacebookImg;
    this.shareFacebookLayout = shareFacebookLayout;
    this.shareInstagram = shareInstagram;
    this.shareInstagramImg = shareInstagramImg;
    this.shareInstagramLayout = shareInstagramLayout;
    this.shareLayout = shareLayout;
    this.shareLine = shareLine;
    this.shareLineImg = shareLineImg;
    this.shareLineLayout = shareLineLayout;
    this.shareSnapchat = shareSnapchat;
    this.shareSnapchatImg = shareSnapchatImg;
    this.shareSnapchatLayout = shareSnapchatLayout;
    this.shareTiktok = shareTiktok;
    this.shareTiktokImg = shareTiktokImg;
    this.shareTiktokLayout = shareTiktokLayout;
    this.shareTimeline = shareTimeline;
    this.shareTimelineImg = shareTimelineImg;
    this.shareTimelineLayout = shareTimelineLayout;
    this.shareTopImage = shareTopImage;
    this.shareTopImageContainer = shareTopImageContainer;
    this.shareTopPreviewArea = shareTopPreviewArea;
    this.shareTwitter = shareTwitter;
    this.shareTwitterImg = shareTwitterImg;
    this.shareTwitterLayout = shareTwitterLayout;
    this.shareWechat = shareWechat;
    this.shareWechatImg = shareWechatImg;
    this.shareWechatLayout = shareWechatLayout;
    this.shareWhatapp = shareWhatapp;
    this.shareWhatappImg = shareWhatappImg;
    this.shareWhatappLayout = shareWhatappLayout;
    this.shareZalo = shareZalo;
    this.shareZaloImg = shareZaloImg;
    this.shareZaloLayout = shareZaloLayout;
  }

  /**
   * The LinearLayout return type lets callers use layout-specific methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the layout's root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; a true attachToParent adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same tree whether or not it was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // The root cast comes before every lookup, so a root of another view type fails with
    // ClassCastException before any missing id can be reported.
    LinearLayout root = (LinearLayout) rootView;

    // id is reassigned before each lookup so that at the break it names the lookup that failed;
    // the lookups run in alphabetical order of field name.
    int id;
    missingId: {
      // A null result skips every later lookup, so at most one missing id is reported per call
      // even if several are absent.
      id = R.id.share_bottom_panel;
      LinearLayout shareBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (shareBottomPanel == null) {
        break missingId;
      }

      id = R.id.share_dialog_title;
      BaseTextView shareDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareDialogTitle == null) {
        break missingId;
      }

      id = R.id.share_download;
      BaseTextView shareDownload = ViewBindings.findChildViewById(rootView, id);
      if (shareDownload == null) {
        break missingId;
      }

      // Worked case: if share_download exists but share_download_img does not, the break happens
      // with id equal to R.id.share_download_img, and the message names that resource, not
      // share_download.
      id = R.id.share_download_img;
      ImageView shareDownloadImg = ViewBindings.findChildViewById(rootView, id);
      if (shareDownloadImg == null) {
        break missingId;
      }

      // Each target's Layout lookup comes after its text and image, so a layout missing all three
      // views of a target reports the text id first.
      id = R.id.share_download_layout;
      LinearLayout shareDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareDownloadLayout == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      BaseTextView shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_facebook_img;
      ImageView shareFacebookImg = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebookImg == null) {
        break missingId;
      }

      id = R.id.share_facebook_layout;
      LinearLayout shareFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebookLayout == null) {
        break missingId;
      }

      id = R.id.share_instagram;
      BaseTextView shareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (shareInstagram == null) {
        break missingId;
      }

      id = R.id.share_instagram_img;
      ImageView shareInstagramImg = ViewBindings.findChildViewById(rootView, id);
      if (shareInstagramImg == null) {
        break missingId;
      }

      id = R.id.share_instagram_layout;
      LinearLayout shareInstagramLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareInstagramLayout == null) {
        break missingId;
      }

      // share_layout falls between the instagram and line groups purely by field-name order; no
      // lookup uses the result of another, so reordering would change only which missing id is
      // reported first.
      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_line;
      BaseTextView shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      id = R.id.share_line_img;
      ImageView shareLineImg = ViewBindings.findChildViewById(rootView, id);
      if (shareLineImg == null) {
        break missingId;
      }

      id = R.id.share_line_layout;
      LinearLayout shareLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLineLayout == null) {
        break missingId;
      }

      // Adding a share target means adding three ids to the layout, three fields, three lookups
      // here and three constructor arguments in matching positions; a lookup whose id is absent
      // from the layout makes every bind call throw.
      id = R.id.share_snapchat;
      BaseTextView shareSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapchat == null) {
        break missingId;
      }

      id = R.id.share_snapchat_img;
      ImageView shareSnapchatImg = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapchatImg == null) {
        break missingId;
      }

      id = R.id.share_snapchat_layout;
      LinearLayout shareSnapchatLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapchatLayout == null) {
        break missingId;
      }

      id = R.id.share_tiktok;
      BaseTextView shareTiktok = ViewBindings.findChildViewById(rootView, id);
      if (shareTiktok == null) {
        break missingId;
      }

      id = R.id.share_tiktok_img;
      ImageView shareTiktokImg = ViewBindings.findChildViewById(rootView, id);
      if (shareTiktokImg == null) {
        break missingId;
      }

      id = R.id.share_tiktok_layout;
      LinearLayout shareTiktokLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTiktokLayout == null) {
        break missingId;
      }

      id = R.id.share_timeline;
      BaseTextView shareTimeline = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeline == null) {
        break missingId;
      }

      id = R.id.share_timeline_img;
      ImageView shareTimelineImg = ViewBindings.findChildViewById(rootView, id);
      if (shareTimelineImg == null) {
        break missingId;
      }

      id = R.id.share_timeline_layout;
      LinearLayout shareTimelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTimelineLayout == null) {
        break missingId;
      }

      // The three top preview views are required like the share targets, so a layout without the
      // preview area cannot be bound by this class.
      id = R.id.share_top_image;
      ImageView shareTopImage = ViewBindings.findChildViewById(rootView, id);
      if (shareTopImage == null) {
        break missingId;
      }

      id = R.id.share_top_image_container;
      FrameLayout shareTopImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareTopImageContainer == null) {
        break missingId;
      }

      id = R.id.share_top_preview_area;
      LinearLayout shareTopPreviewArea = ViewBindings.findChildViewById(rootView, id);
      if (shareTopPreviewArea == null) {
        break missingId;
      }

      // Example: a layout missing only the twitter group fails at R.id.share_twitter, and the two
      // later twitter ids are never queried.
      id = R.id.share_twitter;
      BaseTextView shareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.share_twitter_img;
      ImageView shareTwitterImg = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitterImg == null) {
        break missingId;
      }

      id = R.id.share_twitter_layout;
      LinearLayout shareTwitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitterLayout == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      BaseTextView shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.share_wechat_img;
      ImageView shareWechatImg = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatImg == null) {
        break missingId;
      }

      id = R.id.share_wechat_layout;
      LinearLayout shareWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatLayout == null) {
        break missingId;
      }

      // The field names and ids share the whatapp spelling; bind finds these views only through
      // R.id.share_whatapp, R.id.share_whatapp_img and R.id.share_whatapp_layout.
      id = R.id.share_whatapp;
      BaseTextView shareWhatapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatapp == null) {
        break missingId;
      }

      id = R.id.share_whatapp_img;
      ImageView shareWhatappImg = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatappImg == null) {
        break missingId;
      }

      id = R.id.share_whatapp_layout;
      LinearLayout shareWhatappLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatappLayout == null) {
        break missingId;
      }

      id = R.id.share_zalo;
      BaseTextView shareZalo = ViewBindings.findChildViewById(rootView, id);
      if (shareZalo == null) {
        break missingId;
      }

      id = R.id.share_zalo_img;
      ImageView shareZaloImg = ViewBindings.findChildViewById(rootView, id);
      if (shareZaloImg == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every lookup succeeded.
      id = R.id.share_zalo_layout;
      LinearLayout shareZaloLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareZaloLayout == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; most neighbouring parameters
      // share a type, so swapping two BaseTextView or LinearLayout arguments would still compile
      // and bind the wrong views.
      return new ShareDialogBinding((LinearLayout) rootView, root, shareBottomPanel,
          shareDialogTitle, shareDownload, shareDownloadImg, shareDownloadLayout, shareFacebook,
          shareFacebookImg, shareFacebookLayout, shareInstagram, shareInstagramImg,
          shareInstagramLayout, shareLayout, shareLine, shareLineImg, shareLineLayout,
          shareSnapchat, shareSnapchatImg, shareSnapchatLayout, shareTiktok, shareTiktokImg,
          shareTiktokLayout, shareTimeline, shareTimelineImg, shareTimelineLayout, shareTopImage,
          shareTopImageContainer, shareTopPreviewArea, shareTwitter, shareTwitterImg,
          shareTwitterLayout, shareWechat, shareWechatImg, shareWechatLayout, shareWhatapp,
          shareWhatappImg, shareWhatappLayout, shareZalo, shareZaloImg, shareZaloLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a name ending in id/share_zalo_layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, so callers that catch a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
