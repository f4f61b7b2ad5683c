/*
 * Pairs a boolean verdict with a sentence of text about it.
 */
package com.gardenor.belvero.viewmodel.servers

data class Analysis(
    val isRight: Boolean,
    val analysisSentence: String,
)
