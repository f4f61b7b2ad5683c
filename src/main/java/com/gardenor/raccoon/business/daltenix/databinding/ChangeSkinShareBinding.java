/*
 * Holds typed references to the views of the share layout and builds them either from a fresh
 * inflation or from an existing view tree. Both inflate overloads end in bind, which looks up each
 * required child by resource id, casts it to its widget type and passes all of them to the private
 * constructor in one call. The root must be a ScrollView, and the appBarLayout field is that same
 * root object, not a separate child. If any required child is absent, bind throws before an
 * instance exists, so a returned binding has no null fields.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.CircleImageView;
import com.gardenor.raccoon.common.view.TagSelectView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every reference therefore belongs to one view tree.
 */
public final class ChangeSkinShareBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as a ScrollView and reachable from outside only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The same ScrollView as rootView, because bind fills it by casting the root rather than by
   * searching the children, so scrolling or restyling one affects the other.
   */
  @NonNull
  public final ScrollView appBarLayout;

  @NonNull
  public final ImageView ivShareAppQrcode;

  @NonNull
  public final ConstraintLayout layoutShareContent;

  @NonNull
  public final ConstraintLayout llShare;

  @NonNull
  public final LinearLayout llShareRead;

  @NonNull
  public final LinearLayout llShareSays;

  @NonNull
  public final LinearLayout llShareWords;

  @NonNull
  public final ConstraintLayout shareBottom;

  /**
   * bind only checks that a view exists under share_word_gv and casts it to this type; it sets
   * nothing on its content.
   */
  @NonNull
  public final TagSelectView shareWordGv;

  /**
   * Filled from the id iv_slogan, just as sharePhoto and the two frame fields come from iv_share_*
   * ids, so search the layout by id rather than by field name when renaming.
   */
  @NonNull
  public final TextView slogan;

  @NonNull
  public final CircleImageView sharePhoto;

  @NonNull
  public final CircleImageView sharePhotoFrame;

  @NonNull
  public final ImageView sharePic;

  @NonNull
  public final ImageView sharePicFrame;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPointTitle;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareNameSay;

  @NonNull
  public final TextView tvShareReadDays;

  @NonNull
  public final TextView tvShareReadName;

  @NonNull
  public final TextView tvShareReadSuffix;

  @NonNull
  public final TextView tvSharesayscount;

  @NonNull
  public final TextView tvSharesayssuffix;

  @NonNull
  public final TextView tvShareWordName;

  @NonNull
  public final TextView tvShareWordNums;

  @NonNull
  public final TextView tvShareWordSuffix;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView viewPicBottom;

  @NonNull
  public final ImageView viewShareContentBg;

  /**
   * Only stores views that are already resolved; it does no lookups and no null checks, relying on
   * bind to reject missing views first. Its argument order differs from the lookup order in bind,
   * so match arguments by name when adding a view.
   */
  private ChangeSkinShareBinding(@NonNull ScrollView rootView, @NonNull ScrollView appBarLayout,
      @NonNull ImageView ivShareAppQrcode, @NonNull ConstraintLayout layoutShareContent,
      @NonNull ConstraintLayout llShare, @NonNull LinearLayout llShareRead,
      @NonNull LinearLayout llShareSays, @NonNull LinearLayout llShareWords,
      @NonNull ConstraintLayout shareBottom, @NonNull TagSelectView shareWordGv,
      @NonNull TextView slogan, @NonNull CircleImageView sharePhoto,
      @NonNull CircleImageView sharePhotoFrame, @NonNull ImageView sharePic,
      @NonNull ImageView sharePicFrame, @NonNull TextView tvAppName,
      @NonNull TextView tvDownload, @NonNull TextView tvPointTitle, @NonNull TextView tvShareName,
      @NonNull TextView tvShareNameSay, @NonNull TextView tvShareReadDays,
      @NonNull TextView tvShareReadName, @NonNull TextView tvShareReadSuffix,
      @NonNull TextView tvSharesayscount, @NonNull TextView tvSharesayssuffix,
      @NonNull TextView tvShareWordName, @NonNull TextView tvShareWordNums,
      @NonNull TextView tvShareWordSuffix, @NonNull TextView tvTip, @NonNull ImageView viewPicBottom,
      @NonNull ImageView viewShareContentBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivShareAppQrcode = ivShareAppQrcode;
    this.layoutShareContent = layoutShareContent;
    this.llShare = llShare;
    this.llShareRead = llShareRead;
    this.llShareSays = llShareSays;
    this.llShareWords = llShareWords;
    this.shareBottom = shareBottom;
    this.shareWordGv = shareWordGv;
    this.slogan = slogan;
    this.sharePhoto = sharePhoto;
    this.sharePhotoFrame = sharePhotoFrame;
    this.sharePic = sharePic;
    this.sharePicFrame = sharePicFrame;
    this.tvAppName = tvAppName;
    this.tvDownload = tvDownload;
    this.tvPointTitle = tvPointTitle;
    this.tvShareName = tvShareName;
    this.tvShareNameSay = tvShareNameSay;
    this.tvShareReadDays = tvShareReadDays;
    this.tvShareReadName = tvShareReadName;
    this.tvShareReadSuffix = tvShareReadSuffix;
    this.tvSharesayscount = tvSharesayscount;
    this.tvSharesayssuffix = tvSharesayssuffix;
    this.tvShareWordName = tvShareWordName;
    this.tvShareWordNums = tvShareWordNums;
    this.tvShareWordSuffix = tvShareWordSuffix;
    this.tvTip = tvTip;
    this.viewPicBottom = viewPicBottom;
    this.viewShareContentBg = viewShareContentBg;
  }

  /**
   * Returns the ScrollView passed to bind, the same object as appBarLayout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from;
   * use the three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static ChangeSkinShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeSkinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachment always false, so the inflater can build LayoutParams from
    // parent while this method decides attachment itself. When attachToParent is true, parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_change_skin_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ChangeSkinShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out to the throw below, with id still holding the resource that was
    // not found; reaching the return means all 29 lookups succeeded. The order decides what is
    // reported when several views are missing: if both ll_share and tv_tip are absent, ll_share is
    // named because its check comes first.
    missingId: {
      id = R.id.iv_share_app_qrcode;
      // A view that exists under this id but is not an ImageView makes the cast throw
      // ClassCastException instead of taking the missing-id path; the same holds for each cast
      // below.
      ImageView ivShareAppQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareAppQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share_photo;
      CircleImageView sharePhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (sharePhoto == null) {
        break missingId;
      }

      id = R.id.iv_share_photo_frame;
      CircleImageView sharePhotoFrame = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (sharePhotoFrame == null) {
        break missingId;
      }

      id = R.id.iv_share_pic;
      ImageView sharePic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sharePic == null) {
        break missingId;
      }

      id = R.id.iv_share_pic_frame;
      ImageView sharePicFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sharePicFrame == null) {
        break missingId;
      }

      id = R.id.iv_slogan;
      TextView slogan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      ConstraintLayout layoutShareContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent == null) {
        break missingId;
      }

      // Needs no null check because rootView is non-null, and it is taken from the root itself
      // because findChildViewById searches only inside the root's children. A root that is not a
      // ScrollView throws ClassCastException here, after the seven lookups above have passed.
      ScrollView appBarLayout = (ScrollView) rootView;

      id = R.id.ll_share;
      ConstraintLayout llShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_read;
      LinearLayout llShareRead = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareRead == null) {
        break missingId;
      }

      id = R.id.ll_share_says;
      LinearLayout llShareSays = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareSays == null) {
        break missingId;
      }

      id = R.id.ll_share_words;
      LinearLayout llShareWords = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareWords == null) {
        break missingId;
      }

      id = R.id.share_bottom;
      ConstraintLayout shareBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareBottom == null) {
        break missingId;
      }

      id = R.id.share_word_gv;
      TagSelectView shareWordGv = (TagSelectView) ViewBindings.findChildViewById(rootView, id);
      if (shareWordGv == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_name_say;
      TextView tvShareNameSay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareNameSay == null) {
        break missingId;
      }

      id = R.id.tv_share_read_days;
      TextView tvShareReadDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareReadDays == null) {
        break missingId;
      }

      id = R.id.tv_share_read_name;
      TextView tvShareReadName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareReadName == null) {
        break missingId;
      }

      id = R.id.tv_share_read_suffix;
      TextView tvShareReadSuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareReadSuffix == null) {
        break missingId;
      }

      id = R.id.tv_share_says_count;
      TextView tvSharesayscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSharesayscount == null) {
        break missingId;
      }

      id = R.id.tv_share_says_suffix;
      TextView tvSharesayssuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSharesayssuffix == null) {
        break missingId;
      }

      id = R.id.tv_share_word_name;
      TextView tvShareWordName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWordName == null) {
        break missingId;
      }

      id = R.id.tv_share_word_nums;
      TextView tvShareWordNums = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWordNums == null) {
        break missingId;
      }

      id = R.id.tv_share_word_suffix;
      TextView tvShareWordSuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWordSuffix == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_pic_bottom;
      ImageView viewPicBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewPicBottom == null) {
        break missingId;
      }

      id = R.id.view_share_content_bg;
      ImageView viewShareContentBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewShareContentBg == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; both casts give the same object, so
      // getRoot() and appBarLayout are identical.
      return new ChangeSkinShareBinding((ScrollView) rootView, appBarLayout, ivShareAppQrcode,
          layoutShareContent, llShare, llShareRead, llShareSays, llShareWords, shareBottom,
          shareWordGv, slogan, sharePhoto, sharePhotoFrame, sharePic, sharePicFrame, tvAppName,
          tvDownload, tvPointTitle, tvShareName, tvShareNameSay, tvShareReadDays, tvShareReadName,
          tvShareReadSuffix, tvSharesayscount, tvSharesayssuffix, tvShareWordName, tvShareWordNums,
          tvShareWordSuffix, tvTip, viewPicBottom, viewShareContentBg);
    }
    // getResourceName gives the full package:type/entry form, so a missing ll_share shows up as a
    // name ending in :id/ll_share.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and both inflate overloads pass it on without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
