/*
 * View binding for activity_message_new, whose LinearLayout root holds a close button, the
 * notification settings entrance with its text, and a ViewPager. inflate builds the tree and hands
 * its root to bind. bind checks each child in order and either returns a binding with every field
 * set or throws with the name of the first view it couldn't find.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.community.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMessageNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeEntrance;

  @NonNull
  public final LinearLayout notiSettingEntrance;

  @NonNull
  public final BaseTextView openNotiSetting;

  @NonNull
  public final ViewPager vpMessageNew;

  private ActivityMessageNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeEntrance, @NonNull LinearLayout notiSettingEntrance,
      @NonNull BaseTextView openNotiSetting, @NonNull ViewPager vpMessageNew) {
    this.rootView = rootView;
    this.closeEntrance = closeEntrance;
    this.notiSettingEntrance = notiSettingEntrance;
    this.openNotiSetting = openNotiSetting;
    this.vpMessageNew = vpMessageNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for its layout params but attached only when
    // attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.activity_message_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break out of this block leads to an exception that
    // names that exact view. Once one view is missing, the lookups after it are skipped.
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

      id = R.id.vp_message_new;
      ViewPager vpMessageNew = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpMessageNew == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMessageNewBinding((LinearLayout) rootView, closeEntrance,
          notiSettingEntrance, openNotiSetting, vpMessageNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
