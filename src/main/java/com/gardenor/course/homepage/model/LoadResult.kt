package com.gardenor.course.homepage.model

/**
 * 首页数据加载结果。
 *
 * @param data       本次加载得到的数据
 * @param isError    是否为异常降级数据
 */
data class LoadResult<out T>(
    val data: T,
    val isError: Boolean = false,
)
