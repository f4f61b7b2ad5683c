/*
 * Maps layout item_video_with_features, a ConstraintLayout root, onto typed fields. These cover a
 * video card with a thumbnail and a play button, an included title layout, and three numbered
 * groups of a RelativeLayout, a LinearLayout, an icon, an arrow, a title and a description, plus
 * llFeaturesList. bind looks all of them up in one fixed sequence. The included title is the one
 * child not stored as a view, because bind hands it to LayoutItemTitleBinding.bind and keeps the
 * returned binding. Both inflate overloads end in bind, which either returns an object with every
 * field set or throws, naming the first absent ID.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

/**
 * A view binding class for the layout {@code item_video_with_features}.
 */
public final class ItemVideoWithFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Holds the nested binding built in bind for the included layout, not the included view itself.
   */
  @NonNull
  public final LayoutItemTitleBinding layoutItemTitle;

  /**
   * Fields ending in 1, 2 and 3 come in parallel groups. bind looks each one up on its own by its
   * own ID, so nothing here ties a numbered view to its siblings in the layout tree.
   */
  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final LinearLayout llFeaturesList;

  @NonNull
  public final RelativeLayout rlFeature1;

  @NonNull
  public final RelativeLayout rlFeature2;

  @NonNull
  public final RelativeLayout rlFeature3;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Takes rootView plus 23 children in field order, and only bind calls it. Adding a view means
   * changing the parameter list, the assignments and the bind call together.
   */
  private ItemVideoWithFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvVideo, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3, @NonNull ImageView ivPlayButton, @NonNull ImageView ivThumbnail,
      @NonNull LayoutItemTitleBinding layoutItemTitle, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llContent3,
      @NonNull LinearLayout llFeaturesList, @NonNull RelativeLayout rlFeature1,
      @NonNull RelativeLayout rlFeature2, @NonNull RelativeLayout rlFeature3,
      @NonNull TextView tvDescription1, @NonNull TextView tvDescription2,
      @NonNull TextView tvDescription3, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivPlayButton = ivPlayButton;
    this.ivThumbnail = ivThumbnail;
    this.layoutItemTitle = layoutItemTitle;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.llFeaturesList = llFeaturesList;
    this.rlFeature1 = rlFeature1;
    this.rlFeature2 = rlFeature2;
    this.rlFeature3 = rlFeature3;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoWithFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoWithFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params suited to it, but it is never attached
    // during inflation. The addView below does that only on request.
    View root = inflater.inflate(R.layout.item_video_with_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoWithFeaturesBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The lookups run in the order written. When several IDs are missing, only the first in this
      // sequence, starting with cvVideo, is reported.
      id = R.id.cvVideo;
      // Any CardView under this ID passes. The generic lookup casts on assignment, so a view of
      // another class throws ClassCastException rather than breaking out.
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.ivArrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.ivArrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.ivArrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.ivPlayButton;
      ImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View because only its presence is checked
      // here. The found view is then handed to LayoutItemTitleBinding.bind.
      id = R.id.layout_item_title;
      View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so it is called even if a later view such as
      // llContent1 is missing and the whole bind then throws.
      LayoutItemTitleBinding binding_layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

      id = R.id.llContent1;
      LinearLayout llContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.llContent2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.llContent3;
      LinearLayout llContent3 = ViewBindings.findChildViewById(rootView, id);
      if (llContent3 == null) {
        break missingId;
      }

      // Lookup order follows the field order, not nesting in the layout. llFeaturesList is checked
      // after llContent1 to llContent3, whatever their positions in the tree.
      id = R.id.llFeaturesList;
      LinearLayout llFeaturesList = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturesList == null) {
        break missingId;
      }

      id = R.id.rlFeature1;
      RelativeLayout rlFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeature1 == null) {
        break missingId;
      }

      id = R.id.rlFeature2;
      RelativeLayout rlFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeature2 == null) {
        break missingId;
      }

      id = R.id.rlFeature3;
      RelativeLayout rlFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeature3 == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescription3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Arguments must match the constructor's positions exactly. Many neighbours share a type, so
      // swapping, for example, ivArrow1 and ivIcon1 would still compile but give each field the
      // other's view.
      return new ItemVideoWithFeaturesBinding((ConstraintLayout) rootView, cvVideo, ivArrow1,
          ivArrow2, ivArrow3, ivIcon1, ivIcon2, ivIcon3, ivPlayButton, ivThumbnail,
          binding_layoutItemTitle, llContent1, llContent2, llContent3, llFeaturesList, rlFeature1,
          rlFeature2, rlFeature3, tvDescription1, tvDescription2, tvDescription3, tvTitle1,
          tvTitle2, tvTitle3);
    }
    // id holds the last ID assigned before the break. For example, if every view through tvTitle2
    // exists and tvTitle3 does not, id equals R.id.tvTitle3 and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
