/*
 * Binds the playlist bottom sheet layout to typed fields: inflate builds fm_bottom_sheet_playlist
 * and passes the root to bind, which looks up ten children by resource id and hands them with the
 * root to the private constructor. Lookup stops at the first missing child and throws a
 * NullPointerException naming it, so every field of a returned binding is non-null. The layout
 * root must be a ConstraintLayout.
 */
package com.gardenor.mirorel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.mirorel.R;

public final class PlaylistSheetBinding implements ViewBinding {
  /**
   * Root of the sheet layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playModeButton;

  @NonNull
  public final LinearLayout playModeLayout;

  /**
   * divider, dividerBottom, dragIndicator and verticalBar are bound as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dragIndicator;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The sheet's list; adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView playlistRecycler;

  @NonNull
  public final TextView playModeText;

  @NonNull
  public final TextView unitTitleText;

  @NonNull
  public final View verticalBar;

  /**
   * Private so that bind, after checking every lookup for null, is the only way to build an
   * instance.
   */
  private PlaylistSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playModeButton,
      @NonNull LinearLayout playModeLayout, @NonNull View divider, @NonNull View dividerBottom,
      @NonNull View dragIndicator, @NonNull ConstraintLayout headerLayout,
      @NonNull RecyclerView playlistRecycler, @NonNull TextView playModeText,
      @NonNull TextView unitTitleText, @NonNull View verticalBar) {
    this.rootView = rootView;
    this.playModeButton = playModeButton;
    this.playModeLayout = playModeLayout;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.dragIndicator = dragIndicator;
    this.headerLayout = headerLayout;
    this.playlistRecycler = playlistRecycler;
    this.playModeText = playModeText;
    this.unitTitleText = unitTitleText;
    this.verticalBar = verticalBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false makes inflate return the sheet's root, which bind needs;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fm_bottom_sheet_playlist, parent, false);
    // Attaching is done by hand, so a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistSheetBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // Each step stores the next id before looking it up, so a break leaves id naming the view that
    // was missing.
    missingId: {
      // findChildViewById looks only below the root, so none of these ids may be on the root
      // itself.
      id = R.id.btn_play_mode;
      ImageView playModeButton = ViewBindings.findChildViewById(rootView, id);
      if (playModeButton == null) {
        break missingId;
      }

      // btn_play_mode_layout is looked up after btn_play_mode, so if both are missing the error
      // names btn_play_mode.
      id = R.id.btn_play_mode_layout;
      LinearLayout playModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (playModeLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.drag_indicator;
      View dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The lookup is typed as RecyclerView, so the view under recycler_playlist must be one or an
      // assignment cast fails.
      id = R.id.recycler_playlist;
      RecyclerView playlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecycler == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView playModeText = ViewBindings.findChildViewById(rootView, id);
      if (playModeText == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      TextView unitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (unitTitleText == null) {
        break missingId;
      }

      // Last lookup; if only vertical_bar is missing, all nine earlier lookups have run before the
      // throw.
      id = R.id.vertical_bar;
      View verticalBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new PlaylistSheetBinding((ConstraintLayout) rootView, playModeButton, playModeLayout,
          divider, dividerBottom, dragIndicator, headerLayout, playlistRecycler, playModeText,
          unitTitleText, verticalBar);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout lacking any required child fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
