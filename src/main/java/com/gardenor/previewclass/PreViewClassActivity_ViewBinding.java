/*
 * Copies nine views from a layout root into the matching fields of a PreViewClassActivity, and
 * later clears them. Either constructor does all the lookups at once, so the activity's layout
 * must already be set when the binding is created. unbind then drops the activity reference and
 * nulls every bound field, and it may be called only once per binding.
 */
package com.gardenor.previewclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.previewclass.view.PreViewClassMemberView;
import com.gardenor.previewclass.view.PreviewClassTimer;
import com.gardenor.previewclass.view.PreviewVideoView;

public final class PreViewClassActivity_ViewBinding implements Unbinder {
   /**
    * Held only so that unbind can reach the fields. It becomes null once unbind has run, which is
    * how a second call is detected.
    */
   private PreViewClassActivity activity;

   @UiThread
   public PreViewClassActivity_ViewBinding(PreViewClassActivity activity) {
      // Uses the window's decor view as the search root, so a view anywhere in the activity's
      // window hierarchy can be found.
      this(activity, activity.getWindow().getDecorView());
   }

   @UiThread
   public PreViewClassActivity_ViewBinding(PreViewClassActivity activity, View source) {
      this.activity = activity;
      // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
      // The quoted text names the field in that error message.
      activity.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
      activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.youth_class_title_bar, "field 'mTitleBar'", YouthTitleBarView.class);
      activity.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
      activity.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
      activity.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", YouthClassVideoView.class);
      activity.mTvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'mTvStudentNum'", TextView.class);
      activity.mVideoStuArea = Utils.findRequiredViewAsType(source, R.id.stu_video_view, "field 'mVideoStuArea'", PreviewVideoView.class);
      activity.mLayoutClassMembers = Utils.findRequiredViewAsType(source, R.id.class_members, "field 'mLayoutClassMembers'", PreViewClassMemberView.class);
      activity.mProgressTimer = Utils.findRequiredViewAsType(source, R.id.preview_class_timer, "field 'mProgressTimer'", PreviewClassTimer.class);
   }

   @Override
   public void unbind() {
      PreViewClassActivity target = this.activity;
      if (target == null) {
         // Reached on a second unbind call, because the reference below is cleared on the first
         // one.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the reference before the fields makes any later call fail fast instead of
         // nulling the fields again.
         this.activity = null;
         target.mRootView = null;
         target.mTitleBar = null;
         target.mH5Area = null;
         target.mVideoArea = null;
         target.mVideoTeaArea = null;
         target.mTvStudentNum = null;
         target.mVideoStuArea = null;
         target.mLayoutClassMembers = null;
         target.mProgressTimer = null;
      }
   }
}
