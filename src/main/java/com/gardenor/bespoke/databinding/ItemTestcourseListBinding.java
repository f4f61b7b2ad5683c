/*
 * Binds item_testcourse_list, a LinearLayout root with an image, a frame, three text views and a
 * plain view, into typed fields. inflate loads the layout unattached and optionally adds it to a
 * parent. bind then fetches the six children in alphabetical id order and throws, naming the first
 * one that is absent.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ItemTestcourseListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final FrameLayout llFlag;

    @NonNull
    public final BaseTextView tvEndTime;

    @NonNull
    public final BaseTextView tvFlag;

    @NonNull
    public final BaseTextView tvStartTime;

    /**
     * Held as a plain View, so only View methods such as setVisibility or setBackground are
     * reachable without a cast.
     */
    @NonNull
    public final View vTag;

    private ItemTestcourseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTag,
            @NonNull FrameLayout llFlag, @NonNull BaseTextView tvEndTime,
            @NonNull BaseTextView tvFlag, @NonNull BaseTextView tvStartTime, @NonNull View vTag) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.llFlag = llFlag;
        this.tvEndTime = tvEndTime;
        this.tvFlag = tvFlag;
        this.tvStartTime = tvStartTime;
        this.vTag = vTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestcourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestcourseListBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent, and
        // bind receives the item's own root.
        View root = inflater.inflate(R.layout.item_testcourse_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestcourseListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id tracks the lookup in progress: with iv_tag, ll_flag and tv_end_time found but tv_flag
        // absent, the break leaves id at R.id.tv_flag and the message names tv_flag.
        missingId: {
            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.ll_flag;
            FrameLayout llFlag = ViewBindings.findChildViewById(rootView, id);
            if (llFlag == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            BaseTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            BaseTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            BaseTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.v_tag;
            // Assigning to View accepts any widget type that carries v_tag, so this lookup fails
            // only on absence, while typed lookups above also throw ClassCastException on a type
            // mismatch.
            View vTag = ViewBindings.findChildViewById(rootView, id);
            if (vTag == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed; a root of
            // another type throws ClassCastException here.
            return new ItemTestcourseListBinding((LinearLayout) rootView, ivTag, llFlag, tvEndTime,
                    tvFlag, tvStartTime, vTag);
        }
        // getResourceName gives the readable name of the missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
