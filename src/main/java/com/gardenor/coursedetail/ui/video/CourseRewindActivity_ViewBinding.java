/*
 * Fills CourseRewindActivity's bound fields. The constructor looks up four required views by id
 * under the given root and loads the entry and exit animations from the root's context. unbind
 * clears the four view fields again. findRequiredViewAsType throws an exception naming the field
 * when a view is missing or has the wrong type.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.coursedetail.R;

public class CourseRewindActivity_ViewBinding implements Unbinder {
    private CourseRewindActivity target;

    @UiThread
    public CourseRewindActivity_ViewBinding(CourseRewindActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseRewindActivity_ViewBinding(CourseRewindActivity target, View source) {
        this.target = target;

        target.mVsRewind = Utils.findRequiredViewAsType(source, R.id.vstub_course_rewind, "field 'mVsRewind'", ViewStub.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_views, "field 'tipsView'", LinearLayout.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tipsview, "field 'mTvTips'", TextView.class);
        target.mImShare = Utils.findRequiredViewAsType(source, R.id.im_share, "field 'mImShare'", ImageView.class);

        Context context = source.getContext();
        target.inAnim = AnimationUtils.loadAnimation(context, R.anim.in_from_right);
        target.exitAnim = AnimationUtils.loadAnimation(context, R.anim.out_from_right);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseRewindActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVsRewind = null;
        target.tipsView = null;
        target.mTvTips = null;
        target.mImShare = null;
    }
}
