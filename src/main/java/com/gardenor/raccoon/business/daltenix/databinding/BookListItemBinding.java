/*
 * Binds the picture-book list book item layout to 25 typed child views plus its ConstraintLayout
 * root, so list code can set text, images and animation without repeated findViewById calls.
 * inflate loads the layout and passes its root to bind, which resolves the children one id at a
 * time in a fixed order. bind builds the instance only after the last lookup succeeds. Every
 * public field is final and non-null once constructed, so the set of views cannot change after
 * bind returns.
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

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookListItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight bg fields are four ImageViews under bg_* ids and four under bg_lock_* ids; each is
   * bound on its own, so a layout missing any one of them fails in bind.
   */
  @NonNull
  public final ImageView bgBottomLeft;

  @NonNull
  public final ImageView bgBottomRight;

  @NonNull
  public final ImageView bgLockBottomLeft;

  @NonNull
  public final ImageView bgLockBottomRight;

  @NonNull
  public final ImageView bgLockTopLeft;

  @NonNull
  public final ImageView bgLockTopRight;

  @NonNull
  public final ImageView bgTopLeft;

  @NonNull
  public final ImageView bgTopRight;

  /**
   * bookBgCl and lockBookBgCl are separate ConstraintLayouts found under book_bg_cl and
   * lock_book_bg_cl, apart from the root.
   */
  @NonNull
  public final ConstraintLayout bookBgCl;

  @NonNull
  public final TextView bookListBottomBookName;

  @NonNull
  public final ConstraintLayout bookListBottomCl;

  @NonNull
  public final TextView bookListBottomNum;

  /**
   * bookListLeftGl, bookListLeftGlTmp, bookListRightGl and bookListRightTmp are typed as plain
   * View, so bind accepts whatever view class the layout uses for those ids.
   */
  @NonNull
  public final View bookListLeftGl;

  @NonNull
  public final View bookListLeftGlTmp;

  @NonNull
  public final ImageView bookListLockIv;

  /**
   * R.id.book_list_lottie_view is also looked up by BookListGameItemBinding; each lookup is scoped
   * to its own rootView, so the two layouts do not interfere.
   */
  @NonNull
  public final LottieAnimationView bookListLottieView;

  @NonNull
  public final View bookListRightGl;

  @NonNull
  public final View bookListRightTmp;

  @NonNull
  public final ConstraintLayout bookListRootBottomCl;

  @NonNull
  public final ImageView bookListStatusIv;

  /**
   * Declared and looked up as a TextView, so code using it must treat it as text.
   */
  @NonNull
  public final TextView bookListVipOrNoIv;

  @NonNull
  public final ConstraintLayout booklistMainCl;

  /**
   * Uses the project's RoundImageView type and is bound from R.id.iv_cover, so the field name and
   * the resource id differ.
   */
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ConstraintLayout lockBookBgCl;

  @NonNull
  public final View rootClickView;

  /**
   * Stores the views in the order bind passes them. Many parameters share a type, so swapping two
   * of the same type would still compile; bind's argument list must keep matching this order.
   */
  private BookListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgBottomLeft,
      @NonNull ImageView bgBottomRight, @NonNull ImageView bgLockBottomLeft,
      @NonNull ImageView bgLockBottomRight, @NonNull ImageView bgLockTopLeft,
      @NonNull ImageView bgLockTopRight, @NonNull ImageView bgTopLeft, @NonNull ImageView bgTopRight,
      @NonNull ConstraintLayout bookBgCl, @NonNull TextView bookListBottomBookName,
      @NonNull ConstraintLayout bookListBottomCl, @NonNull TextView bookListBottomNum,
      @NonNull View bookListLeftGl, @NonNull View bookListLeftGlTmp,
      @NonNull ImageView bookListLockIv, @NonNull LottieAnimationView bookListLottieView,
      @NonNull View bookListRightGl, @NonNull View bookListRightTmp,
      @NonNull ConstraintLayout bookListRootBottomCl, @NonNull ImageView bookListStatusIv,
      @NonNull TextView bookListVipOrNoIv, @NonNull ConstraintLayout booklistMainCl,
      @NonNull RoundImageView coverImage, @NonNull ConstraintLayout lockBookBgCl,
      @NonNull View rootClickView) {
    this.rootView = rootView;
    this.bgBottomLeft = bgBottomLeft;
    this.bgBottomRight = bgBottomRight;
    this.bgLockBottomLeft = bgLockBottomLeft;
    this.bgLockBottomRight = bgLockBottomRight;
    this.bgLockTopLeft = bgLockTopLeft;
    this.bgLockTopRight = bgLockTopRight;
    this.bgTopLeft = bgTopLeft;
    this.bgTopRight = bgTopRight;
    this.bookBgCl = bookBgCl;
    this.bookListBottomBookName = bookListBottomBookName;
    this.bookListBottomCl = bookListBottomCl;
    this.bookListBottomNum = bookListBottomNum;
    this.bookListLeftGl = bookListLeftGl;
    this.bookListLeftGlTmp = bookListLeftGlTmp;
    this.bookListLockIv = bookListLockIv;
    this.bookListLottieView = bookListLottieView;
    this.bookListRightGl = bookListRightGl;
    this.bookListRightTmp = bookListRightTmp;
    this.bookListRootBottomCl = bookListRootBottomCl;
    this.bookListStatusIv = bookListStatusIv;
    this.bookListVipOrNoIv = bookListVipOrNoIv;
    this.booklistMainCl = booklistMainCl;
    this.coverImage = coverImage;
    this.lockBookBgCl = lockBookBgCl;
    this.rootClickView = rootClickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so attaching happens only through the explicit addView below,
    // and bind always receives the layout's own root, not parent.
    View root = inflater.inflate(R.layout.layout_picture_book_list_book_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A null result breaks to the code after this block with id left at the view just searched
    // for; lookups that would come after it are skipped.
    missingId: {
      id = R.id.bg_bottom_left;
      // findChildViewById looks only at descendants of rootView, and the assignment casts its
      // generic result, so a view of the wrong class under an id throws ClassCastException instead
      // of breaking out.
      ImageView bgBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomLeft == null) {
        break missingId;
      }

      id = R.id.bg_bottom_right;
      ImageView bgBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomRight == null) {
        break missingId;
      }

      id = R.id.bg_lock_bottom_left;
      ImageView bgLockBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLockBottomLeft == null) {
        break missingId;
      }

      id = R.id.bg_lock_bottom_right;
      ImageView bgLockBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bgLockBottomRight == null) {
        break missingId;
      }

      id = R.id.bg_lock_top_left;
      ImageView bgLockTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLockTopLeft == null) {
        break missingId;
      }

      id = R.id.bg_lock_top_right;
      ImageView bgLockTopRight = ViewBindings.findChildViewById(rootView, id);
      if (bgLockTopRight == null) {
        break missingId;
      }

      id = R.id.bg_top_left;
      ImageView bgTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgTopLeft == null) {
        break missingId;
      }

      id = R.id.bg_top_right;
      ImageView bgTopRight = ViewBindings.findChildViewById(rootView, id);
      if (bgTopRight == null) {
        break missingId;
      }

      id = R.id.book_bg_cl;
      ConstraintLayout bookBgCl = ViewBindings.findChildViewById(rootView, id);
      if (bookBgCl == null) {
        break missingId;
      }

      id = R.id.book_list_bottom_book_name;
      TextView bookListBottomBookName = ViewBindings.findChildViewById(rootView, id);
      if (bookListBottomBookName == null) {
        break missingId;
      }

      id = R.id.book_list_bottom_cl;
      ConstraintLayout bookListBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bookListBottomCl == null) {
        break missingId;
      }

      id = R.id.book_list_bottom_num;
      TextView bookListBottomNum = ViewBindings.findChildViewById(rootView, id);
      if (bookListBottomNum == null) {
        break missingId;
      }

      id = R.id.book_list_left_gl;
      View bookListLeftGl = ViewBindings.findChildViewById(rootView, id);
      if (bookListLeftGl == null) {
        break missingId;
      }

      id = R.id.book_list_left_gl_tmp;
      View bookListLeftGlTmp = ViewBindings.findChildViewById(rootView, id);
      if (bookListLeftGlTmp == null) {
        break missingId;
      }

      id = R.id.book_list_lock_iv;
      ImageView bookListLockIv = ViewBindings.findChildViewById(rootView, id);
      if (bookListLockIv == null) {
        break missingId;
      }

      id = R.id.book_list_lottie_view;
      LottieAnimationView bookListLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bookListLottieView == null) {
        break missingId;
      }

      id = R.id.book_list_right_gl;
      View bookListRightGl = ViewBindings.findChildViewById(rootView, id);
      if (bookListRightGl == null) {
        break missingId;
      }

      id = R.id.book_list_right_tmp;
      View bookListRightTmp = ViewBindings.findChildViewById(rootView, id);
      if (bookListRightTmp == null) {
        break missingId;
      }

      id = R.id.book_list_root_bottom_cl;
      ConstraintLayout bookListRootBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bookListRootBottomCl == null) {
        break missingId;
      }

      id = R.id.book_list_status_iv;
      ImageView bookListStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (bookListStatusIv == null) {
        break missingId;
      }

      id = R.id.book_list_vip_or_no_iv;
      TextView bookListVipOrNoIv = ViewBindings.findChildViewById(rootView, id);
      if (bookListVipOrNoIv == null) {
        break missingId;
      }

      id = R.id.booklist_main_cl;
      ConstraintLayout booklistMainCl = ViewBindings.findChildViewById(rootView, id);
      if (booklistMainCl == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.lock_book_bg_cl;
      ConstraintLayout lockBookBgCl = ViewBindings.findChildViewById(rootView, id);
      if (lockBookBgCl == null) {
        break missingId;
      }

      id = R.id.root_click_view;
      View rootClickView = ViewBindings.findChildViewById(rootView, id);
      if (rootClickView == null) {
        break missingId;
      }

      // Runs only after all 25 lookups return non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here, even though every child was found.
      return new BookListItemBinding((ConstraintLayout) rootView, bgBottomLeft, bgBottomRight,
          bgLockBottomLeft, bgLockBottomRight, bgLockTopLeft, bgLockTopRight, bgTopLeft, bgTopRight,
          bookBgCl, bookListBottomBookName, bookListBottomCl, bookListBottomNum, bookListLeftGl,
          bookListLeftGlTmp, bookListLockIv, bookListLottieView, bookListRightGl, bookListRightTmp,
          bookListRootBottomCl, bookListStatusIv, bookListVipOrNoIv, booklistMainCl, coverImage,
          lockBookBgCl, rootClickView);
    }
    // Example: with bg_lock_top_left absent, the four lookups before it pass, the fifth breaks
    // with id equal to R.id.bg_lock_top_left, the remaining twenty are never run, and the message
    // names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
