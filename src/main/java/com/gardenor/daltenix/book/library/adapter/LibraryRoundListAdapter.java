/*
 * Lays out a horizontal row of round entries from PictureLibraryBean.RoundsDTO, splitting the
 * parent's inner width evenly among them. onCreateViewHolder measures the parent and derives a
 * square icon size. convert, which BaseQuickAdapter calls for each item, applies those sizes,
 * picks an icon from the item's roundType and sets the short name. The sizes live in fields shared
 * by all rows, so they reflect the parent width at the latest holder creation.
 */
package com.gardenor.daltenix.book.library.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardenor.daltenix.bean.library.PictureLibraryBean;
import com.gardenor.raccoon.business.daltenix.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LibraryRoundListAdapter extends BaseQuickAdapter<PictureLibraryBean.RoundsDTO, BaseViewHolder> {
    // region 布局适配
    private int imageHeight;
    private int imageWidth;
    private int listWidth;
    private int measuredWidth = -1;
    //endregion

    public LibraryRoundListAdapter(@Nullable List<PictureLibraryBean.RoundsDTO> data) {
        super(R.layout.layout_library_round_item, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // measuredWidth is not changed anywhere shown, so this runs for every new holder. The icon
        // side is 12.27% of the inner width: a 1000px list with no padding gives 122px (122.7
        // truncated).
        if (measuredWidth < 0) {
            listWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
            imageWidth = imageHeight = (int) (0.1227F * listWidth);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull PictureLibraryBean.RoundsDTO item) {
        try {
            // Each row gets an equal share: with listWidth 1000 and four rounds, each row is
            // 250px. convert runs for an item in the data, so size is at least 1 here.
            helper.itemView.getLayoutParams().width = listWidth / getData().size();
            helper.getView(R.id.picture_library_round_iv).getLayoutParams().height = imageHeight;
            helper.getView(R.id.picture_library_round_iv).getLayoutParams().width = imageWidth;
            ImageView roundIV = helper.getView(R.id.picture_library_round_iv);
            // An unknown or null roundType keeps the video icon; TextUtils.equals handles null
            // without throwing.
            int bg = R.drawable.library_round_video;
            if (TextUtils.equals(item.roundType, "GUIDE") || TextUtils.equals(item.roundType, "AR_GUIDE")) {
                bg = R.drawable.library_round_video;
            } else if (TextUtils.equals(item.roundType, "LISTEN")) {
                bg = R.drawable.library_round_listen;
            } else if (TextUtils.equals(item.roundType, "STUDY")) {
                bg = R.drawable.library_round_word;
            } else if (TextUtils.equals(item.roundType, "READ")) {
                bg = R.drawable.library_round_read;
            } else if (TextUtils.equals(item.roundType, "PRACTICE")) {
                bg = R.drawable.library_round_quid;
            }
            roundIV.setImageResource(bg);

            // An empty or null name writes "" so a recycled row drops its old name.
            if (!TextUtils.isEmpty(item.shortName)) {
                helper.setText(R.id.picture_library_round_name_tv, item.shortName);
            } else {
                helper.setText(R.id.picture_library_round_name_tv, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
