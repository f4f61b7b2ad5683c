package com.gardenor.basiclib.widget.loadingviewfinal;

/**
 * Description: 加载更多监听
 */
public interface OnLoadMoreListener {

    /**
     * 列表滑到底部（或点击了底部的重试）时回调
     */
    void loadMore();
}
