/*
 * Immutable data class holding one sentence's text as its only field.
 */
package com.gardenor.belvero.data

data class CoreSentence(val text: String)
