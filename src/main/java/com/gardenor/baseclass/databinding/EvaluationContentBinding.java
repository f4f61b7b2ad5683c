/*
 * Gives typed access to the views of the selfdialog_evaluation_content layout, a LinearLayout
 * holding two Lottie animation views, a text field, an inner LinearLayout and two text views. The
 * inflate overloads create the tree and pass it to bind, which looks up the six children by id and
 * builds the instance, or throws with the name of the first one absent.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;

public final class EvaluationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * aniNo and aniYes are LottieAnimationView children; this class only holds them and leaves any
   * control of the animations to the caller.
   */
  @NonNull
  public final LottieAnimationView aniNo;

  @NonNull
  public final LottieAnimationView aniYes;

  @NonNull
  public final BaseEditText evaluateEdittext;

  /**
   * Filled from ll_ani_yes, a LinearLayout separate from the aniYes view.
   */
  @NonNull
  public final LinearLayout llAniYes;

  @NonNull
  public final BaseTextView tvNo;

  @NonNull
  public final BaseTextView tvYes;

  private EvaluationContentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView aniNo, @NonNull LottieAnimationView aniYes,
      @NonNull BaseEditText evaluateEdittext, @NonNull LinearLayout llAniYes,
      @NonNull BaseTextView tvNo, @NonNull BaseTextView tvYes) {
    this.rootView = rootView;
    this.aniNo = aniNo;
    this.aniYes = aniYes;
    this.evaluateEdittext = evaluateEdittext;
    this.llAniYes = llAniYes;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag here is always false so that the inflated root, not parent, is returned; an
    // attachToParent of true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.selfdialog_evaluation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to that child, so with ani_no and ani_yes
    // present but evaluate_edittext absent, the message names evaluate_edittext.
    missingId: {
      id = R.id.ani_no;
      LottieAnimationView aniNo = ViewBindings.findChildViewById(rootView, id);
      if (aniNo == null) {
        break missingId;
      }

      id = R.id.ani_yes;
      LottieAnimationView aniYes = ViewBindings.findChildViewById(rootView, id);
      if (aniYes == null) {
        break missingId;
      }

      id = R.id.evaluate_edittext;
      BaseEditText evaluateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (evaluateEdittext == null) {
        break missingId;
      }

      id = R.id.ll_ani_yes;
      LinearLayout llAniYes = ViewBindings.findChildViewById(rootView, id);
      if (llAniYes == null) {
        break missingId;
      }

      id = R.id.tv_no;
      BaseTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      BaseTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new EvaluationContentBinding((LinearLayout) rootView, aniNo, aniYes, evaluateEdittext,
          llAniYes, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
