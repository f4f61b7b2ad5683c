package com.gardenor.basiclib.bean

/**
 * Sealed: subclasses must be declared in this package and module.
 */
sealed class GptType
