/*
 * Binds the course_review_stem layout, whose root is a ScrollView, to a holder with a title text,
 * a sentences text, an article LinearLayout and a ViewStub for audio. inflate creates the tree and
 * passes its root to bind. bind resolves each required child in a fixed order and either builds
 * the holder or throws, naming the first child it could not find. The root also appears as the
 * public scrollView field, so scrollView and getRoot() are the same object.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class CourseReviewStemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the stub itself, found under the id activity_course_review_audio. After
   * ViewStub.inflate() the stub removes itself from the hierarchy, so code that needs the inflated
   * audio view must keep the view that inflate returns.
   */
  @NonNull
  public final ViewStub reviewAudioStub;

  /**
   * Bound from the id ll_review_article; the field name and the id differ.
   */
  @NonNull
  public final LinearLayout reviewArticleLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BaseTextView tvReviewSentences;

  @NonNull
  public final BaseTextView tvReviewTitle;

  private CourseReviewStemBinding(@NonNull ScrollView rootView, @NonNull ViewStub reviewAudioStub,
      @NonNull LinearLayout reviewArticleLayout, @NonNull ScrollView scrollView,
      @NonNull BaseTextView tvReviewSentences, @NonNull BaseTextView tvReviewTitle) {
    this.rootView = rootView;
    this.reviewAudioStub = reviewAudioStub;
    this.reviewArticleLayout = reviewArticleLayout;
    this.scrollView = scrollView;
    this.tvReviewSentences = tvReviewSentences;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseReviewStemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseReviewStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_review_stem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReviewStemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the resource
    // of the first missing child. For example, with ll_review_article absent, the message names
    // that id even though the audio stub was found.
    missingId: {
      id = R.id.activity_course_review_audio;
      ViewStub reviewAudioStub = ViewBindings.findChildViewById(rootView, id);
      if (reviewAudioStub == null) {
        break missingId;
      }

      id = R.id.ll_review_article;
      LinearLayout reviewArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewArticleLayout == null) {
        break missingId;
      }

      // No lookup is done for scrollView; the root is cast directly, so a root that is not a
      // ScrollView throws ClassCastException instead of the missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_review_sentences;
      BaseTextView tvReviewSentences = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSentences == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      BaseTextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      return new CourseReviewStemBinding((ScrollView) rootView, reviewAudioStub, reviewArticleLayout,
          scrollView, tvReviewSentences, tvReviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
