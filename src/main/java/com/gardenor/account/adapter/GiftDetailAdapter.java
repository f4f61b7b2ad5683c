/*
 * Shows the items of a gift bag in a RecyclerView, each with a title, a cover sized from the
 * screen, and an icon for its download state. Cover size is computed once in the constructor and
 * applied to each new holder. Binding picks the icon from the item's state and wires a click that
 * passes position and item to the OnDownloadClickListener given at construction.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.bean.GiftDetailResp.GiftDetailBean;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.List;

/**
 * 礼包详情适配器
 */
@NBSInstrumented
public class GiftDetailAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<GiftDetailBean> items;
    private int itemWidth;
    private int itemHeight;
    private OnDownloadClickListener listener;

    public GiftDetailAdapter(Context context, List<GiftDetailBean> items, OnDownloadClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
        // Two covers share the screen's short side after 77 dp is taken off, and height is three
        // quarters of width. For example, a 1080 px short side at 3x density leaves 1080 - 231 =
        // 849, giving width 424 and height 318.
        itemWidth = (int) ((AppDeviceInfo.screenShortSide - ScreenUtils.dipToPx(77f)) / 2.0f);
        itemHeight = (int) (itemWidth * 0.75f);
    }

    public static class GiftDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public WebImageView coverImage;
        public ImageView stateIcon;

        GiftDetailViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.giftbag_title);
            coverImage = itemView.findViewById(R.id.giftbag_bg);
            stateIcon = itemView.findViewById(R.id.btn_gift_download);
        }
    }

    public void bindGiftItem(GiftDetailViewHolder holder, int position) {
        // Reads the holder's adapter position rather than the position argument, and the click
        // reports this same value.
        int pos = holder.getAdapterPosition();
        final GiftDetailBean item = items.get(pos);
        holder.titleText.setText(item.title);
        holder.coverImage.displayImage2(item.cover_img, R.drawable.gift_icon_def);
        // States 0 and 6 show the download icon, 2 to 5 the in-progress icon, and 1 the done icon;
        // any other value keeps whatever icon the recycled row last had.
        switch (item.state) {
            case 0:
            case 6:
                holder.stateIcon.setImageResource(R.drawable.giftbag_download);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                holder.stateIcon.setImageResource(R.drawable.giftbag_downloading);
                break;
            case 1:
                holder.stateIcon.setImageResource(R.drawable.giftbag_downdone);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // A null listener makes the click do nothing.
                if (listener != null) {
                    listener.clickDownload(pos, item);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public GiftDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_giftdetail, parent, false);
        GiftDetailViewHolder vh = new GiftDetailViewHolder(itemView);
        // Sizes the cover's layout params in place before the row is laid out, so every row's
        // cover gets the same dimensions.
        ViewGroup.LayoutParams params = vh.coverImage.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        return vh;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindGiftItem((GiftDetailViewHolder) holder, position);
    }

    public interface OnDownloadClickListener {
        void clickDownload(int position, GiftDetailBean bean);
    }
}
