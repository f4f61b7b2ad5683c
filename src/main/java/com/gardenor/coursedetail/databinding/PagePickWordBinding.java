/*
 * Binds the page_pick_word layout, a RelativeLayout root, to typed fields. Four of the fields are
 * plain views and widgets, and the rest are bindings of included layouts. inflate builds the tree
 * and passes it to bind. bind looks up each required id in order. When the id belongs to an
 * included layout, bind immediately hands the found view to that layout's own bind, so nested
 * checks run in the middle of the outer sequence. The first missing view, outer or nested, ends
 * the call with NullPointerException. The finished object gives direct access to the three picture
 * answers, the three sentence answers, the title block, the question texts and images, and the
 * RoundProgressBar.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.Title3SemiboldTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.coursedetail.view.RoundProgressBar;

public final class PagePickWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both question images use the custom RecycleImageView type, so the layout must declare them as
   * that class for the assignment to succeed.
   */
  @NonNull
  public final RecycleImageView mIvQes;

  @NonNull
  public final RecycleImageView mIvQesPreClass;

  @NonNull
  public final LinearLayout mLlAnswer;

  @NonNull
  public final LinearLayout mLlLisPickSentence;

  /**
   * These are bindings of included layouts rather than plain views. Each one wraps the included
   * root found under its id, so its own fields reach into that subtree; the three picture slots
   * share one binding class.
   */
  @NonNull
  public final LayoutPickWordAnswer2Binding mLlPic1;

  @NonNull
  public final LayoutPickWordAnswer2Binding mLlPic2;

  @NonNull
  public final LayoutPickWordAnswer2Binding mLlPic3;

  /**
   * The three sentence slots are also included layouts, bound with PickWordAnswerBinding rather
   * than the picture slots' class.
   */
  @NonNull
  public final PickWordAnswerBinding mLlSentence;

  @NonNull
  public final PickWordAnswerBinding mLlSentence2;

  @NonNull
  public final PickWordAnswerBinding mLlSentence3;

  /**
   * The progress view uses the custom RoundProgressBar type and is required like every other
   * field.
   */
  @NonNull
  public final RoundProgressBar mPbPlay;

  @NonNull
  public final RelativeLayout mRlQes;

  @NonNull
  public final RelativeLayout mRlAudio;

  @NonNull
  public final RelativeLayout mRlLisPickPic;

  @NonNull
  public final LinearLayout mRlQues;

  /**
   * The title area is an included layout, exposed as its own binding and not as a raw view.
   */
  @NonNull
  public final LayoutTaskTitleBinding mRlTitle;

  @NonNull
  public final Title3SemiboldTextView mTvQes;

  @NonNull
  public final Title3SemiboldTextView mTvQes2;

  private PagePickWordBinding(@NonNull RelativeLayout rootView, @NonNull RecycleImageView mIvQes,
      @NonNull RecycleImageView mIvQesPreClass, @NonNull LinearLayout mLlAnswer,
      @NonNull LinearLayout mLlLisPickSentence, @NonNull LayoutPickWordAnswer2Binding mLlPic1,
      @NonNull LayoutPickWordAnswer2Binding mLlPic2, @NonNull LayoutPickWordAnswer2Binding mLlPic3,
      @NonNull PickWordAnswerBinding mLlSentence, @NonNull PickWordAnswerBinding mLlSentence2,
      @NonNull PickWordAnswerBinding mLlSentence3, @NonNull RoundProgressBar mPbPlay,
      @NonNull RelativeLayout mRlQes, @NonNull RelativeLayout mRlAudio,
      @NonNull RelativeLayout mRlLisPickPic, @NonNull LinearLayout mRlQues,
      @NonNull LayoutTaskTitleBinding mRlTitle, @NonNull Title3SemiboldTextView mTvQes,
      @NonNull Title3SemiboldTextView mTvQes2) {
    this.rootView = rootView;
    this.mIvQes = mIvQes;
    this.mIvQesPreClass = mIvQesPreClass;
    this.mLlAnswer = mLlAnswer;
    this.mLlLisPickSentence = mLlLisPickSentence;
    this.mLlPic1 = mLlPic1;
    this.mLlPic2 = mLlPic2;
    this.mLlPic3 = mLlPic3;
    this.mLlSentence = mLlSentence;
    this.mLlSentence2 = mLlSentence2;
    this.mLlSentence3 = mLlSentence3;
    this.mPbPlay = mPbPlay;
    this.mRlQes = mRlQes;
    this.mRlAudio = mRlAudio;
    this.mRlLisPickPic = mRlLisPickPic;
    this.mRlQues = mRlQues;
    this.mRlTitle = mRlTitle;
    this.mTvQes = mTvQes;
    this.mTvQes2 = mTvQes2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePickWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePickWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to the root here. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_pick_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePickWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id first, so a break always reports the view that was just searched
    // for.
    missingId: {
      id = R.id.mIvQes;
      RecycleImageView mIvQes = ViewBindings.findChildViewById(rootView, id);
      if (mIvQes == null) {
        break missingId;
      }

      // The id is mIvQes_preClass, while the field drops the underscore; the lookup goes by the
      // id.
      id = R.id.mIvQes_preClass;
      RecycleImageView mIvQesPreClass = ViewBindings.findChildViewById(rootView, id);
      if (mIvQesPreClass == null) {
        break missingId;
      }

      id = R.id.mLlAnswer;
      LinearLayout mLlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mLlAnswer == null) {
        break missingId;
      }

      id = R.id.mLlLisPickSentence;
      LinearLayout mLlLisPickSentence = ViewBindings.findChildViewById(rootView, id);
      if (mLlLisPickSentence == null) {
        break missingId;
      }

      id = R.id.mLlPic1;
      // This is looked up as a plain View, because only the nested binding needs its concrete
      // type.
      View mLlPic1 = ViewBindings.findChildViewById(rootView, id);
      if (mLlPic1 == null) {
        break missingId;
      }
      // LayoutPickWordAnswer2Binding.bind runs its own checks on this subtree. If one of its
      // required views is absent, it throws with its own id before mLlPic2 or any later id here is
      // searched.
      LayoutPickWordAnswer2Binding binding_mLlPic1 = LayoutPickWordAnswer2Binding.bind(mLlPic1);

      id = R.id.mLlPic2;
      View mLlPic2 = ViewBindings.findChildViewById(rootView, id);
      if (mLlPic2 == null) {
        break missingId;
      }
      // This is a separate bind call, so each picture slot gets its own binding object over its
      // own subtree, even though all three use the same class.
      LayoutPickWordAnswer2Binding binding_mLlPic2 = LayoutPickWordAnswer2Binding.bind(mLlPic2);

      id = R.id.mLlPic3;
      View mLlPic3 = ViewBindings.findChildViewById(rootView, id);
      if (mLlPic3 == null) {
        break missingId;
      }
      LayoutPickWordAnswer2Binding binding_mLlPic3 = LayoutPickWordAnswer2Binding.bind(mLlPic3);

      id = R.id.mLlSentence;
      View mLlSentence = ViewBindings.findChildViewById(rootView, id);
      if (mLlSentence == null) {
        break missingId;
      }
      // The sentence slots are checked the same way through PickWordAnswerBinding.bind, and a
      // failure inside it surfaces as that class's exception.
      PickWordAnswerBinding binding_mLlSentence = PickWordAnswerBinding.bind(mLlSentence);

      id = R.id.mLlSentence2;
      View mLlSentence2 = ViewBindings.findChildViewById(rootView, id);
      if (mLlSentence2 == null) {
        break missingId;
      }
      PickWordAnswerBinding binding_mLlSentence2 = PickWordAnswerBinding.bind(mLlSentence2);

      id = R.id.mLlSentence3;
      View mLlSentence3 = ViewBindings.findChildViewById(rootView, id);
      if (mLlSentence3 == null) {
        break missingId;
      }
      PickWordAnswerBinding binding_mLlSentence3 = PickWordAnswerBinding.bind(mLlSentence3);

      id = R.id.mPbPlay;
      RoundProgressBar mPbPlay = ViewBindings.findChildViewById(rootView, id);
      if (mPbPlay == null) {
        break missingId;
      }

      // The id is spelled mRLQes with a capital L, while the field is mRlQes. Renaming either side
      // must keep this lookup pointing at the layout's id.
      id = R.id.mRLQes;
      RelativeLayout mRlQes = ViewBindings.findChildViewById(rootView, id);
      if (mRlQes == null) {
        break missingId;
      }

      id = R.id.mRlAudio;
      RelativeLayout mRlAudio = ViewBindings.findChildViewById(rootView, id);
      if (mRlAudio == null) {
        break missingId;
      }

      id = R.id.mRlLisPickPic;
      RelativeLayout mRlLisPickPic = ViewBindings.findChildViewById(rootView, id);
      if (mRlLisPickPic == null) {
        break missingId;
      }

      // mRlQues is found as a LinearLayout despite its name, so the layout must declare that id on
      // a LinearLayout.
      id = R.id.mRlQues;
      LinearLayout mRlQues = ViewBindings.findChildViewById(rootView, id);
      if (mRlQues == null) {
        break missingId;
      }

      id = R.id.mRlTitle;
      View mRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRlTitle == null) {
        break missingId;
      }
      // The title include is bound last among the nested layouts. Its failures come after all
      // earlier outer and nested checks have passed.
      LayoutTaskTitleBinding binding_mRlTitle = LayoutTaskTitleBinding.bind(mRlTitle);

      id = R.id.mTvQes;
      Title3SemiboldTextView mTvQes = ViewBindings.findChildViewById(rootView, id);
      if (mTvQes == null) {
        break missingId;
      }

      id = R.id.mTvQes2;
      Title3SemiboldTextView mTvQes2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvQes2 == null) {
        break missingId;
      }

      // The nested bindings are passed here, not the raw include views. The root must be a
      // RelativeLayout for the cast to succeed.
      return new PagePickWordBinding((RelativeLayout) rootView, mIvQes, mIvQesPreClass, mLlAnswer,
          mLlLisPickSentence, binding_mLlPic1, binding_mLlPic2, binding_mLlPic3, binding_mLlSentence,
          binding_mLlSentence2, binding_mLlSentence3, mPbPlay, mRlQes, mRlAudio, mRlLisPickPic,
          mRlQues, binding_mRlTitle, mTvQes, mTvQes2);
    }
    // Example: if mLlSentence2 is absent from the layout, the checks for mLlPic1 through
    // mLlSentence pass, and the message names package:id/mLlSentence2. If mLlSentence2 exists but
    // lacks a view its own binding requires, the nested bind throws instead, naming that inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
