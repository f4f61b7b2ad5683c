/*
 * Wraps R.layout.ui_prepare_sentence, a LinearLayout root with two BaseTextView labels, a
 * PrepareReadView and a divider view, each held as a public final field. Both inflate overloads
 * call bind, which finds the four children in order and throws on the first absent id, so no field
 * of a returned instance is null.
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
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.PrepareReadView;

public final class UiPrepareSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvChinese;

  @NonNull
  public final BaseTextView tvEnglish;

  @NonNull
  public final PrepareReadView vRead;

  /**
   * Typed as plain View, so a view of any class with the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private UiPrepareSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView tvChinese, @NonNull BaseTextView tvEnglish,
      @NonNull PrepareReadView vRead, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.vRead = vRead;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPrepareSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPrepareSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams to the root; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.ui_prepare_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPrepareSentenceBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_chinese;
      BaseTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      BaseTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      // A view with id v_read that is not a PrepareReadView fails the assignment with
      // ClassCastException instead of being reported as missing.
      id = R.id.v_read;
      PrepareReadView vRead = ViewBindings.findChildViewById(rootView, id);
      if (vRead == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast needs a LinearLayout root.
      return new UiPrepareSentenceBinding((LinearLayout) rootView, tvChinese, tvEnglish, vRead,
          viewDivider);
    }
    // If tv_chinese and tv_english are found but v_read is not, id is still R.id.v_read when the
    // block is left, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
