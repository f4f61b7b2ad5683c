/*
 * Binds a bottom bar layout rooted in a RelativeLayout that holds three ImageViews and a
 * BaseTextView, with the root also exposed as container. Either inflate overload creates the view
 * tree from open_class_pdf_bottom and passes it to bind, and bind can also be called on an
 * existing tree. The instance holds final references set once by the private constructor, so it
 * reflects the views that existed at bind time.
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

public final class OpenClassPdfBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivGotoPage;

  @NonNull
  public final ImageView ivOpenVideo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseTextView tvPageNumber;

  private OpenClassPdfBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivGotoPage,
      @NonNull ImageView ivOpenVideo, @NonNull RelativeLayout container,
      @NonNull BaseTextView tvPageNumber) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivGotoPage = ivGotoPage;
    this.ivOpenVideo = ivOpenVideo;
    this.container = container;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassPdfBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassPdfBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching here would make the inflater return the parent
    // instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.open_class_pdf_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassPdfBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_goto_page;
      ImageView ivGotoPage = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoPage == null) {
        break missingId;
      }

      id = R.id.iv_open_video;
      ImageView ivOpenVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVideo == null) {
        break missingId;
      }

      // No lookup is needed for container, since it is the root cast to RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_pageNumber;
      BaseTextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      return new OpenClassPdfBottomBinding((RelativeLayout) rootView, ivFullScreen, ivGotoPage,
          ivOpenVideo, container, tvPageNumber);
    }
    // For example, if the three images are found but tv_pageNumber is not, id still equals
    // R.id.tv_pageNumber, and that name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
