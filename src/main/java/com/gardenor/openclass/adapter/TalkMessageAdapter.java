/*
 * RecyclerView adapter for a class chat list, with one row per TextChatBean. Each row gets a
 * sender label, text or an image, a short time and an avatar. Rows are told apart as teacher, the
 * current user or another user. The list reference comes from setData. Binding the final row fires
 * the last-item callback, and row taps are forwarded with their position.
 */
package com.gardenor.openclass.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.classroom.R;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TalkMessageAdapter extends RecyclerView.Adapter {
    private List<TextChatBean> messages = null;
    private ImageLoader imageLoader;
    private DisplayImageOptions avatarOptions;
    /**
     * The current user's id is read from GlobalParams.lastMessage once, when the adapter is built,
     * and falls back to 0 when it does not parse. It is compared with each message's senderId to
     * label "me".
     */
    private final long currentUserId = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L);
    private final int avatarSpacing;
    private Context context;
    private OnLastItemBoundListener lastItemListener;
    private OnItemClickListener2 itemClickListener;
    private DisplayImageOptions options;
    private ArrayList<String> imageUrls;

    public TalkMessageAdapter(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        avatarSpacing = ((int) (5 * density));
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        // Avatar options round the image with a large corner radius and cache it in memory. Their
        // own defaults cover empty and failed avatar URLs.
        avatarOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.share_grouth_tea_avatar)
                .showImageOnFail(R.drawable.tea).cacheInMemory(true).showCornerRadius(500).build();
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.msg_image_failure)
                .showImageOnFail(R.drawable.msg_image_failure).build();
    }

    /**
     * 通知列表最后一个子项已经显示
     */
    private void notifyLastItemBound() {
        if (lastItemListener != null) {
            lastItemListener.onLastItemBound();
        }
    }

    /**
     * 绑定消息到列表子项
     */
    public void bindMessage(@NonNull final TalkViewHolder holder, final int position) {
        int size = messages == null ? 0 : messages.size();
        // The guard lets a null list, an empty list or an out-of-range position bind nothing,
        // leaving the holder as it was.
        if (position < size && size > 0) {
            TextChatBean chat = messages.get(position);
            boolean isFromTeacher = chat.isTeacher;

            boolean isFromMe = chat.senderId == currentUserId;

            holder.teacherLevelView.setVisibility(isFromTeacher ? View.VISIBLE : View.GONE);
            holder.senderView.setText(isFromMe ? ResUtils.getLocalizedString("class_msg_me") : chat.sender);

            // Type 0 shows text and type 1 loads content as an image URL. Any other type leaves
            // both views in the visibility the recycled holder had.
            switch (chat.chatType) {
                case 0:
                    holder.contentView.setText(chat.content);
                    holder.contentImage.setVisibility(View.GONE);
                    holder.contentView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    imageLoader.displayImage(chat.content, holder.contentImage, options);
                    holder.contentImage.setVisibility(View.VISIBLE);
                    holder.contentView.setVisibility(View.GONE);
                    break;
            }
            holder.timeView.setText(DateTimeUtils.formatShortTimestamp(chat.sentTime));

            // Fires on every bind of the final position, including rebinds, so the listener may be
            // called more than once for the same list.
            if (position >= size - 1) {
                notifyLastItemBound();
            }

            // 加载头像，有默认头像，获取老师头像
            if (isFromTeacher) {
                holder.avatarView.setImageResource(R.drawable.push_round);
            } else if (isFromMe) {
                imageLoader.displayImage(chat.senderAvatar, holder.avatarView, avatarOptions);
            } else {
                // The cast binds before the modulo: the long id is truncated to int, then reduced
                // mod 10. For example, 1234 gives 4, 4294967297 truncates to 1 and gives 1, and -7
                // gives -7, which the check resets to 0.
                int imgIndex = (int) chat.senderId % 10;
                if (imgIndex < 0 || imgIndex >= 10) {
                    imgIndex = 0;
                }
                holder.avatarView.setImageResource(AppConstants.LastIconResolver.getIconRes(imgIndex));
            }
            // 子项点击
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (itemClickListener != null) {
                        // Reports the position captured at bind time, not the holder's current
                        // adapter position.
                        itemClickListener.onItemClick(v, position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @NonNull
    @Override
    public TalkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout params from XML are not
        // applied.
        View view = View.inflate(context, R.layout.item_open_class_talk, null);
        TalkViewHolder viewHolder = new TalkViewHolder(view);
        // Every holder field is looked up once here, so bindMessage can use them without further
        // lookups.
        viewHolder.contentImage = ((ImageView) view.findViewById(R.id.img_list));
        viewHolder.senderView = ((TextView) view.findViewById(R.id.tv_sender));
        viewHolder.timeView = ((TextView) view.findViewById(R.id.tv_time));
        viewHolder.contentView = ((TextView) view.findViewById(R.id.tv_text));
        viewHolder.rootView = view;
        viewHolder.avatarView = ((ImageView) view.findViewById(R.id.iv_icon));
        viewHolder.teacherLevelView = ((TextView) view.findViewById(R.id.tv_level_teacher));
        return viewHolder;
    }

    public interface OnItemClickListener2 {
        public void onItemClick(View view, int position);
    }

    /**
     * 设置最后一个item显示完成的回调
     */
    public void setLastItemListener(OnLastItemBoundListener lastItemListener) {
        this.lastItemListener = lastItemListener;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener2) {
        this.itemClickListener = itemClickListener2;
    }

    /**
     * 列表子项
     */
    public static class TalkViewHolder extends RecyclerView.ViewHolder {
        public ImageView contentImage;
        public TextView senderView;
        public TextView timeView;
        public TextView contentView;
        public View rootView;
        public ImageView avatarView;
        public TextView teacherLevelView;

        public TalkViewHolder(@NonNull View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * 最后一个子项显示完成回调
     */
    public interface OnLastItemBoundListener {

        void onLastItemBound();
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so it does not follow a message when the list changes
        // order.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindMessage(((TalkViewHolder) holder), position);
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView; the caller must
     * trigger a notify call for the change to show.
     */
    public void setData(List<TextChatBean> messageList) {
        this.messages = messageList;
    }
}
