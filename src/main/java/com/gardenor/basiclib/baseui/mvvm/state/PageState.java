package com.gardenor.basiclib.baseui.mvvm.state;

/**
 * 页面加载状态：加载中、成功、失败、空数据
 */
public enum PageState {
    /** 加载中 */
    LOADING_STATE,
    /** 成功 */
    SUCCESS_STATE,
    /** 失败 */
    ERROR_STATE,
    /** 空数据 */
    EMPTY_STATE,
}
