/*
 * Holds the twelve child views of the item_activity_seljcsec layout, rooted at a LinearLayout, so
 * a list item can be filled without repeated lookups. inflate creates the layout and hands the
 * root to bind. bind resolves each ID in declaration order and stops at the first absent one,
 * throwing with its resource name; otherwise it passes every view to the private constructor.
 * Callers that already hold an inflated item view can call bind directly.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class SelectSecjcItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the view passed to bind itself, not a child found by ID.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * findChildViewById returns an unchecked generic, so a layout view of the wrong type for any
     * field here fails with ClassCastException at its assignment in bind rather than at compile
     * time.
     */
    @NonNull
    public final ImageView selectionIcon;

    @NonNull
    public final BaseTextView courseFlag;

    @NonNull
    public final ImageView sealImage;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final RelativeLayout itemLayout;

    /**
     * Typed as plain View, so a view of any widget class under R.id.line satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout sectionNameLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final BaseTextView sectionName;

    @NonNull
    public final BaseTextView sectionNameCn;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private SelectSecjcItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView selectionIcon, @NonNull BaseTextView courseFlag, @NonNull ImageView sealImage, @NonNull ImageView nextImage, @NonNull RelativeLayout itemLayout, @NonNull View divider, @NonNull LinearLayout sectionNameLayout, @NonNull LinearLayout tagLayout, @NonNull ImageView rightArrow, @NonNull RelativeLayout contentLayout, @NonNull BaseTextView sectionName, @NonNull BaseTextView sectionNameCn) {
        this.rootLayout = rootLayout;
        this.selectionIcon = selectionIcon;
        this.courseFlag = courseFlag;
        this.sealImage = sealImage;
        this.nextImage = nextImage;
        this.itemLayout = itemLayout;
        this.divider = divider;
        this.sectionNameLayout = sectionNameLayout;
        this.tagLayout = tagLayout;
        this.rightArrow = rightArrow;
        this.contentLayout = contentLayout;
        this.sectionName = sectionName;
        this.sectionNameCn = sectionNameCn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SelectSecjcItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectSecjcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only supplies layout params here; the manual addView below
        // attaches it. attachToParent true with a null parent fails at that addView call.
        View root = inflater.inflate(R.layout.item_activity_seljcsec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectSecjcItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it naming the first missing view,
        // which the code after the labelled block turns into the exception message.
        missingId: {
            id = R.id.cb_selsecjc_Item;
            ImageView selectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectionIcon == null) {
                break missingId;
            }

            id = R.id.course_flag;
            BaseTextView courseFlag = ViewBindings.findChildViewById(rootView, id);
            if (courseFlag == null) {
                break missingId;
            }

            id = R.id.iv_seal;
            ImageView sealImage = ViewBindings.findChildViewById(rootView, id);
            if (sealImage == null) {
                break missingId;
            }

            id = R.id.iv_secjc_next;
            ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
            if (nextImage == null) {
                break missingId;
            }

            // The lookup searches only under rootView, so a view with the same ID elsewhere on
            // screen is not picked up.
            id = R.id.layout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_seljc_secname;
            LinearLayout sectionNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionNameLayout == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_seljc_secname;
            BaseTextView sectionName = ViewBindings.findChildViewById(rootView, id);
            if (sectionName == null) {
                break missingId;
            }

            id = R.id.tv_seljc_secname_cn;
            BaseTextView sectionNameCn = ViewBindings.findChildViewById(rootView, id);
            if (sectionNameCn == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast requires the root to be a
            // LinearLayout.
            return new SelectSecjcItemBinding((LinearLayout) rootView, selectionIcon, courseFlag,
                    sealImage, nextImage, itemLayout, divider, sectionNameLayout, tagLayout, rightArrow,
                    contentLayout, sectionName, sectionNameCn);
        }
        // Example: if ll_tag is absent, the seven lookups before it succeed and id stays
        // R.id.ll_tag, so the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
