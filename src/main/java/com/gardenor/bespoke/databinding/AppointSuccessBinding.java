/*
 * Binds the appoint_success layout to typed fields so callers reach each of its views without
 * their own lookups. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind. Both routes end in bind, which looks up every child by ID in a
 * fixed order and builds the object only once all lookups succeed. If any child is absent, bind
 * throws naming the first missing ID, so a built instance holds no null view. The root
 * RelativeLayout is exposed both through getRoot and as the rootLayout field.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.MaxHeightNestedScrollView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.NewLineSequentialLayout;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.CNPreAppointEntryView;
import com.gardenor.bespoke.view.MyListView;

public final class AppointSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same RelativeLayout object as the public rootLayout field,
   * because bind casts the one root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView appointTitle;

  @NonNull
  public final WebImageView avatar;

  @NonNull
  public final ConstraintLayout clExpectationLabel;

  @NonNull
  public final CNPreAppointEntryView cnpreAppointEntry;

  @NonNull
  public final BaseTextView continueBtn;

  @NonNull
  public final BaseTextView continueHint;

  @NonNull
  public final ColumnLayout gvContTime;

  @NonNull
  public final ImageView ivEditLeaveMsg;

  @NonNull
  public final RecyclerView listRegular;

  @NonNull
  public final MyListView listview;

  @NonNull
  public final LinearLayout llCourseLayout;

  @NonNull
  public final LinearLayout llytRegularClasses;

  @NonNull
  public final BaseTextView mTvSuccessTips;

  @NonNull
  public final BaseTextView nickname;

  @NonNull
  public final LinearLayout noSupportHint;

  @NonNull
  public final BaseTextView noSupportHintTxt;

  @NonNull
  public final RelativeLayout ocSucLayoutBgTop;

  @NonNull
  public final BaseTextView regularTitle;

  @NonNull
  public final FrameLayout rlBottom;

  /**
   * Not looked up by ID: bind fills this from the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlSucessHead;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NewLineSequentialLayout slExpectationLabel;

  @NonNull
  public final SequentialLayout slTagTea;

  @NonNull
  public final MaxHeightNestedScrollView svExpectationLabel;

  @NonNull
  public final BaseTextView tvHintClass;

  @NonNull
  public final BaseTextView tvLeaveMsg;

  /**
   * Typed as the platform TextView rather than BaseTextView like its sibling text fields, so the
   * view under tv_leave_msg_title only needs to be a TextView.
   */
  @NonNull
  public final TextView tvLeaveMsgTitle;

  @NonNull
  public final BaseTextView tvOcSuc;

  @NonNull
  public final BaseTextView tvRegularTips;

  @NonNull
  public final BaseTextView tvTestTip;

  /**
   * Typed as plain View, so any view class carrying the view_hot_area ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View viewHotArea;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. The
   * constructor stores each argument as given and checks nothing itself.
   */
  private AppointSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView appointTitle, @NonNull WebImageView avatar,
      @NonNull ConstraintLayout clExpectationLabel,
      @NonNull CNPreAppointEntryView cnpreAppointEntry, @NonNull BaseTextView continueBtn,
      @NonNull BaseTextView continueHint, @NonNull ColumnLayout gvContTime,
      @NonNull ImageView ivEditLeaveMsg, @NonNull RecyclerView listRegular,
      @NonNull MyListView listview, @NonNull LinearLayout llCourseLayout,
      @NonNull LinearLayout llytRegularClasses, @NonNull BaseTextView mTvSuccessTips,
      @NonNull BaseTextView nickname, @NonNull LinearLayout noSupportHint,
      @NonNull BaseTextView noSupportHintTxt, @NonNull RelativeLayout ocSucLayoutBgTop,
      @NonNull BaseTextView regularTitle, @NonNull FrameLayout rlBottom,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlSucessHead,
      @NonNull NestedScrollView scrollView,
      @NonNull NewLineSequentialLayout slExpectationLabel,
      @NonNull SequentialLayout slTagTea,
      @NonNull MaxHeightNestedScrollView svExpectationLabel, @NonNull BaseTextView tvHintClass,
      @NonNull BaseTextView tvLeaveMsg, @NonNull TextView tvLeaveMsgTitle,
      @NonNull BaseTextView tvOcSuc, @NonNull BaseTextView tvRegularTips,
      @NonNull BaseTextView tvTestTip, @NonNull View viewHotArea) {
    this.rootView = rootView;
    this.appointTitle = appointTitle;
    this.avatar = avatar;
    this.clExpectationLabel = clExpectationLabel;
    this.cnpreAppointEntry = cnpreAppointEntry;
    this.continueBtn = continueBtn;
    this.continueHint = continueHint;
    this.gvContTime = gvContTime;
    this.ivEditLeaveMsg = ivEditLeaveMsg;
    this.listRegular = listRegular;
    this.listview = listview;
    this.llCourseLayout = llCourseLayout;
    this.llytRegularClasses = llytRegularClasses;
    this.mTvSuccessTips = mTvSuccessTips;
    this.nickname = nickname;
    this.noSupportHint = noSupportHint;
    this.noSupportHintTxt = noSupportHintTxt;
    this.ocSucLayoutBgTop = ocSucLayoutBgTop;
    this.regularTitle = regularTitle;
    this.rlBottom = rlBottom;
    this.rootLayout = rootLayout;
    this.rlSucessHead = rlSucessHead;
    this.scrollView = scrollView;
    this.slExpectationLabel = slExpectationLabel;
    this.slTagTea = slTagTea;
    this.svExpectationLabel = svExpectationLabel;
    this.tvHintClass = tvHintClass;
    this.tvLeaveMsg = tvLeaveMsg;
    this.tvLeaveMsgTitle = tvLeaveMsgTitle;
    this.tvOcSuc = tvOcSuc;
    this.tvRegularTips = tvRegularTips;
    this.tvTestTip = tvTestTip;
    this.viewHotArea = viewHotArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so that bind receives the layout root. With the flag true,
    // LayoutInflater would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.appoint_success, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and returns a binding only if all are present;
   * otherwise throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static AppointSuccessBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out of it, which skips the constructor call and
    // falls through to the exception below. Only a pass with no break reaches the return.
    missingId: {
      id = R.id.appointTitle;
      // findChildViewById returns null when no view under rootView carries the ID; the generic
      // return is cast to the declared type, so a view of another class fails with
      // ClassCastException instead.
      BaseTextView appointTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      // Each lookup repeats the same steps: set id, search, break on null. Setting id before the
      // search is what lets the exception name the right view.
      WebImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_expectation_label;
      ConstraintLayout clExpectationLabel = ViewBindings.findChildViewById(rootView, id);
      if (clExpectationLabel == null) {
        break missingId;
      }

      id = R.id.cnpre_appoint_entry;
      CNPreAppointEntryView cnpreAppointEntry = ViewBindings.findChildViewById(rootView, id);
      if (cnpreAppointEntry == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      BaseTextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continue_hint;
      BaseTextView continueHint = ViewBindings.findChildViewById(rootView, id);
      if (continueHint == null) {
        break missingId;
      }

      id = R.id.gv_cont_time;
      ColumnLayout gvContTime = ViewBindings.findChildViewById(rootView, id);
      if (gvContTime == null) {
        break missingId;
      }

      id = R.id.iv_edit_leave_msg;
      ImageView ivEditLeaveMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditLeaveMsg == null) {
        break missingId;
      }

      id = R.id.listRegular;
      RecyclerView listRegular = ViewBindings.findChildViewById(rootView, id);
      if (listRegular == null) {
        break missingId;
      }

      id = R.id.listview;
      MyListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_course_layout;
      LinearLayout llCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCourseLayout == null) {
        break missingId;
      }

      id = R.id.llytRegularClasses;
      LinearLayout llytRegularClasses = ViewBindings.findChildViewById(rootView, id);
      if (llytRegularClasses == null) {
        break missingId;
      }

      id = R.id.mTvSuccessTips;
      BaseTextView mTvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvSuccessTips == null) {
        break missingId;
      }

      id = R.id.nickname;
      BaseTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.no_support_hint;
      LinearLayout noSupportHint = ViewBindings.findChildViewById(rootView, id);
      if (noSupportHint == null) {
        break missingId;
      }

      id = R.id.no_support_hint_txt;
      BaseTextView noSupportHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (noSupportHintTxt == null) {
        break missingId;
      }

      id = R.id.oc_suc_layout_bg_top;
      RelativeLayout ocSucLayoutBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ocSucLayoutBgTop == null) {
        break missingId;
      }

      id = R.id.regularTitle;
      BaseTextView regularTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularTitle == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      FrameLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up, and id is not updated. This step
      // therefore cannot take the missing-ID path, but a non-RelativeLayout root throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_sucess_head;
      RelativeLayout rlSucessHead = ViewBindings.findChildViewById(rootView, id);
      if (rlSucessHead == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sl_expectation_label;
      NewLineSequentialLayout slExpectationLabel = ViewBindings.findChildViewById(rootView, id);
      if (slExpectationLabel == null) {
        break missingId;
      }

      id = R.id.sl_tag_tea;
      SequentialLayout slTagTea = ViewBindings.findChildViewById(rootView, id);
      if (slTagTea == null) {
        break missingId;
      }

      id = R.id.sv_expectation_label;
      // This lookup follows sl_expectation_label, so if both expectation views are missing the
      // error names sl_expectation_label, the earlier ID.
      MaxHeightNestedScrollView svExpectationLabel = ViewBindings.findChildViewById(rootView, id);
      if (svExpectationLabel == null) {
        break missingId;
      }

      id = R.id.tv_hint_class;
      BaseTextView tvHintClass = ViewBindings.findChildViewById(rootView, id);
      if (tvHintClass == null) {
        break missingId;
      }

      id = R.id.tv_leave_msg;
      BaseTextView tvLeaveMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMsg == null) {
        break missingId;
      }

      id = R.id.tv_leave_msg_title;
      TextView tvLeaveMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_oc_suc;
      BaseTextView tvOcSuc = ViewBindings.findChildViewById(rootView, id);
      if (tvOcSuc == null) {
        break missingId;
      }

      id = R.id.tv_regular_tips;
      BaseTextView tvRegularTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularTips == null) {
        break missingId;
      }

      id = R.id.tv_test_tip;
      BaseTextView tvTestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTip == null) {
        break missingId;
      }

      id = R.id.view_hot_area;
      View viewHotArea = ViewBindings.findChildViewById(rootView, id);
      if (viewHotArea == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. rootView and rootLayout receive the same
      // object.
      return new AppointSuccessBinding((RelativeLayout) rootView, appointTitle, avatar,
          clExpectationLabel, cnpreAppointEntry, continueBtn, continueHint, gvContTime,
          ivEditLeaveMsg, listRegular, listview, llCourseLayout, llytRegularClasses, mTvSuccessTips,
          nickname, noSupportHint, noSupportHintTxt, ocSucLayoutBgTop, regularTitle, rlBottom,
          rootLayout, rlSucessHead, scrollView, slExpectationLabel, slTagTea, svExpectationLabel,
          tvHintClass, tvLeaveMsg, tvLeaveMsgTitle, tvOcSuc, tvRegularTips, tvTestTip,
          viewHotArea);
    }
    // id still holds the last ID tried. For example, if scrollView is absent, the break came right
    // after id was set to R.id.scrollView, so the message names that entry. getResourceName gives
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the cause is a missing view, so callers catching
    // the failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
