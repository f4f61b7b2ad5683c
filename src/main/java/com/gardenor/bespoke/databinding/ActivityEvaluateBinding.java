/*
 * Holds direct references to the views of the activity_evaluate layout so callers can reach them
 * without repeated lookups. The static inflate methods build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by id and then calls the private
 * constructor with all of them; it can also be called directly on a tree inflated elsewhere. After
 * construction every field is final and non-null, and getRoot returns the layout's root
 * RelativeLayout, which is also exposed as rootContainer.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * Instances exist only through bind, because the constructor is private. A binding cannot be
 * re-pointed at another tree once built, so each new view hierarchy needs a fresh inflate or bind.
 */
public final class ActivityEvaluateBinding implements ViewBinding {
  /**
   * The tree's root, kept private and returned by getRoot; bind stores the same object in
   * rootContainer as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First view bind checks, so if btn_save_eva is absent the error names it regardless of which
   * other views are also missing.
   */
  @NonNull
  public final BaseButtonView btnSaveEva;

  @NonNull
  public final CheckBox cbTimeNo;

  @NonNull
  public final CheckBox cbTimeYes;

  @NonNull
  public final CheckBox cbVideoNo;

  @NonNull
  public final CheckBox cbVideoYes;

  @NonNull
  public final BaseEditText etEvaluateContent;

  @NonNull
  public final WebImageView imTeaAvatar;

  @NonNull
  public final LinearLayout llAtmosphere;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTeacherTags;

  @NonNull
  public final LinearLayout llTeacherTagsContainer;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * This and the four RatingBar fields after it are each found by their own id in bind; this class
   * holds no rating values itself, so ratings are read and set through the widgets.
   */
  @NonNull
  public final RatingBar rbAtmosphere;

  @NonNull
  public final RatingBar rbKnowledge;

  @NonNull
  public final RatingBar rbNet;

  @NonNull
  public final RatingBar rbPatient;

  @NonNull
  public final RatingBar rbVoice;

