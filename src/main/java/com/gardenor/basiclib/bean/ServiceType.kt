package com.gardenor.basiclib.bean

/**
 * Sealed: subclasses must be declared in this package and module.
 */
sealed class ServiceType

/*
 * The kinds, as Kotlin objects: the callers switch over them with `when` and Java reads
 * their INSTANCE.
 */
object Aisg : ServiceType()
object Dify : ServiceType()
