/*
 * Binds activity_result_evaluatea_collect_layout: ten child views held directly, plus a nested
 * binding for the section under ll_top_root. bind looks up each id in order. When it reaches
 * ll_top_root, it hands that view to ResultEvaluateTitleBinding.bind and keeps the returned object
 * in place of the raw view. The first id that resolves to nothing ends the search with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * 反馈收藏布局的Binding
 */
public final class ResultEvaluateCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseButtonView btnCollect;

    @NonNull
    public final WebImageView ivTeaAvatar;

    @NonNull
    public final ImageView ivTopBlueBg;

    /**
     * Cast and held as RelativeLayout, like rlTopRoot, so both ids must name RelativeLayout views
     * in the layout.
     */
    @NonNull
    public final RelativeLayout llBottomRoot;

    @NonNull
    public final LinearLayout llEvaItemRoot;

    @NonNull
    public final LinearLayout llEvaPrivilege;

    /**
     * Not a view but the object returned by ResultEvaluateTitleBinding.bind for the view with id
     * ll_top_root.
     */
    @NonNull
    public final ResultEvaluateTitleBinding llTopRoot;

    @NonNull
    public final RelativeLayout rlTopRoot;

    @NonNull
    public final BaseTextView tvCollectContent;

    @NonNull
    public final BaseTextView tvCollectTitle;

    @NonNull
    public final BaseTextView tvEvaPrivilege;

    /**
     * The constructor places llTopRoot, the nested binding, between llEvaPrivilege and rlTopRoot,
     * and bind passes its local binding in that slot.
     */
    private ResultEvaluateCollectBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseButtonView btnCollect, @NonNull WebImageView ivTeaAvatar,
            @NonNull ImageView ivTopBlueBg, @NonNull RelativeLayout llBottomRoot,
            @NonNull LinearLayout llEvaItemRoot, @NonNull LinearLayout llEvaPrivilege,
            @NonNull ResultEvaluateTitleBinding llTopRoot, @NonNull RelativeLayout rlTopRoot,
            @NonNull BaseTextView tvCollectContent, @NonNull BaseTextView tvCollectTitle,
            @NonNull BaseTextView tvEvaPrivilege) {
        this.rootView = rootView;
        this.btnCollect = btnCollect;
        this.ivTeaAvatar = ivTeaAvatar;
        this.ivTopBlueBg = ivTopBlueBg;
        this.llBottomRoot = llBottomRoot;
        this.llEvaItemRoot = llEvaItemRoot;
        this.llEvaPrivilege = llEvaPrivilege;
        this.llTopRoot = llTopRoot;
        this.rlTopRoot = rlTopRoot;
        this.tvCollectContent = tvCollectContent;
        this.tvCollectTitle = tvCollectTitle;
        this.tvEvaPrivilege = tvEvaPrivilege;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultEvaluateCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultEvaluateCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the collect layout's own root is returned. Attaching
        // is done below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_result_evaluatea_collect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultEvaluateCollectBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so break carries the absent view's id to the
        // throw. For example, if btn_collect and iv_tea_avatar resolve but iv_top_blue_bg does
        // not, the message names iv_top_blue_bg.
        missingId: {
            id = R.id.btn_collect;
            BaseButtonView btnCollect = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
            if (btnCollect == null) {
                break missingId;
            }

            id = R.id.iv_tea_avatar;
            WebImageView ivTeaAvatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTeaAvatar == null) {
                break missingId;
            }

            id = R.id.iv_top_blue_bg;
            ImageView ivTopBlueBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBlueBg == null) {
                break missingId;
            }

            id = R.id.ll_bottom_root;
            RelativeLayout llBottomRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomRoot == null) {
                break missingId;
            }

            id = R.id.ll_eva_item_root;
            LinearLayout llEvaItemRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEvaItemRoot == null) {
                break missingId;
            }

            id = R.id.ll_eva_privilege;
            LinearLayout llEvaPrivilege = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEvaPrivilege == null) {
                break missingId;
            }

            id = R.id.ll_top_root;
            // Found as a plain View, because only the nested bind below needs it, and it receives
            // a View.
            View llTopRoot = ViewBindings.findChildViewById(rootView, id);
            if (llTopRoot == null) {
                break missingId;
            }
            // This call runs before rl_top_root and the three text views are checked, so any
            // exception it throws leaves bind before those ids are examined. Its result is named
            // binding and is passed in the llTopRoot slot.
            ResultEvaluateTitleBinding binding = ResultEvaluateTitleBinding.bind(llTopRoot);

            id = R.id.rl_top_root;
            RelativeLayout rlTopRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTopRoot == null) {
                break missingId;
            }

            id = R.id.tv_collect_content;
            BaseTextView tvCollectContent = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCollectContent == null) {
                break missingId;
            }

            id = R.id.tv_collect_title;
            BaseTextView tvCollectTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCollectTitle == null) {
                break missingId;
            }

            id = R.id.tv_eva_privilege;
            BaseTextView tvEvaPrivilege = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEvaPrivilege == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only now, after every lookup and the nested
            // bind have succeeded.
            return new ResultEvaluateCollectBinding((ConstraintLayout) rootView, btnCollect,
                    ivTeaAvatar, ivTopBlueBg, llBottomRoot, llEvaItemRoot, llEvaPrivilege,
                    binding, rlTopRoot, tvCollectContent, tvCollectTitle, tvEvaPrivilege);
        }
        // id holds the first unresolved id, and getResourceName expands it to its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
