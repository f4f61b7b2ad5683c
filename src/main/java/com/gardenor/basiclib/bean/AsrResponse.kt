/*
 * Pairs an AsrHeader with its AsrResults payload; both are required, non-null.
 */
package com.gardenor.basiclib.bean

data class AsrResponse(
    val header: AsrHeader,
    val payload: AsrResults
)
