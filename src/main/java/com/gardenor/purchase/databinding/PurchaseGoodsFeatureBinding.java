/*
 * Binds the purchase_goods_feature_layout layout, rooted at a LinearLayout, to its title, confirm
 * text, scroll view and the inner LinearLayout named scroll. The inflate overloads inflate the
 * layout unattached, attach it only when asked, and call bind. bind resolves four children in a
 * fixed order. It returns a binding only when all four exist; otherwise it throws, naming the
 * first missing id.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.purchase.R;

public final class PurchaseGoodsFeatureBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final BaseTextView confirm;

    @androidx.annotation.NonNull
    public final LinearLayout scroll;

    @androidx.annotation.NonNull
    public final ScrollView scrollView;

    @androidx.annotation.NonNull
    public final BaseTextView title;

    private PurchaseGoodsFeatureBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull BaseTextView confirm,
            @androidx.annotation.NonNull LinearLayout scroll,
            @androidx.annotation.NonNull ScrollView scrollView,
            @androidx.annotation.NonNull BaseTextView title) {
        this.root = root;
        this.confirm = confirm;
        this.scroll = scroll;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PurchaseGoodsFeatureBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PurchaseGoodsFeatureBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; a non-null parent only supplies layout parameters,
        // and addView below attaches it, which needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.purchase_goods_feature_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PurchaseGoodsFeatureBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The order here decides which id is reported when several are missing: with confirm and
        // title both absent, the message names R.id.confirm.
        missingId: {
            id = R.id.confirm;
            BaseTextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.scroll;
            LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // The ScrollView comes from R.id.scrollview and the LinearLayout field scroll from
            // R.id.scroll; these are two separate ids, and the field name scrollView does not
            // match its id's casing.
            id = R.id.scrollview;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            BaseTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // ClassCastException here means the layout root is not a LinearLayout, even though all
            // children were found.
            return new PurchaseGoodsFeatureBinding((LinearLayout) rootView, confirm, scroll,
                    scrollView, title);
        }
        // id still holds the id whose lookup returned null, since each break happens right after
        // that id was assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
