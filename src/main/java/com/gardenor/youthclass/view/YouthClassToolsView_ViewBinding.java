/*
 * Connects YouthClassToolsView to its three child views by assigning each field from a lookup by
 * id, and unbind sets those fields back to null. The one-argument constructor searches the item
 * itself. The two-argument one searches any given source view. Calling unbind a second time
 * throws.
 */
package com.gardenor.youthclass.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.youthclass.R;

public class YouthClassToolsView_ViewBinding implements Unbinder {
    private YouthClassToolsView target;

    @UiThread
    public YouthClassToolsView_ViewBinding(YouthClassToolsView target) {
        this(target, target);
    }

    @UiThread
    public YouthClassToolsView_ViewBinding(YouthClassToolsView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not under source or the view has another
        // type, so the layout must contain all three ids with matching widget types.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleEn = Utils.findRequiredViewAsType(source, R.id.tv_title_en, "field 'mTvTitleEn'", TextView.class);
        target.mImIcon = Utils.findRequiredViewAsType(source, R.id.im_tools_icon, "field 'mImIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YouthClassToolsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind call fail with
        // IllegalStateException.
        this.target = null;

        target.mTvTitle = null;
        target.mTvTitleEn = null;
        target.mImIcon = null;
    }
}
