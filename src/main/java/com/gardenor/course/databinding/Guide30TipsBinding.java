/*
 * Wraps a guide tip layout whose root is a FrameLayout and exposes its bubble, image and three
 * text views as final fields. inflate delegates to inflateWithParent with no parent.
 * inflateWithParent inflates without attaching, adds the view to the parent itself if asked, and
 * then hands the new root to bind. bind resolves the five child ids in order and either builds the
 * binding or reports the first id it could not find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.schedule.guideview.BubbleLayout;

/**
 * Java view binding for file: layout_guide30_tips.xml
 */
public final class Guide30TipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleLayout guideBubbleview;

  @NonNull
  public final ImageView ivMonkey;

  @NonNull
  public final BaseTextView tvGuideGoNext;

  @NonNull
  public final BaseTextView tvGuideSkip;

  @NonNull
  public final BaseTextView tvTipsview;

  private Guide30TipsBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleLayout guideBubbleview, @NonNull ImageView ivMonkey,
      @NonNull BaseTextView tvGuideGoNext, @NonNull BaseTextView tvGuideSkip,
      @NonNull BaseTextView tvTipsview) {
    this.rootView = rootView;
    this.guideBubbleview = guideBubbleview;
    this.ivMonkey = ivMonkey;
    this.tvGuideGoNext = tvGuideGoNext;
    this.tvGuideSkip = tvGuideSkip;
    this.tvTipsview = tvTipsview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide30TipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static Guide30TipsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a given parent still supplies layout params while the add below
    // stays optional; passing attachToParent as true with a null parent fails at addView.
    View view = inflater.inflate(R.layout.layout_guide30_tips, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static Guide30TipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    // id always holds the id of the lookup that ran last, so after a break it names exactly the
    // missing view; if iv_monkey is absent, guide_bubbleview has already been found and the
    // message reports iv_monkey.
    missingId: {
      id = R.id.guide_bubbleview;
      BubbleLayout guideBubbleview = ViewBindings.findChildViewById(rootView, id);
      if (guideBubbleview == null) {
        break missingId;
      }

      id = R.id.iv_monkey;
      ImageView ivMonkey = ViewBindings.findChildViewById(rootView, id);
      if (ivMonkey == null) {
        break missingId;
      }

      id = R.id.tv_guide_go_next;
      BaseTextView tvGuideGoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideGoNext == null) {
        break missingId;
      }

      id = R.id.tv_guide_skip;
      BaseTextView tvGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSkip == null) {
        break missingId;
      }

      id = R.id.tv_tipsview;
      BaseTextView tvTipsview = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsview == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here, even when all five children were found.
      return new Guide30TipsBinding((FrameLayout) rootView, guideBubbleview, ivMonkey,
          tvGuideGoNext, tvGuideSkip, tvTipsview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
