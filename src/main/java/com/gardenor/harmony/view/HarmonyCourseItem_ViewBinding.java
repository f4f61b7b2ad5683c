/*
 * Binds the views of a course item layout to the fields of a HarmonyCourseItem and clears them
 * again. The two-argument constructor looks up each view by id inside the given source view and
 * casts it to the field's type. unbind then nulls the same fields so the item no longer holds the
 * views, and it can be called only once per binding.
 */
package com.gardenor.harmony.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R;

/**
*   课程 item view 绑定
*/
public final class HarmonyCourseItem_ViewBinding implements Unbinder {
    private HarmonyCourseItem target;

    @UiThread
    public HarmonyCourseItem_ViewBinding(HarmonyCourseItem target) {
        // Uses the target itself as the root to search, so the target is a view that must contain
        // all eight ids.
        this(target, target);
    }

    @UiThread
    public HarmonyCourseItem_ViewBinding(HarmonyCourseItem target, View source) {
        this.target = target;

        // Each lookup throws with the field name in the message if the id is missing or its view
        // has another type.
        target.headView = Utils.findRequiredViewAsType(source, R.id.card_head, "field 'headView'", RelativeLayout.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.course_status, "field 'statusView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'timeView'", TextView.class);
        target.coursePreview = Utils.findRequiredViewAsType(source, R.id.course_preview, "field 'coursePreview'", WebImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'titleView'", TextView.class);
        target.jumpButton = Utils.findRequiredViewAsType(source, R.id.jump_load, "field 'jumpButton'", Button.class);
        target.courseStatus = Utils.findRequiredViewAsType(source, R.id.status_group, "field 'courseStatus'", Group.class);
        target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    }

    @Override
    public void unbind() {
        HarmonyCourseItem target = this.target;
        // A second unbind call throws here, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.headView = null;
        target.statusView = null;
        target.timeView = null;
        target.coursePreview = null;
        target.titleView = null;
        target.jumpButton = null;
        target.courseStatus = null;
        target.mIvMenu = null;
    }
}
