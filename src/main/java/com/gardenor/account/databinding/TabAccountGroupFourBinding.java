/*
 * Binds the views of the tab_account_group_four layout, a LinearLayout root with twenty-three
 * required child views, to typed final fields. inflate builds the tree and hands its root to bind.
 * bind looks up each child by id in a fixed sequence and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. Otherwise it passes every view to the
 * private constructor. Fields are assigned once and never change, so a binding always refers to
 * the views of the one tree it was built from.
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

public final class TabAccountGroupFourBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bindingWechat;

  @NonNull
  public final RelativeLayout accountServiceContact;

  /**
   * Each ImageView field is filled only from its own id in bind, for example arrow from R.id.arrow
   * and rightArrow from R.id.right_arrow, so two fields never share a view.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final BaseTextView consultantNewMessage;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final ImageView levelWordArrow;

  @NonNull
  public final ImageView serviceContactArrow;

  /**
   * Filled in bind from the id mTvHotline, so a missing view is reported under that id, not under
   * this field's name.
   */
  @NonNull
  public final BaseTextView hotline;

  @NonNull
  public final RelativeLayout myConsultant;

  @NonNull
  public final ImageView myConsultantArrow;

  @NonNull
  public final BaseTextView newMessage;

  @NonNull
  public final RelativeLayout relHelp;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlHotline;

  @NonNull
  public final RelativeLayout rlLevelWord;

  @NonNull
  public final BaseTextView tvConsultantTitle;

  @NonNull
  public final BaseTextView tvLevelWord;

  @NonNull
  public final BaseTextView tvOnlineServerTitle;

  @NonNull
  public final BaseTextView tvOrderBindingService;

  @NonNull
  public final BaseTextView tvServiceContact;

  @NonNull
  public final BaseTextView tvServiceTime;

  @NonNull
  public final BaseTextView tvWorktime;

  /**
   * Typed as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewHotCenter;

  /**
   * Private, so every instance comes from bind; its twenty-four parameters must keep the same
   * order as the call in bind.
   */
  private TabAccountGroupFourBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bindingWechat, @NonNull RelativeLayout accountServiceContact,
      @NonNull ImageView arrow, @NonNull BaseTextView consultantNewMessage,
      @NonNull RelativeLayout feedbackLayout, @NonNull ImageView levelWordArrow,
      @NonNull ImageView serviceContactArrow, @NonNull BaseTextView hotline,
      @NonNull RelativeLayout myConsultant, @NonNull ImageView myConsultantArrow,
      @NonNull BaseTextView newMessage, @NonNull RelativeLayout relHelp,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rlHotline,
      @NonNull RelativeLayout rlLevelWord, @NonNull BaseTextView tvConsultantTitle,
      @NonNull BaseTextView tvLevelWord, @NonNull BaseTextView tvOnlineServerTitle,
      @NonNull BaseTextView tvOrderBindingService, @NonNull BaseTextView tvServiceContact,
      @NonNull BaseTextView tvServiceTime, @NonNull BaseTextView tvWorktime,
      @NonNull View viewHotCenter) {
    this.rootView = rootView;
    this.bindingWechat = bindingWechat;
    this.accountServiceContact = accountServiceContact;
    this.arrow = arrow;
    this.consultantNewMessage = consultantNewMessage;
    this.feedbackLayout = feedbackLayout;
    this.levelWordArrow = levelWordArrow;
    this.serviceContactArrow = serviceContactArrow;
    this.hotline = hotline;
    this.myConsultant = myConsultant;
    this.myConsultantArrow = myConsultantArrow;
    this.newMessage = newMessage;
    this.relHelp = relHelp;
    this.rightArrow = rightArrow;
    this.rlHotline = rlHotline;
    this.rlLevelWord = rlLevelWord;
    this.tvConsultantTitle = tvConsultantTitle;
    this.tvLevelWord = tvLevelWord;
    this.tvOnlineServerTitle = tvOnlineServerTitle;
    this.tvOrderBindingService = tvOrderBindingService;
    this.tvServiceContact = tvServiceContact;
    this.tvServiceTime = tvServiceTime;
    this.tvWorktime = tvWorktime;
    this.viewHotCenter = viewHotCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAccountGroupFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAccountGroupFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make matching layout params, while false stops it from
    // attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.tab_account_group_four, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAccountGroupFourBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw; for example, if
    // my_consultant, the ninth lookup, is missing, id equals R.id.my_consultant there and the
    // remaining fourteen lookups never run.
    missingId: {
      id = R.id.account_binding_wechat;
      // findChildViewById searches only the descendants of rootView, not the root itself, and
      // returns null when no view carries the id; a view of the wrong class throws
      // ClassCastException at the assignment instead.
      RelativeLayout bindingWechat = ViewBindings.findChildViewById(rootView, id);
      if (bindingWechat == null) {
        break missingId;
      }

      id = R.id.account_service_contact;
      RelativeLayout accountServiceContact = ViewBindings.findChildViewById(rootView, id);
      if (accountServiceContact == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.consultant_new_message;
      BaseTextView consultantNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (consultantNewMessage == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.iv_level_word_arrow;
      ImageView levelWordArrow = ViewBindings.findChildViewById(rootView, id);
      if (levelWordArrow == null) {
        break missingId;
      }

      id = R.id.iv_service_contact_arrow;
      ImageView serviceContactArrow = ViewBindings.findChildViewById(rootView, id);
      if (serviceContactArrow == null) {
        break missingId;
      }

      // The id spelling differs from the field name hotline, and the error message would use this
      // id.
      id = R.id.mTvHotline;
      BaseTextView hotline = ViewBindings.findChildViewById(rootView, id);
      if (hotline == null) {
        break missingId;
      }

      id = R.id.my_consultant;
      RelativeLayout myConsultant = ViewBindings.findChildViewById(rootView, id);
      if (myConsultant == null) {
        break missingId;
      }

      id = R.id.my_consultant_arrow;
      ImageView myConsultantArrow = ViewBindings.findChildViewById(rootView, id);
      if (myConsultantArrow == null) {
        break missingId;
      }

      id = R.id.new_message;
      BaseTextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.rel_help;
      RelativeLayout relHelp = ViewBindings.findChildViewById(rootView, id);
      if (relHelp == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rl_hotline;
      RelativeLayout rlHotline = ViewBindings.findChildViewById(rootView, id);
      if (rlHotline == null) {
        break missingId;
      }

      id = R.id.rl_level_word;
      RelativeLayout rlLevelWord = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelWord == null) {
        break missingId;
      }

      id = R.id.tv_consultant_title;
      BaseTextView tvConsultantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_word;
      BaseTextView tvLevelWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelWord == null) {
        break missingId;
      }

      id = R.id.tv_online_server_title;
      BaseTextView tvOnlineServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineServerTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_binding_service;
      BaseTextView tvOrderBindingService = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBindingService == null) {
        break missingId;
      }

      id = R.id.tv_service_contact;
      BaseTextView tvServiceContact = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContact == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      BaseTextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_worktime;
      BaseTextView tvWorktime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorktime == null) {
        break missingId;
      }

      id = R.id.view_hot_center;
      // This is the last lookup; no binding is built until it succeeds, so a partly filled binding
      // is never returned.
      View viewHotCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewHotCenter == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the argument order must match the constructor,
      // since many neighbors share a type and a swap would still compile.
      return new TabAccountGroupFourBinding((LinearLayout) rootView, bindingWechat,
          accountServiceContact, arrow, consultantNewMessage, feedbackLayout, levelWordArrow,
          serviceContactArrow, hotline, myConsultant, myConsultantArrow, newMessage, relHelp,
          rightArrow, rlHotline, rlLevelWord, tvConsultantTitle, tvLevelWord, tvOnlineServerTitle,
          tvOrderBindingService, tvServiceContact, tvServiceTime, tvWorktime, viewHotCenter);
    }
    // getResourceName turns the numeric id back into its full resource name, ending in id/ and the
    // entry name, for example id/my_consultant in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
