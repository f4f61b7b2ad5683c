/*
 * Looks up each widget of the attend-card screen under one root view and stores it directly in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor uses
 * the window's decor view as that root, so it must run after the activity's content view is set.
 * Every lookup is required: a missing id or a view of the wrong class throws at bind time instead
 * of leaving a null field. An instance can be unbound once; a second unbind throws.
 */
package com.gardenor.coursedetail.ui.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CardResultView;

public final class AttendCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private AttendCardActivity activity;

    @UiThread
    public AttendCardActivity_ViewBinding(AttendCardActivity activity) {
        // The decor view covers the whole window, so every id in the content layout, and
        // android.R.id.content itself, can be found from it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AttendCardActivity_ViewBinding(AttendCardActivity activity, View source) {
        this.activity = activity;

        // The quoted string only names the field in the exception message when the view is absent
        // or has another class.
        activity.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'",
                ImageView.class);
        activity.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar,
                "field 'mIvAvatar'", WebImageView.class);
        activity.mTvTotalCourse = Utils.findRequiredViewAsType(source, R.id.tv_total_course,
                "field 'mTvTotalCourse'", TextView.class);
        activity.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name,
                "field 'mTvCourseName'", TextView.class);
        activity.mTvTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_card_word,
                "field 'mTvTotalWord'", TextView.class);
        activity.mTvTotalChat = Utils.findRequiredViewAsType(source, R.id.tv_card_chat,
                "field 'mTvTotalChat'", TextView.class);
        activity.mBtnCard = Utils.findRequiredViewAsType(source, R.id.btn_card, "field 'mBtnCard'",
                TextView.class);
        activity.mTvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time,
                "field 'mTvCardTime'", TextView.class);
        activity.mIvCardWhiteLight = Utils.findRequiredViewAsType(source, R.id.iv_card_white_light,
                "field 'mIvCardWhiteLight'", ImageView.class);
        activity.mIvCardBottom = Utils.findRequiredViewAsType(source, R.id.iv_card_bottom,
                "field 'mIvCardBottom'", ImageView.class);
        activity.mCardResultView = Utils.findRequiredViewAsType(source, R.id.card_result_view,
                "field 'mCardResultView'", CardResultView.class);
        // Bound as a plain View with no class check; the id is the platform's content frame, not
        // an id from this module's layouts.
        activity.mContentView = Utils.findRequiredView(source, android.R.id.content,
                "field 'mContentView'");
        activity.mBtnOpenIntro = Utils.findRequiredViewAsType(source, R.id.iv_open_attend_intro,
                "field 'mBtnOpenIntro'", ImageView.class);
        activity.mIvCloudBig = Utils.findRequiredViewAsType(source, R.id.im_cloud_big,
                "field 'mIvCloudBig'", ImageView.class);
        activity.mIvCloudSmall1 = Utils.findRequiredViewAsType(source, R.id.im_cloud_small1,
                "field 'mIvCloudSmall1'", ImageView.class);
        activity.mIvCloudSmall2 = Utils.findRequiredViewAsType(source, R.id.im_cloud_small2,
                "field 'mIvCloudSmall2'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Local copy lets the fields be cleared after the binding has dropped its own reference.
        AttendCardActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call fails the check above.
        this.activity = null;

        // Releasing the views lets the old view tree be collected even while the activity object
        // is still referenced.
        target.mIvClose = null;
        target.mIvAvatar = null;
        target.mTvTotalCourse = null;
        target.mTvCourseName = null;
        target.mTvTotalWord = null;
        target.mTvTotalChat = null;
        target.mBtnCard = null;
        target.mTvCardTime = null;
        target.mIvCardWhiteLight = null;
        target.mIvCardBottom = null;
        target.mCardResultView = null;
        target.mContentView = null;
        target.mBtnOpenIntro = null;
        target.mIvCloudBig = null;
        target.mIvCloudSmall1 = null;
        target.mIvCloudSmall2 = null;
    }
}
