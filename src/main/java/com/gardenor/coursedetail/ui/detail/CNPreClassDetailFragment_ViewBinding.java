/*
 * Connects CNPreClassDetailFragment's annotated fields to the views of its layout and routes the
 * four clickable views to its onClick. The constructor looks each view up by id, casts it to the
 * field's type and wraps each click in instrumentation enter and exit calls. unbind later clears
 * every field and listener, and it may run only once per binding.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;

public class CNPreClassDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private CNPreClassDetailFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners. rl_enterclass has no
     * fragment field, so this is its only reference.
     */
    private View viewDownloadPdf;
    private View viewChangeTime;
    private View viewCancel;
    private View viewEnterClass;

    @UiThread
    public CNPreClassDetailFragment_ViewBinding(final CNPreClassDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch surfaces here.
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
        target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
        target.mTvCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_course_cost, "field 'mTvCourseCost'", TextView.class);
        target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
        target.mDividerCellview = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mDividerCellview'");
        // The description names both the field and the method because this view is injected into a
        // field and also wired to onClick.
        view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
        target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
        viewDownloadPdf = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives before the
        // previous one is handled. The instrumentation calls bracket the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mChangeTimeDivider = Utils.findRequiredView(source, R.id.change_time_divider, "field 'mChangeTimeDivider'");
        view = Utils.findRequiredView(source, R.id.btn_change_time, "field 'mBtnChangeTime' and method 'onClick'");
        target.mBtnChangeTime = Utils.castView(view, R.id.btn_change_time, "field 'mBtnChangeTime'", Button.class);
        viewChangeTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mCancelDivider = Utils.findRequiredView(source, R.id.view_top_cancel, "field 'mCancelDivider'");
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
        // Only a listener is bound for the enter-class view. Its id reaches onClick, which then
        // reads its tag.
        view = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
        viewEnterClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CNPreClassDetailFragment target = this.target;
        // Throws on a second call, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment keeps no view references after unbind.
        target.mTvCourseTitle = null;
        target.mTvCourseTime = null;
        target.mIvTeaPic = null;
        target.mTvTeaName = null;
        target.mTvCourseCost = null;
        target.mCourseDetailItemView = null;
        target.mDividerCellview = null;
        target.mDownloadPdfCellView = null;
        target.mChangeTimeDivider = null;
        target.mBtnChangeTime = null;
        target.mCancelDivider = null;
        target.mBtnCancel = null;
        target.mTvCancelNotice = null;

        // Listeners are removed so the views no longer hold the fragment through their click
        // callbacks.
        viewDownloadPdf.setOnClickListener(null);
        viewDownloadPdf = null;
        viewChangeTime.setOnClickListener(null);
        viewChangeTime = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewEnterClass.setOnClickListener(null);
        viewEnterClass = null;
    }
}
