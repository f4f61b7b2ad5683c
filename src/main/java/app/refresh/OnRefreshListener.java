package app.refresh;

import androidx.annotation.NonNull;

import d6.DetectionConfig;

/**
 * 刷新监听器
 */
public interface OnRefreshListener {

    /**
     * 刷新中
     * @param refreshLayout 刷新布局
     */
    void onRefresh(@NonNull DetectionConfig refreshLayout);
}
