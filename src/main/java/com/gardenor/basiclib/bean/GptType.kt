package com.gardenor.basiclib.bean

/**
 * Sealed: subclasses must be declared in this package and module.
 */
sealed class GptType

/*
 * The kinds, as Kotlin objects: the callers switch over them with `when` and Java reads
 * their INSTANCE.
 */
object AIGC : GptType()
object GKidE2E : GptType()
object Gif : GptType()
object Video : GptType()
object ZEGO : GptType()
object ZEGOE2E : GptType()
object PaiPaiXueGKidE2E : GptType()
