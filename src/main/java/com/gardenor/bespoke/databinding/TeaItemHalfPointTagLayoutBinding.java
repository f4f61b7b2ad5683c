/*
 * Binds tea_item_half_point_tag_layout, whose RelativeLayout root holds one BaseTextView with id
 * tv_activity_tag. The root is exposed twice, as the private rootView behind getRoot and as the
 * public rootLayout, and both are the same object. Only the tag label is looked up by id; if it
 * cannot be found, bind throws with its resource name.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class TeaItemHalfPointTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public handle on the root; set from the same view as rootView, so it and getRoot return one
   * object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseTextView tvActivityTag;

  private TeaItemHalfPointTagLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull BaseTextView tvActivityTag) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvActivityTag = tvActivityTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaItemHalfPointTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaItemHalfPointTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root, which bind needs; attaching, when
    // asked, happens through addView on a non-null parent.
    View root = inflater.inflate(R.layout.tea_item_half_point_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaItemHalfPointTagLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the label is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_activity_tag;
      BaseTextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as rootLayout, which is why both fields
      // refer to one view.
      return new TeaItemHalfPointTagLayoutBinding((RelativeLayout) rootView, rootLayout,
          tvActivityTag);
    }
    // Reached only when tv_activity_tag was not found, since it is the only lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
