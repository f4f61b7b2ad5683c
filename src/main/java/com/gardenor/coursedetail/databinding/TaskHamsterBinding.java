/*
 * Binds the fragment_task_hamster layout, with a RelativeLayout root, to twenty-five typed,
 * non-null view fields. inflate creates the tree and passes it to bind. bind resolves ids in
 * alphabetical order of their names and stops with a NullPointerException naming the first missing
 * one. Only after every lookup succeeds does it build the instance through the private
 * constructor. Several field names differ from their ids, so the id used for each field is the one
 * in bind, not one derived from the field name.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.KeyWordTextView;

public final class TaskHamsterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Plain View fields accept any view class, so cover_sign_bottom, cover_sign_top, mVHammer and
     * vflag can be any element type without a cast failure.
     */
    @NonNull
    public final View coverSignBottom;

    @NonNull
    public final View coverSignTop;

    @NonNull
    public final ImageView ivCaveGrass;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final LinearLayout llBlMsg;

    @NonNull
    public final LinearLayout llBrMsg;

    /**
     * Typed as RelativeLayout despite the ll prefix, because it is filled from ll_cover_02 with a
     * RelativeLayout assignment. A LinearLayout with that id would throw a ClassCastException in
     * bind.
     */
    @NonNull
    public final RelativeLayout llCover02;

    @NonNull
    public final RelativeLayout llCoverTop;

    @NonNull
    public final LinearLayout llTlMsg;

    @NonNull
    public final LinearLayout llTrMsg;

    /**
     * Filled from the id mIvBLCloud. It sits after llTrMsg because declaration order follows the
     * ids' alphabetical order, and the mIv ids sort after the ll ones.
     */
    @NonNull
    public final ImageView ivBlCloud;

    @NonNull
    public final ImageView ivBrCloud;

    /**
     * Filled from mIvHammer, while vHammer below is filled from the separate id mVHammer as a
     * plain View.
     */
    @NonNull
    public final ImageView ivHammer;

    @NonNull
    public final ImageView ivTlCloud;

    @NonNull
    public final ImageView ivTrCloud;

    /**
     * Four RelativeLayout fields filled from mRlBLGophers, mRlBRGophers, mRlTLGophers and
     * mRlTRGophers. They share a type, so a swapped constructor argument would compile and bind
     * the wrong container.
     */
    @NonNull
    public final RelativeLayout rlBlGophers;

    @NonNull
    public final RelativeLayout rlBrGophers;

    @NonNull
    public final RelativeLayout rlTlGophers;

    @NonNull
    public final RelativeLayout rlTrGophers;

    /**
     * KeyWordTextView is this module's own view class. The four ids mTvBLMsg to mTvTRMsg must each
     * be that class or a subclass.
     */
    @NonNull
    public final KeyWordTextView tvBlMsg;

    @NonNull
    public final KeyWordTextView tvBrMsg;

    @NonNull
    public final KeyWordTextView tvTlMsg;

    @NonNull
    public final KeyWordTextView tvTrMsg;

    @NonNull
    public final View vHammer;

    /**
     * Filled from the all-lowercase id vflag, the last id in the lookup order.
     */
    @NonNull
    public final View vFlag;

    /**
     * Private, so instances exist only after bind has found every view. Its parameter order
     * matches the field and lookup order.
     */
    private TaskHamsterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull View coverSignBottom,
            @NonNull View coverSignTop,
            @NonNull ImageView ivCaveGrass,
            @NonNull ImageView ivTitle,
            @NonNull LinearLayout llBlMsg,
            @NonNull LinearLayout llBrMsg,
            @NonNull RelativeLayout llCover02,
            @NonNull RelativeLayout llCoverTop,
            @NonNull LinearLayout llTlMsg,
            @NonNull LinearLayout llTrMsg,
            @NonNull ImageView ivBlCloud,
            @NonNull ImageView ivBrCloud,
            @NonNull ImageView ivHammer,
            @NonNull ImageView ivTlCloud,
            @NonNull ImageView ivTrCloud,
            @NonNull RelativeLayout rlBlGophers,
            @NonNull RelativeLayout rlBrGophers,
            @NonNull RelativeLayout rlTlGophers,
            @NonNull RelativeLayout rlTrGophers,
            @NonNull KeyWordTextView tvBlMsg,
            @NonNull KeyWordTextView tvBrMsg,
            @NonNull KeyWordTextView tvTlMsg,
            @NonNull KeyWordTextView tvTrMsg,
            @NonNull View vHammer,
            @NonNull View vFlag
    ) {
        this.rootView = rootView;
        this.coverSignBottom = coverSignBottom;
        this.coverSignTop = coverSignTop;
        this.ivCaveGrass = ivCaveGrass;
        this.ivTitle = ivTitle;
        this.llBlMsg = llBlMsg;
        this.llBrMsg = llBrMsg;
        this.llCover02 = llCover02;
        this.llCoverTop = llCoverTop;
        this.llTlMsg = llTlMsg;
        this.llTrMsg = llTrMsg;
        this.ivBlCloud = ivBlCloud;
        this.ivBrCloud = ivBrCloud;
        this.ivHammer = ivHammer;
        this.ivTlCloud = ivTlCloud;
        this.ivTrCloud = ivTrCloud;
        this.rlBlGophers = rlBlGophers;
        this.rlBrGophers = rlBrGophers;
        this.rlTlGophers = rlTlGophers;
        this.rlTrGophers = rlTrGophers;
        this.tvBlMsg = tvBlMsg;
        this.tvBrMsg = tvBrMsg;
        this.tvTlMsg = tvTlMsg;
        this.tvTrMsg = tvTrMsg;
        this.vHammer = vHammer;
        this.vFlag = vFlag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskHamsterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is left unattached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskHamsterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false even when attaching, because with true inflate would return parent
        // and the RelativeLayout cast in bind would apply to the wrong view.
        View root = inflater.inflate(R.layout.fragment_task_hamster, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskHamsterBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the view with the current id was not found.
        int id;
        // Each step stores the id before its search, so after a break, id points to the first view
        // in this order that was not found.
        missingId: {
            id = R.id.cover_sign_bottom;
            View coverSignBottom = ViewBindings.findChildViewById(rootView, id);
            if (coverSignBottom == null) {
                break missingId;
            }

            id = R.id.cover_sign_top;
            View coverSignTop = ViewBindings.findChildViewById(rootView, id);
            if (coverSignTop == null) {
                break missingId;
            }

            id = R.id.iv_cave_grass;
            ImageView ivCaveGrass = ViewBindings.findChildViewById(rootView, id);
            if (ivCaveGrass == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_bl_msg;
            LinearLayout llBlMsg = ViewBindings.findChildViewById(rootView, id);
            if (llBlMsg == null) {
                break missingId;
            }

            id = R.id.ll_br_msg;
            LinearLayout llBrMsg = ViewBindings.findChildViewById(rootView, id);
            if (llBrMsg == null) {
                break missingId;
            }

            id = R.id.ll_cover_02;
            RelativeLayout llCover02 = ViewBindings.findChildViewById(rootView, id);
            if (llCover02 == null) {
                break missingId;
            }

            id = R.id.ll_cover_top;
            RelativeLayout llCoverTop = ViewBindings.findChildViewById(rootView, id);
            if (llCoverTop == null) {
                break missingId;
            }

            id = R.id.ll_tl_msg;
            LinearLayout llTlMsg = ViewBindings.findChildViewById(rootView, id);
            if (llTlMsg == null) {
                break missingId;
            }

            id = R.id.ll_tr_msg;
            LinearLayout llTrMsg = ViewBindings.findChildViewById(rootView, id);
            if (llTrMsg == null) {
                break missingId;
            }

            // From here the ids use the mIv, mRl, mTv and mV prefixes, while the local variables
            // and fields drop that prefix.
            id = R.id.mIvBLCloud;
            ImageView ivBlCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivBlCloud == null) {
                break missingId;
            }

            id = R.id.mIvBRCloud;
            ImageView ivBrCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivBrCloud == null) {
                break missingId;
            }

            id = R.id.mIvHammer;
            ImageView ivHammer = ViewBindings.findChildViewById(rootView, id);
            if (ivHammer == null) {
                break missingId;
            }

            id = R.id.mIvTLCloud;
            ImageView ivTlCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivTlCloud == null) {
                break missingId;
            }

            id = R.id.mIvTRCloud;
            ImageView ivTrCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivTrCloud == null) {
                break missingId;
            }

            id = R.id.mRlBLGophers;
            RelativeLayout rlBlGophers = ViewBindings.findChildViewById(rootView, id);
            if (rlBlGophers == null) {
                break missingId;
            }

            id = R.id.mRlBRGophers;
            RelativeLayout rlBrGophers = ViewBindings.findChildViewById(rootView, id);
            if (rlBrGophers == null) {
                break missingId;
            }

            id = R.id.mRlTLGophers;
            RelativeLayout rlTlGophers = ViewBindings.findChildViewById(rootView, id);
            if (rlTlGophers == null) {
                break missingId;
            }

            id = R.id.mRlTRGophers;
            RelativeLayout rlTrGophers = ViewBindings.findChildViewById(rootView, id);
            if (rlTrGophers == null) {
                break missingId;
            }

            id = R.id.mTvBLMsg;
            KeyWordTextView tvBlMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvBlMsg == null) {
                break missingId;
            }

            id = R.id.mTvBRMsg;
            KeyWordTextView tvBrMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvBrMsg == null) {
                break missingId;
            }

            id = R.id.mTvTLMsg;
            KeyWordTextView tvTlMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvTlMsg == null) {
                break missingId;
            }

            id = R.id.mTvTRMsg;
            KeyWordTextView tvTrMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvTrMsg == null) {
                break missingId;
            }

            id = R.id.mVHammer;
            View vHammer = ViewBindings.findChildViewById(rootView, id);
            if (vHammer == null) {
                break missingId;
            }

            id = R.id.vflag;
            View vFlag = ViewBindings.findChildViewById(rootView, id);
            if (vFlag == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeed. The cast throws a
            // ClassCastException if the root is not a RelativeLayout.
            return new TaskHamsterBinding((RelativeLayout) rootView, coverSignBottom, coverSignTop,
                    ivCaveGrass, ivTitle, llBlMsg, llBrMsg, llCover02, llCoverTop, llTlMsg, llTrMsg,
                    ivBlCloud, ivBrCloud, ivHammer, ivTlCloud, ivTrCloud, rlBlGophers, rlBrGophers,
                    rlTlGophers, rlTrGophers, tvBlMsg, tvBrMsg, tvTlMsg, tvTrMsg, vHammer, vFlag);
        }
        // Runs only after a break. getResourceName renders the failing id as its resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
