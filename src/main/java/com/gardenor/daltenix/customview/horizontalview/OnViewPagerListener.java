package com.gardenor.daltenix.customview.horizontalview;

/**
 * Called by ViewPagerLayoutManager. onPageSelected follows a settle and gets isButton true only on
 * the last item.
 */
public interface OnViewPagerListener {

    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 正在拖拽
     * @param position 当前索引
     */
    void onPageDragging(int position);

    /**
     * 拖拽后正在滚动
     * @param position 当前索引
     */
    void onPageSettling(int position);

    /**
     * 释放
     * @param isNext 下一个
     * @param position 当前索引
     */
    void onPageReleased(boolean isNext, int position);

    /**
     * 滚动完毕并选中
     * @param position 当前所选中的索引
     * @param isButton 是否已经到达底部
     */
    void onPageSelected(int position, boolean isButton);
}
