/*
 * Binds the views of the book level list layout to typed final fields, so callers reach each one
 * without repeated lookups and casts. Both inflate overloads build the view tree from the layout
 * and pass its root to bind. bind looks up each required child by id in a fixed order and throws
 * at the first one it cannot find. Only a complete set of views reaches the private constructor,
 * so a finished binding never holds a null view.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.MultipleStatusView;

/**
 * This class holds a reference to the {@link ConstraintLayout} root view hierarchy
 * It is {@link ViewBinding} and provides a direct reference to each view (direct children)
 * which are defined in the root and specific parent views which have an ID defined in the layout file.
 * This prevents repeated casts of views found by findViewById()
 */
public final class BookLevelListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root view here and to rootContainer, so the two
   * fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button daltenixSwitchoverBtn;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CoordinatorLayout picturebooklistClContent;

  @NonNull
  public final ImageView picturebooklistIvBack;

  @NonNull
  public final RecyclerView picturebooklistRlList;

  @NonNull
  public final RelativeLayout picturebooklistRlTitle;

  @NonNull
  public final MultipleStatusView statusContentMsv;

  /**
   * Private, so instances come only from bind, after every required view has been found and
   * type-checked.
   */
  private BookLevelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button daltenixSwitchoverBtn, @NonNull ConstraintLayout rootContainer,
      @NonNull CoordinatorLayout picturebooklistClContent, @NonNull ImageView picturebooklistIvBack,
      @NonNull RecyclerView picturebooklistRlList, @NonNull RelativeLayout picturebooklistRlTitle,
      @NonNull MultipleStatusView statusContentMsv) {
    this.root = rootView;
    this.daltenixSwitchoverBtn = daltenixSwitchoverBtn;
    this.rootContainer = rootContainer;
    this.picturebooklistClContent = picturebooklistClContent;
    this.picturebooklistIvBack = picturebooklistIvBack;
    this.picturebooklistRlList = picturebooklistRlList;
    this.picturebooklistRlTitle = picturebooklistRlTitle;
    this.statusContentMsv = statusContentMsv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookLevelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from the parent's type, while the actual add happens in the step below.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_book_level_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required view, so a binding is never returned
    // for a partial tree.
    return bind(root);
  }

  @NonNull
  public static BookLevelListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported in the exception.
    int id;
    // Lookups run in declaration order. For example, if both picturebooklist_iv_back and
    // picturebooklist_rl_list are absent, the check for iv_back breaks first and only that name is
    // reported.
    missingId: {
      id = R.id.daltenix_switchover_btn;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to Button on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      Button daltenixSwitchoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (daltenixSwitchoverBtn == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if every child exists.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.picturebooklist_cl_content;
      CoordinatorLayout picturebooklistClContent = ViewBindings.findChildViewById(rootView, id);
      if (picturebooklistClContent == null) {
        break missingId;
      }

      id = R.id.picturebooklist_iv_back;
      ImageView picturebooklistIvBack = ViewBindings.findChildViewById(rootView, id);
      if (picturebooklistIvBack == null) {
        break missingId;
      }

      id = R.id.picturebooklist_rl_list;
      RecyclerView picturebooklistRlList = ViewBindings.findChildViewById(rootView, id);
      if (picturebooklistRlList == null) {
        break missingId;
      }

      id = R.id.picturebooklist_rl_title;
      RelativeLayout picturebooklistRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (picturebooklistRlTitle == null) {
        break missingId;
      }

      id = R.id.status_content_msv;
      MultipleStatusView statusContentMsv = ViewBindings.findChildViewById(rootView, id);
      if (statusContentMsv == null) {
        break missingId;
      }

      return new BookLevelListBinding((ConstraintLayout) rootView, daltenixSwitchoverBtn,
          rootContainer, picturebooklistClContent, picturebooklistIvBack, picturebooklistRlList,
          picturebooklistRlTitle, statusContentMsv);
    }
    // After a break, id still holds the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
