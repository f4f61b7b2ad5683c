/*
 * Maps the activity_star_award layout to twenty-five typed, non-null view fields plus its
 * RelativeLayout root. Inflating goes through inflate, which hands the new tree to bind. Binding
 * an existing tree calls bind directly. bind resolves the ids one by one in alphabetical order of
 * their names and stops at the first absent one with a NullPointerException naming it. Only when
 * all twenty-five are present does it call the private constructor, whose parameter list follows
 * that same order. The fields, the constructor parameters, the assignments and the lookups are all
 * kept in this order, so a new view must be added in matching places in each.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.NumberAnimTextView;
import com.gardenor.coursedetail.R;

public final class StarAwardBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to RelativeLayout, so this layout's root
     * must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a plain TextView despite the btn prefix, so only TextView members are reachable
     * without a cast.
     */
    @NonNull
    public final TextView btnNext;

    /**
     * First of six ConstraintLayout fields. Because these parameters share one type, swapping two
     * of them in the constructor call would still compile and would bind the wrong container
     * without any error.
     */
    @NonNull
    public final ConstraintLayout clCompletionReward;

    @NonNull
    public final ConstraintLayout clDescription;

    @NonNull
    public final ConstraintLayout clElfReward;

    @NonNull
    public final ConstraintLayout clStarTotalNum;

    @NonNull
    public final ConstraintLayout clTeaReward;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * First of eight ImageView fields, ordered by id name rather than by where they sit on screen.
     * The same-type swap risk as for the ConstraintLayout group applies here.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCompletionReward;

    @NonNull
    public final ImageView ivCompletionStar;

    @NonNull
    public final ImageView ivElfReward;

    @NonNull
    public final ImageView ivElfStar;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final ImageView ivTeaReward;

    @NonNull
    public final ImageView ivTeaStar;

    /**
     * LottieAnimationView from the Lottie library. The element with id lottie_fire_work must be
     * that class or a subclass, or bind throws a ClassCastException on assignment.
     */
    @NonNull
    public final LottieAnimationView lottieFireWork;

    /**
     * Plain TextView fields. Each one is filled from the id of the same name in snake case, for
     * example tv_completion_reward_num for tvCompletionRewardNum.
     */
    @NonNull
    public final TextView tvCompletionReward;

    @NonNull
    public final TextView tvCompletionRewardNum;

    @NonNull
    public final TextView tvElfReward;

    @NonNull
    public final TextView tvElfRewardNum;

    @NonNull
    public final TextView tvGetNum;

    @NonNull
    public final TextView tvJump;

    /**
     * The one text field typed as basiclib's NumberAnimTextView instead of TextView. Its layout
     * element must be that class or a subclass.
     */
    @NonNull
    public final NumberAnimTextView tvStarTotalNum;

    @NonNull
    public final TextView tvTeaReward;

    @NonNull
    public final TextView tvTeaRewardNum;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has returned
     * a non-null view.
     */
    private StarAwardBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView btnNext,
            @NonNull ConstraintLayout clCompletionReward,
            @NonNull ConstraintLayout clDescription,
            @NonNull ConstraintLayout clElfReward,
            @NonNull ConstraintLayout clStarTotalNum,
            @NonNull ConstraintLayout clTeaReward,
            @NonNull ConstraintLayout clTitle,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivCompletionReward,
            @NonNull ImageView ivCompletionStar,
            @NonNull ImageView ivElfReward,
            @NonNull ImageView ivElfStar,
            @NonNull ImageView ivStar,
            @NonNull ImageView ivTeaReward,
            @NonNull ImageView ivTeaStar,
            @NonNull LottieAnimationView lottieFireWork,
            @NonNull TextView tvCompletionReward,
            @NonNull TextView tvCompletionRewardNum,
            @NonNull TextView tvElfReward,
            @NonNull TextView tvElfRewardNum,
            @NonNull TextView tvGetNum,
            @NonNull TextView tvJump,
            @NonNull NumberAnimTextView tvStarTotalNum,
            @NonNull TextView tvTeaReward,
            @NonNull TextView tvTeaRewardNum
    ) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clCompletionReward = clCompletionReward;
        this.clDescription = clDescription;
        this.clElfReward = clElfReward;
        this.clStarTotalNum = clStarTotalNum;
        this.clTeaReward = clTeaReward;
        this.clTitle = clTitle;
        this.ivClose = ivClose;
        this.ivCompletionReward = ivCompletionReward;
        this.ivCompletionStar = ivCompletionStar;
        this.ivElfReward = ivElfReward;
        this.ivElfStar = ivElfStar;
        this.ivStar = ivStar;
        this.ivTeaReward = ivTeaReward;
        this.ivTeaStar = ivTeaStar;
        this.lottieFireWork = lottieFireWork;
        this.tvCompletionReward = tvCompletionReward;
        this.tvCompletionRewardNum = tvCompletionRewardNum;
        this.tvElfReward = tvElfReward;
        this.tvElfRewardNum = tvElfRewardNum;
        this.tvGetNum = tvGetNum;
        this.tvJump = tvJump;
        this.tvStarTotalNum = tvStarTotalNum;
        this.tvTeaReward = tvTeaReward;
        this.tvTeaRewardNum = tvTeaRewardNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarAwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment. The caller then decides where getRoot is
        // placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarAwardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false because with true inflate would return parent rather than the
        // layout's root, which would break the cast in bind.
        View root = inflater.inflate(R.layout.activity_star_award, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarAwardBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the view with the current id was not found.
        int id;
        // id is reassigned before each lookup. After a break it identifies exactly the view that
        // was null, and the lookups after it never run.
        missingId: {
            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cl_completion_reward;
            ConstraintLayout clCompletionReward = ViewBindings.findChildViewById(rootView, id);
            if (clCompletionReward == null) {
                break missingId;
            }

            id = R.id.cl_description;
            ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
            if (clDescription == null) {
                break missingId;
            }

            id = R.id.cl_elf_reward;
            ConstraintLayout clElfReward = ViewBindings.findChildViewById(rootView, id);
            if (clElfReward == null) {
                break missingId;
            }

            id = R.id.cl_star_total_num;
            ConstraintLayout clStarTotalNum = ViewBindings.findChildViewById(rootView, id);
            if (clStarTotalNum == null) {
                break missingId;
            }

            id = R.id.cl_tea_reward;
            ConstraintLayout clTeaReward = ViewBindings.findChildViewById(rootView, id);
            if (clTeaReward == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_completion_reward;
            ImageView ivCompletionReward = ViewBindings.findChildViewById(rootView, id);
            if (ivCompletionReward == null) {
                break missingId;
            }

            id = R.id.iv_completion_star;
            ImageView ivCompletionStar = ViewBindings.findChildViewById(rootView, id);
            if (ivCompletionStar == null) {
                break missingId;
            }

            id = R.id.iv_elf_reward;
            ImageView ivElfReward = ViewBindings.findChildViewById(rootView, id);
            if (ivElfReward == null) {
                break missingId;
            }

            id = R.id.iv_elf_star;
            ImageView ivElfStar = ViewBindings.findChildViewById(rootView, id);
            if (ivElfStar == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.iv_tea_reward;
            ImageView ivTeaReward = ViewBindings.findChildViewById(rootView, id);
            if (ivTeaReward == null) {
                break missingId;
            }

            id = R.id.iv_tea_star;
            ImageView ivTeaStar = ViewBindings.findChildViewById(rootView, id);
            if (ivTeaStar == null) {
                break missingId;
            }

            id = R.id.lottie_fire_work;
            LottieAnimationView lottieFireWork = ViewBindings.findChildViewById(rootView, id);
            if (lottieFireWork == null) {
                break missingId;
            }

            // From here to the end, the lookups cover the text fields. tv_star_total_num is the
            // only one assigned to NumberAnimTextView rather than TextView.
            id = R.id.tv_completion_reward;
            TextView tvCompletionReward = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletionReward == null) {
                break missingId;
            }

            id = R.id.tv_completion_reward_num;
            TextView tvCompletionRewardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletionRewardNum == null) {
                break missingId;
            }

            id = R.id.tv_elf_reward;
            TextView tvElfReward = ViewBindings.findChildViewById(rootView, id);
            if (tvElfReward == null) {
                break missingId;
            }

            id = R.id.tv_elf_reward_num;
            TextView tvElfRewardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvElfRewardNum == null) {
                break missingId;
            }

            id = R.id.tv_get_num;
            TextView tvGetNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGetNum == null) {
                break missingId;
            }

            id = R.id.tv_jump;
            TextView tvJump = ViewBindings.findChildViewById(rootView, id);
            if (tvJump == null) {
                break missingId;
            }

            id = R.id.tv_star_total_num;
            NumberAnimTextView tvStarTotalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStarTotalNum == null) {
                break missingId;
            }

            id = R.id.tv_tea_reward;
            TextView tvTeaReward = ViewBindings.findChildViewById(rootView, id);
            if (tvTeaReward == null) {
                break missingId;
            }

            id = R.id.tv_tea_reward_num;
            TextView tvTeaRewardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTeaRewardNum == null) {
                break missingId;
            }

            // Arguments must stay in constructor-parameter order. The cast to RelativeLayout
            // happens only now, after all twenty-five lookups have passed.
            return new StarAwardBinding((RelativeLayout) rootView, btnNext, clCompletionReward,
                    clDescription, clElfReward, clStarTotalNum, clTeaReward, clTitle, ivClose,
                    ivCompletionReward, ivCompletionStar, ivElfReward, ivElfStar, ivStar, ivTeaReward,
                    ivTeaStar, lottieFireWork, tvCompletionReward, tvCompletionRewardNum, tvElfReward,
                    tvElfRewardNum, tvGetNum, tvJump, tvStarTotalNum, tvTeaReward, tvTeaRewardNum);
        }
        // Reached only when a break left the block. getResourceName converts the stored id into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
