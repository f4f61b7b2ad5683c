/*
 * Binds activity_lottie_download, whose only required child is a BookLoadFullScreenProgressLayout
 * under a FrameLayout root. inflate creates the tree and passes the root to bind, which returns a
 * binding only when the progress view is found and otherwise throws, naming its id.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.BookLoadFullScreenProgressLayout;

public final class LottieDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id lottie_download_progress.
   */
  @NonNull
  public final BookLoadFullScreenProgressLayout downloadProgress;

  private LottieDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull BookLoadFullScreenProgressLayout downloadProgress) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root, not parent, reaches bind; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_lottie_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieDownloadBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // With one lookup, any failure leaves id at lottie_download_progress, so the message always
    // names that id.
    missingId: {
      id = R.id.lottie_download_progress;
      BookLoadFullScreenProgressLayout downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new LottieDownloadBinding((FrameLayout) rootView, downloadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
