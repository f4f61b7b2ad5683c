/*
 * Binds the download_pdf_progress layout, whose RelativeLayout root holds a LinearLayout, a
 * ProgressBar and two BaseTextViews. Both inflate overloads lead into bind, which resolves the
 * children by id in a fixed order and throws at the first missing one, so a returned binding has
 * every field filled. rlWhole is not looked up: it is the root view itself, so rlWhole and
 * getRoot() return the same object.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class DownloadPdfProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDownacpdfPop;

  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final ProgressBar sbDownacpdfCustom;

  @NonNull
  public final BaseTextView tvDownacpdfPop;

  @NonNull
  public final BaseTextView tvLoadingTxt;

  private DownloadPdfProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDownacpdfPop, @NonNull RelativeLayout rlWhole,
      @NonNull ProgressBar sbDownacpdfCustom, @NonNull BaseTextView tvDownacpdfPop,
      @NonNull BaseTextView tvLoadingTxt) {
    this.rootView = rootView;
    this.llDownacpdfPop = llDownacpdfPop;
    this.rlWhole = rlWhole;
    this.sbDownacpdfCustom = sbDownacpdfCustom;
    this.tvDownacpdfPop = tvDownacpdfPop;
    this.tvLoadingTxt = tvLoadingTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadPdfProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadPdfProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, since attaching during inflation
    // would return the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.download_pdf_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadPdfProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ll_downacpdf_pop;
      LinearLayout llDownacpdfPop = ViewBindings.findChildViewById(rootView, id);
      if (llDownacpdfPop == null) {
        break missingId;
      }

      // No lookup is needed for rlWhole because it is the root; the cast throws ClassCastException
      // if bind receives a view of another type.
      RelativeLayout rlWhole = (RelativeLayout) rootView;

      id = R.id.sb_downacpdf_custom;
      ProgressBar sbDownacpdfCustom = ViewBindings.findChildViewById(rootView, id);
      if (sbDownacpdfCustom == null) {
        break missingId;
      }

      id = R.id.tv_downacpdf_Pop;
      BaseTextView tvDownacpdfPop = ViewBindings.findChildViewById(rootView, id);
      if (tvDownacpdfPop == null) {
        break missingId;
      }

      id = R.id.tv_loading_txt;
      BaseTextView tvLoadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTxt == null) {
        break missingId;
      }

      return new DownloadPdfProgressBinding((RelativeLayout) rootView, llDownacpdfPop, rlWhole,
          sbDownacpdfCustom, tvDownacpdfPop, tvLoadingTxt);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // sb_downacpdf_custom is missing, the LinearLayout check has already passed and the message
    // names the ProgressBar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
