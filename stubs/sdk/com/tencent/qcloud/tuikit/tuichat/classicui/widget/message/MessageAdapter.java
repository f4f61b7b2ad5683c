// Stand-in for Tencent TUIChat's MessageAdapter: the rows of a chat; registered custom beans get their own holder (TUIChatConfigClassic.registerCustomMessage), the rest a text row.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, TUIMessageBean messageBean);
    }

    private static final int TYPE_TEXT = 0;

    private final List<TUIMessageBean> dataSource = new ArrayList<>();
    private final List<Class<?>[]> customTypes = new ArrayList<>();
    private boolean multiSelectMode;
    private OnItemLongClickListener onItemLongClickListener;

    public List<TUIMessageBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<TUIMessageBean> messages) {
        dataSource.clear();
        if (messages != null) {
            dataSource.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public void addMessage(TUIMessageBean message) {
        dataSource.add(message);
        notifyItemInserted(dataSource.size() - 1);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public boolean isMultiSelectMode() {
        return multiSelectMode;
    }

    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> beanClass = dataSource.get(position).getClass();
        for (Class<?>[] registered : TUIChatConfigClassic.customMessages.values()) {
            if (registered[0] == beanClass) {
                int index = customTypes.indexOf(registered);
                if (index < 0) {
                    customTypes.add(registered);
                    index = customTypes.size() - 1;
                }
                return index + 1;
            }
        }
        // In this stub each unregistered bean gets a plain text row showing its display string,
        // unlike TUIChat, which gives each built-in message type its own holder.
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_TEXT) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            try {
                return (RecyclerView.ViewHolder) customTypes.get(viewType - 1)[1]
                        .getConstructor(View.class).newInstance(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TUIMessageBean bean = dataSource.get(position);
        if (holder instanceof MessageContentHolder) {
            MessageContentHolder contentHolder = (MessageContentHolder) holder;
            contentHolder.isMultiSelectMode = multiSelectMode;
            contentHolder.layoutViews(bean, position);
        } else {
            ((TextView) holder.itemView).setText(bean.onGetDisplayString());
            holder.itemView.setOnLongClickListener(v -> {
                if (onItemLongClickListener == null) {
                    return false;
                }
                onItemLongClickListener.onMessageLongClick(v, bean);
                return true;
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MessageContentHolder) {
            ((MessageContentHolder<?>) holder).onRecycled();
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
