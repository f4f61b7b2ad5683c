/*
 * Binds the item_experence_course_option layout, whose top element is a LinearLayout, to typed
 * fields. bind finds three child views by id and throws naming the first id it cannot find. The
 * container field is not looked up; it is the root itself.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * @noinspection ClassInitializerMayBeStatic, JavadocBlankLines, DefaultAnnotationParam, UnnecessaryJavaDocLink, unused
 */
@SuppressWarnings("all")
public final class ExperienceCourseOptionBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. The same object is stored in container.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Not a child view: bind assigns rootView itself here, so container and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BaseTextView titleText;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ExperienceCourseOptionBinding(@NonNull final LinearLayout root,
      @NonNull final ImageView checkedIcon, @NonNull final RelativeLayout titleLayout,
      @NonNull final LinearLayout container, @NonNull final BaseTextView titleText) {
    this.root = root;
    this.checkedIcon = checkedIcon;
    this.titleLayout = titleLayout;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExperienceCourseOptionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false, and attaching is done by addView. With attachToParent true, parent
   * must be non-null. Without a parent, the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ExperienceCourseOptionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_experence_course_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ExperienceCourseOptionBinding.bind(root);
  }

  /**
   * id is set before each lookup so that the break leaves the block with the failing id. For
   * example, if iv_checked is found but mRlITitle is not, the message names mRlITitle, and
   * mTvTitle is never looked up.
   */
  @NonNull
  public static ExperienceCourseOptionBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_checked;
      final ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }
      id = R.id.mRlITitle;
      final RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // No lookup and no null check here. The cast fails with ClassCastException if the root is
      // not a LinearLayout, and it runs before mTvTitle is looked up.
      final LinearLayout container = (LinearLayout) rootView;
      id = R.id.mTvTitle;
      final BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // rootView is cast a second time for the root field. It is the same object already stored in
      // container.
      return new ExperienceCourseOptionBinding((LinearLayout) rootView, checkedIcon, titleLayout,
          container, titleText);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the exception
    // message. The exception is unchecked and passes out of inflate as well.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
