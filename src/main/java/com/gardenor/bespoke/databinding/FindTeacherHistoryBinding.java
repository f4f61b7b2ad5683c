/*
 * Binds the fragment_bespoke_find_teacher_history layout, whose top element is a RelativeLayout,
 * to two typed child views. The inflate methods inflate the layout and call bind, which finds each
 * child by id and throws naming the first id it does not find.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.bespoke.R;

/**
 * @noinspection ClassInitializerMayBeStatic, JavadocBlankLines, DefaultAnnotationParam, UnnecessaryJavaDocLink, unused
 */
@SuppressWarnings("all")
public final class FindTeacherHistoryBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind casts its argument to RelativeLayout, so the layout must
   * keep one at its top.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from R.id.sl_tags.
   */
  @NonNull
  public final SequentialLayout tagsLayout;

  /**
   * Filled from R.id.tv_clean, and that element must be an ImageView, or the cast in bind fails.
   */
  @NonNull
  public final ImageView cleanIcon;

  private FindTeacherHistoryBinding(@NonNull final RelativeLayout root,
      @NonNull final SequentialLayout tagsLayout, @NonNull final ImageView cleanIcon) {
    this.root = root;
    this.tagsLayout = tagsLayout;
    this.cleanIcon = cleanIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FindTeacherHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. attaching is done by addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static FindTeacherHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_bespoke_find_teacher_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FindTeacherHistoryBinding.bind(root);
  }

  /**
   * id is updated before each lookup, so if sl_tags is found but tv_clean is missing, id holds
   * R.id.tv_clean at the break and that is the id reported.
   */
  @NonNull
  public static FindTeacherHistoryBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.sl_tags;
      final SequentialLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }
      id = R.id.tv_clean;
      final ImageView cleanIcon = ViewBindings.findChildViewById(rootView, id);
      if (cleanIcon == null) {
        break missingId;
      }
      // Reached only when both lookups returned views. The root cast runs last.
      return new FindTeacherHistoryBinding((RelativeLayout) rootView, tagsLayout, cleanIcon);
    }
    // Builds the message from the resource name of the failing id, in package:type/entry form. The
    // exception is unchecked and reaches callers of both inflate methods.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
