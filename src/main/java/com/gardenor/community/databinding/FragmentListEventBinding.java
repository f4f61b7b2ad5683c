/*
 * View binding for the fragment_list_event layout, whose root is a pull-to-refresh frame holding
 * the event list. inflate creates the tree and hands its root to bind. bind uses the root itself
 * as ptrRvLayout and looks up only the list, throwing with the list's resource name if it is
 * absent.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.community.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListEventBinding implements ViewBinding {
  @NonNull
  private final PtrClassicFrameLayout rootView;

  /**
   * This is the same object as rootView, because the root layout is the pull-to-refresh container.
   */
  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RecyclerViewFinal rvEventList;

  private FragmentListEventBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RecyclerViewFinal rvEventList) {
    this.rootView = rootView;
    this.ptrRvLayout = ptrRvLayout;
    this.rvEventList = rvEventList;
  }

  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below when attachToParent is
    // true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_list_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly, because the child lookup helper searches only beneath rootView.
      // This cast throws if the root isn't a PtrClassicFrameLayout.
      PtrClassicFrameLayout ptrRvLayout = (PtrClassicFrameLayout) rootView;

      // id is assigned before the only lookup, so the single break path always has an id to
      // report.
      id = R.id.rv_event_list;
      RecyclerViewFinal rvEventList = (RecyclerViewFinal) ViewBindings.findChildViewById(rootView, id);
      if (rvEventList == null) {
        break missingId;
      }

      // Both rootView and ptrRvLayout are set from the same root object.
      return new FragmentListEventBinding((PtrClassicFrameLayout) rootView, ptrRvLayout,
          rvEventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
