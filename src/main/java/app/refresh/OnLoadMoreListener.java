package app.refresh;

import androidx.annotation.NonNull;

import d6.DetectionConfig;

/**
 * 加载更多监听器
 */
public interface OnLoadMoreListener {

    /**
     * 加载中
     * @param refreshLayout 刷新布局
     */
    void onLoadMore(@NonNull DetectionConfig refreshLayout);
}
