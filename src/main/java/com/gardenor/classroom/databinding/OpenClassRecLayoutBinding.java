/*
 * Binds fragment_openclass_rec_layout, whose root is itself a ListView. There are no child
 * lookups, so root and listView always refer to the same object.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.classroom.R;

public final class OpenClassRecLayoutBinding implements ViewBinding {
  @NonNull
  private final ListView root;

  /**
   * The same reference as root, exposed publicly as the list.
   */
  @NonNull
  public final ListView listView;

  private OpenClassRecLayoutBinding(@NonNull ListView root, @NonNull ListView listView) {
    this.root = root;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassRecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassRecLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_openclass_rec_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassRecLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check, because no lookup exists to fail. A root that is not a ListView
    // instead fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView listView = (ListView) rootView;

    return new OpenClassRecLayoutBinding((ListView) rootView, listView);
  }
}
