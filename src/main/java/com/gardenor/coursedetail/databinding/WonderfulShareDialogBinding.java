/*
 * Binds the views of the dialog_wonderful_share layout, under a RelativeLayout root, into public
 * final fields. inflate creates the layout and passes the new root to bind. bind looks each id up
 * in a fixed order, mostly in groups of text, image and container per share option. It returns an
 * instance only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id. The root object is stored twice: privately for getRoot and publicly as
 * rootView.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class WonderfulShareDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root here and to the public rootView field, so
   * both fields hold one object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A public alias of the root. binding.rootView gives the same RelativeLayout as getRoot(), not a
   * child found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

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

  /**
   * The share_timeline group has only an image and a layout under the share_ prefix; its text is
   * tvShareTimeline, which bind checks near the end.
   */
  @NonNull
  public final ImageView shareTimelineImg;

  @NonNull
  public final LinearLayout shareTimelineLayout;

  @NonNull
  public final BaseTextView shareTwitter;

  @NonNull
  public final ImageView shareTwitterImg;

  @NonNull
  public final LinearLayout shareTwitterLayout;

  /**
   * The share_wechat group has the same shape: image and layout here, with its text in
   * tvShareWechat.
   */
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
   * The scroll view is checked after every share group, so a missing group id is reported before a
   * missing sl_share_platform.
   */
  @NonNull
  public final HorizontalScrollView slSharePlatform;

  @NonNull
  public final BaseTextView tvShareDialogTitle;

  @NonNull
  public final BaseTextView tvShareTimeline;

  @NonNull
  public final BaseTextView tvShareWechat;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class that has the view_line id.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, such as the BaseTextView, ImageView and LinearLayout of each group, so a swapped
   * pair would still compile and bind the wrong view without any error.
   */
  private WonderfulShareDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rootView2, @NonNull BaseTextView shareDownload,
      @NonNull ImageView shareDownloadImg, @NonNull LinearLayout shareDownloadLayout,
      @NonNull BaseTextView shareFacebook, @NonNull ImageView shareFacebookImg,
      @NonNull LinearLayout shareFacebookLayout, @NonNull BaseTextView shareInstagram,
      @NonNull ImageView shareInstagramImg, @NonNull LinearLayout shareInstagramLayout,
      @NonNull LinearLayout shareLayout, @NonNull BaseTextView shareLine,
      @NonNull ImageView shareLineImg, @NonNull LinearLayout shareLineLayout,
      @NonNull BaseTextView shareSnapchat, @NonNull ImageView shareSnapchatImg,
      @NonNull LinearLayout shareSnapchatLayout, @NonNull BaseTextView shareTiktok,
      @NonNull ImageView shareTiktokImg, @NonNull LinearLayout shareTiktokLayout,
      @NonNull ImageView shareTimelineImg, @NonNull LinearLayout shareTimelineLayout,
      @NonNull BaseTextView shareTwitter, @NonNull ImageView shareTwitterImg,
      @NonNull LinearLayout shareTwitterLayout, @NonNull ImageView shareWechatImg,
      @NonNull LinearLayout shareWechatLayout, @NonNull BaseTextView shareWhatapp,
      @NonNull ImageView shareWhatappImg, @NonNull LinearLayout shareWhatappLayout,
      @NonNull BaseTextView shareZalo, @NonNull ImageView shareZaloImg,
      @NonNull LinearLayout shareZaloLayout, @NonNull HorizontalScrollView slSharePlatform,
      @NonNull BaseTextView tvShareDialogTitle, @NonNull BaseTextView tvShareTimeline,
      @NonNull BaseTextView tvShareWechat, @NonNull View viewLine) {
    // The parameter rootView fills the private root field, and rootView2 fills the public rootView
    // field. bind supplies the same object for both.
    this.root = rootView;
    this.ivDialogClose = ivDialogClose;
    this.rlTitle = rlTitle;
    this.rootView = rootView2;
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
    this.shareTimelineImg = shareTimelineImg;
    this.shareTimelineLayout = shareTimelineLayout;
    this.shareTwitter = shareTwitter;
    this.shareTwitterImg = shareTwitterImg;
    this.shareTwitterLayout = shareTwitterLayout;
    this.shareWechatImg = shareWechatImg;
    this.shareWechatLayout = shareWechatLayout;
    this.shareWhatapp = shareWhatapp;
    this.shareWhatappImg = shareWhatappImg;
    this.shareWhatappLayout = shareWhatappLayout;
    this.shareZalo = shareZalo;
    this.shareZaloImg = shareZaloImg;
    this.shareZaloLayout = shareZaloLayout;
    this.slSharePlatform = slSharePlatform;
    this.tvShareDialogTitle = tvShareDialogTitle;
    this.tvShareTimeline = tvShareTimeline;
    this.tvShareWechat = tvShareWechat;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WonderfulShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false means the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WonderfulShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below so that
    // bind always receives the new root.
    View root = inflater.inflate(R.layout.dialog_wonderful_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WonderfulShareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // With this many lookups, the label keeps a single throw site. If share_facebook_img is the
    // first absent id, id still holds R.id.share_facebook_img when the break reaches the throw
    // below.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // This cast runs after the first two lookups but before the rest. A root that is not a
      // RelativeLayout fails here with a ClassCastException, unless iv_dialog_close or rl_title
      // was already missing.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // From here each share option is checked as text, then image, then container layout. Within
      // a group, a missing text view is reported before a missing image or layout.
      id = R.id.share_download;
      BaseTextView shareDownload = ViewBindings.findChildViewById(rootView, id);
      if (shareDownload == null) {
        break missingId;
      }

      id = R.id.share_download_img;
      ImageView shareDownloadImg = ViewBindings.findChildViewById(rootView, id);
      if (shareDownloadImg == null) {
        break missingId;
      }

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

      // share_layout is a single container checked between two groups; its position only matters
      // for which id the error names.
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

      // This group goes straight from image to layout because its text view is bound separately as
      // tv_share_timeline.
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

      // Like the timeline group, this one has no text lookup here; tv_share_wechat is checked near
      // the end.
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

      id = R.id.share_zalo_layout;
      LinearLayout shareZaloLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareZaloLayout == null) {
        break missingId;
      }

      id = R.id.sl_share_platform;
      HorizontalScrollView slSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (slSharePlatform == null) {
        break missingId;
      }

      id = R.id.tv_share_dialog_title;
      BaseTextView tvShareDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDialogTitle == null) {
        break missingId;
      }

      // The separate text views of the timeline and wechat groups are checked only after all
      // groups, the scroll view and the dialog title have passed.
      id = R.id.tv_share_timeline;
      BaseTextView tvShareTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTimeline == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      BaseTextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every earlier id was found with the expected
      // type.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The first argument and rootView2 are the same RelativeLayout, cast twice. That is why
      // getRoot and the rootView field agree.
      return new WonderfulShareDialogBinding((RelativeLayout) rootView, ivDialogClose, rlTitle,
          rootView2, shareDownload, shareDownloadImg, shareDownloadLayout, shareFacebook,
          shareFacebookImg, shareFacebookLayout, shareInstagram, shareInstagramImg,
          shareInstagramLayout, shareLayout, shareLine, shareLineImg, shareLineLayout, shareSnapchat,
          shareSnapchatImg, shareSnapchatLayout, shareTiktok, shareTiktokImg, shareTiktokLayout,
          shareTimelineImg, shareTimelineLayout, shareTwitter, shareTwitterImg, shareTwitterLayout,
          shareWechatImg, shareWechatLayout, shareWhatapp, shareWhatappImg, shareWhatappLayout,
          shareZalo, shareZaloImg, shareZaloLayout, slSharePlatform, tvShareDialogTitle,
          tvShareTimeline, tvShareWechat, viewLine);
    }
    // Resolves the id last stored before the break into its package:type/entry name for the
    // message; only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
