/*
 * Gives typed access to the LinearLayout root and twenty required child views of ui_prepare_word,
 * among them text views, RatioImageView and PrepareReadView instances. The inflate overloads
 * inflate that layout and pass its root to bind. bind resolves all twenty ids in the order the
 * fields are declared and either returns a complete binding or throws, so no field is ever null.
 * bind can also wrap a root inflated elsewhere, as long as it is a LinearLayout holding every id.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.customtextview.StyledTextView;
import com.gardenor.basiclib.widget.RatioImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.PrepareReadView;

public final class UiPrepareWordBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type. It is the rootView passed to bind,
   * not a child found by id.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each public field is final and refers to the view found when bind ran. Callers may change that
   * view's state but cannot change which view the field points to.
   */
  @NonNull
  public final RatioImageView ivExampleOne;

  @NonNull
  public final RatioImageView ivExampleTwo;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final LinearLayout llSentenceOne;

  @NonNull
  public final LinearLayout llSentenceTwo;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final BaseTextView tvAddWord;

  @NonNull
  public final BaseTextView tvChinese;

  @NonNull
  public final BaseTextView tvDesc;

  @NonNull
  public final BaseTextView tvExampleChineseOne;

  @NonNull
  public final BaseTextView tvExampleChineseTwo;

  @NonNull
  public final StyledTextView tvExampleEnglishOne;

  @NonNull
  public final StyledTextView tvExampleEnglishTwo;

  @NonNull
  public final BaseTextView tvSymbol;

  @NonNull
  public final BaseTextView tvWord;

  @NonNull
  public final BaseTextView tvWordType;

  @NonNull
  public final PrepareReadView vReadOne;

  @NonNull
  public final PrepareReadView vReadTwo;

  @NonNull
  public final PrepareReadView vReadWord;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind, because several neighbouring parameters share a type and a swap would still compile.
   */
  private UiPrepareWordBinding(@NonNull LinearLayout root, @NonNull RatioImageView ivExampleOne,
      @NonNull RatioImageView ivExampleTwo, @NonNull LinearLayout llExplain,
      @NonNull LinearLayout llSentenceOne, @NonNull LinearLayout llSentenceTwo,
      @NonNull LinearLayout llWord, @NonNull BaseTextView tvAddWord, @NonNull BaseTextView tvChinese,
      @NonNull BaseTextView tvDesc, @NonNull BaseTextView tvExampleChineseOne,
      @NonNull BaseTextView tvExampleChineseTwo, @NonNull StyledTextView tvExampleEnglishOne,
      @NonNull StyledTextView tvExampleEnglishTwo, @NonNull BaseTextView tvSymbol,
      @NonNull BaseTextView tvWord, @NonNull BaseTextView tvWordType,
      @NonNull PrepareReadView vReadOne, @NonNull PrepareReadView vReadTwo,
      @NonNull PrepareReadView vReadWord, @NonNull View viewDivider) {
    this.root = root;
    this.ivExampleOne = ivExampleOne;
    this.ivExampleTwo = ivExampleTwo;
    this.llExplain = llExplain;
    this.llSentenceOne = llSentenceOne;
    this.llSentenceTwo = llSentenceTwo;
    this.llWord = llWord;
    this.tvAddWord = tvAddWord;
    this.tvChinese = tvChinese;
    this.tvDesc = tvDesc;
    this.tvExampleChineseOne = tvExampleChineseOne;
    this.tvExampleChineseTwo = tvExampleChineseTwo;
    this.tvExampleEnglishOne = tvExampleEnglishOne;
    this.tvExampleEnglishTwo = tvExampleEnglishTwo;
    this.tvSymbol = tvSymbol;
    this.tvWord = tvWord;
    this.tvWordType = tvWordType;
    this.vReadOne = vReadOne;
    this.vReadTwo = vReadTwo;
    this.vReadWord = vReadWord;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UiPrepareWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPrepareWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without adding it. The addView below then attaches it, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_prepare_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPrepareWordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run from iv_example_one to view_divider, and a break leaves id at the failed lookup.
    // For example, if tv_symbol is missing, the thirteen views before it are found, the six after
    // it are never searched, and the exception names tv_symbol.
    missingId: {
      id = R.id.iv_example_one;
      // The search covers rootView's children and their descendants but not rootView itself. A
      // view of the wrong class under this id fails with ClassCastException at this assignment
      // instead of reaching the break.
      RatioImageView ivExampleOne = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleOne == null) {
        break missingId;
      }

      id = R.id.iv_example_two;
      RatioImageView ivExampleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleTwo == null) {
        break missingId;
      }

      id = R.id.ll_explain;
      LinearLayout llExplain = ViewBindings.findChildViewById(rootView, id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.ll_sentence_one;
      LinearLayout llSentenceOne = ViewBindings.findChildViewById(rootView, id);
      if (llSentenceOne == null) {
        break missingId;
      }

      id = R.id.ll_sentence_two;
      LinearLayout llSentenceTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSentenceTwo == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.tv_add_word;
      BaseTextView tvAddWord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWord == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      BaseTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BaseTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_example_chinese_one;
      BaseTextView tvExampleChineseOne = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleChineseOne == null) {
        break missingId;
      }

      id = R.id.tv_example_chinese_two;
      BaseTextView tvExampleChineseTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleChineseTwo == null) {
        break missingId;
      }

      id = R.id.tv_example_english_one;
      StyledTextView tvExampleEnglishOne = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleEnglishOne == null) {
        break missingId;
      }

      id = R.id.tv_example_english_two;
      StyledTextView tvExampleEnglishTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleEnglishTwo == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      BaseTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_word;
      BaseTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_type;
      BaseTextView tvWordType = ViewBindings.findChildViewById(rootView, id);
      if (tvWordType == null) {
        break missingId;
      }

      id = R.id.v_read_one;
      PrepareReadView vReadOne = ViewBindings.findChildViewById(rootView, id);
      if (vReadOne == null) {
        break missingId;
      }

      id = R.id.v_read_two;
      PrepareReadView vReadTwo = ViewBindings.findChildViewById(rootView, id);
      if (vReadTwo == null) {
        break missingId;
      }

      id = R.id.v_read_word;
      PrepareReadView vReadWord = ViewBindings.findChildViewById(rootView, id);
      if (vReadWord == null) {
        break missingId;
      }

      // viewDivider is looked up as a plain View, so a view of any class with this id satisfies
      // it.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs only after all twenty lookups succeed, so a
      // wrong root type shows up as a ClassCastException rather than as the missing-view message.
      return new UiPrepareWordBinding((LinearLayout) rootView, ivExampleOne, ivExampleTwo, llExplain,
          llSentenceOne, llSentenceTwo, llWord, tvAddWord, tvChinese, tvDesc, tvExampleChineseOne,
          tvExampleChineseTwo, tvExampleEnglishOne, tvExampleEnglishTwo, tvSymbol, tvWord,
          tvWordType, vReadOne, vReadTwo, vReadWord, viewDivider);
    }
    // getResourceName turns the failed id into its full package:type/entry form for the message,
    // so the caller gets an exception rather than a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
