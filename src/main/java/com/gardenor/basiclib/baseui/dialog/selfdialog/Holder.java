/*
 * Contract for the body of a SelfDialog. SelfDialog calls setBackgroundResource, then getView,
 * then setOnKeyListener, then adds the header and footer, and later reads the views back through
 * getInflatedView, getHeader and getFooter.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 弹窗中间的内容：由 {@link SelfDialog} 调用 {@link #getView} 生成内容 View，再往里加头部和底部
 */
public interface Holder {

    void addHeader(@NonNull View view);

    /**
     * @param fixed true：放在内容外的固定容器里；false：跟随内容
     */
    void addHeader(@NonNull View view, boolean fixed);

    void addFooter(@NonNull View view);

    void addFooter(@NonNull View view, boolean fixed);

    void setBackgroundResource(int colorResource);

    @NonNull
    View getView(@NonNull LayoutInflater inflater, ViewGroup parent);

    /**
     * SelfDialog uses this listener to send the back key to its cancel handling.
     */
    void setOnKeyListener(View.OnKeyListener keyListener);

    @NonNull
    View getInflatedView();

    View getHeader();

    View getFooter();
}
