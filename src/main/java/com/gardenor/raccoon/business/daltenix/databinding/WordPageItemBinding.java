/*
 * Binds layout_word_page_item, whose ConstraintLayout root holds a single required BookWordView.
 * inflate builds the tree and passes it to bind. bind looks up that one child and throws with its
 * resource name if it is absent. The root is exposed both through getRoot and as contentLayout.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.daltenix.customview.BookWordView;
import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WordPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookWordView wordBaseView;

  /**
   * Alias of rootView, set by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private WordPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookWordView wordBaseView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.wordBaseView = wordBaseView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView attaches it afterwards and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_word_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_word_base_view;
      // The search covers descendants of the root only; a non-BookWordView at this ID throws
      // ClassCastException.
      BookWordView wordBaseView = (BookWordView) ViewBindings.findChildViewById(rootView, id);
      if (wordBaseView == null) {
        break missingId;
      }

      // Cast after the child lookup, so a missing book_word_base_view is reported before a wrong
      // root type is.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new WordPageItemBinding((ConstraintLayout) rootView, wordBaseView, contentLayout);
    }
    // With a single lookup, the message can only ever name book_word_base_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
