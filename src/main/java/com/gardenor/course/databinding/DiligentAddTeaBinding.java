/*
 * Wraps an inflated add-teacher layout whose root is a LinearLayout and exposes its child views as
 * final fields. Both inflate overloads create the layout detached and hand the root to bind. bind
 * looks up ten required children one by one and throws with the resource name of the first one not
 * found. The constructor stores those views and also looks up one optional divider itself. Every
 * field is set once at construction, so a binding stays tied to the single view tree it was built
 * from.
 */
package com.gardenor.course.databinding;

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

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * 勤学添加老师
 *
 */
public final class DiligentAddTeaBinding implements ViewBinding {

  /**
   * Root of the tree; getRoot returns this same object.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final BaseButtonView addTeaButton;

  @NonNull public final ImageView teaAvatar;

  @NonNull public final RelativeLayout teacherInfo;

  @NonNull public final LinearLayout teacherTitle;

  @NonNull public final RelativeLayout addTeaLayout;

  @NonNull public final BaseTextView addTeaTitle;

  @NonNull public final BaseTextView ruleContent;

  @NonNull public final BaseTextView ruleTitle;

  @NonNull public final BaseTextView teaDescription;

  @NonNull public final BaseTextView teaName;

  /**
   * Unlike the other fields, bind does not check this view, so it holds null when the layout has
   * no view with that id.
   */
  public final View addTeaDivider;

  private DiligentAddTeaBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView btnAddTea, @NonNull ImageView ivTeaAvatar,
      @NonNull RelativeLayout llTeacherInfo, @NonNull LinearLayout llTeacherTitle,
      @NonNull RelativeLayout rlAddTea, @NonNull BaseTextView tvAddTeaTitle,
      @NonNull BaseTextView tvDiligentRuleContent, @NonNull BaseTextView tvRuleTitle,
      @NonNull BaseTextView tvTeaDes, @NonNull BaseTextView tvTeaName) {
    this.rootView = rootView;
    this.addTeaButton = btnAddTea;
    this.teaAvatar = ivTeaAvatar;
    this.teacherInfo = llTeacherInfo;
    this.teacherTitle = llTeacherTitle;
    this.addTeaLayout = rlAddTea;
    this.addTeaTitle = tvAddTeaTitle;
    this.ruleContent = tvDiligentRuleContent;
    this.ruleTitle = tvRuleTitle;
    this.teaDescription = tvTeaDes;
    this.teaName = tvTeaName;
    // findViewById returns null rather than throwing when the id is absent, so this lookup never
    // stops construction.
    this.addTeaDivider = rootView.findViewById(R.id.view_add_tea_divider);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiligentAddTeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated without any parent to take
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiligentAddTeaBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent still supplies
    // layout parameters and the explicit addView below does the attaching. When attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_diligent_add_tea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiligentAddTeaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a check fails, control falls out of the nesting
    // with id still naming that view, and the error message below reports it.
    int id;

    BaseButtonView btnAddTea;
    id = R.id.btn_add_tea;
    btnAddTea = ViewBindings.findChildViewById(rootView, id);
    if (btnAddTea != null) {
      ImageView ivTeaAvatar;
      id = R.id.iv_tea_avatar;
      ivTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaAvatar != null) {
        RelativeLayout llTeacherInfo;
        id = R.id.ll_teacher_info;
        llTeacherInfo = ViewBindings.findChildViewById(rootView, id);
        if (llTeacherInfo != null) {
          LinearLayout llTeacherTitle;
          id = R.id.ll_teacher_title;
          llTeacherTitle = ViewBindings.findChildViewById(rootView, id);
          if (llTeacherTitle != null) {
            RelativeLayout rlAddTea;
            id = R.id.rl_add_tea;
            rlAddTea = ViewBindings.findChildViewById(rootView, id);
            if (rlAddTea != null) {
              BaseTextView tvAddTeaTitle;
              id = R.id.tv_add_tea_title;
              tvAddTeaTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvAddTeaTitle != null) {
                BaseTextView tvDiligentRuleContent;
                id = R.id.tv_diligent_rule_content;
                tvDiligentRuleContent = ViewBindings.findChildViewById(rootView, id);
                if (tvDiligentRuleContent != null) {
                  BaseTextView tvRuleTitle;
                  id = R.id.tv_rule_title;
                  tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
                  if (tvRuleTitle != null) {
                    BaseTextView tvTeaDes;
                    id = R.id.tv_tea_des;
                    tvTeaDes = ViewBindings.findChildViewById(rootView, id);
                    if (tvTeaDes != null) {
                      BaseTextView tvTeaName;
                      id = R.id.tv_tea_name;
                      tvTeaName = ViewBindings.findChildViewById(rootView, id);
                      if (tvTeaName != null) {
                        // Runs only once all ten lookups succeed; the cast throws
                        // ClassCastException if the root is not a LinearLayout.
                        return new DiligentAddTeaBinding((LinearLayout) rootView, btnAddTea,
                            ivTeaAvatar, llTeacherInfo, llTeacherTitle, rlAddTea, tvAddTeaTitle,
                            tvDiligentRuleContent, tvRuleTitle, tvTeaDes, tvTeaName);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if tv_rule_title is absent, the checks for the first seven views pass and id is
    // left as R.id.tv_rule_title. The message then ends with the name resolved for it, of the form
    // package:id/tv_rule_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
