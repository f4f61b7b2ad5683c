/*
 * Feeds a RecyclerView a practically endless run of full-height background images. getItemCount
 * reports Integer.MAX_VALUE, and each position picks one of four drawables by position modulo
 * four, so the pictures repeat in order. getItemViewType splits positions into three types by
 * position modulo three, and onCreateViewHolder inflates the same layout for every type, wrapping
 * it in the matching holder class. Each newly created item's image view is resized by
 * adjustItemSize, which reads screen metrics from the stored context and the navigation bar height
 * from getNavigationBarHeight. The context given to the constructor must be an Activity, because
 * adjustItemSize casts it to one.
 */
package com.gardenor.daltenix.book.booklist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.utils.RaccoonLog;

@NBSInstrumented
public class BookBgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every onCreateViewHolder call through adjustItemSize; inflation itself uses the
     * parent's context instead.
     */
    private Context context;
    /**
     * The array length sets the cycle in onBindViewHolder, so adding or removing a drawable here
     * changes the repeat length with no other edit.
     */
    private int[] backgroundResIds = {
            R.drawable.book_list_bg_1,
            R.drawable.book_list_bg_2,
            R.drawable.book_list_bg_3,
            R.drawable.book_list_bg_4,
    };  // 4个背景图

    public BookBgListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Positions run from 0 up to Integer.MAX_VALUE - 1, so the modulo steps in getItemViewType
        // and onBindViewHolder never see a negative value.
        return Integer.MAX_VALUE;   // 无限长
    }

    @Override
    public int getItemViewType(int position) {
        // 通过 position 计算 viewType
        int cyclePosition = position % 3;
        // Example: position 7 gives 7 % 3 = 1, so type 1, while positions 0, 3 and 6 give type 0.
        // The type only selects the holder class, since all three types inflate the same layout.
        if (cyclePosition == 0) {
            return 0; // ViewHolder 类型1
        } else if (cyclePosition == 1) {
            return 1; // ViewHolder 类型2
        } else {
            return 2; // ViewHolder 类型3
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // The image is looked up again on every bind because the holders keep only the root view,
        // not the ImageView.
        ImageView imageView = holder.itemView.findViewById(R.id.book_bg_iv);
        // Example: position 7 gives 7 % 4 = 3 and shows book_list_bg_4. Because the image cycle is
        // four and the type cycle is three, the same drawable turns up under different holder
        // types.
        int backgroundIndex = position % backgroundResIds.length; // 循环获取背景图
        imageView.setImageResource(backgroundResIds[backgroundIndex]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The three branches differ only in the holder class. RecyclerView recycles holders per
        // view type, so each type keeps its own pool.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_book_bg_list_item, parent, false);
                View viewById = view.findViewById(R.id.book_bg_iv);
                adjustItemSize(viewById);
                return new BookBgViewHolderType0(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_book_bg_list_item, parent, false);
                View viewById1 = view.findViewById(R.id.book_bg_iv);
                adjustItemSize(viewById1);
                return new BookBgViewHolderType1(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_book_bg_list_item, parent, false);
                View viewById2 = view.findViewById(R.id.book_bg_iv);
                adjustItemSize(viewById2);
                return new BookBgViewHolderType2(view);
            default:
                // getItemViewType returns only 0, 1 or 2, so this throws only for a type supplied
                // some other way.
                throw new IllegalArgumentException("Invalid viewType: " + viewType);
        }
    }

    /**
     * bgView is the whole inflated item, the same object as itemView, not the resized ImageView;
     * the Type1 and Type2 holders below work the same way.
     */
    public static class BookBgViewHolderType0 extends RecyclerView.ViewHolder {
        private View bgView;
        public BookBgViewHolderType0(@NonNull View itemView) {
            super(itemView);
            bgView = itemView;
        }

        public View getBgView() {
            return bgView;
        }
    }

    public static class BookBgViewHolderType1 extends RecyclerView.ViewHolder {
        private View bgView;
        public BookBgViewHolderType1(@NonNull View itemView) {
            super(itemView);
            bgView = itemView;
        }

        public View getBgView() {
            return bgView;
        }
    }

    public static class BookBgViewHolderType2 extends RecyclerView.ViewHolder {
        private View bgView;
        public BookBgViewHolderType2(@NonNull View itemView) {
            super(itemView);
            bgView = itemView;
        }

        public View getBgView() {
            return bgView;
        }
    }



    // 自定义方法，手动调整Item的宽高
    private void adjustItemSize(View view) {
        // A fresh ConstraintLayout.LayoutParams replaces the parameters the inflated layout gave
        // the image, and both WRAP_CONTENT values are overwritten below.
        ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // 获取屏幕的宽度和高度
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        //底部导航栏的高度
        int navigationBarHeight = getNavigationBarHeight((Activity)context);

        // 高度铺满屏幕（含导航栏），宽度按 2154:750 的比例计算
        layoutParams.height = screenHeight+navigationBarHeight;
        // Example: a screen height of 2000 px and a 120 px bar give a height of 2120 and a width
        // of 2120 * 2154 / 750.0 = 6088.64, which truncates to 6088.
        layoutParams.width = (int) (layoutParams.height * 2154 / 750.0F);

        // screenWidth is used only in this log; the image size is derived from the height alone.
        RaccoonLog.warnTagged("BookBgListAdapter", "导航栏高度 = " + navigationBarHeight + "，屏幕宽度width = " + screenWidth +
                "，屏幕高度height = " + screenHeight + "     ," + "图片宽度width = " + layoutParams.width + "," + "图片高度height = " + layoutParams.height);

        // 设置调整后的 LayoutParams
        view.setLayoutParams(layoutParams);
    }


    /**
     * 通过传入的activity获取屏幕底部导航栏的高度
     *
     * @param context 当前Activity
     *
     * @return 底部虚拟导航栏的高度，单位px
     */
    public int getNavigationBarHeight(Activity context) {
        // getRealSize includes system decoration, while getSize gives the area left to the app.
        // Their height difference is taken as the bar height, so the result is 0 whenever the two
        // sizes have the same height.
        Display display = context.getWindowManager().getDefaultDisplay();
        // 屏幕实际的大小，包含装饰区域
        Point realDisplayPoint = new Point();
        display.getRealSize(realDisplayPoint);
        // 可用显示大小，应用区域
        Point displayPoint = new Point();
        display.getSize(displayPoint);

        return realDisplayPoint.y - displayPoint.y;  // 底部导航栏的高度
    }





}
