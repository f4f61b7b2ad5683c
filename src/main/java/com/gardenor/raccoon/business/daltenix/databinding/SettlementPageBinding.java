/*
 * Binds the settlement page layout, exposing its ConstraintLayout root and thirteen required
 * descendants. These include four Lottie animation views, two Space views, a RiseNumberTextView
 * and a MultipleStatusView. inflate builds the tree from activity_settlement_page and passes its
 * root to bind. bind looks the ids up in alphabetical order of their names, then either builds the
 * instance or throws naming the first absent id.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.daltenix.customview.risenumberview.RiseNumberTextView;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.MultipleStatusView;

/**
 * Every public field is final and set once by the private constructor. A caller that re-inflates
 * the layout must bind again to get references to the new views.
 */
public final class SettlementPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerGoldCoinTv;

  @NonNull
  public final TextView reportShareReportTv;

  @NonNull
  public final ConstraintLayout settlementGoldCoinCl;

  @NonNull
  public final LottieAnimationView settlementLittle5Lottie;

  @NonNull
  public final ConstraintLayout settlementPageContinueCl;

  /**
   * This Space comes from androidx.legacy.widget, not android.widget as in the read report
   * binding. The layout element must be the legacy class for the assignment in bind to succeed.
   */
  @NonNull
  public final Space settlementSaHauSpace;

  @NonNull
  public final LottieAnimationView settlementScatterFlowersLottie;

  /**
   * Also the androidx.legacy Space type, with the same requirement on the layout element.
   */
  @NonNull
  public final Space settlementSpace;

  @NonNull
  public final LottieAnimationView settlementStarLottie;

  @NonNull
  public final LottieAnimationView settlementWinLottie;

  @NonNull
  public final MultipleStatusView statusContentMsv;

  /**
   * Typed as RiseNumberTextView, not a plain TextView, so the title_gold_coin_tv element must be
   * that class or a subclass.
   */
  @NonNull
  public final RiseNumberTextView titleGoldCoinTv;

  @NonNull
  public final ImageView tmpGoldCoin;

  /**
   * Parameters must stay in the same order as the arguments passed at the end of bind. The two
   * TextView parameters, or any two of the four LottieAnimationView parameters, could be swapped
   * without a compile error.
   */
  private SettlementPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerGoldCoinTv, @NonNull TextView reportShareReportTv,
      @NonNull ConstraintLayout settlementGoldCoinCl,
      @NonNull LottieAnimationView settlementLittle5Lottie,
      @NonNull ConstraintLayout settlementPageContinueCl,
      @NonNull Space settlementSaHauSpace,
      @NonNull LottieAnimationView settlementScatterFlowersLottie, @NonNull Space settlementSpace,
      @NonNull LottieAnimationView settlementStarLottie,
      @NonNull LottieAnimationView settlementWinLottie,
      @NonNull MultipleStatusView statusContentMsv, @NonNull RiseNumberTextView titleGoldCoinTv,
      @NonNull ImageView tmpGoldCoin) {
    this.rootView = rootView;
    this.centerGoldCoinTv = centerGoldCoinTv;
    this.reportShareReportTv = reportShareReportTv;
    this.settlementGoldCoinCl = settlementGoldCoinCl;
    this.settlementLittle5Lottie = settlementLittle5Lottie;
    this.settlementPageContinueCl = settlementPageContinueCl;
    this.settlementSaHauSpace = settlementSaHauSpace;
    this.settlementScatterFlowersLottie = settlementScatterFlowersLottie;
    this.settlementSpace = settlementSpace;
    this.settlementStarLottie = settlementStarLottie;
    this.settlementWinLottie = settlementWinLottie;
    this.statusContentMsv = statusContentMsv;
    this.titleGoldCoinTv = titleGoldCoinTv;
    this.tmpGoldCoin = tmpGoldCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for the root's layout params. Attaching happens below so that bind
    // receives the layout root rather than the parent. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_settlement_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves the block with id set to the lookup that returned null, which is all the code
    // after the block needs to build its message.
    missingId: {
      id = R.id.center_gold_coin_tv;
      TextView centerGoldCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (centerGoldCoinTv == null) {
        break missingId;
      }

      // report_share_report_tv is an id name the read report layout also uses. Lookups are scoped
      // to this rootView, so the two never clash.
      id = R.id.report_share_report_tv;
      TextView reportShareReportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportShareReportTv == null) {
        break missingId;
      }

      id = R.id.settlement_gold_coin_cl;
      ConstraintLayout settlementGoldCoinCl = ViewBindings.findChildViewById(rootView, id);
      if (settlementGoldCoinCl == null) {
        break missingId;
      }

      id = R.id.settlement_little5_lottie;
      LottieAnimationView settlementLittle5Lottie = ViewBindings.findChildViewById(rootView, id);
      if (settlementLittle5Lottie == null) {
        break missingId;
      }

      id = R.id.settlement_page_continue_cl;
      ConstraintLayout settlementPageContinueCl = ViewBindings.findChildViewById(rootView, id);
      if (settlementPageContinueCl == null) {
        break missingId;
      }

      id = R.id.settlement_sa_hau_space;
      // findChildViewById searches only descendants of rootView, so none of these ids can match
      // the root itself.
      Space settlementSaHauSpace = ViewBindings.findChildViewById(rootView, id);
      if (settlementSaHauSpace == null) {
        break missingId;
      }

      id = R.id.settlement_scatter_flowers_lottie;
      LottieAnimationView settlementScatterFlowersLottie = ViewBindings.findChildViewById(rootView, id);
      if (settlementScatterFlowersLottie == null) {
        break missingId;
      }

      id = R.id.settlement_space;
      Space settlementSpace = ViewBindings.findChildViewById(rootView, id);
      if (settlementSpace == null) {
        break missingId;
      }

      id = R.id.settlement_star_lottie;
      LottieAnimationView settlementStarLottie = ViewBindings.findChildViewById(rootView, id);
      if (settlementStarLottie == null) {
        break missingId;
      }

      id = R.id.settlement_win_lottie;
      LottieAnimationView settlementWinLottie = ViewBindings.findChildViewById(rootView, id);
      if (settlementWinLottie == null) {
        break missingId;
      }

      id = R.id.status_content_msv;
      MultipleStatusView statusContentMsv = ViewBindings.findChildViewById(rootView, id);
      if (statusContentMsv == null) {
        break missingId;
      }

      id = R.id.title_gold_coin_tv;
      // If the element with this id is a plain TextView, this assignment throws ClassCastException
      // rather than reaching the missing-view path.
      RiseNumberTextView titleGoldCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (titleGoldCoinTv == null) {
        break missingId;
      }

      id = R.id.tmp_gold_coin;
      ImageView tmpGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tmpGoldCoin == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root cast still throws if the layout's top element is not
      // a ConstraintLayout.
      return new SettlementPageBinding((ConstraintLayout) rootView, centerGoldCoinTv,
          reportShareReportTv, settlementGoldCoinCl, settlementLittle5Lottie,
          settlementPageContinueCl, settlementSaHauSpace, settlementScatterFlowersLottie,
          settlementSpace, settlementStarLottie, settlementWinLottie, statusContentMsv,
          titleGoldCoinTv, tmpGoldCoin);
    }
    // Example: a layout lacking settlement_space and tmp_gold_coin breaks at settlement_space, so
    // only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
