/*
 * Wraps one inflated picture-book game list item so callers reach its seven child views through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * each child by id under the given root. The private constructor runs only once every lookup has
 * succeeded, so a built instance never holds a null view. getRoot hands back the same
 * ConstraintLayout that was inflated or passed in.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookListGameItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bookListGameLottieView;

  @NonNull
  public final TextView bookListGameName;

  @NonNull
  public final ConstraintLayout bookListGameNameCl;

  @NonNull
  public final LottieAnimationView bookListLottieView;

  @NonNull
  public final ConstraintLayout booklistGameMainCl;

  /**
   * Typed only as View, so bind accepts any view class found under R.id.game_root_click_view.
   */
  @NonNull
  public final View gameRootClickView;

  @NonNull
  public final Space gameTmpSpace;

  private BookListGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bookListGameLottieView, @NonNull TextView bookListGameName,
      @NonNull ConstraintLayout bookListGameNameCl,
      @NonNull LottieAnimationView bookListLottieView,
      @NonNull ConstraintLayout booklistGameMainCl, @NonNull View gameRootClickView,
      @NonNull Space gameTmpSpace) {
    this.rootView = rootView;
    this.bookListGameLottieView = bookListGameLottieView;
    this.bookListGameName = bookListGameName;
    this.bookListGameNameCl = bookListGameNameCl;
    this.bookListLottieView = bookListLottieView;
    this.booklistGameMainCl = booklistGameMainCl;
    this.gameRootClickView = gameRootClickView;
    this.gameTmpSpace = gameTmpSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against, and
    // the root is never attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params for the root from
    // the parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_picture_book_list_game_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListGameItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched for, so the code after the block knows which one was missing; the lookup order
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.book_list_game_lottie_view;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type, so a view of the wrong class under this id fails with
      // ClassCastException rather than yielding null.
      LottieAnimationView bookListGameLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bookListGameLottieView == null) {
        break missingId;
      }

      id = R.id.book_list_game_name;
      TextView bookListGameName = ViewBindings.findChildViewById(rootView, id);
      if (bookListGameName == null) {
        break missingId;
      }

      id = R.id.book_list_game_name_cl;
      ConstraintLayout bookListGameNameCl = ViewBindings.findChildViewById(rootView, id);
      if (bookListGameNameCl == null) {
        break missingId;
      }

      id = R.id.book_list_lottie_view;
      LottieAnimationView bookListLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bookListLottieView == null) {
        break missingId;
      }

      id = R.id.booklist_game_main_cl;
      ConstraintLayout booklistGameMainCl = ViewBindings.findChildViewById(rootView, id);
      if (booklistGameMainCl == null) {
        break missingId;
      }

      id = R.id.game_root_click_view;
      View gameRootClickView = ViewBindings.findChildViewById(rootView, id);
      if (gameRootClickView == null) {
        break missingId;
      }

      id = R.id.game_tmp_space;
      Space gameTmpSpace = ViewBindings.findChildViewById(rootView, id);
      if (gameTmpSpace == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new BookListGameItemBinding((ConstraintLayout) rootView, bookListGameLottieView,
          bookListGameName, bookListGameNameCl, bookListLottieView, booklistGameMainCl,
          gameRootClickView, gameTmpSpace);
    }
    // Example: if book_list_game_name is absent, the block exits with id equal to
    // R.id.book_list_game_name, and getResourceName gives a package:id/book_list_game_name style
    // name for the message. The label and this local can share the name missingId because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
