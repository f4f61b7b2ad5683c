// Stand-in for Tencent TUIConversation's ConversationCommonHolder: one conversation row (avatar, title, last message, time and status labels) found by TUIConversation's ids in the row layout.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.Date;

public class ConversationCommonHolder extends RecyclerView.ViewHolder {
    protected final ConversationIconView conversationIconView;
    protected final TextView titleText;
    protected final TextView messageText;
    protected final TextView timelineText;
    protected final TextView unreadText;
    protected final TextView foldGroupNameTv;
    protected final TextView foldGroupNameDivider;
    protected final TextView riskTv;
    protected final TextView atAllTv;
    protected final TextView atMeTv;
    protected final TextView draftTv;

    public ConversationCommonHolder(@NonNull View itemView) {
        super(itemView);
        conversationIconView = itemView.findViewById(R.id.conversation_icon);
        titleText = itemView.findViewById(R.id.conversation_title);
        messageText = itemView.findViewById(R.id.conversation_last_msg);
        timelineText = itemView.findViewById(R.id.conversation_time);
        unreadText = itemView.findViewById(R.id.conversation_unread);
        foldGroupNameTv = itemView.findViewById(R.id.fold_group_name);
        foldGroupNameDivider = itemView.findViewById(R.id.fold_group_name_divider);
        riskTv = itemView.findViewById(R.id.risk_content_tv);
        atAllTv = itemView.findViewById(R.id.conversation_at_all);
        atMeTv = itemView.findViewById(R.id.conversation_at_me);
        draftTv = itemView.findViewById(R.id.conversation_draft);
    }

    public void layoutViews(@NonNull ConversationInfo info, int position) {
        // This stub never loads the avatar, unlike TUIConversation, which shows the conversation's
        // face.
        titleText.setText(info.getTitle());
        V2TIMMessage last = info.getLastMessage();
        String preview = null;
        if (info.getDraft() != null) {
            preview = info.getDraft().getDraftText();
        } else if (last != null && last.getTextElem() != null) {
            preview = last.getTextElem().getText();
        } else if (last != null && last.getCustomElem() != null) {
            preview = last.getCustomElem().getDescription();
        }
        messageText.setText(preview);
        // Always hour and minute here, unlike TUIConversation, which shows a day or date for older
        // messages.
        timelineText.setText(last == null ? "" : DateFormat.format("HH:mm", new Date(last.getTimestamp() * 1000L)));
        unreadText.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        unreadText.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        foldGroupNameTv.setVisibility(View.GONE);
        foldGroupNameDivider.setVisibility(View.GONE);
        riskTv.setVisibility(last != null && last.hasRiskContent() ? View.VISIBLE : View.GONE);
        // Always hidden here, unlike TUIConversation, which shows them when someone mentions the
        // user.
        atAllTv.setVisibility(View.GONE);
        atMeTv.setVisibility(View.GONE);
        draftTv.setVisibility(info.getDraft() != null ? View.VISIBLE : View.GONE);
    }
}
