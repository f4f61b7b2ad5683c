/*
 * Gives typed access to a guide layout with a FrameLayout root. The root holds a ScrollView card,
 * styled text views, a highlight container, a pointer image and a tab label. inflate builds the
 * tree from the layout and passes it to bind, which resolves eight children by id in alphabetical
 * order of their ids. Each child is cast to its exact declared class, and the first absent one
 * ends binding with a NullPointerException carrying its resource name. The root is cast only when
 * the binding is constructed, after every child has been found.
 */
package com.gardenor.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.customtextview.StyledTextView;
import com.gardenor.international.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once by the private constructor, so a binding points at the same views
 * for its whole lifetime.
 */
public final class TencentChatNavigationGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a ScrollView, which by platform rule hosts a single direct child.
   */
  @NonNull
  public final ScrollView guideCard;

  @NonNull
  public final StyledTextView guideConfirm;

  @NonNull
  public final StyledTextView guideDescription;

  @NonNull
  public final LinearLayout guideHighlight;

  @NonNull
  public final StyledTextView guideHint;

  @NonNull
  public final ImageView guidePointer;

  @NonNull
  public final BaseTextView guideTabLabel;

  @NonNull
  public final StyledTextView guideTitle;

  private TencentChatNavigationGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView guideCard, @NonNull StyledTextView guideConfirm,
      @NonNull StyledTextView guideDescription, @NonNull LinearLayout guideHighlight,
      @NonNull StyledTextView guideHint, @NonNull ImageView guidePointer,
      @NonNull BaseTextView guideTabLabel, @NonNull StyledTextView guideTitle) {
    this.rootView = rootView;
    this.guideCard = guideCard;
    this.guideConfirm = guideConfirm;
    this.guideDescription = guideDescription;
    this.guideHighlight = guideHighlight;
    this.guideHint = guideHint;
    this.guidePointer = guidePointer;
    this.guideTabLabel = guideTabLabel;
    this.guideTitle = guideTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built detached and is not added to
   * any container.
   */
  @NonNull
  public static TencentChatNavigationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TencentChatNavigationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only provides layout params; adding
    // happens below, and a null parent combined with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.tencent_chat_navigation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TencentChatNavigationGuideBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tencent_chat_guide_card;
      // A view with this id but of another class throws ClassCastException here, instead of the
      // NullPointerException used for absent views.
      ScrollView guideCard = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (guideCard == null) {
        break missingId;
      }

      id = R.id.tencent_chat_guide_confirm;
      StyledTextView guideConfirm = (StyledTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideConfirm == null) {
        break missingId;
      }

      id = R.id.tencent_chat_guide_description;
      StyledTextView guideDescription = (StyledTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideDescription == null) {
        break missingId;
      }

      id = R.id.tencent_chat_guide_highlight;
      LinearLayout guideHighlight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (guideHighlight == null) {
        break missingId;
      }

      id = R.id.tencent_chat_guide_hint;
      StyledTextView guideHint = (StyledTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideHint == null) {
        break missingId;
      }

      id = R.id.tencent_chat_guide_pointer;
      ImageView guidePointer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guidePointer == null) {
        break missingId;
      }

      id = R.id.tencent_chat_guide_tab_label;
      BaseTextView guideTabLabel = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideTabLabel == null) {
        break missingId;
      }

      id = R.id.tencent_chat_guide_title;
      StyledTextView guideTitle = (StyledTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of another type fails here only after all
      // eight children have been found.
      return new TencentChatNavigationGuideBinding((FrameLayout) rootView, guideCard, guideConfirm,
          guideDescription, guideHighlight, guideHint, guidePointer, guideTabLabel, guideTitle);
    }
    // Example: if the card, confirm, description and highlight views are found but the hint is
    // missing, id is R.id.tencent_chat_guide_hint and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
