package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.course.R;

/**
 * Connects the four view fields of ExpLevelCreatedViewV2 to children found by id under a source
 * view, and clears them again in unbind. Each lookup throws if the id is missing or the view has
 * another type. unbind may run only once per binding.
 */
public class ExpLevelCreatedViewV2_ViewBinding implements Unbinder {
    private ExpLevelCreatedViewV2 target;

    @UiThread
    public ExpLevelCreatedViewV2_ViewBinding(ExpLevelCreatedViewV2 target) {
        // Searches for the children under the target view itself.
        this(target, target);
    }

    @UiThread
    public ExpLevelCreatedViewV2_ViewBinding(ExpLevelCreatedViewV2 target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_look_report, "field 'mTvReport'", TextView.class);
        target.mLAVCreated = Utils.findRequiredViewAsType(source, R.id.lav_created, "field 'mLAVCreated'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpLevelCreatedViewV2 target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvLevel = null;
        target.mTvReport = null;
        target.mLAVCreated = null;
    }
}
