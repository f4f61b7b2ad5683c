/*
 * View binding for the activity_inner_message layout. inflate builds the view tree and passes its
 * root to bind. bind finds the close button, the notification settings entrance with its text, and
 * the message list, then wraps them in a binding whose fields are all non-null. If the layout
 * lacks any of these views, bind throws and names the first one that is missing.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.community.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInnerMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeEntrance;

  @NonNull
  public final LinearLayout notiSettingEntrance;

  @NonNull
  public final BaseTextView openNotiSetting;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityInnerMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeEntrance, @NonNull LinearLayout notiSettingEntrance,
      @NonNull BaseTextView openNotiSetting, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeEntrance = closeEntrance;
    this.notiSettingEntrance = notiSettingEntrance;
    this.openNotiSetting = openNotiSetting;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInnerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInnerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false still applies the parent's layout
    // params. The view is added by hand below only when asked, and passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_inner_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInnerMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id is set
    // before each lookup so that path can report the resource name of the missing view, and the
    // views after it are not looked up.
    missingId: {
      id = R.id.close_entrance;
      ImageView closeEntrance = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeEntrance == null) {
        break missingId;
      }

      id = R.id.noti_setting_entrance;
      LinearLayout notiSettingEntrance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notiSettingEntrance == null) {
        break missingId;
      }

      id = R.id.openNotiSetting;
      BaseTextView openNotiSetting = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (openNotiSetting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityInnerMessageBinding((RelativeLayout) rootView, closeEntrance,
          notiSettingEntrance, openNotiSetting, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
