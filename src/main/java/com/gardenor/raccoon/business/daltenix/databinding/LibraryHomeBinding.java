/*
 * Binds activity_library_home, a screen with back navigation, level, theme and type sections each
 * holding a RecyclerView, search rows and a book list. inflate builds the tree and hands its root
 * to bind. bind resolves every required child in a fixed order and throws, naming the first absent
 * id, before any binding exists. One image, ivLvBg, is optional and may be null, and clRoot refers
 * to the layout root itself rather than a child.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.raccoon.business.daltenix.R;

public final class LibraryHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLv;

  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView ivBack;

  /**
   * The only nullable field: bind stores whatever the lookup returns, so callers must null-check
   * it before use.
   */
  @Nullable
  public final ImageView ivLvBg;

  @NonNull
  public final LinearLayout llSearchTheme;

  @NonNull
  public final LinearLayout llSearchType;

  @NonNull
  public final RecyclerView rvLv;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final BaseTextView tvLvTitle;

  @NonNull
  public final BaseTextView tvSearchTheme;

  @NonNull
  public final BaseTextView tvSearchType;

  /**
   * The same object as rootView and as getRoot's result, exposed under its own field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EasyRecyclerView rvBook;

  /**
   * Private; bind passes rootView twice, once as the root and once as clRoot.
   */
  private LibraryHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLv,
      @NonNull ConstraintLayout clTheme, @NonNull ConstraintLayout clType, @NonNull ImageView ivBack,
      @Nullable ImageView ivLvBg, @NonNull LinearLayout llSearchTheme,
      @NonNull LinearLayout llSearchType, @NonNull RecyclerView rvLv, @NonNull RecyclerView rvTheme,
      @NonNull RecyclerView rvType, @NonNull BaseTextView tvLvTitle,
      @NonNull BaseTextView tvSearchTheme, @NonNull BaseTextView tvSearchType,
      @NonNull ConstraintLayout clRoot, @NonNull EasyRecyclerView rvBook) {
    this.rootView = rootView;
    this.clLv = clLv;
    this.clTheme = clTheme;
    this.clType = clType;
    this.ivBack = ivBack;
    this.ivLvBg = ivLvBg;
    this.llSearchTheme = llSearchTheme;
    this.llSearchType = llSearchType;
    this.rvLv = rvLv;
    this.rvTheme = rvTheme;
    this.rvType = rvType;
    this.tvLvTitle = tvLvTitle;
    this.tvSearchTheme = tvSearchTheme;
    this.tvSearchType = tvSearchType;
    this.clRoot = clRoot;
    this.rvBook = rvBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; attaching then goes
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_library_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryHomeBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // Required lookups run from mClLv to rv_book. For example, if mRvTheme is missing, mClLv
    // through mRvLv are found, id is set to mRvTheme, and the error names that id.
    missingId: {
      id = R.id.mClLv;
      ConstraintLayout clLv = ViewBindings.findChildViewById(rootView, id);
      if (clLv == null) {
        break missingId;
      }

      id = R.id.mClTheme;
      ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }

      id = R.id.mClType;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      ImageView ivLvBg = ViewBindings.findChildViewById(rootView, R.id.mIvLvBg);

      // The optional lookup leaves id unchanged, so a null ivLvBg never reaches the error path;
      // each required lookup from here sets id first.
      id = R.id.mLlSearchTheme;
      LinearLayout llSearchTheme = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTheme == null) {
        break missingId;
      }

      id = R.id.mLlSearchType;
      LinearLayout llSearchType = ViewBindings.findChildViewById(rootView, id);
      if (llSearchType == null) {
        break missingId;
      }

      id = R.id.mRvLv;
      RecyclerView rvLv = ViewBindings.findChildViewById(rootView, id);
      if (rvLv == null) {
        break missingId;
      }

      id = R.id.mRvTheme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.mRvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.mTvLvTitle;
      BaseTextView tvLvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLvTitle == null) {
        break missingId;
      }

      id = R.id.mTvSearchTheme;
      BaseTextView tvSearchTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTheme == null) {
        break missingId;
      }

      id = R.id.mTvSearchType;
      BaseTextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      // The cast happens before the rv_book lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when rv_book is missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rv_book;
      EasyRecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      return new LibraryHomeBinding((ConstraintLayout) rootView, clLv, clTheme, clType, ivBack,
          ivLvBg, llSearchTheme, llSearchType, rvLv, rvTheme, rvType, tvLvTitle, tvSearchTheme,
          tvSearchType, clRoot, rvBook);
    }
    // Only a failed required lookup gets here; getResourceName throws Resources.NotFoundException
    // if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
