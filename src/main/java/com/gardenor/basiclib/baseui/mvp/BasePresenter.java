package com.gardenor.basiclib.baseui.mvp;

import android.content.Context;

/**
 * MVP 中 Presenter 的基类：持有上下文和当前 View，View 销毁时调用 {@link #detachView()}
 *
 * @param <V> View 层接口
 */
public class BasePresenter<V> {

    protected Context mContext;

    /**
     * 当前的 View，未 attach 或已 detach 时为 null
     */
    protected V mView;

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    /**
     * 页面创建时调用
     */
    public void onCreate() {
    }

    /**
     * 页面销毁时调用，释放 View
     */
    public void onDestroy() {
        detachView();
    }

}
