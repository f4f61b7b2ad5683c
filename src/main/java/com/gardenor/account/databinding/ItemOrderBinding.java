/*
 * Binds the item_order layout: a LinearLayout root plus twelve child views, namely a
 * BaseButtonView, two LinearLayouts, two RelativeLayouts, four BaseTextViews and three plain
 * Views. inflate creates the views and hands the root to bind, which resolves every child by id
 * before building the object. Because bind stops at the first null, the exception names only one
 * missing id even when several are absent. No field here shares an object with the root.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseButtonView payButton;

  @NonNull
  public final LinearLayout moneyItem;

  @NonNull
  public final LinearLayout orderItem;

  @NonNull
  public final RelativeLayout buttonRow;

  @NonNull
  public final RelativeLayout timeRow;

  @NonNull
  public final BaseTextView agreementText;

  @NonNull
  public final BaseTextView flagText;

  @NonNull
  public final BaseTextView statusText;

  @NonNull
  public final BaseTextView timeText;

  @NonNull
  public final View agreementLine;

  @NonNull
  public final View buttonLine;

  @NonNull
  public final View orderLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemOrderBinding(@NonNull LinearLayout root, @NonNull BaseButtonView payButton,
      @NonNull LinearLayout moneyItem, @NonNull LinearLayout orderItem,
      @NonNull RelativeLayout buttonRow, @NonNull RelativeLayout timeRow,
      @NonNull BaseTextView agreementText, @NonNull BaseTextView flagText,
      @NonNull BaseTextView statusText, @NonNull BaseTextView timeText,
      @NonNull View agreementLine, @NonNull View buttonLine, @NonNull View orderLine) {
    this.root = root;
    this.payButton = payButton;
    this.moneyItem = moneyItem;
    this.orderItem = orderItem;
    this.buttonRow = buttonRow;
    this.timeRow = timeRow;
    this.agreementText = agreementText;
    this.flagText = flagText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.agreementLine = agreementLine;
    this.buttonLine = buttonLine;
    this.orderLine = orderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root, which bind needs. The later addView
    // does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only in the final constructor call, after all twelve lookups.
   * A root of the wrong type therefore shows up as a ClassCastException only once every child has
   * been found.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and this order decides which id is
      // reported when several are missing.
      id = R.id.btn_go_pay;
      BaseButtonView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.ll_money_item;
      LinearLayout moneyItem = ViewBindings.findChildViewById(rootView, id);
      if (moneyItem == null) {
        break missingId;
      }

      id = R.id.ll_order_item;
      LinearLayout orderItem = ViewBindings.findChildViewById(rootView, id);
      if (orderItem == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout timeRow = ViewBindings.findChildViewById(rootView, id);
      if (timeRow == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      BaseTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      BaseTextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BaseTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.v_agreement_line;
      View agreementLine = ViewBindings.findChildViewById(rootView, id);
      if (agreementLine == null) {
        break missingId;
      }

      id = R.id.v_btn_line;
      View buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.v_order_line;
      View orderLine = ViewBindings.findChildViewById(rootView, id);
      if (orderLine == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, payButton, moneyItem, orderItem,
          buttonRow, timeRow, agreementText, flagText, statusText, timeText, agreementLine,
          buttonLine, orderLine);
    }
    // Example: if tv_flag and tv_status are both missing, the six lookups from btn_go_pay to
    // tv_agreement pass and the block is left at tv_flag. id holds R.id.tv_flag, so only that name
    // is reported and tv_status is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
