/*
 * Gives typed access to the views of the activity_agreement_update layout. Either inflate overload
 * builds that layout and hands its root to bind. bind looks up eight required children by id in a
 * fixed order and stops at the first one that is absent. On success the root and all eight
 * children are stored in final fields that are never reassigned; on failure a NullPointerException
 * names the missing resource. The root must be a ConstraintLayout, because bind casts it.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.login.R;

/**
 * 协议更新
 */
public final class AgreementUpdateBinding implements ViewBinding {
    /**
     * The inflated layout root itself rather than one of its children; getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flHeader;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final BaseTextView tvAgree;

    @NonNull
    public final BaseTextView tvFullAgreement;

    @NonNull
    public final BaseTextView tvReject;

    @NonNull
    public final BaseTextView tvSubTitle;

    @NonNull
    public final BaseTextView tvTitle;

    /**
     * Private, so instances come only from bind, after every argument has been found non-null.
     */
    private AgreementUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHeader,
            @NonNull FrameLayout flTitle, @NonNull LinearLayout llSubmit, @NonNull BaseTextView tvAgree,
            @NonNull BaseTextView tvFullAgreement, @NonNull BaseTextView tvReject, @NonNull BaseTextView tvSubTitle,
            @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.flHeader = flHeader;
        this.flTitle = flTitle;
        this.llSubmit = llSubmit;
        this.tvAgree = tvAgree;
        this.tvFullAgreement = tvFullAgreement;
        this.tvReject = tvReject;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout root gets no layout params from a container and is left
     * detached.
     */
    @NonNull
    public static AgreementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself. With true
        // it would return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_agreement_update, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementUpdateBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its id.
        int id;
        // For example, if only tv_agree is absent, the first three lookups succeed and the fourth
        // breaks out. id then still holds R.id.tv_agree for the message below.
        missingId: {
            // Lookups run in this order, so when several views are missing only the earliest one
            // here is reported.
            id = R.id.fl_header;
            FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
            if (flHeader == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            BaseTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_full_agreement;
            BaseTextView tvFullAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvFullAgreement == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            BaseTextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            BaseTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new AgreementUpdateBinding((ConstraintLayout) rootView, flHeader, flTitle, llSubmit, tvAgree,
                    tvFullAgreement, tvReject, tvSubTitle, tvTitle);
        }
        // getResourceName turns the int id into its package:type/entry name, such as one ending in
        // id/tv_agree, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
