/*
 * Binds the activity_new_study_plan_desc layout to one typed field per child: a RelativeLayout
 * root holding text views, image views, nested layouts and two planning views. Callers either
 * inflate the layout through an inflate overload or hand an existing root to bind. Both routes
 * look up every child by resource ID in a fixed order and build the binding through the private
 * constructor. A binding is produced only when every listed child is present; otherwise bind
 * throws naming the first absent ID. The root is exposed through getRoot and also as the rlRoot
 * field.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.planning.view.StudyPlanTaskMonthView;
import com.gardenor.course.planning.view.StudyPlanTaskWeeklyView;

/**
 * Instances come only from bind, since the constructor is private, so each field refers to a view
 * in the same tree and none is null. The fields are final references, but the views they point to
 * stay mutable and remain part of the live view hierarchy.
 */
public final class StudyPlanDescBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind assigns the btn_service lookup result to this type, so that view must be a BaseTextView
     * or a subclass of it.
     */
    @NonNull
    public final BaseTextView btnService;

    /**
     * The nine ImageView fields from here to ivTriangle are looked up in this same order in bind.
     * When several of them are absent, the first one in this list is the one reported.
     */
    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivMax;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPlanRank;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ImageView ivSpirit;

    @NonNull
    public final ImageView ivSpiritBottom;

    @NonNull
    public final ImageView ivSpiritEntrance;

    @NonNull
    public final ImageView ivTriangle;

    /**
     * Every field starting with ll is a RelativeLayout except llServiceMiddle, which is a
     * LinearLayout. The declared type, not the prefix, is what the view in the layout must match.
     */
    @NonNull
    public final RelativeLayout llRank;

    @NonNull
    public final RelativeLayout llService;

    @NonNull
    public final LinearLayout llServiceMiddle;

    @NonNull
    public final RelativeLayout llSpirit;

    @NonNull
    public final RelativeLayout llTask;

    @NonNull
    public final RelativeLayout llTitle;

    @NonNull
    public final RelativeLayout llWelfare;

    /**
     * These two fields use the project's own planning view classes. bind requires the views under
     * plan_task_month and plan_task_weekly to be these classes or their subclasses.
     */
    @NonNull
    public final StudyPlanTaskMonthView planTaskMonth;

    @NonNull
    public final StudyPlanTaskWeeklyView planTaskWeekly;

    @NonNull
    public final RelativeLayout rlAnimation;

    @NonNull
    public final RelativeLayout rlDescRoot;

    /**
     * This is the only ConstraintLayout among the fields; every other field starting with rl is a
     * RelativeLayout.
     */
    @NonNull
    public final ConstraintLayout rlDiligentAward;

    @NonNull
    public final RelativeLayout rlElfDialog;

    @NonNull
    public final RelativeLayout rlExpRank;

    @NonNull
    public final RelativeLayout rlInvite;

    @NonNull
    public final RelativeLayout rlPunch;

    /**
     * This field is not filled by a child lookup. bind fills it with the root view itself, so it
     * is the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout rlSwitch;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * The 21 BaseTextView fields from tvBean to tvWelfareTitle are looked up in bind after rlTop,
     * in this declaration order.
     */
    @NonNull
    public final BaseTextView tvBean;

    @NonNull
    public final BaseTextView tvContent;

    @NonNull
    public final BaseTextView tvDiligentAwardSubtitle;

    @NonNull
    public final BaseTextView tvDiligentAwardTips;

    @NonNull
    public final BaseTextView tvDiligentAwardTipsChinese;

    @NonNull
    public final BaseTextView tvDiligentAwardTitle;

    @NonNull
    public final BaseTextView tvExpRankSubtitle;

    @NonNull
    public final BaseTextView tvExpRankTitle;

    @NonNull
    public final BaseTextView tvHistory;

    @NonNull
    public final BaseTextView tvInviteReward;

    @NonNull
    public final BaseTextView tvInviteTip;

    @NonNull
    public final BaseTextView tvMonth;

    @NonNull
    public final BaseTextView tvPunchReward;

    @NonNull
    public final BaseTextView tvPunchStudy;

    @NonNull
    public final BaseTextView tvRankTitle;

    @NonNull
    public final BaseTextView tvService;

    @NonNull
    public final BaseTextView tvServiceDesc;

    @NonNull
    public final BaseTextView tvServiceDescSubtitle;

    @NonNull
    public final BaseTextView tvTitle;

    @NonNull
    public final BaseTextView tvWeek;

    @NonNull
    public final BaseTextView tvWelfareTitle;

    /**
     * These two fields are typed as plain View, so any view class under view_red_point or
     * view_status_bar_placeholder satisfies bind. They are the last two lookups.
     */
    @NonNull
    public final View viewRedPoint;

    @NonNull
    public final View viewStatusBarPlaceholder;

    /**
     * Takes the root plus one argument per field in declaration order. Adding or reordering a view
     * means changing this signature, the assignments below and the constructor call in bind
     * together.
     */
    private StudyPlanDescBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView btnService,
            @NonNull ImageView ivLeft, @NonNull ImageView ivMax, @NonNull ImageView ivMore,
            @NonNull ImageView ivPlanRank, @NonNull ImageView ivRecord, @NonNull ImageView ivSpirit,
            @NonNull ImageView ivSpiritBottom, @NonNull ImageView ivSpiritEntrance,
            @NonNull ImageView ivTriangle, @NonNull RelativeLayout llRank, @NonNull RelativeLayout llService,
            @NonNull LinearLayout llServiceMiddle, @NonNull RelativeLayout llSpirit, @NonNull RelativeLayout llTask,
            @NonNull RelativeLayout llTitle, @NonNull RelativeLayout llWelfare,
            @NonNull StudyPlanTaskMonthView planTaskMonth, @NonNull StudyPlanTaskWeeklyView planTaskWeekly,
            @NonNull RelativeLayout rlAnimation, @NonNull RelativeLayout rlDescRoot,
            @NonNull ConstraintLayout rlDiligentAward, @NonNull RelativeLayout rlElfDialog,
            @NonNull RelativeLayout rlExpRank, @NonNull RelativeLayout rlInvite, @NonNull RelativeLayout rlPunch,
            @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSwitch, @NonNull RelativeLayout rlTop,
            @NonNull BaseTextView tvBean, @NonNull BaseTextView tvContent,
            @NonNull BaseTextView tvDiligentAwardSubtitle, @NonNull BaseTextView tvDiligentAwardTips,
            @NonNull BaseTextView tvDiligentAwardTipsChinese, @NonNull BaseTextView tvDiligentAwardTitle,
            @NonNull BaseTextView tvExpRankSubtitle, @NonNull BaseTextView tvExpRankTitle,
            @NonNull BaseTextView tvHistory, @NonNull BaseTextView tvInviteReward,
            @NonNull BaseTextView tvInviteTip, @NonNull BaseTextView tvMonth,
            @NonNull BaseTextView tvPunchReward, @NonNull BaseTextView tvPunchStudy,
            @NonNull BaseTextView tvRankTitle, @NonNull BaseTextView tvService,
            @NonNull BaseTextView tvServiceDesc, @NonNull BaseTextView tvServiceDescSubtitle,
            @NonNull BaseTextView tvTitle, @NonNull BaseTextView tvWeek,
            @NonNull BaseTextView tvWelfareTitle, @NonNull View viewRedPoint,
            @NonNull View viewStatusBarPlaceholder) {
        // bind passes the root twice, as rootView and as rlRoot, so both fields refer to one
        // RelativeLayout.
        this.rootView = rootView;
        this.btnService = btnService;
        this.ivLeft = ivLeft;
        this.ivMax = ivMax;
        this.ivMore = ivMore;
        this.ivPlanRank = ivPlanRank;
        this.ivRecord = ivRecord;
        this.ivSpirit = ivSpirit;
        this.ivSpiritBottom = ivSpiritBottom;
        this.ivSpiritEntrance = ivSpiritEntrance;
        this.ivTriangle = ivTriangle;
        this.llRank = llRank;
        this.llService = llService;
        this.llServiceMiddle = llServiceMiddle;
        this.llSpirit = llSpirit;
        this.llTask = llTask;
        this.llTitle = llTitle;
        this.llWelfare = llWelfare;
        this.planTaskMonth = planTaskMonth;
        this.planTaskWeekly = planTaskWeekly;
        this.rlAnimation = rlAnimation;
        this.rlDescRoot = rlDescRoot;
        this.rlDiligentAward = rlDiligentAward;
        this.rlElfDialog = rlElfDialog;
        this.rlExpRank = rlExpRank;
        this.rlInvite = rlInvite;
        this.rlPunch = rlPunch;
        this.rlRoot = rlRoot;
        this.rlSwitch = rlSwitch;
        this.rlTop = rlTop;
        this.tvBean = tvBean;
        this.tvContent = tvContent;
        this.tvDiligentAwardSubtitle = tvDiligentAwardSubtitle;
        this.tvDiligentAwardTips = tvDiligentAwardTips;
        this.tvDiligentAwardTipsChinese = tvDiligentAwardTipsChinese;
        this.tvDiligentAwardTitle = tvDiligentAwardTitle;
        this.tvExpRankSubtitle = tvExpRankSubtitle;
        this.tvExpRankTitle = tvExpRankTitle;
        this.tvHistory = tvHistory;
        this.tvInviteReward = tvInviteReward;
        this.tvInviteTip = tvInviteTip;
        this.tvMonth = tvMonth;
        this.tvPunchReward = tvPunchReward;
        this.tvPunchStudy = tvPunchStudy;
        this.tvRankTitle = tvRankTitle;
        this.tvService = tvService;
        this.tvServiceDesc = tvServiceDesc;
        this.tvServiceDescSubtitle = tvServiceDescSubtitle;
        this.tvTitle = tvTitle;
        this.tvWeek = tvWeek;
        this.tvWelfareTitle = tvWelfareTitle;
        this.viewRedPoint = viewRedPoint;
        this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
    }

    /**
     * Returns the root that was handed to bind. For a binding made by inflate, this is the newly
     * inflated view, attached to parent only if attachToParent was true.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's own layout_ attributes get no
     * parent to build layout params from. The caller must then add the root to a hierarchy, for
     * example with setContentView.
     */
    @NonNull
    public static StudyPlanDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyPlanDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets that parent shape the root's layout params,
        // while the call still returns the inflated root instead of the parent.
        View root = inflater.inflate(R.layout.activity_new_study_plan_desc, parent, false);
        // Attaching happens here rather than in the inflater. With attachToParent true, a null
        // parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Each lookup searches the tree under rootView for the ID and assigns the result to the
     * field's type. A view found with the right ID but a different class throws ClassCastException
     * at that assignment instead of the missing-view error.
     */
    @NonNull
    public static StudyPlanDescBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is set before every findChildViewById call,
        // so after a break it still names the view that came back null.
        int id;
        // Breaking out of this labelled block jumps past the final return to the throw. The String
        // declared after the block reuses the label's name, which Java allows because labels and
        // variables live in separate namespaces.
        missingId: {
            // Example: if btn_service and iv_left are found but iv_max is absent, id is
            // R.id.iv_max when the break runs. iv_more and all later IDs are then never searched,
            // and the exception names iv_max.
            id = R.id.btn_service;
            BaseTextView btnService = ViewBindings.findChildViewById(rootView, id);
            if (btnService == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_max;
            ImageView ivMax = ViewBindings.findChildViewById(rootView, id);
            if (ivMax == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_plan_rank;
            ImageView ivPlanRank = ViewBindings.findChildViewById(rootView, id);
            if (ivPlanRank == null) {
                break missingId;
            }

            id = R.id.iv_record;
            ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.iv_spirit;
            ImageView ivSpirit = ViewBindings.findChildViewById(rootView, id);
            if (ivSpirit == null) {
                break missingId;
            }

            id = R.id.iv_spirit_bottom;
            ImageView ivSpiritBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivSpiritBottom == null) {
                break missingId;
            }

            id = R.id.iv_spirit_entrance;
            ImageView ivSpiritEntrance = ViewBindings.findChildViewById(rootView, id);
            if (ivSpiritEntrance == null) {
                break missingId;
            }

            id = R.id.iv_triangle;
            ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle == null) {
                break missingId;
            }

            id = R.id.ll_rank;
            RelativeLayout llRank = ViewBindings.findChildViewById(rootView, id);
            if (llRank == null) {
                break missingId;
            }

            id = R.id.ll_service;
            RelativeLayout llService = ViewBindings.findChildViewById(rootView, id);
            if (llService == null) {
                break missingId;
            }

            // This lookup is cast to LinearLayout. A layout that puts a RelativeLayout under
            // ll_service_middle therefore fails here with ClassCastException, even though its
            // sibling ll lookups expect exactly that type.
            id = R.id.ll_service_middle;
            LinearLayout llServiceMiddle = ViewBindings.findChildViewById(rootView, id);
            if (llServiceMiddle == null) {
                break missingId;
            }

            id = R.id.ll_spirit;
            RelativeLayout llSpirit = ViewBindings.findChildViewById(rootView, id);
            if (llSpirit == null) {
                break missingId;
            }

            id = R.id.ll_task;
            RelativeLayout llTask = ViewBindings.findChildViewById(rootView, id);
            if (llTask == null) {
                break missingId;
            }

            id = R.id.ll_title;
            RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.ll_welfare;
            RelativeLayout llWelfare = ViewBindings.findChildViewById(rootView, id);
            if (llWelfare == null) {
                break missingId;
            }

            // The result is assigned directly to StudyPlanTaskMonthView, so the view under
            // plan_task_month must be that class or a subclass before bind goes on to the weekly
            // lookup.
            id = R.id.plan_task_month;
            StudyPlanTaskMonthView planTaskMonth = ViewBindings.findChildViewById(rootView, id);
            if (planTaskMonth == null) {
                break missingId;
            }

            id = R.id.plan_task_weekly;
            StudyPlanTaskWeeklyView planTaskWeekly = ViewBindings.findChildViewById(rootView, id);
            if (planTaskWeekly == null) {
                break missingId;
            }

            id = R.id.rl_animation;
            RelativeLayout rlAnimation = ViewBindings.findChildViewById(rootView, id);
            if (rlAnimation == null) {
                break missingId;
            }

            id = R.id.rl_desc_root;
            RelativeLayout rlDescRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlDescRoot == null) {
                break missingId;
            }

            // This lookup breaks the pattern of the surrounding rl lookups: the result must be a
            // ConstraintLayout, not a RelativeLayout.
            id = R.id.rl_diligent_award;
            ConstraintLayout rlDiligentAward = ViewBindings.findChildViewById(rootView, id);
            if (rlDiligentAward == null) {
                break missingId;
            }

            id = R.id.rl_elf_dialog;
            RelativeLayout rlElfDialog = ViewBindings.findChildViewById(rootView, id);
            if (rlElfDialog == null) {
                break missingId;
            }

            id = R.id.rl_exp_rank;
            RelativeLayout rlExpRank = ViewBindings.findChildViewById(rootView, id);
            if (rlExpRank == null) {
                break missingId;
            }

            id = R.id.rl_invite;
            RelativeLayout rlInvite = ViewBindings.findChildViewById(rootView, id);
            if (rlInvite == null) {
                break missingId;
            }

            id = R.id.rl_punch;
            RelativeLayout rlPunch = ViewBindings.findChildViewById(rootView, id);
            if (rlPunch == null) {
                break missingId;
            }

            // There is no lookup and no missing-view check for this slot; the root itself fills
            // it. id is not changed here, and this cast fails only if the root is not a
            // RelativeLayout.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.rl_switch;
            RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rlSwitch == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            // The text view lookups start here and run in field order to tvWelfareTitle. None of
            // them is optional, so removing any of these IDs from the layout makes every bind of
            // it throw.
            id = R.id.tv_bean;
            BaseTextView tvBean = ViewBindings.findChildViewById(rootView, id);
            if (tvBean == null) {
                break missingId;
            }

            id = R.id.tv_content;
            BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_diligent_award_subtitle;
            BaseTextView tvDiligentAwardSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiligentAwardSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_diligent_award_tips;
            BaseTextView tvDiligentAwardTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDiligentAwardTips == null) {
                break missingId;
            }

            id = R.id.tv_diligent_award_tips_chinese;
            BaseTextView tvDiligentAwardTipsChinese = ViewBindings.findChildViewById(rootView, id);
            if (tvDiligentAwardTipsChinese == null) {
                break missingId;
            }

            id = R.id.tv_diligent_award_title;
            BaseTextView tvDiligentAwardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiligentAwardTitle == null) {
                break missingId;
            }

            id = R.id.tv_exp_rank_subtitle;
            BaseTextView tvExpRankSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExpRankSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_exp_rank_title;
            BaseTextView tvExpRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExpRankTitle == null) {
                break missingId;
            }

            id = R.id.tv_history;
            BaseTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_invite_reward;
            BaseTextView tvInviteReward = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteReward == null) {
                break missingId;
            }

            id = R.id.tv_invite_tip;
            BaseTextView tvInviteTip = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTip == null) {
                break missingId;
            }

            id = R.id.tv_month;
            BaseTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_punch_reward;
            BaseTextView tvPunchReward = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchReward == null) {
                break missingId;
            }

            id = R.id.tv_punch_study;
            BaseTextView tvPunchStudy = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchStudy == null) {
                break missingId;
            }

            id = R.id.tv_rank_title;
            BaseTextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRankTitle == null) {
                break missingId;
            }

            id = R.id.tv_service;
            BaseTextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_service_desc;
            BaseTextView tvServiceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceDesc == null) {
                break missingId;
            }

            id = R.id.tv_service_desc_subtitle;
            BaseTextView tvServiceDescSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceDescSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_week;
            BaseTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_welfare_title;
            BaseTextView tvWelfareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareTitle == null) {
                break missingId;
            }

            // Assigned as a plain View, so this check and the next test only that the ID is
            // present, not the view's class.
            id = R.id.view_red_point;
            View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewRedPoint == null) {
                break missingId;
            }

            id = R.id.view_status_bar_placeholder;
            View viewStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBarPlaceholder == null) {
                break missingId;
            }

            // Reached only when all lookups have succeeded. rootView is cast again here and also
            // passed as rlRoot, giving 52 view arguments after the root.
            return new StudyPlanDescBinding((RelativeLayout) rootView, btnService, ivLeft, ivMax,
                    ivMore, ivPlanRank, ivRecord, ivSpirit, ivSpiritBottom, ivSpiritEntrance,
                    ivTriangle, llRank, llService, llServiceMiddle, llSpirit, llTask, llTitle,
                    llWelfare, planTaskMonth, planTaskWeekly, rlAnimation, rlDescRoot, rlDiligentAward,
                    rlElfDialog, rlExpRank, rlInvite, rlPunch, rlRoot, rlSwitch, rlTop, tvBean,
                    tvContent, tvDiligentAwardSubtitle, tvDiligentAwardTips, tvDiligentAwardTipsChinese,
                    tvDiligentAwardTitle, tvExpRankSubtitle, tvExpRankTitle, tvHistory, tvInviteReward,
                    tvInviteTip, tvMonth, tvPunchReward, tvPunchStudy, tvRankTitle, tvService,
                    tvServiceDesc, tvServiceDescSubtitle, tvTitle, tvWeek, tvWelfareTitle,
                    viewRedPoint, viewStatusBarPlaceholder);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows a readable ID name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent child produces this same exception type, so callers can tell which view
        // failed only from the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
