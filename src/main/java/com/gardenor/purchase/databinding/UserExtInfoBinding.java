/*
 * Binds the item_user_ext_info layout, rooted at a LinearLayout, to nine typed children: a button,
 * a back image, three nested LinearLayouts, a scroll view and three text views. The inflate
 * overloads inflate the layout without letting the inflater attach it, add it to the parent only
 * on request, and then call bind. bind looks each child up in a fixed order. It returns a binding
 * with every field non-null, or throws a NullPointerException naming the first id it failed to
 * find.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.purchase.R;

/**
 * Field names here do not all follow their ids; bind maps them, so check bind before matching a
 * field to the layout XML.
 */
public final class UserExtInfoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final BaseButtonView btnNext;

    @androidx.annotation.NonNull
    public final ImageView ivBack;

    @androidx.annotation.NonNull
    public final LinearLayout itemsLayout;

    @androidx.annotation.NonNull
    public final LinearLayout titleLayout;

    @androidx.annotation.NonNull
    public final LinearLayout topLayout;

    @androidx.annotation.NonNull
    public final BaseTextView identityText;

    @androidx.annotation.NonNull
    public final ScrollView scrollView;

    @androidx.annotation.NonNull
    public final BaseTextView descText;

    @androidx.annotation.NonNull
    public final BaseTextView itemsHeader;

    /**
     * The parameter order must match the argument order in bind; three LinearLayouts and three
     * BaseTextViews share types, so a swap would compile and silently bind the wrong views.
     */
    private UserExtInfoBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull BaseButtonView btnNext,
            @androidx.annotation.NonNull ImageView ivBack,
            @androidx.annotation.NonNull LinearLayout itemsLayout,
            @androidx.annotation.NonNull LinearLayout titleLayout,
            @androidx.annotation.NonNull LinearLayout topLayout,
            @androidx.annotation.NonNull BaseTextView identityText,
            @androidx.annotation.NonNull ScrollView scrollView,
            @androidx.annotation.NonNull BaseTextView descText,
            @androidx.annotation.NonNull BaseTextView itemsHeader) {
        this.root = root;
        this.btnNext = btnNext;
        this.ivBack = ivBack;
        this.itemsLayout = itemsLayout;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
        this.identityText = identityText;
        this.scrollView = scrollView;
        this.descText = descText;
        this.itemsHeader = itemsHeader;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static UserExtInfoBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UserExtInfoBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the explicit addView does it instead, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_user_ext_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UserExtInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Any null lookup breaks to the single error path below; the order of lookups fixes which
        // id is reported when more than one is missing.
        missingId: {
            id = R.id.btn_next;
            BaseButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // From here the names diverge from the ids: itemsLayout comes from R.id.ll_items,
            // titleLayout from R.id.ll_title, topLayout from R.id.ll_top, identityText from
            // R.id.mTvIdentity, descText from R.id.tv_desc and itemsHeader from
            // R.id.tv_items_header.
            id = R.id.ll_items;
            LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.mTvIdentity;
            // The result type comes from the assignment, so a view with this id that is not a
            // BaseTextView throws ClassCastException here rather than the missing-id error.
            BaseTextView identityText = ViewBindings.findChildViewById(rootView, id);
            if (identityText == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            BaseTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_items_header;
            BaseTextView itemsHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemsHeader == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // all nine lookups have passed.
            return new UserExtInfoBinding((LinearLayout) rootView, btnNext, ivBack, itemsLayout,
                    titleLayout, topLayout, identityText, scrollView, descText, itemsHeader);
        }
        // Builds the message from the full resource name of the id that failed, for example the
        // name of R.id.tv_desc when every earlier child was present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
