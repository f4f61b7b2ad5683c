/*
 * Gives typed handles on the views of the fragment_layout_substitute_dialog layout, whose root is
 * a LinearLayout. The inflate overloads build that tree and pass its root to bind. bind looks up
 * each of the fourteen required children by id, one after another. On success it hands all of them
 * to the private constructor; on the first missing id it throws, naming that id. The binding keeps
 * final references only, so views replaced in the tree afterwards are not picked up.
 */
package com.gardenor.youthclass.databinding;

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

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.youthclass.R;

/**
 * An instance exists only after bind has found every listed view, so none of its public fields is
 * null.
 */
public final class SubstituteDialogBinding implements ViewBinding {
    /**
     * The dialog's top view, returned by getRoot. Unlike the other fields, it is never searched
     * for; it is the view handed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomTemplate;

    @NonNull
    public final BaseButtonView buttonNo;

    @NonNull
    public final BaseButtonView buttonYes;

    @NonNull
    public final ImageView cbAutoSubstitue;

    @NonNull
    public final WebImageView ivNewTeaAvatar;

    @NonNull
    public final WebImageView ivOriginTeaAvatar;

    @NonNull
    public final ImageView ivSubstituteArrow;

    @NonNull
    public final ImageView ivSubstituteCheck;

    @NonNull
    public final LinearLayout layoutAutoSubstitute;

    @NonNull
    public final BaseTextView message;

    @NonNull
    public final RelativeLayout titleTemplate;

    @NonNull
    public final BaseTextView tvTime;

    @NonNull
    public final BaseTextView tvTipsAutoSubstitule;

    @NonNull
    public final BaseTextView tvTipsBottom;

    /**
     * Reachable only from bind. It copies the references as given and does not check them.
     */
    private SubstituteDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomTemplate,
            @NonNull BaseButtonView buttonNo,
            @NonNull BaseButtonView buttonYes,
            @NonNull ImageView cbAutoSubstitue,
            @NonNull WebImageView ivNewTeaAvatar,
            @NonNull WebImageView ivOriginTeaAvatar,
            @NonNull ImageView ivSubstituteArrow,
            @NonNull ImageView ivSubstituteCheck,
            @NonNull LinearLayout layoutAutoSubstitute,
            @NonNull BaseTextView message,
            @NonNull RelativeLayout titleTemplate,
            @NonNull BaseTextView tvTime,
            @NonNull BaseTextView tvTipsAutoSubstitule,
            @NonNull BaseTextView tvTipsBottom) {
        this.rootView = rootView;
        this.bottomTemplate = bottomTemplate;
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
        this.cbAutoSubstitue = cbAutoSubstitue;
        this.ivNewTeaAvatar = ivNewTeaAvatar;
        this.ivOriginTeaAvatar = ivOriginTeaAvatar;
        this.ivSubstituteArrow = ivSubstituteArrow;
        this.ivSubstituteCheck = ivSubstituteCheck;
        this.layoutAutoSubstitute = layoutAutoSubstitute;
        this.message = message;
        this.titleTemplate = titleTemplate;
        this.tvTime = tvTime;
        this.tvTipsAutoSubstitule = tvTipsAutoSubstitule;
        this.tvTipsBottom = tvTipsBottom;
    }

    /**
     * Typed LinearLayout because bind casts the root to that type before construction.
     */
    @NonNull @Override public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent or attachment, so the root element's layout_ attributes get no
     * container to resolve against.
     */
    @NonNull
    public static SubstituteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubstituteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the dialog root itself, which bind then
        // searches.
        View root = inflater.inflate(R.layout.fragment_layout_substitute_dialog, parent, false);
        // Attaching is done by hand after inflation. A null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view should be this layout's LinearLayout root. A root of another type fails the cast at
     * construction with ClassCastException, after all lookups have passed.
     */
    @NonNull
    public static SubstituteDialogBinding bind(@NonNull View rootView) {
        // The id currently being looked up, kept outside the block so the error path can name it.
        int id;
        // Labeled block: every failed check breaks straight to the throw. Only the all-present
        // path returns.
        missingId: {
            // Lookups search beneath the root and return null when nothing has the id. The first
            // null in this order ends the search, so if button_no and tv_time are both missing,
            // only button_no is reported.
            id = R.id.bottom_template;
            LinearLayout bottomTemplate = ViewBindings.findChildViewById(rootView, id);
            if (bottomTemplate == null) {
                break missingId;
            }

            id = R.id.button_no;
            BaseButtonView buttonNo = ViewBindings.findChildViewById(rootView, id);
            if (buttonNo == null) {
                break missingId;
            }

            id = R.id.button_yes;
            BaseButtonView buttonYes = ViewBindings.findChildViewById(rootView, id);
            if (buttonYes == null) {
                break missingId;
            }

            id = R.id.cb_auto_substitue;
            ImageView cbAutoSubstitue = ViewBindings.findChildViewById(rootView, id);
            if (cbAutoSubstitue == null) {
                break missingId;
            }

            id = R.id.iv_new_tea_avatar;
            WebImageView ivNewTeaAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivNewTeaAvatar == null) {
                break missingId;
            }

            id = R.id.iv_origin_tea_avatar;
            WebImageView ivOriginTeaAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginTeaAvatar == null) {
                break missingId;
            }

            id = R.id.iv_substitute_arrow;
            ImageView ivSubstituteArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSubstituteArrow == null) {
                break missingId;
            }

            id = R.id.iv_substitute_check;
            ImageView ivSubstituteCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivSubstituteCheck == null) {
                break missingId;
            }

            id = R.id.layout_auto_substitute;
            LinearLayout layoutAutoSubstitute = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoSubstitute == null) {
                break missingId;
            }

            // An id named simply message is looked up like any other and must exist, or bind
            // throws.
            id = R.id.message;
            BaseTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title_template;
            RelativeLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
            if (titleTemplate == null) {
                break missingId;
            }

            id = R.id.tv_time;
            BaseTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tips_auto_substitule;
            BaseTextView tvTipsAutoSubstitule = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsAutoSubstitule == null) {
                break missingId;
            }

            id = R.id.tv_tips_bottom;
            BaseTextView tvTipsBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsBottom == null) {
                break missingId;
            }

            // Runs only after every lookup above succeeded. The root is cast to LinearLayout here
            // to match the rootView field.
            return new SubstituteDialogBinding((LinearLayout) rootView, bottomTemplate, buttonNo,
                    buttonYes, cbAutoSubstitue, ivNewTeaAvatar, ivOriginTeaAvatar, ivSubstituteArrow,
                    ivSubstituteCheck, layoutAutoSubstitute, message, titleTemplate, tvTime,
                    tvTipsAutoSubstitule, tvTipsBottom);
        }
        // Converts the id to a package:id/entry name, so the message points at the missing view in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; callers get this exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
