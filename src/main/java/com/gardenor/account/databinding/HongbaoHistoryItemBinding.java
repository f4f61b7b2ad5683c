/*
 * Wraps one inflated history-item layout and exposes its four required child views as typed final
 * fields. Both inflate overloads build the tree from R.layout.item_hongbao_history and hand its
 * root to bind. bind finds each child by id and throws a NullPointerException naming the first
 * absent one; otherwise it passes all four to the private constructor.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class HongbaoHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BaseTextView tvHongbaoMoney;

  @NonNull
  public final BaseTextView tvHongbaoTime;

  @NonNull
  public final BaseTextView tvHongbaoTitle;

  @NonNull
  public final View viewLine;

  private HongbaoHistoryItemBinding(@NonNull RelativeLayout root,
      @NonNull BaseTextView tvHongbaoMoney, @NonNull BaseTextView tvHongbaoTime,
      @NonNull BaseTextView tvHongbaoTitle, @NonNull View viewLine) {
    this.root = root;
    this.tvHongbaoMoney = tvHongbaoMoney;
    this.tvHongbaoTime = tvHongbaoTime;
    this.tvHongbaoTitle = tvHongbaoTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HongbaoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root itself; a non-null
    // parent still supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hongbao_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_hongbao_money;
      BaseTextView tvHongbaoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbaoMoney == null) {
        break missingId;
      }

      id = R.id.tv_hongbao_time;
      BaseTextView tvHongbaoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbaoTime == null) {
        break missingId;
      }

      id = R.id.tv_hongbao_title;
      BaseTextView tvHongbaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbaoTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new HongbaoHistoryItemBinding((RelativeLayout) rootView, tvHongbaoMoney,
          tvHongbaoTime, tvHongbaoTitle, viewLine);
    }
    // id still holds the last id tried, which is the missing one: if tv_hongbao_time and view_line
    // are both absent, the message names tv_hongbao_time because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
