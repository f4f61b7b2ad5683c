/*
 * Binds each view field of a ShareGrowthView to the child with the matching id inside a source
 * view, and clears those fields again in unbind. The constructor must run before any field is
 * read, because each field stays unset until its lookup succeeds. unbind reverses the binding and
 * may only be called once per binding object.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;

public class ShareGrowthView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null means the bindings are already cleared.
   */
  private ShareGrowthView target;

  @UiThread
  public ShareGrowthView_ViewBinding(ShareGrowthView target) {
    // Uses the view as its own source, so every id is searched among this view's own children.
    this(target, target);
  }

  @UiThread
  public ShareGrowthView_ViewBinding(ShareGrowthView target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view has another type;
    // the quoted field name is used in that error message.
    target.mIvShareTop = Utils.findRequiredViewAsType(source, R.id.iv_share_top, "field 'mIvShareTop'", ImageView.class);
    target.mIvShareBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'mIvShareBottom'", ImageView.class);
    // findRequiredView checks only that the id exists, and the result is assigned as a plain View
    // without a type cast.
    target.mLayoutCourseContent = Utils.findRequiredView(source, R.id.rl_course_content, "field 'mLayoutCourseContent'");
    target.mTvTotalCourse = Utils.findRequiredViewAsType(source, R.id.tv_total_course, "field 'mTvTotalCourse'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTriangleView = Utils.findRequiredView(source, R.id.triangle_view, "field 'mTriangleView'");
    target.mLayoutNewContent = Utils.findRequiredView(source, R.id.ll_new_content, "field 'mLayoutNewContent'");
    target.mTvWordTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_title, "field 'mTvWordTitle'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvSentenceTitle = Utils.findRequiredViewAsType(source, R.id.tv_sencences_title, "field 'mTvSentenceTitle'", TextView.class);
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sencences, "field 'mTvSentence'", TextView.class);
    target.mLayoutTotal = Utils.findRequiredView(source, R.id.ll_total, "field 'mLayoutTotal'");
    target.mTvTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_total_word, "field 'mTvTotalWord'", TextView.class);
    target.mTvTotalSentence = Utils.findRequiredViewAsType(source, R.id.tv_total_sentence, "field 'mTvTotalSentence'", TextView.class);
    target.mIvMather = Utils.findRequiredViewAsType(source, R.id.iv_mather, "field 'mIvMather'", ImageView.class);
    target.mTvTotalChat = Utils.findRequiredViewAsType(source, R.id.tv_total_chat, "field 'mTvTotalChat'", TextView.class);
    target.mIvStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'mIvStudentAvatar'", WebImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGrowthView target = this.target;
    // A second unbind call fails here, so each owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call is detected even if
    // the field clearing below is later extended.
    this.target = null;

    // Nulling each field drops the target's references to its child views after unbinding.
    target.mIvShareTop = null;
    target.mIvShareBottom = null;
    target.mLayoutCourseContent = null;
    target.mTvTotalCourse = null;
    target.mTvCourseName = null;
    target.mTriangleView = null;
    target.mLayoutNewContent = null;
    target.mTvWordTitle = null;
    target.mTvWord = null;
    target.mTvSentenceTitle = null;
    target.mTvSentence = null;
    target.mLayoutTotal = null;
    target.mTvTotalWord = null;
    target.mTvTotalSentence = null;
    target.mIvMather = null;
    target.mTvTotalChat = null;
    target.mIvStudentAvatar = null;
  }
}
