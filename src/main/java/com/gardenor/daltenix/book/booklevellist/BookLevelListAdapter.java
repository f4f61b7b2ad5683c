/*
 * Binds each level to a gallery card: name, cover, word count, the lansi and cefr values,
 * description, a coming-soon marker and a current-level tag. Cards are coloured in runs of four by
 * their layout position, and one colour index picks both the visible background view and the
 * matching icon from each of the five drawable arrays. Every field is rewritten on each bind,
 * empty values included, so a recycled card never keeps text from a previous level.
 */
package com.gardenor.daltenix.book.booklevellist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.daltenix.bean.level.BookLevelBean;
import com.gardenor.raccoon.business.daltenix.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import textutils.TextHelper;

public class BookLevelListAdapter extends BaseQuickAdapter<BookLevelBean, BaseViewHolder> {
    /**
     * All five arrays hold four entries in the same order, violet, blue, yellow, green, which
     * matches the four background views shown by page 0 to 3.
     */
    private int[] topBackgroundIds = new int[]{
            R.drawable.level_top_violet,
            R.drawable.level_top_blue,
            R.drawable.level_top_yellow,
            R.drawable.level_top_green
    };

    private int[] wordTimesIconIds = new int[]{
            R.drawable.book_level_word_times_violet,
            R.drawable.book_level_word_times_blue,
            R.drawable.book_level_word_times_yellow,
            R.drawable.book_level_word_times_green
    };

    private int[] lansiIconIds = new int[]{
            R.drawable.book_level_lansi_violet,
            R.drawable.book_level_lansi_blue,
            R.drawable.book_level_lansi_yellow,
            R.drawable.book_level_lansi_green
    };

    private int[] cefrIconIds = new int[]{
            R.drawable.level_cefr_violet,
            R.drawable.level_cefr_blue,
            R.drawable.level_cefr_yellow,
            R.drawable.level_cefr_green
    };

