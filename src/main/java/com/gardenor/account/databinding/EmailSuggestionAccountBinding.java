/*
 * Wraps the item_email_suggestion_account layout, whose root is itself the only bound view, a
 * BaseTextView. bind does no child search: it casts the root, so root and textView are the same
 * object.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class EmailSuggestionAccountBinding implements ViewBinding {
  @NonNull
  private final BaseTextView root;

  /**
   * The same instance as root, given a name so callers need not know that the text view is the
   * layout root.
   */
  @NonNull
  public final BaseTextView textView;

  private EmailSuggestionAccountBinding(@NonNull BaseTextView rootView,
      @NonNull BaseTextView textView) {
    this.root = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return root;
  }

  @NonNull
  public static EmailSuggestionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailSuggestionAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the text view itself and not the parent.
    View root = inflater.inflate(R.layout.item_email_suggestion_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailSuggestionAccountBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BaseTextView textView = (BaseTextView) rootView;

    return new EmailSuggestionAccountBinding((BaseTextView) rootView, textView);
  }
}
