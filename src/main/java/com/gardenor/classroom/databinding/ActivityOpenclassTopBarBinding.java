/*
 * Binds a top bar layout rooted in a RelativeLayout, with two ImageViews, a BaseTextView and the
 * root exposed again as container. inflate(LayoutInflater) delegates to the three-argument form
 * with no parent; that form inflates, optionally attaches and then calls bind. bind resolves each
 * child by id in declaration order. It either returns the filled binding or throws, naming the
 * first id not found.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOpenclassTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCallPdfBack;

  @NonNull
  public final ImageView ivOpenClassTopShare;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseTextView tvCallPdfName;

  private ActivityOpenclassTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCallPdfBack, @NonNull ImageView ivOpenClassTopShare,
      @NonNull RelativeLayout container, @NonNull BaseTextView tvCallPdfName) {
    this.rootView = rootView;
    this.ivCallPdfBack = ivCallPdfBack;
    this.ivOpenClassTopShare = ivOpenClassTopShare;
    this.container = container;
    this.tvCallPdfName = tvCallPdfName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenclassTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot supply layout params, so the root's layout_
    // attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenclassTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_openclass_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenclassTopBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_call_pdf_back;
      ImageView ivCallPdfBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPdfBack == null) {
        break missingId;
      }

      id = R.id.iv_open_class_top_share;
      ImageView ivOpenClassTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClassTopShare == null) {
        break missingId;
      }

      // container aliases the root, so it is set between lookups without a check. Any
      // ClassCastException here comes from a root that is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_call_pdfname;
      BaseTextView tvCallPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPdfName == null) {
        break missingId;
      }

      return new ActivityOpenclassTopBarBinding((RelativeLayout) rootView, ivCallPdfBack,
          ivOpenClassTopShare, container, tvCallPdfName);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, it gives
    // tv_call_pdfname when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
