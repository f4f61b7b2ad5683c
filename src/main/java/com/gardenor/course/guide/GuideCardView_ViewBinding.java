/*
 * Fills GuideCardView's annotated view fields by finding each id inside a source view, and clears
 * them again on unbind. It follows the binding form that ButterKnife.bind looks up for the card,
 * so the field names and ids here must match the card's annotations.
 */
package com.gardenor.course.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class GuideCardView_ViewBinding implements Unbinder {
    private GuideCardView target;

    @UiThread
    public GuideCardView_ViewBinding(GuideCardView target) {
        // The one-argument form uses the card itself as the view tree to search, since its
        // children are inflated into it.
        this(target, target);
    }

    @UiThread
    public GuideCardView_ViewBinding(GuideCardView target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name appears in that error.
        target.ivMonkey = Utils.findRequiredViewAsType(source, R.id.iv_monkey, "field 'ivMonkey'", ImageView.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.orderProgressView = Utils.findRequiredViewAsType(source, R.id.order_progress_view, "field 'orderProgressView'", OrderProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideCardView target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked as spent before the fields are nulled through the local copy, so
        // the card stops holding its children through these fields.
        this.target = null;
        target.ivMonkey = null;
        target.tvSkip = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.rlContent = null;
        target.orderProgressView = null;
    }
}
