package app.refresh;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import d6.DetectionConfig;

/**
 * 刷新布局状态改变监听器
 */
public interface OnStateChangedListener {

    /**
     * 状态改变
     * @param refreshLayout 刷新布局
     * @param oldState 改变前的状态
     * @param newState 改变后的状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull DetectionConfig refreshLayout
            , @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
