/*
 * Binds the item_report_ai_conversation layout and exposes nine child views of several types,
 * including ConstraintLayouts, a WebImageView, ImageViews, a Space and text views, plus the root
 * itself as rootConversation. Both inflate overloads inflate without attaching, add the view to
 * the parent only when asked, then call bind. bind resolves the children in field-declaration
 * order, casts the root partway through, and fails on the first missing id. A returned binding
 * therefore holds a non-null reference for every field.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.belvero.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class ItemReportAiConversationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRootSentence;

    @NonNull
    public final ConstraintLayout clSentenceExplain;

    /**
     * The lookup in bind is generic, so this id must map to a WebImageView or a subclass.
     * Otherwise the assignment throws ClassCastException.
     */
    @NonNull
    public final WebImageView ivHeadIcon;

    @NonNull
    public final ImageView ivIsRight;

    @NonNull
    public final ImageView ivSentenceVoice;

    /**
     * This is not looked up by id. bind assigns the cast root, so it is the same object that
     * getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootConversation;

    /**
     * The type is androidx.legacy.widget.Space, not android.widget.Space. A layout that puts the
     * platform Space under space_left fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final BaseTextView tvName;

    @NonNull
    public final TextView tvSentence;

    @NonNull
    public final TextView tvSentenceExplain;

    /**
     * The parameter order follows the field order, with rootView first. Several arguments share
     * the type ConstraintLayout or TextView, so swapping them would still compile.
     */
    private ItemReportAiConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRootSentence,
            @NonNull ConstraintLayout clSentenceExplain,
            @NonNull WebImageView ivHeadIcon,
            @NonNull ImageView ivIsRight,
            @NonNull ImageView ivSentenceVoice,
            @NonNull ConstraintLayout rootConversation,
            @NonNull Space spaceLeft,
            @NonNull BaseTextView tvName,
            @NonNull TextView tvSentence,
            @NonNull TextView tvSentenceExplain) {
        this.rootView = rootView;
        this.clRootSentence = clRootSentence;
        this.clSentenceExplain = clSentenceExplain;
        this.ivHeadIcon = ivHeadIcon;
        this.ivIsRight = ivIsRight;
        this.ivSentenceVoice = ivSentenceVoice;
        this.rootConversation = rootConversation;
        this.spaceLeft = spaceLeft;
        this.tvName = tvName;
        this.tvSentence = tvSentence;
        this.tvSentenceExplain = tvSentenceExplain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportAiConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is manual, so attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_report_ai_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportAiConversationBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // At each break, id holds the id that was just tried. For example, if both tv_name and
        // tv_sentence are missing, the loop stops at tv_name and the message names only tv_name.
        missingId: {
            id = R.id.cl_root_sentence;
            ConstraintLayout clRootSentence = ViewBindings.findChildViewById(rootView, id);
            if (clRootSentence == null) {
                break missingId;
            }
            id = R.id.cl_sentence_explain;
            ConstraintLayout clSentenceExplain = ViewBindings.findChildViewById(rootView, id);
            if (clSentenceExplain == null) {
                break missingId;
            }
            id = R.id.iv_head_icon;
            WebImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadIcon == null) {
                break missingId;
            }
            id = R.id.iv_is_right;
            ImageView ivIsRight = ViewBindings.findChildViewById(rootView, id);
            if (ivIsRight == null) {
                break missingId;
            }
            id = R.id.iv_sentence_voice;
            ImageView ivSentenceVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivSentenceVoice == null) {
                break missingId;
            }
            // The cast runs after five lookups. If the root is not a ConstraintLayout,
            // ClassCastException is thrown before space_left and the text views are checked, so a
            // missing one of those goes unreported.
            ConstraintLayout rootConversation = (ConstraintLayout) rootView;

            id = R.id.space_left;
            Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
            if (spaceLeft == null) {
                break missingId;
            }
            id = R.id.tv_name;
            BaseTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_sentence;
            TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
            if (tvSentence == null) {
                break missingId;
            }
            id = R.id.tv_sentence_explain;
            TextView tvSentenceExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvSentenceExplain == null) {
                break missingId;
            }

            // The root is cast again for rootView, and it is the same object passed as
            // rootConversation.
            return new ItemReportAiConversationBinding((ConstraintLayout) rootView, clRootSentence,
                    clSentenceExplain, ivHeadIcon, ivIsRight, ivSentenceVoice, rootConversation, spaceLeft, tvName, tvSentence,
                    tvSentenceExplain);
        }
        // This is reached only by a break out of the labeled block, never after a successful
        // return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
