/*
 * Binds the goods_item_layout2 layout, rooted at a RelativeLayout, to sixteen typed fields
 * covering its texts, image, nested layouts and divider views. Both inflate overloads inflate the
 * layout without letting the inflater attach it, optionally add it to a parent, and then call
 * bind. bind runs fourteen child lookups in a fixed order, and on the first miss it throws a
 * NullPointerException that carries that child's resource name. The container field is filled from
 * the root view, not from a lookup, so only a binding whose every field is non-null can come back.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.purchase.R;

/**
 * Every public field is final and set only by the private constructor, which only bind calls once
 * all lookups have succeeded; holders can read the fields without null checks.
 */
public final class GoodsItemLayout2Binding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final View bottomLine;

    @androidx.annotation.NonNull
    public final BaseTextView category;

    @androidx.annotation.NonNull
    public final BaseTextView description;

    @androidx.annotation.NonNull
    public final RelativeLayout detailLayout;

    @androidx.annotation.NonNull
    public final BaseTextView featureTitle;

    @androidx.annotation.NonNull
    public final ImageView img;

    @androidx.annotation.NonNull
    public final BaseTextView more;

    @androidx.annotation.NonNull
    public final RelativeLayout moreLayout;

    @androidx.annotation.NonNull
    public final BaseTextView newPrice;

    @androidx.annotation.NonNull
    public final BaseTextView oldPrice;

    @androidx.annotation.NonNull
    public final RelativeLayout overallLayout;

    /**
     * Same object as the private root field; it exists so callers can reach the root as a named
     * field, while root is private and reachable only through getRoot.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout container;

    @androidx.annotation.NonNull
    public final View strike;

    @androidx.annotation.NonNull
    public final BaseTextView title;

    @androidx.annotation.NonNull
    public final View topLine;

    /**
     * Many parameters share BaseTextView or RelativeLayout types, so the compiler will not catch
     * two of them being swapped at the call in bind; keep that call in step with this order.
     */
    private GoodsItemLayout2Binding(@androidx.annotation.NonNull RelativeLayout root,
            @androidx.annotation.NonNull View bottomLine,
            @androidx.annotation.NonNull BaseTextView category,
            @androidx.annotation.NonNull BaseTextView description,
            @androidx.annotation.NonNull RelativeLayout detailLayout,
            @androidx.annotation.NonNull BaseTextView featureTitle,
            @androidx.annotation.NonNull ImageView img,
            @androidx.annotation.NonNull BaseTextView more,
            @androidx.annotation.NonNull RelativeLayout moreLayout,
            @androidx.annotation.NonNull BaseTextView newPrice,
            @androidx.annotation.NonNull BaseTextView oldPrice,
            @androidx.annotation.NonNull RelativeLayout overallLayout,
            @androidx.annotation.NonNull RelativeLayout container,
            @androidx.annotation.NonNull View strike,
            @androidx.annotation.NonNull BaseTextView title, @androidx.annotation.NonNull View topLine) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.category = category;
        this.description = description;
        this.detailLayout = detailLayout;
        this.featureTitle = featureTitle;
        this.img = img;
        this.more = more;
        this.moreLayout = moreLayout;
        this.newPrice = newPrice;
        this.oldPrice = oldPrice;
        this.overallLayout = overallLayout;
        this.container = container;
        this.strike = strike;
        this.title = title;
        this.topLine = topLine;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GoodsItemLayout2Binding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GoodsItemLayout2Binding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, and the explicit addView below does the
        // attaching instead; calling with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.goods_item_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GoodsItemLayout2Binding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The lookups run in the order they appear, so when several children are absent, the first
        // one checked is the one reported: if both more and title are missing, the message names
        // R.id.more.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.category;
            BaseTextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.description;
            BaseTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            // findChildViewById is generic and takes its result type from this assignment, so a
            // view with this id but of another class throws ClassCastException here instead of
            // reaching the missing-id path.
            RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.feature_title;
            BaseTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
            if (featureTitle == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.more;
            BaseTextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.more_layout;
            RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.new_price;
            BaseTextView newPrice = ViewBindings.findChildViewById(rootView, id);
            if (newPrice == null) {
                break missingId;
            }

            id = R.id.old_price;
            BaseTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.overall_layout;
            RelativeLayout overallLayout = ViewBindings.findChildViewById(rootView, id);
            if (overallLayout == null) {
                break missingId;
            }

            // No lookup here: container is the root itself, so this step cannot fail, unlike the
            // lookups around it.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.strike;
            View strike = ViewBindings.findChildViewById(rootView, id);
            if (strike == null) {
                break missingId;
            }

            id = R.id.title;
            BaseTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The root is cast again for the root field; both this cast and the earlier one for
            // container throw ClassCastException if the inflated root is not a RelativeLayout.
            return new GoodsItemLayout2Binding((RelativeLayout) rootView, bottomLine, category,
                    description, detailLayout, featureTitle, img, more, moreLayout, newPrice,
                    oldPrice, overallLayout, container, strike, title, topLine);
        }
        // Reached only by a break, when id holds the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
