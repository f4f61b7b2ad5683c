/*
 * Shows library picture words in a horizontally scrolling list, one image and caption per item,
 * and reports taps by position through LandscapeItemClickListener. setupView creates a horizontal
 * LinearLayoutManager and an internal adapter, and setData hands each new list to that adapter.
 * setItemClickEnabled gates both tap reporting and touch scrolling. The square item size lives in
 * a static field read by the adapter at bind time, so it is shared by every instance of this class
 * and should be set before setData for the first binding to use it.
 */
package com.gardenor.daltenix.customview.quiz;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardenor.daltenix.bean.library.PictureLibraryBean;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LibPicLandscapeGroup extends RecyclerView {
    private Context context;
    private LinearLayoutManager layoutManager;
    private LibGridListAdapter adapter;
    List<PictureLibraryBean.WordsDTO.DataDTO> data = new ArrayList<>();
    private LandscapeItemClickListener itemClickListener;
    private boolean itemClickEnabled = true;
    /**
     * -1 keeps the size from the item layout. Being static, the last setItemHeight call from any
     * instance applies to all of them, and only to items bound after the call.
     */
    private static int itemSize = -1;

    public LibPicLandscapeGroup(Context context) {
        this(context, null);
    }


    public LibPicLandscapeGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibPicLandscapeGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupView();
    }

    private void setupView() {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        // This decoration only calls super, which leaves zero offsets, so it adds no spacing.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        adapter = new LibGridListAdapter(null);
        // Lets the adapter's item animation run each time an item appears, not only the first
        // time.
        adapter.isFirstOnly(false);
        setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> dispatchItemClick(adapter, view, position));
    }

    /**
     * Clicks are dropped while disabled, and only the position is passed on.
     */
    private void dispatchItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!itemClickEnabled) {
            return;
        }
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position);
        }
    }

    /**
     * Returning false while disabled stops drag scrolling. Children can still get touches through
     * dispatch, which is why dispatchItemClick checks the flag as well.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (itemClickEnabled) {
            return super.onTouchEvent(e);
        } else {
            return false;
        }
    }

    /**
     * The same list reference goes to both the field and the adapter.
     */
    public void setData(List<PictureLibraryBean.WordsDTO.DataDTO> sData) {
        data = sData;
        adapter.setNewData(sData);
    }


    /**
     * 设置每个picture是否可点击
     *
     * @param itemClickEnabled
     */
    public void setItemClickEnabled(boolean itemClickEnabled) {
        this.itemClickEnabled = itemClickEnabled;
    }

    /**
     * 设置图片item高度
     *
     * @param height
     */
    public void setItemHeight(int height) {
        // Sets width and height alike, so setItemHeight(200) binds every image at 200x200 px.
        itemSize = height;
    }

    public void setOnItemClickListener(LibPicLandscapeGroup.LandscapeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    static int getItemSize() {
        return itemSize;
    }

    public static class LibGridListAdapter extends BaseQuickAdapter<PictureLibraryBean.WordsDTO.DataDTO, BaseViewHolder> {


        public LibGridListAdapter(@Nullable List<PictureLibraryBean.WordsDTO.DataDTO> data) {
            super(R.layout.view_lib_pic, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @NotNull PictureLibraryBean.WordsDTO.DataDTO item) {
            // The try block means any exception while binding is printed and the row is left
            // partly bound.
            if (item == null) {
                return;
            }
            try {
                ImageView img = helper.getView(R.id.lib_pic_iv);
                //设置每个小格子宽度
                if (LibPicLandscapeGroup.getItemSize() != -1) {
                    img.getLayoutParams().width = LibPicLandscapeGroup.getItemSize();
                    img.getLayoutParams().height = LibPicLandscapeGroup.getItemSize();
                }
                // With an empty picture or word the default image or an empty caption is shown.
                if (!TextUtils.isEmpty(item.picture)) {
                    ImageLoader.loadImageWithPlaceholder(mContext, item.picture, img, R.drawable.book_default);
                } else {
                    // Resetting to the default image keeps a recycled row from showing the
                    // previous item's picture.
                    img.setImageResource(R.drawable.book_default);
                }
                TextView tv = helper.getView(R.id.lib_name_tv);
                if (!TextUtils.isEmpty(item.word)) {
                    tv.setText(item.word);
                } else {
                    // The empty caption clears text left over from a recycled row.
                    tv.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * 点击事件监听
     */
    public interface LandscapeItemClickListener {
        /**
         * pos is the adapter position of the tapped item.
         */
        void onItemClick(int pos);
    }
}
