/*
 * Provides typed access to four children of the preview_appoint layout under a RelativeLayout
 * root, one of them a MyListView. Both inflate overloads delegate to bind. When a child is absent,
 * bind throws a NullPointerException naming the first absent view rather than returning a partial
 * binding.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.MyListView;

public final class PreviewAppointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBtnMethodOk;

  @NonNull
  public final BaseTextView goAhead;

  @NonNull
  public final BaseTextView levelUp;

  @NonNull
  public final MyListView listview;

  private PreviewAppointBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBtnMethodOk, @NonNull BaseTextView goAhead,
      @NonNull BaseTextView levelUp, @NonNull MyListView listview) {
    this.rootView = rootView;
    this.flBtnMethodOk = flBtnMethodOk;
    this.goAhead = goAhead;
    this.levelUp = levelUp;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without parent-derived layout parameters; use the
    // three-argument overload to have them resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewAppointBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is the layout root, which bind
    // requires. Attaching to parent, when requested, happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.preview_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewAppointBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is reassigned before every lookup, the throw after this block reports the view
    // that ended the search.
    missingId: {
      id = R.id.fl_btn_method_ok;
      FrameLayout flBtnMethodOk = ViewBindings.findChildViewById(rootView, id);
      if (flBtnMethodOk == null) {
        break missingId;
      }

      id = R.id.goAhead;
      BaseTextView goAhead = ViewBindings.findChildViewById(rootView, id);
      if (goAhead == null) {
        break missingId;
      }

      id = R.id.levelUp;
      BaseTextView levelUp = ViewBindings.findChildViewById(rootView, id);
      if (levelUp == null) {
        break missingId;
      }

      id = R.id.listview;
      MyListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PreviewAppointBinding((RelativeLayout) rootView, flBtnMethodOk, goAhead, levelUp,
          listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
