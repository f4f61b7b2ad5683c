/*
 * Binds the item_order_money layout to two text views, moneyNum and moneyTitle, under a
 * RelativeLayout root. Both inflate overloads inflate the layout and always finish in bind, which
 * finds the two views in order and throws naming the first absent ID. Each call produces a new
 * holder; nothing is shared between instances.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * A view binding class for the layout file item_order_money.
 */
public final class ItemOrderMoneyBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BaseTextView moneyNum;

    @NonNull
    public final BaseTextView moneyTitle;

    /**
     * Private, so holders come only from bind once both text views are found.
     */
    private ItemOrderMoneyBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView moneyNum,
            @NonNull BaseTextView moneyTitle) {
        this.rootView = rootView;
        this.moneyNum = moneyNum;
        this.moneyTitle = moneyTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent provides layout parameters only; when attachToParent is
        // true the root is added next, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_order_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderMoneyBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // tv_money_num is checked before tv_money_title, so with both absent the message names
            // tv_money_num.
            id = R.id.tv_money_num;
            BaseTextView moneyNum = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (moneyNum == null) {
                break missingId;
            }

            id = R.id.tv_money_title;
            BaseTextView moneyTitle = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (moneyTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both lookups pass; a different root
            // class throws ClassCastException.
            return new ItemOrderMoneyBinding((RelativeLayout) rootView, moneyNum, moneyTitle);
        }
        // Only reached by a break, so id is the ID that failed, reported by its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
