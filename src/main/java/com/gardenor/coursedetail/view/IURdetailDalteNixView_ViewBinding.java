/*
 * Fills the view's ten widget fields by looking each one up by id under a given root and casting
 * it, and clears them again in unbind. ButterKnife.bind(this) in the view resolves this class by
 * its name, so construction happens from init after the layout is inflated.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.coursedetail.R;

public class IURdetailDalteNixView_ViewBinding implements Unbinder {
    private IURdetailDalteNixView target;

    /**
     * The view is its own root here, so it is passed as both target and source.
     */
    @UiThread
    public IURdetailDalteNixView_ViewBinding(IURdetailDalteNixView target) {
        this(target, target);
    }

    @UiThread
    public IURdetailDalteNixView_ViewBinding(IURdetailDalteNixView target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view has another type, so a
        // layout missing any of these ids breaks construction.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.picture_book_title, "field 'mTvTitle'", TextView.class);
        target.mIvRecordAgain = Utils.findRequiredViewAsType(source, R.id.picture_book_recagain_iv, "field 'mIvRecordAgain'", ImageView.class);
        target.mTvRecordAgain = Utils.findRequiredViewAsType(source, R.id.picture_book_recagain_tv, "field 'mTvRecordAgain'", TextView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.picture_book_share_iv, "field 'mIvShare'", ImageView.class);
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.picture_book_share_tv, "field 'mTvShare'", TextView.class);
        target.mFlCover = Utils.findRequiredViewAsType(source, R.id.fl_picture_book_cover, "field 'mFlCover'", FrameLayout.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.picture_book_cover, "field 'mIvCover'", ImageView.class);
        target.mIvCoverIng = Utils.findRequiredViewAsType(source, R.id.picture_book_cover_ing, "field 'mIvCoverIng'", TextView.class);
        target.mIvPlayIcon = Utils.findRequiredViewAsType(source, R.id.picture_book_cover_playicon, "field 'mIvPlayIcon'", ImageView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.picture_book_desc, "field 'mTvCourseName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IURdetailDalteNixView target = this.target;
        // Unbinding twice throws. The target is cleared before the fields so that the check holds
        // on later calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, any later use of them on the view, such as in setData or
        // onClick, fails with a NullPointerException.
        target.mTvTitle = null;
        target.mIvRecordAgain = null;
        target.mTvRecordAgain = null;
        target.mIvShare = null;
        target.mTvShare = null;
        target.mFlCover = null;
        target.mIvCover = null;
        target.mIvCoverIng = null;
        target.mIvPlayIcon = null;
        target.mTvCourseName = null;
    }
}
