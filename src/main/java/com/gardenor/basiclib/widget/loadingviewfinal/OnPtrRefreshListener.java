package com.gardenor.basiclib.widget.loadingviewfinal;

/**
 * Description: 下拉刷新监听
 */
public interface OnPtrRefreshListener {

    /**
     * 下拉松手（或 autoRefresh）后开始刷新，刷新结束时调用 {@link PtrFrameLayout#refreshComplete()}
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
