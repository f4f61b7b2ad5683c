/*
 * Binds the activity_acount_giftbag layout: a LinearLayout root holding one required ListView,
 * exposed as giftbagListview once bind has found it.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;

public final class GiftbagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required ListView; bind throws rather than leave this field null.
   */
  @NonNull
  public final ListView giftbagListview;

  private GiftbagBinding(@NonNull LinearLayout rootView, @NonNull ListView giftbagListview) {
    this.rootView = rootView;
    this.giftbagListview = giftbagListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftbagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; the root joins the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_acount_giftbag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftbagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftbag_listview;
      ListView giftbagListview = ViewBindings.findChildViewById(rootView, id);
      if (giftbagListview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout; no
      // id check covers the root.
      return new GiftbagBinding((LinearLayout) rootView, giftbagListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
