/*
 * Binds the activity_course_review_audio layout, a LinearLayout root holding a play icon, its
 * RelativeLayout, a SeekBar and a length text, to final typed fields. inflate creates the view
 * tree and hands it to bind. bind finds each of the four required children by id and returns a
 * binding only when all are present; otherwise it throws NullPointerException with the first
 * missing id's resource name.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class CourseReviewAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final RelativeLayout rlPlayAudio;

  @NonNull
  public final SeekBar sbReviewAudio;

  @NonNull
  public final BaseTextView tvReviewLen;

  private CourseReviewAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayAudio,
      @NonNull RelativeLayout rlPlayAudio, @NonNull SeekBar sbReviewAudio,
      @NonNull BaseTextView tvReviewLen) {
    this.rootView = rootView;
    this.ivPlayAudio = ivPlayAudio;
    this.rlPlayAudio = rlPlayAudio;
    this.sbReviewAudio = sbReviewAudio;
    this.tvReviewLen = tvReviewLen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseReviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseReviewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params for the root. Attaching happens in the next
    // step, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.activity_course_review_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReviewAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is overwritten before each lookup, so after a break it names the view that
    // failed.
    missingId: {
      // The field names say Play, but the ids are iv_paly_audio and rl_paly_audio. The lookup uses
      // the id, so the field name can change freely while the id must match the layout.
      id = R.id.iv_paly_audio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.rl_paly_audio;
      RelativeLayout rlPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayAudio == null) {
        break missingId;
      }

      id = R.id.sb_review_audio;
      SeekBar sbReviewAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbReviewAudio == null) {
        break missingId;
      }

      id = R.id.tv_review_len;
      BaseTextView tvReviewLen = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewLen == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. A root that is not a
      // LinearLayout fails this cast.
      return new CourseReviewAudioBinding((LinearLayout) rootView, ivPlayAudio, rlPlayAudio,
          sbReviewAudio, tvReviewLen);
    }
    // Example: when only sb_review_audio is missing, the first two checks pass and the message
    // carries that entry's name, of the form package:id/sb_review_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
