/*
 * Pairs a store object with an optional dispatcher; it is visible only inside this module.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.Dispatcher

internal data class StoreEntry(
    val store: Any,
    val dispatcher: Dispatcher? = null
)
