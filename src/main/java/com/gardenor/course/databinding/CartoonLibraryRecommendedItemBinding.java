/*
 * Wraps the inflated recommended-item layout in an object holding its root LinearLayout and four
 * required child views, so callers reach them through fields instead of repeated lookups. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up each child by id
 * and throws a NullPointerException naming the first missing id; otherwise it builds the immutable
 * binding.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class CartoonLibraryRecommendedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebImageView itemImageView;

  @NonNull
  public final ImageView itemPlayVideoIcon;

  @NonNull
  public final BaseTextView itemSubtitleTextView;

  @NonNull
  public final BaseTextView itemTitleTextView;

  private CartoonLibraryRecommendedItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView itemImageView, @NonNull ImageView itemPlayVideoIcon,
      @NonNull BaseTextView itemSubtitleTextView, @NonNull BaseTextView itemTitleTextView) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemPlayVideoIcon = itemPlayVideoIcon;
    this.itemSubtitleTextView = itemSubtitleTextView;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartoonLibraryRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartoonLibraryRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params and attaching
    // happens separately below; this way bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_cartoon_library_recommended_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartoonLibraryRecommendedItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup, and id keeps the last id tried, so the
    // error names exactly the view not found. For example, if the subtitle view is absent, id ends
    // as R.id.item_subtitle_text_view.
    missingId: {
      id = R.id.item_image_view;
      WebImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_play_video_icon;
      ImageView itemPlayVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayVideoIcon == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text_view;
      BaseTextView itemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.item_title_text_view;
      BaseTextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      return new CartoonLibraryRecommendedItemBinding((LinearLayout) rootView, itemImageView,
          itemPlayVideoIcon, itemSubtitleTextView, itemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
