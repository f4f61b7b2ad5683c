/*
 * Gives typed references to the views of the item_report_user_conversation layout, so callers
 * avoid repeated id lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind, or by calling bind on a root that already exists. bind
 * resolves the child ids in a fixed order and passes the views to the private constructor, so
 * every field is non-null once an instance exists. If a child is missing, construction stops with
 * an exception that names that id.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.gardenor.belvero.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReportUserConversationBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot(). It is the same object as rootLayout, because bind casts the
   * root instead of looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootSentence;

  @NonNull
  public final ConstraintLayout clSentenceExplain;

  @NonNull
  public final WebImageView ivHeadIcon;

  @NonNull
  public final ImageView ivIsRight;

  @NonNull
  public final ImageView ivSentenceVoice;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final BaseTextView tvName;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvSentenceExplain;

  /**
   * Private, so instances come only from bind, which has already found every argument. The fields
   * are final and are never reassigned afterward.
   */
  private ItemReportUserConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootSentence, @NonNull ConstraintLayout clSentenceExplain,
      @NonNull WebImageView ivHeadIcon, @NonNull ImageView ivIsRight,
      @NonNull ImageView ivSentenceVoice, @NonNull ConstraintLayout rootLayout,
      @NonNull Space spaceLeft, @NonNull BaseTextView tvName, @NonNull TextView tvSentence,
      @NonNull TextView tvSentenceExplain) {
    this.rootView = rootView;
    this.clRootSentence = clRootSentence;
    this.clSentenceExplain = clSentenceExplain;
    this.ivHeadIcon = ivHeadIcon;
    this.ivIsRight = ivIsRight;
    this.ivSentenceVoice = ivSentenceVoice;
    this.rootLayout = rootLayout;
    this.spaceLeft = spaceLeft;
    this.tvName = tvName;
    this.tvSentence = tvSentence;
    this.tvSentenceExplain = tvSentenceExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportUserConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the XML root are not turned into
    // LayoutParams. Use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportUserConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies matching LayoutParams
    // and the returned view is the layout root that bind expects. The addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_report_user_conversation, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportUserConversationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // and falls through to the throw. On success, the return leaves the method before the throw.
    // For example, if tv_name and tv_sentence are both absent, the message names tv_name because
    // it is checked earlier.
    missingId: {
      id = R.id.cl_root_sentence;
      // If a child has the right id but a different view class, this cast throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout clRootSentence = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRootSentence == null) {
        break missingId;
      }

      id = R.id.cl_sentence_explain;
      ConstraintLayout clSentenceExplain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSentenceExplain == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      WebImageView ivHeadIcon = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_is_right;
      ImageView ivIsRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIsRight == null) {
        break missingId;
      }

      id = R.id.iv_sentence_voice;
      ImageView ivSentenceVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSentenceVoice == null) {
        break missingId;
      }

      // The root itself becomes rootLayout. For a root that is not a ConstraintLayout, this cast
      // throws ClassCastException after the five lookups above have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.space_left;
      Space spaceLeft = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BaseTextView tvName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_sentence_explain;
      TextView tvSentenceExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceExplain == null) {
        break missingId;
      }

      return new ItemReportUserConversationBinding((ConstraintLayout) rootView, clRootSentence,
          clSentenceExplain, ivHeadIcon, ivIsRight, ivSentenceVoice, rootLayout, spaceLeft, tvName,
          tvSentence, tvSentenceExplain);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
