/*
 * Gives code typed, ready-found references to every named child of the layout_book_level_list_item
 * layout, so callers never have to search the view tree themselves. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks each child up by its
 * resource id and then hands all the results to the private constructor, which stores them in
 * final fields. A required child that cannot be found stops bind with a NullPointerException, so
 * no instance is ever built from a partial tree. After construction nothing changes, and getRoot
 * returns the same top-level ConstraintLayout for the object's whole life.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Every public field is final and holds the view found under the id with the matching
 * snake_case name, for example blueBgTopLeft for R.id.blue_bg_top_left. Adding a view to the
 * layout means adding a field, a constructor parameter, an assignment and a lookup in bind, all in
 * the same relative order.
 */
public final class LayoutBookLevelListItemBinding implements ViewBinding {
  /**
   * This field is private and read only through getRoot. It is the same object bind received, cast
   * to ConstraintLayout. That cast is why the layout's top-level element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The blue set has twelve views: ten ImageViews for the BottomCenter, BottomCenterBg,
   * BottomLeft, BottomRight, CenterLeft, CenterRight, TopCenter, TopCenterBg, TopLeft and TopRight
   * pieces, and two Space views. The green, violet and yellow sets repeat exactly these twelve
   * names under their own colour prefix.
   */
  @NonNull
  public final ImageView blueBgBottomCenter;

  @NonNull
  public final ImageView blueBgBottomCenterBg;

  @NonNull
  public final ImageView blueBgBottomLeft;

  @NonNull
  public final ImageView blueBgBottomRight;

  @NonNull
  public final ImageView blueBgCenterLeft;

  @NonNull
  public final ImageView blueBgCenterRight;

  @NonNull
  public final ImageView blueBgTopCenter;

  @NonNull
  public final ImageView blueBgTopCenterBg;

  @NonNull
  public final ImageView blueBgTopLeft;

  @NonNull
  public final ImageView blueBgTopRight;

  /**
   * The Space fields are typed as the androidx.legacy Space class, not android.widget.Space. The
   * layout must use that class for these ids, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final Space blueSpaceBottomEnd;

  @NonNull
  public final Space blueSpaceBottomStart;

  /**
   * The four book*BgCl fields hold one ConstraintLayout per colour: blue, green, violet and
   * yellow. Which one a caller shows or hides is up to code outside this class. The binding only
   * guarantees that all four exist.
   */
  @NonNull
  public final ConstraintLayout bookBlueBgCl;

  @NonNull
  public final ConstraintLayout bookGreenBgCl;

  /**
   * bookLevelComingSoon sits among the colour containers in lookup order only because the lookups
   * run alphabetically by resource name. Its position says nothing about how it is nested in the
   * layout.
   */
  @NonNull
  public final ImageView bookLevelComingSoon;

  @NonNull
  public final ConstraintLayout bookVioletBgCl;

  @NonNull
  public final ConstraintLayout bookYellowBgCl;

  /**
   * This is the green counterpart of the blue set. It has the same ten ImageViews and two Spaces,
   * looked up under green_ ids.
   */
  @NonNull
  public final ImageView greenBgBottomCenter;

  @NonNull
  public final ImageView greenBgBottomCenterBg;

  @NonNull
  public final ImageView greenBgBottomLeft;

  @NonNull
  public final ImageView greenBgBottomRight;

  @NonNull
  public final ImageView greenBgCenterLeft;

  @NonNull
  public final ImageView greenBgCenterRight;

  @NonNull
  public final ImageView greenBgTopCenter;

  @NonNull
  public final ImageView greenBgTopCenterBg;

  @NonNull
  public final ImageView greenBgTopLeft;

  @NonNull
  public final ImageView greenBgTopRight;

  @NonNull
  public final Space greenSpaceBottomEnd;

  @NonNull
  public final Space greenSpaceBottomStart;

  /**
   * ivCover is declared as RoundImageView from the common view package. The view under
   * R.id.iv_cover must be that class or a subclass, otherwise bind throws a ClassCastException
   * instead of the missing-view NullPointerException.
   */
  @NonNull
  public final RoundImageView ivCover;

  /**
   * The leve* fields come in four triples: Cefr, Introduce, Lansi and WordTimes. Each triple has
   * an ImageView (Iv), a TextView named TmpTv and a TextView named Tv. The names use the "leve"
   * prefix, not "level", and must stay in step with the ids in the layout.
   */
  @NonNull
  public final ImageView leveCefrIv;

