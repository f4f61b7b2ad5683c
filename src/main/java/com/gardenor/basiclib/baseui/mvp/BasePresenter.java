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

    /** Called when the screen goes away; subclasses release what they hold. */
    public void onDestroy() {
        detachView();
    }

}
