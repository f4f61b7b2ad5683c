/*
 * Binds the layout_pick_word_anwser2 layout, a LinearLayout root holding two ImageViews and a
 * BaseTextView, to typed fields. inflate builds the view tree and hands it to bind. bind resolves
 * the children by id in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class LayoutPickWordAnswer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView answerPic;

  @NonNull
  public final ImageView checkAnswer;

  /**
   * Not looked up by id: it is the root view itself, so container and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BaseTextView picSection;

  private LayoutPickWordAnswer2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView answerPic, @NonNull ImageView checkAnswer,
      @NonNull LinearLayout container, @NonNull BaseTextView picSection) {
    this.rootView = rootView;
    this.answerPic = answerPic;
    this.checkAnswer = checkAnswer;
    this.container = container;
    this.picSection = picSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickWordAnswer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickWordAnswer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pick_word_anwser2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickWordAnswer2Binding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.mIvAnswerPic;
      ImageView answerPic = ViewBindings.findChildViewById(rootView, id);
      if (answerPic == null) {
        break missingId;
      }

      // If mIvAnswerPic and mIvCheckAnswer are both missing, only mIvAnswerPic is reported,
      // because the first failed lookup leaves the block.
      id = R.id.mIvCheckAnswer;
      ImageView checkAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkAnswer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since findChildViewById searches only the
      // root's descendants. A root that is not a LinearLayout throws ClassCastException here,
      // before mTvPicSec is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.mTvPicSec;
      BaseTextView picSection = ViewBindings.findChildViewById(rootView, id);
      if (picSection == null) {
        break missingId;
      }

      return new LayoutPickWordAnswer2Binding((LinearLayout) rootView, answerPic, checkAnswer,
          container, picSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
