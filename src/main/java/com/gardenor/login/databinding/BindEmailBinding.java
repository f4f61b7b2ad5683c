/*
 * Gives typed access to the views of the activity_bind_email layout, which has a RelativeLayout
 * root. The inflate overloads build the layout and pass its root to bind. bind locates fourteen
 * children by id, one after another, and breaks out at the first one missing so the thrown
 * NullPointerException can name it. The root is stored twice, in rootView and in the public
 * relativeLayout field, both from casting the same view. A successful bind therefore yields
 * fifteen non-null public fields plus getRoot.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.FocusAwareEditText;
import com.gardenor.login.R;

/**
 * 绑定邮箱
 */
public final class BindEmailBinding implements ViewBinding {

    /**
     * Same object as relativeLayout; getRoot returns this reference.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clEmail;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Typed as LinearLayout despite its cl prefix; bind fills it from the view with id
     * cl_third_emil.
     */
    @NonNull
    public final LinearLayout clThirdEmail;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final FocusAwareEditText editEmail;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final LinearLayout llGmail;

    @NonNull
    public final LinearLayout llLine;

    /**
     * Not looked up by id: bind assigns the root view itself, so this field can never be the one
     * reported missing.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * The binding only finds this RecyclerView; it sets no adapter or layout manager, so the list
     * shows nothing until other code does.
     */
    @NonNull
    public final RecyclerView rvEmailSuggestions;

    @NonNull
    public final BaseTextView tvBindEmail;

    @NonNull
    public final TextView tvBindEmailHint;

    @NonNull
    public final TextView tvBindEmailTitle;

    @NonNull
    public final TextView tvCustomerService;

    @NonNull
    public final BaseTextView tvSkip;

    /**
     * Arguments are positional, and several share a type. Swapping two TextView or
     * ConstraintLayout arguments in bind would therefore compile yet wire the wrong views.
     */
    private BindEmailBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clEmail,
            @NonNull ConstraintLayout clRoot, @NonNull LinearLayout clThirdEmail,
            @NonNull ConstraintLayout clTitle, @NonNull FocusAwareEditText editEmail, @NonNull ImageView ivLeft,
            @NonNull LinearLayout llGmail, @NonNull LinearLayout llLine, @NonNull RelativeLayout relativeLayout,
            @NonNull RecyclerView rvEmailSuggestions, @NonNull BaseTextView tvBindEmail,
            @NonNull TextView tvBindEmailHint, @NonNull TextView tvBindEmailTitle,
            @NonNull TextView tvCustomerService, @NonNull BaseTextView tvSkip) {
        this.rootView = rootView;
        this.clEmail = clEmail;
        this.clRoot = clRoot;
        this.clThirdEmail = clThirdEmail;
        this.clTitle = clTitle;
        this.editEmail = editEmail;
        this.ivLeft = ivLeft;
        this.llGmail = llGmail;
        this.llLine = llLine;
        this.relativeLayout = relativeLayout;
        this.rvEmailSuggestions = rvEmailSuggestions;
        this.tvBindEmail = tvBindEmail;
        this.tvBindEmailHint = tvBindEmailHint;
        this.tvBindEmailTitle = tvBindEmailTitle;
        this.tvCustomerService = tvCustomerService;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view: no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached, so inflate returns the layout root rather than parent, which
        // bind needs for its RelativeLayout cast.
        View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindEmailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its id.
        int id;
        missingId: {
            // Eight lookups come before the root step, so a missing view among them is reported
            // before any cast of the root is tried.
            id = R.id.cl_email;
            ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
            if (clEmail == null) {
                break missingId;
            }

            id = R.id.cl_root;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            // If this LinearLayout is absent, id stays R.id.cl_third_emil and the message ends in
            // id/cl_third_emil.
            id = R.id.cl_third_emil;
            LinearLayout clThirdEmil = ViewBindings.findChildViewById(rootView, id);
            if (clThirdEmil == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.edit_email;
            FocusAwareEditText editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ll_gmail;
            LinearLayout llGmail = ViewBindings.findChildViewById(rootView, id);
            if (llGmail == null) {
                break missingId;
            }

            id = R.id.ll_line;
            LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
            if (llLine == null) {
                break missingId;
            }

            // No lookup and no break here: the root itself is cast. A root that is not a
            // RelativeLayout throws ClassCastException at this point, before the remaining six
            // lookups.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.rv_email_suggestions;
            RecyclerView rvEmailSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (rvEmailSuggestions == null) {
                break missingId;
            }

            id = R.id.tv_bind_email;
            BaseTextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvBindEmail == null) {
                break missingId;
            }

            id = R.id.tv_bind_email_hint;
            TextView tvBindEmailHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBindEmailHint == null) {
                break missingId;
            }

            id = R.id.tv_bind_email_title;
            TextView tvBindEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBindEmailTitle == null) {
                break missingId;
            }

            id = R.id.tv_customer_service;
            TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerService == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            BaseTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as relativeLayout, matching
            // the constructor's first and tenth parameters.
            return new BindEmailBinding((RelativeLayout) rootView, clEmail, clRoot, clThirdEmil, clTitle, editEmail,
                    ivLeft, llGmail, llLine, relativeLayout, rvEmailSuggestions, tvBindEmail, tvBindEmailHint,
                    tvBindEmailTitle, tvCustomerService, tvSkip);
        }
        // Runs only after a break; id holds the first missing view, whose resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
