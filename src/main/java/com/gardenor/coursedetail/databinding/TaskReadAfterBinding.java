/*
 * Holds typed references to the views of the task_read_after layout, which combines plain Android
 * widgets with the project's own view classes. The inflate overloads load the layout and pass its
 * root to bind. bind looks up every required child in a fixed order and either constructs the
 * binding with all of them or throws on the first id it cannot find. After construction the object
 * only hands out these final references and the root view.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

/**
 * Immutable holder; bind is the only path to the private constructor, so no field can be null.
 */
public final class TaskReadAfterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be of that
   * class or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOnlyPlay;

  @NonNull
  public final ImageView ivPlayExample;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final LinearLayout llWordUpper;

  @NonNull
  public final RecycleImageView rivAboutBg;

  @NonNull
  public final RelativeLayout rlExampleSentence;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlPlay;

  /**
   * Text fields use three classes: BaseTextView, KeyWordTextView and plain TextView for
   * tvSentenceEn. bind asks for the class of each local variable, so changing an element's class
   * in the layout without changing the field causes a ClassCastException in bind.
   */
  @NonNull
  public final BaseTextView tvSentenceCn;

  @NonNull
  public final TextView tvSentenceEn;

  @NonNull
  public final BaseTextView tvWordCn;

  @NonNull
  public final BaseTextView tvWordCnUpper;

  @NonNull
  public final KeyWordTextView tvWordEng;

  @NonNull
  public final KeyWordTextView tvWordEngUpper;

  /**
   * Private so that every argument has already passed a null check in bind.
   */
  private TaskReadAfterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOnlyPlay,
      @NonNull ImageView ivPlayExample, @NonNull LinearLayout llWord,
      @NonNull LinearLayout llWordUpper, @NonNull RecycleImageView rivAboutBg,
      @NonNull RelativeLayout rlExampleSentence, @NonNull RelativeLayout rlPic,
      @NonNull RelativeLayout rlPlay, @NonNull BaseTextView tvSentenceCn,
      @NonNull TextView tvSentenceEn, @NonNull BaseTextView tvWordCn,
      @NonNull BaseTextView tvWordCnUpper, @NonNull KeyWordTextView tvWordEng,
      @NonNull KeyWordTextView tvWordEngUpper) {
    this.rootView = rootView;
    this.ivOnlyPlay = ivOnlyPlay;
    this.ivPlayExample = ivPlayExample;
    this.llWord = llWord;
    this.llWordUpper = llWordUpper;
    this.rivAboutBg = rivAboutBg;
    this.rlExampleSentence = rlExampleSentence;
    this.rlPic = rlPic;
    this.rlPlay = rlPlay;
    this.tvSentenceCn = tvSentenceCn;
    this.tvSentenceEn = tvSentenceEn;
    this.tvWordCn = tvWordCn;
    this.tvWordCnUpper = tvWordCnUpper;
    this.tvWordEng = tvWordEng;
    this.tvWordEngUpper = tvWordEngUpper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static TaskReadAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static TaskReadAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root and not parent;
    // attachment, if asked for, follows by hand.
    View root = inflater.inflate(R.layout.task_read_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskReadAfterBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the missing id is reported.
    int id;
    // A null lookup breaks out of this block past the return. id keeps the id just tried, so if
    // ll_word is missing the message names ll_word and nothing after it is looked up.
    missingId: {
      id = R.id.iv_only_play;
      ImageView ivOnlyPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_example;
      ImageView ivPlayExample = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExample == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.ll_word_upper;
      LinearLayout llWordUpper = ViewBindings.findChildViewById(rootView, id);
      if (llWordUpper == null) {
        break missingId;
      }

      id = R.id.riv_about_bg;
      RecycleImageView rivAboutBg = ViewBindings.findChildViewById(rootView, id);
      if (rivAboutBg == null) {
        break missingId;
      }

      id = R.id.rl_example_sentence;
      RelativeLayout rlExampleSentence = ViewBindings.findChildViewById(rootView, id);
      if (rlExampleSentence == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.tv_sentence_cn;
      BaseTextView tvSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCn == null) {
        break missingId;
      }

      id = R.id.tv_sentence_en;
      TextView tvSentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceEn == null) {
        break missingId;
      }

      id = R.id.tv_word_cn;
      BaseTextView tvWordCn = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCn == null) {
        break missingId;
      }

      id = R.id.tv_word_cn_upper;
      BaseTextView tvWordCnUpper = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCnUpper == null) {
        break missingId;
      }

      id = R.id.tv_word_eng;
      KeyWordTextView tvWordEng = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEng == null) {
        break missingId;
      }

      id = R.id.tv_word_eng_upper;
      KeyWordTextView tvWordEngUpper = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEngUpper == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded, so every constructor argument is
      // non-null.
      return new TaskReadAfterBinding((RelativeLayout) rootView, ivOnlyPlay, ivPlayExample, llWord,
          llWordUpper, rivAboutBg, rlExampleSentence, rlPic, rlPlay, tvSentenceCn, tvSentenceEn,
          tvWordCn, tvWordCnUpper, tvWordEng, tvWordEngUpper);
    }
    // getResourceName gives the id's package:type/entry name for the exception text; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
