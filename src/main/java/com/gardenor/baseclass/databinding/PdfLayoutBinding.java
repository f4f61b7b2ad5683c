/*
 * Gives typed access to the views of the activity_pdf_layout layout, rooted in a FrameLayout: a
 * view stub, a pager, a progress bar, a red-point view and a page-number text. inflate creates the
 * tree and hands it to bind, which resolves the five children in order and builds the instance, or
 * throws naming the first missing id.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.RedPointView;
import com.gardenor.basiclib.view.BaseTextView;

public final class PdfLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the ViewStub itself; once inflated, a stub removes itself from the hierarchy, so the
   * view it produces must be taken from its inflate() result, not from this field.
   */
  @NonNull
  public final ViewStub downloadViewsStub;

  /**
   * Typed as CustomViewPager; if the view under the pdfPager id has a different class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager pdfPager;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RedPointView redPoint;

  @NonNull
  public final BaseTextView pageNumber;

  private PdfLayoutBinding(@NonNull FrameLayout rootView, @NonNull ViewStub downloadViewsStub,
      @NonNull CustomViewPager pdfPager, @NonNull ProgressBar progressbar,
      @NonNull RedPointView redPoint, @NonNull BaseTextView pageNumber) {
    this.rootView = rootView;
    this.downloadViewsStub = downloadViewsStub;
    this.pdfPager = pdfPager;
    this.progressbar = progressbar;
    this.redPoint = redPoint;
    this.pageNumber = pageNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the inflated root comes back here; parent only supplies
    // layout params, and the add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out leaves id at the failing child: a layout lacking only red_point reports
    // red_point, after download_views_stub, pdfPager and progressbar were all found.
    missingId: {
      id = R.id.download_views_stub;
      ViewStub downloadViewsStub = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewsStub == null) {
        break missingId;
      }

      id = R.id.pdfPager;
      CustomViewPager pdfPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfPager == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.red_point;
      RedPointView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_pageNumber;
      BaseTextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all five lookups, so a wrong root type is reported
      // only when every child is present.
      return new PdfLayoutBinding((FrameLayout) rootView, downloadViewsStub, pdfPager, progressbar,
          redPoint, pageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
