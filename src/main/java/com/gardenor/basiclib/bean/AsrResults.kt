/*
 * Holds an ASR result string and an integer duration, both non-null.
 */
package com.gardenor.basiclib.bean

data class AsrResults(
    val result: String,
    val duration: Int
)
