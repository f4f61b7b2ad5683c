/*
 * Builds the same round-entry row as the portrait adapter, but for landscape. Each row's width is
 * the parent's inner width minus DisplayUtil.dpToPxApp(100.0F), split evenly by the number of
 * rounds. onCreateViewHolder measures the parent into shared fields. convert, called per item,
 * then sets the row width, the roundType icon and the short name.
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
import com.gardenor.raccoon.common.utils.DisplayUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LibraryRoundListLandscapeAdapter extends BaseQuickAdapter<PictureLibraryBean.RoundsDTO, BaseViewHolder> {
    // region 布局适配
    private int imageHeight;
    private int imageWidth;
    private int listWidth;
    private int measuredWidth = -1;
    //endregion

    public LibraryRoundListLandscapeAdapter(@Nullable List<PictureLibraryBean.RoundsDTO> data) {
        super(R.layout.layout_library_round_item, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Since measuredWidth is not changed in the code shown, every new holder re-reads the
        // parent's width minus its start and end padding.
        if (measuredWidth < 0) {
            listWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
            imageWidth = imageHeight = (int) (0.1227F * listWidth);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull PictureLibraryBean.RoundsDTO item) {
        try {
            // If the list is 1000px, dpToPxApp(100.0F) returns 200 and there are four rounds, each
            // row gets (1000 - 200) / 4 = 200px.
            helper.itemView.getLayoutParams().width = (listWidth - DisplayUtil.dpToPxApp(100.0F)) / getData().size();
            ImageView roundIV = helper.getView(R.id.picture_library_round_iv);
            // GUIDE and AR_GUIDE map to the video icon, as does any roundType not listed, null
            // included.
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
            // Binding "" for an empty name clears text left by a recycled row.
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
