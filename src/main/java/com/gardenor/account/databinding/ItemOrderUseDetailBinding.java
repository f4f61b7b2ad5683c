/*
 * Binds the item_order_use_detal layout, whose root is a RelativeLayoutWithBottomLine holding an
 * arrow image and four text views. Both inflate overloads build the tree and delegate to bind,
 * which checks the children in a fixed order and throws on the first one absent. The root has no
 * lookup of its own: it is cast once and stored as both rootView and bottomLine.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gardenor.account.R;
import com.gardenor.appstub.app.view.RelativeLayoutWithBottomLine;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * A view binding class for the layout file item_order_use_detal.
 */
public final class ItemOrderUseDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayoutWithBottomLine rootView;

    @NonNull
    public final ImageView arrow;

    /**
     * Refers to the same object as rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final RelativeLayoutWithBottomLine bottomLine;

    @NonNull
    public final BaseTextView leftText;

    @NonNull
    public final BaseTextView numText;

    @NonNull
    public final BaseTextView timeText;

    @NonNull
    public final BaseTextView titleText;

    /**
     * Private, so every holder comes from bind with all five children found and the root cast.
     */
    private ItemOrderUseDetailBinding(@NonNull RelativeLayoutWithBottomLine rootView,
            @NonNull ImageView arrow, @NonNull RelativeLayoutWithBottomLine bottomLine,
            @NonNull BaseTextView leftText, @NonNull BaseTextView numText,
            @NonNull BaseTextView timeText, @NonNull BaseTextView titleText) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.bottomLine = bottomLine;
        this.leftText = leftText;
        this.numText = numText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayoutWithBottomLine getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderUseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is a later addView and needs a
        // non-null parent when requested.
        View root = inflater.inflate(R.layout.item_order_use_detal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderUseDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so an absent iv_arrow is reported even if later views are also
            // missing.
            id = R.id.iv_arrow;
            ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            // The root is taken directly instead of looked up, because findChildViewById only
            // searches below the root and would not find an ID on the root itself; a root of
            // another class throws ClassCastException here.
            RelativeLayoutWithBottomLine bottomLine = (RelativeLayoutWithBottomLine) rootView;

            id = R.id.tv_left;
            BaseTextView leftText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.tv_num;
            BaseTextView numText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            BaseTextView timeText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView titleText = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, which yields the same object already
            // held in bottomLine.
            return new ItemOrderUseDetailBinding((RelativeLayoutWithBottomLine) rootView, arrow,
                    bottomLine, leftText, numText, timeText, titleText);
        }
        // The message carries the full resource name of the first failed lookup, for example
        // package:id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
