/*
 * Binds the activity_standing_plans_success layout, a ConstraintLayout root with two images, a
 * linear container and three text views, into one holder. bind casts the root first, then looks up
 * the six children in a fixed order and throws, naming the first id that is absent. Four extra
 * fields expose the same view objects under a second set of names. Either name reaches the same
 * view, and a change made through one is seen through the other.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ActivityStandingPlansSuccessBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind casts the root itself instead of searching
     * for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivStarBg;

    @NonNull
    public final ImageView ivSuccessBack;

    @NonNull
    public final LinearLayout llSuccessTeaInfo;

    @NonNull
    public final BaseTextView tvComplete;

    @NonNull
    public final BaseTextView tvCompleteHint;

    @NonNull
    public final BaseTextView tvSuccessContinue;

    /** The same views under the names the activity reads. */
    public final ConstraintLayout layoutTop;
    public final LinearLayout teacherContainer;
    public final BaseTextView tvTips;
    public final BaseTextView tvTitle;

    private ActivityStandingPlansSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivStarBg,
            @NonNull ImageView ivSuccessBack, @NonNull LinearLayout llSuccessTeaInfo,
            @NonNull BaseTextView tvComplete, @NonNull BaseTextView tvCompleteHint,
            @NonNull BaseTextView tvSuccessContinue) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivStarBg = ivStarBg;
        this.ivSuccessBack = ivSuccessBack;
        this.llSuccessTeaInfo = llSuccessTeaInfo;
        this.tvComplete = tvComplete;
        this.tvCompleteHint = tvCompleteHint;
        // layoutTop takes rootLayout, which is itself the root, so rootView, rootLayout and
        // layoutTop all point at one ConstraintLayout.
        this.layoutTop = rootLayout;
        this.teacherContainer = llSuccessTeaInfo;
        // tvTips is tvCompleteHint and tvTitle is tvComplete; swapping these pairings would send
        // text to the other view.
        this.tvTips = tvCompleteHint;
        this.tvTitle = tvComplete;
        this.tvSuccessContinue = tvSuccessContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStandingPlansSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStandingPlansSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields layout params from parent, while bind
        // still receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_standing_plans_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStandingPlansSuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {

            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException before any missing child could be reported.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // Lookups run iv_star_bg, iv_success_back, ll_success_tea_info, tv_complete,
            // tv_complete_hint, tv_success_continue; if tv_complete and tv_success_continue are
            // both absent, only tv_complete is named, because the first break ends the block.
            id = R.id.iv_star_bg;
            ImageView ivStarBg = ViewBindings.findChildViewById(rootView, id);
            if (ivStarBg == null) {
                break missingId;
            }

            id = R.id.iv_success_back;
            ImageView ivSuccessBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccessBack == null) {
                break missingId;
            }

            id = R.id.ll_success_tea_info;
            LinearLayout llSuccessTeaInfo = ViewBindings.findChildViewById(rootView, id);
            if (llSuccessTeaInfo == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            BaseTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_complete_hint;
            BaseTextView tvCompleteHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteHint == null) {
                break missingId;
            }

            id = R.id.tv_success_continue;
            BaseTextView tvSuccessContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessContinue == null) {
                break missingId;
            }

            return new ActivityStandingPlansSuccessBinding((ConstraintLayout) rootView, rootLayout,
                    ivStarBg, ivSuccessBack, llSuccessTeaInfo, tvComplete, tvCompleteHint,
                    tvSuccessContinue);
        }
        // id still holds the last value set before the break, so the message names exactly the
        // view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
