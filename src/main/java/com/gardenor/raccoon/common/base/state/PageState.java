package com.gardenor.raccoon.common.base.state;

/**
 * Load state of a page: loading, loaded, failed or loaded with no data.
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
