/*
 * Connects TeacherRecFragment to its layout for ButterKnife. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it into the fragment; unbind later
 * releases them. Four views get a debouncing click listener that reports the click to NBS
 * instrumentation and calls the fragment's click method, which branches on the view id. Those
 * views are kept in their own fields so unbind can detach the listeners. A binding can be released
 * only once.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.PlayVoiceView;

public class TeacherRecFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private TeacherRecFragment target;

    /**
     * Each view field here is kept only so unbind can remove that view's click listener.
     */
    private View view7499;

    private View view9008;

    private View view8955;

    private View view7443;

    @UiThread
    public TeacherRecFragment_ViewBinding(final TeacherRecFragment target, View source) {
        this.target = target;

        View view;
        target.mTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'mTeacherAvatar'", WebImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_name, "field 'mTvName'", TextView.class);
        target.mStarView = Utils.findRequiredViewAsType(source, R.id.iv_bookClass_star, "field 'mStarView'", StarView.class);
        target.mTvLikes = Utils.findRequiredViewAsType(source, R.id.tv_teadtail_like, "field 'mTvLikes'", TextView.class);
        target.mTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTags'", SequentialLayout.class);
        target.mImIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_introduce, "field 'mImIntroduce'", PlayVoiceView.class);
        // The collect icon is both a field and a click source, so it is looked up once as a plain
        // View, then cast for the field and kept in view7499 for its listener.
        view = Utils.findRequiredView(source, R.id.iv_tea_collect, "field 'mCollectIv' and method 'click'");
        target.mCollectIv = Utils.castView(view, R.id.iv_tea_collect, "field 'mCollectIv'", LottieAnimationView.class);
        view7499 = view;
        // The debouncing listener ignores taps that follow in quick succession; the enter and exit
        // calls bracket the fragment's handler for instrumentation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.click(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'mTvCollectNum' and method 'click'");
        target.mTvCollectNum = Utils.castView(view, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
        view9008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.click(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bespoke, "field 'mTvBespoke' and method 'click'");
        target.mTvBespoke = Utils.castView(view, R.id.tv_bespoke, "field 'mTvBespoke'", TextView.class);
        view8955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.click(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvFirstComment = Utils.findRequiredViewAsType(source, R.id.tv_user_comment, "field 'mTvFirstComment'", TextView.class);
        target.mEvaluationAvatar = Utils.findRequiredViewAsType(source, R.id.iv_evalute_photo, "field 'mEvaluationAvatar'", WebImageView.class);
        target.mEvaluationInfo = Utils.findRequiredViewAsType(source, R.id.tv_evalute_info, "field 'mEvaluationInfo'", TextView.class);
        // The question-mark icon has no field, only a listener, so its lookup message names just
        // the method.
        view = Utils.findRequiredView(source, R.id.iv_question_mark, "method 'click'");
        view7443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.click(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherRecFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the check above catches every later call.
        this.target = null;

        target.mTeacherAvatar = null;
        target.mTvName = null;
        target.mStarView = null;
        target.mTvLikes = null;
        target.mTags = null;
        target.mImIntroduce = null;
        target.mCollectIv = null;
        target.mTvCollectNum = null;
        target.mTvBespoke = null;
        target.mTvFirstComment = null;
        target.mEvaluationAvatar = null;
        target.mEvaluationInfo = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listeners, which capture it.
        view7499.setOnClickListener(null);
        view7499 = null;
        view9008.setOnClickListener(null);
        view9008 = null;
        view8955.setOnClickListener(null);
        view8955 = null;
        view7443.setOnClickListener(null);
        view7443 = null;
    }
}
