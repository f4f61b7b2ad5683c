package io.trtc.tuikit.atomicxcore.impl.common

/**
 * Marker for what MessageEventDispatcher keeps per event name.
 */
interface EventObserver
