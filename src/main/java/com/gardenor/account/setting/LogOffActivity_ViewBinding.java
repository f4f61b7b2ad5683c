/*
 * Connects LogOffActivity's annotated view fields to its layout: the one-argument constructor
 * searches the window's decor view, the two-argument one looks each id up in the given root and
 * assigns the cast view, and unbind nulls the same fields.
 */
package com.gardenor.account.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.account.R;

public class LogOffActivity_ViewBinding implements Unbinder {
    private LogOffActivity target;

    @UiThread
    public LogOffActivity_ViewBinding(LogOffActivity target) {
        // Uses the whole window as the search root, so the layout must already be set when binding
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogOffActivity_ViewBinding(LogOffActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type fails here, naming the quoted field in the error.
        target.tvLogoffTitle = Utils.findRequiredViewAsType(source, R.id.tv_logoff_title, "field 'tvLogoffTitle'", TextView.class);
        target.llTipContent = Utils.findRequiredViewAsType(source, R.id.ll_tip_content, "field 'llTipContent'", LinearLayout.class);
        target.btnLogoff = Utils.findRequiredViewAsType(source, R.id.btn_logoff, "field 'btnLogoff'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.tvCheckText = Utils.findRequiredViewAsType(source, R.id.tv_check_text, "field 'tvCheckText'", TextView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogOffActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.tvLogoffTitle = null;
        target.llTipContent = null;
        target.btnLogoff = null;
        target.ivCheck = null;
        target.tvCheckText = null;
        target.llTip = null;
    }
}
