/*
 * Looks up ClassGuideView's four guide views by id in a source view, assigns them to its
 * package-visible fields, and clears them again on unbind. ButterKnife.bind(this, mBaseView) in
 * ClassGuideView reaches the two-argument constructor. One instance binds one target and can be
 * unbound only once.
 */
package com.gardenor.youthclass.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.youthclass.R;

/*******************************************************************************
 * Description:  绑定视图
 *******************************************************************************/

public class ClassGuideView_ViewBinding implements Unbinder {
    private ClassGuideView target;

    @UiThread
    public ClassGuideView_ViewBinding(ClassGuideView target) {
        // Uses the target itself as the search root.
        this(target, target);
    }

    @UiThread
    public ClassGuideView_ViewBinding(ClassGuideView target, View source) {
        this.target = target;
        // Each lookup fails with the quoted field name when the id is absent, so a layout missing
        // any of these views stops binding here.
        target.mLayoutVideoGuide = Utils.findRequiredView(source, R.id.ll_video_guide, "field 'mLayoutVideoGuide'");
        target.mIvTeaVideoGuide = Utils.findRequiredViewAsType(source, R.id.iv_video_guide_tea, "field 'mIvTeaVideoGuide'", ImageView.class);
        target.mIvStuVideoGuide = Utils.findRequiredViewAsType(source, R.id.iv_video_guide_stu, "field 'mIvStuVideoGuide'", ImageView.class);
        target.mLayoutGuideCloseMyVideo = Utils.findRequiredView(source, R.id.guide_close_my_video, "field 'mLayoutGuideCloseMyVideo'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassGuideView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutVideoGuide = null;
        target.mIvTeaVideoGuide = null;
        target.mIvStuVideoGuide = null;
        target.mLayoutGuideCloseMyVideo = null;
    }

}