    private int[] introduceIconIds = new int[]{
            R.drawable.book_level_introduce_violet,
            R.drawable.book_level_introduce_blue,
            R.drawable.book_level_introduce_yellow,
            R.drawable.book_level_introduce_green
    };

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public BookLevelListAdapter(List<BookLevelBean> list) {
        super(R.layout.layout_book_level_list_item, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BookLevelBean level) {
        // Binding stops for a null item, which leaves the card with whatever a previous bind put
        // there.
        if (level == null) return;
        try {
            // The layout position, not a property of the level, decides the colour, so the same
            // level can change colour if the list order changes.
            int position = baseViewHolder.getLayoutPosition();
            baseViewHolder.setText(R.id.level_name, level.name);
            View bookVioletBg = baseViewHolder.getView(R.id.book_violet_bg_cl);
            View bookBlueBg = baseViewHolder.getView(R.id.book_blue_bg_cl);
            View bookYellowBg = baseViewHolder.getView(R.id.book_yellow_bg_cl);
            View bookGreenBg = baseViewHolder.getView(R.id.book_green_bg_cl);
            TextView levelWordTimesTmpIv = baseViewHolder.getView(R.id.leve_word_times_tmp_tv);
            TextView levelLansiTmpTv = baseViewHolder.getView(R.id.leve_lansi_tmp_tv);
            TextView levelCefrTmpTv = baseViewHolder.getView(R.id.leve_cefr_tmp_tv);
            TextView levelIntroduceTmpTv = baseViewHolder.getView(R.id.leve_introduce_tmp_tv);
            TextView tvCurLevelTag = baseViewHolder.getView(R.id.tv_daltenix_level_cur_level_tag);

            // Labels are fetched from TextHelper on every bind rather than once per card.
            tvCurLevelTag.setText(TextHelper.getLocalizedText("daltenix_level_cur_level_tag"));
            levelWordTimesTmpIv.setText(TextHelper.getLocalizedText("daltenix_word_times"));
            levelLansiTmpTv.setText(TextHelper.getLocalizedText("daltenix_lansi_value"));
            levelCefrTmpTv.setText(TextHelper.getLocalizedText("daltenix_cefr_value"));
            levelIntroduceTmpTv.setText(TextHelper.getLocalizedText("daltenix_introduce"));

            // Integer division groups four consecutive positions, and the modulo cycles every
            // sixteen. For example, position 5 gives 5/4 = 1 and 1%4 = 1, the blue background,
            // while position 17 gives 4%4 = 0, violet again.
            int page = position / 4 % 4;
            if (page == 0) {
                bookVioletBg.setVisibility(View.VISIBLE);
                bookBlueBg.setVisibility(View.GONE);
                bookYellowBg.setVisibility(View.GONE);
                bookGreenBg.setVisibility(View.GONE);
            } else if (page == 1) {
                bookVioletBg.setVisibility(View.GONE);
                bookBlueBg.setVisibility(View.VISIBLE);
                bookYellowBg.setVisibility(View.GONE);
                bookGreenBg.setVisibility(View.GONE);
            } else if (page == 2) {
                bookVioletBg.setVisibility(View.GONE);
                bookBlueBg.setVisibility(View.GONE);
                bookYellowBg.setVisibility(View.VISIBLE);
                bookGreenBg.setVisibility(View.GONE);
            } else if (page == 3) {
                bookVioletBg.setVisibility(View.GONE);
                bookBlueBg.setVisibility(View.GONE);
                bookYellowBg.setVisibility(View.GONE);
                bookGreenBg.setVisibility(View.VISIBLE);
            }

            // Each array has length 4, so this index works out to the same value as page. If one
            // array's length changed, its icons would fall out of step with the background.
            baseViewHolder.setImageResource(R.id.top_icon_iv, topBackgroundIds[position / topBackgroundIds.length % topBackgroundIds.length]);
            baseViewHolder.setImageResource(R.id.leve_word_times_iv, wordTimesIconIds[position / wordTimesIconIds.length % wordTimesIconIds.length]);
            baseViewHolder.setImageResource(R.id.leve_lansi_iv, lansiIconIds[position / lansiIconIds.length % lansiIconIds.length]);
            baseViewHolder.setImageResource(R.id.leve_cefr_iv, cefrIconIds[position / cefrIconIds.length % cefrIconIds.length]);
            baseViewHolder.setImageResource(R.id.leve_introduce_iv, introduceIconIds[position / introduceIconIds.length % introduceIconIds.length]);

            ImageView ivCover = baseViewHolder.getView(R.id.iv_cover);
            // With no cover URL, the view shows the default image.
            if (!TextUtils.isEmpty(level.coverUrl)) {
                ImageLoader2.loadImageWithPlaceholder(mContext, level.coverUrl, ivCover, R.drawable.common_default_img);
            } else {
                ivCover.setImageResource(R.drawable.common_default_img);
            }

            // setGone receives true exactly when coursePackageId is "0", the value the activity
            // also rejects when switching.
            if ("0".equals(level.coursePackageId)) {
                baseViewHolder.setGone(R.id.book_level_coming_soon, true);
            } else {
                baseViewHolder.setGone(R.id.book_level_coming_soon, false);
            }

            // Empty values are written as "" rather than skipped, so a recycled card drops the
            // previous level's text.
            if (level.wordsNum == null || TextUtils.isEmpty(level.wordsNum)) {
                baseViewHolder.setText(R.id.leve_word_times_tv, "");
            } else {
                baseViewHolder.setText(R.id.leve_word_times_tv, level.wordsNum);
            }

            if (level.lansi == null || TextUtils.isEmpty(level.lansi)) {
                baseViewHolder.setText(R.id.leve_lansi_tv, "");
            } else {
                baseViewHolder.setText(R.id.leve_lansi_tv, level.lansi);
            }

            if (level.cefr == null || TextUtils.isEmpty(level.cefr)) {
                baseViewHolder.setText(R.id.leve_cefr_tv, "");
            } else {
                baseViewHolder.setText(R.id.leve_cefr_tv, level.cefr);
            }

            if (level.description == null || TextUtils.isEmpty(level.description)) {
                baseViewHolder.setText(R.id.leve_introduce_tv, "");
            } else {
                baseViewHolder.setText(R.id.leve_introduce_tv, level.description);
            }

            // The flag comes from the activity's transformData and marks the level named by the
            // caller.
            if (level.isHaveSelectTag) {
                baseViewHolder.setGone(R.id.level_cur_tag, true);
            } else {
                baseViewHolder.setGone(R.id.level_cur_tag, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
