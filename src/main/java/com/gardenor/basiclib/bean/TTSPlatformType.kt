package com.gardenor.basiclib.bean

/**
 * 定义平台和类型
 */
sealed class TTSPlatformType
