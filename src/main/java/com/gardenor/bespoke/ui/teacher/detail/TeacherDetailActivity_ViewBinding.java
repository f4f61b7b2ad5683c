/*
 * Looks up every view the teacher-detail screen uses inside one root view, stores each in a field
 * of the given TeacherDetailActivity, and sends clicks on four of them to that activity's onClick.
 * The constructor does all lookups at once, so the layout must already be inflated under the
 * source view; a missing id or a view of the wrong type fails there rather than at first use. The
 * four clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners after it has nulled the activity's fields. unbind may run only once per binding.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.bespoke.view.MyListView;
import com.gardenor.bespoke.view.PlayVoiceView;
import com.gardenor.bespoke.view.TimePickerView;

import com.gardenor.bespoke.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is also how a second
   * unbind call is detected.
   */
  private TeacherDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener: by the time it does, the activity's own
   * mIvTesolCert field has already been nulled, so this is the remaining reference to the view.
   */
  private View viewTesolCert;

  /**
   * Same role for the TESOL description icon, whose listener unbind removes.
   */
  private View viewTesolDesc;

  /**
   * Same role for the H5 description icon.
   */
  private View viewH5Desc;

  /**
   * Same role for the replace button.
   */
  private View viewReplace;

  /**
   * The decor view is the window's root, so every lookup searches the whole window; setContentView
   * must have run before this constructor or the required-view checks fail.
   */
  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all the ids below, such as the decor view
   * passed in by the one-argument constructor.
   */
  @UiThread
  public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
    this.target = target;

    // Reused for the four views that need both a field and a click listener, so the view found
    // once serves both.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text only names the field in that error message.
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.mDateView, "field 'mDateView'", DatePickerView.class);
    // Match by id, not by name: the field mTimeView is filled from R.id.mTimeView_time, while the
    // field mTimeView_time (set further down) is filled from R.id.MyHScrollView_time and holds a
    // horizontal scroll view.
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView_time, "field 'mTimeView'", TimePickerView.class);
    target.mTimeView_head = Utils.findRequiredViewAsType(source, R.id.mTimeView_head, "field 'mTimeView_head'", TimePickerView.class);
    target.mVerticalScrollView = Utils.findRequiredViewAsType(source, R.id.MVerticalScrollView, "field 'mVerticalScrollView'", MyVerticalScrollView.class);
    target.myHScrollView_head = Utils.findRequiredViewAsType(source, R.id.MyHScrollView_head, "field 'myHScrollView_head'", MyHorizontalScrollView.class);
    target.mTimeView_time = Utils.findRequiredViewAsType(source, R.id.MyHScrollView_time, "field 'mTimeView_time'", MyHorizontalScrollView.class);
    target.mHScrollView_date = Utils.findRequiredViewAsType(source, R.id.MyHScrollView_date, "field 'mHScrollView_date'", MyHorizontalScrollView.class);
    target.mIvTeaPhonto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'mIvTeaPhonto'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_name, "field 'mTvTeaName'", TextView.class);
    target.mLinearTeaDetail = Utils.findRequiredViewAsType(source, R.id.ll_teacher_detail, "field 'mLinearTeaDetail'", LinearLayout.class);
    target.mStarLevel = Utils.findRequiredViewAsType(source, R.id.iv_bookClass_star, "field 'mStarLevel'", StarView.class);
    target.mTeaAttendSActsLV = Utils.findRequiredViewAsType(source, R.id.teacher_attend_activity_listview, "field 'mTeaAttendSActsLV'", MyListView.class);
    target.mIvTeaMp3 = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_introduce, "field 'mIvTeaMp3'", PlayVoiceView.class);
    target.mTvTeaDes3 = Utils.findRequiredViewAsType(source, R.id.tv_detail_teadesc3, "field 'mTvTeaDes3'", TextView.class);
    target.mTvTeaOpenDes = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_open, "field 'mTvTeaOpenDes'", TextView.class);
    target.mTvTeaCloseDes = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_close, "field 'mTvTeaCloseDes'", TextView.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_classnum, "field 'mTvClassNum'", TextView.class);
    target.mTvSureOrder = Utils.findRequiredViewAsType(source, R.id.tv_sure_order, "field 'mTvSureOrder'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_commentNum, "field 'mTvCommentNum'", TextView.class);
    target.mTvTeacherScore = Utils.findRequiredViewAsType(source, R.id.iv_teacher_score, "field 'mTvTeacherScore'", TextView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.teacher_tags, "field 'mTags'", SequentialLayout.class);
    target.mBespokeTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_detail_bespoke_title, "field 'mBespokeTitle'", TextView.class);
    target.mBespokeTable = Utils.findRequiredViewAsType(source, R.id.rl_teacher_detail_bespoke_table, "field 'mBespokeTable'", RelativeLayout.class);
    // Looked up without a type, so any view with this id is accepted and stored as a plain View.
    target.mBespokeGap = Utils.findRequiredView(source, R.id.v_teacher_detail_bespoke_gap, "field 'mBespokeGap'");
    target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mTvNoTime = Utils.findRequiredViewAsType(source, R.id.tv_seaname_noti, "field 'mTvNoTime'", TextView.class);
    target.mLlTeaNoTime = Utils.findRequiredViewAsType(source, R.id.ll_seaname_noresult, "field 'mLlTeaNoTime'", LinearLayout.class);
    target.mRlTeaIntroduce = Utils.findRequiredView(source, R.id.rl_tea_introduce, "field 'mRlTeaIntroduce'");
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_tea_collect, "field 'mIvCollect'", LottieAnimationView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollect'", TextView.class);
    target.mTvTeaTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTeaTags'", SequentialLayout.class);
    target.mImNation = Utils.findRequiredViewAsType(source, R.id.im_tea_nation, "field 'mImNation'", ImageView.class);
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'mImageShare'", ImageView.class);
    target.btnQuestion = Utils.findRequiredView(source, R.id.iv_question_mark, "field 'btnQuestion'");
    target.mImBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mImBack'", ImageView.class);
    // Cast to ViewGroup, so any layout class with this id satisfies the check.
    target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.teacher_info_detail_tags, "field 'mLayoutTag'", ViewGroup.class);
    target.mTvTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_tag_title, "field 'mTvTagTitle'", TextView.class);
    target.mTvTesolName = Utils.findRequiredViewAsType(source, R.id.tv_tesol_name, "field 'mTvTesolName'", TextView.class);
    // The description names both the field and the onClick handler, so a missing view reports both
    // bindings in one error.
    view = Utils.findRequiredView(source, R.id.iv_tesol_certificate, "field 'mIvTesolCert' and method 'onClick'");
    // castView checks the type of the view already found instead of searching again; a mismatch
    // throws IllegalStateException.
    target.mIvTesolCert = Utils.castView(view, R.id.iv_tesol_certificate, "field 'mIvTesolCert'", ImageView.class);
    viewTesolCert = view;
    // ButterKnife's debouncing listener drops further clicks until its reset is posted to the main
    // thread, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the activity callback; if onClick throws, the exit call
        // is skipped.
        NBSActionInstrumentation.onClickEventEnter(v);
        // All four clickable views call this same onClick, so the activity tells them apart by the
        // view it is passed.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvTesolInstr = Utils.findRequiredViewAsType(source, R.id.tv_tesol_instruction, "field 'mTvTesolInstr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tesol_description, "field 'mIvTesolDesc' and method 'onClick'");
    target.mIvTesolDesc = Utils.castView(view, R.id.iv_tesol_description, "field 'mIvTesolDesc'", ImageView.class);
    viewTesolDesc = view;
    // Same debounced routing as the certificate icon, for the TESOL description icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A ConstraintLayout Group changes the visibility of all the views it references together, so
    // one field can show or hide the whole TESOL block.
    target.mGroupTesol = Utils.findRequiredViewAsType(source, R.id.group_tesol, "field 'mGroupTesol'", Group.class);
    target.mTvH5Name = Utils.findRequiredViewAsType(source, R.id.tv_h5_tag_name, "field 'mTvH5Name'", TextView.class);
    target.mTvH5Instr = Utils.findRequiredViewAsType(source, R.id.tv_h5_instruction, "field 'mTvH5Instr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_h5_description, "field 'mIvH5Desc' and method 'onClick'");
    target.mIvH5Desc = Utils.castView(view, R.id.iv_h5_description, "field 'mIvH5Desc'", ImageView.class);
    viewH5Desc = view;
    // Same debounced routing for the H5 description icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mGroupH5 = Utils.findRequiredViewAsType(source, R.id.group_h5, "field 'mGroupH5'", Group.class);
    target.mTvLevelKName = Utils.findRequiredViewAsType(source, R.id.tv_level_k_name, "field 'mTvLevelKName'", TextView.class);
    target.mTvLevelKInstr = Utils.findRequiredViewAsType(source, R.id.tv_level_k_instruction, "field 'mTvLevelKInstr'", TextView.class);
    target.mGroupLevelK = Utils.findRequiredViewAsType(source, R.id.group_level_k, "field 'mGroupLevelK'", Group.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", BaseTalkTopBar.class);
    target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_teacher_detail_tip, "field 'mTvDetailTip'", TextView.class);
    target.mRlTxtIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_txt_introduce, "field 'mRlTxtIntroduce'", LinearLayout.class);
    target.mLayoutBottomReplace = Utils.findRequiredView(source, R.id.layout_replace, "field 'mLayoutBottomReplace'");
    view = Utils.findRequiredView(source, R.id.btn_replace, "field 'mBtnReplace' and method 'onClick'");
    target.mBtnReplace = Utils.castView(view, R.id.btn_replace, "field 'mBtnReplace'", TextView.class);
    viewReplace = view;
    // Same debounced routing for the replace button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Last required lookup; if any earlier lookup threw, none of the listeners after that point
    // were attached.
    target.mViewReplaceSpace = Utils.findRequiredView(source, R.id.view_replace_space, "field 'mViewReplaceSpace'");
  }

  /**
   * Subclasses that override unbind must call this implementation, or the activity fields and
   * listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding object can be unbound
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails at the null check and does not repeat the
    // clearing.
    this.target = null;

    // Nulling each field drops the activity's references into the view hierarchy, so an activity
    // instance still held elsewhere does not also keep its views alive.
    target.mDateView = null;
    target.mTimeView = null;
    target.mTimeView_head = null;
    target.mVerticalScrollView = null;
    target.myHScrollView_head = null;
    target.mTimeView_time = null;
    target.mHScrollView_date = null;
    target.mIvTeaPhonto = null;
    target.mTvTeaName = null;
    target.mLinearTeaDetail = null;
    target.mStarLevel = null;
    target.mTeaAttendSActsLV = null;
    target.mIvTeaMp3 = null;
    target.mTvTeaDes3 = null;
    target.mTvTeaOpenDes = null;
    target.mTvTeaCloseDes = null;
    target.mTvClassNum = null;
    target.mTvSureOrder = null;
    target.mTvCommentNum = null;
    target.mTvTeacherScore = null;
    target.mTags = null;
    target.mBespokeTitle = null;
    target.mBespokeTable = null;
    target.mBespokeGap = null;
    target.mBottomBar = null;
    target.mTvNoTime = null;
    target.mLlTeaNoTime = null;
    target.mRlTeaIntroduce = null;
    target.mIvCollect = null;
    target.mTvCollect = null;
    target.mTvTeaTags = null;
    target.mImNation = null;
    target.mImageShare = null;
    target.btnQuestion = null;
    target.mImBack = null;
    target.mLayoutTag = null;
    target.mTvTagTitle = null;
    target.mTvTesolName = null;
    target.mIvTesolCert = null;
    target.mTvTesolInstr = null;
    target.mIvTesolDesc = null;
    target.mGroupTesol = null;
    target.mTvH5Name = null;
    target.mTvH5Instr = null;
    target.mIvH5Desc = null;
    target.mGroupH5 = null;
    target.mTvLevelKName = null;
    target.mTvLevelKInstr = null;
    target.mGroupLevelK = null;
    target.topbar = null;
    target.mTvDetailTip = null;
    target.mRlTxtIntroduce = null;
    target.mLayoutBottomReplace = null;
    target.mBtnReplace = null;
    target.mViewReplaceSpace = null;

    // Each anonymous listener captures the final target parameter, so removing it cuts the path
    // from these views back to the activity; this relies on the four view fields set in the
    // constructor being non-null.
    viewTesolCert.setOnClickListener(null);
    viewTesolCert = null;
    viewTesolDesc.setOnClickListener(null);
    viewTesolDesc = null;
    viewH5Desc.setOnClickListener(null);
    viewH5Desc = null;
    viewReplace.setOnClickListener(null);
    viewReplace = null;
  }
}
