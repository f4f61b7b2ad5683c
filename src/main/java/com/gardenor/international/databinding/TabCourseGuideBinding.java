/*
 * Gives typed access to the children and root of the tab_course_guide layout. inflate creates the
 * tree and hands it to bind, which resolves five children by id in a fixed order and casts each to
 * its declared class. The first child it cannot find stops binding with a NullPointerException
 * that names it. guideLayout and the private root refer to the same RelativeLayout. Each binding
 * refers only to the tree it was given.
 */
package com.gardenor.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.international.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabCourseGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseButtonView knowButton;

  @NonNull
  public final BaseTalkTopBar titleBar;

  @NonNull
  public final ImageView buyGuide;

  @NonNull
  public final ImageView buyGuideText;

  @NonNull
  public final ImageView historyGuide;

  /**
   * Not looked up by id: bind fills this with the root view cast to RelativeLayout, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout guideLayout;

  private TabCourseGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView knowButton, @NonNull BaseTalkTopBar titleBar,
      @NonNull ImageView buyGuide, @NonNull ImageView buyGuideText,
      @NonNull ImageView historyGuide, @NonNull RelativeLayout guideLayout) {
    this.rootView = rootView;
    this.knowButton = knowButton;
    this.titleBar = titleBar;
    this.buyGuide = buyGuide;
    this.buyGuideText = buyGuideText;
    this.historyGuide = historyGuide;
    this.guideLayout = guideLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created detached and receives no layout params from a
   * container.
   */
  @NonNull
  public static TabCourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_course_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCourseGuideBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_know;
      // A null result passes the cast, so the null test below still catches an absent view; a
      // present view of another class throws ClassCastException instead.
      BaseButtonView knowButton = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.def_title;
      BaseTalkTopBar titleBar = (BaseTalkTopBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.guide_buy;
      ImageView buyGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buyGuide == null) {
        break missingId;
      }

      id = R.id.guide_buy_txt;
      ImageView buyGuideText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buyGuideText == null) {
        break missingId;
      }

      id = R.id.guide_history;
      ImageView historyGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (historyGuide == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, but only
      // after all five child lookups have succeeded.
      RelativeLayout tabCourseGuideRl = (RelativeLayout) rootView;

      return new TabCourseGuideBinding((RelativeLayout) rootView, knowButton, titleBar, buyGuide,
          buyGuideText, historyGuide, tabCourseGuideRl);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // guide_buy_txt is missing, the lookups of btn_know, def_title and guide_buy have succeeded
    // and id holds R.id.guide_buy_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
