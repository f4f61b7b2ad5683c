/*
 * Holds typed references to a layout whose ConstraintLayout root contains a read button, a
 * background image and a skip label. inflate creates the view tree and hands it to bind. bind
 * checks the three children in a fixed order and either returns a holder whose fields are all
 * non-null or throws, naming the first id it could not find. The fields are final and set once, so
 * a holder stays tied to the tree it was bound from.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

/**
 * This class contains references to the views in this layout.
 */
public final class HllGuidePhoneFourthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.gardenor.basiclib.view.BaseButtonView readButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final com.gardenor.basiclib.view.BaseTextView skipText;

  private HllGuidePhoneFourthBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.gardenor.basiclib.view.BaseButtonView readButton, @NonNull ImageView background,
      @NonNull com.gardenor.basiclib.view.BaseTextView skipText) {
    this.rootView = rootView;
    this.readButton = readButton;
    this.background = background;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HllGuidePhoneFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HllGuidePhoneFourthBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, and the manual addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hll_guide_phone_page_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HllGuidePhoneFourthBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_read;
      BaseButtonView readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both iv_bg and tv_skip are absent, the exception
      // names iv_bg only.
      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      BaseTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      return new HllGuidePhoneFourthBinding((ConstraintLayout) rootView, readButton, background,
          skipText);
    }
    // getResourceName gives the full package:id/name form, so a missing btn_read appears in the
    // message under its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
