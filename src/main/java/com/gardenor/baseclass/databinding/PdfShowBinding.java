/*
 * Gives typed access to the views of the activity_pdf_show layout, rooted in a RelativeLayout,
 * including a nested binding for an included download-progress section. bind resolves the children
 * in order and wraps the download_views view in its own binding as soon as it is found. It also
 * uses the root itself as the container field, so rootView and container end up as the same
 * object. If a child is missing, bind throws with that child's resource name.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.databinding.DownloadPdfProgressBinding;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.ui.pdf.AudioPalyView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class PdfShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the view with id download_views, not a view itself; that section's
   * children are reached through its own fields.
   */
  @NonNull
  public final DownloadPdfProgressBinding downloadViews;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebImageView ivTeaAvatar;

  @NonNull
  public final ViewPager pdfPager;

  @NonNull
  public final ProgressBar progressbarPdf;

  /**
   * A ViewStub; after it is inflated it is no longer in the tree, so the inflated view must come
   * from its inflate() result.
   */
  @NonNull
  public final ViewStub recordLayout;

  /**
   * The same object as rootView, made public here because rootView is private.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseTextView pageNumber;

  @NonNull
  public final BaseTextView tip;

  @NonNull
  public final AudioPalyView audioPlay;

  private PdfShowBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadPdfProgressBinding downloadViews, @NonNull ImageView ivBack,
      @NonNull WebImageView ivTeaAvatar, @NonNull ViewPager pdfPager,
      @NonNull ProgressBar progressbarPdf, @NonNull ViewStub recordLayout,
      @NonNull RelativeLayout container, @NonNull BaseTextView pageNumber,
      @NonNull BaseTextView tip, @NonNull AudioPalyView audioPlay) {
    this.rootView = rootView;
    this.downloadViews = downloadViews;
    this.ivBack = ivBack;
    this.ivTeaAvatar = ivTeaAvatar;
    this.pdfPager = pdfPager;
    this.progressbarPdf = progressbarPdf;
    this.recordLayout = recordLayout;
    this.container = container;
    this.pageNumber = pageNumber;
    this.tip = tip;
    this.audioPlay = audioPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is always false so the inflated root is returned; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_pdf_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id set to that child; the nested bind and the root cast
    // also run inside this block, in the order shown.
    missingId: {
      id = R.id.download_views;
      View downloadViews = ViewBindings.findChildViewById(rootView, id);
      if (downloadViews == null) {
        break missingId;
      }
      // The nested binding is built before any later lookup, so if DownloadPdfProgressBinding.bind
      // throws, iv_back and the rest are never checked and this method's missing-id message is not
      // produced.
      DownloadPdfProgressBinding binding_downloadViews = DownloadPdfProgressBinding.bind(downloadViews);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tea_avatar;
      WebImageView ivTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaAvatar == null) {
        break missingId;
      }

      id = R.id.pdfPager;
      ViewPager pdfPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfPager == null) {
        break missingId;
      }

      id = R.id.progressbar_pdf;
      ProgressBar progressbarPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPdf == null) {
        break missingId;
      }

      id = R.id.record_layout;
      ViewStub recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // By this point the root has already been cast to RelativeLayout, so a root of another type
      // fails with ClassCastException before tv_pageNumber, tv_tip and v_audio_play are checked.
      id = R.id.tv_pageNumber;
      BaseTextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      BaseTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.v_audio_play;
      AudioPalyView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      // container is passed twice: once as the private root and once as the public container
      // field.
      return new PdfShowBinding(container, binding_downloadViews, ivBack,
          ivTeaAvatar, pdfPager, progressbarPdf, recordLayout, container, pageNumber, tip,
          audioPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
