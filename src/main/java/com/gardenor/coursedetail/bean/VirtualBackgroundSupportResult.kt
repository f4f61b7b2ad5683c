/*
 * Outcome of a support check; supported is nullable, defaulting to null.
 */
package com.gardenor.coursedetail.bean

data class VirtualBackgroundSupportResult(val supported: Boolean? = null, val message: String = "")
