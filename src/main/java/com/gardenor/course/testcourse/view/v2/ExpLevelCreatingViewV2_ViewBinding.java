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
 * Connects the three view fields of ExpLevelCreatingViewV2 to children found by id under a source
 * view, and nulls them in unbind. Each lookup throws if the id is missing or the view is of
 * another type, and unbind may run only once.
 */
public class ExpLevelCreatingViewV2_ViewBinding implements Unbinder {
    private ExpLevelCreatingViewV2 target;

    @UiThread
    public ExpLevelCreatingViewV2_ViewBinding(ExpLevelCreatingViewV2 target) {
        // Searches for the children under the target view itself.
        this(target, target);
    }

    @UiThread
    public ExpLevelCreatingViewV2_ViewBinding(ExpLevelCreatingViewV2 target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mLAVCreating = Utils.findRequiredViewAsType(source, R.id.lav_creating, "field 'mLAVCreating'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpLevelCreatingViewV2 target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvHint = null;
        target.mLAVCreating = null;
    }
}
