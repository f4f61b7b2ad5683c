/*
 * Looks up the views of WonderfulDetailActivity's layout, stores them in the activity's fields,
 * and later clears those fields again. The constructor searches the given root for each view by
 * resource id. By default that root is the window's decor view. It writes each view straight into
 * a package-visible field, so none of those fields can be private. unbind() may run only once: it
 * drops its activity reference first, then nulls each field the constructor set.
 */
package com.gardenor.coursedetail.ui.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.coursedetail.R;

public class WonderfulDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set only from construction until unbind(). Null here marks the bindings as cleared and makes
     * any further unbind() throw.
     */
    private WonderfulDetailActivity activity;

    /**
     * The search root is the decor view, so the activity's content view must already be set;
     * otherwise the required lookups fail.
     */
    @UiThread
    public WonderfulDetailActivity_ViewBinding(WonderfulDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WonderfulDetailActivity_ViewBinding(WonderfulDetailActivity activity, View view) {
        this.activity = activity;

        // Each lookup throws if the id is absent from the layout or the view is not of the
        // requested class. The quoted string names the field in that error.
        activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_course_title, "field 'mTvTitle'", TextView.class);
        activity.mTvSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_course_subtitle, "field 'mTvSubTitle'", TextView.class);
        activity.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        activity.mTvShareFackbook = Utils.findRequiredViewAsType(view, R.id.tv_share_facebook, "field 'mTvShareFackbook'", TextView.class);
        activity.mTvShareWhatsapp = Utils.findRequiredViewAsType(view, R.id.tv_share_whatsapp, "field 'mTvShareWhatsapp'", TextView.class);
        activity.mTvShareLine = Utils.findRequiredViewAsType(view, R.id.tv_share_line, "field 'mTvShareLine'", TextView.class);
        activity.mTvShareQYP = Utils.findRequiredViewAsType(view, R.id.tv_share_pyq, "field 'mTvShareQYP'", TextView.class);
        activity.mTvShareWechat = Utils.findRequiredViewAsType(view, R.id.tv_share_wechat, "field 'mTvShareWechat'", TextView.class);
        activity.mTvShareSnapchat = Utils.findRequiredViewAsType(view, R.id.tv_share_snapchat, "field 'mTvShareSnapchat'", TextView.class);
        activity.mTvShareZalo = Utils.findRequiredViewAsType(view, R.id.tv_share_zalo, "field 'mTvShareZalo'", TextView.class);
        activity.mTvShareInstagram = Utils.findRequiredViewAsType(view, R.id.tv_share_instagram, "field 'mTvShareInstagram'", TextView.class);
        activity.mTvShareTiktok = Utils.findRequiredViewAsType(view, R.id.tv_share_tiktok, "field 'mTvShareTiktok'", TextView.class);
        activity.mTvShareTwitter = Utils.findRequiredViewAsType(view, R.id.tv_share_twitter, "field 'mTvShareTwitter'", TextView.class);
        activity.mTvShareSave = Utils.findRequiredViewAsType(view, R.id.tv_share_save, "field 'mTvShareSave'", TextView.class);
        activity.mTvCourseRewind = Utils.findRequiredViewAsType(view, R.id.tv_course_rewind, "field 'mTvCourseRewind'", TextView.class);
        activity.mLastVideoRoot = Utils.findRequiredViewAsType(view, R.id.last_video_root, "field 'mLastVideoRoot'", LinearLayout.class);
        activity.mLLShareView = Utils.findRequiredViewAsType(view, R.id.ll_shareview, "field 'mLLShareView'", LinearLayout.class);
        // No class is requested here, so mDividerView gets the view as a plain View, whatever its
        // concrete type in the layout.
        activity.mDividerView = Utils.findRequiredView(view, R.id.rl_divider, "field 'mDividerView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        WonderfulDetailActivity activity = this.activity;
        // A repeated call fails loudly instead of silently nulling the fields a second time.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // This list mirrors the assignments in the constructor field for field. Keep the two in
        // step, or a field stays pointing at a view after unbinding.
        activity.mTvTitle = null;
        activity.mTvSubTitle = null;
        activity.mTvTime = null;
        activity.mTvShareFackbook = null;
        activity.mTvShareWhatsapp = null;
        activity.mTvShareLine = null;
        activity.mTvShareQYP = null;
        activity.mTvShareWechat = null;
        activity.mTvShareSnapchat = null;
        activity.mTvShareZalo = null;
        activity.mTvShareInstagram = null;
        activity.mTvShareTiktok = null;
        activity.mTvShareTwitter = null;
        activity.mTvShareSave = null;
        activity.mTvCourseRewind = null;
        activity.mLastVideoRoot = null;
        activity.mLLShareView = null;
        activity.mDividerView = null;
    }
}
