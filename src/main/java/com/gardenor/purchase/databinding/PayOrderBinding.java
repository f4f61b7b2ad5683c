/*
 * Binds the activity_pay_order layout, rooted at a LinearLayout, to nineteen typed child views: a
 * button, an edit text, image views, two RelativeLayouts, a set of BaseTextViews and a divider
 * view. inflate creates the tree without letting the inflater attach it, adds it to the parent
 * only on request, and hands it to bind. bind resolves every child by id in a fixed order. It
 * either returns a binding whose fields are all non-null or throws a NullPointerException naming
 * the first absent id. The binding keeps references only; it holds no other state and does not
 * change the views.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.purchase.R;

/**
 * Instances exist only through bind, which constructs one only after all nineteen lookups succeed,
 * so every public field can be used without a null check.
 */
public final class PayOrderBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final BaseButtonView btnOk;

    /**
     * Field names are the camel-case form of the ids, so editTxtPayAmount comes from
     * R.id.editTxt_pay_amount and tvPayLeftallTitle from R.id.tv_pay_leftall_title; use the ids
     * when matching fields to the layout XML.
     */
    @androidx.annotation.NonNull
    public final BaseEditText editTxtPayAmount;

    @androidx.annotation.NonNull
    public final ImageView ivAlipay;

    @androidx.annotation.NonNull
    public final ImageView ivAlipayTitle;

    @androidx.annotation.NonNull
    public final ImageView ivWxPay;

    @androidx.annotation.NonNull
    public final ImageView ivWxPayTitle;

    @androidx.annotation.NonNull
    public final RelativeLayout rlAliPay;

    @androidx.annotation.NonNull
    public final RelativeLayout rlWxPay;

    @androidx.annotation.NonNull
    public final BaseTextView tvOrderAmount;

    @androidx.annotation.NonNull
    public final BaseTextView tvPayLeftallTitle;

    @androidx.annotation.NonNull
    public final BaseTextView tvPayType;

    @androidx.annotation.NonNull
    public final BaseTextView tvPayTypeTitle;

    @androidx.annotation.NonNull
    public final BaseTextView tvPayallAmount;

    @androidx.annotation.NonNull
    public final BaseTextView tvPriceUnit;

    @androidx.annotation.NonNull
    public final BaseTextView tvRestAmount;

    @androidx.annotation.NonNull
    public final BaseTextView tvSurplusPrice;

    @androidx.annotation.NonNull
    public final BaseTextView tvTotalPrice;

    @androidx.annotation.NonNull
    public final BaseTextView tvWxpay;

    @androidx.annotation.NonNull
    public final View viewLinePayorder1;

    /**
     * Eleven of these parameters are BaseTextView and four are ImageView, so a reordering mistake
     * at the call in bind would still compile but attach fields to the wrong views; keep both
     * lists in the same order.
     */
    private PayOrderBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull BaseButtonView btnOk,
            @androidx.annotation.NonNull BaseEditText editTxtPayAmount,
            @androidx.annotation.NonNull ImageView ivAlipay,
            @androidx.annotation.NonNull ImageView ivAlipayTitle,
            @androidx.annotation.NonNull ImageView ivWxPay,
            @androidx.annotation.NonNull ImageView ivWxPayTitle,
            @androidx.annotation.NonNull RelativeLayout rlAliPay,
            @androidx.annotation.NonNull RelativeLayout rlWxPay,
            @androidx.annotation.NonNull BaseTextView tvOrderAmount,
            @androidx.annotation.NonNull BaseTextView tvPayLeftallTitle,
            @androidx.annotation.NonNull BaseTextView tvPayType,
            @androidx.annotation.NonNull BaseTextView tvPayTypeTitle,
            @androidx.annotation.NonNull BaseTextView tvPayallAmount,
            @androidx.annotation.NonNull BaseTextView tvPriceUnit,
            @androidx.annotation.NonNull BaseTextView tvRestAmount,
            @androidx.annotation.NonNull BaseTextView tvSurplusPrice,
            @androidx.annotation.NonNull BaseTextView tvTotalPrice,
            @androidx.annotation.NonNull BaseTextView tvWxpay,
            @androidx.annotation.NonNull View viewLinePayorder1) {
        this.root = root;
        this.btnOk = btnOk;
        this.editTxtPayAmount = editTxtPayAmount;
        this.ivAlipay = ivAlipay;
        this.ivAlipayTitle = ivAlipayTitle;
        this.ivWxPay = ivWxPay;
        this.ivWxPayTitle = ivWxPayTitle;
        this.rlAliPay = rlAliPay;
        this.rlWxPay = rlWxPay;
        this.tvOrderAmount = tvOrderAmount;
        this.tvPayLeftallTitle = tvPayLeftallTitle;
        this.tvPayType = tvPayType;
        this.tvPayTypeTitle = tvPayTypeTitle;
        this.tvPayallAmount = tvPayallAmount;
        this.tvPriceUnit = tvPriceUnit;
        this.tvRestAmount = tvRestAmount;
        this.tvSurplusPrice = tvSurplusPrice;
        this.tvTotalPrice = tvTotalPrice;
        this.tvWxpay = tvWxpay;
        this.viewLinePayorder1 = viewLinePayorder1;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PayOrderBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PayOrderBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is activity_pay_order, whose name differs from the class name; false
        // means the inflater only uses parent for layout parameters, and the addView below does
        // the attaching, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PayOrderBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each null result breaks out of this labeled block to the shared error path; since id is
        // overwritten just before each lookup, the error reports the first missing child, for
        // example R.id.tv_pay_type if every earlier id was found.
        missingId: {
            id = R.id.btn_ok;
            // findChildViewById takes its return type from this assignment, so a view with this id
            // but of a different class throws ClassCastException here, not the missing-id error.
            BaseButtonView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.editTxt_pay_amount;
            BaseEditText editTxtPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (editTxtPayAmount == null) {
                break missingId;
            }

            id = R.id.iv_alipay;
            ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.iv_alipay_title;
            ImageView ivAlipayTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipayTitle == null) {
                break missingId;
            }

            id = R.id.iv_wx_pay;
            ImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
            if (ivWxPay == null) {
                break missingId;
            }

            id = R.id.iv_wx_pay_title;
            ImageView ivWxPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivWxPayTitle == null) {
                break missingId;
            }

            id = R.id.rl_ali_pay;
            RelativeLayout rlAliPay = ViewBindings.findChildViewById(rootView, id);
            if (rlAliPay == null) {
                break missingId;
            }

            id = R.id.rl_wx_pay;
            RelativeLayout rlWxPay = ViewBindings.findChildViewById(rootView, id);
            if (rlWxPay == null) {
                break missingId;
            }

            // The next run of lookups all yield BaseTextView, so their ids and variable names must
            // stay paired line by line; the compiler cannot detect a crossed pair.
            id = R.id.tv_order_amount;
            BaseTextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = R.id.tv_pay_leftall_title;
            BaseTextView tvPayLeftallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayLeftallTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            BaseTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_pay_type_title;
            BaseTextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_payall_amount;
            BaseTextView tvPayallAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayallAmount == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            BaseTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = R.id.tv_rest_amount;
            BaseTextView tvRestAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRestAmount == null) {
                break missingId;
            }

            id = R.id.tv_surplus_price;
            BaseTextView tvSurplusPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSurplusPrice == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            BaseTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_wxpay;
            BaseTextView tvWxpay = ViewBindings.findChildViewById(rootView, id);
            if (tvWxpay == null) {
                break missingId;
            }

            id = R.id.view_line_payorder1;
            View viewLinePayorder1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLinePayorder1 == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the inflated root is
            // some other view type, even after every child was found.
            return new PayOrderBinding((LinearLayout) rootView, btnOk, editTxtPayAmount, ivAlipay,
                    ivAlipayTitle, ivWxPay, ivWxPayTitle, rlAliPay, rlWxPay, tvOrderAmount,
                    tvPayLeftallTitle, tvPayType, tvPayTypeTitle, tvPayallAmount, tvPriceUnit,
                    tvRestAmount, tvSurplusPrice, tvTotalPrice, tvWxpay, viewLinePayorder1);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name, so the
        // exception message is readable; the NullPointerException carries that text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
