/*
 * Handler message codes that H5Presenter.handleMessage switches on.
 */
package com.gardenor.baseclass.ui.h5;

public final class H5Constants {

    /**
    * 页面加载完成, 通知UI层
    */
    public static final int H5_WHAT_H5PAGE_COMPLETED = 3001;

    /**
    *  收到消息H5Doc_Error，表示h5加载失败，通知UI层h5LoadError
    */
    public static final int H5_WHAT_H5DOC_ERROR = 3002;
}
