/*
 * Wraps R.layout.fragment_task_flop_repeat, whose RelativeLayout root holds four RecycleImageView
 * images, two LinearLayout containers, five RelativeLayout containers and a KeyWordTextView, each
 * exposed as a public final field. Both inflate overloads end in bind, which resolves the twelve
 * children by id in the order listed and throws on the first absent one. As a result, a returned
 * binding has no null fields. The Java field names differ from the layout ids (ivBlImage is looked
 * up with R.id.mIvBLImage), so a renamed id must be changed inside bind.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class FragmentTaskFlopRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycleImageView ivBlImage;

  @NonNull
  public final RecycleImageView ivBrImage;

  @NonNull
  public final RecycleImageView ivTlImage;

  @NonNull
  public final RecycleImageView ivTrImage;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final RelativeLayout rlBlBg;

  @NonNull
  public final RelativeLayout rlBrBg;

  @NonNull
  public final RelativeLayout rlTlBg;

  @NonNull
  public final RelativeLayout rlTrBg;

  /**
   * Declared before tvWord but passed to the constructor after it; only the parameter order, not
   * the field order, has to match the call in bind.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final KeyWordTextView tvWord;

  /**
   * Five parameters are RelativeLayout and four are RecycleImageView, so a misordered argument
   * compiles and silently binds the wrong view. The trailing tvWord, rlTop order matches the call
   * in bind.
   */
  private FragmentTaskFlopRepeatBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycleImageView ivBlImage, @NonNull RecycleImageView ivBrImage,
      @NonNull RecycleImageView ivTlImage, @NonNull RecycleImageView ivTrImage,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llImgs, @NonNull RelativeLayout rlBlBg,
      @NonNull RelativeLayout rlBrBg, @NonNull RelativeLayout rlTlBg, @NonNull RelativeLayout rlTrBg,
      @NonNull KeyWordTextView tvWord, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.ivBlImage = ivBlImage;
    this.ivBrImage = ivBrImage;
    this.ivTlImage = ivTlImage;
    this.ivTrImage = ivTrImage;
    this.llBg = llBg;
    this.llImgs = llImgs;
    this.rlBlBg = rlBlBg;
    this.rlBrBg = rlBrBg;
    this.rlTlBg = rlTlBg;
    this.rlTrBg = rlTrBg;
    this.tvWord = tvWord;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskFlopRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskFlopRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_flop_repeat, parent, false);
    // Attaching is done here rather than by the inflater; a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskFlopRepeatBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom, so if both mIvBLImage and mLlBg are absent the error names
      // mIvBLImage, because the block is left at the first failure.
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

      id = R.id.mLlBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.mLlImgs;
      LinearLayout llImgs = ViewBindings.findChildViewById(rootView, id);
      if (llImgs == null) {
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

      // tvWord comes before rlTop here to follow the constructor's parameter order; the cast
      // requires a RelativeLayout root.
      return new FragmentTaskFlopRepeatBinding((RelativeLayout) rootView, ivBlImage, ivBrImage,
          ivTlImage, ivTrImage, llBg, llImgs, rlBlBg, rlBrBg, rlTlBg, rlTrBg, tvWord, rlTop);
    }
    // id holds the resource id of the failed lookup, and getResourceName turns it into its full
    // name for the message. The NullPointerException propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
