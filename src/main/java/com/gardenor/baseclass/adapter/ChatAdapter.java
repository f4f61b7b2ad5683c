/*
 * Binds a list of chat messages to RecyclerView rows, using the right-hand layout when a message's
 * senderId equals selfId and the left-hand layout otherwise. setData replaces the list and
 * refreshes every row; bindMessage then fills the sender name, text or image content, send time, a
 * role badge and an avatar. Binding the last row notifies the OnLastItemListener, which callers
 * can use to load more messages. Positions past the end of the list bind nothing and count as left
 * rows.
 */
package com.gardenor.baseclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.List;

@NBSInstrumented
public class ChatAdapter extends RecyclerView.Adapter {

	private static final int TYPE_LEFT = 0;
	private static final int TYPE_RIGHT = 1;
	private static final int TYPE_OTHER = 2;
	private OnLastItemListener lastItemListener;

	private List<TextChatBean> messages = null;
	/**
	 * Read once when the adapter is built, so a later change to GlobalParams.lastMessage does not
	 * reach existing adapters; an unparsable value gives 0.
	 */
	private final long selfId = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L);
	private Context context = null;
	private ImageLoader imageLoader;
	private DisplayImageOptions avatarOptions, imageOptions;

	public ChatAdapter(Context context) {
		super();
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		// Avatars are cached in memory and shown with corner radius 500; an empty URI shows one
		// drawable and a failed load shows another.
		avatarOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.share_grouth_tea_avatar)
														 .showImageOnFail(R.drawable.tea).cacheInMemory(true)
														 .showCornerRadius(500).build();
		// Chat images use the same failure drawable for an empty URI and for a failed load.
		imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.msg_image_failure)
														.showImageOnFail(R.drawable.msg_image_failure).build();
	}

	@Override
	public long getItemId(int position) {
		// Ids follow row position, not message identity.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// A null list or a position past the list end yields TYPE_LEFT; TYPE_OTHER is never
		// returned.
		return ((messages == null ? 0 : messages.size()) <= position) ? TYPE_LEFT :
				messages.get(position).senderId == selfId ? TYPE_RIGHT : TYPE_LEFT;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		NBSActionInstrumentation.setRowTagForList(holder,position);
		// onCreateViewHolder builds only ChatViewHolder instances, so the cast holds for every
		// view type returned by getItemViewType.
		ChatViewHolder viewHolder = (ChatViewHolder) holder;
		bindMessage(viewHolder, position);
	}

	public void bindMessage(@NonNull ChatViewHolder viewHolder, int position) {
		final int msgSize = messages == null ? 0 : messages.size();
		// Positions outside the list bind nothing, leaving the holder's views as they were.
		if (position < msgSize && msgSize > 0) {
			final TextChatBean msgInfo = messages.get(position);
			//是不是老师
			final boolean isTeacher = msgInfo.isTeacher;
			//是否是自己
			final boolean isMyself = msgInfo.senderId == selfId;
			// Own messages show the localized "me" string instead of the sender field.
			viewHolder.senderName.setText(isMyself ? ResourceUtil.getLocalizedString("class_msg_me") : msgInfo.sender);

			//content是文字或图片链接
			final String content = msgInfo.content;
			// 0 means content is text and 1 means content is an image URL; any other value changes
			// neither view's visibility.
			final int chatType = msgInfo.chatType;
			//根据内容类型设置TextView
			if (chatType == 0) {
				//只显示文字
				viewHolder.image.setVisibility(View.GONE);
				viewHolder.contentText.setVisibility(View.VISIBLE);
				viewHolder.contentText.setText(content);
			} else if (chatType == 1) {
				//只显示图片
				imageLoader.displayImage(content, viewHolder.image, imageOptions);
				viewHolder.image.setVisibility(View.VISIBLE);
				viewHolder.contentText.setVisibility(View.GONE);
			}

			//最后一条item到达时处理加载事件
			if (position >= msgSize - 1) {
				onLastItemReached();
			}

			//设置发送时间
			viewHolder.timeText.setText(DateTimeUtils.formatShortTimestamp(msgInfo.sentTime));
			//老师优先显示老师状态，否则显示个人头像
			if (isTeacher) {
				//老师，显示老师标签，老师头像
				viewHolder.teacherBadge.setVisibility(View.VISIBLE);
				viewHolder.teacherBadge.setText(ResourceUtil.getLocalizedString("openclass_tch"));
				if (!TextUtils.isEmpty(msgInfo.senderAvatar)) {
					imageLoader.displayImage(msgInfo.senderAvatar, viewHolder.avatar, avatarOptions);
				} else {
					viewHolder.avatar.setImageResource(R.drawable.push_round);
				}
				// Teacher, assistant and consultant rows share this color value; self and ordinary
				// student rows share the other one.
				viewHolder.senderName.setTextColor(-11453);
				viewHolder.timeText.setTextColor(-11453);
			} else {
				//学生
				if (isMyself) {
					//自己，隐藏标签，显示头像
					viewHolder.teacherBadge.setVisibility(View.GONE);
					viewHolder.senderName.setTextColor(-6710887);
					viewHolder.timeText.setTextColor(-6710887);
					// No empty check is made here; avatarOptions supplies its placeholder when the
					// URI is empty.
					imageLoader.displayImage(msgInfo.senderAvatar, viewHolder.avatar,
											 avatarOptions);
				} else {
					if (msgInfo.isAssist) {
						//助教，显示助教标签和头像
						viewHolder.teacherBadge.setVisibility(View.VISIBLE);
						viewHolder.teacherBadge.setText(ResourceUtil.getLocalizedString("baseclass_assistant_teacher"));
						if (!TextUtils.isEmpty(msgInfo.senderAvatar)) {
							imageLoader.displayImage(msgInfo.senderAvatar, viewHolder.avatar, avatarOptions);
						} else {
							viewHolder.avatar.setImageResource(R.drawable.push_round);
						}
						viewHolder.senderName.setTextColor(-11453);
						viewHolder.timeText.setTextColor(-11453);
					} else if (msgInfo.isCC) {
						//课程顾问，显示课程顾问标签和头像
						viewHolder.teacherBadge.setVisibility(View.VISIBLE);
						viewHolder.teacherBadge.setText(ResourceUtil.getLocalizedString("baseclass_course_consultant"));
						if (!TextUtils.isEmpty(msgInfo.senderAvatar)) {
							imageLoader.displayImage(msgInfo.senderAvatar, viewHolder.avatar, avatarOptions);
						} else {
							viewHolder.avatar.setImageResource(R.drawable.push_round);
						}
						viewHolder.senderName.setTextColor(-11453);
						viewHolder.timeText.setTextColor(-11453);
					} else {
						//普通学生，根据id设置图标
						viewHolder.teacherBadge.setVisibility(View.GONE);
						viewHolder.senderName.setTextColor(-6710887);
						viewHolder.timeText.setTextColor(-6710887);
						// The cast applies to senderId before the remainder, and Java keeps the
						// dividend's sign: 123 gives 3, while -7 gives -7 and is reset to 0 below.
						int iconId = (int) msgInfo.senderId % 10;
						if (iconId < 0 || iconId >= 10) {
							iconId = 0;
						}
						// Picks one of ten icon resources by iconId, 0 to 9.
						viewHolder.avatar.setImageResource(AppConstants.LastIconResolver.getIconRes(iconId));
					}
				}
			}
		}
	}

	@NonNull
	@Override
	public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ChatViewHolder viewHolder = null;
		if (viewType == TYPE_LEFT) {
			View rootView = View.inflate(context, R.layout.item_open_class_talk_left, null);
			viewHolder = new ChatViewHolder(rootView);
			// Only left-layout roots carry the holder as their tag.
			rootView.setTag(viewHolder);
		} else if (viewType == TYPE_RIGHT) {
			View rootView = View.inflate(context, R.layout.item_open_class_talk_right, null);
			viewHolder = new ChatViewHolder(rootView);
		}
		return viewHolder;
	}

	public void setData(List<TextChatBean> messages) {
		this.messages = messages;
		// Refreshes all rows, since no finer change information is passed in.
		notifyDataSetChanged();
	}

	public void setLastItemListener(OnLastItemListener lastItemListener) {
		this.lastItemListener = lastItemListener;
	}

	@Override
	public int getItemCount() {
		return messages == null ? 0 : messages.size();
	}

	private void onLastItemReached() {
		if (lastItemListener != null) {
			lastItemListener.onLastItemReached();
		}
	}

	/**
	 * bindMessage uses every one of these fields, so both row layouts need all the looked-up ids.
	 */
	public static class ChatViewHolder extends RecyclerView.ViewHolder {

		ImageView image;
		TextView senderName;
		TextView timeText;
		TextView contentText;
		ImageView avatar;
		View rootView;
		TextView teacherBadge;

		public ChatViewHolder(View rootView) {
			super(rootView);
			image = (ImageView) rootView.findViewById(R.id.img_list);
			senderName = (TextView) rootView.findViewById(R.id.tv_sender);
			timeText = (TextView) rootView.findViewById(R.id.tv_time);
			contentText = (TextView) rootView.findViewById(R.id.tv_text);

			this.rootView = rootView;
			avatar = (ImageView) rootView.findViewById(R.id.iv_icon);
			teacherBadge = (TextView) rootView.findViewById(R.id.tv_level_teacher);

		}
	}

	/**
	 * Called from bindMessage each time the last row is bound.
	 */
	public interface OnLastItemListener {
		void onLastItemReached();
	}

}
