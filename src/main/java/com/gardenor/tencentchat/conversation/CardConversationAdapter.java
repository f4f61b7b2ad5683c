/*
 * Shows conversation rows as cards: fixed line heights, restyled title, preview and time text,
 * status labels folded into the preview, and localized titles for one-to-one system notice
 * conversations. The adapter gives every holder it creates one shared TitleLocalizer. The base
 * class drives layoutViews, which applies the title, text styles, timeline and merged labels in
 * that order. The title alone is reapplied when a holder is attached to the window and when
 * bindVisibleHolders runs, so a localized title can change without a full rebind. Each row's
 * height is worked out once, in the holder constructor, from dimension resources.
 */
package com.gardenor.tencentchat.conversation;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.tencentchat.R;
import com.gardenor.tencentchat.i18n.CardTranslationSource;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationCommonHolder;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationUtils;

import java.util.Date;

/** Conversation list adapter with card-style rows and localized system notice titles. */
public final class CardConversationAdapter extends ConversationListAdapter {
    /**
     * Shared by every holder this adapter creates; it resolves titles for system notice
     * conversations.
     */
    private final TitleLocalizer titleLocalizer = new TitleLocalizer(new CardTranslationSource());

    /**
     * Refreshes only the title of one holder, reading the item at its current binding position.
     * Holders of another type, or bound by a different adapter, are ignored.
     */
    private void bindHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof CardConversationHolder) || holder.getBindingAdapter() != CardConversationAdapter.this) {
            return;
        }
        // Skip holders without a valid position in this adapter.
        int position = holder.getBindingAdapterPosition();
        // The upper bound stops getItem from receiving a position that no longer exists in the
        // current item count.
        if (position == RecyclerView.NO_POSITION || position >= getItemCount()) {
            return;
        }
        ConversationInfo info = getItem(position);
        if (info != null) {
            CardConversationHolder.refresh((CardConversationHolder) holder, info);
        }
    }

    /**
     * Refreshes titles of the child views currently laid out in the list, and does nothing if the
     * list shows another adapter. Off-screen holders get the title again through layoutViews or
     * onViewAttachedToWindow.
     */
    public void bindVisibleHolders(@NonNull RecyclerView list) {
        if (list.getAdapter() != CardConversationAdapter.this) {
            return;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            bindHolder(list.getChildViewHolder(list.getChildAt(i)));
        }
    }

    @Override
    protected ConversationCommonHolder createConversationHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Inflating against the parent without attaching gives the row root layout params, which
        // the holder constructor needs when it sets the row height.
        return new CardConversationHolder(
                inflater.inflate(R.layout.tencent_chat_conversation_item, parent, false),
                titleLocalizer);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs after the base attach handling, so a recycled holder shows the current localized
        // title even if it was not rebound.
        bindHolder(holder);
    }

    private static final class CardConversationHolder extends ConversationCommonHolder {
        /**
         * The adapter's shared localizer, passed in rather than created per row.
         */
        private final TitleLocalizer titleLocalizer;

        CardConversationHolder(@NonNull View itemView, @NonNull TitleLocalizer titleLocalizer) {
            super(itemView);
            this.titleLocalizer = titleLocalizer;
            int titleLineHeight = itemView.getResources().getDimensionPixelSize(R.dimen.tencent_conversation_name_line_height);
            int messageLineHeight = itemView.getResources().getDimensionPixelSize(R.dimen.tencent_conversation_preview_line_height);
            TextViewCompat.setLineHeight(titleText, titleLineHeight);
            TextViewCompat.setLineHeight(messageText, messageLineHeight);
            int inset = itemView.getResources().getDimensionPixelSize(R.dimen.tencent_conversation_row_inset);
            int previewGap = itemView.getResources().getDimensionPixelSize(R.dimen.tencent_conversation_preview_gap);
            int dividerHeight = itemView.getResources().getDimensionPixelSize(R.dimen.tencent_conversation_divider_height);
            // Content needs one title line, the gap, two preview lines and the divider. With title
            // 22, gap 4, preview 18 and divider 1, that is 22 + 4 + 36 + 1 = 63 pixels.
            int contentHeight = titleLineHeight + previewGap + messageLineHeight * 2 + dividerHeight;
            // Adds the inset above and below, but never goes under the fixed row height: with
            // inset 12 the content asks for 87, so a row height of 80 gives 87 and a row height of
            // 96 gives 96.
            itemView.getLayoutParams().height = Math.max(
                    itemView.getResources().getDimensionPixelSize(R.dimen.tencent_conversation_row_height),
                    contentHeight + inset * 2);
            View heading = itemView.findViewById(R.id.tencent_conversation_heading);
            // The layout listener sits on the preview's parent, so it runs after layout, when
            // messageText's line count is known.
            View messageRow = (View) messageText.getParent();
            messageRow.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                int lines = messageText.getLineCount();
                // A one-line preview leaves spare height, so the heading and message block are centered.
                float shift = 0f;
                // With one line, the block from the heading top to the message row bottom is
                // centered in the item height minus the divider, then offset by the top padding
                // and heading top. For height 88, divider 1, block 50, padding 12 and heading top
                // 0: (88 - 1 - 50) / 2 - 12 = 6.5. The result is clamped at 0, so the block only
                // moves down.
                if (lines == 1) {
                    shift = Math.max(
                            0f,
                            (itemView.getHeight() - dividerHeight - (messageRow.getBottom() - heading.getTop())) / 2f
                                    - itemView.getPaddingTop()
                                    - heading.getTop());
                }
                // Both views get the same shift, including 0 for longer previews, which clears a
                // shift left by an earlier one-line bind of a recycled holder.
                heading.setTranslationY(shift);
                messageRow.setTranslationY(shift);
            });
        }

        static void refresh(@NonNull CardConversationHolder holder, @NonNull ConversationInfo info) {
            // Only the title is refreshed here; styles, time and labels are left as layoutViews
            // last set them.
            holder.applyTitle(info);
        }

        /**
         * Folds the visible status labels, in their own colors, into the preview text.
         */
        private void mergeStatusLabels() {
            // The array order decides the order of the labels in the prefix.
            TextView[] statuses = new TextView[]{
                    foldGroupNameTv, foldGroupNameDivider, riskTv, atAllTv, atMeTv, draftTv
            };
            SpannableStringBuilder prefix = new SpannableStringBuilder();
            for (TextView status : statuses) {
                if (status.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(status.getText())) {
                    int start = prefix.length();
                    prefix.append(status.getText());
                    prefix.setSpan(new ForegroundColorSpan(status.getCurrentTextColor()),
                            start, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The fold group name is followed straight by its divider label, so no space
                    // goes after it; every other label gets one trailing space.
                    if (status != foldGroupNameTv) {
                        prefix.append(' ');
                    }
                }
                // Each label is hidden whether or not it contributed, since its text now lives in
                // the preview.
                status.setVisibility(View.GONE);
            }
            // With no visible labelled text, the preview stays as the base class set it.
            if (prefix.length() == 0) {
                return;
            }
            // The preview text is appended after the colored labels, so the labels read first and
            // the preview keeps its own spans inside the builder.
            prefix.append(messageText.getText());
            messageText.setText(prefix);
        }

        /**
         * Replaces the time text with TimelineFormatter output. A draft's time is used before the
         * last message time. With no draft and either no last message or a last message flagged as
         * risky, the time text set by the base class is kept.
         */
        private void applyTimeline(@NonNull ConversationInfo info) {
            DraftInfo draft = info.getDraft();
            if (draft == null && (info.getLastMessage() == null
                    || TUIConversationUtils.hasRiskContent(info.getLastMessage()))) {
                return;
            }
            long epochSeconds = draft != null ? draft.getDraftTime() : info.getLastMessageTime();
            // Times are in epoch seconds; Date takes milliseconds, hence the factor of 1000.
            timelineText.setText(TimelineFormatter.format(itemView.getContext(), new Date(epochSeconds * 1000L)));
        }

        private void applyTitle(@NonNull ConversationInfo info) {
            // A conversation counts as one-to-one when it is not a group; all other titles keep
            // what the base class set.
            if (!titleLocalizer.isSystemNotice(!info.isGroup(), info.getId())) {
                return;
            }
            titleText.setText(titleLocalizer.localizedTitle(true, info.getId(), info.getTitle()));
        }

        @Override
        public void layoutViews(@NonNull ConversationInfo info, int position) {
            // The base class binds first, so every setter below overrides its values on each bind.
            super.layoutViews(info, position);
            applyTitle(info);
            titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.getResources().getDimension(R.dimen.tencent_conversation_name_size));
            titleText.setTextColor(ContextCompat.getColor(
                    itemView.getContext(), R.color.tencent_conversation_name));
            messageText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.getResources().getDimension(R.dimen.tencent_conversation_preview_size));
            messageText.setTextColor(ContextCompat.getColor(
                    itemView.getContext(), R.color.tencent_conversation_secondary));
            timelineText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.getResources().getDimension(R.dimen.tencent_conversation_time_size));
            timelineText.setTextColor(ContextCompat.getColor(
                    itemView.getContext(), R.color.tencent_conversation_secondary));
            // Timeline and labels come after the text styling. The labels keep their own colors
            // through spans, while the rest of the preview takes the secondary color.
            applyTimeline(info);
            mergeStatusLabels();
            // Half the avatar size as radius makes the avatar a circle.
            conversationIconView.setRadius(
                    itemView.getResources().getDimensionPixelSize(R.dimen.tencent_conversation_avatar_size) / 2);
        }
    }
}
