/*
 * Holds typed references to the volume dialog's views: a call row and a music row, each with a
 * title and a SeekBar, plus the panel containing them, all under a RelativeLayout root. inflate
 * builds the view tree from the dialog layout and passes its root to bind. bind looks up all seven
 * children in a fixed order and either returns a fully populated binding or throws, naming the
 * first id it could not find. Callers then configure the seek bars and titles through the public
 * fields.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;

/**
 * Description: dialog_volume_setting布局填充
 */
public final class VolumeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout volumeCallLayout;

  @NonNull
  public final LinearLayout volumeMusicLayout;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final SeekBar callVolumeSeekBar;

  @NonNull
  public final SeekBar musicVolumeSeekBar;

  @NonNull
  public final TextView callTitle;

  @NonNull
  public final TextView mediaTitle;

  /**
   * Parameter names follow the layout ids while the fields carry longer names; each parameter is
   * stored in exactly one field, in the same order.
   */
  private VolumeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llVolumeCall, @NonNull LinearLayout llVolumeMusic,
      @NonNull LinearLayout parentPanel, @NonNull SeekBar sbCall, @NonNull SeekBar sbMusic,
      @NonNull TextView tvTitleCall, @NonNull TextView tvTitleMedia) {
    this.rootView = rootView;
    this.volumeCallLayout = llVolumeCall;
    this.volumeMusicLayout = llVolumeMusic;
    this.parentPanel = parentPanel;
    this.callVolumeSeekBar = sbCall;
    this.musicVolumeSeekBar = sbMusic;
    this.callTitle = tvTitleCall;
    this.mediaTitle = tvTitleMedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root has no layout params until it is placed in a
    // container, for example by a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives the root layout params from parent
    // while returning the root itself. attachToParent true then requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.dialog_volume_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeSettingBinding bind(@NonNull View rootView) {

    // id always holds the id of the lookup in progress, so a break out of the labeled block leaves
    // it pointing at the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, a layout lacking both sb_call and sb_music reports sb_call.
      id = R.id.ll_volume_call;
      LinearLayout volumeCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeCallLayout == null) {
        break missingId;
      }

      id = R.id.ll_volume_music;
      LinearLayout volumeMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeMusicLayout == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.sb_call;
      SeekBar callVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (callVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_music;
      SeekBar musicVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_title_call;
      TextView callTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_media;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new VolumeSettingBinding((RelativeLayout) rootView, volumeCallLayout,
          volumeMusicLayout, parentPanel, callVolumeSeekBar, musicVolumeSeekBar, callTitle,
          mediaTitle);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/sb_call, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
