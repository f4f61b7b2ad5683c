/*
 * Binds the views of the activity_update_en_nick layout to typed final fields. inflate creates the
 * tree from that layout and passes its root to bind, which looks up nineteen child views by id one
 * after another. The first one not found stops the search and throws a NullPointerException naming
 * its id, so a finished binding has no null field. rootLayout is not looked up: it is the root
 * itself cast to RelativeLayout, so rootLayout and getRoot() return the same object.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.RecommendLayout;

public final class ActivityUpdateEnNickBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottomLine, enLine and topLine are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View enLine;

  @NonNull
  public final RecommendLayout enNameTags;

  @NonNull
  public final BaseTextView enSave;

  @NonNull
  public final ScrollView enScrollTags;

  @NonNull
  public final BaseEditText nickEdit;

  @NonNull
  public final ImageView boyArrow;

  @NonNull
  public final ImageView girlArrow;

  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final LinearLayout chooseNameLayout;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final BaseTextView nickText;

  @NonNull
  public final RelativeLayout menSelLayout;

  @NonNull
  public final RelativeLayout womenSelLayout;

  /**
   * The same object as rootView, exposed as a public field so the root can be reached by name like
   * the child views.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final BaseTextView changeTagsText;

  @NonNull
  public final BaseTextView manNameText;

  @NonNull
  public final BaseTextView thinkSelText;

  @NonNull
  public final BaseTextView womanNameText;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * rootLayout.
   */
  private ActivityUpdateEnNickBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull View enLine, @NonNull RecommendLayout enNameTags,
      @NonNull BaseTextView enSave, @NonNull ScrollView enScrollTags,
      @NonNull BaseEditText nickEdit, @NonNull ImageView boyArrow, @NonNull ImageView girlArrow,
      @NonNull LinearLayout arrowLayout, @NonNull LinearLayout chooseNameLayout,
      @NonNull LinearLayout topBarLayout, @NonNull BaseTextView nickText,
      @NonNull RelativeLayout menSelLayout, @NonNull RelativeLayout womenSelLayout,
      @NonNull RelativeLayout rootLayout, @NonNull View topLine,
      @NonNull BaseTextView changeTagsText, @NonNull BaseTextView manNameText,
      @NonNull BaseTextView thinkSelText, @NonNull BaseTextView womanNameText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.enLine = enLine;
    this.enNameTags = enNameTags;
    this.enSave = enSave;
    this.enScrollTags = enScrollTags;
    this.nickEdit = nickEdit;
    this.boyArrow = boyArrow;
    this.girlArrow = girlArrow;
    this.arrowLayout = arrowLayout;
    this.chooseNameLayout = chooseNameLayout;
    this.topBarLayout = topBarLayout;
    this.nickText = nickText;
    this.menSelLayout = menSelLayout;
    this.womenSelLayout = womenSelLayout;
    this.rootLayout = rootLayout;
    this.topLine = topLine;
    this.changeTagsText = changeTagsText;
    this.manNameText = manNameText;
    this.thinkSelText = thinkSelText;
    this.womanNameText = womanNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateEnNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateEnNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size layout params for it, while false stops it from
    // attaching, so the value handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_update_en_nick, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateEnNickBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw; for example, if
    // rl_women_sel is missing, id equals R.id.rl_women_sel at the throw, and the five lookups
    // after it never run.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when no view carries the id.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.en_line;
      View enLine = ViewBindings.findChildViewById(rootView, id);
      if (enLine == null) {
        break missingId;
      }

      id = R.id.en_name_tags;
      // The lookup is generic, so a view of another class under this id throws ClassCastException
      // at this assignment instead of the missing-view error.
      RecommendLayout enNameTags = ViewBindings.findChildViewById(rootView, id);
      if (enNameTags == null) {
        break missingId;
      }

      id = R.id.en_save;
      BaseTextView enSave = ViewBindings.findChildViewById(rootView, id);
      if (enSave == null) {
        break missingId;
      }

      id = R.id.en_sc_tags;
      ScrollView enScrollTags = ViewBindings.findChildViewById(rootView, id);
      if (enScrollTags == null) {
        break missingId;
      }

      id = R.id.et_en_nick;
      BaseEditText nickEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickEdit == null) {
        break missingId;
      }

      id = R.id.iv_boy_arrow;
      ImageView boyArrow = ViewBindings.findChildViewById(rootView, id);
      if (boyArrow == null) {
        break missingId;
      }

      id = R.id.iv_girl_arrow;
      ImageView girlArrow = ViewBindings.findChildViewById(rootView, id);
      if (girlArrow == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.ll_choose_name;
      LinearLayout chooseNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.nick_text;
      BaseTextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.rl_men_sel;
      RelativeLayout menSelLayout = ViewBindings.findChildViewById(rootView, id);
      if (menSelLayout == null) {
        break missingId;
      }

      id = R.id.rl_women_sel;
      RelativeLayout womenSelLayout = ViewBindings.findChildViewById(rootView, id);
      if (womenSelLayout == null) {
        break missingId;
      }

      // No lookup is done here because findChildViewById skips the root itself; id keeps its
      // previous value, and a root that is not a RelativeLayout throws ClassCastException on this
      // line.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_change_tags;
      BaseTextView changeTagsText = ViewBindings.findChildViewById(rootView, id);
      if (changeTagsText == null) {
        break missingId;
      }

      id = R.id.tv_man_name;
      BaseTextView manNameText = ViewBindings.findChildViewById(rootView, id);
      if (manNameText == null) {
        break missingId;
      }

      id = R.id.tv_think_sel;
      BaseTextView thinkSelText = ViewBindings.findChildViewById(rootView, id);
      if (thinkSelText == null) {
        break missingId;
      }

      id = R.id.tv_woman_name;
      BaseTextView womanNameText = ViewBindings.findChildViewById(rootView, id);
      if (womanNameText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly, since many neighbors share
      // a type and a swap would still compile while binding the wrong views.
      return new ActivityUpdateEnNickBinding((RelativeLayout) rootView, bottomLine, enLine,
          enNameTags, enSave, enScrollTags, nickEdit, boyArrow, girlArrow, arrowLayout,
          chooseNameLayout, topBarLayout, nickText, menSelLayout, womenSelLayout, rootLayout,
          topLine, changeTagsText, manNameText, thinkSelText, womanNameText);
    }
    // getResourceName turns the numeric id back into its full resource name, ending in id/ and the
    // entry name, so the message points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
