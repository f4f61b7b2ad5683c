/*
 * Binds the views of the activity_change_plan_time's neighbour layout, activity_change_teacher, to
 * typed fields, with a pull-to-refresh container of type PtrClassicFrameLayout around a
 * RecyclerView. inflate builds the tree and delegates to bind, and bind can also be called on a
 * tree inflated elsewhere. bind checks twelve children in a fixed order and creates the binding
 * only if all exist, otherwise throwing with the missing id's name. Nine views also carry an alias
 * field pointing at the same object.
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
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.bespoke.R;

/**
 * rootView, ivArrow, rlTips and rlTop have no alias; the root is reachable only through getRoot.
 */
public final class ChangeTeacherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BaseTextView btnContact;
    @NonNull
    public final ConstraintLayout clTeaEmpty;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout llBtnContact;
    @NonNull
    public final PtrClassicFrameLayout ptrRvLayout;
    @NonNull
    public final RelativeLayout rlTips;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RecyclerView rvChangeTeaList;
    @NonNull
    public final BaseTextView tvFilter;
    @NonNull
    public final BaseTextView tvStandingPlansTime;
    @NonNull
    public final BaseTextView tvTeaEmptyTips;
    @NonNull
    public final MarqueeTextView tvTipsContent;

    /** The same views under the names the activity reads. */
    public final RecyclerView changeTeaList;
    public final BaseTextView contactButton;
    public final LinearLayout contactLayout;
    public final BaseTextView filterText;
    public final PtrClassicFrameLayout ptrLayout;
    public final BaseTextView standingPlansTimeText;
    public final ConstraintLayout teaEmptyLayout;
    public final BaseTextView teaEmptyTipsText;
    public final MarqueeTextView tipsContentText;

    /**
     * Private so that bind, after all its null checks, is the only way to build an instance.
     */
    private ChangeTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull BaseTextView btnContact,
                                 @NonNull ConstraintLayout clTeaEmpty, @NonNull ImageView ivArrow,
                                 @NonNull LinearLayout llBtnContact, @NonNull PtrClassicFrameLayout ptrRvLayout,
                                 @NonNull RelativeLayout rlTips, @NonNull RelativeLayout rlTop,
                                 @NonNull RecyclerView rvChangeTeaList, @NonNull BaseTextView tvFilter,
                                 @NonNull BaseTextView tvStandingPlansTime, @NonNull BaseTextView tvTeaEmptyTips,
                                 @NonNull MarqueeTextView tvTipsContent) {
        this.rootView = rootView;
        this.btnContact = btnContact;
        this.clTeaEmpty = clTeaEmpty;
        this.ivArrow = ivArrow;
        this.llBtnContact = llBtnContact;
        this.ptrRvLayout = ptrRvLayout;
        this.rlTips = rlTips;
        this.rlTop = rlTop;
        this.rvChangeTeaList = rvChangeTeaList;
        this.tvFilter = tvFilter;
        this.tvStandingPlansTime = tvStandingPlansTime;
        this.tvTeaEmptyTips = tvTeaEmptyTips;
        this.changeTeaList = rvChangeTeaList;
        this.contactButton = btnContact;
        this.contactLayout = llBtnContact;
        this.filterText = tvFilter;
        this.ptrLayout = ptrRvLayout;
        this.standingPlansTimeText = tvStandingPlansTime;
        this.teaEmptyLayout = clTeaEmpty;
        this.teaEmptyTipsText = tvTeaEmptyTips;
        this.tipsContentText = tvTipsContent;
        // Assigned after its alias. The order has no effect, because each final field only needs
        // one assignment before the constructor returns.
        this.tvTipsContent = tvTipsContent;
    }

    @NonNull
    public static ChangeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot stays false here. parent only provides layout parameters, and the explicit
        // addView below does the attaching, so bind receives the new root and not parent.
        View root = inflater.inflate(R.layout.activity_change_teacher, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView throws a
        // NullPointerException after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeTeacherBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
        // id is set before each lookup, so whichever check breaks first decides the reported id.
        // If both btn_contact and tv_filter are absent, btn_contact is named.
        id = R.id.btn_contact;
        BaseTextView btnContact = ViewBindings.findChildViewById(rootView, id);
        if (btnContact == null) {
            break missingId;
        }

        id = R.id.cl_tea_empty;
        ConstraintLayout clTeaEmpty = ViewBindings.findChildViewById(rootView, id);
        if (clTeaEmpty == null) {
            break missingId;
        }

        id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) {
            break missingId;
        }

        id = R.id.ll_btn_contact;
        LinearLayout llBtnContact = ViewBindings.findChildViewById(rootView, id);
        if (llBtnContact == null) {
            break missingId;
        }

        id = R.id.ptr_rv_layout;
        PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
        if (ptrRvLayout == null) {
            break missingId;
        }

        id = R.id.rl_tips;
        RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
        if (rlTips == null) {
            break missingId;
        }

        id = R.id.rl_top;
        RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
        if (rlTop == null) {
            break missingId;
        }

        id = R.id.rv_change_tea_list;
        RecyclerView rvChangeTeaList = ViewBindings.findChildViewById(rootView, id);
        if (rvChangeTeaList == null) {
            break missingId;
        }

        id = R.id.tv_filter;
        BaseTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
        if (tvFilter == null) {
            break missingId;
        }

        id = R.id.tv_standing_plans_time;
        BaseTextView tvStandingPlansTime = ViewBindings.findChildViewById(rootView, id);
        if (tvStandingPlansTime == null) {
            break missingId;
        }

        id = R.id.tv_tea_empty_tips;
        BaseTextView tvTeaEmptyTips = ViewBindings.findChildViewById(rootView, id);
        if (tvTeaEmptyTips == null) {
            break missingId;
        }

        id = R.id.tv_tips_content;
        MarqueeTextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
        if (tvTipsContent == null) {
            break missingId;
        }

        // Reached only when all twelve views were found. The cast throws ClassCastException if the
        // layout root is not a ConstraintLayout.
        return new ChangeTeacherBinding((ConstraintLayout) rootView, btnContact, clTeaEmpty, ivArrow, llBtnContact,
                ptrRvLayout, rlTips, rlTop, rvChangeTeaList, tvFilter, tvStandingPlansTime, tvTeaEmptyTips,
                tvTipsContent);
        }
        // Reached only by a break. The numeric id becomes a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, typed as ConstraintLayout instead of the plain View that
        // ViewBinding declares.
        return rootView;
    }
}