  /**
   * Not a child lookup: bind casts the root view itself, so this is the same reference as
   * rootView, exposed publicly under its own name.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Typed as LinearLayout, and bind assigns the rl_tea_continue lookup to this type. A view of
   * another class under that id therefore fails with a ClassCastException inside bind, not with
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout rlTeaContinue;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout tagHint;

  @NonNull
  public final BaseTextView teacherName;

  @NonNull
  public final BaseTextView tvAtmosphere;

  @NonNull
  public final BaseTextView tvAttendClassesOnTime;

  @NonNull
  public final BaseTextView tvCollected;

  @NonNull
  public final BaseTextView tvComplaint;

  @NonNull
  public final BaseTextView tvContinueName;

  @NonNull
  public final BaseTextView tvDissatisfiedTips;

  @NonNull
  public final BaseTextView tvEvaluateIntroduce;

  @NonNull
  public final BaseTextView tvEvaluateIntroduceScore;

  @NonNull
  public final BaseTextView tvForeignTeachersNetwork;

  @NonNull
  public final BaseTextView tvForeignTeachersStandard;

  @NonNull
  public final BaseTextView tvGoodAttitude;

  @NonNull
  public final BaseTextView tvKnowledgeExpansion;

  @NonNull
  public final BaseTextView tvLabel;

  @NonNull
  public final BaseTextView tvOreignTeachersVideo;

  @NonNull
  public final BaseTextView tvTagHint;

  /**
   * Only stores references; checking for null is left to bind, which reaches this call solely
   * after every lookup has succeeded.
   */
  private ActivityEvaluateBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView btnSaveEva, @NonNull CheckBox cbTimeNo, @NonNull CheckBox cbTimeYes,
      @NonNull CheckBox cbVideoNo, @NonNull CheckBox cbVideoYes,
      @NonNull BaseEditText etEvaluateContent, @NonNull WebImageView imTeaAvatar,
      @NonNull LinearLayout llAtmosphere, @NonNull LinearLayout llComplaint,
      @NonNull LinearLayout llName, @NonNull LinearLayout llTeacherTags,
      @NonNull LinearLayout llTeacherTagsContainer, @NonNull LinearLayout llVideo,
      @NonNull RatingBar rbAtmosphere, @NonNull RatingBar rbKnowledge, @NonNull RatingBar rbNet,
      @NonNull RatingBar rbPatient, @NonNull RatingBar rbVoice,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout rlTeaContinue,
      @NonNull ScrollView scrollView, @NonNull LinearLayout tagHint,
      @NonNull BaseTextView teacherName, @NonNull BaseTextView tvAtmosphere,
      @NonNull BaseTextView tvAttendClassesOnTime, @NonNull BaseTextView tvCollected,
      @NonNull BaseTextView tvComplaint, @NonNull BaseTextView tvContinueName,
      @NonNull BaseTextView tvDissatisfiedTips, @NonNull BaseTextView tvEvaluateIntroduce,
      @NonNull BaseTextView tvEvaluateIntroduceScore,
      @NonNull BaseTextView tvForeignTeachersNetwork,
      @NonNull BaseTextView tvForeignTeachersStandard, @NonNull BaseTextView tvGoodAttitude,
      @NonNull BaseTextView tvKnowledgeExpansion, @NonNull BaseTextView tvLabel,
      @NonNull BaseTextView tvOreignTeachersVideo, @NonNull BaseTextView tvTagHint) {
    // Parameter order and field order must match the argument order in bind. Many parameters share
    // a type, so swapping two of them there would silently cross the references without a compile
    // error.
    this.rootView = rootView;
    this.btnSaveEva = btnSaveEva;
    this.cbTimeNo = cbTimeNo;
    this.cbTimeYes = cbTimeYes;
    this.cbVideoNo = cbVideoNo;
    this.cbVideoYes = cbVideoYes;
    this.etEvaluateContent = etEvaluateContent;
    this.imTeaAvatar = imTeaAvatar;
    this.llAtmosphere = llAtmosphere;
    this.llComplaint = llComplaint;
    this.llName = llName;
    this.llTeacherTags = llTeacherTags;
    this.llTeacherTagsContainer = llTeacherTagsContainer;
    this.llVideo = llVideo;
    this.rbAtmosphere = rbAtmosphere;
    this.rbKnowledge = rbKnowledge;
    this.rbNet = rbNet;
    this.rbPatient = rbPatient;
    this.rbVoice = rbVoice;
    this.rootContainer = rootContainer;
    this.rlTeaContinue = rlTeaContinue;
    this.scrollView = scrollView;
    this.tagHint = tagHint;
    this.teacherName = teacherName;
    this.tvAtmosphere = tvAtmosphere;
    this.tvAttendClassesOnTime = tvAttendClassesOnTime;
    this.tvCollected = tvCollected;
    this.tvComplaint = tvComplaint;
    this.tvContinueName = tvContinueName;
    this.tvDissatisfiedTips = tvDissatisfiedTips;
    this.tvEvaluateIntroduce = tvEvaluateIntroduce;
    this.tvEvaluateIntroduceScore = tvEvaluateIntroduceScore;
    this.tvForeignTeachersNetwork = tvForeignTeachersNetwork;
    this.tvForeignTeachersStandard = tvForeignTeachersStandard;
    this.tvGoodAttitude = tvGoodAttitude;
    this.tvKnowledgeExpansion = tvKnowledgeExpansion;
    this.tvLabel = tvLabel;
    this.tvOreignTeachersVideo = tvOreignTeachersVideo;
    this.tvTagHint = tvTagHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, satisfying the ViewBinding
    // contract.
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout
    // parameters from a parent. The caller must place getRoot itself, for example via
    // setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout parameters for the
    // root from parent without attaching it. Attachment is done separately below because inflating
    // with true would return parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView above, so if a required child is missing the exception comes
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and which contains every id looked up below;
   * otherwise it throws.
   */
  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends the search with its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, while
    // the success path returns from inside. Code after the block therefore runs only when a view
    // is missing. For example, if btn_save_eva and cb_time_no are found but cb_time_yes is not, id
    // equals R.id.cb_time_yes at the break and that name is reported.
    missingId: {
      id = R.id.btn_save_eva;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. Its
      // generic result is cast to the declared type at assignment, so a view of the wrong class
      // throws ClassCastException here rather than breaking out.
      BaseButtonView btnSaveEva = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEva == null) {
        break missingId;
      }

      id = R.id.cb_time_no;
      CheckBox cbTimeNo = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeNo == null) {
        break missingId;
      }

      id = R.id.cb_time_yes;
      CheckBox cbTimeYes = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeYes == null) {
        break missingId;
      }

      id = R.id.cb_video_no;
      CheckBox cbVideoNo = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoNo == null) {
        break missingId;
      }

      id = R.id.cb_video_yes;
      CheckBox cbVideoYes = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoYes == null) {
        break missingId;
      }

      id = R.id.et_evaluate_content;
      BaseEditText etEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluateContent == null) {
        break missingId;
      }

      id = R.id.im_tea_avatar;
      WebImageView imTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imTeaAvatar == null) {
        break missingId;
      }

      id = R.id.ll_atmosphere;
      LinearLayout llAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (llAtmosphere == null) {
        break missingId;
      }

      id = R.id.ll_complaint;
      LinearLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_teacher_tags;
      LinearLayout llTeacherTags = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherTags == null) {
        break missingId;
      }

      id = R.id.ll_teacher_tags_container;
      LinearLayout llTeacherTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherTagsContainer == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rb_atmosphere;
      RatingBar rbAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (rbAtmosphere == null) {
        break missingId;
      }

      id = R.id.rb_knowledge;
      RatingBar rbKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rbKnowledge == null) {
        break missingId;
      }

      id = R.id.rb_net;
      RatingBar rbNet = ViewBindings.findChildViewById(rootView, id);
      if (rbNet == null) {
        break missingId;
      }

      id = R.id.rb_patient;
      RatingBar rbPatient = ViewBindings.findChildViewById(rootView, id);
      if (rbPatient == null) {
        break missingId;
      }

      id = R.id.rb_voice;
      RatingBar rbVoice = ViewBindings.findChildViewById(rootView, id);
      if (rbVoice == null) {
        break missingId;
      }

      // The root is reused instead of searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, after the five RatingBar lookups and before the remaining ones.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_tea_continue;
      LinearLayout rlTeaContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlTeaContinue == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tag_hint;
      LinearLayout tagHint = ViewBindings.findChildViewById(rootView, id);
      if (tagHint == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      BaseTextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.tv_atmosphere;
      BaseTextView tvAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmosphere == null) {
        break missingId;
      }

      id = R.id.tv_attend_classes_on_time;
      BaseTextView tvAttendClassesOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendClassesOnTime == null) {
        break missingId;
      }

      id = R.id.tv_collected;
      BaseTextView tvCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvCollected == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      BaseTextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_continue_name;
      BaseTextView tvContinueName = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueName == null) {
        break missingId;
      }

      id = R.id.tv_dissatisfied_tips;
      BaseTextView tvDissatisfiedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDissatisfiedTips == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_introduce;
      BaseTextView tvEvaluateIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_introduce_score;
      BaseTextView tvEvaluateIntroduceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateIntroduceScore == null) {
        break missingId;
      }

      id = R.id.tv_foreign_teachers_network;
      BaseTextView tvForeignTeachersNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignTeachersNetwork == null) {
        break missingId;
      }

      id = R.id.tv_foreign_teachers_standard;
      BaseTextView tvForeignTeachersStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignTeachersStandard == null) {
        break missingId;
      }

      id = R.id.tv_good_attitude;
      BaseTextView tvGoodAttitude = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAttitude == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_expansion;
      BaseTextView tvKnowledgeExpansion = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeExpansion == null) {
        break missingId;
      }

      id = R.id.tv_label;
      BaseTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_oreign_teachers_video;
      BaseTextView tvOreignTeachersVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvOreignTeachersVideo == null) {
        break missingId;
      }

      id = R.id.tv_tag_hint;
      BaseTextView tvTagHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHint == null) {
        break missingId;
      }

      // Reached only after all 37 child lookups succeeded. The root is passed twice, once as
      // rootView and once as rootContainer, so both fields point to the same object.
      return new ActivityEvaluateBinding((RelativeLayout) rootView, btnSaveEva, cbTimeNo, cbTimeYes,
          cbVideoNo, cbVideoYes, etEvaluateContent, imTeaAvatar, llAtmosphere, llComplaint, llName,
          llTeacherTags, llTeacherTagsContainer, llVideo, rbAtmosphere, rbKnowledge, rbNet,
          rbPatient, rbVoice, rootContainer, rlTeaContinue, scrollView, tagHint, teacherName,
          tvAtmosphere, tvAttendClassesOnTime, tvCollected, tvComplaint, tvContinueName,
          tvDissatisfiedTips, tvEvaluateIntroduce, tvEvaluateIntroduceScore,
          tvForeignTeachersNetwork, tvForeignTeachersStandard, tvGoodAttitude, tvKnowledgeExpansion,
          tvLabel, tvOreignTeachersVideo, tvTagHint);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message identifies the absent view by name rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
