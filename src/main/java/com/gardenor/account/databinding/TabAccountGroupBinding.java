/*
 * Gives typed access to the views of the tab_account_group_two layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it to bind. bind looks up thirty-five
 * children by id, one after another, and throws at the first one missing with that id's resource
 * name. Only when every lookup succeeds does it build the binding, whose public final fields then
 * stay fixed. The fields hold image arrows, RelativeLayout rows, BaseTextView labels, one
 * LinearLayout, a Lottie animation view and one plain View, and callers reach them directly.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 账户模块
 */
public final class TabAccountGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivArrowPoint;

  @NonNull
  public final ImageView ivBuyArrow;

  @NonNull
  public final ImageView ivShangkeArrow;

  /**
   * A separate LinearLayout looked up by its own id; it is not the root.
   */
  @NonNull
  public final LinearLayout llPoint;

  /**
   * A LottieAnimationView from the Lottie library, which plays Lottie animations. The layout must
   * declare this class or a subclass for the id, or bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieRecommendCode;

  @NonNull
  public final BaseTextView mTvGift;

  @NonNull
  public final BaseTextView mTvLeave;

  @NonNull
  public final BaseTextView mTvMyOrder;

  @NonNull
  public final ImageView monthArrow;

  @NonNull
  public final BaseTextView myExpressionTextView;

  @NonNull
  public final BaseTextView myInviteRecordTextView;

  /**
   * This and the following rl fields, plus shangchengLayoutTwo, are RelativeLayout. Each id must
   * resolve to a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlCika;

  @NonNull
  public final RelativeLayout rlKeshi;

  @NonNull
  public final RelativeLayout rlMonth;

  @NonNull
  public final RelativeLayout rlMyExpressionTwo;

  @NonNull
  public final RelativeLayout rlMyGift;

  @NonNull
  public final RelativeLayout rlMyInventRecordTwo;

  @NonNull
  public final RelativeLayout rlMyOrder;

  @NonNull
  public final RelativeLayout rlOrderList;

  @NonNull
  public final RelativeLayout rlRecommendCode;

  @NonNull
  public final RelativeLayout shangchengLayoutTwo;

  /**
   * From here the text fields are BaseTextView, a class from the com.gardenor.basiclib.view
   * package. Their ids must resolve to that class or a subclass.
   */
  @NonNull
  public final BaseTextView shangkeName;

  @NonNull
  public final BaseTextView tvBuyClass;

  @NonNull
  public final BaseTextView tvMonthValidEndtime;

  @NonNull
  public final BaseTextView tvNorthAmericanClassHours;

  @NonNull
  public final BaseTextView tvOrderListTitle;

  @NonNull
  public final BaseTextView tvPersonKeshi;

  @NonNull
  public final BaseTextView tvPersonKeshitime;

  @NonNull
  public final BaseTextView tvPersonPoint;

  @NonNull
  public final BaseTextView tvPersonPointtime;

  @NonNull
  public final BaseTextView tvPoint;

  @NonNull
  public final BaseTextView tvRecommendCode;

  @NonNull
  public final BaseTextView tvShangkeNew;

  /**
   * Typed as plain View, so whatever view carries the view id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null. bind's final call must list the arguments in exactly this parameter order.
   */
  private TabAccountGroupBinding(@NonNull LinearLayout root, @NonNull ImageView ivArrowPoint,
      @NonNull ImageView ivBuyArrow, @NonNull ImageView ivShangkeArrow,
      @NonNull LinearLayout llPoint, @NonNull LottieAnimationView lottieRecommendCode,
      @NonNull BaseTextView mTvGift, @NonNull BaseTextView mTvLeave,
      @NonNull BaseTextView mTvMyOrder, @NonNull ImageView monthArrow,
      @NonNull BaseTextView myExpressionTextView, @NonNull BaseTextView myInviteRecordTextView,
      @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlCika,
      @NonNull RelativeLayout rlKeshi, @NonNull RelativeLayout rlMonth,
      @NonNull RelativeLayout rlMyExpressionTwo, @NonNull RelativeLayout rlMyGift,
      @NonNull RelativeLayout rlMyInventRecordTwo, @NonNull RelativeLayout rlMyOrder,
      @NonNull RelativeLayout rlOrderList, @NonNull RelativeLayout rlRecommendCode,
      @NonNull RelativeLayout shangchengLayoutTwo, @NonNull BaseTextView shangkeName,
      @NonNull BaseTextView tvBuyClass, @NonNull BaseTextView tvMonthValidEndtime,
      @NonNull BaseTextView tvNorthAmericanClassHours, @NonNull BaseTextView tvOrderListTitle,
      @NonNull BaseTextView tvPersonKeshi, @NonNull BaseTextView tvPersonKeshitime,
      @NonNull BaseTextView tvPersonPoint, @NonNull BaseTextView tvPersonPointtime,
      @NonNull BaseTextView tvPoint, @NonNull BaseTextView tvRecommendCode,
      @NonNull BaseTextView tvShangkeNew, @NonNull View view) {
    // Each field is assigned straight from its argument; no checks run here, since bind has
    // already made them.
    this.root = root;
    this.ivArrowPoint = ivArrowPoint;
    this.ivBuyArrow = ivBuyArrow;
    this.ivShangkeArrow = ivShangkeArrow;
    this.llPoint = llPoint;
    this.lottieRecommendCode = lottieRecommendCode;
    this.mTvGift = mTvGift;
    this.mTvLeave = mTvLeave;
    this.mTvMyOrder = mTvMyOrder;
    this.monthArrow = monthArrow;
    this.myExpressionTextView = myExpressionTextView;
    this.myInviteRecordTextView = myInviteRecordTextView;
    this.rlBuy = rlBuy;
    this.rlCika = rlCika;
    this.rlKeshi = rlKeshi;
    this.rlMonth = rlMonth;
    this.rlMyExpressionTwo = rlMyExpressionTwo;
    this.rlMyGift = rlMyGift;
    this.rlMyInventRecordTwo = rlMyInventRecordTwo;
    this.rlMyOrder = rlMyOrder;
    this.rlOrderList = rlOrderList;
    this.rlRecommendCode = rlRecommendCode;
    this.shangchengLayoutTwo = shangchengLayoutTwo;
    this.shangkeName = shangkeName;
    this.tvBuyClass = tvBuyClass;
    this.tvMonthValidEndtime = tvMonthValidEndtime;
    this.tvNorthAmericanClassHours = tvNorthAmericanClassHours;
    this.tvOrderListTitle = tvOrderListTitle;
    this.tvPersonKeshi = tvPersonKeshi;
    this.tvPersonKeshitime = tvPersonKeshitime;
    this.tvPersonPoint = tvPersonPoint;
    this.tvPersonPointtime = tvPersonPointtime;
    this.tvPoint = tvPoint;
    this.tvRecommendCode = tvRecommendCode;
    this.tvShangkeNew = tvShangkeNew;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a parent adds the whole
    // tab layout.
    return root;
  }

  @NonNull
  public static TabAccountGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAccountGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching, if asked
    // for, happens below through addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.tab_account_group_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAccountGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides only the error message. If both iv_arrow_point and view are absent, the
      // exception names iv_arrow_point, because the first break skips every later lookup.
      id = R.id.iv_arrow_point;
      ImageView ivArrowPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPoint == null) {
        break missingId;
      }

      id = R.id.iv_buy_arrow;
      ImageView ivBuyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyArrow == null) {
        break missingId;
      }

      id = R.id.iv_shangke_arrow;
      ImageView ivShangkeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShangkeArrow == null) {
        break missingId;
      }

      id = R.id.ll_point;
      // findChildViewById returns null when it finds no view with this id, and that null takes the
      // break out of the block.
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.lottie_recommend_code;
      // The generic result type is fixed by the assignment, so the target class is checked here,
      // not inside findChildViewById. A wrongly typed view throws ClassCastException instead of
      // reaching the break.
      LottieAnimationView lottieRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (lottieRecommendCode == null) {
        break missingId;
      }

      // The ids for mTvGift, mTvLeave and mTvMyOrder are written in the same camel case as the
      // field names, not in snake_case like the ids around them.
      id = R.id.mTvGift;
      BaseTextView mTvGift = ViewBindings.findChildViewById(rootView, id);
      if (mTvGift == null) {
        break missingId;
      }

      id = R.id.mTvLeave;
      BaseTextView mTvLeave = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeave == null) {
        break missingId;
      }

      id = R.id.mTvMyOrder;
      BaseTextView mTvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (mTvMyOrder == null) {
        break missingId;
      }

      id = R.id.month_arrow;
      ImageView monthArrow = ViewBindings.findChildViewById(rootView, id);
      if (monthArrow == null) {
        break missingId;
      }

      id = R.id.my_expression_text_view;
      BaseTextView myExpressionTextView = ViewBindings.findChildViewById(rootView, id);
      if (myExpressionTextView == null) {
        break missingId;
      }

      id = R.id.my_invite_record_text_view;
      BaseTextView myInviteRecordTextView = ViewBindings.findChildViewById(rootView, id);
      if (myInviteRecordTextView == null) {
        break missingId;
      }

      // The field type is what the assignment checks. Changing a row to another layout class in
      // the XML means changing its type here, in the field and in the constructor.
      id = R.id.rl_buy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_cika;
      RelativeLayout rlCika = ViewBindings.findChildViewById(rootView, id);
      if (rlCika == null) {
        break missingId;
      }

      id = R.id.rl_keshi;
      RelativeLayout rlKeshi = ViewBindings.findChildViewById(rootView, id);
      if (rlKeshi == null) {
        break missingId;
      }

      id = R.id.rl_month;
      RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonth == null) {
        break missingId;
      }

      id = R.id.rl_my_expression_two;
      RelativeLayout rlMyExpressionTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlMyExpressionTwo == null) {
        break missingId;
      }

      id = R.id.rl_my_gift;
      RelativeLayout rlMyGift = ViewBindings.findChildViewById(rootView, id);
      if (rlMyGift == null) {
        break missingId;
      }

      id = R.id.rl_my_invent_record_two;
      RelativeLayout rlMyInventRecordTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlMyInventRecordTwo == null) {
        break missingId;
      }

      id = R.id.rl_my_order;
      RelativeLayout rlMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlMyOrder == null) {
        break missingId;
      }

      id = R.id.rl_order_list;
      RelativeLayout rlOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderList == null) {
        break missingId;
      }

      id = R.id.rl_recommend_code;
      RelativeLayout rlRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendCode == null) {
        break missingId;
      }

      // shangcheng_layout_two is a RelativeLayout id without the rl_ prefix, yet it is checked and
      // stored like the rl rows.
      id = R.id.shangcheng_layout_two;
      RelativeLayout shangchengLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shangchengLayoutTwo == null) {
        break missingId;
      }

      id = R.id.shangke_name;
      BaseTextView shangkeName = ViewBindings.findChildViewById(rootView, id);
      if (shangkeName == null) {
        break missingId;
      }

      id = R.id.tv_buy_class;
      BaseTextView tvBuyClass = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyClass == null) {
        break missingId;
      }

      id = R.id.tv_month_valid_endtime;
      BaseTextView tvMonthValidEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthValidEndtime == null) {
        break missingId;
      }

      id = R.id.tv_north_american_class_hours;
      BaseTextView tvNorthAmericanClassHours = ViewBindings.findChildViewById(rootView, id);
      if (tvNorthAmericanClassHours == null) {
        break missingId;
      }

      id = R.id.tv_order_list_title;
      BaseTextView tvOrderListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_keshi;
      BaseTextView tvPersonKeshi = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonKeshi == null) {
        break missingId;
      }

      id = R.id.tv_person_keshitime;
      BaseTextView tvPersonKeshitime = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonKeshitime == null) {
        break missingId;
      }

      // Lookup goes by id, not visibility, so a view that is hidden or gone still satisfies it.
      id = R.id.tv_person_point;
      BaseTextView tvPersonPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPoint == null) {
        break missingId;
      }

      id = R.id.tv_person_pointtime;
      BaseTextView tvPersonPointtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPointtime == null) {
        break missingId;
      }

      id = R.id.tv_point;
      BaseTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_recommend_code;
      BaseTextView tvRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCode == null) {
        break missingId;
      }

      id = R.id.tv_shangke_new;
      BaseTextView tvShangkeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvShangkeNew == null) {
        break missingId;
      }

      // The last lookup; the constructor is reached only if all thirty-four before it succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after every child was found. A root of another
      // type therefore fails with ClassCastException here, not at the start.
      return new TabAccountGroupBinding((LinearLayout) rootView, ivArrowPoint, ivBuyArrow,
          ivShangkeArrow, llPoint, lottieRecommendCode, mTvGift, mTvLeave, mTvMyOrder, monthArrow,
          myExpressionTextView, myInviteRecordTextView, rlBuy, rlCika, rlKeshi, rlMonth,
          rlMyExpressionTwo, rlMyGift, rlMyInventRecordTwo, rlMyOrder, rlOrderList, rlRecommendCode,
          shangchengLayoutTwo, shangkeName, tvBuyClass, tvMonthValidEndtime,
          tvNorthAmericanClassHours, tvOrderListTitle, tvPersonKeshi, tvPersonKeshitime,
          tvPersonPoint, tvPersonPointtime, tvPoint, tvRecommendCode, tvShangkeNew, view);
    }
    // NullPointerException is the type thrown for any missing view, and its message carries the
    // full resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
