/*
 * Shows group call members in a RecyclerView, one row each with avatar, name, online label,
 * divider and a radio button marking the single selected user. The caller supplies both the list
 * and the selected id through updateData. A row click only reports the member's user id to the
 * listener, and the selection changes when the caller passes a new id back. If the same list
 * instance comes back, only rows whose selection changed are notified, with a payload. The payload
 * overload of onBindViewHolder turns that into a selection-only rebind.
 */
package com.gardenor.tencentchat.groupcall;

import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.gardenor.tencentchat.R;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;

import java.util.Collections;
import java.util.List;

/**
 * 成员列表适配器。
 */
public final class GroupCallMemberAdapter extends RecyclerView.Adapter<GroupCallMemberAdapter.MemberViewHolder> {
    public interface MemberSelectListener {
        void onMemberSelected(String userId);
    }

    private final RequestManager imageLoader;
    private final MemberSelectListener listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until the first updateData call.
     */
    private List<GroupCallMember> members = Collections.emptyList();
    /**
     * Null means no row is selected; bindSelection compares each member's userId against this
     * value.
     */
    private String selectedId;

    public GroupCallMemberAdapter(RequestManager imageLoader, MemberSelectListener listener) {
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.tencent_chat_group_call_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        GroupCallMember member = members.get(position);
        holder.nameView.setText(member.name);
        boolean online = member.isOnline();
        // The label text is set on every bind but shown only for online members. Offline rows use
        // GONE, so the label takes no space.
        holder.statusView.setText(TUIKitI18n.get("im_card_online_status"));
        holder.statusView.setVisibility(online ? View.VISIBLE : View.GONE);
        holder.nameView.setTextColor(ContextCompat.getColor(
                holder.itemView.getContext(),
                online ? R.color.tencent_chat_call_sheet_name : R.color.tencent_chat_call_sheet_offline));
        // Only the last row hides its divider. For three members, positions 0 and 1 show it and
        // position 2 hides it.
        holder.divider.setVisibility(position == members.size() - 1 ? View.GONE : View.VISIBLE);
        bindSelection(holder, member);
        // The lambda captures the member bound here, so a click reports that member's id. The
        // radio button is not toggled locally; it changes only after the caller passes a new
        // selected id into updateData.
        holder.itemView.setOnClickListener(view -> listener.onMemberSelected(member.userId));
        // The same themed default icon serves as the placeholder while loading and as the error
        // image, so a null or failing faceUrl still shows an avatar.
        int avatarPlaceholder = TUIThemeManager.getAttrResId(
                holder.itemView.getContext(),
                com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_user_icon);
        imageLoader.load(member.faceUrl)
                .placeholder(avatarPlaceholder)
                .error(avatarPlaceholder)
                .circleCrop()
                .into(holder.avatarView);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind. Any payload, such as the Boolean.TRUE sent by
        // updateData, refreshes only the selection, so the text and the avatar request are not
        // redone.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindSelection(holder, members.get(position));
        }
    }

    @Override
    public void onViewRecycled(@NonNull MemberViewHolder holder) {
        // Clearing the Glide request stops a late image for the previous member from landing in
        // this reused row. Removing the listener drops the captured member.
        imageLoader.clear(holder.avatarView);
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * The new selected id is stored before any notify, so rebinds read it. Passing the same list
     * reference means the rows are unchanged: only rows matching the old or new id are refreshed.
     * Moving the selection from "a" to "b" refreshes two rows, and deselecting "a" refreshes one.
     * A different list instance replaces the data and rebinds every row. Callers must therefore
     * pass a new list whenever membership or member details change.
     */
    public void updateData(List<GroupCallMember> newMembers, String newSelectedId) {
        String previousSelectedId = selectedId;
        selectedId = newSelectedId;
        if (members == newMembers) {
            for (int i = 0; i < members.size(); i++) {
                String userId = members.get(i).userId;
                // equals(null) is false, so a null previous or new id matches no row and triggers
                // no refresh.
                if (userId.equals(previousSelectedId) || userId.equals(newSelectedId)) {
                    notifyItemChanged(i, Boolean.TRUE);
                }
            }
            return;
        }
        members = newMembers;
        notifyDataSetChanged();
    }

    // 只更新选中状态，供局部刷新使用。
    private void bindSelection(MemberViewHolder holder, GroupCallMember member) {
        boolean selected = member.userId.equals(selectedId);
        holder.selectedRadio.setChecked(selected);
        holder.itemView.setSelected(selected);
    }

    /**
     * Looks up each child view once per inflated row so binds do not repeat findViewById.
     */
    static final class MemberViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarView;
        final TextView nameView;
        final TextView statusView;
        final RadioButton selectedRadio;
        final View divider;

        MemberViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.group_call_member_avatar);
            // The outline is an oval matching the view's current width and height. Together with
            // setClipToOutline, the avatar is clipped to a circle on top of Glide's circleCrop.
            avatarView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            avatarView.setClipToOutline(true);
            nameView = itemView.findViewById(R.id.group_call_member_name);
            statusView = itemView.findViewById(R.id.group_call_member_status);
            selectedRadio = itemView.findViewById(R.id.group_call_member_selected);
            divider = itemView.findViewById(R.id.group_call_member_divider);
        }
    }
}
