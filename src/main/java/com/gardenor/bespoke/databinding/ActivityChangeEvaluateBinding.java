/*
 * Wraps one inflated layout resource and keeps a typed, final reference to each child view that
 * callers use, so they read fields instead of repeating id lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up every required id in a fixed order,
 * stops at the first one that is absent and throws with that id's resource name. Otherwise it
 * passes all the views to the private constructor. Since bind is the only caller of the
 * constructor, a binding object exists only when every lookup succeeded.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * Instances are immutable holders: each field is assigned once in the constructor and never again,
 * so a binding stays tied to the view tree it was built from and a new tree needs a new bind or
 * inflate call.
 */
public final class ActivityChangeEvaluateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which can then return the concrete RelativeLayout
   * type; bind casts the incoming root view to this type before storing it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final WebImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout atmosphereLayout;

  @NonNull
  public final LinearLayout complaintLayout;

  @NonNull
  public final LinearLayout evaluateContentLayout;

  @NonNull
  public final LinearLayout newLayout;

  @NonNull
  public final LinearLayout oldLayout;

  @NonNull
  public final LinearLayout tagsContainerLayout;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final LinearLayout teacherTagsLayout;

  @NonNull
  public final LinearLayout teacherTagsContainerLayout;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * These RatingBar fields are found by id like the others; bind neither reads nor sets any
   * rating, so their state is whatever the layout and later callers give them.
   */
  @NonNull
  public final RatingBar atmosphereRating;

  @NonNull
  public final RatingBar knowledgeRating;

  @NonNull
  public final RatingBar netRating;

  @NonNull
  public final RatingBar patientRating;

  @NonNull
  public final RatingBar voiceRating;

  /**
   * Declared as plain View, so only View members are reachable through this field without a cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final BaseTextView atmosphereText;

  @NonNull
  public final BaseTextView attendClassesOnTimeText;

  @NonNull
  public final BaseTextView complaintText;

  @NonNull
  public final BaseTextView dissatisfiedTipsText;

  @NonNull
  public final BaseTextView evaluateContentText;

  @NonNull
  public final BaseTextView foreignTeachersNetworkText;

  @NonNull
  public final BaseTextView foreignTeachersStandardText;

  @NonNull
  public final BaseTextView goodAttitudeText;

  @NonNull
  public final BaseTextView knowledgeExpansionText;

  @NonNull
  public final BaseTextView myCommentsText;

  @NonNull
  public final BaseTextView nameText;

  @NonNull
  public final BaseTextView oldText;

  @NonNull
  public final BaseTextView foreignTeachersVideoText;

  @NonNull
  public final BaseTextView teacherTagsContainerText;

  @NonNull
  public final BaseTextView thanksText;

  @NonNull
  public final BaseTextView timeText;

  @NonNull
  public final BaseTextView tipsText;

  @NonNull
  public final BaseTextView videoText;

  @NonNull
  public final BaseTextView yourForeignTeacherText;

  @NonNull
  public final BaseTextView yourScoreForeignTeachersText;

  private ActivityChangeEvaluateBinding(@NonNull RelativeLayout root, @NonNull WebImageView avatar,
      @NonNull ImageView icon, @NonNull LinearLayout atmosphereLayout,
      @NonNull LinearLayout complaintLayout, @NonNull LinearLayout evaluateContentLayout,
      @NonNull LinearLayout newLayout, @NonNull LinearLayout oldLayout,
      @NonNull LinearLayout tagsContainerLayout, @NonNull LinearLayout teacherLayout,
      @NonNull LinearLayout teacherTagsLayout, @NonNull LinearLayout teacherTagsContainerLayout,
      @NonNull LinearLayout videoLayout, @NonNull RatingBar atmosphereRating,
      @NonNull RatingBar knowledgeRating, @NonNull RatingBar netRating,
      @NonNull RatingBar patientRating, @NonNull RatingBar voiceRating, @NonNull View loadingView,
      @NonNull BaseTextView atmosphereText, @NonNull BaseTextView attendClassesOnTimeText,
      @NonNull BaseTextView complaintText, @NonNull BaseTextView dissatisfiedTipsText,
      @NonNull BaseTextView evaluateContentText, @NonNull BaseTextView foreignTeachersNetworkText,
      @NonNull BaseTextView foreignTeachersStandardText, @NonNull BaseTextView goodAttitudeText,
      @NonNull BaseTextView knowledgeExpansionText, @NonNull BaseTextView myCommentsText,
      @NonNull BaseTextView nameText, @NonNull BaseTextView oldText,
      @NonNull BaseTextView foreignTeachersVideoText,
      @NonNull BaseTextView teacherTagsContainerText, @NonNull BaseTextView thanksText,
      @NonNull BaseTextView timeText, @NonNull BaseTextView tipsText,
      @NonNull BaseTextView videoText, @NonNull BaseTextView yourForeignTeacherText,
      @NonNull BaseTextView yourScoreForeignTeachersText) {
    // Plain assignment in parameter order. Many parameters share a type, for example ten
    // LinearLayouts and many BaseTextViews, so bind's argument list must follow this order
    // exactly; a swapped pair of the same type would still compile and point a field at the wrong
    // view.
    this.root = root;
    this.avatar = avatar;
    this.icon = icon;
    this.atmosphereLayout = atmosphereLayout;
    this.complaintLayout = complaintLayout;
    this.evaluateContentLayout = evaluateContentLayout;
    this.newLayout = newLayout;
    this.oldLayout = oldLayout;
    this.tagsContainerLayout = tagsContainerLayout;
    this.teacherLayout = teacherLayout;
    this.teacherTagsLayout = teacherTagsLayout;
    this.teacherTagsContainerLayout = teacherTagsContainerLayout;
    this.videoLayout = videoLayout;
    this.atmosphereRating = atmosphereRating;
    this.knowledgeRating = knowledgeRating;
    this.netRating = netRating;
    this.patientRating = patientRating;
    this.voiceRating = voiceRating;
    this.loadingView = loadingView;
    this.atmosphereText = atmosphereText;
    this.attendClassesOnTimeText = attendClassesOnTimeText;
    this.complaintText = complaintText;
    this.dissatisfiedTipsText = dissatisfiedTipsText;
    this.evaluateContentText = evaluateContentText;
    this.foreignTeachersNetworkText = foreignTeachersNetworkText;
    this.foreignTeachersStandardText = foreignTeachersStandardText;
    this.goodAttitudeText = goodAttitudeText;
    this.knowledgeExpansionText = knowledgeExpansionText;
    this.myCommentsText = myCommentsText;
    this.nameText = nameText;
    this.oldText = oldText;
    this.foreignTeachersVideoText = foreignTeachersVideoText;
    this.teacherTagsContainerText = teacherTagsContainerText;
    this.thanksText = thanksText;
    this.timeText = timeText;
    this.tipsText = tipsText;
    this.videoText = videoText;
    this.yourForeignTeacherText = yourForeignTeacherText;
    this.yourScoreForeignTeachersText = yourScoreForeignTeachersText;
  }

  /**
   * Returns the root view that bind received, already cast to RelativeLayout; every other field is
   * a view found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root is inflated detached, its own layout_ attributes get no parent to
   * build layout params from, and the caller is left to place it.
   */
  @NonNull
  public static ActivityChangeEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent may be null and only supplies layout parameters.
   */
  @NonNull
  public static ActivityChangeEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent instead of the
    // layout's root when it attaches. Attaching afterwards with addView keeps bind receiving the
    // layout's own root, while parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_changee_valuate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of the matching layout and must be a RelativeLayout, because every
   * id is searched under it and the final step casts it. Each call builds a new binding; nothing
   * is cached.
   */
  @NonNull
  public static ActivityChangeEvaluateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out of it, skipping the
    // return, and falls through to the throw with id still holding the id that failed. The later
    // String of the same name does not clash, since Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // id is reassigned just before each lookup, so only the first absent view is reported and
      // later ids are not checked. Example: if iv_avatar is found but iv_icon is not, id becomes
      // R.id.iv_icon, the null test breaks out, and the exception names iv_icon even if other
      // views are missing too.
      id = R.id.iv_avatar;
      // findChildViewById returns null rather than throwing when no view has this id, and takes
      // its return type from the variable; a view that has the id but an incompatible type fails
      // with ClassCastException at this assignment, not through the null path.
      WebImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_atmosphere;
      LinearLayout atmosphereLayout = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereLayout == null) {
        break missingId;
      }

      id = R.id.ll_complaint;
      LinearLayout complaintLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintLayout == null) {
        break missingId;
      }

      id = R.id.ll_evaluate_content;
      LinearLayout evaluateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout newLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.ll_old;
      LinearLayout oldLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldLayout == null) {
        break missingId;
      }

      id = R.id.ll_tags_container;
      LinearLayout tagsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.ll_teacher_tags;
      LinearLayout teacherTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherTagsLayout == null) {
        break missingId;
      }

      id = R.id.ll_teacher_tags_container;
      LinearLayout teacherTagsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherTagsContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.rb_atmosphere;
      RatingBar atmosphereRating = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereRating == null) {
        break missingId;
      }

      id = R.id.rb_knowledge;
      RatingBar knowledgeRating = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeRating == null) {
        break missingId;
      }

      id = R.id.rb_net;
      RatingBar netRating = ViewBindings.findChildViewById(rootView, id);
      if (netRating == null) {
        break missingId;
      }

      id = R.id.rb_patient;
      RatingBar patientRating = ViewBindings.findChildViewById(rootView, id);
      if (patientRating == null) {
        break missingId;
      }

      id = R.id.rb_voice;
      RatingBar voiceRating = ViewBindings.findChildViewById(rootView, id);
      if (voiceRating == null) {
        break missingId;
      }

      id = R.id.rl_lookeva_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_atmosphere;
      BaseTextView atmosphereText = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereText == null) {
        break missingId;
      }

      id = R.id.tv_attend_classes_on_time;
      BaseTextView attendClassesOnTimeText = ViewBindings.findChildViewById(rootView, id);
      if (attendClassesOnTimeText == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      BaseTextView complaintText = ViewBindings.findChildViewById(rootView, id);
      if (complaintText == null) {
        break missingId;
      }

      id = R.id.tv_dissatisfied_tips;
      BaseTextView dissatisfiedTipsText = ViewBindings.findChildViewById(rootView, id);
      if (dissatisfiedTipsText == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_content;
      BaseTextView evaluateContentText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContentText == null) {
        break missingId;
      }

      id = R.id.tv_foreign_teachers_network;
      BaseTextView foreignTeachersNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (foreignTeachersNetworkText == null) {
        break missingId;
      }

      id = R.id.tv_foreign_teachers_standard;
      BaseTextView foreignTeachersStandardText = ViewBindings.findChildViewById(rootView, id);
      if (foreignTeachersStandardText == null) {
        break missingId;
      }

      id = R.id.tv_good_attitude;
      BaseTextView goodAttitudeText = ViewBindings.findChildViewById(rootView, id);
      if (goodAttitudeText == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_expansion;
      BaseTextView knowledgeExpansionText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeExpansionText == null) {
        break missingId;
      }

      id = R.id.tv_my_comments;
      BaseTextView myCommentsText = ViewBindings.findChildViewById(rootView, id);
      if (myCommentsText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BaseTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_old;
      BaseTextView oldText = ViewBindings.findChildViewById(rootView, id);
      if (oldText == null) {
        break missingId;
      }

      id = R.id.tv_oreign_teachers_video;
      BaseTextView foreignTeachersVideoText = ViewBindings.findChildViewById(rootView, id);
      if (foreignTeachersVideoText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tags_container;
      BaseTextView teacherTagsContainerText = ViewBindings.findChildViewById(rootView, id);
      if (teacherTagsContainerText == null) {
        break missingId;
      }

      id = R.id.tv_thanks;
      BaseTextView thanksText = ViewBindings.findChildViewById(rootView, id);
      if (thanksText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BaseTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_video;
      BaseTextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      id = R.id.tv_your_foreign_teacher;
      BaseTextView yourForeignTeacherText = ViewBindings.findChildViewById(rootView, id);
      if (yourForeignTeacherText == null) {
        break missingId;
      }

      id = R.id.tv_your_score_foreign_teachers;
      BaseTextView yourScoreForeignTeachersText = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreForeignTeachersText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout, and the arguments must stay in the constructor's parameter order.
      return new ActivityChangeEvaluateBinding((RelativeLayout) rootView, avatar, icon,
          atmosphereLayout, complaintLayout, evaluateContentLayout, newLayout, oldLayout,
          tagsContainerLayout, teacherLayout, teacherTagsLayout, teacherTagsContainerLayout,
          videoLayout, atmosphereRating, knowledgeRating, netRating, patientRating, voiceRating,
          loadingView, atmosphereText, attendClassesOnTimeText, complaintText, dissatisfiedTipsText,
          evaluateContentText, foreignTeachersNetworkText, foreignTeachersStandardText,
          goodAttitudeText, knowledgeExpansionText, myCommentsText, nameText, oldText,
          foreignTeachersVideoText, teacherTagsContainerText, thanksText, timeText, tipsText,
          videoText, yourForeignTeacherText, yourScoreForeignTeachersText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
