/*
 * Looks up each of the item view's nine bound fields by id in the source view, checked against the
 * expected type, and sets them to null on unbind. A missing or wrongly typed view makes the lookup
 * fail here rather than at first use.
 */
package com.gardenor.openclass.frag.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;

public class OpenClassRecItemView_ViewBinding implements Unbinder {
    private OpenClassRecItemView target;

    @UiThread
    public OpenClassRecItemView_ViewBinding(OpenClassRecItemView target) {
        // The one-argument form searches the target's own children. This fits
        // OpenClassRecItemView, which inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public OpenClassRecItemView_ViewBinding(OpenClassRecItemView target, View source) {
        this.target = target;

        // The description string names the field in the failure message when its view cannot be
        // found.
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIvImage'", ImageView.class);
        target.mTvClassTypeName = Utils.findRequiredViewAsType(source, R.id.tv_class_type_name, "field 'mTvClassTypeName'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mLayoutTags'", SequentialLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvTeaIcon = Utils.findRequiredViewAsType(source, R.id.iv_bookClass_img, "field 'mIvTeaIcon'", WebImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'mTvTeaName'", TextView.class);
        target.mIvOriginPrice = Utils.findRequiredViewAsType(source, R.id.originPrice, "field 'mIvOriginPrice'", TextView.class);
        target.mIvNowPrice = Utils.findRequiredViewAsType(source, R.id.nowPrice, "field 'mIvNowPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenClassRecItemView target = this.target;
        // The target is released on the first unbind, so a repeated unbind throws. After unbind
        // every bound field of the item view is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
        target.mTvClassTypeName = null;
        target.mTvTitle = null;
        target.mLayoutTags = null;
        target.mTvTime = null;
        target.mIvTeaIcon = null;
        target.mTvTeaName = null;
        target.mIvOriginPrice = null;
        target.mIvNowPrice = null;
    }
}
