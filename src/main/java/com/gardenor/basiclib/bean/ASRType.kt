package com.gardenor.basiclib.bean

/**
 * Sealed: subclasses must be declared in this package and module.
 */
sealed class ASRType

/*
 * The kinds, as Kotlin objects: the callers switch over them with `when` and Java reads
 * their INSTANCE.
 */
object AzureAsr : ASRType()
object TencentAsr : ASRType()
object RealtimeAsr : ASRType()
