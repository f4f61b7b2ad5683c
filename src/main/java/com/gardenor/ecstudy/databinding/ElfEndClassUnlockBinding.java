/*
 * Binds the pop_elf_end_class_unlock layout, a ConstraintLayout root holding a tip image, an
 * island name text and a single button text. inflate creates the view tree and hands it to bind,
 * which looks up each required child by id and fails fast naming the first one absent, so callers
 * get either a fully populated binding or an exception.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ecstudy.R;

public final class ElfEndClassUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field; bind casts the root once and uses it
   * for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivTmpTip;

  @NonNull
  public final TextView tvIslandName;

  @NonNull
  public final TextView tvPopOneBtn;

  private ElfEndClassUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivTmpTip,
      @NonNull TextView tvIslandName, @NonNull TextView tvPopOneBtn) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivTmpTip = ivTmpTip;
    this.tvIslandName = tvIslandName;
    this.tvPopOneBtn = tvPopOneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElfEndClassUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElfEndClassUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, then adds the view
    // itself; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_elf_end_class_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElfEndClassUnlockBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it holds the id that was missing and
    // the message can name it.
    int id;
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_tmp_tip;
      ImageView ivTmpTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTmpTip == null) {
        break missingId;
      }

      id = R.id.tv_island_name;
      TextView tvIslandName = ViewBindings.findChildViewById(rootView, id);
      if (tvIslandName == null) {
        break missingId;
      }

      id = R.id.tv_pop_one_btn;
      TextView tvPopOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopOneBtn == null) {
        break missingId;
      }

      return new ElfEndClassUnlockBinding((ConstraintLayout) rootView, layout, ivTmpTip,
          tvIslandName, tvPopOneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
