/*
 * Binds the views of an appointment-success screen into fields of AppointSuccessActivity and wires
 * four clickable views to its single onClick method. The constructor looks up each view by
 * resource id inside a root view, casts it to the field's declared type and assigns it. Each click
 * passes through a debouncing listener and instrumentation enter and exit hooks before it reaches
 * target.onClick. unbind reverses all of this: it clears every bound field and detaches the four
 * listeners, and it can run only once, since the target reference also serves as the "already
 * unbound" flag.
 */
package com.gardenor.bespoke.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.view.MaxHeightNestedScrollView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.NewLineSequentialLayout;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.CNPreAppointEntryView;
import com.gardenor.bespoke.view.MyListView;

public class AppointSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private AppointSuccessActivity target;
    /**
     * Kept so unbind can remove the click listener later; the other three click-view fields below
     * serve the same purpose.
     */
    private View viewContinueBtn;
    private View viewHotArea;
    private View viewLeaveMsg;
    private View viewEditLeaveMsg;

    @UiThread
    public AppointSuccessActivity_ViewBinding(AppointSuccessActivity target) {
        // Convenience form for an activity: it searches the whole window's decor view, so every id
        // below must exist somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointSuccessActivity_ViewBinding(final AppointSuccessActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an exception naming the quoted field when the id
        // is missing or the view has another type. A layout change that drops one of these ids
        // therefore fails here, not later as a null field.
        target.mLayoutCourse = Utils.findRequiredViewAsType(source, R.id.ll_course_layout, "field 'mLayoutCourse'", ViewGroup.class);
        target.mCNPreAppointView = Utils.findRequiredViewAsType(source, R.id.cnpre_appoint_entry, "field 'mCNPreAppointView'", CNPreAppointEntryView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", MyListView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", WebImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mName'", TextView.class);
        target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.sl_tag_tea, "field 'mLayoutTag'", SequentialLayout.class);
        // Clickable views are found first and cast in a separate step, so the same View can be
        // stored in the field and also given a listener. The description string names both uses
        // for the error message.
        View view2 = Utils.findRequiredView(source, R.id.tv_leave_msg, "field 'mTvLeaveMsg' and method 'onClick'");
        target.mTvLeaveMsg = Utils.castView(view2, R.id.tv_leave_msg, "field 'mTvLeaveMsg'", TextView.class);
        viewLeaveMsg = view2;
        // The debouncing listener filters rapid repeat taps. The instrumentation enter and exit
        // calls bracket the activity's onClick, so the tap is recorded around it.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                // All four click targets call the same onClick, so the activity must tell them
                // apart by view id.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // view2 is reused for each clickable view. Its value is copied into a dedicated field
        // first, because the next lookup overwrites it.
        view2 = Utils.findRequiredView(source, R.id.continue_btn, "field 'mContinueBtn' and method 'onClick'");
        target.mContinueBtn = Utils.castView(view2, R.id.continue_btn, "field 'mContinueBtn'", TextView.class);
        viewContinueBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mContinueHint = Utils.findRequiredView(source, R.id.continue_hint, "field 'mContinueHint'");
        target.mNoMobileSupport = Utils.findRequiredViewAsType(source, R.id.no_support_hint_txt, "field 'mNoMobileSupport'", TextView.class);
        target.mNoMobileSupportRoot = Utils.findRequiredView(source, R.id.no_support_hint, "field 'mNoMobileSupportRoot'");
        target.mContinueTimeView = Utils.findRequiredViewAsType(source, R.id.gv_cont_time, "field 'mContinueTimeView'", ColumnLayout.class);
        target.mTvLevelupTip = Utils.findRequiredViewAsType(source, R.id.tv_test_tip, "field 'mTvLevelupTip'", TextView.class);
        target.regularRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRegular, "field 'regularRecyclerView'", RecyclerView.class);
        target.txtRegularTitle = Utils.findRequiredViewAsType(source, R.id.regularTitle, "field 'txtRegularTitle'", TextView.class);
        target.txtRegularTips = Utils.findRequiredViewAsType(source, R.id.tv_regular_tips, "field 'txtRegularTips'", TextView.class);
        target.llytRegularClasses = Utils.findRequiredViewAsType(source, R.id.llytRegularClasses, "field 'llytRegularClasses'", LinearLayout.class);
        target.txtAppointTitle = Utils.findRequiredViewAsType(source, R.id.appointTitle, "field 'txtAppointTitle'", TextView.class);
        target.mLeaveWordTag = Utils.findRequiredViewAsType(source, R.id.sl_expectation_label, "field 'mLeaveWordTag'", NewLineSequentialLayout.class);
        target.mClExpectationLabel = Utils.findRequiredView(source, R.id.cl_expectation_label, "field 'mClExpectationLabel'");
        view2 = Utils.findRequiredView(source, R.id.iv_edit_leave_msg, "field 'mIvEditLeaveWord' and method 'onClick'");
        // Assigned without castView, so no type check is made for this field.
        target.mIvEditLeaveWord = view2;
        viewEditLeaveMsg = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view2 = Utils.findRequiredView(source, R.id.view_hot_area, "field 'mVIewHotArea' and method 'onClick'");
        target.mVIewHotArea = view2;
        viewHotArea = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mSvExpectationLabel = Utils.findRequiredViewAsType(source, R.id.sv_expectation_label, "field 'mSvExpectationLabel'", MaxHeightNestedScrollView.class);
        target.mRlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target first makes any second unbind throw instead
        // of clearing twice.
        AppointSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references into the view tree.
        target.mLayoutCourse = null;
        target.mCNPreAppointView = null;
        target.mListView = null;
        target.mScrollView = null;
        target.mAvatar = null;
        target.mName = null;
        target.mLayoutTag = null;
        target.mTvLeaveMsg = null;
        target.mContinueBtn = null;
        target.mContinueHint = null;
        target.mNoMobileSupport = null;
        target.mNoMobileSupportRoot = null;
        target.mContinueTimeView = null;
        target.mTvLevelupTip = null;
        target.regularRecyclerView = null;
        target.txtRegularTitle = null;
        target.txtRegularTips = null;
        target.llytRegularClasses = null;
        target.txtAppointTitle = null;
        target.mLeaveWordTag = null;
        target.mClExpectationLabel = null;
        target.mIvEditLeaveWord = null;
        target.mVIewHotArea = null;
        target.mSvExpectationLabel = null;
        target.mRlRoot = null;

        // Removing the listeners cuts the views' links to the anonymous listeners, each of which
        // captures the target activity.
        viewLeaveMsg.setOnClickListener(null);
        viewLeaveMsg = null;
        viewContinueBtn.setOnClickListener(null);
        viewContinueBtn = null;
        viewEditLeaveMsg.setOnClickListener(null);
        viewEditLeaveMsg = null;
        viewHotArea.setOnClickListener(null);
        viewHotArea = null;
    }
}
