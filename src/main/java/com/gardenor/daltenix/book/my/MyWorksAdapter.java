/*
 * Binds a list of MyWorksListBean.WorkBean items to rows built from my_item_my_works, each showing
 * the title, star rating, level label and rounded cover, plus share, cover and re-record controls.
 * The adapter passes its one OnWidgetClickListener to every view holder it creates. On each bind
 * the holder attaches new click handlers. Each handler sends the clicked view, one of the CLICK_*
 * codes and the bound bean to that listener, so the owner of the adapter decides what each tap
 * does.
 */
package com.gardenor.daltenix.book.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.daltenix.bean.my.MyWorksListBean;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.ImageLoader;
import com.gardenor.raccoon.common.widget.MyRatingBar;
import textutils.TextHelper;

public class MyWorksAdapter extends RecyclerArrayAdapter<MyWorksListBean.WorkBean> {
    /**
     * Codes passed as the which argument of onWidgetClick; they only need to differ from each
     * other, and receivers compare against these constants.
     */
    public static final int CLICK_COVER = 10000;
    public static final int CLICK_SHARE = 10001;
    public static final int CLICK_RE_RECORD = 10002;

    private Context context;
    OnWidgetClickListener listener;
    /**
     * Single callback for all three row controls: which tells them apart, and bean is the item
     * that was bound when the handler was attached.
     */
    public interface OnWidgetClickListener{
        void onWidgetClick(View v, int which, MyWorksListBean.WorkBean bean);
    }

    /**
     * The listener given here is shared by every holder created later in OnCreateViewHolder.
     */
    public MyWorksAdapter(Context context, OnWidgetClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public WorkViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder class and layout.
        return new WorkViewHolder(parent, listener);
    }

    public static class WorkViewHolder extends BaseViewHolder<MyWorksListBean.WorkBean> {
        TextView titleView;
        TextView recordView;
        TextView levelView;
        ImageView arrowView;
        ImageView coverView;
        ImageView shareView;
        ImageView playView;
        View reRecordView;
        MyRatingBar ratingBar;
        OnWidgetClickListener listener;

        public WorkViewHolder(ViewGroup itemView, OnWidgetClickListener listener) {
            // The base holder inflates my_item_my_works into parent; $ then looks views up by id
            // inside that row.
            super(itemView, R.layout.my_item_my_works);
            titleView = $(R.id.tv_works_title);
            recordView = $(R.id.tv_record);
            levelView = $(R.id.tv_level);
            arrowView = $(R.id.iv_arrow);
            coverView = $(R.id.iv_cover);
            shareView = $(R.id.iv_share);
            playView = $(R.id.iv_play);
            reRecordView = $(R.id.my_works_re_record);
            ratingBar = $(R.id.ratingBar);
            this.listener = listener;
            // The re-record label does not depend on the bound item, so it is set once per holder
            // rather than on every bind.
            recordView.setText(TextHelper.getLocalizedText("common_pb_rerecord"));

            // In right-to-left layouts the arrow is mirrored horizontally and the level label uses
            // the _ar background.
            if (AppGlobals.isRtl()) {
                arrowView.setScaleX(-1);
                levelView.setBackgroundResource(R.drawable.work_shape_level_label_ar);
            }
        }

        @Override
        public void setData(MyWorksListBean.WorkBean work) {
            super.setData(work);
            titleView.setText(work.picBookName);
            ratingBar.setStar(work.stars);
            // The level text is the localized tab_select_lv prefix followed directly by levelName,
            // with no separator inserted.
            levelView.setText(ResourceUtil.getLocalizedString("tab_select_lv") + work.levelName);
            // The cover is rounded with a 12 dp radius converted to pixels; course_intro_default
            // is passed as the default drawable.
            ImageLoader.loadRoundImage(titleView.getContext(), work.coverUrl, coverView, R.drawable.course_intro_default, DisplayUtil.dpToPxApp(12.0F));
            // Applied again on every bind, as in the constructor, so each bound row gets the
            // right-to-left background.
            if (AppGlobals.isRtl()) {
                levelView.setBackgroundResource(R.drawable.work_shape_level_label_ar);
            }
            // Handlers are replaced on every bind and capture the work passed to this call, so a
            // recycled row reports the item it shows now, not the one it showed before.
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click brackets the listener call between the NBS instrumentation enter
                    // and exit calls.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    listener.onWidgetClick(v, CLICK_SHARE, work);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    listener.onWidgetClick(v, CLICK_COVER, work);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            reRecordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    listener.onWidgetClick(v, CLICK_RE_RECORD, work);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
