/*
 * Binds layout_search_options, rooted in a RelativeLayout, to seventeen typed child views: text
 * labels, arrow images, an error container, two title RelativeLayouts, three RecyclerViews and two
 * plain Views. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the seventeen IDs in alphabetical order of their names, stops at the first missing one, and
 * throws naming it. When all are found, bind passes them to the private constructor, so every
 * field of a finished instance is non-null and fixed.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;

public final class SearchOptionsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView errorHint;

    @NonNull
    public final ImageView errorHintImg;

    @NonNull
    public final ImageView ivMoreLevel;

    @NonNull
    public final ImageView ivMoreTopic;

    @NonNull
    public final LinearLayout llError;

    /**
     * Each of the three RecyclerView fields must be a RecyclerView or a subclass in the layout;
     * otherwise bind fails with a ClassCastException.
     */
    @NonNull
    public final RecyclerView rvFreeVip;

    @NonNull
    public final RecyclerView rvLevel;

    @NonNull
    public final RecyclerView rvTopic;

    @NonNull
    public final RelativeLayout titleLevel;

    @NonNull
    public final RelativeLayout titleTopic;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvMoreLevel;

    @NonNull
    public final TextView tvMoreTopic;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvTopic;

    /**
     * Declared as plain View, so any widget class under view_more_level is accepted; only a
     * missing view makes bind fail.
     */
    @NonNull
    public final View viewMoreLevel;

    @NonNull
    public final View viewMoreTopic;

    /**
     * Six TextView, three ImageView, three RecyclerView, two RelativeLayout and two View
     * parameters share types, so the argument order in bind must match this list. A swap between
     * same-typed arguments still compiles.
     */
    private SearchOptionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorHint,
            @NonNull ImageView errorHintImg, @NonNull ImageView ivMoreLevel,
            @NonNull ImageView ivMoreTopic, @NonNull LinearLayout llError,
            @NonNull RecyclerView rvFreeVip, @NonNull RecyclerView rvLevel,
            @NonNull RecyclerView rvTopic, @NonNull RelativeLayout titleLevel,
            @NonNull RelativeLayout titleTopic, @NonNull TextView tvLevel,
            @NonNull TextView tvMoreLevel, @NonNull TextView tvMoreTopic, @NonNull TextView tvPay,
            @NonNull TextView tvTopic, @NonNull View viewMoreLevel,
            @NonNull View viewMoreTopic) {
        this.rootView = rootView;
        this.errorHint = errorHint;
        this.errorHintImg = errorHintImg;
        this.ivMoreLevel = ivMoreLevel;
        this.ivMoreTopic = ivMoreTopic;
        this.llError = llError;
        this.rvFreeVip = rvFreeVip;
        this.rvLevel = rvLevel;
        this.rvTopic = rvTopic;
        this.titleLevel = titleLevel;
        this.titleTopic = titleTopic;
        this.tvLevel = tvLevel;
        this.tvMoreLevel = tvMoreLevel;
        this.tvMoreTopic = tvMoreTopic;
        this.tvPay = tvPay;
        this.tvTopic = tvTopic;
        this.viewMoreLevel = viewMoreLevel;
        this.viewMoreTopic = viewMoreTopic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes get no container to build layout params
        // from, and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater with attachToRoot false, so layout params fit the
        // parent, and attaching is left to addView. That call requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_search_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchOptionsBinding bind(@NonNull View rootView) {
        // id holds the lookup that failed when the block is left early.
        int id;
        // Each lookup overwrites id before it runs. If every ID through rv_free_vip resolves and
        // rv_level is absent, the message names rv_level and the ten later IDs are not searched.
        missingId: {
            id = R.id.error_hint;
            TextView errorHint = ViewBindings.findChildViewById(rootView, id);
            if (errorHint == null) {
                break missingId;
            }

            id = R.id.error_hint_img;
            ImageView errorHintImg = ViewBindings.findChildViewById(rootView, id);
            if (errorHintImg == null) {
                break missingId;
            }

            id = R.id.iv_more_level;
            ImageView ivMoreLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreLevel == null) {
                break missingId;
            }

            id = R.id.iv_more_topic;
            ImageView ivMoreTopic = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreTopic == null) {
                break missingId;
            }

            id = R.id.ll_error;
            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            id = R.id.rv_free_vip;
            RecyclerView rvFreeVip = ViewBindings.findChildViewById(rootView, id);
            if (rvFreeVip == null) {
                break missingId;
            }

            id = R.id.rv_level;
            RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
            if (rvLevel == null) {
                break missingId;
            }

            id = R.id.rv_topic;
            RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
            if (rvTopic == null) {
                break missingId;
            }

            id = R.id.title_level;
            RelativeLayout titleLevel = ViewBindings.findChildViewById(rootView, id);
            if (titleLevel == null) {
                break missingId;
            }

            id = R.id.title_topic;
            RelativeLayout titleTopic = ViewBindings.findChildViewById(rootView, id);
            if (titleTopic == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_more_level;
            TextView tvMoreLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreLevel == null) {
                break missingId;
            }

            id = R.id.tv_more_topic;
            TextView tvMoreTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreTopic == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.view_more_level;
            // findChildViewById searches only descendants of rootView, so an ID carried by the
            // root itself would not be found here.
            View viewMoreLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreLevel == null) {
                break missingId;
            }

            id = R.id.view_more_topic;
            View viewMoreTopic = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreTopic == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; any other root type throws
            // ClassCastException after all seventeen lookups have succeeded.
            return new SearchOptionsBinding((RelativeLayout) rootView, errorHint, errorHintImg,
                    ivMoreLevel, ivMoreTopic, llError, rvFreeVip, rvLevel, rvTopic, titleLevel,
                    titleTopic, tvLevel, tvMoreLevel, tvMoreTopic, tvPay, tvTopic, viewMoreLevel,
                    viewMoreTopic);
        }
        // Only a break reaches this point, so id is the lookup that returned null. The failure is
        // reported as a NullPointerException whose message carries the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
