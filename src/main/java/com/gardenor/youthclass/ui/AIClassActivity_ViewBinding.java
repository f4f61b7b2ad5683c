/*
 * Binds the view fields of AIClassActivity by looking up each view id under a root view and
 * casting it to the field's type, then clears those same fields when unbind is called. The
 * two-argument constructor does all the lookups in one pass and keeps the activity as its only
 * state. unbind uses that stored activity both as the target to clear and as a guard against being
 * called twice. Any field added here needs both a lookup in the constructor and a matching null
 * assignment in unbind.
 */
package com.gardenor.youthclass.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.baseclass.view.YouthClassAIVideoView;
import com.gardenor.youthclass.view.AIClassGemTitleBar;

import res.R;

public class AIClassActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind, and is null afterwards; unbind
     * checks it to detect a second call.
     */
    private AIClassActivity activity;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or the required lookups below will fail.
     */
    @UiThread
    public AIClassActivity_ViewBinding(AIClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs 29 lookups in a fixed order; the first id that is missing or has an unexpected view
     * type throws, naming the field, and every field after it stays unassigned.
     */
    @UiThread
    public AIClassActivity_ViewBinding(AIClassActivity target, View source) {
        super();
        this.activity = target;
        // The description string only feeds the exception message, so it should match the field
        // name it reports on.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'",
                ViewGroup.class);
        target.mRootBubView = Utils.findRequiredViewAsType(source, R.id.rl_sub_root, "field 'mRootBubView'",
                ViewGroup.class);
        target.mRlCardVG = Utils.findRequiredViewAsType(source, R.id.mRlCardVG, "field 'mRlCardVG'",
                ViewGroup.class);
        target.mAITitleBar = Utils.findRequiredViewAsType(source, R.id.youth_class_ai_title_bar,
                "field 'mAITitleBar'", AIClassGemTitleBar.class);
        target.mH5AreaCardView = Utils.findRequiredViewAsType(source, R.id.h5_area_card_view, "field 'mH5AreaCardView'",
                ViewGroup.class);
        target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'",
                ViewGroup.class);
        target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'",
                ViewGroup.class);
        // Both video views must be YouthClassAIVideoView in the layout; a plain view with the same
        // id would fail the type check here, not later when it is used.
        target.mVideoTeaArea = Utils
                .findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'",
                        YouthClassAIVideoView.class);
        target.mVideoStuArea = Utils
                .findRequiredViewAsType(source, R.id.stu_video_view, "field 'mVideoStuArea'",
                        YouthClassAIVideoView.class);
        target.mRlShowTimeTitle = Utils
                .findRequiredViewAsType(source, R.id.rl_showtime_title, "field 'mRlShowTimeTitle'",
                        RelativeLayout.class);
        target.txtOutput = Utils.findRequiredViewAsType(source, R.id.output, "field 'txtOutput'",
                TextView.class);
        target.mTxAsrState = Utils.findRequiredViewAsType(source, R.id.mTxAsrState, "field 'mTxAsrState'",
                TextView.class);
        target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.mFlLoading, "field 'mFlLoading'",
                FrameLayout.class);
        // Each Lottie field is checked as LottieAnimationView, so the layout must declare these
        // ids with that exact view class or a subclass of it.
        target.mLottieAnimView = Utils
                .findRequiredViewAsType(source, R.id.iv_loading_anim, "field 'mLottieAnimView'",
                        LottieAnimationView.class);
        target.mLottieLeadingPage = Utils
                .findRequiredViewAsType(source, R.id.lottie_leading_page, "field 'mLottieLeadingPage'",
                        LottieAnimationView.class);
        target.mLottieLeadingPageSpeak = Utils
                .findRequiredViewAsType(source, R.id.lottie_leading_page_speak, "field 'mLottieLeadingPageSpeak'",
                        LottieAnimationView.class);
        target.mLottieLeadingPageEnd = Utils
                .findRequiredViewAsType(source, R.id.lottie_leading_page_end, "field 'mLottieLeadingPageEnd'",
                        LottieAnimationView.class);
        target.mRlLeadingPage = Utils
                .findRequiredViewAsType(source, R.id.rl_leading_page, "field 'mRlLeadingPage'", RelativeLayout.class);
        target.mLottieSpriteEnter = Utils
                .findRequiredViewAsType(source, R.id.lottie_sprite_enter, "field 'mLottieSpriteEnter'",
                        LottieAnimationView.class);
        target.mLottieSpriteSpeak = Utils
                .findRequiredViewAsType(source, R.id.lottie_sprite_speak, "field 'mLottieSpriteSpeak'",
                        LottieAnimationView.class);
        target.mLottieFullScreen = Utils
                .findRequiredViewAsType(source, R.id.lottie_full_screen, "field 'mLottieFullScreen'",
                        LottieAnimationView.class);
        target.mLottieFullScreenBack = Utils
                .findRequiredViewAsType(source, R.id.lottie_full_screen_back, "field 'mLottieFullScreenBack'",
                        LottieAnimationView.class);
        target.mLottieFullLight = Utils
                .findRequiredViewAsType(source, R.id.lottie_full_light, "field 'mLottieFullLight'",
                        LottieAnimationView.class);
        target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'",
                RelativeLayout.class);
        target.mIvShowtimeClothing = Utils
                .findRequiredViewAsType(source, R.id.iv_showtime_clothing, "field 'mIvShowtimeClothing'",
                        ImageView.class);
        // A container typed only as ViewGroup accepts any layout class, so changing its tag in XML
        // does not break this lookup.
        target.mH5AreaCard = Utils.findRequiredViewAsType(source, R.id.h5_area_card, "field 'mH5AreaCard'",
                ViewGroup.class);
        target.mScrollViewOutPut = Utils
                .findRequiredViewAsType(source, R.id.mScrollViewOutPut, "field 'mScrollViewOutPut'",
                        ScrollView.class);
        // These two cards are typed as CardView, so the layout must keep them as CardView
        // instances.
        target.mTeaVideoViewCard = Utils.findRequiredViewAsType(source, R.id.tea_video_view_card,
                "field 'mTeaVideoViewCard'", CardView.class);
        target.mStuVideoViewCard = Utils.findRequiredViewAsType(source, R.id.stu_video_view_card,
                "field 'mStuVideoViewCard'", CardView.class);
    }

    /**
     * Releases the activity's view references so they are not held after teardown; calling it a
     * second time throws instead of doing nothing.
     */
    @Override  // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copies the field to a local first, so the guard and the clearing below both act on the
        // same reference.
        AIClassActivity myActivity = this.activity;
        if (myActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the stored activity before the view fields, so a repeated call hits the exception
        // even if clearing stopped partway.
        this.activity = null;
        // Nulls the same 29 fields in the same order they were bound; code on the activity that
        // runs after unbind must expect nulls here.
        myActivity.mRootView = null;
        myActivity.mRootBubView = null;
        myActivity.mRlCardVG = null;
        myActivity.mAITitleBar = null;
        myActivity.mH5AreaCardView = null;
        myActivity.mH5Area = null;
        myActivity.mVideoArea = null;
        myActivity.mVideoTeaArea = null;
        myActivity.mVideoStuArea = null;
        myActivity.mRlShowTimeTitle = null;
        myActivity.txtOutput = null;
        myActivity.mTxAsrState = null;
        myActivity.mFlLoading = null;
        myActivity.mLottieAnimView = null;
        myActivity.mLottieLeadingPage = null;
        myActivity.mLottieLeadingPageSpeak = null;
        myActivity.mLottieLeadingPageEnd = null;
        myActivity.mRlLeadingPage = null;
        myActivity.mLottieSpriteEnter = null;
        myActivity.mLottieSpriteSpeak = null;
        myActivity.mLottieFullScreen = null;
        myActivity.mLottieFullScreenBack = null;
        myActivity.mLottieFullLight = null;
        myActivity.mRlVideo = null;
        myActivity.mIvShowtimeClothing = null;
        myActivity.mH5AreaCard = null;
        myActivity.mScrollViewOutPut = null;
        myActivity.mTeaVideoViewCard = null;
        myActivity.mStuVideoViewCard = null;
    }
}
