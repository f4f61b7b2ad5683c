/*
 * Binds the fragment_open_class_chat_unread_bar layout, a LinearLayout root holding a TriangleView
 * and a BaseTextView. FragmentOpenClassChatBinding.bind calls bind on the view under ll_unread.
 * The same checks therefore run both for standalone inflation and for the included copy inside the
 * chat layout.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.openclass.view.TriangleView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOpenClassChatUnreadBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TriangleView triangleBellow;

  @NonNull
  public final BaseTextView tvUnread;

  private FragmentOpenClassChatUnreadBarBinding(@NonNull LinearLayout rootView,
      @NonNull TriangleView triangleBellow, @NonNull BaseTextView tvUnread) {
    this.rootView = rootView;
    this.triangleBellow = triangleBellow;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenClassChatUnreadBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false. With attachToParent true the root is added to parent
   * before bind runs, so parent must then be non-null.
   */
  @NonNull
  public static FragmentOpenClassChatUnreadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_class_chat_unread_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires triangle_bellow and then tv_unread below rootView, and the first one missing is named
   * in the exception. The LinearLayout cast comes only after both are found.
   */
  @NonNull
  public static FragmentOpenClassChatUnreadBarBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a missing one, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.triangle_bellow;
      TriangleView triangleBellow = ViewBindings.findChildViewById(rootView, id);
      if (triangleBellow == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      BaseTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new FragmentOpenClassChatUnreadBarBinding((LinearLayout) rootView, triangleBellow,
          tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
