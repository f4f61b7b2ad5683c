/*
 * Wraps the horizontal content page layout so callers get its ConstraintLayout root and four child
 * views, among them a BookAiView and a BookReadView, as typed fields. Both inflate overloads end
 * in bind. bind looks the children up in alphabetical order of their ids, then either builds the
 * instance through the private constructor or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.customview.BookAiView;
import com.gardenor.daltenix.customview.BookReadView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * Binding for R.layout.daltenix_view_content_page_hor. All four child views are required, and
 * bind throws on the first absent one, so no field is ever null.
 */
public final class DalteNixContentPageHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookAiView bookAiView;

  @NonNull
  public final BookReadView bookReadBaseView;

  @NonNull
  public final ImageView bookRecordIv;

  @NonNull
  public final TextView bookRecordScoreTv;

  private DalteNixContentPageHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookAiView bookAiView, @NonNull BookReadView bookReadBaseView,
      @NonNull ImageView bookRecordIv, @NonNull TextView bookRecordScoreTv) {
    this.rootView = rootView;
    this.bookAiView = bookAiView;
    this.bookReadBaseView = bookReadBaseView;
    this.bookRecordIv = bookRecordIv;
    this.bookRecordScoreTv = bookRecordScoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalteNixContentPageHorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalteNixContentPageHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below because an inflater told to attach returns the parent,
    // while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.daltenix_view_content_page_hor, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so a parent is required whenever
      // attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalteNixContentPageHorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.book_ai_view;
      // If book_ai_view and book_record_iv are both absent, the break here fires first and only
      // book_ai_view is reported.
      BookAiView bookAiView = ViewBindings.findChildViewById(rootView, id);
      if (bookAiView == null) {
        break missingId;
      }

      id = R.id.book_read_base_view;
      BookReadView bookReadBaseView = ViewBindings.findChildViewById(rootView, id);
      if (bookReadBaseView == null) {
        break missingId;
      }

      id = R.id.book_record_iv;
      ImageView bookRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (bookRecordIv == null) {
        break missingId;
      }

      id = R.id.book_record_score_tv;
      TextView bookRecordScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (bookRecordScoreTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise, even after all four children were found.
      return new DalteNixContentPageHorBinding((ConstraintLayout) rootView, bookAiView,
          bookReadBaseView, bookRecordIv, bookRecordScoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