  /**
   * The TmpTv views are required just like the others. If one is removed from the layout, bind
   * fails even though its name marks it as temporary.
   */
  @NonNull
  public final TextView leveCefrTmpTv;

  @NonNull
  public final TextView leveCefrTv;

  @NonNull
  public final ImageView leveIntroduceIv;

  @NonNull
  public final TextView leveIntroduceTmpTv;

  @NonNull
  public final TextView leveIntroduceTv;

  @NonNull
  public final ImageView leveLansiIv;

  @NonNull
  public final TextView leveLansiTmpTv;

  @NonNull
  public final TextView leveLansiTv;

  @NonNull
  public final ImageView leveWordTimesIv;

  @NonNull
  public final TextView leveWordTimesTmpTv;

  @NonNull
  public final TextView leveWordTimesTv;

  /**
   * levelCoverCl, levelCurTag and levelMainCl are ConstraintLayouts, levelCoverSpace is a Space
   * and levelName is a TextView. All five are found under the matching level_* ids.
   */
  @NonNull
  public final ConstraintLayout levelCoverCl;

  @NonNull
  public final Space levelCoverSpace;

  @NonNull
  public final ConstraintLayout levelCurTag;

  @NonNull
  public final ConstraintLayout levelMainCl;

  @NonNull
  public final TextView levelName;

  /**
   * rootGuidTmp is held as a plain View. Any view class can carry R.id.root_guid_tmp without
   * breaking the cast, but callers get only View methods from this field.
   */
  @NonNull
  public final View rootGuidTmp;

  /**
   * topIconIv must be an ImageView. Like every other field, it may not be null once the binding
   * exists.
   */
  @NonNull
  public final ImageView topIconIv;

  /**
   * tvDaltenixLevelCurLevelTag is a TextView found under R.id.tv_daltenix_level_cur_level_tag. It
   * is a separate field from the levelCurTag container, and the two are looked up independently.
   */
  @NonNull
  public final TextView tvDaltenixLevelCurLevelTag;

  /**
   * This is the violet counterpart of the blue set, with the same twelve views looked up under
   * violet_ ids.
   */
  @NonNull
  public final ImageView violetBgBottomCenter;

  @NonNull
  public final ImageView violetBgBottomCenterBg;

  @NonNull
  public final ImageView violetBgBottomLeft;

  @NonNull
  public final ImageView violetBgBottomRight;

  @NonNull
  public final ImageView violetBgCenterLeft;

  @NonNull
  public final ImageView violetBgCenterRight;

  @NonNull
  public final ImageView violetBgTopCenter;

  @NonNull
  public final ImageView violetBgTopCenterBg;

  @NonNull
  public final ImageView violetBgTopLeft;

  @NonNull
  public final ImageView violetBgTopRight;

  @NonNull
  public final Space violetSpaceBottomEnd;

  @NonNull
  public final Space violetSpaceBottomStart;

  /**
   * This is the yellow counterpart of the blue set, with the same twelve views looked up under
   * yellow_ ids.
   */
  @NonNull
  public final ImageView yellowBgBottomCenter;

  @NonNull
  public final ImageView yellowBgBottomCenterBg;

  @NonNull
  public final ImageView yellowBgBottomLeft;

  @NonNull
  public final ImageView yellowBgBottomRight;

  @NonNull
  public final ImageView yellowBgCenterLeft;

  @NonNull
  public final ImageView yellowBgCenterRight;

  @NonNull
  public final ImageView yellowBgTopCenter;

  @NonNull
  public final ImageView yellowBgTopCenterBg;

  @NonNull
  public final ImageView yellowBgTopLeft;

  @NonNull
  public final ImageView yellowBgTopRight;

  @NonNull
  public final Space yellowSpaceBottomEnd;

  @NonNull
  public final Space yellowSpaceBottomStart;

