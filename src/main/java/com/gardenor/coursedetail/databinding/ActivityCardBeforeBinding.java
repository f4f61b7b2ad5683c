/*
 * Turns the activity_card_before layout into a set of typed, non-null view references. Both
 * inflate overloads build the view tree from that layout resource and pass its root to bind. bind
 * looks up each child by id, one after another, and stops at the first one that is absent. If all
 * are found it returns a binding holding them and the ConstraintLayout root. If one is absent it
 * throws a NullPointerException that names the missing resource, so a partly bound object is never
 * returned.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CardResultView;

public final class ActivityCardBeforeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot(). Its type is ConstraintLayout because bind
   * casts the incoming root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView btnCard;

  @NonNull
  public final CardResultView cardResultView;

  @NonNull
  public final ImageView imCloudBig;

  @NonNull
  public final ImageView imCloudSmall1;

  @NonNull
  public final ImageView imCloudSmall2;

  @NonNull
  public final ImageView ivCardBottom;

  @NonNull
  public final ImageView ivCardCalendar;

  @NonNull
  public final ImageView ivCardWhiteLight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpenAttendIntro;

  @NonNull
  public final WebImageView ivStudentAvatar;

  @NonNull
  public final BaseTalkTopBar llClose;

  @NonNull
  public final BaseTextView tvCardChat;

  /**
   * Bound as a plain View rather than a text view, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View tvCardLine;

  @NonNull
  public final BaseTextView tvCardTime;

  @NonNull
  public final BaseTextView tvCardWord;

  @NonNull
  public final BaseTextView tvCourseName;

  @NonNull
  public final BaseTextView tvTotalCourse;

  private ActivityCardBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView btnCard, @NonNull CardResultView cardResultView,
      @NonNull ImageView imCloudBig, @NonNull ImageView imCloudSmall1,
      @NonNull ImageView imCloudSmall2, @NonNull ImageView ivCardBottom,
      @NonNull ImageView ivCardCalendar, @NonNull ImageView ivCardWhiteLight,
      @NonNull ImageView ivClose, @NonNull ImageView ivOpenAttendIntro,
      @NonNull WebImageView ivStudentAvatar, @NonNull BaseTalkTopBar llClose,
      @NonNull BaseTextView tvCardChat, @NonNull View tvCardLine, @NonNull BaseTextView tvCardTime,
      @NonNull BaseTextView tvCardWord, @NonNull BaseTextView tvCourseName,
      @NonNull BaseTextView tvTotalCourse) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.cardResultView = cardResultView;
    this.imCloudBig = imCloudBig;
    this.imCloudSmall1 = imCloudSmall1;
    this.imCloudSmall2 = imCloudSmall2;
    this.ivCardBottom = ivCardBottom;
    this.ivCardCalendar = ivCardCalendar;
    this.ivCardWhiteLight = ivCardWhiteLight;
    this.ivClose = ivClose;
    this.ivOpenAttendIntro = ivOpenAttendIntro;
    this.ivStudentAvatar = ivStudentAvatar;
    this.llClose = llClose;
    this.tvCardChat = tvCardChat;
    this.tvCardLine = tvCardLine;
    this.tvCardTime = tvCardTime;
    this.tvCardWord = tvCardWord;
    this.tvCourseName = tvCourseName;
    this.tvTotalCourse = tvTotalCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same stored object on every call, so changes made through it show up in the tree
    // the fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityCardBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached, so the
    // caller has to place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the layout's own root
    // rather than parent. parent is still passed so the root can receive layout params generated
    // for that container.
    View root = inflater.inflate(R.layout.activity_card_before, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // view is added before bind runs, so a lookup failure happens after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose hierarchy matches this layout, not only one from inflate. The root must
   * be a ConstraintLayout, or the cast in the return throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityCardBeforeBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, and only a complete set of views
    // reaches the return inside it. Lookups run in field order, so if both btn_card and
    // tv_card_time are absent, btn_card is the one reported.
    missingId: {
      id = R.id.btn_card;
      BaseTextView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.card_result_view;
      CardResultView cardResultView = ViewBindings.findChildViewById(rootView, id);
      if (cardResultView == null) {
        break missingId;
      }

      id = R.id.im_cloud_big;
      ImageView imCloudBig = ViewBindings.findChildViewById(rootView, id);
      if (imCloudBig == null) {
        break missingId;
      }

      id = R.id.im_cloud_small1;
      ImageView imCloudSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (imCloudSmall1 == null) {
        break missingId;
      }

      id = R.id.im_cloud_small2;
      ImageView imCloudSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (imCloudSmall2 == null) {
        break missingId;
      }

      id = R.id.iv_card_bottom;
      ImageView ivCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBottom == null) {
        break missingId;
      }

      id = R.id.iv_card_calendar;
      ImageView ivCardCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCalendar == null) {
        break missingId;
      }

      id = R.id.iv_card_white_light;
      ImageView ivCardWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (ivCardWhiteLight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open_attend_intro;
      ImageView ivOpenAttendIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAttendIntro == null) {
        break missingId;
      }

      id = R.id.iv_student_avatar;
      WebImageView ivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.ll_close;
      BaseTalkTopBar llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_card_chat;
      BaseTextView tvCardChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChat == null) {
        break missingId;
      }

      id = R.id.tv_card_line;
      // Requested as a plain View, so any view class carrying this id satisfies the lookup.
      View tvCardLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLine == null) {
        break missingId;
      }

      id = R.id.tv_card_time;
      BaseTextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTime == null) {
        break missingId;
      }

      id = R.id.tv_card_word;
      BaseTextView tvCardWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWord == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BaseTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_total_course;
      BaseTextView tvTotalCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCourse == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView is the last point at which
      // binding can fail.
      return new ActivityCardBeforeBinding((ConstraintLayout) rootView, btnCard, cardResultView,
          imCloudBig, imCloudSmall1, imCloudSmall2, ivCardBottom, ivCardCalendar, ivCardWhiteLight,
          ivClose, ivOpenAttendIntro, ivStudentAvatar, llClose, tvCardChat, tvCardLine, tvCardTime,
          tvCardWord, tvCourseName, tvTotalCourse);
    }
    // getResourceName turns the numeric id left from the failed step into its package:type/name
    // form for the message. A missing view therefore surfaces as an exception here, never as a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
