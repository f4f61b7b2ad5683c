package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.community.R;
import com.gardenor.community.view.AspectRatio;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of item_inner_message. Every field is non-null once bind
 * returns, because bind throws instead of returning a partial binding.
 */
public final class ItemInnerMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AspectRatio flIvContainer;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final BaseTextView tvContent;

    @NonNull
    public final BaseTextView tvDetail;

    @NonNull
    public final BaseTextView tvStatus;

    @NonNull
    public final BaseTextView tvTime;

    @NonNull
    public final BaseTextView tvTitle;

    private ItemInnerMessageBinding(@NonNull RelativeLayout rootView, @NonNull AspectRatio flIvContainer,
            @NonNull ImageView ivArrow, @NonNull ImageView ivPic, @NonNull LinearLayout llDetail,
            @NonNull BaseTextView tvContent, @NonNull BaseTextView tvDetail, @NonNull BaseTextView tvStatus,
            @NonNull BaseTextView tvTime, @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.flIvContainer = flIvContainer;
        this.ivArrow = ivArrow;
        this.ivPic = ivPic;
        this.llDetail = llDetail;
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInnerMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root are not applied when
        // inflating.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInnerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params. Attaching is done separately, so bind
        // always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_inner_message, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInnerMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its id before searching, so breaking out of this block leaves id
        // naming the first view that was not found.
        missingId: {
            id = R.id.fl_iv_container;
            AspectRatio flIvContainer = ViewBindings.findChildViewById(rootView, id);
            if (flIvContainer == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.tv_content;
            BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            BaseTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_status;
            BaseTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            BaseTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type throws
            // ClassCastException.
            return new ItemInnerMessageBinding((RelativeLayout) rootView, flIvContainer, ivArrow, ivPic, llDetail,
                    tvContent, tvDetail, tvStatus, tvTime, tvTitle);
        }
        // Reached only when a lookup returned null. The lookups run in the order above, so if both
        // iv_pic and tv_time are absent, only iv_pic is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
