/*
 * Connects OpenClassDescFragment's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each required view by id, assigns it to the fragment,
 * and wires the share icon to the fragment's onClick. unbind clears every field and that listener,
 * and may run only once.
 */
package com.gardenor.openclass.frag.tab;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class OpenClassDescFragment_ViewBinding implements Unbinder {
    private OpenClassDescFragment fragment;
    /**
     * Kept so that unbind can remove the click listener set on the share icon.
     */
    private View shareView;

    @UiThread
    public OpenClassDescFragment_ViewBinding(final OpenClassDescFragment fragment, View source) {
        this.fragment = fragment;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type, so layout mismatches surface at bind time.
        fragment.mTvCoureName = Utils.findRequiredViewAsType(source, R.id.course_name_detail, "field 'mTvCoureName'", TextView.class);
        fragment.mTvCourePerson = Utils.findRequiredViewAsType(source, R.id.course_person_detail, "field 'mTvCourePerson'", TextView.class);
        fragment.mTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teapic, "field 'mTeaAvatar'", WebImageView.class);
        fragment.mTeaName = Utils.findRequiredViewAsType(source, R.id.mTvTeaName, "field 'mTeaName'", TextView.class);
        fragment.mTeaDesc = Utils.findRequiredViewAsType(source, R.id.tv_tea_desc, "field 'mTeaDesc'", TextView.class);
        fragment.mTeaCrit = Utils.findRequiredViewAsType(source, R.id.mTvTeaCrit, "field 'mTeaCrit'", TextView.class);
        fragment.mCourseDesc = Utils.findRequiredViewAsType(source, R.id.course_summary_detail, "field 'mCourseDesc'", HtmlTextView.class);
        fragment.mCoursePlan = Utils.findRequiredViewAsType(source, R.id.course_plan_detail, "field 'mCoursePlan'", TextView.class);
        fragment.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mCoursePrice'", TextView.class);
        fragment.mTvTitlePrice = Utils.findRequiredViewAsType(source, R.id.mTvTitle5, "field 'mTvTitlePrice'", TextView.class);
        // The ViewStub is bound as itself; the fragment inflates it later in initBottomBuyLayout.
        fragment.mViewBottomBuy = Utils.findRequiredViewAsType(source, R.id.rl_bottom_buy, "field 'mViewBottomBuy'", ViewStub.class);
        fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        shareView = Utils.findRequiredView(source, R.id.iv_course_share, "field 'mIvShareOpenClass' and method 'onClick'");
        fragment.mIvShareOpenClass = Utils.castView(shareView, R.id.iv_course_share, "field 'mIvShareOpenClass'", ImageView.class);
        // The debouncing listener filters rapid repeated clicks before forwarding to the
        // fragment's onClick.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                fragment.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenClassDescFragment target = this.fragment;
        // A second unbind throws, because the first one clears the fragment reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        // After this the fragment holds no bound views, so code that still runs later, such as the
        // timer callbacks and loadData's null checks, must expect null fields.
        target.mTvCoureName = null;
        target.mTvCourePerson = null;
        target.mTeaAvatar = null;
        target.mTeaName = null;
        target.mTeaDesc = null;
        target.mTeaCrit = null;
        target.mCourseDesc = null;
        target.mCoursePlan = null;
        target.mCoursePrice = null;
        target.mTvTitlePrice = null;
        target.mViewBottomBuy = null;
        target.mScrollView = null;
        target.mIvShareOpenClass = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
