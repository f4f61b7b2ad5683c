/*
 * Binds the pop_elf_unend_class layout, a ConstraintLayout root with a tip image, an invite text
 * and one button text. bind resolves the three children by id in order and either returns a
 * binding whose fields are all non-null or throws NullPointerException naming the missing id.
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

public final class ElfUnendClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivTmpTip;

  /**
   * Unlike ElfEndClassUnlockBinding, the second text here is tv_invite_class, while iv_tmp_tip and
   * tv_pop_one_btn share ids with that binding.
   */
  @NonNull
  public final TextView tvInviteClass;

  @NonNull
  public final TextView tvPopOneBtn;

  private ElfUnendClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivTmpTip,
      @NonNull TextView tvInviteClass, @NonNull TextView tvPopOneBtn) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivTmpTip = ivTmpTip;
    this.tvInviteClass = tvInviteClass;
    this.tvPopOneBtn = tvPopOneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElfUnendClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElfUnendClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_elf_unend_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElfUnendClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout and rootView end up as the same ConstraintLayout instance.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_tmp_tip;
      ImageView ivTmpTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTmpTip == null) {
        break missingId;
      }

      id = R.id.tv_invite_class;
      TextView tvInviteClass = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteClass == null) {
        break missingId;
      }

      id = R.id.tv_pop_one_btn;
      TextView tvPopOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopOneBtn == null) {
        break missingId;
      }

      return new ElfUnendClassBinding((ConstraintLayout) rootView, layout, ivTmpTip,
          tvInviteClass, tvPopOneBtn);
    }
    // Reached only through break missingId, so id holds the lookup that returned null; every
    // successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
