/*
 * Gives typed access to the activity_use_detail layout: a RecyclerViewFinal, a
 * PtrClassicFrameLayout and two BaseTextViews under a LinearLayout root. inflate passes the root
 * to bind, which finds the four views by ID in order. bind builds the binding only when all four
 * are present, and otherwise throws with the first missing ID. Unlike ChooseCourseListBinding,
 * here the refresh layout is a view below the root, found by lookup.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

public final class UseDetailBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type, which throws ClassCastException
   * for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewFinal useDetailList;

  /**
   * Found by ID as a descendant of the root, so a missing ptr_rv_layout triggers the missing-ID
   * error.
   */
  @NonNull
  public final PtrClassicFrameLayout ptrLayout;

  @NonNull
  public final BaseTextView assetComplianceText;

  @NonNull
  public final BaseTextView tipsText;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private UseDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerViewFinal useDetailList,
      @NonNull PtrClassicFrameLayout ptrLayout, @NonNull BaseTextView assetComplianceText,
      @NonNull BaseTextView tipsText) {
    this.rootView = rootView;
    this.useDetailList = useDetailList;
    this.ptrLayout = ptrLayout;
    this.assetComplianceText = assetComplianceText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root; attaching afterwards
    // with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_use_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseDetailBinding bind(@NonNull View rootView) {
    // id is written before each search, so a failed lookup leaves it naming that view. For
    // example, if only tv_tips is absent, lv_use_detail, ptr_rv_layout and tv_asset_compliance are
    // found first, and the exception names R.id.tv_tips.
    int id;
    missingId: {
      id = R.id.lv_use_detail;
      RecyclerViewFinal useDetailList = ViewBindings.findChildViewById(rootView, id);
      if (useDetailList == null) {
        break missingId;
      }

      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_compliance;
      BaseTextView assetComplianceText = ViewBindings.findChildViewById(rootView, id);
      if (assetComplianceText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BaseTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast is the last check.
      return new UseDetailBinding((LinearLayout) rootView, useDetailList, ptrLayout,
          assetComplianceText, tipsText);
    }
    // Only the first missing ID in lookup order is reported, converted to its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
