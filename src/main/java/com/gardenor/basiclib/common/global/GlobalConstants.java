package com.gardenor.basiclib.common.global;

/**
 * @Description: 全局常量
 */
public final class GlobalConstants {
}
