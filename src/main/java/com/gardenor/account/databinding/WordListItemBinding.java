/*
 * Inflates or binds R.layout.item_word_list, a LinearLayout row holding a loading image and a play
 * image with a play layout, the word, its explanation, Chinese and English example texts and a
 * remember text. bind looks up the eight views by ID in declaration order and throws for the first
 * one missing, naming it by its resource name. A binding only exists with all eight views present,
 * and its fields are never reassigned.
 */
package com.gardenor.account.databinding;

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

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class WordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final BaseTextView exampleChinese;

  @NonNull
  public final BaseTextView exampleEnglish;

  @NonNull
  public final BaseTextView explain;

  @NonNull
  public final BaseTextView remember;

  @NonNull
  public final BaseTextView word;

  /**
   * The constructor is private, so inflate and bind are the only ways to obtain an instance and
   * the view checks in bind cannot be skipped.
   */
  private WordListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView loading,
      @NonNull ImageView play, @NonNull RelativeLayout playLayout,
      @NonNull BaseTextView exampleChinese, @NonNull BaseTextView exampleEnglish,
      @NonNull BaseTextView explain, @NonNull BaseTextView remember, @NonNull BaseTextView word) {
    this.rootView = rootView;
    this.loading = loading;
    this.play = play;
    this.playLayout = playLayout;
    this.exampleChinese = exampleChinese;
    this.exampleEnglish = exampleEnglish;
    this.explain = explain;
    this.remember = remember;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived layout params; the
    // three-argument form supplies them when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tv_example_chinese;
      BaseTextView exampleChinese = ViewBindings.findChildViewById(rootView, id);
      if (exampleChinese == null) {
        break missingId;
      }

      id = R.id.tv_example_english;
      BaseTextView exampleEnglish = ViewBindings.findChildViewById(rootView, id);
      if (exampleEnglish == null) {
        break missingId;
      }

      // IDs are resolved only inside this row's view tree, so IDs also used in other layouts, such
      // as tv_explain and tv_word, cause no clash here.
      id = R.id.tv_explain;
      BaseTextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.tv_remember;
      BaseTextView remember = ViewBindings.findChildViewById(rootView, id);
      if (remember == null) {
        break missingId;
      }

      id = R.id.tv_word;
      BaseTextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      return new WordListItemBinding((LinearLayout) rootView, loading, play, playLayout,
          exampleChinese, exampleEnglish, explain, remember, word);
    }
    // Example: if iv_play is present but rl_play is not, the third lookup breaks out with id still
    // set to R.id.rl_play, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
