/*
 * Holds typed references to the fifteen child views of the layout_ai_detail_cover layout, which
 * sits under a ConstraintLayout root, so callers can reach those views without repeated lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind resolves every child id
 * in a fixed order and creates the instance only when all of them are present; otherwise it throws
 * with the resource name of the first absent id. All fields are final, so an instance stays valid
 * for as long as the view tree it wraps.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class AiDetailCoverBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object that was handed to bind. It is private, so only
   * getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseCover;

  @NonNull
  public final ImageView ivEntranceShow;

  /**
   * The point images, title texts and content texts come in matching How, Meaning, Purpose and
   * Support sets. Each one is a separate lookup in bind, so changing one layout id affects only
   * its own entry.
   */
  @NonNull
  public final ImageView ivPointHow;

  @NonNull
  public final ImageView ivPointMeaning;

  @NonNull
  public final ImageView ivPointPurpose;

  @NonNull
  public final ImageView ivPointSupport;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final BaseTextView tvContentHow;

  @NonNull
  public final BaseTextView tvContentMeaning;

  @NonNull
  public final BaseTextView tvContentPurpose;

  @NonNull
  public final BaseTextView tvContentSupport;

  @NonNull
  public final BaseTextView tvTitleHow;

  @NonNull
  public final BaseTextView tvTitleMeaning;

  @NonNull
  public final BaseTextView tvTitlePurpose;

  @NonNull
  public final BaseTextView tvTitleSupport;

  /**
   * Private, so instances come only from bind, which passes a view it has already found under the
   * root for every argument.
   */
  private AiDetailCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCloseCover,
      @NonNull ImageView ivEntranceShow, @NonNull ImageView ivPointHow,
      @NonNull ImageView ivPointMeaning, @NonNull ImageView ivPointPurpose,
      @NonNull ImageView ivPointSupport, @NonNull ScrollView svContent,
      @NonNull BaseTextView tvContentHow, @NonNull BaseTextView tvContentMeaning,
      @NonNull BaseTextView tvContentPurpose, @NonNull BaseTextView tvContentSupport,
      @NonNull BaseTextView tvTitleHow, @NonNull BaseTextView tvTitleMeaning,
      @NonNull BaseTextView tvTitlePurpose, @NonNull BaseTextView tvTitleSupport) {
    this.rootView = rootView;
    this.ivCloseCover = ivCloseCover;
    this.ivEntranceShow = ivEntranceShow;
    this.ivPointHow = ivPointHow;
    this.ivPointMeaning = ivPointMeaning;
    this.ivPointPurpose = ivPointPurpose;
    this.ivPointSupport = ivPointSupport;
    this.svContent = svContent;
    this.tvContentHow = tvContentHow;
    this.tvContentMeaning = tvContentMeaning;
    this.tvContentPurpose = tvContentPurpose;
    this.tvContentSupport = tvContentSupport;
    this.tvTitleHow = tvTitleHow;
    this.tvTitleMeaning = tvTitleMeaning;
    this.tvTitlePurpose = tvTitlePurpose;
    this.tvTitleSupport = tvTitleSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller adds it later if needed.
   */
  @NonNull
  public static AiDetailCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the view by hand afterwards, so bind
   * receives the inflated root. Inflating with attach true would return the parent instead. A
   * parent that is given still supplies layout params for the root. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AiDetailCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_detail_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order. If both sv_content and tv_title_how are absent, sv_content is
   * reached first, so its name is the one reported. The root must be a ConstraintLayout, or the
   * cast on the return path fails after every lookup has already succeeded.
   */
  @NonNull
  public static AiDetailCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close_cover;
      // findChildViewById searches below rootView, never rootView itself, and returns null rather
      // than throwing when nothing matches.
      ImageView ivCloseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCover == null) {
        break missingId;
      }

      id = R.id.iv_entrance_show;
      ImageView ivEntranceShow = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceShow == null) {
        break missingId;
      }

      id = R.id.iv_point_how;
      ImageView ivPointHow = ViewBindings.findChildViewById(rootView, id);
      if (ivPointHow == null) {
        break missingId;
      }

      id = R.id.iv_point_meaning;
      ImageView ivPointMeaning = ViewBindings.findChildViewById(rootView, id);
      if (ivPointMeaning == null) {
        break missingId;
      }

      id = R.id.iv_point_purpose;
      ImageView ivPointPurpose = ViewBindings.findChildViewById(rootView, id);
      if (ivPointPurpose == null) {
        break missingId;
      }

      id = R.id.iv_point_support;
      ImageView ivPointSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivPointSupport == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content_how;
      BaseTextView tvContentHow = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHow == null) {
        break missingId;
      }

      id = R.id.tv_content_meaning;
      BaseTextView tvContentMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMeaning == null) {
        break missingId;
      }

      id = R.id.tv_content_purpose;
      BaseTextView tvContentPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPurpose == null) {
        break missingId;
      }

      id = R.id.tv_content_support;
      BaseTextView tvContentSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSupport == null) {
        break missingId;
      }

      id = R.id.tv_title_how;
      BaseTextView tvTitleHow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHow == null) {
        break missingId;
      }

      id = R.id.tv_title_meaning;
      BaseTextView tvTitleMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMeaning == null) {
        break missingId;
      }

      id = R.id.tv_title_purpose;
      BaseTextView tvTitlePurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePurpose == null) {
        break missingId;
      }

      id = R.id.tv_title_support;
      BaseTextView tvTitleSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSupport == null) {
        break missingId;
      }

      return new AiDetailCoverBinding((ConstraintLayout) rootView, ivCloseCover, ivEntranceShow,
          ivPointHow, ivPointMeaning, ivPointPurpose, ivPointSupport, svContent, tvContentHow,
          tvContentMeaning, tvContentPurpose, tvContentSupport, tvTitleHow, tvTitleMeaning,
          tvTitlePurpose, tvTitleSupport);
    }
    // id still holds the value assigned just before the failing lookup, because each step writes
    // id before searching. getResourceName turns that number into its full package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
