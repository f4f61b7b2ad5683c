/*
 * Assigns ShareGrowthRecordActivity's view fields from views found by id, and clears them again.
 * The one-argument constructor searches the window's decor view. Each lookup is required, so a
 * missing id fails at bind time with the field's name in the message. unbind nulls every field and
 * may run only once.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.ShareGrowthView;

public class ShareGrowthRecordActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind, which marks the bindings as cleared.
     */
    private ShareGrowthRecordActivity activity;

    @UiThread
    public ShareGrowthRecordActivity_ViewBinding(ShareGrowthRecordActivity target) {
        // Uses the decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareGrowthRecordActivity_ViewBinding(ShareGrowthRecordActivity target, View source) {
        this.activity = target;

        // The typed lookup also checks the view's class, so a type mismatch fails here and not at
        // first use.
        target.mLayoutShareContent = Utils.findRequiredViewAsType(source, R.id.rl_share_content, "field 'mLayoutShareContent'", ShareGrowthView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.layoutWechat = Utils.findRequiredView(source, R.id.share_wechat_layout, "field 'layoutWechat'");
        target.layoutCircle = Utils.findRequiredView(source, R.id.share_timeline_layout, "field 'layoutCircle'");
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'mTvWechat'", TextView.class);
        target.mTvMoments = Utils.findRequiredViewAsType(source, R.id.share_timeline, "field 'mTvMoments'", TextView.class);

        target.layoutSnapchat = Utils.findRequiredView(source, R.id.share_snapchat_layout, "field 'layoutSnapchat'");
        target.layoutInstagram = Utils.findRequiredView(source, R.id.share_instagram_layout, "field 'layoutInstagram'");
        target.layoutTwitter = Utils.findRequiredView(source, R.id.share_twitter_layout, "field 'layoutTwitter'");
        target.layoutZalo = Utils.findRequiredView(source, R.id.share_zalo_layout, "field 'layoutZalo'");
        target.layoutTiktok = Utils.findRequiredView(source, R.id.share_tiktok_layout, "field 'layoutTiktok'");
        target.layoutFacebook = Utils.findRequiredView(source, R.id.share_facebook_layout, "field 'layoutFacebook'");
        target.layoutWhatsapp = Utils.findRequiredView(source, R.id.share_whatapp_layout, "field 'layoutWhatsapp'");
        target.layoutLine = Utils.findRequiredView(source, R.id.share_line_layout, "field 'layoutLine'");
        target.mStatusBarPlaceHolder = Utils.findRequiredView(source, R.id.view_status_bar_place_holder, "field 'mStatusBarPlaceHolder'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareGrowthRecordActivity target = this.activity;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulling the fields lets the views be collected once the activity drops them.
        target.mLayoutShareContent = null;
        target.mIvClose = null;
        target.layoutWechat = null;
        target.layoutCircle = null;
        target.mTvWechat = null;
        target.mTvMoments = null;
        target.layoutSnapchat = null;
        target.layoutInstagram = null;
        target.layoutTwitter = null;
        target.layoutZalo = null;
        target.layoutTiktok = null;
        target.layoutFacebook = null;
        target.layoutWhatsapp = null;
        target.layoutLine = null;
        target.mStatusBarPlaceHolder = null;
    }
}
