// Stand-in for Tencent TUIChat's MessageRecyclerView: the vertical message list of a chat page, with the row appearance the app sets.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageAppearance;

public class MessageRecyclerView extends RecyclerView {
    private MessageAppearance messageAppearance;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void setMessageAppearance(MessageAppearance appearance) {
        messageAppearance = appearance;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public MessageAppearance getMessageAppearance() {
        return messageAppearance;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }
}
