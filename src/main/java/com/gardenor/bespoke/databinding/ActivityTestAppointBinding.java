/*
 * Holds typed references to the twenty-three child views of the activity_test_appoint layout,
 * whose top element is a RelativeLayout. Both inflate methods inflate that layout and hand the
 * root to bind, and bind can also be called alone on a view that is already inflated. bind looks
 * up every id in a fixed order and stops at the first one not found, throwing with that id's
 * resource name. Only a fully resolved set of views reaches the private constructor, so no public
 * field is ever null. Several fields are named differently from the ids they come from, so the
 * lookups in bind, not the field names, show which layout element each one holds.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.ArrowLine;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @noinspection ClassInitializerMayBeStatic, JavadocBlankLines, DefaultAnnotationParam, UnnecessaryJavaDocLink, unused
 */
@SuppressWarnings("all")
public final class ActivityTestAppointBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind casts its argument to RelativeLayout, so the layout must
   * keep a RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ArrowLine arrowLine;

  /**
   * Filled from R.id.cl_ai_tips, not from an id matching this name.
   */
  @NonNull
  public final ConstraintLayout aiTipsLayout;

  @NonNull
  public final View enLine;

  @NonNull
  public final TagFlowLayout enNameTags;

  /**
   * Filled from R.id.et_en_nick and typed as BaseEditText. A layout element of another type fails
   * the cast in bind.
   */
  @NonNull
  public final BaseEditText nickEdit;

  /**
   * Filled from R.id.hint.
   */
  @NonNull
  public final BaseTextView hintText;

  @NonNull
  public final ImageView ivIconBell;

  @NonNull
  public final ImageView ivManName;

  @NonNull
  public final ImageView ivWomanName;

  @NonNull
  public final LinearLayout llPickName;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RelativeLayout rlLearnMore;

  @NonNull
  public final RelativeLayout rlMenSel;

  @NonNull
  public final RelativeLayout rlWomenSel;

  @NonNull
  public final LinearLayout rootEnName;

  /**
   * Filled from R.id.test_appoint_suc_save and typed as BaseButtonView.
   */
  @NonNull
  public final BaseButtonView saveButton;

  @NonNull
  public final BaseTextView tvAiTips;

  @NonNull
  public final BaseTextView tvChangeTags;

  @NonNull
  public final BaseTextView tvLearnMore;

  @NonNull
  public final BaseTextView tvNameTitle;

  @NonNull
  public final BaseTextView tvSelectClassMethod;

  @NonNull
  public final BaseTextView tvState;

  @NonNull
  public final BaseTextView tvTeacherWarning;

  /**
   * Private, so instances exist only through bind, and only after all twenty-three lookups
   * returned non-null views. The arguments follow field order.
   */
  private ActivityTestAppointBinding(@NonNull final RelativeLayout root,
      @NonNull final ArrowLine arrowLine, @NonNull final ConstraintLayout aiTipsLayout,
      @NonNull final View enLine, @NonNull final TagFlowLayout enNameTags,
      @NonNull final BaseEditText nickEdit, @NonNull final BaseTextView hintText,
      @NonNull final ImageView ivIconBell, @NonNull final ImageView ivManName,
      @NonNull final ImageView ivWomanName, @NonNull final LinearLayout llPickName,
      @NonNull final LinearLayout llTopBar, @NonNull final RelativeLayout rlLearnMore,
      @NonNull final RelativeLayout rlMenSel, @NonNull final RelativeLayout rlWomenSel,
      @NonNull final LinearLayout rootEnName, @NonNull final BaseButtonView saveButton,
      @NonNull final BaseTextView tvAiTips, @NonNull final BaseTextView tvChangeTags,
      @NonNull final BaseTextView tvLearnMore, @NonNull final BaseTextView tvNameTitle,
      @NonNull final BaseTextView tvSelectClassMethod, @NonNull final BaseTextView tvState,
      @NonNull final BaseTextView tvTeacherWarning) {
    this.root = root;
    this.arrowLine = arrowLine;
    this.aiTipsLayout = aiTipsLayout;
    this.enLine = enLine;
    this.enNameTags = enNameTags;
    this.nickEdit = nickEdit;
    this.hintText = hintText;
    this.ivIconBell = ivIconBell;
    this.ivManName = ivManName;
    this.ivWomanName = ivWomanName;
    this.llPickName = llPickName;
    this.llTopBar = llTopBar;
    this.rlLearnMore = rlLearnMore;
    this.rlMenSel = rlMenSel;
    this.rlWomenSel = rlWomenSel;
    this.rootEnName = rootEnName;
    this.saveButton = saveButton;
    this.tvAiTips = tvAiTips;
    this.tvChangeTags = tvChangeTags;
    this.tvLearnMore = tvLearnMore;
    this.tvNameTitle = tvNameTitle;
    this.tvSelectClassMethod = tvSelectClassMethod;
    this.tvState = tvState;
    this.tvTeacherWarning = tvTeacherWarning;
  }

  /**
   * Returns the object that was passed to bind, narrowed from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attach. The root's layout_ attributes are then not applied, and
   * whoever adds the view later must give it layout params.
   */
  @NonNull
  public static ActivityTestAppointBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only so the inflater can resolve the root's layout params. attachToRoot stays
   * false, and attaching is done below by addView. A null parent together with attachToParent true
   * fails at the addView call.
   */
  @NonNull
  public static ActivityTestAppointBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_test_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a child id is missing, the root is left added to
    // parent when bind throws.
    return ActivityTestAppointBinding.bind(root);
  }

  /**
   * The lookups run top to bottom inside the labelled block. Because id is overwritten just before
   * each lookup, at the break it holds the id of the first view not found. For example, if
   * arrow_line, cl_ai_tips and en_line are found but en_name_tags is missing, id equals
   * R.id.en_name_tags when control leaves the block, and none of the ids after it are looked up.
   */
  @NonNull
  public static ActivityTestAppointBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.arrow_line;
      final ArrowLine arrowLine = ViewBindings.findChildViewById(rootView, id);
      if (arrowLine == null) {
        break missingId;
      }
      id = R.id.cl_ai_tips;
      final ConstraintLayout aiTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiTipsLayout == null) {
        break missingId;
      }
      id = R.id.en_line;
      final View enLine = ViewBindings.findChildViewById(rootView, id);
      if (enLine == null) {
        break missingId;
      }
      id = R.id.en_name_tags;
      final TagFlowLayout enNameTags = ViewBindings.findChildViewById(rootView, id);
      if (enNameTags == null) {
        break missingId;
      }
      id = R.id.et_en_nick;
      final BaseEditText nickEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickEdit == null) {
        break missingId;
      }
      id = R.id.hint;
      final BaseTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.iv_icon_bell;
      final ImageView ivIconBell = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBell == null) {
        break missingId;
      }
      id = R.id.iv_man_name;
      final ImageView ivManName = ViewBindings.findChildViewById(rootView, id);
      if (ivManName == null) {
        break missingId;
      }
      id = R.id.iv_woman_name;
      final ImageView ivWomanName = ViewBindings.findChildViewById(rootView, id);
      if (ivWomanName == null) {
        break missingId;
      }
      id = R.id.ll_pick_name;
      final LinearLayout llPickName = ViewBindings.findChildViewById(rootView, id);
      if (llPickName == null) {
        break missingId;
      }
      id = R.id.ll_top_bar;
      final LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      id = R.id.rl_learn_more;
      final RelativeLayout rlLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLearnMore == null) {
        break missingId;
      }
      id = R.id.rl_men_sel;
      final RelativeLayout rlMenSel = ViewBindings.findChildViewById(rootView, id);
      if (rlMenSel == null) {
        break missingId;
      }
      id = R.id.rl_women_sel;
      final RelativeLayout rlWomenSel = ViewBindings.findChildViewById(rootView, id);
      if (rlWomenSel == null) {
        break missingId;
      }
      id = R.id.root_en_name;
      final LinearLayout rootEnName = ViewBindings.findChildViewById(rootView, id);
      if (rootEnName == null) {
        break missingId;
      }
      id = R.id.test_appoint_suc_save;
      final BaseButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.tv_ai_tips;
      final BaseTextView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }
      id = R.id.tv_change_tags;
      final BaseTextView tvChangeTags = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTags == null) {
        break missingId;
      }
      id = R.id.tv_learn_more;
      final BaseTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }
      id = R.id.tv_name_title;
      final BaseTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }
      id = R.id.tv_select_class_method;
      final BaseTextView tvSelectClassMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassMethod == null) {
        break missingId;
      }
      id = R.id.tv_state;
      final BaseTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }
      id = R.id.tv_teacher_warning;
      final BaseTextView tvTeacherWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherWarning == null) {
        break missingId;
      }
      // Runs only when every lookup succeeded. The root cast comes last, so a root of the wrong
      // type throws ClassCastException only after all children were found.
      return new ActivityTestAppointBinding((RelativeLayout) rootView, arrowLine, aiTipsLayout,
          enLine, enNameTags, nickEdit, hintText, ivIconBell, ivManName, ivWomanName, llPickName,
          llTopBar, rlLearnMore, rlMenSel, rlWomenSel, rootEnName, saveButton, tvAiTips,
          tvChangeTags, tvLearnMore, tvNameTitle, tvSelectClassMethod, tvState, tvTeacherWarning);
    }
    // Converts the numeric id to its package:type/entry resource name, ending in id/ followed by
    // the layout id, so the message is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through both inflate methods to their
    // callers without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
