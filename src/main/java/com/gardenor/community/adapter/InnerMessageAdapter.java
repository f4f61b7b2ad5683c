/*
 * Binds message box rows from a list that setData replaces as a whole. Each row shows the title,
 * the text, a formatted time and an optional picture loaded with Glide. MessageDataHelper decides
 * whether the message opens something, which shows the detail row, and whether it has expired. It
 * also receives the tap.
 */
package com.gardenor.community.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.databinding.ItemInnerMessageBinding;
import com.gardenor.community.message.MessageDataHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the message box (item_inner_message): title, text, time and picture of each message; a
 * message that opens something shows its detail row and, once past its end time, "expired". A tap
 * hands the message to MessageDataHelper.onClick.
 */
public class InnerMessageAdapter extends RecyclerView.Adapter<InnerMessageAdapter.Holder> {

    private final MessageDataHelper mDataHelper;
    private List<InnerMessageBean> mData = new ArrayList<>();

    public InnerMessageAdapter(MessageDataHelper dataHelper) {
        mDataHelper = dataHelper;
    }

    public void setData(List<InnerMessageBean> data) {
        // A null list becomes an empty one, so getItemCount and binding need no null checks. A
        // given list is kept as is, not copied, so later changes to it show only after the next
        // notify.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemInnerMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        InnerMessageBean bean = mData.get(position);
        ItemInnerMessageBinding b = holder.binding;
        b.tvTitle.setText(bean.getMessageTitle());
        b.tvContent.setText(bean.getMessageContent());
        // For example, 1700000000 has ten digits and is multiplied by 1000, while 1700000000000
        // has thirteen digits and is used as is.
        long time = bean.getMessageTime();
        // ten digits are seconds, more are milliseconds (as MessageDataHelper reads them)
        b.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(String.valueOf(time).length() > 10 ? time : time * 1000)));
        if (TextUtils.isEmpty(bean.getMessageImg())) {
            // Rows are recycled, so both branches set visibility. Hiding the container removes the
            // picture area for messages without a picture.
            b.flIvContainer.setVisibility(View.GONE);
        } else {
            b.flIvContainer.setVisibility(View.VISIBLE);
            Glide.with(b.ivPic).load(bean.getMessageImg()).into(b.ivPic);
        }
        boolean jump = mDataHelper.hasJump(bean);
        b.llDetail.setVisibility(jump ? View.VISIBLE : View.GONE);
        // The empty string clears an "expired" label left by a recycled row. Messages without a
        // destination never show the label.
        b.tvStatus.setText(jump && MessageDataHelper.isDeprecated(bean)
                ? ResUtils.getLocalizedString("community_msg_expired") : "");
        // The lambda keeps this row's bean, so a tap acts on the message bound here. Each rebind
        // sets a fresh listener.
        b.getRoot().setOnClickListener(v -> mDataHelper.onClick(bean, v.getContext()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemInnerMessageBinding binding;

        Holder(ItemInnerMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
