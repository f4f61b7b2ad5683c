/*
 * Maps the account tab screen, R.layout.activity_main_tab_account, whose root is a ScrollView.
 * inflate creates the tree unattached, and bind resolves every required child in a fixed order.
 * Plain views are null-checked and kept as found. Each nested sub-layout is first found as a plain
 * View and then handed to that sub-layout's own bind, so the finished object holds nine child
 * bindings alongside its plain views. A missing top-level id ends bind with a NullPointerException
 * naming it, and nothing here catches what a sub-layout's bind throws. taskScrollview and rootView
 * refer to the same ScrollView.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.Caption1RegularTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

public final class MainTabAccountBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to ScrollView, and taskScrollview holds this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clCollectEmail;

  @NonNull
  public final ConstraintLayout clEditEmail;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final BaseEditText editEmail;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llFamilyAccounts;

  @NonNull
  public final LinearLayout llGoalRoot;

  /**
   * This field is a child binding, not a raw view: it is built by passing the view found under id
   * mLlGoalGlobalLayout to GoalGlobalBinding.bind. Reach that sub-layout's children through this
   * binding's own fields.
   */
  @NonNull
  public final GoalGlobalBinding mLlGoalGlobalLayout;

  @NonNull
  public final AccountTopBarBinding myAccountRl;

  @NonNull
  public final RecyclerView rvEmailSuggestions;

  @NonNull
  public final RecyclerView rvFamilyAccounts;

  @NonNull
  public final AccountGoalBinding tabAccountGoal;

  @NonNull
  public final AccountGroupFiveBinding tabAccountGroupFive;

  @NonNull
  public final FrameLayout tabAccountGroupFl;

  @NonNull
  public final TabAccountGroupFourBinding tabAccountGroupFour;

  @NonNull
  public final AccountGroupOneBinding tabAccountGroupOne;

  @NonNull
  public final AccountGroupOneTestBinding tabAccountGroupOneTest;

  @NonNull
  public final AccountGroupThreeBinding tabAccountGroupThree;

  /**
   * Bound from the view with id tab_account_group_two through TabAccountGroupBinding, so the
   * members it offers are those of that class.
   */
  @NonNull
  public final TabAccountGroupBinding tabAccountGroupTwo;

  /**
   * The same object as rootView. bind takes it from the root by cast, not by an id lookup.
   */
  @NonNull
  public final ScrollView taskScrollview;

  /**
   * Kept as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final BaseTalkTopBar topbar;

  @NonNull
  public final BaseTextView tvBindEmailTitle;

  @NonNull
  public final BaseTextView tvBindSure;

  @NonNull
  public final BaseTextView tvDebug;

  @NonNull
  public final Caption1RegularTextView tvFamilyAccountClickTip;

  @NonNull
  public final CalloutSemiboldTextView tvFamilyAccountTitle;

  /**
   * Private: bind is the only caller, and it supplies views and child bindings that have all
   * passed their null checks.
   */
  private MainTabAccountBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clCollectEmail, @NonNull ConstraintLayout clEditEmail,
      @NonNull ConstraintLayout clEmail, @NonNull BaseEditText editEmail,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llFamilyAccounts,
      @NonNull LinearLayout llGoalRoot, @NonNull GoalGlobalBinding mLlGoalGlobalLayout,
      @NonNull AccountTopBarBinding myAccountRl, @NonNull RecyclerView rvEmailSuggestions,
      @NonNull RecyclerView rvFamilyAccounts, @NonNull AccountGoalBinding tabAccountGoal,
      @NonNull AccountGroupFiveBinding tabAccountGroupFive, @NonNull FrameLayout tabAccountGroupFl,
      @NonNull TabAccountGroupFourBinding tabAccountGroupFour,
      @NonNull AccountGroupOneBinding tabAccountGroupOne,
      @NonNull AccountGroupOneTestBinding tabAccountGroupOneTest,
      @NonNull AccountGroupThreeBinding tabAccountGroupThree,
      @NonNull TabAccountGroupBinding tabAccountGroupTwo, @NonNull ScrollView taskScrollview,
      @NonNull View topView, @NonNull BaseTalkTopBar topbar,
      @NonNull BaseTextView tvBindEmailTitle, @NonNull BaseTextView tvBindSure,
      @NonNull BaseTextView tvDebug,
      @NonNull Caption1RegularTextView tvFamilyAccountClickTip,
      @NonNull CalloutSemiboldTextView tvFamilyAccountTitle) {
    this.rootView = rootView;
    this.clCollectEmail = clCollectEmail;
    this.clEditEmail = clEditEmail;
    this.clEmail = clEmail;
    this.editEmail = editEmail;
    this.ivQrcode = ivQrcode;
    this.llFamilyAccounts = llFamilyAccounts;
    this.llGoalRoot = llGoalRoot;
    this.mLlGoalGlobalLayout = mLlGoalGlobalLayout;
    this.myAccountRl = myAccountRl;
    this.rvEmailSuggestions = rvEmailSuggestions;
    this.rvFamilyAccounts = rvFamilyAccounts;
    this.tabAccountGoal = tabAccountGoal;
    this.tabAccountGroupFive = tabAccountGroupFive;
    this.tabAccountGroupFl = tabAccountGroupFl;
    this.tabAccountGroupFour = tabAccountGroupFour;
    this.tabAccountGroupOne = tabAccountGroupOne;
    this.tabAccountGroupOneTest = tabAccountGroupOneTest;
    this.tabAccountGroupThree = tabAccountGroupThree;
    this.tabAccountGroupTwo = tabAccountGroupTwo;
    this.taskScrollview = taskScrollview;
    this.topView = topView;
    this.topbar = topbar;
    this.tvBindEmailTitle = tvBindEmailTitle;
    this.tvBindSure = tvBindSure;
    this.tvDebug = tvDebug;
    this.tvFamilyAccountClickTip = tvFamilyAccountClickTip;
    this.tvFamilyAccountTitle = tvFamilyAccountTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the addView below alone decides attachment. A true
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_tab_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it while id still
    // holds that lookup's id.
    missingId: {
      id = R.id.cl_collect_email;
      // findChildViewById searches below rootView and returns its result typed as the declared
      // variable. A view of a different class at this id therefore fails the assignment with a
      // ClassCastException instead of producing the missing-view error.
      ConstraintLayout clCollectEmail = ViewBindings.findChildViewById(rootView, id);
      if (clCollectEmail == null) {
        break missingId;
      }

      id = R.id.cl_edit_email;
      ConstraintLayout clEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEditEmail == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.edit_email;
      BaseEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_family_accounts;
      LinearLayout llFamilyAccounts = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyAccounts == null) {
        break missingId;
      }

      id = R.id.ll_goal_root;
      LinearLayout llGoalRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGoalRoot == null) {
        break missingId;
      }

      id = R.id.mLlGoalGlobalLayout;
      // Looked up as a plain View; typed access to its children comes from the sub-layout binding
      // created on the next step.
      View mLlGoalGlobalLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLlGoalGlobalLayout == null) {
        break missingId;
      }
      // This runs right after the null check, so a child missing inside this sub-layout is
      // reported by GoalGlobalBinding.bind before any later top-level id here is checked.
      GoalGlobalBinding binding_mLlGoalGlobalLayout = GoalGlobalBinding.bind(mLlGoalGlobalLayout);

      id = R.id.my_account_rl;
      View myAccountRl = ViewBindings.findChildViewById(rootView, id);
      if (myAccountRl == null) {
        break missingId;
      }
      AccountTopBarBinding binding_myAccountRl = AccountTopBarBinding.bind(myAccountRl);

      id = R.id.rv_email_suggestions;
      RecyclerView rvEmailSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvEmailSuggestions == null) {
        break missingId;
      }

      id = R.id.rv_family_accounts;
      RecyclerView rvFamilyAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyAccounts == null) {
        break missingId;
      }

      id = R.id.tab_account_goal;
      View tabAccountGoal = ViewBindings.findChildViewById(rootView, id);
      if (tabAccountGoal == null) {
        break missingId;
      }
      // If tab_account_goal is present but one of its own required children is not,
      // AccountGoalBinding.bind fails here. In that case ids from tab_account_group_five onward
      // are never looked up.
      AccountGoalBinding binding_tabAccountGoal = AccountGoalBinding.bind(tabAccountGoal);

      id = R.id.tab_account_group_five;
      View tabAccountGroupFive = ViewBindings.findChildViewById(rootView, id);
      if (tabAccountGroupFive == null) {
        break missingId;
      }
      AccountGroupFiveBinding binding_tabAccountGroupFive = AccountGroupFiveBinding.bind(tabAccountGroupFive);

      id = R.id.tab_account_group_fl;
      FrameLayout tabAccountGroupFl = ViewBindings.findChildViewById(rootView, id);
      if (tabAccountGroupFl == null) {
        break missingId;
      }

      id = R.id.tab_account_group_four;
      View tabAccountGroupFour = ViewBindings.findChildViewById(rootView, id);
      if (tabAccountGroupFour == null) {
        break missingId;
      }
      TabAccountGroupFourBinding binding_tabAccountGroupFour = TabAccountGroupFourBinding.bind(tabAccountGroupFour);

      id = R.id.tab_account_group_one;
      View tabAccountGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (tabAccountGroupOne == null) {
        break missingId;
      }
      AccountGroupOneBinding binding_tabAccountGroupOne = AccountGroupOneBinding.bind(tabAccountGroupOne);

      id = R.id.tab_account_group_one_test;
      View tabAccountGroupOneTest = ViewBindings.findChildViewById(rootView, id);
      if (tabAccountGroupOneTest == null) {
        break missingId;
      }
      // Group one and group one test are separate ids with separate binding types. Both must be
      // present in the layout or bind fails.
      AccountGroupOneTestBinding binding_tabAccountGroupOneTest = AccountGroupOneTestBinding.bind(tabAccountGroupOneTest);

      id = R.id.tab_account_group_three;
      View tabAccountGroupThree = ViewBindings.findChildViewById(rootView, id);
      if (tabAccountGroupThree == null) {
        break missingId;
      }
      AccountGroupThreeBinding binding_tabAccountGroupThree = AccountGroupThreeBinding.bind(tabAccountGroupThree);

      id = R.id.tab_account_group_two;
      View tabAccountGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabAccountGroupTwo == null) {
        break missingId;
      }
      TabAccountGroupBinding binding_tabAccountGroupTwo = TabAccountGroupBinding.bind(tabAccountGroupTwo);

      // No lookup is made here, so this step has no missing-id path. It can fail only with a
      // ClassCastException if the root is not a ScrollView.
      ScrollView taskScrollview = (ScrollView) rootView;

      id = R.id.top_view;
      // Typed as a plain View, so a view of any class at top_view satisfies this check.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topbar;
      BaseTalkTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_email_title;
      BaseTextView tvBindEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_sure;
      BaseTextView tvBindSure = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSure == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      BaseTextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_family_account_click_tip;
      Caption1RegularTextView tvFamilyAccountClickTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAccountClickTip == null) {
        break missingId;
      }

      id = R.id.tv_family_account_title;
      CalloutSemiboldTextView tvFamilyAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAccountTitle == null) {
        break missingId;
      }

      // Reached only after all 26 lookups and all 9 sub-layout binds succeed. The ScrollView cast
      // here yields the same object as taskScrollview.
      return new MainTabAccountBinding((ScrollView) rootView, clCollectEmail, clEditEmail, clEmail,
          editEmail, ivQrcode, llFamilyAccounts, llGoalRoot, binding_mLlGoalGlobalLayout,
          binding_myAccountRl, rvEmailSuggestions, rvFamilyAccounts, binding_tabAccountGoal,
          binding_tabAccountGroupFive, tabAccountGroupFl, binding_tabAccountGroupFour,
          binding_tabAccountGroupOne, binding_tabAccountGroupOneTest, binding_tabAccountGroupThree,
          binding_tabAccountGroupTwo, taskScrollview, topView, topbar, tvBindEmailTitle,
          tvBindSure, tvDebug, tvFamilyAccountClickTip, tvFamilyAccountTitle);
    }
    // Only failed top-level lookups reach this line. The message gives the resource name of the id
    // assigned just before that lookup, for example one ending in id/tv_debug when tv_debug is the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