  /**
   * The constructor only assigns fields and does no checking. The non-null guarantee comes from
   * bind, which calls this constructor only after every lookup has succeeded. The parameter order
   * must match the argument list in bind exactly. Swapping two parameters of the same type would
   * compile, but it would silently put the wrong view in a field.
   */
  private LayoutBookLevelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blueBgBottomCenter, @NonNull ImageView blueBgBottomCenterBg,
      @NonNull ImageView blueBgBottomLeft, @NonNull ImageView blueBgBottomRight,
      @NonNull ImageView blueBgCenterLeft, @NonNull ImageView blueBgCenterRight,
      @NonNull ImageView blueBgTopCenter, @NonNull ImageView blueBgTopCenterBg,
      @NonNull ImageView blueBgTopLeft, @NonNull ImageView blueBgTopRight,
      @NonNull Space blueSpaceBottomEnd, @NonNull Space blueSpaceBottomStart,
      @NonNull ConstraintLayout bookBlueBgCl, @NonNull ConstraintLayout bookGreenBgCl,
      @NonNull ImageView bookLevelComingSoon, @NonNull ConstraintLayout bookVioletBgCl,
      @NonNull ConstraintLayout bookYellowBgCl, @NonNull ImageView greenBgBottomCenter,
      @NonNull ImageView greenBgBottomCenterBg, @NonNull ImageView greenBgBottomLeft,
      @NonNull ImageView greenBgBottomRight, @NonNull ImageView greenBgCenterLeft,
      @NonNull ImageView greenBgCenterRight, @NonNull ImageView greenBgTopCenter,
      @NonNull ImageView greenBgTopCenterBg, @NonNull ImageView greenBgTopLeft,
      @NonNull ImageView greenBgTopRight, @NonNull Space greenSpaceBottomEnd,
      @NonNull Space greenSpaceBottomStart, @NonNull RoundImageView ivCover,
      @NonNull ImageView leveCefrIv, @NonNull TextView leveCefrTmpTv,
      @NonNull TextView leveCefrTv, @NonNull ImageView leveIntroduceIv,
      @NonNull TextView leveIntroduceTmpTv, @NonNull TextView leveIntroduceTv,
      @NonNull ImageView leveLansiIv, @NonNull TextView leveLansiTmpTv,
      @NonNull TextView leveLansiTv, @NonNull ImageView leveWordTimesIv,
      @NonNull TextView leveWordTimesTmpTv, @NonNull TextView leveWordTimesTv,
      @NonNull ConstraintLayout levelCoverCl, @NonNull Space levelCoverSpace,
      @NonNull ConstraintLayout levelCurTag, @NonNull ConstraintLayout levelMainCl,
      @NonNull TextView levelName, @NonNull View rootGuidTmp, @NonNull ImageView topIconIv,
      @NonNull TextView tvDaltenixLevelCurLevelTag, @NonNull ImageView violetBgBottomCenter,
      @NonNull ImageView violetBgBottomCenterBg, @NonNull ImageView violetBgBottomLeft,
      @NonNull ImageView violetBgBottomRight, @NonNull ImageView violetBgCenterLeft,
      @NonNull ImageView violetBgCenterRight, @NonNull ImageView violetBgTopCenter,
      @NonNull ImageView violetBgTopCenterBg, @NonNull ImageView violetBgTopLeft,
      @NonNull ImageView violetBgTopRight, @NonNull Space violetSpaceBottomEnd,
      @NonNull Space violetSpaceBottomStart, @NonNull ImageView yellowBgBottomCenter,
      @NonNull ImageView yellowBgBottomCenterBg, @NonNull ImageView yellowBgBottomLeft,
      @NonNull ImageView yellowBgBottomRight, @NonNull ImageView yellowBgCenterLeft,
      @NonNull ImageView yellowBgCenterRight, @NonNull ImageView yellowBgTopCenter,
      @NonNull ImageView yellowBgTopCenterBg, @NonNull ImageView yellowBgTopLeft,
      @NonNull ImageView yellowBgTopRight, @NonNull Space yellowSpaceBottomEnd,
      @NonNull Space yellowSpaceBottomStart) {
    // Each assignment copies a reference and does not copy a view. Changes made through a field
    // act on the live view inside the tree rooted at rootView.
    this.rootView = rootView;
    this.blueBgBottomCenter = blueBgBottomCenter;
    this.blueBgBottomCenterBg = blueBgBottomCenterBg;
    this.blueBgBottomLeft = blueBgBottomLeft;
    this.blueBgBottomRight = blueBgBottomRight;
    this.blueBgCenterLeft = blueBgCenterLeft;
    this.blueBgCenterRight = blueBgCenterRight;
    this.blueBgTopCenter = blueBgTopCenter;
    this.blueBgTopCenterBg = blueBgTopCenterBg;
    this.blueBgTopLeft = blueBgTopLeft;
    this.blueBgTopRight = blueBgTopRight;
    this.blueSpaceBottomEnd = blueSpaceBottomEnd;
    this.blueSpaceBottomStart = blueSpaceBottomStart;
    this.bookBlueBgCl = bookBlueBgCl;
    this.bookGreenBgCl = bookGreenBgCl;
    this.bookLevelComingSoon = bookLevelComingSoon;
    this.bookVioletBgCl = bookVioletBgCl;
    this.bookYellowBgCl = bookYellowBgCl;
    this.greenBgBottomCenter = greenBgBottomCenter;
    this.greenBgBottomCenterBg = greenBgBottomCenterBg;
    this.greenBgBottomLeft = greenBgBottomLeft;
    this.greenBgBottomRight = greenBgBottomRight;
    this.greenBgCenterLeft = greenBgCenterLeft;
    this.greenBgCenterRight = greenBgCenterRight;
    this.greenBgTopCenter = greenBgTopCenter;
    this.greenBgTopCenterBg = greenBgTopCenterBg;
    this.greenBgTopLeft = greenBgTopLeft;
    this.greenBgTopRight = greenBgTopRight;
    this.greenSpaceBottomEnd = greenSpaceBottomEnd;
    this.greenSpaceBottomStart = greenSpaceBottomStart;
    this.ivCover = ivCover;
    this.leveCefrIv = leveCefrIv;
    this.leveCefrTmpTv = leveCefrTmpTv;
    this.leveCefrTv = leveCefrTv;
    this.leveIntroduceIv = leveIntroduceIv;
    this.leveIntroduceTmpTv = leveIntroduceTmpTv;
    this.leveIntroduceTv = leveIntroduceTv;
    this.leveLansiIv = leveLansiIv;
    this.leveLansiTmpTv = leveLansiTmpTv;
    this.leveLansiTv = leveLansiTv;
    this.leveWordTimesIv = leveWordTimesIv;
    this.leveWordTimesTmpTv = leveWordTimesTmpTv;
    this.leveWordTimesTv = leveWordTimesTv;
    this.levelCoverCl = levelCoverCl;
    this.levelCoverSpace = levelCoverSpace;
    this.levelCurTag = levelCurTag;
    this.levelMainCl = levelMainCl;
    this.levelName = levelName;
    this.rootGuidTmp = rootGuidTmp;
    this.topIconIv = topIconIv;
    this.tvDaltenixLevelCurLevelTag = tvDaltenixLevelCurLevelTag;
    this.violetBgBottomCenter = violetBgBottomCenter;
    this.violetBgBottomCenterBg = violetBgBottomCenterBg;
    this.violetBgBottomLeft = violetBgBottomLeft;
    this.violetBgBottomRight = violetBgBottomRight;
    this.violetBgCenterLeft = violetBgCenterLeft;
    this.violetBgCenterRight = violetBgCenterRight;
    this.violetBgTopCenter = violetBgTopCenter;
    this.violetBgTopCenterBg = violetBgTopCenterBg;
    this.violetBgTopLeft = violetBgTopLeft;
    this.violetBgTopRight = violetBgTopRight;
    this.violetSpaceBottomEnd = violetSpaceBottomEnd;
    this.violetSpaceBottomStart = violetSpaceBottomStart;
    this.yellowBgBottomCenter = yellowBgBottomCenter;
    this.yellowBgBottomCenterBg = yellowBgBottomCenterBg;
    this.yellowBgBottomLeft = yellowBgBottomLeft;
    this.yellowBgBottomRight = yellowBgBottomRight;
    this.yellowBgCenterLeft = yellowBgCenterLeft;
    this.yellowBgCenterRight = yellowBgCenterRight;
    this.yellowBgTopCenter = yellowBgTopCenter;
    this.yellowBgTopCenterBg = yellowBgTopCenterBg;
    this.yellowBgTopLeft = yellowBgTopLeft;
    this.yellowBgTopRight = yellowBgTopRight;
    this.yellowSpaceBottomEnd = yellowSpaceBottomEnd;
    this.yellowSpaceBottomStart = yellowSpaceBottomStart;
  }

  /**
   * This satisfies the ViewBinding contract. Callers such as an activity or an adapter use this
   * root to attach or display the whole item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the stored reference, not a fresh lookup, so repeated calls yield the same
    // object.
    return rootView;
  }

  /**
   * This overload inflates without a parent. The root gets no layout parameters from a container,
   * and the caller must add it to a parent itself.
   */
  @NonNull
  public static LayoutBookLevelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is consistent: nothing is attached, so no parent is needed.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it. If attachToParent is false, parent may be null. When parent is given, it is used only to
   * shape the root's layout parameters unless attaching is also requested.
   */
  @NonNull
  public static LayoutBookLevelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller asked to attach. LayoutInflater
    // returns the parent instead of the inflated root when it attaches itself. Keeping it false
    // ensures root is the layout's own top view, which bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_book_level_list_item, parent, false);
    // Attaching here, after inflation, gives the same final tree as letting the inflater attach.
    // The difference is that the local root variable still points at the item view.
    if (attachToParent) {
      // The view is added at the end of the parent's children, using the layout parameters it
      // received from the inflate call above.
      parent.addView(root);
    }
    // The view is attached before bind runs. If bind then throws for a missing child, the
    // half-usable view stays in the parent.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, or a view with the same ids, and it must be a
   * ConstraintLayout. This method can also wrap a view inflated elsewhere, such as an item view
   * that a list adapter recycles. Each call walks the tree again and builds a new binding object.
   */
  @NonNull
  public static LayoutBookLevelListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block turns every failed lookup into a single jump to the error code below it.
    // Only a run that finds all views reaches the return inside the block. The variable id is
    // declared outside the block so that, after a break, it still holds the id that was being
    // looked for when the search stopped.
    missingId: {
      // Setting id before each lookup is what makes the error message correct. If an assignment
      // were skipped, the message would name the previous, successfully found view.
      id = R.id.blue_bg_bottom_center;
      // findChildViewById searches the descendants of rootView. The local variable's declared type
      // decides the cast, so a view of another class under this id raises a ClassCastException
      // here instead of a null result.
      ImageView blueBgBottomCenter = ViewBindings.findChildViewById(rootView, id);
      // Stopping at the first null means later ids are not searched. For example, if only
      // green_bg_top_left and yellow_bg_top_left are missing, the message names green_bg_top_left,
      // because the lookups run in alphabetical id order.
      if (blueBgBottomCenter == null) {
        break missingId;
      }

      id = R.id.blue_bg_bottom_center_bg;
      ImageView blueBgBottomCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (blueBgBottomCenterBg == null) {
        break missingId;
      }

      id = R.id.blue_bg_bottom_left;
      ImageView blueBgBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (blueBgBottomLeft == null) {
        break missingId;
      }

      id = R.id.blue_bg_bottom_right;
      ImageView blueBgBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (blueBgBottomRight == null) {
        break missingId;
      }

      id = R.id.blue_bg_center_left;
      ImageView blueBgCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (blueBgCenterLeft == null) {
        break missingId;
      }

      id = R.id.blue_bg_center_right;
      ImageView blueBgCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (blueBgCenterRight == null) {
        break missingId;
      }

      id = R.id.blue_bg_top_center;
      ImageView blueBgTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (blueBgTopCenter == null) {
        break missingId;
      }

      id = R.id.blue_bg_top_center_bg;
      ImageView blueBgTopCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (blueBgTopCenterBg == null) {
        break missingId;
      }

      id = R.id.blue_bg_top_left;
      ImageView blueBgTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (blueBgTopLeft == null) {
        break missingId;
      }

      id = R.id.blue_bg_top_right;
      ImageView blueBgTopRight = ViewBindings.findChildViewById(rootView, id);
      if (blueBgTopRight == null) {
        break missingId;
      }

      // The Space lookups follow the same rule as the ImageView ones. A missing Space is as fatal
      // as a missing image, even though Space views have no content of their own.
      id = R.id.blue_space_bottom_end;
      Space blueSpaceBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (blueSpaceBottomEnd == null) {
        break missingId;
      }

      id = R.id.blue_space_bottom_start;
      Space blueSpaceBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (blueSpaceBottomStart == null) {
        break missingId;
      }

      // The four colour containers are checked one after another here. A layout variant that drops
      // any of them cannot be bound by this class.
      id = R.id.book_blue_bg_cl;
      ConstraintLayout bookBlueBgCl = ViewBindings.findChildViewById(rootView, id);
      if (bookBlueBgCl == null) {
        break missingId;
      }

      id = R.id.book_green_bg_cl;
      ConstraintLayout bookGreenBgCl = ViewBindings.findChildViewById(rootView, id);
      if (bookGreenBgCl == null) {
        break missingId;
      }

      id = R.id.book_level_coming_soon;
      ImageView bookLevelComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (bookLevelComingSoon == null) {
        break missingId;
      }

      id = R.id.book_violet_bg_cl;
      ConstraintLayout bookVioletBgCl = ViewBindings.findChildViewById(rootView, id);
      if (bookVioletBgCl == null) {
        break missingId;
      }

      id = R.id.book_yellow_bg_cl;
      ConstraintLayout bookYellowBgCl = ViewBindings.findChildViewById(rootView, id);
      if (bookYellowBgCl == null) {
        break missingId;
      }

      id = R.id.green_bg_bottom_center;
      ImageView greenBgBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (greenBgBottomCenter == null) {
        break missingId;
      }

      id = R.id.green_bg_bottom_center_bg;
      ImageView greenBgBottomCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (greenBgBottomCenterBg == null) {
        break missingId;
      }

      id = R.id.green_bg_bottom_left;
      ImageView greenBgBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (greenBgBottomLeft == null) {
        break missingId;
      }

      id = R.id.green_bg_bottom_right;
      ImageView greenBgBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (greenBgBottomRight == null) {
        break missingId;
      }

      id = R.id.green_bg_center_left;
      ImageView greenBgCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (greenBgCenterLeft == null) {
        break missingId;
      }

      id = R.id.green_bg_center_right;
      ImageView greenBgCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (greenBgCenterRight == null) {
        break missingId;
      }

      id = R.id.green_bg_top_center;
      ImageView greenBgTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (greenBgTopCenter == null) {
        break missingId;
      }

      id = R.id.green_bg_top_center_bg;
      ImageView greenBgTopCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (greenBgTopCenterBg == null) {
        break missingId;
      }

      id = R.id.green_bg_top_left;
      ImageView greenBgTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (greenBgTopLeft == null) {
        break missingId;
      }

      id = R.id.green_bg_top_right;
      ImageView greenBgTopRight = ViewBindings.findChildViewById(rootView, id);
      if (greenBgTopRight == null) {
        break missingId;
      }

      id = R.id.green_space_bottom_end;
      Space greenSpaceBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (greenSpaceBottomEnd == null) {
        break missingId;
      }

      id = R.id.green_space_bottom_start;
      Space greenSpaceBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (greenSpaceBottomStart == null) {
        break missingId;
      }

      // When this check runs, every blue and book_ id and the first part of the green set have
      // already been found. A failure here reports iv_cover.
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.leve_cefr_iv;
      ImageView leveCefrIv = ViewBindings.findChildViewById(rootView, id);
      if (leveCefrIv == null) {
        break missingId;
      }

      id = R.id.leve_cefr_tmp_tv;
      TextView leveCefrTmpTv = ViewBindings.findChildViewById(rootView, id);
      if (leveCefrTmpTv == null) {
        break missingId;
      }

      id = R.id.leve_cefr_tv;
      TextView leveCefrTv = ViewBindings.findChildViewById(rootView, id);
      if (leveCefrTv == null) {
        break missingId;
      }

      id = R.id.leve_introduce_iv;
      ImageView leveIntroduceIv = ViewBindings.findChildViewById(rootView, id);
      if (leveIntroduceIv == null) {
        break missingId;
      }

      id = R.id.leve_introduce_tmp_tv;
      TextView leveIntroduceTmpTv = ViewBindings.findChildViewById(rootView, id);
      if (leveIntroduceTmpTv == null) {
        break missingId;
      }

      id = R.id.leve_introduce_tv;
      TextView leveIntroduceTv = ViewBindings.findChildViewById(rootView, id);
      if (leveIntroduceTv == null) {
        break missingId;
      }

      id = R.id.leve_lansi_iv;
      ImageView leveLansiIv = ViewBindings.findChildViewById(rootView, id);
      if (leveLansiIv == null) {
        break missingId;
      }

      id = R.id.leve_lansi_tmp_tv;
      TextView leveLansiTmpTv = ViewBindings.findChildViewById(rootView, id);
      if (leveLansiTmpTv == null) {
        break missingId;
      }

      id = R.id.leve_lansi_tv;
      TextView leveLansiTv = ViewBindings.findChildViewById(rootView, id);
      if (leveLansiTv == null) {
        break missingId;
      }

      id = R.id.leve_word_times_iv;
      ImageView leveWordTimesIv = ViewBindings.findChildViewById(rootView, id);
      if (leveWordTimesIv == null) {
        break missingId;
      }

      id = R.id.leve_word_times_tmp_tv;
      TextView leveWordTimesTmpTv = ViewBindings.findChildViewById(rootView, id);
      if (leveWordTimesTmpTv == null) {
        break missingId;
      }

      id = R.id.leve_word_times_tv;
      TextView leveWordTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (leveWordTimesTv == null) {
        break missingId;
      }

      id = R.id.level_cover_cl;
      ConstraintLayout levelCoverCl = ViewBindings.findChildViewById(rootView, id);
      if (levelCoverCl == null) {
        break missingId;
      }

      id = R.id.level_cover_space;
      Space levelCoverSpace = ViewBindings.findChildViewById(rootView, id);
      if (levelCoverSpace == null) {
        break missingId;
      }

      id = R.id.level_cur_tag;
      ConstraintLayout levelCurTag = ViewBindings.findChildViewById(rootView, id);
      if (levelCurTag == null) {
        break missingId;
      }

      id = R.id.level_main_cl;
      ConstraintLayout levelMainCl = ViewBindings.findChildViewById(rootView, id);
      if (levelMainCl == null) {
        break missingId;
      }

      id = R.id.level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      // rootGuidTmp needs only to be a View, so this lookup can fail only by returning null, never
      // by a cast.
      id = R.id.root_guid_tmp;
      View rootGuidTmp = ViewBindings.findChildViewById(rootView, id);
      if (rootGuidTmp == null) {
        break missingId;
      }

      id = R.id.top_icon_iv;
      ImageView topIconIv = ViewBindings.findChildViewById(rootView, id);
      if (topIconIv == null) {
        break missingId;
      }

      id = R.id.tv_daltenix_level_cur_level_tag;
      TextView tvDaltenixLevelCurLevelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDaltenixLevelCurLevelTag == null) {
        break missingId;
      }

      id = R.id.violet_bg_bottom_center;
      ImageView violetBgBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (violetBgBottomCenter == null) {
        break missingId;
      }

      id = R.id.violet_bg_bottom_center_bg;
      ImageView violetBgBottomCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (violetBgBottomCenterBg == null) {
        break missingId;
      }

      id = R.id.violet_bg_bottom_left;
      ImageView violetBgBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (violetBgBottomLeft == null) {
        break missingId;
      }

      id = R.id.violet_bg_bottom_right;
      ImageView violetBgBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (violetBgBottomRight == null) {
        break missingId;
      }

      id = R.id.violet_bg_center_left;
      ImageView violetBgCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (violetBgCenterLeft == null) {
        break missingId;
      }

      id = R.id.violet_bg_center_right;
      ImageView violetBgCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (violetBgCenterRight == null) {
        break missingId;
      }

      id = R.id.violet_bg_top_center;
      ImageView violetBgTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (violetBgTopCenter == null) {
        break missingId;
      }

      id = R.id.violet_bg_top_center_bg;
      ImageView violetBgTopCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (violetBgTopCenterBg == null) {
        break missingId;
      }

      id = R.id.violet_bg_top_left;
      ImageView violetBgTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (violetBgTopLeft == null) {
        break missingId;
      }

      id = R.id.violet_bg_top_right;
      ImageView violetBgTopRight = ViewBindings.findChildViewById(rootView, id);
      if (violetBgTopRight == null) {
        break missingId;
      }

      id = R.id.violet_space_bottom_end;
      Space violetSpaceBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (violetSpaceBottomEnd == null) {
        break missingId;
      }

      id = R.id.violet_space_bottom_start;
      Space violetSpaceBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (violetSpaceBottomStart == null) {
        break missingId;
      }

      id = R.id.yellow_bg_bottom_center;
      ImageView yellowBgBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgBottomCenter == null) {
        break missingId;
      }

      id = R.id.yellow_bg_bottom_center_bg;
      ImageView yellowBgBottomCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgBottomCenterBg == null) {
        break missingId;
      }

      id = R.id.yellow_bg_bottom_left;
      ImageView yellowBgBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgBottomLeft == null) {
        break missingId;
      }

      id = R.id.yellow_bg_bottom_right;
      ImageView yellowBgBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgBottomRight == null) {
        break missingId;
      }

      id = R.id.yellow_bg_center_left;
      ImageView yellowBgCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgCenterLeft == null) {
        break missingId;
      }

      id = R.id.yellow_bg_center_right;
      ImageView yellowBgCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgCenterRight == null) {
        break missingId;
      }

      id = R.id.yellow_bg_top_center;
      ImageView yellowBgTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgTopCenter == null) {
        break missingId;
      }

      id = R.id.yellow_bg_top_center_bg;
      ImageView yellowBgTopCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgTopCenterBg == null) {
        break missingId;
      }

      id = R.id.yellow_bg_top_left;
      ImageView yellowBgTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgTopLeft == null) {
        break missingId;
      }

      id = R.id.yellow_bg_top_right;
      ImageView yellowBgTopRight = ViewBindings.findChildViewById(rootView, id);
      if (yellowBgTopRight == null) {
        break missingId;
      }

      id = R.id.yellow_space_bottom_end;
      Space yellowSpaceBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (yellowSpaceBottomEnd == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all the ids above were found in
      // turn.
      id = R.id.yellow_space_bottom_start;
      Space yellowSpaceBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (yellowSpaceBottomStart == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every child lookup has
      // succeeded. A root of the wrong class therefore throws a ClassCastException here, while a
      // missing child throws the NullPointerException further down first.
      return new LayoutBookLevelListItemBinding((ConstraintLayout) rootView, blueBgBottomCenter,
          blueBgBottomCenterBg, blueBgBottomLeft, blueBgBottomRight, blueBgCenterLeft,
          blueBgCenterRight, blueBgTopCenter, blueBgTopCenterBg, blueBgTopLeft, blueBgTopRight,
          blueSpaceBottomEnd, blueSpaceBottomStart, bookBlueBgCl, bookGreenBgCl,
          bookLevelComingSoon, bookVioletBgCl, bookYellowBgCl, greenBgBottomCenter,
          greenBgBottomCenterBg, greenBgBottomLeft, greenBgBottomRight, greenBgCenterLeft,
          greenBgCenterRight, greenBgTopCenter, greenBgTopCenterBg, greenBgTopLeft, greenBgTopRight,
          greenSpaceBottomEnd, greenSpaceBottomStart, ivCover, leveCefrIv, leveCefrTmpTv,
          leveCefrTv, leveIntroduceIv, leveIntroduceTmpTv, leveIntroduceTv, leveLansiIv,
          leveLansiTmpTv, leveLansiTv, leveWordTimesIv, leveWordTimesTmpTv, leveWordTimesTv,
          levelCoverCl, levelCoverSpace, levelCurTag, levelMainCl, levelName, rootGuidTmp, topIconIv,
          tvDaltenixLevelCurLevelTag, violetBgBottomCenter, violetBgBottomCenterBg,
          violetBgBottomLeft, violetBgBottomRight, violetBgCenterLeft, violetBgCenterRight,
          violetBgTopCenter, violetBgTopCenterBg, violetBgTopLeft, violetBgTopRight,
          violetSpaceBottomEnd, violetSpaceBottomStart, yellowBgBottomCenter,
          yellowBgBottomCenterBg, yellowBgBottomLeft, yellowBgBottomRight, yellowBgCenterLeft,
          yellowBgCenterRight, yellowBgTopCenter, yellowBgTopCenterBg, yellowBgTopLeft,
          yellowBgTopRight, yellowSpaceBottomEnd, yellowSpaceBottomStart);
    }
    // getResourceName returns the full "package:type/entry" form of the id. For example, a missing
    // R.id.level_name yields something like "<package>:id/level_name". If id does not match any
    // resource, this call itself throws Resources.NotFoundException in place of the intended
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers of bind and inflate
    // are not forced to handle it. Code that wants to survive a wrong layout must catch it
    // explicitly. The concat call joins the fixed prefix with the resource name to form the full
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
