/*
 * Binds the beimei_purchase_item layout, rooted at a RelativeLayout, to typed fields for its
 * title, both price texts, strike view and bottom line. The inflate overloads create the view tree
 * and delegate to bind. bind checks the required children in a fixed order and either returns a
 * fully populated binding or throws, naming the first id it could not find. The container field is
 * not a looked-up child; it is the root itself.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.purchase.R;

public final class BeimeiPurchaseItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final View bottomLine;

    @androidx.annotation.NonNull
    public final RelativeLayout container;

    @androidx.annotation.NonNull
    public final BaseTextView newPrice;

    @androidx.annotation.NonNull
    public final BaseTextView oldPrice;

    @androidx.annotation.NonNull
    public final View strike;

    @androidx.annotation.NonNull
    public final BaseTextView title;

    private BeimeiPurchaseItemBinding(@androidx.annotation.NonNull RelativeLayout root,
            @androidx.annotation.NonNull View bottomLine,
            @androidx.annotation.NonNull RelativeLayout container,
            @androidx.annotation.NonNull BaseTextView newPrice,
            @androidx.annotation.NonNull BaseTextView oldPrice,
            @androidx.annotation.NonNull View strike, @androidx.annotation.NonNull BaseTextView title) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.container = container;
        this.newPrice = newPrice;
        this.oldPrice = oldPrice;
        this.strike = strike;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static BeimeiPurchaseItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BeimeiPurchaseItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true the view is
        // added below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.beimei_purchase_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BeimeiPurchaseItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Every failed lookup jumps out of this labeled block to the single error path after it;
        // because id is set just before each lookup, the error names exactly the child that was
        // missing.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            // container is the root cast to RelativeLayout, not a child lookup, so it can never
            // take the missing-id path and always refers to the same object that getRoot()
            // returns.
            RelativeLayout container = (RelativeLayout) rootView;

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

            id = R.id.strike;
            // A child with this id but of another View subclass would still pass here, since the
            // field is typed as plain View.
            View strike = ViewBindings.findChildViewById(rootView, id);
            if (strike == null) {
                break missingId;
            }

            id = R.id.title;
            BaseTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; newPrice, oldPrice and
            // title share one type, so swapping them would compile yet bind the wrong views.
            return new BeimeiPurchaseItemBinding((RelativeLayout) rootView, bottomLine, container,
                    newPrice, oldPrice, strike, title);
        }
        // getResourceName yields the full "package:type/entry" form, so the message identifies the
        // layout entry that must be restored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
