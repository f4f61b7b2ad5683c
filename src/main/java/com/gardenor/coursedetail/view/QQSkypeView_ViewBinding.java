/*
 * Binds three TextViews of a QQSkypeView to their layout ids and clears them again on unbind. The
 * constructor looks up each view under the given source view and throws if any is missing, and
 * unbind may be called only once.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.coursedetail.R;

public final class QQSkypeView_ViewBinding implements Unbinder {
    private QQSkypeView target;

    @UiThread
    public QQSkypeView_ViewBinding(QQSkypeView target) {
        // Uses the target itself as the root to search, so its children must already be inflated.
        this(target, target);
    }

    @UiThread
    public QQSkypeView_ViewBinding(QQSkypeView target, View source) {
        this.target = target;

        target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_course_type_qq, "field 'mTvQQ'", TextView.class);
        target.mTvSkype = Utils.findRequiredViewAsType(source, R.id.tv_course_type_skape, "field 'mTvSkype'", TextView.class);
        target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    }

    @Override
    public void unbind() {
        QQSkypeView target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvQQ = null;
        target.mTvSkype = null;
        target.mTvExpand = null;
    }
}
