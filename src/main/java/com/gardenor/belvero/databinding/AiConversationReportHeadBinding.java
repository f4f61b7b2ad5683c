/*
 * Binds the ai_conversation_report_head_layout view tree and exposes sections for expression,
 * record and topic, with their icons and titles, plus a TopicSentenceGroup. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only on request, and then call
 * bind. bind looks up every required view by id, casts the root, and passes the same root as both
 * rootView and clRoot. If any view is missing, binding stops with an exception that names that
 * view's resource, so a returned instance always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.belvero.R;
import com.gardenor.belvero.view.TopicSentenceGroup;
import com.gardenor.basiclib.view.BaseTextView;

public final class AiConversationReportHeadBinding implements ViewBinding {
    /**
     * getRoot returns this, and it is the same object as clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clConversationExpression;

    @NonNull
    public final ConstraintLayout clConversationRecord;

    @NonNull
    public final ConstraintLayout clConversationTopic;

    /**
     * This is an alias of the root layout, not a child found by id. bind hands the same cast view
     * to both this field and rootView.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivConversationExpressionIcon;

    @NonNull
    public final ImageView ivConversationRecordIcon;

    @NonNull
    public final ImageView ivConversationTopicIcon;

    /**
     * findChildViewById is generic, so if the view under sentence_group_topic is some other type,
     * the assignment in bind throws ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final TopicSentenceGroup sentenceGroupTopic;

    @NonNull
    public final TextView tvConversationExpressionContent;

    @NonNull
    public final BaseTextView tvConversationExpressionTitle;

    @NonNull
    public final BaseTextView tvConversationRecordTitle;

    @NonNull
    public final TextView tvConversationTopicContent;

    @NonNull
    public final BaseTextView tvConversationTopicTitle;

    /**
     * The parameter order differs from the field order: clRoot comes after the three icons, not
     * after clConversationTopic. Any call must follow this list, or same-typed ConstraintLayouts
     * end up in the wrong fields without any error.
     */
    private AiConversationReportHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clConversationExpression,
            @NonNull ConstraintLayout clConversationRecord,
            @NonNull ConstraintLayout clConversationTopic,
            @NonNull ImageView ivConversationExpressionIcon,
            @NonNull ImageView ivConversationRecordIcon,
            @NonNull ImageView ivConversationTopicIcon,
            @NonNull ConstraintLayout clRoot,
            @NonNull TopicSentenceGroup sentenceGroupTopic,
            @NonNull TextView tvConversationExpressionContent,
            @NonNull BaseTextView tvConversationExpressionTitle,
            @NonNull BaseTextView tvConversationRecordTitle,
            @NonNull TextView tvConversationTopicContent,
            @NonNull BaseTextView tvConversationTopicTitle) {
        this.rootView = rootView;
        this.clConversationExpression = clConversationExpression;
        this.clConversationRecord = clConversationRecord;
        this.clConversationTopic = clConversationTopic;
        this.ivConversationExpressionIcon = ivConversationExpressionIcon;
        this.ivConversationRecordIcon = ivConversationRecordIcon;
        this.ivConversationTopicIcon = ivConversationTopicIcon;
        this.clRoot = clRoot;
        this.sentenceGroupTopic = sentenceGroupTopic;
        this.tvConversationExpressionContent = tvConversationExpressionContent;
        this.tvConversationExpressionTitle = tvConversationExpressionTitle;
        this.tvConversationRecordTitle = tvConversationRecordTitle;
        this.tvConversationTopicContent = tvConversationTopicContent;
        this.tvConversationTopicTitle = tvConversationTopicTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiConversationReportHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiConversationReportHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false, so the inflater does not attach it, but a
        // non-null parent still sizes its layout parameters.
        View root = inflater.inflate(R.layout.ai_conversation_report_head_layout, parent, false);
        // Attaching is manual, so when attachToParent is true the parent must be non-null or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiConversationReportHeadBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is declared outside the labeled block, so it still holds the last id tried when a
        // break leaves the block. For example, if cl_conversation_record is missing, id equals
        // R.id.cl_conversation_record at the throw, even though later ids were never reached.
        missingId: {
            id = R.id.cl_conversation_expression;
            ConstraintLayout clConversationExpression = ViewBindings.findChildViewById(rootView, id);
            if (clConversationExpression == null) {
                break missingId;
            }
            id = R.id.cl_conversation_record;
            ConstraintLayout clConversationRecord = ViewBindings.findChildViewById(rootView, id);
            if (clConversationRecord == null) {
                break missingId;
            }
            id = R.id.cl_conversation_topic;
            ConstraintLayout clConversationTopic = ViewBindings.findChildViewById(rootView, id);
            if (clConversationTopic == null) {
                break missingId;
            }
            id = R.id.iv_conversation_expression_icon;
            ImageView ivConversationExpressionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivConversationExpressionIcon == null) {
                break missingId;
            }
            id = R.id.iv_conversation_record_icon;
            ImageView ivConversationRecordIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivConversationRecordIcon == null) {
                break missingId;
            }
            id = R.id.iv_conversation_topic_icon;
            ImageView ivConversationTopicIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivConversationTopicIcon == null) {
                break missingId;
            }
            // The cast sits between lookups. If the root is not a ConstraintLayout,
            // ClassCastException is thrown only after the first six views are found, and an
            // earlier missing view is reported first.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.sentence_group_topic;
            TopicSentenceGroup sentenceGroupTopic = ViewBindings.findChildViewById(rootView, id);
            if (sentenceGroupTopic == null) {
                break missingId;
            }
            id = R.id.tv_conversation_expression_content;
            TextView tvConversationExpressionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvConversationExpressionContent == null) {
                break missingId;
            }
            id = R.id.tv_conversation_expression_title;
            BaseTextView tvConversationExpressionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConversationExpressionTitle == null) {
                break missingId;
            }
            id = R.id.tv_conversation_record_title;
            BaseTextView tvConversationRecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConversationRecordTitle == null) {
                break missingId;
            }
            id = R.id.tv_conversation_topic_content;
            TextView tvConversationTopicContent = ViewBindings.findChildViewById(rootView, id);
            if (tvConversationTopicContent == null) {
                break missingId;
            }
            id = R.id.tv_conversation_topic_title;
            BaseTextView tvConversationTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConversationTopicTitle == null) {
                break missingId;
            }

            // clRoot is passed twice, first as the private rootView and again in the eighth
            // position as the public clRoot field.
            return new AiConversationReportHeadBinding(clRoot, clConversationExpression,
                    clConversationRecord, clConversationTopic, ivConversationExpressionIcon,
                    ivConversationRecordIcon, ivConversationTopicIcon, clRoot,
                    sentenceGroupTopic, tvConversationExpressionContent, tvConversationExpressionTitle,
                    tvConversationRecordTitle, tvConversationTopicContent, tvConversationTopicTitle);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
