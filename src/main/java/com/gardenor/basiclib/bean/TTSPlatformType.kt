package com.gardenor.basiclib.bean

/**
 * 定义平台和类型
 */
sealed class TTSPlatformType

/*
 * The kinds, as Kotlin objects: the callers switch over them with `when` and Java reads
 * their INSTANCE.
 */
object AliYunPlatformTTS : TTSPlatformType()
object AzureAPlatformITTS : TTSPlatformType()
object ElevenlabsPlatformITTS : TTSPlatformType()
object ShangTangAPlatformITTS : TTSPlatformType()
object OpenAIPlatformTTS : TTSPlatformType()
