/*
 * Gives typed access to the views of the tab_account_group_one layout, so callers do not look them
 * up themselves. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds eighteen views by ID in a fixed order and builds the binding only once all of them are
 * found. The first ID that finds nothing becomes an exception instead. The private constructor
 * only stores the references, so each field is set once and never changes afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class AccountGroupOneBinding implements ViewBinding {
  /**
   * The layout's root, reached only through getRoot; bind casts the incoming view to LinearLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, because bind throws before calling the
   * constructor if any lookup returned null.
   */
  @NonNull
  public final ImageView shangkeArrow;

  @NonNull
  public final ImageView welfareCenterArrow;

  @NonNull
  public final BaseTextView myActivityText;

  @NonNull
  public final BaseTextView myCityPartnerText;

  @NonNull
  public final BaseTextView myExpressionText;

  @NonNull
  public final BaseTextView myInviteRecordText;

  @NonNull
  public final RelativeLayout inviteFriendLayout;

  @NonNull
  public final RelativeLayout myActivityLayout;

  @NonNull
  public final RelativeLayout myCityPartnerLayout;

  @NonNull
  public final RelativeLayout myExpressionLayout;

  @NonNull
  public final RelativeLayout myInventRecordLayout;

  @NonNull
  public final RelativeLayout shangchengLayout;

  @NonNull
  public final BaseTextView shangkeName;

  @NonNull
  public final BaseTextView inviteFriendText;

  @NonNull
  public final BaseTextView shangkeNewText;

  @NonNull
  public final BaseTextView welfareCenterNameText;

  @NonNull
  public final BaseTextView welfareCenterNewText;

  @NonNull
  public final RelativeLayout welfareCenterLayout;

  /**
   * Called only from bind with views that are already checked, so no null checks are repeated
   * here.
   */
  private AccountGroupOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView shangkeArrow,
      @NonNull ImageView welfareCenterArrow, @NonNull BaseTextView myActivityText,
      @NonNull BaseTextView myCityPartnerText, @NonNull BaseTextView myExpressionText,
      @NonNull BaseTextView myInviteRecordText, @NonNull RelativeLayout inviteFriendLayout,
      @NonNull RelativeLayout myActivityLayout, @NonNull RelativeLayout myCityPartnerLayout,
      @NonNull RelativeLayout myExpressionLayout, @NonNull RelativeLayout myInventRecordLayout,
      @NonNull RelativeLayout shangchengLayout, @NonNull BaseTextView shangkeName,
      @NonNull BaseTextView inviteFriendText, @NonNull BaseTextView shangkeNewText,
      @NonNull BaseTextView welfareCenterNameText, @NonNull BaseTextView welfareCenterNewText,
      @NonNull RelativeLayout welfareCenterLayout) {
    this.rootView = rootView;
    this.shangkeArrow = shangkeArrow;
    this.welfareCenterArrow = welfareCenterArrow;
    this.myActivityText = myActivityText;
    this.myCityPartnerText = myCityPartnerText;
    this.myExpressionText = myExpressionText;
    this.myInviteRecordText = myInviteRecordText;
    this.inviteFriendLayout = inviteFriendLayout;
    this.myActivityLayout = myActivityLayout;
    this.myCityPartnerLayout = myCityPartnerLayout;
    this.myExpressionLayout = myExpressionLayout;
    this.myInventRecordLayout = myInventRecordLayout;
    this.shangchengLayout = shangchengLayout;
    this.shangkeName = shangkeName;
    this.inviteFriendText = inviteFriendText;
    this.shangkeNewText = shangkeNewText;
    this.welfareCenterNameText = welfareCenterNameText;
    this.welfareCenterNewText = welfareCenterNewText;
    this.welfareCenterLayout = welfareCenterLayout;
  }

  /**
   * Overrides ViewBinding's View return type with LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout parameters for the root, so layout_*
   * attributes on the layout's root element are ignored.
   */
  @NonNull
  public static AccountGroupOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root even though it is not
   * attached; attachToParent true calls addView on parent, so it needs a non-null parent.
   */
  @NonNull
  public static AccountGroupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return parent instead of the new view, so false is
    // passed and attaching is done separately; that way bind receives the layout's own root.
    View root = inflater.inflate(R.layout.tab_account_group_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. Each step writes its ID into id before
   * searching, so a null result breaks out of the labelled block with id still naming that view.
   * For example, if only tv_shangke_new is absent, the fourteen earlier lookups succeed, id holds
   * R.id.tv_shangke_new, and the exception names that resource.
   */
  @NonNull
  public static AccountGroupOneBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.iv_shangke_arrow;
      ImageView shangkeArrow = ViewBindings.findChildViewById(rootView, id);
      if (shangkeArrow == null) {
        break missingId;
      }

      id = R.id.iv_welfare_center_arrow;
      ImageView welfareCenterArrow = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterArrow == null) {
        break missingId;
      }

      id = R.id.my_activity_text_view;
      BaseTextView myActivityText = ViewBindings.findChildViewById(rootView, id);
      if (myActivityText == null) {
        break missingId;
      }

      id = R.id.my_city_partner_text_view;
      BaseTextView myCityPartnerText = ViewBindings.findChildViewById(rootView, id);
      if (myCityPartnerText == null) {
        break missingId;
      }

      id = R.id.my_expression_text_view;
      BaseTextView myExpressionText = ViewBindings.findChildViewById(rootView, id);
      if (myExpressionText == null) {
        break missingId;
      }

      id = R.id.my_invite_record_text_view;
      BaseTextView myInviteRecordText = ViewBindings.findChildViewById(rootView, id);
      if (myInviteRecordText == null) {
        break missingId;
      }

      id = R.id.rl_invite_friend;
      RelativeLayout inviteFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_activity;
      RelativeLayout myActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (myActivityLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_city_partner;
      RelativeLayout myCityPartnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCityPartnerLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_expression;
      RelativeLayout myExpressionLayout = ViewBindings.findChildViewById(rootView, id);
      if (myExpressionLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_invent_record;
      RelativeLayout myInventRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (myInventRecordLayout == null) {
        break missingId;
      }

      id = R.id.shangcheng_layout;
      RelativeLayout shangchengLayout = ViewBindings.findChildViewById(rootView, id);
      if (shangchengLayout == null) {
        break missingId;
      }

      id = R.id.shangke_name;
      BaseTextView shangkeName = ViewBindings.findChildViewById(rootView, id);
      if (shangkeName == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      BaseTextView inviteFriendText = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendText == null) {
        break missingId;
      }

      id = R.id.tv_shangke_new;
      BaseTextView shangkeNewText = ViewBindings.findChildViewById(rootView, id);
      if (shangkeNewText == null) {
        break missingId;
      }

      id = R.id.tv_welfare_center_name;
      BaseTextView welfareCenterNameText = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterNameText == null) {
        break missingId;
      }

      id = R.id.tv_welfare_center_new;
      BaseTextView welfareCenterNewText = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterNewText == null) {
        break missingId;
      }

      id = R.id.welfare_center_layout;
      RelativeLayout welfareCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the LinearLayout cast is the last check.
      return new AccountGroupOneBinding((LinearLayout) rootView, shangkeArrow, welfareCenterArrow,
          myActivityText, myCityPartnerText, myExpressionText, myInviteRecordText,
          inviteFriendLayout, myActivityLayout, myCityPartnerLayout, myExpressionLayout,
          myInventRecordLayout, shangchengLayout, shangkeName, inviteFriendText, shangkeNewText,
          welfareCenterNameText, welfareCenterNewText, welfareCenterLayout);
    }
    // Only the first missing ID in lookup order is reported; getResourceName turns the numeric ID
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a null from ever landing in a @NonNull field to surface later at the
    // point of use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
