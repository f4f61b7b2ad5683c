/*
 * Wraps the item_harmony_course layout, a ConstraintLayout with thirteen required descendants, and
 * exposes each descendant as a public final field plus the root through getRoot. Callers either
 * inflate the layout, optionally attaching it to a parent, or hand an already inflated view to
 * bind. bind does every lookup in a fixed order and returns the holder only if all of them
 * succeed. Otherwise it throws a NullPointerException that names the first missing id, so a layout
 * edit that drops or renames an id fails at bind time rather than later.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HarmonyCourseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as a plain View, so the lookup does no cast and any view type carrying the animation id
   * is accepted.
   */
  @NonNull
  public final View animation;

  @NonNull
  public final RelativeLayout cardHead;

  @NonNull
  public final BaseTextView courseDone;

  @NonNull
  public final WebImageView coursePreview;

  @NonNull
  public final BaseTextView courseStatus;

  @NonNull
  public final MarqueeTextView courseTime;

  @NonNull
  public final BaseTextView courseTitle;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final BaseButtonView jumpLoad;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlClassingCover;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references. It is still
   * required like every other child here.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final BaseTextView tvClassingCover;

  private HarmonyCourseBinding(@NonNull ConstraintLayout root, @NonNull View animation,
      @NonNull RelativeLayout cardHead, @NonNull BaseTextView courseDone,
      @NonNull WebImageView coursePreview, @NonNull BaseTextView courseStatus,
      @NonNull MarqueeTextView courseTime, @NonNull BaseTextView courseTitle,
      @NonNull ImageView ivMenu, @NonNull BaseButtonView jumpLoad, @NonNull ImageView rightArrow,
      @NonNull RelativeLayout rlClassingCover, @NonNull Group statusGroup,
      @NonNull BaseTextView tvClassingCover) {
    this.root = root;
    this.animation = animation;
    this.cardHead = cardHead;
    this.courseDone = courseDone;
    this.coursePreview = coursePreview;
    this.courseStatus = courseStatus;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.ivMenu = ivMenu;
    this.jumpLoad = jumpLoad;
    this.rightArrow = rightArrow;
    this.rlClassingCover = rlClassingCover;
    this.statusGroup = statusGroup;
    this.tvClassingCover = tvClassingCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HarmonyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarmonyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps parent-derived
    // layout params. The caller must pass a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_harmony_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarmonyCourseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the labelled block reports exactly the
    // view that failed.
    int id;
    // Every failed lookup breaks out to the shared throw below, and only full success returns from
    // inside the block. When several views are missing, the one reported is the earliest in this
    // sequence, animation before card_head and so on.
    missingId: {
      id = R.id.animation;
      View animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.card_head;
      // A view found under this id but of another type fails here with ClassCastException instead
      // of the missing-view error.
      RelativeLayout cardHead = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardHead == null) {
        break missingId;
      }

      id = R.id.course_done;
      BaseTextView courseDone = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseDone == null) {
        break missingId;
      }

      id = R.id.course_preview;
      WebImageView coursePreview = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (coursePreview == null) {
        break missingId;
      }

      id = R.id.course_status;
      BaseTextView courseStatus = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.course_time;
      MarqueeTextView courseTime = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_title;
      BaseTextView courseTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.jump_load;
      BaseButtonView jumpLoad = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (jumpLoad == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rl_classing_cover;
      RelativeLayout rlClassingCover = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlClassingCover == null) {
        break missingId;
      }

      id = R.id.status_group;
      Group statusGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.tv_classing_cover;
      BaseTextView tvClassingCover = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassingCover == null) {
        break missingId;
      }

      // The root cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new HarmonyCourseBinding((ConstraintLayout) rootView, animation, cardHead, courseDone,
          coursePreview, courseStatus, courseTime, courseTitle, ivMenu, jumpLoad, rightArrow,
          rlClassingCover, statusGroup, tvClassingCover);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // a missing jump_load yields a message ending in id/jump_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
