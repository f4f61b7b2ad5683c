/*
 * Bundles a reply string with its Analysis and a list of suggestion strings.
 */
package com.gardenor.belvero.viewmodel.servers

data class Info(
    val reply: String,
    val analysis: Analysis,
    val suggestion: List<String>
)
