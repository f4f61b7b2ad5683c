/*
 * Fills the five view fields of a PayCourseUserGuide by looking up their ids in a source view, and
 * clears them again on unbind. Each lookup is required, so a missing view or one of the wrong type
 * raises an error that names the field. The one-argument constructor uses the guide itself as the
 * source.
 */
package com.gardenor.course.schedule.guideview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class PayCourseUserGuide_ViewBinding implements Unbinder {

    private PayCourseUserGuide guide;

    @UiThread
    public PayCourseUserGuide_ViewBinding(PayCourseUserGuide target) {
        this(target, target);
    }

    @UiThread
    public PayCourseUserGuide_ViewBinding(PayCourseUserGuide target, View source) {
        guide = target;

        target.mBubbleLayout = Utils.findRequiredViewAsType(source, R.id.guide_bubbleview, "field 'mBubbleLayout'", BubbleLayout.class);
        target.mMonkeyView = Utils.findRequiredViewAsType(source, R.id.iv_monkey, "field 'mMonkeyView'", ImageView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tipsview, "field 'mTvTips'", TextView.class);
        target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_guide_skip, "field 'mTvSkip'", TextView.class);
        target.mTvGoNext = Utils.findRequiredViewAsType(source, R.id.tv_guide_go_next, "field 'mTvGoNext'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Unbinding works once: a second call throws because the stored guide has already been
        // cleared.
        PayCourseUserGuide guide = this.guide;
        if (guide == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.guide = null;

        // After unbind the guide's view fields are null, so any later layout step would fail on
        // them.
        guide.mBubbleLayout = null;
        guide.mMonkeyView = null;
        guide.mTvTips = null;
        guide.mTvSkip = null;
        guide.mTvGoNext = null;
    }
}
