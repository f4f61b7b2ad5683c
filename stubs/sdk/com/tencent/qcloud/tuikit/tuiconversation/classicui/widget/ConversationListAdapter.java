// Stand-in for Tencent TUIConversation's ConversationListAdapter: the rows of the conversation list; a tap opens the conversation.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(ConversationInfo info);
    }

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private boolean loading = true;

    protected ConversationCommonHolder createConversationHolder(@NonNull LayoutInflater inflater,
                                                                @NonNull ViewGroup parent) {
        return new ConversationCommonHolder(inflater.inflate(R.layout.tencent_chat_conversation_item, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void onDataSourceChanged(List<ConversationInfo> conversations) {
        dataSource.clear();
        dataSource.addAll(conversations);
        notifyDataSetChanged();
    }

    public void onLoadingStateChanged(boolean loading) {
        // Only the flag is stored in this stub; TUIConversation's adapter also shows or hides a
        // loading row at the end of the list.
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public ConversationInfo getItem(int position) {
        return position >= 0 && position < dataSource.size() ? dataSource.get(position) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createConversationHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = dataSource.get(position);
        ((ConversationCommonHolder) holder).layoutViews(info, position);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
