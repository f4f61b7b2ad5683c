/*
 * Binds ui_course_method, a LinearLayout root holding three images, two inner linear containers, a
 * relative container, five text views and a divider view. bind looks up twelve children by id in a
 * fixed order, casting the root itself into rootLayout after the third lookup, and throws, naming
 * the first id it cannot resolve. The resulting holder exposes every view as a final field, with
 * getRoot() and rootLayout returning one object.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class UiCourseMethodBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPhoneExpandorcontract;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView ivTag;

    /**
     * Always the root itself, set by casting rather than by lookup, since findChildViewById
     * searches only the root's descendants.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout llPhoneItemHint;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final BaseTextView mTvPhoneItem;

    @NonNull
    public final RelativeLayout rlActualView;

    @NonNull
    public final BaseTextView tvContent;

    @NonNull
    public final BaseTextView tvSelect;

    @NonNull
    public final BaseTextView tvSubtitle;

    @NonNull
    public final BaseTextView tvTitle;

    /**
     * Typed as a plain View, so any widget carrying v_gray_line binds here without a cast failing.
     */
    @NonNull
    public final View vGrayLine;

    /**
     * bind passes all fourteen arguments by position, so neighbouring arguments of the same type,
     * such as tvSelect and tvSubtitle, could be swapped without a compile error.
     */
    private UiCourseMethodBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPhoneExpandorcontract, @NonNull ImageView ivSelect,
            @NonNull ImageView ivTag, @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout llPhoneItemHint, @NonNull LinearLayout llSelect,
            @NonNull BaseTextView mTvPhoneItem, @NonNull RelativeLayout rlActualView,
            @NonNull BaseTextView tvContent, @NonNull BaseTextView tvSelect,
            @NonNull BaseTextView tvSubtitle, @NonNull BaseTextView tvTitle, @NonNull View vGrayLine) {
        this.rootView = rootView;
        this.ivPhoneExpandorcontract = ivPhoneExpandorcontract;
        this.ivSelect = ivSelect;
        this.ivTag = ivTag;
        this.rootLayout = rootLayout;
        this.llPhoneItemHint = llPhoneItemHint;
        this.llSelect = llSelect;
        this.mTvPhoneItem = mTvPhoneItem;
        this.rlActualView = rlActualView;
        this.tvContent = tvContent;
        this.tvSelect = tvSelect;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vGrayLine = vGrayLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiCourseMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiCourseMethodBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent
        // while bind receives the layout's own root.
        View root = inflater.inflate(R.layout.ui_course_method, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiCourseMethodBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before every lookup, so a break names the missing view: with the three images
        // found and ll_phone_item_hint present but ll_select absent, id is left at R.id.ll_select.
        missingId: {
            id = R.id.iv_phone_expandorcontract;
            ImageView ivPhoneExpandorcontract = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneExpandorcontract == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            // The cast's place fixes precedence: a missing image is reported before a wrong root
            // type, but once all three images are found, a root that is not a LinearLayout throws
            // ClassCastException before ll_phone_item_hint is checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.ll_phone_item_hint;
            LinearLayout llPhoneItemHint = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneItemHint == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            // This id is spelled in camel case, unlike the others, and R.id.mTvPhoneItem must
            // match that exact name in the layout.
            id = R.id.mTvPhoneItem;
            BaseTextView mTvPhoneItem = ViewBindings.findChildViewById(rootView, id);
            if (mTvPhoneItem == null) {
                break missingId;
            }

            id = R.id.rl_actual_view;
            RelativeLayout rlActualView = ViewBindings.findChildViewById(rootView, id);
            if (rlActualView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_select;
            BaseTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            BaseTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_gray_line;
            // As a View-typed lookup, this step fails only when v_gray_line is absent, never on
            // its widget type.
            View vGrayLine = ViewBindings.findChildViewById(rootView, id);
            if (vGrayLine == null) {
                break missingId;
            }

            // The root is passed twice, once cast as rootView and once as rootLayout, so both
            // fields hold one LinearLayout.
            return new UiCourseMethodBinding((LinearLayout) rootView, ivPhoneExpandorcontract,
                    ivSelect, ivTag, rootLayout, llPhoneItemHint, llSelect, mTvPhoneItem,
                    rlActualView, tvContent, tvSelect, tvSubtitle, tvTitle, vGrayLine);
        }
        // Resolving the name happens only on the failure path, turning the int id into a readable
        // name such as package:id/ll_select.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
