/*
 * Binds the views of item_language_spoken, a LinearLayout row holding a checked icon and a title
 * bar with title text. The root doubles as itemLayout, so getRoot() and itemLayout refer to the
 * same view. inflate produces the row and passes it to bind. bind resolves the children by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.gardenor.bespoke.databinding;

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

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class LanguageSpokenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final BaseTextView titleText;

  private LanguageSpokenItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkedIcon,
      @NonNull RelativeLayout titleBar, @NonNull LinearLayout itemLayout,
      @NonNull BaseTextView titleText) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.titleBar = titleBar;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSpokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSpokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_language_spoken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSpokenItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure message can name it.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: iv_checked comes
      // first, then mRlITitle, then mTvTitle.
      id = R.id.iv_checked;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.mRlITitle;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root view itself doubles as the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.mTvTitle;
      BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. It was already cast once for itemLayout, and a wrong type
      // would have thrown ClassCastException there.
      return new LanguageSpokenItemBinding((LinearLayout) rootView, checkedIcon, titleBar,
          itemLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
