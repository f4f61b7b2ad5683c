/*
 * Binds the views of the activity_change_plan_time layout to typed fields, so callers reach them
 * without repeated id lookups. A caller either calls inflate, which creates the tree and hands it
 * to bind, or passes an already inflated tree straight to bind. bind finds each required child by
 * id in a fixed order. It builds the binding only when every one is present, and otherwise throws
 * before any instance exists. Most views are exposed under two fields, one named after the id and
 * one alias, and both refer to the same view object.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * Instances come only from bind through the private constructor, so every field refers to a view
 * inside the single tree that getRoot returns.
 */
public final class ChangePlanTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout changePlanTimeLayout;
    @NonNull
    public final ImageView ivRemind;
    @NonNull
    public final WebImageView ivTeaPic;
    @NonNull
    public final ConstraintLayout llBtn;
    @NonNull
    public final LinearLayout llTimeEmpty;
    @NonNull
    public final RelativeLayout rlTimeZoneTips;
    @NonNull
    public final RelativeLayout rlChangeTimeTips;
    @NonNull
    public final RecyclerView rvTimes;
    @NonNull
    public final RecyclerView rvWeekday;
    @NonNull
    public final MarqueeTextView tvChangeTimeTips;
    @NonNull
    public final BaseTextView tvContinue;
    @NonNull
    public final BaseTextView tvEmptyTips;
    @NonNull
    public final BaseTextView tvTeaName;
    @NonNull
    public final BaseTextView tvTeachingAge;
    @NonNull
    public final MarqueeTextView tvTimeZoneTips;
    @NonNull
    public final View viewDashLine1;
    @NonNull
    public final View viewDashLine2;

    /** The same views under the names the activity reads. */
    public final MarqueeTextView changeTimeTipsText;
    /**
     * Aliases the root itself rather than a child, since bind hands the root in as
     * changePlanTimeLayout; llBtn, rlTimeZoneTips, rlChangeTimeTips and the two dash lines have no
     * alias.
     */
    public final ConstraintLayout container;
    public final BaseTextView continueText;
    public final BaseTextView emptyTipsText;
    public final ImageView remindImage;
    public final BaseTextView teaNameText;
    public final WebImageView teaPicImage;
    public final BaseTextView teachingAgeText;
    public final LinearLayout timeEmptyLayout;
    public final MarqueeTextView timeZoneTipsText;
    public final RecyclerView timesList;
    public final RecyclerView weekdayList;

    /**
     * In the parameter list rlChangeTimeTips comes before rlTimeZoneTips, which is the reverse of
     * the field order, and bind passes them in parameter order. Both are RelativeLayout, so
     * swapping them in the call would still compile and would silently exchange the two views.
     */
    private ChangePlanTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout changePlanTimeLayout,
                                  @NonNull ImageView ivRemind, @NonNull WebImageView ivTeaPic, @NonNull ConstraintLayout llBtn,
                                  @NonNull LinearLayout llTimeEmpty, @NonNull RelativeLayout rlChangeTimeTips,
                                  @NonNull RelativeLayout rlTimeZoneTips,
                                  @NonNull RecyclerView rvTimes, @NonNull RecyclerView rvWeekday,
                                  @NonNull MarqueeTextView tvChangeTimeTips, @NonNull BaseTextView tvContinue,
                                  @NonNull BaseTextView tvEmptyTips, @NonNull BaseTextView tvTeaName,
                                  @NonNull BaseTextView tvTeachingAge,
                                  @NonNull MarqueeTextView tvTimeZoneTips,
                                  @NonNull View viewDashLine1, @NonNull View viewDashLine2) {
        this.rootView = rootView;
        this.changePlanTimeLayout = changePlanTimeLayout;
        this.ivRemind = ivRemind;
        this.ivTeaPic = ivTeaPic;
        this.llBtn = llBtn;
        this.llTimeEmpty = llTimeEmpty;
        this.rlChangeTimeTips = rlChangeTimeTips;
        this.rlTimeZoneTips = rlTimeZoneTips;
        this.rvTimes = rvTimes;
        this.rvWeekday = rvWeekday;
        this.tvChangeTimeTips = tvChangeTimeTips;
        this.tvContinue = tvContinue;
        this.tvEmptyTips = tvEmptyTips;
        this.tvTeaName = tvTeaName;
        this.tvTeachingAge = tvTeachingAge;
        this.tvTimeZoneTips = tvTimeZoneTips;
        this.viewDashLine1 = viewDashLine1;
        // Each alias gets the same argument as its id-named field, so text set through tvContinue
        // or continueText lands on one view.
        this.changeTimeTipsText = tvChangeTimeTips;
        this.container = changePlanTimeLayout;
        this.continueText = tvContinue;
        this.emptyTipsText = tvEmptyTips;
        this.remindImage = ivRemind;
        this.teaNameText = tvTeaName;
        this.teaPicImage = ivTeaPic;
        this.teachingAgeText = tvTeachingAge;
        this.timeEmptyLayout = llTimeEmpty;
        this.timeZoneTipsText = tvTimeZoneTips;
        this.timesList = rvTimes;
        this.weekdayList = rvWeekday;
        this.viewDashLine2 = viewDashLine2;
    }

    /**
     * With no parent, the inflater does not build layout parameters from the root's layout
     * attributes, and the caller must add the returned root to a container itself.
     */
    @NonNull
    public static ChangePlanTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePlanTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. Here parent only supplies layout
        // parameters, and inflate returns the new root rather than parent, so bind always gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_change_plan_time, parent, false);
        // Passing true with a null parent throws a NullPointerException at addView, after the tree
        // has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangePlanTimeBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
        // id is assigned before each search, so a break leaves it holding the view that failed.
        // Because checks run in this order, if both iv_remind and rv_times are absent, the error
        // names iv_remind.
        id = R.id.iv_remind;
        ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
        if (ivRemind == null)
            break missingId;
        id = R.id.iv_tea_pic;
        WebImageView ivTeaPic = ViewBindings.findChildViewById(rootView, id);
        if (ivTeaPic == null)
            break missingId;
        id = R.id.ll_btn;
        ConstraintLayout llBtn = ViewBindings.findChildViewById(rootView, id);
        if (llBtn == null)
            break missingId;
        id = R.id.ll_time_empty;
        LinearLayout llTimeEmpty = ViewBindings.findChildViewById(rootView, id);
        if (llTimeEmpty == null)
            break missingId;
        id = R.id.rl_change_time_tips;
        RelativeLayout rlChangeTimeTips = ViewBindings.findChildViewById(rootView, id);
        if (rlChangeTimeTips == null)
            break missingId;
        id = R.id.rl_time_zone_tips;
        RelativeLayout rlTimeZoneTips = ViewBindings.findChildViewById(rootView, id);
        if (rlTimeZoneTips == null)
            break missingId;
        id = R.id.rv_times;
        RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
        if (rvTimes == null)
            break missingId;
        id = R.id.rv_weekday;
        RecyclerView rvWeekday = ViewBindings.findChildViewById(rootView, id);
        if (rvWeekday == null)
            break missingId;
        id = R.id.tv_change_time_tips;
        MarqueeTextView tvChangeTimeTips = ViewBindings.findChildViewById(rootView, id);
        if (tvChangeTimeTips == null)
            break missingId;
        id = R.id.tv_continue;
        BaseTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
        if (tvContinue == null)
            break missingId;
        id = R.id.tv_empty_tips;
        BaseTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
        if (tvEmptyTips == null)
            break missingId;
        id = R.id.tv_tea_name;
        BaseTextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
        if (tvTeaName == null)
            break missingId;
        id = R.id.tv_teaching_age;
        BaseTextView tvTeachingAge = ViewBindings.findChildViewById(rootView, id);
        if (tvTeachingAge == null)
            break missingId;
        id = R.id.tv_time_zone_tips;
        MarqueeTextView tvTimeZoneTips = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeZoneTips == null)
            break missingId;
        id = R.id.view_dash_line1;
        View viewDashLine1 = ViewBindings.findChildViewById(rootView, id);
        if (viewDashLine1 == null)
            break missingId;
        id = R.id.view_dash_line2;
        View viewDashLine2 = ViewBindings.findChildViewById(rootView, id);
        if (viewDashLine2 == null)
            break missingId;

        // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
        // the layout's root is not a ConstraintLayout, and the root is passed twice so that it
        // also fills changePlanTimeLayout.
        return new ChangePlanTimeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivRemind,
                ivTeaPic, llBtn, llTimeEmpty, rlChangeTimeTips, rlTimeZoneTips, rvTimes, rvWeekday, tvChangeTimeTips,
                tvContinue, tvEmptyTips, tvTeaName, tvTeachingAge, tvTimeZoneTips, viewDashLine1, viewDashLine2);
        }
        // Reached only through a break. getResourceName turns the numeric id into its package,
        // type and entry name, so the message shows which id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the ViewBinding return type to ConstraintLayout, matching the cast done in bind.
        return rootView;
    }
}
