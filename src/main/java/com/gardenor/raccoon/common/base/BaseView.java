package com.gardenor.raccoon.common.base;

/**
 * MVP中View层的标记接口
 */
public interface BaseView {
}
