package com.gardenor.basiclib.bean

/**
 * 定义平台和类型
 */
sealed class TTSType

/*
 * The kinds, as Kotlin objects: the callers switch over them with `when` and Java reads
 * their INSTANCE.
 */
object AIGCText : TTSType()
object GKidE2ETTS : TTSType()
object TalkTTS : TTSType()
object TencentTTS : TTSType()
object ZEGOE2ETTS : TTSType()
object ZEGOTTS : TTSType()
object HumeAITTS : TTSType()
