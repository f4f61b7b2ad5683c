/*
 * Wraps the vertical content page layout and exposes its AI view, reading view, record icon and
 * score text as typed fields. inflate builds the view tree and delegates to bind. bind looks up
 * the four children in a fixed order, stops at the first absent id, and either constructs the
 * binding or throws an exception naming that id. Once built, the instance only holds references
 * and does no further lookups.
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
 * Binding for daltenix_view_content_page_ver. bind returns only when all four child views exist
 * with the declared types.
 */
public final class DalteNixVerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookAiView aiView;

  /**
   * Uses the same id, book_read_base_view, that the guide layouts use for a BookGuideView, so in
   * this layout that id must belong to a BookReadView.
   */
  @NonNull
  public final BookReadView readBaseView;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final TextView recordScoreText;

  private DalteNixVerBinding(@NonNull ConstraintLayout rootView, @NonNull BookAiView aiView,
      @NonNull BookReadView readBaseView, @NonNull ImageView recordIcon,
      @NonNull TextView recordScoreText) {
    this.rootView = rootView;
    this.aiView = aiView;
    this.readBaseView = readBaseView;
    this.recordIcon = recordIcon;
    this.recordScoreText = recordScoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalteNixVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalteNixVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so a null parent combined
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.daltenix_view_content_page_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalteNixVerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the first one checked is
    // reported. For example, if both book_ai_view and book_record_iv are absent, the message names
    // book_ai_view.
    missingId: {
      id = R.id.book_ai_view;
      // findChildViewById searches only the descendants of rootView. Its generic result is cast to
      // the declared type on assignment, so a view with the right id but a different class throws
      // ClassCastException instead of counting as missing.
      BookAiView aiView = ViewBindings.findChildViewById(rootView, id);
      if (aiView == null) {
        break missingId;
      }

      id = R.id.book_read_base_view;
      BookReadView readBaseView = ViewBindings.findChildViewById(rootView, id);
      if (readBaseView == null) {
        break missingId;
      }

      id = R.id.book_record_iv;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.book_record_score_tv;
      TextView recordScoreText = ViewBindings.findChildViewById(rootView, id);
      if (recordScoreText == null) {
        break missingId;
      }

      return new DalteNixVerBinding((ConstraintLayout) rootView, aiView, readBaseView,
          recordIcon, recordScoreText);
    }
    // Converts the numeric id into its resource name so the message identifies the view. If only
    // the score text is absent, for example, the name ends in book_record_score_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
