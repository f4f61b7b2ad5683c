/*
 * Binds activity_service_center_type: a LinearLayout root holding a ListView. bind looks up only
 * the list by id; the root is cast and stored twice, as root and as container. It returns the
 * binding or throws when the list is absent.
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

public final class ServiceCenterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView typeList;

  /**
   * The same object as root; bind fills it by casting, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  private ServiceCenterTypeBinding(@NonNull LinearLayout rootView, @NonNull ListView typeList,
      @NonNull LinearLayout container) {
    this.root = rootView;
    this.typeList = typeList;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceCenterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCenterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_service_center_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCenterTypeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out to the error below.
    int id;
    // Only one lookup runs, so any failure always reports R.id.listView_tousu_type.
    missingId: {
      id = R.id.listView_tousu_type;
      ListView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ServiceCenterTypeBinding((LinearLayout) rootView, typeList, container);
    }
    // The resource name lets the thrown message identify the missing list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
