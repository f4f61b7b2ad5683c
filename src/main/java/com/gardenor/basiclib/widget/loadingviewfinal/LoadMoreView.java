package com.gardenor.basiclib.widget.loadingviewfinal;

import android.view.View;

/**
 * Description: 列表底部加载更多的 View
 */
public interface LoadMoreView {

    /**
     * 还有更多，等待加载；没有单独的等待样式时与 {@link #hideLoading()} 相同
     */
    default void showLoadMore() {
        hideLoading();
    }

    /**
     * 收起加载中的样式
     */
    default void hideLoading() {
    }

    /**
     * 加载失败，点击重试
     */
    void showNetError();

    /**
     * 没有更多了
     */
    void showNoMore();

    /**
     * 正在加载
     */
    void showLoading();

    /**
     * 加到列表底部的 View
     */
    View getFooterView();
}
