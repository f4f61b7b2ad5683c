/*
 * Gives typed access to the RelativeLayout root and fifteen required child views of
 * fragment_task_flop_word. The inflate overloads inflate that layout and pass its root to bind,
 * which resolves every child id in a fixed order and fails on the first one that is absent. Only
 * bind calls the private constructor, so a binding never holds a missing view. The fields are
 * final and set once, so a child replaced later in the hierarchy is not picked up.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskFlopWordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View divideView;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llWord;

  /**
   * Filled from R.id.mIvAudio. Several fields here drop the m prefix and change the letter case of
   * their ids; for example, ivBlImage comes from R.id.mIvBLImage. A renamed id must therefore be
   * traced through bind rather than found by field name.
   */
  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final RecycleImageView ivBlImage;

  @NonNull
  public final RecycleImageView ivBrImage;

  @NonNull
  public final RecycleImageView ivTlImage;

  @NonNull
  public final RecycleImageView ivTrImage;

  @NonNull
  public final RelativeLayout rlBlBg;

  @NonNull
  public final RelativeLayout rlBrBg;

  @NonNull
  public final RelativeLayout rlTlBg;

  @NonNull
  public final RelativeLayout rlTrBg;

  @NonNull
  public final KeyWordTextView tvWord;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final CustomTextView tvTaskTitle;

  private TaskFlopWordBinding(@NonNull RelativeLayout root, @NonNull View divideView,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llWord, @NonNull ImageView ivAudio,
      @NonNull RecycleImageView ivBlImage, @NonNull RecycleImageView ivBrImage,
      @NonNull RecycleImageView ivTlImage, @NonNull RecycleImageView ivTrImage,
      @NonNull RelativeLayout rlBlBg, @NonNull RelativeLayout rlBrBg,
      @NonNull RelativeLayout rlTlBg, @NonNull RelativeLayout rlTrBg,
      @NonNull KeyWordTextView tvWord, @NonNull RelativeLayout rlTop,
      @NonNull CustomTextView tvTaskTitle) {
    this.root = root;
    this.divideView = divideView;
    this.llImg = llImg;
    this.llWord = llWord;
    this.ivAudio = ivAudio;
    this.ivBlImage = ivBlImage;
    this.ivBrImage = ivBrImage;
    this.ivTlImage = ivTlImage;
    this.ivTrImage = ivTrImage;
    this.rlBlBg = rlBlBg;
    this.rlBrBg = rlBrBg;
    this.rlTlBg = rlTlBg;
    this.rlTrBg = rlTrBg;
    this.tvWord = tvWord;
    this.rlTop = rlTop;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskFlopWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFlopWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and attachment happens below through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_flop_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFlopWordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id set
    // to the lookup that failed. For example, if R.id.mIvAudio is absent, the three earlier views
    // are found, the eleven later ones are never searched, and the message names mIvAudio.
    missingId: {
      id = R.id.divide_view;
      // findChildViewById searches the children of rootView, so the root itself is never matched.
      // The result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.mIvAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.mIvBLImage;
      RecycleImageView ivBlImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBlImage == null) {
        break missingId;
      }

      id = R.id.mIvBRImage;
      RecycleImageView ivBrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBrImage == null) {
        break missingId;
      }

      id = R.id.mIvTLImage;
      RecycleImageView ivTlImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTlImage == null) {
        break missingId;
      }

      id = R.id.mIvTRImage;
      RecycleImageView ivTrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTrImage == null) {
        break missingId;
      }

      id = R.id.mRlBLBg;
      RelativeLayout rlBlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBlBg == null) {
        break missingId;
      }

      id = R.id.mRlBRBg;
      RelativeLayout rlBrBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBrBg == null) {
        break missingId;
      }

      id = R.id.mRlTLBg;
      RelativeLayout rlTlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTlBg == null) {
        break missingId;
      }

      id = R.id.mRlTRBg;
      RelativeLayout rlTrBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTrBg == null) {
        break missingId;
      }

      id = R.id.mTvWord;
      KeyWordTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      CustomTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException even when all fifteen children were found.
      return new TaskFlopWordBinding((RelativeLayout) rootView, divideView, llImg, llWord, ivAudio,
          ivBlImage, ivBrImage, ivTlImage, ivTrImage, rlBlBg, rlBrBg, rlTlBg, rlTrBg, tvWord, rlTop,
          tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null binding, so callers of
    // bind or inflate get either a complete object or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
